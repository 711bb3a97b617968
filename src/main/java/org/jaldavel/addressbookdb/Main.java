/*
 * Entry point whose main method takes no action and ignores its arguments.
 */
package org.jaldavel.addressbookdb;

public class Main {
    public static void main(String[] args) {
    }
}

/*
 * Tests Utils against shared, persistent contact storage, so each test compares differences rather
 * than absolute counts. A test takes a snapshot of the stored contacts, calls one Utils operation,
 * then uses nowy to find the single contact added since the snapshot. The helpers ids and pola
 * reduce contacts to comparable id lists and field strings.
 */
package org.jaldavel.addressbookdb;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.PersistenceException;

import org.junit.Test;

public class UtilsTest {
    private static List<Long> ids(List<Kontakt> kontakty) {
        return kontakty.stream().map(Kontakt::getId).toList();
    }

    private static String pola(Kontakt k) {
        // Joins the three fields with single spaces so one string comparison checks them all; null
        // fields would show up as "null".
        return k.getImie() + " " + k.getNazwisko() + " " + k.getMail();
    }

    /**
     * The one contact stored since przed was read.
     */
    private static Kontakt nowy(List<Kontakt> przed) {
        List<Kontakt> teraz = Utils.getContacts();
        // Drops every contact whose id was in the snapshot, leaving only rows stored since then.
        teraz.removeIf(k -> ids(przed).contains(k.getId()));
        assertEquals(1, teraz.size());
        return teraz.get(0);
    }

    @Test
    public void dodajeKontakt() {
        for (int i = 0; i < 20; i++) {
            // A 300-character first name must fail with PersistenceException; after 20 failures
            // the normal add that follows must still succeed.
            assertThrows(PersistenceException.class, () -> Utils.addNewContact("x".repeat(300), "", ""));
        }
        List<Kontakt> przed = Utils.getContacts();
        Utils.addNewContact("Jan", "Kowalski", "j@x.pl");
        assertEquals("Jan Kowalski j@x.pl", pola(nowy(przed)));
    }

    @Test
    public void dodajeKontaktDoUzupelnienia() {
        List<Kontakt> przed = Utils.getContacts();
        Utils.addNewContact();
        // With no arguments, a contact is stored with placeholder text in each field.
        assertEquals("Podaj imie Podaj nazwisko Podaj maila", pola(nowy(przed)));
    }

    @Test
    public void zwracaIDopisujeKontakty() {
        Utils.addNewContact("Ewa", "Lis", "e@x.pl");
        Kontakt obcy = new Kontakt();
        List<Kontakt> lista = new ArrayList<>(List.of(obcy));
        // Adds the stored contacts after the existing elements instead of replacing them, in the
        // same order as the no-argument call.
        Utils.getContacts(lista);
        assertSame(obcy, lista.remove(0));
        assertEquals(ids(Utils.getContacts()), ids(lista));
    }

    @Test
    public void usuwaTylkoWskazanyKontakt() {
        List<Kontakt> przed = Utils.getContacts();
        Utils.addNewContact("Adam", "Mak", "a@x.pl");
        Utils.deleteKontakt(nowy(przed).getId());
        assertEquals(ids(przed), ids(Utils.getContacts()));
        // Deleting an id that matches no row must neither throw nor change the stored contacts.
        Utils.deleteKontakt(-1L);
        assertEquals(ids(przed), ids(Utils.getContacts()));
    }

    @Test
    public void zapisujeZmianyIWstawiaNowyKontakt() {
        List<Kontakt> przed = Utils.getContacts();
        Utils.addNewContact("Ola", "Kot", "o@x.pl");
        Kontakt kontakt = nowy(przed);
        kontakt.setMail("o@y.pl");
        // A contact that already has an id is updated in place, so nowy still finds one contact,
        // with the same id and the new mail.
        Utils.updateKontakt(kontakt);
        Kontakt zapisany = nowy(przed);
        assertEquals(kontakt.getId(), zapisany.getId());
        assertEquals("Ola Kot o@y.pl", pola(zapisany));
        Kontakt dlugi = new Kontakt();
        dlugi.setMail("x".repeat(300));
        for (int i = 0; i < 20; i++) {
            assertThrows(PersistenceException.class, () -> Utils.updateKontakt(dlugi));
        }
        przed = Utils.getContacts();
        // A contact with a null id is inserted as a new row.
        Utils.updateKontakt(new Kontakt());
        nowy(przed);
    }
}

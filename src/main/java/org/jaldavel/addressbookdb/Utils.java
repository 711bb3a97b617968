/*
 * Static helpers that read, create, delete and update Kontakt entities through JPA, all sharing
 * one EntityManagerFactory built from the "AddressBookDBPU" persistence unit. Each method opens
 * its own EntityManager, works inside a transaction when it writes, and closes the manager before
 * returning, so no persistence context outlives a call. Entities returned by the reads are
 * therefore detached, and changes made to them reach the database only when passed to
 * updateKontakt, which merges them.
 */
package org.jaldavel.addressbookdb;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class Utils {
    /**
     * Built once when the class loads, so an error creating it surfaces on the first use of Utils.
     */
    private static EntityManagerFactory factory = Persistence.createEntityManagerFactory("AddressBookDBPU");


    /**
     * Appends every result to the caller's list without clearing it, so passing the same list
     * twice duplicates its entries.
     */
    public static void getContacts(List<Kontakt> list) {

        EntityManager manager = factory.createEntityManager();

        Query query = manager.createQuery("select k from Kontakty k");
        List wyniki = query.getResultList();

        for (Object kontakt : wyniki) {
            list.add((Kontakt) kontakt);
        }

        manager.close();

    }

    /**
     * Runs the same query as the list-filling variant but returns the results in a new list.
     */
    public static List<Kontakt> getContacts() {
        List<Kontakt> kontakty = new ArrayList<>();
        EntityManager manager = factory.createEntityManager();
        Query query = manager.createQuery("select k from Kontakty k");
        List wyniki = query.getResultList();

        for (Object kontakt : wyniki) {
            kontakty.add((Kontakt) kontakt);
        }

        manager.close();
        return kontakty;
    }

    /**
     * Stores a contact whose three fields hold fixed placeholder texts.
     */
    public static void addNewContact() {
        EntityManager manager = factory.createEntityManager();
        manager.getTransaction().begin();
        Kontakt kontakt = new Kontakt();
        kontakt.setImie("Podaj imie");
        kontakt.setNazwisko("Podaj nazwisko");
        kontakt.setMail("Podaj maila");
        manager.persist(kontakt);
        manager.getTransaction().commit();
        manager.close();
    }

    public static void addNewContact(String imie, String nazwisko, String mail) {
        EntityManager manager = factory.createEntityManager();
        try {
            manager.getTransaction().begin();
            Kontakt kontakt = new Kontakt();
            kontakt.setImie(imie);
            kontakt.setNazwisko(nazwisko);
            kontakt.setMail(mail);
            manager.persist(kontakt);
            manager.getTransaction().commit();
        } finally {
            // The transaction is still active here only if persist or commit threw, and rolling it
            // back ends it before the manager closes.
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
            manager.close();
        }
    }

    public static void deleteKontakt(Long id) {
        EntityManager manager = factory.createEntityManager();
        // find returns null for an unknown id, in which case nothing is removed and no transaction
        // starts.
        Kontakt kontakt = manager.find(Kontakt.class, id);
        if (kontakt != null) {
            manager.getTransaction().begin();
            manager.remove(kontakt);
            manager.getTransaction().commit();
        }
        manager.close();
    }

    public static void updateKontakt(Kontakt kontakt) {
        EntityManager manager = factory.createEntityManager();
        try {
            manager.getTransaction().begin();
            // merge copies the detached object's state onto a managed instance, and the commit
            // writes that state to the database.
            manager.merge(kontakt);
            manager.getTransaction().commit();
        } finally {
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
            manager.close();
        }
    }

}

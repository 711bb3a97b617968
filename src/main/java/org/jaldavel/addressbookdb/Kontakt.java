/*
 * JPA entity stored under the entity name "Kontakty" that holds a contact's first name, surname
 * and mail address. The database assigns the id on insert, so the class has no setter for it.
 */
package org.jaldavel.addressbookdb;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity(name = "Kontakty")
public class Kontakt {
    /**
     * Filled by the database's identity column, so it stays null on a new Kontakt until the
     * contact is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String imie;
    private String nazwisko;
    private String mail;

    public Long getId() {
        return id;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}

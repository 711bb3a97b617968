import java.util.Comparator;
import java.util.List;

import org.jaldavel.addressbookdb.Kontakt;
import org.jaldavel.addressbookdb.Utils;

public class Przyklad {
    public static void main(String[] args) {
        Utils.addNewContact("Jan", "Kowalski", "jan@example.com");
        Utils.addNewContact("Anna", "Nowak", "anna@example.com");
        List<Kontakt> kontakty = wypisz();
        Kontakt jan = kontakty.get(kontakty.size() - 2);
        jan.setMail("jan.kowalski@example.com");
        Utils.updateKontakt(jan);
        wypisz();
        Utils.deleteKontakt(kontakty.get(kontakty.size() - 1).getId());
        wypisz();
    }

    private static List<Kontakt> wypisz() {
        List<Kontakt> kontakty = Utils.getContacts();
        kontakty.sort(Comparator.comparing(Kontakt::getId));
        for (Kontakt k : kontakty) {
            System.out.println(k.getId() + " " + k.getImie() + " " + k.getNazwisko() + " " + k.getMail());
        }
        System.out.println();
        return kontakty;
    }
}

/*
 * Stand-in for the online translation service, which can't be reached here: it translates word by
 * word between Indonesian ("id") and Spanish ("es") from a short built-in word list, keeping the
 * words it does not know, and returns the text unchanged for any other pair of languages.
 */
package app.translator.service;

import java.util.Locale;

public class Translator {
    // Each pair is {Indonesian, Spanish}.
    public static final String[][] WORDS = {
            {"saya", "yo"}, {"kamu", "tú"}, {"dia", "él"}, {"kami", "nosotros"},
            {"ini", "esto"}, {"itu", "eso"}, {"dan", "y"}, {"tidak", "no"}, {"ya", "sí"},
            {"apa", "qué"}, {"siapa", "quién"}, {"di", "en"}, {"suka", "gusta"},
            {"cinta", "amor"}, {"rumah", "casa"}, {"air", "agua"}, {"makan", "comer"},
            {"minum", "beber"}, {"buku", "libro"}, {"anjing", "perro"}, {"kucing", "gato"},
            {"teman", "amigo"}, {"selamat", "buenos"}, {"pagi", "días"}, {"malam", "noche"},
            {"terima", "gracias"}, {"kasih", "amor"}, {"besar", "grande"}, {"kecil", "pequeño"},
            {"baik", "bueno"}, {"halo", "hola"}, {"hari", "día"}, {"mobil", "coche"}};

    public static String translate(String text, String from, String to) {
        int source = indexOf(from);
        int target = indexOf(to);
        if (source < 0 || target < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String translated = word;
            for (String[] pair : WORDS) {
                if (pair[source].equals(word.toLowerCase(Locale.ROOT))) {
                    translated = pair[target];
                    break;
                }
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(translated);
        }
        return sb.toString();
    }

    public static int indexOf(String code) {
        return "id".equals(code) ? 0 : "es".equals(code) ? 1 : -1;
    }
}

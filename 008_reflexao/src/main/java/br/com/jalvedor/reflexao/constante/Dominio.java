/*
 * Supplies the get, is and set prefixes that mark accessor and mutator method names.
 */
package br.com.jalvedor.reflexao.constante;

public final class Dominio {

    private Dominio() {
    }

    public static String getPrefixoMetodoGet() {
        return "get";
    }

    public static String getPrefixoMetodoIs() {
        return "is";
    }

    public static String getPrefixoMetodoSet() {
        return "set";
    }
}

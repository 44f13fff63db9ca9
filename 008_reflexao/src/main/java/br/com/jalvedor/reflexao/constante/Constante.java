/*
 * Supplies the package name, used as the name of the log appender.
 */
package br.com.jalvedor.reflexao.constante;

public final class Constante {

    private Constante() {
    }

    public static String getAppenderDoLog() {
        return "br.com.jalvedor.reflexao";
    }

}//fim classe

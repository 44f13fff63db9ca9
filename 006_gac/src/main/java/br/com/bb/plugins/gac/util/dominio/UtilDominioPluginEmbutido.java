/*
 * Holds the ART code for an embedded plugin as a string.
 */
package br.com.bb.plugins.gac.util.dominio;

public class UtilDominioPluginEmbutido {

    public static final String ART = "ART";
}

/*
 * String markers telling an import operation apart from an export operation.
 */
package br.com.bb.plugins.gac.util.dominio;

public final class UtilDominioTipoOperacao extends PluginUtilDominioAbstrato {

	public static final String IMPORTACAO = "IMPORTACAO";
	public static final String EXPORTACAO = "EXPORTACAO";
}

/*
 * String labels for the customer and receipt export kinds, plus a caption for the export type.
 */
package br.com.bb.plugins.gac.util.dominio;

public class UtilDominioTipoExportacao extends PluginUtilDominioAbstrato {

	public static final String CLIENTE = "Cliente";
	public static final String RECEBIMENTO = "Recebimento";
	public static final String TIPO_EXPORTACAO = "Tipo de Exportação:";

}

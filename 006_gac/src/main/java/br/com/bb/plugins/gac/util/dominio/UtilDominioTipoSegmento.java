/*
 * Integer segment codes 1 to 4: GAC, payment, receiving and service.
 */
package br.com.bb.plugins.gac.util.dominio;

public final class UtilDominioTipoSegmento extends PluginUtilDominioAbstrato {

	public static final Integer GAC = 1;
	public static final Integer PAGAMENTO = 2;
	public static final Integer RECEBIMENTO = 3;
	public static final Integer SERVICO = 4;

}

package br.com.bb.plugins.gac.util.dominio;

/**
 * Esta classe abriga os serviços tipicos dos dominios.
 */
public final class UtilDominioServico extends PluginUtilDominioAbstrato {

	/**
	 * Determina que o serviço seja GAC
	 */
	public static final String GAC = "GAC";
	/**
	 * Determina que o serviço seja Débito Transferência
	 */
	public static final String DBT = "DBT";
	/**
	 * Determina que o serviço seja Comunicação Lote
	 */
	public static final String CLT = "CLT";
	/**
	 * Determina que o serviço seja Pagamento
	 */
	public static final String PAG = "PAG";
	/**
	 * Determina que o serviço seja Serviço de Consulta Automatizado Tri-PAP
	 */
	public static final String CTA = "CTA";
	/**
	 * Determina que o serviço seja Serviço de GSB
	 */
	public static final String GSB = "GSB";
	/**
	 * Determina que o serviço seja Serviço de Liqüidação de Títulos Tri-PAP
	 */
	public static final String TRI = "TRI";
	/**
	 * Determina que o serviço seja Serviço de Validação de Cheque
	 */
	public static final String CHQ = "CHQ";
	/**
	 * Determina que o serviço seja Emprestimo
	 */
	public static final String EMP = "EMP";
	/**
	 * Determina que o serviço seja Telecomando
	 */
	public static final String TOC = "TOC";
	/**
	 * Determina que o serviço seja Transação de Dados Criptografados
	 */
	public static final String DJC = "DJC";

	/**
	 * Determina que o serviço seja ART
	 */
	public static final String ART = "ART";
	
	
	/**
	 * Determina que o serviço seja CPB
	 */
	public static final String CPB = "CPB";
	
	/**
	 * Determina que o serviço seja IMA
	 */
	public static final String IMA = "IMA";
}

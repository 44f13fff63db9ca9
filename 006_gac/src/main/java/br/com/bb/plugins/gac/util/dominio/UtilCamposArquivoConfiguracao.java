/*
 * Collects the key strings of the configuration-file entries: default and current directories,
 * backup directory, digital signature, update URL, and proxy host, port, use and authentication
 * flags. It adds no behaviour of its own beyond the static helpers inherited from
 * PluginUtilDominioAbstrato.
 */
package br.com.bb.plugins.gac.util.dominio;

public final class UtilCamposArquivoConfiguracao extends PluginUtilDominioAbstrato {
 
	public static final String DIRETORIO_AASPPADRAO = 				 "diretorio.aasppadrao";
	public static final String DIRETORIO_GEFINPADRAO = 				 "diretorio.gefinpadrao";
	public static final String DIRETORIO_CONTPADRAO = 				 "diretorio.contpadrao";
	public static final String DIRETORIO_TRANSPADRAO = 				 "diretorio.transpadrao";
	public static final String DIRETORIO_PROCESSPADRAO = 			 "diretorio.processpadrao";
	public static final String DIRETORIO_RETPADRAO = 				 "diretorio.retpadrao";
	public static final String DIRETORIO_REMPADRAO = 				 "diretorio.rempadrao";
	public static final String DIRETORIO_COPIASEGURANCA = 			 "diretorio.copiaseguranca";
	public static final String DIRETORIO_AASP = 					 "diretorio.aasp";
	public static final String DIRETORIO_GEFIN = 					 "diretorio.gefin";
	public static final String DIRETORIO_CONTRATOS = 				 "diretorio.contratos";
	public static final String DIRETORIO_TRANSMITIDOS = 			 "diretorio.transmitidos";
	public static final String DIRETORIO_PROCESSADOS = 				 "diretorio.processados";
	public static final String DIRETORIO_RETORNO = 					 "diretorio.retorno";
	public static final String DIRETORIO_REMESSA = 					 "diretorio.remessa";
	public static final String ASSINATURA_DIGITAL = 				 "assinatura.digital";
	public static final String URL_ATUALIZAR_GAC = 					 "url.atualizar.gac";
	public static final String SERVIDOR_PROXY = 					 "servidor.proxy";
	public static final String PORTA_SERVIDOR_PROXY = 				 "porta.servidor.proxy";
	public static final String USA_SERVIDOR_PROXY = 				 "usa.servidor.proxy";
	public static final String AUTENTICA_SERVIDOR_PROXY = 			 "autentica.servidor.proxy";
	/**
	 * These two defaults use a dotted ".padrao" suffix, while the keys above append "padrao"
	 * directly, so diretorio.retorno.padrao and diretorio.retpadrao are different keys.
	 */
	public static final String DIRETORIO_RETORNO_PADRAO = 						"diretorio.retorno.padrao";
	public static final String DIRETORIO_REMESSA_PADRAO = 						"diretorio.remessa.padrao";
	
	
	
	/**
	 * Created once at class load. With no private constructor, the implicit public one still
	 * allows other instances, and the instance holds no state.
	 */
	private static UtilCamposArquivoConfiguracao instancia = new UtilCamposArquivoConfiguracao();

	public static UtilCamposArquivoConfiguracao getInstancia(){
		
		return instancia;
	}
	
}

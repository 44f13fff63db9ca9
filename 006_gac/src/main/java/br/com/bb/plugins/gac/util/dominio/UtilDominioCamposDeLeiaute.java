/*
 * Holds the field names used by layout records and answers two questions about a CamposLeiauteTO:
 * whether its field is required and which format it has. It applies the same lookup rules as
 * UtilDominioCampoDeLeiauteAbstrato, but it extends PluginUtilDominioAbstrato directly and builds
 * its own two maps. Each map is built on first use, then kept by the single eagerly created
 * instance. Several constants share a value, so they read and write the same map entry.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;

import java.util.HashMap;
import java.util.Map;

public final class UtilDominioCamposDeLeiaute extends PluginUtilDominioAbstrato {

	/**
	 * Each value is a field name compared with CamposLeiauteTO.getTextoNomeCampo, not a display
	 * label.
	 */
	public static final String NIT = "TX_IDFC_NIT";
	public static final String PSI_PASEP = "TX_IDFC_PISPASEP";
	public static final String REFERENCIA ="TX_IDFC_REF";
	public static final String NUMERO_BENEFICIO = "TX_IDFC_NR_BENEF";
	public static final String CEI ="TX_IDFC_CEI";
	public static final String ESTADO_NASCIMENTO = "TX_SG_UF_NASC";
	public static final String NATURALIDADE = "TX_NTLD";
	public static final String NACIONALIDADE =  "CD_NCLD";
	public static final String ESTADO ="TX_SG_UF_END";
	public static final String CEP ="TX_CEP";
	public static final String CIDADE ="TX_CID";
	public static final String BAIRRO ="TX_BAI";
	public static final String ENDERECO ="TX_LGR";
	public static final String TIPO_DE_ENDERECO = "CD_TIP_LGR";
	public static final String INSCRICAO ="TX_IDFC";
	public static final String TIPO_DE_INSCRICAO ="CD_TIP_DOC";
	public static final String NOME ="TX_NM";
	public static final String DEBCAD ="TX_IDFC_DEBCAD";
	public static final String NUMERO_TITULO_DE_COBRANCA ="TX_IDFC_TIT_COB";
	/**
	 * The next four constants repeat earlier values: NOME_DO_CLIENTE equals NOME and
	 * INSCRICAO_DO_CLIENTE equals INSCRICAO. LOGRADOURO equals ENDERECO, and UF equals ESTADO.
	 */
	public static final String NOME_DO_CLIENTE ="TX_NM";
	public static final String INSCRICAO_DO_CLIENTE ="TX_IDFC";
	public static final String LOGRADOURO ="TX_LGR";
	public static final String UF ="TX_SG_UF_END";
	/**
	 * SEXO, OBSERVACAO and the constants from VALOR_RECEBIMENTO down appear in neither map, so
	 * they read as not required with format '0'.
	 */
	public static final String SEXO ="TX_SEXO";
	public static final String OBSERVACAO ="TX_OBS";
	public static final String NUMERO_DO_RECEBIMENTO ="NR_RCBT";
	public static final String NUMERO_DO_CONVENIO ="NR_CVN";
	public static final String TEXTO_IDENTIFICADOR_DE_DEBITO ="TX_IDFC_DEB";
	public static final String BANCO_IDENTIFICADOR_DE_DEBITO ="CD_IFC_CLI";
	public static final String AGENCIA_IDENTIFICADOR_DEBITO ="CD_AG_CLI";
	public static final String CONTA_CORRENTE_IDENTIFICADOR_DEBITO ="CD_CC_CLI";
	public static final String DV_CONTA_CORRENTE_IDENTIFICADOR_DEBITO ="CD_CC_CLI_DV"; 
	
	public static final String VALOR_RECEBIMENTO ="VL_RCBT";
	public static final String DATA_DO_RECEBIMENTO_DDMMAAAA_ ="DT_RCBT";
	public static final String CODIGO_SITUACAO_DO_RECEBIMENTO ="CD_EST_RCBT";
	public static final String NUMERO_DA_REMESSA ="NR_RMS";
	public static final String DATA_DA_REMESSA_DDMMAA_ ="DT_RMS";

	public static final String TEXTO_DO_TIPO_DE_RETORNO ="TX_TIP_RTN";
	public static final String CODIGO_DO_RETORNO ="CD_RTN";
	public static final String CODIGO_DO_BANCO_DE_LIQUIDACAO ="CD_BCO_LQDC";
	public static final String CODIGO_DA_AGENCIA_LIQUIDACAO ="CD_AG_LQDC";
	public static final String CODIGO_DA_CONTA_CORRENTE_DE_LIQUIDACAO ="CD_CC_LQDC";
	public static final String DV_CODIGO_DA_CONTA_CORRENTE_DE_LIQUIDACAO ="DV_CC";
	public static final String VALOR_DO_DEBITO ="VL_DEB";
	public static final String DATA_DO_DEBITO_DDMMAAAA_ ="DT_DEB";
	
	/**
	 * No DECIMAL constant exists here, so a listed field's format is only 'A' or 'N'.
	 */
	public static final Character ALFANUMERICO = 'A';
	public static final Character NUMERICO = 'N'; 
	
	private Map<String, Boolean> mapaObrigatoriedadeCampo;
	private Map<String, Character> mapaFormato;
	
	/**
	 * The private constructor keeps this the only instance, and its maps start null.
	 */
	private static UtilDominioCamposDeLeiaute instancia = new UtilDominioCamposDeLeiaute();
	
	private UtilDominioCamposDeLeiaute() {
	}
	
	public static UtilDominioCamposDeLeiaute getInstancia(){
		return instancia;
	}
	
	/**
	 * A HashMap put on an existing key replaces the value.
	 */
	private  Map<String, Boolean> novoMapaObrigatoriedadeCampo(){
		Map<String, Boolean> mapa = new HashMap<String, Boolean>();
		
		mapa.put(NOME,  true);
		mapa.put(TIPO_DE_INSCRICAO,  true);
		mapa.put(INSCRICAO,  true);
		
		mapa.put(TIPO_DE_ENDERECO,  false);
		mapa.put(ENDERECO,  false);
		mapa.put(BAIRRO,  false);
		mapa.put(CIDADE,  false);
		mapa.put(CEP,  false);
		mapa.put(ESTADO,  false);
		
		mapa.put(NACIONALIDADE,  false);
		mapa.put(NATURALIDADE,  false);
		mapa.put(ESTADO_NASCIMENTO,  false);
		
		mapa.put(CEI,  false);
		mapa.put(NUMERO_BENEFICIO,  false);
		mapa.put(REFERENCIA,  false);
		mapa.put(PSI_PASEP,  false);
		mapa.put(NIT,  false);
		mapa.put(DEBCAD,  false);
		mapa.put(NUMERO_TITULO_DE_COBRANCA,  false);
		
		// These keys equal NOME and INSCRICAO, so putting true again leaves those two entries
		// unchanged.
		mapa.put(NOME_DO_CLIENTE,  true);
		mapa.put(INSCRICAO_DO_CLIENTE,  true);
	
		// From here on, entries have a required flag but no format entry, so getFormato returns
		// '0' for them.
		mapa.put(NUMERO_DO_RECEBIMENTO,  true);
		mapa.put(NUMERO_DO_CONVENIO,  true);
		
		mapa.put(TEXTO_IDENTIFICADOR_DE_DEBITO,  true);
		mapa.put(BANCO_IDENTIFICADOR_DE_DEBITO,  true);
		mapa.put(AGENCIA_IDENTIFICADOR_DEBITO,  true);
		mapa.put(CONTA_CORRENTE_IDENTIFICADOR_DEBITO,  true);
		mapa.put(DV_CONTA_CORRENTE_IDENTIFICADOR_DEBITO,  true);
		mapa.put(DATA_DO_RECEBIMENTO_DDMMAAAA_,  true);
		mapa.put(CODIGO_SITUACAO_DO_RECEBIMENTO,  true);

		
		return mapa;
	}
	
	/**
	 * Covers only the 19 identification and address keys, which are also in the required map.
	 */
	private Map<String, Character> novoMapaFormato() {
			Map<String, Character> mapa = new HashMap<String, Character>();
			
			mapa.put(NOME, ALFANUMERICO);
			mapa.put(TIPO_DE_INSCRICAO, NUMERICO);
			mapa.put(INSCRICAO, NUMERICO);
			
			mapa.put(TIPO_DE_ENDERECO, NUMERICO);
			mapa.put(ENDERECO, ALFANUMERICO);
			mapa.put(BAIRRO, ALFANUMERICO);
			mapa.put(CIDADE, ALFANUMERICO);
			mapa.put(CEP, NUMERICO);
			mapa.put(ESTADO, ALFANUMERICO);
			
			mapa.put(NACIONALIDADE, ALFANUMERICO);
			mapa.put(NATURALIDADE, ALFANUMERICO);
			mapa.put(ESTADO_NASCIMENTO, ALFANUMERICO);
			
			mapa.put(CEI, NUMERICO);
			mapa.put(NUMERO_BENEFICIO, NUMERICO);
			mapa.put(REFERENCIA, NUMERICO);
			mapa.put(PSI_PASEP, NUMERICO);
			mapa.put(NIT, NUMERICO);
			mapa.put(DEBCAD, NUMERICO);
			mapa.put(NUMERO_TITULO_DE_COBRANCA, NUMERICO);
			
			
			
			return mapa;
		}
	
	private Map<String, Boolean> getMapaObrigatoriedadeCampo(){
		
		// Built on the first call only; later calls return the same map, so edits made to it
		// persist.
		if (mapaObrigatoriedadeCampo == null)
			mapaObrigatoriedadeCampo = novoMapaObrigatoriedadeCampo();
		
		return mapaObrigatoriedadeCampo; 
	}
	
	private Map<String, Character> getMapaFormato(){
		
		if (mapaFormato == null)
			mapaFormato = novoMapaFormato();
		
		return mapaFormato; 
	}
	
	/**
	 * Indica se o campo do leiaute é obrigatorio ou não 
	 * @param camposLeiauteTO
	 * @return
	 */
	public Boolean isCampoObrigatorio( CamposLeiauteTO camposLeiauteTO  ){
		String textoNomeCampo = camposLeiauteTO.getTextoNomeCampo();
		
		Boolean obrigatorio = getMapaObrigatoriedadeCampo().get(textoNomeCampo);
		
		// Example: a field named TX_OBS has no entry, so the result is false; TX_NM gives true.
		if ( !isReferencia(obrigatorio) )
			obrigatorio =  false;
		
		return obrigatorio;
	}
	
	
	/**
	 * Devolve o formato do campo do leiaute
	 * @param camposLeiauteTO
	 * @return
	 */
	public Character getFormato( CamposLeiauteTO camposLeiauteTO  ){
		String textoNomeCampo = camposLeiauteTO.getTextoNomeCampo();
	
		Character formato = getMapaFormato().get(textoNomeCampo);
		
		// Example: TX_CEP gives 'N', while NR_RCBT is required but unlisted here, so it gives '0'.
		if (!isReferencia(formato))
			formato = '0';
		
		return formato;
	}
	
	

}

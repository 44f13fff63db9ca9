/*
 * Base for the required-field and format rules of layout fields. Subclasses supply two maps keyed
 * by field name, and the lookups use CamposLeiauteTO.getTextoNomeCampo as the key. A name missing
 * from a map gets a default.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;

import java.util.Map;

public abstract class UtilDominioCampoDeLeiauteAbstrato extends PluginUtilDominioAbstrato {
	
	protected Map<String, Boolean> mapaObrigatoriedadeCampo;
	protected Map<String, Character> mapaFormato;
	
	public static final Character ALFANUMERICO = 'A';
	public static final Character NUMERICO = 'N';
	public static final Character DECIMAL = 'D';
	
	protected abstract Map<String, Boolean> getMapaObrigatoriedadeCampo(); 
	protected abstract Map<String, Character> getMapaFormato(); 
	
	public Boolean isCampoObrigatorio( CamposLeiauteTO camposLeiauteTO  ){
		String textoNomeCampo = camposLeiauteTO.getTextoNomeCampo();
		
		Boolean obrigatorio = getMapaObrigatoriedadeCampo().get(textoNomeCampo);
		
		// A name with no entry counts as not required.
		if ( !isReferencia(obrigatorio) )
			obrigatorio =  false;
		
		return obrigatorio;
	}
	
	public Character getFormato( CamposLeiauteTO camposLeiauteTO  ){
		String textoNomeCampo = camposLeiauteTO.getTextoNomeCampo();
	
		Character formato = getMapaFormato().get(textoNomeCampo);
		
		if (!isReferencia(formato))
			formato = '0';
		
		return formato;
	}

}

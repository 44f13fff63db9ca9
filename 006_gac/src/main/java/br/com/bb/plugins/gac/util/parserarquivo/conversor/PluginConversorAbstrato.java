/*
 * Base for the CampoBean converters: declares CampoBean as both source and destination type and
 * gives subclasses shared helpers to type-check the input, read its value, size and decimals, and
 * test for emptiness or zero.
 */
package br.com.bb.plugins.gac.util.parserarquivo.conversor;

import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.jalvedor.generico.conversor.instancia.ConversorAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumerosIguais;

public abstract class PluginConversorAbstrato extends ConversorAbstrato {

	/** 
	 * Retorna {@link CampoBean}.
	 * @see br.com.jalvedor.generico.conversor.instancia.ConversorAbstrato#getTipoDeDestino()
	 */
	public Class getTipoDeDestino() {
		return CampoBean.class;
	}

	/** 
	 * Retorna {@link CampoBean}.
	 * @see br.com.jalvedor.generico.conversor.instancia.ConversorAbstrato#getTipoDeOrigem()
	 */
	public Class getTipoDeOrigem() {
		return CampoBean.class;
	}
	
	protected CampoBean getCampoBean(Object objeto){
		CampoBean resultado = null;

		if (isCampoBean(objeto)) {
			// Casting only after the type check makes any other input yield null rather than
			// throw.
			resultado = (CampoBean) objeto;
		}

		return resultado;
	}
	
	protected boolean isCampoBean(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, CampoBean.class);
	}
	
	protected String getValor(CampoBean campoBean){
		// Expects the raw String value; any other type throws ClassCastException.
		return (String) campoBean.getValor();
	}
	
	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}
	
	protected Integer getDecimais(CampoBean campoBean){
		return campoBean.getDecimais();
	}
	
	protected Integer getTamanho(CampoBean campoBean){
		return campoBean.getTamanho();
	}
	
	protected boolean isZero(Integer inteiro){
		// Null counts as zero, so a field whose decimals are unset is converted as a whole number.
		if(!isReferencia(inteiro) || UtilValidadorDeNumerosIguais.validar(inteiro, 0)){
			return true;
		}
		return false;
	}
}

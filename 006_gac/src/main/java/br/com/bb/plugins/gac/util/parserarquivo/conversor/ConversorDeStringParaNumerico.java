package br.com.bb.plugins.gac.util.parserarquivo.conversor;

import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumeroInicialMaiorQueNumeroFinal;

import java.math.BigDecimal;

public class ConversorDeStringParaNumerico extends PluginConversorAbstrato {

	/*
	 * (non-Javadoc)
	 * 
	 * @see IConversor#converter(java.lang.Object)
	 */
	public Object converter(Object objeto) throws ConversorException {

		if(isCampoBean(objeto)){
			
			CampoBean campoBean = getCampoBean(objeto);
			
			String valor = getValor(campoBean);
			
			Integer decimais = getDecimais(campoBean);
			
			Integer tamanho = getTamanho(campoBean);
			
			campoBean.setValor(converterParaNumerico(valor, decimais, tamanho));
			
		}
		
		return objeto;
		
	}

	/**
	 * Converte um <code>String</code> para um numero de acordo com a
	 * quantidade de casas decimais.<br>
	 * <br>
	 * Se a quantidade de casas decimais for igual a zero o tipo retornado sera
	 * <code>Long</code> ou <code>Integer</code>.<br>
	 * Se a quantidade de casas decimais for diferente de zero o tipo retornado
	 * sera <code>Double</code>
	 */
	protected Object converterParaNumerico(String valor, Integer decimais, Integer tamanho) {

		Number resultado = null;
		
		// Blank or null text yields a zero of the same type a filled field would produce.
		if (valor == null || valor.trim().length() == 0) {
			if (!isZero(decimais)) {
				return 0.00;
			}
			if (UtilValidadorDeNumeroInicialMaiorQueNumeroFinal.validar(tamanho, 9)) {
				return 0L;
			}
			return 0;
		}
		

		// Null decimals count as zero, so fields with no declared decimals are parsed as whole
		// numbers.
		if (isZero(decimais)) {
			resultado = converterParaNumeroSemCasasDecimais(valor.trim(), tamanho);
		} else {
			resultado = converterParaNumeroComCasasDecimais(valor.trim(), decimais);
		}

		return resultado;
	}

	/**
	 * Converte um <code>String</code> para um <code>Long</code> se o
	 * tamanho for maior que 9, senao para <code>Integer</code>.
	 */
	protected Number converterParaNumeroSemCasasDecimais(String valor, Integer tamanho) {
		Number resultado = null;
		
		if (valor == null || valor.trim().length() == 0) {
			return 0;
		}
		

		// Fields with tamanho above 9 become Long; 9 or fewer become Integer. A nine-digit value
		// such as 999999999 still fits in an int.
		if (UtilValidadorDeNumeroInicialMaiorQueNumeroFinal.validar(tamanho, 9)) {
			resultado = UtilConversorDeString.converterParaLong(valor.trim());
		} else {
			resultado = UtilConversorDeString.converterParaInteger(valor.trim());
		}

		return resultado;
	}

	/**
	 * Converte um <code>String</code> para um <code>Double</code> se a
	 * mascara possuir casas decimais.
	 */
	protected Number converterParaNumeroComCasasDecimais(String valor, Integer decimais) {

		if (valor == null || valor.trim().length() == 0) {
			return 0.00;
		}
		

		BigDecimal bd = null;

		bd = UtilConversorDeString.converterParaBigDecimal(valor.trim(), decimais);

		return bd.doubleValue();
	}

}

/*
 * Replaces the text value of a CampoBean with a date in place: the field's format is turned into a
 * date pattern, text that passes a length check is parsed, and the resulting date or null is
 * stored back on the same bean.
 */
package br.com.bb.plugins.gac.util.parserarquivo.conversor;

import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.pattern.UtilPatternsDeData;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.xml.util.UtilLog;

public class ConversorDeStringParaData extends PluginConversorAbstrato {

	/*
	 * (non-Javadoc)
	 * 
	 * @see IConversor#converter(java.lang.Object)
	 */
	public Object converter(Object objeto) throws ConversorException {

		if (isCampoBean(objeto)) {

			CampoBean campoBean = getCampoBean(objeto);

			String valor = getValor(campoBean);

			String formato = getFormato(campoBean);

			campoBean.setValor(converterParaData(valor, formato));

		}

		return objeto;

	}

	/**
	 * Converte um <code>String</code> para <code>Date</code>.
	 */
	protected Object converterParaData(String valor, String formato) {
		try {
			if (!validarData(valor)) {

				return null;

			} else {
				return UtilConversorDeData.converter(valor, formato);
			}
		} catch (RuntimeException e) {
			// A RuntimeException from parsing is only logged at debug level, so the field ends up
			// holding null.
			UtilLog.getLog().debug(e.getMessage());
		}

		return null;
	}

	/**
	 * Valida se a data esta valida
	 */
	private boolean validarData(String valor) {
		String texto = null;
		if (valor == null) {
			return false;
		}
		// remove todos caracteres
		texto = UtilString.removerCaracteres(valor);
		// Fewer than eight characters left after removerCaracteres and trimming counts as no date.
		if (texto == null || texto.trim().length() < 8) {
			return false;
		}
		return true;
	}

	/**
	 * retorna o formato da data
	 */
	protected String getFormato(CampoBean campoBean) {
		String formato = converterFormato(campoBean.getFormato());
		// An empty format falls back to the ddMMyyyy pattern.
		if (isVazio(formato)) {
			formato = UtilPatternsDeData.getddMMyyyy();
		}
		return formato;
	}

	/**
	 * Maps the [A] and [D] placeholders of the field format to the y and d date-pattern letters.
	 */
	protected String converterFormato(String formato) {
		formato = UtilString.substituirString(formato, "[A]", "y");
		formato = UtilString.substituirString(formato, "[D]", "d");
		return formato;
	}
}

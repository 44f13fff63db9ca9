/*
 * Replaces a CampoBean's text value in place with its trimmed form, or with null when
 * UtilString.isVazio reports it empty.
 */
package br.com.bb.plugins.gac.util.parserarquivo.conversor;

import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.string.UtilString;

public class ConversorDeStringParaString extends PluginConversorAbstrato {

	/*
	 * (non-Javadoc)
	 * 
	 * @see IConversor#converter(java.lang.Object)
	 */
	public Object converter(Object objeto) throws ConversorException {

		if (isCampoBean(objeto)) {

			CampoBean campoBean = getCampoBean(objeto);

			String valor = getValor(campoBean);

			campoBean.setValor(converterParaString(valor));

		}

		return objeto;

	}

	/**
	 * Remove os espacos a esquerda e a direita da <code>String</code>.
	 */
	protected String converterParaString(String valor) {
		
		// Empty text is stored as null, so later readers of the field get null rather than the
		// empty text.
		if(isVazio(valor)){
			valor = null;
		}else{
			valor = UtilString.trim(valor);
		}
		
		return valor;
	}
}

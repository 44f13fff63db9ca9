/*
 * Form-reading strategy that returns the date held by a BBJDate component, or null when the object
 * fails isReferencia or is not that type.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJDate;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class BBJDateFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {
		if (isReferencia(objeto) && isBBJDate(objeto)) {

			BBJDate objData = (BBJDate) objeto;
			return objData.getDate();
		}
		return null;

	}

	protected boolean isBBJDate(Object objeto) {
		return UtilObjeto.isObjetoDoTipo(objeto, BBJDate.class);
	}

}

/*
 * Form-reading strategy that extracts the selected item of a BBJComboBoxImpl and treats the
 * "Selecione" placeholder as no value.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxImpl;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

/**
 * 
 * Utilizado quando o formulário possui a classe BBJComboBoxImpl.
 *
 */
public class BBJComboBoxImplFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	/**
	 * Returns null when isReferencia or the type check fails, or when the selected item is the
	 * String "Selecione"; any other item, String or not, is returned unchanged.
	 */
	@Override
	public Object getValor(Object objeto) {

		Object valor = null;
		if (isReferencia(objeto) && isBBJComboBoxImpl(objeto)) {
			BBJComboBoxImpl comboBoxImpl = (BBJComboBoxImpl) objeto;
			valor = comboBoxImpl.getSelectedItem();
			if (valor instanceof String) {
				final String valorStr = (String) valor;
				if (valorStr.equals("Selecione")) {
					valor = null;
				}
			}
		}

		return valor;

	}

	protected boolean isBBJComboBoxImpl(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJComboBoxImpl.class);

	}

}

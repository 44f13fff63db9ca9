/*
 * Form-reading strategy that returns the text typed into a BBJComboBoxEditavel's text field
 * instead of its selected item, or null when the object fails the checks.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxEditavel;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

/**
 * 
 * Utilizado quando o formulário possui a classe BBJComboBoxEditavel.
 *
 */
public class JComboBoxEditavelFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		if (isReferencia(objeto) && isJComboBoxEditavel(objeto)) {

			BBJComboBoxEditavel comboBox = (BBJComboBoxEditavel) objeto;

			// Reading the editor text also captures free input that is not in the list; an empty
			// field gives "" rather than null.
			return comboBox.getTextField().getText();
		}
		return null;

	}

	protected boolean isJComboBoxEditavel(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto,
				BBJComboBoxEditavel.class);

	}

}

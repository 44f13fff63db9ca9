/*
 * Form-reading strategy that turns a BBJRadioButton into a string: its code when selected, the
 * empty string when not, and null when the object fails the checks.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class BBJRadioButtonFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		if (isReferencia(objeto) && isBBJRadioButton(objeto)) {
			BBJRadioButton radioButton = (BBJRadioButton) objeto;
			// Appending "" converts the code to text whatever its type, so code 3 becomes "3".
			return radioButton.isSelected() ? radioButton.getCodigo()+"" : "";

		}
		return null;

	}

	protected boolean isBBJRadioButton(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJRadioButton.class);

	}

}

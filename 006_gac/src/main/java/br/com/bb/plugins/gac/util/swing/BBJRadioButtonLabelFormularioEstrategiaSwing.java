/*
 * Form-reading strategy that takes the button returned by getSelected() from a BBJRadioButtonLabel
 * and returns that button's code as a string, or null when the object fails the checks.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class BBJRadioButtonLabelFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		if (isReferencia(objeto) && isBBJRadioButtonLabel(objeto)) {
			BBJRadioButtonLabel radioButtonLabel = (BBJRadioButtonLabel) objeto;
			
			BBJRadioButton radioButton = radioButtonLabel.getSelected();
			
			// If getSelected() returns null, this line throws NullPointerException instead of
			// producing a value.
			return radioButton.getCodigo()+"";

		}
		return null;

	}

	protected boolean isBBJRadioButtonLabel(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJRadioButtonLabel.class);

	}

}

/*
 * Returns the selected item of a JComboBox, which is itself null when nothing is selected; other
 * arguments give null.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JComboBox;

public class JComboBoxFormularioEstrategiaSwing
	extends FormularioEstrategiaSwingAbstrato{
	

	public Object getValor(Object objeto) {
		Object resultado = null;
		if ( isReferencia(objeto) && isJComboBox(objeto) ) {
			JComboBox formulario = (JComboBox)objeto;
			resultado = formulario.getSelectedItem();
		}
		return resultado;
	}
	
}

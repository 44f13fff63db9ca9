/*
 * Reads the value held by the formatted text field inside a JSpinner.DateEditor, so the argument
 * must be the editor itself, not the spinner.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JSpinner;

public class JSpinnerDateEditorFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato{
	
	public Object getValor(Object objeto){
		Object resultado = null;
		if ( isReferencia(objeto) && isDateEditor(objeto) ) {
			JSpinner.DateEditor formulario = (JSpinner.DateEditor)objeto;
			resultado = formulario.getTextField().getValue();
		}
		return resultado;
	}

}

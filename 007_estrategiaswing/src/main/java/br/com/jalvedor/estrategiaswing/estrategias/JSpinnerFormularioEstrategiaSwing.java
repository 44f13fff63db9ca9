/*
 * Returns the current model value of a JSpinner, whose type depends on the spinner's model; other
 * arguments yield null.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JSpinner;

public class JSpinnerFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato{

	public Object getValor(Object objeto){
		Object resultado = null;
		if ( isReferencia(objeto) && isJSpinner(objeto) ) {
			JSpinner formulario = (JSpinner)objeto;
			resultado = formulario.getValue();
		}
		return resultado;
	}
	
}

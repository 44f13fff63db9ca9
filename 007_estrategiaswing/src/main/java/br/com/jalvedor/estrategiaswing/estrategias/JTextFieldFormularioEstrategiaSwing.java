/*
 * Returns the text typed in a JTextField as a String; any argument that fails the reference or
 * type check yields null.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JTextField;

public class JTextFieldFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato {
	
	public Object getValor(Object componente) {
		Object resultado = null;
		if ( isReferencia(componente) 
				&& isJTextField(componente) ) {
			JTextField formulario = (JTextField)componente;
			resultado = formulario.getText();
		}
		return resultado;
	}

}

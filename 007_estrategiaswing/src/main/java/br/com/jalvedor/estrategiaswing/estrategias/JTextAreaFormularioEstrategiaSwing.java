/*
 * Returns the full text of a JTextArea as a String, line breaks included; null for anything that
 * is not a JTextArea.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JTextArea;

public class JTextAreaFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato{

	public Object getValor(Object objeto) {
		Object resultado = null; 
		if (isReferencia(objeto) && isJTextArea(objeto) ) {
			JTextArea formulario = (JTextArea)objeto;
			resultado = formulario.getText();
		}
		return resultado;
	}
	
}

/*
 * Returns the File selected in a JFileChooser, or null when the argument is not one;
 * getSelectedFile can also return null.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JFileChooser;

public class JFileChooserFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato{

	public Object getValor(Object componente) {
		Object resultado = null;
		if ( isReferencia(componente) 
				&& isJFileChooser(componente) ) {
			JFileChooser formulario = (JFileChooser)componente;
			resultado = formulario.getSelectedFile();
		}
		return resultado;
	}
	
}

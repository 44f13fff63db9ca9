package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JRadioButton;

public class JRadioButtonFormularioEstrategiaSwing 
	extends FormularioEstrategiaSwingAbstrato{
	
	/* Para recuperar o valor do Radio Button, devemos obter 
	 * o valor derivado do TEXTO e nao BOOLEANO.
	 * Somente o Radio Button selecionado retorna valor.
	 */


	public Object getValor(Object objeto) {
		// A radio button that is not selected yields null, so callers can tell it apart from the
		// selected button in a group.
		Object resultado = null;
		if ( isReferencia(objeto) && isJRadioButton(objeto) ) {
			JRadioButton formulario = (JRadioButton)objeto;
			// The value is the button label text, not a Boolean as with the check box.
			if ( formulario.isSelected() ) 
				resultado = formulario.getText();
		}
		return resultado;
	}
	
}

/*
 * Reads a JCheckBox's selection as a Boolean made through the shared BoleanoFactory; any other
 * argument yields null.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import javax.swing.JCheckBox;

public class JCheckBoxFormularioEstrategiaSwing
	extends FormularioEstrategiaSwingAbstrato{
	

	public Object getValor(Object objeto) {
		Object resultado = null;
		if ( isReferencia(objeto) && isJCheckBox(objeto) ) {
			JCheckBox formulario = (JCheckBox)objeto;
			resultado = novoBoolean( formulario.isSelected() );
		}
		return resultado;
	}
	
	/**
	 * Protected, so a subclass may override how the Boolean is built.
	 */
	protected Boolean novoBoolean(boolean booleano){
		return getBoleanoFactory().novoBoolean(booleano);
	}
	
}

package br.com.bb.plugins.gac.util.validadores;

import br.com.jalvedor.generico.validador.UtilValidadorAbstrato;

/**
 * This is the common contract for the plug-in validators. Each subclass decides validity from an
 * untyped object.
 */
public abstract class PluginValidadorAbstrato extends UtilValidadorAbstrato {
	
	/**
	 * @param objeto Objeto para verificação
	 * @return True / False
	 */
	public abstract  boolean isValido(Object objeto);
}

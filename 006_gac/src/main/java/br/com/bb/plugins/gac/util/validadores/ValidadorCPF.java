package br.com.bb.plugins.gac.util.validadores;

import br.com.jalvedor.generico.validador.UtilValidadorDeCPF;

/**
 * 
 * Classe que valida CPF.
 * 
 */

public final class ValidadorCPF extends PluginValidadorAbstrato {

	/**
	 * Método responsável por validar o CPF.
	 * @param objeto CPF informado
	 * @return Um booleano (True ou False)
	 */
	@Override
	public boolean isValido(Object objeto) {
		// A non-String argument makes the cast throw ClassCastException.
		return UtilValidadorDeCPF.validar((String) objeto);
	}

}

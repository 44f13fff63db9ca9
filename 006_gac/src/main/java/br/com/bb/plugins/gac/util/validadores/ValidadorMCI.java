package br.com.bb.plugins.gac.util.validadores;

import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;

/**
 *
 * Classe responsável por verificar se o MCI é valido.<br/>
 *
 */
public final class ValidadorMCI extends PluginValidadorAbstrato {
	
	/**
	 * Valida o MCI através do isValido
	 */
	@Override
	public boolean isValido(Object valor) {
		boolean valido = true;
		
		// A non-String argument makes the cast throw ClassCastException.
		valido = CalculaDigitoVerificador.verificarMCI((String) valor);

		return valido;
	}

}

package br.com.bb.plugins.gac.util.validadores;

import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;

public final class ValidadorConta extends PluginValidadorAbstrato {

	/**
	 * Método responsável por validar a conta.
	 * @param objeto Conta corrente informada
	 * @return Um booleano (True ou False)
	 */
	@Override
	public boolean isValido(Object objeto) {
		String valor = (String) objeto;
		boolean valido = true;
		String cc = null;
		CalculaDigitoVerificador calculo = new CalculaDigitoVerificador();
		// Short input is marked invalid but still goes through formatting. The flag only affects
		// the final result.
		if (valor.length() < 2) {
			valido = false;
		}

		cc = calculo.formatarContaCorrenteSemDV(valor);
		// This reads the characters from index 12 onward, so it assumes the formatted account is
		// at least 13 characters long.
		String dvcc1 = cc.substring(12);
		String dvcc2 = calculo.getDvCC();

		if (valido && dvcc1.equals(dvcc2)) {
			valido = true;
		} else {
			valido = false;
		}

		return valido;
	}

}

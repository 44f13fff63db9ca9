package br.com.bb.plugins.gac.util.validadores;

/**
 * Classe responsável por validar valores numericos.
 * 
 */

public final class ValidadorDeInt extends PluginValidadorAbstrato {

	/**
	 * <p>
	 * Verifica se o valor recebido por parâmetro é válido através do método
	 * isValido
	 * </p>
	 * 
	 * @param valor
	 *            valor a ser verificado
	 * @return falso se o valor for "0" ou verdadeiro em caso contrário
	 */
	@Override
	public boolean isValido(Object valor) {

		boolean retorno;
		// Only the exact String "0" is rejected. Values such as "00" or the Integer 0 pass, and
		// null throws NullPointerException.
		if (valor.equals("0")) {
			retorno = false;
		} else {
			retorno = true;
		}
		return retorno;
	}

}

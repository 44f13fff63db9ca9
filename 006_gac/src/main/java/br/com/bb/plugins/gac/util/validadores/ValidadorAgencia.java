package br.com.bb.plugins.gac.util.validadores;

/**
 * <p>
 * Classe responsável por verificar se a agência passada por parâmetro é valida.<br/>
 * Utiliza um objeto {@link UtilValidadorAbstrato} - Define o item a ser
 * validado - do pacote {@link UtilValidadorAbstrato
 * br.com.jalvedor.generico.validador} <br/>
 * Atualmente toda agência é considerada válida.<br/>
 * </p>
 */
public final class ValidadorAgencia extends PluginValidadorAbstrato {
	
	/*
	 *  (non-Javadoc)
	 * @see
	 * br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato
	 * #isValido(java.lang.Object)
	 */
	@Override
	public boolean isValido(Object valor) {
		// This always accepts the value, whatever is passed in, including null.
		boolean valido = true;

		return valido;
	}

}

package br.com.bb.plugins.gac.util.validadores;

/**
 * <p>
 * Classe responsável por verificar se o CEP passado por parâmetro é valido.<br/>
 * Utiliza um objeto {@link UtilValidadorAbstrato} - Define o item a ser
 * validado - do pacote {@link UtilValidadorAbstrato
 * br.com.jalvedor.generico.validador} <br/>
 * Atualmente todo CEP é considerado válido.<br/>
 * </p>
 */
public final class ValidadorCEP extends PluginValidadorAbstrato {
	
	/*
	 *  (non-Javadoc)
	 * @see
	 * br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato
	 * #isValido(java.lang.Object)
	 */
	@Override
	public boolean isValido(Object valor) {
		// This always accepts the value, including null.
		return true;
	}

}

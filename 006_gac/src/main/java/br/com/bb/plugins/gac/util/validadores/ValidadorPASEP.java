package br.com.bb.plugins.gac.util.validadores;

import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;

/**
 * <p>
 * Classe responsável por verificar se o PASEP passado por parâmetro é valido.<br/>
 * Utiliza um objeto {@link UtilValidadorAbstrato} - Define o item a ser
 * validado - do pacote {@link UtilValidadorAbstrato
 * br.com.jalvedor.generico.validador} <br/>
 * Também utiliza o objeto {@link CalculaDigitoVerificador} para realizar
 * o tratamento do PASEP<br/>
 * </p>
 */
public final class ValidadorPASEP extends PluginValidadorAbstrato {
	
	/*
	 *  (non-Javadoc)
	 * @see
	 * br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato
	 * #isValido(java.lang.Object)
	 */
	@Override
	public boolean isValido(Object valor) {
		boolean valido = true;
		
		// The value must be a String, otherwise the cast throws ClassCastException. The initial
		// true value is always overwritten.
		valido = CalculaDigitoVerificador.verificarPASEP((String) valor);

		return valido;
	}

}

package br.com.bb.data;

/**
 * Lançada por Data quando dia, mês e ano não formam uma data do calendário.
 */
public class DataInvalidaException extends Exception {

	/**
	 * Carries only the message; no cause is chained.
	 */
	public DataInvalidaException(String mensagem) {
		super(mensagem);
	}
}

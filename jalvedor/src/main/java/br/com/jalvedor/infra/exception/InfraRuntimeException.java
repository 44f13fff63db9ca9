package br.com.jalvedor.infra.exception;

/** Unchecked failure of the infrastructure (transactions, rethrown checked exceptions). */
public class InfraRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InfraRuntimeException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	/**
	 * The message is the cause's toString, or null when the cause is null.
	 */
	public InfraRuntimeException(Throwable causa) {
		super(causa);
	}
}

package br.com.bb.cdg.assinador;

/**
 * Erro no acesso ao cartao/token ou na assinatura. {@link SignerLoginException} e o caso do PIN.
 */
public class SignerException extends Exception {

	private static final long serialVersionUID = 1L;

	public SignerException(final String pMessage) {
		super(pMessage);
	}

	/**
	 * Keeps the underlying failure as the cause, so its stack trace is kept.
	 */
	public SignerException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}

	public SignerException(final Throwable pCause) {
		super(pCause);
	}
}

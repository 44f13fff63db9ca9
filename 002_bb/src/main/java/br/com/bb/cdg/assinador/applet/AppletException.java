package br.com.bb.cdg.assinador.applet;

/**
 * Erro na preparacao de um painel do applet; a mensagem e mostrada ao usuario.
 */
public class AppletException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is shown to the user as is.
	 */
	public AppletException(final String pMessage) {
		super(pMessage);
	}
}

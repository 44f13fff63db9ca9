package br.com.jalvedor.generico.excecao;

public final class UtilExcecao {

	private UtilExcecao() {
	}

	/** The message of the throwable, or its toString when it has none. */
	public static String getMensagem(Throwable e) {
		String mensagem = e.getMessage();
		// toString keeps the class name when the message is null.
		return mensagem != null ? mensagem : e.toString();
	}
}

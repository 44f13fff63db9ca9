package br.com.jalvedor.generico.excecao;

/** Base of the exception factories (UtilXxxException) of each module. */
public abstract class UtilExcecaoAbstrato {

	protected UtilExcecaoAbstrato() {
	}

	protected static String getMensagem(Throwable e) {
		return UtilExcecao.getMensagem(e);
	}

	/** A plain exception carrying key and argument, to be copied into the module's own type. */
	protected static ExceptionAbstrato novaExcecao(String key, String arg0) {
		// An anonymous subclass is needed because ExceptionAbstrato is abstract; its getMessage
		// gives "key: arg0".
		return new ExceptionAbstrato(key, arg0) {
			private static final long serialVersionUID = 1L;
		};
	}
}

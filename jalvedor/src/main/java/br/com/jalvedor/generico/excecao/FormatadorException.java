package br.com.jalvedor.generico.excecao;

/** A value could not be formatted (thrown by the formatters). */
public class FormatadorException extends ExceptionAbstrato {

	public FormatadorException(String key) {
		super(key);
	}

	public FormatadorException(String key, String arg0) {
		super(key, arg0);
	}

	/**
	 * Used with the actual class name and the expected type name as arguments.
	 */
	public FormatadorException(String key, String arg0, String arg1) {
		super(key, arg0, arg1);
	}

	public FormatadorException(String key, Throwable causa) {
		super(key, causa);
	}
}

package br.com.jalvedor.generico.excecao;

/** A value could not be converted (thrown by the conversors). */
public class ConversorException extends ExceptionAbstrato {

	public ConversorException(String key) {
		super(key);
	}

	public ConversorException(String key, String arg0) {
		super(key, arg0);
	}

	/**
	 * Used with the actual class name and the expected type name as arguments.
	 */
	public ConversorException(String key, String arg0, String arg1) {
		super(key, arg0, arg1);
	}

	public ConversorException(String key, Throwable causa) {
		super(key, causa);
	}
}

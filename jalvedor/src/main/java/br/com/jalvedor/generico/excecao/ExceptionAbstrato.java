/*
 * Base checked exception that stores a message key and five argument slots, which are set through
 * chained constructors or setters and rendered as the message. Each constructor with more
 * arguments delegates to the one with one fewer and then fills its own slot, so all earlier slots
 * are set first. getMessage joins the key with the non-null arguments in slot order, and falls
 * back to the cause's message when no key is set.
 */
package br.com.jalvedor.generico.excecao;

/**
 * Base checked exception: keeps a message key and up to five text arguments. Subclasses resolve
 * the text (getMessage); the base only answers the key followed by the arguments set.
 */
public abstract class ExceptionAbstrato extends Exception {

	private String key;
	/**
	 * There are always five slots; unset slots stay null and getMessage skips them.
	 */
	private final String[] args = new String[5];

	protected ExceptionAbstrato() {
		super();
	}

	protected ExceptionAbstrato(String key) {
		super();
		this.key = key;
	}

	/** Copies key and arguments of the other exception, which becomes the cause. */
	protected ExceptionAbstrato(ExceptionAbstrato excecao) {
		super(excecao);
		if (excecao != null) {
			this.key = excecao.getKey();
			// All five slots are copied, nulls included, so each argument keeps its position.
			System.arraycopy(excecao.args, 0, this.args, 0, args.length);
		}
	}

	protected ExceptionAbstrato(String key, Throwable causa) {
		super(causa);
		this.key = key;
	}

	protected ExceptionAbstrato(String key, String arg0) {
		this(key);
		args[0] = arg0;
	}

	protected ExceptionAbstrato(String key, String arg0, String arg1) {
		this(key, arg0);
		args[1] = arg1;
	}

	protected ExceptionAbstrato(String key, String arg0, String arg1, String arg2) {
		this(key, arg0, arg1);
		args[2] = arg2;
	}

	protected ExceptionAbstrato(String key, String arg0, String arg1, String arg2, String arg3) {
		this(key, arg0, arg1, arg2);
		args[3] = arg3;
	}

	protected ExceptionAbstrato(String key, String arg0, String arg1, String arg2, String arg3, String arg4) {
		this(key, arg0, arg1, arg2, arg3);
		args[4] = arg4;
	}

	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getArg0() { return args[0]; }
	public void setArg0(String arg0) { args[0] = arg0; }
	public String getArg1() { return args[1]; }
	public void setArg1(String arg1) { args[1] = arg1; }
	public String getArg2() { return args[2]; }
	public void setArg2(String arg2) { args[2] = arg2; }
	public String getArg3() { return args[3]; }
	public String getArg4() { return args[4]; }

	@Override
	public String getMessage() {
		if (key == null) {
			return getCause() != null ? getCause().getMessage() : null;
		}
		StringBuilder texto = new StringBuilder(key);
		String separador = ": ";
		for (String arg : args) {
			if (arg != null) {
				// For example, key "k" with slots 0 and 2 set to "a" and "c" gives "k: a, c".
				texto.append(separador).append(arg);
				separador = ", ";
			}
		}
		return texto.toString();
	}
}

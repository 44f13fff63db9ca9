package br.com.jalvedor.generico.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of the logs of each module: writes to the java.util.logging category named by
 * getAppenderDoLog() (the module's package name). Throwables are logged with their stack trace.
 */
public abstract class LogAbstrato {

	private Logger logger;

	protected LogAbstrato() {
	}

	protected abstract String getAppenderDoLog();

	private Logger getLogger() {
		if (logger == null) {
			// Looked up once, on first use; String.valueOf turns a null name into the category
			// "null".
			logger = Logger.getLogger(String.valueOf(getAppenderDoLog()));
		}
		return logger;
	}

	private void log(Level nivel, Object mensagem) {
		if (mensagem instanceof Throwable) {
			Throwable erro = (Throwable) mensagem;
			// The throwable is passed as the record's thrown value, so handlers print its stack
			// trace.
			getLogger().log(nivel, String.valueOf(erro.getMessage()), erro);
		} else {
			getLogger().log(nivel, String.valueOf(mensagem));
		}
	}

	public void debug(Object mensagem) {
		// FINE is below the default INFO level, so debug lines are dropped unless the category is
		// set lower.
		log(Level.FINE, mensagem);
	}

	public void warn(Object mensagem) {
		log(Level.WARNING, mensagem);
	}

	/** Marks the start of a method; a start with no matching end marks a failed call. */
	public void debugInit(Class classe, String metodo) {
		debug("inicio: " + (classe == null ? null : classe.getName()) + "." + metodo);
	}

	public void debugEnd(Class classe, String metodo) {
		debug("fim: " + (classe == null ? null : classe.getName()) + "." + metodo);
	}
}

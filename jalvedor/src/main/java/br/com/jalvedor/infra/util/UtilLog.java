/*
 * Singleton log that writes under the infra package's logging category. Its only instance is
 * created when the class loads.
 */
package br.com.jalvedor.infra.util;

import br.com.jalvedor.generico.log.LogAbstrato;

/** Log of the infra package. */
public final class UtilLog extends LogAbstrato {

	private static final UtilLog log = new UtilLog();

	private UtilLog() {
	}

	protected String getAppenderDoLog() {
		return "br.com.jalvedor.infra";
	}

	public static UtilLog getLog() {
		return log;
	}
}

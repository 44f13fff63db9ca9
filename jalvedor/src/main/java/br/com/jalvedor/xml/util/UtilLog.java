/*
 * Singleton log for the xml package. getLog always returns the same instance, created when the
 * class loads.
 */
package br.com.jalvedor.xml.util;

import br.com.jalvedor.generico.log.LogAbstrato;

/** Log of the xml package. */
public final class UtilLog extends LogAbstrato {

	private static final UtilLog log = new UtilLog();

	private UtilLog() {
	}

	protected String getAppenderDoLog() {
		return "br.com.jalvedor.xml";
	}

	public static UtilLog getLog() {
		return log;
	}
}

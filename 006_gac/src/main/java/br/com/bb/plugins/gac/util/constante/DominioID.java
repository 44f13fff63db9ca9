/*
 * Static getters that return fixed key strings for peripheral settings. Each string equals its
 * getter name without get, with a lower-case first letter. Because they are method calls, their
 * values are not copied into callers.
 */
package br.com.bb.plugins.gac.util.constante;

public final class DominioID {
	private DominioID() {
	}

	public static String getPortaComunicacaoPeriferico() {
		return "portaComunicacaoPeriferico";
	}

	public static String getVelocidadePeriferico() {
		return "velocidadePeriferico";
	}

	public static String getTamanhoPalavraPeriferico() {
		return "tamanhoPalavraPeriferico";
	}

	public static String getStopBitsPeriferico() {
		return "stopBitsPeriferico";
	}

	public static String getParidadePeriferico() {
		return "paridadePeriferico";
	}

	public static String getProtocoloPeriferico() {
		return "protocoloPeriferico";
	}

	public static String getScannerPeriferico() {
		return "scannerPeriferico";
	}
}

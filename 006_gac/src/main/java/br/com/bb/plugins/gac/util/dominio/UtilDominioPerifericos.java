/*
 * Non-instantiable lookup for the option lists used to configure a peripheral reader:
 * communication port, speed, word size, stop bits, parity, protocol and scanner. Each getter
 * passes its own DominioID key to the inherited getDominio and returns that raw collection. Two
 * labels name the choice of using no reader and the serial port option.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.util.constante.DominioID;

import java.util.Collection;

public class UtilDominioPerifericos extends PluginUtilDominioAbstrato {

	public static final String NAO_UTILIZAR_PORTA = "Não utilizar leitor";
	
	public static final String SERIAL = "Serial";
	
	private UtilDominioPerifericos() {
		super();
	}
	
	/**
	 * Returns an untyped Collection, so callers must cast each element themselves.
	 */
	public static Collection getPortaComunicacao() {
		return getDominio(DominioID.getPortaComunicacaoPeriferico());
	}

	public static Collection getVelocidade() {
		return getDominio(DominioID.getVelocidadePeriferico());
	}
	
	public static Collection getTamanhoPalavra() {
		return getDominio(DominioID.getTamanhoPalavraPeriferico());
	}
	
	public static Collection getStopBits() {
		return getDominio(DominioID.getStopBitsPeriferico());
	}
	
	public static Collection getParidades() {
		return getDominio(DominioID.getParidadePeriferico());
	}
	
	public static Collection getProtocolos() {
		return getDominio(DominioID.getProtocoloPeriferico());
	}
	
	public static Collection getScanners() {
		return getDominio(DominioID.getScannerPeriferico());
	}
}

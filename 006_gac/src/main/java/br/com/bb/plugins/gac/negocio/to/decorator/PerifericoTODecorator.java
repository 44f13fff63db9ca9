/*
 * Holds the serial reader settings as plain strings with one getter and setter each. Nothing here
 * parses, checks or gives defaults, so a value absent from the file stays null.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * Serial reader settings kept in Periferico.ini (no table behind it).
 */
public class PerifericoTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	/**
	 * Port, speed, word size, stop bits, parity and protocol are kept as text, so a number such as
	 * the speed must be parsed by whoever uses it.
	 */
	private String portaComunicacao;
	private String velocidade;
	private String tamanhoPalavra;
	private String stopBits;
	private String paridade;
	private String protocolo;

	public String getPortaComunicacao() {
		return portaComunicacao;
	}

	public void setPortaComunicacao(String portaComunicacao) {
		this.portaComunicacao = portaComunicacao;
	}

	public String getVelocidade() {
		return velocidade;
	}

	public void setVelocidade(String velocidade) {
		this.velocidade = velocidade;
	}

	public String getTamanhoPalavra() {
		return tamanhoPalavra;
	}

	public void setTamanhoPalavra(String tamanhoPalavra) {
		this.tamanhoPalavra = tamanhoPalavra;
	}

	public String getStopBits() {
		return stopBits;
	}

	public void setStopBits(String stopBits) {
		this.stopBits = stopBits;
	}

	public String getParidade() {
		return paridade;
	}

	public void setParidade(String paridade) {
		this.paridade = paridade;
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}
}

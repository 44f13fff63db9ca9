package br.com.bb.plugins.beans;

import java.awt.Menu;

/**
 * Submenu lido do XML de menus: guarda a transação, a interface e o método do roteador que o
 * acionam, e se fica desabilitado no modo de demonstração.
 */
public class BBMenu extends Menu {

	/**
	 * Each field keeps its default (null, or false for desabilitarNoDemo) until the menu reader
	 * sets it.
	 */
	private String codigoInterface;
	private String codigoTransacao;
	private String metodoRoteador;
	private boolean desabilitarNoDemo;

	public void setCodigoInterface(String codigoInterface) {
		this.codigoInterface = codigoInterface;
	}

	public void setCodigoTransacao(String codigoTransacao) {
		this.codigoTransacao = codigoTransacao;
	}

	public void setMetodoRoteador(String metodoRoteador) {
		this.metodoRoteador = metodoRoteador;
	}

	public void setDesabilitarNoDemo(boolean desabilitarNoDemo) {
		this.desabilitarNoDemo = desabilitarNoDemo;
	}
}

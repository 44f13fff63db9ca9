package br.com.bb.plugins.beans;

import java.awt.MenuItem;

/**
 * Item de menu lido do XML de menus: aciona uma interface (CodigoInterface) ou um método do
 * roteador (MetodoRoteador); a imagem e a descrição servem ao botão da barra de ferramentas.
 */
public class BBMenuItem extends MenuItem {

	/**
	 * Fields default to null (false for desabilitarNoDemo) until set from the menu XML. Getters
	 * return the stored value unchanged, so callers must handle a missing interface code or router
	 * method. imagem and textoDescricao matter only for a toolbar button.
	 */
	private String codigoInterface;
	private String codigoTransacao;
	private String metodoRoteador;
	private String imagem;
	private String textoDescricao;
	private boolean desabilitarNoDemo;

	public String getCodigoInterface() {
		return codigoInterface;
	}

	public void setCodigoInterface(String codigoInterface) {
		this.codigoInterface = codigoInterface;
	}

	public String getCodigoTransacao() {
		return codigoTransacao;
	}

	public void setCodigoTransacao(String codigoTransacao) {
		this.codigoTransacao = codigoTransacao;
	}

	public String getMetodoRoteador() {
		return metodoRoteador;
	}

	public void setMetodoRoteador(String metodoRoteador) {
		this.metodoRoteador = metodoRoteador;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	public boolean isDesabilitarNoDemo() {
		return desabilitarNoDemo;
	}

	public void setDesabilitarNoDemo(boolean desabilitarNoDemo) {
		this.desabilitarNoDemo = desabilitarNoDemo;
	}
}

package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * One fixed-width field of the bank configuration file: its name, start (1-based) and width,
 * and the value cut from the line being read.
 */
public class CampoConfigurarFuncionalidadeTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	private String nome;
	/**
	 * Width in characters.
	 */
	private Integer tamanho;
	/**
	 * This position is 1-based. For example, a field starting at 1 with width 3 covers Java
	 * indexes 0 to 2 of the line.
	 */
	private Integer posicaoInicial;
	private String valor;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getTamanho() {
		return tamanho;
	}

	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

	public Integer getPosicaoInicial() {
		return posicaoInicial;
	}

	public void setPosicaoInicial(Integer posicaoInicial) {
		this.posicaoInicial = posicaoInicial;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}

/*
 * Holds one address line for the people reports' address sub-report: endereco, bairro, cidade,
 * cep, uf, tipo and enderecoCorrespondencia. Each field is text and stays null until set.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * An address line of the people report (sub-report row).
 */
public class RelatorioSubEnderecosPessoaDecorator extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	private String endereco;
	private String bairro;
	private String cidade;
	/**
	 * Kept as a String, so the postal code keeps its leading zeros and any dash the caller
	 * includes.
	 */
	private String cep;
	private String uf;
	private String tipo;
	/**
	 * Text rather than a boolean; the row stores whatever value the caller supplies for it.
	 */
	private String enderecoCorrespondencia;

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getEnderecoCorrespondencia() {
		return enderecoCorrespondencia;
	}

	public void setEnderecoCorrespondencia(String enderecoCorrespondencia) {
		this.enderecoCorrespondencia = enderecoCorrespondencia;
	}
}

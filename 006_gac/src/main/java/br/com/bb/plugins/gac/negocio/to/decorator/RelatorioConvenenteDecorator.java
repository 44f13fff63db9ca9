/*
 * Holds one row of the convenentes report: name, registration, address fields, type, size, sigla
 * and tipoDoc, all as text, plus the collection of that convenente's convênios for the sub-report.
 * Unlike the people rows, it extends no base class and declares no serial version.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Linha do relatório de convenentes com seus convênios (lista do sub-relatório).
 */
public class RelatorioConvenenteDecorator {

	private String nome;
	private String inscricao;
	private String endereco;
	private String bairro;
	private String cep;
	private String uf;
	private String cidade;
	private String tipo;
	private String tamanho;
	private String sigla;
	private String tipoDoc;
	/**
	 * Starts as an empty ArrayList, and no method here reassigns it. getListaConveniosTO therefore
	 * returns the same live collection each time, and it is empty rather than null when no
	 * convênio was added.
	 */
	private Collection<RelatorioSubConvenioDecorator> listaConveniosTO = new ArrayList<RelatorioSubConvenioDecorator>();

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getInscricao() {
		return inscricao;
	}

	public void setInscricao(String inscricao) {
		this.inscricao = inscricao;
	}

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

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getTamanho() {
		return tamanho;
	}

	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

	public Collection<RelatorioSubConvenioDecorator> getListaConveniosTO() {
		return listaConveniosTO;
	}
}

/*
 * Carries one natural person row of the people reports: registration number, personal fields,
 * observations, a record count and the lists of document, address and contact sub-report rows.
 * Values come in through the setters. The lists have no setters, so they are filled by adding to
 * what their getters return.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;


import java.util.ArrayList;
import java.util.List;

/**
 * A natural person row of the people reports, with its documents, addresses and contacts. The report reads only getters declared by the row's own class (RelatorioDataSource), so each row class declares its own.
 */
public class RelatorioCadastroPessoaDecoratorPF extends RelatorioCadastroPessoaDecorator {

	private static final long serialVersionUID = 1L;

	/**
	 * Of the three people row classes, only this one holds numeroInscricao; the all-people row has
	 * no such field.
	 */
	private String numeroInscricao;
	private String nome;
	private String nacionalidade;
	private String naturalidade;
	private String uf;
	private String sexo;
	private String observacoes;
	/**
	 * Reads 0 when never set, since it is a primitive int.
	 */
	private int totalRegistros;
	/**
	 * These final lists are created empty with the row, and the getters hand out these same live
	 * instances. A caller that reads them therefore gets an empty list, not null, when nothing was
	 * added for the person.
	 */
	private final List<RelatorioSubDocumentosPessoaDecorator> listaDocumentos = new ArrayList<RelatorioSubDocumentosPessoaDecorator>();
	private final List<RelatorioSubEnderecosPessoaDecorator> listaEnderecos = new ArrayList<RelatorioSubEnderecosPessoaDecorator>();
	private final List<RelatorioSubContatosPessoaDecorator> listaContatos = new ArrayList<RelatorioSubContatosPessoaDecorator>();

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public void setNumeroInscricao(String numeroInscricao) {
		this.numeroInscricao = numeroInscricao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNacionalidade() {
		return nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public int getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(int totalRegistros) {
		this.totalRegistros = totalRegistros;
	}

	public List<RelatorioSubDocumentosPessoaDecorator> getListaDocumentos() {
		return listaDocumentos;
	}

	public List<RelatorioSubEnderecosPessoaDecorator> getListaEnderecos() {
		return listaEnderecos;
	}

	public List<RelatorioSubContatosPessoaDecorator> getListaContatos() {
		return listaContatos;
	}
}

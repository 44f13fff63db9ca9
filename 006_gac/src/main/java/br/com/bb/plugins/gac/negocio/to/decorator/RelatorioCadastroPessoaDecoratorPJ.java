/*
 * Carries one legal person row of the people reports: razaoSocial, sigla, nomeFantasia,
 * observations, a record count and the document, address and contact lists. Unlike the natural
 * person row, it has no registration number field.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;


import java.util.ArrayList;
import java.util.List;

/**
 * A legal person row of the people reports, with its documents, addresses and contacts. The report reads only getters declared by the row's own class (RelatorioDataSource), so each row class declares its own.
 */
public class RelatorioCadastroPessoaDecoratorPJ extends RelatorioCadastroPessoaDecorator {

	private static final long serialVersionUID = 1L;

	private String razaoSocial;
	private String sigla;
	private String nomeFantasia;
	private String observacoes;
	/**
	 * A primitive int, so it stays 0 until setTotalRegistros is called.
	 */
	private int totalRegistros;
	/**
	 * Created empty and final. getListaDocumentos, getListaEnderecos and getListaContatos return
	 * these live lists, so additions made through them land in the row and can never replace a
	 * list.
	 */
	private final List<RelatorioSubDocumentosPessoaDecorator> listaDocumentos = new ArrayList<RelatorioSubDocumentosPessoaDecorator>();
	private final List<RelatorioSubEnderecosPessoaDecorator> listaEnderecos = new ArrayList<RelatorioSubEnderecosPessoaDecorator>();
	private final List<RelatorioSubContatosPessoaDecorator> listaContatos = new ArrayList<RelatorioSubContatosPessoaDecorator>();

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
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

/*
 * Carries one row of the all-people report as plain fields: the natural person fields and the
 * legal person fields side by side, plus observations, a record count and three lists of
 * sub-report rows. Any field no setter call reaches stays null, so a row for one kind of person
 * normally leaves the other kind's fields empty. Callers set values through the setters and fill
 * the lists by adding to what the list getters return.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;


import java.util.ArrayList;
import java.util.List;

/**
 * A row of the full report of all people: natural person fields or legal person fields, whichever apply. The report reads only getters declared by the row's own class (RelatorioDataSource), so each row class declares its own.
 */
public class RelatorioCadastroPessoaCompletoTodosDecorator extends RelatorioCadastroPessoaDecorator {

	private static final long serialVersionUID = 1L;

	/**
	 * The fields from nome to sexo match those of the natural person row, except numeroInscricao,
	 * which this row does not have.
	 */
	private String nome;
	private String nacionalidade;
	private String naturalidade;
	private String uf;
	private String sexo;
	/**
	 * These three are the legal person fields, as in the legal person row.
	 */
	private String razaoSocial;
	private String sigla;
	private String nomeFantasia;
	private String observacoes;
	/**
	 * A primitive int, so it reads 0, never null, when setTotalRegistros is not called.
	 */
	private int totalRegistros;
	/**
	 * The three lists are final and created empty with the row, so their getters never return
	 * null. There are no setters for them, so the only way to fill them is to add to the live list
	 * a getter returns.
	 */
	private final List<RelatorioSubDocumentosPessoaDecorator> listaDocumentos = new ArrayList<RelatorioSubDocumentosPessoaDecorator>();
	private final List<RelatorioSubEnderecosPessoaDecorator> listaEnderecos = new ArrayList<RelatorioSubEnderecosPessoaDecorator>();
	private final List<RelatorioSubContatosPessoaDecorator> listaContatos = new ArrayList<RelatorioSubContatosPessoaDecorator>();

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

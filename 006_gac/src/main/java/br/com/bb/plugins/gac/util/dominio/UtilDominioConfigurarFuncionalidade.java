/*
 * Holds the values of one fixed-width record: transaction, inscription type and number, name,
 * branch, account, agreement number and debit identifier type and size. getColecaoDeCampos turns
 * these values into field descriptors, each with the value, a length and a 1-based start position.
 * The list is built on the first call and kept in colecaoDeCampos, so set every value before that
 * call; later setter calls do not change a list already built.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.decorator.CampoConfigurarFuncionalidadeTODecorator;

import java.util.List;

public class UtilDominioConfigurarFuncionalidade extends PluginUtilDominioAbstrato {

	private String transacao;

	private String tipoInscricao;

	private String inscricao;

	private String nome;

	private String agencia;

	private String conta;

	private String numeroConvenio;

	private String tipoIdentificadorDebito;

	private String tamanhoIdentificadorDebito;

	/**
	 * Cached layout fields, filled by getColecaoDeCampos and returned again while isReferencia
	 * accepts it.
	 */
	private List<CampoConfigurarFuncionalidadeTODecorator> colecaoDeCampos;

	/**
	 * Builds the list only when isReferencia rejects the stored one, so repeated calls return the
	 * same list instance.
	 */
	public List<CampoConfigurarFuncionalidadeTODecorator> getColecaoDeCampos() {
		if (!isReferencia(colecaoDeCampos)) {
			colecaoDeCampos = carregarColecaoDeCamposDeLeiaute();
		}
		return colecaoDeCampos;
	}

	/**
	 * Each start is the previous start plus the previous length plus one, leaving one unused
	 * column between fields: transacao takes 1 to 4, so tipoInscricao starts at 1+4+1=6, then
	 * 6+1+1=8 for inscricao, and so on to 88+1+1=90 for the two-column size field. Reordering or
	 * resizing an entry means shifting every start after it.
	 */
	private List<CampoConfigurarFuncionalidadeTODecorator> carregarColecaoDeCamposDeLeiaute() {
		List<CampoConfigurarFuncionalidadeTODecorator> colecao = novoArrayList();
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTransacao(), 4, 1));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTipoInscricao(), 1, 6));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getInscricao(), 14, 8));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getNome(), 40, 23));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getAgencia(), 4, 64));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getConta(), 11, 69));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getNumeroConvenio(), 6, 81));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTipoIdentificadorDebito(), 1, 88));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTamanhoIdentificadorDebito(), 2, 90));
		return colecao;
	}

	/**
	 * Takes the value, its length in columns and its start position, in that order, and passes
	 * them to the shared TO factory.
	 */
	private CampoConfigurarFuncionalidadeTODecorator novoCampoConfigurarFuncionalidadeTODecorator(String nome, Integer tamanho, Integer posicaoInicial) {
		return getTOFactory().novoCampoConfigurarFuncionalidadeTODecorator(nome, tamanho, posicaoInicial);
	}

	public String getTransacao() {
		return transacao;
	}

	public void setTransacao(String transacao) {
		this.transacao = transacao;
	}

	public String getTipoInscricao() {
		return tipoInscricao;
	}

	public void setTipoInscricao(String tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}

	public String getInscricao() {
		return inscricao;
	}

	public void setInscricao(String inscricao) {
		this.inscricao = inscricao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getConta() {
		return conta;
	}

	public void setConta(String conta) {
		this.conta = conta;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public String getTipoIdentificadorDebito() {
		return tipoIdentificadorDebito;
	}

	public void setTipoIdentificadorDebito(String tipoIdentificadorDebito) {
		this.tipoIdentificadorDebito = tipoIdentificadorDebito;
	}

	public String getTamanhoIdentificadorDebito() {
		return tamanhoIdentificadorDebito;
	}

	public void setTamanhoIdentificadorDebito(String tamanhoIdentificadorDebito) {
		this.tamanhoIdentificadorDebito = tamanhoIdentificadorDebito;
	}

}

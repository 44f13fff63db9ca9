/*
 * Holds the values of one application configuration line as plain strings, with a getter and
 * setter for each field. Nothing is parsed, trimmed or checked here, so numbers keep any leading
 * zeros exactly as set and unset fields stay null.
 */
package br.com.bb.plugins.dbt.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * Dados de uma linha do arquivo de configuração do aplicativo (transação HC90), como texto.
 */
public class ConfigurarAplicativoDecorator extends PluginTODecoratorAbstrato {

	private String nomeTransacao;
	private String tipoInscricao;
	private String numeroInscricao;
	private String nomePessoa;
	/**
	 * Agency, account and convênio numbers are text rather than integers, so their fixed width and
	 * zero padding survive until a caller converts them.
	 */
	private String numeroAgencia;
	private String numeroContaCorrente;
	private String numeroConvenio;
	/**
	 * The debit identifier's type and size are also raw text; a caller must convert
	 * tamanhoIdentificadorDebito before using it as a length.
	 */
	private String tipoIdentificadorDebito;
	private String tamanhoIdentificadorDebito;

	public String getNomeTransacao() {
		return nomeTransacao;
	}

	public void setNomeTransacao(String nomeTransacao) {
		this.nomeTransacao = nomeTransacao;
	}

	public String getTipoInscricao() {
		return tipoInscricao;
	}

	public void setTipoInscricao(String tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public void setNumeroInscricao(String numeroInscricao) {
		this.numeroInscricao = numeroInscricao;
	}

	public String getNomePessoa() {
		return nomePessoa;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public String getNumeroAgencia() {
		return numeroAgencia;
	}

	public void setNumeroAgencia(String numeroAgencia) {
		this.numeroAgencia = numeroAgencia;
	}

	public String getNumeroContaCorrente() {
		return numeroContaCorrente;
	}

	public void setNumeroContaCorrente(String numeroContaCorrente) {
		this.numeroContaCorrente = numeroContaCorrente;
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

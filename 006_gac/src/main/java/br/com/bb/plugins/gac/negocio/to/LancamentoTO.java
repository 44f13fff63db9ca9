/*
 * A plain holder with one getter and setter per field and no logic; a null set stays null.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

/**
 * One line of the return-file processing report (relatorio_processar_retorno): the getters are the
 * report fields.
 */
public class LancamentoTO extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	private String nome;
	private String idDeb;
	/**
	 * Bank, agency and account are kept as text, so any leading zeros survive as given.
	 */
	private String banco;
	private String agencia;
	private String conta;
	/**
	 * The setter keeps the Date reference it is given, so a later change to that Date by the
	 * caller shows here too.
	 */
	private Date data;
	/**
	 * A Double rather than a double, so the value can be null.
	 */
	private Double valor;
	private String situacao;
	private String ocorrencia;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getIdDeb() {
		return idDeb;
	}

	public void setIdDeb(String idDeb) {
		this.idDeb = idDeb;
	}

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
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

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Double getValor() {
		return valor;
	}

	public void setValor(Double valor) {
		this.valor = valor;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getOcorrencia() {
		return ocorrencia;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}
}

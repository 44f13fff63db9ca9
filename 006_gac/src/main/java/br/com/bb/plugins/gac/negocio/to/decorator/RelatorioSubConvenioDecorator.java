/*
 * Holds one convênio line of a convenente's sub-report: convenio, natureza, banco, agencia,
 * contacorrente, tamanho and tipo.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

/**
 * Linha do sub-relatório de convênios de um convenente.
 */
public class RelatorioSubConvenioDecorator {

	private String convenio;
	private String natureza;
	/**
	 * This is the only field that is not a String. As a boxed Integer it stays null, not 0, when
	 * never set, and unboxing it into an int at that point throws NullPointerException.
	 */
	private Integer banco;
	private String agencia;
	/**
	 * Kept as text, like agencia, so any leading zeros the caller gives survive.
	 */
	private String contacorrente;
	private String tamanho;
	private String tipo;

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getNatureza() {
		return natureza;
	}

	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}

	public Integer getBanco() {
		return banco;
	}

	public void setBanco(Integer banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getContacorrente() {
		return contacorrente;
	}

	public void setContacorrente(String contacorrente) {
		this.contacorrente = contacorrente;
	}

	public String getTamanho() {
		return tamanho;
	}

	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}

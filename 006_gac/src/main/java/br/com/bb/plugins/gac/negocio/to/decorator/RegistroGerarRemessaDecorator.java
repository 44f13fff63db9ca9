/*
 * A plain holder whose getters only read their field and whose setters only store it; nothing
 * pads, trims or checks the text.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

/**
 * Linha do relatório de geração de remessa (sub-relatório): um registro D ou E gravado no
 * arquivo, com os campos já formatados como texto.
 */
public class RegistroGerarRemessaDecorator {

	private String banco;
	private String agencia;
	/**
	 * The agency and account check digits are held apart from their numbers, each in its own
	 * field.
	 */
	private String dvAgencia;
	private String contaCorrente;
	private String dvConta;
	private String nome;
	private String identificacaoParaDebitoCliente;
	/**
	 * Two debit identifications are kept, the current one and the previous one, each set on its
	 * own.
	 */
	private String identificacaoParaDebitoClienteAnterior;
	private String codigoMovimento;
	/**
	 * Date and value are already text, so the report prints them exactly as they were set and does
	 * no formatting of its own.
	 */
	private String data;
	private String valor;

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

	public String getDvAgencia() {
		return dvAgencia;
	}

	public void setDvAgencia(String dvAgencia) {
		this.dvAgencia = dvAgencia;
	}

	public String getContaCorrente() {
		return contaCorrente;
	}

	public void setContaCorrente(String contaCorrente) {
		this.contaCorrente = contaCorrente;
	}

	public String getDvConta() {
		return dvConta;
	}

	public void setDvConta(String dvConta) {
		this.dvConta = dvConta;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getIdentificacaoParaDebitoCliente() {
		return identificacaoParaDebitoCliente;
	}

	public void setIdentificacaoParaDebitoCliente(String identificacaoParaDebitoCliente) {
		this.identificacaoParaDebitoCliente = identificacaoParaDebitoCliente;
	}

	public String getIdentificacaoParaDebitoClienteAnterior() {
		return identificacaoParaDebitoClienteAnterior;
	}

	public void setIdentificacaoParaDebitoClienteAnterior(String identificacaoParaDebitoClienteAnterior) {
		this.identificacaoParaDebitoClienteAnterior = identificacaoParaDebitoClienteAnterior;
	}

	public String getCodigoMovimento() {
		return codigoMovimento;
	}

	public void setCodigoMovimento(String codigoMovimento) {
		this.codigoMovimento = codigoMovimento;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}

/*
 * ContaCorrente stores an account number, a text, a status and a Pessoa. It reaches the bank code,
 * the bank person code and the prefix through an Agencia → Banco → Pessoa chain that it owns. Both
 * constructors build a fresh Agencia and Pessoa, so the *Rel accessors work without any setup. The
 * three-argument constructor then writes its values into that chain. The account number serves as
 * both the code and the description of the choice.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.util.Vector;

public class ContaCorrente implements IOpcaoLista
{
	private Agencia agencia;
	private String numeroContaCorrente;
	private String textoDescricaoContaCorrente;
	
	/**
	 * This Pessoa is separate from the one inside the Banco. getCodigoPessoaBancoRel reads the
	 * Banco's Pessoa, not this one.
	 */
	private Pessoa pessoa;
	
	Vector v = new Vector();

	private String indicadorStatus;



	public ContaCorrente() {
		agencia = new Agencia();
		pessoa = new Pessoa();
	}

	/**
	 * The Agencia must be created before the setters walk into it. Example: new
	 * ContaCorrente("P1", "1234", "5678") leaves getCodigoPessoaBancoRel() returning "P1",
	 * getcodigoPrefixoAgenciaRel() returning "1234" and getnumeroContaCorrente() returning "5678".
	 */
	public ContaCorrente(String codigoPessoaBanco, String codigoAgencia, String numeroConta) {
		agencia = new Agencia();
		pessoa = new Pessoa();
		setCodigoPessoaBancoRel(codigoPessoaBanco);
		setcodigoPrefixoAgenciaRel(codigoAgencia);
		setnumeroContaCorrente(numeroConta);
	}

	public Agencia getAgencia() {
		return agencia;
	}
	
	public String getCodigoBancoRel() {
		return getAgencia().getBanco().getCodigo();
	}

	public String getCodigoChoice() {
		return getnumeroContaCorrente();
	}

	public String getCodigoPessoaBancoRel() {
		return getAgencia().getBanco().getPessoa().getCodigoPessoa();
	}

	public String getcodigoPrefixoAgenciaRel() {
		return getAgencia().getCodigoPrefixoAgencia();
	}

	public String getDescricaoChoice() {
		return getnumeroContaCorrente();
	}

	public String getIndicadorStatus() {
		return indicadorStatus;
	}

	public String getnumeroContaCorrente() {
		return numeroContaCorrente;
	}

	/**
	 * Recreates a Pessoa if setPessoa(null) cleared the field, so this getter never returns null.
	 * getAgencia has no such guard.
	 */
	public Pessoa getPessoa() {
		if(pessoa == null) {
			pessoa = new Pessoa();
		}
		return pessoa;
	}

	public String gettextoDescricaoContaCorrente() {
		return textoDescricaoContaCorrente;
	}

	/**
	 * Replacing the Agencia changes what every *Rel accessor reports, and passing null makes those
	 * accessors throw NullPointerException.
	 */
	public void setAgencia(Agencia newAgencia) {
		this.agencia = newAgencia;
	}

	public void setCodigoBancoRel(String codigoBanco) {
		getAgencia().getBanco().setCodigo(codigoBanco);
	}
	public void setCodigoPessoaBancoRel(String newValue) {
		getAgencia().getBanco().getPessoa().setCodigoPessoa(newValue);
	}
	public void setcodigoPrefixoAgenciaRel(String codigoPrefixoAgenciaRel) {
		getAgencia().setCodigoPrefixoAgencia(codigoPrefixoAgenciaRel);
	}
	public void setIndicadorStatus(String newIndicadorStatus) {
		indicadorStatus = newIndicadorStatus;
	}
	public void setnumeroContaCorrente(String numeroContaCorrente) {
		this.numeroContaCorrente = numeroContaCorrente;
	}
	public void setPessoa(Pessoa newValue) {
		pessoa = newValue;
	}
	public void settextoDescricaoContaCorrente(String textoDescricaoContaCorrente) {
		this.textoDescricaoContaCorrente = textoDescricaoContaCorrente;
	}
}

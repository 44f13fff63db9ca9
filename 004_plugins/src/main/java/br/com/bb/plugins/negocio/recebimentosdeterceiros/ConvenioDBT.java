/*
 * Holds agreement data: number, description, account, identifier, retention days, last remittance
 * number and indicator strings. As an IOpcaoLista it uses the agreement number as the choice code
 * and "number - description" as the displayed text. The constructor creates the identifier and
 * account objects, so their getters are non-null until a setter replaces them.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Identificador;

public class ConvenioDBT implements IOpcaoLista {
	private String numeroConvenioDBT = "";
	private ContaCorrente contaCorrente;
	private String indicadorIdentificadorDBT = "";
	private String textoDescricaoConvenio = "";
	private String codigoPessoaConvenenteDBT = "";
	private Identificador identificadorDBT;
	private String codigoIdentificadorDBT = "";
	/**
	 * Defaults to 60 and to 0 for the last remittance until the setters are called.
	 */
	private int quantidadeDiasRetencaoDBT = 60;
	private int numeroUltimaRemessa = 0;
	private String indicadorManutencaoAutomaticaID = "";

	public ConvenioDBT() {
		super();
		identificadorDBT = new Identificador();
		contaCorrente = new ContaCorrente();

	}
	public String getCodigoChoice() {
		// The String argument resolves to String.valueOf(Object), which yields "null" rather than
		// throwing when the number was set to null.
		return String.valueOf(this.getNumeroConvenioDBT());
	}

	public String getCodigoIdentificadorDBT(){
		return codigoIdentificadorDBT;
	}

	public String getCodigoPessoaConvenenteDBT(){
		return codigoPessoaConvenenteDBT;
	}

	public ContaCorrente getContaCorrente() {
		return contaCorrente;
	}

	public String getDescricaoChoice() {
		// For number "123" and description "Água" this gives "123 - Água". A null part is appended
		// as the text "null", for example "123 - null".
		return new StringBuffer().append(this.getNumeroConvenioDBT()).append(" - ").append(this.getTextoDescricaoConvenio()).toString();
	}

	public Identificador getIdentificadorDBT() {
		return identificadorDBT;
	}

	public String getIndicadorIdentificadorDBT(){
		return indicadorIdentificadorDBT;
	}

	public String getIndicadorManutencaoAutomaticaID() {
		return indicadorManutencaoAutomaticaID;
	}

	public String getNumeroConvenioDBT() {
		return numeroConvenioDBT;
	}

	public int getNumeroUltimaRemessa() {
		return numeroUltimaRemessa;
	}

	public int getQuantidadeDiasRetencaoDBT() {
		return quantidadeDiasRetencaoDBT;
	}

	public String getTextoDescricaoConvenio() {
		return textoDescricaoConvenio;
	}

	public void setCodigoIdentificadorDBT(String string) {
		codigoIdentificadorDBT = string;
	}

	public void setCodigoPessoaConvenenteDBT(String string) {
		codigoPessoaConvenenteDBT = string;
	}

	public void setContaCorrente(ContaCorrente contaCorrente) {
		this.contaCorrente = contaCorrente;
	}

	public void setIdentificadorDBT(Identificador identificadorDBT) {
		this.identificadorDBT = identificadorDBT;
	}

	public void setIndicadorIdentificadorDBT(String string) {
		indicadorIdentificadorDBT = string;
	}

	public void setIndicadorManutencaoAutomaticaID(String string) {
		indicadorManutencaoAutomaticaID = string;
	}

	public void setNumeroConvenioDBT(String string) {
		numeroConvenioDBT = string;
	}

	public void setNumeroUltimaRemessa(int i) {
		numeroUltimaRemessa = i;
	}

	public void setQuantidadeDiasRetencaoDBT(int i) {
		quantidadeDiasRetencaoDBT = i;
	}

	public void setTextoDescricaoConvenio(String string) {
		textoDescricaoConvenio = string;
	}

}

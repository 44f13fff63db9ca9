/*
 * EnderecoComunicacao holds an address text, a complement, a sequence number, an integer type code
 * and a related person code. As an IOpcaoLista choice it uses the person code as the key and the
 * address text as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class EnderecoComunicacao implements IOpcaoLista {

	private String textoEnderecoComunicacao;
	private String textoComplemento;
	/**
	 * These int fields default to 0 until they are set, so an unset sequence number or type code
	 * reads as 0 rather than null.
	 */
	private int numeroSequencialEnderecoComunicacao;
	private int codigoTipoComunicacaoRel;
	private String codigoPessoaRel;

	/**
	 * Assigns the same field as setCodigoTipoComunicacaoRel, so either call has the same effect.
	 */
	public void CodigoTipoComunicacaoRel(int newValue) {
		codigoTipoComunicacaoRel = newValue;
	}

	/**
	 * The key is the person code, so records with the same codigoPessoaRel return the same choice
	 * code; the sequence number does not enter the key.
	 */
	public String getCodigoChoice() {
		return getCodigoPessoaRel();
	}

	public String getCodigoPessoaRel() {
		return codigoPessoaRel;
	}

	public int getCodigoTipoComunicacaoRel() {
		return codigoTipoComunicacaoRel;
	}

	/**
	 * The label is the address text alone; textoComplemento is not appended.
	 */
	public String getDescricaoChoice() {
		return getTextoEnderecoComunicacao();
	}

	public int getNumeroSequencialEnderecoComunicacao() {
		return numeroSequencialEnderecoComunicacao;
	}

	public String getTextoComplemento() {
		return textoComplemento;
	}

	public String getTextoEnderecoComunicacao() {
		return textoEnderecoComunicacao;
	}

	public void setCodigoPessoaRel(String newCodigoPessoaRel) {
		this.codigoPessoaRel = newCodigoPessoaRel;
	}

	public void setCodigoTipoComunicacaoRel(int newCodigoTipoComunicacaoRel) {
		this.codigoTipoComunicacaoRel = newCodigoTipoComunicacaoRel;
	}

	public void setNumeroSequencialEnderecoComunicacao(
			int newNumeroSequencialEnderecoComunicacao) {
		this.numeroSequencialEnderecoComunicacao = newNumeroSequencialEnderecoComunicacao;
	}

	public void setTextoComplemento(String newValue) {
		textoComplemento = newValue;
	}

	public void setTextoEnderecoComunicacao(String newValue) {
		textoEnderecoComunicacao = newValue;
	}
}

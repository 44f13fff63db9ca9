/*
 * Links a Pessoa with a Convenente and a plugin code, presenting the person as the list entry: the
 * code is the person's codigoPessoa and the description their nomePessoa. Both object fields are
 * created eagerly, and their getters rebuild them if they were later set to null. As a result,
 * getCodigoChoice and getDescricaoChoice never hit a null reference; after setPessoa(null) they
 * return the null fields of a fresh Pessoa instead.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class RelacaoPessoaPlugin implements IOpcaoLista {
	/**
	 * Created eagerly so a new relation can be navigated, for example
	 * getPessoa().setCodigoPessoa(...), without a prior set.
	 */
	private Pessoa pessoa = new Pessoa();
	private Convenente convenente = new Convenente();
	
	private String codigoPluginRel;
	
	/**
	 * Goes through getPessoa rather than the field, so a null pessoa is replaced before the code
	 * is read.
	 */
	public String getCodigoChoice() {
		return this.getPessoa().getCodigoPessoa();
	}

	public String getCodigoPluginRel() {
		return codigoPluginRel;
	}

	public Convenente getConvenente() {
		// Covers a prior setConvenente(null): the getter swaps in a new empty Convenente and keeps
		// it.
		if (convenente == null) {
			convenente = new Convenente();
		}
		return convenente;
	}

	public String getDescricaoChoice() {
		return this.getPessoa().getNomePessoa();
	}

	public Pessoa getPessoa() {
		// Same null recovery as getConvenente. The new Pessoa also gets the default TipoPessoa
		// from its field initializer.
		if (pessoa == null) {
			pessoa = new Pessoa();
		}
		return pessoa;
	}

	public void setCodigoPluginRel(String newCodigoPluginRel) {
		codigoPluginRel = newCodigoPluginRel;
	}

	public void setConvenente(Convenente newConvenente) {
		convenente = newConvenente;
	}

	/**
	 * Null is stored as given; the next getPessoa call replaces it.
	 */
	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}
}

/*
 * Holds a person's identifying code, name and address fields, and offers them as a list entry
 * whose code is codigoPessoa and whose description is nomePessoa. PessoaFisica and PessoaJuridica
 * extend it and inherit this pairing. The only non-trivial state is tipoPessoa: it starts as a
 * TipoPessoa built with 1, and getTipoPessoa rebuilds it with the no-argument constructor if it
 * has since been set to null. All other fields are plain unchecked storage.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class Pessoa implements IOpcaoLista {
	private String codigoPessoa;
	private String textoEndereco;
	private String codigoCep;
	private String textoCidade;
	private String textoBairro;
	private String nomePessoa;
	/**
	 * Filled at construction with the one-argument constructor; a caller that never sets the type
	 * still gets this object from getTipoPessoa.
	 */
	private TipoPessoa tipoPessoa = new TipoPessoa(1);
	private String codigoUFRel;

	public String getCodigoCep() {
		return codigoCep;
	}

	/**
	 * Goes through getCodigoPessoa so a subclass override of that getter also changes the list
	 * code.
	 */
	public String getCodigoChoice() {
		return this.getCodigoPessoa();
	}

	public String getCodigoPessoa() {
		return codigoPessoa;
	}

	public String getCodigoUFRel() {
		return codigoUFRel;
	}

	public String getDescricaoChoice() {
		return this.getNomePessoa();
	}

	public String getNomePessoa() {
		return nomePessoa;
	}

	public String getTextoBairro() {
		return textoBairro;
	}

	public String getTextoCidade() {
		return textoCidade;
	}

	public String getTextoEndereco() {
		return textoEndereco;
	}

	
	/**
	 * @return Returns the tipoPessoa.
	 */
	public TipoPessoa getTipoPessoa() {
		// Guards against a prior setTipoPessoa(null): callers can always chain on the result, but
		// the replacement comes from the no-argument constructor, not TipoPessoa(1) as in the
		// field initializer.
		if(tipoPessoa == null){
			tipoPessoa = new TipoPessoa();
		}
		return tipoPessoa;
	}
	
	public void setCodigoCep(String newCodigoCep) {
		codigoCep = newCodigoCep;
	}

	public void setCodigoPessoa(String newCodigoPessoa) {
		codigoPessoa = newCodigoPessoa;
	}

	public void setCodigoUFRel(String newCodigoUFRel) {
		codigoUFRel = newCodigoUFRel;
	}

	public void setNomePessoa(String newNomePessoa) {
		nomePessoa = newNomePessoa;
	}

	public void setTextoBairro(String newTextoBairro) {
		textoBairro = newTextoBairro;
	}

	public void setTextoCidade(String newTextoCidade) {
		textoCidade = newTextoCidade;
	}

	public void setTextoEndereco(String newTextoEndereco) {
		textoEndereco = newTextoEndereco;
	}

	/**
	 * @param tipoPessoa The tipoPessoa to set.
	 */
	public void setTipoPessoa(TipoPessoa tipoPessoa) {
		// Accepts null without complaint; the next getTipoPessoa call replaces it.
		this.tipoPessoa = tipoPessoa;
	}
}

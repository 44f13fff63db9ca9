/*
 * Extends Pessoa with a custom name and a short-name text for a legal entity, and re-declares the
 * list code and description with the same sources Pessoa already uses: codigoPessoa and
 * nomePessoa. Both added fields are plain unchecked storage.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class PessoaJuridica extends Pessoa implements IOpcaoLista {	
	private String nomePersonalizado;
	/**
	 * Public, so code can assign it directly without going through setTextoSiglaNome.
	 */
	public String textoSiglaNome;
	
	/**
	 * Behaves exactly as the inherited version; the list code is not taken from nomePersonalizado
	 * or textoSiglaNome.
	 */
	public String getCodigoChoice() {
		return this.getCodigoPessoa();
	}

	public String getDescricaoChoice() {
		return this.getNomePessoa();
	}

	public String getNomePersonalizado() {
		return nomePersonalizado;
	}

	public String getTextoSiglaNome() {
		return textoSiglaNome;
	}

	public void setNomePersonalizado(String newNomePersonalizado) {
		nomePersonalizado = newNomePersonalizado;
	}

	public void setTextoSiglaNome(String newTextoSiglaNome) {
		textoSiglaNome = newTextoSiglaNome;
	}
}

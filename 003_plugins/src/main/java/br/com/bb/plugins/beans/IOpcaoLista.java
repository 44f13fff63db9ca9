/*
 * Supplies a list option's description and code for choices.
 */
package br.com.bb.plugins.beans;

public interface IOpcaoLista {
	public String getDescricaoChoice();

	public String getCodigoChoice();
}

/*
 * Agencia holds a prefix code and a description and links to a Banco, which in turn carries a
 * Pessoa. The person-code accessors read and write through that Agencia → Banco → Pessoa chain
 * rather than keeping a copy here. Through IOpcaoLista it supplies a code and label pair, and
 * through ILinhaGerenciadorListas it supplies a three-column row.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;

public class Agencia implements IOpcaoLista, ILinhaGerenciadorListas {
	private String codigoPrefixoAgencia;
	private String textoDescricao;

	/**
	 * Created eagerly so that getBanco() returns an object on a fresh instance; after
	 * setBanco(null), getCodigoPessoaBanco, setCodigoPessoaBanco and getLinhaGerenciadorListas
	 * throw NullPointerException.
	 */
	private Banco banco = new Banco();

	public Banco getBanco() {
		return banco;
	}

	
	public String getCodigoChoice() {
		return getCodigoPrefixoAgencia();
	}

	public String getCodigoPessoaBanco() {
		return getBanco().getPessoa().getCodigoPessoa();
	}

	public String getCodigoPrefixoAgencia() {
		return codigoPrefixoAgencia;
	}

	
	/**
	 * Example: prefix "1234" with description "CENTRO" gives "1234 - CENTRO". A null or empty
	 * description returns only the prefix, which may itself be null. Only the first branch passes
	 * the prefix through String.valueOf, so there a null prefix becomes "null".
	 */
	public String getDescricaoChoice() {
		if (getTextoDescricao() != null && getTextoDescricao().length() > 0) {
			return new StringBuffer(String.valueOf(getCodigoPrefixoAgencia()))
					.append(" - ").append(getTextoDescricao()).toString();
		} else {
			return getCodigoPrefixoAgencia();
		}
	}

	/**
	 * The columns are bank code, prefix and description, in that order, and any of them may be
	 * null.
	 */
	public String[] getLinhaGerenciadorListas() {
		String[] linha = new String[3];
		linha[0] = getBanco().getCodigo();
		linha[1] = getCodigoPrefixoAgencia();
		linha[2] = getTextoDescricao();
		return linha;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setBanco(Banco newBanco) {
		banco = newBanco;
	}

	/**
	 * Writes into the Pessoa of the current Banco, so any other object holding that same Banco
	 * sees the new code.
	 */
	public void setCodigoPessoaBanco(String newCodigoPessoaBanco) {
		getBanco().getPessoa().setCodigoPessoa(newCodigoPessoaBanco);
	}

	public void setCodigoPrefixoAgencia(String newValue) {
		codigoPrefixoAgencia = newValue;
	}

	public void setTextoDescricao(String newValue) {
		textoDescricao = newValue;
	}
}

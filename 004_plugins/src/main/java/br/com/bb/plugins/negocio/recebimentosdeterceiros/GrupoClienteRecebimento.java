/*
 * Holds a receiving group with an int code, a description, a convenente person code and an
 * agreement number. It serves both as a list choice, keyed by the code as text with the
 * description shown, and as a four-column row. With no constructor, the code starts at 0 and the
 * strings at "".
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;

public class GrupoClienteRecebimento implements ILinhaGerenciadorListas, IOpcaoLista {

	private int codigoGrupoClienteRecebimento;
	private String textoDescricao = "";
	private String codigoPessoaConvenenteDBT = "";
	private String numeroConvenioDBT = "";

	/**
	 * An unset group gives "0", since the int field defaults to zero.
	 */
	public String getCodigoChoice() {
		return String.valueOf(this.getCodigoGrupoClienteRecebimento());
	}

	public int getCodigoGrupoClienteRecebimento() {
		return codigoGrupoClienteRecebimento;
	}

	public String getCodigoPessoaConvenenteDBT() {
		return codigoPessoaConvenenteDBT;
	}

	public String getDescricaoChoice() {
		return getTextoDescricao();
	}

	/**
	 * Column order is code, agreement number, description, person code. The string columns pass
	 * through as stored, so null is copied into the row.
	 */
	public String[] getLinhaGerenciadorListas() {
		String[] s = new String[4];
		s[0] = String.valueOf(this.getCodigoGrupoClienteRecebimento());
		s[1] = this.getNumeroConvenioDBT();
		s[2] = this.getTextoDescricao();
		s[3] = this.getCodigoPessoaConvenenteDBT();
		return s;
	}

	public String getNumeroConvenioDBT() {
		return numeroConvenioDBT;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoGrupoClienteRecebimento(int i) {
		codigoGrupoClienteRecebimento = i;
	}

	public void setCodigoPessoaConvenenteDBT(String string) {
		codigoPessoaConvenenteDBT = string;
	}

	public void setNumeroConvenioDBT(String string) {
		numeroConvenioDBT = string;
	}

	public void setTextoDescricao(String string) {
		textoDescricao = string;
	}

}

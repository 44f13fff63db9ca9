/*
 * Plain holder for an identifier status: a code, a description, a hierarchy number and a state
 * indicator. The description and indicator start as empty strings and the hierarchy as 0. The code
 * stays null until setCodigoSituacaoIDDBT is called.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

public class SituacaoIdentificadorDBT {

	private String codigoSituacaoIDDBT;

	private String textoDescricao = "";

	private int codigoHierarquia = 0;

	private String indicadorEstado = "";

	public int getCodigoHierarquia() {
		return codigoHierarquia;
	}
	public String getCodigoSituacaoIDDBT() {
		return codigoSituacaoIDDBT;
	}
	public String getIndicadorEstado() {
		return indicadorEstado;
	}
	public String getTextoDescricao() {
		return textoDescricao;
	}
	public void setCodigoHierarquia(int newCodigoHierarquia) {
		codigoHierarquia = newCodigoHierarquia;
	}
	public void setCodigoSituacaoIDDBT(String newCodigoSituacaoIDDBT) {
		codigoSituacaoIDDBT = newCodigoSituacaoIDDBT;
	}
	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}
	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}


}

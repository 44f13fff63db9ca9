/*
 * Carries one page of a query result: the current page number, the total record count and the
 * records of that page in an untyped Collection. It has no persistence mapping and only stores
 * what callers set.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Collection;

public class PaginadorTO extends PluginTOAbstrato {
	
	private Integer paginaAtual;
	private Integer totalDeRegistros;
	/**
	 * Raw Collection, so element types are not checked; callers cast what they take out.
	 */
	private Collection colecaoDeRegistros;
	
	public Integer getPaginaAtual() {
		return paginaAtual;
	}
	public void setPaginaAtual(Integer paginaAtual) {
		this.paginaAtual = paginaAtual;
	}
	public Integer getTotalDeRegistros() {
		return totalDeRegistros;
	}
	public void setTotalDeRegistros(Integer totalDeRegistros) {
		this.totalDeRegistros = totalDeRegistros;
	}
	public Collection getColecaoDeRegistros() {
		return colecaoDeRegistros;
	}
	public void setColecaoDeRegistros(Collection colecaoDeRegistros) {
		this.colecaoDeRegistros = colecaoDeRegistros;
	}
}

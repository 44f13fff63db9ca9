/*
 * Represents a filter for the current plugin as a list of named CampoFiltro values, offered to
 * choice lists through IOpcaoLista with the filter number as the code and the description as the
 * label. Fields are found by name ignoring case, and setCampo updates the first match or appends a
 * new field.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

public class Filtro implements IOpcaoLista {

	private String codigoPlugin;
	private String descricaoFiltro;
	private java.util.Vector campos = null;
	private String codigoFiltro;
	private long   numeroFiltro;

public Filtro() {
	super();
	// The plugin code is read from ControleAplicacao here, so a current plugin must exist before a
	// Filtro is built.
	this.setCodigoPlugin(ControleAplicacao.getPlugin().getCodigoPlugin());
}
	/**
	 * Links the field back to this filter; names are not checked for duplicates, so lookups find
	 * only the earliest field with a given name.
	 */
	public void add(CampoFiltro campoFiltro) {
		campoFiltro.setFiltro(this);
		getCampos().addElement(campoFiltro);
	}

	public String getCampo(String nome) {

		int i = getPosicaoCampo(nome);

		// Returns null when no field of that name exists.
		if (i<0)
			return null;
		else {
			return ((CampoFiltro) getCampos().elementAt(i)).getValor();
		}
	}
	/**
	 * Created on first use so that callers never receive null.
	 */
	public java.util.Vector getCampos() {
		if (campos == null)
			campos = new java.util.Vector();

		return campos;
	}
	public String getCodigoChoice () {
		return String.valueOf(getNumeroFiltro());
	}
	public String getCodigoFiltro () {
		return this.codigoFiltro;
	}
	public String getCodigoPlugin() {
		return codigoPlugin;
	}
	public String getDescricaoChoice () {
		return getDescricaoFiltro();
	}
	public String getDescricaoFiltro() {
		return descricaoFiltro;
	}
	public long getNumeroFiltro() {
		return numeroFiltro;
	}
	public int getPosicaoCampo(String nome) {

		for (int i=0; i<getCampos().size(); i++)
			if (((CampoFiltro) getCampos().elementAt(i)).getNome().equalsIgnoreCase(nome))
				return i;

		return -1;
	}
	public void setCampo(String nome, String valor) {
		int i = getPosicaoCampo(nome);
		
		if (i<0) {
			CampoFiltro cf = new CampoFiltro();
			cf.setFiltro(this);
			cf.setNome(nome);
			cf.setValor(valor);
			getCampos().addElement(cf);
		} else {
			((CampoFiltro) getCampos().elementAt(i)).setValor(valor);
		}
	}
	public void setCodigoFiltro(String newCodigoFiltro) {
		codigoFiltro = newCodigoFiltro;
	}
	public void setCodigoPlugin(String newCodigoPlugin) {
		codigoPlugin = newCodigoPlugin;
	}
	public void setDescricaoFiltro(String newDescricaoFiltro) {
		descricaoFiltro = newDescricaoFiltro;
	}
	public void setNumeroFiltro(long newCodigoFiltro) {
		numeroFiltro = newCodigoFiltro;
	}
}

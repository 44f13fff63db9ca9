/*
 * Holds one record of a basic table as a list of field descriptors and a list of string values.
 * Nothing here checks that the two lists match in size. Each getter creates an empty ArrayList on
 * first call and keeps it, so callers can add to the returned list directly.
 */
package br.com.bb.plugins.gac.negocio.business;

import java.util.ArrayList;
import java.util.List;

public class RegistroTabelaBasicaBO {
	
	private List<CampoTabelaBO> camposTabela    = null;
	private List<String> valoresCampos 	= null;
	
	public RegistroTabelaBasicaBO() {
		super();
	}

	/**
	 * @return the camposTabela
	 */
	public List<CampoTabelaBO> getCamposTabela() {
		if ( this.camposTabela == null ) {
			this.camposTabela= new ArrayList<CampoTabelaBO>();
		}
		return this.camposTabela;
	}
	/**
	 * @param camposTabela the camposTabela to set
	 */
	public void setCamposTabela(List<CampoTabelaBO> camposTabela) {
		this.camposTabela = camposTabela;
	}
	/**
	 * @return the valoresCampos
	 */
	public List<String> getValoresCampos() {
		if ( this.valoresCampos == null ) {
			this.valoresCampos= new ArrayList<String>();
		}
		return this.valoresCampos;
	}
	/**
	 * @param valoresCampos the valoresCampos to set
	 */
	public void setValoresCampos(List<String> valoresCampos) {
		this.valoresCampos = valoresCampos;
	}
}

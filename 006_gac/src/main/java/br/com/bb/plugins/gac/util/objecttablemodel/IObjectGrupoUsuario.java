/*
 * Wraps a user-group record as a two-column table row, with the name at index 0 and the
 * description at index 1. Both are read from a map filled lazily from the record given to the
 * constructor, and getTO returns that record.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashMap;
import java.util.Map;

public class IObjectGrupoUsuario extends IObjectTableModel {

	private GrupoUsuarioTO grupoUsuarioTO;
	private Map<Integer, String> mapa;

	public IObjectGrupoUsuario(GrupoUsuarioTO grupoUsuarioTO){
		
		this.grupoUsuarioTO = grupoUsuarioTO;
	}
	
	@Override
	public Object getColumn(int column) {
		
		return getMapa().get( column );
	}

	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return grupoUsuarioTO;
	}

	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}

	public int getNumeroIdentificadorGrupoUsuario(){
		
		// Yields 0 when no group is held instead of failing; otherwise unboxes the group's
		// identifier.
		return grupoUsuarioTO == null ? 0 : grupoUsuarioTO.getNumeroIdentificadorGrupoUsuario().intValue();
	}

	public Map<Integer, String> getMapa() {
		
		// The map is filled only once, so a later setGrupoUsuarioTO does not change the cached
		// column texts.
		if( ! UtilObjeto.isReferencia( mapa )){
			
			mapa = new HashMap<Integer, String>();
			mapa.put( 0, getGrupoUsuarioTO().getNomeGrupoUsuario() );
			mapa.put( 1, getGrupoUsuarioTO().getTextoDescricao() );
		}
		return mapa;
	}
	
	@Override
	public PluginTOAbstrato getTO() {
		
		return getGrupoUsuarioTO();
	}
}

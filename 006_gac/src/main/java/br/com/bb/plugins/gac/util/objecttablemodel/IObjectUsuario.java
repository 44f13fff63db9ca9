/*
 * Shows a user record as a four-column table row: full name, system user name, state description
 * and group name. The values come from a map that is filled on first access and then reused, and
 * getTO returns the wrapped record.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashMap;
import java.util.Map;

public class IObjectUsuario extends IObjectTableModel {

	private UsuarioTO usuarioTO;
	private Map<Integer, String> mapa;

	public IObjectUsuario(UsuarioTO usuarioTO){
		
		this.usuarioTO = usuarioTO;
	}
	
	@Override
	public Object getColumn(int column) {
		
		return getMapa().get( column );
	}

	public UsuarioTO getUsuarioTO() {
		return usuarioTO;
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}
	
	public Map<Integer, String> getMapa() {
	
		if( ! UtilObjeto.isReferencia( mapa ) ){
			
			mapa = new HashMap<Integer, String>();
			
			mapa.put( 0, getUsuarioTO().getTextoNome() );
			mapa.put( 1, getUsuarioTO().getTextoNomeUsuarioSistema() );
			mapa.put( 2, getUsuarioTO().getEstadoUsuarioTO().getTextoDescricao() );
			// A user without a group gets an empty string here, while a null state object at index
			// 2 would throw.
			mapa.put( 3, (getUsuarioTO().getGrupoUsuarioTO() == null ? "" : getUsuarioTO().getGrupoUsuarioTO().getNomeGrupoUsuario()));
		}
		return mapa;
	}
	
	@Override
	public PluginTOAbstrato getTO() {
		return getUsuarioTO();
	}
}

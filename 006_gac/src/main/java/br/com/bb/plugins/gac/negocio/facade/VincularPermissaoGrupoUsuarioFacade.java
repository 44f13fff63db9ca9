/*
 * Delegates user-group permission work to one VincularPermissaoGrupoUsuarioModel held in a field
 * filled through the setter. vincular sends a group together with a collection of TransacaoTO, and
 * the three consultar methods return the model's collections as received. None of them adds
 * checks, so null arguments and empty collections reach the model unchanged, and no method
 * declares a checked exception.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.VincularPermissaoGrupoUsuarioModel;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

public class VincularPermissaoGrupoUsuarioFacade extends PluginFacadeAbstrato {
	
	/**
	 * Null until setVincularPermissaoGrupoUsuarioModel runs; until then, each delegating method
	 * throws NullPointerException.
	 */
	private VincularPermissaoGrupoUsuarioModel vincularPermissaoGrupoUsuarioModel;

	/**
	 * Void, so the caller learns of a failed link only through an unchecked exception raised by
	 * the model.
	 */
	public void vincular(GrupoUsuarioTO grupoUsuarioTO, Collection<TransacaoTO> colecao) {
		getVincularPermissaoGrupoUsuarioModel().vincular(grupoUsuarioTO, colecao);
	}
	
	public Collection<TipoSegmentoTO> consultarTipoSegmento() {
		return getVincularPermissaoGrupoUsuarioModel().consultarTipoSegmento();
	}
	
	public Collection<PermissaoGrupoTO> consultarPermissaoGrupoUsuario(GrupoUsuarioTO grupoUsuarioTO){
		return getVincularPermissaoGrupoUsuarioModel().consultarPermissaoGrupoUsuario(grupoUsuarioTO);
	}
	
	public Collection<ServicoTO> consultarServicoInstalado(TipoSegmentoTODecorator tipoSegmentoTODecorator){
		return getVincularPermissaoGrupoUsuarioModel().consultarServicoInstalado(tipoSegmentoTODecorator);
	}
	
	public VincularPermissaoGrupoUsuarioModel getVincularPermissaoGrupoUsuarioModel() {
		return vincularPermissaoGrupoUsuarioModel;
	}
	
	public void setVincularPermissaoGrupoUsuarioModel(VincularPermissaoGrupoUsuarioModel vincularPermissaoGrupoUsuarioModel) {
		this.vincularPermissaoGrupoUsuarioModel = vincularPermissaoGrupoUsuarioModel;
	}

}

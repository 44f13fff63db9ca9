/*
 * Holds a group permission TO and a user group TO, each created on first get while its field is
 * null and then kept for later calls.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

public class GrupoUsuarioTODecorator extends PluginTODecoratorAbstrato{
	private PermissaoGrupoTO permissaoGrupoTO;
	private GrupoUsuarioTO grupoUsuarioTO;

	
	public PermissaoGrupoTO getPermissaoGrupoTO(){
		if(this.permissaoGrupoTO == null){
			this.permissaoGrupoTO = getTOFactory().novoPermissaoGrupoTO();
		}
		return this.permissaoGrupoTO;
	}
	
	public void setPermissaoGrupoTO(PermissaoGrupoTO permissaoGrupoTO){
		this.permissaoGrupoTO = permissaoGrupoTO;
	}

	public GrupoUsuarioTO getGrupoUsuarioTO(){
		if(this.grupoUsuarioTO == null){
			// Unlike getPermissaoGrupoTO, this goes to the factory through
			// TOFactory.getInstancia() rather than the inherited getTOFactory().
			this.grupoUsuarioTO = TOFactory.getInstancia().novoGrupoUsuarioTO();
		}
		
		return this.grupoUsuarioTO;
	}

	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO){
		this.grupoUsuarioTO = grupoUsuarioTO;
	}

}

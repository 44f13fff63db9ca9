/*
 * Manages user groups by checking business rules before calling the group, user and permission
 * DAOs, which are injected through setters. Creating and editing both reject, with code MP031, a
 * name the group DAO reports as existing. Deleting is refused with MP029 while the user DAO finds
 * a record for the group; otherwise the group's permissions are removed, then the group itself.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.AuditoriaDAO;
import br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoGrupoDAO;
import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoEstadoUsuario;

import java.util.Collection;

public class GrupoUsuarioModel extends PluginModelAbstrato{
	
	private GrupoUsuarioDAO grupoUsuarioDAO;
	private UsuarioDAO usuarioDAO;
	private AuditoriaDAO auditoriaDAO;
	private PermissaoGrupoDAO permissaoGrupoDAO;

	public AuditoriaDAO getAuditoriaDAO() {
		return auditoriaDAO;
	}

	public void setAuditoriaDAO(AuditoriaDAO auditoriaDAO) {
		this.auditoriaDAO = auditoriaDAO;
	}

	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	public void setUsuarioDAO(UsuarioDAO usuarioDAO) {
		this.usuarioDAO = usuarioDAO;
	}


	/**
	 * A new group always starts in state ATIVO, which is set only after the name check passes; the
	 * method returns the TO that the DAO hands back, not the one passed in.
	 */
	public GrupoUsuarioTO incluir(GrupoUsuarioTODecorator grupoUsuarioTO) throws BBException {
		GrupoUsuarioTO grupo = grupoUsuarioTO.getGrupoUsuarioTO();
		EstadoGrupoUsuarioTO estado = TOFactory.getInstancia().novoEstadoGrupoUsuarioTO();
		estado.setCodigoEstadoGrupoUsuario(UtilDominioTipoEstadoUsuario.ATIVO);
		
		if(this.getGrupoUsuarioDAO().isExisteNome(grupoUsuarioTO)){
			throw new BBException("MP031");
		}
		
		grupo.setEstadoGrupoUsuarioTO(estado);
		
		grupo = this.getGrupoUsuarioDAO().incluir(grupo);
		
		return grupo;
	}

	/**
	 * Returns one page of groups matching the decorator's filter, as the DAO builds it.
	 */
	public PaginadorTO consultar(GrupoUsuarioTODecorator grupoTO) {
		return getGrupoUsuarioDAO().consultar(grupoTO);
	}

	public void excluir(GrupoUsuarioTO grupoUsuarioTO) throws BBException {
		// The user check runs first, so a refused delete changes nothing; permissions are removed
		// before the group row they belong to.
		if (getUsuarioDAO().isExisteRegistro(grupoUsuarioTO)) {
			throw new BBException("MP029");
		}
		getPermissaoGrupoDAO().excluirPorIdentificadorDoGrupoUsuario(grupoUsuarioTO);
		getGrupoUsuarioDAO().excluir(grupoUsuarioTO);
	}

	public void editar(GrupoUsuarioTODecorator grupoUsuarioTO) throws BBException {
		// Runs the same name check as incluir on the decorator before the change is written; the
		// group's state is not touched here.
		if(this.getGrupoUsuarioDAO().isExisteNome(grupoUsuarioTO)){
			throw new BBException("MP031");
		}
		
		getGrupoUsuarioDAO().alterar(grupoUsuarioTO.getGrupoUsuarioTO());
	}

	/**
	 * @return grupoUsuarioDAO
	 */
	public GrupoUsuarioDAO getGrupoUsuarioDAO() {
		return grupoUsuarioDAO;
	}

	/**
	 * @param grupoUsuarioDAO grupoUsuarioDAO
	 */
	public void setGrupoUsuarioDAO(GrupoUsuarioDAO grupoUsuarioDAO) {
		this.grupoUsuarioDAO = grupoUsuarioDAO;
	}

	/**
	 * Uses the DAO's parameterless consultar, so no filter or paging is passed in.
	 */
	public Collection<GrupoUsuarioTO> getGrupoUsuario() {
		return this.getGrupoUsuarioDAO().consultar();
	}

	/**
	 * @return permissaoGrupoDAO
	 */
	public PermissaoGrupoDAO getPermissaoGrupoDAO() {
		return permissaoGrupoDAO;
	}

	/**
	 * @param permissaoGrupoDAO permissaoGrupoDAO
	 */
	public void setPermissaoGrupoDAO(PermissaoGrupoDAO permissaoGrupoDAO) {
		this.permissaoGrupoDAO = permissaoGrupoDAO;
	}
}

/*
 * Decides whether a user may use a service, menu option and transaction, first through the user's
 * group permissions and then through the user's own, and tells whether a user is in group 1. The
 * three DAOs are injected through setters and must be set before the checks run. verificarAcesso
 * uses the group and user permission DAOs, and EUsuarioAdministrador uses the user DAO. The lookup
 * objects come from the inherited getFabricaDeTO factory.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.PermissaoGrupoDAO;
import br.com.bb.plugins.gac.integracao.dao.PermissaoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.UsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

public class VerificarPermissaoModel extends PluginModelAbstrato {
	private PermissaoGrupoDAO permissaoGrupoDAO;
	
	private PermissaoUsuarioDAO permissaoUsuarioDAO;
	
	private UsuarioDAO usuarioDAO;
		
	/**
	 * @return the permissaoGrupoDAO
	 */
	public PermissaoGrupoDAO getPermissaoGrupoDAO() {
		return permissaoGrupoDAO;
	}

	/**
	 * @param permissaoGrupoDAO the permissaoGrupoDAO to set
	 */
	public void setPermissaoGrupoDAO(PermissaoGrupoDAO permissaoGrupoDAO) {
		this.permissaoGrupoDAO = permissaoGrupoDAO;
	}

	/**
	 * @return the permissaoUsuarioDAO
	 */
	public PermissaoUsuarioDAO getPermissaoUsuarioDAO() {
		return permissaoUsuarioDAO;
	}

	/**
	 * @param permissaoUsuarioDAO the permissaoUsuarioDAO to set
	 */
	public void setPermissaoUsuarioDAO(PermissaoUsuarioDAO permissaoUsuarioDAO) {
		this.permissaoUsuarioDAO = permissaoUsuarioDAO;
	}

	/**
	 * @return the usuarioDAO
	 */
	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	/**
	 * @param usuarioDAO the usuarioDAO to set
	 */
	public void setUsuarioDAO(UsuarioDAO usuarioDAO) {
		this.usuarioDAO = usuarioDAO;
	}

	public boolean verificarAcesso(UsuarioTO usuarioTO, String textoIdentificadorServico, String textoCodigoOpcaoMenu, String transacao) {
		// The group id is null when the user has no group object or the group has no id; in that
		// case the group check is skipped.
		Integer grupoUsuario = usuarioTO.getGrupoUsuarioTO() == null ? null : usuarioTO.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario();
		
		if (grupoUsuario != null) {
			PermissaoGrupoTO permissaoGrupoTO = getFabricaDeTO().novoPermissaoGrupoTO();
			permissaoGrupoTO.setGrupoUsuarioTO(usuarioTO.getGrupoUsuarioTO());
			permissaoGrupoTO.getId().setNumeroIdentificadorGrupoUsuario(grupoUsuario);
			permissaoGrupoTO.getId().setTextoCodigoOpcaoMenu(textoCodigoOpcaoMenu);
			permissaoGrupoTO.getId().setTextoCodigoTransacao(transacao);
			permissaoGrupoTO.getId().setTextoIdentificadorServico(textoIdentificadorServico);
			
			// A group grant returns at once, so the user-level permission is not looked up.
			if (getPermissaoGrupoDAO().isExistePermissaoParaGrupoUsuario(permissaoGrupoTO)) {
				return true;
			}
		}
		
		// Reached when there is no group or the group lacks the grant; the user's own permission,
		// keyed by the same service, menu option and transaction, decides the result.
		PermissaoUsuarioTO permissaoUsuarioTO = getFabricaDeTO().novoPermissaoUsuarioTO();
		permissaoUsuarioTO.getId().setNumeroIdentificadorUsuario(usuarioTO.getNumeroIdentificadorUsuario());
		permissaoUsuarioTO.getId().setTextoCodigoOpcaoMenu(textoCodigoOpcaoMenu);
		permissaoUsuarioTO.getId().setTextoCodigoTransacao(transacao);
		permissaoUsuarioTO.getId().setTextoIdentificadorServico(textoIdentificadorServico);
		
		return getPermissaoUsuarioDAO().isExistePermissaoParaUsuario(permissaoUsuarioTO);
	}

	public boolean EUsuarioAdministrador(UsuarioTO usuarioTO) {
		// Reloads the user by id instead of using the group on the passed object. Only group id
		// exactly 1 counts: a user in group 2, a missing user or a user without a group gives
		// false.
		UsuarioTO usuario = getUsuarioDAO().listar(usuarioTO.getNumeroIdentificadorUsuario());
		return (usuario != null && usuario.getGrupoUsuarioTO() != null && usuario.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() != null && 
			usuario.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario().intValue() == 1);
	}
}

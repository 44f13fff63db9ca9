/*
 * Answers EstadoGrupoUsuarioTO lookups by passing the id to the injected DAO's listar;
 * setEstadoGrupoUsuarioDAO must run before the first lookup, since the getter's result is used
 * without a check.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.integracao.dao.EstadoGrupoUsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.util.controller.servico.AbstractService;

public class EstadoGrupoUsuarioServiceImpl extends AbstractService implements EstadoGrupoUsuarioService {

private EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO;
	
	public EstadoGrupoUsuarioDAO getEstadoGrupoUsuarioDAO() {
		return estadoGrupoUsuarioDAO;
	}

	public void setEstadoGrupoUsuarioDAO(
			EstadoGrupoUsuarioDAO estadoGrupoUsuarioDAO) {
		this.estadoGrupoUsuarioDAO = estadoGrupoUsuarioDAO;
	}

	public EstadoGrupoUsuarioTO getEstadoGrupoUsuarioTO(Integer id) {
		return getEstadoGrupoUsuarioDAO().listar(id);
	}	

}

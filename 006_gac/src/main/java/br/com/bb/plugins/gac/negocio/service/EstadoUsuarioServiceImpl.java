/*
 * Answers EstadoUsuarioTO lookups by handing the id to the injected EstadoUsuarioDAO's listar;
 * setEstadoUsuarioDAO must run before the first lookup, as the getter's result is used without a
 * check.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.integracao.dao.EstadoUsuarioDAO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.util.controller.servico.AbstractService;

public class EstadoUsuarioServiceImpl extends AbstractService implements EstadoUsuarioService {

	private EstadoUsuarioDAO estadoUsuarioDAO;
		
	public EstadoUsuarioDAO getEstadoUsuarioDAO() {
		return estadoUsuarioDAO;
	}

	public void setEstadoUsuarioDAO(
			EstadoUsuarioDAO estadoUsuarioDAO) {
		this.estadoUsuarioDAO = estadoUsuarioDAO;
	}

	public EstadoUsuarioTO getEstadoUsuarioTO(Integer id) {
		return getEstadoUsuarioDAO().listar(id);
	}	
}

/*
 * Declares a lookup of an EstadoGrupoUsuarioTO by its integer id.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;

public interface EstadoGrupoUsuarioService {

	EstadoGrupoUsuarioTO getEstadoGrupoUsuarioTO(Integer id);

}

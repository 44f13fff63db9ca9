/*
 * Declares a lookup of an EstadoUsuarioTO by its integer id.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;

public interface EstadoUsuarioService {

	EstadoUsuarioTO getEstadoUsuarioTO(Integer id);

}

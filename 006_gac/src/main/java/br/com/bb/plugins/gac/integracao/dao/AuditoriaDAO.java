/*
 * Persistence contract for audit records keyed by Integer. It adds lookups of one user's audits,
 * given either a UsuarioTO or a decorator that wraps one.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;

public interface AuditoriaDAO  
extends DAO<AuditoriaTO,Integer> {

	public Collection<AuditoriaTO> consultarPorUsuario(UsuarioTO to);

	public boolean isExisteAuditoriaParaUsuario(UsuarioTO to);
	
	public boolean isExisteAuditoriaParaUsuario(UsuarioTODecorator to);
}

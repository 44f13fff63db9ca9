/*
 * Declares the data-access contract for permissions granted directly to one user, keyed by
 * PermissaoUsuarioTOId: a full-key existence check, a service-and-menu lookup, and a lookup and a
 * bulk delete per user.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.Collection;

public interface PermissaoUsuarioDAO
	extends DAO<PermissaoUsuarioTO, PermissaoUsuarioTOId>
{
	
	
	
	public boolean isExistePermissaoParaUsuario(PermissaoUsuarioTO permissaoUsuario);

	public Collection<PermissaoUsuarioTO> consultarPeloServicoEMenu( PermissaoUsuarioTO permissaoUsuario );
	
	public void exluirPorIdentificadorDoUsuario( UsuarioTO usuario );
	
	public Collection<PermissaoUsuarioTO> consultarPorUsuario( final UsuarioTO usuario );
	
}

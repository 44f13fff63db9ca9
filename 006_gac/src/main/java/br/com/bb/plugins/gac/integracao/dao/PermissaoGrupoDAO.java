/*
 * Declares the data-access contract for group permissions, keyed by PermissaoGrupoTOId: an
 * existence check on a full key, a lookup by partial key, a lookup by group number and a bulk
 * delete for one user group.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;

import java.util.Collection;

public interface PermissaoGrupoDAO
	extends DAO<PermissaoGrupoTO, PermissaoGrupoTOId>
{
	
	
	
	public boolean isExistePermissaoParaGrupoUsuario(PermissaoGrupoTO permissaoGrupo);

	public Collection<PermissaoGrupoTO> CarregaGrupoTransacaoUsuario(
			  PermissaoGrupoTO permissaoGrupo); 
	
	public void excluirPorIdentificadorDoGrupoUsuario( GrupoUsuarioTO grupoUsuario ); 
	
	public Collection<PermissaoGrupoTO> consultarPeloGrupoUsuario( Integer codigoGrupoUsuario );
	
}

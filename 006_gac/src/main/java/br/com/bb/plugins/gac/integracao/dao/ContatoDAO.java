/*
 * Contact data access keyed by ContatoTOId, adding a lookup of all contacts of a given person.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTOId;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

public interface ContatoDAO extends DAO<ContatoTO, ContatoTOId> {
	
	public Collection<ContatoTO> consultarPelaPessoa(PessoaTO to);
	
}

/*
 * Extends the generic address DAO with a per-person address lookup and an existence check.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

public interface LogradouroDAO extends DAO<LogradouroTO, Integer>
{
    public Collection<LogradouroTO> consultarPelaPessoa(PessoaTO pessoaTO);

    public boolean existeLogradouro(LogradouroTO logradouroTO);

}

/*
 * Gives HibernateDAO the TipoPessoaTO class and its integer key so the inherited operations work
 * on person types.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

public class TipoPessoaDAOImpl
    extends HibernateDAO<TipoPessoaTO, Integer>
    implements TipoPessoaDAO{

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoPessoaTO> novoTipoDeObjetoPersistente(){
        
        return TipoPessoaTO.class;
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final TipoPessoaTO to ){
        
        // The person type code is the primary key.
        return to.getCodigoTipoPessoa();
    }
}

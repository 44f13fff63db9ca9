/*
 * Hibernate data access for SituacaoImovelTO, set up only with the entity class and its integer
 * key; every operation comes from HibernateDAO.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.SituacaoImovelTO;

public class SituacaoImovelDAOImpl
    extends HibernateDAO<SituacaoImovelTO, Integer>
    implements SituacaoImovelDAO
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<SituacaoImovelTO> novoTipoDeObjetoPersistente(){

        return SituacaoImovelTO.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final SituacaoImovelTO to ){

        // The integer situação code is the key the base class uses for this entity.
        return to.getCodigoSituacaoImovel();
    }

}

/*
 * Hibernate data access for TipoLogradouroTO with no queries of its own; it only tells
 * HibernateDAO the entity class and how to read its integer key.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;

public class TipoLogradouroDAOImpl
    extends HibernateDAO<TipoLogradouroTO, Integer>
    implements TipoLogradouroDAO{

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoLogradouroTO> novoTipoDeObjetoPersistente(){
        
        return TipoLogradouroTO.class;
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final TipoLogradouroTO to ){
        
        // The street type code is the entity's identifier.
        return to.getCodigoTipoLogradouro();
    }
}

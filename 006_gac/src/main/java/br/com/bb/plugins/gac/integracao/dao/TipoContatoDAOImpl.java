/*
 * Hibernate data access for TipoContatoTO, adding nothing beyond the entity class and integer key
 * that HibernateDAO needs.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;

public class TipoContatoDAOImpl
    extends HibernateDAO<TipoContatoTO, Integer>
    implements TipoContatoDAO{

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoContatoTO> novoTipoDeObjetoPersistente(){
        
        return TipoContatoTO.class;
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final TipoContatoTO to ){
        
        // The contact type code serves as the primary key handed to the base class.
        return to.getCodigoTipoContato();
    }
}

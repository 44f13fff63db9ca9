/*
 * Binds HibernateDAO to TipoContratoTrabalhoTO so that every inherited operation works on that
 * entity, identified by its integer contract type code.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoContratoTrabalhoTO;

/**
 * Implementação do <i>Data Access Object</i> para a classe
 * {@link TipoContratoTrabalhoTO}
 */
public class TipoContratoTrabalhoDAOImpl
    extends HibernateDAO<TipoContratoTrabalhoTO, Integer>
    implements TipoContratoTrabalhoDAO
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoContratoTrabalhoTO> novoTipoDeObjetoPersistente(){

        // The class returned here is the entity type the inherited operations act on.
        return TipoContratoTrabalhoTO.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final TipoContratoTrabalhoTO to ){

        // Key read from a TO whenever the base class needs its identifier.
        return to.getCodigoTipoContratoTrabalho();
    }

}

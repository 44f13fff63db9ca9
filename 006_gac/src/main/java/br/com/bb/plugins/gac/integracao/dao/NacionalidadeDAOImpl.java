/*
 * Binds the generic Hibernate DAO to the nationality entity, with codigoNacionalidade as the key
 * handed to the base class.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;

public class NacionalidadeDAOImpl extends HibernateDAO<NacionalidadeTO, Integer> implements NacionalidadeDAO
{
    @Override
    protected Class<NacionalidadeTO> novoTipoDeObjetoPersistente()
    {
        return NacionalidadeTO.class;
    }

    @Override
    protected Integer getChavePrimaria(NacionalidadeTO to)
    {
        return to.getCodigoNacionalidade();
    }
}

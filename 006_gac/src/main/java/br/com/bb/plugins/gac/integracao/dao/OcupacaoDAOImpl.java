/*
 * Binds the generic Hibernate DAO to the occupation entity, with codigoOcupacao as the key handed
 * to the base class.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.OcupacaoTO;

public class OcupacaoDAOImpl extends HibernateDAO<OcupacaoTO, Integer> implements OcupacaoDAO
{
    @Override
    protected Class<OcupacaoTO> novoTipoDeObjetoPersistente()
    {
        return OcupacaoTO.class;
    }

    @Override
    protected Integer getChavePrimaria(OcupacaoTO to)
    {
        return to.getCodigoOcupacao();
    }
}

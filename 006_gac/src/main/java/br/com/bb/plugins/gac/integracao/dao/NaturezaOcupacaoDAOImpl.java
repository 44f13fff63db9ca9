/*
 * Binds the generic Hibernate DAO to the occupation-nature entity, with codigoNaturezaOcupacao as
 * the key handed to the base class.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NaturezaOcupacaoTO;

public class NaturezaOcupacaoDAOImpl extends HibernateDAO<NaturezaOcupacaoTO, Integer> implements NaturezaOcupacaoDAO
{
    @Override
    protected Class<NaturezaOcupacaoTO> novoTipoDeObjetoPersistente()
    {
        return NaturezaOcupacaoTO.class;
    }

    @Override
    protected Integer getChavePrimaria(NaturezaOcupacaoTO to)
    {
        return to.getCodigoNaturezaOcupacao();
    }
}

/*
 * Binds the generic Hibernate DAO to the position-level entity, with codigoNivelCargo as the key
 * handed to the base class.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NivelCargoTO;

public class NivelCargoDAOImpl extends HibernateDAO<NivelCargoTO, Integer> implements NivelCargoDAO
{
    @Override
    protected Class<NivelCargoTO> novoTipoDeObjetoPersistente()
    {
        return NivelCargoTO.class;
    }

    @Override
    protected Integer getChavePrimaria(NivelCargoTO to)
    {
        return to.getCodigoNivelCargo();
    }
}

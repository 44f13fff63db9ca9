/*
 * Address persistence over the generic Hibernate DAO, keyed by codigoLogradouro. Updates run as
 * one bulk HQL statement rather than through the session's entity update. Lookups use Criteria
 * equality filters.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class LogradouroDAOImpl extends HibernateDAO<LogradouroTO, Integer> implements LogradouroDAO
{
	@Override
    protected Class<LogradouroTO> novoTipoDeObjetoPersistente()
    {
        return LogradouroTO.class;
    }

    @Override
    protected Integer getChavePrimaria(LogradouroTO to)
    {
        return to.getCodigoLogradouro();
    }

    /**
     * Rewrites all ten listed columns of the row with this codigoLogradouro. The person, type and
     * state references are set through their key properties. The nested getters are called
     * directly, so the person, type and state TOs must be non-null.
     */
    @Override
    public void alterar(LogradouroTO logradouroTO)
    {
    	String strSQl ="";
        strSQl += " UPDATE LogradouroTO  SET ";
        strSQl += " pessoaTO.codigoPessoa  = ?,";

        strSQl += " tipoLogradouroTO.codigoTipoLogradouro  = ?,";
        strSQl += " unidadeFederativaBrasilTO.textoSiglaUf = ?,";
        strSQl += " textoLogradouro  =  ?,";
        strSQl += " textoCep         =  ?,";
        strSQl += " textoCidade      =  ?,";
        strSQl += " textoBairro      =  ?,";
        strSQl += " numeroLogradouro =  ?,";
        strSQl += " indicadorLogradouroParaCorrespondencia =  ?,";
        strSQl += " indicadorLogradouroCobranca = ?";

        // This WHERE limits the update to the single address identified by its key.
        strSQl += " WHERE codigoLogradouro = ?";

        Query query = novaQuery(strSQl);
        // Indexes 0 to 9 follow the SET list order and index 10 binds the WHERE key, so a new
        // column needs both a SET entry and renumbering.
        query.setParameter(0, logradouroTO.getPessoaTO().getCodigoPessoa());
        query.setParameter(1, logradouroTO.getTipoLogradouroTO().getCodigoTipoLogradouro());
        query.setParameter(2, logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
        query.setParameter(3, logradouroTO.getTextoLogradouro());
        query.setParameter(4, logradouroTO.getTextoCep());
        query.setParameter(5, logradouroTO.getTextoCidade());
        query.setParameter(6, logradouroTO.getTextoBairro());
        query.setParameter(7, logradouroTO.getNumeroLogradouro());
        query.setParameter(8, logradouroTO.getIndicadorLogradouroParaCorrespondencia());
        query.setParameter(9, logradouroTO.getIndicadorLogradouroCobranca());
        query.setParameter(10, logradouroTO.getCodigoLogradouro());
        query.executeUpdate();
        getSession().flush();
    }

    /**
     * Returns every address whose person key equals the given person's code.
     */
    public Collection<LogradouroTO> consultarPelaPessoa(PessoaTO pessoaTO)
    {
    	Integer codigoPessoa = pessoaTO.getCodigoPessoa();
        Criteria criteria = novaCriteria();
        criteria.add(novoCriterioEQ("pessoaTO.codigoPessoa", codigoPessoa));
        return criteria.list();
    }


    /**
     * Matches only when key, state and person all equal the TO's values. Exactly one row counts as
     * existing, so both zero rows and more than one return false.
     */
    public boolean existeLogradouro(LogradouroTO logradouroTO)
    {
        // Builds the Criteria from the session directly, naming the entity class, instead of going
        // through novaCriteria.
        Criteria crt = getSession().createCriteria(LogradouroTO.class);
        crt.add(Restrictions.eq("codigoLogradouro", logradouroTO.getCodigoLogradouro()));
        crt.add(Restrictions.eq("unidadeFederativaBrasilTO", logradouroTO.getUnidadeFederativaBrasilTO()));
        crt.add(Restrictions.eq("pessoaTO", logradouroTO.getPessoaTO()));

        if (crt.list().size() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}

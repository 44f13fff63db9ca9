/*
 * Hibernate data access for ServicoConvenenteTO records, whose composite key pairs a convenente
 * person code with a service identifier. HibernateDAO is given the entity class and the key
 * extractor. The two queries either look up one record by that key pair or check whether the same
 * convenente has a record under a different service.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

/**
 * Concrete class da interface {@link ServicoConvenenteDAO}.
 */
public class ServicoConvenenteDAOImpl
    extends HibernateDAO<ServicoConvenenteTO, ServicoConvenenteTOId> 
    implements ServicoConvenenteDAO{

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    @SuppressWarnings( "synthetic-access" )
    protected ServicoConvenenteTOId getChavePrimaria( final ServicoConvenenteTO to ){

        // The key is the embedded composite id object itself, not a single column.
        return to.getId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<ServicoConvenenteTO> novoTipoDeObjetoPersistente(){

        return ServicoConvenenteTO.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.ServicoConvenenteDAO#consultaPor(br.com
     * .bb.plugins.gac.negocio.to.ConvenenteTO, java.lang.String)
     */
    @Override
    public ServicoConvenenteTO consultaPor(final ConvenenteTO convenenteTO, final String servicoAtual){

        final Criteria query = novaCriteria();
        // Both restrictions target fields of the embedded id, so together they match at most one
        // row per primary key.
        query.add(Restrictions.and(
                // id.codigoPessoaConvenente
                novoCriterioEQ("id.codigoPessoaConvenente", convenenteTO.getCodigoPessoaConvenente()),

                // id.textoIdentificadorServico
                novoCriterioEQ("id.textoIdentificadorServico", servicoAtual)));

        // uniqueResult yields null when no row matches and throws if more than one does, which the
        // composite key rules out.
        return (ServicoConvenenteTO) query.uniqueResult();
    }

    @Override
    public boolean isExisteOutroServicoConvenente(final ServicoConvenenteTOId servicoConvenenteTOId){

        // The != on the service identifier leaves out the given record itself; for example, if
        // convenente 10 has services A and B, the id (10, A) finds B and the method returns true.
        final Query query = getSession().createQuery(
                "FROM ServicoConvenenteTO to WHERE to.id.codigoPessoaConvenente = :codigoPessoaConvenente "
                        + " and to.id.textoIdentificadorServico != :textoIdentificadorServico ");
        query.setInteger("codigoPessoaConvenente", servicoConvenenteTOId.getCodigoPessoaConvenente());
        query.setString("textoIdentificadorServico", servicoConvenenteTOId.getTextoIdentificadorServico());
        // Any matching row makes the result true; the rows themselves are not used.
        if (query.list().isEmpty()) {
            return(false);
        }
        return(true);
    }
}

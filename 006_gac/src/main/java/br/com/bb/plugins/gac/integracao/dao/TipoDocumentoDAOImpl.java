package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;

/**
 * Concrete class da interface {@link TipoDocumentoDAO}.
 */
@SuppressWarnings( "boxing" )
public class TipoDocumentoDAOImpl
    extends HibernateDAO<TipoDocumentoTO, Integer>
    implements TipoDocumentoDAO
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO#consultarPorPessoaFisica
     * ()
     */
    @Override
    @SuppressWarnings( "synthetic-access" )
    public Collection<TipoDocumentoTO> consultarPorPessoaFisica(){

        // The physical-person type comes from the TO factory, so the matching code is defined in
        // one place.
        return consultarPorTipo( getTOFactory().novoTipoPessoaFisica() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO#consultarPorPessoaJuridica
     * ()
     */
    @Override
    @SuppressWarnings( "synthetic-access" )
    public Collection<TipoDocumentoTO> consultarPorPessoaJuridica(){

        // Same as the physical-person query, but with the legal-person type from the factory.
        return consultarPorTipo( getTOFactory().novoTipoPessoaJuridica() );
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO#
     * consultarPorTipo(br.com.bb.plugins.gac.negocio.to.TipoPessoaTO)
     */
    @Override
    public Collection<TipoDocumentoTO> consultarPorTipo( final TipoPessoaTO to ){

        // Filters on one criterion only, the person type code.
        final Criteria query = novaCriteria();
        query.add( getCriterioConsultarPorTipo( to ) );

        // Returns an empty list when no document type has the given person type.
        return query.list();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoDocumentoTO> novoTipoDeObjetoPersistente(){

        // Entity class used by novaCriteria for every query in this DAO.
        return TipoDocumentoTO.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected Integer getChavePrimaria( final TipoDocumentoTO to ){

        // The key is the document type code.
        return to.getCodigoTipoDocumento();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO#consultarPorTextoDescricao
     * (br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO)
     */
    @Override
    public Collection<TipoDocumentoTO> consultarPorTextoDescricao( final TipoDocumentoTO to ){

        // With an empty description no criterion is added, so every document type is returned.
        final Criteria query = novaCriteria();
        adicionarCriterioConsultarPorDescricao( query, to );

        return query.list();
    }

    // -------------------------------------------------------------------------------------------
    // Auxiliares
    // -------------------------------------------------------------------------------------------

    /**
     * Retorna o critério da consulta com base no tipo pessoa.
     * 
     * @param to
     *            Instância com os dados para consulta.
     * @return Retorna o critério de consulta com o tipo de pessoa.
     */
    private Criterion getCriterioConsultarPorTipo( final TipoPessoaTO to ){

        // A null TO throws here; a null code goes on to the equality criterion.
        final Integer tipo = to.getCodigoTipoPessoa();

        // Follows the tipoPessoaTO association and compares its code.
        return novoCriterioEQ( "tipoPessoaTO.codigoTipoPessoa", tipo );
    }

    /**
     * Adiciona o critério de consulta por TextoDescricao.
     * 
     * @param query
     *            Critério de consulta
     * @param to
     *            Instãncia com os dados para consulta
     */
    private void adicionarCriterioConsultarPorDescricao( final Criteria query, final TipoDocumentoTO to ){

        // The description is used as given; any wildcard handling is left to novoCriterioLike.
        final String descricao = to.getTextoDescricao();

        // Skips the filter when the description is empty, instead of matching nothing.
        if( !isVazio( descricao ) ){
            query.add( novoCriterioLike( "textoDescricao", descricao ) );
        }
    }

}

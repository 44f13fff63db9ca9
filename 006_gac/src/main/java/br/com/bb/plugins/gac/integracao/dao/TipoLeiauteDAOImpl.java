/*
 * Hibernate data access for TipoLeiauteTO, whose composite key combines a service identifier, an
 * operation text and a numeric layout code. Queries list layouts by operation and service, or for
 * the GAC service. incrementarChaveComposta fills in the numeric part of a new key by taking the
 * highest existing code within the same service and operation and adding one.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoLeiauteTODecorator;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

public class TipoLeiauteDAOImpl
    extends HibernateDAO<TipoLeiauteTO, TipoLeiauteTOId>
    implements TipoLeiauteDAO
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.TipoLeiauteDAO#consultarPorTipoOperacaoEServico
     * (br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO)
     */
    @SuppressWarnings( "synthetic-access" )
    @Override
    public Collection<TipoLeiauteTO> consultarPorTipoOperacaoEServico( final TipoLeiauteTO to ){

        // The decorator exposes the operation text and the nested service identifier as flat
        // getters used in the two restrictions below.
        final TipoLeiauteTODecorator decorator = novoTipoLeiauteTODecorator( to );

        final Criteria query = novaCriteria();
        query.add( novoCriterioEQ( "id.textoTipoOperacao", decorator.getTextoTipoOperacao() ) );
        query.add( novoCriterioEQ(
                "servicoTO.textoIdentificadorServico", decorator.getTextoIdentificadorServico() ) );

        return query.list();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
     */
    @Override
    protected Class<TipoLeiauteTO> novoTipoDeObjetoPersistente(){

        return TipoLeiauteTO.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria
     */
    @Override
    protected TipoLeiauteTOId getChavePrimaria( final TipoLeiauteTO to ){

        return to.getId();
    }

    /**
     * Cria um novo <i>Decorator</i>.
     * 
     * @param to
     *            Instância com o objeto decorado.
     * @return Retorna o <i>TO Decorator</i>.
     */
    private TipoLeiauteTODecorator novoTipoLeiauteTODecorator( final TipoLeiauteTO to ){

        return getTOFactory().novoTipoLeiauteTODecorator( to );
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.com.bb.plugins.gac.integracao.dao.TipoLeiauteDAO#consultarGAC()
     */
    @Override
    public Collection<TipoLeiauteTO> consultarGAC(){

        final Criteria query = novaCriteria();
        // Matches the service identifier string GAC exactly through the servicoTO association.
        query.add( novoCriterioEQ( "servicoTO.textoIdentificadorServico", "GAC" ) );

        return query.list();
    }

    @Override
    protected void incrementarChaveComposta( final TipoLeiauteTOId chave ){

        final Criteria query = novaCriteria();

        // Numbering is per service and operation pair, so both fixed key parts restrict the search
        // for the current maximum.
        query.add( novoCriterioEQ( "id.textoIdentificadorServico" , chave.getTextoIdentificadorServico()));
        query.add( novoCriterioEQ( "id.textoTipoOperacao" , chave.getTextoTipoOperacao()));

        query.setProjection( Projections.max( "id.codigoTipoLeiaute" ) );

        final Collection<Integer> colecao = query.list();
        // The max projection yields a single-element list holding the highest code.
        Integer max = (Integer) UtilColecao.getElementoDoIndice( colecao, 0 );

        // For example, if the largest existing code is 4, the new key gets 5.
        max = UtilSomadoresDeNumero.somar( max, 1 );

        // The key passed in is changed in place, so the caller keeps using the same id object.
        chave.setCodigoTipoLeiaute( max );
    }
}

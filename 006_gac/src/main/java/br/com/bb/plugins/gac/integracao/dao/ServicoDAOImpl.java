/*
 * Hibernate data access for ServicoTO keyed by its text service identifier, with one extra query
 * that lists services by installation state and segment type.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;

/**
 * Concrete class da interface {@link ServicoDAO}.
 */
public class ServicoDAOImpl
    extends HibernateDAO<ServicoTO, String>
    implements ServicoDAO
{
	
	/**
     * {@inheritDoc}
     */
    @Override
    protected Class<ServicoTO> novoTipoDeObjetoPersistente(){
        return ServicoTO.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getChavePrimaria( ServicoTO to ){
        return to.getTextoIdentificadorServico();
    }

	
	/* -------------------------------------------------------------------------------------------
     * Negócio
     * -------------------------------------------------------------------------------------------
     */
	
	/**
	 * Consulta por estado de instalação e tipo de segmento
	 */
    public Collection<ServicoTO> consultarPorEstadoInstalacaoETipoSegmento( Character estadoInstalacao ,TipoSegmentoTODecorator tipoSegmentoTODecorator){
        
    	Criterion criterionEstadoInstalacao = novoCriterioEQ("indicadorEstadoInstalacao" ,estadoInstalacao); 
    	// The decorator is unwrapped so the association is compared with the plain TipoSegmentoTO;
    	// a null decorator throws here before any query runs.
    	Criterion tipoSegmento = novoCriterioEQ("tipoSegmentoTO" ,tipoSegmentoTODecorator.getTipoSegmentoTO()); 
        Criteria criteria = novaCriteria();
        
        // Criteria.add joins restrictions with AND, so a service must match both the installation
        // state and the segment; no match gives an empty list.
        criteria.add(criterionEstadoInstalacao).add(tipoSegmento) ;
        
        
        return criteria.list();
    }
    
    
}

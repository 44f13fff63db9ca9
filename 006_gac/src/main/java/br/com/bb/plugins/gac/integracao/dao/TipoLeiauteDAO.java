package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTOId;

import java.util.Collection;

/**
 * Define o contrato para o <i>Data Access Object</i> da classe
 * {@link TipoLeiauteTO}.
 */
public interface TipoLeiauteDAO
    extends DAO<TipoLeiauteTO, TipoLeiauteTOId>
{

    /**
     * Cosnulta tipos de leiaute do serviço GAC
     * 
     * @return Coleção de tipos de leiaute
     */
    Collection<TipoLeiauteTO> consultarGAC();
    
    /**
     * Cosnulta tipos leiaute por tipo de operação e serviço
     * @param to para consulta: textoTipoOperacao e servicoTO.textoIdentificadorServico 
     * @return Coleção de tipos de leiaute
     */
    Collection<TipoLeiauteTO> consultarPorTipoOperacaoEServico(TipoLeiauteTO to);

}

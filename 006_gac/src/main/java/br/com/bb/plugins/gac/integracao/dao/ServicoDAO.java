package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;

import java.util.Collection;

/**
 * Define o contrato para o DAO do {@link ServicoTO}
 *
 */
public interface ServicoDAO extends DAO<ServicoTO, String>{
	
	/**
	 * Consultar por estado de instalação e tipo de segmento
	 * @param estadoInstalacao indicador do estado de instalação
	 * @param tipoSegmento tipo de segmento do serviço
	 * @return Coleção de ServicoTO
	 */
	Collection<ServicoTO> consultarPorEstadoInstalacaoETipoSegmento( Character estadoInstalacao ,TipoSegmentoTODecorator tipoSegmento );

}

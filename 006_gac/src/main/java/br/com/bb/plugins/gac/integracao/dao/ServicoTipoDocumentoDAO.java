package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;

import java.util.Collection;

/**
 * Define o contrato para o DAO do {@link ServicoTipoDocumentoTO}
 */
public interface ServicoTipoDocumentoDAO extends DAO<ServicoTipoDocumentoTO, Integer>{

	/** 
	 * Exclui um relacionamento ServicoTipoDocumento por ID
	 * 
	 * @param to
	 */
	public void excluirPorID( ServicoTipoDocumentoTOId to );
	
	/**
	 * Consultar os relacionamentos de um tipo de documento
	 * @param to
	 * @return Coleção de ServicoTipoDocumentoTO
	 */
	public Collection<ServicoTipoDocumentoTO> consultarPorTextoDescricao( TipoDocumentoTO to );
}

package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;

/**
 * Interface para o DAO da {@link TipoOcorrenciaRecebimentoDebitoTO}
 */
public interface TipoOcorrenciaRecebimentoDebitoDAO
	extends DAO<TipoOcorrenciaRecebimentoDebitoTO, TipoOcorrenciaRecebimentoDebitoTOId> {
	
	/**
	 * Método que retorna o objeto TipoOcorrenciaRecebimentoDebitoTO que possui  
	 * o código passado como parâmetro
	 * @param codRet
	 * @return TipoOcorrenciaRecebimentoDebitoTO
	 */
	TipoOcorrenciaRecebimentoDebitoTO consultarPorCodigoRetorno(int codRet);

}

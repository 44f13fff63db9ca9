package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.FiltroTO;
import br.com.bb.plugins.gac.negocio.to.FiltroTOId;

/**
 * DAO esperado para objetos referentes a tabela 'FILTRO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface FiltroDAO extends DAO<FiltroTO, FiltroTOId> {
}

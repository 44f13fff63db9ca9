package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoCivilTO;

/**
 * DAO esperado para objetos referentes a tabela 'ESTADO_CIVIL'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface EstadoCivilDAO extends DAO<EstadoCivilTO, Integer> {
}

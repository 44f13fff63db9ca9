package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;

/**
 * DAO esperado para objetos referentes a tabela 'ESTADO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface EstadoUsuarioDAO extends DAO<EstadoUsuarioTO, Integer> {
}

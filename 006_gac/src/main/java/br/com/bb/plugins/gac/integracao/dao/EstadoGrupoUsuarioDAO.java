package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;

/**
 * DAO esperado para objetos referentes a tabela 'ESTADO_GRUPO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface EstadoGrupoUsuarioDAO extends DAO<EstadoGrupoUsuarioTO, Integer> {
}

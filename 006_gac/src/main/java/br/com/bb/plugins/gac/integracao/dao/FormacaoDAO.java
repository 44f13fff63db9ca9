package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.FormacaoTO;

/**
 * DAO esperado para objetos referentes a tabela 'FORMACAO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface FormacaoDAO extends DAO<FormacaoTO, Integer> {
}

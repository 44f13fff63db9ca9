package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrauInstrucaoTO;

/**
 * DAO esperado para objetos referentes a tabela 'GRAU_INSTRUCAO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface GrauInstrucaoDAO extends DAO<GrauInstrucaoTO, Integer> {
}

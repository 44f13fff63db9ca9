/*
 * Lazily created single factory that builds a fresh DAO for each request and binds it to the given
 * file path before returning it.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.dao;

public class DAOAcessFactory {
                         
	public static DAOAcessFactory instancia;

	private DAOAcessFactory() {
		// Não pode ser instanciado externamente
	}

	public static DAOAcessFactory getInstancia() {
		if (instancia == null) {
			instancia= new DAOAcessFactory();
		}
		return instancia;
	}
	
	public MigrarDadosClienteDAO getDAOMigrarDadosCliente(String caminhoArquivo) {
		MigrarDadosClienteDAO objeto = new MigrarDadosClienteDAO();
		objeto.setCaminhoArquivo(caminhoArquivo);
		return objeto;
	}
	
	/**
	 * Each call gives a new DAO, so the connection and controller cached inside one are not shared
	 * with DAOs from other calls.
	 */
	public MigrarDadosRecebimentoDAO getDAOMigrarDadosRecebimento(String caminhoArquivo) {
		MigrarDadosRecebimentoDAO objeto = new MigrarDadosRecebimentoDAO();
		objeto.setCaminhoArquivo(caminhoArquivo);
		return objeto;
	}

}

/*
 * Passes database-update checks and runs to an AtualizarBancoDadosDAO, which is created on first
 * use unless one has been injected through the setter. Both operations hand the update number on
 * unchanged, so the results and any BBException come from the DAO.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.AtualizarBancoDadosDAO;

public class AtualizarBancoDadosModel extends PluginModelAbstrato{

	private AtualizarBancoDadosDAO atualizarBancoDadosDAO;

	public AtualizarBancoDadosDAO getAtualizarBancoDadosDAO() {
		if(atualizarBancoDadosDAO == null){
			atualizarBancoDadosDAO = new AtualizarBancoDadosDAO();
		}
		return atualizarBancoDadosDAO;
	}

	/**
	 * A DAO set here replaces the created one; setting null makes the next getter call create a
	 * new one.
	 */
	public void setAtualizarBancoDadosDAO(
			AtualizarBancoDadosDAO atualizarBancoDadosDAO) {
		this.atualizarBancoDadosDAO = atualizarBancoDadosDAO;
	}
	

	/**
	 * Metodo que verifica a atualização informada no GAC
	 * 
	 * @param atualizacao
	 * @throws BBException
	 */
	public boolean verificarAtualizacaoNoGAC(int atualizacao) throws BBException {
		return getAtualizarBancoDadosDAO().verificarAtualizacaoNoGAC(atualizacao);
	}

	
	public void atualizarGAC(int atualizacao) throws BBException {
		getAtualizarBancoDadosDAO().atualizarGAC(atualizacao);
	}

}

/*
 * Thin service layer over a ServicoConvenenteDAO injected through its setter: every operation
 * forwards its argument to the DAO and returns its result unchanged.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ServicoConvenenteDAO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;

public class ManterServicoConvenenteModel extends PluginModelAbstrato 
{

	private ServicoConvenenteDAO servicoConvenenteDAO;

	public void excluir(ServicoConvenenteTOId servicoConvenenteTOId) throws BBException 
	{
		// Only excluir declares BBException, so deletion failures reach callers as a checked
		// exception.
		getServicoConvenenteDAO().excluir(servicoConvenenteTOId);
	}

	public void setServicoConvenenteDAO(ServicoConvenenteDAO servicoConvenenteDAO) 
	{
		this.servicoConvenenteDAO = servicoConvenenteDAO;
	}

	public ServicoConvenenteDAO getServicoConvenenteDAO() 
	{
		return servicoConvenenteDAO;
	}

	public ServicoConvenenteTO listar(ServicoConvenenteTOId id) 
	{
		return getServicoConvenenteDAO().listar(id);
	}
	
	public ServicoConvenenteTO incluir(ServicoConvenenteTO servicoConveniado)
	{
		// Goes to the DAO's incluirOuAlterar, not a pure insert, and returns the TO the DAO gives
		// back.
		return getServicoConvenenteDAO().incluirOuAlterar(servicoConveniado);
	}
	
	public boolean isExisteOutroServicoConvenente(ServicoConvenenteTOId servicoConveniadoId)
	{
		return getServicoConvenenteDAO().isExisteOutroServicoConvenente(servicoConveniadoId);
	}
	
}

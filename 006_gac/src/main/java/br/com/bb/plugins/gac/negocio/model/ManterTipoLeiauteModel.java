/*
 * Queries layout types (TipoLeiauteTO) by operation and service through an injected
 * TipoLeiauteDAO. Each query method builds a template TO with an operation type, IMPORTACAO or
 * EXPORTACAO, and a service identifier, GAC or DBT, set on both the nested ServicoTO and the TO's
 * id, and passes it to consultarPorTipoOperacaoEServico.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.TipoLeiauteDAO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

import java.util.Collection;

public class ManterTipoLeiauteModel extends PluginModelAbstrato
{
	private TipoLeiauteDAO tipoLeiauteDAO;

	@SuppressWarnings("unchecked")
	public Collection<TipoLeiauteTO> consultarImportacaoGAC()
	{
		TipoLeiauteTO tipoLeiauteTO = getFabricaDeTO().novoTipoLeiauteTO();
		tipoLeiauteTO.setTextoTipoOperacao("IMPORTACAO");

		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		tipoLeiauteTO.setServicoTO(servicoTO);
		tipoLeiauteTO.getServicoTO().setTextoIdentificadorServico("GAC");
		// The id is filled from servicoTO after its identifier is set, so both places carry the
		// same value; moving this line above the set would copy what the new ServicoTO held
		// before.
		tipoLeiauteTO.getId().setTextoIdentificadorServico(servicoTO.getTextoIdentificadorServico());

		// The DAO must be injected through setTipoLeiauteDAO before any query runs; a null DAO
		// throws NullPointerException here.
		return getTipoLeiauteDAO().consultarPorTipoOperacaoEServico(tipoLeiauteTO);
	}
	@SuppressWarnings("unchecked")
	public Collection<TipoLeiauteTO> consultarExportacaoGAC()
	{
		TipoLeiauteTO tipoLeiauteTO = getFabricaDeTO().novoTipoLeiauteTO();
		tipoLeiauteTO.setTextoTipoOperacao("EXPORTACAO");

		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		tipoLeiauteTO.setServicoTO(servicoTO);
		tipoLeiauteTO.getServicoTO().setTextoIdentificadorServico("GAC");
		tipoLeiauteTO.getId().setTextoIdentificadorServico(servicoTO.getTextoIdentificadorServico());

		return getTipoLeiauteDAO().consultarPorTipoOperacaoEServico(tipoLeiauteTO);
	}

	public TipoLeiauteDAO getTipoLeiauteDAO()
	{
		return this.tipoLeiauteDAO;
	}

	public void setTipoLeiauteDAO(TipoLeiauteDAO tipoLeiauteDAO)
	{
		this.tipoLeiauteDAO = tipoLeiauteDAO;

	}
	
	@SuppressWarnings("unchecked")
	public Collection<TipoLeiauteTO> consultarImportacaoDBT()
	{
		TipoLeiauteTO tipoLeiauteTO = getFabricaDeTO().novoTipoLeiauteTO();
		tipoLeiauteTO.setTextoTipoOperacao("IMPORTACAO");

		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		tipoLeiauteTO.setServicoTO(servicoTO);
		tipoLeiauteTO.getServicoTO().setTextoIdentificadorServico("DBT");
		tipoLeiauteTO.getId().setTextoIdentificadorServico(servicoTO.getTextoIdentificadorServico());

		return getTipoLeiauteDAO().consultarPorTipoOperacaoEServico(tipoLeiauteTO);
	}
}

/*
 * Lists the remessas of one agreement under the service "DBT" so that receipts can be added from
 * them. Each remessa returned by RemessaDAO is wrapped in a new decorator, and those whose value
 * prints as "0.00" are dropped.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.Collection;

public class IncluirRecebimentoApartirRemessaModel extends PluginModelAbstrato {

	private RemessaDAO remessaDAO;

	/**
	 * Filters by the agreement's number and the fixed service "DBT", keeping the DAO's order in
	 * the returned list.
	 */
	public Collection<RemessaTODecorator> consultarRemessasAction(ConvenioTO convenioTO)
	{
		RemessaTODecorator remessaTODecoratorFiltro = getFabricaDeTO().novoRemessaTODecorator();
		remessaTODecoratorFiltro.setNumeroConvenio(convenioTO.getId().getNumeroConvenio());
		remessaTODecoratorFiltro.getConvenioTO().getId().setTextoIdentificadorServico("DBT");
		
		Collection<RemessaTO> remessasConsultadas = getRemessaDAO().consultarPelaRemessaConvenioEServico(remessaTODecoratorFiltro);
		Collection<RemessaTODecorator> listaRetorno = getColecaoFactory().novoArrayList();

		for (RemessaTO remessaTO : remessasConsultadas)
		{
			RemessaTODecorator retorno =  getFabricaDeTO().novoRemessaTODecorator();
			retorno.setRemessaTO(remessaTO);
			// Compares the BigDecimal's text, so only a zero with scale 2 is dropped; a zero
			// written as "0" or "0.000" is kept.
			if (!retorno.getRemessaTO().getValorRemessa().toString().equals("0.00")) {
				listaRetorno.add(retorno);
			}
		}
		return listaRetorno;
	}

	/**
	 * @return the remessaDAO
	 */
	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	/**
	 * @param remessaDAO the remessaDAO to set
	 */
	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}
}

package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ExecutarExpurgoDebitoEmContaModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;

/**
 * The two queries only list what would be purged and change nothing; only excluir deletes data.
 */
public class ExecutarExpurgoDebitoEmContaFacade extends PluginFacadeAbstrato {

	private ExecutarExpurgoDebitoEmContaModel executarExpurgoDebitoEmContaModel;

	public ExecutarExpurgoDebitoEmContaModel getExecutarExpurgoDebitoEmContaModel() {
		return executarExpurgoDebitoEmContaModel;
	}

	public void setExecutarExpurgoDebitoEmContaModel(
			ExecutarExpurgoDebitoEmContaModel executarExpurgoDebitoEmContaModel) {
		this.executarExpurgoDebitoEmContaModel = executarExpurgoDebitoEmContaModel;
	}

	/**
	 * Método responsável por consultar os Dados de Recebimento e Débito a serem
	 * Expurgados por Período de Recebimento e Código do Convenente.
	 * 
	 * @param recebimentoDebitoTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarPelaDataDeRecebimentoEConvenente(
			RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) {
		// Filters by receipt period and convenente only, so it covers every agreement of that
		// convenente.
		return this.getExecutarExpurgoDebitoEmContaModel()
				.consultarPelaDataDeRecebimentoEConvenente(
						recebimentoDebitoTODecorator);
	}

	/**
	 * Método responsável por consultar os Dados de Recebimento e Débito a serem
	 * Expurgados por Período de Recebimento, Convênio e Convenente.
	 * 
	 * @param recebimentoDebitoTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarPelaDataDeRecebimentoConvenioEConvenente(
			RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) {
		// Adds the agreement to the filter, narrowing consultarPelaDataDeRecebimentoEConvenente to
		// a single agreement.
		return this.getExecutarExpurgoDebitoEmContaModel()
				.consultarPelaDataDeRecebimentoConvenioEConvenente(
						recebimentoDebitoTODecorator);
	}

	/**
	 * Método responsável por excluir as Devoluções de Débito e seus relacionamentos
	 * @param recebimentoDebitoTODecorator
	 * @throws BBException
	 */
	public void excluir(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) throws BBException{
		// Deletes the debit returns and their related rows; failures come back as BBException from
		// the model.
		this.getExecutarExpurgoDebitoEmContaModel().excluir(recebimentoDebitoTODecorator);
	}
}

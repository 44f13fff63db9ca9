/*
 * Forwards the client debit export and its filtered, paged query to an injected
 * ExportarDadosDebitoClienteModel, using one ConvenentePessoaTODecorator as the filter for both.
 * The model has to be set before use, since each method reaches it through the getter.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ExportarDadosDebitoClienteModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

public class ExportarDadosDebitoClienteFacade extends PluginFacadeAbstrato{

	/**
	 * Null until the setter injects it; no other state is kept.
	 */
	private ExportarDadosDebitoClienteModel exportarDadosDebitoClienteModel;

	public ExportarDadosDebitoClienteModel getExportarDadosDebitoClienteModel() {
		return exportarDadosDebitoClienteModel;
	}

	public void setExportarDadosDebitoClienteModel(
			ExportarDadosDebitoClienteModel exportarDadosDebitoClienteModel) {
		this.exportarDadosDebitoClienteModel = exportarDadosDebitoClienteModel;
	}

	/**
	 * Exporta os dados de débito do cliente.
	 * 
	 * @param convenentePessoaTODecorator
	 * @param leiauteTO
	 * @param pastaDestinoExportacao
	 * @return boolean
	 * @throws BBException
	 */
	public boolean exportarDadosCliente(ConvenentePessoaTODecorator convenentePessoaTODecorator, LeiauteTO leiauteTO, String pastaDestinoExportacao) throws BBException {
		// Writes to pastaDestinoExportacao with the given layout; the boolean is the model's
		// result, and BBException passes through.
		return this.getExportarDadosDebitoClienteModel().exportarDadosCliente(convenentePessoaTODecorator, leiauteTO, pastaDestinoExportacao);
	}

	/**
	 * Lista os dados de débitos dos clientes baseado no convenentePessoaTODecorator.
	 * 
	 * @param convenentePessoaTODecorator
	 * @return PaginadorTO
	 */
	public PaginadorTO consultarPorFiltro(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		// Returns the model's page unchanged; unlike the export, no checked exception is declared.
		return this.getExportarDadosDebitoClienteModel().consultarPorFiltro(convenentePessoaTODecorator);
	}
}

/*
 * Export facade for debit receipt data: listar pages through matching records and exportar writes
 * them to a folder with a given layout, each by forwarding to an injected
 * ExportarDadosDeDebitoRecebimentoModel. The model must be injected through the setter before
 * either call, or the getter returns null and the call throws NullPointerException.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ExportarDadosDeDebitoRecebimentoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosDeDebitoRecebimentoTODecorator;

/**
 * Facade do caso de uso Exportar Dados de Débito Recebimento
 */
public class ExportarDadosDeDebitoRecebimentoFacade extends PluginFacadeAbstrato {

	/**
	 * Held only as a delegate; the facade keeps no other state between calls.
	 */
	private ExportarDadosDeDebitoRecebimentoModel exportarDadosDeDebitoRecebimentoModel;

	/**
	 * Returns the model's PaginadorTO as is; any BBException from the model propagates to the
	 * caller.
	 */
	public PaginadorTO listar(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		return this.getExportarDadosDeDebitoRecebimentoModel().listar(exportarDadosDeDebitoRecebimentoTODecorator);
	}

	/**
	 * Grava os dados do caso de uso no arquivo selecionado.
	 * 
	 * @param exportarDadosDeDebitoRecebimentoTODecorator
	 * @param leiauteTO
	 * @param pastaDestinoExportacao
	 * @return int
	 */
	public int exportar(RecebimentoDebitoTODecorator exportarDadosDeDebitoRecebimentoTODecorator, LeiauteTO leiauteTO, String pastaDestinoExportacao) {
		// The filter here is typed as RecebimentoDebitoTODecorator rather than the listar
		// decorator type; the model's int is passed back unchanged, and no BBException is
		// declared.
		return this.getExportarDadosDeDebitoRecebimentoModel().exportar(exportarDadosDeDebitoRecebimentoTODecorator, leiauteTO, pastaDestinoExportacao);
	}

	/**
	 * @return retorna exportarDadosDeDebitoRecebimentoModel
	 */
	public ExportarDadosDeDebitoRecebimentoModel getExportarDadosDeDebitoRecebimentoModel() {
		return exportarDadosDeDebitoRecebimentoModel;
	}

	/**
	 * Seta exportarDadosDeDebitoRecebimentoModel
	 * @param exportarDadosDeDebitoRecebimentoModel seta exportarDadosDeDebitoRecebimentoModel
	 */
	public void setExportarDadosDeDebitoRecebimentoModel(ExportarDadosDeDebitoRecebimentoModel exportarDadosDeDebitoRecebimentoModel) {
		this.exportarDadosDeDebitoRecebimentoModel = exportarDadosDeDebitoRecebimentoModel;
	}

}

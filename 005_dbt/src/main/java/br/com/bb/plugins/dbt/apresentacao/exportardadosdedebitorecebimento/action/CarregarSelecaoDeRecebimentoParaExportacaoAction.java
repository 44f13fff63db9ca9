/*
 * Every entry point here casts the incoming form to ExportarDadosDeDebitoRecebimentoForm and
 * returns the same result key, DBTEXPORTARDADOSFILTRARRECEB. So executar, carregaComboGrupo and
 * carregaComboAgencia all lead back to the receipt filter screen. None of them reads or changes
 * the form.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDeDebitoRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarSelecaoDeRecebimentoParaExportacaoAction extends
		DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato actionForm) throws BBException {
		// The cast fixes the form type this action accepts, and any other form type fails here
		// with ClassCastException.
		ExportarDadosDeDebitoRecebimentoForm form = (ExportarDadosDeDebitoRecebimentoForm) actionForm;

		return "DBTEXPORTARDADOSFILTRARRECEB";
	}

	/**
	 * Retorna para a tela de filtro de recebimentos
	 * @param actionForm
	 * @return
	 * @throws BBException
	 */
	public String carregaComboGrupo(PluginFormAbstrato actionForm) throws BBException {
		ExportarDadosDeDebitoRecebimentoForm form = (ExportarDadosDeDebitoRecebimentoForm) actionForm;
		return "DBTEXPORTARDADOSFILTRARRECEB";
	}
	
	/**
	 * Retorna para a tela de filtro de recebimentos
	 * @param actionForm
	 * @return
	 * @throws BBException
	 */
	public String carregaComboAgencia(PluginFormAbstrato actionForm) throws BBException {
		ExportarDadosDeDebitoRecebimentoForm form = (ExportarDadosDeDebitoRecebimentoForm) actionForm;

		return "DBTEXPORTARDADOSFILTRARRECEB";
	}

	/**
	 * @return
	 */
	public ExportarDadosDeDebitoRecebimentoFacade getExportarDadosDeDebitoRecebimentoFacade() {
		// The facade comes from the DBT facade factory on every call, and nothing is kept in a
		// field between calls.
		return (getDBTFacadeFactory().novoExportarDadosDeDebitoRecebimentoFacade());
	}

}

/*
 * Action that switches validation off on the listing form before executar runs. Its executar then
 * does no work and returns null.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarIncluirLeiauteArquivoImportacaoAction extends PluginActionAbstrato{
	/**
	 * The form is cast to ListarLeiauteArquivoImportacaoForm, so a form of any other type throws
	 * ClassCastException here, before executar is reached.
	 */
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		
		((ListarLeiauteArquivoImportacaoForm) form).setPermitirValidacao(false);
		
	}
	@Override
	public String executar(PluginFormAbstrato formAbstrato) throws BBException {
		return null;
	}

}

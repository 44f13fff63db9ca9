/*
 * The action behind the print button does no work and returns null. The printing itself is done in
 * the view's posExecucaoImprimirListaLancamentoArquivoRetornoAction.
 */
package br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class ImprimirListaLancamentoArquivoRetornoAction extends PluginActionAbstrato{

	/**
	 * Nao executa nenhuma operacao.
	 * 
	 * @return null
	 * 
	 * @throws BBException
	 */
	public String executar (PluginFormAbstrato form) throws BBException{
		return null;
	}
}

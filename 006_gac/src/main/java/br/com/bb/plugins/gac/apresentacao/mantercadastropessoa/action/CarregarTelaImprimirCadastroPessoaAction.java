/*
 * Its executar method leaves the form untouched and returns null, so running this action changes
 * nothing on the screen's form.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarTelaImprimirCadastroPessoaAction extends PluginActionAbstrato{

	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

}

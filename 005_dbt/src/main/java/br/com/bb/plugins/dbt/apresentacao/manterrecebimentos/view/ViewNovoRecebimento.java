/*
 * Subclass of ViewGerenciarRecebimentosNovo that supplies IncluirNovoRecebimentoAction as its
 * include action; after that action runs, it reconfigures the screen and shows message MP053.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.IncluirNovoRecebimentoAction;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

public class ViewNovoRecebimento extends ViewGerenciarRecebimentosNovo
{
       
	@Override
	protected IncluirNovoRecebimentoAction novoIncluirRecebimentosAction()
	{
		return new IncluirNovoRecebimentoAction();
	}

	public void posExecucaoIncluirNovoRecebimentoAction()
	{
		configurarTela();
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP053"));
	}
}

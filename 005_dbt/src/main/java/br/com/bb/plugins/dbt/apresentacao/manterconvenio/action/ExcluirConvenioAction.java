/*
 * Deletes a convênio only when the facade reports no restrictions. Otherwise the convênio stays in
 * place and the form gets a message that lists each restriction. The class also supplies a
 * confirmation text through IActionDeConfirmacao.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

import java.util.Collection;

public class ExcluirConvenioAction extends DBTPluginActionAbstrato implements IActionDeConfirmacao {
 
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterConvenioForm manterConvenioForm = (ManterConvenioForm) form;
		ManterConvenioFacade facade = getDBTFacadeFactory().novoManterConvenioFacade();
		
		Collection<String> restricoes = facade.restricoesExcluir(manterConvenioForm.getConvenioTODecorator());
		
		// A null or empty collection both mean there is nothing blocking, so deletion goes ahead.
		if(restricoes != null && !restricoes.isEmpty()) {
			String msg = "Não é possível excluir o convênio, restrições: \n";
			for (String restricao : restricoes) {
				// Each restriction gets its own line; for ["A", "B"] the message ends with "A \nB
				// \n".
				msg += restricao + " \n";
			}
			manterConvenioForm.setMensagem(msg);
			return null;
		}
		facade.excluir(manterConvenioForm.getConvenioTODecorator());
		return null;
	}

	/**
	 * Returns the text stored under code MN075.
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN075");
	}

}

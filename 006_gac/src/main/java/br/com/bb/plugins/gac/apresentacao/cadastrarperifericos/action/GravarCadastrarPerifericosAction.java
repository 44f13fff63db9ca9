/*
 * Saves the peripheral settings held by a ManterPerifericoForm through the peripheral facade. As
 * an IActionDeConfirmacao, it also supplies message MN003 as its confirmation text.
 */
package br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form.ManterPerifericoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterPerifericoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class GravarCadastrarPerifericosAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		// The form's getter builds a new decorator when none was set, so this never passes null;
		// without a prior load, the facade receives that freshly built decorator.
		PerifericoTODecorator decorator = ((ManterPerifericoForm) form).getPerifericoTODecorator();
		this.getManterPerifericoFacade().incluirInformacoesPeriferico(decorator);
		return null; 
	}
	
	private ManterPerifericoFacade getManterPerifericoFacade() {
		return this.getFacadeFactory().novoManterPerifericoFacade();
	}
	
	public String getMensagemDeConfirmacao() {
		return this.getUtilMensagem()
				.getMensagem("MN003");
	}

}

/*
 * Runs the restore of the selected backup: the form's decorator goes to facade.recuperar only when
 * the facade reports a non-shared installation. On a shared installation nothing is restored and
 * message MN044 is stored on the form instead, which the view later shows. Any BBException from
 * the restore reaches the caller unchanged.
 */
package br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RecuperarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class RecuperarCopiaSegurancaAction extends PluginActionAbstrato implements IActionMultiThread, IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		RecuperarCopiaSegurancaForm copiaSegurancaForm = (RecuperarCopiaSegurancaForm)form;
		RecuperarCopiaSegurancaFacade facade =  getFacadeFactory().novoRecuperarCopiaSegurancaFacade();
		boolean isBancoLocal = !facade.isInstalacaoCompartilhada();
		if(isBancoLocal){
			try{
				facade.recuperar(copiaSegurancaForm.getControleCopiaSegurancaTODecorator());
			}catch (BBException e) {
				throw e;
			}
		}else{
			copiaSegurancaForm.setMensagem(getUtilMensagem().getMensagem("MN044"));
		}
		return null;
	}

	/**
	 * Text shown to the user for confirmation before executar runs, taken from message MN014.
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN014");
	}


}

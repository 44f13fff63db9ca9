/*
 * Deletes a checking account and reports the outcome on the form rather than throwing. After the
 * facade call, the form's message type and text are set to success or to error. The confirmation
 * prompt comes from key MN002.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirContaCorrenteAction extends PluginActionAbstrato implements IActionDeConfirmacao{
	
	@Override
	public String executar(PluginFormAbstrato formPlugin) {
		ManterContaCorrenteFacade facade = getFacadeFactory().novoManterContaCorrenteFacade();
		ManterContaCorrenteForm manterContaCorrenteForm = (ManterContaCorrenteForm) formPlugin;
		
		try{
			
			facade.excluirContaCorrente(manterContaCorrenteForm);
			
			manterContaCorrenteForm.setTipoDeMensagem(Constants.SUCESSO);
			manterContaCorrenteForm.setMensagem("Conta excluída com sucesso!");
			
		}catch(Exception e){
			manterContaCorrenteForm.setTipoDeMensagem(Constants.ERRO);
			
			e.printStackTrace();
			
			// A cause whose message contains "Foreign" or "FOREIGN" is read as a foreign-key
			// violation, so the user is told the account is still linked to a business record. Any
			// other failure, including one with no cause, gets the generic error text.
			String mensagemCausa = e.getCause() != null ? e.getCause().getMessage() : null;
			if(mensagemCausa != null && (mensagemCausa.contains("Foreign")  || mensagemCausa.contains("FOREIGN")) ){
				manterContaCorrenteForm.setMensagem("A conta não pode ser excluída porque possui vínculo com algum negócio.");
				
			} else{
				manterContaCorrenteForm.setMensagem("Erro ao excluir a conta corrente");
				
			}

		}

		return "";
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
}

/*
 * Saves edits to a debit identifier held on the include form. When the selected receiving group
 * code is a reference, it scans the group's members for the client's person code. On a match it
 * asks the user to confirm. Otherwise it clears the group from both the form and the identifier.
 * The facade edit and success message MP002 run only while the flag is 0.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDebitoIncluirForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

@SuppressWarnings("serial")
public class EditarDadosDeDebitoAction  extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDebitoIncluirForm incluirForm = (ManterDadosDebitoIncluirForm)form;
		
		// Stays 0 when no question is shown; otherwise it holds the answer code, and only a
		// returned 0 lets the save go ahead.
		int flag = 0;
		//Caso exista uma referência para o código do grupo pertencente ao incluirForm
		if(isReferencia(incluirForm.getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento())){
			
			boolean valida = false;
			
			//Verifica se o cliente já pertence ao grupo carregado
			for(MembroGrupoClienteRecebimentoTO membro : incluirForm.getGrupoClienteRecebimentoTO().getMembroGrupoClienteRecebimentoTOs()){
				// equals compares the codes by value; a member whose client code is null makes
				// this throw NullPointerException.
				if(membro.getId().getCodigoPessoaCliente().equals( incluirForm.getPessoaTO().getCodigoPessoa())){//PessoaTO da consulta do cliente
					valida = true;
					break;
				}
			}			
			
			//Confirmação da atualização
			if(valida){
				flag=BBJPopupMensagem.exibirMensagemPergunta("Atenção! O grupo selecionado já está sendo utilizado por outra identificação de débito. Você deseja alterar?");
			}
		}
		
		else{
			// Both references are cleared so the identifier saved below carries no group.
			incluirForm.setGrupoClienteRecebimentoTO(null);
			incluirForm.getIdentificadorClienteDebitoTODecorator().setGrupoClienteRecebimentoTO(null);
		}
		
		// Example: with members coded 10 and 20 and client code 20, the question is shown and the
		// save runs only on 0. With client code 30, no question is shown and the save runs.
		if(flag==0){
		
			ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
			// If editar throws BBException, it propagates and the success message below is not
			// shown.
			facade.editar(incluirForm.getIdentificadorClienteDebitoTODecorator()); 
			
			BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MP002"));
		}
		
		return "";
	}
}

package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDebitoIncluirForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

/**
 * Creates a new debit identifier. It asks first when the client is already in the chosen group,
 * and the record is saved as active.
 */
@SuppressWarnings("serial")
public class IncluirDadosDeDebitoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDebitoIncluirForm dadosIncluirForm = (ManterDadosDebitoIncluirForm)form;
		// 0 means save. Only a popup answer other than 0 stops the inclusion.
		int flag = 0;
		//Caso exista uma referência para o código do grupo pertencente ao incluirForm
		if(isReferencia(dadosIncluirForm.getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento())){
			
			boolean valida = false;
			
			//Verifica se o cliente já pertence ao grupo carregado
			for(MembroGrupoClienteRecebimentoTO membro : dadosIncluirForm.getGrupoClienteRecebimentoTO().getMembroGrupoClienteRecebimentoTOs()){
				if(membro.getId().getCodigoPessoaCliente() == dadosIncluirForm.getPessoaTO().getCodigoPessoa()){//PessoaTO da consulta do cliente
					valida = true;
					break;
				}
			}			
			
			//Confirmação da atualização
			if(valida){
				// The popup answer goes straight into flag, as in the edit action.
				flag=BBJPopupMensagem.exibirMensagemPergunta("Atenção! O grupo selecionado já está sendo utilizado por outra identificação de débito. Você deseja alterar?");
			}
		}
		else{
			// Without a group code, the group is removed from both the form and the decorator
			// before saving.
			dadosIncluirForm.setGrupoClienteRecebimentoTO(null);
			dadosIncluirForm.getIdentificadorClienteDebitoTODecorator().setGrupoClienteRecebimentoTO(null);
		}
		
		if(flag==0){
			// The situation is set to 'A' just before incluir, so the new record is stored as
			// active whatever the form held.
			definaSituacaoDadosDeDebitoParaAtivo(dadosIncluirForm.getIdentificadorClienteDebitoTODecorator());

			ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade(); 
			facade.incluir(dadosIncluirForm.getIdentificadorClienteDebitoTODecorator());
			// The success message shows only after incluir returns without throwing.
			BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MP001"));
		}
		return null;
	}
	
	/**
	 * Turns validation on before executar runs, so the form is checked before inclusion.
	 */
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		
		form.setPermitirValidacao(true);
	}

	/**
	 * Método definidor do estado do dado de débito do cliente para ATIVO
	 * 
	 * @param identificadorClienteDebitoTODecorator
	 */
	private void definaSituacaoDadosDeDebitoParaAtivo(
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		// Definindo estado do dado de débito como cliente para ATIVO (a new situation: the one the combo loaded keeps its key)
		identificadorClienteDebitoTODecorator.setSituacaoIdentificadorDebitoTO(getTOFactory().novoSituacaoIdentificadorDebitoTO());
		identificadorClienteDebitoTODecorator.getSituacaoIdentificadorDebitoTO()
				.setTextoSituacaoIdentificador('A');
		
	}
}

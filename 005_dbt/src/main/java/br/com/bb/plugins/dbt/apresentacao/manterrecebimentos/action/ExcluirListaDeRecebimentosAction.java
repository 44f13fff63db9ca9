/*
 * Deletes a batch of receipts chosen on the maintenance form, calling the facade once per item,
 * and then reports the combined outcome in a single popup. executar casts the form and hands it to
 * excluir. The facade is created on first use and then reused by this action instance. preExecutar
 * turns form validation off. getMensagemDeConfirmacao supplies the confirmation text required by
 * IActionDeConfirmacao.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimento;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.util.ArrayList;
import java.util.List;

public class ExcluirListaDeRecebimentosAction extends DBTPluginActionAbstrato
		implements IActionDeConfirmacao {

	private ManterRecebimentoFacade facade;
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is disabled here, whereas the inclusion action enables it.
		form.setPermitirValidacao(false);
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm)form;
		excluir(recebimentoForm);
		// The outcome is reported only through the popup shown in excluir; no result string is
		// returned.
		return null;
	}

	public ManterRecebimentoFacade getManterRecebimentoFacade() {
		if (facade == null) {
			facade = getDBTFacadeFactory().novoManterRecebimentoFacade();
		}
		return facade;
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN074");

	}

	@SuppressWarnings("unused")
	private boolean SelecionadoETipoG(IObjectRecebimento recebimento){
		
		if (recebimento.getDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento()== 'G'){
			return true;
		}
		return false;
	}
	
	@SuppressWarnings("unused")
	private boolean SelecionadoETipoO(IObjectRecebimento recebimento){
		
		if (recebimento.getDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento()== 'O'){
			return true;
		}
		return false;
	}
	
	
	private void excluir(ManterRecebimentoForm recebimentoForm) throws BBException {
		List<IObjectRecebimento> listaExcluirRecebimento = recebimentoForm.getListaExcluirRecebimento();
		// The failure list is sized to the input because, at most, every item fails.
		List<RecebimentoDebitoTODecorator> listaSemSucessoRecebimentoDebitoTODecorators = new ArrayList<RecebimentoDebitoTODecorator>(listaExcluirRecebimento.size());
		RecebimentoDebitoTODecorator decorator;
		for (IObjectRecebimento iObjectRecebimento : listaExcluirRecebimento) {
			// Each item gets a fresh decorator, so every entry kept in the failure list wraps its
			// own debit TO.
			decorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
			decorator.setRecebimentoDebitoTO(iObjectRecebimento.getDebitoTO());
			try {
				getManterRecebimentoFacade().excluir(decorator);
			} catch (RuntimeException e) {
				listaSemSucessoRecebimentoDebitoTODecorators.add(decorator);
			}
		}
		
		//Exibe a mensagem de acordo com o resultado
		if(!listaSemSucessoRecebimentoDebitoTODecorators.isEmpty() && listaSemSucessoRecebimentoDebitoTODecorators.size() == listaExcluirRecebimento.size())
		{
			// Every item failed, for example 3 selected and 3 failed. The isEmpty check keeps an
			// empty selection (0 == 0) from counting as total failure, so that case falls through
			// to the success message.
			BBJPopupMensagem.exibirMensagemErro(getMensagem("MP052"));
		}
		else if(listaSemSucessoRecebimentoDebitoTODecorators.size() > 0)
		{
			// Some items failed but not all, for example 3 selected and 1 failed.
			BBJPopupMensagem.exibirMensagemErro(getMensagem("MP065"));
		}
		else
		{
			// No failures were recorded, which includes an empty selection.
			BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		}
	}
	
	/**
	 * Resolves the key through the UtilMensagem singleton, while getMensagemDeConfirmacao uses the
	 * inherited getUtilMensagem().
	 */
	protected String getMensagem(String mensagem) {
		return UtilMensagem.getInstancia().getMensagem(mensagem);
	}
}

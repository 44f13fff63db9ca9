/*
 * Action that deletes the layout selected on the listing form through the facade's excluir. As an
 * IActionDeConfirmacao it also supplies the text of the confirmation message.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirLeiauteArquivoImportacaoAction extends PluginActionAbstrato implements IActionDeConfirmacao{

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ListarLeiauteArquivoImportacaoForm formLeiaute = (ListarLeiauteArquivoImportacaoForm)form;
		
		// getLeiauteTOSelecionado is passed straight to excluir with no null check, and any
		// BBException propagates.
		getManterLeiauteArquivoImportacaoFacade().excluir(formLeiaute.getLeiauteTOSelecionado());
		
		
		return null;
	}
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}

	/**
	 * The text is looked up in the message catalog under key MN002.
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
}

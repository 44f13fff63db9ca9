/*
 * Recovers the remessas the user ticked in the table. It implements a confirmation interface,
 * whose prompt comes from message key MN007, and a multi-thread interface. executar sets the
 * access profile, copies the selected decorators into the form's grouping decorator, asks the
 * facade to recover them and then shows message MN045.
 */
package br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.bb.plugins.gac.util.swing.UtilAcaoMultiThread;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

/**
 * Responsável por recuperar as remessas selecionadas.
 */
public class ConfirmarRecuperarRemessaAction extends
		DBTPluginActionAbstrato implements IActionDeConfirmacao,
		IActionMultiThread {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		GerarRemessaFacadeAbstrato facade = getDBTFacadeFactory()
				.novoGerarRemessaFacade();

		ConsultarRemessaPendenteForm formulario = (ConsultarRemessaPendenteForm) form;

		// The access profile is set from UtilAcaoMultiThread before the facade call, so the
		// recovery runs under that profile.
		getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso()
				.setProfile(UtilAcaoMultiThread.getAcesso());

		// The form's itensSelecionados must already be filled, as the view does just before
		// confirming. The grouping decorator then carries exactly the ticked rows.
		formulario.getRemessaTODecorator().setListaRemessa(
				formulario.getRemessasTODecoratorSelecionadas());

		facade.recuperarRemessas(formulario.getRemessaTODecorator());

		// The success message appears only if recoverRemessas returns without throwing.
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MN045"));

		return "";
	}

	/**
	 * Retorna a mensagem de confirmação.
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN007");
	}

}

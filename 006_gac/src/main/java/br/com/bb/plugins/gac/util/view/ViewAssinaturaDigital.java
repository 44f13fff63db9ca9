/*
 * Internal screen that edits a single yes/no setting through an AssinaturaDigitalForm. On show, a
 * recover action loads the stored value into the form, and the checkbox is set from it. The save
 * action is triggered from the Confirm button and, once it succeeds, shows MP011 and closes the
 * screen. After the restore action runs, the checkbox is filled again from the form.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action.RecuperarAssinaturaDigitalAction;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action.RestaurarAssinaturaDigitalAction;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action.SalvarAssinaturaDigitalAction;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;

import java.awt.FlowLayout;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Liga ou desliga a assinatura digital dos arquivos (propriedade assinatura.digital): a caixa
 * "assinaturaDigital" e copiada para o formulario pelo PluginListener antes de Confirmar;
 * Restaurar volta ao padrao (desligada).
 */
public class ViewAssinaturaDigital extends BasicInternalFrame { 

	private BBJCheckBox checkBoxAssinaturaDigital;

	/**
	 * The panel uses a left-aligned flow, so components appear in the order added: checkbox,
	 * Confirm, Restaurar, Voltar. Confirm and Restaurar get new action instances, while Voltar
	 * uses the factory default.
	 */
	public ViewAssinaturaDigital() {
		super("Assinatura Digital", false, false);
		JPanel painel = getPainelFactory().novoJPainel();
		painel.setOpaque(false);
		painel.setLayout(new FlowLayout(FlowLayout.LEFT));
		painel.add(getCheckBoxAssinaturaDigital());
		painel.add(getBotaoFactory().novoConfirmar(new SalvarAssinaturaDigitalAction()));
		painel.add(getBotaoFactory().novoBotao("Restaurar", new RestaurarAssinaturaDigitalAction()));
		painel.add(getBotaoFactory().novoVoltar());
		add(painel);
	}

	public BBJCheckBox getCheckBoxAssinaturaDigital() {
		if (checkBoxAssinaturaDigital == null) {
			checkBoxAssinaturaDigital = new BBJCheckBox("Assinar digitalmente os arquivos gerados");
			checkBoxAssinaturaDigital.setName("assinaturaDigital");
		}
		return checkBoxAssinaturaDigital;
	}

	/**
	 * If loading fails, the error is shown but the screen still opens, with the checkbox taking
	 * whatever value the form already holds. The checkbox is filled only after the load attempt,
	 * so it reflects the loaded value when loading succeeds.
	 */
	@Override
	public void doShow(Map context) {
		try {
			new RecuperarAssinaturaDigitalAction().executar(getForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), e.getMessage()));
		}
		preencherTela();
		setVisible(true);
		super.doShow(context);
	}

	@Override
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}

	/**
	 * Casts the form returned by getForm, so novoForm must keep returning an
	 * AssinaturaDigitalForm.
	 */
	private void preencherTela() {
		getCheckBoxAssinaturaDigital().setSelected(((AssinaturaDigitalForm) getForm()).isAssinaturaDigital());
	}

	public void posExecucaoSalvarAssinaturaDigitalAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP011"));
		doClose(null);
	}

	/**
	 * Re-reads the form so the checkbox shows the value that the restore action left in it.
	 */
	public void posExecucaoRestaurarAssinaturaDigitalAction() {
		preencherTela();
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	/**
	 * Builds a new form from the factory on every call.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoAssinaturaDigitalForm();
	}
}

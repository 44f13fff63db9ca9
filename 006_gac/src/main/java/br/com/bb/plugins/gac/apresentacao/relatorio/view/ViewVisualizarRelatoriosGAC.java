/*
 * Report-selection dialog built on the registry report view, with a confirm button that runs
 * ImprimirRelatorioGACAction. Picking a radio button records the matching option number in the
 * form, which the action later reads. Three public hooks named after the action forward to the
 * superclass hooks of ImprimirCadastroPessoaAction, so the inherited pre- and post-execution
 * handling is reused.
 */
package br.com.bb.plugins.gac.apresentacao.relatorio.view;

import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.view.ViewVisualizaRelariosCadastro;
import br.com.bb.plugins.gac.apresentacao.relatorio.action.ImprimirRelatorioGACAction;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;

import java.awt.Frame;
import java.awt.HeadlessException;

@SuppressWarnings("serial")
public class ViewVisualizarRelatoriosGAC extends ViewVisualizaRelariosCadastro {

	/**
	 * Created on first request by getBbjbConfirmar and kept for the life of the dialog.
	 */
	private BBJButton bbjbConfirmar = null;
	
	public ViewVisualizarRelatoriosGAC(Frame owner)	throws HeadlessException {
		super(owner);
	}

	/**
	 * Builds the button only on the first call, binding it to a new ImprimirRelatorioGACAction
	 * from the TO factory. Later calls return the same instance.
	 */
	@Override
	protected BBJButton getBbjbConfirmar() {
		if (this.bbjbConfirmar == null) {
			ImprimirRelatorioGACAction acao = getTOFactory().novoImprimirRelatorioGACAction();
			this.bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return this.bbjbConfirmar;
	}
	
	/**
	 * The action name in this method and the two below matches ImprimirRelatorioGACAction. Each
	 * body reuses the matching superclass step unchanged.
	 */
	public void preExecucaoImprimirRelatorioGACAction() {
		super.preExecucaoImprimirCadastroPessoaAction();
	}
	
	public void posExecucaoFinalImprimirRelatorioGACAction() {
		super.posExecucaoFinalImprimirCadastroPessoaAction();
	}
	
	public void posExecucaoImprimirRelatorioGACAction() {
		super.posExecucaoImprimirCadastroPessoaAction();
	}
	
	/**
	 * Matches the radio's name against five report paths and stores option 1 to 5. For example,
	 * the "basico_pj" path stores 3, which selects basicoPessoaJuridica in the action. A name
	 * matching none of them leaves the previous option in place.
	 */
	@Override
	protected void definaOpcaoDeImpressao(BBJRadioButton radio, Object objForm) {
		if (radio.getName().equals("/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(1);
		} else if (radio.getName().equals("/relatorios/relatorio_cadastro_pessoa_basico_pf.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(2);
		} else if (radio.getName().equals("/relatorios/relatorio_cadastro_pessoa_basico_pj.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(3);
		} else if (radio.getName().equals("/relatorios/relatorio_cadastro_pessoas_completo.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(4);
		} else if (radio.getName().equals("/relatorios/relatorio_cadastro_pessoas_completo_PJ.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(5);
		} 		
	}

}

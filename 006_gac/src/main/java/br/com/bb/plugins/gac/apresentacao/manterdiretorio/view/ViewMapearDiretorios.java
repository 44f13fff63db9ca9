/*
 * Builds a Swing internal frame where the user views and edits eight directory paths held in a
 * MapearDiretoriosForm, plus two default-choice flags. The constructor builds the whole component
 * tree at once through lazy getters, and each getter creates its panel, button or chooser only on
 * the first call. doShow runs RecuperarDiretoriosAction against the frame's form, then copies the
 * form's values into the choosers with preencherTela, and only then makes the frame visible. The
 * confirm button is wired to MapearDiretoriosAction and the restore button to
 * RestaurarDiretoriosAction. posExecucaoRestaurarDiretoriosAction refills the screen from the
 * form, while posExecucaoMapearDiretoriosAction and posExecucaoFecharAction close the frame.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.MapearDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.RecuperarDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.RestaurarDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooserCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Every component field starts null, and its getter builds it only when isReferencia rejects the
 * current value, so repeated getter calls return one shared instance.
 */
public class ViewMapearDiretorios extends BasicInternalFrame {

	/**
	 * These are the directory choosers, one for each path property of the form. The two
	 * BBJFileChooserCheckBox ones also expose a checkbox that is bound to a Padrao flag of the
	 * form.
	 */
	private BBJFileChooser btnDirAplicativoTransmissao = null;
	private BBJFileChooserCheckBox btnDirGeracaoArquivosRemessa = null;
	private BBJFileChooser btnDirGeracaoArquivosContrato = null;
	private BBJFileChooserCheckBox btnDirProcessamentoArquivosRetorno = null;
	private BBJFileChooser btnDirGerenciadorFinanceiro = null;
	private BBJFileChooser btnDirEnderecoDoAASP = null;
	private BBJFileChooser btnDirDiretorioPadraoBackup = null;
	private BBJFileChooser btnDirAplicativoProcessado = null;
	
	
	/**
	 * pnlPrincipal holds pnlDados in its center and panelBotoes to the south.
	 */
	private JPanel pnlPrincipal = null;
	private JPanel pnlDados = null;
	private JPanel panelBotoes = null;
	
	private BBJButton btnConfirmar;
	private BBJButton btnRestaurarPadrao;
	private BBJButton btnVoltar;

	/**
	 * This is the default constructor
	 */
	public ViewMapearDiretorios() {
		// Builds the full layout before the frame is shown, so doShow only has to fill it and
		// display it.
		super("Diretórios", false, false);
		initComponents();
	}

	private void initComponents() {
		// BorderLayout.NORTH gives the main panel its preferred height across the full width of
		// the frame.
		this.add(getPnlPrincipal(), BorderLayout.NORTH);
	}

	/**
	 * This method initializes pnlPrincipal
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlPrincipal() {
		if (!isReferencia(this.pnlPrincipal)) {
			this.pnlPrincipal = this.getPainelFactory().novoJPainel();
			this.pnlPrincipal.setBackground(Color.white);
			pnlPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
			// Each panel getter is called here for the first time, so the data rows and the
			// buttons come into being at this point.
			pnlPrincipal.add(getPnlDados(), BorderLayout.CENTER);
			pnlPrincipal.add(getPanelBotoes(), BorderLayout.SOUTH);
		}

		return this.pnlPrincipal;

	}

	private JPanel getPnlDados() {
		if (!isReferencia(pnlDados)) {
			pnlDados = getPainelFactory().novoJPainel();
			pnlDados.setOpaque(false);
			pnlDados.setBorder(BBJBordaOval.createOvalBorder());
			pnlDados.setLayout(getLayoutFactory().novoGridBagLayout());

			// One constraints object is reused for all rows. This works because GridBagLayout
			// copies the constraints on each add, so the later gridy changes do not move rows that
			// were already added.
			GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
			// A weightx above zero together with HORIZONTAL fill lets each chooser stretch when
			// the frame is widened.
			gbc.weightx = .99;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.insets = getLayoutFactory().novoInsets(4, 4, 4, 4);

			// geracaoArquivosRemessa
			pnlDados.add(getBtnDirGeracaoArquivosRemessa(), gbc);
			// Bumping gridy between adds puts the six choosers on rows 0 through 5. Without the
			// bump they would all land in cell (0,0).
			gbc.gridy++;
			// processamentoArquivosRetorno
			pnlDados.add(getBtnDirProcessamentoArquivosRetorno(), gbc);
			gbc.gridy++;
			// geracao arquivos contratos
			pnlDados.add(getBtnDirGeracaoArquivosContrato(), gbc);
			gbc.gridy++;
			// aplicativoTransmissao
			pnlDados.add(getBtnDirAplicativoTransmissao(), gbc);
			gbc.gridy++;
			// aplicativoProcessado
			pnlDados.add(getBtnDirAplicativoProcessado(), gbc);
			gbc.gridy++;
			// diretorioPadraoBackup
			pnlDados.add(getBtnDirPadraoBackup(), gbc);
		}
		return pnlDados;
	}

	private JPanel getPanelBotoes() {
		if (!isReferencia(panelBotoes)) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);

			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			// With right alignment, the buttons sit against the right edge in the order Confirmar,
			// Restaurar Padrão, Voltar.
			flayout.setAlignment(FlowLayout.RIGHT);

			panelBotoes.setLayout(flayout);

			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnRestaurarPadrao());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	private BBJButton getBtnConfirmar() {
		if (!isReferencia(this.btnConfirmar)) {
			// getMapearDiretoriosAction makes a fresh action on each call. Because this branch
			// runs only once, the button keeps the first action it gets.
			btnConfirmar = getBotaoFactory().novoConfirmar(getMapearDiretoriosAction());
		}
		return btnConfirmar;
	}

	public void posExecucaoMapearDiretoriosAction() {
		// Shows message MP038 first and only then closes the frame with a null context.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP038"));
		doClose(null);
	}

	private BBJButton getBtnRestaurarPadrao() {
		if (!isReferencia(this.btnRestaurarPadrao)) {
			RestaurarDiretoriosAction action = getActionFactory().novoRestaurarDiretoriosAction();
			// The restore button runs a RestaurarDiretoriosAction built by the action factory.
			btnRestaurarPadrao = getBotaoFactory().novoBotao("RESTAURAR PADRÃO", action);
		}

		return this.btnRestaurarPadrao;
	}

	public void posExecucaoRestaurarDiretoriosAction() {
		// Reads the form again, so the screen shows whatever values the restore step left in the
		// form.
		preencherTela();
	}

	private BBJButton getBtnVoltar() {
		if (!isReferencia(this.btnVoltar)) {
			// No action is passed here, and whether the button is enabled is decided later by
			// desabilitaBotaoVoltar.
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}
	
	@Override
	public void posExecucaoFecharAction() {
		// Closes the frame with a null context, the same way the confirm path does.
		doClose(null);
	}

	public BBJFileChooser getBtnDirAplicativoTransmissao() {

		if (!isReferencia(this.btnDirAplicativoTransmissao)) {
			// All eight choosers get the same factory arguments after the label, so only the
			// label, the component names and the tooltips differ between them.
			this.btnDirAplicativoTransmissao = getPainelFactory()
					.novoBBJFileChooser("Diretório dos Arquivos Transmitidos:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			btnDirAplicativoTransmissao.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);			
			// This component name equals the form property that preencherTela copies into the
			// field, in this case getAplicativoTransmissao.
			btnDirAplicativoTransmissao.getJtfCampo().setName("aplicativoTransmissao");

			// The tooltip key differs for each chooser, while every chooser's button shares MH010.
			btnDirAplicativoTransmissao.setToolTipText(getMensagem("MH099"));			
			btnDirAplicativoTransmissao.setButtonToolTipText(getMensagem("MH010"));

		}
		return this.btnDirAplicativoTransmissao;

	}



	public BBJFileChooserCheckBox getBtnDirGeracaoArquivosRemessa() {

		if (!isReferencia(this.btnDirGeracaoArquivosRemessa)) {
			this.btnDirGeracaoArquivosRemessa = getPainelFactory()
					.novoBBJFileChooserCheckBox("Diretório para arquivos de Remessa:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			btnDirGeracaoArquivosRemessa.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);		

			
			btnDirGeracaoArquivosRemessa.getJtfCampo().setName("geracaoArquivosRemessa");
			btnDirGeracaoArquivosRemessa.setToolTipText(getMensagem("MH096"));		
			btnDirGeracaoArquivosRemessa.setButtonToolTipText(getMensagem("MH010"));
			// The checkbox name is the field name plus Padrao, which matches the form flag
			// isGeracaoArquivosRemessaPadrao that preencherTela copies into it.
			btnDirGeracaoArquivosRemessa.getCheckBoxPadrao().setName("geracaoArquivosRemessaPadrao");


		}
		return this.btnDirGeracaoArquivosRemessa;

	}

	public BBJFileChooser getBtnDirGeracaoArquivosContrato() {

		if (!isReferencia(this.btnDirGeracaoArquivosContrato)) {
			this.btnDirGeracaoArquivosContrato = getPainelFactory()
					.novoBBJFileChooser("Diretório para arquivos de Contratos :", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			btnDirGeracaoArquivosContrato.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			
			btnDirGeracaoArquivosContrato.getJtfCampo().setName("geracaoArquivosContrato");

			btnDirGeracaoArquivosContrato.setToolTipText(getMensagem("MH098"));			
			btnDirGeracaoArquivosContrato.setButtonToolTipText(getMensagem("MH010"));

		}
		return this.btnDirGeracaoArquivosContrato;
	}

	public BBJFileChooserCheckBox getBtnDirProcessamentoArquivosRetorno() {

		if (!isReferencia(this.btnDirProcessamentoArquivosRetorno)) {
			this.btnDirProcessamentoArquivosRetorno = getPainelFactory()
					.novoBBJFileChooserCheckBox("Diretório para arquivos de Retorno:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			btnDirProcessamentoArquivosRetorno.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			
			btnDirProcessamentoArquivosRetorno.getJtfCampo().setName("processamentoArquivosRetorno");

			btnDirProcessamentoArquivosRetorno.setToolTipText(getMensagem("MH097"));			
			btnDirProcessamentoArquivosRetorno.setButtonToolTipText(getMensagem("MH010"));			
			// This mirrors the remessa chooser and pairs with
			// isProcessamentoArquivosRetornoPadrao.
			btnDirProcessamentoArquivosRetorno.getCheckBoxPadrao().setName("processamentoArquivosRetornoPadrao");		

		}
		return this.btnDirProcessamentoArquivosRetorno;

	}

	/**
	 * This getter creates the chooser when it is absent, unlike getBtnDirGerenciadorFinanceiro
	 * further down, which only returns the field. preencherTela calls this one.
	 */
	public BBJFileChooser getBtnDirGerenciadorFinenceiro() {

		if (!isReferencia(this.btnDirGerenciadorFinanceiro)) {
			this.btnDirGerenciadorFinanceiro = getPainelFactory()
					.novoBBJFileChooser("Diretório do Gerenciador Financeiro:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			this.btnDirGerenciadorFinanceiro.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);	
			
			this.btnDirGerenciadorFinanceiro.getJtfCampo().setName("gerenciadorFinanceiro");

			this.btnDirGerenciadorFinanceiro.setToolTipText(getMensagem("MH100"));			
			this.btnDirGerenciadorFinanceiro.setButtonToolTipText(getMensagem("MH010"));			


		}
		return this.btnDirGerenciadorFinanceiro;
	}

	public BBJFileChooser getBtnDirEnderecoDoAASP() {

		if (!isReferencia(this.btnDirEnderecoDoAASP)) {
			// The label is passed to the factory as two concatenated-free string literals split
			// across lines only for width, with the same trailing arguments as the other choosers.
			this.btnDirEnderecoDoAASP = getPainelFactory()
					.novoBBJFileChooser("Diretório do Auto Atendimento Setor Público - AASP:", "ABRIR", 2500, true, 0,
							0, 300);

			// Somente diretórios podem ser selecionados
			this.btnDirEnderecoDoAASP.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			
			this.btnDirEnderecoDoAASP.getJtfCampo().setName("enderecoDoAASP");

			this.btnDirEnderecoDoAASP.setToolTipText(getMensagem("MH101"));			
			this.btnDirEnderecoDoAASP.setButtonToolTipText(getMensagem("MH010"));		

		}
		return this.btnDirEnderecoDoAASP;

	}

	public BBJFileChooser getBtnDirPadraoBackup() {

		if (!isReferencia(this.btnDirDiretorioPadraoBackup)) {
			this.btnDirDiretorioPadraoBackup = getPainelFactory()
					.novoBBJFileChooser("Diretório Padrão para Backup dos Arquivos:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			this.btnDirDiretorioPadraoBackup.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);		

			this.btnDirDiretorioPadraoBackup.getJtfCampo().setName("diretorioPadraoBackup");

			this.btnDirDiretorioPadraoBackup.setToolTipText(getMensagem("MH097"));			
			this.btnDirDiretorioPadraoBackup.setButtonToolTipText(getMensagem("MH010"));	

		}
		return this.btnDirDiretorioPadraoBackup;

	}

	public BBJFileChooser getBtnDirAplicativoProcessado() {

		if (!isReferencia(this.btnDirAplicativoProcessado)) {
			this.btnDirAplicativoProcessado = getPainelFactory()
					.novoBBJFileChooser("Diretório dos Arquivos Processados:", "ABRIR", 2500, true, 0, 0, 300);

			// Somente diretórios podem ser selecionados
			this.btnDirAplicativoProcessado.getFilechooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);			
			
			this.btnDirAplicativoProcessado.getJtfCampo().setName("aplicativoProcessado");

			this.btnDirAplicativoProcessado.setToolTipText(getMensagem("MH099"));			
			this.btnDirAplicativoProcessado.setButtonToolTipText(getMensagem("MH010"));	

		}
		return this.btnDirAplicativoProcessado;

	}

	/**
	 * The order of steps matters: load the form, fill the choosers from it, set the focus, set the
	 * Voltar state, and show the frame last so the user never sees empty fields.
	 */
	public void doShow(Map context) {

		RecuperarDiretoriosAction action = getActionFactory().novoRecuperarDiretoriosAction();

		try {
			// The action runs against the same form that preencherTela reads right after.
			action.executar(getForm());
		} catch (BBException e) {
			// A BBException only produces an error popup. Execution continues, so the screen is
			// still filled and shown with the form's current contents.
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), e.getMessage()));
		}

		preencherTela();
		
		// Puts the focus on the chooser in the first row of pnlDados.
		getBtnDirGeracaoArquivosRemessa().requestFocus();

		desabilitaBotaoVoltar(context);
		this.setVisible(true);
	}

	private void desabilitaBotaoVoltar(Map context) {
		// context must not be null. When the HABILITARVOLTAR key is missing, the button stays
		// enabled; a map holding HABILITARVOLTAR=false disables it. A non-Boolean value under that
		// key fails the cast.
		Boolean valor = (Boolean) (context.get("HABILITARVOLTAR") == null ? true : context.get("HABILITARVOLTAR"));
		this.getBtnVoltar().setEnabled(valor);
	}

	private void preencherTela() {
		// The cast requires getForm() to return a MapearDiretoriosForm, otherwise it throws
		// ClassCastException.
		MapearDiretoriosForm form = (MapearDiretoriosForm) getForm();

		// Each getter returns the existing chooser or creates it, so all eight choosers exist
		// after this method and the order of the calls does not matter.
		this.getBtnDirAplicativoTransmissao().setText(form.getAplicativoTransmissao());
		this.getBtnDirAplicativoProcessado().setText(form.getAplicativoProcessado());
		this.getBtnDirGeracaoArquivosContrato().setText(form.getGeracaoArquivosContrato());
		this.getBtnDirEnderecoDoAASP().setText(form.getEnderecoDoAASP());
		this.getBtnDirGeracaoArquivosRemessa().setText(form.getGeracaoArquivosRemessa());
		this.getBtnDirGerenciadorFinenceiro().setText(form.getGerenciadorFinanceiro());
		this.getBtnDirProcessamentoArquivosRetorno().setText(form.getProcessamentoArquivosRetorno());
		this.getBtnDirPadraoBackup().setText(form.getDiretorioPadraoBackup());

		// Only the remessa and retorno choosers carry a checkbox, so only two flags are copied
		// here.
		this.getBtnDirGeracaoArquivosRemessa().getCheckBoxPadrao().setSelected(form.isGeracaoArquivosRemessaPadrao());
		this.getBtnDirProcessamentoArquivosRetorno().getCheckBoxPadrao()
				.setSelected(form.isProcessamentoArquivosRetornoPadrao());

	}

	public void doClose(Map context) {
		// Delegates to the inherited close. Both posExecucao paths that close the frame pass a
		// null context.
		super.doClose(context);

	}

	/**
	 * @return the form
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		// Supplies the form instance that getForm() is expected to hand to the actions and to
		// preencherTela.
		return getFormFactory().novoMapearDiretoriosForm();
	}

	private MapearDiretoriosAction getMapearDiretoriosAction() {
		// Returns a new action on every call and does not cache it.
		return getActionFactory().novoMapearDiretoriosAction();
	}

	/**
	 * @param btnDirGeracaoArquivosContrato the btnDirGeracaoArquivosContrato to set
	 */
	public void setBtnDirGeracaoArquivosContrato(BBJFileChooser btnDirGeracaoArquivosContrato) {
		// The setters only replace the field. A chooser already placed in pnlDados by the
		// constructor stays in the layout, and later preencherTela calls write into the
		// replacement instead.
		this.btnDirGeracaoArquivosContrato = btnDirGeracaoArquivosContrato;
	}

	/**
	 * @return the btnDirGerenciadorFinanceiro
	 */
	public BBJFileChooser getBtnDirGerenciadorFinanceiro() {
		// Returns the field without creating it, so the value is null until
		// getBtnDirGerenciadorFinenceiro or the setter has run.
		return btnDirGerenciadorFinanceiro;
	}

	/**
	 * @param btnDirGerenciadorFinanceiro the btnDirGerenciadorFinanceiro to set
	 */
	public void setBtnDirGerenciadorFinanceiro(BBJFileChooser btnDirGerenciadorFinanceiro) {
		this.btnDirGerenciadorFinanceiro = btnDirGerenciadorFinanceiro;
	}

	/**
	 * @param btnDirAplicativoTransmissao the btnDirAplicativoTransmissao to set
	 */
	public void setBtnDirAplicativoTransmissao(BBJFileChooser btnDirAplicativoTransmissao) {
		this.btnDirAplicativoTransmissao = btnDirAplicativoTransmissao;
	}

	/**
	 * @param btnDirAplicativoProcessado the btnDirAplicativoProcessado to set
	 */
	public void setBtnDirAplicativoProcessado(BBJFileChooser btnDirAplicativoProcessado) {
		this.btnDirAplicativoProcessado = btnDirAplicativoProcessado;
	}

	/**
	 * @param btnDirEnderecoDoAASP the btnDirEnderecoDoAASP to set
	 */
	public void setBtnDirEnderecoDoAASP(BBJFileChooser btnDirEnderecoDoAASP) {
		this.btnDirEnderecoDoAASP = btnDirEnderecoDoAASP;
	}

	/**
	 * @param btnDirGeracaoArquivosRemessa the btnDirGeracaoArquivosRemessa to set
	 */
	public void setBtnDirGeracaoArquivosRemessa(BBJFileChooserCheckBox btnDirGeracaoArquivosRemessa) {
		this.btnDirGeracaoArquivosRemessa = btnDirGeracaoArquivosRemessa;
	}

	/**
	 * @param btnDirProcessamentoArquivosRetorno the btnDirProcessamentoArquivosRetorno to set
	 */
	public void setBtnDirProcessamentoArquivosRetorno(BBJFileChooserCheckBox btnDirProcessamentoArquivosRetorno) {
		this.btnDirProcessamentoArquivosRetorno = btnDirProcessamentoArquivosRetorno;
	}

}

/*
 * Shows a popup for changing one directory path, either the remessa or the retorno directory,
 * selected by the "DIR_CONTEXTO" entry of a shared context map. doShow stores the context and runs
 * the recover action to fill the form. It then names the chooser's text field and checkbox after
 * the matching form properties, copies the path, default flag and title into the widgets, and
 * displays the popup. The OK button runs the mapping action. Afterwards, as on close, the popup is
 * closed, "ACAO" is set to null and "DIR_CONTEXTO" is removed from the context. Widgets and
 * actions are built lazily by their getters and reused.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.MapearDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.RecuperarDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooserCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Tela Alterar Diretório.
 */
@SuppressWarnings("rawtypes")
public class ViewAlterarDiretorioPopup extends BBJFormPopup {

	private JPanel panelMain = null;
	private JPanel jpBarraBotoes;
	private BBJButton btnOk = null;

	private BBJFileChooserCheckBox btnDirArquivo = null;

	private MapearDiretoriosAction mapearDiretoriosAction;
	
	private FecharAction fecharAction;
	private Map context = null;


	private String mensagemErro;

	/**
	 * Components are built right away, so the later getter calls return these same instances.
	 */
	public ViewAlterarDiretorioPopup(Frame owner) throws HeadlessException {
		super(owner);
		initComponents();
	}

	private void initComponents() {
		this.setTitulo("BB GestãoMax");
		this.getContentPanel().add(getPanelMain());
		setBorder();
		this.setSize(new Dimension(600, 250));
	}

	@Override
	public void doShow(Map context) {
		this.setContext(context);
		RecuperarDiretoriosAction action = this.getActionFactory().novoRecuperarDiretoriosAction();
		try {
			action.executar(this.getForm());
		} catch (BBException e) {			
			// On failure a system error message is shown, and the screen is still filled from
			// whatever the form holds.
			BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), e.getMessage()));
		}
		// For example, "DIR_REMESSA" names the field "geracaoArquivosRemessa" and the checkbox
		// "geracaoArquivosRemessaPadrao".
		this.getBtnDirArquivo().getJtfCampo().setName(this.obtemPropriedadeDoFormPorContexto());
		this.getBtnDirArquivo().getCheckBoxPadrao().setName(this.obtemPropriedadeCheckBoxFormDoContexto());
		this.preencherTela();
		super.doShow(context);
	}
	
	private void preencherTela() {
		this.getBtnDirArquivo().setText(this.obtemCaminhoDoDiretorioDoContexto());
		this.getBtnDirArquivo().getCheckBoxPadrao().setSelected(this.obtemDiretorioPadraoDoContexto());
		this.getBtnDirArquivo().getjlTitulo().setText(this.obtemTituloDoContexto());
		
	}
		
	/**
	 * Joins the chooser's own title, the label stored under "LABEL_SELECIONA_DIRETORIO", and ": ".
	 */
	private String obtemTituloDoContexto() {
		return this.getBtnDirArquivo().getTitulo() + this.getContext().get("LABEL_SELECIONA_DIRETORIO") + ": ";
	}
	
	/**
	 * The context is matched ignoring case, so "dir_retorno" also matches; any other value leaves
	 * the default checkbox unchecked.
	 */
	private boolean obtemDiretorioPadraoDoContexto() {
		String diretorioContexto = (String)this.getContext().get("DIR_CONTEXTO");
		if (diretorioContexto.equalsIgnoreCase("DIR_REMESSA")){
			return ((MapearDiretoriosForm)this.getForm()).isGeracaoArquivosRemessaPadrao();
		} else if (diretorioContexto.equalsIgnoreCase("DIR_RETORNO")) {		
			return ((MapearDiretoriosForm)this.getForm()).isProcessamentoArquivosRetornoPadrao();
		}
		return false;
	}
		
	/**
	 * Any context other than the two known ones yields "", leaving the path field blank.
	 */
	private String obtemCaminhoDoDiretorioDoContexto() {
		String diretorioContexto = (String)this.getContext().get("DIR_CONTEXTO");
		if (diretorioContexto.equalsIgnoreCase("DIR_REMESSA")){
			return ((MapearDiretoriosForm)this.getForm()).getGeracaoArquivosRemessa();
		} else if (diretorioContexto.equalsIgnoreCase("DIR_RETORNO")) {		
			return ((MapearDiretoriosForm)this.getForm()).getProcessamentoArquivosRetorno();
		}
		return "";
	}
	
	/**
	 * Creates an empty map when none was set, so a context set to null is replaced by a fresh map
	 * on the next read.
	 */
	public Map getContext() {
		if (this.context == null){
			this.context = new HashMap();
		}
		return this.context;
	}

	
	public void setContext(Map context) {
		this.context = context;
	}


	/**
	 * Built once: the chooser sits alone in cell (0,0), stretched horizontally with 4-pixel
	 * margins on every side.
	 */
	private JPanel getPanelMain() {
		if (!isReferencia(this.panelMain)) {
			this.panelMain = getPainelFactory().novoJPainel();
			this.panelMain.setOpaque(false);
			this.panelMain.setLayout(getLayoutFactory().novoGridBagLayout());
			GridBagConstraints gc = getLayoutFactory().novoGridBagConstraints();

			gc.gridy = 0;
			gc.gridx = 0;
			gc.weightx = 0.99;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.insets = getLayoutFactory().novoInsets(4, 4, 4, 4);
			this.panelMain.add(this.getBtnDirArquivo(), gc);
		}
		return this.panelMain;
	}

	@Override
	public JPanel getBarraBotoes() {
		if (!isReferencia(this.jpBarraBotoes)) {
			this.jpBarraBotoes = getPainelFactory().novoJPainel();
			this.jpBarraBotoes.setBackground(Color.WHITE);
			this.jpBarraBotoes.setPreferredSize(getLayoutFactory().novoDimension(0, 40));

			FlowLayout layout = getLayoutFactory().novoFlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);

			this.jpBarraBotoes.setLayout(layout);
			this.jpBarraBotoes.add(this.getBtnOk());
		}
		return this.jpBarraBotoes;
	}

	public BBJButton getBtnOk() {
		if (!isReferencia(this.btnOk)) {
			// OK is bound to the same MapearDiretoriosAction instance kept in the field, at 80x18.
			this.btnOk = getBotaoFactory().novoConfirmar(getMapearDiretoriosAction());
			this.btnOk.setPreferredSize(getLayoutFactory().novoDimension(80, 18));
		}
		return this.btnOk;
	}


	private void setMensagemErro(String msg) {
		this.mensagemErro = msg;
	}

	private String getMensagemErro() {
		return this.mensagemErro;
	}

	/**
	 * True for zero or any negative value.
	 */
	private boolean campoMenorQueUm(Integer numeroTamanhoCampo) {
		if (numeroTamanhoCampo.intValue() < 1) {
			return true;
		}
		return false;
	}

	/**
	 * Trims the text: "  abc " gives "abc", while null or "   " gives "0".
	 */
	private String verificarCampoVazio(String texto) {
		if ((texto != null) && (texto.trim().length() != 0)) {
			return texto.trim();
		}
		return "0";
	}


	@Override
	public void posExecucaoFecharAction() {
		this.ClosePopup();
		// "ACAO" stays in the map with a null value, but "DIR_CONTEXTO" is removed, so the next
		// doShow needs a new one.
		this.getContext().put("ACAO", null);
		this.getContext().remove("DIR_CONTEXTO");
	}
	
	
	@Override
        public void ClosePopup() {
            super.ClosePopup();
        }
	
	
	public FecharAction getFecharAction() {
		// Created on first call and reused afterwards.
		if (!isReferencia(this.fecharAction)) {
			this.fecharAction = getActionFactory().novoFecharAction();
		}
		return this.fecharAction;
	}

	public MapearDiretoriosAction getMapearDiretoriosAction() {
		// Checks null directly, unlike the other getters; the first caller, usually getBtnOk,
		// creates the shared instance.
		if (this.mapearDiretoriosAction == null) {
			this.mapearDiretoriosAction = getActionFactory().novoMapearDiretoriosAction();
		}
		return this.mapearDiretoriosAction;
	}


	public static void main(String[] args) {
		// Runs the popup standalone with no owner frame; closing the window ends the JVM.
		ViewAlterarDiretorioPopup popup = new ViewAlterarDiretorioPopup(null);
		popup.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		popup.setPreferredSize(new Dimension(600, 250));
		popup.Show();
	}

	public BBJFileChooserCheckBox getBtnDirArquivo() {
		if (!isReferencia(this.btnDirArquivo)) {
			this.btnDirArquivo = getPainelFactory()
			.novoBBJFileChooserCheckBox("Diretório para arquivo de ", "ABRIR", 750,
							true, 0, 0, 150);

			// Limits the chooser to directories, so plain files cannot be picked.
			this.btnDirArquivo.getFilechooser().setFileSelectionMode(
					JFileChooser.DIRECTORIES_ONLY);
			// Tooltips come from messages "MH097" and "MH010".
			this.btnDirArquivo.setToolTipText(getMensagem("MH097"));
			this.btnDirArquivo.setButtonToolTipText(getMensagem("MH010"));
		}
		return this.btnDirArquivo;
	}

	private String obtemPropriedadeCheckBoxFormDoContexto() {

		String diretorioContexto = (String)this.getContext().get("DIR_CONTEXTO");
		// Same mapping as the field name, with a "Padrao" suffix; unknown contexts fall back to
		// "alteraDiretorioPadrao".
		if (diretorioContexto.equalsIgnoreCase("DIR_REMESSA")){
			return "geracaoArquivosRemessaPadrao";
		} else if (diretorioContexto.equalsIgnoreCase("DIR_RETORNO")) {		
			return "processamentoArquivosRetornoPadrao";
		}
		return "alteraDiretorioPadrao";
	}
	
	
	
	private String obtemPropriedadeDoFormPorContexto() {

		String diretorioContexto = (String)this.getContext().get("DIR_CONTEXTO");
		// Unknown contexts fall back to "alteraDiretorio".
		if (diretorioContexto.equalsIgnoreCase("DIR_REMESSA")){
			return "geracaoArquivosRemessa";
		} else if (diretorioContexto.equalsIgnoreCase("DIR_RETORNO")) {		
			return "processamentoArquivosRetorno";
		}
		return "alteraDiretorio";
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// The obtem* helpers cast getForm() to MapearDiretoriosForm, and the form is created here
		// as that type.
		return getFormFactory().novoMapearDiretoriosForm();
	}

	@Override
	public void beforeShow(Map context) {
		this.setContext(context);		
	}

	public void posExecucaoMapearDiretoriosAction() {
		// After the mapping action runs, the same close-and-clear steps as closing are applied.
		this.posExecucaoFecharAction();		
	}
	
}

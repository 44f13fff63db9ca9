/*
 * Internal frame where the user picks a migration type and a file, starts the migration with a
 * confirm button bound to MigrarDadosDebitoAction, watches its progress and then moves to a
 * summary view. Before the run, the pre-execution hook copies the chosen path into the form, shows
 * the progress panel, locks the inputs and registers the frame as an observer of the form's
 * notifier. Each notification carries a Long percentage shown on the progress bar. Afterwards the
 * post-execution hook unlocks the inputs. It then shows the form's missing-account message if
 * there is one; otherwise it opens "ViewMigrarDadosResumoDBT" with the summary context, to which
 * it adds the migrated count and the form. All widgets are built lazily and reused.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action.MigrarDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.form.MigrarDadosDebitoForm;
import br.com.bb.plugins.dbt.constantes.TipoMigracao;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.ValueCombo;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewMigrarDados extends DBTBasicInternalFrame implements Observer  {

	/**
	 * Context key for the migrated record count handed to the summary view.
	 */
	protected static final String KEY_MIGRADOS = "MIGRADOS";

	protected static final String LISTA_ERROS_GRAVES_MIGRACAO = "listaErrosGravesMigracao";
	
	protected static final String NOME_TELA = "ViewMigrarDados";
	
	/**
	 * Context key for this frame's form, handed to the summary view.
	 */
	protected static final String KEY_FORM = "FORM"; 

	private JPanel panelMain = null;
	private JPanel panelDados = null;
	private JPanel panelSuperior = null;
	private JPanel panelBotoes = null;
	private BBJFileChooser localizarArquivo;
	private BBJComboBoxLabel<ValueCombo> cmbTipoMigracao;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;
	private BBJButton botaoConfirmar;
	private BBJButton botaoVoltar;

	/**
	 * The frame builds and shows itself at construction, with no context.
	 */
	public ViewMigrarDados() {
		super("Migrar Base de Dados de Versões Anteriores", false, false);
		doShow(null);
 	}

	@SuppressWarnings("rawtypes")
	public void doShow(Map context) {
		initialize();
		this.setVisible(true);
		// The combo holds a single entry, so index 0 is "Migrar Clientes e Lançamentos".
		getCmbTipoMigracao().getComboBox().setSelectedIndex(0);
	}

	
	/**
	 * Resets the file field and chooser, hides the progress panel, and places the main panel at
	 * NORTH of a transparent wrapper so it keeps its preferred height.
	 */
	private void initialize() {
		getLocalizarArquivo().setText("");
		getLocalizarArquivo().getFilechooser().setSelectedFile(new File(""));
		getPanelProgresso().setVisible(false);
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		panel.add(getPanelMain(), BorderLayout.NORTH);
		// getPanelMain above has already built the buttons, so this re-enables confirm, which
		// habilitarCampos(false) may have left disabled.
		if(botaoConfirmar != null){
			botaoConfirmar.setEnabled(true);
		}
		this.add(panel);
	}
		
	public void doClose(Map context){
		super.doClose(context);

	}
	
	
	/**
	 * Rebuilds the main panel with the data panel at NORTH, not CENTER as first built, and empties
	 * the file selection and its text.
	 */
	protected void montaTelaDefault(){

		
		getPanelMain().removeAll();
		getPanelMain().add(getPanelDados(), BorderLayout.NORTH);
		getPanelMain().add(getPanelBotoes(), BorderLayout.SOUTH);
		getLocalizarArquivo().getFilechooser().setSelectedFile(null);
		getLocalizarArquivo().getJtfCampo().setText(null);

		
		revalidate();
	
	}
		
	public JPanel getPanelMain() {

		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelDados(), BorderLayout.CENTER);
			panelMain.add(getPanelBotoes(), BorderLayout.SOUTH);
		} 
		return panelMain;
	}
		
	public JPanel getPanelDados(){
		if (panelDados==null){
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBorder(BBJBordaOval.createOvalBorder());

			// One constraints object is reused for all three rows; only gridy advances, giving
			// type, file and progress from top to bottom.
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.95;
			gbc.gridx = 0;
			gbc.gridy = 0;

			panelDados.add(getCmbTipoMigracao(), gbc);
			gbc.gridy++;
			panelDados.add(getLocalizarArquivo(), gbc);
			gbc.gridy++;
			panelDados.add(getPanelProgresso(), gbc);
			// The progress panel stays hidden until a migration starts.
			getPanelProgresso().setVisible(false);

		}
		return panelDados;
	
	}
	public JPanel getPanelSuperior(){
		if (panelSuperior==null){
			panelSuperior = new JPanel();
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new BorderLayout());
		}
		return panelSuperior;
	}
	

	
	@SuppressWarnings("rawtypes")
	protected BBJComboBoxLabel<ValueCombo> getCmbTipoMigracao(){
		if (cmbTipoMigracao == null) {
			cmbTipoMigracao = new BBJComboBoxLabel<ValueCombo>("Tipo de Migração",false, 0, null, 150);
			List<ValueCombo> dados = new ArrayList<ValueCombo>();
			dados.add(new ValueCombo(TipoMigracao.MIGRAR_RECEBIMENTOS, "Migrar Clientes e Lançamentos"));
			cmbTipoMigracao.loadCombo(dados);
			cmbTipoMigracao.setToolTipText(getMensagem("MH070"));
			// The component name matches the form property that stores the migration type.
			cmbTipoMigracao.setName("tipoMigracao");
		}
		
		return cmbTipoMigracao;
		
	}

	protected BBJFileChooser getLocalizarArquivo(){
		if (localizarArquivo == null) {
				localizarArquivo = new BBJFileChooser("Localização do Arquivo", "ABRIR", 290, true, 0, 0, 150);
				localizarArquivo.setToolTipText(getMensagem("MH063"));
				localizarArquivo.setButtonToolTipText(getMensagem("MH008"));
				localizarArquivo.setName("caminhoArquivo");
			}
		return localizarArquivo;
		
	}

	public JPanel getPanelProgresso(){
		if (panelProgresso==null){
			panelProgresso = new JPanel();
			panelProgresso.setVisible(false);
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
		}
		return panelProgresso;
	}
	
	protected BBJProgressBar getBbprogress(){
		if (bbprogress == null) {
			// Maximum of 100, matching the percentages passed to update.
			bbprogress = new BBJProgressBar(100L);
			bbprogress.setValoratual(0L);
		}
		return bbprogress;
	}

	protected JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainelDeBotoes(getColecaoBotoes());
		}
		return panelBotoes;
	}

	private Collection<BBJButton> getColecaoBotoes() {
		// Confirm comes before Voltar in the button panel.
		Collection<BBJButton> colecao = new ArrayList<BBJButton>(1);
		colecao.add(getBotaoConfirmar());
		colecao.add(getBotaoVoltar());
		return colecao;
	}

	/**
	 * Built once, so every confirm click runs the same MigrarDadosDebitoAction instance.
	 */
	private BBJButton getBotaoConfirmar() {
		if (!isReferencia(this.botaoConfirmar)) {
			MigrarDadosDebitoAction acao = getDBTActionFactory().novoMigrarDadosDebitoAction();
			this.botaoConfirmar = getBotaoFactory().novoConfirmar(acao);

		}
		return this.botaoConfirmar;
	}

	private BBJButton getBotaoVoltar() {
		if (!isReferencia(this.botaoVoltar)) {
			this.botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return this.botaoVoltar;
	}


	public void posExecucaoFecharAction() {
		doClose(null);
	}


	protected MigrarDadosDebitoForm getMigrarDadosDebitoForm() {
		return (MigrarDadosDebitoForm) getForm();
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoMigrarDadosDebitoForm();
	}

	/**
	 * Copies the path only when a file was chosen, and clears any earlier missing-account message
	 * so the post-run popup reflects this run alone. The form's notifier gets this frame as an
	 * observer before the migration starts.
	 */
	public void preExecucaoMigrarDadosDebitoAction(){		
		if (isReferencia(getLocalizarArquivo().getArquivo())){
			getMigrarDadosDebitoForm().setCaminhoArquivo(getLocalizarArquivo().getArquivo().getAbsolutePath());
			getMigrarDadosDebitoForm().setMensagemInexistenciaConvenenteAccess(null);
		}
		getPanelProgresso().setVisible(true);
		habilitarCampos(false);
		getMigrarDadosDebitoForm().getNotificaMigrarDadosDebito().addObserver(this);
	}
	
	/**
	 * A missing-account message takes precedence over the summary. The summary view opens only
	 * when the summary carries a context map; otherwise the frame just returns to its editable
	 * state.
	 */
	public void posExecucaoFinalMigrarDadosDebitoAction(){
		getPanelProgresso().setVisible(false);
		habilitarCampos(true);
		if (getMigrarDadosDebitoForm() != null && isReferencia(getMigrarDadosDebitoForm().getMensagemInexistenciaConvenenteAccess())){
			
			// The stored message is used as a key for getMensagem, not shown as text.
			BBJPopupMensagem.exibirMensagem(getMensagem(getMigrarDadosDebitoForm().getMensagemInexistenciaConvenenteAccess()));
		}else if (getMigrarDadosDebitoForm() != null && getMigrarDadosDebitoForm().getResumoMigrarDecorator().getContext() != null){
			
			Map<String, Object> contexto = getMigrarDadosDebitoForm().getResumoMigrarDecorator().getContext();
			
			// These entries are written into the summary's own context map, which is then passed
			// to the next view.
			contexto.put(KEY_MIGRADOS, getMigrarDadosDebitoForm().getMigrarDadosDebitoTODecorator().getRegistrosMigrados());
			contexto.put(KEY_FORM, getMigrarDadosDebitoForm());
			
			ViewController.getInstance().goToView("ViewMigrarDadosResumoDBT", contexto, false);
			
		}
	}
	
	/**
	 * Both margin arguments are ignored; the method only sets an oval border titled "Migrar" on
	 * the main panel.
	 */
	private void setBorder(int margemvertical, int margemhorizontal) { 
		getPanelMain().setBorder(BBJBordaOval.createOvalBorder("Migrar"));
	}

	/**
	 * Locks or unlocks both buttons and both inputs together, so the user cannot start a second
	 * run or change the file while one is in progress.
	 */
	private void habilitarCampos(boolean enabled){
		getBotaoConfirmar().setEnabled(enabled);
		getBotaoVoltar().setEnabled(enabled);
		
		getLocalizarArquivo().setEnabled(enabled);
		getCmbTipoMigracao().setEnabled(enabled);
	}
	
	/**
	 * Receives notifications from the form's notifier registered before the run; the argument must
	 * be a Long percentage, or the cast fails.
	 */
	public void update(Observable o, Object arg) {
		Long porcentagem = (Long) arg;
		
		atualizarProgressBar(porcentagem);
	}

	
	private void atualizarProgressBar(Long porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		// updateUI is called after setting the value so the bar repaints with the new percentage.
		getBbprogress().updateUI();
	}
		
	
}

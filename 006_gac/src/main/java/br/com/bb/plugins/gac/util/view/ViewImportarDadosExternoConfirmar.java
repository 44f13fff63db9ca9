/*
 * Runs a confirmed import of external data and then reports on it, all inside one internal frame.
 * inicializaTela adopts the previous screen's form and shows its file path, import type and
 * layout. It also resets the progress bar and subscribes this frame to the form's import notifier.
 * The Confirmar button runs ExecutarImportarDadosExternoAction, and update moves the progress bar
 * as percentages arrive. The pre-execution hook locks both buttons and reveals the progress bar.
 * The post-execution hook fills and opens a JasperReports report of imported and rejected totals
 * plus rejected records, and the final hook restores the buttons and hides the bar.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.ExecutarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewImportarDadosExternoConfirmar extends BasicInternalFrame
		implements Observer {

	private JPanel panelMain = null;
	private JPanel panelConfirmar = null;
	private BBJPanelBotoesManut panelBotoesEditar = null;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;
	private BBJLabel arquivoLabel = new BBJLabel("");
	private BBJLabel tipoLeiauteLabel = new BBJLabel("");
	private BBJLabel leiauteLabel = new BBJLabel("");
	private BBJButton confirmarBotao = null;	
	private BBJButton voltarBotao = null;
	/**
	 * Classpath path of the compiled report template that imprimirDadosImportacao opens as a
	 * stream on every run.
	 */
	private static final String CAMINHO_RELATORIO = "/relatorios/relatorio_importacao_cadastro.jasper";
	/**
	 * Raw map handed in by doShow; getContext creates an empty one if none has been set.
	 */
	private Map context;

	public ViewImportarDadosExternoConfirmar() {
		super("Executar Importação", false, false);
		initComponents();
	}

	private void initComponents(){
		this.add(getPanelMain());
	}

	public JPanel getPanelMain(){
		if (panelMain == null) {
			this.panelMain = new JPanel();
			panelMain.setLayout(new BorderLayout());
			panelMain.setOpaque(false);

			panelMain.add(getPanelConfirmar(),BorderLayout.NORTH);
			panelMain.add(getPanelBotoesEditar(), BorderLayout.CENTER);
		}
		return panelMain;
	}

	public JPanel getPanelConfirmar() {
		if (this.panelConfirmar == null) {
			this.panelConfirmar = new JPanel();
			panelConfirmar.setOpaque(false);
			panelConfirmar.setLayout(new GridBagLayout());
			panelConfirmar.setBorder(BBJBordaOval.createOvalBorder());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0.95;
			gbc.gridx = 0;
			gbc.gridy = 0;
			panelConfirmar.add(tipoLeiauteLabel, gbc);
			gbc.gridy++;
			panelConfirmar.add(leiauteLabel, gbc);
			gbc.gridy++;
			panelConfirmar.add(arquivoLabel,gbc);
			gbc.gridy++;
			panelConfirmar.add(getPanelProgresso(),gbc);
		}
		return panelConfirmar;
	}

	/**
	 * The context is stored before super.doShow runs, and focus goes to the Confirmar button only
	 * after the frame is visible.
	 */
	public void doShow(Map context) {
		setVisible(true);
		setContext(context);
		super.doShow(context);
		getConfirmarBotao().requestFocus();
	}

	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);

	}

	/**
	 * The panel is emptied right after construction, so whatever the constructor placed is
	 * discarded and only the Confirmar and Voltar buttons remain, in that order.
	 */
	public BBJPanelBotoesManut getPanelBotoesEditar() {
		if(panelBotoesEditar == null){
			panelBotoesEditar = new BBJPanelBotoesManut(-1);
			panelBotoesEditar.removeAll();
			panelBotoesEditar.add(getConfirmarBotao());
			panelBotoesEditar.add(getVoltarBotao());
		}
		return panelBotoesEditar;
	}

	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {			
			this.panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

			panel.add(getBbprogress(), BorderLayout.NORTH);

			panelProgresso.add(panel, BorderLayout.CENTER);

			// Starts hidden; only preExecucaoExecutarImportarDadosExternoAction shows it, and the
			// final hook hides it again.
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}

	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}

	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoImportarDadosExternoForm();
	}

	/**
	 * Requires the previous form to carry a file, a layout type and a layout, since each is
	 * dereferenced without a check. deleteObservers runs before addObserver, so observers from
	 * earlier openings are dropped and only this frame receives progress from now on.
	 */
	public void inicializaTela(){
		setForm(getFormAnterior());
		arquivoLabel.setText(new StringBuilder("Arquivo a ser importado: ")
												.append(getImportarDadosExternoForm().getArquivo()
														.getAbsolutePath())
												.toString());
		tipoLeiauteLabel.setText(new StringBuilder("Tipo de Importação: ")
								.append(getImportarDadosExternoForm().getTipoLeiauteTO()
										.getTextoDescricaoTipoLeiaute())
								.toString());
		leiauteLabel.setText(new StringBuilder("Layout do Arquivo: ")
								.append(getImportarDadosExternoForm().getLeiauteTO()
										.getTextoDescricaoLeiaute())
								.toString());
		// Sets the bar back to zero so a second import does not start from the last run's value.
		atualizaProgressBar(0);
		getImportarDadosExternoForm().getNotificaImportacao().deleteObservers();
		getImportarDadosExternoForm().getNotificaImportacao().addObserver(this);
	}

	protected ImportarDadosExternoForm getImportarDadosExternoForm() {
		return (ImportarDadosExternoForm)getForm();
	}

	public BBJButton getConfirmarBotao() {
		if(confirmarBotao == null){
			// Built once and cached, so the action is fixed at first access unless
			// setConfirmarBotao replaces the button.
			confirmarBotao = getBotaoFactory().novoConfirmar(novaActionExecutarImportarDadosExternoAction());
		}
		return confirmarBotao;
	}

	protected ExecutarImportarDadosExternoAction novaActionExecutarImportarDadosExternoAction() {
		return getActionFactory().novoExecutarImportarDadosExternoAction();
	}

	public void setConfirmarBotao(BBJButton confirmarBotao) {
		this.confirmarBotao = confirmarBotao;
	}	

	public BBJButton getVoltarBotao() {
		if(voltarBotao == null){
			voltarBotao = getBotaoFactory().novoVoltar();
		}
		return voltarBotao;
	}
	
	public void posExecucaoFecharAction() {
		doClose(getContext());
	}

	/**
	 * Both buttons are disabled so a second import cannot start and the screen cannot be left
	 * while one runs.
	 */
	public void preExecucaoExecutarImportarDadosExternoAction() {
		getConfirmarBotao().setEnabled(false);
		getVoltarBotao().setEnabled(false);
		getPanelProgresso().setVisible(true);
	}

	/**
	 * Runs after the import and before the final hook, so the report opens while the buttons are
	 * still disabled.
	 */
	public void posExecucaoExecutarImportarDadosExternoAction() {
		imprimirDadosImportacao();
	}

	public void posExecucaoFinalExecutarImportarDadosExternoAction() {
		getConfirmarBotao().setEnabled(true);
		getVoltarBotao().setEnabled(true);
		getPanelProgresso().setVisible(false);
	}

	public void setVoltarBotao(BBJButton voltarBotao) {
		this.voltarBotao = voltarBotao;
	}
	
	/**
	 * The notifier's argument is treated as an Integer percentage; any other type would make the
	 * cast throw ClassCastException.
	 */
	public void update(Observable o, Object arg) {
		Integer porcentagem = (Integer)arg;
		atualizaProgressBar(porcentagem);
	}

	private void atualizaProgressBar(Integer porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		getBbprogress().updateUI();
	}

	/**
	 * Opens the template stream, builds the parameter map with the two totals and the contact
	 * text, then fills the report from the form's rejected records. The result is shown in a
	 * viewer that does not exit the application when closed.
	 */
	private void imprimirDadosImportacao() {
		try {
			JasperPrint impressao = null;
			InputStream inputStream = UtilArquivo.getInputStream(CAMINHO_RELATORIO);
			Map<String, Object> mapa = getMapaParametros(); 
			mapa.put("telefonesOuvidoria", 
					"Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");
			Collection<RegistroRejeitadoTODecorator> col = getImportarDadosExternoForm().getColecaoRegistroRejeitadoTODecorator();
			// With no rejected records, one empty decorator is added to the form's own collection
			// so the data source is never empty and the totals still have a row to print on.
			if (UtilColecao.isVazio(col)) {
				col.add(new RegistroRejeitadoTODecorator());
			}
			RelatorioDataSource dsrel = new RelatorioDataSource(col);
			impressao = JasperFillManager.fillReport(inputStream, mapa, dsrel);
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	/**
	 * Fresh map on each call holding the form's imported and rejected counts under the parameter
	 * names the report reads.
	 */
	private Map<String, Object> getMapaParametros() {
		Map<String, Object> mapa = new HashMap<String, Object>();
		Integer registrosImportados = getImportarDadosExternoForm().getNumeroRegistrosImportados();
		Integer registrosRejeitados =  getImportarDadosExternoForm().getNumeroRegistrosRejeitados();
		mapa.put("totalImportados", registrosImportados);
		mapa.put("totalRejeitados", registrosRejeitados);
		return mapa;
	}
	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}
	public void setContext(Map context) {
		this.context = context;
	}

}

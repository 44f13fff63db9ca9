/*
 * Screen for choosing a file to sign: a data panel with a file chooser that starts in the
 * configured remessa directory, above a button panel with Confirmar and Voltar. Panels and buttons
 * are built lazily and cached in fields, so each getter returns the same component on later calls.
 * Confirmar is bound to AssinarArquivoAction, and the form comes from novoAssinarArquivoForm. The
 * chooser is named caminhoArquivo like the form property. doShow resets the screen with
 * montaTelaDefault before showing it, and doClose hides it before the base close.
 */
package br.com.bb.plugins.gac.apresentacao.assinaturadigital.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.assinaturadigital.action.AssinarArquivoAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.swing.JPanel;

public class ViewAssinarArquivo extends BasicInternalFrame {

	private JPanel panelMain = null;
	private JPanel panelDados = null;
	private JPanel panelStatus = null;
	private JPanel panelSuperior = null;
	private JPanel panelBotoes = null;

	private BBJFileChooser localizarArquivo;
	private BBJButton botaoConfirmar;
	private BBJButton botaoVoltar;
	private BBJButton botaoImprimr;
	private BBJButton botaoFechar;


	public ViewAssinarArquivo() {
		super("Assinar o arquivo", false, false);
		initialize();
	}

	private void initialize() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		// In NORTH the main panel keeps its preferred height instead of stretching to the full
		// height of the frame.
		panel.add(getPanelMain(), BorderLayout.NORTH);
		add(panel);
	}

	protected void montaTelaDefault() {
		// Runs on every show: the panels are re-added, with the data panel now in NORTH instead of
		// the CENTER used by getPanelMain. The chooser's selected file and text are cleared, so
		// the previous choice is not shown again.
		getPanelMain().removeAll();
		getPanelMain().add(getPanelDados(), BorderLayout.NORTH);
		getPanelMain().add(getPanelBotoes(), BorderLayout.SOUTH);
		getLocalizarArquivo().getFilechooser().setSelectedFile(null);
		getLocalizarArquivo().getJtfCampo().setText(null);
		// Needed after removeAll and add so Swing lays out the re-added panels again.
		revalidate();
	}

	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoAssinarArquivoForm();
	}

	/**
	 * This method initializes panelMain
	 *
	 * @return javax.swing.JPanel
	 */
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

	/**
	 * Coloca a borda no painel main
	 * @param margemvertical
	 * @param margemhorizontal
	 */
	private void setBorder(int margemvertical, int margemhorizontal) {
		getPanelMain().setBorder(BBJBordaOval.createOvalBorder("Migrar"));
	}

	public JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBorder(BBJBordaOval.createOvalBorder());
			// A single constraints object for the only cell. Fill BOTH with weightx 0.95 lets the
			// chooser take the spare width.
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.95;

			gbc.gridx = 0;
			gbc.gridy = 0;
			// The chooser ends up at column 0, row 1.
			gbc.gridy++;
			panelDados.add(getLocalizarArquivo(), gbc);
		}
		return panelDados;
	}


	protected BBJFileChooser getLocalizarArquivo() {
		if (localizarArquivo == null) {
			localizarArquivo = new BBJFileChooser("Localização do Arquivo", "ABRIR", 290, true, 0, 0, 150) {
				// Overridden so the dialog starts in the remessa directory from
				// ConfiguracaoProperties.
				public void definaDiretorioCorrente() {
					getFilechooser().setCurrentDirectory(getDiretorioRemessa());
				}
				private File getDiretorioRemessa() {
					// Read on each call, not cached, so a changed configuration is picked up the
					// next time this runs.
					String dirAplicacao = ConfiguracaoProperties.getConfiguracaoProperties().getDirRemessa();
					return new File(dirAplicacao);
				}
			};
			localizarArquivo.setToolTipText(getMensagem("MH063"));
			localizarArquivo.setButtonToolTipText(getMensagem("MH008"));
			// Same name as the AssinarArquivoForm property and its validators.
			localizarArquivo.setName("caminhoArquivo");
		}
		return localizarArquivo;
	}


	protected JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			// Built once from getColecaoBotoes, with Confirmar added before Voltar.
			panelBotoes = getPainelFactory().novoJPainelDeBotoes(getColecaoBotoes());
		}
		return panelBotoes;
	}

	private Collection<BBJButton> getColecaoBotoes()  {
			Collection<BBJButton> colecao = new ArrayList<BBJButton>(1);
			colecao.add(getBotaoConfirmar());
			colecao.add(getBotaoVoltar());
		return colecao;
	}

	private BBJButton getBotaoConfirmar() {
		// The action is obtained from the action factory only when the button is first built.
		if (!isReferencia(botaoConfirmar)) {
			AssinarArquivoAction acao = getActionFactory().novoAssinarArquivoAction();
			botaoConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return botaoConfirmar;
	}

	private void habilitarCampos(boolean enabled) {
		getBotaoConfirmar().setEnabled(enabled);
		getBotaoVoltar().setEnabled(enabled);
		getLocalizarArquivo().setEnabled(enabled);
	}

	private BBJButton getBotaoVoltar() {
		if (!isReferencia(botaoVoltar)) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return botaoVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		// Delegates to this class's doClose, so the frame is hidden before the base close runs.
		doClose(null);
	}

	private BBJButton getBotaoFechar() {
		if (!isReferencia(botaoFechar)) {
			FecharAction action = getActionFactory().novoFecharAction();
			botaoFechar = getBotaoFactory().novoFechar(action);
		}
		return botaoFechar;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#doShow(java.util.Map)
	 */
	public void doShow(Map context) {
		montaTelaDefault();
		setVisible(true);
		super.doShow(context);
	}
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#doClose(java.util.Map)
	 */
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}
	
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao () {
		// Singleton accessor, kept protected so subclasses can override it.
		return UtilArquivoConfiguracao.getInstancia();
	}

}

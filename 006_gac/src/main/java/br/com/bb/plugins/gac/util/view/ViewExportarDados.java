/*
 * Builds and drives the data export screen: a disabled export-type combo, a layout combo, a
 * destination-directory chooser and a hidden progress panel, placed above Confirmar and Voltar
 * buttons. Each doShow runs inicializaTela. That method resets the form and file fields, executes
 * the load action to fetch layout types and layouts onto the form, fills both combos, and
 * registers this view as observer of the form's export notifier. Confirmar runs the export action.
 * Its pre hook shows the progress bar and passes the chosen file, update moves the bar on each
 * notified percentage, and the post hooks report the outcome and hide the bar again.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.CarregarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.action.ConfirmarExportarCadastroAction;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.form.ExportarCadastroForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * <p>
 * View responsavel pela Exportacao dos Dados
 * </p>
 */
public class ViewExportarDados extends BasicInternalFrame implements Observer {
	
	/**
	 * Combo de tipo de exportacao
	 */
	private BBJComboBoxLabel cmbTipoExportacao = null;
	
	/**
	 * Combo de leiaute.
	 */
	private BBJComboBoxLabel<LeiauteTO> cmbLayout;
	
	/**
	 * Destino do arquivo gerado.
	 */
	private BBJFileChooser destinoArquivoGerado = null;
	
	/**
	 * Panel principal.
	 */
	private JPanel panelPrincipal = null;
	
	/**
	 * Panel de dados.
	 */
	private JPanel panelDados = null;
	
	/**
	 * Panel de botoes.
	 */
	private JPanel panelBotoes = null;
	
	/**
	 * Progress bar.
	 */
	private BBJProgressBar bbprogress;
	
	/**
	 * Wraps the progress bar; it starts hidden and is shown or hidden only through
	 * exibirBarraProgresso.
	 */
	private JPanel panelProgresso = null;
	
	/**
	 * Constante para o tamanho padrao dos JLabels
	 */
	private final int LARGURALABEL = 205;
	
	/**
	 * Colecao do tipo leiaute TO.
	 */
	private Collection<TipoLeiauteTO> colecaoTipoLeiauteTO;
	
	/**
	 * Botao de confirmar.
	 */
	private BBJButton jbConfirmar = null;
	
	/**
	 * Botao voltar.
	 */
	private BBJButton bntVoltar = null;
	
	/**
	 * Caminho do relatorio.
	 */
	private static final String CAMINHO_RELATORIO = "";
	
	/**
	 * Colecao de Leiaute TO.
	 */
	private Collection<LeiauteTO> colecaoLeiauteTO;
	
	/**
	 * Colecao de leiaute filtrado.
	 */
	private Collection<LeiauteTO> colecaoLeiauteFiltrado;
	
	/**
	 * <p>
	 * Construtor padrao desta view.
	 * </p>
	 */
	public ViewExportarDados() {
		super("Exportação de Dados", false,  false);
		initialize();
	}
	
	/**
	 * <p>
	 * Metodo para inicializar a view.
	 * </p>
	 */
	private void initialize() {
		// Building the main panel creates every component, including panelProgresso, so later
		// methods such as exibirBarraProgresso may read those fields directly.
		add(getPanelPrincipal());
	}
	
	/**
	 * <p>
	 * Metodo que retorna o PanelPrincipal.
	 * </p>
	 * 
	 * @return Panel principal.
	 */
	public JPanel getPanelPrincipal() {
		
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.setBackground(Color.WHITE);
			// Data fields go NORTH and buttons CENTER, so the button row takes whatever height
			// remains.
			panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
			
		}
		
		return panelPrincipal;
	}
	
	/**
	 * <p>
	 * Metodo que retorna o PanelDados.
	 * </p>
	 * 
	 * @return Panel dados.
	 */
	public JPanel getPanelDados() {
		
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setLayout( new GridBagLayout() );
			panelDados.setBorder(BBJBordaOval.createOvalBorder( "Selecione o Leiaute para Exportação", 15));
			panelDados.setOpaque(false);
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(4,4,4,4);
			gbc.anchor = GridBagConstraints.WEST;

			// A weightx near 1 with HORIZONTAL fill lets each row stretch with the frame's width;
			// every row sits in column 0.
			gbc.weightx = 0.99;

			gbc.gridx = 0;
			gbc.gridy = 0;

			panelDados.add(getCmbTipoExportacao(),gbc);
			// Each add moves one row down, stacking type, layout, destination and progress
			// vertically in that order.
			gbc.gridy++;
			panelDados.add(getCmbLayout(),gbc);
			gbc.gridy++;
			panelDados.add(getDestinoArquivoGerado(), gbc );
			gbc.gridy++;
			panelDados.add(getPanelProgresso(), gbc);
			
		}
		
		return panelDados;
	}
	
	
	public BBJComboBoxLabel<TipoLeiauteTO> getCmbTipoExportacao() {
		
		if (cmbTipoExportacao == null) {
			// The label width comes from LARGURALABEL, which the layout combo and the file chooser
			// also use, so the three labels line up.
			cmbTipoExportacao = new BBJComboBoxLabel<TipoLeiauteTO>("Tipo Exportação:",
					false, 0, null, LARGURALABEL);
			cmbTipoExportacao.setToolTipText(getMensagem("MH068"));
			cmbTipoExportacao.setName("tipoLeiauteTO");
		}
		return cmbTipoExportacao;
	}
	
	
	public BBJComboBoxLabel<LeiauteTO> getCmbLayout() {
		
		if (cmbLayout == null) {
			cmbLayout = new BBJComboBoxLabel<LeiauteTO>("Leiaute do arquivo a ser importado:", false,
					0, null, LARGURALABEL);
			cmbLayout.setName("leiauteTO");
			cmbLayout.setToolTipText(getMensagem("MH038"));
		}
		return cmbLayout;
	}
	
	
	/**
	 * <p>
	 * Metodo que retorna o Panel de botoes.
	 * </p>
	 * 
	 * @return Panel de botoes.
	 */
	public JPanel getPanelBotoes() {

		if (panelBotoes == null){
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			panelBotoes.setPreferredSize(new Dimension(0,40));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			
			panelBotoes.setLayout(layout);
			
			panelBotoes.add(getBotaoConfirmar());
			
			panelBotoes.add(getBntVoltar());
		}

		return panelBotoes;
	}
	
	
	public BBJButton getBotaoConfirmar() {
		
		if(jbConfirmar == null){
			ConfirmarExportarCadastroAction action = getActionFactory()
					.novoConfirmarExportarCadastroAction();
			// The Confirmar button is bound to an export action that is created once, together
			// with the button.
			jbConfirmar = getBotaoFactory().novoConfirmar(action);
		}
		return jbConfirmar;
	}
	
	
	public BBJButton getBntVoltar(){
		
		// Created lazily by the button factory; unlike Confirmar, no action from this view's
		// action factory is attached here.
		if (!isReferencia(bntVoltar)){
			bntVoltar = getBotaoFactory().novoVoltar();
		}
		
		return bntVoltar;
		
	}
	
	
	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}
	
	public BBJFileChooser getDestinoArquivoGerado() {
		
		if (destinoArquivoGerado == null) {
			// The anonymous subclass makes the chooser start in the remittance directory, read
			// from ConfiguracaoProperties whenever definaDiretorioCorrente is called, and the
			// chooser is then limited to directories.
			destinoArquivoGerado = new BBJFileChooser("Destino do Arquivo Gerado:",
					"destinoArquivoGerado", 5000, true, 0,
					10, LARGURALABEL) {
				
				@Override
				public void definaDiretorioCorrente() {
					getFilechooser().setCurrentDirectory(getDiretorioRemessa());
				}
				
			};
			destinoArquivoGerado.setSomenteDiretorio(true);
			destinoArquivoGerado.setToolTipText(getMensagem("MH073"));
			destinoArquivoGerado.setButtonToolTipText(getMensagem("MH069"));
			destinoArquivoGerado.getJtfCampo().setName("arquivoD");
		}
		
		return destinoArquivoGerado;
	}
	
	
	
	/**
	 * <p>
	 * Metodo que retorna o diretorio de remessa a partir do objeto
	 * ConfiguracaoProperties.
	 * </p>
	 * 
	 * @return Dir remessa.
	 */
	private File getDiretorioRemessa() {

		// Reads the path from the configuration on every call and wraps it in a File without
		// checking that it exists.
		String dirRemessa = ConfiguracaoProperties.getConfiguracaoProperties()
				.getDirRemessa();
		return new File(dirRemessa);
	}
	
	
	
	public JPanel getPanelProgresso() {
		
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));
			
			JPanel panel = new JPanel();
			panel.setLayout( new BorderLayout() );
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			panel.add( getBbprogress(), BorderLayout.NORTH );
			
			panelProgresso.add(panel, BorderLayout.CENTER);
			// Hidden until an export starts; exibirBarraProgresso switches it on and off.
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}
	
	
	public BBJProgressBar getBbprogress() {
		
		if (bbprogress == null) {
			// Constructed with 100L; update later feeds it percentage values.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	
	
	@Override
	public void doShow(Map context) {
		// inicializaTela runs before the frame is shown so the combos are filled first; then the
		// bar is hidden and reset to 0, the destination is cleared, and ativarPainel decides from
		// the filtered layouts whether the inputs can be used.
		inicializaTela();
		setVisible(true);
		exibirBarraProgresso(false);
		getBbprogress().setValoratual(0L);
		
		getDestinoArquivoGerado().setTexto("");
		getDestinoArquivoGerado().requestFocus();
		ativarPainel();
	}
	
	
	@Override
	public void inicializaTela() {
		
		//Desabilita o combo de tipos de leiaute
		getCmbTipoExportacao().setEnabled(false);
		// The form is reset before the load action executes against getForm(); both combos are
		// then filled from the collections that action leaves on the form.
		setForm(null);
		getDestinoArquivoGerado().getFilechooser().setSelectedFile(null);
		getDestinoArquivoGerado().getJtfCampo().setText(null);
		CarregarExportarCadastroAction action = getActionFactory().novoCarregarExportarCadastroAction();
		
		try {
			action.executar(getForm());
			setColecaoTipoLeiauteTO(getExportarCadastroForm().getColecaoTipoLeiauteTO());
			setColecaoLeiauteTO(getExportarCadastroForm().getColecaoLeiauteTO());
			preencheComboTipoExportação();
			preencheComboLeiaute();
			
		} catch (BBException e) {
			// On a load failure the error is reported and neither the collections nor the combos
			// are refreshed, but the observer below is still registered.
			processarMensagemDeErro(this, e);
		}
		
		// Registering here lets progress notifications from the export reach update.
		getExportarCadastroForm().getNotificaExportacao().addObserver(this);
	}
	
	protected ExportarCadastroForm getExportarCadastroForm(){
		return ((ExportarCadastroForm)getForm());
	}
	
	
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoExportarCadastroForm();
	}
	
	public Collection<TipoLeiauteTO> getColecaoTipoLeiauteTO() {
		return colecaoTipoLeiauteTO;
	}
	
	public void setColecaoTipoLeiauteTO(
			Collection<TipoLeiauteTO> colecaoTipoLeiauteTO) {
		this.colecaoTipoLeiauteTO = colecaoTipoLeiauteTO;
	}

	
	//Preenche o combo com os itens do Tipos de Leiaute
	private void preencheComboTipoExportação() {
		getCmbTipoExportacao().loadCombo(getColecaoTipoLeiauteTO());
	}
	
	
	public void preExecucaoConfirmarExportarCadastroAction() {
		exibirBarraProgresso(true);
		// The progress panel is shown and both buttons disabled before the chosen destination is
		// copied onto the form for the export.
		getExportarCadastroForm().setArquivo(getDestinoArquivoGerado().getArquivo());
	}
	
	
	private void exibirBarraProgresso(boolean ativar) {
		panelProgresso.setVisible(ativar);
		// The buttons are the inverse of the bar: while the bar is visible, neither Confirmar nor
		// Voltar can be pressed.
		getBotaoConfirmar().setEnabled(!ativar);
		getBntVoltar().setEnabled(!ativar);
	}
	
	
	public void posExecucaoConfirmarExportarCadastroAction() {
		// When the form reports no success, a failure message is set, shown, and focus returns to
		// the destination field; otherwise the success message is shown followed by the generated
		// file name taken from the form's decorator.
		if (!getExportarCadastroForm().isRetorno()) {
			getExportarCadastroForm().setMensagem(getUtilMensagem().getMensagem("MN068"));
			BBJPopupMensagem.exibirMensagem(getExportarCadastroForm().getMensagem());
			getDestinoArquivoGerado().requestFocus();
		} else {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MN037") + getExportarCadastroForm().getExportarDadosExternoTODecorator().getNomeArquivoGerado() );
		}
	}
	
	
	public void posExecucaoFinalConfirmarExportarCadastroAction() {
		// Hides the bar and re-enables both buttons; this enables Confirmar regardless of what
		// ativarPainel last set.
		exibirBarraProgresso(false);
	}
	
	@Override
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}
	
	
	/**
	 * <p>
	 * Metodo para atualizar o progressbar.
	 * </p>
	 * 
	 * @param porcentagem Porcentagem de processamento.
	 */
	private void atualizaProgressBar(Integer porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		getBbprogress().updateUI();
	}
	
	
	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observavel, Object argumento) {
		// The notifier's argument must be an Integer percentage; any other type fails this cast
		// with a ClassCastException.
		Integer porcentagem = (Integer) argumento;
		atualizaProgressBar(porcentagem);
		
	}
	
	public void setDestinoArquivoGerado(BBJFileChooser destinoArquivoGerado) {
		this.destinoArquivoGerado = destinoArquivoGerado;
	}
	
	private void preencheComboLeiaute() {
		Collection<LeiauteTO> colecaoLeiaute = getColecaoLeiauteTO();
		Collection<LeiauteTO> colecaoFiltrada = new ArrayList<LeiauteTO>();
		
		// When UtilColecao.isVazio reports the collection as empty, filtering is skipped,
		// colecaoLeiauteFiltrado keeps its earlier value, and the combo is loaded with an empty
		// list.
		if (!UtilColecao.isVazio(colecaoLeiaute)) {

			for (LeiauteTO leiauteTO : colecaoLeiaute) {
				TipoLeiauteTO tipoLeiauteTO = getTipoLeiauteSelecionado();
				// A layout is kept only when the selected type, the layout and the layout's type
				// are all present and the type codes are equal, so with no TipoLeiauteTO selected
				// nothing is kept; for example, three layouts of which two carry the selected
				// type's code leave two.
				if (isReferencia(tipoLeiauteTO)
						&& isReferencia(leiauteTO)
						&& isReferencia(leiauteTO.getTipoLeiauteTO())
						&& leiauteTO.getTipoLeiauteTO()
								.getCodigoTipoLeiaute().equals(
										getTipoLeiauteSelecionado()
												.getCodigoTipoLeiaute())) {
					colecaoFiltrada.add(leiauteTO);
				}
			}
			setColecaoLeiauteFiltrado(colecaoFiltrada);
		}
		// After loading, a "Selecione" entry is inserted at index 0 and selected, so no real
		// layout starts chosen; with two filtered layouts the combo holds three entries. The cast
		// requires the combo's model to be a DefaultComboBoxModel.
		getCmbLayout().loadCombo(colecaoFiltrada);
		((DefaultComboBoxModel) getCmbLayout().getComboBox().getModel())
		.insertElementAt("Selecione", 0);
		getCmbLayout().getComboBox().setSelectedIndex(0);
	}
	
	public Collection<LeiauteTO> getColecaoLeiauteTO() {
		return colecaoLeiauteTO;
	}
	
	public void setColecaoLeiauteTO(Collection<LeiauteTO> colecaoLeiauteTO) {
		this.colecaoLeiauteTO = colecaoLeiauteTO;
	}
	
	private TipoLeiauteTO getTipoLeiauteSelecionado() {
		Object objeto = getCmbTipoExportacao().getComboBox().getSelectedItem();
		// Returns null when nothing is selected or the selected entry is not a TipoLeiauteTO.
		if (objeto instanceof TipoLeiauteTO) {
			return (TipoLeiauteTO) objeto;
		}
		return null;
	}
	
	
	
	public Collection<LeiauteTO> getColecaoLeiauteFiltrado() {
		return colecaoLeiauteFiltrado;
	}
	
	public void setColecaoLeiauteFiltrado(
			Collection<LeiauteTO> colecaoLeiauteFiltrado) {
		this.colecaoLeiauteFiltrado = colecaoLeiauteFiltrado;
	}
	
	
	private void ativarPainel() {
		
		// Only the filtered collection counts, so layouts of other types do not enable the screen;
		// a null and an empty filtered collection are treated alike.
		if (getColecaoLeiauteFiltrado() == null
				|| getColecaoLeiauteFiltrado().size() == 0) {

			//Desabilita a combo de Leiaute
			getCmbLayout().setEnabled(false);
			//Desabilita o botao de Confirmar
			getBotaoConfirmar().setEnabled(false);
			//Desabilita o destino do arquivo gerado
			getDestinoArquivoGerado().setEnabled(false);
			
			//Exibe o popup com a mensagem
			BBJPopupMensagem.exibirMensagem("Não existe leiaute cadastrado.");
		} else {
			getCmbLayout().setEnabled(true);
			getBotaoConfirmar().setEnabled(true);
			getDestinoArquivoGerado().setEnabled(true);
		}
	}
}

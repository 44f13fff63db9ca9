/*
 * Swing internal frame where the user picks an import type, a record layout and a file to import
 * external data. doShow makes the frame visible and calls inicializaTela, which runs the load
 * action and copies the type and layout collections from the form into this frame's fields. It
 * then fills the type combo and filters the layout combo down to the selected type. Any later
 * change in the type combo refilters the layouts through preencheComboLeiaute. The preExecucao
 * methods copy the chosen file into the form, and the print hook fills a Jasper report from the
 * form's selected layout.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.AvancarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.CarregarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ImprimirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewImportarDadosExterno extends BasicInternalFrame {
	/**
	 * Layouts whose type code matches the selected type. preencheComboLeiaute replaces it only
	 * when the full layout list is non-empty, so it can stay null. inicializaTela reads it to
	 * decide whether to disable the layout, file and advance controls.
	 */
	private Collection < LeiauteTO > colecaoLeiauteFiltrado;
	private JPanel panelDados = null;
	private JPanel panelInicial = null;
	private BBJPanelBotoesManut panelBotoes = null;
	private BBJComboBoxLabel < TipoLeiauteTO > cmbTipoImportacao ; 
	private BBJComboBoxLabel < LeiauteTO > cmbLayout ; 
	private BBJFileChooser localizacaoArquivoImportar;
	/**
	 * Label width shared by the two combos and the file chooser, so the three labels line up in
	 * the grid.
	 */
	private final int LARGURALABEL = 205;
	
	private BBJButton avancarBotao = null;
	private BBJButton imprimirBotao = null;
	private BBJButton voltarBotao = null;

	/**
	 * Full lists copied from the form after the load action runs; they are empty until a display
	 * has loaded them.
	 */
	private Collection < TipoLeiauteTO > colecaoTipoLeiauteTO; 
	private Collection < LeiauteTO > colecaoLeiauteTO;

	/**
	 * @return Retorna colecaoTipoLeiauteTO.
	 */
	public Collection < TipoLeiauteTO > getColecaoTipoLeiauteTO() {
		return colecaoTipoLeiauteTO;
	}
	/**
	 * @param colecaoTipoLeiauteTO Atribui colecaoTipoLeiauteTO a TipoLeiauteTO.
	 */
	public void setColecaoTipoLeiauteTO(
			Collection < TipoLeiauteTO > colecaoTipoLeiauteTO) {
		this.colecaoTipoLeiauteTO = colecaoTipoLeiauteTO;
	}

	/**
	 * Only builds and wires the components; the data is loaded later, in inicializaTela, each time
	 * doShow runs.
	 */
	public ViewImportarDadosExterno() {
		super("Importação de dados externos", false, false);
		initialize();
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#inicializaTela()
	 */
	public void inicializaTela() {
		// Drops the form held from a previous display before the service and the collections are
		// written into it again.
		setForm(null);
		getImportarDadosExternoForm().setServico(getServicoAtual());
		// A null or blank service falls back to "GAC", so the GAC branch below handles it.
		if (getImportarDadosExternoForm().getServico() == null || getImportarDadosExternoForm().getServico().trim().length() == 0)
		{
			getImportarDadosExternoForm().setServico("GAC");
		}
		// Only under DBT does the user choose the type; every other service disables that combo
		// and puts focus on the layout combo.
		if ("DBT".equals(getImportarDadosExternoForm().getServico()))
		{
			getCmbTipoImportacao().requestFocus();
		} else {
			getCmbTipoImportacao().setEnabled(false);
			getCmbLayout().requestFocus();
		}
		
		// Clears any file chosen during a previous display, both in the dialog and in its text
		// field.
		getLocalizacaoArquivoImportar().getFilechooser().setSelectedFile(null);
		getLocalizacaoArquivoImportar().getJtfCampo().setText(null);

        CarregarImportarDadosExternoAction action = getActionFactory().novoCarregarImportarDadosExternoAction();
        
        // When the path field loses focus, focus moves to the chooser's own button.
        getLocalizacaoArquivoImportar().getJtfCampo().addFocusListener(new FocusListener()
			{
				public void focusGained(FocusEvent e)
				{
				}
				public void focusLost(FocusEvent e)
				{
					getLocalizacaoArquivoImportar().getBotaoExecutar().requestFocus();
				}
			});
        
		try {
	        // The action fills the form with the type and layout collections. On a BBException the
	        // message is shown, and the fields and combos keep their previous contents.
	        action.executar(getForm());
	        
			setColecaoTipoLeiauteTO(getImportarDadosExternoForm().getColecaoTipoLeiauteTO());
			setColecaoLeiauteTO(getImportarDadosExternoForm().getColecaoLeiauteTO());
			
			preencheComboTipoImportacao();
			if ("GAC".equals(getImportarDadosExternoForm().getServico()) && getCmbTipoImportacao().getComboBox().getItemCount() > 1)
			{
				// Index 1 is the first real type, right after the "Selecione" placeholder at index
				// 0; it is skipped when no type was loaded, since an empty list leaves only
				// index 0. Selecting it fires the combo listener, which refills the layout combo
				// before the explicit call below.
				getCmbTipoImportacao().getComboBox().setSelectedIndex(1);
			}
			// Under DBT the type combo still sits on its placeholder here, so
			// getTipoLeiauteSelecionado returns null inside this filter.
			preencheComboLeiaute();
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		}
		// Checked after the try block, so a failed load (error already shown) also falls into this
		// branch when no filtered layouts exist yet. Only once a type is chosen (GAC above): under
		// DBT the user picks the type first, and the list is filtered by it.
		if(getTipoLeiauteSelecionado() != null && (getColecaoLeiauteFiltrado() == null || getColecaoLeiauteFiltrado().size() == 0)) {
			getCmbLayout().setEnabled(false);
			getAvancarBotao().setEnabled(false);
			getLocalizacaoArquivoImportar().setEnabled(false);
			BBJPopupMensagem.exibirMensagem("Não existe leiaute cadastrado.");
			
		} else {
			// Re-enables the controls, which a previous display may have left disabled.
			getCmbLayout().setEnabled(true);
			getAvancarBotao().setEnabled(true);
			getLocalizacaoArquivoImportar().setEnabled(true);
			
		}
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.add(getPanelDados());
		// The button listener is registered once here, while inicializaTela runs again on every
		// display.
		carregaDados();
	}
	private void carregaDados(){
		getPanelBotoes().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Map < String , String> context = new HashMap< String , String> ();
				// Commands are compared case-insensitively. AVANÇAR navigates to the confirmation
				// view with an empty context, VOLTAR closes the frame, and any other command is
				// ignored.
				if (e.getActionCommand().equalsIgnoreCase("AVANÇAR")) {
						ViewController.getInstance().goToView("GACIMPORTDADOSEXTCONF", context); 
				} else if (e.getActionCommand().equalsIgnoreCase("VOLTAR")) {
						doClose(null);
				}
			}
		});
	}
	/**
	 * This method initializes panelDados	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new BorderLayout());
			panelDados.add(getPanelInicial(), BorderLayout.NORTH);
			panelDados.add(getPanelBotoes() , BorderLayout.CENTER); 
		}
		return panelDados;
	}

	/**
	 * This method initializes panelInicial	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelInicial() {
		if (panelInicial == null) {
			panelInicial = new JPanel();
			panelInicial.setOpaque(false);
			// Single-column grid: each component goes on the next row, anchored west and stretched
			// horizontally.
			panelInicial.setLayout(new GridBagLayout());
			panelInicial.setBorder(BBJBordaOval.createOvalBorder());
			
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(4,4,4,4);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = .95;
			gbc.gridx = 0;
			gbc.gridy = 0;
			
			panelInicial.add(getCmbTipoImportacao(), gbc);
			gbc.gridy++;
			panelInicial.add(getCmbLayout(), gbc);
			gbc.gridy++;
			panelInicial.add(getLocalizacaoArquivoImportar(), gbc);
			
		}
		return panelInicial;
	}
	
	public BBJComboBoxLabel<TipoLeiauteTO> getCmbTipoImportacao() {
		if (cmbTipoImportacao == null) {
			cmbTipoImportacao  = new BBJComboBoxLabel<TipoLeiauteTO>(
					"Tipo de Importação:",
					false,
					0,
					null,
					LARGURALABEL);
			cmbTipoImportacao.setName("tipoLeiauteTO");
			cmbTipoImportacao.setToolTipText(getMensagem("MH071"));
			// Fires on user selections and also on programmatic ones, such as setSelectedIndex in
			// preencheComboTipoImportacao and inicializaTela, so the layout combo is rebuilt each
			// time.
			cmbTipoImportacao.getComboBox().addActionListener(new ActionListener()  {
				public void actionPerformed(ActionEvent e) {
					filtrarComboLeiaute();
				}
			});
		}
		return cmbTipoImportacao;
	}
	protected void filtrarComboLeiaute() {
		preencheComboLeiaute();

	}
	
	public BBJComboBoxLabel<LeiauteTO> getCmbLayout() {
		if (cmbLayout == null) {
			cmbLayout  = new BBJComboBoxLabel<LeiauteTO>(
					"Leiaute do arquivo a ser importado:",
					false,
					0,
					null,
					LARGURALABEL);
			cmbLayout.setName("leiauteTO");
			cmbLayout.setToolTipText(getMensagem("MH038"));
		}
		return cmbLayout;
	}
	
	public BBJFileChooser getLocalizacaoArquivoImportar() {
		if (localizacaoArquivoImportar == null) {
			localizacaoArquivoImportar = new BBJFileChooser(
                                                            "Localização do Arquivo:",
                                                            "ABRIR",
                                                            20000,
                                                            true,
                                                            0,
                                                            0,
                                                            LARGURALABEL){

                                            // The dialog opens in the configured return directory,
                                            // which is read anew from ConfiguracaoProperties each
                                            // time this is called.
                                            @Override
                                            public void definaDiretorioCorrente() {
                                                getFilechooser().setCurrentDirectory(getDiretorioRetorno());
                                            }
			    
			};
			
		    localizacaoArquivoImportar.getJtfCampo().setToolTipText(getMensagem("MH072"));
			localizacaoArquivoImportar.setName("localizacaoArquivoImportar");
		}
		return localizacaoArquivoImportar;
	}
	

	/**
	 * This method initializes panelBotoes	
	 * 	
	 * @return BBJPanelBotoesManut	
	 */
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new BBJPanelBotoesManut(-1);
			// Removes any component the constructor may have placed in the panel, leaving exactly
			// the three buttons added below.
			panelBotoes.removeAll();
			panelBotoes.add(getAvancarBotao());
			panelBotoes.add(getImprimirBotao());
			panelBotoes.add(getVoltarBotao());
			panelBotoes.setVisible(true);
		}
		return panelBotoes;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#doShow(java.util.Map)
	 */
	public void doShow(Map context) {
		// The frame is made visible first; inicializaTela then loads the data and requests focus
		// on a combo.
		this.setVisible(true);
		this.inicializaTela();		
	}
	private void preencheComboTipoImportacao(){
		// Requires a non-null type collection, because the ArrayList copy constructor throws
		// NullPointerException on null. inicializaTela calls this only after the load action has
		// succeeded.
		ArrayList <TipoLeiauteTO> lista = new ArrayList <TipoLeiauteTO> (getColecaoTipoLeiauteTO());
		getCmbTipoImportacao().loadCombo(lista);
		((DefaultComboBoxModel) getCmbTipoImportacao().getComboBox().getModel()).insertElementAt("Selecione", 0);
		// Selecting the placeholder String makes getTipoLeiauteSelecionado return null until the
		// user picks a real type.
		getCmbTipoImportacao().getComboBox().setSelectedIndex(0);
	}
	
	private void preencheComboLeiaute(){
		Collection<LeiauteTO> colecaoLeiaute = getColecaoLeiauteTO();
		Collection<LeiauteTO> colecaoFiltrada = new ArrayList < LeiauteTO > ();
		// With a null or empty full list the filtered field is left unchanged, and the combo
		// receives only the placeholder.
		if (!UtilColecao.isVazio(colecaoLeiaute))
		{
			
			for(LeiauteTO leiauteTO : colecaoLeiaute)
			{
				TipoLeiauteTO tipoLeiauteTO = getTipoLeiauteSelecionado();
				// Matching is by equals on the type code. For example, if the selected type has
				// code 3, only layouts whose own type carries code 3 are kept; layouts with no
				// type are skipped.
				if (isReferencia(tipoLeiauteTO) && isReferencia(leiauteTO) && isReferencia(leiauteTO.getTipoLeiauteTO()) && 
					leiauteTO.getTipoLeiauteTO().getCodigoTipoLeiaute().equals(getTipoLeiauteSelecionado().getCodigoTipoLeiaute()))
				{
					colecaoFiltrada.add(leiauteTO);
				} 
			}
			setColecaoLeiauteFiltrado(colecaoFiltrada);
		}
		// Always reloaded, even with an empty list, so stale layouts from a previously selected
		// type never remain in the combo.
		getCmbLayout().loadCombo(colecaoFiltrada);
		((DefaultComboBoxModel) getCmbLayout().getComboBox().getModel()).insertElementAt("Selecione", 0);
		// Starts on the placeholder, so the user must explicitly pick a layout after every type
		// change.
		getCmbLayout().getComboBox().setSelectedIndex(0);
	}
	
	private TipoLeiauteTO getTipoLeiauteSelecionado(){
		// The placeholder String at index 0 is not a TipoLeiauteTO, so it, like an empty
		// selection, yields null.
		Object objeto = getCmbTipoImportacao().getComboBox().getSelectedItem();
		if (objeto instanceof TipoLeiauteTO)
		{
			return (TipoLeiauteTO)objeto;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#doClose(java.util.Map)
	 */
	public void doClose(Map context) {
		super.doClose(context);
	}
	/**
	 * Stand-alone harness: shows the frame inside an 800x600 JFrame that disposes on close.
	 */
	public static void main(String[] args) {
		JFrame fra = new JFrame("Teste");
		
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		ViewImportarDadosExterno procret = new ViewImportarDadosExterno();

		procret.doShow(null);
		
		fra.add(procret);
		
		fra.setSize(new Dimension(800,600));
		fra.setVisible(true);
		
	}

	/**
	 * @return Returns the avancarBotao.
	 */
	public BBJButton getAvancarBotao() {
		if (avancarBotao == null) {
			// Goes through the protected factory method below, so a subclass can supply a
			// different advance action.
			AvancarImportarDadosExternoAction action = this.novoAvancarImportarDadosExternoAction(); 
			avancarBotao = getBotaoFactory().novoAvancar(action);
		}
		return avancarBotao;
	}

	protected AvancarImportarDadosExternoAction novoAvancarImportarDadosExternoAction() {
		return getActionFactory().novoAvancarImportarDadosExternoAction(); 
	}
	
	public void preExecucaoAvancarImportarDadosExternoAction() {
		// Stores the file currently chosen in the chooser on the form, to be read by the advance
		// action.
		getImportarDadosExternoForm().setArquivo(this.getLocalizacaoArquivoImportar().getArquivo());
	}

	public void preExecucaoImprimirLeiauteArquivoImportacaoAction() {
		// The print path needs this file, since getMapaParametros reads its absolute path into the
		// report parameters.
		getImportarDadosExternoForm().setArquivo(this.getLocalizacaoArquivoImportar().getArquivo());
	}

	/**
	 * @param avancarBotao The avancarBotao to set.
	 */
	public void setAvancarBotao(BBJButton avancarBotao) {
		this.avancarBotao = avancarBotao;
	}
	/**
	 * @return Returns the voltarBotao.
	 */
	public BBJButton getVoltarBotao() {
		if (voltarBotao == null) {
			voltarBotao = getBotaoFactory().novoVoltar();
		}
		return voltarBotao;
	}
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#posExecucaoFecharAction()
	 */
	public void posExecucaoFecharAction() {
		// Closes the frame once the close action has finished.
		this.doClose(null);
	}

	/**
	 * @param voltarBotao The voltarBotao to set.
	 */
	public void setVoltarBotao(BBJButton voltarBotao) {
		this.voltarBotao = voltarBotao;
	}
	


    /**
     * @return Returns the importarDadosExternoForm.
     */
    protected ImportarDadosExternoForm getImportarDadosExternoForm() {
        // Casts whatever form getForm holds; novoForm creates it as an ImportarDadosExternoForm.
        return (ImportarDadosExternoForm) this.getForm();
    }
    
    /**
     * @return Returns um novo importarDadosExternoForm.
     */
    protected PluginFormAbstrato novoForm() {
        return this.getFormFactory().novoImportarDadosExternoForm();
    }
	/**
	 * @return Returns the colecaoLeiauteTO.
	 */
	public Collection < LeiauteTO > getColecaoLeiauteTO() {
		return colecaoLeiauteTO;
	}
	/**
	 * @param colecaoLeiauteTO The colecaoLeiauteTO to set.
	 */
	public void setColecaoLeiauteTO(Collection < LeiauteTO > colecaoLeiauteTO) {
		this.colecaoLeiauteTO = colecaoLeiauteTO;
	}
	
	/**
	 * Classpath locations of the compiled report template and of the logo that is passed to it as
	 * a parameter.
	 */
	private static final String CAMINHO_RELATORIO = "/relatorios/relatorio_dados_leiaute.jasper";
	private static final String CAMINHO_IMAGEM = "/images/logoGeral_PB.jpg";
	
	private BBJButton getImprimirBotao() {
		if (imprimirBotao == null) {
			ImprimirLeiauteArquivoImportacaoAction importacaoAction = getActionFactory().novoImprimirLeiauteArquivoImportacaoAction();
			imprimirBotao = getBotaoFactory().novoImprimir(importacaoAction);
			// Created hidden; nothing in this class makes it visible again.
			imprimirBotao.setVisible(false);
		}
		
		return imprimirBotao;
	}
	
	public void posExecucaoImprimirLeiauteArquivoImportacaoAction() {
		// After the print action has run, renders the report for the layout that the form holds.
		imprimirDadosLeiaute();
	}
	
	private void imprimirDadosLeiaute() {
		try {
			InputStream inputStream = UtilArquivo.getInputStream(CAMINHO_RELATORIO);
			
			JasperPrint impressao = null;
			Map<String , Object> mapa = getMapaParametros();
		
			// The data source iterates the selected layout's fields, while the header values come
			// from the parameter map. A form with no layout would fail here with
			// NullPointerException, which is not caught.
			impressao = JasperFillManager.fillReport(inputStream, mapa, new	RelatorioDataSource(getImportarDadosExternoForm().getLeiauteTO().getCamposLeiauteTOs()));

            // Passing false keeps the JVM running when the viewer window is closed.
            JasperViewer jrviewer = new JasperViewer(impressao, false);
            jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
            jrviewer.setVisible(true);			
		} catch (JRException e) {
			// Only JRException from filling the report is caught and shown; other runtime
			// exceptions propagate to the caller.
			processarMensagemDeErro(this , e);
		}
	}
	
	/**
	 * @return Map<String, Object>
	 */
	private Map<String, Object> getMapaParametros() {
		Map<String, Object> mapa = new HashMap<String, Object>();
		LeiauteTO leiauteTOSelecionado = getImportarDadosExternoForm().getLeiauteTO();
		
		mapa.put("tamanhoRegistro", leiauteTOSelecionado.getNumeroTamanhoRegistro());
		mapa.put("descricaoLeiaute", leiauteTOSelecionado.getTextoDescricaoLeiaute());
		mapa.put("nomeLeiaute", leiauteTOSelecionado.getTextoDescricaoLeiaute());
		// The logo is passed as an open InputStream rather than a path, for the report to read.
		mapa.put("logoBB", UtilArquivo.getInputStream(CAMINHO_IMAGEM));
		mapa.put("tipoLeiaute", leiauteTOSelecionado.getTipoLeiauteTO().getTextoDescricaoTipoLeiaute());
		// Relies on preExecucaoImprimirLeiauteArquivoImportacaoAction having stored a non-null
		// file on the form.
		mapa.put("localizacaoDoArquivo", getImportarDadosExternoForm().getArquivo().getAbsolutePath());

		return mapa;
	}

	public void setColecaoLeiauteFiltrado(
			Collection < LeiauteTO > colecaoLeiauteFiltrado) {
		this.colecaoLeiauteFiltrado = colecaoLeiauteFiltrado;
	}
	public Collection < LeiauteTO > getColecaoLeiauteFiltrado() {
		return colecaoLeiauteFiltrado;
	}
	
	private File getDiretorioRetorno() {
        // Read from configuration on every call, so a changed setting takes effect the next time
        // the file dialog opens.
        String dirRetorno = ConfiguracaoProperties.getConfiguracaoProperties().getDirRetorno();
		return new File(dirRetorno);
	}
}

/*
 * Shows a popup for editing the database configuration in one of two modes, with buttons to search
 * for network servers, test the connection, confirm or close. doShow loads the stored settings
 * through the facade into the main panel. Each button first calls atualizarConfiguracoes, which
 * reads the panel fields into a fresh ConfigurarBancoDadosBO and stores it on the lazily created
 * form. That form is what is validated, tested or saved. Confirming a save and closing both end
 * the JVM with System.exit(0). The facade, form, panels, buttons and log view are all created on
 * first access and then reused.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.view;

import br.com.bb.plugins.gac.apresentacao.configurarbancodados.action.SalvarConfiguracoesBancoDadosAction;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarBancoDadosFacade;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJDialogHelp;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

public class ViewConfigurarBancoDadosPopup extends BBJFormPopup implements ActionListener{
	
	private PanelConfigurarBancoDados panelMain = null;
	private JPanel jpBarraBotoes;
	private BBJButton botaoOK = null; 
	private BBJButton botaoSair = null;
	private BBJButton botaoTestar = null;
	private BBJButton botaoLocalizarNaRede = null;
	private ConfigurarBancoDadosFacade configurarBancoDadosFacade;
	private ViewExibirLog viewTestarConexao;
	private ListaServidoresBancoDadosPopup listaServidoresBancoDadosPopup;
	private ConfigurarBancoDadosForm configurarBancoDadosForm;

	/**
	 * Creates a default facade on first call unless one was injected through the setter, so a test
	 * or caller can replace it before the dialog is used.
	 */
	public ConfigurarBancoDadosFacade getConfigurarBancoDadosFacade() {
		if(configurarBancoDadosFacade == null){
			configurarBancoDadosFacade = new ConfigurarBancoDadosFacade();
		}
		return configurarBancoDadosFacade;
	}

	public void setConfigurarBancoDadosFacade(
			ConfigurarBancoDadosFacade configurarBancoDadosFacade) {
		this.configurarBancoDadosFacade = configurarBancoDadosFacade;
	}
	
	/**
	 * Built through novoForm on first call. atualizarConfiguracoes always goes through this
	 * getter, which guarantees the field is set before salvarConfiguracoes reads it directly.
	 */
	public ConfigurarBancoDadosForm getConfigurarBancoDadosForm() {
		if(configurarBancoDadosForm == null){
			configurarBancoDadosForm = (ConfigurarBancoDadosForm)novoForm();
		}
		return configurarBancoDadosForm;
	}

	public void setConfigurarBancoDadosForm(
			ConfigurarBancoDadosForm configurarBancoDadosForm) {
		this.configurarBancoDadosForm = configurarBancoDadosForm;
	}

	/**
	 * Contrutor
	 * @throws HeadlessException
	 */
	public ViewConfigurarBancoDadosPopup(Frame owner) throws HeadlessException {
		super(owner);
		initComponents();
	}
	/**
	 * Metodo responsavel em criar os componentes
	 */
	private void initComponents(){
		// Registers this screen's view name on the shared ViewController singleton before any
		// component is built.
		ViewController.getInstance().setViewName("GACMANTERBANCOPOPUP");
		setTitulo("Configuração do Banco de Dados");
		setSize(720, 390);
		getContentPanel().setLayout(new GridBagLayout());
        // The title panel goes in grid row 0 and the main panel in row 1 (gridy is incremented
        // between the two adds). Both stretch horizontally and are anchored to the west.
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor     = GridBagConstraints.WEST;
        gc.weightx    = .9;
		gc.insets     = new Insets(2, 2, 2, 2);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridy = 0;
		gc.gridx = 0;
		BBJPanelTitulo panelTitulo = PainelFactory.getInstancia().novoBBJPanelTitulo("",  0,  true);	
		panelTitulo.setPreferredSize(LayoutFactory.getInstancia().novoDimension(200,20));
		
		panelTitulo.getHelpButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {	
				AbreJanelaAjuda();	 
			}
		});		
		
		getContentPanel().add(panelTitulo,gc);
		gc.gridy++;
		
		getContentPanel().add(this.getPanelMain(), gc);
		Centralizar();
        getContentPanel().setBorder(null);
    }
	private PanelConfigurarBancoDados getPanelMain(){
		if(panelMain == null){
			panelMain = new PanelConfigurarBancoDados();
			panelMain.setOpaque(false);
		}
		
		return panelMain;
	}	
	
	/**
	 * Buttons are right-aligned in the order LOCALIZAR NA REDE, TESTAR CONEXÃO, CONFIRMAR, FECHAR.
	 * The bar is built once and cached.
	 */
	@Override
	public JPanel getBarraBotoes(){
		if (jpBarraBotoes == null){
			jpBarraBotoes = new JPanel();
			jpBarraBotoes.setBackground (Color.WHITE);
			jpBarraBotoes.setPreferredSize (new Dimension(0, 40));
			FlowLayout layout = new java.awt.FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			jpBarraBotoes.setLayout (layout); 
			
			jpBarraBotoes.add(getBotaoLocalizarNaRede());
			jpBarraBotoes.add(getBotaoTestar());
			jpBarraBotoes.add(getBotaoOK());
			jpBarraBotoes.add(getBotaoSair());
		}
		
		return jpBarraBotoes;
	}
	
	public BBJButton getBotaoOK(){
		if (botaoOK == null){
			botaoOK = new BBJButton("CONFIRMAR"); 
			botaoOK.setPreferredSize (new Dimension(80, 18));
			// The dialog itself is the listener, so a click lands in this class's actionPerformed.
			botaoOK.addActionListener(this);
		}
		
		return botaoOK;
	}
	
	public BBJButton getBotaoTestar(){
		if (botaoTestar == null){
			botaoTestar = new BBJButton("TESTAR CONEXÃO"); 
			botaoTestar.setPreferredSize (new Dimension(120, 18));
			botaoTestar.addActionListener(new ActionListener(){												
				public void actionPerformed(ActionEvent evt) {
		         if (evt.getSource() instanceof BBJButton) {
		        	 // Throwable is caught, so any failure during the test, including errors, is
		        	 // only printed and the dialog stays open.
		        	 try {
						testarConexao();
					} catch (Throwable e) {
						e.printStackTrace();
					}
																					
		         }			      
		      }});
		}
		
		return botaoTestar;
	}
	
	
	public BBJButton getBotaoLocalizarNaRede(){
		if (botaoLocalizarNaRede == null){
			botaoLocalizarNaRede = new BBJButton("LOCALIZAR NA REDE"); 
			botaoLocalizarNaRede.setPreferredSize (new Dimension(120, 18));
			super.getOwner();
			botaoLocalizarNaRede.addActionListener(new ActionListener(){		
				 				
				public void actionPerformed(ActionEvent evt) {
					if (evt.getSource() instanceof BBJButton){	
						try{			
							// The network search is allowed only when the selected sharing type
							// has code 0. Any other code shows an alert asking for "Compartilhado"
							// and returns without searching.
							if (getPanelMain().getTipoCompartilhamento().getSelected().getCodigo() == 0){
								// Refreshes the form's BO from the panel so the server list
								// receives the current field values.
								atualizarConfiguracoes();
								abrirListaServidoresBancoDadosPopup(getConfigurarBancoDadosForm().getConfigurarBancoDadosBO());
							}else {
								BBJPopupMensagem.exibirMensagemAlerta("Selecione \"Tipo de Uso: Compartilhado\"!");
								return;
							}
						}catch (Exception e1){
							e1.printStackTrace();
							return;
						}
		           }				      				
				}				
				
	        });
		}
		
		return botaoLocalizarNaRede;
	}
	
	private void abrirListaServidoresBancoDadosPopup(ConfigurarBancoDadosBO configurarBancoDadosBO){		
		try {
			// A new list popup is built on every search and replaces the previous one in the
			// field.
			listaServidoresBancoDadosPopup = new ListaServidoresBancoDadosPopup(super.getOwner(),configurarBancoDadosBO);
	
			/** Cria o parâmetro para ser passado para a tela de consulta
			 */			 
			Map<String,Object>  parameters = new HashMap<String,Object>();
			listaServidoresBancoDadosPopup.doShow(parameters);				
				
		}catch (Exception e) {			
			  e.printStackTrace();
			  
			  BBJPopupMensagem.exibirMensagemErro(e.getMessage());
			  return;
		}finally{
			// The finally block runs even after the error path returns. If the list reports a
			// selection with a non-null selected object, that object's IP is copied into the
			// panel's server name/IP field.
			if (listaServidoresBancoDadosPopup.isSelecionou() && listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado() != null) {
				System.out.println("IP: " + listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado().getIp());
				getPanelMain().getNomeOuIPBanco().setText(listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado().getIp());
			}
		}		
	}

	/**
	 * Handles CONFIRMAR. The panel is read into the form first. Only sharing type "1" (folder
	 * mode) is checked with validaConfiguracao before saving, and a failed check shows the error
	 * and saves nothing. Type "0" is saved without that check. A BBException from any step is
	 * printed and shown as an error message.
	 */
	public void actionPerformed(ActionEvent evt) {				
		if (evt.getSource() instanceof BBJButton) {
			try {
				atualizarConfiguracoes();
				if(getConfigurarBancoDadosForm().getTipoCompartilhamento().equals("1")){
					if(getConfigurarBancoDadosFacade().getConfigurarBancoDadosModel().validaConfiguracao(getConfigurarBancoDadosForm())){
						// grava as propriedades selecionadas
						salvarConfiguracoes();
					}
					else{
						BBJPopupMensagem.exibirMensagemErro("O diretório selecionado não contém arquivos de banco de dados válidos! Favor selecionar pasta que contenha os arquivos de banco de dados " +
						"ou utilizar o aplicativo em modo compartilhado.");
					}
				}
				else{
					salvarConfiguracoes();
				}
			} catch (BBException e){
				e.printStackTrace();
				BBJPopupMensagem.exibirMensagemErro(e.getMessage());
			}
		}
	}
	
	/**
	 * Runs the save action on the form, shows message MI056, resets the bancoTemProblema property
	 * to "0" and persists it, then exits the JVM. A BBException from the action or from saving the
	 * properties propagates before the exit, so the application stays open.
	 */
	private void salvarConfiguracoes() throws BBException {
		SalvarConfiguracoesBancoDadosAction acao = getActionFactory().novoSalvarConfiguracoesBancoDadosAction();
		acao.executar(configurarBancoDadosForm);
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MI056"));
		ConfiguracaoProperties configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
    	configuracaoProperties.setBancoTemProblema("0");
    	configuracaoProperties.salvaPropriedades();
		System.exit(0);
	}
	
	/**
	 * Starts from the stored configuration and overlays the panel values. If the sharing radio is
	 * selected the type is "0" and the server name/IP, user, password and TCP port are copied.
	 * Otherwise the type is "1", the database and backup folders are copied, and the server name
	 * is forced to "embedded". Fields of the other mode keep their stored values.
	 */
	private void atualizarConfiguracoes() throws BBException{
		ConfigurarBancoDadosBO config = getConfigurarBancoDadosFacade().buscarConfiguracoes();		
		String tipoCompartilhamento = (getPanelMain().getRadioComp().isSelected() ? "0" : "1");	
		
		config.setTipoCompartilhamento(tipoCompartilhamento);
		
		if (config.getTipoCompartilhamento().equals("0")) { 								    
		    config.setNomeIPServidor(getPanelMain().getNomeOuIPBanco().getText());
		    config.setNomeUsuarioBancoDados(getPanelMain().getUsuarioBanco().getText());    
		    config.setSenhaBancoDados(getPanelMain().getSenhaUsuarioBanco().getText());
		    config.setPortaTCPBancoDados(getPanelMain().getPortaBanco().getText());
		}else if (config.getTipoCompartilhamento().equals("1")){
			config.setPastaBancoDados(getPanelMain().getLocalizacaoBanco().getText());
			config.setPastaCopiaSeguranca(getPanelMain().getPastaBackup().getText());		
			config.setNomeIPServidor("embedded");
		}
		
		getConfigurarBancoDadosForm().setConfigurarBancoDadosBO(config);
	}
	private ApplicationContext getApplicationContext() {
        return ApplicationContextFactory.getInstance().getApplicationContext();
    }
	
	/**
	 * Casts the shared application context to ConfigurableApplicationContext, so a context of any
	 * other type throws ClassCastException here, and then reloads it.
	 */
	public void refreshSpringConfiguration(){
		ConfigurableApplicationContext context = (ConfigurableApplicationContext) getApplicationContext();
		
		context.refresh();
	}
	
	/**
	 * Same ending as salvarConfiguracoes, but a failure to save the properties is only printed and
	 * the JVM exits anyway.
	 */
	public void posExecucaoSalvarConfiguracoesBancoDadosAction(){
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MI056"));
		try {
			ConfiguracaoProperties.getConfiguracaoProperties().setBancoTemProblema("0");
			ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();
		} catch (BBException e) {			
			e.printStackTrace();
		}
		 
		System.exit(0);
	}
	
	private BBJButton getBotaoSair(){
		if(botaoSair == null){
			botaoSair = new BBJButton("FECHAR");
			botaoSair.setPreferredSize (new Dimension(80, 18));
			// Closing the dialog ends the whole application, not just the popup.
			botaoSair.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					System.exit(0);
				}
			});
		}
		return botaoSair;
	}

	@Override
	protected PluginFormAbstrato novoForm() {		
		return getFormFactory().novoConfigurarBancoDadosForm();
	}
	
	@Override
	public void Show(){
		doShow( null );
	}
	
	/**
	 * The panel is filled from a new form built here, not from the cached form field. A
	 * BBException while loading is shown as a message and the dialog still opens with whatever the
	 * panel holds. Focus goes to the sharing radio before the parent shows the dialog.
	 */
	@Override
	public void doShow(Map parameters) {
		try {
			ConfigurarBancoDadosForm configurarBancoDadosForm = new ConfigurarBancoDadosForm();
			ConfigurarBancoDadosBO configurarBancoDadosBO = getConfigurarBancoDadosFacade().buscarConfiguracoes ();
			configurarBancoDadosForm.setConfigurarBancoDadosBO(configurarBancoDadosBO);
			getPanelMain().preencherCampos (configurarBancoDadosForm);
			getPanelMain().configurarCampos ();
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem (e.getMessage());
			System.out.println("Ocorreu o Erro: "+e.getMessage());
		}
		
		getPanelMain().getRadioComp().requestFocus();
		
		super.doShow(parameters);
	}
	
	public static void main(String[] args) {
		ViewConfigurarBancoDadosPopup e = new ViewConfigurarBancoDadosPopup(null);
		e.doShow(null);
	}
	
	
	protected void AbreJanelaAjuda() {		
		 BBJDialogHelp bBJDialogHelp = BBJDialogHelp.getInstance();
		   bBJDialogHelp.pack();
		   BBJDialogHelp.getInstance().Show("GAC");
	}

	/**
	 * The log view is reused between tests, so it is cleared before the lines returned by the
	 * model's test of the current BO are written.
	 */
	private void testarConexao() throws Exception{
		atualizarConfiguracoes();
		getViewTestarConexao().limparLog();
		getViewTestarConexao().exibirLog (getConfigurarBancoDadosFacade().getConfigurarBancoDadosModel().testar(getConfigurarBancoDadosForm().getConfigurarBancoDadosBO()));
		getViewTestarConexao().doShow(new HashMap());
	}

	public ViewExibirLog getViewTestarConexao() {
		if(this.viewTestarConexao == null){
			this.viewTestarConexao = new ViewExibirLog(getOwner());
			this.viewTestarConexao.setTitulo("Teste Conexão");
		}
		return viewTestarConexao;
	}
}

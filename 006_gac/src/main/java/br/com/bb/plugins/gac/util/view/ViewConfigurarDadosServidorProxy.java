/*
 * Provides an internal frame for viewing and editing proxy server settings: a use-proxy checkbox,
 * an address field, a port field and an authentication checkbox. On doShow the frame runs the
 * retrieval action against its form, copies the form's values into the widgets, enables or
 * disables the dependent inputs to match the use-proxy box, and then shows itself. Each widget and
 * panel is built lazily by its getter and cached in a field, so every later call returns the same
 * instance. The confirm button carries a save action from the action factory, and
 * posExecucaoSalvarDadosServidorProxyAction shows message MP059 and closes the frame.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action.RecuperarDadosServidorProxyAction;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskTextFieldLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JPanel;

public class ViewConfigurarDadosServidorProxy extends BasicInternalFrame {

	private JPanel panelMain = null;
	private JPanel panelBotoes = null;
	private JPanel panelSuperior = null;
	
	// CAMPOS DE ENTRADA DO SERVIDOR DE PROXY 	
	private BBJTextLabel txtEndereco = null;                                                                            
	private BBJMaskTextFieldLabel txtporta = null;
	private BBJCheckBox checkBoxUsarServidorProxy;
	private BBJCheckBox checkBoxAutenticaServidorProxy;
	
	private BBJButton   btnConfirmar;
	private BBJButton   btnVoltar;
	
	/**
	 * Runs the full doShow path with a null context, so retrieval and filling happen before the
	 * frame becomes visible.
	 */
	public static void main(String[] args) {
			ViewConfigurarDadosServidorProxy viewConfigDadosServProxy = new ViewConfigurarDadosServidorProxy();
			viewConfigDadosServProxy.doShow(null);
	}
	
	public ViewConfigurarDadosServidorProxy() {
		super("Configuração do Servidor Proxy", false, false);
		initComponents();
	}

	private void initComponents() { //GEN-BEGIN:initComponents	
		
		add(getPanelMain());
	}

	//GEN-END:initComponents
	private JPanel getPanelMain() {
		// Built on the first call only, so the input panel and button panel are each added a
		// single time.
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			// The input panel sits at the top and the buttons fill the center.
			panelMain.add(getPanelSuperior(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoes(), BorderLayout.CENTER);
			panelMain.setSize(300, 300);
		}
		return panelMain;
	}

	private void setDimension(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setMinimumSize(dim);
		pnl.setSize(dim);
	}
	
	/**
	 * Retorna o checkbox de autenticar servidor de proxy 
	 */
	public BBJCheckBox getCheckBoxAutenticaServidorProxy(){
		if(checkBoxAutenticaServidorProxy == null){
			checkBoxAutenticaServidorProxy = new BBJCheckBox("Autentica Servidor Proxy");				
			checkBoxAutenticaServidorProxy.setToolTipText(getMensagem("MH118"));
			checkBoxAutenticaServidorProxy.setName("autenticaServidorProxy");			
		}
		return checkBoxAutenticaServidorProxy;
	}
	
	/**
	 * Retorna o Checkbox de usar servidor proxy.
	 */
	public BBJCheckBox getCheckBoxUsarServidorProxy(){
		if(checkBoxUsarServidorProxy == null){
			checkBoxUsarServidorProxy	= new BBJCheckBox("Usar Servidor Proxy");
			checkBoxUsarServidorProxy.setToolTipText(getMensagem("MH116"));
			checkBoxUsarServidorProxy.setName("usaServidorProxy");
			// Each click re-reads the field's own selection state, so selecting the box enables
			// the address, port and authentication inputs and clearing it disables them.
			checkBoxUsarServidorProxy.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					desabilitaCampos(checkBoxUsarServidorProxy.isSelected());
				}
			});
		}
		return checkBoxUsarServidorProxy;	
	}
	
	/**
	 * True enables and false disables the three dependent controls; the use-proxy box itself stays
	 * enabled so the user can switch it back.
	 */
	private void desabilitaCampos(boolean habilitado){
		getTxtEndereco().setEnabled(habilitado);
		getTxtporta().setEnabled(habilitado);
		getCheckBoxAutenticaServidorProxy().setEnabled(habilitado);
	}
	
	/**
	 * Painel para inserir os dados do Servidor de PRoxy 
	 */
	private JPanel getPanelSuperior() {
		if (panelSuperior == null) {
			panelSuperior = new JPanel();
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new GridBagLayout());

			panelSuperior.setBorder(BBJBordaOval.createOvalBorder("Informação do Servidor de Proxy", 15));

			// constraints
			GridBagConstraints gc = new GridBagConstraints();
			// One constraint object is reused for every row: column 0, anchored west, with
			// horizontal fill and weightx 0.9 so each row stretches across the panel width.
			gc.anchor  	= GridBagConstraints.WEST;
			gc.weightx 	= 0.9;
			gc.insets  	= new Insets(2, 2, 2, 2);
			gc.fill    	= GridBagConstraints.HORIZONTAL;
			gc.gridy 	= 0;
			gc.gridx 	= 0;
			
			// Rows are stacked by incrementing gridy: row 0 holds the use-proxy box, row 1 the
			// address and row 2 the port.
			panelSuperior.add(getCheckBoxUsarServidorProxy(), gc);
	
			gc.gridy++;
			panelSuperior.add(getTxtEndereco(), gc);
			gc.gridy++;
			panelSuperior.add(getTxtporta(), gc);
			gc.fill = GridBagConstraints.NONE;
		}
		return panelSuperior;
	}
	
	public BBJTextLabel getTxtEndereco(){
		if (txtEndereco == null) {
			txtEndereco = new BBJTextLabel("Endereço:",120,true,0,0,290);
			txtEndereco.setName("endereco");
			txtEndereco.setUpperCase(false);
		}
		return txtEndereco;
	}
	
	public BBJMaskTextFieldLabel getTxtporta(){
		if (txtporta == null) {
			txtporta = new BBJMaskTextFieldLabel("Porta:",120,true,0,0,290);
			txtporta.setName("porta");
			// The five-position mask and the five-character cap limit the port to at most five
			// characters, so 8080 and 65535 both fit.
			txtporta.setMascara("#####");
			txtporta.setMaxchar(5);
		}
		return txtporta;
	}
	
	/**
	 * Recupera a configuração, preenche a tela e a exibe.
	 */
	@Override
	public void doShow(Map context) {
		// Order matters: retrieval must fill the form before preencherTela reads it, or the
		// widgets would show the form's previous contents.
		recuperaConfiguracaoDadosServidorProxy();
		preencherTela();
		setVisible(true);
		super.doShow(context);
	}
	
	/**
	 * Oculta e fecha a tela.
	 */
	@Override
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}

	/**
	 * Método que preenche a tela de acordo com os dados recuperados.
	 */
	private void preencherTela(){
		// The cast assumes getForm holds the form produced by novoForm, which comes from
		// novoDadosServidorProxyForm.
		DadosServidorProxyForm form = (DadosServidorProxyForm)getForm();
		
		getTxtEndereco().setText(form.getEndereco());
		getTxtporta().setText(form.getPorta());
		getCheckBoxUsarServidorProxy().setSelected(form.getUsaServidorProxy());
		getCheckBoxAutenticaServidorProxy().setSelected(form.getAutenticaServidorProxy());
		// Needed after loading because the listener added in getCheckBoxUsarServidorProxy reacts
		// to action events, which a programmatic setSelected does not raise on standard Swing
		// buttons.
		desabilitaCampos(getCheckBoxUsarServidorProxy().isSelected());
	}
	
	/**
	 * Método responsável por recuperar a configuração atual do servidor de proxy
	 */
	private void recuperaConfiguracaoDadosServidorProxy(){
		RecuperarDadosServidorProxyAction action = getActionFactory().novoRecuperarDadosServidorProxyAction();
		try {
			// On a BBException a system-error popup is shown and execution continues, so
			// preencherTela still fills the widgets with whatever the form holds.
			action.executar(getForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), e
					.getMessage()));
		}
	}
	
	/**
	 * Método que retorna o painel dos botões de confirmar e voltar.
	 */
	private JPanel getPanelBotoes(){
		// The panel is created only when no reference exists yet; after that the cached instance
		// is reused.
		if(! isReferencia(panelBotoes)){
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}
	
	private BBJButton getBtnConfirmar(){
		if(! isReferencia(btnConfirmar)){
			// The save action is obtained once, when the button is first created, and stays bound
			// to it.
			btnConfirmar = getBotaoFactory().novoConfirmar(getSalvarDadosServidorProxyAction());	
		}
		return btnConfirmar;
	}
	
	/**
	 * Método responsável por instanciar a ação necessária.
	 */
	private PluginActionAbstrato getSalvarDadosServidorProxyAction() {
		return getActionFactory().novoSalvarDadosServidorProxyAction();	
	}
	
	private BBJButton getBtnVoltar(){
		if(! isReferencia(btnVoltar)){
			btnVoltar = getBotaoFactory().novoVoltar();	
		}
		return btnVoltar;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoDadosServidorProxyForm();
	}
	
	/**
	 * Exibe a mensagem de sucesso e fecha o frame
	 */
	public void posExecucaoSalvarDadosServidorProxyAction(){
		// Shows the success message MP059, then hides the frame and closes it through doClose.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP059"));
		doClose(null);
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}
}

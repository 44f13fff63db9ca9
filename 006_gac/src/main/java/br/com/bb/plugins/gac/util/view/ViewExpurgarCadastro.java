/*
 * Runs the person-record purge screen. It reads the purge configuration into a shared form, shows
 * the retention day count, asks how many records qualify, asks the user to confirm, then runs the
 * purge in the background. doShow registers two observers on the form's decorator, so percentages
 * from the purge and from the backup copy drive one progress bar. The pre/pos callbacks run around
 * the actions' executar calls, and the form carries the days, count, message and backup flag
 * between them. When the context flags ATUALIZACAO_AUTOMATICA, the inputs and buttons are hidden,
 * Continuar is clicked by code, and the screen closes itself on the count, decline and result
 * outcomes.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarConfiguracaoExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarNumeroCadastrosExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ExecutarExpurgoCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.ListenerFactory;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.UtilAcaoMultiThread;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InvalidObjectException;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Relies on BasicInternalFrame for the form, the factories and messages, and its own getters build
 * each component lazily and once, so every call after the first returns the same instance.
 */
public class ViewExpurgarCadastro extends BasicInternalFrame{

	private static final long serialVersionUID = 1L;

	private JPanel panelDados = null;
	
	/**
	 * Read-only day field; preencheCampos fills it from the service configuration, and
	 * preExecucaoConsultarNumeroCadastrosExpurgoAction copies its text into the form.
	 */
	private BBJMask dias = null;
	
	private BBJPanelBotoesManut panelBotoes = null;

	private JPanel pnlPrincipal;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;
	
	/**
	 * Holds the button that the button factory binds to the record-count action; it is the first
	 * button in panelBotoes.
	 */
	private BBJButton bntContinuar = null;

	private BBJButton bntVoltar = null;
	
	/**
	 * Not added to panelBotoes; it is only passed as the component argument to
	 * UtilAcaoMultiThread.invocar.
	 */
	private BBJButton bntExecutar = null;

	/**
	 * Copied into the form by setIdentificadorServico on every doShow, so
	 * setTextoIdentificadorServico must be called before doShow to take effect.
	 */
	private String textoIdentificadorServico = "GAC";

	/**
	 * verificarAtualizacaoAutomatica only ever sets this to true, so a later doShow without the
	 * flag keeps the earlier value unless setExecucaoAutomatica(false) is called.
	 */
	private boolean execucaoAutomatica;

	/**
	 * Must be assigned before verificarAtualizacaoAutomatica runs, because that method reads it
	 * without a null check.
	 */
	Map context;

	/**
	 * This is the default constructor
	 */
	public ViewExpurgarCadastro() {
		super("Expurgar Cadastro", false, false);
		initComponents();
	}
	
	private void initComponents() {
		this.add(getPnlPrincipal());
	}
	
	/**
	 * Stacks the data panel above the progress panel in the NORTH slot and puts the buttons in
	 * CENTER, so the hidden progress panel takes no space until shown.
	 */
	public JPanel getPnlPrincipal() {
		if (pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setOpaque(false);
			pnlPrincipal.setLayout(new BorderLayout());
			
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.add(getPanelDados(), BorderLayout.NORTH);
			panel.add(getPanelProgresso(), BorderLayout.CENTER);
			pnlPrincipal.add(panel, BorderLayout.NORTH);
			pnlPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return pnlPrincipal;
	}

	/**
	 * The order matters: context is stored before it is read, and the service identifier is placed
	 * in the form before the configuration action runs on that same form.
	 */
	public void doShow(Map context) {
		this.context = context;
		verificarAtualizacaoAutomatica();
		setIdentificadorServico();
		executarActionConsultarConfiguracaoExpurgo();
		
		// Each notification must carry a Long percentage, because any other argument type fails
		// the cast; setouBorda belongs to this observer, so it retitles the border only on its
		// first notification.
		getExecutarExpurgoCadastroPessoaForm().getPessoaTODecorator().getNotificaExpurgo().addObserver(new Observer() {
			private boolean setouBorda = false;
			
			public void update(Observable o, Object arg) {
				Long porcentagem = (Long) arg;
				
				atualizaProgressBar(porcentagem);
				
				if(!setouBorda){
					getPanelProgresso().setBorder(
							BBJBordaOval.createOvalBorder(
									"Progresso da execução do Expurgo", 10));
					
					setouBorda = true;
				}
			}
		});
		
		// Shares the same bar as the purge observer, so the border title shows whichever of the
		// two notified first since its flag was set.
		getExecutarExpurgoCadastroPessoaForm().getPessoaTODecorator().getNotificaCopiaSeguranca()
		.addObserver(new Observer() {
			private boolean setouBorda = false;
			public void update(Observable o, Object arg) {
				Long porcentagem = (Long) arg;
				
				atualizaProgressBar(porcentagem);
				
				if(!setouBorda){
					getPanelProgresso().setBorder(
							BBJBordaOval.createOvalBorder("Progresso da cópia de Seguranca",
									10));
					setouBorda = true;
				}
			}
		});
		
		// zerarBarraProgresso runs after super.doShow and re-enables both buttons and hides the
		// progress panel; in automatic mode doClick then starts the count action with no user
		// input.
		setVisible(true);
		super.doShow(context);
		zerarBarraProgresso();
		getBntContinuar().requestFocus();
		if (execucaoAutomatica) {
			getBntContinuar().doClick();
		}
	}

	@Override
	public void doClose(Map context) {
		// Hides the frame before delegating, which is also how every automatic-mode exit leaves
		// the screen.
		setVisible(false);
		super.doClose(context);
	}
	
	public JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBorder(BBJBordaOval.
			createOvalBorder("", 15));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// Both rows fill horizontally with the same inset; the first row gets the higher
			// weight.
			gbc.weightx = 0.9;
			gbc.insets = new Insets(3, 3, 3, 3);
			
			gbc.gridx = 0;
			gbc.gridy = 0;
			// The sentence continues on the next row as "mais de", the day field and "dias.", laid
			// out left to right by the BoxLayout.
			BBJLabel lblInfo = new BBJLabel(
					"Serão expurgados os cadastros que não contenham lançamentos e sem utilização a");
			lblInfo.setOpaque(false);
			panelDados.add(lblInfo, gbc);

			BBJLabel lblInfo2 = new BBJLabel("mais de ");
			BBJLabel lblInfo3 = new BBJLabel(" dias."); 
			lblInfo3.setOpaque(false);
			lblInfo2.setOpaque(false);
			
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			panel.add(lblInfo2);
			panel.add(getDias());
			panel.add(lblInfo3);
			
			// Moves to row 1 and keeps gridx 0, so the day sentence sits directly under the first
			// label.
			gbc.gridy++;
			gbc.weightx = 0.8;
			panelDados.add(panel, gbc);
		}
		return panelDados;
	}

	public BBJProgressBar getBbprogress(){
		if(bbprogress == null){
			// A maximum of 100 matches the percentages that the observers pass to
			// atualizaProgressBar.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	
	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso
					.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);

			panelProgresso.add(panel, BorderLayout.CENTER);

			// Stays hidden until excutarActionExecutarExpurgo shows it; zerarBarraProgresso hides
			// it again.
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}
	

	public BBJMask getDias() {
		if (dias == null) {
			// The mask "####" allows at most four digits; 120 is only the initial text until
			// preencheCampos replaces it, and if the mask rejects it, the message is printed and
			// the field is left as it was.
			dias = new BBJMask("####");
			dias.setPreferredSize(new Dimension(50, 20));
			dias.setMaximumSize(new Dimension(50, 20));
			dias.setSize(new Dimension(50, 20));
			// Not editable, so the day count sent to the form is always whatever the configuration
			// supplied.
			dias.setEditable(false);
			dias.setName("dias");
			try {
				dias.setTextWithMask("120");
			} catch (InvalidObjectException e) {
				System.out.println(e.getMessage());
			}
		}
		return dias;
	}
	
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			// removeAll empties the panel first, so it ends up holding only Continuar and then
			// Voltar.
			panelBotoes = new BBJPanelBotoesManut(-1);
			panelBotoes.removeAll();
			panelBotoes.add(getBntContinuar());
			panelBotoes.add(getBntVoltar());
		}
		return panelBotoes;
	}

	public BBJButton getBntVoltar() {
		
		if (bntVoltar == null) {
			bntVoltar = new BBJButton("VOLTAR", true);
			bntVoltar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					// Closes with a null context.
					doClose(null);
				}
			});
		}
		return bntVoltar;
	}

	public BBJButton getBntContinuar() {
		if (bntContinuar == null) {
			bntContinuar = new BBJButton("CONTINUAR", true);
			// The factory's confirm button, bound to the record-count action, replaces the
			// instance from the previous line, and it is what the field keeps.
			bntContinuar = getBotaoFactory().novoConfirmar(getConsultarNumeroCadastrosExpurgo()); 
		}
		return bntContinuar;
	}

	/**
	 * Runs the configuration query synchronously on the form and then refreshes the day field; on
	 * BBException the stack trace is printed and the field keeps its previous text.
	 */
	public void executarActionConsultarConfiguracaoExpurgo() {
		try {
			getConsultarConfiguracaoExpurgoAction().executar(getExecutarExpurgoCadastroPessoaForm());
			preencheCampos();
		} catch (BBException e) {
			e.printStackTrace();
		}
	}
	
	
	public BBJButton getBntExecutar() {
		if (bntExecutar == null) {
			bntExecutar = new BBJButton("EXECUTAR", false);
			bntExecutar = getBotaoFactory().novoConfirmar(getExecutarExpurgoCadastroPessoaAction());
		}
		return bntExecutar;
	}
	
	
	/**
	 * Shows the progress panel and disables both buttons before the background call, so the user
	 * cannot start a second run or leave; zerarBarraProgresso turns them back on afterwards.
	 */
	public void excutarActionExecutarExpurgo() {
		getPanelProgresso().setVisible(true);
		getBntContinuar().setEnabled(false);
		getBntVoltar().setEnabled(false);
		UtilAcaoMultiThread.invocar((PluginListener)ListenerFactory.getInstancia().novoPluginListener(), 
				this, 
				getBntExecutar(), 
				getExecutarExpurgoCadastroPessoaAction(), 
				getExecutarExpurgoCadastroPessoaForm(), 
				novoPluginControladorDeAcesso().getPluginProfile(),
				"0001",
				"GAC");
	}
	
	/**
	 *  Este metodo devera ser chamado depois do metodo executar da action. 
	 */
	public void posExecucaoExecutarExpurgoCadastroPessoaAction() {

		// A message set on the form by the action is shown as it is; otherwise the MP012 text is
		// shown and the day field is reloaded. Either way, automatic mode closes afterwards.
		if(UtilObjeto.isReferencia(getExecutarExpurgoCadastroPessoaForm().getMensagem())){
		
			BBJPopupMensagem.exibirMensagem(getExecutarExpurgoCadastroPessoaForm().getMensagem());
		} else {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP012"));
			preencheCampos();
		}
		if (execucaoAutomatica) {
			doClose(null);
		}
	}

	/**
	 *  Este metodo devera ser chamado depois do metodo executar da action. 
	 */
	public void posExecucaoFinalExecutarExpurgoCadastroPessoaAction(){
		// Runs after the background purge ends, re-enabling the buttons and emptying the bar.
		zerarBarraProgresso();
	}
	
	@Override
	protected PluginControladorDeAcesso novoPluginControladorDeAcesso() {
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}
	
	@Override
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
	/**
	 * Like the two getters below, it asks the action factory on every call instead of caching the
	 * action.
	 */
	public ConsultarNumeroCadastrosExpurgoAction getConsultarNumeroCadastrosExpurgo() {
		return getActionFactory().novoConsultarNumeroCadastrosExpurgoAction();
	} 	
	
	public ConsultarConfiguracaoExpurgoAction getConsultarConfiguracaoExpurgoAction() {
		return getActionFactory().novoConsultarConfiguracaoExpurgoAction();
	} 	

	public ExecutarExpurgoCadastroPessoaAction getExecutarExpurgoCadastroPessoaAction() {
		return getActionFactory().novoExecutarExpurgoCadastroPessoaAction();
	} 	
	
	/**
	 * Passa ao form a quantidade de dias informada na tela.
	 */
	public void preExecucaoConsultarNumeroCadastrosExpurgoAction() {
		// Uses the field directly; it is never null here, because the constructor builds it
		// through getPnlPrincipal, getPanelDados and getDias.
		getExecutarExpurgoCadastroPessoaForm().setDias(dias.getText());
	}
	
	/**
	 * colocar esse método no posExecucao do executarConsultarNumeroCadastrosExpurgoAction
	 * para perguntar ao usuario se esse é a configuração que ele quer
	 */
	public void posExecucaoConsultarNumeroCadastrosExpurgoAction() {
		// Zero records shows MP004. For example, a count of 35 asks "Serão expurgados 35
		// cadastros. Confirma?", and only answer 0 goes on to VerificaCompartilhamento, while any
		// other answer closes the screen in automatic mode.
		if (getExecutarExpurgoCadastroPessoaForm().getNumeroCadastrosExpurgo() < 1) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			if (execucaoAutomatica) {
				doClose(null);
			}
		}
		else {
			
			int resposta = BBJPopupMensagem.exibirMensagemPergunta("Serão expurgados "
														+ getExecutarExpurgoCadastroPessoaForm().getNumeroCadastrosExpurgo() 
														+ " cadastros. Confirma?"
														+ " (Ao realizar o expurgo será gerado uma cópia de segurança automaticamente)"
					                                            ); 
			if (resposta != 0 && execucaoAutomatica) {
				doClose(null);
			}
			if (resposta == 0) 
			{
				VerificaCompartilhamento();
			}	
		}
	}
	
	/**
	 * For type 0, both MN034 and MN035 must be answered 0 before the purge runs without a backup
	 * copy. Declining MN035 resets the progress, and declining MN034 does nothing. Type 1 runs at
	 * once with a backup, and any other value does nothing.
	 */
	public void VerificaCompartilhamento() {
		if(this.getTipoInstalacaoBancoDeDados()==0){
			
			int resposta = BBJPopupMensagem.exibirMensagemPergunta(getUtilMensagem().getMensagem("MN034")); 
												
			if (resposta == 0) 
			{
				
				int resposta2 = BBJPopupMensagem.exibirMensagemPergunta(getUtilMensagem().getMensagem("MN035")); 
				
				if (resposta2 == 0) 
				{
					//SETA NO FORM PARA NAO FAZER UMA COPIA DE SEGURANCA
					getExecutarExpurgoCadastroPessoaForm().setGerarCopiaDeSeguranca(false);
					excutarActionExecutarExpurgo();
				}
				else
				{
					zerarBarraProgresso();
				}
			}
									
		}
		else if(this.getTipoInstalacaoBancoDeDados()==1){
			getExecutarExpurgoCadastroPessoaForm().setGerarCopiaDeSeguranca(true);
			excutarActionExecutarExpurgo();
		}
	}

	/**
	 * Reads the property hibernate.tipoinstalacaobancodados on every call and converts it to an
	 * int, which VerificaCompartilhamento compares against 0 and 1.
	 */
	public int getTipoInstalacaoBancoDeDados(){
		int tipoInstalacaoBancoDeDados = UtilConversorDeString.converterParaInt(
																			this.getUtilArquivoConfiguracao().
																			getValorPropertie("hibernate.tipoinstalacaobancodados")
																		);
		return tipoInstalacaoBancoDeDados;		
	}
	
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao(){
		return UtilArquivoConfiguracao.getInstancia();
	}
	
	public void preencheCampos() {
		try {
			// Converts the service's retention day count to a string and trims it before applying
			// the mask; a rejected value is printed and the field keeps its old text.
			dias.setTextWithMask(UtilString.getString(getExecutarExpurgoCadastroPessoaForm().getServicoTO().getNumeroDiasRetencaoDados()).trim());
		} catch (InvalidObjectException e) {
			System.out.println(e.getMessage());
		}
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// Must create an ExecutarExpurgoCadastroPessoaForm, because
		// getExecutarExpurgoCadastroPessoaForm casts getForm() to that type.
		return getFormFactory().novoExecutarExpurgoCadastroPessoaForm();
	}

	public String getTextoIdentificadorServico() {
		return textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	public void setIdentificadorServico() {
		getExecutarExpurgoCadastroPessoaForm().setIdentificadorServico(getTextoIdentificadorServico());
	}

	public ExecutarExpurgoCadastroPessoaForm getExecutarExpurgoCadastroPessoaForm() {
		return (ExecutarExpurgoCadastroPessoaForm) getForm();
	}
	
	/**
	 * Puts the screen back in its idle state: both buttons enabled, progress panel hidden, border
	 * retitled "Progresso" and the bar set to 0.
	 */
	private void zerarBarraProgresso() {
		getBntVoltar().setEnabled(true);
		getBntContinuar().setEnabled(true);
		getPanelProgresso().setVisible(false);
		getPanelProgresso().setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));
		atualizaProgressBar(0L);
	}
	
	private void atualizaProgressBar(Long porcentagem) {
		// updateUI is called after each value change so the bar repaints with the new percentage.
		getBbprogress().setValoratual(porcentagem.longValue());
		getBbprogress().updateUI();
	}

	public boolean isExecucaoAutomatica() {
		return execucaoAutomatica;
	}

	public void setExecucaoAutomatica(boolean execucaoAutomatica) {
		this.execucaoAutomatica = execucaoAutomatica;
	}

	// ATIVA A EXECUCAO AUTOMATICA QUANDO O CONTEXTO TRAZ ATUALIZACAO_AUTOMATICA
	private void verificarAtualizacaoAutomatica() {
		// Only a Boolean TRUE under ATUALIZACAO_AUTOMATICA switches the mode on; a missing key, a
		// String "true" or Boolean FALSE leave it unchanged.
		if (context.get("ATUALIZACAO_AUTOMATICA") != null
				&& context.get("ATUALIZACAO_AUTOMATICA") instanceof Boolean
				&& ((Boolean) context.get("ATUALIZACAO_AUTOMATICA")).booleanValue()) {
			execucaoAutomatica = true;
			getPanelDados().setVisible(false);
			getPanelBotoes().setVisible(false);
		}
		
	}
}

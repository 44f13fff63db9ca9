package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action.AlterarExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.InvalidObjectException;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Tela para configurar o expurgo de cadastros inativos. <br>
 * */
public class ViewConfigurarExpurgoCadastroPessoa extends BBJFormPopup {
	
	/**
	 * JPanel principal
	 */
	private JPanel panelMain = null;

	/**
	 * JPanel dos botões
	 */
	private BBJPanelBotoesManut panelBotoes = null;
	
	/**
	 * campo texto que irá receber o número de dias retenção de cadastros
	 */
	private BBJMask dias = null;	
	
	/**
	 * campo texto que irá receber o número de dias frequência de expurgo
	 */
	private BBJMask diasExecucao = null;	
	/**
	 * JButton referente ao botão salvar
	 */
	private BBJButton bntSalvar = null;
	
	/**
	 * JButton referente ao botão fechar
	 */
	private BBJButton bntFechar = null;
	
	/**
	 * Service identifier sent to the form in inicializaTela; it tells this screen's expurge
	 * settings apart from the debit screen, which sends "DBT".
	 */
	private String textoIdentificadorServico = "GAC";
	
	/**
	 * Construtor
	 */
	public ViewConfigurarExpurgoCadastroPessoa(Frame owner) throws HeadlessException {
		// The popup must be built by the superclass before initComponents adds panels to its
		// content panel.
		super(owner);
		initComponents();
	}
	
	/**
	 * Método que inicializa a tela para uso
	 * */
	@Override
	public void inicializaTela() {
		// Fields are filled before validation is enabled, so loading the stored values does not
		// trigger validation.
		preencheCampos();
		getForm().setPermitirValidacao(true);
		// The identifier is set again on every opening, because the form may be replaced between
		// openings.
		setTextoIdentificadorServico(textoIdentificadorServico);
		// Each call adds another listener. All of them only move focus to the retention field when
		// the window opens, so repeated calls give the same end state.
		addWindowListener(new WindowListener() {
			public void windowClosing(WindowEvent e) {}
			public void windowDeiconified(WindowEvent e) {}
			public void windowOpened(WindowEvent e) {
				getDias().requestFocus();
			}
			public void windowClosed(WindowEvent e) {}
			public void windowActivated(WindowEvent e) {}
			public void windowIconified(WindowEvent e) {}
			public void windowDeactivated(WindowEvent e) {}
		});
	}
	

	/**
	 * Método para iniciar os componentes
	 * */
	public void initComponents() {
		setTitulo("Configurar Expurgo");
		setTitulointerno("Cadastro");
		setBorder();
		setSize(500, 260);
		// The fields go in the center of the content panel and the buttons go directly in the
		// south of the popup. Both getters create their components lazily on the first call.
		getContentPanel().add(getPanelMain(), BorderLayout.CENTER);
  	  	add(getPanelBotoes(), BorderLayout.SOUTH);
	  	Centralizar();     	
	}
	
	/**
	 * Método que monta as informações e as estruturas
	 * do JPanel 
	 * @return JPanel panelMain
	 * */
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new GridBagLayout());
			
	        GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
	  		// With weight above zero and horizontal fill, each row stretches across the free width
	  		// instead of staying centered.
	  		gbc.weightx = 0.9;
	       	gbc.insets = new Insets(3, 3, 3, 3);
			gbc.gridx = 0;
			gbc.gridy = 0;
			
			BBJLabel lblInfo = new BBJLabel("Cadastros (sem operações) que não foram utilizados pelos serviços a");
			lblInfo.setOpaque(false);
			panelMain.add(lblInfo, gbc);
			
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

			// Rows are stacked by incrementing gridy: line 0 is the description, line 1 the
			// retention field, line 2 the periodicity field.
			gbc.gridy ++;
			panelMain.add(panel, gbc);
			
			BBJLabel lblInfo5 = new BBJLabel("Periodicidade de execução do Expurgo ");			
			BBJLabel lblInfo6 = new BBJLabel(" dias.");
			lblInfo5.setOpaque(false);
			lblInfo6.setOpaque(false);
			
			JPanel panel2 = new JPanel();
			panel2.setOpaque(false);
			panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
			
			panel2.add(lblInfo5);
			panel2.add(getDiasExecucao());			
			panel2.add(lblInfo6);
			
			gbc.gridy ++;
			panelMain.add(panel2, gbc);
			
		}
		return panelMain;
	}
	
	/**
	 * Método que instancia o campo texto para informar e retorná-lo
	 * @return BBJMask dias
	 * */
	public BBJMask getDias() {
		// The field is created once and reused; every focus request and fill works on this same
		// instance.
		if (!isReferencia(dias)) {
			// The "####" mask allows at most four digits, so values run from 0 to 9999 days.
			dias = new BBJMask("####");
			// Preferred and maximum are both set, so the horizontal BoxLayout cannot stretch the
			// field beyond 50x20.
			dias.setPreferredSize(getLayoutFactory().novoDimension(50, 20));
			dias.setMaximumSize(getLayoutFactory().novoDimension(50, 20));
			dias.setSize(getLayoutFactory().novoDimension(50, 20));
			dias.setName("dias");
			dias.setToolTipText(getMensagem("MH057"));
			dias.setVisible(true);
			dias.setEnabled(true);
			dias.setRequestFocusEnabled(true);
		}
		return dias;
	}	
	
	/**
	 * Método que instancia o campo texto para informar a periodicidade da excução do expurgo e retorná-lo
	 * @return BBJMask diasExecucao
	 * */
	public BBJMask getDiasExecucao() {
		if (!isReferencia(diasExecucao)) {
			diasExecucao = new BBJMask("####");
			diasExecucao.setPreferredSize(getLayoutFactory().novoDimension(50, 20));
			diasExecucao.setMaximumSize(getLayoutFactory().novoDimension(50, 20));
			diasExecucao.setSize(getLayoutFactory().novoDimension(50, 20));
			diasExecucao.setName("diasExecucao");
			diasExecucao.setToolTipText(getMensagem("MH057"));
		}
		return diasExecucao;
	}	
	
	/**
	 * Método que preenche os campos
	 * */	
	public void preencheCampos() {
		// Both fields read from the same ServicoTO; if the first conversion throws, the second
		// field is never filled.
		try {
			getDias().setTextWithMask(UtilString.getString(getConfigurarExpurgoForm().getServicoTO().getNumeroDiasRetencaoDados()).trim());			
			getDiasExecucao().setTextWithMask(UtilString.getString(getConfigurarExpurgoForm().getServicoTO().getNumeroFrequenciaExpurgo()).trim());
		} catch (InvalidObjectException e) {
			// The failure is only printed to the console; the screen stays open with fields that
			// are empty or partly filled.
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Método que monta o painel de botões
	 * @return BBJPanelBotoesManut panelBotoes
	 * */
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			// The panel's default buttons are removed, so only Save and Close appear, in that
			// order.
			panelBotoes = new BBJPanelBotoesManut(-1);
			panelBotoes.removeAll();
			panelBotoes.add(getBntSalvar());
			panelBotoes.add(getBntFechar());
		}
		return panelBotoes; 
	}
	
	/**
	 * Método que monta o botao fechar e o retorna
	 * @return BBJButton bntFechar
	 * */
	public BBJButton getBntFechar() {
		if (bntFechar == null) {
			bntFechar = new BBJButton("FECHAR", true);
			bntFechar.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {										
				}
				// Whenever the Close button loses focus, focus goes back to the retention field,
				// so Tab cycles between the field and the button.
				public void focusLost(FocusEvent e) {
					getDias().requestFocus();
				}		
			});
		bntFechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Focus moves to the retention field before closing, so it lands there when the
				// popup is reopened.
				getDias().requestFocus();
				ClosePopup();
			}		
		});
		}
	return bntFechar;
	
	}
	
	/**
	 * Método que monta o botao salvar e o retorna
	 * @return BBJButton bntSalvar
	 * */
	public BBJButton getBntSalvar() {
		if (bntSalvar == null) {
			// The action is created once, here; every click on Save runs this same instance.
			bntSalvar = getBotaoFactory().novoConfirmar(getConfigurarExpurgoAction());
		}
		return bntSalvar;
	}

	
	/**
	 * Método que instancia a action que irá tratar o salvar 
	 * @return AlterarExpurgoAction action
	 * */
	public AlterarExpurgoAction getConfigurarExpurgoAction() {
		// Each call returns a new action; it is not cached.
		return getActionFactory().novoAlterarExpurgoAction();
	}
	
	/**
	 * Método que retorna o form inserido na tela
	 * @return ConfigurarExpurgoForm form
	 * */
	public ConfigurarExpurgoForm getConfigurarExpurgoForm() {
		return (ConfigurarExpurgoForm) getForm();
	}
	
	/**
	 * Método que irá realizar uma ação caso o atualizar dê certo
	 * */
	public void posExecucaoAlterarExpurgoAction() {
		// Called after a successful save: it shows the confirmation, returns focus to the field
		// and closes the popup.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP011"));
		getDias().requestFocus();
		ClosePopup();
	}
	
	/**
	 * Método que retorna uma instancia do form
	 * */	
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConfigurarExpurgoForm();
	}

	/**
	 * Método que informa ao form o identificador do serviço
	 * */	
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		// This writes to the current form, so it must run after getForm() has a form, as
		// inicializaTela does.
		getConfigurarExpurgoForm().setIdentificadorServico(textoIdentificadorServico);
	}
}

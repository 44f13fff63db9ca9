/*
 * Shows a popup where the user edits two day counts for the purge configuration of service "DBT":
 * how many days recorded receipts are kept, and how often the purge runs. The constructor builds
 * the whole layout through initComponents. The lazy getters create each panel, field and button on
 * first call and hand back the same instance afterwards, so the layout code, the listeners and
 * preencheCampos all work on the same fields. inicializaTela must run after construction: it fills
 * the fields from the form's service object, turns on validation, tags the form with "DBT" and
 * arranges initial focus. Saving goes through the confirm button's AlterarExpurgoAction;
 * posExecucaoAlterarExpurgoAction shows message MP011 and closes the popup.
 */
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
 * Tela basica para configurar o expurgo. <br>
 * */
public class ViewConfigurarExpurgoDebitoConta extends BBJFormPopup {
	
	private JPanel panelMain = null;
	
	private BBJMask dias = null;	
	private BBJMask diasExecucao = null;	
	
	private BBJPanelBotoesManut panelBotoes = null;
	private BBJButton bntSalvar = null;
	private BBJButton bntFechar = null;
	
	/**
	 * Identifier handed to the form in inicializaTela; the cadastro screen uses the same form type
	 * with "GAC".
	 */
	private String textoIdentificadorServico = "DBT";
	
	/**
	 * Construtor
	 */
	public ViewConfigurarExpurgoDebitoConta(Frame owner) throws HeadlessException {
		super(owner);
		initComponents();
	}
	
	@Override
	public void inicializaTela() {
		// The fields are filled from whatever service object the form already holds, before the
		// identifier is set two lines below.
		preencheCampos();
		getForm().setPermitirValidacao(true);
		setTextoIdentificadorServico(textoIdentificadorServico);
		// Each call to inicializaTela registers another listener; on window open it puts the
		// cursor in the retention-days field.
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
		setTitulointerno("Débito Automático");
		setBorder();
		setSize(500, 260);
		// The main panel goes into the content panel, while the buttons are added to the popup
		// itself at the south edge.
		getContentPanel().add(getPanelMain(),BorderLayout.CENTER);
  	  	add(getPanelBotoes(),BorderLayout.SOUTH);
	  	Centralizar();     	
	}
	
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setOpaque(false);
			panelMain.setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
			panelMain.setLayout(getLayoutFactory().novoGridBagLayout());
			
	        // A single constraints object is reused for all rows in column 0, with only gridy
	        // changing: row 0 is the text, row 1 the retention days, row 2 the periodicity.
	        GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
	  		gbc.weightx = 0.9;
	       	gbc.insets = new Insets(3, 3, 3, 3);
	       	
			gbc.gridx = 0;
			gbc.gridy = 0;
			BBJLabel lblInfo = getPainelFactory().novoBBJLabel("Recebimentos gravados");
			lblInfo.setOpaque(false);
			panelMain.add(lblInfo, gbc);
			
			BBJLabel lblInfo2 = getPainelFactory().novoBBJLabel("mais de ");			
			BBJLabel lblInfo3 = getPainelFactory().novoBBJLabel(" dias.");
			lblInfo3.setOpaque(false);
			lblInfo2.setOpaque(false);
			
			JPanel panel = getPainelFactory().novoJPainel();
			panel.setOpaque(false);
			panel.setLayout(getLayoutFactory().novoBoxLayout(panel, BoxLayout.X_AXIS));
			panel.add(lblInfo2);
			panel.add(getDias());
			panel.add(lblInfo3);

			// Row 1 reads as "mais de [dias] dias."
			gbc.gridy ++;
			panelMain.add(panel, gbc);
			
			BBJLabel lblInfo5 = getPainelFactory().novoBBJLabel("Periodicidade de execução do Expurgo ");			
			BBJLabel lblInfo6 = getPainelFactory().novoBBJLabel(" dias.");
			lblInfo5.setOpaque(false);
			lblInfo6.setOpaque(false);
			
			JPanel panel2 = new JPanel();
			panel2.setOpaque(false);
			panel2.setLayout(getLayoutFactory().novoBoxLayout(panel2, BoxLayout.X_AXIS));
			
			panel2.add(lblInfo5);
			panel2.add(getDiasExecucao());			
			panel2.add(lblInfo6);
			
			// Row 2 holds the periodicity field between its two labels.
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
		if (dias == null) {
			// The mask pattern has four '#' positions, so the field takes at most four characters,
			// as BBJMask interprets them.
			dias = new BBJMask("####");
			dias.setPreferredSize(getLayoutFactory().novoDimension(50, 20));
			// BoxLayout honours maximum size, so the 50x20 limit keeps the field from stretching
			// across its row.
			dias.setMaximumSize(getLayoutFactory().novoDimension(50, 20));
			dias.setSize(getLayoutFactory().novoDimension(50, 20));
			dias.setName("dias");
			dias.setToolTipText(getMensagem("MH057"));
			dias.setRequestFocusEnabled(true);
		}
		return dias;
	}
	

	/**
	 * Método que instancia o campo texto para informar a periodicidade de execução do expurgo e retorná-lo
	 * @return BBJMask diasExecucao
	 * */
	public BBJMask getDiasExecucao() {
		if (diasExecucao == null) {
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
	 * Metodo que monta o panel que possui os botoes
	 * @return BBJPanelBotoesManut panelBotoes
	 * */

	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new BBJPanelBotoesManut(-1);
			// The panel is emptied first, so it ends up holding just the save and close buttons,
			// in that order.
			panelBotoes.removeAll();
			panelBotoes.add(getBntSalvar());
			panelBotoes.add(getBntFechar());
		}
		return panelBotoes; 
	}
	
	public BBJButton getBntFechar() {
		if (bntFechar == null) {
			bntFechar = new BBJButton("FECHAR", true);
			bntFechar.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {										
				}
				// When the close button loses focus, focus jumps back to the retention field, so
				// tabbing past the last button wraps to the first field.
				public void focusLost(FocusEvent e) {
					getDias().requestFocus();
				}		
			});
		bntFechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Focus is moved to the retention field before the popup is closed.
				getDias().requestFocus();
				ClosePopup();
			}		
		});
		}
	return bntFechar;
	
	}
	
	public BBJButton getBntSalvar() {
		if (bntSalvar == null) {
			bntSalvar = new BBJButton("CONFIRMAR", true);
			// The button kept in the field is the factory's confirm button bound to the action
			// from getConfigurarExpurgoAction.
			bntSalvar = getAcaoBotaoIncluir();
		}
		return bntSalvar;
	}

	private BBJButton getAcaoBotaoIncluir() {
		return getBotaoFactory().novoConfirmar(getConfigurarExpurgoAction());
	}
	
	public AlterarExpurgoAction getConfigurarExpurgoAction() {
		return getActionFactory().novoAlterarExpurgoAction();
	}
	
	/**
	 * The cast depends on novoForm supplying the form from novoConfigurarExpurgoForm; any other
	 * form type would raise ClassCastException.
	 */
	public ConfigurarExpurgoForm getConfigurarExpurgoForm() {
		return (ConfigurarExpurgoForm) getForm();
	}
	/**
	 * Método que irá realizar uma ação caso o atualizar dê certo
	 * */
	public void posExecucaoAlterarExpurgoAction() {
		// Confirmation MP011 is shown before the popup closes.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP011"));
		getDias().requestFocus();
		ClosePopup();
	}

	public void preencheCampos() {
		try {
			// If the first line throws InvalidObjectException, the periodicity field is left
			// unfilled and only the message is printed to standard output.
			getDias().setTextWithMask(UtilString.getString(getConfigurarExpurgoForm().getServicoTO().getNumeroDiasRetencaoDados()).trim());
			getDiasExecucao().setTextWithMask(UtilString.getString(getConfigurarExpurgoForm().getServicoTO().getNumeroFrequenciaExpurgo()).trim());
		} catch (InvalidObjectException e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Método que retorna uma instancia do form 
	 * */	
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConfigurarExpurgoForm();
	}

	/**
	 * The parameter shadows the field; the value is written only to the form, and the field stays
	 * unchanged.
	 */
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		getConfigurarExpurgoForm().setIdentificadorServico(textoIdentificadorServico);
	}
}

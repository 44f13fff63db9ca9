/*
 * Lets the user set how many days apart a backup runs, from 1 to 99, and saves that number on the
 * plugin record. The Frame-only constructor builds the widget tree through lazy getters, registers
 * one shared IvjEventHandler on the window, the OK button and the days field, then fills the field
 * from the first record PluginBD lists. Each listener callback goes through a connEto method that
 * runs the work inside try and passes any Throwable to handleException. On OK the entry is
 * checked, the record is loaded by its code, updated and written back, and the dialog is then
 * disposed.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.sql.SQLException;
import java.util.Vector;

public class DialogConfigurarBackup extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginButton ivjBBPluginButton1 = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;

	private BBPluginLabel ivjBBPluginLabelDescricao = null;
	private BBPluginLabel ivjBBPluginLabelDias = null;
	private BorderPanel ivjBorderPanel1 = null;
	/**
	 * One handler instance serves every listener that initConnections registers, and picks the
	 * work by comparing each event's source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private Panel ivjPanelBotoes = null;
	/**
	 * Created on first use by getPlugin; setPlugin can replace it, and the OK action overwrites
	 * its code and fields before saving.
	 */
	private Plugin plugin;
	private PluginBD pluginBD;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDias = null;
	private PanelBB ivjPanelPrincipal = null;
	/**
	 * In this class it is only read and written through getParametro and setParametro.
	 */
	public int parametro;

	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Both tests match the OK button, so for one click the save runs first and connEtoM1
			// then disposes the dialog, whatever the save's outcome.
			if (e.getSource() == DialogConfigurarBackup.this.getBBPluginButton1()) 
				connEtoC2(e);
			if (e.getSource() == DialogConfigurarBackup.this.getBBPluginButton1()) 
				connEtoM1(e);
		};
		public void focusGained(java.awt.event.FocusEvent e) {};
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == DialogConfigurarBackup.this.getBBPluginMaskedTextFieldDias()) 
				connEtoC3(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) {
			// Disposal runs before the days check in connEtoC4, so a failed check re-shows a
			// dialog that has already been disposed.
			if (e.getSource() == DialogConfigurarBackup.this) 
				connEtoC1(e);
			if (e.getSource() == DialogConfigurarBackup.this) 
				connEtoC4(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
/**
 * Only this constructor calls initialize; the others build no widgets, register no listeners and
 * leave the field empty.
 */
public DialogConfigurarBackup(Frame parent) throws SQLException {
		super(parent);
		initialize();		
}
public DialogConfigurarBackup(Frame parent, String title) {
	super(parent, title);
}
public DialogConfigurarBackup(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}
public DialogConfigurarBackup(Frame parent, boolean modal) {
	super(parent, modal);
}
public void alterar(Object objetoNegocio) {}
/*
 *
 * @param actionEvent java.awt.event.ActionEvent
 */
public void bBPluginButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) throws SQLException, Throwable {

	// An empty field short-circuits before any parsing; otherwise the text must parse to 1..99, so
	// "0" and "100" fail and "7" passes. Non-numeric text makes Integer.valueOf throw
	// NumberFormatException, which connEtoC2 hands to handleException.
	if(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim().equalsIgnoreCase("") || 
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() < 1 ||
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() > 99){
	 
		   // The dialog is hidden while the message shows and then shown again; for a modal dialog
		   // setVisible(true) returns only after it is hidden again, so the focus request runs
		   // late.
		   setVisible(false);
		   getRoteador().exibirMensagem("Número de dias inválido. Deve ser entre 1-99.");
		   setVisible(true);  
		 	
			   
		   ((Component)getBBPluginMaskedTextFieldDias()).requestFocus();
	} else {
		    // The plugin code comes from PluginBD, and obter then fills the plugin from storage,
		    // so the days set next land on the stored record.
		    getPlugin().setCodigoPlugin(getPluginBD().obterCodigoPlugin());		   	    
			getPluginBD().obter(getPlugin());
					
			// Parsing here cannot fail for the checked range, since the same text passed the 1..99
			// test above.
			getPlugin().setNumeroDiasBackup(Integer.parseInt(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim()));
			
			// A null or "N" indicator becomes "S"; any other stored value is kept.
			if ((getPlugin().getIndicadorEfetivacaoBackup()==null) || (getPlugin().getIndicadorEfetivacaoBackup().equalsIgnoreCase("N"))) {
				getPlugin().setIndicadorEfetivacaoBackup("S");
			}
			
			// The date is written only when none is stored, so a later change of days keeps the
			// first date.
			if(getPlugin().getDataEfetivacaoBackup()==null){
    	        java.util.Date dataAtual=new java.util.Date();
				java.util.Calendar dataHoje=java.util.Calendar.getInstance();
				dataHoje.setTime(dataAtual);
				
				getPlugin().setDataEfetivacaoBackup(Util.dataSql(dataHoje.getTime()));
			}
			
			// The record is saved before the field is cleared, so the stored value survives even
			// though the field shows blank afterwards.
			getPluginBD().alterar(getPlugin());
			((MaskedTextField)getBBPluginMaskedTextFieldDias()).setText("");
	
	}				
	
}
/*
 *
 * @param focusEvent java.awt.event.FocusEvent
 */

public void bBPluginMaskedTextFieldDias_FocusLost(java.awt.event.FocusEvent focusEvent) {
						
	// Same 1..99 check as the OK action, but it shows the message and calls exibir without hiding
	// the dialog first.
	if(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim().equalsIgnoreCase("") || 
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() < 1 ||
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() > 99){
			getRoteador().exibirMensagem("Número de dias inválido. Deve ser entre 1-99.");
			exibir(); 
	}
}
/*
 *
 * @param focusEvent java.awt.event.FocusEvent
 */

public void bBPluginMaskedTextFieldDias_FocusLost1(java.awt.event.FocusEvent focusEvent) {

   // Reads the days held on the plugin object, not the field text, and only ever turns the button
   // on.
   if(getPlugin().getNumeroDiasBackup()>0){
	   getBBPluginButton1().setEnabled(true);   
   }

}
/*
 *
 * @param focusEvent java.awt.event.FocusEvent
 */
public void bBPluginMaskedTextFieldDias_FocusLost2(java.awt.event.FocusEvent focusEvent) {
	// This is the variant connEtoC3 runs on focus loss of the days field.
	if(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim().equalsIgnoreCase("") || 
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() < 1 ||
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() > 99){
				
				setVisible(false);
				getRoteador().exibirMensagem("Número de dias inválido. Deve ser entre 1-99.");
				setVisible(true);  
				
				((Component)getBBPluginMaskedTextFieldDias()).requestFocus();
	}
}

/**
 * Called for window closing, both from the inner handler and from the public windowClosing method.
 */
private void connEtoC1(java.awt.event.WindowEvent windowEvent) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
	handleException(ivjExc);
	}
}

private void connEtoC2(java.awt.event.ActionEvent actionEvent) {
	try {
		this.bBPluginButton1_ActionPerformed(actionEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(java.awt.event.FocusEvent focusEvent) {
	try {
		this.bBPluginMaskedTextFieldDias_FocusLost2(focusEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Runs after connEtoC1 for the same closing event.
 */
private void connEtoC4(java.awt.event.WindowEvent windowEvent) {
	try {
		this.dialogConfigurarBackup_WindowClosing(windowEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.ActionEvent e) {	
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
	handleException(ivjExc);
	}
}
public void detalhar(Object objetoNegocio) {}
/*
 *
 * @param windowEvent java.awt.event.WindowEvent
 */

public void dialogConfigurarBackup_WindowClosing(java.awt.event.WindowEvent windowEvent) {

	// A blank or out-of-range field shows the message and calls setVisible(true) again, so closing
	// with bad input re-shows the dialog.
	if(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim().equalsIgnoreCase("") || 
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() < 1 ||
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() > 99){

		   getRoteador().exibirMensagem("Número de dias inválido. Deve ser entre 1-99.");
		   
		   ((Component)getBBPluginMaskedTextFieldDias()).requestFocus();
		   setVisible(true);
	}
}
/*
 *
 * @param windowEvent java.awt.event.WindowEvent
 */
public void dialogConfigurarBackup_WindowOpened(java.awt.event.WindowEvent windowEvent) {

	// Same check and hide-message-show sequence as the OK action, applied to the value present
	// when the window opens.
	if(((MaskedTextField)getBBPluginMaskedTextFieldDias()).getText().trim().equalsIgnoreCase("") || 
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() < 1 ||
	   Integer.valueOf(((MaskedTextField)ivjBBPluginMaskedTextFieldDias).getText().trim()).intValue() > 99){

			   setVisible(false);
			   getRoteador().exibirMensagem("Número de dias inválido. Deve ser entre 1-99.");
			   setVisible(true);  
			   
			   ((Component)getBBPluginMaskedTextFieldDias()).requestFocus();
	}
}
public void excluir(Object objetoNegocio) {}
/**
 * Return the BBPluginButton1 property value.
 * @return BBPluginButton
 */
private BBPluginButton getBBPluginButton1() {
	// Each widget getter builds its component once, keeps it in the field, and returns that same
	// instance on every later call.
	if (ivjBBPluginButton1 == null) {
		try {
			ivjBBPluginButton1 = new BBPluginButton();
			ivjBBPluginButton1.setName("BBPluginButton1");
						
			ivjBBPluginButton1.setEnabled(true);
			
			ivjBBPluginButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButton1;
}
/**
 * Return the BBPluginLabel1 property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			// Style 0 is Font.PLAIN, at size 10.
			ivjBBPluginLabel1.setFont(new java.awt.Font("sansserif", 0, 10));
			ivjBBPluginLabel1.setAlignment(1);
			ivjBBPluginLabel1.setText("Informar de quanto em quanto dias o Backup deverá ser efetuado.");
			ivjBBPluginLabel1.setBounds(20, 107, 366, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Return the BBPluginLabelDescricao property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelDescricao() {
	if (ivjBBPluginLabelDescricao == null) {
		try {
			ivjBBPluginLabelDescricao = new BBPluginLabel();
			ivjBBPluginLabelDescricao.setName("BBPluginLabelDescricao");
			ivjBBPluginLabelDescricao.setText("Periodicidade para efetivação de Backup");
			ivjBBPluginLabelDescricao.setBounds(98, 19, 237, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelDescricao;
}
/**
 * Return the BBPluginLabelDias property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelDias() {
	if (ivjBBPluginLabelDias == null) {
		try {
			ivjBBPluginLabelDias = new BBPluginLabel();
			ivjBBPluginLabelDias.setName("BBPluginLabelDias");
			ivjBBPluginLabelDias.setText("Dias");
			ivjBBPluginLabelDias.setLocation(212, 64);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelDias;
}
/**
 * Return the BBPluginMaskedTextFieldDias property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldDias() {
	if (ivjBBPluginMaskedTextFieldDias == null) {
		try {
			ivjBBPluginMaskedTextFieldDias = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldDias.setName("BBPluginMaskedTextFieldDias");
			ivjBBPluginMaskedTextFieldDias.setToolTipText("Informe um número de dias entre 1-99");
			ivjBBPluginMaskedTextFieldDias.setTamanhoMaximo(2);
			ivjBBPluginMaskedTextFieldDias.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjBBPluginMaskedTextFieldDias.setMask("######");
			ivjBBPluginMaskedTextFieldDias.setMoveCursor(false);			
			ivjBBPluginMaskedTextFieldDias.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldDias.setBounds(165, 68, 44, 21);
			ivjBBPluginMaskedTextFieldDias.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldDias;
}
/**
 * Return the BorderPanel1 property value.
 * @return BorderPanel
 */
private BorderPanel getBorderPanel1() {
	if (ivjBorderPanel1 == null) {
		try {
			ivjBorderPanel1 = new BorderPanel();
			ivjBorderPanel1.setName("BorderPanel1");
			// With no layout manager each child is placed by its own setBounds or setLocation.
			ivjBorderPanel1.setLayout(null);
			ivjBorderPanel1.setBounds(12, 17, 406, 175);
			// Calling the getter here returns the instance just stored, because the field is set
			// before these adds.
			getBorderPanel1().add(getBBPluginMaskedTextFieldDias(), getBBPluginMaskedTextFieldDias().getName());
			getBorderPanel1().add(getBBPluginLabelDescricao(), getBBPluginLabelDescricao().getName());
			getBorderPanel1().add(getBBPluginLabelDias(), getBBPluginLabelDias().getName());			
			getBorderPanel1().add(getBBPluginLabel1(), getBBPluginLabel1().getName());
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanel1;
}
/**
 * Return the PanelBotoes property value.
 * @return Panel
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// The default GridLayout puts components in one row, so the single button fills the
			// panel's 71 by 25 area.
			ivjPanelBotoes.setLayout(new GridLayout());
			ivjPanelBotoes.setBounds(344, 205, 71, 25);
			getPanelBotoes().add(getBBPluginButton1(), getBBPluginButton1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelPrincipal property value.
 * @return PanelBB
 */
private PanelBB getPanelPrincipal() {
	if (ivjPanelPrincipal == null) {
		try {
			ivjPanelPrincipal = new PanelBB();
			ivjPanelPrincipal.setName("PanelPrincipal");
			ivjPanelPrincipal.setLayout(null);
			getPanelPrincipal().add(getBorderPanel1(), getBorderPanel1().getName());
			getPanelPrincipal().add(getPanelBotoes(), getPanelBotoes().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelPrincipal;
}
public int getParametro() {
	return parametro;
}
public Plugin getPlugin() {
	
	// Created lazily, so code reading the plugin before the OK action sees a fresh object unless
	// setPlugin was called.
	if (plugin == null) {
		plugin = new Plugin();
	} 	
	return plugin;
}
public PluginBD getPluginBD() {
	if (pluginBD == null) {
		pluginBD = new PluginBD();
	} 
	return pluginBD;
}
/**
 * Exceptions from the UI setup and event handlers are silently ignored.
 * @param exception java.lang.Throwable
 */

private void handleException(Throwable exception) {
}
public void incluir(Object objetoNegocio) {}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	
	// Registration happens once, from initialize, after the widgets exist.
	this.addWindowListener(ivjEventHandler);
	getBBPluginButton1().addActionListener(ivjEventHandler);
	getBBPluginMaskedTextFieldDias().addFocusListener(ivjEventHandler);
	
}
/**
 * Initialize the class.
 */
private void initialize() throws SQLException {
	try {
		setName("DialogConfigurarBackup");
		setResizable(false);
		setLayout(new BorderLayout());
		// Being modal, the dialog blocks its caller while shown, which the hide-and-show sequences
		// in the check methods rely on.
		setModal(true);
		setSize(430, 261);
		setEnabled(true);
		setTitle("Configuração de Backup");
		add(getPanelPrincipal(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Called outside the try, so an SQLException, or an unchecked exception from an empty list,
	// leaves initialize and the constructor.
	popularTextField();
	
	setBackground(BBCor.getCorFundo());
	
	
	
	// Centering runs after setSize, so it uses the final 430 by 261 size.
	Util.centralizarJanela(this);
	
}
public static void main(String[] args) {
		try {
			DialogConfigurarBackup aDialogConfigurarBackup;
			// The closing listener added here ends the process, on top of the handlers registered
			// by initialize.
			aDialogConfigurarBackup = new DialogConfigurarBackup(new Frame());
			aDialogConfigurarBackup.setModal(true);
			aDialogConfigurarBackup.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogConfigurarBackup.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
public void popularTextField() throws SQLException{
	
	// Only the first record is used; for an empty list elementAt(0) throws
	// ArrayIndexOutOfBoundsException. The stored number of days is written to the field as plain
	// decimal text.
	Vector vetor = getPluginBD().obterLista();
	 ((MaskedTextField)getBBPluginMaskedTextFieldDias()).setText(String.valueOf(((Plugin)vetor.elementAt(0)).getNumeroDiasBackup()));
	
}
public void setParametro(int newParametro) {
	parametro = newParametro;
} 
public void setPlugin(Plugin newPlugin) {
	plugin = newPlugin;
}
public void setPluginBD(PluginBD newPluginBD) {
	pluginBD = newPluginBD;
}
/**
 * Disposes the dialog when the closing event comes from this dialog, skipping the days check that
 * the inner handler also runs.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) 
		connEtoC1(e);
}
}

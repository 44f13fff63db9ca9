/*
 * Builds a modal AWT dialog where the user chooses how a code reader is attached: no reader,
 * serial port COM1 to COM4, the keyboard, or a pen for one plugin code. alterar loads stored
 * settings into six choice lists from a Hashtable and from a per-plugin "leitora_" parameter, then
 * habilitarCampos enables the serial lists only when a serial port is selected. The Ok handler
 * writes the choice back through ControleAplicacao and closes the dialog. It saves the Hashtable
 * only for a serial port. Components are created lazily by getters and wired to one shared
 * IvjEventHandler, and each connEtoC method passes any Throwable to handleException.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

public class DialogConfiguracaoLeitora extends DialogBB implements IInterfacePluginCadastro {

    private BBPluginButton ivjBBPluginButtonOk = null;
    private BBPluginButton ivjBBPluginButtonSair = null;
    /**
     * The six choice lists hold port, word size, parity, stop bits, speed and protocol. Each stays
     * null until its getter first runs, so code should reach them only through the getters.
     */
    private BBPluginChoiceAuto ivjBBPluginChoicePalavra = null;
    private BBPluginChoiceAuto ivjBBPluginChoiceParidade = null;
    private BBPluginChoiceAuto ivjBBPluginChoicePorta = null;
    private BBPluginChoiceAuto ivjBBPluginChoiceStopBits = null;
    private BBPluginChoiceAuto ivjBBPluginChoiceVelocidade = null;
    /**
     * These are static captions for the grid rows. The label numbered 141 sits beside the protocol
     * choice in row 5.
     */
    private BBPluginLabel ivjBBPluginLabel1 = null;
    private BBPluginLabel ivjBBPluginLabel11 = null;
    private BBPluginLabel ivjBBPluginLabel12 = null;
    private BBPluginLabel ivjBBPluginLabel13 = null;
    private BBPluginLabel ivjBBPluginLabel14 = null;
    private BorderPanel ivjBorderPanelCentral = null;
    /**
     * A single listener object serves the window, both buttons and the port list. It is created
     * with the instance, so it already exists when initConnections registers it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private Panel ivjPanelBotoes = null;
    private Panel ivjPanelFundo = null;
    private BBPluginChoiceAuto ivjBBPluginChoiceProtocolo = null;
    private BBPluginLabel ivjBBPluginLabel141 = null;
    /**
     * Holds the map passed to alterar, or a new one when that argument is null. Because alterar
     * only casts the argument, the Ok handler writes the serial settings into the caller's own
     * Hashtable before saving it.
     */
    private Hashtable parms;

/**
 * Each callback dispatches by event source: Ok goes to connEtoC2, Sair to connEtoC3, a port change
 * to connEtoC4, and the window close box to connEtoC1. All other window events are ignored.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogConfiguracaoLeitora.this.getBBPluginButtonOk()) connEtoC2(e);
			if (e.getSource() == DialogConfiguracaoLeitora.this.getBBPluginButtonSair()) connEtoC3(e);
		};
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			// Only the port list has an item listener. Changing any other list never runs
			// habilitarCampos again.
			if (e.getSource() == DialogConfiguracaoLeitora.this.getBBPluginChoicePorta()) connEtoC4(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogConfiguracaoLeitora.this) connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
/**
 * Creates the dialog and builds its components.
 */
public DialogConfiguracaoLeitora(Frame parent) {
	// initialize builds the layout, registers the listeners and fills the lists. The three other
	// constructors skip it, so their components stay null until a getter runs and no listeners are
	// attached.
	super(parent);
	initialize();
}
/**
 * Creates the dialog without building its components.
 */
public DialogConfiguracaoLeitora(Frame parent, String title) {
	super(parent, title);
}
/**
 * Creates the dialog without building its components.
 */
public DialogConfiguracaoLeitora(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}
/**
 * Creates the dialog without building its components.
 */
public DialogConfiguracaoLeitora(Frame parent, boolean modal) {
	super(parent,  modal);
}
/**
 * Loads the reader settings into the fields.
 *
 * @param objetoNegocio  Hashtable with the serial reader parameters
 */
public void alterar(Object objetoNegocio) {

    // A null argument becomes an empty map, so every get below returns null and the lists keep
    // their current selections.
    if (objetoNegocio != null) {
        parms = (Hashtable) objetoNegocio;
    }
    else {
	 parms = new Hashtable();
    }

    // The stored per-plugin parameter takes priority when it is Teclado, Caneta or empty, compared
    // ignoring case. For example, "Teclado" is upper-cased to "TECLADO" to select the keyboard
    // entry, and "" selects the no-reader entry. A missing parameter, or any other value such as
    // the "Serial" the Ok handler writes, falls through to the map's "porta" entry.
    if ((br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.obterParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin())) != null &&
	 ((br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.obterParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin()).equalsIgnoreCase("TECLADO")) ||
	  (br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.obterParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin()).equalsIgnoreCase("CANETA")) ||
	  (br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.obterParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin()).equals(""))))
	 getBBPluginChoicePorta().select(br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.obterParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin()).toUpperCase());
    else if (parms.get("porta") != null)
	 getBBPluginChoicePorta().select((String)parms.get("porta"));


    // Each remaining setting is applied only when its key is present. A missing key leaves that
    // list showing whatever it showed before.
    if (parms.get("tamanho") != null)
	 getBBPluginChoicePalavra().select((String)parms.get("tamanho"));

    if (parms.get("paridade") != null)
	 getBBPluginChoiceParidade().select((String)parms.get("paridade"));

    if (parms.get("protocolo") != null)
	 getBBPluginChoiceProtocolo().select((String)parms.get("protocolo"));

    if (parms.get("stopbits") != null)
	 getBBPluginChoiceStopBits().select((String)parms.get("stopbits"));

    if (parms.get("velocidade") != null)
	 getBBPluginChoiceVelocidade().select((String)parms.get("velocidade"));

    // Runs last so the enabled state of the serial lists matches the port that was just chosen.
    habilitarCampos();
}
/**
 * Saves the selected reader configuration and closes the dialog.
 */
public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

    // If no port is selected, the dialog asks its router to show a message, puts focus back on the
    // port list and stays open without saving anything.
    if (getBBPluginChoicePorta().getSelectedCodigo() == null) {
	 getRoteador().exibirMensagem("Selecione a porta de comunicação");
	 getBBPluginChoicePorta().requestFocus();
	 return;
    }
    //Se selecionado "Nao utilizar leitora"
    if (getBBPluginChoicePorta().getSelectedCodigo().equals(""))
	 br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin(), "");
    else if (getBBPluginChoicePorta().getSelectedCodigo().equalsIgnoreCase("TECLADO"))
	 br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin(), "Teclado");
    else if (getBBPluginChoicePorta().getSelectedCodigo().equalsIgnoreCase("CANETA"))
	 br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin(), "Caneta");
    else {

	 // For a serial port, the selected item of every list is copied into parms. parms is assigned
	 // only in alterar, so alterar has to have run before this branch.
	 parms.put("porta", getBBPluginChoicePorta().getSelectedItem());
	 parms.put("tamanho", getBBPluginChoicePalavra().getSelectedItem());
	 parms.put("paridade", getBBPluginChoiceParidade().getSelectedItem());
	 parms.put("protocolo", getBBPluginChoiceProtocolo().getSelectedItem());
	 parms.put("stopbits", getBBPluginChoiceStopBits().getSelectedItem());
	 parms.put("velocidade", getBBPluginChoiceVelocidade().getSelectedItem());

	 //Distinguir modelo da leitora
	 if (getBBPluginChoiceProtocolo().getSelectedIndex() > 0) {
	     // Any protocol after the blank first entry keeps the key and records the model string
	     // that goes with protocols, which matches the protocol label's wording.
	     parms.put("protocolo",getBBPluginChoiceProtocolo().getSelectedItem());
	     parms.put("modelo","LCB1010");
	 }
	 else {
	     // Index 0 is the blank " " entry added first in initialize. Choosing it drops the
	     // protocol key written just above and records the other model string.
	     parms.remove("protocolo");
	     parms.put("modelo","LCB1020");
	 }

	 // The map is saved before the parameter is set to "Serial". On the next alterar, that value
	 // fails the Teclado, Caneta and empty test, so the port is restored from the saved "porta"
	 // entry.
	 br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getRoteadorPlugins().salvarConfiguracaoLeitora(parms);
	 br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("leitora_" + br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin(), "Serial");
    }
    // Every branch reaches this line except the early return for a missing selection, so any valid
    // port closes the dialog.
    fechar();

}
/**
 * Closes the dialog.
 */
public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    fechar();
}
/**
 * Enables the serial fields unless the keyboard reader is selected.
 */
public void bBPluginChoicePorta_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

    // Unlike habilitarCampos, this checks only the exact code "TECLADO" and has no null test.
    // Caneta and the no-reader entry leave the serial lists enabled here, and the port listener
    // calls the ItemStateChanged1 variant instead.
    getBBPluginChoiceVelocidade().setEnabled(!getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO"));
    getBBPluginChoiceStopBits().setEnabled(!getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO"));
    getBBPluginChoicePalavra().setEnabled(!getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO"));
    getBBPluginChoiceParidade().setEnabled(!getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO"));
    getBBPluginChoiceProtocolo().setEnabled(!getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO"));
}

/**
 * Reached through connEtoC4 on each port change. It delegates to habilitarCampos, which also
 * leaves the lists alone when no port is selected.
 */
public void bBPluginChoicePorta_ItemStateChanged1(java.awt.event.ItemEvent itemEvent) {
    habilitarCampos();
}
/**
 * connEtoC1:  (DialogConfiguracaoLeitora.window.windowClosing(java.awt.event.WindowEvent) --> DialogConfiguracaoLeitora.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	// The window close box disposes the dialog directly instead of calling fechar as both buttons
	// do. Any Throwable goes to handleException, whose body is empty.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (BBPluginButtonOk.action.actionPerformed(java.awt.event.ActionEvent) --> DialogConfiguracaoLeitora.bBPluginButtonOk_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	// A Throwable raised in the Ok logic stops here and goes no further. If it happens before
	// fechar, the dialog stays open with no message.
	try {
		bBPluginButtonOk_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> DialogConfiguracaoLeitora.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	// Sair only closes the dialog, so the map and the per-plugin parameter stay as alterar found
	// them.
	try {
		bBPluginButtonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (BBPluginChoicePorta.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogConfiguracaoLeitora.bBPluginChoicePorta_ItemStateChanged1(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC4(java.awt.event.ItemEvent arg1) {
	// Despite the name pattern, this routes to the ItemStateChanged1 handler, not to
	// bBPluginChoicePorta_ItemStateChanged.
	try {
		bBPluginChoicePorta_ItemStateChanged1(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Does nothing in this dialog.
 */
public void detalhar(Object objetoNegocio) {};
/**
 * Does nothing in this dialog.
 */
public void excluir(Object objetoNegocio) {};
/**
 * Return the BBPluginButtonOk property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonOk() {
	// Lazy getter. The first call creates, names and labels the button, and later calls return the
	// same instance. If creation throws, handleException absorbs it and the field stays null.
	if (ivjBBPluginButtonOk == null) {
		try {
			ivjBBPluginButtonOk = new BBPluginButton();
			ivjBBPluginButtonOk.setName("BBPluginButtonOk");
			ivjBBPluginButtonOk.setLabel("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOk;
}
/**
 * Return the BBPluginButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			ivjBBPluginButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}
/**
 * Return the BBPluginChoicePalavra property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoicePalavra() {
	if (ivjBBPluginChoicePalavra == null) {
		try {
			ivjBBPluginChoicePalavra = new BBPluginChoiceAuto();
			ivjBBPluginChoicePalavra.setName("BBPluginChoicePalavra");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoicePalavra;
}
/**
 * Return the BBPluginChoiceParidade property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceParidade() {
	if (ivjBBPluginChoiceParidade == null) {
		try {
			ivjBBPluginChoiceParidade = new BBPluginChoiceAuto();
			ivjBBPluginChoiceParidade.setName("BBPluginChoiceParidade");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceParidade;
}
/**
 * Return the BBPluginChoicePorta property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoicePorta() {
	// alterar, the Ok handler and both enabling methods read the port list through this getter. It
	// is therefore created on first use, whichever of them runs first.
	if (ivjBBPluginChoicePorta == null) {
		try {
			ivjBBPluginChoicePorta = new BBPluginChoiceAuto();
			ivjBBPluginChoicePorta.setName("BBPluginChoicePorta");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoicePorta;
}
/**
 * Return the BBPluginChoiceProtocolo property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceProtocolo() {
	// Same lazy pattern as the other getters. Its items, including the blank first entry, are
	// added later in initialize.
	if (ivjBBPluginChoiceProtocolo == null) {
		try {
			ivjBBPluginChoiceProtocolo = new BBPluginChoiceAuto();
			ivjBBPluginChoiceProtocolo.setName("BBPluginChoiceProtocolo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceProtocolo;
}
/**
 * Return the BBPluginChoiceStopBits property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceStopBits() {
	if (ivjBBPluginChoiceStopBits == null) {
		try {
			ivjBBPluginChoiceStopBits = new BBPluginChoiceAuto();
			ivjBBPluginChoiceStopBits.setName("BBPluginChoiceStopBits");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceStopBits;
}
/**
 * Return the BBPluginChoiceVelocidade property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceVelocidade() {
	if (ivjBBPluginChoiceVelocidade == null) {
		try {
			ivjBBPluginChoiceVelocidade = new BBPluginChoiceAuto();
			ivjBBPluginChoiceVelocidade.setName("BBPluginChoiceVelocidade");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceVelocidade;
}
/**
 * Return the BBPluginLabel1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setText("Porta de comunicação");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel1;
}
/**
 * Return the BBPluginLabel11 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel11() {
	if (ivjBBPluginLabel11 == null) {
		try {
			ivjBBPluginLabel11 = new BBPluginLabel();
			ivjBBPluginLabel11.setName("BBPluginLabel11");
			ivjBBPluginLabel11.setText("Velocidade");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel11;
}
/**
 * Return the BBPluginLabel12 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel12() {
	if (ivjBBPluginLabel12 == null) {
		try {
			ivjBBPluginLabel12 = new BBPluginLabel();
			ivjBBPluginLabel12.setName("BBPluginLabel12");
			ivjBBPluginLabel12.setText("Tamanho palavra");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel12;
}
/**
 * Return the BBPluginLabel13 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel13() {
	if (ivjBBPluginLabel13 == null) {
		try {
			ivjBBPluginLabel13 = new BBPluginLabel();
			ivjBBPluginLabel13.setName("BBPluginLabel13");
			ivjBBPluginLabel13.setText("StopBits");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel13;
}
/**
 * Return the BBPluginLabel14 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel14() {
	if (ivjBBPluginLabel14 == null) {
		try {
			ivjBBPluginLabel14 = new BBPluginLabel();
			ivjBBPluginLabel14.setName("BBPluginLabel14");
			ivjBBPluginLabel14.setText("Paridade");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel14;
}
/**
 * Return the BBPluginLabel141 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabel141() {
	if (ivjBBPluginLabel141 == null) {
		try {
			ivjBBPluginLabel141 = new BBPluginLabel();
			ivjBBPluginLabel141.setName("BBPluginLabel141");
			ivjBBPluginLabel141.setText("Protocolo (somente modelo LCB1010)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel141;
}
/**
 * Return the BorderPanelCentral property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelCentral() {
	// Builds a two-column grid inside a titled border. Labels go in column 0 and their choices in
	// column 1, in rows 0 to 5 for port, speed, word size, stop bits, parity and protocol. Every
	// cell is anchored west with 3 pixels of space below it.
	if (ivjBorderPanelCentral == null) {
		try {
			ivjBorderPanelCentral = new BorderPanel();
			ivjBorderPanelCentral.setName("BorderPanelCentral");
			ivjBorderPanelCentral.setLayout(new GridBagLayout());
			ivjBorderPanelCentral.setText("Opções da leitora");
			ivjBorderPanelCentral.setTextFont(new Font("sansserif", 0, 12));
			ivjBorderPanelCentral.setFont(new Font("sansserif", 0, 12));
			ivjBorderPanelCentral.setColor(new Color(0,64,127));
			GridBagConstraints constraintsBBPluginLabel1 = new GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 0; constraintsBBPluginLabel1.gridy = 0;
			constraintsBBPluginLabel1.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel1.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel1(), constraintsBBPluginLabel1);

			GridBagConstraints constraintsBBPluginChoicePorta = new GridBagConstraints();
			constraintsBBPluginChoicePorta.gridx = 1; constraintsBBPluginChoicePorta.gridy = 0;
			constraintsBBPluginChoicePorta.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoicePorta.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoicePorta(), constraintsBBPluginChoicePorta);

			GridBagConstraints constraintsBBPluginLabel11 = new GridBagConstraints();
			constraintsBBPluginLabel11.gridx = 0; constraintsBBPluginLabel11.gridy = 1;
			constraintsBBPluginLabel11.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel11.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel11(), constraintsBBPluginLabel11);

			GridBagConstraints constraintsBBPluginChoiceVelocidade = new GridBagConstraints();
			constraintsBBPluginChoiceVelocidade.gridx = 1; constraintsBBPluginChoiceVelocidade.gridy = 1;
			constraintsBBPluginChoiceVelocidade.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoiceVelocidade.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoiceVelocidade(), constraintsBBPluginChoiceVelocidade);

			GridBagConstraints constraintsBBPluginLabel12 = new GridBagConstraints();
			constraintsBBPluginLabel12.gridx = 0; constraintsBBPluginLabel12.gridy = 2;
			constraintsBBPluginLabel12.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel12.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel12(), constraintsBBPluginLabel12);

			GridBagConstraints constraintsBBPluginChoicePalavra = new GridBagConstraints();
			constraintsBBPluginChoicePalavra.gridx = 1; constraintsBBPluginChoicePalavra.gridy = 2;
			constraintsBBPluginChoicePalavra.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoicePalavra.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoicePalavra(), constraintsBBPluginChoicePalavra);

			GridBagConstraints constraintsBBPluginLabel13 = new GridBagConstraints();
			constraintsBBPluginLabel13.gridx = 0; constraintsBBPluginLabel13.gridy = 3;
			constraintsBBPluginLabel13.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel13.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel13(), constraintsBBPluginLabel13);

			GridBagConstraints constraintsBBPluginChoiceStopBits = new GridBagConstraints();
			constraintsBBPluginChoiceStopBits.gridx = 1; constraintsBBPluginChoiceStopBits.gridy = 3;
			constraintsBBPluginChoiceStopBits.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoiceStopBits.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoiceStopBits(), constraintsBBPluginChoiceStopBits);

			GridBagConstraints constraintsBBPluginLabel14 = new GridBagConstraints();
			constraintsBBPluginLabel14.gridx = 0; constraintsBBPluginLabel14.gridy = 4;
			constraintsBBPluginLabel14.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel14.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel14(), constraintsBBPluginLabel14);

			GridBagConstraints constraintsBBPluginChoiceParidade = new GridBagConstraints();
			constraintsBBPluginChoiceParidade.gridx = 1; constraintsBBPluginChoiceParidade.gridy = 4;
			constraintsBBPluginChoiceParidade.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoiceParidade.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoiceParidade(), constraintsBBPluginChoiceParidade);

			GridBagConstraints constraintsBBPluginLabel141 = new GridBagConstraints();
			constraintsBBPluginLabel141.gridx = 0; constraintsBBPluginLabel141.gridy = 5;
			constraintsBBPluginLabel141.anchor = GridBagConstraints.WEST;
			constraintsBBPluginLabel141.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginLabel141(), constraintsBBPluginLabel141);

			GridBagConstraints constraintsBBPluginChoiceProtocolo = new GridBagConstraints();
			constraintsBBPluginChoiceProtocolo.gridx = 1; constraintsBBPluginChoiceProtocolo.gridy = 5;
			constraintsBBPluginChoiceProtocolo.anchor = GridBagConstraints.WEST;
			constraintsBBPluginChoiceProtocolo.insets = new Insets(0, 0, 3, 0);
			ivjBorderPanelCentral.add(getBBPluginChoiceProtocolo(), constraintsBBPluginChoiceProtocolo);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelCentral;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	// The default GridLayout places the Ok and Sair buttons in a single row at equal widths. Each
	// button's name is passed as the add constraint.
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			
			// The field is already assigned at this point, so this call to getPanelBotoes()
			// returns it at once instead of recursing.
			getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelFundo property value.
 * @return java.awt.Panel
 */
private Panel getPanelFundo() {
	// The bordered settings grid sits at row 1, fills both directions with weight 1.0, and has
	// 20-pixel margins on the top and sides. The button row sits below it, anchored to the east
	// edge, padded 90 pixels wider and inset 26 pixels from the right.
	if (ivjPanelFundo == null) {
		try {
			ivjPanelFundo = new java.awt.Panel();
			ivjPanelFundo.setName("PanelFundo");
			ivjPanelFundo.setLayout(new java.awt.GridBagLayout());
			GridBagConstraints constraintsBorderPanelCentral = new java.awt.GridBagConstraints();
			constraintsBorderPanelCentral.gridx = 1; constraintsBorderPanelCentral.gridy = 1;
			constraintsBorderPanelCentral.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBorderPanelCentral.weightx = 1.0;
			constraintsBorderPanelCentral.weighty = 1.0;
			constraintsBorderPanelCentral.ipadx = 131;
			constraintsBorderPanelCentral.ipady = 18;

			constraintsBorderPanelCentral.insets = new java.awt.Insets(20, 20, 0, 20);
			// As in getPanelBotoes, the field is already set, so these getPanelFundo() calls
			// return it without rebuilding anything.
			getPanelFundo().add(getBorderPanelCentral(), constraintsBorderPanelCentral);
			GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
			constraintsPanelBotoes.gridx = 1; constraintsPanelBotoes.gridy = 2;
			constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
			constraintsPanelBotoes.ipadx = 90;
			constraintsPanelBotoes.insets = new java.awt.Insets(3, 0, 20, 26);
			getPanelFundo().add(getPanelBotoes(), constraintsPanelBotoes);
			getPanelFundo().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFundo;
}
/**
 * Enables the serial settings only when a serial port is selected.
 */
public void habilitarCampos() {
	// When no port is selected, the lists keep their current enabled state. Otherwise all five
	// serial lists are disabled for the codes TECLADO, CANETA and the empty no-reader code,
	// compared case-sensitively. For example, COM2 enables all five, and TECLADO disables all
	// five.
	if (getBBPluginChoicePorta().getSelectedCodigo() != null) {
		getBBPluginChoiceVelocidade().setEnabled(!(getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("CANETA")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("")));
		getBBPluginChoiceStopBits().setEnabled(!(getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("CANETA")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("")));
		getBBPluginChoicePalavra().setEnabled(!(getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("CANETA")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("")));
		getBBPluginChoiceParidade().setEnabled(!(getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("CANETA")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("")));
		getBBPluginChoiceProtocolo().setEnabled(!(getBBPluginChoicePorta().getSelectedCodigo().equals("TECLADO")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("CANETA")
			 || getBBPluginChoicePorta().getSelectedCodigo().equals("")));
	}
}
/**
 * Ignores exceptions thrown while building or handling the dialog.
 */
private void handleException(Throwable exception) {
}
/**
 * Does nothing in this dialog.
 */
public void incluir(Object objetoNegocio) {};
/**
 * Initializes connections
 */
private void initConnections() throws Exception {
	// Registers the shared handler on the window, both buttons and the port list. initialize calls
	// this after adding the panel tree, so the getters return the components already placed in the
	// layout.
	this.addWindowListener(ivjEventHandler);
	getBBPluginButtonOk().addActionListener(ivjEventHandler);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getBBPluginChoicePorta().addItemListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// Sets a fixed 522 by 300 size and modality, then adds the panel tree. Adding it builds
		// every component through the getters.
		this.setName("DialogConfiguracaoLeitora");
		this.setResizable(false);
		this.setLayout(new java.awt.BorderLayout());
		this.setSize(522, 300);
		this.setModal(true);
		this.setTitle("Configuração de leitora serial");
		this.add(getPanelFundo(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// The lists are filled outside the try, so they get their items even if layout or listener
	// setup failed. Each add takes a code and then a display text. The port checks elsewhere
	// compare getSelectedCodigo with these codes, for example "TECLADO" and "".
	getBBPluginChoiceVelocidade().add("2400","2400");
	getBBPluginChoiceVelocidade().add("4800","4800");
	getBBPluginChoiceVelocidade().add("9600","9600");
	getBBPluginChoiceVelocidade().add("19200","19200");
	getBBPluginChoiceStopBits().add("1","1");
	getBBPluginChoiceStopBits().add("2","2");
	getBBPluginChoicePalavra().add("7","7");
	getBBPluginChoicePalavra().add("8","8");
	getBBPluginChoiceParidade().add("PAR", "Par");
	getBBPluginChoiceParidade().add("IMPAR", "Impar");
	getBBPluginChoiceParidade().add("NENHUMA", "Nenhuma");

	// This blank entry is index 0, which the Ok handler reads as no protocol.
	getBBPluginChoiceProtocolo().add(" ", " ");
	getBBPluginChoiceProtocolo().add("TERMINADOR LF", "Terminador LF");
	getBBPluginChoiceProtocolo().add("TERMINADOR CR", "Terminador CR");
	getBBPluginChoiceProtocolo().add("TERMINADOR CR + LF", "Terminador CR + LF");
	getBBPluginChoiceProtocolo().add("STX-ETX-BCC", "STX-ETX-BCC");

	// The codes drive all the checks: "" means no reader, COM1 to COM4 mean a serial port, and
	// TECLADO means a keyboard-attached reader.
	getBBPluginChoicePorta().add("", "Não utilizar leitora");
	getBBPluginChoicePorta().add("COM1", "Com1");
	getBBPluginChoicePorta().add("COM2", "Com2");
	getBBPluginChoicePorta().add("COM3", "Com3");
	getBBPluginChoicePorta().add("COM4", "Com4");
	getBBPluginChoicePorta().add("TECLADO", "Leitora conectada ao teclado");

	//Canetas de leitura otica
	if (br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("clt")) {
	    // The pen entry is added only when the current plugin code equals "clt", ignoring case.
	    getBBPluginChoicePorta().add("CANETA", "Caneta ótica");
	}

	// Runs after setSize and after the panels are added, so centering uses the final 522 by 300
	// dialog.
	br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);


}
/**
 * Opens the dialog on its own, exiting when it is closed.
 *
 * @param args  command line arguments (not used)
 */
public static void main(String[] args) {
	try {
		DialogConfiguracaoLeitora aDialogConfiguracaoLeitora;
		// Uses the Frame constructor, the only one that calls initialize. The setModal call below
		// repeats what initialize already set.
		aDialogConfiguracaoLeitora = new DialogConfiguracaoLeitora(new Frame());
		aDialogConfiguracaoLeitora.setModal(true);
		// This extra listener exits the JVM on close, in addition to the shared handler's dispose.
		// Because the dialog is modal, setVisible blocks until the dialog is hidden.
		aDialogConfiguracaoLeitora.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialogConfiguracaoLeitora.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}
}

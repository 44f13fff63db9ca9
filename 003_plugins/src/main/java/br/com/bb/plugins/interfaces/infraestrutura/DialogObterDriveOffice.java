/*
 * A modal AWT dialog for editing three directory settings, keyed office, remessa and retorno, each
 * shown in a text field with a browse button. alterar fills the fields from a Hashtable or from
 * built-in defaults. The Ok handler checks each path, offers to create missing directories and
 * stores all three through ControleAplicacao. Every widget is built lazily by its getter, and one
 * shared listener routes button and window events to the handlers. Each handler call is wrapped so
 * that any Throwable is shown through the plugin router's error display.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;

/**
 * Implements IInterfacePluginCadastro, but only alterar loads data; the fields stay empty until
 * alterar or the defaults button fills them.
 */
public class DialogObterDriveOffice extends br.com.bb.plugins.interfaces.infraestrutura.DialogBB implements IInterfacePluginCadastro {
    private Panel ivjContentsPane = null;
    /**
     * One listener instance serves all six buttons and the window; initConnections registers it,
     * and it tells events apart by their source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonCancelar = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonOk = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonArquivo = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonArquivo1 = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonArquivo2 = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabel1 = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabel11 = null;
    private br.com.bb.plugins.beans.BBPluginLabel ivjBBPluginLabel12 = null;
    private com.ibm.webrunner.widget.BorderPanel ivjBorderPanel1 = null;
    private Panel ivjPanelBotoes = null;
    /**
     * A single file dialog is shared by the three browse buttons; each button presets its
     * directory from its own field before showing it.
     */
    private FileDialog ivjFileDialog = null;
    /**
     * The office field is built hidden, as are its label and browse button, yet alterar fills it
     * and Ok still validates and stores its text.
     */
    private br.com.bb.plugins.beans.BBPluginTextField ivjBBPluginTextFieldOffice = null;
    private br.com.bb.plugins.beans.BBPluginTextField ivjBBPluginTextFieldRemessa = null;
    private br.com.bb.plugins.beans.BBPluginTextField ivjBBPluginTextFieldRetorno = null;
    private br.com.bb.plugins.beans.BBPluginButton ivjBBPluginButtonPadrao = null;

class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		/**
		 * Source checks compare by identity, which works because each getter returns the cached
		 * instance that initConnections registered; any other source falls through unhandled.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonArquivo2()) 
				connEtoC2(e);
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonArquivo1()) 
				connEtoC3(e);
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonArquivo()) 
				connEtoC4(e);
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonOk()) 
				connEtoC5(e);
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonPadrao()) 
				connEtoC6(e);
			if (e.getSource() == DialogObterDriveOffice.this.getBBPluginButtonCancelar()) 
				connEtoC7(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Closing the window disposes the dialog without saving, even while the Cancelar button is
		 * disabled.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogObterDriveOffice.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
/**
 * The parent frame goes to the DialogBB constructor; initialize then builds the whole layout and
 * wires the listeners before the dialog can be shown.
 */
public DialogObterDriveOffice(java.awt.Frame parent) {
	super(parent);
	initialize();
}
	/**
	 * Loads the configured directories, falling back to the defaults;
	 * cancelling is disabled while any of them is not configured.
	 */
public void alterar(Object objetoNegocio) {

	// A non-null argument that is not a Hashtable throws ClassCastException here, and each stored
	// value must be a String for the casts below.
	java.util.Hashtable cfg = (java.util.Hashtable) objetoNegocio;
	
    // A missing key or a null table gives the default, built from the platform separator so it
    // ends with one; on "/" the remessa default is separator, fixed folder, "/bbtransf/remessa/".
    if (cfg != null && cfg.get("office") != null)
	   getBBPluginTextFieldOffice().setText((String) cfg.get("office"));
	else
	   getBBPluginTextFieldOffice().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("officeIE").append(System.getProperty("file.separator"))).toString());

    if (cfg != null && cfg.get("remessa") != null)
	   getBBPluginTextFieldRemessa().setText((String) cfg.get("remessa"));
	else
	   getBBPluginTextFieldRemessa().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("bbtransf").append(System.getProperty("file.separator")).append("remessa").append(System.getProperty("file.separator"))).toString());

    if (cfg != null && cfg.get("retorno") != null)
	   getBBPluginTextFieldRetorno().setText((String) cfg.get("retorno"));
	else
	   getBBPluginTextFieldRetorno().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("bbtransf").append(System.getProperty("file.separator")).append("retorno").append(System.getProperty("file.separator"))).toString());
		
	// If any key is missing the dialog can only be left through Ok or closing the window; nothing
	// in this class enables the button again.
	if (cfg == null ||
		cfg.get("office") == null ||
	    cfg.get("remessa") == null ||
	    cfg.get("retorno") == null)
			getBBPluginButtonCancelar().setEnabled(false);
	
}
public void bBPluginButtonArquivo_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// FileDialog is modal, so show() blocks until the user closes it; only a non-null directory
	// from it replaces the field text, and any file name typed is ignored.
	getFileDialog().setDirectory(getBBPluginTextFieldRetorno().getText());
	getFileDialog().show();
	if (getFileDialog().getDirectory() != null) getBBPluginTextFieldRetorno().setText(getFileDialog().getDirectory());
	
	return;
	
}
public void bBPluginButtonArquivo1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	getFileDialog().setDirectory(getBBPluginTextFieldRemessa().getText());
	getFileDialog().show();	
	if (getFileDialog().getDirectory() != null) getBBPluginTextFieldRemessa().setText(getFileDialog().getDirectory());
	
	return;
	
}
public void bBPluginButtonArquivo2_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// Same pattern as the other browse handlers, but its button is built hidden, so the user
	// cannot press it in the shown layout.
	getFileDialog().setDirectory(getBBPluginTextFieldOffice().getText());
	getFileDialog().show();	
	if (getFileDialog().getDirectory() != null) getBBPluginTextFieldOffice().setText(getFileDialog().getDirectory());
	
	return;
}
public void bBPluginButtonCancelar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	fechar();

}
	/**
	 * Validates the directories, offers to create missing ones and stores them,
	 * each ending with the file separator.
	 */
public void bBPluginButtonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Checks run in field order and stop at the first blank one; text of only spaces counts as
	// blank because of trim().
	if (getBBPluginTextFieldOffice().getText().trim().length() == 0) {
		getRoteador().exibirMensagem("Informe o caminho completo");
		getBBPluginTextFieldOffice().requestFocus();
		return;
	}	
	
	if (getBBPluginTextFieldRemessa().getText().trim().length() == 0) {
		getRoteador().exibirMensagem("Informe o caminho completo");
		getBBPluginTextFieldRemessa().requestFocus();
		return;
	}	

	if (getBBPluginTextFieldRetorno().getText().trim().length() == 0) {
		getRoteador().exibirMensagem("Informe o caminho completo");
		getBBPluginTextFieldRetorno().requestFocus();
		return;
	}	
	
				 	
	// Trimmed text is used both for the directory check and for what is finally stored.
	java.io.File f1 = new java.io.File(getBBPluginTextFieldOffice().getText().trim());

	if (!f1.isDirectory()) {
		   // Declining the prompt returns silently with nothing stored; directories already
		   // created for earlier fields stay on disk.
		   if (!getRoteador().exibirMensagemConfirmacao("Atenção", "Diretório do aplicativo de transmissão não localizado. Criar?")) return;
		   // mkdirs also creates any missing parent directories. If creation fails it
		   // returns false, which lands on the error message below.
		   if (!f1.mkdirs()) {
		   		getRoteador().exibirMensagem("Não foi possível criar diretório");
				getBBPluginTextFieldOffice().requestFocus();
		   		return;
			}				
	}
	
		
	
	java.io.File f2 = new java.io.File(getBBPluginTextFieldRemessa().getText().trim());
	
	if (!f2.isDirectory()) {
		   if (!getRoteador().exibirMensagemConfirmacao("Atenção", "Diretório de remessa não localizado. Criar?")) return;
		   if (!f2.mkdirs()) {
		   		getRoteador().exibirMensagem("Não foi possível criar diretório");
				getBBPluginTextFieldRemessa().requestFocus();
		   		return;
			}	   		
	}	
		
	
	java.io.File f3 = new java.io.File(getBBPluginTextFieldRetorno().getText().trim());
	
	if (!f3.isDirectory()) {
		   if (!getRoteador().exibirMensagemConfirmacao("Atenção", "Diretório de retorno não localizado. Criar?")) return;
		   if (!f3.mkdirs()) {
		   		getRoteador().exibirMensagem("Não foi possível criar diretório");
				getBBPluginTextFieldRetorno().requestFocus();
		   		return;
			}				
	}
	
	// Compares the last character of the path with the platform separator; the path cannot be
	// empty here because blank fields were rejected above.
	if (!f1.getPath().substring(f1.getPath().length()-1).equals(System.getProperty("file.separator")))
	   f1 = new java.io.File(f1.getPath() + System.getProperty("file.separator"));
	
	if (!f2.getPath().substring(f2.getPath().length()-1).equals(System.getProperty("file.separator")))	   
	   f2 = new java.io.File(f2.getPath() + System.getProperty("file.separator"));
	   
	if (!f3.getPath().substring(f3.getPath().length()-1).equals(System.getProperty("file.separator")))	   
	   f3 = new java.io.File(f3.getPath() + System.getProperty("file.separator"));

    // java.io.File drops a trailing separator when it normalizes a path, so getPath() usually
    // lacks one and the ternary appends it: text "/dados/ret/" becomes path "/dados/ret" and is
    // stored as "/dados/ret/". All three values are stored only after every check passed, so a
    // partial save cannot happen.
    br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("office", f1.getPath().endsWith(System.getProperty("file.separator")) ? f1.getPath() : f1.getPath() + System.getProperty("file.separator"));
    br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("remessa", f2.getPath().endsWith(System.getProperty("file.separator")) ? f2.getPath() : f2.getPath() + System.getProperty("file.separator"));
    br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.setarParametroConfiguracao("retorno", f3.getPath().endsWith(System.getProperty("file.separator")) ? f3.getPath() : f3.getPath() + System.getProperty("file.separator"));   
	
	// fechar comes from DialogBB; it runs only on the successful path, after all three parameters
	// were set.
	fechar();
}
	/**
	 * Restores the default directories.
	 */
public void bBPluginButtonPadrao_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Uses the same defaults as alterar but only changes the fields; nothing is stored until Ok
	// succeeds.
	getBBPluginTextFieldOffice().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("officeIE").append(System.getProperty("file.separator"))).toString());

	getBBPluginTextFieldRemessa().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("bbtransf").append(System.getProperty("file.separator")).append("remessa").append(System.getProperty("file.separator"))).toString());

	getBBPluginTextFieldRetorno().setText(((new StringBuffer().append(System.getProperty("file.separator"))).append("bancobrasil").append(System.getProperty("file.separator")).append("bbtransf").append(System.getProperty("file.separator")).append("retorno").append(System.getProperty("file.separator"))).toString());
		


}
/**
 * Each connEtoC method forwards one event to its handler inside a catch-all, so a failure shows an
 * error message instead of reaching the AWT event thread.
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Wired to the hidden office browse button in actionPerformed.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonArquivo2_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonArquivo1_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonArquivo_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonOk_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonPadrao_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	try {
		this.bBPluginButtonCancelar_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Left empty along with excluir and incluir; this dialog only supports editing through alterar.
 */
public void detalhar(Object objetoNegocio) {}
public void excluir(Object objetoNegocio) {}
/**
 * Return the BBPluginButtonArquivo property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonArquivo() {
	// Lazy getter pattern used by every widget here: build and configure on first call, cache in
	// the field, and reuse afterwards. If construction throws, the error is shown and the field
	// may stay null.
	if (ivjBBPluginButtonArquivo == null) {
		try {
			ivjBBPluginButtonArquivo = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonArquivo.setName("BBPluginButtonArquivo");
			ivjBBPluginButtonArquivo.setFont(new java.awt.Font("dialog", 1, 12));
			ivjBBPluginButtonArquivo.setLabel("...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonArquivo;
}
/**
 * Return the BBPluginButtonArquivo1 property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonArquivo1() {
	if (ivjBBPluginButtonArquivo1 == null) {
		try {
			ivjBBPluginButtonArquivo1 = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonArquivo1.setName("BBPluginButtonArquivo1");
			ivjBBPluginButtonArquivo1.setFont(new java.awt.Font("dialog", 1, 12));
			ivjBBPluginButtonArquivo1.setLabel("...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonArquivo1;
}
/**
 * Return the BBPluginButtonArquivo2 property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonArquivo2() {
	if (ivjBBPluginButtonArquivo2 == null) {
		try {
			ivjBBPluginButtonArquivo2 = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonArquivo2.setName("BBPluginButtonArquivo2");
			ivjBBPluginButtonArquivo2.setFont(new java.awt.Font("dialog", 1, 12));
			ivjBBPluginButtonArquivo2.setLabel("...");
			// Hidden together with the office field and its label, so the first grid row takes
			// space but shows nothing.
			ivjBBPluginButtonArquivo2.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonArquivo2;
}
/**
 * Return the BBPluginButtonCancelar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonCancelar() {
	if (ivjBBPluginButtonCancelar == null) {
		try {
			ivjBBPluginButtonCancelar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonCancelar.setName("BBPluginButtonCancelar");
			ivjBBPluginButtonCancelar.setEnabled(true);
			ivjBBPluginButtonCancelar.setLabel("Cancelar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonCancelar;
}
/**
 * Return the BBPluginButtonOk property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonOk() {
	if (ivjBBPluginButtonOk == null) {
		try {
			ivjBBPluginButtonOk = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonOk.setName("BBPluginButtonOk");
			ivjBBPluginButtonOk.setEnabled(true);
			ivjBBPluginButtonOk.setLabel("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOk;
}
/**
 * Return the BBPluginButtonPadrao property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getBBPluginButtonPadrao() {
	if (ivjBBPluginButtonPadrao == null) {
		try {
			ivjBBPluginButtonPadrao = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonPadrao.setName("BBPluginButtonPadrao");
			ivjBBPluginButtonPadrao.setEnabled(true);
			ivjBBPluginButtonPadrao.setLabel("Restaurar padrão");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonPadrao;
}
/**
 * Return the BBPluginLabel1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabel1() {
	if (ivjBBPluginLabel1 == null) {
		try {
			ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel1.setName("BBPluginLabel1");
			ivjBBPluginLabel1.setText("Diretório para geração dos arquivos de remessa");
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
private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabel11() {
	if (ivjBBPluginLabel11 == null) {
		try {
			ivjBBPluginLabel11 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel11.setName("BBPluginLabel11");
			ivjBBPluginLabel11.setText("Diretório para processamento dos arquivos de retorno");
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
private br.com.bb.plugins.beans.BBPluginLabel getBBPluginLabel12() {
	if (ivjBBPluginLabel12 == null) {
		try {
			ivjBBPluginLabel12 = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabel12.setName("BBPluginLabel12");
			ivjBBPluginLabel12.setText("Transmissão de arquivo remessa       ");
			// Hidden label for the office row; the trailing spaces in its text still count toward
			// its preferred width.
			ivjBBPluginLabel12.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabel12;
}
/**
 * Return the BBPluginTextFieldOffice property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private br.com.bb.plugins.beans.BBPluginTextField getBBPluginTextFieldOffice() {
	if (ivjBBPluginTextFieldOffice == null) {
		try {
			ivjBBPluginTextFieldOffice = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldOffice.setName("BBPluginTextFieldOffice");
			ivjBBPluginTextFieldOffice.setTamanhoMaximo(100);
			// The maximum length of 100 applies to all three path fields.
			ivjBBPluginTextFieldOffice.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldOffice;
}
/**
 * Return the BBPluginTextFieldRemessa property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private br.com.bb.plugins.beans.BBPluginTextField getBBPluginTextFieldRemessa() {
	if (ivjBBPluginTextFieldRemessa == null) {
		try {
			ivjBBPluginTextFieldRemessa = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldRemessa.setName("BBPluginTextFieldRemessa");
			ivjBBPluginTextFieldRemessa.setTamanhoMaximo(100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldRemessa;
}
/**
 * Return the BBPluginTextFieldRetorno property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private br.com.bb.plugins.beans.BBPluginTextField getBBPluginTextFieldRetorno() {
	if (ivjBBPluginTextFieldRetorno == null) {
		try {
			ivjBBPluginTextFieldRetorno = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldRetorno.setName("BBPluginTextFieldRetorno");
			ivjBBPluginTextFieldRetorno.setTamanhoMaximo(100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldRetorno;
}
/**
 * Return the BorderPanel1 property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private com.ibm.webrunner.widget.BorderPanel getBorderPanel1() {
	if (ivjBorderPanel1 == null) {
		try {
			ivjBorderPanel1 = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanel1.setName("BorderPanel1");
			// GridBag grid: column 1 holds labels, column 2 the text fields, column 3 the browse
			// buttons; rows 1 to 3 are office, remessa and retorno.
			ivjBorderPanel1.setLayout(new java.awt.GridBagLayout());
			ivjBorderPanel1.setText("");
			ivjBorderPanel1.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjBorderPanel1.setColor(new java.awt.Color(0,64,127));

			java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel1.gridx = 1; constraintsBBPluginLabel1.gridy = 2;
			constraintsBBPluginLabel1.ipadx = 23;
			constraintsBBPluginLabel1.ipady = -5;
			constraintsBBPluginLabel1.insets = new java.awt.Insets(13, 29, 13, 13);
			// Calling getBorderPanel1() inside its own construction is safe only because the field
			// was assigned above; moving that assignment later would recurse without end.
			getBorderPanel1().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

			java.awt.GridBagConstraints constraintsBBPluginLabel11 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel11.gridx = 1; constraintsBBPluginLabel11.gridy = 3;
			constraintsBBPluginLabel11.ipady = -5;
			constraintsBBPluginLabel11.insets = new java.awt.Insets(13, 29, 27, 5);
			getBorderPanel1().add(getBBPluginLabel11(), constraintsBBPluginLabel11);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldOffice = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldOffice.gridx = 2; constraintsBBPluginTextFieldOffice.gridy = 1;
			// Only the text fields stretch horizontally (weightx 1.0); labels and buttons keep
			// their preferred widths, and the negative ipady trims each row's height.
			constraintsBBPluginTextFieldOffice.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldOffice.weightx = 1.0;
			constraintsBBPluginTextFieldOffice.ipadx = 261;
			constraintsBBPluginTextFieldOffice.ipady = -5;
			constraintsBBPluginTextFieldOffice.insets = new java.awt.Insets(26, 5, 13, 0);
			getBorderPanel1().add(getBBPluginTextFieldOffice(), constraintsBBPluginTextFieldOffice);

			java.awt.GridBagConstraints constraintsBBPluginButtonArquivo2 = new java.awt.GridBagConstraints();
			constraintsBBPluginButtonArquivo2.gridx = 3; constraintsBBPluginButtonArquivo2.gridy = 1;
			constraintsBBPluginButtonArquivo2.ipadx = -5;
			constraintsBBPluginButtonArquivo2.ipady = -5;
			constraintsBBPluginButtonArquivo2.insets = new java.awt.Insets(26, 0, 13, 26);
			getBorderPanel1().add(getBBPluginButtonArquivo2(), constraintsBBPluginButtonArquivo2);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldRemessa = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldRemessa.gridx = 2; constraintsBBPluginTextFieldRemessa.gridy = 2;
			constraintsBBPluginTextFieldRemessa.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldRemessa.weightx = 1.0;
			constraintsBBPluginTextFieldRemessa.ipadx = 261;
			constraintsBBPluginTextFieldRemessa.ipady = -5;
			constraintsBBPluginTextFieldRemessa.insets = new java.awt.Insets(13, 5, 13, 0);
			getBorderPanel1().add(getBBPluginTextFieldRemessa(), constraintsBBPluginTextFieldRemessa);

			java.awt.GridBagConstraints constraintsBBPluginButtonArquivo1 = new java.awt.GridBagConstraints();
			constraintsBBPluginButtonArquivo1.gridx = 3; constraintsBBPluginButtonArquivo1.gridy = 2;
			constraintsBBPluginButtonArquivo1.ipadx = -5;
			constraintsBBPluginButtonArquivo1.ipady = -5;
			constraintsBBPluginButtonArquivo1.insets = new java.awt.Insets(13, 0, 13, 26);
			getBorderPanel1().add(getBBPluginButtonArquivo1(), constraintsBBPluginButtonArquivo1);

			java.awt.GridBagConstraints constraintsBBPluginTextFieldRetorno = new java.awt.GridBagConstraints();
			constraintsBBPluginTextFieldRetorno.gridx = 2; constraintsBBPluginTextFieldRetorno.gridy = 3;
			constraintsBBPluginTextFieldRetorno.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsBBPluginTextFieldRetorno.weightx = 1.0;
			constraintsBBPluginTextFieldRetorno.ipadx = 261;
			constraintsBBPluginTextFieldRetorno.ipady = -5;
			constraintsBBPluginTextFieldRetorno.insets = new java.awt.Insets(13, 5, 27, 0);
			getBorderPanel1().add(getBBPluginTextFieldRetorno(), constraintsBBPluginTextFieldRetorno);

			java.awt.GridBagConstraints constraintsBBPluginButtonArquivo = new java.awt.GridBagConstraints();
			constraintsBBPluginButtonArquivo.gridx = 3; constraintsBBPluginButtonArquivo.gridy = 3;
			constraintsBBPluginButtonArquivo.ipadx = -5;
			constraintsBBPluginButtonArquivo.ipady = -5;
			constraintsBBPluginButtonArquivo.insets = new java.awt.Insets(13, 0, 27, 26);
			getBorderPanel1().add(getBBPluginButtonArquivo(), constraintsBBPluginButtonArquivo);

			java.awt.GridBagConstraints constraintsBBPluginLabel121 = new java.awt.GridBagConstraints();
			constraintsBBPluginLabel121.gridx = 1; constraintsBBPluginLabel121.gridy = 1;
			constraintsBBPluginLabel121.ipadx = 82;
			constraintsBBPluginLabel121.ipady = -5;
			constraintsBBPluginLabel121.insets = new java.awt.Insets(26, 29, 13, 13);
			getBorderPanel1().add(getBBPluginLabel12(), constraintsBBPluginLabel121);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanel1;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsBorderPanel1 = new java.awt.GridBagConstraints();
			constraintsBorderPanel1.gridx = 1; constraintsBorderPanel1.gridy = 1;
			constraintsBorderPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBorderPanel1.weightx = 1.0;
			constraintsBorderPanel1.weighty = 1.0;
			constraintsBorderPanel1.ipadx = 14;
			constraintsBorderPanel1.ipady = -20;
			constraintsBorderPanel1.insets = new java.awt.Insets(24, 22, 3, 23);
			// The bordered panel takes all extra space in both directions, while the button panel
			// below stays at its preferred size anchored to the east.
			getContentsPane().add(getBorderPanel1(), constraintsBorderPanel1);

			java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
			constraintsPanelBotoes.gridx = 1; constraintsPanelBotoes.gridy = 2;
			constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
			constraintsPanelBotoes.insets = new java.awt.Insets(0, 0, 20, 27);
			getContentsPane().add(getPanelBotoes(), constraintsPanelBotoes);
			getContentsPane().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the FileDialog property value.
 * @return java.awt.FileDialog
 */
private FileDialog getFileDialog() {
	if (ivjFileDialog == null) {
		try {
			// A new hidden Frame owns the file dialog rather than this dialog's parent.
			ivjFileDialog = new FileDialog(new Frame());
			ivjFileDialog.setName("FileDialog");
			ivjFileDialog.setLayout(null);
			// The preset name only fills the dialog's file box; the handlers read just the
			// directory.
			ivjFileDialog.setFile("Selecione o caminho");
			ivjFileDialog.setResizable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// GridLayout with no arguments puts all buttons in one row of equal widths, left to
			// right in adding order: Ok, Restaurar padrão, Cancelar. The name strings passed as
			// constraints are ignored by this layout.
			ivjPanelBotoes.setLayout(new java.awt.GridLayout());
			getPanelBotoes().add(getBBPluginButtonOk(), getBBPluginButtonOk().getName());
			getPanelBotoes().add(getBBPluginButtonPadrao(), getBBPluginButtonPadrao().getName());
			ivjPanelBotoes.add(getBBPluginButtonCancelar());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
private void handleException(java.lang.Throwable exception) {
	// Every caught Throwable in this class ends here and is shown through the plugin router held
	// by ControleAplicacao.
	br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(exception);
}
public void incluir(Object objetoNegocio) {}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// The same handler is added to the window and to each button; registering it twice on one
	// source would run a handler twice per click.
	this.addWindowListener(ivjEventHandler);
	getBBPluginButtonArquivo2().addActionListener(ivjEventHandler);
	getBBPluginButtonArquivo1().addActionListener(ivjEventHandler);
	getBBPluginButtonArquivo().addActionListener(ivjEventHandler);
	getBBPluginButtonOk().addActionListener(ivjEventHandler);
	getBBPluginButtonPadrao().addActionListener(ivjEventHandler);
	getBBPluginButtonCancelar().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DialogObterDrive");
		setLayout(new java.awt.BorderLayout());
		// Fixed size 725 by 264; setModal(true) makes showing the dialog block the caller until it
		// closes.
		setSize(725, 264);
		setModal(true);
		setTitle("Configuração do aplicativo de transmissão");
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Runs outside the try, so the dialog is centered even when building the layout failed.
	br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);
	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame aFrame;
		aFrame = new java.awt.Frame();
		DialogObterDriveOffice aDialogObterDriveOffice;
		aDialogObterDriveOffice = new DialogObterDriveOffice(aFrame);
		aDialogObterDriveOffice.setModal(true);
		// This listener exits the JVM on close, in addition to the dispose done by the shared
		// handler.
		aDialogObterDriveOffice.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialogObterDriveOffice.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do java.awt.Dialog");
		// The message goes to standard error but the stack trace to standard output.
		exception.printStackTrace(System.out);
	}
}
}

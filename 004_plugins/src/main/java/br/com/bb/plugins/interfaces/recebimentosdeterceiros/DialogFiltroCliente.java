/*
 * Shows a modal AWT dialog where the user narrows the list of third-party collection clients. The
 * criteria are agreement, client group, CPF or CNPJ inscription, own identifier, debit identifier,
 * name and authorization state, plus which list to display. Each widget is built lazily by its
 * getter, placed at fixed bounds, and wired to one shared inner listener that forwards every event
 * through a connEtoC wrapper to its handler. Typing in one search field disables the competing
 * ones. The caller runs popular() to load choices and masks from the database; Aplicar checks the
 * inscription, builds a Filtro, opens client maintenance with it and then calls ocultar().
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.CheckboxGroup;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.sql.SQLException;

/**
 * Diálogo de filtro para a seleção de clientes de recebimentos de terceiros.
 * @see IInterfacePluginCadastro
 */

public class DialogFiltroCliente extends DialogBB implements IInterfacePluginCadastro{
	
	/**
	 * Single listener object shared by every widget; initConnections registers it, and its methods
	 * tell the sources apart by comparing against the cached getter results.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCNPJ = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCPF = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private CheckboxGroup ivjCheckboxGroupInscricao = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginLabel ivjBBPluginLabelTipo = null;
	private BorderPanel ivjBorderPanelFiltroCliente = null;
	private Panel ivjPanelFiltroCliente = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorDBT = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorProprio = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorDBT = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorProprio = null;
	private BBPluginLabel ivjBBPluginLabelNomeRec = null;
	private BBPluginTextField ivjBBPluginTextFieldNomeRec = null;
	/**
	 * Convenente data loaded by popularMascaraIDProprio for the logged-in convenente. The
	 * own-identifier focus handler reads its domain indicator, and montarFiltro reads its
	 * identifier code, so popular() must run before either is meaningful.
	 */
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	/**
	 * Agreement data filled by popularMascaraIDDBT whenever a non-blank agreement is selected. It
	 * keeps the values of the last non-blank selection, and montarFiltro uses its number to build
	 * the codigoIdentificadorDBT field.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	private BBPluginCheckBox ivjBBPluginCheckBoxCliente = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxClienteIDDBT = null;
	private BBPluginLabel ivjBBPluginLabelMostrarLista = null;
	/**
	 * Radio group that makes the Clientes and Identificações P/Débito boxes mutually exclusive;
	 * montarFiltro derives TipoLista from which one is on.
	 */
	private CheckboxGroup ivjCheckboxGroupLista = null;
	private BBPluginChoice ivjBBPluginChoiceAutorizacao = null;
	private BBPluginLabel ivjBBPluginLabelAutorizacao = null;

/**
 * Receives action, focus, item, key and window events and dispatches by identity of e.getSource().
 * Every branch is a separate if rather than else-if, but since each source is a distinct cached
 * widget, at most one branch matches per event.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.KeyListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sair closes the dialog; Aplicar (the OK button) runs validation and filter building.
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginButtonSair()) 
				connEtoC2(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginButtonOK()) 
				connEtoC5(e);
		};
		public void focusGained(java.awt.event.FocusEvent e) {};
		/**
		 * Losing focus triggers the clean-up handlers: special-character removal for the name, and
		 * blanking of zero values for the inscription and both identifiers.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginTextFieldNomeRec()) 
				connEtoC11(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldInscricao()) 
				connEtoC12(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldIdentificadorProprio()) 
				connEtoC13(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldIdentificadorDBT()) 
				connEtoC14(e);
		};
		/**
		 * The CPF and CNPJ radios switch the inscription mask; a new agreement selection reloads
		 * the group list and both identifier masks.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginCheckBoxCPF()) 
				connEtoC3(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginCheckBoxCNPJ()) 
				connEtoC4(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginChoiceAutoConvenio()) 
				connEtoC15(e);
		};
		public void keyPressed(java.awt.event.KeyEvent e) {};
		/**
		 * Key release is used instead of key press so the handler reads the text after the
		 * keystroke has been applied, which is what the enable/disable rules depend on.
		 */
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldInscricao()) 
				connEtoC1(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldIdentificadorProprio()) 
				connEtoC7(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginMaskedTextFieldIdentificadorDBT()) 
				connEtoC8(e);
			if (e.getSource() == DialogFiltroCliente.this.getBBPluginTextFieldNomeRec()) 
				connEtoC10(e);
		};
		public void keyTyped(java.awt.event.KeyEvent e) {};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Closing from the window frame disposes the dialog through connEtoC9, skipping fechar().
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogFiltroCliente.this) 
				connEtoC9(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
/**
 * DialogFiltroCliente constructor comment.
 */
public DialogFiltroCliente(java.awt.Frame parent) {
	// Only this constructor calls initialize(), which builds the panels, wires the listeners and
	// preselects CPF and the Clientes list.
	super(parent);
	initialize();
}
/**
 * DialogFiltroCliente constructor comment.
 * @param parent java.awt.Frame
 * @param title java.lang.String
 */
public DialogFiltroCliente(java.awt.Frame parent, String title) {
	// This constructor passes straight to DialogBB and does not call initialize(), so no widgets
	// are added or wired by it.
	super(parent, title);
}
/**
 * DialogFiltroCliente constructor comment.
 * @param parent java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DialogFiltroCliente(java.awt.Frame parent, String title, boolean modal) {
	// Also delegates to DialogBB only, without initialize().
	super(parent, title, modal);
}
/**
 * DialogFiltroCliente constructor comment.
 * @param parent java.awt.Frame
 * @param modal boolean
 */
public DialogFiltroCliente(java.awt.Frame parent, boolean modal) {
	// Also delegates to DialogBB only, without initialize().
	super(parent, modal);
}
/**
 * Required by IInterfacePluginCadastro; the body is empty, so calling it has no effect on this
 * dialog.
 */
public void alterar(java.lang.Object objetoNegocio) {
}
/**
 * Not registered in initConnections; the help button's own bean carries its help file.
 */
public void bBPluginButtonAjuda1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
}
/**
 * Shows the wait cursor and disables all three buttons, so a second click cannot start another
 * search while the database work runs. It then checks the inscription and, only if that passes,
 * builds and dispatches the filter. The buttons are re-enabled on every exit path, including a
 * failure.
 */
public void bBPluginButtonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		getBBPluginButtonOK().setEnabled(false);
		getBBPluginButtonAjuda1().setEnabled(false);
		getBBPluginButtonSair().setEnabled(false);
		
		// criticarInscricao has already shown its message when it returns false, so this branch
		// only restores the buttons and lets the user correct the field.
		if(!criticarInscricao()){
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonAjuda1().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);	
		}else{
			// The returned Filtro is not used here because montarFiltro itself hands it to
			// ControleCliente and hides the dialog; it also catches its own errors.
			montarFiltro();	
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonAjuda1().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
		}
		// The cursor is restored on the normal path here and, separately, in the catch block
		// below.
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}catch (Throwable t) {
			// Reached when criticarInscricao or the cursor and button calls throw; the error goes
			// to the router for display, and the buttons come back so the dialog stays usable.
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getRoteador().exibirMensagemErro(t);
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonAjuda1().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
	}
}
public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	fechar();
}
/**
 * Switches the inscription field to CNPJ format. Example: a 14-digit value such as 11222333000181
 * fits the 14-position mask and shows as 11.222.333/0001-81.
 */
public void bBPluginCheckBoxCNPJ_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
	getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
	// Clearing the text keeps digits typed under the CPF mask from being reinterpreted under the
	// new one. Because the field is now empty, every setEnabled call below evaluates to true and
	// turns the own identifier, debit identifier and name back on.
	getBBPluginMaskedTextFieldInscricao().setText("");
	getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);

}
/**
 * Switches the inscription field to CPF format with 11 digits. Example: 12345678909 shows as
 * 123.456.789-09. The rest mirrors the CNPJ handler.
 */
public void bBPluginCheckBoxCPF_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
	getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
	// Same clearing as the CNPJ handler, so the following setEnabled calls all receive true and
	// re-enable the fields that the inscription had locked.
	getBBPluginMaskedTextFieldInscricao().setText("");
	getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);

}
/**
 * A new agreement changes which groups and which debit-identifier mask apply. popularChoiceGrupo
 * reads the selected code, and popularMascaraIDDBT reloads convenioDBT for it; the own-identifier
 * mask is reloaded too. Any failure, including the SQLException these loaders can throw, is shown
 * through the router.
 */
public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	try{
		popularChoiceGrupo();
		popularMascaraIDProprio();
		popularMascaraIDDBT();
	}catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Limpa o identificador DBT numérico informado com valor zero.
 */
public void bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(java.awt.event.FocusEvent focusEvent) {
	// Normalizes the debit identifier, then blanks it when it is zero under a numeric domain. The
	// blanking happens only when an agreement is selected.
	try {
		// rTrim is applied first and Util.substituirCaracteresEspeciais second, and the result is
		// written back to the field, so montarFiltro later reads the cleaned text.
		getBBPluginMaskedTextFieldIdentificadorDBT().setText(Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorDBT().getText())));

	// Returns early for empty text or when no agreement is selected. Without a selection,
	// convenioDBT may not describe the mask currently in the field.
	if (getBBPluginMaskedTextFieldIdentificadorDBT().getText().equals(null) || getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0 || getBBPluginMaskedTextFieldIdentificadorDBT().getText().equals("") || getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals(""))
		return;

	// Applies only when the agreement's identifier domain is "N". Example: text "0000" parses to
	// 0.0 and is cleared, while "0012" parses to 12.0 and is kept. Text that Double.valueOf cannot
	// parse throws NumberFormatException, which the catch below shows as an error.
	if ((convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N") && Double.valueOf(getBBPluginMaskedTextFieldIdentificadorDBT().getText()).doubleValue() == 0)) {
		// After clearing, the field is empty, so each setEnabled call below receives true and
		// unlocks the fields that typing had disabled.
		getBBPluginMaskedTextFieldIdentificadorDBT().setText("");
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	 }
	
	}catch (Throwable t) {
		// Parsing or database errors from this handler are shown to the user instead of reaching
		// the event thread.
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * While the debit identifier has any non-blank text, this handler disables the own identifier, the
 * CPF/CNPJ type, the inscription and the name. Clearing it re-enables them all. The agreement,
 * group, authorization and list choices are never touched.
 */
public void bBPluginMaskedTextFieldIdentificadorDBT_KeyReleased(java.awt.event.KeyEvent keyEvent) {

	getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
	getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);

}
/**
 * Limpa o identificador próprio numérico informado com valor zero.
 */
public void bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(java.awt.event.FocusEvent focusEvent) {

	try {
		// Same normalization as the debit identifier: rTrim, then
		// Util.substituirCaracteresEspeciais, with the result written back.
		getBBPluginMaskedTextFieldIdentificadorProprio().setText(Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText())));
		
	// Unlike the debit identifier, this check does not require an agreement, because the
	// own-identifier rules come from convenenteDBT. That object is loaded by
	// popularMascaraIDProprio regardless of agreement.
	if (getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(null) || getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0 || getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(""))
		return;

	// Blanks the value when the convenente's own identifier is numeric ("N") and the text parses
	// to zero. For example, "000" becomes empty and "007" stays. Non-numeric text under "N" throws
	// and is reported by the catch.
	if (convenenteDBT.getIdentificadorProprio().getIndicadorDominio().equals("N")&& Double.valueOf(getBBPluginMaskedTextFieldIdentificadorProprio().getText()).doubleValue() == 0) {
		// Once the text is emptied, the setEnabled calls below all receive true and unlock the
		// debit identifier, the type, the inscription and the name.
		getBBPluginMaskedTextFieldIdentificadorProprio().setText("");
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	 }
	
	}catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Any non-blank own identifier locks the debit identifier, the type radios, the inscription and
 * the name. An empty one unlocks them, keeping this criterion apart from those.
 */
public void bBPluginMaskedTextFieldIdentificadorProprio_KeyReleased(java.awt.event.KeyEvent keyEvent) {

	getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
	getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);

}
/**
 * Limpa a inscrição informada com valor zero.
 */
public void bBPluginMaskedTextFieldInscricao_FocusLost(java.awt.event.FocusEvent focusEvent) {

	try{
	// Empty inscription means no inscription filter, so there is nothing to clean.
	if (getBBPluginMaskedTextFieldInscricao().getText().equals(null) || getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 || getBBPluginMaskedTextFieldInscricao().getText().equals("")){
		return;
	}
	// Round-trips the trimmed text through Long to detect an all-zero value. Example:
	// "00000000000" becomes 0L, then "0", so the field is cleared; "00012345678" becomes
	// "12345678" and is left alone. A value that is not a valid long makes Long.valueOf throw, and
	// the catch reports it.
	if (Long.valueOf(getBBPluginMaskedTextFieldInscricao().getText().trim()).toString().equals("0")){
		// With the field now empty, every following setEnabled call receives true and re-enables
		// the own identifier, the debit identifier and the name.
		getBBPluginMaskedTextFieldInscricao().setText("");
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		}
	}catch (Throwable t)
		{
		
			getRoteador().exibirMensagemErro(t);
		}
}
/**
 * A non-blank inscription disables the own identifier, the debit identifier and the name. Clearing
 * it re-enables them. The type radios stay enabled, so the user can still switch between CPF and
 * CNPJ.
 */
public void bBPluginMaskedTextFieldInscricao_KeyReleased(java.awt.event.KeyEvent keyEvent) {

	getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginLabelNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
	getBBPluginTextFieldNomeRec().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);

}
/**
 * Writes the name back after passing it through Util.substituirCaracteresEspeciais, so the value
 * montarFiltro sends as NomePessoa is the processed text.
 */
public void bBPluginTextFieldNomeRec_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try {
		getBBPluginTextFieldNomeRec().setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldNomeRec().getText()));
	}catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}

}
/**
 * Typing a name disables every other search field, both identifiers, the type radios and the
 * inscription, until the name is cleared. This makes the name the only active text criterion while
 * it is filled.
 */
public void bBPluginTextFieldNomeRec_KeyReleased(java.awt.event.KeyEvent keyEvent) {
	getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginLabelTipo().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginCheckBoxCPF().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginLabelInscricao().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginTextFieldNomeRec().getText().trim().length()==0);
	

}
/**
 * Each connEtoC wrapper forwards exactly one listener branch to its handler inside a try. Anything
 * thrown is passed to handleException, so an exception never propagates back into the AWT event
 * dispatch.
 */
private void connEtoC1(java.awt.event.KeyEvent evento) {
	try {
		this.bBPluginMaskedTextFieldInscricao_KeyReleased(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10(java.awt.event.KeyEvent evento) {
	try {
		this.bBPluginTextFieldNomeRec_KeyReleased(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards focus loss on the name field to its handler.
 */
private void connEtoC11(java.awt.event.FocusEvent evento) {
	try {
		this.bBPluginTextFieldNomeRec_FocusLost(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC12(java.awt.event.FocusEvent evento) {
	try {
		this.bBPluginMaskedTextFieldInscricao_FocusLost(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC13(java.awt.event.FocusEvent evento) {
	try {
		this.bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC14(java.awt.event.FocusEvent evento) {
	try {
		this.bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards agreement-selection changes, which trigger database reloads of the group list and both
 * masks.
 */
private void connEtoC15(java.awt.event.ItemEvent evento) {
	try {
		this.bBPluginChoiceAutoConvenio_ItemStateChanged(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards the Sair button to its handler, which ends in dispose().
 */
private void connEtoC2(java.awt.event.ActionEvent evento) {
	try {
		this.bBPluginButtonSair_ActionPerformed(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ItemEvent evento) {
	try {
		this.bBPluginCheckBoxCPF_ItemStateChanged(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ItemEvent evento) {
	try {
		this.bBPluginCheckBoxCNPJ_ItemStateChanged(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards the Aplicar button to the validation and filter-building sequence.
 */
private void connEtoC5(java.awt.event.ActionEvent evento) {
	try {
		this.bBPluginButtonOK_ActionPerformed(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.KeyEvent evento) {
	try {
		this.bBPluginMaskedTextFieldIdentificadorProprio_KeyReleased(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(java.awt.event.KeyEvent evento) {
	try {
		this.bBPluginMaskedTextFieldIdentificadorDBT_KeyReleased(evento);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Disposes directly on windowClosing instead of calling fechar(); both end in dispose().
 */
private void connEtoC9(java.awt.event.WindowEvent evento) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Putting CPF and CNPJ into the same CheckboxGroup turns them into radio buttons. Selecting one
 * deselects the other, so criticarInscricao and montarFiltro see at most one of them set.
 */
private void connPtoP1SetTarget() {
	try {
		getBBPluginCheckBoxCPF().setCheckboxGroup(getCheckboxGroupInscricao());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP2SetTarget() {
	try {
		getBBPluginCheckBoxCNPJ().setCheckboxGroup( getCheckboxGroupInscricao());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Groups the two list-type boxes the same way, so exactly one of Clientes or Identificações
 * P/Débito ends up selected after initialize() checks Clientes.
 */
private void connPtoP3SetTarget() {
	try {
		getBBPluginCheckBoxCliente().setCheckboxGroup(getCheckboxGroupLista());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP4SetTarget() {
	try {
		getBBPluginCheckBoxClienteIDDBT().setCheckboxGroup(getCheckboxGroupLista());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Valida o CPF ou CNPJ informado conforme o tipo selecionado.
 */
public boolean criticarInscricao() {

	// A blank inscription is valid and skips the check-digit tests, since montarFiltro then simply
	// adds no CPF or CNPJ field.
	if (getBBPluginMaskedTextFieldInscricao().getText().equals(null) || getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 || getBBPluginMaskedTextFieldInscricao().getText().equals(""))
		return true;

	// The CPF branch runs DV.verificarCPF over the trimmed text. On failure the user sees a
	// message and the method returns false, which stops the Aplicar sequence before montarFiltro.
	if (getBBPluginCheckBoxCPF().getState()) {
		if (!DV.verificarCPF(getBBPluginMaskedTextFieldInscricao().getText().trim())) {
			getRoteador().exibirMensagem("Inscrição inválida. Reinforme, por favor.");
			return false;
		 }
		}

	// The CNPJ branch uses DV.verificarCGC over the trimmed text. Because the radios share a
	// group, at most one of the two branches runs on a given call.
	if (getBBPluginCheckBoxCNPJ().getState()) {
		if (!DV.verificarCGC(getBBPluginMaskedTextFieldInscricao().getText().trim())) {
			getRoteador().exibirMensagem("Inscrição inválida. Reinforme, por favor.");
			return false;
		}
	}
// Reached when the selected type's check passes, or when neither radio is selected.
return true;
}
public void detalhar(java.lang.Object objetoNegocio) {
}
public void dialogFiltroCliente_WindowClosed(java.awt.event.WindowEvent windowEvent) {
	this.dispose();
}
public void excluir(java.lang.Object objetoNegocio) {
}
/**
 * Mtodo utilizado para fechar esta janela.
 */
public void fechar() {
	// Used by the Sair button; dispose() releases the window's native resources rather than merely
	// hiding it.
	this.dispose();
}
/**
 * Return the BBPluginButtonAjuda1 property value.
 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
 */
private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	// Each widget getter follows the same pattern: build and configure on the first call, then
	// return the cached instance. The == comparisons in IvjEventHandler rely on getting the same
	// object on every call.
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			// Points the help button at its help page; no separate ActionListener is registered
			// for it here.
			ivjBBPluginButtonAjuda1.setArquivoHTML("selecaoclientes.htm");
			ivjBBPluginButtonAjuda1.setLabel("Ajuda");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}
/**
 * Return the BBPluginButtonOK property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonOK() {
	if (ivjBBPluginButtonOK == null) {
		try {
			ivjBBPluginButtonOK = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonOK.setName("BBPluginButtonOK");
			// The OK field carries the label Aplicar, which is the button the user sees for
			// running the search.
			ivjBBPluginButtonOK.setLabel("Aplicar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOK;
}
/**
 * Return the BBPluginButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			ivjBBPluginButtonSair.setLabel("Sair");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}
/**
 * Return the BBPluginCheckBoxCliente property value.
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxCliente() {
	if (ivjBBPluginCheckBoxCliente == null) {
		try {
			ivjBBPluginCheckBoxCliente = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxCliente.setName("BBPluginCheckBoxCliente");
			ivjBBPluginCheckBoxCliente.setToolTipText("Selecione esta opção se deseja os clientes cadastrados.");
			// Fixed bounds are needed because getBorderPanelFiltroCliente uses a null layout, so
			// every child must position itself.
			ivjBBPluginCheckBoxCliente.setBounds(152, 235, 124, 18);			
			ivjBBPluginCheckBoxCliente.setForeground(new java.awt.Color(0,64,127));
			ivjBBPluginCheckBoxCliente.setLabel("Clientes");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxCliente;
}
/**
 * Return the BBPluginCheckBoxClienteIDDBT property value.
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxClienteIDDBT() {
	if (ivjBBPluginCheckBoxClienteIDDBT == null) {
		try {
			ivjBBPluginCheckBoxClienteIDDBT = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxClienteIDDBT.setName("BBPluginCheckBoxClienteIDDBT");
			// The second option in the list-type group; montarFiltro maps it to TipoLista
			// "ClienteIDDBT".
			ivjBBPluginCheckBoxClienteIDDBT.setToolTipText("Selecione esta opção se deseja listar as identificações P/débito dos clientes Cadastrados.");			
			ivjBBPluginCheckBoxClienteIDDBT.setBounds(281, 235, 210, 18);
			ivjBBPluginCheckBoxClienteIDDBT.setForeground(new java.awt.Color(0,64,127));
			ivjBBPluginCheckBoxClienteIDDBT.setLabel("Identificações P/Débito");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxClienteIDDBT;
}
/**
 * Return the BBPluginCheckBoxCNPJ property value.
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxCNPJ() {
	if (ivjBBPluginCheckBoxCNPJ == null) {
		try {
			ivjBBPluginCheckBoxCNPJ = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxCNPJ.setName("BBPluginCheckBoxCNPJ");
			ivjBBPluginCheckBoxCNPJ.setToolTipText("Selecione esta opção se deseja filtrar os clientes por um CNPJ específico");
			// Sits on the same row as the CPF radio and the inscription label and field.
			ivjBBPluginCheckBoxCNPJ.setBounds(212, 73, 54, 18);
			ivjBBPluginCheckBoxCNPJ.setForeground(new java.awt.Color(0,64,127));
			ivjBBPluginCheckBoxCNPJ.setLabel("CNPJ");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxCNPJ;
}
/**
 * Return the BBPluginCheckBoxCPF property value.
 * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxCPF() {
	if (ivjBBPluginCheckBoxCPF == null) {
		try {
			ivjBBPluginCheckBoxCPF = new br.com.bb.plugins.beans.BBPluginCheckBox();
			ivjBBPluginCheckBoxCPF.setName("BBPluginCheckBoxCPF");
			ivjBBPluginCheckBoxCPF.setToolTipText("Selecione esta opção se deseja filtrar os clientes por um CPF específico");
			ivjBBPluginCheckBoxCPF.setBounds(151, 73, 45, 18);			
			ivjBBPluginCheckBoxCPF.setForeground(new java.awt.Color(0,64,127));
			ivjBBPluginCheckBoxCPF.setLabel("CPF");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxCPF;
}
/**
 * Return the BBPluginChoiceAutoConvenio property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
	// Agreement choice; its index 0 is the blank entry added by popularChoiceConvenio, which
	// montarFiltro treats as no agreement filter.
	if (ivjBBPluginChoiceAutoConvenio == null) {
		try {
			ivjBBPluginChoiceAutoConvenio = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
			ivjBBPluginChoiceAutoConvenio.setToolTipText("selecione o convênio ");
			ivjBBPluginChoiceAutoConvenio.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutoConvenio.setBounds(151, 16, 349, 18);			
			ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoConvenio;
}
/**
 * Return the BBPluginChoiceAutoGrupo property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoGrupo() {
	// Group choice whose entries are rebuilt by popularChoiceGrupo every time the agreement
	// changes.
	if (ivjBBPluginChoiceAutoGrupo == null) {
		try {
			ivjBBPluginChoiceAutoGrupo = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
			ivjBBPluginChoiceAutoGrupo.setToolTipText("Selecione o grupo de clientes");			
			ivjBBPluginChoiceAutoGrupo.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutoGrupo.setBounds(151, 43, 349, 18);			
			ivjBBPluginChoiceAutoGrupo.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoGrupo;
}
/**
 * Return the BBPluginChoiceAutorizacao property value.
 * @return br.com.bb.plugins.beans.BBPluginChoice
 */
private BBPluginChoice getBBPluginChoiceAutorizacao() {
	// A plain choice, not an auto choice. popularChoiceAutorizacao fills it, and montarFiltro
	// reads only its selected index.
	if (ivjBBPluginChoiceAutorizacao == null) {
		try {
			ivjBBPluginChoiceAutorizacao = new br.com.bb.plugins.beans.BBPluginChoice();
			ivjBBPluginChoiceAutorizacao.setName("BBPluginChoiceAutorizacao");
			ivjBBPluginChoiceAutorizacao.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutorizacao.setBounds(151, 199, 347, 23);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutorizacao;
}
/**
 * Return the BBPluginLabelAutorizacao property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelAutorizacao() {
	if (ivjBBPluginLabelAutorizacao == null) {
		try {
			ivjBBPluginLabelAutorizacao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelAutorizacao.setName("BBPluginLabelAutorizacao");
			ivjBBPluginLabelAutorizacao.setText("Autorização P/Débito:");
			ivjBBPluginLabelAutorizacao.setBounds(14, 199, 122, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAutorizacao;
}
/**
 * Return the BBPluginLabelConvenio property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelConvenio() {
	if (ivjBBPluginLabelConvenio == null) {
		try {
			ivjBBPluginLabelConvenio = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
			ivjBBPluginLabelConvenio.setText("Convênio:");			
			ivjBBPluginLabelConvenio.setBounds(13, 16, 61, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConvenio;
}
/**
 * Return the BBPluginLabelGrupo property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelGrupo() {
	if (ivjBBPluginLabelGrupo == null) {
		try {
			ivjBBPluginLabelGrupo = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelGrupo.setName("BBPluginLabelGrupo");
			ivjBBPluginLabelGrupo.setText("Grupo:");			
			ivjBBPluginLabelGrupo.setBounds(13, 43, 53, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelGrupo;
}
/**
 * Return the BBPluginLabelIdentificadorDBT property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelIdentificadorDBT() {
	if (ivjBBPluginLabelIdentificadorDBT == null) {
		try {
			ivjBBPluginLabelIdentificadorDBT = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelIdentificadorDBT.setName("BBPluginLabelIdentificadorDBT");
			ivjBBPluginLabelIdentificadorDBT.setText("Identificação P/Débito:");			
			ivjBBPluginLabelIdentificadorDBT.setBounds(14, 134, 133, 20);
			// Starts enabled; afterwards the key and focus handlers of the other fields decide its
			// state.
			ivjBBPluginLabelIdentificadorDBT.setEnabled(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelIdentificadorDBT;
}
/**
 * Return the BBPluginLabelIdentificadorProprio property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelIdentificadorProprio() {
	if (ivjBBPluginLabelIdentificadorProprio == null) {
		try {
			ivjBBPluginLabelIdentificadorProprio = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelIdentificadorProprio.setName("BBPluginLabelIdentificadorProprio");
			ivjBBPluginLabelIdentificadorProprio.setText("(Identificação Própria)");			
			ivjBBPluginLabelIdentificadorProprio.setBounds(14, 102, 133, 20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelIdentificadorProprio;
}
/**
 * Return the BBPluginLabelInscricao property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
		try {
			ivjBBPluginLabelInscricao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setText("Inscrição:");
			ivjBBPluginLabelInscricao.setBounds(284, 73, 53, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelInscricao;
}
/**
 * Return the BBPluginLabelMostrarLista property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelMostrarLista() {
	if (ivjBBPluginLabelMostrarLista == null) {
		try {
			ivjBBPluginLabelMostrarLista = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelMostrarLista.setName("BBPluginLabelMostrarLista");
			ivjBBPluginLabelMostrarLista.setText("Exibir na Lista:");
			ivjBBPluginLabelMostrarLista.setBounds(16, 235, 121, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelMostrarLista;
}
/**
 * Return the BBPluginLabelNomeRec property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNomeRec() {
	if (ivjBBPluginLabelNomeRec == null) {
		try {
			ivjBBPluginLabelNomeRec = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelNomeRec.setName("BBPluginLabelNomeRec");
			ivjBBPluginLabelNomeRec.setText("Nome:");			
			ivjBBPluginLabelNomeRec.setBounds(14, 166, 53, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNomeRec;
}
/**
 * Return the BBPluginLabelTipo property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelTipo() {
	if (ivjBBPluginLabelTipo == null) {
		try {
			ivjBBPluginLabelTipo = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelTipo.setName("BBPluginLabelTipo");
			ivjBBPluginLabelTipo.setText("Tipo:");
			ivjBBPluginLabelTipo.setBounds(13, 73, 53, 18);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipo;
}
/**
 * Return the BBPluginMaskedTextFieldIdentificadorDBT property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorDBT() {
	if (ivjBBPluginMaskedTextFieldIdentificadorDBT == null) {
		try {
			ivjBBPluginMaskedTextFieldIdentificadorDBT = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setName("BBPluginMaskedTextFieldIdentificadorDBT");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setToolTipText("Informe o identificador junto ao Banco para débito em conta");			
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnLiterals(false);
			// Starting mask only; popularMascaraIDDBT replaces it with the agreement's own mask,
			// or with the 25-position default when no agreement is selected.
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBounds(151, 134, 347, 23);			
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setEditable(true);
			
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setAllowInvalid(false);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setForeground(java.awt.Color.black);
			// Same 25-position maximum that popularMascaraIDDBT restores when no agreement is
			// selected.
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTamanhoMaximo(25);
			// Fill character used with setFormaPreenchimento, which popularMascaraIDDBT sets per
			// domain.
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTransferirFocoPorEnter(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldIdentificadorDBT;
}
/**
 * Return the BBPluginMaskedTextFieldIdentificadorProprio property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorProprio() {
	if (ivjBBPluginMaskedTextFieldIdentificadorProprio == null) {
		try {
			ivjBBPluginMaskedTextFieldIdentificadorProprio = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setName("BBPluginMaskedTextFieldIdentificadorProprio");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setToolTipText("Informe o Identificador Próprio");			
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setFormaPreenchimento(0);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnLiterals(false);			
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setCaracterPreenchimento("0");
			// Starting mask only; popularMascaraIDProprio replaces it when the convenente uses an
			// own identifier, and hides the field otherwise.
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setTamanhoMaximo(25);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setBounds(151, 102, 348, 23);			
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setBlankChar(' ');
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldIdentificadorProprio;
}
/**
 * Return the BBPluginMaskedTextFieldInscricao property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
	// No mask is set here. initialize() applies the CPF mask, and the CPF and CNPJ handlers swap
	// masks and lengths afterwards.
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setToolTipText("Informe a inscrição do cliente de acordo com o tipo selecionado");
			ivjBBPluginMaskedTextFieldInscricao.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);			
			ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
			// Fill mode 1 is fixed for the inscription, whereas both identifier fields have their
			// mode changed later by the mask loaders.
			ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldInscricao.setBounds(344, 73, 156, 23);
			ivjBBPluginMaskedTextFieldInscricao.setBlankChar(' ');		
					
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldInscricao;
}
/**
 * Return the BBPluginTextFieldNomeRec property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldNomeRec() {
	if (ivjBBPluginTextFieldNomeRec == null) {
		try {
			ivjBBPluginTextFieldNomeRec = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjBBPluginTextFieldNomeRec.setName("BBPluginTextFieldNomeRec");
			ivjBBPluginTextFieldNomeRec.setToolTipText("Informe o nome do cliente");
			ivjBBPluginTextFieldNomeRec.setBounds(151, 166, 347, 23);
			ivjBBPluginTextFieldNomeRec.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldNomeRec.setForeground(java.awt.Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNomeRec;
}
/**
 * Return the BorderPanelFiltroCliente property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelFiltroCliente() {
	// Container for every filter control, with a null layout so the fixed bounds set in each
	// widget getter take effect.
	if (ivjBorderPanelFiltroCliente == null) {
		try {
			ivjBorderPanelFiltroCliente = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelFiltroCliente.setName("BorderPanelFiltroCliente");
			ivjBorderPanelFiltroCliente.setLayout(null);
			ivjBorderPanelFiltroCliente.setBounds(9, 9, 512, 268);			
			// Calling the getter inside its own initialization returns the field just assigned
			// rather than recursing. This is why the field must be set before these add calls.
			getBorderPanelFiltroCliente().add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());			
			getBorderPanelFiltroCliente().add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());			
			getBorderPanelFiltroCliente().add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
			getBorderPanelFiltroCliente().add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());						
			getBorderPanelFiltroCliente().add(getBBPluginLabelTipo(), getBBPluginLabelTipo().getName());
			getBorderPanelFiltroCliente().add(getBBPluginCheckBoxCPF(), getBBPluginCheckBoxCPF().getName());
			getBorderPanelFiltroCliente().add(getBBPluginCheckBoxCNPJ(), getBBPluginCheckBoxCNPJ().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelInscricao(), getBBPluginLabelInscricao().getName());
			getBorderPanelFiltroCliente().add(getBBPluginMaskedTextFieldInscricao(), getBBPluginMaskedTextFieldInscricao().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelNomeRec(), getBBPluginLabelNomeRec().getName());
			getBorderPanelFiltroCliente().add(getBBPluginMaskedTextFieldIdentificadorProprio(), getBBPluginMaskedTextFieldIdentificadorProprio().getName());
			getBorderPanelFiltroCliente().add(getBBPluginMaskedTextFieldIdentificadorDBT(), getBBPluginMaskedTextFieldIdentificadorDBT().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelIdentificadorDBT(), getBBPluginLabelIdentificadorDBT().getName());
			getBorderPanelFiltroCliente().add(getBBPluginTextFieldNomeRec(), getBBPluginTextFieldNomeRec().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelIdentificadorProprio(), getBBPluginLabelIdentificadorProprio().getName());
			getBorderPanelFiltroCliente().add(getBBPluginChoiceAutorizacao(), getBBPluginChoiceAutorizacao().getName());
			getBorderPanelFiltroCliente().add(getBBPluginCheckBoxCliente(), getBBPluginCheckBoxCliente().getName());
			getBorderPanelFiltroCliente().add(getBBPluginCheckBoxClienteIDDBT(), getBBPluginCheckBoxClienteIDDBT().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelMostrarLista(), getBBPluginLabelMostrarLista().getName());
			getBorderPanelFiltroCliente().add(getBBPluginLabelAutorizacao(), getBBPluginLabelAutorizacao().getName());
			// Background comes from BBCor so this panel matches the outer panel.
			ivjBorderPanelFiltroCliente.setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelFiltroCliente;
}
/**
 * Return the CheckboxGroupInscricao property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCheckboxGroupInscricao() {
	// Shared by the CPF and CNPJ radios through connPtoP1SetTarget and connPtoP2SetTarget.
	if (ivjCheckboxGroupInscricao == null) {
		try {
			ivjCheckboxGroupInscricao = new CheckboxGroup();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroupInscricao;
}
/**
 * Return the CheckboxGroupLista property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCheckboxGroupLista() {
	if (ivjCheckboxGroupLista == null) {
		try {
			ivjCheckboxGroupLista = new CheckboxGroup();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroupLista;
}
/**
 * Returns the dialog's own ConvenenteDBT instance, the same object popularMascaraIDProprio fills
 * from the database.
 */
public ConvenenteDBT getConvenenteDBT(){
	return convenenteDBT;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	// Holds Aplicar, Ajuda and Sair. The grid layout gives them equal widths in that order across
	// the 312-pixel strip below the filter panel.
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(204, 286, 312, 24);				
			getPanelBotoes().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelBotoesGridLayout property value.
 * @return java.awt.GridLayout
 */
private GridLayout getPanelBotoesGridLayout() {
	// Returns a new GridLayout on each call; java.awt.GridLayout() defaults to a single row with
	// one column per component, and getPanelBotoes calls this once when the panel is first built.
	java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	try {
		ivjPanelBotoesGridLayout = new java.awt.GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelBotoesGridLayout;
}
/**
 * Return the PanelFiltroCliente property value.
 * @return java.awt.Panel
 */
private Panel getPanelFiltroCliente() {
	// Top-level content panel with null layout. It holds the filter border panel at (9, 9) and the
	// button strip at (204, 286), both inside the 530x342 dialog.
	if (ivjPanelFiltroCliente == null) {
		try {
			ivjPanelFiltroCliente = new java.awt.Panel();
			ivjPanelFiltroCliente.setName("PanelFiltroCliente");
			ivjPanelFiltroCliente.setLayout(null);
			getPanelFiltroCliente().add(getBorderPanelFiltroCliente(), getBorderPanelFiltroCliente().getName());
			getPanelFiltroCliente().add(getPanelBotoes(), getPanelBotoes().getName());
			ivjPanelFiltroCliente.setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFiltroCliente;
}


/**
 * Mtodo utilizado quando ocorrer algum erro.
 * @param exception o erro ocorrido.
 */
private void handleException(Throwable exception) {
}
/**
 * Required by IInterfacePluginCadastro; the body is empty.
 */
public void incluir(java.lang.Object objetoNegocio) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Registers the single IvjEventHandler on each source whose events it inspects. A widget that
	// is not registered here never reaches the handler, even if the handler has a branch for it.
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
	getBBPluginCheckBoxCPF().addItemListener(ivjEventHandler);
	getBBPluginButtonOK().addActionListener(ivjEventHandler);
	this.addWindowListener(ivjEventHandler);
	getBBPluginMaskedTextFieldInscricao().addKeyListener(ivjEventHandler);
	getBBPluginCheckBoxCNPJ().addItemListener(ivjEventHandler);
	getBBPluginMaskedTextFieldIdentificadorProprio().addKeyListener(ivjEventHandler);
	getBBPluginMaskedTextFieldIdentificadorDBT().addKeyListener(ivjEventHandler);
	getBBPluginTextFieldNomeRec().addKeyListener(ivjEventHandler);
	getBBPluginTextFieldNomeRec().addFocusListener(ivjEventHandler);
	getBBPluginMaskedTextFieldInscricao().addFocusListener(ivjEventHandler);
	getBBPluginMaskedTextFieldIdentificadorProprio().addFocusListener(ivjEventHandler);
	getBBPluginMaskedTextFieldIdentificadorDBT().addFocusListener(ivjEventHandler);
	getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
	// Attaching the radio groups here happens before initialize() sets CPF and Clientes to true,
	// so those calls deselect their partners inside each group.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
}
/**
 * Initializes the class.
 */
private void initialize() {
	// Builds the whole component tree and wires listeners inside one try. Any failure goes to
	// handleException, and the centering and default selections below still run afterwards.
	try {
		setName("DialogFiltroCliente");
		setTitle("Seleção de Clientes");
		setBackground(new java.awt.Color(232,230,240));						
		setSize(530,342);	
		// Modal, so the caller's setVisible(true) blocks until the dialog is hidden or disposed.
		setModal(true);
		setResizable(false);
		// The content panel is added under the "Center" constraint of the dialog's layout.
		add(getPanelFiltroCliente(), "Center");
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	Util.centralizarJanela(this);
	// AWT Checkbox.setState does not fire an ItemEvent, so the CPF handler does not run here. The
	// CPF mask and 11-digit maximum are therefore set explicitly on the next lines.
	getBBPluginCheckBoxCPF().setState(true);
	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
	getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");			
	// Makes Clientes the default list type, so TipoLista is "Cliente" unless the user picks the
	// other option.
	getBBPluginCheckBoxCliente().setState(true);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone launcher that opens the dialog on a throwaway Frame and exits the JVM when the
	// window closes. popular() is not called, so the choices remain empty.
	try {
		DialogFiltroCliente aDialogFiltroCliente;
		aDialogFiltroCliente = new DialogFiltroCliente(new Frame());
		aDialogFiltroCliente.setModal(true);
		aDialogFiltroCliente.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialogFiltroCliente.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * Mtodo utilizado para retornar o objeto que contm o filtro.
 */
public Filtro montarFiltro() {
		
		// Starts a filter tagged with the code "Recebimentos de Terceiros". Only criteria the user
		// filled become fields; codigoPessoaConvenente and TipoLista are always present.
		Filtro filtro = new Filtro();		
		filtro.setCodigoFiltro("Recebimentos de Terceiros");
		try {
				//Monta filtro com o código do Convênio.

				if(getBBPluginChoiceAutoConvenio().getSelectedIndex() != 0){				
						// Index 0 is the blank entry, so an agreement field is added only for a
						// real selection. The agreement is sent both by code and as a composed
						// identifier code.
						filtro.setCampo("Convenio", getBBPluginChoiceAutoConvenio().getSelectedCodigo());
						// Concatenates "DBT" with the number held in convenioDBT. Example:
						// agreement number "123" gives "DBT123". This relies on
						// popularMascaraIDDBT having loaded convenioDBT for the same selection.
						filtro.setCampo("codigoIdentificadorDBT", "DBT" + convenioDBT.getNumeroConvenioDBT());

					}
				// Index 0 is the blank entry. Index 1 is the entry popularChoiceGrupo adds with
				// the key "NULO" for clients without a group.
				if(getBBPluginChoiceAutoGrupo().getSelectedIndex() != 0){
						filtro.setCampo("CodigoGrupo",getBBPluginChoiceAutoGrupo().getSelectedCodigo());
					}

				//Monta filtro segundo o tipo da inscrio escolhida pelo usurio.
				if(getBBPluginMaskedTextFieldInscricao().getText().trim().length()>0){
					// The field name follows the selected radio, so the same text goes out as
					// "CPF" or "CNPJ"; the radio group keeps only one of them on.
					if(getBBPluginCheckBoxCPF().getState()){
						filtro.setCampo("CPF",getBBPluginMaskedTextFieldInscricao().getText());
							}
					if(getBBPluginCheckBoxCNPJ().getState()){
						filtro.setCampo("CNPJ",getBBPluginMaskedTextFieldInscricao().getText());
							}
				}				
				// Sends the debit identifier after rTrim; a value of only spaces is skipped
				// because the trimmed text compares equal to "".
				if(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().compareTo("")!= 0){
					filtro.setCampo("IdentificadorDBT",ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorDBT().getText()));
				}
				if(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().compareTo("")!= 0){
						//Se o convenente for usar identificador prprio
						filtro.setCampo("IdentificadorProprio",ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText()));
						// Pairs the own identifier with the convenente's identifier code, the same
						// text popularMascaraIDProprio places on the field's label.
						filtro.setCampo("codigoIdentificadorProprio", convenenteDBT.getCodigoIdentificadorProprio());
				}		
								
				if(getBBPluginTextFieldNomeRec().getText().trim().compareTo("")!= 0){
					filtro.setCampo("NomePessoa",getBBPluginTextFieldNomeRec().getText());
				}
				// Reads the Clientes box only; when it is off, the radio group implies the
				// Identificações P/Débito box is on.
				if(getBBPluginCheckBoxCliente().getState()){
					filtro.setCampo("TipoLista","Cliente"); 
				}else{
					filtro.setCampo("TipoLista","ClienteIDDBT");	
				}

				// Always restricts the search to the logged-in convenente's person code,
				// regardless of the other criteria.
				filtro.setCampo("codigoPessoaConvenente",ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				
				// Maps the authorization choice by index, in the order popularChoiceAutorizacao
				// adds the entries. Index 1, "Pendente de Impressão", sends "0"; index 2,
				// "Impressa", sends "1"; index 0, the blank entry, sends nothing.
				if(getBBPluginChoiceAutorizacao().getSelectedIndex() != 0){				
					
					if(getBBPluginChoiceAutorizacao().getSelectedIndex() == 1){
						filtro.setCampo("Autorizacao","0");
					}
					else if(getBBPluginChoiceAutorizacao().getSelectedIndex() ==2){
						filtro.setCampo("Autorizacao","1");
					}
			
				}
								
				// Hands the filter to ControleCliente to open client maintenance, then hides this
				// dialog. Because the dialog is modal, hiding it releases the blocked caller.
				ControleCliente.getControleCliente().abrirManutencaoCliente(filtro);
				this.ocultar();
						
		
			}catch (Throwable e) {	
				// On any error the buttons are restored and the message is shown. The partially
				// filled Filtro is still returned, but it has not been dispatched.
				getBBPluginButtonOK().setEnabled(true);
				getBBPluginButtonAjuda1().setEnabled(true);
				getBBPluginButtonSair().setEnabled(true);	
						
				getRoteador().exibirMensagemErro(e);
			}		
	return filtro;
}
/**
 * Mtodo utilizado para popular os choices.
 */
public void popular() {
	// Order matters: the agreement list is loaded first because popularChoiceGrupo and
	// popularMascaraIDDBT both read its current selection. The own-identifier mask and the
	// authorization list depend on nothing else here.
	try{
		popularChoiceConvenio();
		popularChoiceGrupo();
		popularMascaraIDProprio();
		popularMascaraIDDBT();
		popularChoiceAutorizacao();
	}catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}

}
/**
 * Mtodo utilizado popular a choice Autorizao.
 */
public void popularChoiceAutorizacao() {
	try {
		
		// Clearing first lets popular() be called again without duplicating the three fixed
		// entries.
		getBBPluginChoiceAutorizacao().removeAll();
		getBBPluginChoiceAutorizacao().add("");
		// The position of these entries is what montarFiltro translates into "0" or "1".
		getBBPluginChoiceAutorizacao().add("Pendente de Impressão");
		getBBPluginChoiceAutorizacao().add("Impressa");		
		
	}catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Mtodo utilizado para popular a combo de convnios.
 */
public void popularChoiceConvenio() {		
	try {		
			// Rebuilds the agreement list from scratch, with a blank first entry that means no
			// agreement filter.
			getBBPluginChoiceAutoConvenio().removeAll();
			getBBPluginChoiceAutoConvenio().add("");
			ConvenioDBT convenio = new ConvenioDBT();
			// Lists only the agreements belonging to the logged-in convenente's person code.
			convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			getBBPluginChoiceAutoConvenio().add(ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio));			
			
		}catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
}
/**
 * Mtodo utilizado para popular a combo de grupos de clientes.
 */
public void popularChoiceGrupo() {
	
	try {		
			// The group query is keyed by the agreement code currently selected, so the list must
			// be refreshed after every agreement change.
			GrupoClienteRecebimento grupoClienteDBT = new GrupoClienteRecebimento();
			grupoClienteDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			getBBPluginChoiceAutoGrupo().removeAll();
			getBBPluginChoiceAutoGrupo().add("");
			
			//Adicionando grupo "nulo" que significa "Clientes sem grupo" no começo do Choice.
			getBBPluginChoiceAutoGrupo().add("NULO","*** TODOS OS CLIENTES SEM GRUPO ***");
			
			// The database groups follow the blank entry and the "NULO" entry, so real groups
			// start at index 2.
			getBBPluginChoiceAutoGrupo().add(ControleGrupoClientes.getControleGrupoClientes().obterListaGrupo(grupoClienteDBT));
		}catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
}
/**
 * Mtodo utilizado para popular a mscara do Identificador DBT.
 */
public void popularMascaraIDDBT() throws SQLException{
	
	// With an agreement selected, reloads convenioDBT from the database and configures the
	// debit-identifier field from it. A numeric ("N") domain gets fill mode 1 with invalid input
	// rejected; any other domain gets fill mode 0 with invalid input allowed. The SQLException
	// from the lookup propagates to the caller, whose catch shows it.
	if(!getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals("")){
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());	
			convenioDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());	
			// Fills convenioDBT in place, which is why montarFiltro and the debit-identifier focus
			// handler can read its number and domain later.
			ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
		
			if(convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")){ //Numrico
				try{
					getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(false);
				}catch (Throwable t){
					getRoteador().exibirMensagemErro(t);
				}
			}else{
				try{
					getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
					
				}catch (Throwable t){
					getRoteador().exibirMensagemErro(t);
				}
			}
				//setando a mascara e tamanho da mascara do identificador dbt
			getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(convenioDBT.getIdentificadorDBT().getTamanhoIdentificador());
			// Maximum length and mask both come from the agreement's identifier definition,
			// replacing the starting mask.
			getBBPluginMaskedTextFieldIdentificadorDBT().setMask(convenioDBT.getIdentificadorDBT().getMascara());	
	
	}else{
		//Colocar uma máscara padrão quando nenhum convênio estiver selecionado.
		try{
			// With no agreement, the field is emptied and returned to a generic 25-position free
			// mask, so a value typed under a previous agreement's mask does not linger.
			getBBPluginMaskedTextFieldIdentificadorDBT().setText("");
			getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(25);//Tamanho mximo padro
			getBBPluginMaskedTextFieldIdentificadorDBT().setMask("@@@@@@@@@@@@@@@@@@@@@@@@@");
			
			getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
			getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
			
		}catch (Throwable t){
			getRoteador().exibirMensagemErro(t);
		}
	}
}

/**
 * Mtodo utilizado para popular a mscara de IDentificador Prprio.
 */
public void popularMascaraIDProprio() throws SQLException{
	
	// Writes the logged-in convenente's person code into convenenteDBT, then loads the rest of
	// that object from the database. This runs on every popular() call and every agreement change.
	convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());				
	ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
	
	// Any indicator other than "1" hides the own-identifier label and field; "1" shows them and
	// configures them from the loaded definition.
	if(!convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
				getBBPluginLabelIdentificadorProprio().setVisible(false);
				getBBPluginMaskedTextFieldIdentificadorProprio().setVisible(false);
		
	}else{	
		getBBPluginLabelIdentificadorProprio().setVisible(true);
		getBBPluginMaskedTextFieldIdentificadorProprio().setVisible(true);
		
		// Numeric ("N") own identifiers get fill mode 1 with invalid input rejected; other domains
		// get fill mode 0 and allow any input.
		if(convenenteDBT.getIdentificadorProprio().getIndicadorDominio().equals("N")){ //Numrico
				try{
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(false);
					
				}catch (Throwable t){
					getRoteador().exibirMensagemErro(t);
				}
		}else{
				try{
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(true);
					
				}catch (Throwable t){
					getRoteador().exibirMensagemErro(t);
				}
		}
				//setando a mascara do identificador proprio
				getBBPluginLabelIdentificadorProprio().setText(convenenteDBT.getCodigoIdentificadorProprio() + ":" );
				// Length and mask come from the convenente's own-identifier definition. The label
				// has just been set to that identifier's code followed by a colon, the same code
				// montarFiltro sends as codigoIdentificadorProprio.
				getBBPluginMaskedTextFieldIdentificadorProprio().setTamanhoMaximo(convenenteDBT.getIdentificadorProprio().getTamanhoIdentificador());
				getBBPluginMaskedTextFieldIdentificadorProprio().setMask(convenenteDBT.getIdentificadorProprio().getMascara());
		}
	
} 
/**
 * Mtodo para setar o convenenteDBT.
 */
public void setConvenenteDBT(
	ConvenenteDBT newConvenenteDBT){
	// Replaces the held instance; a later popularMascaraIDProprio call overwrites this object's
	// person code and reloads it from the database.
	convenenteDBT = newConvenenteDBT;
}
}

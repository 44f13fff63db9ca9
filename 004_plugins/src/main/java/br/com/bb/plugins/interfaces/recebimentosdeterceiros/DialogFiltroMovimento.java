/*
 * Builds a modal AWT dialog where the user picks criteria for listing third-party receipts, then
 * turns them into a Filtro handed to ControleMovimento.abrirListaMovimento. Lazy getters create
 * the components, and initConnections wires them all to one IvjEventHandler. That handler routes
 * each event through a connEtoC wrapper to a handler method, and any Throwable is reported through
 * handleException. Typing in one search field (inscription, own identifier, debit identifier,
 * name) disables the competing fields. Choosing an agreement reloads the identifier masks and
 * group list through the shared convenenteDBT and convenioDBT fields. popular must run to fill the
 * lists, and Aplicar runs criticarTela before montarFiltro builds the filter.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.data.Data;
import br.com.bb.data.DataInvalidaException;
import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleContaCorrente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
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
import java.awt.Label;
import java.sql.SQLException;

/**
 * Dialog for selecting the filter used to list third-party receipts.
 */
public class DialogFiltroMovimento extends DialogBB {
	
	/**
	 * One listener instance is registered with every wired component. Each getter returns its
	 * cached component, so the handler can identify an event's source by comparing references with
	 * ==.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private java.awt.Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoAgencia = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;	
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	private BBPluginLabel ivjBBPluginLabelSituacao1 = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BorderPanel ivjBorderPanelSelecaoMovimento = null;
	private BBPluginLabel ivjLabelDataDebito = null;
	private BBPluginLabel ivjLabelDataDebito1 = null;
	private BBPluginLabel ivjLabelValorDebito = null;
	private BBPluginLabel ivjLabelValorDebito1 = null;
	private java.awt.Panel ivjPanelFiltroMovimento = null;
	private BBPluginMaskedTextField ivjTextFieldValorDebitoFim = null;
	private BBPluginMaskedTextField ivjTextFieldValorDebitoInicio = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoSituacao = null;	
	private BBPluginTextField ivjBBPluginTextFieldNome = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCNPJ = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCPF = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorDBT = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorProprio = null;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginLabel ivjBBPluginLabelTipo = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldConta = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorDBT = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorProprio = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
	/**
	 * Agreement-holder record loaded by popularMascaraIDProprio. Its identifier settings drive
	 * three things: the own identifier field's mask and visibility, the zero check on focus loss,
	 * and the codigoIdentificadorProprio entry that montarFiltro always adds to the filter.
	 */
	private ConvenenteDBT convenenteDBT=new ConvenenteDBT();
	/**
	 * Holds the selected agreement's data as loaded by popularMascaraIDDBT. It is replaced by a
	 * new empty ConvenioDBT when the agreement choice is blank. The debit identifier focus-lost
	 * handler reads its domain indicator, but only after checking that an agreement is selected.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDataFim = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDataInicio = null;
	/**
	 * Groups the CPF and CNPJ checkboxes (joined in connPtoP1SetTarget and connPtoP2SetTarget), so
	 * at most one inscription type is selected at a time. initialize selects CPF, so
	 * criticarInscricao and montarFiltro see exactly one type after setup.
	 */
	private CheckboxGroup ivjCheckboxGroupInscricao = null;	
	private BBPluginLabel ivjBBPluginLabelDataRemessa = null;
	private BBPluginLabel ivjBBPluginLabelNumeroRemessa = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldNumeroRemessa = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDataRemessa = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxClienteIDDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxIDDBT = null;
	private BBPluginLabel ivjBBPluginLabelMostrarLista = null;
	/**
	 * Groups the two list-type checkboxes (connPtoP3SetTarget and connPtoP4SetTarget).
	 * montarFiltro sends TipoLista IDDBT when the ID checkbox is selected and ClienteIDDBT
	 * otherwise.
	 */
	private CheckboxGroup ivjCheckboxGroupLista = null;
	
	/**
	 * Dispatches the events of the dialog's components to their handlers.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.KeyListener, java.awt.event.WindowListener {
		/**
		 * Only the Sair and Aplicar buttons are registered for actions in initConnections. The
		 * help button gets no listener there, so its empty handler method is never reached through
		 * this dispatcher.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginButtonSair()) 
				connEtoC2(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginButtonOK()) 
				connEtoC5(e);
		};
		/**
		 * Focus gain is not used by any registered source; the date picker and value-field methods
		 * that take a FocusEvent are not dispatched from here.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {};
		/**
		 * Focus loss normalizes or clears five free-entry fields: name, account, inscription, own
		 * identifier and debit identifier. The date and value fields get no focus handling, so
		 * their text reaches validation exactly as typed.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginTextFieldNome()) 
				connEtoC15(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldConta()) 
				connEtoC17(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldInscricao()) 
				connEtoC18(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldIdentificadorProprio()) 
				connEtoC19(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldIdentificadorDBT()) 
				connEtoC20(e);
		};
		/**
		 * Item events come from the two inscription-type checkboxes and the situation and
		 * agreement choices. The group, branch and list-type controls are only read later, when
		 * montarFiltro builds the filter.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginCheckBoxCPF()) 
				connEtoC1(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginCheckBoxCNPJ()) 
				connEtoC3(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginChoiceAutoSituacao()) 
				connEtoC14(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginChoiceAutoConvenio()) 
				connEtoC21(e);
		};
		public void keyPressed(java.awt.event.KeyEvent e) {};
		/**
		 * On key release the field's text already includes the typed character, so the enable
		 * states computed in the handlers follow the current text. Deleting back to an empty field
		 * re-enables the other controls.
		 */
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldInscricao()) 
				connEtoC10(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldIdentificadorProprio()) 
				connEtoC11(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginMaskedTextFieldIdentificadorDBT()) 
				connEtoC12(e);
			if (e.getSource() == DialogFiltroMovimento.this.getBBPluginTextFieldNome()) 
				connEtoC13(e);
		};
		public void keyTyped(java.awt.event.KeyEvent e) {};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Closing the window through the frame decoration disposes the dialog via connEtoC7. The
		 * other window events are accepted and ignored.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogFiltroMovimento.this) 
				connEtoC7(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	/**
	 * DialogFiltroMovimento constructor; builds the dialog's components.
	 * @param parent java.awt.Frame
	 */
	public DialogFiltroMovimento(Frame parent) {
		// initialize builds the component tree, registers listeners, sets the initial CPF and
		// list-type selections and hides the remittance number. Of the four constructors, this is
		// the only one that calls it.
		super(parent);
		initialize();
	}
	/**
	 * DialogFiltroMovimento constructor.
	 * @param parent java.awt.Frame
	 * @param title java.lang.String
	 */
	public DialogFiltroMovimento(Frame parent, String title) {
		// Passes the arguments to DialogBB only. The components, listeners and initial selections
		// are created by initialize, which this constructor does not call.
		super(parent,title);
	}
	/**
	 * DialogFiltroMovimento constructor.
	 * @param parent java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public DialogFiltroMovimento(Frame parent, String title, boolean modal) {
		// Passes parent, title and modality to DialogBB without calling initialize, so no
		// components or listeners are set up by this constructor.
		super(parent,title,modal);
	}
	/**
	 * DialogFiltroMovimento constructor.
	 * @param parent java.awt.Frame
	 * @param modal boolean
	 */
	public DialogFiltroMovimento(Frame parent, boolean modal) {
		// Passes parent and modality to DialogBB without calling initialize; the component tree
		// comes only from the single-argument constructor.
		super(parent,modal);
	}
	/**
	 * @param actionEvent java.awt.event.ActionEvent
	 */
	public void bBPluginButtonAjuda1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {}
	
	/**
	 * Validates the screen and, if valid, opens the list with the selected filter.
	 * @param actionEvent java.awt.event.ActionEvent
	 */
	public void bBPluginButtonOK_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
		try
		{
			// Shows a wait cursor and disables all three buttons while validation and filter
			// building run. Every exit path below, including the catch, restores the cursor and
			// re-enables the buttons.
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			getBBPluginButtonOK().setEnabled(false);
			getBBPluginButtonSair().setEnabled(false);
			getBBPluginButtonAjuda1().setEnabled(false);

			// criticarTela shows its own message for the first failed check and returns false.
			// Here only the buttons are restored, and the dialog stays open for the user to
			// correct the field.
			if(!criticarTela())
			{
				getBBPluginButtonOK().setEnabled(true);
				getBBPluginButtonSair().setEnabled(true);
				getBBPluginButtonAjuda1().setEnabled(true);
			}
			else
			{
				// montarFiltro reports its own errors and returns normally. Control therefore
				// continues to the button re-enable and the inherited ocultar call below.
				montarFiltro();
				
				getBBPluginButtonOK().setEnabled(true);
				getBBPluginButtonSair().setEnabled(true);
				getBBPluginButtonAjuda1().setEnabled(true);			
				
				// ocultar is not defined in this class; the dialog keeps its field values, since
				// nothing here clears them before hiding.
				ocultar();
			}
			
			// Reached only when no Throwable escaped from validation; the catch block restores the
			// cursor on its own path.
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch(Throwable t)
		{
			// Any Throwable from validation lands here, for example a NumberFormatException from
			// Integer.parseInt on a date part or a StringIndexOutOfBoundsException from a short
			// date text. The cursor and all three buttons are restored so the user can retry.
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getRoteador().exibirMensagemErro(t);
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
			getBBPluginButtonAjuda1().setEnabled(true);

		}
	}	
	/**
	 * @param actionEvent java.awt.event.ActionEvent
	 */
	public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Sair closes through the inherited fechar method, while the window close box goes through
		// connEtoC7 and dispose instead.
		fechar();
	}
	/**
	 * Switches the inscription field to the CNPJ mask and clears it.
	 * @param itemEvent java.awt.event.ItemEvent
	 */
	public void bBPluginCheckBoxCNPJ_ItemStateChanged1(java.awt.event.ItemEvent itemEvent) {
		// The CNPJ limit of 14 matches the 14 # positions in the mask below. The text is cleared
		// so digits typed under the CPF layout of 11 positions are not reinterpreted under the new
		// mask.
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
		getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
		getBBPluginMaskedTextFieldInscricao().setText("");
		
		// The text was just cleared, so every comparison below is true. This re-enables all ten
		// dependent components that bBPluginMaskedTextFieldInscricao_KeyReleased may have disabled
		// while a number was typed.
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);		
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);								
	}
	/**
	 * Switches the inscription field to the CPF mask and clears it.
	 * @param itemEvent java.awt.event.ItemEvent
	 */
	public void bBPluginCheckBoxCPF_ItemStateChanged1(java.awt.event.ItemEvent itemEvent) {
		// The CPF limit of 11 matches the 11 # positions in the mask below. initialize applies the
		// same pair by hand, because setting the checkbox state in code does not fire this
		// handler.
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
		getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
		getBBPluginMaskedTextFieldInscricao().setText("");
		
		// Same re-enable step as the CNPJ handler: the cleared text makes every condition true, so
		// the own identifier, debit identifier, name, account and branch controls are released.
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);		
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);								
	}
	/**
	 * Reloads the identifier masks and the group list for the selected agreement.
	 * @param itemEvent java.awt.event.ItemEvent
	 */
	public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// The three reloads share one try block. A SQLException or other Throwable from
		// popularMascaraIDProprio skips the debit mask and group reloads, and the error is shown
		// here rather than reaching connEtoC21.
		try{
			// Order: own identifier settings first, then the debit identifier settings for the
			// newly selected agreement, then that agreement's groups. The last two read the
			// choice's current selected code.
			popularMascaraIDProprio();
			popularMascaraIDDBT();
			popularChoiceGrupo();
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Enables the remittance date only for situations other than "Gravado" or blank.
	 * @param itemEvent java.awt.event.ItemEvent
	 */
	public void bBPluginChoiceAutoSituacao_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
		// Compares the selected item's text, not its code. Example: selecting "Gravado" or the
		// blank first item disables the remittance date label and field. Any other situation
		// enables both.
		if(!getBBPluginChoiceAutoSituacao().getSelectedItem().equals("Gravado") && !getBBPluginChoiceAutoSituacao().getSelectedItem().equals(""))
		{
			getBBPluginLabelDataRemessa().setEnabled(true);
			getBBPluginMaskedTextFieldDataRemessa().setEnabled(true);
		}
		else
		{
			getBBPluginLabelDataRemessa().setEnabled(false);
			getBBPluginMaskedTextFieldDataRemessa().setEnabled(false);
		}
	}
	/**
	 * Clears the account field when it holds only zeros.
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldConta_FocusLost(java.awt.event.FocusEvent focusEvent) {
		// The account mask pads with "0", so a field holding only fill digits is treated as
		// empty. For example, "0000000000" becomes "".
		if(!(getBBPluginMaskedTextFieldConta().getText().equals(null) ||
			 getBBPluginMaskedTextFieldConta().getText().trim().length() == 0 ||
			 getBBPluginMaskedTextFieldConta().getText().equals("")) &&
			 getBBPluginMaskedTextFieldConta().getText().replace('0', ' ').trim().length() == 0)
			getBBPluginMaskedTextFieldConta().setText("");
	}
	/**
	 * Normalizes the debit identifier and clears it when a numeric identifier holds only zeros.
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try
		{
			// rTrim removes trailing blanks before the text passes through
			// Util.substituirCaracteresEspeciais. The result is written back, so the zero test
			// below and montarFiltro both work on the normalized text.
			getBBPluginMaskedTextFieldIdentificadorDBT().setText(Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorDBT().getText())));
			// The zero test applies only when text remains, an agreement is selected, and its
			// identifier has domain indicator "N". The indicator checks come before
			// Double.valueOf, so text under other indicators is never parsed. Example: "0000"
			// parses to 0.0 and is cleared, while "0012" parses to 12.0 and stays.
			if(!(getBBPluginMaskedTextFieldIdentificadorDBT().getText().equals(null) ||
				 getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0 ||
				 getBBPluginMaskedTextFieldIdentificadorDBT().getText().equals("")) && 
				 !(getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals("")) &&
				 convenioDBT.getIdentificadorDBT().getIndicadorDominio() != null &&
				 convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N") &&
				 Double.valueOf(getBBPluginMaskedTextFieldIdentificadorDBT().getText()).doubleValue() == 0)
			{
				// After clearing, every enable condition below is true. The thirteen controls
				// disabled while the identifier was typed are therefore released again.
				getBBPluginMaskedTextFieldIdentificadorDBT().setText("");
			
				getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);		
				getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
			}
		}
		catch(Throwable t)
		{
			// Under domain "N", non-numeric text makes Double.valueOf throw NumberFormatException.
			// The error is shown here, and the normalized text already written back stays in the
			// field.
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Disables the other search fields while a debit identifier is typed.
	 * @param keyEvent java.awt.event.KeyEvent
	 */
	public void bBPluginMaskedTextFieldIdentificadorDBT_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		
		// Empty or blank identifier text enables all other search controls; any non-blank text
		// disables them. Example: after one character is typed every condition is false, and
		// deleting it re-enables all thirteen components.
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);		
		getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);		
	}
	/**
	 * Normalizes the own identifier and clears it when a numeric identifier holds only zeros.
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try
		{
			
			// Same normalization as the debit identifier: rTrim, then
			// Util.substituirCaracteresEspeciais, with the result written back to the field.
			getBBPluginMaskedTextFieldIdentificadorProprio().setText(Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText())));
			// Reads the domain indicator of the identifier that popularMascaraIDProprio loaded
			// into convenenteDBT. The indicator is tested before Double.valueOf, so only domain
			// "N" text is parsed. Example: "000" parses to 0.0 and the field is cleared.
			if(!(getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(null) ||
				 getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0 ||
				 getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals("")) && 
				 convenenteDBT.getIdentificadorProprio().getIndicadorDominio().equals("N") &&
				 Double.valueOf(getBBPluginMaskedTextFieldIdentificadorProprio().getText()).doubleValue() == 0)
			{
				// Clearing makes every condition below true, re-enabling the debit identifier,
				// type, inscription, name, account and branch controls.
				getBBPluginMaskedTextFieldIdentificadorProprio().setText("");
				
				getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);		
				getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
				getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
			}
		}
		catch(Throwable t)
		{
			// A NumberFormatException from Double.valueOf, or any failure reading convenenteDBT,
			// is shown here instead of reaching connEtoC19.
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Disables the other search fields while an own identifier is typed.
	 * @param keyEvent java.awt.event.KeyEvent
	 */
	public void bBPluginMaskedTextFieldIdentificadorProprio_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// Thirteen components depend on this field: the debit identifier, type, inscription, name,
		// account and branch controls. Any non-blank own identifier disables them all.
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);		
		getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() == 0);		
	}
	/**
	 * Clears the inscription field when it holds only zeros.
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldInscricao_FocusLost(java.awt.event.FocusEvent focusEvent) {
		// Long.valueOf drops leading zeros, so a text of only zeros converts to "0" and is
		// cleared. For example, "00000000000" becomes "", while a real number such as
		// "12345678901" stays. Non-numeric text throws NumberFormatException, which reaches
		// handleException through connEtoC18.
		if(!(getBBPluginMaskedTextFieldInscricao().getText().equals(null) ||
			 getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 ||
			 getBBPluginMaskedTextFieldInscricao().getText().equals("")) &&
			 Long.valueOf(getBBPluginMaskedTextFieldInscricao().getText()).toString().equals("0"))
		{
			// With the text now empty, the ten dependent components below are all re-enabled.
			getBBPluginMaskedTextFieldInscricao().setText("");
			getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);		
			getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
			getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);				
		}
	}
	/**
	 * Disables the other search fields while an inscription is typed.
	 * @param keyEvent java.awt.event.KeyEvent
	 */
	public void bBPluginMaskedTextFieldInscricao_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// The type label and the CPF and CNPJ checkboxes are not in this list, so the type can
		// still be switched while a number is typed. Switching clears the number through the CPF
		// and CNPJ handlers.
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);		
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0);				
	}
	/**
	 * Replaces special characters in the name field.
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void bBPluginTextFieldNome_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try
		{
			// The name passes only through Util.substituirCaracteresEspeciais, without the rTrim
			// used on the identifier fields, and the result replaces the field text.
			getBBPluginTextFieldNome().setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldNome().getText()));
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Disables the other search fields while a name is typed.
	 * @param keyEvent java.awt.event.KeyEvent
	 */
	public void bBPluginTextFieldNome_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// Name text disables every other search control, including the type label and checkboxes,
		// thirteen components in all. The account field has no key listener, so typing an account
		// never disables anything.
		getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginLabelTipo().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginCheckBoxCPF().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginLabelInscricao().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginLabelIdentificadorDBT().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginLabelConta().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginLabelAgencia().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);
		getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginTextFieldNome().getText().trim().length() == 0);				
	}
	/**
	 * connEtoC1:  (BBPluginCheckBoxCPF.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogFiltroMovimento.bBPluginCheckBoxCPF_ItemStateChanged1(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC1(java.awt.event.ItemEvent arg1) {
		// Each connEtoC wrapper calls one handler and passes any Throwable to handleException. A
		// failing handler therefore shows a message instead of propagating out of the event
		// listener.
		try {
			this.bBPluginCheckBoxCPF_ItemStateChanged1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC10:  (BBPluginMaskedTextFieldInscricao.key.keyReleased(java.awt.event.KeyEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldInscricao_KeyReleased(Ljava.awt.event.KeyEvent;)V)
	 * @param arg1 java.awt.event.KeyEvent
	 */
	private void connEtoC10(java.awt.event.KeyEvent arg1) {
		// Routes key releases on the inscription field; exceptions are shown through
		// handleException.
		try {
			this.bBPluginMaskedTextFieldInscricao_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC11:  (BBPluginMaskedTextFieldIdentificadorProprio.key.keyReleased(java.awt.event.KeyEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldIdentificadorProprio_KeyReleased(Ljava.awt.event.KeyEvent;)V)
	 * @param arg1 java.awt.event.KeyEvent
	 */
	private void connEtoC11(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldIdentificadorProprio_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC12:  (BBPluginMaskedTextFieldIdentificadorDBT.key.keyReleased(java.awt.event.KeyEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldIdentificadorDBT_KeyReleased(Ljava.awt.event.KeyEvent;)V)
	 * @param arg1 java.awt.event.KeyEvent
	 */
	private void connEtoC12(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldIdentificadorDBT_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC13:  (BBPluginTextFieldNome.key.keyReleased(java.awt.event.KeyEvent) --> DialogFiltroMovimento.bBPluginTextFieldNome_KeyReleased(Ljava.awt.event.KeyEvent;)V)
	 * @param arg1 java.awt.event.KeyEvent
	 */
	private void connEtoC13(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginTextFieldNome_KeyReleased(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC14:  (BBPluginChoiceAutoSituacao.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogFiltroMovimento.bBPluginChoiceAutoSituacao_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC14(java.awt.event.ItemEvent arg1) {
		// Routes situation changes to the remittance-date enable logic.
		try {
			this.bBPluginChoiceAutoSituacao_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC15:  (BBPluginTextFieldNome.focus.focusLost(java.awt.event.FocusEvent) --> DialogFiltroMovimento.bBPluginTextFieldNome_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void connEtoC15(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginTextFieldNome_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC17:  (BBPluginMaskedTextFieldConta.focus.focusLost(java.awt.event.FocusEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldConta_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void connEtoC17(java.awt.event.FocusEvent arg1) {
		// Routes account focus loss to the all-zero clearing check.
		try {
			this.bBPluginMaskedTextFieldConta_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC18:  (BBPluginMaskedTextFieldInscricao.focus.focusLost(java.awt.event.FocusEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldInscricao_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void connEtoC18(java.awt.event.FocusEvent arg1) {
		// Routes inscription focus loss. The Long.valueOf there can throw on non-numeric text, and
		// that exception is caught and reported here.
		try {
			this.bBPluginMaskedTextFieldInscricao_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC19:  (BBPluginMaskedTextFieldIdentificadorProprio.focus.focusLost(java.awt.event.FocusEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void connEtoC19(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> DialogFiltroMovimento.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		// Routes the Sair button to bBPluginButtonSair_ActionPerformed and its inherited fechar
		// call.
		try {
			this.bBPluginButtonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC20:  (BBPluginMaskedTextFieldIdentificadorDBT.focus.focusLost(java.awt.event.FocusEvent) --> DialogFiltroMovimento.bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(Ljava.awt.event.FocusEvent;)V)
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void connEtoC20(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC21:  (BBPluginChoiceAutoConvenio.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogFiltroMovimento.bBPluginChoiceAutoConvenio_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC21(java.awt.event.ItemEvent arg1) {
		// Routes agreement changes, which reload both identifier masks and the group list.
		try {
			this.bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (BBPluginCheckBoxCNPJ.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogFiltroMovimento.bBPluginCheckBoxCNPJ_ItemStateChanged1(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC3(java.awt.event.ItemEvent arg1) {
		try {
			this.bBPluginCheckBoxCNPJ_ItemStateChanged1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (BBPluginButtonOK.action.actionPerformed(java.awt.event.ActionEvent) --> DialogFiltroMovimento.bBPluginButtonOK_ActionPerformed1(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		// Routes the Aplicar button. That handler catches its own Throwables, so this catch only
		// sees failures from outside its try block.
		try {
			this.bBPluginButtonOK_ActionPerformed1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC7:  (DialogFiltroMovimento.window.windowClosing(java.awt.event.WindowEvent) --> DialogFiltroMovimento.dispose()V)
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void connEtoC7(java.awt.event.WindowEvent arg1) {
		try {
			// The window close box disposes the dialog directly, bypassing the fechar call used by
			// the Sair button.
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP1SetTarget:  (CheckboxGroupInscricao.this <--> BBPluginCheckBoxCPF.checkboxGroup)
	 */
	private void connPtoP1SetTarget() {
		// Adding CPF to the shared group turns it into a radio button paired with CNPJ; initialize
		// later selects CPF.
		try {
			/* Set the target from the source */
			this.getBBPluginCheckBoxCPF().setCheckboxGroup(this.getCheckboxGroupInscricao());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP2SetTarget:  (CheckboxGroupInscricao.this <--> BBPluginCheckBoxCNPJ.checkboxGroup)
	 */
	private void connPtoP2SetTarget() {
		// Completes the CPF/CNPJ pair. Selecting CNPJ deselects CPF, so montarFiltro sets only one
		// of the CPF and CNPJ keys.
		try {
			/* Set the target from the source */
			this.getBBPluginCheckBoxCNPJ().setCheckboxGroup(this.getCheckboxGroupInscricao());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP3SetTarget:  (CheckboxGroupLista.this <--> BBPluginCheckBoxIDDBT.checkboxGroup)
	 */
	private void connPtoP3SetTarget() {
		// IDDBT and ClienteIDDBT share CheckboxGroupLista. initialize selects IDDBT, so TipoLista
		// defaults to IDDBT.
		try {
			/* Set the target from the source */
			this.getBBPluginCheckBoxIDDBT().setCheckboxGroup(this.getCheckboxGroupLista());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP4SetTarget:  (CheckboxGroupLista.this <--> BBPluginCheckBoxClienteIDDBT.checkboxGroup)
	 */
	private void connPtoP4SetTarget() {
		// Completes the list-type pair; montarFiltro reads only the IDDBT state and treats every
		// other case as ClienteIDDBT.
		try {
			/* Set the target from the source */
			this.getBBPluginCheckBoxClienteIDDBT().setCheckboxGroup(this.getCheckboxGroupLista());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Checks the account's check digit (modulo 11) when an account is filled in.
	 */
	public boolean criticarConta() {
		// A blank account passes. Otherwise the full masked text goes to DV.verificarMod11, and a
		// false result shows the message and makes criticarTela stop.
		if(!(getBBPluginMaskedTextFieldConta().getText().trim().length() == 0) &&
		  !DV.verificarMod11(getBBPluginMaskedTextFieldConta().getText()))
		{
			getRoteador().exibirMensagem("Conta com D\u00edgito Inv\u00e1lido!");
			return false;					
		}
		return true;
	}
	/**
	 * Validates the end date; a partially filled date is rejected.
	 */
	public boolean criticarDataFim() {
		// The date field's mask has returnLiterals false, so the text has no slashes. Positions
		// 0-1 hold the day, 2-3 the month and the rest the year. The substring calls need at least
		// four characters; shorter text throws StringIndexOutOfBoundsException.
		String dataFim = getBBPluginMaskedTextFieldDataFim().getText();
		String diaFim = dataFim.substring(0,2).trim();
		String mesFim = dataFim.substring(2,4).trim();
		String anoFim = dataFim.substring(4).trim();
		// All three parts filled: Data.set decides whether the date is valid. Some but not all
		// filled: rejected with the message below. None filled: the date is optional and passes.
		if(!diaFim.equals("") && !mesFim.equals("") && !anoFim.equals(""))
		{
			Data dtFim = new Data();
			try
			{
				// Integer.parseInt is not covered by the DataInvalidaException catch. A non-digit
				// part throws NumberFormatException up to the catch in the Aplicar handler.
				dtFim.set(Integer.parseInt(diaFim),Integer.parseInt(mesFim),Integer.parseInt(anoFim));
			}
			catch(DataInvalidaException d)
			{
				getRoteador().exibirMensagemErro(d);
				return false;
			}
		}
		else
			if(!diaFim.equals("") || !mesFim.equals("") || !anoFim.equals(""))
			{
				getRoteador().exibirMensagem("Data Final Inv\u00e1lida!");
				return false;					
			}
		return true;
	}
	/**
	 * Validates the start date; a partially filled date is rejected.
	 */
	public boolean criticarDataInicio() {
		// Same split as the end date: day from positions 0-1, month from 2-3, year from position 4
		// on, each trimmed so blank positions become "".
		String dataIni = getBBPluginMaskedTextFieldDataInicio().getText();
		String diaIni = dataIni.substring(0,2).trim();
		String mesIni = dataIni.substring(2,4).trim();
		String anoIni = dataIni.substring(4).trim();
		// All parts filled are checked by Data.set, a partly filled date is rejected, and an empty
		// date passes.
		if(!diaIni.equals("") && !mesIni.equals("") && !anoIni.equals(""))
		{
			Data dtIni = new Data();
			try
			{
				dtIni.set(Integer.parseInt(diaIni),Integer.parseInt(mesIni),Integer.parseInt(anoIni));
			}
			catch(DataInvalidaException d)
			{
				getRoteador().exibirMensagemErro(d);
				return false;
			}
		}
		else
			if(!diaIni.equals("") || !mesIni.equals("") || !anoIni.equals(""))
			{
				getRoteador().exibirMensagem("Data de In\u00edcio Inv\u00e1lida!");
				return false;					
			}
		return true;
	}
	/**
	 * Validates the remittance date; a partially filled date is rejected.
	 */
	public boolean criticarDataRemessa() {
		// Splits the remittance date the same way. The field stays disabled until a situation
		// other than Gravado or blank is chosen, but the check runs on whatever text it holds.
		String dataRem = getBBPluginMaskedTextFieldDataRemessa().getText();
		String diaRem = dataRem.substring(0,2).trim();
		String mesRem = dataRem.substring(2,4).trim();
		String anoRem = dataRem.substring(4).trim();
		// Example: day and month filled with a blank year leaves anoRem as "", so the else branch
		// shows the remittance-date message and returns false.
		if(!diaRem.equals("") && !mesRem.equals("") && !anoRem.equals(""))
		{
			Data dtRem = new Data();
			try
			{
				dtRem.set(Integer.parseInt(diaRem),Integer.parseInt(mesRem),Integer.parseInt(anoRem));
			}
			catch(DataInvalidaException d)
			{
				getRoteador().exibirMensagemErro(d);
				return false;
			}
		}
		else
			if(!diaRem.equals("") || !mesRem.equals("") || !anoRem.equals(""))
			{
				getRoteador().exibirMensagem("Data de Remessa Inv\u00e1lida!");
				return false;					
			}
		return true;
	}
	/**
	 * Validates the CPF or CNPJ check digits when an inscription is filled in.
	 */
	 public boolean criticarInscricao() {
	 	// A blank inscription passes. Otherwise the trimmed text goes to DV.verificarCPF or
	 	// DV.verificarCGC according to the selected checkbox, and a false result shows the same
	 	// message for both types.
	 	if(!(getBBPluginMaskedTextFieldInscricao().getText().equals(null) ||
	 		 getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0 ||
	 		 getBBPluginMaskedTextFieldInscricao().getText().equals("")))
		{
			if(getBBPluginCheckBoxCPF().getState() && !DV.verificarCPF(getBBPluginMaskedTextFieldInscricao().getText().trim()))
			{
				getRoteador().exibirMensagem("Inscri\u00e7\u00e3o inv\u00e1lida. Reinforme, por favor.");
				return false;					
			}
			if(getBBPluginCheckBoxCNPJ().getState() && !DV.verificarCGC(getBBPluginMaskedTextFieldInscricao().getText().trim()))
			{
				getRoteador().exibirMensagem("Inscri\u00e7\u00e3o inv\u00e1lida. Reinforme, por favor.");
				return false;					
			}
		}
		return true;
	}
	/**
	 * Runs all screen validations, stopping at the first failure.
	 */
	public boolean criticarTela() {
		// The first failing check shows its own message and the later checks are skipped, so the
		// user sees one message per click. The order is inscription, account, start date, end
		// date, remittance date.
		if(!criticarInscricao())
			return false;

		if(!criticarConta())
			return false;

		if(!criticarDataInicio())
			return false;
			
		if(!criticarDataFim())
			return false;
			
		if(!criticarDataRemessa())
			return false;
			
		return true;
	}
	/**
	 * Returns normally when DV.verificarMod11 accepts the account text. Otherwise it moves focus
	 * back to the account field and throws a Throwable carrying the message. No listener in this
	 * class calls it.
	 */
	public void datePickerDataDebitoInicio_FocusGained(java.awt.event.FocusEvent focusEvent) throws Throwable {
		if(!DV.verificarMod11(getBBPluginMaskedTextFieldConta().getText())) {
			getBBPluginMaskedTextFieldConta().requestFocus();
			throw new Throwable("Conta com d\u00edgito inv\u00e1lido!");
		}
	}
	/**
	 * Disposes the dialog; initConnections does not register this method, since window closing
	 * goes through connEtoC7.
	 */
	public void dialogFiltroMovimento_WindowClosed(java.awt.event.WindowEvent windowEvent) {
		this.dispose();
	}
	/**
	 * Return the BBPluginButtonAjuda1 property value.
	 * @return BBPluginButtonAjuda
	 */
	private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
		// Each getter creates its component on the first call and returns the cached instance
		// afterwards, which keeps the == checks in IvjEventHandler valid. If construction throws,
		// the error is shown, the field stays null, and the next call tries again.
		if (ivjBBPluginButtonAjuda1 == null) {
			try {
				ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
				ivjBBPluginButtonAjuda1.setArquivoHTML("selecaorecebimentos.htm");
				ivjBBPluginButtonAjuda1.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda1;
	}
	/**
	 * Return the BBPluginButtonOK property value.
	 * @return BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonOK() {
		// The button labelled Aplicar drives validation and filter building through connEtoC5.
		if (ivjBBPluginButtonOK == null) {
			try {
				ivjBBPluginButtonOK = new BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				ivjBBPluginButtonOK.setLabel("Aplicar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOK;
	}
	/**
	 * Return the BBPluginButtonSair property value.
	 * @return BBPluginButton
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
	 * Return the BBPluginCheckBoxClienteIDDBT property value.
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getBBPluginCheckBoxClienteIDDBT() {
		// Selecting this checkbox deselects IDDBT through the shared group, and montarFiltro then
		// sends TipoLista ClienteIDDBT.
		if (ivjBBPluginCheckBoxClienteIDDBT == null) {
			try {
				ivjBBPluginCheckBoxClienteIDDBT = new BBPluginCheckBox();
				ivjBBPluginCheckBoxClienteIDDBT.setName("BBPluginCheckBoxClienteIDDBT");
				ivjBBPluginCheckBoxClienteIDDBT.setToolTipText("Selecione esta op\u00e7\u00e3o se deseja listar os clientes e suas respectivas identifica\u00e7\u00f5es P/d\u00e9bito.");
				ivjBBPluginCheckBoxClienteIDDBT.setBounds(321, 355, 144, 18);
				ivjBBPluginCheckBoxClienteIDDBT.setForeground(new java.awt.Color(0,64,127));
				ivjBBPluginCheckBoxClienteIDDBT.setLabel("Clientes e ID P/D\u00e9bito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxClienteIDDBT;
	}
	/**
	 * Return the BBPluginCheckBoxCNPJ property value.
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getBBPluginCheckBoxCNPJ() {
		if (ivjBBPluginCheckBoxCNPJ == null) {
			try {
				ivjBBPluginCheckBoxCNPJ = new BBPluginCheckBox();
				ivjBBPluginCheckBoxCNPJ.setName("BBPluginCheckBoxCNPJ");
				ivjBBPluginCheckBoxCNPJ.setToolTipText("Selecione esta op\u00e7\u00e3o se deseja filtrar os clientes por um CNPJ espec\u00edfico");
				ivjBBPluginCheckBoxCNPJ.setBounds(214, 108, 54, 18);
				ivjBBPluginCheckBoxCNPJ.setForeground(new java.awt.Color(0,64,127));
				ivjBBPluginCheckBoxCNPJ.setLabel("CNPJ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxCNPJ;
	}
	/**
	 * Return the BBPluginCheckBoxCPF property value.
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getBBPluginCheckBoxCPF() {
		if (ivjBBPluginCheckBoxCPF == null) {
			try {
				ivjBBPluginCheckBoxCPF = new BBPluginCheckBox();
				ivjBBPluginCheckBoxCPF.setName("BBPluginCheckBoxCPF");
				ivjBBPluginCheckBoxCPF.setToolTipText("Selecione esta op\u00e7\u00e3o se deseja filtrar os clientes por um CPF espec\u00edfico");
				ivjBBPluginCheckBoxCPF.setBounds(153, 108, 45, 18);
				ivjBBPluginCheckBoxCPF.setForeground(new java.awt.Color(0,64,127));
				ivjBBPluginCheckBoxCPF.setLabel("CPF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxCPF;
	}
	/**
	 * Return the BBPluginCheckBoxIDDBT property value.
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getBBPluginCheckBoxIDDBT() {
		if (ivjBBPluginCheckBoxIDDBT == null) {
			try {
				ivjBBPluginCheckBoxIDDBT = new BBPluginCheckBox();
				ivjBBPluginCheckBoxIDDBT.setName("BBPluginCheckBoxIDDBT");
				ivjBBPluginCheckBoxIDDBT.setToolTipText("Selecione esta op\u00e7\u00e3o se deseja listar apenas as Identifica\u00e7\u00f5es para D\u00e9bito");
				ivjBBPluginCheckBoxIDDBT.setBounds(154, 355, 142, 18);
				ivjBBPluginCheckBoxIDDBT.setForeground(new java.awt.Color(0,64,127));
				ivjBBPluginCheckBoxIDDBT.setLabel("ID P/D\u00e9bito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxIDDBT;
	}
	/**
	 * Return the BBPluginChoiceAutoAgencia property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoAgencia() {
		// Filled by popularChoiceAgencia with a blank first item. montarFiltro sends the selected
		// code as PrefixoAgencia only when the selected item text is not blank.
		if (ivjBBPluginChoiceAutoAgencia == null) {
			try {
				ivjBBPluginChoiceAutoAgencia = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoAgencia.setName("BBPluginChoiceAutoAgencia");
				ivjBBPluginChoiceAutoAgencia.setToolTipText("selecione a ag\u00eancia para d\u00e9bito");
				ivjBBPluginChoiceAutoAgencia.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoAgencia.setBounds(255, 229, 87, 23);
				ivjBBPluginChoiceAutoAgencia.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoAgencia;
	}
	/**
	 * Return the BBPluginChoiceAutoConvenio property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
		// Filled by popularChoiceConvenio with a blank first item. Its selected code drives
		// popularMascaraIDDBT, popularChoiceGrupo, the debit identifier zero check and the
		// Convenio and codigoIdentificadorDBT filter entries.
		if (ivjBBPluginChoiceAutoConvenio == null) {
			try {
				ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
				ivjBBPluginChoiceAutoConvenio.setToolTipText("selecione o conv\u00eanio ");
				ivjBBPluginChoiceAutoConvenio.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoConvenio.setBounds(153, 12, 350, 18);
				ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoConvenio;
	}
	/**
	 * Return the BBPluginChoiceAutoGrupo property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoGrupo() {
		// Rebuilt by popularChoiceGrupo each time the agreement changes. montarFiltro sends its
		// selected code as CodigoGrupo.
		if (ivjBBPluginChoiceAutoGrupo == null) {
			try {
				ivjBBPluginChoiceAutoGrupo = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
				ivjBBPluginChoiceAutoGrupo.setToolTipText("Selecione o grupo");
				ivjBBPluginChoiceAutoGrupo.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoGrupo.setBounds(153, 44, 350, 18);
				ivjBBPluginChoiceAutoGrupo.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoGrupo;
	}
	/**
	 * Return the BBPluginChoiceAutoSituacao property value.
	 * @return BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoSituacao() {
		// The situation handler compares the selected item text with "Gravado" and "", while
		// montarFiltro sends the selected code.
		if (ivjBBPluginChoiceAutoSituacao == null) {
			try {
				ivjBBPluginChoiceAutoSituacao = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoSituacao.setName("BBPluginChoiceAutoSituacao");
				ivjBBPluginChoiceAutoSituacao.setToolTipText("Selecione a situacao do recebimento");
				ivjBBPluginChoiceAutoSituacao.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoSituacao.setBounds(153, 76, 350, 18);
				ivjBBPluginChoiceAutoSituacao.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoSituacao;
	}
/**
 * Return the BBPluginLabelAgencia property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelAgencia() {
	if (ivjBBPluginLabelAgencia == null) {
		try {
			ivjBBPluginLabelAgencia = new BBPluginLabel();
			ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
			ivjBBPluginLabelAgencia.setText("Ag\u00eancia:");
			ivjBBPluginLabelAgencia.setBounds(203, 229, 50, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelAgencia;
}
/**
 * Return the BBPluginLabelBanco property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelBanco() {
	// The bank label and bank field are created disabled and never enabled in this class, so they
	// only display the fixed bank text.
	if (ivjBBPluginLabelBanco == null) {
		try {
			ivjBBPluginLabelBanco = new BBPluginLabel();
			ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
			ivjBBPluginLabelBanco.setText("Banco:");
			ivjBBPluginLabelBanco.setBounds(16, 230, 39, 20);
			ivjBBPluginLabelBanco.setEnabled(false);
			ivjBBPluginLabelBanco.setForeground(new java.awt.Color(0,64,127));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBanco;
}
/**
 * Return the BBPluginLabelConta property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelConta() {
	if (ivjBBPluginLabelConta == null) {
		try {
			ivjBBPluginLabelConta = new BBPluginLabel();
			ivjBBPluginLabelConta.setName("BBPluginLabelConta");
			ivjBBPluginLabelConta.setText("Conta:");
			ivjBBPluginLabelConta.setBounds(354, 229, 39, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConta;
}
/**
 * Return the BBPluginLabelConvenio property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelConvenio() {
	if (ivjBBPluginLabelConvenio == null) {
		try {
			ivjBBPluginLabelConvenio = new BBPluginLabel();
			ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
			ivjBBPluginLabelConvenio.setText("Conv\u00eanio:");
			ivjBBPluginLabelConvenio.setBounds(13, 12, 61, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConvenio;
}
/**
 * Return the BBPluginLabelDataRemessa property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelDataRemessa() {
	// Created enabled, but initialize disables it until a situation other than Gravado or blank is
	// chosen.
	if (ivjBBPluginLabelDataRemessa == null) {
		try {
			ivjBBPluginLabelDataRemessa = new BBPluginLabel();
			ivjBBPluginLabelDataRemessa.setName("BBPluginLabelDataRemessa");
			ivjBBPluginLabelDataRemessa.setText("Data da Remessa:");
			ivjBBPluginLabelDataRemessa.setLocation(15, 320);
			ivjBBPluginLabelDataRemessa.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelDataRemessa;
}
/**
 * Return the BBPluginLabelGrupo property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelGrupo() {
	if (ivjBBPluginLabelGrupo == null) {
		try {
			ivjBBPluginLabelGrupo = new BBPluginLabel();
			ivjBBPluginLabelGrupo.setName("BBPluginLabelGrupo");
			ivjBBPluginLabelGrupo.setText("Grupo:");
			ivjBBPluginLabelGrupo.setBounds(13, 44, 53, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelGrupo;
}
/**
 * Return the BBPluginLabelIdentificadorDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelIdentificadorDBT() {
	if (ivjBBPluginLabelIdentificadorDBT == null) {
		try {
			ivjBBPluginLabelIdentificadorDBT = new BBPluginLabel();
			ivjBBPluginLabelIdentificadorDBT.setName("BBPluginLabelIdentificadorDBT");
			ivjBBPluginLabelIdentificadorDBT.setText("Identifica\u00e7\u00e3o P/D\u00e9bito:");
			ivjBBPluginLabelIdentificadorDBT.setBounds(16, 168, 133, 20);
			ivjBBPluginLabelIdentificadorDBT.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelIdentificadorDBT;
}
/**
 * Return the BBPluginLabelIdentificadorProprio property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelIdentificadorProprio() {
	if (ivjBBPluginLabelIdentificadorProprio == null) {
		try {
			ivjBBPluginLabelIdentificadorProprio = new BBPluginLabel();
			ivjBBPluginLabelIdentificadorProprio.setName("BBPluginLabelIdentificadorProprio");
			// Placeholder text. popularMascaraIDProprio replaces it with the agreement holder's
			// identifier code followed by a colon when the own identifier is in use.
			ivjBBPluginLabelIdentificadorProprio.setText("(Identifica\u00e7\u00e3o Pr\u00f3pria)");
			ivjBBPluginLabelIdentificadorProprio.setBounds(16, 137, 133, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelIdentificadorProprio;
}
/**
 * Return the BBPluginLabelInscricao property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
		try {
			ivjBBPluginLabelInscricao = new BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setText("Inscri\u00e7\u00e3o:");
			ivjBBPluginLabelInscricao.setBounds(286, 108, 53, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelInscricao;
}
/**
 * Return the BBPluginLabelMostrarLista property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelMostrarLista() {
	if (ivjBBPluginLabelMostrarLista == null) {
		try {
			ivjBBPluginLabelMostrarLista = new BBPluginLabel();
			ivjBBPluginLabelMostrarLista.setName("BBPluginLabelMostrarLista");
			ivjBBPluginLabelMostrarLista.setText("Exibir na Lista:");
			ivjBBPluginLabelMostrarLista.setBounds(15, 355, 121, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelMostrarLista;
}
/**
 * Return the BBPluginLabelNome property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNome() {
	if (ivjBBPluginLabelNome == null) {
		try {
			ivjBBPluginLabelNome = new BBPluginLabel();
			ivjBBPluginLabelNome.setName("BBPluginLabelNome");
			ivjBBPluginLabelNome.setText("Nome:");
			ivjBBPluginLabelNome.setBounds(16, 200, 53, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNome;
}
/**
 * Return the BBPluginLabelNumeroRemessa property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNumeroRemessa() {
	// Created enabled, but initialize disables and hides it together with its field, so the
	// remittance number cannot be entered.
	if (ivjBBPluginLabelNumeroRemessa == null) {
		try {
			ivjBBPluginLabelNumeroRemessa = new BBPluginLabel();
			ivjBBPluginLabelNumeroRemessa.setName("BBPluginLabelNumeroRemessa");
			ivjBBPluginLabelNumeroRemessa.setText("N\u00famero da Remessa:");
			ivjBBPluginLabelNumeroRemessa.setLocation(304, 320);
			ivjBBPluginLabelNumeroRemessa.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNumeroRemessa;
}
/**
 * Return the BBPluginLabelSituacao1 property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelSituacao1() {
	if (ivjBBPluginLabelSituacao1 == null) {
		try {
			ivjBBPluginLabelSituacao1 = new BBPluginLabel();
			ivjBBPluginLabelSituacao1.setName("BBPluginLabelSituacao1");
			ivjBBPluginLabelSituacao1.setText("Situa\u00e7\u00e3o:");
			ivjBBPluginLabelSituacao1.setBounds(13, 76, 61, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelSituacao1;
}
/**
 * Return the BBPluginLabelTipo property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelTipo() {
	if (ivjBBPluginLabelTipo == null) {
		try {
			ivjBBPluginLabelTipo = new BBPluginLabel();
			ivjBBPluginLabelTipo.setName("BBPluginLabelTipo");
			ivjBBPluginLabelTipo.setText("Tipo:");
			ivjBBPluginLabelTipo.setBounds(15, 105, 53, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipo;
}
/**
 * Return the BBPluginMaskedTextFieldConta property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldConta() {
	if (ivjBBPluginMaskedTextFieldConta == null) {
		try {
			ivjBBPluginMaskedTextFieldConta = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldConta.setName("BBPluginMaskedTextFieldConta");
			ivjBBPluginMaskedTextFieldConta.setToolTipText("Informe a Conta Corrente");
			ivjBBPluginMaskedTextFieldConta.setReturnLiterals(false);
			// The mask has 9 # positions and one @ position, 10 in all, matching tamanhoMaximo 10
			// set below.
			ivjBBPluginMaskedTextFieldConta.setMask("###.###.###-@");
			ivjBBPluginMaskedTextFieldConta.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjBBPluginMaskedTextFieldConta.setBounds(399, 227, 102, 23);
			ivjBBPluginMaskedTextFieldConta.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldConta.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldConta.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldConta.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldConta.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldConta.setMoveCursor(false);
			ivjBBPluginMaskedTextFieldConta.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldConta.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldConta;
}
/**
 * Return the BBPluginMaskedTextFieldDataFim property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldDataFim() {
	if (ivjBBPluginMaskedTextFieldDataFim == null) {
		try {
			ivjBBPluginMaskedTextFieldDataFim = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldDataFim.setName("BBPluginMaskedTextFieldDataFim");
			ivjBBPluginMaskedTextFieldDataFim.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldDataFim.setReturnLiterals(false);
			// The ##/##/#### mask has 8 digit positions. With literals not returned,
			// criticarDataFim and montarFiltro read an 8-character text and rebuild the slashes
			// themselves.
			ivjBBPluginMaskedTextFieldDataFim.setMask("##/##/####");
			ivjBBPluginMaskedTextFieldDataFim.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldDataFim.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldDataFim.setBounds(357, 261, 143, 21);
			ivjBBPluginMaskedTextFieldDataFim.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldDataFim;
}
/**
 * Return the BBPluginMaskedTextFieldDataInicio property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldDataInicio() {
	if (ivjBBPluginMaskedTextFieldDataInicio == null) {
		try {
			ivjBBPluginMaskedTextFieldDataInicio = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldDataInicio.setName("BBPluginMaskedTextFieldDataInicio");
			ivjBBPluginMaskedTextFieldDataInicio.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldDataInicio.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldDataInicio.setMask("##/##/####");
			ivjBBPluginMaskedTextFieldDataInicio.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldDataInicio.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldDataInicio.setBounds(154, 261, 146, 21);
			ivjBBPluginMaskedTextFieldDataInicio.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldDataInicio;
}
/**
 * Return the BBPluginMaskedTextFieldDataRemessa property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldDataRemessa() {
	if (ivjBBPluginMaskedTextFieldDataRemessa == null) {
		try {
			ivjBBPluginMaskedTextFieldDataRemessa = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldDataRemessa.setName("BBPluginMaskedTextFieldDataRemessa");
			ivjBBPluginMaskedTextFieldDataRemessa.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldDataRemessa.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldDataRemessa.setMask("##/##/####");
			ivjBBPluginMaskedTextFieldDataRemessa.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldDataRemessa.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldDataRemessa.setBounds(154, 323, 144, 21);
			ivjBBPluginMaskedTextFieldDataRemessa.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldDataRemessa;
}
/**
 * Return the BBPluginMaskedTextFieldIdentificadorDBT property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorDBT() {
	// Starts with a generic setup of up to 25 characters. popularMascaraIDDBT replaces the length,
	// mask and fill mode with the selected agreement's identifier settings, or resets them when no
	// agreement is selected.
	if (ivjBBPluginMaskedTextFieldIdentificadorDBT == null) {
		try {
			ivjBBPluginMaskedTextFieldIdentificadorDBT = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setName("BBPluginMaskedTextFieldIdentificadorDBT");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setToolTipText("Informe o identificador junto ao Banco para d\u00e9bito em conta");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTamanhoMaximo(25);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBounds(153, 169, 347, 23);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setEditable(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldIdentificadorDBT;
}
/**
 * Return the BBPluginMaskedTextFieldIdentificadorProprio property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorProprio() {
	// Starts with the same generic setup as the debit identifier. popularMascaraIDProprio then
	// hides the field or applies the agreement holder's identifier length, mask and fill mode.
	if (ivjBBPluginMaskedTextFieldIdentificadorProprio == null) {
		try {
			ivjBBPluginMaskedTextFieldIdentificadorProprio = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setName("BBPluginMaskedTextFieldIdentificadorProprio");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setToolTipText("Informe o Identificador Pr\u00f3prio");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setFormaPreenchimento(0);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setTamanhoMaximo(25);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setBounds(153, 137, 348, 23);
			ivjBBPluginMaskedTextFieldIdentificadorProprio.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldIdentificadorProprio;
}
/**
 * Return the BBPluginMaskedTextFieldInscricao property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
	// No mask or maximum length is set here. initialize and the CPF and CNPJ handlers apply them
	// according to the selected type.
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setToolTipText("Informe a inscri\u00e7\u00e3o do cliente de acordo com o tipo selecionado");
			ivjBBPluginMaskedTextFieldInscricao.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldInscricao.setInputDirection(com.ibm.webrunner.widget.InputDirection.RIGHT);
			ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldInscricao.setBounds(346, 108, 156, 23);
			ivjBBPluginMaskedTextFieldInscricao.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldInscricao;
}
/**
 * Return the BBPluginMaskedTextFieldNumeroRemessa property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldNumeroRemessa() {
	if (ivjBBPluginMaskedTextFieldNumeroRemessa == null) {
		try {
			ivjBBPluginMaskedTextFieldNumeroRemessa = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldNumeroRemessa.setName("BBPluginMaskedTextFieldNumeroRemessa");
			ivjBBPluginMaskedTextFieldNumeroRemessa.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setTamanhoMaximo(3);
			// Three digit positions, matching tamanhoMaximo 3. The field is hidden and disabled by
			// initialize, but montarFiltro still reads it and adds NumeroRemessa when it holds
			// text.
			ivjBBPluginMaskedTextFieldNumeroRemessa.setMask("###");
			ivjBBPluginMaskedTextFieldNumeroRemessa.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setMoveCursor(false);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setBounds(437, 323, 62, 21);
			ivjBBPluginMaskedTextFieldNumeroRemessa.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldNumeroRemessa;
}
/**
 * Return the BBPluginTextFieldBanco property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldBanco() {
	if (ivjBBPluginTextFieldBanco == null) {
		try {
			ivjBBPluginTextFieldBanco = new BBPluginTextField();
			ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
			// Fixed, non-editable text. montarFiltro never reads this field; it writes its own
			// constant for CodigoPessoaBanco when a branch or account is given.
			ivjBBPluginTextFieldBanco.setText("001");
			ivjBBPluginTextFieldBanco.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldBanco.setForeground(java.awt.Color.black);
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setBounds(154, 229, 27, 23);
			ivjBBPluginTextFieldBanco.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldBanco.setEnabled(false);
			ivjBBPluginTextFieldBanco.setEditable(false);
			ivjBBPluginTextFieldBanco.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}
/**
 * Return the BBPluginTextFieldNome property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldNome() {
	if (ivjBBPluginTextFieldNome == null) {
		try {
			ivjBBPluginTextFieldNome = new BBPluginTextField();
			ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
			ivjBBPluginTextFieldNome.setToolTipText("Informe o nome do cliente");
			ivjBBPluginTextFieldNome.setBounds(154, 199, 347, 23);
			ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldNome.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNome;
}
/**
 * Return the BorderPanelSelecaoMovimento property value.
 * @return BorderPanel
 */
private BorderPanel getBorderPanelSelecaoMovimento() {
	if (ivjBorderPanelSelecaoMovimento == null) {
		try {
			ivjBorderPanelSelecaoMovimento = new BorderPanel();
			ivjBorderPanelSelecaoMovimento.setName("BorderPanelSelecaoMovimento");
			// Null layout: each child is positioned by the setBounds or setLocation call in its
			// own getter, so moving a control means changing that getter.
			ivjBorderPanelSelecaoMovimento.setLayout(null);
			ivjBorderPanelSelecaoMovimento.setBounds(8, 4, 516, 386);
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelSituacao1(), getBBPluginLabelSituacao1().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginChoiceAutoSituacao(), getBBPluginChoiceAutoSituacao().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelTipo(), getBBPluginLabelTipo().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginCheckBoxCPF(), getBBPluginCheckBoxCPF().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginCheckBoxCNPJ(), getBBPluginCheckBoxCNPJ().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelInscricao(), getBBPluginLabelInscricao().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldInscricao(), getBBPluginMaskedTextFieldInscricao().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelIdentificadorProprio(), getBBPluginLabelIdentificadorProprio().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldIdentificadorProprio(), getBBPluginMaskedTextFieldIdentificadorProprio().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelIdentificadorDBT(), getBBPluginLabelIdentificadorDBT().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldIdentificadorDBT(), getBBPluginMaskedTextFieldIdentificadorDBT().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginTextFieldNome(), getBBPluginTextFieldNome().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelNome(), getBBPluginLabelNome().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginTextFieldBanco(), getBBPluginTextFieldBanco().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelAgencia(), getBBPluginLabelAgencia().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginChoiceAutoAgencia(), getBBPluginChoiceAutoAgencia().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldConta(), getBBPluginMaskedTextFieldConta().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelConta(), getBBPluginLabelConta().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelBanco(), getBBPluginLabelBanco().getName());
			getBorderPanelSelecaoMovimento().add(getLabelDataDebito1(), getLabelDataDebito1().getName());
			getBorderPanelSelecaoMovimento().add(getLabelDataDebito(), getLabelDataDebito().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldDataInicio(), getBBPluginMaskedTextFieldDataInicio().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldDataFim(), getBBPluginMaskedTextFieldDataFim().getName());
			getBorderPanelSelecaoMovimento().add(getTextFieldValorDebitoInicio(), getTextFieldValorDebitoInicio().getName());
			getBorderPanelSelecaoMovimento().add(getLabelValorDebito1(), getLabelValorDebito1().getName());
			getBorderPanelSelecaoMovimento().add(getTextFieldValorDebitoFim(), getTextFieldValorDebitoFim().getName());
			getBorderPanelSelecaoMovimento().add(getLabelValorDebito(), getLabelValorDebito().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelDataRemessa(), getBBPluginLabelDataRemessa().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelNumeroRemessa(), getBBPluginLabelNumeroRemessa().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldDataRemessa(), getBBPluginMaskedTextFieldDataRemessa().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginMaskedTextFieldNumeroRemessa(), getBBPluginMaskedTextFieldNumeroRemessa().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginLabelMostrarLista(), getBBPluginLabelMostrarLista().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginCheckBoxIDDBT(), getBBPluginCheckBoxIDDBT().getName());
			getBorderPanelSelecaoMovimento().add(getBBPluginCheckBoxClienteIDDBT(), getBBPluginCheckBoxClienteIDDBT().getName());
			// Background is set after the children are added and uses the same BBCor colour as the
			// outer panel and the bank field.
			ivjBorderPanelSelecaoMovimento.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelSelecaoMovimento;
}
/**
 * Return the CheckboxGroupInscricao property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCheckboxGroupInscricao() {
	// Created once and shared by the CPF and CNPJ checkboxes; without the shared instance they
	// would act as independent checkboxes.
	if (ivjCheckboxGroupInscricao == null) {
		try {
			ivjCheckboxGroupInscricao = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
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
			ivjCheckboxGroupLista = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroupLista;
}
/**
 * Return the LabelDataDebito property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getLabelDataDebito() {
	if (ivjLabelDataDebito == null) {
		try {
			ivjLabelDataDebito = new BBPluginLabel();
			ivjLabelDataDebito.setName("LabelDataDebito");
			ivjLabelDataDebito.setText("Data:");
			ivjLabelDataDebito.setBounds(16, 262, 35, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelDataDebito;
}
/**
 * Return the LabelDataDebito1 property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getLabelDataDebito1() {
	if (ivjLabelDataDebito1 == null) {
		try {
			ivjLabelDataDebito1 = new BBPluginLabel();
			ivjLabelDataDebito1.setName("LabelDataDebito1");
			ivjLabelDataDebito1.setText("a");
			ivjLabelDataDebito1.setBounds(323, 261, 16, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelDataDebito1;
}
/**
 * Return the LabelValorDebito property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getLabelValorDebito() {
	if (ivjLabelValorDebito == null) {
		try {
			ivjLabelValorDebito = new BBPluginLabel();
			ivjLabelValorDebito.setName("LabelValorDebito");
			ivjLabelValorDebito.setText("Valor:");
			ivjLabelValorDebito.setBounds(16, 294, 41, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelValorDebito;
}
/**
 * Return the LabelValorDebito1 property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getLabelValorDebito1() {
	if (ivjLabelValorDebito1 == null) {
		try {
			ivjLabelValorDebito1 = new BBPluginLabel();
			ivjLabelValorDebito1.setName("LabelValorDebito1");
			ivjLabelValorDebito1.setText("a");
			ivjLabelValorDebito1.setBounds(323, 293, 16, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelValorDebito1;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(233, 399, 282, 24);
			// Buttons appear left to right in add order: Aplicar, Ajuda, Sair.
			getPanelBotoes().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
			getPanelBotoes().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
			getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
		} catch (java.lang.Throwable ivjExc) {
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
	// Builds a new GridLayout on each call rather than caching it. The no-argument GridLayout lays
	// all components out in one row of equal-width cells.
	java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	try {
		/* Create part */
		ivjPanelBotoesGridLayout = new java.awt.GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	;
	return ivjPanelBotoesGridLayout;
}
/**
 * Return the PanelFiltroMovimento property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelFiltroMovimento() {
	if (ivjPanelFiltroMovimento == null) {
		try {
			ivjPanelFiltroMovimento = new java.awt.Panel();
			ivjPanelFiltroMovimento.setName("PanelFiltroMovimento");
			ivjPanelFiltroMovimento.setLayout(null);
			// Null layout again: the selection border panel and the button panel sit at the bounds
			// set in their getters.
			getPanelFiltroMovimento().add(getBorderPanelSelecaoMovimento(), getBorderPanelSelecaoMovimento().getName());
			getPanelFiltroMovimento().add(getPanelBotoes(), getPanelBotoes().getName());
			ivjPanelFiltroMovimento.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFiltroMovimento;
}
/**
 * Return the TextFieldValorDebitoFim property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getTextFieldValorDebitoFim() {
	if (ivjTextFieldValorDebitoFim == null) {
		try {
			ivjTextFieldValorDebitoFim = new BBPluginMaskedTextField();
			ivjTextFieldValorDebitoFim.setName("TextFieldValorDebitoFim");
			ivjTextFieldValorDebitoFim.setToolTipText("Selecione o valor m\u00e1ximo para a faixa de pesquisa");
			ivjTextFieldValorDebitoFim.setReturnLiterals(false);
			// Eleven digit positions, two of them after the comma. Since literals are not
			// returned, montarFiltro divides the digits by 100 to restore the decimals.
			ivjTextFieldValorDebitoFim.setMask("###.###.###,##");
			ivjTextFieldValorDebitoFim.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjTextFieldValorDebitoFim.setBounds(356, 293, 145, 20);
			ivjTextFieldValorDebitoFim.setEditable(true);
			ivjTextFieldValorDebitoFim.setBlankChar(' ');
			ivjTextFieldValorDebitoFim.setBackground(java.awt.Color.white);
			ivjTextFieldValorDebitoFim.setForeground(java.awt.Color.black);
			ivjTextFieldValorDebitoFim.setMoveCursor(false);
			ivjTextFieldValorDebitoFim.setReturnBlanks(true);
			ivjTextFieldValorDebitoFim.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjTextFieldValorDebitoFim.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldValorDebitoFim;
}
/**
 * Return the TextFieldValorDebitoInicio property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getTextFieldValorDebitoInicio() {
	if (ivjTextFieldValorDebitoInicio == null) {
		try {
			ivjTextFieldValorDebitoInicio = new BBPluginMaskedTextField();
			ivjTextFieldValorDebitoInicio.setName("TextFieldValorDebitoInicio");
			ivjTextFieldValorDebitoInicio.setToolTipText("Selecione o valor m\u00ednimo para a faixa de pesquisa");
			ivjTextFieldValorDebitoInicio.setReturnLiterals(false);
			// Same mask and /100 handling as the end value; no check compares the two values, so
			// the range is passed on as typed.
			ivjTextFieldValorDebitoInicio.setMask("###.###.###,##");
			ivjTextFieldValorDebitoInicio.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjTextFieldValorDebitoInicio.setBounds(154, 293, 145, 20);
			ivjTextFieldValorDebitoInicio.setEditable(true);
			ivjTextFieldValorDebitoInicio.setBlankChar(' ');
			ivjTextFieldValorDebitoInicio.setBackground(java.awt.Color.white);
			ivjTextFieldValorDebitoInicio.setForeground(java.awt.Color.black);
			ivjTextFieldValorDebitoInicio.setMoveCursor(false);
			ivjTextFieldValorDebitoInicio.setReturnBlanks(true);
			ivjTextFieldValorDebitoInicio.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjTextFieldValorDebitoInicio.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldValorDebitoInicio;

}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// All wrapper and getter failures end here and are shown through the router inherited from
		// DialogBB.
		getRoteador().exibirMensagemErro(exception);
	}
	/**
	 * Initializes connections
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// Every source registered here must also be compared in IvjEventHandler for its events to
		// reach a handler. The checkbox groups are attached at the end, after all listeners.
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		getBBPluginButtonOK().addActionListener(ivjEventHandler);
		this.addWindowListener(ivjEventHandler);
		getBBPluginMaskedTextFieldInscricao().addKeyListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIdentificadorProprio().addKeyListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIdentificadorDBT().addKeyListener(ivjEventHandler);
		getBBPluginTextFieldNome().addKeyListener(ivjEventHandler);
		getBBPluginCheckBoxCPF().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxCNPJ().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoSituacao().addItemListener(ivjEventHandler);
		getBBPluginTextFieldNome().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldConta().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldInscricao().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIdentificadorProprio().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIdentificadorDBT().addFocusListener(ivjEventHandler);
		getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
		connPtoP4SetTarget();
	}
	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			// Sets the dialog up as non-resizable, modal and of fixed size. Because the layouts
			// below are null, component positions depend on this size.
			setName("DialogFiltroMovimento");
			setResizable(false);
			setLayout(new java.awt.BorderLayout());
			setBackground(new java.awt.Color(232,230,240));
			setModal(true);
			setSize(531, 452);
			setTitle("Sele\u00e7\u00e3o de Recebimentos");
			// The outer panel fills the centre of the BorderLayout and contains the bordered
			// selection panel and the button row.
			add(getPanelFiltroMovimento(), "Center");
			// An exception from building or wiring is shown, and the window centring and initial
			// selections below still run.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Centraliza a tela
		Util.centralizarJanela(this);
		
		// Checkbox.setState does not fire an ItemEvent, so the CPF length and mask are applied by
		// hand to match bBPluginCheckBoxCPF_ItemStateChanged1.
		getBBPluginCheckBoxCPF().setState(true);
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
		getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
		
		// The remittance number is disabled and hidden; no code in this class shows it again.
		getBBPluginLabelNumeroRemessa().setEnabled(false);
		getBBPluginLabelNumeroRemessa().setVisible(false);
		getBBPluginMaskedTextFieldNumeroRemessa().setEnabled(false);
		getBBPluginMaskedTextFieldNumeroRemessa().setVisible(false);
		// The remittance date stays disabled until bBPluginChoiceAutoSituacao_ItemStateChanged
		// sees a situation other than Gravado or blank.
		getBBPluginLabelDataRemessa().setEnabled(false);
		getBBPluginMaskedTextFieldDataRemessa().setEnabled(false);

		// Selecting IDDBT also deselects ClienteIDDBT through CheckboxGroupLista, giving TipoLista
		// IDDBT by default.
		getBBPluginCheckBoxIDDBT().setState(true);
	}
	/**
	 * Opens the dialog on a new Frame so it can run on its own; closing it ends the JVM with
	 * System.exit(0). popular is not called here, so the choice lists stay empty.
	 */
	public static void main(String[] args) {
		try {
			DialogFiltroMovimento aDialogFiltroCliente = new DialogFiltroMovimento(new java.awt.Frame());
			aDialogFiltroCliente.setModal(true);
			aDialogFiltroCliente.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogFiltroCliente.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exce\u00e7\u00e3o no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Builds the filter from the screen fields and opens the receipts list.
	 */
	public void montarFiltro() {
		// Builds a new Filtro on each call, so values from a previous Aplicar never carry over.
		// Each optional entry below is added only when its field is filled.
		Filtro filtro = new Filtro();
		filtro.setCodigoFiltro("Recebimentos de Terceiros");
		try {
			// The agreement is sent only when the selected item text is neither null nor blank.
			if (getBBPluginChoiceAutoConvenio().getSelectedItem() != null && getBBPluginChoiceAutoConvenio().getSelectedItem().trim().compareTo("") != 0) 
				filtro.setCampo("Convenio", getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			// Set whatever the selection: the prefix DBT is joined to the selected agreement code,
			// so a code of 123 gives DBT123.
			filtro.setCampo("codigoIdentificadorDBT", "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			if (getBBPluginChoiceAutoSituacao().getSelectedItem() != null && getBBPluginChoiceAutoSituacao().getSelectedItem().trim().compareTo("") != 0)
				filtro.setCampo("Situacao", getBBPluginChoiceAutoSituacao().getSelectedCodigo());
			if (getBBPluginChoiceAutoGrupo().getSelectedItem() != null && getBBPluginChoiceAutoGrupo().getSelectedItem().trim().compareTo("") != 0) 
				filtro.setCampo("CodigoGrupo", getBBPluginChoiceAutoGrupo().getSelectedCodigo());
			// The key depends on the selected type. The shared CheckboxGroup allows only one of
			// CPF and CNPJ to be true, so at most one of the two keys is set.
			if (getBBPluginMaskedTextFieldInscricao().getText().trim().length() > 0) {
				if (getBBPluginCheckBoxCPF().getState())
					filtro.setCampo("CPF", getBBPluginMaskedTextFieldInscricao().getText());
				if (getBBPluginCheckBoxCNPJ().getState())
					filtro.setCampo("CNPJ", getBBPluginMaskedTextFieldInscricao().getText());
			}
			// The debit and own identifiers are sent after rTrim, matching the normalization
			// already applied on focus loss.
			if (getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().compareTo("") != 0) 
				filtro.setCampo("IdentificadorDBT", ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorDBT().getText()));
			if (getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().compareTo("") != 0) 
				filtro.setCampo("IdentificadorProprio", ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText()));
			//Identificador Proprio
			filtro.setCampo("codigoIdentificadorProprio", convenenteDBT.getCodigoIdentificadorProprio());
			
			// The name is sent untrimmed, as typed and normalized on focus loss.
			if (getBBPluginTextFieldNome().getText() != null && getBBPluginTextFieldNome().getText().trim().compareTo("") != 0) 
				filtro.setCampo("NomePessoa", getBBPluginTextFieldNome().getText());
			
			// A branch or an account each adds CodigoPessoaBanco with the same constant, so
			// filling both writes the same value twice.
			if (getBBPluginChoiceAutoAgencia().getSelectedItem() != null && getBBPluginChoiceAutoAgencia().getSelectedItem().trim().compareTo("") != 0) 
			{
				filtro.setCampo("PrefixoAgencia", getBBPluginChoiceAutoAgencia().getSelectedCodigo());
				filtro.setCampo("CodigoPessoaBanco", "0000001");
			}
			
			if (getBBPluginMaskedTextFieldConta().getText().trim().length() > 0) 
			{
				filtro.setCampo("NumeroConta", getBBPluginMaskedTextFieldConta().getText());
				filtro.setCampo("CodigoPessoaBanco", "0000001");
			}
			
			// Slashes are reinserted into the 8-character text. Characters 0-1, 2-3 and 4-7 become
			// day/month/year, the layout criticarDataInicio already accepted.
			if (getBBPluginMaskedTextFieldDataInicio().getText().trim().length() > 0) {
				filtro.setCampo("DataIn\u00edcio", getBBPluginMaskedTextFieldDataInicio().getText().substring(0,2) + "/" + getBBPluginMaskedTextFieldDataInicio().getText().substring(2, 4) + "/" + getBBPluginMaskedTextFieldDataInicio().getText().substring(4, 8));
			}
			if (getBBPluginMaskedTextFieldDataFim().getText().trim().length() > 0) {
				filtro.setCampo("DataFim", getBBPluginMaskedTextFieldDataFim().getText().substring(0,2) + "/" + getBBPluginMaskedTextFieldDataFim().getText().substring(2, 4) + "/" + getBBPluginMaskedTextFieldDataFim().getText().substring(4, 8));
			}
			
			// Value digits carry two implied decimals. Example: the text "12345" parses to
			// 12345.0, divided by 100 gives 123.45, and is sent as "123.45".
			if (getTextFieldValorDebitoInicio().getText() != null && getTextFieldValorDebitoInicio().getText().trim().compareTo("") != 0)  
				filtro.setCampo("ValorInicio", String.valueOf(Double.valueOf(getTextFieldValorDebitoInicio().getText()).doubleValue()/100));
			if (getTextFieldValorDebitoFim().getText() != null && getTextFieldValorDebitoFim().getText().trim().compareTo("") != 0)
				filtro.setCampo("ValorFim", String.valueOf(Double.valueOf(getTextFieldValorDebitoFim().getText()).doubleValue()/100));
				
			// Sent whenever text is present, using the same slash reconstruction as the start and
			// end dates.
			if (getBBPluginMaskedTextFieldDataRemessa().getText().trim().length() > 0) {
				filtro.setCampo("DataRemessa", getBBPluginMaskedTextFieldDataRemessa().getText().substring(0,2) + "/" + getBBPluginMaskedTextFieldDataRemessa().getText().substring(2, 4) + "/" + getBBPluginMaskedTextFieldDataRemessa().getText().substring(4, 8));
			}
			
			// The number field is hidden by initialize, so it is normally blank and this key is
			// normally absent.
			if (getBBPluginMaskedTextFieldNumeroRemessa().getText().trim().length() > 0) {
				filtro.setCampo("NumeroRemessa", getBBPluginMaskedTextFieldNumeroRemessa().getText());
			}
			
			// IDDBT selected gives TipoLista IDDBT; any other state gives ClienteIDDBT.
			if (getBBPluginCheckBoxIDDBT().getState()) 
				filtro.setCampo("TipoLista", "IDDBT");
			else
				filtro.setCampo("TipoLista", "ClienteIDDBT");
				
			// Hands the completed filter to ControleMovimento. On return, the Aplicar handler
			// re-enables the buttons and hides the dialog.
			ControleMovimento.getControleMovimento().abrirListaMovimento(filtro);

		}
		catch(Throwable t)
		{
			// Errors here go to Util.exibirMensagemErro rather than the router, and the buttons
			// are re-enabled. The exception does not reach the Aplicar handler's catch.
			Util.exibirMensagemErro(t);
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
			getBBPluginButtonAjuda1().setEnabled(true);
		}
	}
	/**
	 * Fills the lists and masks of the screen.
	 */
	public void popular() {
		try {
			// Fills the agreement choice first, so the group and mask methods that follow read its
			// selected code. The individual popularChoice methods catch their own errors. A
			// SQLException from either mask method escapes to the catch below and skips the rest
			// of the sequence.
			popularChoiceConvenio();
			popularChoiceSituacao();
			popularChoiceGrupo();
			popularMascaraIDDBT();
			popularMascaraIDProprio();
			popularChoiceAgencia();
			
			// Clears the start and end dates; the value and remittance fields are not cleared
			// here.
			getBBPluginMaskedTextFieldDataInicio().setText("");
			getBBPluginMaskedTextFieldDataFim().setText("");
		} catch(Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}
	/**
	 * Fills the branch list.
	 */
	public void popularChoiceAgencia() {
		try
		{
			// Clears before reloading so repeated calls do not accumulate items. The blank first
			// item lets the user leave the branch unfiltered, which montarFiltro recognizes by its
			// blank text.
			getBBPluginChoiceAutoAgencia().removeAll();
			getBBPluginChoiceAutoAgencia().add("");
			getBBPluginChoiceAutoAgencia().add(ControleContaCorrente.getControleContaCorrente().obterListaAgenciasBB());
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Fills the agreement list with the current agreement holder's agreements.
	 */
	public void popularChoiceConvenio() {
		try
		{
			// Rebuilt from scratch with a blank first item, so after a reload the agreement filter
			// starts empty until the user picks one.
			getBBPluginChoiceAutoConvenio().removeAll();
			getBBPluginChoiceAutoConvenio().add("");
			ConvenioDBT convenio = new ConvenioDBT();
			// Only agreements of the current agreement holder known to ControleAplicacao are
			// requested.
			convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			getBBPluginChoiceAutoConvenio().add(ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio));
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Fills the group list for the selected agreement.
	 */
	public void popularChoiceGrupo() {
		try
		{
			GrupoClienteRecebimento grupoClienteDBT = new GrupoClienteRecebimento();
			// The agreement code is read before the group choice is cleared; the group list is
			// rebuilt on every agreement change.
			grupoClienteDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			getBBPluginChoiceAutoGrupo().removeAll();
			getBBPluginChoiceAutoGrupo().add("");
			// Extra entry whose code, NULO, montarFiltro sends as CodigoGrupo when it is chosen;
			// it sits between the blank item and the loaded groups.
			getBBPluginChoiceAutoGrupo().add("NULO","*** TODOS OS CLIENTES SEM GRUPO ***");
			getBBPluginChoiceAutoGrupo().add(ControleGrupoClientes.getControleGrupoClientes().obterListaGrupo(grupoClienteDBT));
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Fills the receipt situation list.
	 */
	public void popularChoiceSituacao() {
		try
		{
			// Reloaded with a blank first item. That blank, like "Gravado", keeps the remittance
			// date disabled.
			getBBPluginChoiceAutoSituacao().removeAll();
			getBBPluginChoiceAutoSituacao().add("");
			getBBPluginChoiceAutoSituacao().add(ControleMovimento.getControleMovimento().obterListaSituacaoRecebimento());
		}
		catch(Throwable t)
		{
			getRoteador().exibirMensagemErro(t);
		}
	}
	/**
	 * Configures the debit identifier field from the selected agreement, or resets it when none is selected.
	 */
	public void popularMascaraIDDBT() throws SQLException{
		
		// A selected agreement loads its identifier settings into the shared convenioDBT; a blank
		// selection resets them instead.
		if(!getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals(""))
		{
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			convenioDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			// convenioDBT is passed to ConvenioDBTBD.obter, and its identifier settings are read
			// immediately afterwards; a SQLException propagates to the caller.
			ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
			// Domain "N" uses fill mode 1 and disallows invalid input. Any other indicator uses
			// fill mode 0 and allows it, the same pair popularMascaraIDProprio uses for the own
			// identifier.
			if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N"))
			{
				try
				{
					getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(false);
				}
				catch(Throwable t)
				{
					getRoteador().exibirMensagemErro(t);
				}
			}
			else
			{
				try
				{
					getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
				}
				catch(Throwable t)
				{
					getRoteador().exibirMensagemErro(t);
				}
			}
			// The length and mask are applied after the fill mode, both taken from the loaded
			// agreement's identifier.
			getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(convenioDBT.getIdentificadorDBT().getTamanhoIdentificador());
			getBBPluginMaskedTextFieldIdentificadorDBT().setMask(convenioDBT.getIdentificadorDBT().getMascara());
		}
		else 
		{
			try
			{
				// Replacing convenioDBT drops the previous agreement's settings, so nothing from
				// an earlier selection is read later.
				convenioDBT = new ConvenioDBT();
	
				// The text is cleared, so all thirteen enable conditions below are true and every
				// search control becomes usable again.
				getBBPluginMaskedTextFieldIdentificadorDBT().setText("");
				getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(25);
				getBBPluginMaskedTextFieldIdentificadorDBT().setMask("@@@@@@@@@@@@@@@@@@@@@@@@@");
				getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
				getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
		
		
				getBBPluginLabelIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);		
				getBBPluginLabelTipo().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginCheckBoxCPF().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginCheckBoxCNPJ().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldInscricao().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginTextFieldNome().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginMaskedTextFieldConta().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginLabelAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
				getBBPluginChoiceAutoAgencia().setEnabled(getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() == 0);
			}
			catch(Throwable t)
			{
				getRoteador().exibirMensagemErro(t);
			}
		}
	}
	/**
	 * Shows and configures the own identifier field when the agreement holder uses one.
	 */
	public void popularMascaraIDProprio() throws SQLException {
		// Sets the person code on convenenteDBT, then reloads the record through
		// ConvenenteDBTBD.obter. It does not read the agreement choice, so the result depends only
		// on the agreement holder.
		convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(
		ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
		// Indicator "1" shows the field and configures it. Any other value hides the label and
		// field and skips the setup below, so the field keeps its earlier settings.
		if (!convenenteDBT.getIndicadorIdentificadorProprio().equals("1"))
		{
			getBBPluginLabelIdentificadorProprio().setVisible(false);
			getBBPluginMaskedTextFieldIdentificadorProprio().setVisible(false);
		}
		else
		{
			getBBPluginLabelIdentificadorProprio().setVisible(true);
			getBBPluginMaskedTextFieldIdentificadorProprio().setVisible(true);
		
			// Domain "N" uses fill mode 1 and disallows invalid input; the IdentificadorProprio
			// focus-lost zero check applies only to this domain.
			if (convenenteDBT.getIdentificadorProprio().getIndicadorDominio().equals("N"))
			{
				try
				{
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(false);
				}
				catch(Throwable t)
				{
					getRoteador().exibirMensagemErro(t);
				}
			}
			else
			{
				try
				{
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(true);
				}
				catch(Throwable t)
				{
					getRoteador().exibirMensagemErro(t);
				}
			}
			((Label)getBBPluginLabelIdentificadorProprio()).setText(convenenteDBT.getCodigoIdentificadorProprio()+":");
			// The length and mask come from the agreement holder's identifier and replace the
			// generic 25-character setup made in the getter.
			getBBPluginMaskedTextFieldIdentificadorProprio().setTamanhoMaximo(convenenteDBT.getIdentificadorProprio().getTamanhoIdentificador());
			getBBPluginMaskedTextFieldIdentificadorProprio().setMask(convenenteDBT.getIdentificadorProprio().getMascara());
		}
		
	
	}
	/**
	 * @param focusEvent java.awt.event.FocusEvent
	 */
	public void textFieldValorDebitoInicio_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Runs criticarDataFim and ignores its result, so the only effect is the message shown for
		// an invalid end date. No listener in this class calls this method.
		criticarDataFim();
	}
}

/*
 * Modal AWT dialog that shows one ConvenioDBT record and lets the user view it, edit it or confirm
 * its deletion. A caller picks the mode with alterar, detalhar or excluir; each stores the record
 * and a one-letter operation code, then popularTela copies the record into the widgets, and the
 * view and delete modes then disable every field. The OK button disables the buttons and calls
 * salvarConvenioDBT. In edit mode that first validates the widgets through
 * criticarDadosConvenioDBT, copies them back into the same record with popularConvenioDBT and
 * passes it to ControleConvenente; in delete mode it passes the record straight on. Each widget is
 * built lazily by its own getter, and one inner handler routes the widgets' events to the methods
 * below.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Builds the screen from fixed pixel positions inside a null-layout panel. getRoteador() shows
 * messages and fechar() closes the dialog; neither is defined here, so both are inherited.
 */
public class DialogConvenioCadastro extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginCheckBox ivjBBPluginCheckBoxAlfanumericoDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxNumericoDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxPossuiIdentificador = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelConvenioDBT = null;
	private BBPluginLabel ivjBBPluginLabelFormatoDBT = null;
	private BBPluginLabel ivjBBPluginLabelTamanhoDBT = null;
	private BBPluginLabel ivjBBPluginLabelTipoIdentificadorDBT = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BBPluginTextField ivjBBPluginTextFieldFormatoDBT = null;
	private BBPluginTextField ivjBBPluginTextFieldTamanhoDBT = null;
	private BorderPanel ivjBorderPanelConta = null;
	private BorderPanel ivjBorderPanelIdentificadorDBT = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private Panel ivjPanelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelDescricaoConvenioDBT = null;
	private BBPluginTextField ivjBBPluginTextFieldDescricaoConvenioDBT = null;
	/**
	 * One shared listener instance, registered on several components in initConnections, tells
	 * them apart by comparing the event source with each getter's cached component.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private CheckboxGroup ivjCheckboxGroupIdentificadorDBT = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldNumeroConvenioDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxExpurgo = null;
	private BBPluginLabel ivjBBPluginLabelDias = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldExpurgo = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgencia = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldConta = null;
	/**
	 * Operation code: alterar sets 'A', detalhar 'D' and excluir 'E'; salvarConvenioDBT also
	 * accepts 'I', which no method here sets. Until one of these methods runs it holds '\0', and
	 * for that value salvarConvenioDBT does nothing and returns true.
	 */
	private char indicadorOperacao;
	/**
	 * Held by reference. popularConvenioDBT writes the edited values into this same object before
	 * ControleConvenente is called, so the caller's object already holds them even if the save
	 * then fails.
	 */
	private ConvenioDBT convenioDBT;
	private BBPluginLabel ivjBBPluginLabelNProxRemessa = null;
	private BBPluginTextField ivjBBPluginTextFieldNProximaRemessa = null;
	private BBPluginLabel ivjLabelCidade14 = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxManutencaoAutomaticaID = null;

/**
 * Encaminha os eventos dos componentes da tela para os tratadores correspondentes.
 */
class IvjEventHandler implements ActionListener, FocusListener, ItemListener, KeyListener, WindowListener {
	/**
	 * Sair closes the dialog and OK runs the save flow. Each goes through a connEtoC wrapper that
	 * sends any Throwable to handleException.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == DialogConvenioCadastro.this.getButtonSair())
			connEtoC1(e);
		if (e.getSource() == DialogConvenioCadastro.this.getButtonSalvar())
			connEtoC6(e);
	}
	public void focusGained(FocusEvent e) {
	}
	/**
	 * Only the description field is watched, so its text is rewritten each time it loses focus.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() == DialogConvenioCadastro.this.getBBPluginTextFieldDescricaoConvenioDBT())
			connEtoC5(e);
	}
	/**
	 * Runs both when the expurgo box is checked and when it is unchecked; the target method reads
	 * the new state from the checkbox itself, not from the event.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == DialogConvenioCadastro.this.getBBPluginCheckBoxExpurgo())
			connEtoC2(e);
	}
	public void keyPressed(KeyEvent e) {
	}
	public void keyReleased(KeyEvent e) {
	}
	/**
	 * keyTyped is the event whose character can still be replaced, so the format field's character
	 * filter runs here and not in keyPressed.
	 */
	public void keyTyped(KeyEvent e) {
		if (e.getSource() == DialogConvenioCadastro.this.getBBPluginTextFieldFormatoDBT())
			connEtoC4(e);
	}
	public void windowActivated(WindowEvent e) {
	}
	public void windowClosed(WindowEvent e) {
	}
	/**
	 * Closing from the window frame disposes the dialog directly, skipping the button handling
	 * that OK and Sair do.
	 */
	public void windowClosing(WindowEvent e) {
		if (e.getSource() == DialogConvenioCadastro.this)
			connEtoC3(e);
	}
	public void windowDeactivated(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowIconified(WindowEvent e) {
	}
	public void windowOpened(WindowEvent e) {
	}
}
/**
 * DialogConvenioCadastro constructor.
 * @param owner java.awt.Frame
 */
public DialogConvenioCadastro(Frame owner) {
	// The only constructor that calls initialize, which creates, lays out and wires all the
	// widgets.
	super(owner);
	initialize();
}
/**
 * DialogConvenioCadastro constructor.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public DialogConvenioCadastro(Frame owner, String title) {
	// Passes owner and title to DialogBB only. initialize is not called, so this constructor adds
	// no widgets and registers no listeners.
	super(owner, title);
}
/**
 * DialogConvenioCadastro constructor.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DialogConvenioCadastro(Frame owner, String title, boolean modal) {
	// Passes owner, title and modality to DialogBB only; initialize is not called here.
	super(owner, title, modal);
}
/**
 * DialogConvenioCadastro constructor.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public DialogConvenioCadastro(Frame owner, boolean modal) {
	// Passes owner and modality to DialogBB only; initialize is not called here.
	super(owner, modal);
}
/**
 * alterar.
 *
 * @param objetoNegocio ConvenioDBT a ser alterado
 */
public void alterar(Object objetoNegocio) 
{
	// Edit mode. The record and the code 'A' must be stored before popularTela, which reads
	// convenioDBT. Nothing is disabled afterwards, so description, expurgo, automatic maintenance
	// and, when the record has an identifier, the format field stay editable.
	setTitle("Alteração de Convênio");
	setConvenioDBT((ConvenioDBT) objetoNegocio);
	setIndicadorOperacao('A');
	popularTela();
}
/**
 * bBPluginCheckBoxExpurgo_ItemStateChanged.
 *
 * @param itemEvent java.awt.event.ItemEvent
 */
public void bBPluginCheckBoxExpurgo_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	
	// Unchecking disables the days field and clears it. Checking enables the field but leaves it
	// empty, so criticarDadosConvenioDBT rejects the save until a number is typed.
	if (!getBBPluginCheckBoxExpurgo().getState())
	{
		getBBPluginMaskedTextFieldExpurgo().setEnabled(false);
		getBBPluginMaskedTextFieldExpurgo().setText("");
	}
	else
	{
		getBBPluginMaskedTextFieldExpurgo().setEnabled(true);
	}	
	
}
/**
 * bBPluginTextFieldDescricaoConvenioDBT_FocusLost.
 *
 * @param focusEvent java.awt.event.FocusEvent
 */
public void bBPluginTextFieldDescricaoConvenioDBT_FocusLost(java.awt.event.FocusEvent focusEvent) 
{
	try
	{
		// The field's text is replaced with whatever Util.substituirCaracteresEspeciais returns
		// for it. A failure is shown through getRoteador() and leaves the text as it was.
		getBBPluginTextFieldDescricaoConvenioDBT().setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldDescricaoConvenioDBT().getText()));
	}
	catch (Throwable t) 
	{
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * bBPluginTextFieldFormatoDBT_KeyTyped.
 *
 * @param keyEvent java.awt.event.KeyEvent
 */
public void bBPluginTextFieldFormatoDBT_KeyTyped(java.awt.event.KeyEvent keyEvent) 
{
	// Numeric identifiers accept only '#', '.', '-' and '/'. Any other key, digits and letters
	// included, has its character replaced with '\0'. Typing "###.###-#" passes untouched, while
	// '@' or '5' is replaced.
	if (getBBPluginCheckBoxNumericoDBT().getState())
	{
		if (keyEvent.getKeyChar() != '#' && keyEvent.getKeyChar() != '.' && 
		    keyEvent.getKeyChar() != '-' && keyEvent.getKeyChar() != '/')
		    keyEvent.setKeyChar('\0');
	}
	else if (getBBPluginCheckBoxAlfanumericoDBT().getState()) 
	{
		// Alphanumeric identifiers accept '@' in place of '#', plus the same three separators, so
		// "@@@-@@" can be typed but '#' cannot.
		if (keyEvent.getKeyChar() != '@' && keyEvent.getKeyChar() != '.' &&
		    keyEvent.getKeyChar() != '-' && keyEvent.getKeyChar() != '/')
		    keyEvent.setKeyChar('\0');
	}
	else
		 keyEvent.setKeyChar('\0');
}
/**
 * buttonAjuda_ActionPerformed.
 *
 * @param actionEvent java.awt.event.ActionEvent
 */
public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{	
}
/**
 * buttonSair_ActionPerformed.
 *
 * @param actionEvent java.awt.event.ActionEvent
 */
public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// fechar is inherited; Sair closes without touching the record.
	fechar();
}
/**
 * buttonSalvar_ActionPerformed.
 *
 * @param actionEvent java.awt.event.ActionEvent
 */
public void buttonSalvar_ActionPerformed(java.awt.event.ActionEvent actionEvent) throws Throwable{
	// The three buttons are disabled while saving so that no second click can start another save
	// or close the dialog midway.
	getButtonSalvar().setEnabled(false);
	getButtonAjuda().setEnabled(false);
	getButtonSair().setEnabled(false);
	// A false result means validation failed and focus was moved to the bad field, or the save
	// failed and the error was shown. The dialog stays open.
	if (!salvarConvenioDBT())
	{
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		return;
	}
	
	// On success the buttons are re-enabled before closing, so the dialog is left in a usable
	// state if it is shown again.
	getButtonSalvar().setEnabled(true);
	getButtonAjuda().setEnabled(true);
	getButtonSair().setEnabled(true);
	
	// The dialog closes only after a successful save or delete.
	fechar();
}
/**
 * connEtoC1: (ButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> DialogConvenioCadastro.buttonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Like the other connEtoC wrappers, this one sends any Throwable to handleException. That
	// method's body is empty, so nothing is shown; handlers that must report errors call
	// getRoteador() themselves.
	try {
		this.buttonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2: (BBPluginCheckBoxExpurgo.item.itemStateChanged(java.awt.event.ItemEvent) --> DialogConvenioCadastro.bBPluginCheckBoxExpurgo_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC2(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginCheckBoxExpurgo_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3: (DialogConvenioCadastro.window.windowClosing(java.awt.event.WindowEvent) --> DialogConvenioCadastro.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC3(java.awt.event.WindowEvent arg1) {
	try {
		// A frame close ends the dialog with dispose and skips fechar.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4: (BBPluginTextFieldFormatoDBT.key.keyTyped(java.awt.event.KeyEvent) --> DialogConvenioCadastro.bBPluginTextFieldFormatoDBT_KeyTyped(Ljava.awt.event.KeyEvent;)V)
 * @param arg1 java.awt.event.KeyEvent
 */
private void connEtoC4(java.awt.event.KeyEvent arg1) {
	try {
		this.bBPluginTextFieldFormatoDBT_KeyTyped(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5: (BBPluginTextFieldDescricaoConvenioDBT.focus.focusLost(java.awt.event.FocusEvent) --> DialogConvenioCadastro.bBPluginTextFieldDescricaoConvenioDBT_FocusLost(Ljava.awt.event.FocusEvent;)V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC5(java.awt.event.FocusEvent arg1) {
	try {
		this.bBPluginTextFieldDescricaoConvenioDBT_FocusLost(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6: (ButtonSalvar.action.actionPerformed(java.awt.event.ActionEvent) --> DialogConvenioCadastro.buttonSalvar_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonSalvar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget: (CheckboxGroupIdentificadorDBT.this --> BBPluginCheckBoxNumericoDBT.checkboxGroup)
 */
private void connPtoP1SetTarget() {
	// Putting Numérico and Alfanumérico in one CheckboxGroup makes them exclusive: at most one is
	// checked, and setState(true) on one clears the other, which popularTela relies on. The cast
	// shows that BBPluginCheckBox is a java.awt.Checkbox.
	try {
		((java.awt.Checkbox) this.getBBPluginCheckBoxNumericoDBT()).setCheckboxGroup(getCheckboxGroupIdentificadorDBT());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget: (CheckboxGroupIdentificadorDBT.this --> BBPluginCheckBoxAlfanumericoDBT.checkboxGroup)
 */
private void connPtoP2SetTarget() 
{
	try {
		// Second member of the same group; both calls must run after both checkboxes exist, which
		// initConnections ensures.
		getBBPluginCheckBoxAlfanumericoDBT().setCheckboxGroup(getCheckboxGroupIdentificadorDBT());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * criticarDadosConvenioDBT.
 *
 * @return boolean
 */
private boolean criticarDadosConvenioDBT() {
	// Checks run in order: description, then identifier format, then expurgo days. The first
	// failure shows one message, moves focus to that field and stops. A description of "   " trims
	// to "" and is rejected.
	if (getBBPluginTextFieldDescricaoConvenioDBT().getText() == null || getBBPluginTextFieldDescricaoConvenioDBT().getText().trim().equals(""))
	{
		getRoteador().exibirMensagem("Informe a Descrição/Natureza do Convênio");
		getBBPluginTextFieldDescricaoConvenioDBT().requestFocus();
		return false;
	}

	// The format is checked only when the record has an identifier. That checkbox is disabled in
	// initialize, so its state comes only from popularTela.
	if (getBBPluginCheckBoxPossuiIdentificador().getState())
	{
			if (!criticarFormatoIdentificadorDBT())
				return false;
		
	}

	if (getBBPluginCheckBoxExpurgo().getState())
	{
		// With expurgo checked, an empty days field is rejected before the parse below can be
		// reached.
		if (getBBPluginMaskedTextFieldExpurgo().getText() != null && getBBPluginMaskedTextFieldExpurgo().getText().trim().equals(""))
		{
			getRoteador().exibirMensagem("A quantidade de dias para expurgo automático deve ser informada!");
			getBBPluginMaskedTextFieldExpurgo().requestFocus();
			return false;
		}
		
		// "000" parses to 0 and is rejected, while "030" parses to 30 and passes. Non-numeric text
		// makes parseInt throw NumberFormatException, which salvarConvenioDBT catches, shows and
		// turns into false.
		if (Integer.parseInt(getBBPluginMaskedTextFieldExpurgo().getText().trim()) < 1)
		{
			getRoteador().exibirMensagem("A quantidade de dias para expurgo automático deve ser maior que 0!");
			getBBPluginMaskedTextFieldExpurgo().requestFocus();
			return false;
		}
	}

	
	return true;
}
/**
 * criticarFormatoIdentificadorDBT.
 *
 * @return boolean
 */
private boolean criticarFormatoIdentificadorDBT() 
{	
	try
	{
		// The empty test uses the untrimmed text. "" is rejected here, but "  " passes, trims to
		// length 0, counts 0 placeholders and then fails the size comparison unless Tamanho is 0.
		if (getBBPluginTextFieldFormatoDBT().getText().equals(""))
		{
			getRoteador().exibirMensagem("O formato do Identificador Próprio deve ser informado!");
			getBBPluginTextFieldFormatoDBT().requestFocus();
			return false;
		}		
	
		// Counts only the placeholders of the selected type; separators and the other type's
		// placeholder are ignored.
		int tamanhoMascara = 0;
	
		// The type is re-read for each character. In numeric mode "###.###.###-#" counts 10 '#',
		// and in alphanumeric mode "@@@-@@" counts 5 '@'. With neither type selected nothing is
		// counted.
		for (int i = 0; i < getBBPluginTextFieldFormatoDBT().getText().trim().length(); i++)
		{
			if (getBBPluginCheckBoxNumericoDBT().getState())
			{
				if (getBBPluginTextFieldFormatoDBT().getText().substring(i, i + 1).equals("#"))
					tamanhoMascara++;
			}
			else if (getBBPluginCheckBoxAlfanumericoDBT().getState())
			{
				if (getBBPluginTextFieldFormatoDBT().getText().substring(i, i + 1).equals("@"))
					tamanhoMascara++;
			}
		}

		// The count must equal the Tamanho field exactly. Empty or non-numeric Tamanho text makes
		// parseInt throw, and the catch below reports it and returns false.
		if (tamanhoMascara != Integer.parseInt(getBBPluginTextFieldTamanhoDBT().getText()))
		{
			
			// The message builds in the expected size, for example ending in "igual a 9" when
			// Tamanho holds 9.
			getRoteador().exibirMensagem(new StringBuffer("O tamanho da máscara sem os caracteres <->, <.>, </> deve ser igual a ").
				append(getBBPluginTextFieldTamanhoDBT().getText()).toString());
			getBBPluginTextFieldFormatoDBT().requestFocus();
			return false;
		}
	}
	catch (Throwable t)
	{
		// Any failure while checking counts as invalid: the error is shown and the save stops.
		getRoteador().exibirMensagemErro(t);
		return false;
	}

	return true;
}
/** Desabilitar todos os campos da Tela
 * 
 */
private void desabilitarTodosCampos()
{
	// Used by detalhar and excluir after popularTela, which enables the identifier panel and the
	// format and expurgo fields when the record uses them. Calling this afterwards leaves the
	// whole screen read-only.
	getBorderPanelConta().setEnabled(false);
	getBorderPanelIdentificadorDBT().setEnabled(false);
	getBBPluginCheckBoxAlfanumericoDBT().setEnabled(false);
	getBBPluginCheckBoxExpurgo().setEnabled(false);
	getBBPluginCheckBoxNumericoDBT().setEnabled(false);
	getBBPluginCheckBoxPossuiIdentificador().setEnabled(false);
	getBBPluginCheckBoxManutencaoAutomaticaID().setEnabled(false);
	getBBPluginLabelAgencia().setEnabled(false);
	getBBPluginLabelBanco().setEnabled(false);
	getBBPluginLabelConta().setEnabled(false);
	getBBPluginLabelConvenioDBT().setEnabled(false);
	getBBPluginLabelDescricaoConvenioDBT().setEnabled(false);
	getBBPluginLabelDias().setEnabled(false);
	getBBPluginLabelFormatoDBT().setEnabled(false);
	getBBPluginLabelTamanhoDBT().setEnabled(false);
	getBBPluginLabelTipoIdentificadorDBT().setEnabled(false);
	getBBPluginMaskedTextFieldAgencia().setEnabled(false);
	getBBPluginMaskedTextFieldConta().setEnabled(false);
	getBBPluginMaskedTextFieldExpurgo().setEnabled(false);
	getBBPluginMaskedTextFieldNumeroConvenioDBT().setEnabled(false);
	getBBPluginTextFieldBanco().setEnabled(false);
	getBBPluginTextFieldDescricaoConvenioDBT().setEnabled(false);
	getBBPluginTextFieldFormatoDBT().setEnabled(false);
	getBBPluginTextFieldTamanhoDBT().setEnabled(false);
	getBBPluginLabelNProxRemessa().setEnabled(false);
	getBBPluginTextFieldNProximaRemessa().setEnabled(false);
	
	// OK is disabled only in view mode. In delete mode it stays active so that the user can
	// confirm the deletion.
	if (indicadorOperacao == 'D')
		getButtonSalvar().setEnabled(false);
}


/**
 * detalhar.
 *
 * @param objetoNegocio ConvenioDBT a ser detalhado
 */
public void detalhar(Object objetoNegocio) 
{
	// View mode: fill first, then disable everything. The reverse order would let popularTela
	// re-enable the format and expurgo fields. OK is disabled here, so salvarConvenioDBT is not
	// reached.
	setTitle("Detalhamento de Convênio");
	setConvenioDBT((ConvenioDBT) objetoNegocio);
	setIndicadorOperacao('D');
    popularTela();
    desabilitarTodosCampos();
}
/**
 * dialogConvenio_WindowClosed.
 *
 * @param windowEvent java.awt.event.WindowEvent
 */
public void dialogConvenio_WindowClosed(java.awt.event.WindowEvent windowEvent) 
{
	// No listener registered in initConnections calls this method. It disposes the dialog like the
	// windowClosing path.
	dispose();
}
/**
 * excluir.
 *
 * @param objetoNegocio ConvenioDBT a ser excluído
 */
public void excluir(Object objetoNegocio) 
{
	// Delete mode: the same read-only screen as detalhar, but OK stays enabled. Pressing it calls
	// salvarConvenioDBT with 'E', which skips validation and popularConvenioDBT and passes the
	// record unchanged to ControleConvenente.
	setTitle("Exclusão de Convênio");
	setConvenioDBT((ConvenioDBT) objetoNegocio);
	setIndicadorOperacao('E');
    popularTela();
    desabilitarTodosCampos();
}

/**
 * Return the BBPluginCheckBoxAlfanumericoDBT property value.
 * @return BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxAlfanumericoDBT() {
	// Like the other widget getters, this creates the component on the first call, configures it,
	// caches it in its field and returns that same instance afterwards. A Throwable during setup
	// goes to handleException, and whatever the field holds is returned.
	if (ivjBBPluginCheckBoxAlfanumericoDBT == null) {
		try {
			ivjBBPluginCheckBoxAlfanumericoDBT = new BBPluginCheckBox();
			ivjBBPluginCheckBoxAlfanumericoDBT.setName("BBPluginCheckBoxAlfanumericoDBT");
			ivjBBPluginCheckBoxAlfanumericoDBT.setToolTipText("Selecione esta opção se o identificador for composto por números ou letras");
			ivjBBPluginCheckBoxAlfanumericoDBT.setBounds(166, 16, 122, 23);
			ivjBBPluginCheckBoxAlfanumericoDBT.setForeground(new Color(0, 64, 127));
			// Starts disabled and is never enabled in this class; only popularTela sets its
			// checked state from the record.
			ivjBBPluginCheckBoxAlfanumericoDBT.setEnabled(false);
			ivjBBPluginCheckBoxAlfanumericoDBT.setLabel("Alfanumérico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxAlfanumericoDBT;
}
/**
 * Return the BBPluginCheckBoxExpurgo property value.
 * @return BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxExpurgo() {
	if (ivjBBPluginCheckBoxExpurgo == null) {
		try {
			ivjBBPluginCheckBoxExpurgo = new BBPluginCheckBox();
			ivjBBPluginCheckBoxExpurgo.setName("BBPluginCheckBoxExpurgo");
			ivjBBPluginCheckBoxExpurgo.setToolTipText("Selecione esta opção se deseja que o expurgo seja efetuado automaticamente");
			// Unlike the identifier controls, this box stays enabled in edit mode, so the user can
			// turn automatic purging on or off.
			ivjBBPluginCheckBoxExpurgo.setBounds(15, 337, 287, 20);
			ivjBBPluginCheckBoxExpurgo.setForeground(new Color(0, 64, 127));
			ivjBBPluginCheckBoxExpurgo.setLabel("Expurgar Recebimentos automaticamente após");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxExpurgo;
}
/**
 * Return the BBPluginCheckBoxManutencaoAutomaticaID property value.
 * @return BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxManutencaoAutomaticaID() {
	if (ivjBBPluginCheckBoxManutencaoAutomaticaID == null) {
		try {
			ivjBBPluginCheckBoxManutencaoAutomaticaID = new BBPluginCheckBox();
			ivjBBPluginCheckBoxManutencaoAutomaticaID.setName("BBPluginCheckBoxManutencaoAutomaticaID");
			ivjBBPluginCheckBoxManutencaoAutomaticaID.setToolTipText("Selecione esta opção se deseja que as identificações P/Débito sem movimentação a mais de 3 meses sejam incluídas automaticamente na próxima remessa");
			ivjBBPluginCheckBoxManutencaoAutomaticaID.setBounds(15, 361, 357, 20);
			ivjBBPluginCheckBoxManutencaoAutomaticaID.setForeground(new Color(0, 64, 127));
			// Its state maps to the record's indicator as "1" when checked and "0" when unchecked,
			// in both popularTela and popularConvenioDBT.
			ivjBBPluginCheckBoxManutencaoAutomaticaID.setLabel("Efetuar manutenção automática de Identificações P/Débito");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxManutencaoAutomaticaID;
}
/**
 * Return the BBPluginCheckBoxNumericoDBT property value.
 * @return BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxNumericoDBT() {
	if (ivjBBPluginCheckBoxNumericoDBT == null) {
		try {
			ivjBBPluginCheckBoxNumericoDBT = new BBPluginCheckBox();
			ivjBBPluginCheckBoxNumericoDBT.setName("BBPluginCheckBoxNumericoDBT");
			ivjBBPluginCheckBoxNumericoDBT.setToolTipText("Selecione esta opção se o identificador for composto apenas por números");
			ivjBBPluginCheckBoxNumericoDBT.setBounds(77, 16, 84, 23);
			ivjBBPluginCheckBoxNumericoDBT.setForeground(new Color(0, 64, 127));
			ivjBBPluginCheckBoxNumericoDBT.setEnabled(false);
			ivjBBPluginCheckBoxNumericoDBT.setLabel("Numérico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxNumericoDBT;
}
/**
 * Return the BBPluginCheckBoxPossuiIdentificador property value.
 * @return BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxPossuiIdentificador() {
	if (ivjBBPluginCheckBoxPossuiIdentificador == null) {
		try {
			ivjBBPluginCheckBoxPossuiIdentificador = new BBPluginCheckBox();
			ivjBBPluginCheckBoxPossuiIdentificador.setName("BBPluginCheckBoxPossuiIdentificador");
			ivjBBPluginCheckBoxPossuiIdentificador.setToolTipText("Selecione esta opção se o convênio possui um identificador para débito em conta junto ao banco");
			ivjBBPluginCheckBoxPossuiIdentificador.setBounds(16, 188, 296, 23);
			ivjBBPluginCheckBoxPossuiIdentificador.setForeground(new Color(0, 64, 127));
			// Disabled from creation and again in initialize, so whether the record has an
			// identifier is display-only here.
			ivjBBPluginCheckBoxPossuiIdentificador.setEnabled(false);
			ivjBBPluginCheckBoxPossuiIdentificador.setLabel("Convênio com Identificador para Débito em Conta");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxPossuiIdentificador;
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
			ivjBBPluginLabelAgencia.setText("Agência:");
			ivjBBPluginLabelAgencia.setBounds(17, 43, 56, 20);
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
	if (ivjBBPluginLabelBanco == null) {
		try {
			ivjBBPluginLabelBanco = new BBPluginLabel();
			ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
			ivjBBPluginLabelBanco.setText("Banco:");
			ivjBBPluginLabelBanco.setBounds(17, 18, 43, 20);
			ivjBBPluginLabelBanco.setEnabled(true);
			ivjBBPluginLabelBanco.setForeground(new Color(0, 64, 127));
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
			ivjBBPluginLabelConta.setBounds(17, 70, 46, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConta;
}
/**
 * Return the BBPluginLabelConvenioDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelConvenioDBT() {
	if (ivjBBPluginLabelConvenioDBT == null) {
		try {
			ivjBBPluginLabelConvenioDBT = new BBPluginLabel();
			ivjBBPluginLabelConvenioDBT.setName("BBPluginLabelConvenioDBT");
			ivjBBPluginLabelConvenioDBT.setText("Número do Convênio para Débito em Conta:");
			ivjBBPluginLabelConvenioDBT.setBounds(10, 10, 244, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConvenioDBT;
}
/**
 * Return the BBPluginLabelDescricaoConvenioDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelDescricaoConvenioDBT() {
	if (ivjBBPluginLabelDescricaoConvenioDBT == null) {
		try {
			ivjBBPluginLabelDescricaoConvenioDBT = new BBPluginLabel();
			ivjBBPluginLabelDescricaoConvenioDBT.setName("BBPluginLabelDescricaoConvenioDBT");
			ivjBBPluginLabelDescricaoConvenioDBT.setText("Descrição/Natureza:");
			ivjBBPluginLabelDescricaoConvenioDBT.setBounds(10, 36, 115, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelDescricaoConvenioDBT;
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
			ivjBBPluginLabelDias.setText("dias.");
			ivjBBPluginLabelDias.setBounds(345, 337, 31, 20);
			ivjBBPluginLabelDias.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelDias;
}
/**
 * Return the BBPluginLabelFormatoDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelFormatoDBT() {
	if (ivjBBPluginLabelFormatoDBT == null) {
		try {
			ivjBBPluginLabelFormatoDBT = new BBPluginLabel();
			ivjBBPluginLabelFormatoDBT.setName("BBPluginLabelFormatoDBT");
			ivjBBPluginLabelFormatoDBT.setText("Formato:");
			ivjBBPluginLabelFormatoDBT.setBounds(15, 65, 55, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelFormatoDBT;
}
/**
 * Return the BBPluginLabelNProxRemessa property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelNProxRemessa() {
	if (ivjBBPluginLabelNProxRemessa == null) {
		try {
			ivjBBPluginLabelNProxRemessa = new BBPluginLabel();
			ivjBBPluginLabelNProxRemessa.setName("BBPluginLabelNProxRemessa");
			ivjBBPluginLabelNProxRemessa.setText("Número da próxima remessa :");
			ivjBBPluginLabelNProxRemessa.setBounds(22, 420, 183, 24);
			// Hidden and disabled together with its text field; the pair only carries the
			// remittance number through the screen.
			ivjBBPluginLabelNProxRemessa.setVisible(false);
			ivjBBPluginLabelNProxRemessa.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelNProxRemessa;
}
/**
 * Return the BBPluginLabelTamanhoDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelTamanhoDBT() {
	if (ivjBBPluginLabelTamanhoDBT == null) {
		try {
			ivjBBPluginLabelTamanhoDBT = new BBPluginLabel();
			ivjBBPluginLabelTamanhoDBT.setName("BBPluginLabelTamanhoDBT");
			ivjBBPluginLabelTamanhoDBT.setText("Tamanho:");
			ivjBBPluginLabelTamanhoDBT.setBounds(15, 39, 56, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTamanhoDBT;
}
/**
 * Return the BBPluginLabelTipoIdentificadorDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelTipoIdentificadorDBT() {
	if (ivjBBPluginLabelTipoIdentificadorDBT == null) {
		try {
			ivjBBPluginLabelTipoIdentificadorDBT = new BBPluginLabel();
			ivjBBPluginLabelTipoIdentificadorDBT.setName("BBPluginLabelTipoIdentificadorDBT");
			ivjBBPluginLabelTipoIdentificadorDBT.setText("Tipo:");
			ivjBBPluginLabelTipoIdentificadorDBT.setBounds(15, 16, 45, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipoIdentificadorDBT;
}
/**
 * Return the BBPluginMaskedTextFieldAgencia property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgencia() {
	if (ivjBBPluginMaskedTextFieldAgencia == null) {
		try {
			ivjBBPluginMaskedTextFieldAgencia = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldAgencia.setName("BBPluginMaskedTextFieldAgencia");
			ivjBBPluginMaskedTextFieldAgencia.setToolTipText("Informe a Agência para crédito");
			ivjBBPluginMaskedTextFieldAgencia.setForeground(java.awt.Color.black);
			// The mask "####-@" has five placeholders, four '#' and one '@', which matches the
			// maximum of 5.
			ivjBBPluginMaskedTextFieldAgencia.setTamanhoMaximo(5);
			ivjBBPluginMaskedTextFieldAgencia.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldAgencia.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldAgencia.setMask("####-@");
			ivjBBPluginMaskedTextFieldAgencia.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldAgencia.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldAgencia.setBounds(78, 43, 282, 22);
			ivjBBPluginMaskedTextFieldAgencia.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldAgencia.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldAgencia;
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
			ivjBBPluginMaskedTextFieldConta.setToolTipText("Informe a conta corrente para crédito");
			ivjBBPluginMaskedTextFieldConta.setForeground(java.awt.Color.black);
			// The mask "##.###.###.###-@" has 11 '#' and one '@', 12 placeholders in all, matching
			// the maximum of 12 and the Util.padR length used in popularTela.
			ivjBBPluginMaskedTextFieldConta.setTamanhoMaximo(12);
			ivjBBPluginMaskedTextFieldConta.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldConta.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldConta.setMask("##.###.###.###-@");
			ivjBBPluginMaskedTextFieldConta.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldConta.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldConta.setBounds(78, 70, 282, 22);
			ivjBBPluginMaskedTextFieldConta.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldConta.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldConta;
}
/**
 * Return the BBPluginMaskedTextFieldExpurgo property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldExpurgo()
{
	if (ivjBBPluginMaskedTextFieldExpurgo == null) 
	{
		try 
		{
			ivjBBPluginMaskedTextFieldExpurgo = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldExpurgo.setName("BBPluginMaskedTextFieldExpurgo");
			ivjBBPluginMaskedTextFieldExpurgo.setToolTipText("Informe o número de dias para o expurgo");
			ivjBBPluginMaskedTextFieldExpurgo.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldExpurgo.setFormaPreenchimento(1);
			// Three digits allow 0 to 999 days. criticarDadosConvenioDBT rejects 0, so the
			// accepted range is 1 to 999.
			ivjBBPluginMaskedTextFieldExpurgo.setTamanhoMaximo(3);
			ivjBBPluginMaskedTextFieldExpurgo.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldExpurgo.setMask("###");
			ivjBBPluginMaskedTextFieldExpurgo.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldExpurgo.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldExpurgo.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldExpurgo.setBounds(304, 337, 36, 20);
			ivjBBPluginMaskedTextFieldExpurgo.setBlankChar(' ');
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldExpurgo;
}
/**
 * Return the BBPluginMaskedTextFieldNumeroConvenioDBT property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldNumeroConvenioDBT() {
	if (ivjBBPluginMaskedTextFieldNumeroConvenioDBT == null) {
		try {
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setName("BBPluginMaskedTextFieldNumeroConvenioDBT");
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setToolTipText("Informe o número do convênio");
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setReturnLiterals(false);
			// Five digits for the agreement number, matching the maximum of 5 set below.
			// initialize disables the field, so its value comes only from popularTela.
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setMask("#####");
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setBounds(264, 10, 111, 23);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setEditable(true);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setTamanhoMaximo(5);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldNumeroConvenioDBT.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldNumeroConvenioDBT;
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
			ivjBBPluginTextFieldBanco.setToolTipText("Informe o banco para Crédito");
			// Fixed at "001" and disabled. popularConvenioDBT never reads it back, so it is
			// display-only.
			ivjBBPluginTextFieldBanco.setText("001");
			ivjBBPluginTextFieldBanco.setBackground(java.awt.Color.white);
			ivjBBPluginTextFieldBanco.setForeground(java.awt.Color.black);
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setCaracterPreenchimento("");
			ivjBBPluginTextFieldBanco.setBounds(78, 18, 282, 22);
			ivjBBPluginTextFieldBanco.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldBanco.setEnabled(false);
			ivjBBPluginTextFieldBanco.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}
/**
 * Return the BBPluginTextFieldDescricaoConvenioDBT property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldDescricaoConvenioDBT() {
	if (ivjBBPluginTextFieldDescricaoConvenioDBT == null) {
		try {
			ivjBBPluginTextFieldDescricaoConvenioDBT = new BBPluginTextField();
			ivjBBPluginTextFieldDescricaoConvenioDBT.setName("BBPluginTextFieldDescricaoConvenioDBT");
			ivjBBPluginTextFieldDescricaoConvenioDBT.setToolTipText("Informe a descrição/natureza do Convênio");
			ivjBBPluginTextFieldDescricaoConvenioDBT.setBounds(127, 36, 248, 23);
			ivjBBPluginTextFieldDescricaoConvenioDBT.setTransferirFocoporEnter(true);
			// Descriptions are capped at 40 characters.
			ivjBBPluginTextFieldDescricaoConvenioDBT.setTamanhoMaximo(40);
			ivjBBPluginTextFieldDescricaoConvenioDBT.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldDescricaoConvenioDBT;
}
/**
 * Return the BBPluginTextFieldFormatoDBT property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldFormatoDBT() {
	if (ivjBBPluginTextFieldFormatoDBT == null) {
		try {
			ivjBBPluginTextFieldFormatoDBT = new BBPluginTextField();
			ivjBBPluginTextFieldFormatoDBT.setName("BBPluginTextFieldFormatoDBT");
			// No maximum length is set here. The key filter limits which characters can be typed,
			// and criticarFormatoIdentificadorDBT ties the placeholder count to Tamanho.
			ivjBBPluginTextFieldFormatoDBT.setToolTipText("Informe o formato/máscara do identificador. Ex.: ###.###.###-@");
			ivjBBPluginTextFieldFormatoDBT.setBounds(77, 65, 282, 23);
			ivjBBPluginTextFieldFormatoDBT.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldFormatoDBT.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldFormatoDBT;
}
/**
 * Return the BBPluginTextFieldNProximaRemessa property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldNProximaRemessa() {
	if (ivjBBPluginTextFieldNProximaRemessa == null) {
		try {
			ivjBBPluginTextFieldNProximaRemessa = new BBPluginTextField();
			ivjBBPluginTextFieldNProximaRemessa.setName("BBPluginTextFieldNProximaRemessa");
			ivjBBPluginTextFieldNProximaRemessa.setToolTipText("Número da próxima remessa");
			// Invisible and disabled. popularTela writes the record's last remittance number into
			// it and popularConvenioDBT parses it back, so the value passes through unchanged.
			ivjBBPluginTextFieldNProximaRemessa.setVisible(false);
			ivjBBPluginTextFieldNProximaRemessa.setForeground(java.awt.Color.black);
			ivjBBPluginTextFieldNProximaRemessa.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldNProximaRemessa.setBounds(224, 420, 71, 24);
			ivjBBPluginTextFieldNProximaRemessa.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldNProximaRemessa;
}
/**
 * Return the BBPluginTextFieldTamanhoDBT property value.
 * @return BBPluginTextField
 */
private BBPluginTextField getBBPluginTextFieldTamanhoDBT() {
	if (ivjBBPluginTextFieldTamanhoDBT == null) {
		try {
			ivjBBPluginTextFieldTamanhoDBT = new BBPluginTextField();
			ivjBBPluginTextFieldTamanhoDBT.setName("BBPluginTextFieldTamanhoDBT");
			ivjBBPluginTextFieldTamanhoDBT.setToolTipText("Informe o tamanho do identificador");
			ivjBBPluginTextFieldTamanhoDBT.setForeground(java.awt.Color.black);
			// Two characters allow sizes up to 99. initialize disables the field, so its value
			// comes from the record through popularTela.
			ivjBBPluginTextFieldTamanhoDBT.setTamanhoMaximo(2);
			ivjBBPluginTextFieldTamanhoDBT.setCaracterPreenchimento("");
			ivjBBPluginTextFieldTamanhoDBT.setBounds(77, 39, 282, 23);
			ivjBBPluginTextFieldTamanhoDBT.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldTamanhoDBT.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldTamanhoDBT;
}
/**
 * Return the BorderPanelConta property value.
 * @return BorderPanel
 */
private BorderPanel getBorderPanelConta() {
	if (ivjBorderPanelConta == null) {
		try {
			ivjBorderPanelConta = new BorderPanel();
			ivjBorderPanelConta.setName("BorderPanelConta");
			// A null layout means each child is placed by its own setBounds, relative to this
			// panel.
			ivjBorderPanelConta.setLayout(null);
			ivjBorderPanelConta.setText("Conta Corrente para Crédito:");
			ivjBorderPanelConta.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelConta.setForeground(new java.awt.Color(0, 64, 127));
			ivjBorderPanelConta.setColor(new java.awt.Color(0, 64, 127));
			ivjBorderPanelConta.setBounds(9, 71, 374, 106);
			// The field was assigned just above, so these nested getBorderPanelConta() calls
			// return the panel being built and do not recurse into a second creation.
			getBorderPanelConta().add(getBBPluginLabelBanco(), getBBPluginLabelBanco().getName());
			getBorderPanelConta().add(getBBPluginTextFieldBanco(), getBBPluginTextFieldBanco().getName());
			getBorderPanelConta().add(getBBPluginLabelAgencia(), getBBPluginLabelAgencia().getName());
			getBorderPanelConta().add(getBBPluginMaskedTextFieldAgencia(), getBBPluginMaskedTextFieldAgencia().getName());
			getBorderPanelConta().add(getBBPluginLabelConta(), getBBPluginLabelConta().getName());
			getBorderPanelConta().add(getBBPluginMaskedTextFieldConta(), getBBPluginMaskedTextFieldConta().getName());
			ivjBorderPanelConta.setBackground(BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelConta;
}
/**
 * Return the BorderPanelIdentificadorDBT property value.
 * @return BorderPanel
 */
private BorderPanel getBorderPanelIdentificadorDBT() 
{
	if (ivjBorderPanelIdentificadorDBT == null) 
	{
		try 
		{
			ivjBorderPanelIdentificadorDBT = new BorderPanel();
			ivjBorderPanelIdentificadorDBT.setName("BorderPanelIdentificadorDBT");
			ivjBorderPanelIdentificadorDBT.setLayout(null);
			ivjBorderPanelIdentificadorDBT.setText("Definição do Identificador para Débito em Conta:");
			ivjBorderPanelIdentificadorDBT.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelIdentificadorDBT.setForeground(new java.awt.Color(0, 64, 127));
			ivjBorderPanelIdentificadorDBT.setColor(new java.awt.Color(0, 64, 127));
			// Placed below the "possui identificador" checkbox. Its children use coordinates
			// relative to this panel.
			ivjBorderPanelIdentificadorDBT.setBounds(10, 210, 374, 119);
			getBorderPanelIdentificadorDBT().add(getBBPluginLabelTipoIdentificadorDBT(), getBBPluginLabelTipoIdentificadorDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginCheckBoxNumericoDBT(), getBBPluginCheckBoxNumericoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginCheckBoxAlfanumericoDBT(), getBBPluginCheckBoxAlfanumericoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginLabelTamanhoDBT(), getBBPluginLabelTamanhoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginTextFieldTamanhoDBT(), getBBPluginTextFieldTamanhoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginLabelFormatoDBT(), getBBPluginLabelFormatoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getBBPluginTextFieldFormatoDBT(), getBBPluginTextFieldFormatoDBT().getName());
			getBorderPanelIdentificadorDBT().add(getLabelCidade14(), getLabelCidade14().getName());
			ivjBorderPanelIdentificadorDBT.setBackground(BBCor.getCorFundo());
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelIdentificadorDBT;
}
/**
 * Return the ButtonAjuda property value.
 * @return BBPluginButtonAjuda
 */
private BBPluginButtonAjuda getButtonAjuda() {
	if (ivjButtonAjuda == null) {
		try {
			ivjButtonAjuda = new BBPluginButtonAjuda();
			ivjButtonAjuda.setName("ButtonAjuda");
			// The help button is given its page name here; no listener in initConnections is
			// registered on it.
			ivjButtonAjuda.setArquivoHTML("incluiridentificadordebito.htm");
			ivjButtonAjuda.setEnabled(true);
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAjuda;
}
/**
 * Return the ButtonSair property value.
 * @return BBPluginButton
 */
private BBPluginButton getButtonSair() {
	if (ivjButtonSair == null) {
		try {
			ivjButtonSair = new BBPluginButton();
			ivjButtonSair.setName("ButtonSair");
			ivjButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSair;
}
/**
 * Return the ButtonSalvar property value.
 * @return BBPluginButton
 */
private BBPluginButton getButtonSalvar() {
	if (ivjButtonSalvar == null) {
		try {
			ivjButtonSalvar = new BBPluginButton();
			ivjButtonSalvar.setName("ButtonSalvar");
			// The save button is labelled "OK"; its clicks reach buttonSalvar_ActionPerformed
			// through connEtoC6.
			ivjButtonSalvar.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSalvar;
}
/**
 * Return the CheckboxGroupIdentificadorDBT property value.
 * @return java.awt.CheckboxGroup
 */
private CheckboxGroup getCheckboxGroupIdentificadorDBT() {
	if (ivjCheckboxGroupIdentificadorDBT == null) {
		try {
			ivjCheckboxGroupIdentificadorDBT = new CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroupIdentificadorDBT;
}
/**
 * Retorna o convênio exibido na tela.
 * @return ConvenioDBT
 */
public ConvenioDBT getConvenioDBT() {
	return convenioDBT;
}
/**
 * Retorna o indicador da operação em curso.
 * @return char
 */
public char getIndicadorOperacao() {
	return indicadorOperacao;
}
/**
 * Return the LabelCidade14 property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getLabelCidade14() {
	if (ivjLabelCidade14 == null) {
		try {
			ivjLabelCidade14 = new BBPluginLabel();
			ivjLabelCidade14.setName("LabelCidade14");
			ivjLabelCidade14.setFont(new java.awt.Font("sansserif", 0, 10));
			// Explains the two placeholder characters that the key filter and the size check use.
			ivjLabelCidade14.setText("Utilize: '@' para alfanumérico e '#' para numérico.");
			ivjLabelCidade14.setBounds(83, 90, 253, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCidade14;
}
/**
 * getPanelBotoes.
 *
 * @return Panel
 */
private Panel getPanelBotoes() 
{
	if (ivjPanelBotoes == null) 
	{
		try 
		{
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// The grid layout splits the 358-pixel-wide panel among the three buttons added below.
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(15, 387, 358, 24);
			getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
			getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
			getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelBotoesGridLayout property value.
 * @return java.awt.GridLayout
 */
private GridLayout getPanelBotoesGridLayout()
{
	// Builds a new GridLayout on each call. Its no-argument form puts all components in one row,
	// one column per component, so OK, Ajuda and Sair get equal widths.
	GridLayout ivjPanelBotoesGridLayout = null;
	try 
	{
		ivjPanelBotoesGridLayout = new GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
	return ivjPanelBotoesGridLayout;
}
/**
 * Return the PanelConvenio property value.
 * @return java.awt.Panel
 */
private Panel getPanelConvenio() {
	if (ivjPanelConvenio == null) {
		try {
			ivjPanelConvenio = new java.awt.Panel();
			ivjPanelConvenio.setName("PanelConvenio");
			ivjPanelConvenio.setLayout(null);
			// This colour is replaced by the BBCor background set at the end of this block.
			ivjPanelConvenio.setBackground(new java.awt.Color(232,230,240));
			getPanelConvenio().add(getBBPluginLabelConvenioDBT(), getBBPluginLabelConvenioDBT().getName());
			getPanelConvenio().add(getBBPluginMaskedTextFieldNumeroConvenioDBT(), getBBPluginMaskedTextFieldNumeroConvenioDBT().getName());
			getPanelConvenio().add(getBBPluginLabelDescricaoConvenioDBT(), getBBPluginLabelDescricaoConvenioDBT().getName());
			getPanelConvenio().add(getBBPluginTextFieldDescricaoConvenioDBT(), getBBPluginTextFieldDescricaoConvenioDBT().getName());
			getPanelConvenio().add(getBorderPanelConta(), getBorderPanelConta().getName());
			getPanelConvenio().add(getBBPluginCheckBoxPossuiIdentificador(), getBBPluginCheckBoxPossuiIdentificador().getName());
			getPanelConvenio().add(getBorderPanelIdentificadorDBT(), getBorderPanelIdentificadorDBT().getName());
			getPanelConvenio().add(getBBPluginCheckBoxExpurgo(), getBBPluginCheckBoxExpurgo().getName());
			getPanelConvenio().add(getBBPluginMaskedTextFieldExpurgo(), getBBPluginMaskedTextFieldExpurgo().getName());
			getPanelConvenio().add(getBBPluginLabelDias(), getBBPluginLabelDias().getName());
			getPanelConvenio().add(getBBPluginCheckBoxManutencaoAutomaticaID(), getBBPluginCheckBoxManutencaoAutomaticaID().getName());
			// The button row sits below the option checkboxes, inside the same null-layout panel.
			getPanelConvenio().add(getPanelBotoes(), getPanelBotoes().getName());
			getPanelConvenio().add(getBBPluginLabelNProxRemessa(), getBBPluginLabelNProxRemessa().getName());
			getPanelConvenio().add(getBBPluginTextFieldNProximaRemessa(), getBBPluginTextFieldNProximaRemessa().getName());
			ivjPanelConvenio.setBackground(BBCor.getCorFundo());
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjPanelConvenio;
}
/**
 * handleException.
 *
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) 
{
}
/**
 * incluir.
 *
 * @param objetoNegocio objeto de negócio a incluir
 */
public void incluir(Object objetoNegocio) 
{
}
/**
 * initConnections.
 *
 * @exception java.lang.Exception A classe de exceção.
 */
private void initConnections() throws java.lang.Exception 
{
	// Listeners are attached only after every component exists, since each getter call here builds
	// its widget if needed.
	getButtonSair().addActionListener(ivjEventHandler);
	getButtonSalvar().addActionListener(ivjEventHandler);
	getBBPluginCheckBoxExpurgo().addItemListener(ivjEventHandler);
	addWindowListener(ivjEventHandler);
	getBBPluginTextFieldFormatoDBT().addKeyListener(ivjEventHandler);
	getBBPluginTextFieldDescricaoConvenioDBT().addFocusListener(ivjEventHandler);
	// Radio grouping is set up last, after both type checkboxes exist.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
}
/**
 * initialize.
 */
private void initialize() 
{
	try 
	{
		setName("DialogConvenio");
		setResizable(false);
		setLayout(new java.awt.BorderLayout());
		setSize(393, 461);
		// Modal: setVisible(true) blocks the caller until the dialog is closed, so the caller can
		// read the record right after it returns.
		setModal(true);
		setTitle("Cadastro de Convênios");
		// Building the central panel creates every widget through the getters, so all fields exist
		// before initConnections and the disabling below.
		add(getPanelConvenio(), "Center");
		initConnections();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
	
	// Centred after setSize, so the position is computed from the final 393 by 461 size.
	Util.centralizarJanela(this);
	
	// These controls are never editable. The grey foreground set below makes the labels and
	// checkboxes look disabled regardless of how each component draws its disabled state.
	getBBPluginMaskedTextFieldNumeroConvenioDBT().setEnabled(false);
	getBBPluginCheckBoxPossuiIdentificador().setEnabled(false);
	getBorderPanelConta().setEnabled(false);
	getBBPluginCheckBoxAlfanumericoDBT().setEnabled(false);
	getBBPluginCheckBoxNumericoDBT().setEnabled(false);
	getBBPluginLabelTamanhoDBT().setEnabled(false);
	getBBPluginCheckBoxNumericoDBT().setForeground(SystemColor.textInactiveText);
	getBBPluginCheckBoxAlfanumericoDBT().setForeground(SystemColor.textInactiveText);
	getBBPluginLabelTamanhoDBT().setForeground(SystemColor.textInactiveText);
            
    getBBPluginTextFieldTamanhoDBT().setEnabled(false);
    getBBPluginLabelTipoIdentificadorDBT().setForeground(SystemColor.textInactiveText);
}
public static void main(java.lang.String[] args) 
{
	try 
	{
		DialogConvenioCadastro aDialogConvenio;
		// Stand-alone entry point. No record is stored and popularTela is not called, so the
		// screen opens with empty fields.
		aDialogConvenio = new DialogConvenioCadastro(new Frame());
		aDialogConvenio.setModal(true);
		aDialogConvenio.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				// Ends the JVM when the window is closed. The dialog's own handler also disposes
				// it on the same event.
				System.exit(0);
			};
		});
		aDialogConvenio.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * popular.
 */
public void popular() 
{
}
/**
 * popularConvenioDBT.
 */
private void popularConvenioDBT() 
{
	// Only the mask is written back. The type and size controls are disabled, so they cannot
	// differ from what the record already holds.
	if (getBBPluginCheckBoxPossuiIdentificador().getState())
	{
		convenioDBT.getIdentificadorDBT().setMascara(getBBPluginTextFieldFormatoDBT().getText());
	}

	convenioDBT.setTextoDescricaoConvenio(getBBPluginTextFieldDescricaoConvenioDBT().getText());
    
	// Must run after criticarDadosConvenioDBT. With the box checked, "030" is stored as 30; with
	// it unchecked, 0 is stored, which popularTela later reads as "expurgo off".
	if (getBBPluginCheckBoxExpurgo().getState())
		convenioDBT.setQuantidadeDiasRetencaoDBT(Integer.parseInt(getBBPluginMaskedTextFieldExpurgo().getText().trim()));
	else
		convenioDBT.setQuantidadeDiasRetencaoDBT(0);
	
	// Stored as the strings "1" and "0", the same values popularTela tests for.
	if (getBBPluginCheckBoxManutencaoAutomaticaID().getState())
		convenioDBT.setIndicadorManutencaoAutomaticaID("1");
	else
		convenioDBT.setIndicadorManutencaoAutomaticaID("0");
        
	// Parses the hidden field that popularTela filled with String.valueOf, so 17 goes to "17" and
	// back to 17. The field must have been filled, or parseInt throws, and salvarConvenioDBT
	// catches that.
	convenioDBT.setNumeroUltimaRemessa(Integer.parseInt(getBBPluginTextFieldNProximaRemessa().getText()));
}
/**
 * popularTela.
 */
public void popularTela() 
{
	try
	{		
		
		// Needs convenioDBT set first. Any exception from the nested getters stops the fill at
		// that point, shows the error, and leaves the remaining widgets unchanged.
		getBBPluginMaskedTextFieldAgencia().setText(convenioDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		getBBPluginMaskedTextFieldConta().setText(Util.padR(convenioDBT.getContaCorrente().getnumeroContaCorrente(), 12, "0"));
        // This days text is replaced again by the expurgo branch further down, which clears it for
        // values of zero or less.
        getBBPluginMaskedTextFieldExpurgo().setText(String.valueOf(convenioDBT.getQuantidadeDiasRetencaoDBT()));
        getBBPluginMaskedTextFieldNumeroConvenioDBT().setText(convenioDBT.getNumeroConvenioDBT());
		getBBPluginTextFieldDescricaoConvenioDBT().setText(convenioDBT.getTextoDescricaoConvenio());
		getBBPluginTextFieldNProximaRemessa().setText(String.valueOf(convenioDBT.getNumeroUltimaRemessa()));
        	

		// "1" marks a record with an identifier. Then the panel gets its border colour, and the
		// panel and the format field are enabled, so the mask is the only identifier value the
		// user can change.
		if (getConvenioDBT().getIndicadorIdentificadorDBT().equals("1"))
		{
			getBBPluginCheckBoxPossuiIdentificador().setState(true);

			getBorderPanelIdentificadorDBT().setColor(new Color(0, 64, 127));
			getBorderPanelIdentificadorDBT().setEnabled(true);					
			getBBPluginTextFieldFormatoDBT().setEnabled(true);
			
			// Domain "A" selects Alfanumérico; any other value selects Numérico. Because both are
			// in one CheckboxGroup, selecting one clears the other.
			if (getConvenioDBT().getIdentificadorDBT().getIndicadorDominio().equals("A"))
				getBBPluginCheckBoxAlfanumericoDBT().setState(true);
			else
				getBBPluginCheckBoxNumericoDBT().setState(true);
	
			getBBPluginTextFieldTamanhoDBT().setText(String.valueOf(getConvenioDBT().getIdentificadorDBT().getTamanhoIdentificador()));
			getBBPluginTextFieldFormatoDBT().setText(getConvenioDBT().getIdentificadorDBT().getMascara());
		}
		else
		{
			getBBPluginCheckBoxPossuiIdentificador().setState(false);
			getBorderPanelIdentificadorDBT().setEnabled(false);					
			getBBPluginTextFieldFormatoDBT().setEnabled(false);	
		}			
		
		// Zero or negative days means automatic purging is off: box unchecked, field disabled and
		// cleared. For example, 45 checks the box and shows "45".
		if (getConvenioDBT().getQuantidadeDiasRetencaoDBT() <= 0)
		{
			getBBPluginCheckBoxExpurgo().setState(false);
			getBBPluginMaskedTextFieldExpurgo().setEnabled(false);
			getBBPluginMaskedTextFieldExpurgo().setText("");
		}
		else
		{
			getBBPluginCheckBoxExpurgo().setState(true);
			getBBPluginMaskedTextFieldExpurgo().setEnabled(true);
			getBBPluginMaskedTextFieldExpurgo().setText(String.valueOf(getConvenioDBT().getQuantidadeDiasRetencaoDBT()));
		}
        
		// A null indicator is treated the same as "0" and leaves the box unchecked.
		if (getConvenioDBT().getIndicadorManutencaoAutomaticaID() != null && getConvenioDBT().getIndicadorManutencaoAutomaticaID().equals("1"))
            getBBPluginCheckBoxManutencaoAutomaticaID().setState(true);
        else
            getBBPluginCheckBoxManutencaoAutomaticaID().setState(false);
	}
	catch (Throwable t)
	{
		// Errors while filling are shown through getRoteador() and do not propagate, so the dialog
		// still opens with whatever was filled.
		getRoteador().exibirMensagemErro(t);
	}
	
}
/**
 * salvarConvenioDBT.
 *
 * @return boolean
 */
private boolean salvarConvenioDBT() throws Throwable
{
	try
	{
		// Validation comes before popularConvenioDBT because that method parses the days field
		// with Integer.parseInt, which would throw on the empty text that criticarDadosConvenioDBT
		// rejects with a message. The operation code is passed on so that ControleConvenente
		// receives it.
		if (getIndicadorOperacao() == 'I' || getIndicadorOperacao() == 'A')
		{
			if (!criticarDadosConvenioDBT())
				return false;

			popularConvenioDBT();
			ControleConvenente.getControleConvenente().salvarConvenioDBT(convenioDBT, getIndicadorOperacao());
		}
		else if (getIndicadorOperacao() == 'E')
			ControleConvenente.getControleConvenente().salvarConvenioDBT(convenioDBT, getIndicadorOperacao());
	}
	catch (Throwable t)
	{
		// A failed save or delete is shown to the user, the buttons are re-enabled, and false
		// keeps the dialog open so the user can retry or leave.
		getRoteador().exibirMensagemErro(t);
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		return false;
	}
		
	// Also returned for 'D' or an unset code, where neither branch runs and nothing is saved.
	return true;
}
/**
 * Define o convênio exibido na tela.
 * @param newConvenioDBT ConvenioDBT
 */
public void setConvenioDBT(ConvenioDBT newConvenioDBT) {
	// Store the record before calling popularTela; every mode method does so first.
	convenioDBT = newConvenioDBT;
}
/**
 * Define o indicador da operação em curso.
 * @param newIndicadorOperacao char
 */
public void setIndicadorOperacao(char newIndicadorOperacao) {
	// Set before popularTela and desabilitarTodosCampos, because desabilitarTodosCampos checks for
	// 'D'.
	indicadorOperacao = newIndicadorOperacao;
}
}

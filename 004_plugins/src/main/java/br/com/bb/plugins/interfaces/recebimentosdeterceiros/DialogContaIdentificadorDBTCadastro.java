/*
 * Modal AWT dialog that registers, changes, shows and deletes one debit identification
 * (IdentificadorDBT), which links a convênio, an agency, a checking account and an optional
 * customer group to an identifier number. popular() fills the convênio and agency choices.
 * incluir, alterar, detalhar and excluir then set indicadorOperacao to 'I', 'A', 'D' or 'E', load
 * the record and enable the matching buttons, and buttonSalvar_ActionPerformed later branches on
 * that same indicator. Widgets are built lazily by their getters and all report to one
 * IvjEventHandler. It forwards each event to a connEtoC wrapper that catches any Throwable and
 * shows it through the Roteador. The selected convênio drives shared state: popularMascaraIDDBT
 * caches it in convenioDBT, which sets the identifier mask and is read again by
 * criticarIdentificadorDBT, while identificadorDBTAntigo keeps the stored record as the baseline
 * for edits.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleContaCorrente;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.MembroGrupoRecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.sql.SQLException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public class DialogContaIdentificadorDBTCadastro extends DialogBB implements IInterfacePluginCadastro {

	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	/**
	 * One listener instance serves every widget and the window itself. initConnections registers
	 * it, so a component that is not registered there raises no events in this dialog.
	 */
	DialogContaIdentificadorDBTCadastro.IvjEventHandler ivjEventHandler = new DialogContaIdentificadorDBTCadastro.IvjEventHandler();
	
	/**
	 * Dispatches by event source. Each getter returns the same cached widget on every call, so
	 * comparing the source with == against the getter's result identifies the sender. Sources are
	 * tested one after another without else, but an event has a single source, so at most one
	 * branch runs per event.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
		public void actionPerformed( java.awt.event.ActionEvent e ) {

			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getButtonSair() )
				connEtoC1( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getButtonSalvar() )
				connEtoC3( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getBBPluginButtonManutencaoAgencia() )
				connEtoC5( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getButtonAtivar() )
				connEtoC7( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getButtonOcorrencia() )
				connEtoC13( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getButtonDesativar() )
				connEtoC15( e );
		}
		public void focusGained( java.awt.event.FocusEvent e ) {

		}
		public void focusLost( java.awt.event.FocusEvent e ) {

			// Only the identifier and agency text fields have focus handling. Leaving the
			// identifier normalizes its text, and leaving the agency field resolves the typed code
			// against the agency choice.
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getBBPluginMaskedTextFieldIdentificadorDBT() )
				connEtoC14( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getBBPluginMaskedTextFieldAgencia() )
				connEtoC2( e );
		}
		public void itemStateChanged( java.awt.event.ItemEvent e ) {

			// A change on the convênio choice rebuilds the identifier mask and the group list. A
			// change on the agency choice copies the chosen code into the agency text field.
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getBBPluginChoiceAutoConvenio() )
				connEtoC9( e );
			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this.getBBPluginChoiceAutoAgencia() )
				connEtoC10( e );
		}
		public void windowActivated( java.awt.event.WindowEvent e ) {

		}
		public void windowClosed( java.awt.event.WindowEvent e ) {

		}
		/**
		 * Closing from the title bar goes to connEtoC6, which calls dispose directly instead of
		 * the fechar used by the Sair button, so the dialog closes without any confirmation in
		 * every mode.
		 */
		public void windowClosing( java.awt.event.WindowEvent e ) {

			if( e.getSource() == DialogContaIdentificadorDBTCadastro.this )
				connEtoC6( e );
		}
		public void windowDeactivated( java.awt.event.WindowEvent e ) {

		}
		public void windowDeiconified( java.awt.event.WindowEvent e ) {

		}
		public void windowIconified( java.awt.event.WindowEvent e ) {

		}
		public void windowOpened( java.awt.event.WindowEvent e ) {

		}
	};
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoAgencia = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorDBT = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BorderPanel ivjBorderPanelContaIdentificadorDBT = null;
	private Panel ivjPanelContaIdentificadorDBT = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	/**
	 * Record being edited. montaIdentificadorDBT writes the screen values into it, Ativar and
	 * Desativar change its situation, and the save branches hand it to ControleCliente.
	 */
	private IdentificadorDBT identificadorDBT = new IdentificadorDBT();
	/**
	 * Stored copy of the record, loaded separately from the same row keys in alterar, detalhar and
	 * excluir. buttonSalvar compares its identifier number and group code with the edited record,
	 * and criticarIdentificadorDBT skips the duplicate lookup when the typed number equals its
	 * number.
	 */
	private IdentificadorDBT identificadorDBTAntigo = new IdentificadorDBT();
	private ClienteDBT clienteDBT;
	/**
	 * Operation code set by the mode methods: 'I' from incluir, 'A' from alterar, 'D' from
	 * detalhar and 'E' from excluir. The save handler and montaIdentificadorDBT read it to decide
	 * what to do.
	 */
	private char indicadorOperacao;
	private IdentificadorDBT identificadorCodigo = new IdentificadorDBT();
	private MembroGrupoRecebimentoDBT membro = new MembroGrupoRecebimentoDBT();
	/**
	 * Row handed in by the caller as Object[][]. Only row 0 is read: column 0 is codigoPessoaRel,
	 * 1 codigoIdentificador, 2 codigoPessoaIdentificadorRel, 3 the identifier number and 5 the
	 * convênio number. Column 4 is not used here.
	 */
	private java.lang.Object identificador[][];
	/**
	 * Shared convênio object. popularChoiceConvenios sets its convenente to list convênios, and
	 * popularMascaraIDDBT fills it for the selected convênio. Its identifier settings then decide
	 * the field mask and whether criticarIdentificadorDBT demands a non-zero numeric identifier.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorDBT = null;
	private BBPluginButton ivjBBPluginButtonManutencaoAgencia = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldConta = null;
	private BBPluginLabel ivjBBPluginLabelSituacao = null;
	private BBPluginLabel ivjBBPluginLabelSituacaoIDDBT = null;
	private BBPluginButton ivjButtonAtivar = null;
	private BBPluginButton ivjButtonOcorrencia = null;
	private BBPluginButton ivjButtonDesativar = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgencia = null;
/**
 * Cria o diálogo e inicializa os componentes.
 * @param owner java.awt.Frame
 */
public DialogContaIdentificadorDBTCadastro(Frame owner) {
	super(owner);
	// Only this constructor calls initialize(). Dialogs built with the other constructors do not
	// get the panels, the listeners or the centered position from it.
	initialize();
}
/**
 * Cria o diálogo sem inicializar os componentes.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public DialogContaIdentificadorDBTCadastro(Frame owner, String title) {
	super(owner, title);
}
/**
 * Cria o diálogo sem inicializar os componentes.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DialogContaIdentificadorDBTCadastro(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}
/**
 * Cria o diálogo sem inicializar os componentes.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public DialogContaIdentificadorDBTCadastro(Frame owner, boolean modal) {
	super(owner, modal);
}
/**
 * Método alterar
 * @param objetoNegocio
 */
public void alterar(Object objetoNegocio) {

	// Loads the record twice from the same keys: once into identificadorDBT, which the user edits,
	// and once into identificadorDBTAntigo, which stays as the baseline the save handler compares
	// against. Any failure, including a ClassCastException when the argument is not Object[][] or
	// a cell is not a String, is shown through the Roteador and leaves the dialog partly filled.
	try {
		this.setTitle("Alteração de Identificação P/Débito");
		this.setIndicadorOperacao('A');
		this.identificador = (Object[][]) objetoNegocio;
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBT().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		// obter completes the record from the database using the keys set above. Its result is not
		// assigned, so the loaded values are read back through the object passed in.
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBT());
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBTAntigo().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBTAntigo());
		// The situation label shows the description loaded with the record. Ativar and Desativar
		// later overwrite it with their own text.
		this.getBBPluginLabelSituacaoIDDBT().setText(this.getIdentificadorDBT().getSituacaoIdentificadorDBT().getTextoDescricao());
		// The convênio must be selected before popularMascaraIDDBT and popularChoiceGrupo run,
		// because both read the choice's selected code. It is then disabled, so an existing
		// identification keeps its convênio.
		this.getBBPluginChoiceAutoConvenio().select(this.getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT());
		this.getBBPluginChoiceAutoConvenio().setEnabled(false);
		this.popularMascaraIDDBT();
		// The agency choice and the agency text field both get the stored prefix, so the two
		// agree, as the agency focus handler expects.
		this.getBBPluginChoiceAutoAgencia().select(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldAgencia().setText(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldConta().setText(this.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
		this.getBBPluginMaskedTextFieldIdentificadorDBT().setText(this.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador());
		// Groups are reloaded for the selected convênio before the stored group is selected.
		// Otherwise the selection would search the list of the previous convênio.
		this.popularChoiceGrupo();
		// Group code 0 counts as no group, and the choice stays on the blank entry added by
		// popularChoiceGrupo. Example: a stored code 7 becomes "7" and is selected, while 0
		// becomes "0" and is skipped.
		if (!String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()).equals("0"))
				{
				this.getBBPluginChoiceAutoGrupo().select(String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()));
				}
		this.getButtonSalvar().setEnabled(true);
		this.getButtonSalvar().setLabel("OK");
		// The situation code decides the buttons. Example: "A" enables only Desativar; "I"
		// disables the fields and enables Ativar; any other code, such as "O", does both.
		// desabilitarCampos switches Ativar off, so Ativar has to be enabled after that call, as
		// done here.
		if (!this.getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("A"))
			{
			this.desabilitarCampos();
			this.getButtonAtivar().setEnabled(true);
			}
		if (!this.getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("I"))
			{
			this.getButtonDesativar().setEnabled(true);
			}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
* Método atualizarChoiceAgencia
*/
private void atualizarChoiceAgencia() {
	
	try {
		// The current code is saved before removeAll clears the list, so it can be selected again
		// after the reload.
		String selecionado = getBBPluginChoiceAutoAgencia().getSelectedCodigo();
		getBBPluginChoiceAutoAgencia().removeAll();
		Banco banco = new Banco();
		// The bank code is fixed to "001", the same text the Banco field is created with.
		banco.setCodigo("001");
		getBBPluginChoiceAutoAgencia().add(ControleContaCorrente.getControleContaCorrente().obterListaAgencia(banco));
		// The old selection is restored only when the reloaded list has more than one item and
		// something was selected before. Unlike popularChoiceAgencia, no blank first entry is
		// added here.
		if (getBBPluginChoiceAutoAgencia().getItemCount() > 1 && selecionado != null) {
			getBBPluginChoiceAutoAgencia().select(selecionado);
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}

}
public void bBPluginButtonManutencaoAgencia_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Opens agency maintenance, then rebuilds the agency list so an agency added there can be
	// chosen. popularChoiceAgencia ends by selecting the blank entry, so the agency selected
	// before is lost and must be picked again.
	try {
		br.com.bb.plugins.negocio.comum.Agencia agencia = new br.com.bb.plugins.negocio.comum.Agencia();
		// The prefix is pre-filled from the Banco field's text only when that text is not blank,
		// such as its starting "001". Otherwise an empty Agencia is passed.
		if (this.getBBPluginTextFieldBanco().getText().trim().compareTo("") != 0) {
			agencia.setCodigoPrefixoAgencia(this.getBBPluginTextFieldBanco().getText()); 
		}
		ControleContaCorrente.getControleContaCorrente().abrirManutencaoAgencia(agencia);
		this.popularChoiceAgencia();
	} catch (Throwable t) {
		this.getRoteador().exibirMensagemErro(t);
	}
		
}
public void bBPluginChoiceAutoAgencia_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	
	// Index 0 is the blank entry added by popularChoiceAgencia, so choosing it leaves the agency
	// text field as it was. A real agency copies its code into the field and moves focus on to the
	// account.
	if (this.getBBPluginChoiceAutoAgencia().getSelectedIndex() > 0)	{
		this.getBBPluginMaskedTextFieldAgencia().setText(this.getBBPluginChoiceAutoAgencia().getSelectedCodigo());
		this.getBBPluginMaskedTextFieldConta().requestFocus();
	}
}
public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) throws SQLException {
		
	this.getBBPluginChoiceAutoConvenio().getSelectedCodigo();
	// Rebuilds what depends on the convênio: first the identifier mask and size, then the group
	// list. An SQLException from the mask lookup leaves this method and is shown by connEtoC9.
	this.popularMascaraIDDBT();
	this.popularChoiceGrupo();
	this.getBBPluginMaskedTextFieldConta().requestFocus();

}
public void bBPluginMaskedTextFieldAgencia_FocusLost(java.awt.event.FocusEvent focusEvent) {

	
	// The typed code is upper-cased only for the select. The later equality test compares against
	// the raw text, so focus moves on only when the selected code equals the text exactly.
	// Example: typing "1234x" can select "1234X", but "1234X" is not equal to "1234x", so focus
	// stays here.
	this.getBBPluginChoiceAutoAgencia().select(this.getBBPluginMaskedTextFieldAgencia().getText().toUpperCase());
	if (this.getBBPluginChoiceAutoAgencia().getSelectedIndex() > 0) {
		if (this.getBBPluginChoiceAutoAgencia().getSelectedCodigo().equals(this.getBBPluginMaskedTextFieldAgencia().getText())) {
			this.getBBPluginMaskedTextFieldConta().requestFocus();
		}
	} else { 
		// A selection index of 0 or less after the select means the blank entry or none. The user
		// is then sent to the <...> maintenance button.
		this.getRoteador().exibirMensagem("Agência não cadastrada! Pressione o botão <...> para incluir a agência.");
	}
}
public void bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(java.awt.event.FocusEvent focusEvent) { try {
	// Trailing blanks are stripped with rTrim, and Util.substituirCaracteresEspeciais rewrites the
	// result. The field text is then replaced, so criticarIdentificadorDBT and
	// montaIdentificadorDBT read the normalized value.
	this.getBBPluginMaskedTextFieldIdentificadorDBT().setText(Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText())));
} catch (Throwable t) {
	getRoteador().exibirMensagemErro(t);
}
}
public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

}
public void buttonAtivar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// The buttons are disabled while the confirmation is open and re-enabled afterwards, whether
	// the user confirms or not.
	this.getButtonAtivar().setEnabled(false);
	this.getButtonSair().setEnabled(false);
	this.getButtonAjuda().setEnabled(false);
	
	// This changes the situation only in memory. Nothing is stored until OK runs the 'A' branch of
	// the save handler, which passes identificadorDBT to ControleCliente.
	if (getRoteador().exibirMensagemConfirmacao("Atenção!", "Esta opção altera a situação da Identificação P/Débito para Ativo apenas no Aplicativo. Utilize esta opção apenas se tiver certeza que a Identificação está cadastrado no Banco. Deseja ativar a Identificação P/Débito apenas no Aplicativo?"))	{
		// Both codes are set. getCodigoSituacaoIdentificador is what alterar and the delete branch
		// test, and the nested situation object carries the same code.
		this.getIdentificadorDBT().setCodigoSituacaoIdentificador("A");
		this.getIdentificadorDBT().getSituacaoIdentificadorDBT().setCodigoSituacaoIDDBT("A");
		this.getBBPluginLabelSituacaoIDDBT().setText("Ativo");
	}
	this.getButtonAtivar().setEnabled(true);
	this.getButtonSair().setEnabled(true);
	this.getButtonAjuda().setEnabled(true);
	
}
public void buttonDesativar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Mirror of buttonAtivar_ActionPerformed, using code "I" and label "Inativo". The change stays
	// in memory until OK saves the record.
	this.getButtonAtivar().setEnabled(false);
	this.getButtonSair().setEnabled(false);
	this.getButtonAjuda().setEnabled(false);
	
	if (getRoteador().exibirMensagemConfirmacao("Atenção!", "Esta opção só deve ser utilizada para desativar a Identificação P/Débito no Aplicativo. Para excluir a Identificação no Aplicativo e no Banco, utilize a opção Excluir na manutenção de Clientes/Identificações P/Débito. Deseja desativar a Identificação P/débito apenas no Aplicativo?"))	{
		this.getIdentificadorDBT().setCodigoSituacaoIdentificador("I");
		this.getIdentificadorDBT().getSituacaoIdentificadorDBT().setCodigoSituacaoIDDBT("I");
		this.getBBPluginLabelSituacaoIDDBT().setText("Inativo");
	}
	
	this.getButtonAtivar().setEnabled(true);
	this.getButtonSair().setEnabled(true);
	this.getButtonAjuda().setEnabled(true);
	
}
public void buttonLimpar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

}
public void buttonOcorrencia_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Shows the record's occurrence text through the plugin Roteador obtained from
	// ControleAplicacao, not through this dialog's getRoteador(). The buttons are blocked while
	// the message call runs.
	this.getButtonOcorrencia().setEnabled(false);
	this.getButtonSair().setEnabled(false);
	this.getButtonAjuda().setEnabled(false);
			
	((Roteador) ControleAplicacao.getRoteadorPlugins()).exibirMensagem(this.getIdentificadorDBT().getTextoDescricaoOcorrencia());
	
	this.getButtonOcorrencia().setEnabled(true);
	this.getButtonSair().setEnabled(true);
	this.getButtonAjuda().setEnabled(true);
}
public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// fechar comes from the superclass. The title-bar close path uses dispose instead.
	this.fechar();
}
/**
 * Grava a inclusão, alteração ou exclusão conforme o indicador de operação.
 */
public void buttonSalvar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	try { 
			// The buttons are disabled first, so a second click cannot start another save while
			// this one runs. The success paths re-enable them and close the dialog. The catch
			// re-enables them and keeps the dialog open, so the user can fix the field named in
			// the message.
			this.getButtonSalvar().setEnabled(false);
			this.getButtonSair().setEnabled(false);
			this.getButtonAjuda().setEnabled(false);
				// Inclusion: criticarCampos throws at the first invalid field, so
				// montaIdentificadorDBT and the insert run only when the whole screen is valid.
				if (this.getIndicadorOperacao() == 'I') {
					this.criticarCampos();
					this.montaIdentificadorDBT();
					ControleCliente.getControleCliente().incluirdentificador(this.getIdentificadorDBT());
					this.getButtonSalvar().setEnabled(true);
					this.getButtonSair().setEnabled(true);
					this.getButtonAjuda().setEnabled(true);
					this.fechar();
				}

				else if (this.getIndicadorOperacao() == 'A') {
					// Change: after validation and rebuild, the kind of update depends on what
					// differs from identificadorDBTAntigo.
					this.criticarCampos();
					this.montaIdentificadorDBT();
					// Example: a stored number "123" edited to "124" calls the two-record form
					// with the old record first. The same number with the group changed from 2 to
					// 5 calls the form that takes the old group membership. The same number and
					// the same group send only the edited record.
					if (!this.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador().equals(this.getIdentificadorDBTAntigo().getIdentificacaoDBT().getNumeroIdentificador())) {
							ControleCliente.getControleCliente().alterarIdentificador(this.getIdentificadorDBTAntigo(), this.getIdentificadorDBT());
					}
					else if (this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != this.getIdentificadorDBTAntigo().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento())
						{
						ControleCliente.getControleCliente().alterarIdentificador(this.getIdentificadorDBT(), this.getIdentificadorDBTAntigo().getMembroGrupoRecebimentoDBT());
						}
					else {
						ControleCliente.getControleCliente().alterarIdentificador(this.getIdentificadorDBT());
					}
					this.getButtonSalvar().setEnabled(true);
					this.getButtonSair().setEnabled(true);
					this.getButtonAjuda().setEnabled(true);
					
					this.fechar();
				}
				else if (this.getIndicadorOperacao() == 'E') {
					// Deletion skips criticarCampos, since the fields are disabled and filled from
					// the stored record, but it still rebuilds the record from the screen before
					// deleting.
					this.montaIdentificadorDBT();
					// If receipts exist, the user must confirm. Declining skips both deletes, but
					// the code still goes on to close the dialog. An active record ("A") goes to
					// excluirIdentificadorNoBB, and any other situation goes to
					// excluirIdentificador.
					if (this.verificarRecebimentos(this.getIdentificadorDBT())){
							if (getRoteador().exibirMensagemConfirmacao("Atenção", "Existem recebimentos cadastrados com este identificador. Confirma a exclusão?")) {
								if (this.getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("A"))
									{		
									ControleCliente.getControleCliente().excluirIdentificadorNoBB(this.getIdentificadorDBT());
									}
								else {
									ControleCliente.getControleCliente().excluirIdentificador(this.getIdentificadorDBT());
									}
								}
							}
					else {
						if (this.getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("A"))
								{										
								ControleCliente.getControleCliente().excluirIdentificadorNoBB(this.getIdentificadorDBT());
								}
						else {
								ControleCliente.getControleCliente().excluirIdentificador(this.getIdentificadorDBT());
							 }
						 }				
				this.getButtonSalvar().setEnabled(true);
				this.getButtonSair().setEnabled(true);
				this.getButtonAjuda().setEnabled(true);
				this.fechar();
				}
			} catch (Throwable t) {
				// Validation messages thrown as plain Throwable by criticarCampos and
				// criticarIdentificadorDBT arrive here and are shown as errors.
				this.getRoteador().exibirMensagemErro(t);
				this.getButtonSalvar().setEnabled(true);	
				this.getButtonSair().setEnabled(true);
				this.getButtonAjuda().setEnabled(true);
		  }
}
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	

	// Each connEtoC wrapper calls one handler and passes any Throwable to handleException. Handler
	// errors are thus shown to the user instead of going on into AWT event dispatch.
	try {
		this.buttonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginChoiceAutoAgencia_ItemStateChanged(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC13(java.awt.event.ActionEvent arg1) {
	
	
	try {
		this.buttonOcorrencia_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
private void connEtoC14(java.awt.event.FocusEvent arg1) {

	
	try {
		this.bBPluginMaskedTextFieldIdentificadorDBT_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
private void connEtoC15(java.awt.event.ActionEvent arg1) {

	
	try {
		this.buttonDesativar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.FocusEvent arg1) {

	try {
		this.bBPluginMaskedTextFieldAgencia_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
		
	try {
		this.buttonSalvar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	
	try {
		this.bBPluginButtonManutencaoAgencia_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.WindowEvent arg1) {

	try {
		// Disposes the dialog in any mode without asking. Edits not yet saved with OK are dropped.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	
	
	try {
		this.buttonAtivar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC9(java.awt.event.ItemEvent arg1) {

	
	try {
		this.bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Método criticarCampos
 */
@SuppressWarnings("deprecation")
private void criticarCampos() throws Throwable
	{
	
	// Checks the fields in screen order and stops at the first problem by throwing a Throwable
	// whose message is the text the user sees. Most failures also move focus to the field at
	// fault. Order: convênio chosen, agency chosen, account present, account not all zeros,
	// account check digit, identifier present, then criticarIdentificadorDBT.
	if (this.getBBPluginChoiceAutoConvenio().getSelectedItem() != null && this.getBBPluginChoiceAutoConvenio().getSelectedItem().trim().length() != 0)	
		{
		// Index 0, the blank entry, and a negative index both fail this check.
		if (this.getBBPluginChoiceAutoAgencia().getSelectedIndex() <= 0)
			{
			throw new Throwable("Digite ou selecione uma agência válida");	
			}

		else if (this.getBBPluginMaskedTextFieldConta().getText() != null && this.getBBPluginMaskedTextFieldConta().getText().trim().length() != 0)
			{
		
			// Ten zeros is the same length as the account field's maximum of 10. A field holding
			// only zeros is rejected here with its own message.
			if (this.getBBPluginMaskedTextFieldConta().getText() != null && this.getBBPluginMaskedTextFieldConta().getText().compareTo("0000000000") != 0)
				{
				// A lowercase trailing "x" is replaced by "X" before the check-digit test, and the
				// field is rewritten, so montaIdentificadorDBT stores the uppercase form. Example:
				// "123456789x" becomes "123456789X".
				if(this.getBBPluginMaskedTextFieldConta().getText().substring(this.getBBPluginMaskedTextFieldConta().getText().length() - 1, this.getBBPluginMaskedTextFieldConta().getText().length()).equals("x"))
					{
					this.getBBPluginMaskedTextFieldConta().setText(new StringBuffer(String.valueOf( this.getBBPluginMaskedTextFieldConta().getText().substring(0, this.getBBPluginMaskedTextFieldConta().getText().length() - 1))).append("X").toString());
					}
					// DV.verificarMod11 judges the check digit over the full field text. A false
					// result keeps focus on the account.
					if (!DV.verificarMod11(this.getBBPluginMaskedTextFieldConta().getText()))
						{
						this.getBBPluginMaskedTextFieldConta().requestFocus();
						throw new Throwable("Conta com dígito inválido!");
						}
					else if (this.getBBPluginMaskedTextFieldIdentificadorDBT().getText() != null && this.getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() != 0)
						{
						// Only a non-blank identifier reaches the deeper checks, which need the
						// convênio loaded into convenioDBT.
						this.criticarIdentificadorDBT();
						}
					else
						{
						this.getBBPluginMaskedTextFieldIdentificadorDBT().requestFocus();
						throw new Throwable("Informe a identificação de Débito para o cliente");
						}
				}
			else
				{
				this.getBBPluginMaskedTextFieldConta().requestFocus();
				throw new Throwable("É necessário especificar um número de conta válido");
			}
		}
	else
			{
			this.getBBPluginMaskedTextFieldConta().requestFocus();
			throw new Throwable("Informe a conta do cliente"); 
			}
		}
	else
		{
   		this.getBBPluginChoiceAutoConvenio().requestFocus();
   		throw new Throwable("Selecione o convênio.");
		}
	}
/**
 * Método criticarIdentificadorDBT
 */
private void criticarIdentificadorDBT() throws Throwable
	{
	
	// Relies on convenioDBT holding the currently selected convênio, as loaded by
	// popularMascaraIDDBT. Its domain indicator decides whether the numeric test applies.
	if (this.getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim().length() != 0)
		{
		if (this.convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N"))
	  		{
	  		// For indicator "N" the text must parse as a number. Double.valueOf throws
	  		// NumberFormatException on other text, and the save handler shows that as an error.
	  		// Example: "000" parses to 0.0 and is rejected, while "0012" parses to 12.0 and
	  		// passes.
	  		double controle = Double.valueOf(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText().trim()).doubleValue();
	  		if (controle == 0)
				{
	  			this.getBBPluginMaskedTextFieldIdentificadorDBT().requestFocus();
	  			throw new Throwable("A identificação para Débito deve ser maior que Zero!");
	  			}
	  		}
		 // The duplicate lookup runs only when the trimmed number differs from the baseline
		 // record's number. Saving a change that keeps the number therefore does not report the
		 // record itself as a duplicate.
		 if (!ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText()).equals(this.getIdentificadorDBTAntigo().getIdentificacaoDBT().getNumeroIdentificador()))
		 	{
			String identificacaoRecebimentos = ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText());
			String codigoConvenio =  this.getBBPluginChoiceAutoConvenio().getSelectedCodigo();
			IdentificadorDBT identificador = new IdentificadorDBT();
			identificador.getIdentificacaoDBT().setNumeroIdentificador(identificacaoRecebimentos);
			identificador.getConvenioDBT().setNumeroConvenioDBT(codigoConvenio);
			// A throwaway IdentificadorDBT keyed by number and selected convênio is filled by
			// obter. A non-null codigoPessoaRel afterwards is taken to mean an identification with
			// that number already exists under the convênio.
			IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificador);
			if (identificador.getIdentificacaoDBT().getCodigoPessoaRel() != null)
				{
				throw new Throwable("Número da identificação já cadastrado para este convênio");
				}
			}
		}
	else
	 	{
		this.getBBPluginMaskedTextFieldIdentificadorDBT().requestFocus();
		throw new Throwable("A Identificação para débito deve ser preenchida!");
		}
}
/**
 * Método desabilitarCampos
 */
public void desabilitarCampos()
	{

		
	// Locks every data field plus the agency maintenance, Ativar and Ocorrência buttons. Salvar,
	// Desativar, Ajuda and Sair keep their state, so the mode methods enable the buttons they need
	// after calling this.
	try {
		this.getBBPluginChoiceAutoConvenio().setEnabled(false);
		this.getBBPluginTextFieldBanco().setEnabled(false);
		this.getBBPluginMaskedTextFieldAgencia().setEnabled(false);
		this.getBBPluginChoiceAutoAgencia().setEnabled(false);
		this.getBBPluginMaskedTextFieldConta().setEnabled(false);
		this.getBBPluginMaskedTextFieldIdentificadorDBT().setEnabled(false);
		this.getBBPluginChoiceAutoGrupo().setEnabled(false);
		this.getBBPluginButtonManutencaoAgencia().setEnabled(false);
		this.getButtonAtivar().setEnabled(false);
		this.getButtonOcorrencia().setEnabled(false);
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Método detalhar
 * @param objetoNegocio
 */
public void detalhar(Object objetoNegocio) {
	
	// Same loading sequence as alterar, but read-only: every field and Salvar are disabled, and
	// only Ocorrência may be enabled.
	try {
		this.setTitle("Detalhamento de Identificação P/Débito");
		this.setIndicadorOperacao('D');
		this.identificador = (Object[][]) objetoNegocio;
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBT().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBT());
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBTAntigo().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBTAntigo()); 
		this.getBBPluginLabelSituacaoIDDBT().setText(this.getIdentificadorDBT().getSituacaoIdentificadorDBT().getTextoDescricao());
		this.getBBPluginChoiceAutoConvenio().select(this.getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT());
		this.getBBPluginChoiceAutoConvenio().setEnabled(false);
		this.popularMascaraIDDBT();
		this.getBBPluginChoiceAutoAgencia().select(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldAgencia().setText(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldConta().setText(this.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
		this.getBBPluginMaskedTextFieldIdentificadorDBT().setText(this.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador());
		this.popularChoiceGrupo();
		if (!String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()).equals("0"))
				{
				this.getBBPluginChoiceAutoGrupo().select(String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()));
				}
		this.getBBPluginButtonManutencaoAgencia().setEnabled(false);
		this.desabilitarCampos();
		// Ocorrência is enabled only for situation "O". This must come after desabilitarCampos,
		// which switches it off.
		if (this.getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("O"))	
			{
			this.getButtonOcorrencia().setEnabled(true);
			}
		this.getButtonSalvar().setEnabled(false);
		this.getButtonSalvar().setEnabled(false);
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
		
	}
	

}
/**
 * Método excluir
 * @param objetoNegocio
 */
public void excluir(Object objetoNegocio) 	{
	
	// Loads the record the way alterar does, disables all fields and relabels Salvar "Confirma".
	// The deletion itself happens in the 'E' branch of buttonSalvar_ActionPerformed, which reads
	// the screen again through montaIdentificadorDBT.
	try {
		this.setTitle("Exclusão de Identificação P/Débito");
		this.setIndicadorOperacao('E');
		this.identificador = (Object[][]) objetoNegocio;
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBT().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBT().
		getIdentificacaoDBT().setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBT().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBT());
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoIdentificador((String) this.identificador[0][1]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaRel((String) this.identificador[0][0]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setCodigoPessoaIdentificadorRel((String) this.identificador[0][2]);
		this.getIdentificadorDBTAntigo().getIdentificacaoDBT().
			setNumeroIdentificador((String) this.identificador[0][3]);
		this.getIdentificadorDBTAntigo().getConvenioDBT().
			setNumeroConvenioDBT((String) this.identificador[0][5]);
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(this.getIdentificadorDBTAntigo());  
		
		this.getBBPluginLabelSituacaoIDDBT().setText(this.getIdentificadorDBT().getSituacaoIdentificadorDBT().getTextoDescricao());
		
		this.getBBPluginChoiceAutoConvenio().select(this.getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT());
		this.getBBPluginChoiceAutoConvenio().setEnabled(false);
		this.popularMascaraIDDBT();
		this.getBBPluginChoiceAutoAgencia().select(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldAgencia().setText(this.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
		this.getBBPluginMaskedTextFieldConta().setText(this.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
		this.getBBPluginMaskedTextFieldIdentificadorDBT().setText(this.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador());
		this.popularChoiceGrupo();
		if (!String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()).equals("0"))
				{
				this.getBBPluginChoiceAutoGrupo().select(String.valueOf(this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento()));
				}
		this.getBBPluginButtonManutencaoAgencia().setEnabled(false);
		this.desabilitarCampos();
		this.getButtonSalvar().setEnabled(true);
		this.getButtonSalvar().setLabel("Confirma");
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Return the BBPluginButtonManutencaoAgencia property value.
 * @return BBPluginButton
 */
private BBPluginButton getBBPluginButtonManutencaoAgencia() {
	// Each widget getter builds its component on the first call and returns that same instance
	// afterwards. The event handler relies on this identity when it compares event sources.
	// Positions use setBounds because the border panel has no layout manager.
	if (ivjBBPluginButtonManutencaoAgencia == null) {
		try {
			ivjBBPluginButtonManutencaoAgencia = new BBPluginButton();
			ivjBBPluginButtonManutencaoAgencia.setName("BBPluginButtonManutencaoAgencia");
			ivjBBPluginButtonManutencaoAgencia.setToolTipText("Pressione este botão para cadastrar agência");
			ivjBBPluginButtonManutencaoAgencia.setBounds(500, 81, 28, 23);
			ivjBBPluginButtonManutencaoAgencia.setLabel("...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonManutencaoAgencia;
}
/**
 * Return the BBPluginChoiceAutoAgencia property value.
 * @return BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoAgencia() {
	if (ivjBBPluginChoiceAutoAgencia == null) {
		try {
			// The agency choice is filled by popularChoiceAgencia, whose blank first entry gives
			// index 0 the meaning "no agency" for the handlers and criticarCampos.
			ivjBBPluginChoiceAutoAgencia = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoAgencia.setName("BBPluginChoiceAutoAgencia");
			ivjBBPluginChoiceAutoAgencia.setToolTipText("Selecione a agência para débito");
			ivjBBPluginChoiceAutoAgencia.setBounds(223, 81, 275, 23);
			ivjBBPluginChoiceAutoAgencia.setForeground(Color.black);
		} catch (Throwable ivjExc) {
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
	if (ivjBBPluginChoiceAutoConvenio == null) {
		try {
			ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
			ivjBBPluginChoiceAutoConvenio.setToolTipText("Selecione o Convênio");
			ivjBBPluginChoiceAutoConvenio.setBounds(155, 22, 341, 23);
			ivjBBPluginChoiceAutoConvenio.setForeground(Color.black);
		} catch (Throwable ivjExc) {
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
	if (ivjBBPluginChoiceAutoGrupo == null) {
		try {
			ivjBBPluginChoiceAutoGrupo = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
			ivjBBPluginChoiceAutoGrupo.setToolTipText("Selecione o grupo");
			ivjBBPluginChoiceAutoGrupo.setBounds(155, 170, 342, 23);
			ivjBBPluginChoiceAutoGrupo.setForeground(Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoGrupo;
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
			ivjBBPluginLabelAgencia.setBounds(21, 82, 50, 20);
		} catch (Throwable ivjExc) {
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
			ivjBBPluginLabelBanco.setBounds(21, 50, 39, 20);
			ivjBBPluginLabelBanco.setEnabled(true);
		} catch (Throwable ivjExc) {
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
			ivjBBPluginLabelConta.setBounds(21, 111, 39, 20);
		} catch (Throwable ivjExc) {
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
			ivjBBPluginLabelConvenio.setText("Convênio:");
			ivjBBPluginLabelConvenio.setBounds(21, 22, 55, 20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	} 
	return ivjBBPluginLabelConvenio;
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
			ivjBBPluginLabelGrupo.setBounds(21, 170, 45, 20);
		} catch (Throwable ivjExc) {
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
			ivjBBPluginLabelIdentificadorDBT.setText("Identificação P/Débito:");
			ivjBBPluginLabelIdentificadorDBT.setBounds(21, 142, 132, 20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelIdentificadorDBT;
}
/**
 * Return the BBPluginLabelSituacao property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelSituacao() {
	if (ivjBBPluginLabelSituacao == null) {
		try {
			ivjBBPluginLabelSituacao = new BBPluginLabel();
			ivjBBPluginLabelSituacao.setName("BBPluginLabelSituacao");
			ivjBBPluginLabelSituacao.setText("Situação:");
			ivjBBPluginLabelSituacao.setLocation(22, 197);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelSituacao;
}
/**
 * Return the BBPluginLabelSituacaoIDDBT property value.
 * @return BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelSituacaoIDDBT() {
	if (ivjBBPluginLabelSituacaoIDDBT == null) {
		try {
			ivjBBPluginLabelSituacaoIDDBT = new BBPluginLabel();
			ivjBBPluginLabelSituacaoIDDBT.setName("BBPluginLabelSituacaoIDDBT");
			ivjBBPluginLabelSituacaoIDDBT.setFont(new java.awt.Font("sansserif", 1, 14));
			ivjBBPluginLabelSituacaoIDDBT.setText("Situação");
			ivjBBPluginLabelSituacaoIDDBT.setBounds(155, 197, 325, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelSituacaoIDDBT;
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
			ivjBBPluginMaskedTextFieldAgencia.setToolTipText("Informe a Agência para débito");
			ivjBBPluginMaskedTextFieldAgencia.setReturnLiterals(false);
			// Agency field: mask "####-@", at most 5 characters, fill character "0". Its text is
			// matched against the agency codes when it loses focus.
			ivjBBPluginMaskedTextFieldAgencia.setMask("####-@");
			ivjBBPluginMaskedTextFieldAgencia.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjBBPluginMaskedTextFieldAgencia.setBounds(155, 81, 65, 22);
			ivjBBPluginMaskedTextFieldAgencia.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldAgencia.setForeground(Color.black);
			ivjBBPluginMaskedTextFieldAgencia.setTamanhoMaximo(5);
			ivjBBPluginMaskedTextFieldAgencia.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldAgencia.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldAgencia.setMoveCursor(false);
			ivjBBPluginMaskedTextFieldAgencia.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldAgencia.setTransferirFocoPorEnter(true);
		} catch (Throwable ivjExc) {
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
			ivjBBPluginMaskedTextFieldConta.setToolTipText("Informe a Conta Corrente");
			ivjBBPluginMaskedTextFieldConta.setReturnLiterals(false);
			// Account field: mask "###.###.###-@" and at most 10 characters, the same length as
			// the all-zero value that criticarCampos rejects.
			ivjBBPluginMaskedTextFieldConta.setMask("###.###.###-@");
			ivjBBPluginMaskedTextFieldConta.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjBBPluginMaskedTextFieldConta.setBounds(155, 112, 102, 23);
			ivjBBPluginMaskedTextFieldConta.setBlankChar(' ');
			ivjBBPluginMaskedTextFieldConta.setForeground(Color.black);
			ivjBBPluginMaskedTextFieldConta.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldConta.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldConta.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldConta.setMoveCursor(false);
			ivjBBPluginMaskedTextFieldConta.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldConta.setTransferirFocoPorEnter(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldConta;
}
/**
 * Return the BBPluginMaskedTextFieldIdentificadorDBT property value.
 * @return BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorDBT() {
	if (ivjBBPluginMaskedTextFieldIdentificadorDBT == null) {
		try {
			ivjBBPluginMaskedTextFieldIdentificadorDBT = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setName("BBPluginMaskedTextFieldIdentificadorDBT");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setToolTipText("Informe o identificador do cliente junto ao banco para débito em conta");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setForeground(Color.black);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setCaracterPreenchimento("0");
			// Starting settings only. popularMascaraIDDBT replaces the size, mask and fill mode
			// once a convênio is known or cleared.
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTamanhoMaximo(25);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBounds(155, 142, 340, 23);
			ivjBBPluginMaskedTextFieldIdentificadorDBT.setBlankChar(' ');
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldIdentificadorDBT;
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
			// Disabled bank field with fixed text. That text supplies the bank code in
			// montaIdentificadorDBT and the prefix passed to agency maintenance.
			ivjBBPluginTextFieldBanco.setText("001");
			ivjBBPluginTextFieldBanco.setBackground(Color.white);
			ivjBBPluginTextFieldBanco.setForeground(Color.black);
			ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
			ivjBBPluginTextFieldBanco.setBounds(155, 50, 30, 23);
			ivjBBPluginTextFieldBanco.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldBanco.setEnabled(false);
			ivjBBPluginTextFieldBanco.setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBanco;
}
/**
 * Return the BorderPanelContaIdentificadorDBT property value.
 * @return BorderPanel
 */
private BorderPanel getBorderPanelContaIdentificadorDBT() {
	if (ivjBorderPanelContaIdentificadorDBT == null) {
		try {
			ivjBorderPanelContaIdentificadorDBT = new BorderPanel();
			ivjBorderPanelContaIdentificadorDBT.setName("BorderPanelContaIdentificadorDBT");
			// Null layout: each child is placed by the bounds set in its own getter.
			ivjBorderPanelContaIdentificadorDBT.setLayout(null);
			ivjBorderPanelContaIdentificadorDBT.setBackground(new Color(232, 230, 240));
			ivjBorderPanelContaIdentificadorDBT.setBounds(7, 5, 551, 237);
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelBanco(), getBBPluginLabelBanco().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginTextFieldBanco(), getBBPluginTextFieldBanco().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelAgencia(), getBBPluginLabelAgencia().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginMaskedTextFieldAgencia(), getBBPluginMaskedTextFieldAgencia().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginChoiceAutoAgencia(), getBBPluginChoiceAutoAgencia().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginButtonManutencaoAgencia(), getBBPluginButtonManutencaoAgencia().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelConta(), getBBPluginLabelConta().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginMaskedTextFieldConta(), getBBPluginMaskedTextFieldConta().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginMaskedTextFieldIdentificadorDBT(), getBBPluginMaskedTextFieldIdentificadorDBT().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelIdentificadorDBT(), getBBPluginLabelIdentificadorDBT().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelSituacao(), getBBPluginLabelSituacao().getName());
			getBorderPanelContaIdentificadorDBT().add(getBBPluginLabelSituacaoIDDBT(), getBBPluginLabelSituacaoIDDBT().getName());
			ivjBorderPanelContaIdentificadorDBT.setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelContaIdentificadorDBT;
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
			ivjButtonAjuda.setArquivoHTML("incluiridentificacaodebito.htm");
			ivjButtonAjuda.setEnabled(true);
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAjuda;
}
/**
 * Return the ButtonAtivar property value.
 * @return BBPluginButton
 */
private BBPluginButton getButtonAtivar() {
	if (ivjButtonAtivar == null) {
		try {
			ivjButtonAtivar = new BBPluginButton();
			ivjButtonAtivar.setName("ButtonAtivar");
			ivjButtonAtivar.setToolTipText("Pressione para Ativar a identificação no aplicativo");
			// Starts disabled. alterar enables it for records whose situation is not "A".
			ivjButtonAtivar.setEnabled(false);
			ivjButtonAtivar.setLabel("Ativar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		} 
	}
	return ivjButtonAtivar;
}
/**
 * Return the ButtonDesativar property value.
 * @return BBPluginButton
 */
private BBPluginButton getButtonDesativar() {
	if (ivjButtonDesativar == null) {
		try {
			ivjButtonDesativar = new BBPluginButton();
			ivjButtonDesativar.setName("ButtonDesativar");
			ivjButtonDesativar.setToolTipText("Pressione para Desativar a identificação no aplicativo");
			// Starts disabled. alterar enables it for records whose situation is not "I".
			ivjButtonDesativar.setEnabled(false);
			ivjButtonDesativar.setLabel("Desativar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		} 
	}
	return ivjButtonDesativar;
}
/**
 * Return the ButtonOcorrencia property value.
 * @return BBPluginButton
 */
private BBPluginButton getButtonOcorrencia() {
	if (ivjButtonOcorrencia == null) {
		try {
			ivjButtonOcorrencia = new BBPluginButton();
			ivjButtonOcorrencia.setName("ButtonOcorrencia");
			// Starts disabled. detalhar enables it only for situation "O".
			ivjButtonOcorrencia.setEnabled(false);
			ivjButtonOcorrencia.setLabel("Ocorrência");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOcorrencia;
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
		} catch (Throwable ivjExc) {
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
			// Starts as "OK". excluir relabels it "Confirma", and incluir and alterar set "OK"
			// again.
			ivjButtonSalvar.setLabel("OK");		
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSalvar;
}
public IdentificadorDBT getIdentificadorDBT() {
	// A null record set through setIdentificadorDBT is replaced by a new one here, so this getter
	// does not return null.
	if (identificadorDBT == null) {
		identificadorDBT = new IdentificadorDBT();
	}
	return identificadorDBT;
}
public IdentificadorDBT getIdentificadorDBTAntigo() {
	// Unlike getIdentificadorDBT, this returns the field as it is, which is null after
	// setIdentificadorDBTAntigo(null).
	return identificadorDBTAntigo;
}
/**
 * Retorna a propriedade indicadorOperacao
 * @return char
 */
public char getIndicadorOperacao() {
	return indicadorOperacao;
}
public MembroGrupoRecebimentoDBT getMembro() {
	if (membro == null) {
		membro = new MembroGrupoRecebimentoDBT();
	}
	return membro;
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
			// A GridLayout built with its default constructor puts the six buttons in one row of
			// equal-width cells, in the order they are added below.
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(9, 254, 548, 24);
			getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
			getPanelBotoes().add(getButtonOcorrencia(), getButtonOcorrencia().getName());
			getPanelBotoes().add(getButtonAtivar(), getButtonAtivar().getName());
			getPanelBotoes().add(getButtonDesativar(), getButtonDesativar().getName());
			getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
			getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelBotoesGridLayout property value.
 * @return GridLayout
 */
private GridLayout getPanelBotoesGridLayout() {

	// A new GridLayout is built on each call. getPanelBotoes calls this only when it first creates
	// the panel.
	GridLayout ivjPanelBotoesGridLayout = null;
	try {
		ivjPanelBotoesGridLayout = new GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelBotoesGridLayout;
}
/**
 * Return the PanelContaIdentificadorDBT property value.
 * @return Panel
 */
private Panel getPanelContaIdentificadorDBT() {
	if (ivjPanelContaIdentificadorDBT == null) {
		try {
			ivjPanelContaIdentificadorDBT = new Panel();
			ivjPanelContaIdentificadorDBT.setName("PanelContaIdentificadorDBT");
			ivjPanelContaIdentificadorDBT.setLayout(null);
			ivjPanelContaIdentificadorDBT.setBackground(new Color(232, 230, 240));
			// The data border panel and the button row are both placed by their own bounds, since
			// this panel's layout is null too.
			getPanelContaIdentificadorDBT().add(getBorderPanelContaIdentificadorDBT(), getBorderPanelContaIdentificadorDBT().getName());
			getPanelContaIdentificadorDBT().add(getPanelBotoes(), getPanelBotoes().getName());
			ivjPanelContaIdentificadorDBT.setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelContaIdentificadorDBT;
}
/**
 * Exibe a exceção ao usuário.
 */
private void handleException(Throwable exception) {
	// All widget-building and handler errors end here and are shown through the superclass's
	// Roteador.
	this.getRoteador().exibirMensagemErro(exception);
	}
/**
 * Método incluir
 * @param objetoNegocio
 */
public void incluir(Object objetoNegocio) {
	
	try {
		// Inclusion starts with empty fields, no situation text and a mask for whatever convênio
		// is selected at this moment. identificadorDBTAntigo stays as constructed, so the
		// duplicate check compares against its untouched number.
		this.setTitle("Inclusão de Identificação P/Débito");
		this.setIndicadorOperacao('I');
		this.getButtonSalvar().setEnabled(true);
		this.getButtonSalvar().setLabel("OK");
		this.getBBPluginLabelSituacaoIDDBT().setText("");
		this.popularMascaraIDDBT();
		} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
		} 
}
/**
 * Registra os ouvintes de eventos dos componentes.
 */
private void initConnections() throws java.lang.Exception {
	// All listeners go to the single ivjEventHandler. The window listener is what makes a
	// title-bar close dispose the dialog.
	this.getButtonSair().addActionListener(ivjEventHandler);
	this.getButtonSalvar().addActionListener(ivjEventHandler);
	this.getBBPluginButtonManutencaoAgencia().addActionListener(ivjEventHandler);
	this.addWindowListener(ivjEventHandler);
	this.getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
	this.getBBPluginChoiceAutoAgencia().addItemListener(ivjEventHandler);
	this.getButtonAtivar().addActionListener(ivjEventHandler);
	this.getButtonOcorrencia().addActionListener(ivjEventHandler);
	this.getBBPluginMaskedTextFieldIdentificadorDBT().addFocusListener(ivjEventHandler);
	this.getButtonDesativar().addActionListener(ivjEventHandler);
	this.getBBPluginMaskedTextFieldAgencia().addFocusListener(ivjEventHandler);
}
/**
 * Inicializar a classe.
 */
private void initialize() {
	// Builds the component tree through the lazy getters before wiring the listeners. Errors go to
	// handleException, and the centering call comes after the try, so it runs even when setup
	// failed.
	try {
			this.setName("DialogContaIdentificadorDBTCadastro");
			this.setResizable(false);
			this.setLayout(new BorderLayout());
			this.setSize(567, 347);
			this.setModal(true);
			this.setTitle("Cadastro de Identificações P/Débito em Conta");
			this.add(getPanelContaIdentificadorDBT(), "Center");
			this.initConnections();

	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	Util.centralizarJanela(this);	
}
public static void main(java.lang.String[] args) {
	try {
		DialogContaIdentificadorDBTCadastro aDialogContaIdentificadorDBT;
		// Standalone launch on a new Frame. The extra window listener exits the JVM on close, and
		// since popular is not called, the choices stay empty.
		aDialogContaIdentificadorDBT = new DialogContaIdentificadorDBTCadastro(new java.awt.Frame());
			aDialogContaIdentificadorDBT.setModal(true);
			aDialogContaIdentificadorDBT.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aDialogContaIdentificadorDBT.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
}
/**
 * Método montaIdentificadorDBT
 */
@SuppressWarnings("deprecation")
public void montaIdentificadorDBT() throws Throwable {
	// Copies the screen into identificadorDBT and completes it from the database. The convênio is
	// read again by ConvenioDBTBD.obter, so getCodigoIdentificadorDBT, used further down, reflects
	// the selected convênio.
	this.getIdentificadorDBT().getConvenioDBT().setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	this.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
	this.getIdentificadorDBT().getConvenioDBT().setTextoDescricaoConvenio(this.getBBPluginChoiceAutoConvenio().getSelectedItem());
	ConvenioDBTBD.getConvenioDBTBD().obter(this.getIdentificadorDBT().getConvenioDBT());
	// The agency is built from the Banco field text, the fixed pessoa code "0000001" and the
	// selected agency code. AgenciaBD then completes it, and PessoaBD completes its bank's Pessoa,
	// before it is attached to the account.
	Agencia agencia = new Agencia();
	agencia.getBanco().setCodigo(this.getBBPluginTextFieldBanco().getText());
	agencia.setCodigoPessoaBanco("0000001");
	agencia.setCodigoPrefixoAgencia(this.getBBPluginChoiceAutoAgencia().getSelectedCodigo());
	AgenciaBD.getAgenciaBD().obter(agencia);
	PessoaBD.getPessoaBD().obter(agencia.getBanco().getPessoa());
	this.getIdentificadorDBT().getContaCorrente().setCodigoBancoRel(this.getBBPluginTextFieldBanco().getText());
	this.getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
	this.getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(this.getBBPluginChoiceAutoAgencia().getSelectedCodigo());
	this.getIdentificadorDBT().getContaCorrente().setAgencia(agencia);
	// The account owner and the identification's codigoPessoaRel both come from the customer held
	// by ControleCliente. The convênio side and codigoPessoaIdentificadorRel use the convenente
	// from ControleAplicacao.
	this.getIdentificadorDBT().getContaCorrente().getPessoa().setCodigoPessoa(ControleCliente.getControleCliente().getClienteDBT().getPessoa().getCodigoPessoa());
	this.getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(this.getBBPluginMaskedTextFieldConta().getText());
	// Example: account text "0000012345" gives the description "Conta 0000012345".
	this.getIdentificadorDBT().getContaCorrente().settextoDescricaoContaCorrente(new StringBuffer("Conta ").append(this.getBBPluginMaskedTextFieldConta().getText()).toString());
	this.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(this.getIdentificadorDBT().getConvenioDBT().getCodigoIdentificadorDBT());
	this.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText()));
	this.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(ControleCliente.getControleCliente().getClienteDBT().getPessoa().getCodigoPessoa());
	this.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
	GregorianCalendar data = new GregorianCalendar();
	// The emission date is set to now on inclusion and on a change that alters the identifier
	// number. A change that keeps the number keeps the date loaded by obter.
	if (this.getIndicadorOperacao() == 'I') {
		this.getIdentificadorDBT().getIdentificacaoDBT().setDataEmissao(new Date());
	}
	
	if (this.getIndicadorOperacao() == 'A' && !this.identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador().equals(this.identificadorDBTAntigo.getIdentificacaoDBT().getNumeroIdentificador()))
		{
		this.getIdentificadorDBT().setNumeroIdentificadorAntigo(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(this.getBBPluginMaskedTextFieldIdentificadorDBT().getText()));
		this.getIdentificadorDBT().getIdentificacaoDBT().setDataEmissao(new Date());
		}
	// A non-blank group code fills the membership with this convênio, the identification and the
	// group number; for example "12" becomes 12, and Integer.parseInt throws on a non-numeric
	// code. A blank selection replaces the membership with a new empty one.
	if (this.getBBPluginChoiceAutoGrupo().getSelectedCodigo() != null && this.getBBPluginChoiceAutoGrupo().getSelectedCodigo().trim().compareTo("") != 0){
		this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().setConvenioDBT(this.getIdentificadorDBT().getConvenioDBT());
		this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().setIdentificacao(this.getIdentificadorDBT().getIdentificacaoDBT());
		this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(this.getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
		this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoPessoaConvenenteDBT(this.getIdentificadorDBT().getConvenioDBT().getCodigoPessoaConvenenteDBT());
		this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setNumeroConvenioDBT(this.getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT());
	}
	else {
		MembroGrupoRecebimentoDBT membroGrupoRecebimentoDBT = new MembroGrupoRecebimentoDBT();
		this.getIdentificadorDBT().setMembroGrupoRecebimentoDBT(membroGrupoRecebimentoDBT);
	}
}
/**
 * Método popular
 */
public void popular() {
	
	// Fills the convênio choice, which also loads the groups of the first convênio, and then the
	// agency choice. A failure in the first step is shown and skips the second, leaving the agency
	// list unfilled.
	try {
		this.popularChoiceConvenios();
		this.popularChoiceAgencia();
	} catch (Throwable e) {
		this.getRoteador().exibirMensagemErro(e);
	}
}
/**
* Método popularChoiceAgencia
*/
public void popularChoiceAgencia() { 
	
	try {
		// The blank first entry gives the choice an index 0 meaning "no agency", which several
		// handlers test with getSelectedIndex() > 0.
		this.getBBPluginChoiceAutoAgencia().removeAll();
		this.getBBPluginChoiceAutoAgencia().add("");
		// The list comes from the ControleContaCorrente of the recebimentosdeterceiros package,
		// not from the infraestrutura class imported at the top.
		this.getBBPluginChoiceAutoAgencia().add(br.com.bb.plugins.controle.recebimentosdeterceiros.ControleContaCorrente.getControleContaCorrente().obterListaAgenciasBB());
		this.getBBPluginChoiceAutoAgencia().select(0);
	} catch (Throwable t) {
		this.getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Carrega os convênios do convenente e seleciona o primeiro.
 */
public void popularChoiceConvenios() throws SQLException {
	
	// Lists the current convenente's convênios after a blank entry. When at least one exists,
	// index 1, the first real convênio, is selected and its groups are loaded. With an empty list
	// only the blank entry remains. An SQLException from obterLista goes to the caller.
	this.getBBPluginChoiceAutoConvenio().removeAll();
		this.getBBPluginChoiceAutoConvenio().add("");
		// The convenente is set on the shared convenioDBT, the same object popularMascaraIDDBT
		// fills later.
		convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
		if (listaConvenio.size() > 0) {
			this.getBBPluginChoiceAutoConvenio().add(listaConvenio);
			this.getBBPluginChoiceAutoConvenio().select(1);
			this.popularChoiceGrupo();
		}
}
/**
 * Método popularChoiceGrupo
 */
public void popularChoiceGrupo() { 
	
	try {
		// Groups are filtered by the convênio code currently selected, so this must run after the
		// convênio choice changes. The list begins with a blank entry meaning no group, which
		// montaIdentificadorDBT turns into an empty membership.
		GrupoClienteRecebimento grupoClienteDBT= new GrupoClienteRecebimento();
		grupoClienteDBT.setNumeroConvenioDBT(this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		this.getBBPluginChoiceAutoGrupo().removeAll();
		this.getBBPluginChoiceAutoGrupo().add("");
		this.getBBPluginChoiceAutoGrupo().add(ControleGrupoClientes.getControleGrupoClientes().obterListaGrupo(grupoClienteDBT));
	} catch (Throwable t) {
		this.getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Método popularMascaraIDDBT
 */
public void popularMascaraIDDBT() throws SQLException {

	// A non-empty convênio code loads that convênio into the shared convenioDBT and applies its
	// identifier rules. An empty code, which is the blank entry, falls back to a free 25-character
	// field and clears any typed text.
	if (!this.getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals(""))
		{
		this.convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		this.convenioDBT.setNumeroConvenioDBT(this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		ConvenioDBTBD.getConvenioDBTBD().obter(this.convenioDBT);
		// Domain indicator "N" sets fill mode 1 and rejects invalid input, and any other indicator
		// uses mode 0 and accepts it. criticarIdentificadorDBT reads the same indicator to require
		// a non-zero number.
		if (this.convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N"))
	  		{
	  	    try {
				this.getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(1);
				this.getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(false);
				} catch (Throwable t) {
					getRoteador().exibirMensagemErro(t);
				}
	  		}
		else {
		  	try {
				this.getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
				this.getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
				} catch (Throwable t) {
					getRoteador().exibirMensagemErro(t);
				}
		  	}
		// Size and mask come from the convênio's identifier definition and replace the defaults
		// set when the field was built.
		this.getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(this.convenioDBT.getIdentificadorDBT().getTamanhoIdentificador());
	  	this.getBBPluginMaskedTextFieldIdentificadorDBT().setMask(this.convenioDBT.getIdentificadorDBT().getMascara());
		}
	else 
	 	{
	 	try {
	 		this.getBBPluginMaskedTextFieldIdentificadorDBT().setText("");
			this.getBBPluginMaskedTextFieldIdentificadorDBT().setTamanhoMaximo(25);
			this.getBBPluginMaskedTextFieldIdentificadorDBT().setMask("@@@@@@@@@@@@@@@@@@@@@@@@@");
			this.getBBPluginMaskedTextFieldIdentificadorDBT().setFormaPreenchimento(0);
			this.getBBPluginMaskedTextFieldIdentificadorDBT().setAllowInvalid(true);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}	
	 	}
}
public void setIdentificadorDBT(IdentificadorDBT newIdentificadorDBT) {
	identificadorDBT = newIdentificadorDBT;
}
public void setIdentificadorDBTAntigo(IdentificadorDBT newIdentificadorDBTAntigo) {
	identificadorDBTAntigo = newIdentificadorDBTAntigo;
}
/**
 * Seta a propriedade indicadorOperacao
 * @param newIndicadorOperacao char
 */
public void setIndicadorOperacao(char newIndicadorOperacao) {
	indicadorOperacao = newIndicadorOperacao;
}
/**
 * Método verificarRecebimentos
 */
public boolean verificarRecebimentos(IdentificadorDBT identificador) {
	
	// Asks ControleCliente to fill a RecebimentoDBT for this identifier, and a non-zero receipt
	// number means at least one receipt exists. If the lookup throws, the error is shown and the
	// answer depends on whatever number the new RecebimentoDBT already held.
	RecebimentoDBT recebimento  =new  RecebimentoDBT();
	recebimento.setIdentificadorDBT(identificador);
	try {
		ControleCliente.getControleCliente().obterRecebimentoDBT(recebimento);
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	} 
	
	if (recebimento.getNumeroRecebimentoDBT() != 0)	{
		return true;
		}
	else {
		return false;
		}
}
}

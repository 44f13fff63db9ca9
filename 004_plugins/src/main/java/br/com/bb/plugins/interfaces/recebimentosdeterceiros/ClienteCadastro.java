/*
 * Builds a modal AWT panel for registering a debit-collection client (ClienteDBT): inscription
 * (CPF, CNPJ or none), optional own identification, name and address, plus a list of the client's
 * debit identifications. The char indicadorOperacao picks the behaviour ('I' include, 'A' change,
 * 'D' detail, 'E' delete). It is set by incluir, alterar, detalhar or excluir, which also fill the
 * form; popular loads the UF list and the convenente setup that later checks read. One
 * IvjEventHandler forwards every widget event through the connEtoC wrappers. Saving runs the
 * validators, then selecionarOperacao, salvarCliente and montaClienteRecebimento, which share
 * clienteRecebimento, verificarClienteCadastrado and inscricao.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.IdentificadorBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.utilitarios.DV;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Classe responsável pela interface de inclusão de cliente de DBT.
 */
public class ClienteCadastro extends PanelBB implements IInterfacePluginCadastro {
	/**
	 * Every ivj widget field stays null until its matching get method first runs; that getter
	 * creates, configures and caches it. initialize calls the getters for everything it adds to
	 * the panel, so after construction these fields are filled.
	 */
	private BBPluginCheckBox ivjBBPluginCheckBoxCNPJ = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxCPF = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxNaoPossui = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoUF = null;
	private BBPluginLabel ivjBBPluginLabelBairro = null;
	private BBPluginLabel ivjBBPluginLabelCEP = null;
	private BBPluginLabel ivjBBPluginLabelCidade = null;
	private BBPluginLabel ivjBBPluginLabelEndereco = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	private BBPluginLabel ivjBBPluginLabelTipoInscricao = null;
	private BBPluginLabel ivjBBPluginLabelUF = null;
	private BBPluginTextField ivjBBPluginTextFieldBairro = null;
	private BBPluginTextField ivjBBPluginTextFieldCidade = null;
	private BBPluginTextField ivjBBPluginTextFieldEndereco = null;
	private BBPluginTextField ivjBBPluginTextFieldNome = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	private BBPluginButton ivjbuttonAlterarConta = null;
	private BBPluginButton ivjbuttonExcluirConta = null;
	private BBPluginButton ivjbuttonIncluirConta = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private MultiColumnListbox ivjMultiColumnListboxListaContaIdentificadorDBT = null;
	private Panel ivjPanelBotoesContaIdentificadorDBT = null;
	private GridLayout ivjPanelBotoesContaIdentificadorDBTGridLayout = null;
	/**
	 * A single handler instance serves as action, focus, item and listbox listener for all
	 * widgets; initConnections registers it.
	 */
	ClienteCadastro.IvjEventHandler ivjEventHandler = new ClienteCadastro.IvjEventHandler();
	/**
	 * Shared group that makes the CPF, CNPJ and Sem Inscrição checkboxes mutually exclusive, so
	 * exactly one inscription type is selected at a time; the connPtoP methods attach it.
	 */
	private CheckboxGroup ivjCheckboxGroupTipo = null;
	private BorderPanel ivjBorderPanelIdentificadores = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorProprio = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldCEP = null;
	private BBPluginLabel ivjBBPluginLabelInscricao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIdentificadorProprio = null;
	private BBPluginButton ivjbuttonDetalharConta = null;

	// auxiliares
	private char indicadorOperacao = 'I';

	/**
	 * Client being shown or edited. getClienteRecebimento creates an empty ClienteDBT when this is
	 * null, so most code reaches it through that getter rather than reading the field.
	 */
	private ClienteDBT clienteRecebimento = null;

	/**
	 * Mode the screen was opened in. Unlike indicadorOperacao, later actions do not change it.
	 * selecionarOperacao reads it in mode 'A' to choose between closing the screen (opened as 'A')
	 * and resetting for another inclusion (opened as 'I').
	 */
	private char indicadorOperacaoInicial = ' ';

	/**
	 * Filled by popularlabelIndicadorIdentificacao through ControleCliente.obterConvenente. When
	 * its indicator is "1", the own-identification field is shown and validated, and
	 * montaClienteRecebimento copies its identifier data into the client.
	 */
	private ConvenenteDBT convenente = new ConvenenteDBT();

	/**
	 * True once the client's data is known to be stored: after a save, or when the screen opens
	 * for alteration with the own identification filled. While false, the Inserir button runs the
	 * full client validation and saves the client before adding an identification. Checkbox
	 * changes and limparDadosPanelCliente reset it to false.
	 */
	private boolean verificarClienteCadastrado = false;

	private boolean botaoInclusao = false;

	/**
	 * Set when a client or one of its identifications was stored. buttonSair_ActionPerformed then
	 * asks ControleCliente to refresh the client list; initialize starts it at false.
	 */
	private boolean atualizaListaCliente = false;

	private boolean SConv;

	/**
	 * Inscription text last saved or checked for duplicates. criticarInscricao repeats the
	 * duplicate lookup only when the field differs from this value. limparDadosPanelCliente
	 * empties it, so the next entry is looked up again.
	 */
	private String inscricao = "";

	private Checkbox ivjCheckboxSalvaTodosConvenentes = null;

	// clase usada para tratar dos eventos
	class IvjEventHandler implements ListboxListener, ActionListener, FocusListener, ItemListener {
		/**
		 * The checks are independent ifs, but each button is a distinct object, so a single event
		 * reaches one connEtoC wrapper.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ClienteCadastro.this.getButtonSalvar())
				connEtoC1(e);
			if (e.getSource() == ClienteCadastro.this.getButtonSair())
				connEtoC3(e);
			if (e.getSource() == ClienteCadastro.this.getbuttonIncluirConta())
				connEtoC4(e);
			if (e.getSource() == ClienteCadastro.this.getbuttonExcluirConta())
				connEtoC6(e);
			if (e.getSource() == ClienteCadastro.this.getbuttonDetalharConta())
				connEtoC11(e);
			if (e.getSource() == ClienteCadastro.this.getbuttonAlterarConta())
				connEtoC5(e);
		};

		public void focusGained(java.awt.event.FocusEvent e) {
		};

		/**
		 * Focus loss on a text field triggers its normalisation handler: special characters are
		 * replaced, and numeric fields holding only zeros are cleared.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == ClienteCadastro.this.getBBPluginTextFieldNome())
				connEtoC15(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginTextFieldEndereco())
				connEtoC16(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginTextFieldBairro())
				connEtoC17(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginTextFieldCidade())
				connEtoC18(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginMaskedTextFieldCEP())
				connEtoC20(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginMaskedTextFieldIdentificadorProprio())
				connEtoC19(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginMaskedTextFieldInscricao())
				connEtoC2(e);
		};

		/**
		 * Selecting an inscription type reconfigures the inscription field's mask, size and
		 * enabled state.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == ClienteCadastro.this.getBBPluginCheckBoxCPF())
				connEtoC7(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginCheckBoxCNPJ())
				connEtoC8(e);
			if (e.getSource() == ClienteCadastro.this.getBBPluginCheckBoxNaoPossui())
				connEtoC9(e);

		};

		public void rowDeselected(ListboxEvent evento) {
		}

		/**
		 * Only the identification list is registered, so rowSelected updates the list's action
		 * buttons; deselection needs no handling.
		 */
		public void rowSelected(ListboxEvent evento) {
			if (evento.getSource() == ClienteCadastro.this.getMultiColumnListboxListaContaIdentificadorDBT())
				connEtoC21(evento);
		}
	}

	/**
	 * initialize builds the whole layout and wiring; it ends with CPF selected and the CPF mask
	 * applied.
	 */
	public ClienteCadastro() {
		super();
		initialize();
	};

	public ClienteCadastro(LayoutManager layout) {
		super(layout);
	};

	/**
	 * Opens an existing client for change. The form is filled first, because popularTela enables
	 * the inscription field; the inscription and its type are then locked, since a stored client's
	 * inscription cannot be edited here.
	 */
	public void alterar(Object e2) {
		try {
			((PanelBB) ClienteCadastro.this).setTitle("Alteração de Cliente");
			setClienteRecebimento((ClienteDBT) e2);
			setIndicadorOperacao('A');
			indicadorOperacaoInicial = 'A';
			popularTela();
			popularMulticolumnContaDebito();

			getMultiColumnListboxListaContaIdentificadorDBT().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);

			getBBPluginLabelInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginLabelTipoInscricao().setEnabled(false);

			// A client stored without inscription may still choose CPF or CNPJ now; a client that
			// has one keeps its type fixed.
			if (((Checkbox) this.getBBPluginCheckBoxNaoPossui()).getState()) {
				getBBPluginCheckBoxCNPJ().setEnabled(true);
				getBBPluginCheckBoxCPF().setEnabled(true);
				getBBPluginCheckBoxNaoPossui().setEnabled(true);
			} else {
				getBBPluginCheckBoxCNPJ().setEnabled(false);
				getBBPluginCheckBoxCPF().setEnabled(false);
				getBBPluginCheckBoxNaoPossui().setEnabled(false);
			}

			// Treats the client as already stored, so Inserir goes straight to the convenio check
			// instead of revalidating and resaving.
			verificarClienteCadastrado = true;

			// A filled own identification is locked. If it is empty but the client is flagged as
			// using one, verificarClienteCadastrado drops back to false, so the next Inserir
			// forces the own-identification check and a save.
			if ((getBBPluginMaskedTextFieldIdentificadorProprio().getText() != null)
					&& !getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().trim().equals("")) {
				getBBPluginLabelIdentificadorProprio().setEnabled(false);
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(false);
			} else {
				if (clienteRecebimento.getIndicadorIdentificadorProprio().equals("1")) {
					verificarClienteCadastrado = false;
				}
			}

			getBBPluginTextFieldNome().requestFocus();

			// When the client's pessoa is itself a convenente (ControleCliente.isConvenente), its
			// name cannot be changed here.
			if (verificaSeConvenente(getClienteRecebimento().getPessoa().getCodigoPessoa())) {
				getBBPluginTextFieldNome().setEnabled(false);
				getBBPluginLabelNome().setEnabled(false);
			} else {
				getBBPluginTextFieldNome().setEnabled(true);
				getBBPluginLabelNome().setEnabled(true);
			}
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	/**
	 * CNPJ needs 14 digits, one per # in the mask "##.###.###/####-##". Clearing
	 * verificarClienteCadastrado makes the next Inserir validate and save the client again under
	 * the new type.
	 */
	public void bBPluginCheckBoxCNPJ_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

		// CNPJ
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
		getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
		getBBPluginMaskedTextFieldInscricao().setEnabled(true);
		getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
		getBBPluginMaskedTextFieldInscricao().requestFocus();
		this.verificarClienteCadastrado = false;
	}

	/**
	 * CPF needs 11 digits, one per # in "###.###.###-##". The field gets focus so the user can
	 * type straight away, and the client must be validated again.
	 */
	public void bBPluginCheckBoxCPF_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

		// CPF
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
		getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
		getBBPluginMaskedTextFieldInscricao().setEnabled(true);
		getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);

		getBBPluginMaskedTextFieldInscricao().requestFocus();
		this.verificarClienteCadastrado = false;
	}

	/**
	 * Without an inscription the field takes zero characters, gets no mask, is disabled and
	 * painted in the background colour. Focus moves to the own-identification field, the next one
	 * to fill.
	 */
	public void bBPluginCheckBoxNaoPossui_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {

		// Não possui
		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(0);
		getBBPluginMaskedTextFieldInscricao().setMask("");
		getBBPluginMaskedTextFieldInscricao().setEnabled(false);
		getBBPluginMaskedTextFieldInscricao().setBackground(BBCor.getCorFundo());

		getBBPluginMaskedTextFieldIdentificadorProprio().requestFocus();

		this.verificarClienteCadastrado = false;

	}

	/**
	 * The CEP field can hold digits made only of zeros, such as "00000000"; Integer.valueOf turns
	 * that into 0, whose string is "0", so the field is emptied rather than kept as an all-zero
	 * code.
	 */
	public void bBPluginMaskedTextFieldCEP_FocusLost(java.awt.event.FocusEvent focusEvent) {
		if ((!getBBPluginMaskedTextFieldCEP().getText().equals(null))
				&& (getBBPluginMaskedTextFieldCEP().getText().trim().length() != 0)
				&& !(getBBPluginMaskedTextFieldCEP().getText().equals(""))) {

			if (Integer.valueOf(getBBPluginMaskedTextFieldCEP().getText()).toString().equals("0")) {
				getBBPluginMaskedTextFieldCEP().setText("");
			}
		}
	}

	/**
	 * First right-trims the text with ControleRecebimentosDeTerceiros.rTrim, then replaces special
	 * characters, writing the result back. For a numeric-domain identifier ("N"), a value such as
	 * "0000" parses to 0.0 and is cleared. The text must parse as a double at that point,
	 * otherwise the NumberFormatException is shown as an error.
	 */
	public void bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			getBBPluginMaskedTextFieldIdentificadorProprio().setText(Util.substituirCaracteresEspeciais(
					ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros()
							.rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText())));
			if ((!getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(null))
					&& (getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() != 0)
					&& !(getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(""))
					&& this.convenente.getIdentificadorProprio().getIndicadorDominio().equals("N")) {
				if (Double.valueOf(getBBPluginMaskedTextFieldIdentificadorProprio().getText()).doubleValue() == 0) {
					this.getBBPluginMaskedTextFieldIdentificadorProprio().setText("");
				}
			}
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	/**
	 * A non-empty inscription whose digits parse to zero or less, for example "00000000000", is
	 * cleared. A parse failure escapes to connEtoC2, which shows it.
	 */
	public void bBPluginMaskedTextFieldInscricao_FocusLost(FocusEvent focusEvent) throws java.lang.Throwable {
		if ((!getBBPluginMaskedTextFieldInscricao().getText().equals(null))
				&& (getBBPluginMaskedTextFieldInscricao().getText().trim().length() != 0)
				&& !(getBBPluginMaskedTextFieldInscricao().getText().equals(""))) {
			if (Long.parseLong(getBBPluginMaskedTextFieldInscricao().getText()) <= 0) {
				this.getBBPluginMaskedTextFieldInscricao().setText("");
			}
		}
	}

	/**
	 * Each address and name field is passed through Util.substituirCaracteresEspeciais when it
	 * loses focus, so the stored text only holds what that routine leaves.
	 */
	public void bBPluginTextFieldBairro_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			getBBPluginTextFieldBairro()
					.setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldBairro().getText()));
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	public void bBPluginTextFieldCidade_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			getBBPluginTextFieldCidade().setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldCidade().getText()));
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	public void bBPluginTextFieldEndereco_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			getBBPluginTextFieldEndereco()
					.setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldEndereco().getText()));
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	public void bBPluginTextFieldNome_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try {
			getBBPluginTextFieldNome().setText(Util.substituirCaracteresEspeciais(getBBPluginTextFieldNome().getText()));
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	}

	/**
	 * All seven buttons are disabled while the request runs, so a second click cannot start
	 * another operation. Each exit path, including the catch, re-enables them.
	 */
	public void buttonAlterarConta_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
		try {
			getbuttonAlterarConta().setEnabled(false);
			getButtonSalvar().setEnabled(false);
			getButtonSair().setEnabled(false);
			getButtonAjuda().setEnabled(false);
			getbuttonIncluirConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);

			// getSelectedIndex returns -1 with nothing selected, so a user message appears instead
			// of a request.
			if (getMultiColumnListboxListaContaIdentificadorDBT().getSelectedIndex() != -1) {
				setIndicadorOperacao('A');

				Object[][] convenio = getMultiColumnListboxListaContaIdentificadorDBT().getSelectedRows();

				// Identifications in situation "O" are refused here. Accepted ones go to
				// ControleCliente with the selected row; the list is then reloaded and a
				// client-list refresh is flagged for exit.
				if (liberaAlteracaoIDDBT(convenio)) {
					ControleCliente.getControleCliente().enviarConvenioSelecionadoAlterar(convenio, getClienteRecebimento());
					popularMulticolumnContaDebito();
					this.atualizaListaCliente = true;
				} else {
					((PanelBB) this).getRoteador().exibirMensagem("As Identificações com Ocorrência não podem ser alteradas");
				}
			} else {
				((PanelBB) this).getRoteador().exibirMensagem("Selecione os dados a serem alterados");
			}
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
		}
	}

	/**
	 * Detailing needs a selected row and only reads, so the list is not reloaded.
	 */
	public void buttonDetalharConta_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		try {
			getbuttonDetalharConta().setEnabled(false);
			getbuttonIncluirConta().setEnabled(false);

			getButtonSalvar().setEnabled(false);
			getButtonSair().setEnabled(false);
			getButtonAjuda().setEnabled(false);
			getbuttonAlterarConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
			if (getMultiColumnListboxListaContaIdentificadorDBT().getSelectedIndex() != -1) {
				Object[][] convenio = getMultiColumnListboxListaContaIdentificadorDBT().getSelectedRows();
				ControleCliente.getControleCliente().enviarConvenioSelecionadoDetalhar(convenio, getClienteRecebimento());
			} else {
				((PanelBB) this).getRoteador().exibirMensagem("Selecione os dados a serem detalhados");
			}
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);

			// In detail ('D') or delete ('E') mode, Inserir, Alterar and Excluir stay disabled, so
			// a read-only screen stays read-only after detailing a row. Detalhar itself is always
			// re-enabled.
			if ((indicadorOperacao != 'E') && (indicadorOperacao != 'D')) {
				getbuttonIncluirConta().setEnabled(true);
				getbuttonAlterarConta().setEnabled(true);
				getbuttonExcluirConta().setEnabled(true);
			}

			getbuttonDetalharConta().setEnabled(true);

		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			if ((indicadorOperacao != 'E') && (indicadorOperacao != 'D')) {
				getbuttonIncluirConta().setEnabled(true);
				getbuttonAlterarConta().setEnabled(true);
				getbuttonExcluirConta().setEnabled(true);
			}
			getbuttonDetalharConta().setEnabled(true);
		}
	}

	/**
	 * Deletion needs a selected row whose situation code liberaExclucaoIDDBT accepts. The list is
	 * reloaded afterwards and a client-list refresh is flagged.
	 */
	public void buttonExcluirConta_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		try {
			getbuttonExcluirConta().setEnabled(false);
			getButtonSalvar().setEnabled(false);
			getButtonSair().setEnabled(false);
			getButtonAjuda().setEnabled(false);
			getbuttonIncluirConta().setEnabled(false);
			getbuttonAlterarConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);

			if (getMultiColumnListboxListaContaIdentificadorDBT().getSelectedIndex() != -1) {
				Object[][] convenio = getMultiColumnListboxListaContaIdentificadorDBT().getSelectedRows();

				if (liberaExclucaoIDDBT(convenio)) {
					ControleCliente.getControleCliente().enviarConvenioSelecionadoExcluir(convenio, getClienteRecebimento());
					popularMulticolumnContaDebito();
					this.atualizaListaCliente = true;
				} else {
					((PanelBB) this).getRoteador().exibirMensagem(
							"Apenas as Identificações Ativas, Inativas ou com Ocorrências"
							+ " podem ser Excluídas");
				}
			} else {
				((PanelBB) this).getRoteador().exibirMensagem("Selecione os dados a serem excluídos");
			}

			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
		} catch (Throwable ivjExc) {
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
		}
	}

	/**
	 * Adds a debit identification. A client not yet stored must first pass the inscription,
	 * own-identification and name checks and be saved, since the identification is attached to
	 * that client. Each failed check restores the buttons and returns early.
	 */
	public void buttonIncluirConta_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		try {
			getbuttonIncluirConta().setEnabled(false);
			getButtonSalvar().setEnabled(false);
			getButtonSair().setEnabled(false);
			getButtonAjuda().setEnabled(false);
			getbuttonAlterarConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);
			this.botaoInclusao = true;

			// The false branch covers a new or modified client, the else branch a client already
			// stored.
			if (!this.verificarClienteCadastrado) {
				if (!criticarInscricao()) {
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);
					return;

				}

				// Own identification is only validated when the convenente requires one (indicator
				// "1").
				if (convenente.getIndicadorIdentificadorProprio().equals("1")) {
					if (!criticarIdentificacaoPropria()) {
						getButtonSalvar().setEnabled(true);
						getButtonSair().setEnabled(true);
						getButtonAjuda().setEnabled(true);
						getbuttonIncluirConta().setEnabled(true);
						getbuttonAlterarConta().setEnabled(true);
						getbuttonExcluirConta().setEnabled(true);
						getbuttonDetalharConta().setEnabled(true);
						return;
					}
				}

				if (!criticarCamposTextoEntrada()) {
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);
					return;
				}

				// In inclusion with Sem Inscrição, any pessoa code left by an earlier inscription
				// lookup is dropped before salvarCliente.
				if (getBBPluginCheckBoxNaoPossui().getState() && (getIndicadorOperacao() == 'I')) {
					getClienteRecebimento().getPessoa().setCodigoPessoa(null);
				}
				salvarCliente();
				// From here the client counts as stored even if the convenio check below fails, so
				// the next Inserir skips the client validation and save.
				verificarClienteCadastrado = true;
				// No convenio for the logged convenente: the client stays saved, but no
				// identification is added. The inscription widgets are locked as for a stored
				// client and the mode becomes 'A', so a later OK changes this client instead of
				// inserting it again.
				if (!criticarConvenio()) {
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);

					getBBPluginLabelInscricao().setEnabled(false);
					getBBPluginMaskedTextFieldInscricao().setEnabled(false);
					getBBPluginLabelTipoInscricao().setEnabled(false);

					if (getBBPluginCheckBoxNaoPossui().getState()) {
						getBBPluginCheckBoxCNPJ().setEnabled(true);
						getBBPluginCheckBoxCPF().setEnabled(true);
						getBBPluginCheckBoxNaoPossui().setEnabled(true);
					} else {
						getBBPluginCheckBoxCNPJ().setEnabled(false);
						getBBPluginCheckBoxCPF().setEnabled(false);
						getBBPluginCheckBoxNaoPossui().setEnabled(false);
					}

					if ((getBBPluginMaskedTextFieldIdentificadorProprio().getText() != null)
							&& !getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().equals("")) {
						getBBPluginLabelIdentificadorProprio().setEnabled(false);
						getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(false);
					}
					setIndicadorOperacao('A');
					return;
				} else {
					// A null row array tells ControleCliente this is a new identification rather
					// than a selected one.
					Object[][] convenio = null;
					ControleCliente.getControleCliente().enviarConvenioSelecionadoIncluir(convenio, getClienteRecebimento());
					popularMulticolumnContaDebito();
					this.atualizaListaCliente = true;
				}
				// The client now exists, so later saves from this screen go through alterarCliente
				// instead of incluirCliente.
				setIndicadorOperacao('A');
			}

			else {
				// For an already stored client, only the convenio check stands between the click
				// and the inclusion request.
				if (!criticarConvenio()) {
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);
					return;
				}

				Object[][] convenio = null;
				ControleCliente.getControleCliente().enviarConvenioSelecionadoIncluir(convenio, getClienteRecebimento());
				popularMulticolumnContaDebito();
				this.atualizaListaCliente = true;
			}
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);

			// After a successful inclusion the inscription cannot be edited. The type checkboxes
			// stay usable only when Sem Inscrição is selected, and a filled own identification is
			// locked too.
			getBBPluginLabelInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginLabelTipoInscricao().setEnabled(false);

			if (getBBPluginCheckBoxNaoPossui().getState()) {
				getBBPluginCheckBoxCNPJ().setEnabled(true);
				getBBPluginCheckBoxCPF().setEnabled(true);
				getBBPluginCheckBoxNaoPossui().setEnabled(true);
			} else {
				getBBPluginCheckBoxCNPJ().setEnabled(false);
				getBBPluginCheckBoxCPF().setEnabled(false);
				getBBPluginCheckBoxNaoPossui().setEnabled(false);
			}

			if ((getBBPluginMaskedTextFieldIdentificadorProprio().getText() != null)
					&& !getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().equals("")) {
				getBBPluginLabelIdentificadorProprio().setEnabled(false);
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(false);
			}
		} catch (Throwable ivjExc) {
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);

			getBBPluginLabelInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginLabelTipoInscricao().setEnabled(false);

			if (getBBPluginCheckBoxNaoPossui().getState()) {
				getBBPluginCheckBoxCNPJ().setEnabled(true);
				getBBPluginCheckBoxCPF().setEnabled(true);
				getBBPluginCheckBoxNaoPossui().setEnabled(true);
			} else {
				getBBPluginCheckBoxCNPJ().setEnabled(false);
				getBBPluginCheckBoxCPF().setEnabled(false);
				getBBPluginCheckBoxNaoPossui().setEnabled(false);
			}

			if ((getBBPluginMaskedTextFieldIdentificadorProprio().getText() != null)
					&& !getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().equals("")) {
				getBBPluginLabelIdentificadorProprio().setEnabled(false);
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(false);
			}
			((PanelBB) this).getRoteador().exibirMensagemErro(ivjExc);
		}
	}

	/**
	 * Clears the form and closes the panel first; the client-list refresh only runs when some
	 * operation set atualizaListaCliente.
	 */
	public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) throws java.lang.Throwable {
		limparDadosPanelCliente();
		fechar();
		if (this.atualizaListaCliente) {
			ControleCliente.getControleCliente().atualizaListaCliente(getClienteRecebimento());
		}
	}

	/**
	 * In inclusion or change, the inscription and name are always validated. The own
	 * identification is validated only while the client is not yet stored and the convenente uses
	 * one. Delete and detail skip validation. Buttons are disabled here; selecionarOperacao
	 * re-enables them on every path.
	 */
	public void buttonSalvar_ActionPerformed(java.awt.event.ActionEvent actionEvent) throws java.lang.Throwable {

		if ((getIndicadorOperacao() == 'I') || (getIndicadorOperacao() == 'A')) {
			if (!criticarInscricao()) {
				return;
			}

			if (!this.verificarClienteCadastrado) {

				if (convenente.getIndicadorIdentificadorProprio().equals("1")) {
					if (!criticarIdentificacaoPropria()) {
						return;
					}
				}
			}

			if (!criticarCamposTextoEntrada()) {
				return;
			}

			// As in Inserir, an inclusion without inscription must not reuse a pessoa code from an
			// earlier lookup.
			if (getBBPluginCheckBoxNaoPossui().getState() && (getIndicadorOperacao() == 'I')) {
				getClienteRecebimento().getPessoa().setCodigoPessoa(null);
			}
		}
		getButtonSalvar().setEnabled(false);
		getButtonSair().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getbuttonIncluirConta().setEnabled(false);
		getbuttonAlterarConta().setEnabled(false);
		getbuttonExcluirConta().setEnabled(false);
		getbuttonDetalharConta().setEnabled(false);
		selecionarOperacao();
	}

	/**
	 * Each connEtoC wrapper calls one handler and sends any Throwable to handleException. This
	 * lets handlers declared with throws Throwable be reached from listener methods that cannot
	 * throw it.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			buttonSalvar_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			buttonDetalharConta_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC15(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginTextFieldNome_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC16(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginTextFieldEndereco_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC17(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginTextFieldBairro_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC18(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginTextFieldCidade_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC19(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginMaskedTextFieldIdentificadorProprio_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginMaskedTextFieldInscricao_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC20(java.awt.event.FocusEvent arg1) {
		try {
			bBPluginMaskedTextFieldCEP_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC21(com.ibm.webrunner.widget.event.ListboxEvent arg1) {
		try {
			multiColumnListboxListaContaIdentificadorDBT_RowSelected(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			buttonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			buttonIncluirConta_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			buttonAlterarConta_ActionPerformed1(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			buttonExcluirConta_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(java.awt.event.ItemEvent arg1) {
		try {
			bBPluginCheckBoxCPF_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(java.awt.event.ItemEvent arg1) {
		try {
			bBPluginCheckBoxCNPJ_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(java.awt.event.ItemEvent arg1) {
		try {
			bBPluginCheckBoxNaoPossui_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Together with connPtoP2SetTarget and connPtoP3SetTarget, this puts the three type checkboxes
	 * in one CheckboxGroup so that selecting one deselects the others.
	 */
	private void connPtoP1SetTarget() {
		try {
			getBBPluginCheckBoxCPF().setCheckboxGroup(getCheckboxGroupTipo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetTarget() {
		try {
			getBBPluginCheckBoxCNPJ().setCheckboxGroup(getCheckboxGroupTipo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connPtoP3SetTarget() {
		try {
			getBBPluginCheckBoxNaoPossui().setCheckboxGroup(getCheckboxGroupTipo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The name is the only mandatory text field; whitespace alone counts as empty because the text
	 * is trimmed before measuring.
	 */
	private boolean criticarCamposTextoEntrada() throws Throwable {
		if (getBBPluginTextFieldNome().getText().trim().length() == 0) {
			((PanelBB) this).getRoteador().exibirMensagem("Por favor, informe o nome do Cliente.");
			return false;
		}
		return true;
	}

	/**
	 * Lists the convenios of the pessoa of the convenente from ControleAplicacao.getConvenente. An
	 * empty list returns false with a message asking for the automatic configuration file; the
	 * method changes no state.
	 */
	private boolean criticarConvenio() throws Throwable {
		ConvenioDBT convenioDBT = new ConvenioDBT();
		convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
		if (listaConvenio.size() < 1) {
			((PanelBB) this).getRoteador().exibirMensagem(
					"Não existe convênio cadastrado! Favor efetuar o processamento do arquivo de " + "configuração automática!");
			return false;
		}

		return true;
	}

	/**
	 * Rejects an empty own identification and, for a numeric domain ("N"), one whose value is
	 * zero. It then asks ControleCliente whether the number already belongs to a pessoa. Returns
	 * true only when none is found.
	 */
	private boolean criticarIdentificacaoPropria() throws Throwable {
		if (!getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(null)) {
			if ((getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().length() != 0) && (!getBBPluginMaskedTextFieldIdentificadorProprio().getText().equals(""))) {
				if (this.convenente.getIdentificadorProprio().getIndicadorDominio().equals("N") && (Double.valueOf(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim()).doubleValue() == 0)) {
					((PanelBB) this).getRoteador().exibirMensagem("O conteúdo do campo " + this.convenente.getIdentificadorProprio().getCodigoIdentificador() + " deve ser maior que Zero!");
					return false;
				}

				ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText());

				// The probe carries the identifier code, the convenente's pessoa as issuer, the
				// right-trimmed number and, when a client is loaded, that client's pessoa.
				ClienteDBT clienteIDPropria = new ClienteDBT();

				clienteIDPropria.getIdentificacaoPropria().setCodigoIdentificadorRel(convenente.getCodigoIdentificadorProprio());
				clienteIDPropria.getIdentificacaoPropria().setCodigoPessoaIdentificadorRel(convenente.getConvenente().getPessoa().getCodigoPessoa());
				clienteIDPropria.getIdentificacaoPropria().setNumeroIdentificador(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIdentificadorProprio().getText()));
				if (clienteRecebimento != null) {
					clienteIDPropria.getIdentificacaoPropria().setCodigoPessoaRel(clienteRecebimento.getPessoa().getCodigoPessoa());
				}

				// Verifica se a identificação já existe para outro cliente
				ControleCliente.getControleCliente().VerificaExistenciaIdentificacao(clienteIDPropria);
				// VerificaExistenciaIdentificacao fills the probe's pessoa when the number is
				// found; any non-null code is reported as another client's, blocking the save.
				if (clienteIDPropria.getPessoa().getCodigoPessoa() != null) {
					((PanelBB) this).getRoteador().exibirMensagem(this.convenente.getIdentificadorProprio().getCodigoIdentificador() + " já Está Cadastrado para Outro Cliente!");

					return false;
				}

				return true;
			} else {
				((PanelBB) this).getRoteador().exibirMensagem("O campo " + this.convenente.getIdentificadorProprio().getCodigoIdentificador() + " deve ser preenchido!");
				return false;
			}
		} else {
			((PanelBB) this).getRoteador().exibirMensagem("O campo " + this.convenente.getIdentificadorProprio().getCodigoIdentificador() + " deve ser preenchido!");
			return false;
		}
	}

	/**
	 * With Sem Inscrição selected nothing is checked and the result is true. Otherwise the text
	 * must be present and pass the check digit test: DV.verificarCPF when CPF is chosen,
	 * DV.verificarCGC in every other case (CNPJ).
	 */
	private boolean criticarInscricao() throws Throwable {

		if (!getBBPluginCheckBoxNaoPossui().getState()) {
			if (getBBPluginMaskedTextFieldInscricao().getText().equals(null)) {
				((PanelBB) this).getRoteador().exibirMensagem("Informe a Inscrição!");
				return false;
			}
			if ((getBBPluginMaskedTextFieldInscricao().getText().trim().length() == 0) || (getBBPluginMaskedTextFieldInscricao().getText().equals(""))) {
				((PanelBB) this).getRoteador().exibirMensagem("Informe a Inscrição!");
				return false;
			}
			if (getBBPluginCheckBoxCPF().getState()) {
				if (!DV.verificarCPF(getBBPluginMaskedTextFieldInscricao().getText().trim())) {
					((PanelBB) this).getRoteador().exibirMensagem("Inscrição inválida. Reinforme, por favor.");
					return false;
				}
			} else if (!DV.verificarCGC(getBBPluginMaskedTextFieldInscricao().getText().trim())) {
				((PanelBB) this).getRoteador().exibirMensagem("Inscrição inválida. Reinforme, por favor.");
				return false;
			}
			// The duplicate lookup runs only while the field is editable and its text differs from
			// the last checked value. alterar and a successful Inserir disable the field, so a
			// stored client is never looked up against itself.
			if (getBBPluginMaskedTextFieldInscricao().isEnabled()) {
				if (!inscricao.equals(getBBPluginMaskedTextFieldInscricao().getText())) {
					// Verifica se a identificação já existe
					if (!verificarIdentificacao()) {
						return false;
					}
					// Remembering the checked value avoids repeating the database lookup on every
					// OK or Inserir while the text is unchanged.
					inscricao = getBBPluginMaskedTextFieldInscricao().getText();
				}
			}

		}
		return true;
	}

	/**
	 * Opens a client read-only: every input and Inserir is disabled and OK is hidden. The list
	 * stays usable, and rowSelected enables only Detalhar in this mode.
	 */
	public void detalhar(Object e2) {
		try {
			setIndicadorOperacao('D');
			indicadorOperacaoInicial = 'D';
			((PanelBB) this).setTitle("Detalhamento de Cliente");
			setClienteRecebimento((ClienteDBT) e2);
			popularTela();
			popularMulticolumnContaDebito();
			habilitarEntradas(false);
			getButtonSalvar().setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Opens a client read-only for deletion; OK is shown and relabelled "Confirma", and pressing
	 * it reaches the 'E' branch of selecionarOperacao.
	 */
	public void excluir(Object e2) {
		try {
			setIndicadorOperacao('E');
			indicadorOperacaoInicial = 'E';
			((PanelBB) this).setTitle("Exclusão de Clientes");
			setClienteRecebimento((ClienteDBT) e2);
			popularTela();
			popularMulticolumnContaDebito();
			habilitarEntradas(false);
			getButtonSalvar().setVisible(true);
			((Button) getButtonSalvar()).setLabel("Confirma");

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The form is cleared and the panel closed only after ControleCliente.excluirCliente returns.
	 * If it throws, the panel stays open and the error is shown.
	 */
	private void excluirCliente() {
		try {
			ControleCliente.getControleCliente().excluirCliente(getClienteRecebimento());
			limparDadosPanelCliente();
			fechar();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Type checkboxes use absolute bounds because the panel has a null layout. All three sit on
	 * the "Tipo:" row at y = 7.
	 */
	private BBPluginCheckBox getBBPluginCheckBoxCNPJ() {
		if (ivjBBPluginCheckBoxCNPJ == null) {
			try {
				ivjBBPluginCheckBoxCNPJ = new BBPluginCheckBox();
				ivjBBPluginCheckBoxCNPJ.setName("BBPluginCheckBoxCNPJ");
				ivjBBPluginCheckBoxCNPJ.setToolTipText("Selecione esta opção se o cliente possui CNPJ");
				ivjBBPluginCheckBoxCNPJ.setBounds(143, 7, 58, 23);
				ivjBBPluginCheckBoxCNPJ.setForeground(new java.awt.Color(0, 64, 127));
				ivjBBPluginCheckBoxCNPJ.setLabel("CNPJ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxCNPJ;
	}

	/**
	 * Created unselected; initialize and incluir select CPF afterwards.
	 */
	private BBPluginCheckBox getBBPluginCheckBoxCPF() {
		if (ivjBBPluginCheckBoxCPF == null) {
			try {
				ivjBBPluginCheckBoxCPF = new BBPluginCheckBox();
				ivjBBPluginCheckBoxCPF.setName("BBPluginCheckBoxCPF");
				ivjBBPluginCheckBoxCPF.setToolTipText("Selecione esta opção se o cliente possui CPF");
				ivjBBPluginCheckBoxCPF.setBounds(81, 7, 58, 23);
				ivjBBPluginCheckBoxCPF.setForeground(new java.awt.Color(0, 64, 127));
				ivjBBPluginCheckBoxCPF.setLabel("CPF");
				ivjBBPluginCheckBoxCPF.setState(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxCPF;
	}

	private BBPluginCheckBox getBBPluginCheckBoxNaoPossui() {
		if (ivjBBPluginCheckBoxNaoPossui == null) {
			try {
				ivjBBPluginCheckBoxNaoPossui = new BBPluginCheckBox();
				ivjBBPluginCheckBoxNaoPossui.setName("BBPluginCheckBoxNaoPossui");
				ivjBBPluginCheckBoxNaoPossui.setToolTipText("Selecione esta opção se o cliente não possui " + "CPF ou  CNPJ");
				ivjBBPluginCheckBoxNaoPossui.setBounds(214, 7, 125, 23);
				ivjBBPluginCheckBoxNaoPossui.setForeground(new java.awt.Color(0, 64, 127));
				ivjBBPluginCheckBoxNaoPossui.setLabel("Sem Inscrição");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginCheckBoxNaoPossui;
	}

	private BBPluginChoiceAuto getBBPluginChoiceAutoUF() {
		if (ivjBBPluginChoiceAutoUF == null) {
			try {
				ivjBBPluginChoiceAutoUF = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoUF.setName("BBPluginChoiceAutoUF");
				ivjBBPluginChoiceAutoUF.setToolTipText("Selecione a UF do cliente");
				ivjBBPluginChoiceAutoUF.setBackground(java.awt.Color.white);
				ivjBBPluginChoiceAutoUF.setBounds(402, 125, 84, 23);
				ivjBBPluginChoiceAutoUF.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoUF;
	}

	private BBPluginLabel getBBPluginLabelBairro() {
		if (ivjBBPluginLabelBairro == null) {
			try {
				ivjBBPluginLabelBairro = new BBPluginLabel();
				ivjBBPluginLabelBairro.setName("BBPluginLabelBairro");
				ivjBBPluginLabelBairro.setText("Bairro:");
				ivjBBPluginLabelBairro.setBounds(18, 96, 45, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelBairro;
	}

	private BBPluginLabel getBBPluginLabelCEP() {
		if (ivjBBPluginLabelCEP == null) {
			try {
				ivjBBPluginLabelCEP = new BBPluginLabel();
				ivjBBPluginLabelCEP.setName("BBPluginLabelCEP");
				ivjBBPluginLabelCEP.setText("CEP:");
				ivjBBPluginLabelCEP.setBounds(16, 125, 35, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelCEP;
	}

	private BBPluginLabel getBBPluginLabelCidade() {
		if (ivjBBPluginLabelCidade == null) {
			try {
				ivjBBPluginLabelCidade = new BBPluginLabel();
				ivjBBPluginLabelCidade.setName("BBPluginLabelCidade");
				ivjBBPluginLabelCidade.setText("Cidade:");
				ivjBBPluginLabelCidade.setBounds(339, 96, 45, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelCidade;
	}

	private BBPluginLabel getBBPluginLabelEndereco() {
		if (ivjBBPluginLabelEndereco == null) {
			try {
				ivjBBPluginLabelEndereco = new BBPluginLabel();
				ivjBBPluginLabelEndereco.setName("BBPluginLabelEndereco");
				ivjBBPluginLabelEndereco.setText("Endereço:");
				ivjBBPluginLabelEndereco.setBounds(339, 66, 60, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelEndereco;
	}

	private BBPluginLabel getBBPluginLabelIdentificadorProprio() {
		if (ivjBBPluginLabelIdentificadorProprio == null) {
			try {
				ivjBBPluginLabelIdentificadorProprio = new BBPluginLabel();
				ivjBBPluginLabelIdentificadorProprio.setName("BBPluginLabelIdentificadorProprio");
				ivjBBPluginLabelIdentificadorProprio.setAlignment(Label.RIGHT);
				ivjBBPluginLabelIdentificadorProprio.setText("(Identificação Própria)");
				ivjBBPluginLabelIdentificadorProprio.setBounds(239, 35, 156, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelIdentificadorProprio;
	}

	private BBPluginLabel getBBPluginLabelInscricao() {
		if (ivjBBPluginLabelInscricao == null) {
			try {
				ivjBBPluginLabelInscricao = new BBPluginLabel();
				ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
				ivjBBPluginLabelInscricao.setText("Inscrição:");
				ivjBBPluginLabelInscricao.setBounds(17, 35, 59, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelInscricao;
	}

	private BBPluginLabel getBBPluginLabelNome() {
		if (ivjBBPluginLabelNome == null) {
			try {
				ivjBBPluginLabelNome = new BBPluginLabel();
				ivjBBPluginLabelNome.setName("BBPluginLabelNome");
				ivjBBPluginLabelNome.setText("Nome:");
				ivjBBPluginLabelNome.setBounds(18, 66, 45, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelNome;
	}

	private BBPluginLabel getBBPluginLabelTipoInscricao() {
		if (ivjBBPluginLabelTipoInscricao == null) {
			try {
				ivjBBPluginLabelTipoInscricao = new BBPluginLabel();
				ivjBBPluginLabelTipoInscricao.setName("BBPluginLabelTipoInscricao");
				ivjBBPluginLabelTipoInscricao.setText("Tipo:");
				ivjBBPluginLabelTipoInscricao.setBounds(17, 7, 45, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelTipoInscricao;
	}

	private BBPluginLabel getBBPluginLabelUF() {
		if (ivjBBPluginLabelUF == null) {
			try {
				ivjBBPluginLabelUF = new BBPluginLabel();
				ivjBBPluginLabelUF.setName("BBPluginLabelUF");
				ivjBBPluginLabelUF.setText("UF:");
				ivjBBPluginLabelUF.setBounds(339, 125, 27, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelUF;
	}

	/**
	 * Up to 8 characters, matching the eight # of the mask "#####-###".
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldCEP() {
		if (ivjBBPluginMaskedTextFieldCEP == null) {
			try {
				ivjBBPluginMaskedTextFieldCEP = new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldCEP.setName("BBPluginMaskedTextFieldCEP");
				ivjBBPluginMaskedTextFieldCEP.setToolTipText("Informe o CEP do cliente");
				ivjBBPluginMaskedTextFieldCEP.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldCEP.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldCEP.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldCEP.setTamanhoMaximo(8);
				ivjBBPluginMaskedTextFieldCEP.setMask("#####-###");
				ivjBBPluginMaskedTextFieldCEP.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldCEP.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldCEP.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldCEP.setBounds(80, 125, 108, 23);
				ivjBBPluginMaskedTextFieldCEP.setBlankChar((char) 32);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldCEP;
	}

	/**
	 * Starts with no mask and zero maximum size; popularlabelIndicadorIdentificacao or popularTela
	 * set the real size and mask from the identifier's configuration.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldIdentificadorProprio() {
		if (ivjBBPluginMaskedTextFieldIdentificadorProprio == null) {
			try {
				ivjBBPluginMaskedTextFieldIdentificadorProprio = new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setName("BBPluginMaskedTextFieldIdentificadorProprio");
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setToolTipText("Informe o identificador próprio do cliente");
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setMask("");
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setInputDirection(InputDirection.RIGHT);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setBounds(401, 35, 238, 23);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setBlankChar((char) 32);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setFormaPreenchimento(0);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setTamanhoMaximo(0);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setMoveCursor(true);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldIdentificadorProprio.setTransferirFocoPorEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldIdentificadorProprio;
	}

	/**
	 * No mask or size is set here; the checkbox handlers, incluir and popularTela apply them for
	 * the chosen type.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
		if (ivjBBPluginMaskedTextFieldInscricao == null) {
			try {
				ivjBBPluginMaskedTextFieldInscricao = new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
				ivjBBPluginMaskedTextFieldInscricao.setToolTipText("Informe o número da inscrição do contribuinte de acordo com o tipo selecionado");
				ivjBBPluginMaskedTextFieldInscricao.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldInscricao.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldInscricao.setBounds(81, 35, 136, 23);
				ivjBBPluginMaskedTextFieldInscricao.setBlankChar((char) 32);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldInscricao;
	}

	/**
	 * Bairro and Cidade are limited to 30 characters; Nome and Endereço have no limit set in their
	 * getters.
	 */
	private BBPluginTextField getBBPluginTextFieldBairro() {
		if (ivjBBPluginTextFieldBairro == null) {
			try {
				ivjBBPluginTextFieldBairro = new BBPluginTextField();
				ivjBBPluginTextFieldBairro.setName("BBPluginTextFieldBairro");
				ivjBBPluginTextFieldBairro.setToolTipText("Informe o bairro do cliente");
				ivjBBPluginTextFieldBairro.setBounds(81, 96, 241, 23);
				ivjBBPluginTextFieldBairro.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldBairro.setTamanhoMaximo(30);
				ivjBBPluginTextFieldBairro.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldBairro;
	}

	private BBPluginTextField getBBPluginTextFieldCidade() {
		if (ivjBBPluginTextFieldCidade == null) {
			try {
				ivjBBPluginTextFieldCidade = new BBPluginTextField();
				ivjBBPluginTextFieldCidade.setName("BBPluginTextFieldCidade");
				ivjBBPluginTextFieldCidade.setToolTipText("Informe a cidade do cliente");
				ivjBBPluginTextFieldCidade.setBounds(402, 96, 241, 23);
				ivjBBPluginTextFieldCidade.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldCidade.setTamanhoMaximo(30);
				ivjBBPluginTextFieldCidade.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldCidade;
	}

	private BBPluginTextField getBBPluginTextFieldEndereco() {
		if (ivjBBPluginTextFieldEndereco == null) {
			try {
				ivjBBPluginTextFieldEndereco = new BBPluginTextField();
				ivjBBPluginTextFieldEndereco.setName("BBPluginTextFieldEndereco");
				ivjBBPluginTextFieldEndereco.setToolTipText("Informe o endereço do cliente");
				ivjBBPluginTextFieldEndereco.setBounds(402, 66, 241, 23);
				ivjBBPluginTextFieldEndereco.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldEndereco.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldEndereco;
	}

	private BBPluginTextField getBBPluginTextFieldNome() {
		if (ivjBBPluginTextFieldNome == null) {
			try {
				ivjBBPluginTextFieldNome = new BBPluginTextField();
				ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
				ivjBBPluginTextFieldNome.setToolTipText("Informe o nome do cliente");
				ivjBBPluginTextFieldNome.setBounds(81, 66, 241, 23);
				ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldNome.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNome;
	}

	/**
	 * Groups the identification list and its four buttons. With a null layout, their bounds are
	 * relative to this border panel.
	 */
	private BorderPanel getBorderPanelIdentificadores() {
		if (ivjBorderPanelIdentificadores == null) {
			try {
				ivjBorderPanelIdentificadores = new BorderPanel();
				ivjBorderPanelIdentificadores.setName("BorderPanelIdentificadores");
				ivjBorderPanelIdentificadores.setLayout(null);
				ivjBorderPanelIdentificadores.setText("Identificações P/Débito");
				ivjBorderPanelIdentificadores.setTextFont(new Font("sansserif", 1, 14));
				ivjBorderPanelIdentificadores.setForeground(new Color(0, 64, 127));
				ivjBorderPanelIdentificadores.setColor(new Color(0, 64, 127));
				ivjBorderPanelIdentificadores.setBounds(9, 160, 645, 171);
				getBorderPanelIdentificadores().add(getMultiColumnListboxListaContaIdentificadorDBT(), getMultiColumnListboxListaContaIdentificadorDBT().getName());
				getBorderPanelIdentificadores().add(getPanelBotoesContaIdentificadorDBT(), getPanelBotoesContaIdentificadorDBT().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelIdentificadores;
	}

	private BBPluginButtonAjuda getButtonAjuda() {
		if (ivjButtonAjuda == null) {
			try {
				ivjButtonAjuda = new BBPluginButtonAjuda();
				ivjButtonAjuda.setName("ButtonAjuda");
				ivjButtonAjuda.setArquivoHTML("inclusaoclientes.htm");
				ivjButtonAjuda.setEnabled(true);
				ivjButtonAjuda.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAjuda;
	}

	/**
	 * The identification buttons start disabled; incluir, alterar, the handlers and rowSelected
	 * enable them depending on the mode and the selection.
	 */
	private BBPluginButton getbuttonAlterarConta() {
		if (ivjbuttonAlterarConta == null) {
			try {
				ivjbuttonAlterarConta = new BBPluginButton();
				ivjbuttonAlterarConta.setName("buttonAlterarConta");
				ivjbuttonAlterarConta.setEnabled(false);
				ivjbuttonAlterarConta.setLabel("Alterar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonAlterarConta;
	}

	private BBPluginButton getbuttonDetalharConta() {
		if (ivjbuttonDetalharConta == null) {
			try {
				ivjbuttonDetalharConta = new BBPluginButton();
				ivjbuttonDetalharConta.setName("buttonDetalharConta");
				ivjbuttonDetalharConta.setEnabled(false);
				ivjbuttonDetalharConta.setActionCommand("Insere");
				ivjbuttonDetalharConta.setLabel("Detalhar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonDetalharConta;
	}

	private BBPluginButton getbuttonExcluirConta() {
		if (ivjbuttonExcluirConta == null) {
			try {
				ivjbuttonExcluirConta = new BBPluginButton();
				ivjbuttonExcluirConta.setName("buttonExcluirConta");
				ivjbuttonExcluirConta.setEnabled(false);
				ivjbuttonExcluirConta.setActionCommand("Excluir");
				ivjbuttonExcluirConta.setLabel("Excluir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonExcluirConta;
	}

	private BBPluginButton getbuttonIncluirConta() {
		if (ivjbuttonIncluirConta == null) {
			try {
				ivjbuttonIncluirConta = new BBPluginButton();
				ivjbuttonIncluirConta.setName("buttonIncluirConta");
				ivjbuttonIncluirConta.setEnabled(false);
				ivjbuttonIncluirConta.setActionCommand("Insere");
				ivjbuttonIncluirConta.setLabel("Inserir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonIncluirConta;
	}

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

	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				ivjButtonSalvar = new BBPluginButton();
				ivjButtonSalvar.setName("ButtonSalvar");
				ivjButtonSalvar.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSalvar;
	}

	private CheckboxGroup getCheckboxGroupTipo() {
		if (ivjCheckboxGroupTipo == null) {
			try {
				ivjCheckboxGroupTipo = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupTipo;
	}

	private Checkbox getCheckboxSalvaTodosConvenentes() {
		if (ivjCheckboxSalvaTodosConvenentes == null) {
			try {
				ivjCheckboxSalvaTodosConvenentes = new Checkbox();
				ivjCheckboxSalvaTodosConvenentes.setName("CheckboxSalvaTodosConvenentes");
				ivjCheckboxSalvaTodosConvenentes.setBounds(20, 337, 258, 23);
				ivjCheckboxSalvaTodosConvenentes.setForeground(new java.awt.Color(0, 64, 127));
				ivjCheckboxSalvaTodosConvenentes.setLabel("Incluir para todos os Convenentes");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxSalvaTodosConvenentes;
	}

	/**
	 * Never returns null. When the field is null, a new empty ClienteDBT is created and kept, so
	 * incluir(null) effectively starts a new client.
	 */
	private ClienteDBT getClienteRecebimento() {
		if (clienteRecebimento == null)
			clienteRecebimento = new ClienteDBT();
		return clienteRecebimento;
	}

	public char getIndicadorOperacao() {
		return indicadorOperacao;
	}

	/**
	 * Getter
	 */
	private com.ibm.webrunner.widget.MultiColumnListbox getMultiColumnListboxListaContaIdentificadorDBT() {
		if (ivjMultiColumnListboxListaContaIdentificadorDBT == null) {
			try {
				ivjMultiColumnListboxListaContaIdentificadorDBT = new MultiColumnListbox();
				ivjMultiColumnListboxListaContaIdentificadorDBT.setName("MultiColumnListboxListaContaIdentificadorDBT");
				ivjMultiColumnListboxListaContaIdentificadorDBT.setMultipleSelections(false);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setHorizontalSeparatorVisible(true);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setVerticalSeparatorVisible(true);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setContinuousDrag(true);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setBounds(13, 21, 552, 131);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setSelectionBackground(new java.awt.Color(0, 64, 127));
				ivjMultiColumnListboxListaContaIdentificadorDBT.setCaptionBarForeground(new java.awt.Color(0, 64, 127));
				ivjMultiColumnListboxListaContaIdentificadorDBT.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setBackground(java.awt.Color.white);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setCaptionBarHeight(20);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setForeground(new java.awt.Color(0, 64, 127));
				ivjMultiColumnListboxListaContaIdentificadorDBT.setSeparatorColor(java.awt.Color.lightGray);
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("CodigoPessoa");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("CodigoIdentificador");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("CodigoPessoaIdentificador");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("NumeroIdentificadorDBT");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("codigoSituacaoIDDBT");

				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("ConvênioNúmero");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Convênio");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Identificação P/Débito");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Banco");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Agência");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Conta");
				ivjMultiColumnListboxListaContaIdentificadorDBT.addColumn("Situação");

				com.ibm.webrunner.widget.ListboxColumn column;

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(0);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(1);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(2);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(3);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(4);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(5);
				column.setVisible(false);
				column.setWidth(0);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(6);
				column.setWidth(70);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(7);
				column.setWidth(215);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(8);
				column.setWidth(45);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(9);
				column.setWidth(55);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(10);
				column.setWidth(85);
				column.setSorter(new SelectionSorter());

				column = ivjMultiColumnListboxListaContaIdentificadorDBT.getColumnInfo(11);
				column.setWidth(165);
				column.setSorter(new SelectionSorter());
			} catch (java.lang.Throwable ivjExc) {

				ivjMultiColumnListboxListaContaIdentificadorDBT.setHorizontalSeparatorVisible(true);
				ivjMultiColumnListboxListaContaIdentificadorDBT.setVerticalSeparatorVisible(true);

				handleException(ivjExc);
			}
		}
		return ivjMultiColumnListboxListaContaIdentificadorDBT;
	}

	/**
	 * Uses the default GridLayout, a single row, so OK, Ajuda and Sair get equal widths across the
	 * 289-pixel strip.
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				ivjPanelBotoes.setBounds(356, 339, 289, 24);
				getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
				getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
				getPanelBotoes().add(getButtonSair(), getButtonSair().getName());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	private Panel getPanelBotoesContaIdentificadorDBT() {
		if (ivjPanelBotoesContaIdentificadorDBT == null) {
			try {
				ivjPanelBotoesContaIdentificadorDBT = new Panel();
				ivjPanelBotoesContaIdentificadorDBT.setName("PanelBotoesContaIdentificadorDBT");
				ivjPanelBotoesContaIdentificadorDBT.setLayout(getPanelBotoesContaIdentificadorDBTGridLayout());
				ivjPanelBotoesContaIdentificadorDBT.setBounds(571, 33, 62, 105);
				ivjPanelBotoesContaIdentificadorDBT.setForeground(java.awt.Color.black);
				getPanelBotoesContaIdentificadorDBT().add(getbuttonIncluirConta(), getbuttonIncluirConta().getName());
				getPanelBotoesContaIdentificadorDBT().add(getbuttonAlterarConta(), getbuttonAlterarConta().getName());
				getPanelBotoesContaIdentificadorDBT().add(getbuttonExcluirConta(), getbuttonExcluirConta().getName());
				getPanelBotoesContaIdentificadorDBT().add(getbuttonDetalharConta(), getbuttonDetalharConta().getName());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoesContaIdentificadorDBT;
	}

	/**
	 * setRows(4) with zero columns makes GridLayout derive the column count: four buttons in 4
	 * rows give one column, so Inserir, Alterar, Excluir and Detalhar are stacked vertically.
	 */
	private java.awt.GridLayout getPanelBotoesContaIdentificadorDBTGridLayout() {
		java.awt.GridLayout ivjPanelBotoesContaIdentificadorDBTGridLayout = null;
		try {
			ivjPanelBotoesContaIdentificadorDBTGridLayout = new java.awt.GridLayout();
			ivjPanelBotoesContaIdentificadorDBTGridLayout.setRows(4);
			ivjPanelBotoesContaIdentificadorDBTGridLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesContaIdentificadorDBTGridLayout;
	}

	private java.awt.GridLayout getPanelBotoesGridLayout() {
		java.awt.GridLayout ivjPanelBotoesGridLayout = null;
		try {
			ivjPanelBotoesGridLayout = new java.awt.GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}

	// habilitar
	private void habilitarEntradas(boolean opcao) {
		getBBPluginLabelTipoInscricao().setEnabled(opcao);
		getBBPluginLabelInscricao().setEnabled(opcao);
		getBBPluginMaskedTextFieldInscricao().setEnabled(opcao);
		getBBPluginLabelIdentificadorProprio().setEnabled(opcao);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(opcao);
		getBBPluginLabelUF().setEnabled(opcao);
		getBBPluginChoiceAutoUF().setEnabled(opcao);
		getBBPluginLabelBairro().setEnabled(opcao);
		getBBPluginTextFieldBairro().setEnabled(opcao);
		getBBPluginLabelCEP().setEnabled(opcao);
		getBBPluginMaskedTextFieldCEP().setEnabled(opcao);
		getBBPluginLabelCidade().setEnabled(opcao);
		getBBPluginTextFieldCidade().setEnabled(opcao);
		getBBPluginLabelEndereco().setEnabled(opcao);
		getBBPluginTextFieldEndereco().setEnabled(opcao);
		getBBPluginLabelNome().setEnabled(opcao);
		getBBPluginTextFieldNome().setEnabled(opcao);
		getBBPluginCheckBoxCNPJ().setEnabled(opcao);
		getBBPluginCheckBoxCPF().setEnabled(opcao);
		getBBPluginCheckBoxNaoPossui().setEnabled(opcao);
		getCheckboxSalvaTodosConvenentes().setEnabled(opcao);
		getbuttonIncluirConta().setEnabled(opcao);
	}

	/**
	 * handleException
	 */
	private void handleException(Throwable exception) {
		((PanelBB) this).getRoteador().exibirMensagemErro(exception);
	}

	/**
	 * A non-null argument keeps that client object. selecionarOperacao passes the just-saved
	 * client back in, so its identity persists for the next entry; null discards it, so
	 * getClienteRecebimento creates a fresh one.
	 */
	public void incluir(Object e2) {
		setIndicadorOperacao('I');
		indicadorOperacaoInicial = 'I';
		((PanelBB) this).setTitle("Inclusão de Clientes");
		if (e2 != null) {
			clienteRecebimento = (ClienteDBT) e2;
		} else {
			setClienteRecebimento(null);
		}

		habilitarEntradas(true);
		getbuttonIncluirConta().setEnabled(true);

		getBBPluginCheckBoxCPF().setState(true);
		getBBPluginCheckBoxCNPJ().setEnabled(true);
		getBBPluginCheckBoxNaoPossui().setEnabled(true);
		getBBPluginCheckBoxCNPJ().setVisible(true);
		getBBPluginCheckBoxNaoPossui().setEnabled(true);
		getBBPluginCheckBoxNaoPossui().setVisible(true);
		getBBPluginCheckBoxCPF().setVisible(true);
		getBBPluginCheckBoxCPF().setEnabled(true);

		getBBPluginCheckBoxCPF().requestFocus();

		getBBPluginMaskedTextFieldInscricao().setEnabled(true);
		// Clearing the form selects CPF via setState, which in AWT does not fire an ItemEvent.
		// That is why the CPF size and mask are reapplied by hand right after.
		limparDadosPanelCliente();

		getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
		this.getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
		getBBPluginMaskedTextFieldInscricao().setEnabled(true);
		getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
		getBBPluginMaskedTextFieldInscricao().requestFocus();
	}

	/**
	 * initConnections
	 */
	private void initConnections() throws java.lang.Exception {
		getButtonSalvar().addActionListener(ivjEventHandler);
		getButtonSair().addActionListener(ivjEventHandler);
		getbuttonIncluirConta().addActionListener(ivjEventHandler);
		getbuttonExcluirConta().addActionListener(ivjEventHandler);
		getBBPluginCheckBoxCPF().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxCNPJ().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxNaoPossui().addItemListener(ivjEventHandler);
		getbuttonDetalharConta().addActionListener(ivjEventHandler);
		getbuttonAlterarConta().addActionListener(ivjEventHandler);
		getBBPluginTextFieldNome().addFocusListener(ivjEventHandler);
		getBBPluginTextFieldEndereco().addFocusListener(ivjEventHandler);
		getBBPluginTextFieldBairro().addFocusListener(ivjEventHandler);
		getBBPluginTextFieldCidade().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldCEP().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIdentificadorProprio().addFocusListener(ivjEventHandler);
		getMultiColumnListboxListaContaIdentificadorDBT().addListboxListener(ivjEventHandler);
		getBBPluginMaskedTextFieldInscricao().addFocusListener(ivjEventHandler);

		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
	}

	// Inicialize
	private void initialize() {
		try {
			// setName
			this.setName("ClienteCadastro");
			((PanelBB) this).setCentralizado(true);
			((PanelBB) this).setBorda(true);

			setLayout(null);
			setSize(660, 400);
			((PanelBB) this).setModal(true);
			add(getBBPluginLabelTipoInscricao(), getBBPluginLabelTipoInscricao().getName());
			add(getBBPluginCheckBoxCPF(), getBBPluginCheckBoxCPF().getName());
			add(getBBPluginCheckBoxCNPJ(), getBBPluginCheckBoxCNPJ().getName());
			add(getBBPluginCheckBoxNaoPossui(), getBBPluginCheckBoxNaoPossui().getName());
			add(getBBPluginLabelInscricao(), getBBPluginLabelInscricao().getName());
			add(getBBPluginMaskedTextFieldInscricao(), getBBPluginMaskedTextFieldInscricao().getName());
			add(getBBPluginLabelIdentificadorProprio(), getBBPluginLabelIdentificadorProprio().getName());
			add(getBBPluginMaskedTextFieldIdentificadorProprio(), getBBPluginMaskedTextFieldIdentificadorProprio().getName());
			add(getBBPluginLabelNome(), getBBPluginLabelNome().getName());
			add(getBBPluginTextFieldNome(), getBBPluginTextFieldNome().getName());
			add(getBBPluginLabelEndereco(), getBBPluginLabelEndereco().getName());
			add(getBBPluginTextFieldEndereco(), getBBPluginTextFieldEndereco().getName());
			add(getBBPluginLabelBairro(), getBBPluginLabelBairro().getName());
			add(getBBPluginTextFieldBairro(), getBBPluginTextFieldBairro().getName());
			add(getBBPluginLabelCEP(), getBBPluginLabelCEP().getName());
			add(getBBPluginTextFieldCidade(), getBBPluginTextFieldCidade().getName());
			add(getBBPluginMaskedTextFieldCEP(), getBBPluginMaskedTextFieldCEP().getName());
			add(getBBPluginLabelCidade(), getBBPluginLabelCidade().getName());
			add(getBBPluginLabelUF(), getBBPluginLabelUF().getName());
			add(getBBPluginChoiceAutoUF(), getBBPluginChoiceAutoUF().getName());
			add(getBorderPanelIdentificadores(), getBorderPanelIdentificadores().getName());
			add(getPanelBotoes(), getPanelBotoes().getName());
			add(getCheckboxSalvaTodosConvenentes(), getCheckboxSalvaTodosConvenentes().getName());

			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// setState does not raise an ItemEvent, so the CPF handler is called directly with a null
		// event, which it never reads, to apply the CPF mask on startup.
		getBBPluginCheckBoxCPF().setState(true);
		bBPluginCheckBoxCPF_ItemStateChanged(null);
		this.atualizaListaCliente = false;
	}

	public boolean isAtualizaListaCliente() {
		return atualizaListaCliente;
	}

	// liberar Alteracao IdentificadorDBT
	private boolean liberaAlteracaoIDDBT(Object[][] identificacaoDBT) {
		if (identificacaoDBT[0][4].equals("O")) {
			return false;
		} else {
			return true;
		}
	}

	// liberar Exclucao IdentificadorDBT
	private boolean liberaExclucaoIDDBT(Object[][] identificacaoDBT) {
		if (identificacaoDBT[0][4].equals("A") || identificacaoDBT[0][4].equals("O") || identificacaoDBT[0][4].equals("I")) {
			return true;
		} else {
			return false;
		}
	}

	// limpar
	private void limparDadosPanelCliente() {

		getBBPluginCheckBoxCPF().setState(true);
		getBBPluginCheckBoxCPF().setEnabled(true);
		getBBPluginCheckBoxCNPJ().setEnabled(true);
		getBBPluginCheckBoxNaoPossui().setEnabled(true);
		getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(true);
		getBBPluginMaskedTextFieldInscricao().setEnabled(true);
		getBBPluginMaskedTextFieldInscricao().setText("");
		getBBPluginMaskedTextFieldIdentificadorProprio().setText("");
		getBBPluginTextFieldNome().setText("");
		getBBPluginTextFieldEndereco().setText("");
		getBBPluginTextFieldCidade().setText("");
		getBBPluginTextFieldBairro().setText("");
		getBBPluginMaskedTextFieldCEP().setText("");
		getBBPluginChoiceAutoUF().select(0);
		getCheckboxSalvaTodosConvenentes().setState(false);
		getMultiColumnListboxListaContaIdentificadorDBT().removeAllRows();
		this.verificarClienteCadastrado = false;
		inscricao = "";
	}

	/**
	 * Método Main
	 */
	public static void main(java.lang.String[] args) {
		try {
			java.awt.Frame frame = new java.awt.Frame();
			ClienteCadastro aClienteCadastro;
			aClienteCadastro = new ClienteCadastro();

			frame.add("Center", aClienteCadastro);
			frame.setSize(aClienteCadastro.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {

				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
			exception.printStackTrace(System.out);
		}
	}

	// montar Cliente Recebimento
	private void montaClienteRecebimento() throws java.lang.Throwable {

		getClienteRecebimento().getPessoa().setCodigoCep(getBBPluginMaskedTextFieldCEP().getText());
		getClienteRecebimento().getPessoa().setCodigoUFRel(this.getBBPluginChoiceAutoUF().getSelectedCodigo());
		getClienteRecebimento().getPessoa().setNomePessoa(getBBPluginTextFieldNome().getText().trim());
		getClienteRecebimento().getPessoa().setTextoBairro(getBBPluginTextFieldBairro().getText().trim());
		getClienteRecebimento().getPessoa().setTextoCidade(getBBPluginTextFieldCidade().getText().trim());
		getClienteRecebimento().getPessoa().setTextoEndereco(getBBPluginTextFieldEndereco().getText().trim());

		if (this.convenente.getIndicadorIdentificadorProprio().compareTo("1") == 0) {
			getClienteRecebimento().setIndicadorIdentificadorProprio(this.convenente.getIndicadorIdentificadorProprio());
			getClienteRecebimento().setCodigoIdentificadorProprio(this.convenente.getCodigoIdentificadorProprio());
			getClienteRecebimento().getIdentificacaoPropria().setIdentificador(convenente.getIdentificadorProprio());

			if (getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim().compareTo("") != 0) {
				getClienteRecebimento().getIdentificacaoPropria().setCodigoIdentificador(this.convenente.getCodigoIdentificadorProprio());
				getClienteRecebimento().getIdentificacaoPropria().setCodigoPessoaIdentificadorRel(this.convenente.getConvenente().getPessoa().getCodigoPessoa());
				getClienteRecebimento().getIdentificacaoPropria().setNumeroIdentificador(getBBPluginMaskedTextFieldIdentificadorProprio().getText().trim());
				if (getIndicadorOperacao() == 'I') {
					getClienteRecebimento().getIdentificacaoPropria().setDataEmissao(new java.util.Date());
				}
			}
		}

		// Links the client's pessoa to this convenente and to the current plugin's code.
		getClienteRecebimento().getRelacaoPessoaPlugin().setConvenente(this.convenente.getConvenente());
		getClienteRecebimento().getRelacaoPessoaPlugin().setPessoa(getClienteRecebimento().getPessoa());
		getClienteRecebimento().getRelacaoPessoaPlugin().setCodigoPluginRel(ControleAplicacao.getPlugin().getCodigoPlugin());

		// A filled inscription sets the pessoa type (1 for CPF, 2 for CNPJ) and the identifier
		// code. The identifier definition is then loaded through IdentificadorBD.obter. An empty
		// inscription gives type 0.
		if (getBBPluginMaskedTextFieldInscricao().getText().trim().compareTo("") != 0) {
			if (getBBPluginCheckBoxCPF().getState()) {
				getClienteRecebimento().getPessoa().getTipoPessoa().setCodigoTipoPessoa(1);
				clienteRecebimento.getIdentificacao().setCodigoIdentificador("CPF");
				clienteRecebimento.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
				getClienteRecebimento().getIdentificacao().setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText());
				IdentificadorBD.getIdentificadorBD().obter(getClienteRecebimento().getIdentificacao().getIdentificador());
			} else if (getBBPluginCheckBoxCNPJ().getState()) {
				getClienteRecebimento().getPessoa().getTipoPessoa().setCodigoTipoPessoa(2);
				clienteRecebimento.getIdentificacao().setCodigoIdentificador("CNPJ");
				clienteRecebimento.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
				getClienteRecebimento().getIdentificacao().setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText());
				IdentificadorBD.getIdentificadorBD().obter(getClienteRecebimento().getIdentificacao().getIdentificador());
			} else if (getBBPluginCheckBoxNaoPossui().getState()) {
				getClienteRecebimento().getPessoa().getTipoPessoa().setCodigoTipoPessoa(0);
			}
			// Only a new identification gets today's emission date, complement " " and state "1";
			// an alteration keeps the stored values.
			if (getIndicadorOperacao() == 'I') {
				clienteRecebimento.getIdentificacao().setDataEmissao(new java.util.Date());
				clienteRecebimento.getIdentificacao().setTextoComplemento(" ");
				clienteRecebimento.getIdentificacao().setIndicadorEstado("1");
			}
		} else {
			getClienteRecebimento().getPessoa().getTipoPessoa().setCodigoTipoPessoa(0);
			clienteRecebimento.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
		}
	}

	/**
	 * Checked in order: an empty list, more than one selected index, or no selected row disable
	 * Alterar, Detalhar and Excluir. Read-only modes 'D' and 'E' allow only Detalhar. Any other
	 * mode enables all four buttons.
	 */
	public void multiColumnListboxListaContaIdentificadorDBT_RowSelected(com.ibm.webrunner.widget.event.ListboxEvent evento) {
		if (getMultiColumnListboxListaContaIdentificadorDBT().getRowCount() == 0) {
			getbuttonAlterarConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
		} else if (getMultiColumnListboxListaContaIdentificadorDBT().getSelectedIndexes().length > 1) {
			getbuttonAlterarConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
		} else if (getMultiColumnListboxListaContaIdentificadorDBT().getSelectedRow().length == 0) {
			getbuttonAlterarConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
		} else if (indicadorOperacao == 'D') {
			getbuttonIncluirConta().setEnabled(false);
			getbuttonAlterarConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(true);
		} else if (indicadorOperacao == 'E') {
			getbuttonIncluirConta().setEnabled(false);
			getbuttonAlterarConta().setEnabled(false);
			getbuttonExcluirConta().setEnabled(false);
			getbuttonDetalharConta().setEnabled(true);
		} else {
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
		}
	}

	/**
	 * Enables OK, loads the UF choices from ControleConvenente, then the convenente setup. Any
	 * error is shown instead of thrown.
	 */
	public void popular() {
		try {
			getButtonSalvar().setEnabled(true);
			// popular as UFs
			this.getBBPluginChoiceAutoUF().add(ControleConvenente.getControleConvenente().obterListaUF());
			// Obtém o convenente
			popularlabelIndicadorIdentificacao();
		} catch (Throwable e) {
			((PanelBB) this).getRoteador().exibirMensagemErro(e);
		}
	}

	// Popular label indicador Identificação
	public void popularlabelIndicadorIdentificacao() throws java.sql.SQLException {

		convenente.getConvenente().setPessoa(ControleAplicacao.getConvenente().getPessoa());

		ControleCliente.getControleCliente().obterConvenente(this.convenente);
		if (convenente.getIndicadorIdentificadorProprio().compareTo("1") == 0) {

			if (convenente.getIdentificadorProprio().getIndicadorDominio().equals("N")) {
				try {
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(false);
				} catch (Throwable t) {
					((PanelBB) this).getRoteador().exibirMensagemErro(t);
				}
			} else {
				try {
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(true);
				} catch (Throwable t) {
					((PanelBB) this).getRoteador().exibirMensagemErro(t);
				}
			}

			getBBPluginLabelIdentificadorProprio().setText(convenente.getCodigoIdentificadorProprio() + ":");
			getBBPluginMaskedTextFieldIdentificadorProprio().setTamanhoMaximo(this.convenente.getIdentificadorProprio().getTamanhoIdentificador());
			getBBPluginMaskedTextFieldIdentificadorProprio().setMask(this.convenente.getIdentificadorProprio().getMascara());
		} else {
			getBBPluginLabelIdentificadorProprio().setVisible(false);
			getBBPluginMaskedTextFieldIdentificadorProprio().setVisible(false);
		}
	}

	/**
	 * Clears the list before loading, so a failed lookup leaves it empty and shows the error. One
	 * row of 12 strings is built per IdentificadorDBT of the client. The convenio number goes into
	 * both hidden column 5 and visible column 6. Column 7 shows the identifier number formatted
	 * with its mask, and columns 9 and 10 pass through Util.formatarConta.
	 */
	public void popularMulticolumnContaDebito() {
		try {
			getMultiColumnListboxListaContaIdentificadorDBT().removeAllRows();
			Vector identificadoresDBT = IdentificadorDBTBD.getIdentificadorDBTBD().obterLista(getClienteRecebimento());
			String idDBT[][] = new String[identificadoresDBT.size()][12];
			for (int i = 0; i < identificadoresDBT.size(); i++) {
				IdentificadorDBT identificadorDBT = (IdentificadorDBT) identificadoresDBT.elementAt(i);
				idDBT[i][0] = identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel();
				idDBT[i][1] = identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador();
				idDBT[i][2] = identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel();
				idDBT[i][3] = identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador();
				idDBT[i][4] = identificadorDBT.getCodigoSituacaoIdentificador();
				idDBT[i][5] = identificadorDBT.getConvenioDBT().getNumeroConvenioDBT();
				idDBT[i][6] = identificadorDBT.getConvenioDBT().getNumeroConvenioDBT();
				idDBT[i][7] = Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara());
				idDBT[i][8] = identificadorDBT.getContaCorrente().getCodigoBancoRel();
				idDBT[i][9] = Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
				idDBT[i][10] = Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente());
				idDBT[i][11] = identificadorDBT.getSituacaoIdentificadorDBT().getTextoDescricao();
			}
			getMultiColumnListboxListaContaIdentificadorDBT().addRows(idDBT);

		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Loads the own-identifier definition through ControleCliente.obterIdentificacao, keyed by the
	 * convenente's pessoa and identifier code, and applies its size and mask to the field. Errors
	 * are shown, not thrown.
	 */
	public void popularTamanhoMascara() throws java.sql.SQLException {
		try {
			Identificacao identificacao = new Identificacao();
			identificacao.setCodigoPessoaIdentificadorRel(convenente.getConvenente().getPessoa().getCodigoPessoa());
			identificacao.getIdentificador().setCodigoIdentificador(this.convenente.getCodigoIdentificadorProprio());
			ControleCliente.getControleCliente().obterIdentificacao(identificacao);
			getBBPluginMaskedTextFieldIdentificadorProprio().setTamanhoMaximo(identificacao.getIdentificador().getTamanhoIdentificador());
			getBBPluginMaskedTextFieldIdentificadorProprio().setMask(identificacao.getIdentificador().getMascara());
		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * Type code 0 selects Sem Inscrição and disables the inscription field. Any other code sets
	 * the CPF mask when the identifier code is "CPF" (ignoring case) and the CNPJ mask otherwise,
	 * then fills the number. Masks are set explicitly because setState fires no ItemEvent.
	 */
	public void popularTela() {
		try {
			if (getClienteRecebimento().getPessoa().getTipoPessoa().getCodigoTipoPessoa() != 0) {
				if (getClienteRecebimento().getIdentificacao().getIdentificador().getCodigoIdentificador() != null) {
					if (getClienteRecebimento().getIdentificacao().getIdentificador().getCodigoIdentificador().equalsIgnoreCase("CPF")) {
						getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
						getBBPluginMaskedTextFieldInscricao().setMask("###.###.###-##");
						getBBPluginLabelInscricao().setEnabled(true);
						getBBPluginMaskedTextFieldInscricao().setEnabled(true);
						getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
						getBBPluginCheckBoxCPF().setState(true);
					} else {
						getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
						getBBPluginMaskedTextFieldInscricao().setMask("##.###.###/####-##");
						getBBPluginLabelInscricao().setEnabled(true);
						getBBPluginMaskedTextFieldInscricao().setEnabled(true);
						getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
						getBBPluginCheckBoxCNPJ().setState(true);
					}
					getBBPluginMaskedTextFieldInscricao().setText(getClienteRecebimento().getIdentificacao().getNumeroIdentificador());
				}
			} else {
				getBBPluginCheckBoxNaoPossui().setState(true);
				getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(0);
				getBBPluginMaskedTextFieldInscricao().setEnabled(false);
				getBBPluginMaskedTextFieldInscricao().setBackground(BBCor.getCorFundo());
			}

			// A stored own identification configures the field from the client's own identifier,
			// with the same domain rule as popularlabelIndicadorIdentificacao, then shows the
			// number. Without one, the field is simply enabled.
			if (getClienteRecebimento().getIdentificacaoPropria().getNumeroIdentificador() != null) {
				if (getClienteRecebimento().getIdentificacaoPropria().getIdentificador().getIndicadorDominio().equals("N")) {
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(1);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(false);
				} else {
					getBBPluginMaskedTextFieldIdentificadorProprio().setFormaPreenchimento(0);
					getBBPluginMaskedTextFieldIdentificadorProprio().setAllowInvalid(true);
				}
				getBBPluginLabelIdentificadorProprio().setText(getClienteRecebimento().getCodigoIdentificadorProprio() + ":");
				getBBPluginMaskedTextFieldIdentificadorProprio().setTamanhoMaximo(getClienteRecebimento().getIdentificacaoPropria().getIdentificador().getTamanhoIdentificador());
				getBBPluginMaskedTextFieldIdentificadorProprio().setText(getClienteRecebimento().getIdentificacaoPropria().getNumeroIdentificador());
				getBBPluginMaskedTextFieldIdentificadorProprio().setBackground(java.awt.Color.white);
			} else {
				getBBPluginMaskedTextFieldIdentificadorProprio().setEnabled(true);
			}

			getBBPluginTextFieldNome().setText(getClienteRecebimento().getPessoa().getNomePessoa());
			getBBPluginMaskedTextFieldCEP().setText(getClienteRecebimento().getPessoa().getCodigoCep());
			getBBPluginTextFieldBairro().setText(getClienteRecebimento().getPessoa().getTextoBairro());
			getBBPluginTextFieldCidade().setText(getClienteRecebimento().getPessoa().getTextoCidade());
			getBBPluginTextFieldEndereco().setText(getClienteRecebimento().getPessoa().getTextoEndereco());
			if (!getClienteRecebimento().getPessoa().getCodigoUFRel().equals(null)) {
				getBBPluginChoiceAutoUF().select(getClienteRecebimento().getPessoa().getCodigoUFRel());
			}
		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
	}

	// salvar Cliente
	private void salvarCliente() throws java.lang.Throwable {
		inscricao = getBBPluginMaskedTextFieldInscricao().getText();
		montaClienteRecebimento();
		if (getCheckboxSalvaTodosConvenentes().getState()) {
			SConv = true;
		} else {
			SConv = false;
		}

		if (getIndicadorOperacao() == 'I') {
			ControleCliente.getControleCliente().incluirCliente(getClienteRecebimento(), SConv);

		} else {
			ControleCliente.getControleCliente().alterarCliente(getClienteRecebimento(), SConv);
			this.verificarClienteCadastrado = true;
		}
	}

	// selecionar Operação
	private void selecionarOperacao() {
		try {
			if (getIndicadorOperacao() == 'I') {
				// Se o cliente ainda não foi cadastrado, o código de pessoa é zerado
				if (!verificarClienteCadastrado) {
					getClienteRecebimento().getPessoa().setCodigoPessoa(null);
				}

				// After an inclusion the form is cleared, and incluir restarts inclusion with the
				// same client object, ready for another entry. The list-refresh flag is set for
				// exit.
				salvarCliente();
				limparDadosPanelCliente();
				getbuttonIncluirConta().setEnabled(true);
				getbuttonAlterarConta().setEnabled(true);
				getbuttonExcluirConta().setEnabled(true);
				getbuttonDetalharConta().setEnabled(true);
				getButtonSalvar().setEnabled(true);
				getButtonSair().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				incluir(getClienteRecebimento());
				this.atualizaListaCliente = true;
			} else if (getIndicadorOperacao() == 'A') {
				salvarCliente();
				getbuttonIncluirConta().setEnabled(true);
				getbuttonAlterarConta().setEnabled(true);
				getbuttonExcluirConta().setEnabled(true);
				getbuttonDetalharConta().setEnabled(true);
				getButtonSalvar().setEnabled(true);
				getButtonSair().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				// Opened as 'A', the change is pushed to the client list and the panel closes.
				// Opened as 'I' (the mode became 'A' after Inserir stored the client), the form
				// resets to CPF and the mode returns to 'I' for a new client.
				if (indicadorOperacaoInicial == 'A') {
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					ControleCliente.getControleCliente().atualizaListaCliente(getClienteRecebimento());
					fechar();
				} else if (indicadorOperacaoInicial == 'I') {
					limparDadosPanelCliente();
					bBPluginCheckBoxCPF_ItemStateChanged(null);
					getbuttonIncluirConta().setEnabled(true);
					getbuttonAlterarConta().setEnabled(true);
					getbuttonExcluirConta().setEnabled(true);
					getbuttonDetalharConta().setEnabled(true);
					getButtonSalvar().setEnabled(true);
					getButtonSair().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					this.atualizaListaCliente = true;
					indicadorOperacao = 'I';

				}
			} else if (getIndicadorOperacao() == 'E') {
				// verificaRecebimentos chooses between two confirmation texts. A confirmation
				// leads to excluirCliente, which closes the panel; a cancel re-enables only OK,
				// Sair and Ajuda, keeping the read-only state.
				if (verificaRecebimentos()) {
					if (((PanelBB) this).getRoteador().exibirMensagemConfirmacao("Confirmação de Exclusão", "Este cliente possui recebimentos cadastrados. Deseja excluir?")) {
						excluirCliente();
						getbuttonIncluirConta().setEnabled(true);
						getbuttonAlterarConta().setEnabled(true);
						getbuttonExcluirConta().setEnabled(true);
						getbuttonDetalharConta().setEnabled(true);
						getButtonSalvar().setEnabled(true);
						getButtonSair().setEnabled(true);
						getButtonAjuda().setEnabled(true);
					} else {
						getButtonSalvar().setEnabled(true);
						getButtonSair().setEnabled(true);
						getButtonAjuda().setEnabled(true);
					}
				} else {
					if (((PanelBB) this).getRoteador().exibirMensagemConfirmacao("Confirmação de Exclusão", "As identificações de Débito vinculadas a este cliente serão excluídas automaticamente. Deseja excluir?")) {
						excluirCliente();
						getbuttonIncluirConta().setEnabled(true);
						getbuttonAlterarConta().setEnabled(true);
						getbuttonExcluirConta().setEnabled(true);
						getbuttonDetalharConta().setEnabled(true);
						getButtonSalvar().setEnabled(true);
						getButtonSair().setEnabled(true);
						getButtonAjuda().setEnabled(true);
					} else {
						getButtonSalvar().setEnabled(true);
						getButtonSair().setEnabled(true);
						getButtonAjuda().setEnabled(true);
					}
				}
			} else if (getIndicadorOperacao() == 'D') {
				getbuttonIncluirConta().setEnabled(true);
				getbuttonAlterarConta().setEnabled(true);
				getbuttonExcluirConta().setEnabled(true);
				getbuttonDetalharConta().setEnabled(true);
				getButtonSalvar().setEnabled(true);
				getButtonSair().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				fechar();
			}
		} catch (Throwable e) {
			getbuttonIncluirConta().setEnabled(true);
			getbuttonAlterarConta().setEnabled(true);
			getbuttonExcluirConta().setEnabled(true);
			getbuttonDetalharConta().setEnabled(true);
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			handleException(e);
		}
	}

	public void setAtualizaListaCliente(boolean newAtualizaListaCliente) {
		atualizaListaCliente = newAtualizaListaCliente;
	}

	private void setClienteRecebimento(ClienteDBT newClienteDBT) {
		clienteRecebimento = newClienteDBT;
	}

	public void setIndicadorOperacao(char newIndicadorOperacao) {
		indicadorOperacao = newIndicadorOperacao;

	}

	/**
	 * Looks up a collection for this client through ControleCliente.obterRecebimentoDBT. Returns
	 * true when the resulting number is non-zero. A lookup error is shown, and the result still
	 * comes from whatever number the object holds.
	 */
	public boolean verificaRecebimentos() {
		RecebimentoDBT recebimento = new RecebimentoDBT();
		recebimento.setCliente(getClienteRecebimento());

		try {
			ControleCliente.getControleCliente().obterRecebimentoDBT(recebimento);
		} catch (Throwable t) {
			((PanelBB) this).getRoteador().exibirMensagemErro(t);
		}
		if (recebimento.getNumeroRecebimentoDBT() != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds an identification for the chosen type, with CNPJ tested before CPF. Sem Inscrição
	 * gives an empty number, which skips the lookup and returns true, as does a number equal to
	 * zero. Otherwise ControleCliente.obterIdentificacao fills the pessoa code when the
	 * inscription is already registered.
	 */
	private boolean verificarIdentificacao() throws java.lang.Throwable {
//		 Obtem identificacao
		Identificacao id = new Identificacao();
		id.setCodigoPessoaIdentificadorRel("0000002");

		if(getBBPluginCheckBoxCNPJ().getState())
		{
			id.setCodigoIdentificadorRel("CNPJ");
			id.setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText().trim());
		}
		else if(getBBPluginCheckBoxCPF().getState())
		{
			id.setCodigoIdentificadorRel("CPF");
			id.setNumeroIdentificador(getBBPluginMaskedTextFieldInscricao().getText().trim());
		}
		else if(getBBPluginCheckBoxNaoPossui().getState())
		{
			id.setCodigoIdentificador("");
			id.setNumeroIdentificador("");
		}

		if ((id.getNumeroIdentificador().length() != 0) && (Long.valueOf(id.getNumeroIdentificador()).longValue() != 0)) {
			ControleCliente.getControleCliente().obterIdentificacao(id);

			// In inclusion, an existing pessoa is adopted. Its identification, data and
			// plugin/convenente relation are loaded into clienteRecebimento, the stored own
			// identification is fetched and shown when present, and
			// ControleCliente.abrirClienteAlterarInscricaoEncontada receives the client. In
			// alteration the same finding is an error and returns false.
			if (id.getCodigoPessoaRel() != null) {
				if (getIndicadorOperacao() == 'I') {
					getClienteRecebimento().setIdentificacao(id);
					getClienteRecebimento().getPessoa().setCodigoPessoa(id.getCodigoPessoaRel());
					ControleCliente.getControleCliente().obterPessoa(getClienteRecebimento().getPessoa());
					getClienteRecebimento().getRelacaoPessoaPlugin().setCodigoPluginRel(ControleAplicacao.getPlugin().getCodigoPlugin());

					getClienteRecebimento().getRelacaoPessoaPlugin().setConvenente(ControleAplicacao.getConvenente());
					getClienteRecebimento().getRelacaoPessoaPlugin().setPessoa(getClienteRecebimento().getPessoa());

					if (convenente.getIndicadorIdentificadorProprio().equals("1")) {
						getClienteRecebimento().setCodigoIdentificadorProprio(convenente.getIdentificadorProprio().getCodigoIdentificador());
						getClienteRecebimento().setIndicadorIdentificadorProprio("1");
						getClienteRecebimento().getIdentificacaoPropria().setCodigoIdentificadorRel(convenente.getIdentificadorProprio().getCodigoIdentificador());
						getClienteRecebimento().getIdentificacaoPropria().setCodigoPessoaIdentificadorRel(convenente.getConvenente().getPessoa().getCodigoPessoa());
						getClienteRecebimento().getIdentificacaoPropria().setCodigoPessoaRel(getClienteRecebimento().getPessoa().getCodigoPessoa());
						getClienteRecebimento().getIdentificacaoPropria().setNumeroIdentificador(null);

						ControleCliente.getControleCliente().obterIDProprio(getClienteRecebimento().getIdentificacaoPropria());
						if ((getClienteRecebimento().getIdentificacaoPropria().getNumeroIdentificador() != null) && !getClienteRecebimento().getIdentificacaoPropria().getNumeroIdentificador().equals("")) {
							getBBPluginMaskedTextFieldIdentificadorProprio().setText(getClienteRecebimento().getIdentificacaoPropria().getNumeroIdentificador());
						}
					}
					ControleCliente.getControleCliente().abrirClienteAlterarInscricaoEncontada(getClienteRecebimento());
				} else if (getIndicadorOperacao() == 'A') {
					((PanelBB) this).getRoteador().exibirMensagem("A inscrição já está cadastrada para outro cliente!");
					return false;
				}
			}

			else {
				// An inscription not found during inclusion means a new pessoa, so any earlier
				// pessoa code is dropped.
				if (getIndicadorOperacao() == 'I') {
					getClienteRecebimento().getPessoa().setCodigoPessoa(null);
				}
			}

			return true;
		}
		return true;
	}
	
	/**
	 * Wraps the pessoa code in a fresh ConvenenteDBT and returns ControleCliente.isConvenente for
	 * it; alterar uses the answer to lock the name field.
	 */
	private boolean verificaSeConvenente(String codigoPessoa) throws java.lang.Throwable {
		ConvenenteDBT convenenteDBT = new ConvenenteDBT(); 
		convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(codigoPessoa);
		return (ControleCliente.getControleCliente().isConvenente(convenenteDBT));
	}
	

}

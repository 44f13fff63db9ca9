package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.utilitarios.Util;

public class MovimentoCadastroCliente
	extends PanelBB 
	implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro {
	
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginMaskedTextField ivjTextFieldValorDebito = null;
	
	/**
	 * Built lazily on first call, so every caller shares one field. If construction throws, the
	 * error is shown and this may return null.
	 */
	private BBPluginMaskedTextField getTextFieldValorDebito() {
		if (ivjTextFieldValorDebito == null) {
			try {
				ivjTextFieldValorDebito = new BBPluginMaskedTextField();
				ivjTextFieldValorDebito.setName("TextFieldValorDebito");
				ivjTextFieldValorDebito.setToolTipText(
					"Informe o valor do Recebimento");
				// Literals are left out of getText, so the value reaches montarRecebimentoDBT as
				// digits only, with no dots or comma. It is then read as cents.
				ivjTextFieldValorDebito.setReturnLiterals(false);
				// Nine integer digits and two decimals. Typing 1.234,56 shows as such, but getText
				// yields 123456.
				ivjTextFieldValorDebito.setMask("###.###.###,##");
				ivjTextFieldValorDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjTextFieldValorDebito.setBounds(253, 22, 112, 20);
				ivjTextFieldValorDebito.setEditable(true);
				ivjTextFieldValorDebito.setBlankChar(' ');
				ivjTextFieldValorDebito.setBackground(java.awt.Color.white);
				ivjTextFieldValorDebito.setForeground(java.awt.Color.black);
				ivjTextFieldValorDebito.setMoveCursor(false);
				// Unfilled mask positions come back as blanks rather than being dropped from the
				// text.
				ivjTextFieldValorDebito.setReturnBlanks(true);
				ivjTextFieldValorDebito.setFont(
					new java.awt.Font("monospaced", 0, 12));
				ivjTextFieldValorDebito.setTransferirFocoPorEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldValorDebito;
	}

	private void handleException(java.lang.Throwable exception) {
		getRoteador().exibirMensagemErro(exception);
	}
	/**
	 * Prepara a tela para a inclusão de recebimentos.
	 */
	public void incluir(java.lang.Object objetoNegocio) {
		try {
			// 'I' is the indicator that montarRecebimentoDBT checks to zero the receipt number and
			// record id before saving.
			setIndicadorOperacao('I');
			setTitle("Inclusão de Recebimentos");
			mudarPosiçãoCamposMovimento();
			popularChoiceConvenio();
			// popular Choice Grupo após popular Choice convenio.
			popularChoiceGrupo();
			popularMascaraIDDBT();
			getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
			getBBPluginLabelContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldIDDBT().setVisible(false);
			getBBPluginButtonOcorrencia().setEnabled(false);
			getBBPluginButtonIncluir().setEnabled(false);
			getBBPluginButtonAlterar().setEnabled(false);
			getButtonSalvar().setEnabled(true);
			// Fixar starts checked, so limparCamposMovimento keeps date and value between
			// successive inclusions.
			getCheckboxFixar().setState(true);
			getBBPluginCheckBoxNome().requestFocus();
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	private void initConnections() throws Exception {
		getButtonSair().addActionListener(ivjEventHandler);
		getButtonSalvar().addActionListener(ivjEventHandler);
		getBBPluginCheckBoxAgencia().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
		getBBPluginChoiceIdentificadorDebito().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoGrupo().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxNome().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxIdentificadorDBT().addItemListener(ivjEventHandler);
		getBBPluginChoiceNome().addItemListener(ivjEventHandler);
		getBBPluginButtonBuscar().addActionListener(ivjEventHandler);
		getBBPluginMaskedTextFieldContaDigitacao().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIDDBT().addFocusListener(ivjEventHandler);
		getBBPluginButtonOcorrencia().addActionListener(ivjEventHandler);
		getBBPluginMaskedTextFieldAgenciaDigitacao().addFocusListener(ivjEventHandler);
		getBBPluginButtonIncluir().addActionListener(ivjEventHandler);
		getBBPluginButtonAlterar().addActionListener(ivjEventHandler);
		connPtoP3SetTarget();
		connPtoP4SetTarget();
		connPtoP6SetTarget();
	}

	private void initialize() {
		try {
			setName("MovimentoCadastro");
			setCentralizado(true);
			setBorda(true);
			setLayout(null);
				
			setSize(573, 438);
			setModal(true);
			add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
			add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
			add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
			add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());
			add(getBorderPanelDigitacao(), getBorderPanelDigitacao().getName());
			add(getBorderPanelCliente(), getBorderPanelCliente().getName());
			add(getBorderPanelMovimento(), getBorderPanelMovimento().getName());
			add(getPanelBotoes(), getPanelBotoes().getName());
			add(getCheckboxFixar(), getCheckboxFixar().getName());
			add(getCheckboxMudar(), getCheckboxMudar().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This runs even when building the layout failed above, so every field starts empty and
		// disabled either way.
		limparTodosCampos();
		desabilitarCamposDigitacaoPor();
		desabilitarCamposCliente();
		desabilitarCamposMovimento(false);
		getCheckboxMudar().setEnabled(false);
		getCheckboxMudar().setState(false);
		getBBPluginMaskedTextFieldContaDebito().setEnabled(false);
		getBBPluginMaskedTextFieldAgenciaDebito().setEnabled(false);
		// These repeat the two calls just above and have no further effect.
		getBBPluginMaskedTextFieldAgenciaDebito().setEnabled(
			false);
		getBBPluginMaskedTextFieldContaDebito().setEnabled(false);
		getBBPluginMaskedTextFieldRemessa().setEnabled(false);
	}
	
	public void limparCamposCliente() {
		getBBPluginMaskedTextFieldAgencia().setText("");
		// The bank field is reset to "001" rather than left empty.
		getBBPluginTextFieldBanco().setText("001");
		getBBPluginMaskedTextFieldConta().setText("");
		getBBPluginTextFieldNome().setText("");
		// Clearing the identification choice also empties the list that mudarCliente steps
		// through.
		getBBPluginChoiceIdentificadorDebito().removeAll();
	}
	/**
	 * Limpa os campos de digitação (Forma) e desativa a mudança de cliente.
	 */	
	public void limparCamposDigitacaoPor() {
		((java.awt.Label) getBBPluginLabelDigitacaoPor()).setText("(Forma)");
		// This guard keeps select(0) from being called on an empty name choice.
		if (getBBPluginChoiceNome().getItemCount() > 0) {
			getBBPluginChoiceNome().select(0);
		}
		getBBPluginMaskedTextFieldContaDigitacao().setText("");
		getBBPluginMaskedTextFieldIDDBT().setText("");
		getBBPluginMaskedTextFieldAgenciaDigitacao().setText("");
		getCheckboxMudar().setEnabled(false);
		getCheckboxMudar().setState(false);
	}

	public void limparCamposMovimento() {
		// With Fixar checked, date and value survive so the same movement can be typed for many
		// clients. Branch and account for debit, remittance and status are always cleared.
		if (!getCheckboxFixar().getState()) {
			getBBPluginMaskedTextFieldData().setText("");
			getTextFieldValorDebito().setText("");
		}
		getBBPluginMaskedTextFieldAgenciaDebito().setText("");
		getBBPluginMaskedTextFieldContaDebito().setText("");
		getBBPluginMaskedTextFieldRemessa().setText("");
		((java.awt.Label) getLabelSituacaoRecebimento()).setText("");
	}

	public void limparTodosCampos() {
		getBBPluginChoiceAutoConvenio().removeAll();
		getBBPluginChoiceAutoGrupo().removeAll();
		((java.awt.Checkbox) getBBPluginCheckBoxNome()).setState(false);
		((java.awt.Checkbox) getBBPluginCheckBoxIdentificadorDBT()).setState(
			false);
		((java.awt.Checkbox) getBBPluginCheckBoxAgencia()).setState(false);
		limparCamposCliente();
		limparCamposDigitacaoPor();
		limparCamposMovimento();
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			java.awt.Frame aFrame;
			aFrame = new java.awt.Frame();
			MovimentoCadastroCliente aMovimentoCadastro;
			aMovimentoCadastro = new MovimentoCadastroCliente();
			aFrame.add("Center", aMovimentoCadastro);
			aFrame.setSize(aMovimentoCadastro.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the test frame ends the whole JVM.
					System.exit(0);
				};
			});
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
			exception.printStackTrace(System.out);
		}
	}
	
	public void montarRecebimentoDBT() throws Throwable {
		// On change ('A'), the stored receipt is reloaded by its number. Occurrence return codes
		// are cleared unless its status is "O", and the remittance link is always reset to 0 and
		// null.
		if (getIndicadorOperacao() == 'A') {
			getRecebimentoDBT().setNumeroRecebimentoDBT(getNumeroRecebimentoDBT());
			ControleMovimento.getControleMovimento().obterRecebimento(
				getRecebimentoDBT());
			if (!getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
				"O")) {
				getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().setCodigoRetorno("");
				getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().setCodigoTipoRetorno("");
			}
			getRecebimentoDBT().setNumeroRemessaRel(0);
			getRecebimentoDBT().setDataRemessaRel(null);
		} else if (getIndicadorOperacao() == 'I') {
			getRecebimentoDBT().setNumeroRecebimentoDBT(0);
			getRecebimentoDBT().setIdRegistro("");
		}
		// Both inclusion and change store the receipt with status "G". Any other indicator leaves
		// the status as loaded.
		if (getIndicadorOperacao() == 'A'
			|| getIndicadorOperacao() == 'I') {
			getRecebimentoDBT().setCodigoSituacaoRecebimentoRel(
				"G");
			getRecebimentoDBT().getSituacaoRecebimento().setCodigoSituacaoRecebimento(
				"G");
			ControleMovimento.getControleMovimento().obterSituacaoRecebimento(
				getRecebimentoDBT().getSituacaoRecebimento());
		}
		// The client lookup uses the person code already in the identification. That is the stored
		// one on change. The code is replaced from the name choice only further down.
		getRecebimentoDBT().getCliente().getPessoa().setCodigoPessoa(
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel());
		getRecebimentoDBT().getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleMovimento.getControleMovimento().obterClienteDBT(
			getRecebimentoDBT().getCliente());
		getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(
			getBBPluginChoiceNome().getSelectedCodigo());
		// The identifier code is "DBT" followed by the selected convention code, e.g. convention
		// 123 gives "DBT123". The same string is built again for the group member.
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
			new StringBuffer("DBT").append(
				getBBPluginChoiceAutoConvenio().getSelectedCodigo()).toString());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
			getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setNumeroIdentificador(
			getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoIdentificador(
			new StringBuffer("DBT").append(
				getBBPluginChoiceAutoConvenio().getSelectedCodigo()).toString());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoPessoaRel(
			getBBPluginChoiceNome().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoPessoaIdentificadorRel(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// The group code is zeroed before the lookup, so obterGrupoCliente resolves the group from
		// convention and identification alone.
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(
			0);
		ControleMovimento.getControleMovimento().obterGrupoCliente(
			getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT());
		// O valor vem do campo sem separadores, em centavos.
		getRecebimentoDBT().setValorRecebimento(
			Double.valueOf(getTextFieldValorDebito().getText()).doubleValue()
				/ 100);
		// The value text holds cents without separators. For example, "0000012345" becomes 123.45.
		// An empty or non-numeric text makes Double.valueOf throw NumberFormatException to the
		// caller.
		getRecebimentoDBT().setDataRecebimento(
			Util.strdataToDate(getBBPluginMaskedTextFieldData().getText()));
	}
	
	/*
	   Passa para a próxima identificação para débito ou, não havendo, para o
	   próximo cliente; ao fim da lista encerra a mudança automática.
	*/
	public void mudarCliente() throws Throwable {
		// Se existir mais de uma identificação e houver uma seguinte.
		if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1
			&& (getBBPluginChoiceIdentificadorDebito().getItemCount()
				> getBBPluginChoiceIdentificadorDebito().getSelectedIndex() + 1))
		{
			// Advances only when a next entry exists. With 3 identifications and index 1 selected,
			// index 2 is chosen. At the last one, the client is advanced instead.
			getBBPluginChoiceIdentificadorDebito().select(
				getBBPluginChoiceIdentificadorDebito().getSelectedIndex() + 1);
			popularAgenciaConta();
			popularNome();
			getBBPluginMaskedTextFieldData().requestFocus();
			// Senão, passa para o próximo cliente
		} else if (getBBPluginChoiceNome().getItemCount() > 1) {
			if (getBBPluginChoiceNome().getItemCount()
				> getBBPluginChoiceNome().getSelectedIndex() + 1) {
				getBBPluginChoiceNome().select(
					getBBPluginChoiceNome().getSelectedIndex() + 1);
				// Client fields are rebuilt from the newly selected name, and movement fields are
				// re-enabled. Date and value persist if Fixar is checked.
				limparCamposCliente();
				desabilitarCamposCliente();
				limparCamposMovimento();
				popularCamposCliente();
				desabilitarCamposMovimento(true);
				getBBPluginMaskedTextFieldData().requestFocus();
			} else {
				// Past the last name, automatic change ends. The fields are cleared and disabled,
				// and the choices reloaded from the first name.
				getRoteador().exibirMensagem(
					"Digitação com Mudança Automática de Cliente/Identificação P/Débito Encerrada.");
				limparCamposCliente();
				desabilitarCamposCliente();
				limparCamposMovimento();
				desabilitarCamposMovimento(false);
				getBBPluginChoiceNome().select(0);
				// Failures while reloading are shown here instead of being propagated, so the
				// end-of-list reset still completes.
				try {
					popularChoiceConvenio();
					popularMascaraIDDBT();
				} catch (Throwable e) {
					getRoteador().exibirMensagemErro(e);
				};
			}
		}
	}
}

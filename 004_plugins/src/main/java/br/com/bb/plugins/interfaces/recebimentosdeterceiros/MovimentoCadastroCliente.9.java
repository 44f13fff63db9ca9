package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import java.awt.Cursor;
import java.util.Vector;

/**
 * Panel for entering client debit movements, whose behavior depends on indicadorOperacao. It fills
 * the debit-identifier and name choices from the selected agreement and group and saves, deletes
 * or closes according to that indicator.
 */
public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro {
	private br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT convenioDBT = new br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT();
	private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	private int numeroRecebimentoDBT = 0;
	private int posicaoConvenioChoice = 0;
	private Vector buscarListaIDDBT = new Vector();
	private Vector buscarListaNome = new Vector();
	private Vector buscarListaAgConta = new Vector();
	private br.com.bb.plugins.negocio.comum.Pessoa pessoa;
	private char indicadorOperacao = 'I';	// I, A, E (exclusão) ou D

/**
 * Rebuilds the debit-identifier choice. The name, identifier and agency/account checkboxes are
 * tested in turn, and each one that is checked appends its results to the same choice, which is
 * emptied only once at the start.
 */
public void popularChoiceIDDBT() {
	try {
		Vector listaIDDBT = new Vector();
		getBBPluginChoiceIdentificadorDebito().removeAll();
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		// Group index 0 sends code 0 and the "NULO" entry sends -1. Any other code must parse as
		// an int, or the NumberFormatException reaches the catch below and is shown as an error.
		if (getBBPluginChoiceAutoGrupo().getSelectedIndex() != 0) {
			if  (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO"))
				getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
			else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
		} else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);
		if (getBBPluginCheckBoxNome().getState()) {
			if (getBBPluginChoiceNome().getSelectedIndex() > -1) {
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			}
			listaIDDBT = br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaIDDBT(getRecebimentoDBT());
			// The choice stays hidden while items are added and is shown again after the loop.
			getBBPluginChoiceIdentificadorDebito().setVisible(false);
			for (int i = 0; i < listaIDDBT.size(); i++) {
				getBBPluginChoiceIdentificadorDebito().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getIdentificador().getMascara()));
			}
			getBBPluginChoiceIdentificadorDebito().setVisible(true);
		}
		if (getBBPluginCheckBoxIdentificadorDBT().getState()) {
			if (getBBPluginMaskedTextFieldIDDBT().getText().trim().length() != 0) {
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginMaskedTextFieldIDDBT().getText());
				// The related person code is cleared before obterIDDBT, so a non-empty value
				// afterwards is what shows the lookup found the identifier.
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel("");
				br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterIDDBT(getRecebimentoDBT().getIdentificadorDBT());
				// The identifier is added to the choice only when the lookup filled in a person
				// code.
				if (!getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().equals("")) {
					getBBPluginChoiceIdentificadorDebito().add(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
				}
			}
		}
		if (getBBPluginCheckBoxAgencia().getState()) {
			// A blank agency, an all-zero agency "00000", or a blank or all-zero account
			// "0000000000" ends the method before any agency/account lookup, leaving the choice
			// with only what the earlier blocks added.
			if (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("") || getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000") == 0 || getBBPluginMaskedTextFieldContaDigitacao().getText() == null || getBBPluginMaskedTextFieldContaDigitacao().getText().trim().equals("") || getBBPluginMaskedTextFieldContaDigitacao().getText().compareTo("0000000000") == 0)
				return;
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			// The bank code is always this fixed value, and only agency and account come from the
			// typed fields.
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(getBBPluginMaskedTextFieldContaDigitacao().getText());
			listaIDDBT = br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(getRecebimentoDBT().getIdentificadorDBT());
			if (listaIDDBT != null) {
				getBBPluginChoiceIdentificadorDebito().setVisible(false);
				for (int i = 0; i < listaIDDBT.size(); i++) {
					getBBPluginChoiceIdentificadorDebito().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getIdentificador().getMascara()));
				}
				getBBPluginChoiceIdentificadorDebito().setVisible(true);
			}
		}

	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Fills the name choice. In insert mode it lists every client found for the agreement and group.
 * In any other mode it shows only the client already held in recebimentoDBT.
 */
public void popularChoiceNome() {
	try {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		if (getBBPluginChoiceAutoGrupo().getSelectedIndex() != 0) {
			if  (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO"))
				getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
			else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
		} else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);
		getBBPluginChoiceNome().removeAll();
		if (getIndicadorOperacao() == 'I') {
			setBuscarListaNome(br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaNomePessoa(getRecebimentoDBT()));
			getBBPluginChoiceNome().setVisible(false);
			// A blank first entry keeps position 0 free, so real names start at index 1.
			// salvarMovimento selects 0 to clear the choice.
			getBBPluginChoiceNome().add("");

			br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barraProgresso = getRoteador().getFramePlugin().obterBarraProgresso();
			barraProgresso.inicializar("Criando lista de nomes. Aguarde...", getBuscarListaNome().size(), false);
			barraProgresso.setValorMaximo(getBuscarListaNome().size());

			for (int i = 0; i < getBuscarListaNome().size(); i++) {
				getBBPluginChoiceNome().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT)getBuscarListaNome().elementAt(i)).getPessoa().getCodigoPessoa(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT)getBuscarListaNome().elementAt(i)).getPessoa().getNomePessoa());

				// The progress value runs from 0 to size-1 and finalizar closes the bar.
				barraProgresso.setValor(i);
			}

			barraProgresso.finalizar();
			getBBPluginChoiceNome().setVisible(true);
		} else {
			getBBPluginChoiceNome().setVisible(false);
			getBBPluginChoiceNome().add("");
			getBBPluginChoiceNome().add(getRecebimentoDBT().getCliente().getPessoa().getCodigoPessoa(), getRecebimentoDBT().getCliente().getPessoa().getNomePessoa());
			// Index 1 is the single client added above, behind the blank entry.
			getBBPluginChoiceNome().select(1);
			getBBPluginChoiceNome().setVisible(true);
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	} catch (Throwable t) {
		// The cursor is restored here as well, so a failed lookup does not leave the wait cursor
		// showing.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Sets up the identifier field from the selected agreement. With no agreement it falls back to a
 * free field of 25 characters.
 */
public void popularMascaraIDDBT() throws java.sql.SQLException {
	if (!getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals("")) {
		convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		convenioDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
		// Indicator "N" selects fill mode 1 and rejects invalid input. Any other value selects
		// mode 0 and accepts it.
		if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")) {
			try {
				getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(1);
				getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(false);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		} else {
			try {
				getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(0);
				getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(true);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		}
		// Length and mask are applied after the fill mode, whichever branch ran.
		getBBPluginMaskedTextFieldIDDBT().setTamanhoMaximo(convenioDBT.getIdentificadorDBT().getTamanhoIdentificador());
		getBBPluginMaskedTextFieldIDDBT().setMask(convenioDBT.getIdentificadorDBT().getMascara());
	} else {
		try {
			getBBPluginMaskedTextFieldIDDBT().setText("");
			getBBPluginMaskedTextFieldIDDBT().setTamanhoMaximo(25);
			// 25 mask characters, matching the maximum length of 25 set above.
			getBBPluginMaskedTextFieldIDDBT().setMask("@@@@@@@@@@@@@@@@@@@@@@@@@");
			getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(0);
			getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(true);
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
}
/**
 * Shows the name of the client for the selected identifier. With nothing selected it does nothing.
 */
public void popularNome() throws java.sql.SQLException {
	if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1) {
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		try {
			// A failed lookup is only reported, and the text field then gets whatever name the
			// person already holds.
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterNomeCliente(getRecebimentoDBT().getCliente().getPessoa());
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
		getBBPluginTextFieldNome().setText(getRecebimentoDBT().getCliente().getPessoa().getNomePessoa());
	}
}
public void salvarMovimento(){
	try {
		br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().salvarRecebimento(getRecebimentoDBT(), getIndicadorOperacao());
		// The client is kept for the next entry only in insert mode with both the change checkbox
		// and name search on. Otherwise all fields are cleared and focus returns to the active
		// search field.
		if (getCheckboxMudar().getState() == true && getIndicadorOperacao() == 'I' && getBBPluginCheckBoxNome().getState()) {
			mudarCliente();
		} else {
				limparCamposCliente();
				limparCamposMovimento();
			if (getBBPluginCheckBoxNome().getState()) {
				getBBPluginChoiceNome().select(0);
				getBBPluginChoiceNome().requestFocus();
			} else if (getBBPluginCheckBoxIdentificadorDBT().getState()) {
				getBBPluginMaskedTextFieldIDDBT().setText("");
				getBBPluginMaskedTextFieldIDDBT().requestFocus();
			} else if (getBBPluginCheckBoxAgencia().getState()) {
				// Only the account is cleared, so the typed agency stays for the next entry.
				getBBPluginMaskedTextFieldContaDigitacao().setText("");
				getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
			}
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Runs the action for the current indicator. Delete removes and closes, and insert saves and keeps
 * the panel open. Alteration closes only when validation passes, and D just closes. Any other
 * indicator does nothing, and the buttons are re-enabled on every path, including after an error.
 */
public void selecionarOperacao(){
	try {
		switch (getIndicadorOperacao()) {
			case 'E':
				montarRecebimentoDBT();
				excluirMovimento();
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				fechar();
				break;
			case 'I':
				// When validation fails nothing is built or saved, but the buttons are still
				// re-enabled so the user can correct and retry.
				if (criticarCampos()) {
					montarRecebimentoDBT();
					salvarMovimento();
				}
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				break;
			case 'A':
				// If validation fails here, no button is re-enabled in this branch and the panel
				// stays open.
				if (criticarCampos()) {
					montarRecebimentoDBT();
					salvarMovimento();
					getButtonSalvar().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getButtonSair().setEnabled(true);
					fechar();
				}
				break;
			case 'D':
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				fechar();
				break;
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
		// The buttons are re-enabled after an error too, so a failure never leaves them disabled.
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	}
}
public void setBuscarListaAgConta(Vector newBuscarListaAgConta) {
	buscarListaAgConta = newBuscarListaAgConta;
}
public void setBuscarListaIDDBT(Vector newBuscarListaIDDBT) {
	buscarListaIDDBT = newBuscarListaIDDBT;
}
public void setBuscarListaNome(Vector newBuscarListaNome) {
	buscarListaNome = newBuscarListaNome;
}
public void setConvenenteDBT(ConvenenteDBT newConvenenteDBT) {
	convenenteDBT = newConvenenteDBT;
}
public void setIndicadorOperacao(char newIndicadorOperacao) {
	indicadorOperacao = newIndicadorOperacao;
}
public void setNumeroRecebimentoDBT(int newNumeroRecebimentoDBT) {
	numeroRecebimentoDBT = newNumeroRecebimentoDBT;
}
public void setPessoa(br.com.bb.plugins.negocio.comum.Pessoa newPessoa) {
	pessoa = newPessoa;
}
public void setPosicaoConvenioChoice(int newPosicaoConvenioChoice) {
	posicaoConvenioChoice = newPosicaoConvenioChoice;
}
public void setRecebimentoDBT(RecebimentoDBT newRecebimentoDBT) {
	recebimentoDBT = newRecebimentoDBT;
}
}

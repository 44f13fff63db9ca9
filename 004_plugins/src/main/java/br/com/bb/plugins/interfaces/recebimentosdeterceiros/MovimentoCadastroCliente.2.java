package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.utilitarios.Util;
import com.ibm.webrunner.widget.MaskedTextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

/**
 * Search-and-entry panel for third-party receipts: the user locates a client by name, by agency
 * and account, or by debit ID, and the movement fields below are then filled from that client.
 */
public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro {

public void bBPluginButtonIncluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	//cria um cliente novo, chama a tela de cadastro e reseta os campos para receber as novas informações
	try {
		ClienteDBT clienteDBT = new ClienteDBT();//Cria um novo clienteDBT
		ControleCliente.getControleCliente().abrirClienteCadastroComoDialog(clienteDBT);
		getBuscarListaNome().removeAllElements();
		getBuscarListaIDDBT().removeAllElements();
		getBuscarListaAgConta().removeAllElements();
		desabilitarCamposDigitacaoPor();
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
		getBBPluginLabelDigitacaoPor().setText("Nome:");
		getBBPluginChoiceNome().setVisible(true);
		popularChoiceNome();
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginLabelDigitacaoPor().setVisible(true);
		getBBPluginChoiceNome().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		getBBPluginButtonIncluir().setEnabled(true);
		getBBPluginButtonAlterar().setEnabled(true);
		desabilitarCamposMovimento(true);
		this.getCheckboxMudar().setEnabled(true);
		this.getBBPluginCheckBoxNome().setState(true);
		try {
			// Selecting the code of the newly created person makes the new client the current one;
			// if the dialog was cancelled or the person is not in the choice list, the catch falls
			// back to focusing the name choice.
			getBBPluginChoiceNome().select(clienteDBT.getPessoa().getCodigoPessoa());
			popularCamposCliente();
			desabilitarCamposMovimento(true);
			getBBPluginMaskedTextFieldData().requestFocus();
		} catch (Throwable e) {
			// A failure in this block means only that the new client could not be preselected, so
			// it must not reach the outer error message.
			getBBPluginChoiceNome().requestFocus();
		}
		// This runs even after the inner block succeeds, so focus always ends on the name choice,
		// overriding the request for the date field.
		getBBPluginChoiceNome().requestFocus();
	} catch (Throwable  e) {
		getRoteador().exibirMensagemErro(e);
	}
}

public void bBPluginButtonOcorrencia_ActionPerformed(java.awt.event.ActionEvent actionevent) { //exibe a descrição da ocorrência
	// Disabling the buttons while the message is shown keeps the user from opening it twice or
	// leaving the screen halfway; they are re-enabled only if the message call returns normally.
	getBBPluginButtonOcorrencia().setEnabled(false);//desativa botoes
	getButtonAjuda().setEnabled(false);
	getButtonSair().setEnabled(false);
	StringBuffer buffer = new StringBuffer();
	buffer.append("Descrição da Ocorrência: ");
	buffer.append(getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().getTextoDescricao());
	ControleAplicacao.getRoteadorPlugins().exibirMensagem(buffer.toString());//exibe a mensagem pelo roteador de plugins
	getBBPluginButtonOcorrencia().setEnabled(true);//reativa
	getButtonAjuda().setEnabled(true);//botoes
	getButtonSair().setEnabled(true);//botoes
}

public void bBPluginCheckBoxAgencia_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//ativa um ou desativa outro
	try
	{
		getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(true);//exibe o campo onde tem q digitar a agencia
		getBBPluginLabelContaDigitacao().setVisible(true);
		getBBPluginMaskedTextFieldContaDigitacao().setVisible(true);
		// The three search modes share one label and button row, so each check box handler hides
		// the inputs of the other two modes before showing its own.
		getBBPluginMaskedTextFieldIDDBT().setVisible(false);
		getBBPluginChoiceNome().setVisible(false);
	
		// Clearing the client and movement data on every mode switch keeps data found under the
		// previous mode from being saved against a search that no longer matches it.
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		getBBPluginLabelDigitacaoPor().setText("Agência:");
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		// Include and alter are enabled only in name mode; agency and debit ID mode leave them
		// off.
		getBBPluginButtonIncluir().setEnabled(false);
		getBBPluginButtonAlterar().setEnabled(false);
	
		desabilitarCamposMovimento(true);
	
		getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

public void bBPluginCheckBoxIdentificadorDBT_ItemStateChanged1(java.awt.event.ItemEvent itemEvent) {
		try
		{
			getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
			getBBPluginLabelContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldIDDBT().setVisible(true);
			getBBPluginChoiceNome().setVisible(false);
		
			limparCamposDigitacaoPor();
			limparCamposCliente();
			desabilitarCamposCliente();
			limparCamposMovimento();
		
			getBBPluginLabelDigitacaoPor().setText("ID. P/Débito:");
			getBBPluginLabelDigitacaoPor().setEnabled(true);
			getBBPluginButtonBuscar().setEnabled(true);
			getBBPluginButtonIncluir().setEnabled(false);
			getBBPluginButtonAlterar().setEnabled(false);
		
			desabilitarCamposMovimento(true);
		
			getBBPluginMaskedTextFieldIDDBT().requestFocus();
		}
		catch (Throwable e)
		{
			getRoteador().exibirMensagemErro(e);
		}
}


public void bBPluginCheckBoxNome_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//ativa um ou desativa outro quando for marcado o check
	try
	{
		getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
		getBBPluginLabelContaDigitacao().setVisible(false);
		getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
		getBBPluginMaskedTextFieldIDDBT().setVisible(false);
	
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		getBBPluginLabelDigitacaoPor().setText("Nome:");
		getBBPluginChoiceNome().setVisible(true);
	
		// The name list is loaded only when empty, so returning to name mode keeps the list built
		// earlier and does not query again.
		if (getBBPluginChoiceNome().getItemCount() < 1)
		{
			popularChoiceNome();
		}
	
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginChoiceNome().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		getBBPluginButtonIncluir().setEnabled(true);
		getBBPluginButtonAlterar().setEnabled(true);
	
		desabilitarCamposMovimento(true);
		// Name mode is the only one that forces the change check box on.
		this.getCheckboxMudar().setState(true);
		this.getCheckboxMudar().setEnabled(true);
	
		getBBPluginChoiceNome().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// The group list depends on the agreement, so it is rebuilt first and the debit ID mask is
	// then reloaded for the new agreement.
	getBBPluginChoiceAutoGrupo().removeAll();
	popularChoiceGrupo();
	// Only the mask reload is guarded here; any error after it propagates to connEtoC11, which
	// passes it to handleException.
	try {
		popularMascaraIDDBT();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
	// Cached search results belong to the previous agreement and are discarded before the name
	// list is reloaded.
	getBuscarListaNome().removeAllElements();
	getBuscarListaIDDBT().removeAllElements();
	getBuscarListaAgConta().removeAllElements();
	desabilitarCamposDigitacaoPor();
	limparCamposDigitacaoPor();
	limparCamposCliente();
	desabilitarCamposCliente();
	limparCamposMovimento();
	getBBPluginLabelDigitacaoPor().setText("Nome:");
	getBBPluginChoiceNome().setVisible(true);
	// Unlike the name check box handler, this always reloads the name list, since its contents
	// depend on the agreement and group just chosen.
	popularChoiceNome();
	getBBPluginLabelDigitacaoPor().setEnabled(true);
	getBBPluginLabelDigitacaoPor().setVisible(true);
	getBBPluginChoiceNome().setEnabled(true);
	getBBPluginButtonBuscar().setEnabled(true);
	getBBPluginButtonIncluir().setEnabled(true);
	getBBPluginButtonAlterar().setEnabled(true);
	desabilitarCamposMovimento(true);
	this.getCheckboxMudar().setEnabled(true);
	this.getBBPluginCheckBoxNome().setState(true);
	getBBPluginChoiceNome().requestFocus();
}

public void bBPluginChoiceAutoGrupo_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Same reset as for an agreement change, without rebuilding the group list.
	getBuscarListaNome().removeAllElements();
	getBuscarListaIDDBT().removeAllElements();
	getBuscarListaAgConta().removeAllElements();
	desabilitarCamposDigitacaoPor();
	limparCamposDigitacaoPor();
	limparCamposCliente();
	desabilitarCamposCliente();
	limparCamposMovimento();
	getBBPluginLabelDigitacaoPor().setText("Nome:");
	getBBPluginChoiceNome().setVisible(true);
	popularChoiceNome();
	getBBPluginLabelDigitacaoPor().setEnabled(true);
	getBBPluginLabelDigitacaoPor().setVisible(true);
	getBBPluginChoiceNome().setEnabled(true);
	getBBPluginButtonBuscar().setEnabled(true);
	getBBPluginButtonIncluir().setEnabled(true);
	getBBPluginButtonAlterar().setEnabled(true);
	desabilitarCamposMovimento(true);
	this.getCheckboxMudar().setEnabled(true);
	this.getBBPluginCheckBoxNome().setState(true);
	getBBPluginChoiceNome().requestFocus();

}

public void bBPluginChoiceIdentificadorDebito_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	try {
		// Choosing a debit ID fills the name and agency/account fields that match it.
		popularNome();
		popularAgenciaConta();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}

}

public void bBPluginChoiceNome_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//preenche os campos do cliente escolhido
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	
		getBBPluginMaskedTextFieldData().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * Leaving the agency, account or debit ID field triggers the lookup at once, so the client fields
 * reflect what was typed without pressing search.
 */
public void bBPluginMaskedTextFieldAgenciaDigitacao_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}

}

public void bBPluginMaskedTextFieldContaDigitacao_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

public void bBPluginMaskedTextFieldIDDBT_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		((MaskedTextField)getBBPluginMaskedTextFieldIDDBT()).setText (Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros ().rTrim(((MaskedTextField)getBBPluginMaskedTextFieldIDDBT()).getText())));
	
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
}

public void buttonSair_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	fechar();
}

public void buttonSalvar_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	try {
		// Save, help and exit stay disabled while the operation runs so it cannot start twice or
		// be left by closing the screen; both the success path and the catch turn them back on.
		getButtonSalvar().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getButtonSair().setEnabled(false);
		this.selecionarOperacao();
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	} catch (Throwable e) {
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		// Errors here go through Util rather than the router used by the other handlers.
		Util.exibirMensagemErro(e);
}
}

/**
 * The connEtoC methods route each widget event to its handler; anything a handler does not catch
 * itself ends in handleException so the event thread keeps running.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		buttonSair_ActionPerformed1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC10(FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldIDDBT_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC11(ItemEvent arg1) {
	try {
		bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC12(ActionEvent arg1) {
	try {
		bBPluginButtonIncluir_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC13(ActionEvent arg1) {
	try {
		bBPluginButtonOcorrencia_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC14(FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldAgenciaDigitacao_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC15(ActionEvent arg1) {
	try {
		bBPluginButtonAlterar_ActionPerformed(arg1);
	} catch (Throwable e) {
			handleException(e);
	}
}

private void connEtoC17(ItemEvent arg1) {
	try {
		bBPluginChoiceIdentificadorDebito_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC2(ActionEvent arg1) {
	try {
		buttonSalvar_ActionPerformed1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC3(ItemEvent arg1) {
	try {
		bBPluginChoiceAutoGrupo_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC4(ItemEvent arg1) {
	try {
		bBPluginCheckBoxNome_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC5(ItemEvent arg1) {
	try {
		bBPluginCheckBoxIdentificadorDBT_ItemStateChanged1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC6(ItemEvent arg1) {
	try {
		bBPluginChoiceNome_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC7(ActionEvent arg1) {
	try {
		bBPluginButtonBuscar_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}				
}

private void connEtoC8(ItemEvent arg1) {
	try {
		bBPluginCheckBoxAgencia_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC9(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldContaDigitacao_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

/**
 * Placing the name, agency and debit ID check boxes in one checkbox group makes them mutually
 * exclusive, so exactly one search mode is active at a time.
 */
private void connPtoP3SetTarget() {
	try {
		getBBPluginCheckBoxNome().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connPtoP4SetTarget() {
	try {
		getBBPluginCheckBoxAgencia().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connPtoP6SetTarget() {
	try {
		getBBPluginCheckBoxIdentificadorDBT().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
}
}
}

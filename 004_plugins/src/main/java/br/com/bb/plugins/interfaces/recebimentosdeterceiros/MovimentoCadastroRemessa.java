/*
 * Shows a modal AWT panel where the user picks a convênio and one of its earlier remessas, loads
 * that remessa's recebimentos into a grid, can shift their dates or change their values, and then
 * records every grid row as a new recebimento. Picking a convênio clears the screen and reloads
 * the remessa choice. Picking a remessa runs existemRecebimentos, which fills the shared
 * vetorRecebimentos, and popularGridMovimento then copies that vector into eleven-column rows.
 * Recalcular validates through criticarCampos and rewrites date column 9 and value column 10 in
 * place, and gerarMovimento reads columns 0, 3, 9 and 10 back when saving. The grid and the
 * quantity and total labels are the shared state, and each path that changes rows also rewrites
 * those labels.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.data.Data;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRemessaRecebimentos;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.MaskedTextField;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Grava recebimentos
 */
public class MovimentoCadastroRemessa extends br.com.bb.plugins.interfaces.infraestrutura.PanelBB {
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelRemessa = null;
	private com.ibm.webrunner.widget.BorderPanel ivjBorderPanelData = null;
	private com.ibm.webrunner.widget.BorderPanel ivjBorderPanelMovimento = null;
	private com.ibm.webrunner.widget.BorderPanel ivjBorderPanelValor = null;
	private br.com.bb.plugins.beans.BBPluginButtonAjuda ivjButtonAjuda = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonRetirarCliente = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonSair = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonSalvar = null;
	private BBPluginLabel ivjLabelInformacao = null;
	private BBPluginLabel ivjlabelQuantidade = null;
	private BBPluginLabel ivjlabelValorTotal = null;
	private com.ibm.webrunner.widget.MultiColumnListbox ivjMultiColumnListboxMovimento = null;
	private java.awt.Panel ivjPanelBotoes = null;
	private java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	private BBPluginLabel ivjtxtQuantidade = null;
	private BBPluginLabel ivjtxtValorTotal = null;
	private java.awt.Checkbox ivjCheckboxAdicionarData = null;
	private java.awt.Checkbox ivjCheckboxAdicionarValor = null;
	private java.awt.Checkbox ivjCheckboxDia = null;
	private java.awt.Checkbox ivjCheckboxFixarData = null;
	private java.awt.CheckboxGroup ivjCheckboxGroupData = null;
	private java.awt.CheckboxGroup ivjCheckboxGroupDiaMes = null;
	private java.awt.CheckboxGroup ivjCheckboxGroupRealPercentual = null;
	private java.awt.CheckboxGroup ivjCheckboxGroupValor = null;
	private java.awt.Checkbox ivjCheckboxMes = null;
	private java.awt.Checkbox ivjCheckboxPercentual = null;
	private java.awt.Checkbox ivjCheckboxReal = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldData = null;
	private java.awt.Checkbox ivjCheckboxAlteraData = null;
	private java.awt.Checkbox ivjCheckboxAlteraValor = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonRecalcular = null;
	/**
	 * Holds the recebimentos of the selected earlier remessa. It starts empty, is replaced on each
	 * successful query in existemRecebimentos, and is read only by popularGridMovimento, so it
	 * must be loaded before the grid is filled.
	 */
	private java.util.Vector vetorRecebimentos = new Vector();
	/**
	 * One listener for every widget on the screen. Each method compares the event source by
	 * identity with the instances the lazy getters return, and each getter returns a single
	 * instance, so one event matches at most one branch even though the checks are not chained
	 * with else.
	 */
	class IvjEventHandler
		implements ListboxListener, ActionListener, ItemListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Button clicks are routed to the remove, close, save and recalculate handlers through
			// the connEtoC wrappers.
			if (e.getSource() == MovimentoCadastroRemessa.this.getButtonRetirarCliente())
				connEtoC4(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getButtonSair())
				connEtoC5(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getButtonSalvar())
				connEtoC6(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getButtonRecalcular())
				connEtoC7(e);
		};
		/**
		 * Item events come from both choices and from the six mode checkboxes. Dia, Mês, R$ and %
		 * have no listener, so changing only those does nothing until Recalcular reads their
		 * state.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == MovimentoCadastroRemessa.this.getBBPluginChoiceAutoConvenio())
				connEtoC1(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getBBPluginChoiceAutoRemessa())
				connEtoC2(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxAlteraData())
				connEtoC8(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxAlteraValor())
				connEtoC9(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxAdicionarData())
				connEtoC10(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxFixarData())
				connEtoC11(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxAdicionarValor())
				connEtoC12(e);
			if (e.getSource() == MovimentoCadastroRemessa.this.getCheckboxFixarValor())
				connEtoC13(e);
		};
		/**
		 * Deselecting a row has no effect, and only the remove handler turns Retirar off again.
		 */
		public void rowDeselected(com.ibm.webrunner.widget.event.ListboxEvent evento) {
		};
		/**
		 * Selecting any grid row enables Retirar through connEtoC3.
		 */
		public void rowSelected(com.ibm.webrunner.widget.event.ListboxEvent evento) {
			if (((java.util.EventObject) evento).getSource() == MovimentoCadastroRemessa.this.getMultiColumnListboxMovimento())
				connEtoC3(evento);
		};
	};
	/**
	 * A single handler instance is shared by all registrations made in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoRemessa = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDiaMes = null;
	private Checkbox ivjCheckboxFixarValor = null;
	/**
	 * Amount used when Fixar em is chosen in the value panel. Its mask and settings are set in
	 * getTextFieldValorFixo.
	 */
	private BBPluginMaskedTextField ivjTextFieldValorFixo = null;
	/**
	 * Amount or percentage used when Adicionar is chosen in the value panel. R$ or % decides how
	 * recalcularValor applies it.
	 */
	private BBPluginMaskedTextField ivjTextFieldValorVariavel = null;

/**
 * MovimentoCadastroRemessa constructor comment.
 */
public MovimentoCadastroRemessa() {
	// Only this constructor builds, lays out and wires the widgets, and it also clears the screen.
	// The choices stay empty until popular is called.
	super();
	initialize();
}
/**
 * MovimentoCadastroRemessa constructor comment.
 * @param layout java.awt.LayoutManager
 */
public MovimentoCadastroRemessa(LayoutManager layout) {
	// Passes only the layout to PanelBB. initialize is not called here, so no widgets are added
	// and no listeners are registered through this path.
	super(layout);
}
/**
 * bBPluginChoiceAutoConvenio_ItemStateChanged method comment.
 */
public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Clears everything except the convênio choice, including the remessa entries and the grid,
	// and then reloads the remessas for the newly selected convênio. Errors are shown through Util
	// rather than getRoteador.
	try {
		limparTodosCampos();
		popularChoiceRemessa();
	} catch (Throwable t) {
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
	}
}
/**
 * Evento do choice de Remessa
 * @see  #ivjBBPluginChoiceAutoRemessa
 */
public void bBPluginChoiceRemessa_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Each change of remessa clears both adjustment panels and the grid, and resets the labels,
	// before anything is queried. This keeps rows from a previous remessa from staying on screen
	// when the new one has none.
	try {
		limparData();
		limparValor();
		getMultiColumnListboxMovimento().removeAllRows();
		((Label)gettxtQuantidade()).setText("");
		((Label)gettxtValorTotal()).setText("0,00");
		// Index 0 of the remessa choice is the blank entry that popularChoiceRemessa adds, so
		// choosing it only clears the screen. existemRecebimentos must run first because it loads
		// vetorRecebimentos, which popularGridMovimento reads.
		if(!(((java.awt.Choice)getBBPluginChoiceAutoRemessa()).getSelectedItem().equals("")) && existemRecebimentos()){
			this.popularGridMovimento();
		}
	} catch (Throwable t) {
		// existemRecebimentos sets a wait cursor and restores it only on its normal path, so the
		// cursor is reset here when the query throws.
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
	}
}
/**
 * Recalcula os recebimentos conforme as alterações selecionadas
 */
public void buttonRecalcular_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		// Recalculating needs at least one of Alterar Datas or Alterar Valores. Without either,
		// both recalcular methods would leave every row untouched.
		if(!getCheckboxAlteraData().getState() && !getCheckboxAlteraValor().getState()){
			getRoteador().exibirMensagem("Selecione o Tipo de Alteração que deseja efetuar.");
		}
		else if(criticarCampos()){
			recalcularRecebimentos();
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}

}
/**
 * Retira da lista o recebimento selecionado
 */
public void buttonRetirarCliente_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try{
		// Retirar is turned off whether or not the user confirms, so another row must be selected
		// before it can be used again.
		if (getRoteador().exibirMensagemConfirmacao("Retirar Recebimento", "Confirma retirada do recebimento selecionado?")){
			getButtonRetirarCliente().setEnabled(false);
			((Label)gettxtQuantidade()).setText(String.valueOf(Integer.parseInt(((Label)gettxtQuantidade()).getText()) - 1));
			((Label)gettxtValorTotal()).setText(Util.formatarValor(((Double.valueOf(Util.desformatarValor(((Label)gettxtValorTotal()).getText()))).doubleValue()/100.0) - ((Double.valueOf(Util.desformatarValor((String)getMultiColumnListboxMovimento().getSelectedRow()[10])).doubleValue()/100.0)),2));
			// The row is removed only after both labels are updated, so getSelectedIndex still
			// points at the row whose value was subtracted.
			getMultiColumnListboxMovimento().removeRow(getMultiColumnListboxMovimento().getSelectedIndex());
			}
		else
			getButtonRetirarCliente().setEnabled(false);
	}catch(Throwable t){
		getRoteador().exibirMensagemErro(t);
	}
	}
/**
 * Fecha a tela
 */
public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Closes the screen through PanelBB without saving the grid.
	fechar();
}
/**
 * Inclui os recebimentos da lista
 */
public void buttonSalvar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The four buttons are turned off while gerarMovimento records each row, and turned back on in
	// both the success path and the catch, so a failed save still leaves the screen usable.
	try {
		getButtonSalvar().setEnabled(false);
		getButtonRecalcular().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getButtonSair().setEnabled(false);
		// Any failure here skips the success message and the reset below. Rows recorded before the
		// failure are not undone by this method.
		gerarMovimento();
		getRoteador().exibirMensagem("Recebimentos incluídos com sucesso!");
		getButtonSalvar().setEnabled(true);
		getButtonRecalcular().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		// After a successful save the convênio choice is emptied, all fields are cleared, and
		// popular reloads both choices, returning the screen to its starting state.
		getBBPluginChoiceAutoConvenio().removeAll();
		limparTodosCampos();
		popular();
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonRecalcular().setEnabled(true);
		getButtonSair().setEnabled(true);
	} catch (Throwable t) {
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
		getButtonSalvar().setEnabled(true);
		getButtonRecalcular().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	}
}
/**
 * Habilita os campos para adicionar dias/meses às datas
 */
public void checkboxAdicionarData_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	((MaskedTextField)getBBPluginMaskedTextFieldData()).setText("");
	// Adicionar and Fixar em share CheckboxGroupData, so choosing Adicionar turns Fixar em off.
	// The fixed date is cleared and disabled, and the count field and the Dia and Mês boxes become
	// usable.
	getBBPluginMaskedTextFieldData().setEnabled(false);
	getBBPluginMaskedTextFieldDiaMes().setEnabled(true);
	getCheckboxDia().setEnabled(true);
	getCheckboxMes().setEnabled(true);
}
/**
 * Habilita os campos para adicionar valor
 */
public void checkboxAdicionarValor_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	((MaskedTextField)getTextFieldValorFixo()).setText("");	
	// The value panel works like the date panel. The fixed amount is cleared and disabled, and the
	// variable amount with R$ or % becomes usable.
	getTextFieldValorFixo().setEnabled(false);
	getTextFieldValorVariavel().setEnabled(true);
	getCheckboxReal().setEnabled(true);
	getCheckboxPercentual().setEnabled(true);
}
/**
 * Habilita ou desabilita a alteração de datas
 */
public void checkboxAlteraData_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Checkbox.setState does not raise an ItemEvent, so the default mode, Adicionar with Dia, is
	// set up here directly instead of through checkboxAdicionarData_ItemStateChanged. The final
	// state matches choosing Adicionar by hand.
	if(getCheckboxAlteraData().getState() == true){
		limparData();
		habilitarCamposData(true);
		getCheckboxAdicionarData().setState(true);
		getCheckboxDia().setState(true);
		((MaskedTextField)getBBPluginMaskedTextFieldData()).setText("");
		getBBPluginMaskedTextFieldData().setEnabled(false);
	}
	else{
		// Turning the option off clears the date inputs and disables all of them, so
		// recalcularData leaves column 9 as it is.
		limparData();
		habilitarCamposData(false);
	}
}
/**
 * Habilita ou desabilita a alteração de valores
 */
public void checkboxAlteraValor_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Turning Alterar Valores on defaults to Adicionar with R$ and leaves the fixed amount
	// disabled. The state is set directly because setState raises no ItemEvent.
	if(getCheckboxAlteraValor().getState() == true){
		limparValor();
		habilitarCamposValor(true);
		getCheckboxAdicionarValor().setState(true);
		getCheckboxReal().setState(true);
		((MaskedTextField)getTextFieldValorVariavel()).setText("");
		getTextFieldValorFixo().setEnabled(false);
	}
	else{
		// Turning the option off clears the value inputs and disables them, so recalcularValor
		// leaves column 10 and the total label as they are.
		limparValor();
		habilitarCamposValor(false);
	}
}
/**
 * Habilita o campo de valor fixo
 */
public void checkboxFixar_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	((MaskedTextField)getTextFieldValorVariavel()).setText("");
	// Unchecking and disabling R$ and % means recalcularValor, which tests Fixar em first, uses
	// only the fixed amount.
	getTextFieldValorVariavel().setEnabled(false);
	getCheckboxReal().setState(false);
	getCheckboxReal().setEnabled(false);
	getCheckboxPercentual().setState(false);
	getCheckboxPercentual().setEnabled(false);	
	getTextFieldValorFixo().setEnabled(true);
}
/**
 * checkboxFixarData_ItemStateChanged method comment.
 */
public void checkboxFixarData_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).setText("");
	// Unchecking and disabling Dia and Mês leaves only the fixed date field usable. criticarCampos
	// then checks that field through criticarDataFixa.
	getBBPluginMaskedTextFieldDiaMes().setEnabled(false);
	getCheckboxDia().setState(false);
	getCheckboxDia().setEnabled(false);
	getCheckboxMes().setState(false);
	getCheckboxMes().setEnabled(false);	
	getBBPluginMaskedTextFieldData().setEnabled(true);
}
/**
 * Each connEtoC method runs one handler and sends any Throwable to handleException, which drops
 * it. The checkbox handlers have no try of their own, so an error in them is silent.
 */
private void connEtoC1(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxAdicionarData_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC11(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxFixarData_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC12(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxAdicionarValor_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The Fixar em box in the value panel is routed to checkboxFixar_ItemStateChanged.
 */
private void connEtoC13(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxFixar_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ItemEvent arg1) {
	try {
		this.bBPluginChoiceRemessa_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * A row selection reaches multiColumnListboxMovimento_RowSelected only through this wrapper.
 */
private void connEtoC3(com.ibm.webrunner.widget.event.ListboxEvent arg1) {
	try {
		this.multiColumnListboxMovimento_RowSelected(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonRetirarCliente_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonSalvar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	try {
		this.buttonRecalcular_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxAlteraData_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC9(java.awt.event.ItemEvent arg1) {
	try {
		this.checkboxAlteraValor_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget:  ( CheckboxAdicionarData.checkboxGroup <--> CheckboxGroupData.this)
 */
private void connPtoP1SetTarget() {
	// Adding Adicionar to CheckboxGroupData makes it a radio button. connPtoP2 adds Fixar em to
	// the same group, so only one date mode can be on at a time.
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxAdicionarData();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupData());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget:  ( CheckboxFixarData.checkboxGroup <--> CheckboxGroupData.this)
 */
private void connPtoP2SetTarget() {
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxFixarData();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupData());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP3SetTarget:  ( CheckboxDia.checkboxGroup <--> CheckboxGroupDiaMes.this)
 */
private void connPtoP3SetTarget() {
	// Dia and Mês share CheckboxGroupDiaMes, so criticarDataVariavel and recalcularData see at
	// most one of them checked.
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxDia();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupDiaMes());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP4SetTarget:  ( CheckboxMes.checkboxGroup <--> CheckboxGroupDiaMes.this)
 */
private void connPtoP4SetTarget() {
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxMes();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupDiaMes());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP5SetTarget:  ( CheckboxAdicionarValor.checkboxGroup <--> CheckboxGroupValor.this)
 */
private void connPtoP5SetTarget() {
	// Adicionar and Fixar em of the value panel share CheckboxGroupValor, making the two value
	// modes exclusive.
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxAdicionarValor();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupValor());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP6SetTarget:  ( CheckboxFixarValor.checkboxGroup <--> CheckboxGroupValor.this)
 */
private void connPtoP6SetTarget() {
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxFixarValor();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupValor());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP7SetTarget:  ( CheckboxReal.checkboxGroup <--> CheckboxGroupRealPercentual.this)
 */
private void connPtoP7SetTarget() {
	// R$ and % share CheckboxGroupRealPercentual, so recalcularValor applies the variable amount
	// in only one way.
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxReal();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupRealPercentual());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP8SetTarget:  ( CheckboxPercentual.checkboxGroup <--> CheckboxGroupRealPercentual.this)
 */
private void connPtoP8SetTarget() {
	try {
		java.awt.Checkbox ivjLocalTarget = null;
		ivjLocalTarget = this.getCheckboxPercentual();
		ivjLocalTarget.setCheckboxGroup(getCheckboxGroupRealPercentual());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Verifica se todos os campos foram preenchidos devidamente
 *
 * @return boolean
 * @exception java.lang.Throwable
 */
public boolean criticarCampos() throws Throwable {
	// A convênio index below 0 means the choice has no selection. The checks run in a fixed order,
	// and only the first failing one shows its message.
	if (((java.awt.Choice)getBBPluginChoiceAutoConvenio()).getSelectedIndex()<0) {
			getRoteador().exibirMensagem("O Convênio deve ser Selecionado!");
		return false;
	}else if (((java.awt.Choice)getBBPluginChoiceAutoRemessa()).getSelectedIndex()<1) {
			getRoteador().exibirMensagem("A Remessa deve ser Selecionada!");
		return false;
	}else if (getCheckboxAlteraData().getState()){
		if (getCheckboxAdicionarData().getState()){
				if (!criticarDataVariavel()) 
					return false;
		}else if (getCheckboxFixarData().getState()) 
			if (!criticarDataFixa()) 
				return false;
	}
	// The value checks are independent of the date checks, so both panels can be validated in the
	// same click.
	if (getCheckboxAlteraValor().getState()){
		if (getCheckboxAdicionarValor().getState()){
				if (!criticarValorVariavel()) 
					return false;
		}else if (getCheckboxFixarValor().getState()) 
			if (!criticarValorFixo()) 
				return false;
	}
	// An empty grid is rejected last, after the field checks, so the user first sees any field
	// errors.
	if (getMultiColumnListboxMovimento().getRowCount() < 1) {
		getRoteador().exibirMensagem("Não existem Recebimentos para inclusão. Selecione uma Remessa para inclusão dos Recebimentos");
		return false;
	}
	return true;
}
/**
 * Valida Data Informada
 *
 * @return boolean
 */
public boolean criticarDataFixa() throws Throwable {
	// With literals off, the ##/##/#### mask yields the digits as ddMMyyyy, with blanks kept as
	// spaces. After trim, a part that is still empty therefore means that part was not typed.
	String data = ((MaskedTextField)getBBPluginMaskedTextFieldData()).getText();
	String dia = data.substring(0, 2).trim();
	String mes = data.substring(2, 4).trim();
	String ano = data.substring(4).trim();
		if (!dia.equals("") && !mes.equals("") && !ano.equals("")){
			Data dataRec = new Data();
			dataRec.set(Integer.parseInt(dia),Integer.parseInt(mes),Integer.parseInt(ano));
			// The date is built from the parsed day, month and year and compared with the system
			// date created below.
			Data dataMov = new Data();
			dataMov.set(Integer.parseInt(dia),Integer.parseInt(mes),Integer.parseInt(ano));
			Data dt = new Data();			/*Instancia data do Sistema*/
			// A negative compararCom result means the typed date is earlier than the current date.
			if (dataMov.compararCom(dt) < 0) {
				getBBPluginMaskedTextFieldData().requestFocus();
				getRoteador().exibirMensagem("A Data deve ser maior ou igual a data atual.");
				return false;
			}
			/** Verifica se a data é Útil*/
			else if (!dataMov.isDiaUtil()) {
				
				((MaskedTextField)getBBPluginMaskedTextFieldData()).setText(dataMov.getProximaDataUtil().getFormatada().substring(0,2) + dataMov.getProximaDataUtil().getFormatada().substring(3,5) + dataMov.getProximaDataUtil().getFormatada().substring(6));
				
				// The field has already been rewritten in ddMMyyyy form, by slicing the formatted
				// next business day at 0-2, 3-5 and 6 to drop its two separators. The method still
				// returns true, so recalcularData applies the moved date to every row.
				getRoteador().exibirMensagem("Recebimento para dia não útil. A data foi alterada para o próximo dia útil: " + dataMov.getProximaDataUtil().getFormatada());
			}
			return true;
		}else{
			// Reached when any of the day, month or year parts is blank.
			getRoteador().exibirMensagem("A Data Deve Ser Informada!");
			return false;
		}
}
/**
 * Diz se os campos Dia e Mês foram preenchidos e se os mesmos não ultrapassam o limite
 *
 * @return boolean
 */
public boolean criticarDataVariavel() throws Throwable {

	// An empty count or one below 1 is rejected. The count text is trimmed because blank positions
	// in the two-digit mask come back as spaces.
	if (((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim().equals("") || Integer.valueOf(((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim()).intValue() < 1){
			getBBPluginMaskedTextFieldDiaMes().requestFocus();
			getRoteador().exibirMensagem("A quantidade de dias/meses deve ser informada!");
		return false;
	}else{
		/**- Verifica se a quantidade de dias não ultrapassa o máximo permitido--*/
		if (getCheckboxDia().getState() == true){
				// The limit depends on the unit: at most 180 when Dia is checked and at most 6
				// when Mês is checked. With neither checked, no upper limit is applied.
				if (Integer.valueOf(((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim()).intValue() > 180){
					getBBPluginMaskedTextFieldDiaMes().requestFocus();
					getRoteador().exibirMensagem("A quantidade máxima de dias que pode ser adicionada é 180");
					return false;
				}
		}
		/*--------Verifica se o valor do mês não ultrapassa o máximo permitido--*/
		else if (getCheckboxMes().getState() == true){
				if (Integer.valueOf(((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim()).intValue() > 6){
					getBBPluginMaskedTextFieldDiaMes().requestFocus();
					getRoteador().exibirMensagem("A quantidade máxima de meses que pode ser adicionada é 6");
					return false;
				}
		}
	}
	return true;
}
/**
 * Valida Valor Informado
 *
 * @return boolean
 * @exception java.lang.Throwable
 */
public boolean criticarValorFixo() throws Throwable {
		// With literals off, the value mask returns digits only, and Double.valueOf reads them as
		// a whole number of hundredths. An empty field stops validation before that parse.
		if (((MaskedTextField)getTextFieldValorFixo()).getText().trim().equals("") || (Double.valueOf(((MaskedTextField)getTextFieldValorFixo()).getText()) < 0))
		{
				getRoteador().exibirMensagem("O Valor Fixo Deve Ser Informado!");
				getTextFieldValorFixo().requestFocus();
			return false;
		} else if (Double.valueOf(((MaskedTextField)getTextFieldValorFixo()).getText()).doubleValue() == 0){
			if (!getRoteador().exibirMensagemConfirmacao("Atenção!", "Os recebimentos serão gravados com valor zerado. Confirma?"))
				return false;
		}
	return true;
}
/**
 * Valida o valor/percentual informado
 */
public boolean criticarValorVariavel() throws Throwable {
		// An empty variable amount is rejected. Zero passes without any prompt, and adding zero
		// leaves each row's value unchanged.
		if (((MaskedTextField)getTextFieldValorVariavel()).getText().trim().equals("") || (Double.valueOf(((MaskedTextField)getTextFieldValorVariavel()).getText()) < 0))
		{
			getRoteador().exibirMensagem("O Valor/Percentual Deve Ser Informado!");
			getTextFieldValorVariavel().requestFocus();
			return false;
		}
		return true;
	}
/**
 * Diz se existem recebimentos para a remessa anterior
 *
 * @return boolean
 */
public boolean existemRecebimentos() throws Throwable {
	// Checked again here because the remessa handler calls this method directly, not through
	// criticarCampos.
	if (((Choice)getBBPluginChoiceAutoConvenio()).getSelectedItem() == null || ((Choice)getBBPluginChoiceAutoConvenio()).getSelectedItem().trim().compareTo("") == 0){
			getRoteador().exibirMensagem("O convênio deve ser selecionado");
			return false;
	}else{
		RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
		// The query is keyed by the selected convênio code, the logged convenente's codigoPessoa,
		// and an identifier made of "DBT" followed by the convênio code.
		recebimentoDBT.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		/** da remessa **/	
		if(((Choice)getBBPluginChoiceAutoRemessa()).getSelectedItem() == null || ((Choice)getBBPluginChoiceAutoRemessa()).getSelectedItem().trim().compareTo("") == 0){
				getRoteador().exibirMensagem("A remessa deve ser selecionada");
				return false;
		}else{		
			// The remessa code is parsed as an int, so a non-numeric code throws to the caller,
			// which shows the error and restores the cursor.
			recebimentoDBT.getRemessaRecebimentoDBT().setNumeroConvenioFK(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			recebimentoDBT.getRemessaRecebimentoDBT().setNumeroRemessa(Integer.parseInt(getBBPluginChoiceAutoRemessa().getSelectedCodigo()));					
			/** fim da remessa **/
		
			/* consulta os recebimentos baseado no convenio selecionado e na remessa selecionada*/
				this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Replaces the shared vector even when the result is empty. popularGridMovimento
				// is not called in that case because this method returns false.
				vetorRecebimentos = ControleMovimento.getControleMovimento().obterListaRecebimentosRemessaAnterior(recebimentoDBT);
				this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			if (vetorRecebimentos.size() <= 0) {
				getRoteador().exibirMensagem("Não existem recebimentos para a remessa selecionada");
				return false;
			}
			return true;
		}
	}
}
/**
 * Monta um recebimento para cada linha da lista e o inclui
 *
 * @throws Throwable
 */
public void gerarMovimento() throws Throwable {
				// A single RecebimentoDBT is reused for every row. Each field the save needs is
				// set again in every pass, and incluirRecebimento receives the same object each
				// time.
				RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
				IBarraProgresso barraProgresso;
				Object[] o ;
				
				barraProgresso = getRoteador().getFramePlugin().obterBarraProgresso();
				// The progress bar is sized to the number of grid rows and advanced once per
				// recorded row.
				barraProgresso.inicializar("Incluindo Recebimentos. Aguarde...", getMultiColumnListboxMovimento().getRowCount(), false);
				barraProgresso.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());
				for(int i = 0; i < getMultiColumnListboxMovimento().getRowCount();i++){
					o = getMultiColumnListboxMovimento().getRow(i);
					// The number and IdRegistro are reset each pass so values left by a previous
					// incluirRecebimento call are not carried into the next row.
					recebimentoDBT.setNumeroRecebimentoDBT(0);
					recebimentoDBT.setIdRegistro("");
					// Column 0 holds the client's codigoPessoa and column 3 the identifier number,
					// both from hidden columns that popularGridMovimento filled.
					recebimentoDBT.getCliente().getPessoa().setCodigoPessoa((String)o[0]);
					recebimentoDBT.getConvenio().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
					recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
					recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel((String)o[0]);
					recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT"+getBBPluginChoiceAutoConvenio().getSelectedCodigo());
					recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador((String)o[3]);
					recebimentoDBT.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
					// Every row is recorded with situation code "G", set both on the relation
					// field and on the situation object.
					recebimentoDBT.setCodigoSituacaoRecebimentoRel("G");
					recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("G");
					// Column 10 is unformatted and divided by 100, so a cell that unformats to
					// 10550 is recorded as 105.50. This includes any change applied by
					// recalcularValor.
					recebimentoDBT.setValorRecebimento(Double.valueOf(Util.desformatarValor((String)o[10])) / 100 );
					// Column 9 holds the date as shown in the grid, including any shift made by
					// recalcularData.
					recebimentoDBT.setDataRecebimento(Util.strdataToDate((String)o[9]));
					// The operation indicator is set to 'I' on the shared controller before each
					// include.
					ControleMovimento.getControleMovimento().setIndicadorOperacao('I');
					ControleMovimento.getControleMovimento().incluirRecebimento(recebimentoDBT);
					barraProgresso.add(1);
				}
				barraProgresso.finalizar();
	}
/**
 * Return the BBPluginChoiceAutoConvenio property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
	// Each getter builds its widget on first call and returns that same instance afterwards. The
	// event handler relies on this identity, and positions are absolute because the containers use
	// a null layout.
	if (ivjBBPluginChoiceAutoConvenio == null) {
		try {
			ivjBBPluginChoiceAutoConvenio = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
			ivjBBPluginChoiceAutoConvenio.setToolTipText("Informe o Convênio para geração dos recebimentos");
			ivjBBPluginChoiceAutoConvenio.setBackground(java.awt.Color.white);
			// The convênio choice fills most of the panel width, matching the remessa choice below
			// it.
			ivjBBPluginChoiceAutoConvenio.setBounds(86, 13, 557, 23);
			ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginChoiceAutoConvenio;
}
/**
 * Return the BBPluginChoiceAutoRemessa property value.
 * @return BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoRemessa() {
	if (ivjBBPluginChoiceAutoRemessa == null) {
		try {
			ivjBBPluginChoiceAutoRemessa = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoRemessa.setName("BBPluginChoiceAutoRemessa");
			ivjBBPluginChoiceAutoRemessa.setToolTipText("Selecione a Remessa para geração dos recebimentos");
			ivjBBPluginChoiceAutoRemessa.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutoRemessa.setBounds(86, 40, 557, 20);
			ivjBBPluginChoiceAutoRemessa.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginChoiceAutoRemessa;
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
			ivjBBPluginLabelConvenio.setBounds(22, 14, 55, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginLabelConvenio;
}
/**
 * Return the BBPluginLabelRemessa property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelRemessa() {
	if (ivjBBPluginLabelRemessa == null) {
		try {
			ivjBBPluginLabelRemessa = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelRemessa.setName("BBPluginLabelRemessa");
			ivjBBPluginLabelRemessa.setText("Remessa:");
			ivjBBPluginLabelRemessa.setBounds(22, 40, 55, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginLabelRemessa;
}
/**
 * Return the BBPluginMaskedTextFieldData property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldData() {
	if (ivjBBPluginMaskedTextFieldData == null) {
		try {
			ivjBBPluginMaskedTextFieldData = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldData.setName("BBPluginMaskedTextFieldData");
			ivjBBPluginMaskedTextFieldData.setToolTipText("Informe uma data fixa para todos os recebimentos");
			// Literals are off, so getText returns ddMMyyyy without slashes. criticarDataFixa and
			// recalcularData slice the text at positions 2 and 4.
			ivjBBPluginMaskedTextFieldData.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldData.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldData.setMask("##/##/####");
			ivjBBPluginMaskedTextFieldData.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldData.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldData.setBounds(96, 58, 112, 21);
			// Blank positions come back as spaces, which the parsers remove with trim.
			ivjBBPluginMaskedTextFieldData.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginMaskedTextFieldData;
}
/**
 * Return the BBPluginMaskedTextFieldDiaMes property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldDiaMes() {
	if (ivjBBPluginMaskedTextFieldDiaMes == null) {
		try {
			ivjBBPluginMaskedTextFieldDiaMes = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldDiaMes.setName("BBPluginMaskedTextFieldDiaMes");
			ivjBBPluginMaskedTextFieldDiaMes.setToolTipText("Informe o número de dias/meses para serem adicionados as datas ");
			ivjBBPluginMaskedTextFieldDiaMes.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldDiaMes.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldDiaMes.setTamanhoMaximo(2);
			ivjBBPluginMaskedTextFieldDiaMes.setCaracterPreenchimento("0");
			// Two digits at most, so the count can never exceed 99.
			ivjBBPluginMaskedTextFieldDiaMes.setMask("##");
			ivjBBPluginMaskedTextFieldDiaMes.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldDiaMes.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldDiaMes.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldDiaMes.setBounds(96, 24, 112, 20);
			ivjBBPluginMaskedTextFieldDiaMes.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjBBPluginMaskedTextFieldDiaMes;
}
/**
 * Return the BorderPanelData property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelData() {
	if (ivjBorderPanelData == null) {
		try {
			ivjBorderPanelData = new BorderPanel();
			ivjBorderPanelData.setName("BorderPanelData");
			// A null layout puts each child at its own bounds. The child widgets are added here,
			// so building the panel also builds them.
			ivjBorderPanelData.setLayout(null);
			ivjBorderPanelData.setText("");
			ivjBorderPanelData.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelData.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelData.setColor(new java.awt.Color(0,64,127));
			ivjBorderPanelData.setBounds(9, 75, 319, 92);
			getBorderPanelData().add(getCheckboxAlteraData(), getCheckboxAlteraData().getName());
			getBorderPanelData().add(getCheckboxAdicionarData(), getCheckboxAdicionarData().getName());
			getBorderPanelData().add(getBBPluginMaskedTextFieldDiaMes(), getBBPluginMaskedTextFieldDiaMes().getName());
			getBorderPanelData().add(getCheckboxDia(), getCheckboxDia().getName());
			getBorderPanelData().add(getCheckboxMes(), getCheckboxMes().getName());
			getBorderPanelData().add(getCheckboxFixarData(), getCheckboxFixarData().getName());
			getBorderPanelData().add(getBBPluginMaskedTextFieldData(), getBBPluginMaskedTextFieldData().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelData;
}
/**
 * Return the BorderPanelMovimento property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelMovimento() {
	if (ivjBorderPanelMovimento == null) {
		try {
			ivjBorderPanelMovimento = new BorderPanel();
			ivjBorderPanelMovimento.setName("BorderPanelMovimento");
			ivjBorderPanelMovimento.setLayout(null);
			ivjBorderPanelMovimento.setText("Recebimentos");
			ivjBorderPanelMovimento.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelMovimento.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelMovimento.setColor(new java.awt.Color(0,64,127));
			ivjBorderPanelMovimento.setBounds(9, 170, 644, 239);
			// The grid, the quantity and total labels, the information text and Retirar all live
			// in this panel.
			getBorderPanelMovimento().add(getMultiColumnListboxMovimento(), getMultiColumnListboxMovimento().getName());
			getBorderPanelMovimento().add(getlabelQuantidade(), getlabelQuantidade().getName());
			getBorderPanelMovimento().add(gettxtQuantidade(), gettxtQuantidade().getName());
			getBorderPanelMovimento().add(getlabelValorTotal(), getlabelValorTotal().getName());
			getBorderPanelMovimento().add(gettxtValorTotal(), gettxtValorTotal().getName());
			getBorderPanelMovimento().add(getLabelInformacao(), getLabelInformacao().getName());
			getBorderPanelMovimento().add(getButtonRetirarCliente(), getButtonRetirarCliente().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelMovimento;
}
/**
 * Return the BorderPanelValor property value.
 * @return com.ibm.webrunner.widget.BorderPanel
 */
private BorderPanel getBorderPanelValor() {
	if (ivjBorderPanelValor == null) {
		try {
			ivjBorderPanelValor = new BorderPanel();
			ivjBorderPanelValor.setName("BorderPanelValor");
			ivjBorderPanelValor.setLayout(null);
			ivjBorderPanelValor.setText("");
			ivjBorderPanelValor.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelValor.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelValor.setColor(new java.awt.Color(0,64,127));
			ivjBorderPanelValor.setBounds(334, 75, 319, 92);
			// The value panel mirrors the date panel, with the Alterar box, two modes, an input
			// for each mode, and the R$ and % units.
			getBorderPanelValor().add(getCheckboxAlteraValor(), getCheckboxAlteraValor().getName());
			getBorderPanelValor().add(getCheckboxAdicionarValor(), getCheckboxAdicionarValor().getName());
			getBorderPanelValor().add(getTextFieldValorVariavel(), getTextFieldValorVariavel().getName());
			getBorderPanelValor().add(getCheckboxReal(), getCheckboxReal().getName());
			getBorderPanelValor().add(getCheckboxPercentual(), getCheckboxPercentual().getName());
			getBorderPanelValor().add(getCheckboxFixarValor(), getCheckboxFixarValor().getName());
			getBorderPanelValor().add(getTextFieldValorFixo(), getTextFieldValorFixo().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelValor;
}
/**
 * Return the ButtonAjuda property value.
 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
 */
private BBPluginButtonAjuda getButtonAjuda() {
	if (ivjButtonAjuda == null) {
		try {
			ivjButtonAjuda = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjButtonAjuda.setName("ButtonAjuda");
			// Sets the help page opened by the Ajuda button.
			ivjButtonAjuda.setArquivoHTML("inclusaorecebimentosremessa.htm");
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonAjuda;
}
/**
 * Return the ButtonRecalcular property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonRecalcular() {
	if (ivjButtonRecalcular == null) {
		try {
			ivjButtonRecalcular = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonRecalcular.setName("ButtonRecalcular");
			ivjButtonRecalcular.setToolTipText("Recalcula os recebimentos com base nas alterações de data e valor selecionados");
			ivjButtonRecalcular.setLabel("Recalcular Recebimentos");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonRecalcular;
}
/**
 * Return the ButtonRetirarCliente property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonRetirarCliente() {
	if (ivjButtonRetirarCliente == null) {
		try {
			ivjButtonRetirarCliente = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonRetirarCliente.setName("ButtonRetirarCliente");
			ivjButtonRetirarCliente.setToolTipText("Não gera recebimento para cliente selecionado");
			ivjButtonRetirarCliente.setBounds(510, 191, 119, 20);
			// Retirar starts disabled and is enabled only by selecting a grid row.
			ivjButtonRetirarCliente.setEnabled(false);
			ivjButtonRetirarCliente.setLabel("Retirar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonRetirarCliente;
}
/**
 * Return the ButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonSair() {
	if (ivjButtonSair == null) {
		try {
			ivjButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonSair.setName("ButtonSair");
			ivjButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonSair;
}
/**
 * Return the ButtonSalvar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonSalvar() {
	if (ivjButtonSalvar == null) {
		try {
			ivjButtonSalvar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonSalvar.setName("ButtonSalvar");
			ivjButtonSalvar.setToolTipText("Inclui Recebimentos");
			ivjButtonSalvar.setLabel("Incluir Recebimentos");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonSalvar;
}
/**
 * Return the CheckboxAdicionarData property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxAdicionarData() {
	if (ivjCheckboxAdicionarData == null) {
		try {
			ivjCheckboxAdicionarData = new java.awt.Checkbox();
			ivjCheckboxAdicionarData.setName("CheckboxAdicionarData");
			ivjCheckboxAdicionarData.setBounds(17, 24, 78, 23);
			ivjCheckboxAdicionarData.setLabel("Adicionar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxAdicionarData;
}
/**
 * Return the CheckboxAdicionarValor property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxAdicionarValor() {
	if (ivjCheckboxAdicionarValor == null) {
		try {
			ivjCheckboxAdicionarValor = new java.awt.Checkbox();
			ivjCheckboxAdicionarValor.setName("CheckboxAdicionarValor");
			ivjCheckboxAdicionarValor.setBounds(17, 24, 78, 23);
			ivjCheckboxAdicionarValor.setLabel("Adicionar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxAdicionarValor;
}
/**
 * Return the CheckboxAlteraData property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxAlteraData() {
	if (ivjCheckboxAlteraData == null) {
		try {
			ivjCheckboxAlteraData = new java.awt.Checkbox();
			ivjCheckboxAlteraData.setName("CheckboxAlteraData");
			ivjCheckboxAlteraData.setFont(new java.awt.Font("dialog", 1, 14));
			ivjCheckboxAlteraData.setBounds(17, -6, 115, 23);
			ivjCheckboxAlteraData.setLabel("Alterar Datas");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxAlteraData;
}
/**
 * Return the CheckboxAlteraValor property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxAlteraValor() {
	if (ivjCheckboxAlteraValor == null) {
		try {
			ivjCheckboxAlteraValor = new java.awt.Checkbox();
			ivjCheckboxAlteraValor.setName("CheckboxAlteraValor");
			ivjCheckboxAlteraValor.setFont(new java.awt.Font("dialog", 1, 14));
			ivjCheckboxAlteraValor.setBounds(17, -6, 129, 23);
			ivjCheckboxAlteraValor.setLabel("Alterar Valores");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxAlteraValor;
}
/**
 * Return the CheckboxDia property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxDia() {
	if (ivjCheckboxDia == null) {
		try {
			ivjCheckboxDia = new java.awt.Checkbox();
			ivjCheckboxDia.setName("CheckboxDia");
			ivjCheckboxDia.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxDia.setBounds(213, 12, 91, 23);
			ivjCheckboxDia.setLabel("Dia(s)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxDia;
}
/**
 * Return the CheckboxFixarData property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxFixarData() {
	if (ivjCheckboxFixarData == null) {
		try {
			ivjCheckboxFixarData = new java.awt.Checkbox();
			ivjCheckboxFixarData.setName("CheckboxFixarData");
			ivjCheckboxFixarData.setBounds(17, 58, 78, 23);
			ivjCheckboxFixarData.setLabel("Fixar em");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxFixarData;
}
/**
 * Return the CheckboxFixarValor property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxFixarValor() {
	if (ivjCheckboxFixarValor == null) {
		try {
			ivjCheckboxFixarValor = new java.awt.Checkbox();
			ivjCheckboxFixarValor.setName("CheckboxFixarValor");
			ivjCheckboxFixarValor.setBounds(17, 58, 78, 23);
			ivjCheckboxFixarValor.setLabel("Fixar em");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxFixarValor;
}
/**
 * Return the CheckboxGroupData property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroupData() {
	// Each checkbox group is created once. The connPtoP methods attach the paired boxes to it, and
	// membership in a group is what makes the pair exclusive.
	if (ivjCheckboxGroupData == null) {
		try {
			ivjCheckboxGroupData = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckboxGroupData;
}
/**
 * Return the CheckboxGroupDiaMes property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroupDiaMes() {
	if (ivjCheckboxGroupDiaMes == null) {
		try {
			ivjCheckboxGroupDiaMes = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckboxGroupDiaMes;
}
/**
 * Return the CheckboxGroupRealPercentual property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroupRealPercentual() {
	if (ivjCheckboxGroupRealPercentual == null) {
		try {
			ivjCheckboxGroupRealPercentual = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckboxGroupRealPercentual;
}
/**
 * Return the CheckboxGroupValor property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroupValor() {
	if (ivjCheckboxGroupValor == null) {
		try {
			ivjCheckboxGroupValor = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCheckboxGroupValor;
}
/**
 * Return the CheckboxMes property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxMes() {
	if (ivjCheckboxMes == null) {
		try {
			ivjCheckboxMes = new java.awt.Checkbox();
			ivjCheckboxMes.setName("CheckboxMes");
			ivjCheckboxMes.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxMes.setBounds(213, 32, 91, 23);
			ivjCheckboxMes.setLabel("Mês(Meses)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxMes;
}
/**
 * Return the CheckboxPercentual property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxPercentual() {
	if (ivjCheckboxPercentual == null) {
		try {
			ivjCheckboxPercentual = new java.awt.Checkbox();
			ivjCheckboxPercentual.setName("CheckboxPercentual");
			ivjCheckboxPercentual.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxPercentual.setBounds(237, 36, 46, 19);
			ivjCheckboxPercentual.setLabel("%");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxPercentual;
}
/**
 * Return the CheckboxReal property value.
 * @return java.awt.Checkbox
 */
private Checkbox getCheckboxReal() {
	if (ivjCheckboxReal == null) {
		try {
			ivjCheckboxReal = new java.awt.Checkbox();
			ivjCheckboxReal.setName("CheckboxReal");
			ivjCheckboxReal.setFont(new java.awt.Font("dialog", 0, 10));
			ivjCheckboxReal.setBounds(237, 14, 46, 23);
			ivjCheckboxReal.setLabel("R$");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxReal;
}
/**
 * Return the LabelInformacao property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getLabelInformacao() {
	if (ivjLabelInformacao == null) {
		try {
			ivjLabelInformacao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjLabelInformacao.setName("LabelInformacao");
			ivjLabelInformacao.setFont(new java.awt.Font("monospaced", java.awt.Font.ITALIC, 12));
			ivjLabelInformacao.setText("Para alterar os recebimentos utilize a opção: Recebimentos/Manutenção");
			ivjLabelInformacao.setBounds(15, 214, 611, 16);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjLabelInformacao;
}
/**
 * Return the labelQuantidade property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getlabelQuantidade() {
	if (ivjlabelQuantidade == null) {
		try {
			ivjlabelQuantidade = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjlabelQuantidade.setName("labelQuantidade");
			ivjlabelQuantidade.setText("Quantidade:");
			ivjlabelQuantidade.setBounds(15, 191, 75, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjlabelQuantidade;
}
/**
 * Return the labelValorTotal property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getlabelValorTotal() {
	if (ivjlabelValorTotal == null) {
		try {
			ivjlabelValorTotal = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjlabelValorTotal.setName("labelValorTotal");
			ivjlabelValorTotal.setText("Valor Total:");
			ivjlabelValorTotal.setBounds(260, 191, 63, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjlabelValorTotal;
}
/**
 * Return the MultiColumnListboxMovimento property value.
 * @return com.ibm.webrunner.widget.MultiColumnListbox
 */
private MultiColumnListbox getMultiColumnListboxMovimento() {
	// The grid has eleven columns, indexed 0 to 10, and the other methods use these indexes
	// directly. popularGridMovimento fills all of them, the recalcular methods rewrite 9 and 10,
	// gerarMovimento reads 0, 3, 9 and 10, and Retirar reads 10. Reordering or inserting a column
	// means updating all of these.
	if (ivjMultiColumnListboxMovimento == null) {
		try {
			ivjMultiColumnListboxMovimento = new MultiColumnListbox();
			ivjMultiColumnListboxMovimento.setName("MultiColumnListboxMovimento");
			ivjMultiColumnListboxMovimento.setCaptionBarForeground(new java.awt.Color(0,64,127));
			ivjMultiColumnListboxMovimento.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimento.setBackground(java.awt.Color.white);
			ivjMultiColumnListboxMovimento.setCaptionBarHeight(20);
			ivjMultiColumnListboxMovimento.setForeground(new java.awt.Color(0,64,127));
			ivjMultiColumnListboxMovimento.setVerticalSeparatorVisible(true);
			ivjMultiColumnListboxMovimento.setHorizontalSeparatorVisible(true);
			ivjMultiColumnListboxMovimento.setContinuousDrag(true);
			ivjMultiColumnListboxMovimento.setSeparatorColor(java.awt.Color.lightGray);
			ivjMultiColumnListboxMovimento.setBounds(13, 21, 619, 167);
			ivjMultiColumnListboxMovimento.setSelectionBackground(new java.awt.Color(0,64,127));
			ivjMultiColumnListboxMovimento.addColumn("CodigoPessoa");
			ivjMultiColumnListboxMovimento.addColumn("CodigoIdentificador");
			ivjMultiColumnListboxMovimento.addColumn("CodigoPessoaIdentificador");
			ivjMultiColumnListboxMovimento.addColumn("NumeroIdentificadorDBT");
			ivjMultiColumnListboxMovimento.addColumn("Nome");
			ivjMultiColumnListboxMovimento.addColumn("Identificação P/Débito");
			ivjMultiColumnListboxMovimento.addColumn("Banco");
			ivjMultiColumnListboxMovimento.addColumn("Agência");
			ivjMultiColumnListboxMovimento.addColumn("Conta");
			ivjMultiColumnListboxMovimento.addColumn("Data");
			ivjMultiColumnListboxMovimento.addColumn("Valor");
			// Columns 0 to 3 are hidden with zero width but still hold the keys that
			// gerarMovimento reads back.
			com.ibm.webrunner.widget.ListboxColumn column11 = ivjMultiColumnListboxMovimento.getColumnInfo(0);
			column11.setVisible(false);
			column11.setWidth(0);
			// Each column gets its own SelectionSorter.
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(1);
			column11.setVisible(false);
			column11.setWidth(0);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(2);
			column11.setVisible(false);
			column11.setWidth(0);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(3);
			column11.setVisible(false);
			column11.setWidth(0);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			// The visible columns start at index 4, and their widths are set one by one.
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(4);
			column11.setWidth(200);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(5);
			column11.setWidth(200);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(6);
			column11.setWidth(50);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(7);
			column11.setWidth(70);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(8);
			column11.setWidth(100);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(9);
			column11.setWidth(100);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(10);
			column11.setWidth(100);
			column11.setSorter(new com.ibm.webrunner.util.SelectionSorter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMultiColumnListboxMovimento;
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
			// A one-row GridLayout gives the four buttons equal widths in the order they are
			// added.
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(14, 414, 637, 24);
			getPanelBotoes().add(getButtonRecalcular(), getButtonRecalcular().getName());
			getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
			getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
			getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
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
private java.awt.GridLayout getPanelBotoesGridLayout() {
	// Builds a new layout on every call. This local shadows the field of the same name, and only
	// getPanelBotoes calls the method, once.
	java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	try {
		/* Create part */
		ivjPanelBotoesGridLayout = new java.awt.GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanelBotoesGridLayout;
}
/**
 * Return the TextFieldValorFixo property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getTextFieldValorFixo() {
	if (ivjTextFieldValorFixo == null) {
		try {
			ivjTextFieldValorFixo = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjTextFieldValorFixo.setName("TextFieldValorFixo");
			ivjTextFieldValorFixo.setToolTipText("Informe um valor fixo para todos os recebimentos");
			ivjTextFieldValorFixo.setReturnLiterals(false);
			// With literals off the text is digits only, and the code that reads it divides by
			// 100, so the last two digits are the decimal part. For example, "15000" is read as
			// 150.00.
			ivjTextFieldValorFixo.setMask("###.###.###,##");
			ivjTextFieldValorFixo.setInputDirection(InputDirection.LEFT);
			ivjTextFieldValorFixo.setBounds(98, 58, 132, 20);
			ivjTextFieldValorFixo.setEditable(true);
			ivjTextFieldValorFixo.setBlankChar(' ');
			ivjTextFieldValorFixo.setBackground(java.awt.Color.white);
			ivjTextFieldValorFixo.setForeground(java.awt.Color.black);
			ivjTextFieldValorFixo.setTamanhoMaximo(50);
			ivjTextFieldValorFixo.setMoveCursor(false);
			ivjTextFieldValorFixo.setReturnBlanks(true);
			ivjTextFieldValorFixo.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjTextFieldValorFixo.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldValorFixo;
}
/**
 * Return the TextFieldValorVariavel property value.
 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
 */
private BBPluginMaskedTextField getTextFieldValorVariavel() {
	if (ivjTextFieldValorVariavel == null) {
		try {
			ivjTextFieldValorVariavel = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjTextFieldValorVariavel.setName("TextFieldValorVariavel");
			ivjTextFieldValorVariavel.setToolTipText("Informe o valor para os recebimentos");
			ivjTextFieldValorVariavel.setReturnLiterals(false);
			// The same mask as the fixed amount. In % mode the two decimals apply to the
			// percentage, so "1000" means 10 percent.
			ivjTextFieldValorVariavel.setMask("###.###.###,##");
			ivjTextFieldValorVariavel.setInputDirection(InputDirection.LEFT);
			ivjTextFieldValorVariavel.setBounds(98, 24, 132, 20);
			ivjTextFieldValorVariavel.setEditable(true);
			ivjTextFieldValorVariavel.setBlankChar(' ');
			ivjTextFieldValorVariavel.setBackground(java.awt.Color.white);
			ivjTextFieldValorVariavel.setForeground(java.awt.Color.black);
			ivjTextFieldValorVariavel.setTamanhoMaximo(50);
			ivjTextFieldValorVariavel.setMoveCursor(false);
			ivjTextFieldValorVariavel.setReturnBlanks(true);
			ivjTextFieldValorVariavel.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjTextFieldValorVariavel.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldValorVariavel;
}
/**
 * Return the txtQuantidade property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel gettxtQuantidade() {
	if (ivjtxtQuantidade == null) {
		try {
			ivjtxtQuantidade = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjtxtQuantidade.setName("txtQuantidade");
			ivjtxtQuantidade.setAlignment(java.awt.Label.RIGHT);
			// Starts at "0" because the remove handler parses this text as an integer.
			ivjtxtQuantidade.setText("0");
			ivjtxtQuantidade.setBounds(87, 191, 58, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjtxtQuantidade;
}
/**
 * Return the txtValorTotal property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel gettxtValorTotal() {
	if (ivjtxtValorTotal == null) {
		try {
			ivjtxtValorTotal = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjtxtValorTotal.setName("txtValorTotal");
			ivjtxtValorTotal.setAlignment(java.awt.Label.RIGHT);
			// Starts at "0,00" in the same text form that the remove handler unformats.
			ivjtxtValorTotal.setText("0,00");
			ivjtxtValorTotal.setBounds(330, 191, 109, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjtxtValorTotal;
}
/**
 * Habilita ou desabilita todos os campos relacionados a Data
 * @param estado boolean
 */
public void habilitarCamposData(boolean estado) {
	// Enables or disables all six date widgets at once. Callers that enable them then narrow
	// things down by disabling the input of the mode that is not chosen.
	getBBPluginMaskedTextFieldDiaMes().setEnabled(estado);
	getBBPluginMaskedTextFieldData().setEnabled(estado);
	getCheckboxDia().setEnabled(estado);
	getCheckboxAdicionarData().setEnabled(estado);
	getCheckboxFixarData().setEnabled(estado);
	getCheckboxMes().setEnabled(estado);
}
/**
 * Habilita ou desabilita todos os campos relacionados a Valor
 * @param estado boolean
 */
public void habilitarCamposValor(boolean estado) {
	// Enables or disables all six value widgets at once, with the same narrowing done afterwards
	// by checkboxAlteraValor_ItemStateChanged.
	getTextFieldValorFixo().setEnabled(estado);
	getTextFieldValorVariavel().setEnabled(estado);
	getCheckboxFixarValor().setEnabled(estado);
	getCheckboxAdicionarValor().setEnabled(estado);
	getCheckboxReal().setEnabled(estado);
	getCheckboxPercentual().setEnabled(estado);
}
/**
 * Exceções da montagem da interface são ignoradas
 */
private void handleException(Throwable exception) {
}
/**
 * Método de inicialização para conexões
 */
private void initConnections() throws Exception {
	// All thirteen event sources are registered on the shared handler before the radio groups are
	// attached below.
	getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
	getBBPluginChoiceAutoRemessa().addItemListener(ivjEventHandler);
	getMultiColumnListboxMovimento().addListboxListener(ivjEventHandler);
	getButtonRetirarCliente().addActionListener(ivjEventHandler);
	getButtonSair().addActionListener(ivjEventHandler);
	getButtonSalvar().addActionListener(ivjEventHandler);
	getButtonRecalcular().addActionListener(ivjEventHandler);
	getCheckboxAlteraData().addItemListener(ivjEventHandler);
	getCheckboxAlteraValor().addItemListener(ivjEventHandler);
	getCheckboxAdicionarData().addItemListener(ivjEventHandler);
	getCheckboxFixarData().addItemListener(ivjEventHandler);
	getCheckboxAdicionarValor().addItemListener(ivjEventHandler);
	getCheckboxFixarValor().addItemListener(ivjEventHandler);
	// Group membership is set after the getters have built the boxes, which happened when
	// initialize added the panels.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
	connPtoP6SetTarget();
	connPtoP7SetTarget();
	connPtoP8SetTarget();
}
/**
 * Inicializa a tela
 */
private void initialize() {
	try {
		// The panel is modal and centred, 662 by 481, and uses a null layout, so every child
		// relies on its setBounds.
		setName("MovimentoCadastroRemessa");
		setCentralizado(true);
		setBorda(true);
		setLayout(null);
		setSize(662, 481);
		setModal(true);
		add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
		add(getBBPluginChoiceAutoRemessa(), getBBPluginChoiceAutoRemessa().getName());
		add(getBorderPanelData(), getBorderPanelData().getName());
		add(getBorderPanelValor(), getBorderPanelValor().getName());
		add(getBorderPanelMovimento(), getBorderPanelMovimento().getName());
		add(getPanelBotoes(), getPanelBotoes().getName());
		add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
		add(getBBPluginLabelRemessa(), getBBPluginLabelRemessa().getName());
		// A failure here is dropped by handleException, and the steps below still run.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Nothing here loads convênios. The screen starts empty with both adjustment panels disabled
	// until popular is called.
	getBBPluginChoiceAutoConvenio().removeAll();
	limparTodosCampos();
	habilitarCamposData(false);
	habilitarCamposValor(false);
	
}
/**
 * Limpa os campos de data
 */
public void limparData() {
	((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).setText("");
	((MaskedTextField)getBBPluginMaskedTextFieldData()).setText("");
	// Clears both date inputs and unchecks all four date boxes. Enabling is left to the caller.
	getCheckboxDia().setState(false);
	getCheckboxAdicionarData().setState(false);
	getCheckboxFixarData().setState(false);
	getCheckboxMes().setState(false);
	}
/**
 * Limpa todos os campos da tela
 */
public void limparTodosCampos() {
	// Only the remessa entries are removed, not the convênio choice, so the convênio handler can
	// call this method and then reload remessas for the selection that is still there.
	getBBPluginChoiceAutoRemessa().removeAll();
	getMultiColumnListboxMovimento().removeAllRows();
	((Label)gettxtValorTotal()).setText("0,00");
	((Label)gettxtQuantidade()).setText("0");
	limparData();
	limparValor();
	// Unchecking both Alterar boxes and disabling both panels matches the state that initialize
	// leaves.
	getCheckboxAlteraData().setState(false);
	getCheckboxAlteraValor().setState(false);
	habilitarCamposData(false);
	habilitarCamposValor(false);
	}
/**
 * Limpa os campos de valor
 */
public void limparValor() {
	((MaskedTextField)getTextFieldValorFixo()).setText("");
	((MaskedTextField)getTextFieldValorVariavel()).setText("");
	// Clears both value inputs and unchecks the two modes and two units. Enabling is left to the
	// caller.
	getCheckboxFixarValor().setState(false);
	getCheckboxAdicionarValor().setState(false);
	getCheckboxReal().setState(false);
	getCheckboxPercentual().setState(false);
	}
/**
 * Abre a tela em uma janela para teste
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Opens the panel in a bare Frame whose window close exits the process. No data is loaded.
	try {
		java.awt.Frame aFrame;
		aFrame = new java.awt.Frame();
		MovimentoCadastroRemessa aMovimentoCadastroRemessa;
		aMovimentoCadastroRemessa = new MovimentoCadastroRemessa();
		aFrame.add("Center", aMovimentoCadastroRemessa);
		aFrame.setSize(aMovimentoCadastroRemessa.getSize());
		aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * Habilita a retirada quando um registro da lista é selecionado
 * @param evento com.ibm.webrunner.widget.event.ListboxEvent
 */
public void multiColumnListboxMovimento_RowSelected(com.ibm.webrunner.widget.event.ListboxEvent evento) {
	// Any selection enables removal. The remove handler then reads the selected row.
	getButtonRetirarCliente().setEnabled(true);
	}
/**
 * Convênios must be loaded first because popularChoiceRemessa queries by the selected convênio
 * code.
 */
public void popular() {
	try {
		popularChoiceConvenio();
		popularChoiceRemessa();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Preenche todos os Convênios 
 * @exception java.lang.Throwable
 */
public void popularChoiceConvenio() throws Throwable {
			try{
				// The choice is emptied first so that repeated calls do not duplicate entries. The
				// list is fetched for the logged convenente's codigoPessoa.
				getBBPluginChoiceAutoConvenio().removeAll();
				ConvenioDBT convenio = new ConvenioDBT();
				convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getBBPluginChoiceAutoConvenio().add(ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenio));
			}catch(Throwable t){
				getRoteador().exibirMensagemErro(t);
			}
}
/**
 * Preenche as remessas do Convênio Selecionado
 * @exception java.lang.Throwable
 */
public void popularChoiceRemessa() throws Throwable {
			try{
				RemessaRecebimentoDBT remessaRecebimentoDBT = new RemessaRecebimentoDBT();
				// The query is keyed by the convênio code selected at this moment. After
				// popularChoiceConvenio that is whatever the choice selects after being filled.
				remessaRecebimentoDBT.setNumeroConvenioFK(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getBBPluginChoiceAutoRemessa().removeAll();
				// The blank first entry gives index 0 the meaning "no remessa", which
				// criticarCampos and the remessa handler both depend on.
				getBBPluginChoiceAutoRemessa().add("");
				getBBPluginChoiceAutoRemessa().add(ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaRemessa(remessaRecebimentoDBT));
			}catch(Throwable t){
				getRoteador().exibirMensagemErro(t);
			}
	}
public void popularGridMovimento() {
	try {
		int tamanhoVetorRecebimentos;
		IBarraProgresso barraProgresso;
		// The rows are built from vetorRecebimentos, which must already hold the result of
		// existemRecebimentos.
		RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
		barraProgresso = getRoteador().getFramePlugin().obterBarraProgresso();
		barraProgresso.inicializar("Gerando recebimentos. Aguarde...", vetorRecebimentos.size(), false);
		tamanhoVetorRecebimentos = vetorRecebimentos.size(); 
		barraProgresso.setValorMaximo(tamanhoVetorRecebimentos);
		getMultiColumnListboxMovimento().removeAllRows();
		((Label)gettxtQuantidade()).setText("");
		((Label)gettxtValorTotal()).setText("0,00");
		// One row per recebimento, with eleven cells that follow the column order set in
		// getMultiColumnListboxMovimento.
		String recDBT[][] = new String[vetorRecebimentos.size()][11];
		int qtd = 0;
		double total = 0;
		for (int i = 0; i < tamanhoVetorRecebimentos; i++) {
			recebimentoDBT = (RecebimentoDBT)vetorRecebimentos.elementAt(i);
			recDBT[i][0] = recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel();
			recDBT[i][1] = recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador();
			recDBT[i][2] = recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel();
			recDBT[i][3] = recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador();
			recDBT[i][4] = recebimentoDBT.getCliente().getPessoa().getNomePessoa();
			// Column 5 shows the identifier number formatted with the identifier's own mask, while
			// column 3 keeps it raw for gerarMovimento.
			recDBT[i][5] = Util.formatarString(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(),recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara());
			// The bank column is always filled with "001".
			recDBT[i][6] = "001";
			recDBT[i][7] = Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
			recDBT[i][8] = Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
			// The date and value are stored as formatted text. recalcularData and gerarMovimento
			// parse these strings back.
			recDBT[i][9] = Util.formatarData(recebimentoDBT.getDataRecebimento());
			recDBT[i][10] = Util.formatarValor(recebimentoDBT.getValorRecebimento(),2);
			qtd = qtd + 1;
			// The total is summed from the raw doubles, not from the formatted cells. For example,
			// rows of 100.00 and 50.25 give 150.25, shown with 2 decimals.
			total = total + recebimentoDBT.getValorRecebimento();
			barraProgresso.add(1);
		}
		// All rows are added in one call, after which both labels are set from the loop's count
		// and sum.
		getMultiColumnListboxMovimento().addRows(recDBT);
		((Label)gettxtValorTotal()).setText(Util.formatarValor(total,2));
		((Label)gettxtQuantidade()).setText(String.valueOf(qtd));
		barraProgresso.finalizar();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Recalcula as datas dos recebimentos da remessa selecionada
 */
public void recalcularData() {
	try {
		// An empty grid skips everything, including the progress bar and the message.
		// criticarCampos already rejects an empty grid before this runs.
		if(getMultiColumnListboxMovimento().getRowCount()>0){
			IBarraProgresso barra = getRoteador().obterBarraProgresso();
			barra.setMensagem("Recalculando a data dos recebimentos. Aguarde...");
			barra.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());
			Object[] o;
			String diaMov;
			String mesMov;
			String anoMov;
			// Remembers whether any shifted date landed on a non-business day, so that a single
			// message is shown after the loop instead of one per row.
			boolean dataUtil = true;
			int i=0;
			while (i < getMultiColumnListboxMovimento().getRowCount()){
				o = getMultiColumnListboxMovimento().getRow(i);
				// Rows are rewritten only when Alterar Datas is on. Otherwise the loop only
				// advances the progress bar.
				if (getCheckboxAlteraData().getState() == true){
					if (getCheckboxFixarData().getState()){
						// The ddMMyyyy text of the fixed field gets its slashes back.
						// criticarDataFixa has already moved that field to a business day, so no
						// business-day check is needed here.
						o[9] = ((MaskedTextField)getBBPluginMaskedTextFieldData()).getText().substring(0, 2) + "/" + ((MaskedTextField)getBBPluginMaskedTextFieldData()).getText().substring(2, 4) + "/"+ ((MaskedTextField)getBBPluginMaskedTextFieldData()).getText().substring(4);
					}else{
						if (getCheckboxAdicionarData().getState()){
							// Column 9 is read as dd/MM/yyyy at positions 0-2, 3-5 and 6.
							diaMov = o[9].toString().substring(0, 2).trim();
							mesMov = o[9].toString().substring(3, 5).trim();
							anoMov = o[9].toString().substring(6).trim();
							GregorianCalendar dataMov = new GregorianCalendar();
							// GregorianCalendar months start at 0, hence the minus 1. The calendar
							// starts at the current time, but only its date part is used
							// afterwards.
							dataMov.set (Integer.parseInt(anoMov), Integer.parseInt(mesMov)-1,Integer.parseInt(diaMov));
							if (getCheckboxDia().getState()){
								// The calendar carries the addition into the next month or year
								// when needed. For example, day 25 plus 10 days in a 30-day month
								// becomes day 5 of the next month.
								dataMov.add(dataMov.DAY_OF_MONTH,Integer.parseInt(((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim()));
								String novoDiaMov = Util.formatarData(dataMov.getTime()).substring(0, 2).trim();
								String novoMesMov = Util.formatarData(dataMov.getTime()).substring(3, 5).trim();
								String novoAnoMov = Util.formatarData(dataMov.getTime()).substring(6).trim();
								Data novaDataMov = new Data();
								novaDataMov.set(Integer.parseInt(novoDiaMov), Integer.parseInt(novoMesMov), Integer.parseInt(novoAnoMov));
								/** Verifica se a data é Útil*/
								if (!novaDataMov.isDiaUtil()) {
									// A result that falls on a non-business day is replaced by the
									// next business day, and the flag is raised for the message
									// after the loop.
									o[9] = novaDataMov.getProximaDataUtil().getFormatada();
									dataUtil = false;
								}else{
									o[9] = novaDataMov.getFormatada();
								}
							}else{
								//Se é mes
								if (getCheckboxMes().getState()){
									// Adding months keeps the day when the target month has it.
									// Otherwise GregorianCalendar uses that month's last day, so
									// day 31 plus 1 month into a 30-day month becomes day 30.
									dataMov.add(dataMov.MONTH,Integer.parseInt(((MaskedTextField)getBBPluginMaskedTextFieldDiaMes()).getText().trim()));
									String novoDiaMov = Util.formatarData(dataMov.getTime()).substring(0, 2).trim();
									String novoMesMov = Util.formatarData(dataMov.getTime()).substring(3, 5).trim();
									String novoAnoMov = Util.formatarData(dataMov.getTime()).substring(6).trim();
									Data novaDataMov = new Data();
									novaDataMov.set(Integer.parseInt(novoDiaMov), Integer.parseInt(novoMesMov), Integer.parseInt(novoAnoMov));
									/** Verifica se a data é Útil*/
									if (!novaDataMov.isDiaUtil()) {
										o[9] = novaDataMov.getProximaDataUtil().getFormatada();
										dataUtil = false;
									}else{
										o[9] = novaDataMov.getFormatada();
									}
								}
							}
						}
					}
					// The changed row array is written back at the same index, so the row order
					// and the hidden key columns stay as they were.
					getMultiColumnListboxMovimento().replaceRow(o, i);
				}
				barra.setValor(i);
				i++;
			}
			if (dataUtil == false){
				getRoteador().exibirMensagem("Ao recalcular os recebimentos, algumas datas resultaram em dia não útil. Essas datas foram alteradas para o próximo dia útil");
			}
			barra.finalizar();
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Recalcula as datas e os valores para os recebimentos da remessa selecionada
 */
 
public void recalcularRecebimentos() {
		// Dates are recalculated before values. The two methods touch different columns, and each
		// one checks its own Alterar box, so a panel that is off leaves its column unchanged.
		recalcularData();
		recalcularValor();
}
/**
 * Recalcula os valores dos recebimentos da remessa selecionada
 */
public void recalcularValor() {
	try {
		// The total is rebuilt from each row's new value rather than adjusted, so it matches
		// column 10 after the loop.
		if(getMultiColumnListboxMovimento().getRowCount()>0){
			IBarraProgresso barra = getRoteador().obterBarraProgresso();
			barra.setMensagem("Recalculando o valor dos recebimentos. Aguarde...");
			barra.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());
			double novoValor;
			double total = 0;
			for (int i=0; i < getMultiColumnListboxMovimento().getRowCount();i++){
				Object[] o = getMultiColumnListboxMovimento().getRow(i);
				// When Alterar Valores is off, rows are left as they are and the total label is
				// not touched below.
				if (getCheckboxAlteraValor().getState() == true){
					/* Altera o Campo para Fixo*/
					if (getCheckboxFixarValor().getState()) {
						// Every row gets the same amount. For example, field text "15000" gives
						// 150.00 per row, and with 3 rows the total becomes 450.00.
						o[10] = Util.formatarValor(((Double.valueOf(((MaskedTextField)getTextFieldValorFixo()).getText().trim())).doubleValue() / 100),2);
						total = total + ((Double.valueOf(((MaskedTextField)getTextFieldValorFixo()).getText()) / 100));
					}else{
						// O Valor e porcentual ou real
						if (getCheckboxAdicionarValor().getState()) {
							if (getCheckboxReal().getState()){
								// In R$ mode the field amount is added to each row. If the row
								// unformats to 10000 and the field reads "550", the new value is
								// 100.00 + 5.50 = 105.50.
								novoValor = ((Double.valueOf(Util.desformatarValor(o[10].toString())) / 100) + (Double.valueOf(((MaskedTextField)getTextFieldValorVariavel()).getText().trim()) / 100));
								o[10] = Util.formatarValor(novoValor,2);
								total = total + novoValor;
							}else{
								//Notacao percentual
								if (getCheckboxPercentual().getState()){
									// In % mode the field is divided by 100 twice to get a rate.
									// Field "1000" gives 10 / 100 = 0.10, so a row of 200.00
									// becomes 200.00 + 200.00 × 0.10 = 220.00.
									novoValor = (Double.valueOf(Util.desformatarValor(o[10].toString())) / 100) + ((Double.valueOf(Util.desformatarValor(o[10].toString())) / 100) * ((Double.valueOf(((MaskedTextField)getTextFieldValorVariavel()).getText()) / 100) / 100));
									o[10] = Util.formatarValor(novoValor,2);
									total = total + novoValor;
								}
							}
						}
					}
					// The recalculated row is written back at the same index, keeping its other
					// cells and the row order.
					getMultiColumnListboxMovimento().replaceRow(o, i);
				}
				barra.setValor(i);
			}
			// The label is replaced only when values were actually recalculated. Otherwise the
			// total built by popularGridMovimento and kept up to date by Retirar stays as it is.
			if (getCheckboxAlteraValor().getState() == true){
				((Label)gettxtValorTotal()).setText(Util.formatarValor(total,2));
			}
			barra.finalizar();
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
} 
}

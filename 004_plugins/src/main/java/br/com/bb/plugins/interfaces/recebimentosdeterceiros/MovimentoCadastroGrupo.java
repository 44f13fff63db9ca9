/*
 * Builds a modal AWT panel that creates one pending receipt per client of a chosen agreement and
 * client group, all with the same date and value. Choosing an agreement reloads the group list.
 * Choosing a group fetches the matching clients into vetorClientes and fills an eleven-column
 * grid, whose date and value columns are rewritten whenever those fields lose focus. The quantity
 * and total labels act as running state that the remove button adjusts. Saving validates the
 * fields, sends every grid row to ControleMovimento, then clears and reloads the screen. All
 * events pass through one inner handler and connEtoC wrappers that report any Throwable.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

/**
 * Relies on PanelBB for getRoteador, which supplies message dialogs, confirmations and progress
 * bars, and for setModal, setCentralizado, setBorda and fechar.
 */
public class MovimentoCadastroGrupo extends PanelBB {
	/**
	 * Widget fields start null and are created once by their matching get methods; outside those
	 * getters, every access in this class goes through the getter.
	 */
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private BBPluginLabel ivjLabelDataDebito = null;
	private BBPluginLabel ivjLabelValorDebito = null;
	private java.awt.Panel ivjPanelBotoes = null;
	private java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	private BBPluginMaskedTextField ivjTextFieldValor = null;

	/**
	 * One listener instance serves every wired component. Each callback compares the event source
	 * with the widget returned by a getter, which is the same lazily created object that
	 * initConnections registered, and forwards to the matching connEtoC wrapper.
	 */
	class IvjEventHandler
		implements ListboxListener,
			java.awt.event.ActionListener,
			java.awt.event.FocusListener,
			java.awt.event.ItemListener {
		/**
		 * The tests are separate ifs rather than else-if, but the sources are distinct components,
		 * so at most one branch runs per event.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == MovimentoCadastroGrupo.this.getButtonSair()) {
				connEtoC1(e);
			}
			if (e.getSource() == MovimentoCadastroGrupo.this.getButtonSalvar()) {
				connEtoC2(e);
			}
			if (e.getSource() == MovimentoCadastroGrupo.this.getButtonRetirarCliente()) {
				connEtoC7(e);
			}
		};

		public void focusGained(java.awt.event.FocusEvent e) {
		};

		/**
		 * Leaving the date or value field pushes its current text into every grid row through
		 * alterarData or alterarValor.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == MovimentoCadastroGrupo.this.getBBPluginMaskedTextFieldData()) {
				connEtoC5(e);
			}
			if (e.getSource() == MovimentoCadastroGrupo.this.getTextFieldValor()) {
				connEtoC6(e);
			}
		};

		/**
		 * An agreement change reloads the group list; a group change reloads the grid.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == MovimentoCadastroGrupo.this.getBBPluginChoiceAutoConvenio()) {
				connEtoC3(e);
			}
			if (e.getSource() == MovimentoCadastroGrupo.this.getBBPluginChoiceAutoGrupo()) {
				connEtoC4(e);
			}
		};

		/**
		 * Deselecting a row does not disable the remove button.
		 */
		public void rowDeselected(ListboxEvent evento) {
		};

		/**
		 * The cast to EventObject reaches getSource; selecting a grid row enables the remove
		 * button.
		 */
		public void rowSelected(ListboxEvent evento) {
			if (((java.util.EventObject) evento).getSource() == MovimentoCadastroGrupo.this.getMultiColumnListboxMovimento()) {
				connEtoC8(evento);
			}
		};
	};
	/**
	 * Shared by all eight registrations made in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	/**
	 * Holds the IdentificadorDBT list from the last existemClientes call. popularGridMovimento
	 * reads it, so existemClientes must refresh it first. Each query replaces the Vector rather
	 * than clearing it.
	 */
	private java.util.Vector vetorClientes = new java.util.Vector();
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldData = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BorderPanel ivjBorderPanelMovimento = null;
	private BBPluginButton ivjButtonRetirarCliente = null;
	private BBPluginLabel ivjLabelInformacao = null;
	private BBPluginLabel ivjlabelQuantidade = null;
	private BBPluginLabel ivjlabelValorTotal = null;
	private MultiColumnListbox ivjMultiColumnListboxMovimento = null;
	private BBPluginLabel ivjtxtQuantidade = null;
	private BBPluginLabel ivjtxtValorTotal = null;
/**
 * Builds and wires all components but leaves the agreement list empty; no data appears until
 * popular or popularChoiceConvenio runs.
 */
public MovimentoCadastroGrupo() {
	super();
	initialize();
}
/**
 * Only passes the layout to the superclass; initialize is not run on this path, so no components
 * are created or wired.
 */
public MovimentoCadastroGrupo(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * Copies the date field into column 9 of every grid row. The field text holds eight positions
 * without slashes, so slicing at 2 and 4 yields day, month and year, turning DDMMYYYY into
 * DD/MM/YYYY. Only row 0 is compared, because all rows receive the same date, so a match there
 * means no rewrite is needed. Nothing happens on an empty grid, and errors are shown through the
 * router instead of being thrown.
 */
public void alterarData() {
	try {
		if (getMultiColumnListboxMovimento().getRowCount() > 0) {
			br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barra =
				getRoteador().obterBarraProgresso();
			String data =
				((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
					.getText()
					.substring(0, 2)
					+ "/"
					+ ((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
						.getText()
						.substring(2, 4)
					+ "/"
					+ ((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
						.getText()
						.substring(4);

			// A blank field leaves the rows untouched, but the progress bar is still finalized
			// below.
			if (((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
				.getText()
				.trim()
				.length()
				> 0)
				if (!data.equals((String) getMultiColumnListboxMovimento().getRow(0)[9])) {
					barra.setMensagem("Atualizando a data dos recebimentos. Aguarde...");
					barra.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());
					// The row count is re-read on each pass; rows are only replaced in place, so
					// it stays constant during the loop.
					for (int i = 0; i < getMultiColumnListboxMovimento().getRowCount(); i++) {
						barra.setValor(i);
						Object[] o = getMultiColumnListboxMovimento().getRow(i);

						o[9] = data;
						getMultiColumnListboxMovimento().replaceRow(o, i);
					}
				}
			// Runs whether or not any row changed, closing the bar obtained above.
			barra.finalizar();
		}
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Applies the value field to column 10 of every row and recomputes the total. The field text is
 * digits only, with the last two digits as cents, so it is divided by 100. With three rows and
 * text 1500, each row gets 15.00 formatted with two decimals, and the total label becomes 45.00.
 * The quantity label is left alone because the row count does not change here.
 */
public void alterarValor() {
	try {
		if (getMultiColumnListboxMovimento().getRowCount() > 0) {
			br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barra =
				getRoteador().obterBarraProgresso();
			if (((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
				.getText()
				.trim()
				.length()
				> 0)
				if (!(
					(com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
						.getText()
						.trim()
						.equals(
						(String) getMultiColumnListboxMovimento().getRow(0)[10])) {

					barra.setMensagem("Recalculando o valor dos recebimentos. Aguarde...");
					barra.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());
					// The total is the per-row value added once per row, which equals value times
					// row count.
					double total = 0;
					for (int i = 0; i < getMultiColumnListboxMovimento().getRowCount(); i++) {
						barra.setValor(i);
						Object[] o = getMultiColumnListboxMovimento().getRow(i);
						// Util.formatarValor turns the cents-derived double into the display
						// string stored in the cell. Later readers undo this with desformatarValor
						// before dividing by 100 again.
						o[10] =
							br.com.bb.plugins.utilitarios.Util.formatarValor(
								Double.valueOf(
									((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
										.getText()
										.trim())
									.doubleValue()
									/ 100,
								2);
						getMultiColumnListboxMovimento().replaceRow(o, i);
						total +=
							Double
								.valueOf(
									((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
										.getText())
								.doubleValue()
								/ 100;
					}
					((java.awt.Label) gettxtValorTotal()).setText(
						br.com.bb.plugins.utilitarios.Util.formatarValor(total, 2));
				}
			
			barra.finalizar();
		}
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Switching agreement makes the group list and grid stale. Everything except the agreement choice
 * is cleared before the new agreement's groups are loaded.
 */
public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	try {
		limparTodosCampos();
		popularChoiceGrupo();
	} catch (Throwable t) {
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
	}
}
/**
 * Clears the grid, then rebuilds it only when a real entry is chosen; index 0 of the group list is
 * the empty entry added by popularChoiceGrupo. existemClientes must run before
 * popularGridMovimento because it fills vetorClientes, which the grid builder reads.
 */
public void bBPluginChoiceAutoGrupo_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	try {
		getMultiColumnListboxMovimento().removeAllRows();
		if (!((java.awt.Choice) getBBPluginChoiceAutoGrupo())
			.getSelectedItem()
			.equals(""))
			{
				if(existemClientes())
					popularGridMovimento();
			}
		 
	} catch (Throwable t) {
		// existemClientes sets a wait cursor and restores it only on normal return, so the cursor
		// is reset here if it threw.
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
	}
}
/**
 * Reached through connEtoC5 whenever the date field loses focus.
 */
public void bBPluginMaskedTextFieldData_FocusLost(java.awt.event.FocusEvent focusEvent) {
	alterarData();
}
public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
}
/**
 * After confirmation, removes the selected row and keeps the labels in step: quantity drops by one
 * and the row's value is subtracted from the total. Both values are unformatted with
 * desformatarValor and divided by 100, treating them as cents. If they unformat to 4500 and 1500,
 * the total becomes 45.00 minus 15.00, or 30.00. The labels are updated before removeRow because
 * getSelectedRow must still see the row being removed.
 */
public void buttonRetirarCliente_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		if (getRoteador().exibirMensagemConfirmacao(
			"Retirar Recebimento",
			"Confirma retirada do recebimento selecionado?")) {

			// The button is disabled on both branches, so another row must be selected to enable
			// it again.
			getButtonRetirarCliente().setEnabled(false);
			((java.awt.Label) gettxtQuantidade()).setText(
				String.valueOf(
					Integer.parseInt(((java.awt.Label) gettxtQuantidade()).getText()) - 1));

			((java.awt.Label) gettxtValorTotal()).setText(
				br.com.bb.plugins.utilitarios.Util.formatarValor(
					Double.valueOf(
						br.com.bb.plugins.utilitarios.Util.desformatarValor(
							((java.awt.Label) gettxtValorTotal()).getText()))
						.doubleValue()
						/ 100
						- Double.valueOf(
							br.com.bb.plugins.utilitarios.Util.desformatarValor(
								(String) getMultiColumnListboxMovimento().getSelectedRow()[10]))
							.doubleValue()
							/ 100,
					2));

			getMultiColumnListboxMovimento().removeRow(
				getMultiColumnListboxMovimento().getSelectedIndex());
		} else {
			getButtonRetirarCliente().setEnabled(false);
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	fechar();
}
/**
 * Disables the three buttons while validating and saving, so they cannot be pressed again while
 * this runs, and re-enables them on every path, including the catch. On success, the screen is
 * emptied and reloaded by popular so a new batch can start.
 */
public void buttonSalvar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		getButtonSalvar().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getButtonSair().setEnabled(false);
		if (criticarCampos()) {
			gerarMovimento();
			getRoteador().exibirMensagem("Recebimentos incluídos com sucesso!");
			getButtonSalvar().setEnabled(true);
			getButtonAjuda().setEnabled(true);
			getButtonSair().setEnabled(true);
			// limparTodosCampos keeps the agreement list, so it is emptied here before popular
			// refills it.
			getBBPluginChoiceAutoConvenio().removeAll();
			limparTodosCampos();
			popular();
		}
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	} catch (Throwable t) {
		br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(t);
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	}
}
/**
 * Each connEtoC wrapper calls one handler and routes any Throwable to handleException, so no
 * exception escapes to the AWT event thread.
 */
private void connEtoC1(java.awt.event.ActionEvent evento) {
	try {
		this.buttonSair_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent evento) {
	try {
		this.buttonSalvar_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ItemEvent evento) {
	try {
		this.bBPluginChoiceAutoConvenio_ItemStateChanged(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ItemEvent evento) {
	try {
		this.bBPluginChoiceAutoGrupo_ItemStateChanged(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.FocusEvent evento) {
	try {
		this.bBPluginMaskedTextFieldData_FocusLost(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.FocusEvent evento) {
	try {
		this.textFieldValor_FocusLost(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent evento) {
	try {
		this.buttonRetirarCliente_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(ListboxEvent evento) {
	try {
		this.multiColumnListboxMovimento_RowSelected(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Runs the checks in order and stops at the first failure: an agreement is selected, a group
 * beyond index 0 (the empty entry) is selected, the date is valid, the value is valid, and the
 * grid has at least one row. criticarData may move the date to the next business day and rewrite
 * the grid before the value check runs.
 */
public boolean criticarCampos() throws Throwable {
	if (((java.awt.Choice) getBBPluginChoiceAutoConvenio()).getSelectedIndex() < 0) {
		getRoteador().exibirMensagem("O Convênio deve ser Selecionado!");
		return false;
	} else if (((java.awt.Choice) getBBPluginChoiceAutoGrupo()).getSelectedIndex() < 1) {
		getRoteador().exibirMensagem("O Grupo deve ser Selecionado!");
		return false;
	} else if (!criticarData()) {
		return false;
	} else if (!criticarValor()) { 
		return false; 
	} else if (getMultiColumnListboxMovimento().getRowCount() < 1) {
		getRoteador().exibirMensagem("Não existem Recebimentos para inclusão. Selecione um Grupo de Clientes para inclusão dos Recebimentos");
		return false;
	} else
		return true;
}
/**
 * Reads the eight-position date text and splits it into day, month and year, each trimmed of
 * blanks. Any blank part stops with a message, and non-digit text makes Integer.parseInt throw to
 * the caller. Returns false for a date before the reference date and true otherwise, after
 * adjusting non-business days.
 */
public boolean criticarData() throws Throwable {
	String data = ((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData()).getText();
	String dia = data.substring(0, 2).trim();
	String mes = data.substring(2, 4).trim();
	String ano = data.substring(4).trim();
	
	if( dia.equals("") || mes.equals("") || ano.equals("")){
		getRoteador().exibirMensagem("A Data Deve Ser Informada!");
		return false;
	}
	br.com.bb.data.Data dataRec = new br.com.bb.data.Data();
	dataRec.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));
	br.com.bb.data.Data dataMov = new br.com.bb.data.Data();
	dataMov.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));
	
	// A negative compararCom result against this freshly built Data rejects the entered date.
	br.com.bb.data.Data dt = new br.com.bb.data.Data();
	/**
	 * A Data deve ser maior ou igual a data atual, as alterações devem ser feitas na manutenção
	 */
	if(dataMov.compararCom(dt)<0){
		getRoteador().exibirMensagem("A Data deve ser maior ou igual a data atual.");	
		getBBPluginMaskedTextFieldData().requestFocus();
		return false;
	}
	/**
	 * Se a data do recebimento não for um dia util, ela deve ser alterada para o próximo dia útil.
	 */
	if(!dataMov.isDiaUtil()){
		// getFormatada is sliced at 0-2, 3-5 and 6 to drop its two separators, giving back the
		// eight-position form the masked field holds. alterarData then pushes the new date into
		// every row, and true is still returned, so the save continues with the adjusted date.
		getBBPluginMaskedTextFieldData().setText(dataMov.getProximaDataUtil().getFormatada().substring(0,2)+
		dataMov.getProximaDataUtil().getFormatada().substring(3,5)+dataMov.getProximaDataUtil().getFormatada().substring(6));
		alterarData();
		getRoteador().exibirMensagem("Recebimento para dia não útil. A data foi alterada para o próximo dia útil: " +
		dataMov.getProximaDataUtil().getFormatada());	
	}
	
	
	return true;
	
}
/**
 * Blank or negative text fails with a message and moves focus back to the field. Exactly zero asks
 * for confirmation and returns the user's answer, so zero-value receipts pass only when confirmed.
 * Any positive amount passes. Non-numeric text makes Double.valueOf throw to the caller.
 */
public boolean criticarValor() throws Throwable {
	if (((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
		.getText()
		.trim()
		.equals("")
		|| Double
			.valueOf(
				((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
					.getText())
			.doubleValue()
			< 0) {

		getRoteador().exibirMensagem("O valor deve ser maior ou igual a zero!");
		getTextFieldValor().requestFocus();
		return false;
	} else if (Double
		.valueOf(
			((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
				.getText())
		.doubleValue()
		== 0) {

		if (getRoteador().exibirMensagemConfirmacao(
			"Atenção!",
			"Os recebimentos serão gravados com valor zerado. Confirma?")) {

			return true;
		} else {
			return false;
		}
	} else {
		return true;
	}
}
/**
 * Queries the clients for the selected agreement and group, stores them in vetorClientes, and
 * returns whether any were found. The query object carries the agreement number, the convenente's
 * person code, and an identifier code formed from DBT followed by the agreement code.
 */
public boolean existemClientes() throws Throwable {
	/* Monta o RecebimentoDBT usado para obter o vetor de clientes */

	if (((java.awt.Choice) getBBPluginChoiceAutoConvenio()).getSelectedItem() == null
		|| ((java.awt.Choice) getBBPluginChoiceAutoConvenio()).getSelectedItem().trim().compareTo(
			"")
			== 0) {
		getRoteador().exibirMensagem("O convênio deve ser selecionado");
		return false;
	} else {
		br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT recebimentoDBT =
			new br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT();

		recebimentoDBT.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
			br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel(
			"DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

		if (((java.awt.Choice) getBBPluginChoiceAutoGrupo()).getSelectedItem() == null
			|| ((java.awt.Choice) getBBPluginChoiceAutoGrupo()).getSelectedItem().trim().compareTo(
				"")
				== 0) {
			recebimentoDBT
				.getIdentificadorDBT()
				.getMembroGrupoRecebimentoDBT()
				.getGrupo()
				.setCodigoGrupoClienteRecebimento(
				0);
		} else {
			if (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("TODOS")) {
				recebimentoDBT
					.getIdentificadorDBT()
					.getMembroGrupoRecebimentoDBT()
					.getGrupo()
					.setCodigoGrupoClienteRecebimento(
					0);
			} else if (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO")) {
				recebimentoDBT
					.getIdentificadorDBT()
					.getMembroGrupoRecebimentoDBT()
					.getGrupo()
					.setCodigoGrupoClienteRecebimento(
					-1);
			} else {
				recebimentoDBT
					.getIdentificadorDBT()
					.getMembroGrupoRecebimentoDBT()
					.getGrupo()
					.setCodigoGrupoClienteRecebimento(
					Integer.parseInt(getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
			}
		}

		// The wait cursor is restored right after the query returns; if the query throws, that
		// line is skipped and the group handler's catch resets the cursor.
		setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

		vetorClientes =
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento
				.getControleMovimento()
				.obterListaIDDBTSituacaoOK(
				recebimentoDBT);
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		// The empty-result message depends on which group entry was chosen.
		if (vetorClientes.size() <= 0) {
			if (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("TODOS")) {
				getRoteador().exibirMensagem(
					"Não existem clientes cadastrados para o convênio selecionado");
			} else if (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO")) {
				getRoteador().exibirMensagem("Não existem clientes sem Grupo");
			} else {
				getRoteador().exibirMensagem(
					"Não existem clientes cadastrados para o Grupo selecionado");
			}
			return false;
		} else {
			return true;
		}
	}
}
/**
 * Sends one inclusion request per grid row to ControleMovimento. A single RecebimentoDBT is
 * reused: each pass resets its number to 0, clears idRegistro and overwrites the other fields set
 * here from the current row. Hidden column 0 gives the client person code, column 3 the identifier
 * number, column 9 the date, and column 10 the value, unformatted and divided by 100.
 */
public void gerarMovimento() throws Throwable {
	br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT recebimentoDBT =
		new br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT();

	br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barraProgresso =
		getRoteador().getFramePlugin().obterBarraProgresso();
	// The bar is sized to the row count before the loop and advanced by one for each included row.
	barraProgresso.inicializar(
		"Incluindo Recebimentos para o grupo. Aguarde...",
		getMultiColumnListboxMovimento().getRowCount(),
		false);
	barraProgresso.setValorMaximo(getMultiColumnListboxMovimento().getRowCount());

	try {
	for (int i = 0; i < getMultiColumnListboxMovimento().getRowCount(); i++) {
		Object[] o = getMultiColumnListboxMovimento().getRow(i);
		recebimentoDBT.setNumeroRecebimentoDBT(0);
		recebimentoDBT.setIdRegistro("");
		recebimentoDBT.getCliente().getPessoa().setCodigoPessoa((String) o[0]);
		recebimentoDBT.getConvenio().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		recebimentoDBT
			.getIdentificadorDBT()
			.getIdentificacaoDBT()
			.setCodigoPessoaIdentificadorRel(
			br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(
			(String) o[0]);
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
			"DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
			(String) o[3]);
		recebimentoDBT.getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		// Each receipt gets situation code G in both places the object holds a situation.
		recebimentoDBT.setCodigoSituacaoRecebimentoRel("G");
		recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("G");
		recebimentoDBT.setValorRecebimento(
			Double.valueOf(br.com.bb.plugins.utilitarios.Util.desformatarValor((String) o[10]))
				.doubleValue()
				/ 100);

		recebimentoDBT.setDataRecebimento(
			br.com.bb.plugins.utilitarios.Util.strdataToDate((String) o[9]));

		br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().setIndicadorOperacao(
			'I');

		br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().incluirRecebimento(
			recebimentoDBT);
		barraProgresso.add(1);

	}
	} finally {
	// The bar is closed even when an inclusion throws. The exception still reaches buttonSalvar,
	// and rows before the failing one have already been sent.
	barraProgresso.finalizar();
	}
}
/**
 * Creates the agreement choice on the first call and returns the same instance afterwards; the
 * event handler depends on this identity when it compares event sources.
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
	if (ivjBBPluginChoiceAutoConvenio == null) {
		try {
			ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
			ivjBBPluginChoiceAutoConvenio.setToolTipText(
				"Informe o Convênio para geração dos recebimentos");
			ivjBBPluginChoiceAutoConvenio.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutoConvenio.setBounds(79, 9, 365, 23);
			ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoConvenio;
}
/**
 * Same lazy pattern; its entries come from popularChoiceGrupo, with index 0 being the empty entry.
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoGrupo() {
	if (ivjBBPluginChoiceAutoGrupo == null) {
		try {
			ivjBBPluginChoiceAutoGrupo = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
			ivjBBPluginChoiceAutoGrupo.setToolTipText(
				"Selecione o Grupo para geração dos recebimentos");
			ivjBBPluginChoiceAutoGrupo.setBackground(java.awt.Color.white);
			ivjBBPluginChoiceAutoGrupo.setBounds(79, 36, 365, 20);
			ivjBBPluginChoiceAutoGrupo.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoGrupo;
}
private BBPluginLabel getBBPluginLabelConvenio() {
	if (ivjBBPluginLabelConvenio == null) {
		try {
			ivjBBPluginLabelConvenio = new BBPluginLabel();
			ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
			ivjBBPluginLabelConvenio.setText("Convênio:");
			ivjBBPluginLabelConvenio.setBounds(12, 9, 55, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelConvenio;
}
private BBPluginLabel getBBPluginLabelGrupo() {
	if (ivjBBPluginLabelGrupo == null) {
		try {
			ivjBBPluginLabelGrupo = new BBPluginLabel();
			ivjBBPluginLabelGrupo.setName("BBPluginLabelGrupo");
			ivjBBPluginLabelGrupo.setText("Grupo:");
			ivjBBPluginLabelGrupo.setBounds(12, 36, 45, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelGrupo;
}
/**
 * The mask is set so the text omits the slashes and keeps unfilled positions as the space blank
 * char. That is why readers slice at 2 and 4 and trim each part.
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldData() {
	if (ivjBBPluginMaskedTextFieldData == null) {
		try {
			ivjBBPluginMaskedTextFieldData = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldData.setName("BBPluginMaskedTextFieldData");
			ivjBBPluginMaskedTextFieldData.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldData.setTamanhoMaximo(10);
			ivjBBPluginMaskedTextFieldData.setMask("##/##/####");
			ivjBBPluginMaskedTextFieldData.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldData.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldData.setBounds(511, 9, 132, 21);
			ivjBBPluginMaskedTextFieldData.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginMaskedTextFieldData;
}
/**
 * Groups the grid, the quantity and total labels, the information text and the remove button using
 * absolute bounds under a null layout. The nested getBorderPanelMovimento calls return the field
 * already assigned above, so they do not recurse.
 */
private BorderPanel getBorderPanelMovimento() {
	if (ivjBorderPanelMovimento == null) {
		try {
			ivjBorderPanelMovimento = new BorderPanel();
			ivjBorderPanelMovimento.setName("BorderPanelMovimento");
			ivjBorderPanelMovimento.setLayout(null);
			ivjBorderPanelMovimento.setText("Recebimentos");
			ivjBorderPanelMovimento.setTextFont(new java.awt.Font("sansserif", 1, 14));
			ivjBorderPanelMovimento.setForeground(new java.awt.Color(0, 64, 127));
			ivjBorderPanelMovimento.setColor(new java.awt.Color(0, 64, 127));
			ivjBorderPanelMovimento.setBounds(8, 65, 644, 337);
			getBorderPanelMovimento().add(
				getMultiColumnListboxMovimento(),
				getMultiColumnListboxMovimento().getName());
			getBorderPanelMovimento().add(getlabelQuantidade(), getlabelQuantidade().getName());
			getBorderPanelMovimento().add(gettxtQuantidade(), gettxtQuantidade().getName());
			getBorderPanelMovimento().add(getlabelValorTotal(), getlabelValorTotal().getName());
			getBorderPanelMovimento().add(gettxtValorTotal(), gettxtValorTotal().getName());
			getBorderPanelMovimento().add(getLabelInformacao(), getLabelInformacao().getName());
			getBorderPanelMovimento().add(
				getButtonRetirarCliente(),
				getButtonRetirarCliente().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelMovimento;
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
			ivjButtonAjuda.setArquivoHTML("inclusaorecebimentosgrupos.htm");
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAjuda;
}
/**
 * Created disabled; only a row selection enables it.
 */
private BBPluginButton getButtonRetirarCliente() {
	if (ivjButtonRetirarCliente == null) {
		try {
			ivjButtonRetirarCliente = new BBPluginButton();
			ivjButtonRetirarCliente.setName("ButtonRetirarCliente");
			ivjButtonRetirarCliente.setToolTipText("Não gera recebimento para cliente selecionado");
			ivjButtonRetirarCliente.setBounds(510, 286, 119, 20);
			ivjButtonRetirarCliente.setEnabled(false);
			ivjButtonRetirarCliente.setLabel("Retirar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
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
	}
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
	}
	return ivjButtonSalvar;
}
private BBPluginLabel getLabelDataDebito() {
	if (ivjLabelDataDebito == null) {
		try {
			ivjLabelDataDebito = new BBPluginLabel();
			ivjLabelDataDebito.setName("LabelDataDebito");
			ivjLabelDataDebito.setText("Data:");
			ivjLabelDataDebito.setBounds(462, 9, 35, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelDataDebito;
}
private BBPluginLabel getLabelInformacao() {
	if (ivjLabelInformacao == null) {
		try {
			ivjLabelInformacao = new BBPluginLabel();
			ivjLabelInformacao.setName("LabelInformacao");
			ivjLabelInformacao.setFont(new java.awt.Font("monospaced", 2, 12));
			ivjLabelInformacao.setText(
				"Para alterar os recebimentos utilize a opção: Recebimentos/Manutenção");
			ivjLabelInformacao.setBounds(15, 309, 611, 16);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelInformacao;
}
private BBPluginLabel getlabelQuantidade() {
	if (ivjlabelQuantidade == null) {
		try {
			ivjlabelQuantidade = new BBPluginLabel();
			ivjlabelQuantidade.setName("labelQuantidade");
			ivjlabelQuantidade.setText("Quantidade:");
			ivjlabelQuantidade.setBounds(15, 286, 75, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlabelQuantidade;
}
private BBPluginLabel getLabelValorDebito() {
	if (ivjLabelValorDebito == null) {
		try {
			ivjLabelValorDebito = new BBPluginLabel();
			ivjLabelValorDebito.setName("LabelValorDebito");
			ivjLabelValorDebito.setText("Valor:");
			ivjLabelValorDebito.setBounds(461, 36, 41, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelValorDebito;
}
private BBPluginLabel getlabelValorTotal() {
	if (ivjlabelValorTotal == null) {
		try {
			ivjlabelValorTotal = new BBPluginLabel();
			ivjlabelValorTotal.setName("labelValorTotal");
			ivjlabelValorTotal.setText("Valor Total:");
			ivjlabelValorTotal.setBounds(260, 286, 63, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlabelValorTotal;
}
/**
 * Defines the eleven columns whose indexes the rest of the class relies on: 0 to 3 hold hidden
 * keys, 4 to 8 hold visible client and account data, 9 holds the date and 10 holds the value. All
 * columns are added before getColumnInfo is called, so every index already exists.
 */
private MultiColumnListbox getMultiColumnListboxMovimento() {
	if (ivjMultiColumnListboxMovimento == null) {
		try {
			ivjMultiColumnListboxMovimento = new MultiColumnListbox();
			ivjMultiColumnListboxMovimento.setName("MultiColumnListboxMovimento");
			ivjMultiColumnListboxMovimento.setCaptionBarForeground(new java.awt.Color(0, 64, 127));
			ivjMultiColumnListboxMovimento.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxMovimento.setBackground(java.awt.Color.white);
			ivjMultiColumnListboxMovimento.setCaptionBarHeight(20);
			ivjMultiColumnListboxMovimento.setForeground(new java.awt.Color(0, 64, 127));
			ivjMultiColumnListboxMovimento.setVerticalSeparatorVisible(true);
			ivjMultiColumnListboxMovimento.setHorizontalSeparatorVisible(true);
			ivjMultiColumnListboxMovimento.setContinuousDrag(true);
			ivjMultiColumnListboxMovimento.setSeparatorColor(java.awt.Color.lightGray);
			ivjMultiColumnListboxMovimento.setBounds(13, 21, 619, 259);
			ivjMultiColumnListboxMovimento.setSelectionBackground(new java.awt.Color(0, 64, 127));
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

			// Hidden key columns get zero width as well as setVisible(false); gerarMovimento still
			// reads columns 0 and 3 from the row arrays.
			ListboxColumn column11 = ivjMultiColumnListboxMovimento.getColumnInfo(0);
			column11.setVisible(false);
			column11.setWidth(0);
			// Each column receives its own SelectionSorter instance.
			SelectionSorter sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(1);
			column11.setVisible(false);
			column11.setWidth(0);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(2);
			column11.setVisible(false);
			column11.setWidth(0);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(3);
			column11.setVisible(false);
			column11.setWidth(0);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(4);
			column11.setWidth(200);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(5);
			column11.setWidth(200);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(6);
			column11.setWidth(50);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(7);
			column11.setWidth(70);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(8);
			column11.setWidth(100);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(9);
			column11.setWidth(100);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);

			column11 = ivjMultiColumnListboxMovimento.getColumnInfo(10);
			column11.setWidth(100);
			sorter11 = new SelectionSorter();
			column11.setSorter(sorter11);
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
private java.awt.Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
			ivjPanelBotoes.setBounds(234, 408, 413, 24);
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
	// Builds a new GridLayout in a local variable on each call. The default constructor lays out
	// one row with a column per added component, so the three buttons share the panel width
	// equally.
	java.awt.GridLayout ivjPanelBotoesGridLayout = null;
	try {
		/* Create part */
		ivjPanelBotoesGridLayout = new java.awt.GridLayout();
		ivjPanelBotoesGridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelBotoesGridLayout;
}
/**
 * The mask is set so getText yields only digits, the last two being cents; every reader divides by
 * 100, so text 12345 means 123.45.
 */
private BBPluginMaskedTextField getTextFieldValor() {
	if (ivjTextFieldValor == null) {
		try {
			ivjTextFieldValor = new BBPluginMaskedTextField();
			ivjTextFieldValor.setName("TextFieldValor");
			ivjTextFieldValor.setToolTipText("Informe o valor para os recebimentos");
			ivjTextFieldValor.setReturnLiterals(false);
			ivjTextFieldValor.setMask("###.###.###,##");
			ivjTextFieldValor.setInputDirection(
				com.ibm.webrunner.widget.InputDirection.LEFT);
			ivjTextFieldValor.setBounds(511, 36, 132, 20);
			ivjTextFieldValor.setEditable(true);
			ivjTextFieldValor.setBlankChar(' ');
			ivjTextFieldValor.setBackground(java.awt.Color.white);
			ivjTextFieldValor.setForeground(java.awt.Color.black);
			ivjTextFieldValor.setTamanhoMaximo(50);
			ivjTextFieldValor.setMoveCursor(false);
			ivjTextFieldValor.setReturnBlanks(true);
			ivjTextFieldValor.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjTextFieldValor.setTransferirFocoPorEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldValor;
}

/**
 * The label text also serves as state: the remove handler parses it as an int and writes it back
 * minus one, while limparTodosCampos and popularGridMovimento reset it.
 */
private BBPluginLabel gettxtQuantidade() {
	if (ivjtxtQuantidade == null) {
		try {
			ivjtxtQuantidade = new BBPluginLabel();
			ivjtxtQuantidade.setName("txtQuantidade");
			ivjtxtQuantidade.setAlignment(java.awt.Label.RIGHT);
			ivjtxtQuantidade.setText("0");
			ivjtxtQuantidade.setBounds(87, 286, 58, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtxtQuantidade;
}
/**
 * Holds the formatted total, starting at 0,00; the remove handler unformats it to subtract one
 * row's value.
 */
private BBPluginLabel gettxtValorTotal() {
	if (ivjtxtValorTotal == null) {
		try {
			ivjtxtValorTotal = new BBPluginLabel();
			ivjtxtValorTotal.setName("txtValorTotal");
			ivjtxtValorTotal.setAlignment(java.awt.Label.RIGHT);
			ivjtxtValorTotal.setText("0,00");
			ivjtxtValorTotal.setBounds(330, 286, 109, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtxtValorTotal;
}
/**
 * handleException method comment.
 */
private void handleException(java.lang.Throwable exception) {
	// Every wrapper and getter failure ends here as an error message, so event processing
	// continues afterwards.
	br.com.bb.plugins.utilitarios.Util.exibirMensagemErro(exception);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Calling the getters here creates each widget if needed, so the handler is attached to the
	// same instances that initialize added to the panel.
	getButtonSair().addActionListener(ivjEventHandler);
	getButtonSalvar().addActionListener(ivjEventHandler);
	getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
	getBBPluginChoiceAutoGrupo().addItemListener(ivjEventHandler);
	getBBPluginMaskedTextFieldData().addFocusListener(ivjEventHandler);
	getTextFieldValor().addFocusListener(ivjEventHandler);
	getButtonRetirarCliente().addActionListener(ivjEventHandler);
	getMultiColumnListboxMovimento().addListboxListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Setup runs inside the try; the clearing after it runs even when setup threw.
	try {
		setName("MovimentoCadastroGrupo");
		setCentralizado(true);
		setLayout(null);
		setBorda(true);
		setSize(661, 460);
		setModal(true);
		add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
		add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
		add(getLabelDataDebito(), getLabelDataDebito().getName());
		add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());
		add(getBBPluginMaskedTextFieldData(), getBBPluginMaskedTextFieldData().getName());
		add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
		add(getLabelValorDebito(), getLabelValorDebito().getName());
		add(getTextFieldValor(), getTextFieldValor().getName());
		add(getBorderPanelMovimento(), getBorderPanelMovimento().getName());
		add(getPanelBotoes(), getPanelBotoes().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Leaves both choices empty and the fields blank.
	getBBPluginChoiceAutoConvenio().removeAll();

	limparTodosCampos();
}
/**
 * Empties the group list, both input fields and the grid, and resets quantity to 0 and total to
 * 0,00. The agreement choice is kept, so callers that want it cleared empty it themselves.
 */
public void limparTodosCampos() {
	getBBPluginChoiceAutoGrupo().removeAll();
	
	((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor()).setText("");
	((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData()).setText("");
	
	getMultiColumnListboxMovimento().removeAllRows();
	((java.awt.Label) gettxtValorTotal()).setText("0,00");
	((java.awt.Label) gettxtQuantidade()).setText("0");

}
/**
 * Main entry point.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Standalone harness that shows the panel in a bare Frame sized to it and exits the JVM when
	// the window closes. No data is loaded because popular is not called.
	try {
		java.awt.Frame frame = new java.awt.Frame();
		MovimentoCadastroGrupo aMovimentoCadastroGrupo;
		aMovimentoCadastroGrupo = new MovimentoCadastroGrupo();
		frame.add("Center", aMovimentoCadastroGrupo);
		frame.setSize(aMovimentoCadastroGrupo.getSize());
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
/**
 * Enables removal for the newly selected row; the remove handler disables the button again after
 * each attempt.
 */
public void multiColumnListboxMovimento_RowSelected(ListboxEvent evento) {
	getButtonRetirarCliente().setEnabled(true);
}
/** Popular a tela com dados iniciais
 * 
 */
public void popular() {
	// The agreement list is filled first because popularChoiceGrupo reads the selected agreement
	// code.
	try {
		popularChoiceConvenio();
		popularChoiceGrupo();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/** Realiza a consulta dos Convenios, gera um DataBean e coloca a lista no Choice ChoiceConvenio
 * 
 */
public void popularChoiceConvenio() throws Throwable {
	// Replaces the agreement list with the agreements of the convenente held by ControleAplicacao.
	// Failures are shown and swallowed, so callers continue.
	try {
		getBBPluginChoiceAutoConvenio().removeAll();
		br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT convenio =
			new br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT();
		convenio.setCodigoPessoaConvenenteDBT(
			br.com.bb.plugins.controle.infraestrutura.ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		getBBPluginChoiceAutoConvenio().add(
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente
				.getControleConvenente()
				.obterListaConvenioDBT(
				convenio));
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/** Realiza a consulta dos Grupos, gera um DataBean e coloca a lista no Choice ChoiceGrupo
 * 
 */
public void popularChoiceGrupo() throws Throwable {
	try {
		br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento grupoClienteDBT =
			new br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento();
		grupoClienteDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getBBPluginChoiceAutoGrupo().removeAll();
		getBBPluginChoiceAutoGrupo().add("");
		getBBPluginChoiceAutoGrupo().add("TODOS", "*** TODOS OS CLIENTES DO CONVÊNIO ***");
		getBBPluginChoiceAutoGrupo().add("NULO", "*** TODOS OS CLIENTES SEM GRUPO ***");
		getBBPluginChoiceAutoGrupo().add(
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes
				.getControleGrupoClientes()
				.obterListaGrupo(
				grupoClienteDBT));
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Turns vetorClientes into grid rows with one addRows call, using the current date and value
 * fields for columns 9 and 10. With four clients and value text 2500, every row gets 25.00, and
 * the labels show quantity 4 and total 100.00. An empty date field yields a placeholder of blanks
 * and slashes. An empty value field yields 0,00 and adds nothing to the total.
 */
public void popularGridMovimento() {
	try {
		double total = 0;
		int qtd = 0;
		br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT identificadorDBT =
			new br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT();
		br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barraProgresso =
			getRoteador().getFramePlugin().obterBarraProgresso();
		barraProgresso.inicializar(
			"Gerando recebimentos para o grupo. Aguarde...",
			vetorClientes.size(), false);
		int tamanhoVetorClientes = vetorClientes.size();
		barraProgresso.setValorMaximo(tamanhoVetorClientes);
				
		getMultiColumnListboxMovimento().removeAllRows();
		((java.awt.Label) gettxtValorTotal()).setText("0,00");
		((java.awt.Label) gettxtQuantidade()).setText("0");
		// Eleven cells per row, matching the columns defined in getMultiColumnListboxMovimento.
		String idDBT[][] = new String[vetorClientes.size()][11];

		for (int i = 0; i < tamanhoVetorClientes; i++) {
			identificadorDBT =
				(br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT) vetorClientes
					.elementAt(
					i);

			idDBT[i][0] = identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel();
			idDBT[i][1] = identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador();
			idDBT[i][2] =
				identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel();
			idDBT[i][3] = identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador();
			idDBT[i][4] = identificadorDBT.getContaCorrente().getPessoa().getNomePessoa();
			// Column 5 is the identifier number formatted with its identifier's mask for display,
			// while column 3 keeps the raw number for gerarMovimento.
			idDBT[i][5] =
				br.com.bb.plugins.utilitarios.Util.formatarString(
					identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(),
					identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara());
			idDBT[i][6] = identificadorDBT.getContaCorrente().getCodigoBancoRel();
			idDBT[i][7] =
				br.com.bb.plugins.utilitarios.Util.formatarConta(
					identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia());
			idDBT[i][8] =
				br.com.bb.plugins.utilitarios.Util.formatarConta(
					identificadorDBT.getContaCorrente().
						getnumeroContaCorrente());
			/*************************/
			/*         Data          */
			String data =
				((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData()).getText();
			if (data.trim().length() > 0)
			{
				
				// Each slice is trimmed of blanks before the slashes are joined.
				idDBT[i][9] =
					((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
						.getText()
						.substring(0,2).trim()
						+"/"
						+ ((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
							.getText()
							.substring(2,4).trim()
						+ "/"
						+ ((com.ibm.webrunner.widget.MaskedTextField) getBBPluginMaskedTextFieldData())
							.getText()
							.substring(4).trim();
			} else {
				idDBT[i][9] = "  /  /    ";
			}
			/*************************/
			/*         Valor         */
			if (((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
				.getText()
				.trim()
				.length()
				> 0){
				
				idDBT[i][10] =
					br.com.bb.plugins.utilitarios.Util.formatarValor(
						Double.valueOf(
							((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
								.getText()
								.trim())
							.doubleValue()
							/ 100,
						2);
				total +=
							Double
								.valueOf(
									((com.ibm.webrunner.widget.MaskedTextField) getTextFieldValor())
										.getText())
								.doubleValue()
								/ 100;
			
			}else{
				idDBT[i][10] =
					"0,00";
			}
			qtd++;
			barraProgresso.add(1);
		}
		// Rows are added only after all of them are built, and the labels are then set from the
		// loop's counters.
		getMultiColumnListboxMovimento().addRows(idDBT);
		((java.awt.Label) gettxtValorTotal()).setText(
			br.com.bb.plugins.utilitarios.Util.formatarValor(total,2));
		((java.awt.Label) gettxtQuantidade()).setText(String.valueOf(qtd));
		barraProgresso.finalizar();
	
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Reached through connEtoC6 whenever the value field loses focus.
 */
public void textFieldValor_FocusLost(java.awt.event.FocusEvent focusEvent) {
	alterarValor();
}
}

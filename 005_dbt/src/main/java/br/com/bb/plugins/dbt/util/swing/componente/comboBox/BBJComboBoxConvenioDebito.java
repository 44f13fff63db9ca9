/*
 * Combo box of ConvenioDebitoTO entries. Each load method fetches a DBTDominioForm from the form
 * factory, sets any filter on it, runs one query action with that form, and reads the result from
 * getListaConvenioDebito. preencherCombo then sorts that list by convênio number and installs a
 * new model, optionally starting with a "Selecione" placeholder, and always selects element 0. The
 * overridden setSelectedItem maps null to the placeholder once one has been inserted.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaConvenioDebitoPessoaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.form.DBTDominioForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action.ConsultarListaConvenioDebitoAction;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.dbt.factory.DBTFormFactory;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenioPessoaConvenenteAction;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxConvenioDebito extends BBJComboBox {

	/**
	 * Placeholder text put at index 0 when a load asks for an empty element.
	 */
	private final String selecione = "Selecione";


	/**
	 * Set by the first load that inserts the placeholder. No code here clears it, so a later load
	 * without the placeholder leaves it true.
	 */
	private boolean inseriuSelecione = false;

	public void carregar() {
	
		DBTDominioForm dbtDominioForm = getDBTDominioForm();

		getConsultarListaConvenioDebitoAction().executar(dbtDominioForm);

		preencherCombo(dbtDominioForm.getListaConvenioDebito(), true);

	}

	public void carregarComFiltro() {
		carregarComFiltro(true);
	}

	public void carregarComFiltro(boolean inserirElementoVazio) {
		DBTDominioForm dbtdominioForm = getDBTDominioForm();

		getConsultarListaConvenioPessoaConvenenteAction().executar(dbtdominioForm);

		preencherCombo(dbtdominioForm.getListaConvenioDebito(), inserirElementoVazio);
	}

	public void carregarComFiltroConvenenteServico(ConvenenteTO convenenteTO, String textoIdentificadorServico) {

		DBTDominioForm dbtdominioForm = getDBTDominioForm();

		ConvenioDebitoTO convenioDebitoTO = DBTTOFactory.getInstancia().novoConvenioDebitoTO();

		ConvenioTO convenioTO = TOFactory.getInstancia().novoConvenioTO();
		convenioTO.setConvenenteTO(convenenteTO);
		convenioTO.getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
		convenioDebitoTO.setConvenioTO(convenioTO);

		dbtdominioForm.setConvenioDebitoTO(convenioDebitoTO);
		dbtdominioForm.setConsultarTodos(true);
		
		getConsultarListaConvenioPessoaConvenenteAction().executar(dbtdominioForm);

		preencherCombo(dbtdominioForm.getListaConvenioDebito(), true);
	}

	public void carregarQuantoPessoaConvenente(Integer codigoPessoaConvenente) {
		carregarQuantoPessoaConvenente(codigoPessoaConvenente, true);
	}

	public void carregarQuantoPessoaConvenente(Integer codigoPessoaConvenente, boolean inserirElementoVazio) {

		DBTDominioForm dbtdominioForm = getDBTDominioForm();

		// Writes into the TOs the form already holds, so the form's getConvenioDebitoTO,
		// getConvenioTO, getConvenenteTO and getServicoTO must all return non-null objects. The
		// service identifier is always "DBT".
		dbtdominioForm.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		dbtdominioForm.getConvenioDebitoTO().getConvenioTO().getServicoTO().setTextoIdentificadorServico("DBT");

		getConsultarListaConvenioDebitoPessoaConvenenteAction().executar(dbtdominioForm);

		preencherCombo(dbtdominioForm.getListaConvenioDebito(), inserirElementoVazio);
	}

	private void preencherCombo(Collection<ConvenioDebitoTO> listaConvenio, boolean inserirElementoVazio) {

		// The list must be an ArrayList, or the cast throws ClassCastException. The form's own
		// list is sorted in place, ascending by number, and every element needs a non-null id and
		// number for compareTo.
		Collections.sort((ArrayList) listaConvenio, new Comparator<ConvenioDebitoTO>() {
			@Override
			public int compare(ConvenioDebitoTO o1, ConvenioDebitoTO o2) {
				return o1.getId().getNumeroConvenio().compareTo(o2.getId().getNumeroConvenio());
			}

		});
		setModel(getDefaultComboBoxModel(listaConvenio, inserirElementoVazio));
	}

	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<ConvenioDebitoTO> listaConvenio, boolean inserirElementoVazio) {
		// With list numbers 300 and 100 and the placeholder, the model becomes ["Selecione", 100,
		// 300] with "Selecione" selected. Without the placeholder it becomes [100, 300] with 100
		// selected.
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaConvenio);

		if (inserirElementoVazio) {
			inserirElementoVazio(defaultComboBoxModel);
		}

		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<ConvenioDebitoTO> listaConvenioDebito) {

		return new DefaultComboBoxModel<>(listaConvenioDebito.toArray());
	}

	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
		// DefaultComboBoxModel.getElementAt returns null for an index outside its range, so an
		// empty model with no placeholder ends with nothing selected.
		defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
	}

	public void selecionaPrimeiroItemCombo() {
		// Public form that works on the combo's current model, for callers outside the load
		// methods.
		getModel().setSelectedItem(getModel().getElementAt(0));
	}

	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
		// The flag is set before the insert, so from here on null selections go to the
		// placeholder.
		inseriuSelecione = true;
		defaultComboBoxModel.insertElementAt(selecione, 0);
	}

	@Override
	public void setSelectedItem(Object anObject) {
		// Clearing the selection shows "Selecione" instead of an empty field, but only after a
		// placeholder has been inserted at least once.
		if (anObject == null && inseriuSelecione) {
			super.setSelectedItem(selecione);
		} else {
			super.setSelectedItem(anObject);
		}
	}

	private DBTDominioForm getDBTDominioForm() {
		return DBTFormFactory.getInstancia().novoDBTDominioForm();
	}

	private ConsultarListaConvenioDebitoAction getConsultarListaConvenioDebitoAction() {
		return DBTActionFactory.getInstancia().novoConsultarListaConvenioDebitoAction();
	}

	private ConsultarListaConvenioPessoaConvenenteAction getConsultarListaConvenioPessoaConvenenteAction() {
		// This action comes from getActionFactory, inherited from BBJComboBox, while the other two
		// actions come from DBTActionFactory.
		return getActionFactory().novoConsultarListaConvenioPessoaConvenenteAction();
	}

	private ConsultarListaConvenioDebitoPessoaConvenenteAction getConsultarListaConvenioDebitoPessoaConvenenteAction() {
		return DBTActionFactory.getInstancia().novoConsultarListaConvenioDebitoPessoaConvenenteAction();
	}

}

/*
 * Fills the combo with debit client identifiers: a fresh domain form is taken from the form
 * factory, the identifier query action runs on it, and the list it leaves in the form is sorted by
 * identifier text. Each carregar call builds a new model from that list, inserts a "Selecione"
 * placeholder at index 0, selects it, and replaces any earlier model.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaIdentificadorClienteDebitoAction;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

@SuppressWarnings({"rawtypes"})
public class BBJComboBoxIdentificadorClienteDebito extends BBJComboBox {

	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaIdentificadorClienteDebitoAction().executar(dominioForm);
		preencherCombo(dominioForm.getListaIdentificadorClienteDebito());
	}
	
	private void preencherCombo(Collection<IdentificadorClienteDebitoTO> listaGrupo) {
		// Requires an ArrayList from the form, or a ClassCastException follows; the sort reorders
		// that list in place and is case-sensitive, so "B1" precedes "a1".
		Collections.sort((ArrayList)listaGrupo, new Comparator<IdentificadorClienteDebitoTO>(){
			@Override
			public int compare(IdentificadorClienteDebitoTO o1,
					IdentificadorClienteDebitoTO o2) {
				return o1.getTextoIdentificadorDebito().compareTo(o2.getTextoIdentificadorDebito());
			}
			
		});
		setModel(getDefaultComboBoxModel(listaGrupo));
	}

	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<IdentificadorClienteDebitoTO> listaGrupo) {
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaGrupo);
		// Inserting after the copy keeps the placeholder at index 0 ahead of every item, so
		// selecting element 0 next picks it, even when the list is empty.
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<IdentificadorClienteDebitoTO> listaGrupo) {
		return new DefaultComboBoxModel(listaGrupo.toArray());
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.setSelectedItem(defaultComboBoxModel
				.getElementAt(0));
	}

	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt("Selecione", 0);
	}

	private DominioForm getDominioForm() {
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaIdentificadorClienteDebitoAction getConsultarListaIdentificadorClienteDebitoAction() {
		return getDBTActionFactory().novoConsultarListaIdentificadorClienteDebitoAction();
	}
	
	private DBTActionFactory getDBTActionFactory() {
		return DBTActionFactory.getInstancia();
	}
	
	
}

/*
 * Loads the debit-identifier situations into the combo. carregar runs the list action on a fresh
 * DominioForm, and preencherCombo sorts the returned collection in place by hierarchy code and
 * installs a new model. The leading entry is null rather than a prompt text, so the combo starts
 * blank. The collection must be an ArrayList, because it is cast to one for sorting.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaSituacaoIdentificadorDebitoAction;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxSituacaoIdentificadorDebito extends BBJComboBox {

	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaSituacaoIdentificadorDebitoAction().executar(dominioForm);
		preencherCombo(dominioForm.getListaSituacaoIdentificadorDebito());
	}
	
	private void preencherCombo(Collection<SituacaoIdentificadorDebitoTO> listaSituacao) {
		// Sorting changes the form's collection itself; a null collection throws
		// NullPointerException and any non-ArrayList fails the cast.
		Collections.sort(((ArrayList<SituacaoIdentificadorDebitoTO>)listaSituacao),
                new Comparator<SituacaoIdentificadorDebitoTO>() {
                    public int compare(SituacaoIdentificadorDebitoTO o1, SituacaoIdentificadorDebitoTO o2) {
                    	return o1.getCodigoHierarquia().compareTo(o2.getCodigoHierarquia());
                    }
                });
		setModel(getDefaultComboBoxModel(listaSituacao));
	}
	
	/**
	 * Example: codes 20 and 10 give the entries null, 10, 20, with nothing selected.
	 */
	private DefaultComboBoxModel getDefaultComboBoxModel( Collection<SituacaoIdentificadorDebitoTO> listaSituacao) { 
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaSituacao);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<SituacaoIdentificadorDebitoTO> listaSituacao) {
		return new DefaultComboBoxModel(listaSituacao.toArray());
	}

	private void selecionaPrimeiroItemCombo( DefaultComboBoxModel defaultComboBoxModel) {
		// The array constructor of DefaultComboBoxModel preselects the first situation; selecting
		// null clears that. As a result, the label panel's getSelectedItem returns null until the
		// user picks an entry.
		defaultComboBoxModel.setSelectedItem(null);
	}

	private void inserirElementoVazio( DefaultComboBoxModel defaultComboBoxModel) {
		// A null at index 0 gives the list a blank first choice, so the user can go back to no
		// selection.
		defaultComboBoxModel.insertElementAt(null,0);
	}

	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaSituacaoIdentificadorDebitoAction getConsultarListaSituacaoIdentificadorDebitoAction(){
		return getDBTActionFactory().novoConsultarListaSituacaoIdentificadorDebitoAction();
	}
	
	private DBTActionFactory getDBTActionFactory(){
		return DBTActionFactory.getInstancia();
	}
	
}

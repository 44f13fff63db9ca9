/*
 * Loads the receipt situations into the combo. carregar runs the situation-list action on a fresh
 * DominioForm and hands the returned collection to preencherCombo. preencherCombo sorts it by
 * hierarchy code and installs a new DefaultComboBoxModel whose first entry is a "Selecione" prompt
 * that starts selected. Every call rebuilds the model, so nothing from an earlier load remains.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaSituacaoAction;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxSituacao extends BBJComboBox {

	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaSituacaoAction().executar(dominioForm);
		preencherCombo(dominioForm.getListaSituacao());
	}
	
	private void preencherCombo(Collection<SituacaoRecebimentoTO> listaSituacao) {
		// The collection from the form is cast to ArrayList and sorted in place, so it must be an
		// ArrayList; a null collection throws NullPointerException in the sort.
		Collections.sort(((ArrayList<SituacaoRecebimentoTO>)listaSituacao),
                new Comparator<SituacaoRecebimentoTO>() {
                    public int compare(SituacaoRecebimentoTO o1, SituacaoRecebimentoTO o2) {
                    	return o1.getCodigoHierarquia().compareTo(o2.getCodigoHierarquia());
                    }
                });
		setModel(getDefaultComboBoxModel(listaSituacao));
	}
	
	/**
	 * Example: situations with hierarchy codes 20 and 10 become "Selecione", 10, 20.
	 */
	private DefaultComboBoxModel getDefaultComboBoxModel( Collection<SituacaoRecebimentoTO> listaSituacao) { 
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaSituacao);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<SituacaoRecebimentoTO> listaSituacao) {
		return new DefaultComboBoxModel(listaSituacao.toArray());
	}

	/**
	 * The array constructor of DefaultComboBoxModel has already selected the first situation, so
	 * reselecting index 0 after the insert makes the prompt the shown value.
	 */
	private void selecionaPrimeiroItemCombo( DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
	}

	private void inserirElementoVazio( DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt("Selecione",0);
	}

	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaSituacaoAction getConsultarListaSituacaoAction(){
		return getDBTActionFactory().novoConsultarListaSituacaoAction();
	}
	
	private DBTActionFactory getDBTActionFactory(){
		return DBTActionFactory.getInstancia();
	}
	
}

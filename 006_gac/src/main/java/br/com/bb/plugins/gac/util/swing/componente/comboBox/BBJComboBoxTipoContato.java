/*
 * Fills a combo with contact types. carregar gets a new form and a new query action from the
 * factories, runs the action on that form, and builds a model from the form's contact-type list.
 * The model gets a null entry at index 0 and null as its selection, so the combo opens blank until
 * the user picks a type. Each call to carregar replaces the whole model.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoContatoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxTipoContato extends BBJComboBox {
	
	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		// The query must run before the list is read, because it is what fills the form that
		// getListaTipoContato then reads.
		getConsultarListaTipoContatoAction().executar(dominioForm);
		preencherCombo( dominioForm.getListaTipoContato() );
	}
	
	private void preencherCombo(Collection<TipoContatoTO> listaTipoContato) {
		setModel( getDefaultComboBoxModel(listaTipoContato) );
	}
	
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<TipoContatoTO> listaTipoContato){
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaTipoContato);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}
	
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<TipoContatoTO> listaTipoContato){
		return new DefaultComboBoxModel( listaTipoContato.toArray() );
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel){
		defaultComboBoxModel.setSelectedItem(null);
	}
	
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel){
		// Null at index 0 is the blank choice: with three contact types the model holds four
		// entries, the blank one first.
		defaultComboBoxModel.insertElementAt( null , 0);
	}
	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaTipoContatoAction getConsultarListaTipoContatoAction(){
		return ActionFactory.getInstancia().novoConsultarListaTipoContatoAction();
	}
	
}

/*
 * Fills a combo with Brazilian federative units. carregar runs the UF query, obtained through the
 * method named getConsultarListaTipoContatoAction, on a new form and builds a model from the
 * form's UF list. A null entry is inserted at index 0 and selected, so the combo opens blank. Each
 * call replaces the model. The class extends BBJComboBoxImpl rather than BBJComboBox.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaUFAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxImpl;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxUF extends BBJComboBoxImpl {
	
	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoContatoAction().executar(dominioForm);
		preencherCombo( dominioForm.getListaUF() );
	}
	
	private void preencherCombo(Collection<UnidadeFederativaBrasilTO> listaUF) {
		setModel( getDefaultComboBoxModel(listaUF) );
	}
	
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<UnidadeFederativaBrasilTO> listaUF){
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaUF);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}
	
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<UnidadeFederativaBrasilTO> listaUF){
		return new DefaultComboBoxModel( listaUF.toArray() );
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel){
		defaultComboBoxModel.setSelectedItem(null);
	}
	
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel){
		// Insertion comes before selection, so with n units the model holds n+1 entries with null
		// first.
		defaultComboBoxModel.insertElementAt( null, 0 );
	}
	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaUFAction getConsultarListaTipoContatoAction(){
		return ActionFactory.getInstancia().novoConsultarListaUFAction();
	}
	
}

/*
 * Fills the combo with address types. carregar gets a new DominioForm, runs the address type query
 * action on it, then reads the returned list back from the form. That list becomes a new model
 * with null inserted first and the selection cleared, so the combo starts blank until the user
 * chooses.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoEnderecoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxListaTipoEndereco extends BBJComboBox {

	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		
		// Runs synchronously on the form; preencherCombo below reads the list the action has left
		// on that same form.
		getConsultarListaTipoEnderecoAction().executar(dominioForm);
		
		this.preencherCombo(dominioForm.getListaTipoEndereco());		
	}
	
	/** Insere no combo a colecao enviada como parametro e o objeto nulo */
	private void preencherCombo(Collection <TipoLogradouroTO>listaTipoEndereco) {
		this.setModel(getDefaultComboBoxModel(listaTipoEndereco));
	}

	/** Retorna o model para ser usado no combo */
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<TipoLogradouroTO> listaTipoEndereco) {
		// The order of steps matters: insert null, then clear the selection that the array
		// constructor placed on the first real item.
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaTipoEndereco);
		this.inserirElementoVazio(defaultComboBoxModel);
		this.selecionaPrimeiroItemCombo(defaultComboBoxModel);
		
		return defaultComboBoxModel;
	}

	/** Retorna o model populado */
	private DefaultComboBoxModel getComboBoxModelPopulada(
			Collection<TipoLogradouroTO> listaTipoEndereco) {
        return new DefaultComboBoxModel(listaTipoEndereco.toArray());
	}

	private DominioForm getDominioForm() {
		return FormFactory.getInstancia().novoDominioForm();
	}

	private ConsultarListaTipoEnderecoAction getConsultarListaTipoEnderecoAction() {
		return ActionFactory.getInstancia().novoConsultarListaTipoEnderecoAction(); 
	}
	
	/** Insere o objeto vazio no combo */
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
		// The null entry lets the user return the combo to a blank choice.
		defaultComboBoxModel.insertElementAt(null,0);		
	}
	
	/** Seleciona o primeiro item do combo */
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.setSelectedItem(null);
	}
}

package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoContatoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo of contact types, filled by carregar() with the result of the contact-type query.
 */
public class BBJComboTipoContato extends BBJComboBox {
	
	/**
	 * Each call replaces the model with the contact types the query put in a new form.
	 */
	public void carregar() throws BBException{
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoContatoAction().executar(dominioForm);
		setModel(new DefaultComboBoxModel(dominioForm.getListaTipoContato().toArray()));
	}
		
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaTipoContatoAction getConsultarListaTipoContatoAction() {
		return ActionFactory.getInstancia().novoConsultarListaTipoContatoAction();
	}

}

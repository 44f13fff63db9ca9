package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoContatoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

/**
 * Runs the contact-type query but never fills a model, so the combo's contents stay as they were.
 */
public class BBJComboTipoContato extends BBJComboBox {
	
	/**
	 * The queried form is local and dropped when the method returns; only the action's side
	 * effects and a BBException can reach the caller.
	 */
	public void carregar() throws BBException{
		DominioForm dominioForm = getDominioForm();
		getConsultarListaTipoContatoAction().executar(dominioForm);
	}
		
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaTipoContatoAction getConsultarListaTipoContatoAction() {
		return ActionFactory.getInstancia().novoConsultarListaTipoContatoAction();
	}

}

/*
 * Fills a combo with document types for a given person type. carregar puts tipoPessoa on a new
 * form, runs the document-type query on it, keeps the returned list in listaTipoDocumento and
 * builds a new model from it. A placeholder goes in at index 0 and is also selected. It is either
 * null or, when exibirNenhumPrimeiraPosicao is true, the lazily built "Nenhum" object. The flag is
 * read while the model is built, so it must be set before carregar to take effect.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaTipoDocumentoAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxTipoDocumento extends BBJComboBox {
	
	/**
	 * Holds the list from the last carregar and is null until the first load.
	 */
	private Collection<IdentificadorTO> listaTipoDocumento = null;
	private boolean exibirNenhumPrimeiraPosicao;
	/**
	 * getIdentificadorTONenhum creates it on first use and then reuses it. The entry inserted at
	 * index 0 and the item selected are therefore the same object.
	 */
	IdentificadorTO identificadorTONenhum;
	
	
	
	
	public Collection<IdentificadorTO> getListaTipoDocumento() {
		return listaTipoDocumento;
	}

	public void carregar(Integer tipoPessoa) {
		DominioForm dominioForm = getDominioForm();
		dominioForm.setTipoPessoa(tipoPessoa);
		getConsultarListaTipoContatoAction().executar(dominioForm);
		this.listaTipoDocumento =  dominioForm.getListaTipoDocumentoTO();
		preencherCombo( listaTipoDocumento);
	}
	
	private void preencherCombo( Collection<IdentificadorTO> listaTipoDocumento) {
		setModel( getDefaultComboBoxModel( listaTipoDocumento) );
	}
	
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<IdentificadorTO> listaTipoDocumento){
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada( listaTipoDocumento);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}
	
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<IdentificadorTO> listaTipoDocumento){
		return new DefaultComboBoxModel( listaTipoDocumento.toArray() );
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel){
		if(exibirNenhumPrimeiraPosicao){
			defaultComboBoxModel.setSelectedItem( getIdentificadorTONenhum() );
		}else{
			defaultComboBoxModel.setSelectedItem(null);
		}
	}
	
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel){
		// Runs before selecionaPrimeiroItemCombo, which tests the same flag, so the selected item
		// is the entry just inserted here. If the query returns an empty list, the model holds
		// only this entry.
		if(exibirNenhumPrimeiraPosicao){
			defaultComboBoxModel.insertElementAt( getIdentificadorTONenhum() , 0);
		}else{
			defaultComboBoxModel.insertElementAt( null , 0);
		}
	}
	
	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaTipoDocumentoAction getConsultarListaTipoContatoAction(){
		return ActionFactory.getInstancia().novoConsultarListaTipoDocumentoAction();
	}

	public boolean isExibirNenhumPrimeiraPosicao() {
		return exibirNenhumPrimeiraPosicao;
	}

	public void setExibirNenhumPrimeiraPosicao(boolean exibirNenhumPrimeiraPosicao) {
		this.exibirNenhumPrimeiraPosicao = exibirNenhumPrimeiraPosicao;
	}

	public IdentificadorTO getIdentificadorTONenhum() {
		if(identificadorTONenhum==null){
			identificadorTONenhum = new IdentificadorTO();
			identificadorTONenhum.setNomeIdentificador("Nenhum");
		}
		return identificadorTONenhum;
	}

	public void setIdentificadorTONenhum(IdentificadorTO identificadorTONenhum) {
		this.identificadorTONenhum = identificadorTONenhum;
	}
	
	
	/**
	 * Selects the "Nenhum" object whatever the flag says. It matches the first entry only if the
	 * model was built with the flag on and the placeholder was not replaced since.
	 */
	public void selecionarPrimeiraPosicao(){
		getModel().setSelectedItem( getIdentificadorTONenhum() );
	}
	
}

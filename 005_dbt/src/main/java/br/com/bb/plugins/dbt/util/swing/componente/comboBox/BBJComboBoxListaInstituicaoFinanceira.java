/*
 * Loads the branches of one financial institution into the combo. carregarAgenciaComFiltro puts
 * the bank number into a fresh DominioForm, runs the branch-list action on it and reads back the
 * institution list. The branches of the first institution are wrapped in decorators, sorted by
 * branch code and placed in a new DefaultComboBoxModel. A "Selecione" prompt heads that model and
 * starts selected. Each call gets a new form and action from the factories, so the only state kept
 * between calls is the combo's model.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaAgenciaAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxListaInstituicaoFinanceira extends BBJComboBox {

	public void carregarAgenciaComFiltro(String numeroBanco) {
		DominioForm dominioForm = getDominioForm();
		// new Integer parses the text, so a null or non-numeric bank number throws
		// NumberFormatException before the action runs.
		dominioForm.getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(new Integer(numeroBanco));
		
		getConsultarListaAgenciaAction().executar(dominioForm);
        // When the action leaves no list, or an empty one, the current model stays untouched; only
        // a null branch set on the first institution clears the items.
        if(dominioForm.getListaInstituicaoFinanceira() != null){
        	List<InstituicaoFinanceiraTO> colecao = (List<InstituicaoFinanceiraTO>) dominioForm.getListaInstituicaoFinanceira();
        	if(colecao != null && colecao.size() > 0){
        		// Only the first institution is read; any further entries in the list are ignored.
        		InstituicaoFinanceiraTO to = colecao.get(0);
        		Set<AgenciaInstituicaoFinanceiraTO> agencias = to.getAgenciaInstituicaoFinanceiraTOs();
        		if(agencias != null){
	               	preencherComboAgencias(toDecorator(agencias));
        		}else{
        			removeAllItems();    			
        		}
        	}
        }

	}
	
	/**
	 * Wraps each branch in a decorator in the set's iteration order; that order does not matter,
	 * because preencherComboAgencias sorts the result before showing it.
	 */
	private List<AgenciaInstituicaoFinanceiraTODecorator> toDecorator(Set<AgenciaInstituicaoFinanceiraTO> agencias){
		List<AgenciaInstituicaoFinanceiraTODecorator> colecao = new ArrayList<AgenciaInstituicaoFinanceiraTODecorator>();
		
		for (AgenciaInstituicaoFinanceiraTO to : agencias) {
			colecao.add(new AgenciaInstituicaoFinanceiraTODecorator(to));
		}
		
		return colecao;
	}

	private void preencherComboAgencias(List<AgenciaInstituicaoFinanceiraTODecorator> agencias) {
		// Sorts the decorator list in place by ascending branch code, taken from each wrapped TO's
		// id.
		Collections.sort(agencias, new Comparator<AgenciaInstituicaoFinanceiraTODecorator>() {

			public int compare(AgenciaInstituicaoFinanceiraTODecorator o1, AgenciaInstituicaoFinanceiraTODecorator o2) {
				return o1.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia().compareTo( o2.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia());
			}
		});
		
		setModel(getDefaultComboBoxModel(agencias));
	}
	
	
	/**
	 * Order matters here: the array constructor of DefaultComboBoxModel already selects the first
	 * branch, so the prompt is inserted and then index 0 is reselected. Example: branches with
	 * codes 3 and 1 give the items "Selecione", 1, 3, with "Selecione" shown.
	 */
	private DefaultComboBoxModel getDefaultComboBoxModel( List<AgenciaInstituicaoFinanceiraTODecorator> agencias) { 
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(agencias);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(List<AgenciaInstituicaoFinanceiraTODecorator> agencias) {
		return new DefaultComboBoxModel(agencias.toArray());
	}

	private void selecionaPrimeiroItemCombo( DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
	}

	private void inserirElementoVazio( DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt("Selecione",0);
	}

	private DominioForm getDominioForm(){
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaAgenciaAction getConsultarListaAgenciaAction(){
		return getDBTActionFactory().novoConsultarListaAgenciaAction();
	}
	
	private DBTActionFactory getDBTActionFactory(){
		return DBTActionFactory.getInstancia();
	}
	
}

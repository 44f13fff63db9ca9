/*
 * Fills the combo either with all financial institutions or, given a bank number, with that
 * institution's agencies wrapped in decorators. Each load gets a new DominioForm from FormFactory
 * and a new action from ActionFactory, runs the action on the form, then reads the result back
 * from the form. Both paths replace the model with a new DefaultComboBoxModel whose first entry,
 * the text "Selecione", is inserted and selected, so index 0 never holds a transfer object.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaAgenciaAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxListaInstituicaoFinanceira extends BBJComboBox {

    /**
     * A BBException from the query is printed and the combo is still filled from whatever list the
     * form then holds; toArray is called on that list, so it must not be null.
     */
    public void carregar() {
        DominioForm dominioForm = getDominioForm();

        try {
            getConsultarListaInstituicaoFinanceiraAction().executar(dominioForm);
        } catch (BBException e) {
            e.printStackTrace();
        }

        this.preencherCombo(dominioForm.getListaInstituicaoFinanceira()); 
    }

    public void carregarAgenciaComFiltro(String numeroBanco){
        DominioForm dominioForm = getDominioForm();
        // numeroBanco must parse as an int: "001" becomes 1, and text that is not a number makes
        // the Integer constructor throw NumberFormatException before any query runs.
        dominioForm.getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(new Integer(numeroBanco));
        getConsultarListaAgenciaAction().executar(dominioForm);

        // The agency query returns its result in the institution list, and only the first
        // institution's agencies are used. A null or empty list leaves the combo as it was.
        if(dominioForm.getListaInstituicaoFinanceira() != null) {
            List<InstituicaoFinanceiraTO> colecao = (List<InstituicaoFinanceiraTO>)dominioForm.getListaInstituicaoFinanceira();
            
            if(colecao != null && colecao.size() > 0){
                InstituicaoFinanceiraTO to = colecao.get(0);
                Set<AgenciaInstituicaoFinanceiraTO> agencias = to.getAgenciaInstituicaoFinanceiraTOs();
                if(agencias != null){                
                    this.preencherComboAgencias(this.toDecorator(agencias));
                }
                else {
                    // With no agency set, all items are removed, including any earlier "Selecione"
                    // entry.
                    this.removeAllItems();
                }
            }
        }
    }

    /**
     * The combo shows the agencies in the Set's iteration order.
     */
    private List<AgenciaInstituicaoFinanceiraTODecorator> toDecorator(
            Set<AgenciaInstituicaoFinanceiraTO> agencias) {
        List<AgenciaInstituicaoFinanceiraTODecorator> colecao = new LinkedList<AgenciaInstituicaoFinanceiraTODecorator>();
        for(AgenciaInstituicaoFinanceiraTO to : agencias){
            colecao.add(new AgenciaInstituicaoFinanceiraTODecorator(to));
        }
        return colecao;
    }

    private void preencherComboAgencias(
            List<AgenciaInstituicaoFinanceiraTODecorator> agencias) {
        this.setModel(getDefaultComboBoxModel(agencias));
        
    }

    /**
     * This overload and the one taking a Collection of InstituicaoFinanceiraTO have different
     * erased parameter types, List and Collection, so both can exist.
     */
    private ComboBoxModel getDefaultComboBoxModel(
            List<AgenciaInstituicaoFinanceiraTODecorator> agencias) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(agencias);
        this.inserirElementoVazio(defaultComboBoxModel);
        this.selecionaPrimeiroItemCombo(defaultComboBoxModel);

        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(
            List<AgenciaInstituicaoFinanceiraTODecorator> agencias) {
        return new DefaultComboBoxModel(agencias.toArray());
    }

    private void preencherCombo(Collection <InstituicaoFinanceiraTO>listaIF) {
        this.setModel(getDefaultComboBoxModel(listaIF));
    }

    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<InstituicaoFinanceiraTO> listaIF) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaIF);
        this.inserirElementoVazio(defaultComboBoxModel);
        this.selecionaPrimeiroItemCombo(defaultComboBoxModel);

        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(
            Collection<InstituicaoFinanceiraTO> listaIF) {
        return new DefaultComboBoxModel(listaIF.toArray());
    }

    private void selecionaPrimeiroItemCombo(
            DefaultComboBoxModel defaultComboBoxModel) {
        // Element 0 is the "Selecione" text that inserirElementoVazio has just put first, so
        // insertion has to come before this call.
        defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
    }

    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt("Selecione", 0);        
    }

    private DominioForm getDominioForm() {
        return FormFactory.getInstancia().novoDominioForm();
    }

    private ConsultarInstituicaoFinanceiraAction getConsultarListaInstituicaoFinanceiraAction() {
            return ActionFactory.getInstancia().novoConsultarInstituicaoFinanceiraAction();
    }
    
    private ConsultarListaAgenciaAction getConsultarListaAgenciaAction() {
        return ActionFactory.getInstancia().novoConsultarListaAgenciaAction();
    }

}

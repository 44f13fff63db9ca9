/*
 * Fills the combo with convênios returned by one of two query actions. Each runs on a fresh domain
 * form, which some load paths first fill with a convenente, service or person filter. Every load
 * path ends in preencherCombo, which sorts by convênio number, builds a new model, optionally
 * prepends the "Selecione" text and selects index 0. Once that text has been inserted, the
 * overridden setSelectedItem turns a null selection into that text, so clearing the combo shows
 * the prompt instead of an empty field.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenioAction;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenioPessoaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxConvenio extends BBJComboBox {

    /**
     * Placeholder shown at index 0. It is a String, not a ConvenioTO, so the selected item can be
     * this String.
     */
    private final String selecione = "Selecione";
    /**
     * Set the first time the placeholder is inserted; nothing in this class sets it back to false.
     */
    private boolean inseriuSelecione = false;

    public void carregar() {
        DominioForm dominioForm = getDominioForm();
        getConsultarListaConvenioAction().executar(dominioForm);
        preencherCombo(dominioForm.getListaConvenio(), true);
    }

    public void carregarComFiltro() {
        this.carregarComFiltro(true);
    }

    public void carregarComFiltro(boolean inserirElementoVazio) {
        DominioForm dominioForm = getDominioForm();
        getConsultarListaConvenioPessoaConvenenteAction().executar(dominioForm);
        preencherCombo(dominioForm.getListaConvenio(), inserirElementoVazio);
    }

    public void carregarComFiltroConvenenteServico(ConvenenteTO convenenteTO, String textoIdentificadorServico) {
        DominioForm dominioForm = getDominioForm();
        // Builds its own ConvenioTO for the filter and attaches it to the form, so the convenente
        // and service reach the query on the form.
        ConvenioTO convenioTO = TOFactory.getInstancia().novoConvenioTO();
        convenioTO.setConvenenteTO(convenenteTO);
        convenioTO.getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
        dominioForm.setConvenioTO(convenioTO);
        dominioForm.setConsultarTodos(true);
        getConsultarListaConvenioPessoaConvenenteAction().executar(dominioForm);
        preencherCombo(dominioForm.getListaConvenio(), true);
    }

    public void carregarQuantoPessoaConvenente(Integer codigoPessoaConvenente) {
        this.carregarQuantoPessoaConvenente(codigoPessoaConvenente, true);
    }

    public void carregarQuantoPessoaConvenente(Integer codigoPessoaConvenente, boolean inserirElementoVazio) {
        DominioForm dominioForm = getDominioForm();
        // Relies on a new DominioForm already holding a ConvenioTO with a ConvenenteTO and a
        // ServicoTO; if any is missing, this chain throws NullPointerException. The service
        // identifier is fixed here, whereas carregarComFiltroConvenenteServico takes it from the
        // caller.
        dominioForm.getConvenioTO().getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
        dominioForm.getConvenioTO().getServicoTO().setTextoIdentificadorServico("DBT");
        getConsultarListaConvenioPessoaConvenenteAction().executar(dominioForm);
        preencherCombo(dominioForm.getListaConvenio(), inserirElementoVazio);
    }    

    private void preencherCombo(Collection<ConvenioTO> listaConvenio, boolean inserirElementoVazio) {
        // Sorts the form's list in place by convênio number. The list must be an ArrayList with no
        // null numbers, or sorting throws.
        Collections.sort((ArrayList<ConvenioTO>) listaConvenio, new Comparator<ConvenioTO>() {

            public int compare(ConvenioTO o1, ConvenioTO o2) {
                return o1.getNumeroConvenio().compareTo(o2.getNumeroConvenio());
            }
        });

        setModel(getDefaultComboBoxModel(listaConvenio, inserirElementoVazio));
    }
    
    @SuppressWarnings("unchecked")
    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<ConvenioTO> listaConvenio, boolean inserirElementoVazio) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaConvenio);
        if (inserirElementoVazio) {
            inserirElementoVazio(defaultComboBoxModel);
        }
        // Index 0 is the placeholder when it was inserted, otherwise the lowest-numbered convênio.
        // On an empty list without the placeholder, DefaultComboBoxModel returns null and nothing
        // is selected.
        selecionaPrimeiroItemCombo(defaultComboBoxModel);
        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<ConvenioTO> listaConvenio) {
        return new DefaultComboBoxModel(listaConvenio.toArray());
    }

    private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
    }

    public void selecionaPrimeiroItemCombo() {
        // Reselects index 0 of the current model, for example to go back to the placeholder after
        // the user has picked a convênio.
        getModel().setSelectedItem(getModel().getElementAt(0));
    }

    /**
     * Insere na primeira posição do model da ComboBox o elemento "Selecione".
     *
     * @param defaultComboBoxModel Lista com os elementos que serão exibidos na
     * ComboBox.
     */
    @SuppressWarnings("unchecked")
    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        inseriuSelecione = true;
        defaultComboBoxModel.insertElementAt(selecione, 0);
    }
    
    @Override
    public void setSelectedItem(Object anObject) {
    	// Maps null to the placeholder. For example, after a load with inserirElementoVazio true,
    	// setSelectedItem(null) selects "Selecione" instead of clearing the field. Any other value
    	// passes through unchanged.
    	if(anObject == null && inseriuSelecione) {
    		super.setSelectedItem(selecione);
    	} else {
    		super.setSelectedItem(anObject);
    	}
    }

    private DominioForm getDominioForm() {
        return FormFactory.getInstancia().novoDominioForm();
    }

    private ConsultarListaConvenioAction getConsultarListaConvenioAction() {
        return getActionFactory().novoConsultarListaConvenioAction();
    }

    private ConsultarListaConvenioPessoaConvenenteAction getConsultarListaConvenioPessoaConvenenteAction() {
        return getActionFactory().novoConsultarListaConvenioPessoaConvenenteAction();
    }
}

/*
 * Loads the convenente list through a query action run on a fresh domain form. It sorts the list
 * by the person's name and shows it in the combo behind a leading null entry, with nothing
 * selected. carregar also records the only convenente when the query returns exactly one, and
 * getConvenenteTO reads it back.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxConvenente extends BBJComboBox {

    /**
     * Set by carregar only when the query returns exactly one convenente. It is reset to null at
     * the start of each load, so a single result from an earlier load does not survive a reload
     * that returns zero or several.
     */
    ConvenenteTO convenenteTO;

    public void carregar() {

        convenenteTO = null;
        DominioForm dominioForm = getDominioForm();
        getConsultarListaConvenenteAction().executar(dominioForm);
        preencherCombo(dominioForm.getListaConvenente());

        if (dominioForm.getListaConvenente().size() == 1) {
            // Takes the one element from the list, since a Collection has no indexed get.
            for (ConvenenteTO convenente : dominioForm.getListaConvenente()) {
                convenenteTO = convenente;
            }
            return;
        }
    }

    private void preencherCombo(Collection<ConvenenteTO> listaConvenente) {
        // Sorts in place, so the form's own list is reordered. The collection must be an
        // ArrayList, or the cast throws ClassCastException. A null PessoaTO or name makes compare
        // throw NullPointerException.
        Collections.sort((ArrayList<ConvenenteTO>) listaConvenente, new Comparator<ConvenenteTO>() {

            public int compare(ConvenenteTO o1, ConvenenteTO o2) {
                return o1.getPessoaTO().getTextoNome().compareTo(o2.getPessoaTO().getTextoNome());
            }
        });

        setModel(getDefaultComboBoxModel(listaConvenente));
    }

    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<ConvenenteTO> listaConvenente) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaConvenente);
        inserirElementoVazio(defaultComboBoxModel);
        selecionaPrimeiroItemCombo(defaultComboBoxModel);
        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<ConvenenteTO> listaConvenente) {
        return new DefaultComboBoxModel(listaConvenente.toArray());
    }

    private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
        // The array constructor selected the first convenente, and inserting the null entry left
        // that selection in place. Clearing it here makes the combo start on the blank entry.
        defaultComboBoxModel.setSelectedItem(null);
    }

    /**
     * Insere na primeira posição do model da ComboBox um elemento vazio (null).
     *
     * @param defaultComboBoxModel Lista com os elementos que serão exibidos na
     * ComboBox.
     */
    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt(null, 0);
    }

    private DominioForm getDominioForm() {
        return FormFactory.getInstancia().novoDominioForm();
    }

    private ConsultarListaConvenenteAction getConsultarListaConvenenteAction() {
        return getActionFactory().novoConsultarListaConvenenteAction();
    }

    public ConvenenteTO getConvenenteTO() {
        return convenenteTO;
    }
}

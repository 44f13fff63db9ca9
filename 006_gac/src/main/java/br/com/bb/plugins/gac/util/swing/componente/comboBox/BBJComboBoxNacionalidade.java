/*
 * Fills the combo with nationalities. carregar gets a new DominioForm, runs the nationality query
 * action on it and reads the resulting list from that form. The list becomes a new model with null
 * as its first entry and no selection, so the combo opens blank; each call to carregar replaces
 * the previous model.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaNacionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class BBJComboBoxNacionalidade extends BBJComboBox {

    public void carregar() {
        DominioForm dominioForm = getDominioForm();

        getConsultarListaNacionalidadeAction().executar(dominioForm);

        // toArray is called on the list the action left on the form, so that list must not be
        // null.
        this.preencherCombo(dominioForm.getListaNacionalidade());
    }

    /** Insere no combo a colecao enviada como parametro e o objeto nulo */
    private void preencherCombo(Collection<NacionalidadeTO> listaNacionalidade) {
        this.setModel(getDefaultComboBoxModel(listaNacionalidade));
    }

    /** Retorna o model para ser usado no combo */
    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<NacionalidadeTO> listaNacionalidade) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaNacionalidade);
        this.inserirElementoVazio(defaultComboBoxModel);
        this.selecionaPrimeiroItemCombo(defaultComboBoxModel);

        return defaultComboBoxModel;
    }

    /** Retorna o model populado */
    private DefaultComboBoxModel getComboBoxModelPopulada(
            Collection<NacionalidadeTO> listaNacionalidade) {
        // The array constructor selects the first nationality of a non-empty list;
        // selecionaPrimeiroItemCombo later clears that selection.
        DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(listaNacionalidade
                .toArray());
        return defaultComboBoxModel;
    }

    /** Seleciona o primeiro item do combo */
    private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
        // Setting null rather than choosing index 0 shows the blank entry added by
        // inserirElementoVazio as the choice; an empty list yields a model holding only that null.
        defaultComboBoxModel.setSelectedItem(null);
    }

    /** Insere o objeto vazio no combo */
    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt(null, 0);
    }

    private DominioForm getDominioForm() {
        return FormFactory.getInstancia().novoDominioForm();
    }

    private ConsultarListaNacionalidadeAction getConsultarListaNacionalidadeAction() {
        return ActionFactory.getInstancia().novoConsultarListaNacionalidadeAction();
    }

}

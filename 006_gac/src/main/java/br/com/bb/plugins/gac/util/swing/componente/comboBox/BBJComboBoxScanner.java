package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.util.dominio.UtilDominioPerifericos;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo of scanners with a "Selecione" text entry first, selected by default.
 */
public class BBJComboBoxScanner extends BBJComboBox {

    public void carregar() {
        preencherCombo(UtilDominioPerifericos.getScanners());
        // The scanner list is fetched a second time here, so the stored collection may be a
        // different instance from the one shown.
        this.setCollection(UtilDominioPerifericos.getScanners());
    }

    /** Insere no combo a colecao enviada como parametro e o objeto nulo */
    private void preencherCombo(Collection<DominioTO> lista) {
        this.setModel(getDefaultComboBoxModel(lista));
    }

    /** Retorna o model para ser usado no combo */
    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<DominioTO> lista) {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(lista);
        this.inserirElementoVazio(defaultComboBoxModel);
        this.selecionaPrimeiroItemCombo(defaultComboBoxModel);

        return defaultComboBoxModel;
    }

    /** Retorna o model populado */
    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<DominioTO> lista) {
        return new DefaultComboBoxModel(lista.toArray());
    }

    /** Seleciona o primeiro item do combo */
    private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.setSelectedItem(defaultComboBoxModel.getElementAt(0));
    }

    /** Insere o objeto vazio no combo */
    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt("Selecione",0);
    }

    /**
     * Selects the first scanner whose modelo equals the argument's. The argument must be a
     * DominioTO; if nothing matches, the selection is left unchanged.
     */
    @Override
    public void setObjeto(Object object) {
        if(this.getModel() != null) {
            for (int i = 0; i<this.getModel() .getSize(); i++) {
                // o primeiro elemento e o texto "Selecione", que nao e um DominioTO
                Object elemento = this.getModel().getElementAt(i);
                // getModelo() is called on the list element, so a DominioTO with a null modelo
                // throws here.
                if(elemento instanceof DominioTO && ((DominioTO)elemento).getModelo().equals(((DominioTO)object).getModelo())) {
                    this.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

	
}

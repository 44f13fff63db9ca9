/*
 * Fills the combo with client group records read through a domain form: each load takes a fresh
 * form, runs a query action on it, then reads the resulting list back from that same form. The
 * list is sorted by description, and a new model replaces the old one, headed by a selected
 * "Selecione" placeholder.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaGrupoAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaGrupoClienteRecebimentoAction;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

@SuppressWarnings({"rawtypes"})
public class BBJComboBoxGrupoCliente extends BBJComboBox {

	public void carregar() {
		DominioForm dominioForm = getDominioForm();
		getConsultarListaGrupoAction().executar(dominioForm);
		preencherCombo(dominioForm.getListaGrupoClienteRecebimento());
	}
	
	public void carregarComFiltro(Integer numeroConvenio) {
		DominioForm dominioForm = getDominioForm();
		// The number goes into the form before the action runs, because the action receives only
		// this form.
		dominioForm.getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
		getConsultarGrupoAction().executar(dominioForm);
		preencherCombo(dominioForm.getListaGrupoClienteRecebimento());
	}

	private void preencherCombo(Collection<GrupoClienteRecebimentoTO> listaGrupo) {
		// The cast needs the form to hand back an ArrayList, otherwise a ClassCastException is
		// thrown; the list is reordered in place and each item needs a non-null description.
		Collections.sort((ArrayList)listaGrupo, new Comparator<GrupoClienteRecebimentoTO>(){
			@Override
			public int compare(GrupoClienteRecebimentoTO o1,
					GrupoClienteRecebimentoTO o2) {
				// String order is case-sensitive, so "Zeta" sorts before "alpha".
				return o1.getTextoDescricao().compareTo(o2.getTextoDescricao());
			}
			
		});
		setModel(getDefaultComboBoxModel(listaGrupo));
	}

	private DefaultComboBoxModel getDefaultComboBoxModel(Collection<GrupoClienteRecebimentoTO> listaGrupo) {
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaGrupo);
		inserirElementoVazio(defaultComboBoxModel);
		// The array constructor already selected the first real item, and inserting at 0 keeps
		// that choice, so this call moves the selection to the placeholder; on an empty list the
		// placeholder is the only entry.
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		
		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(Collection<GrupoClienteRecebimentoTO> listaGrupo) {
		return new DefaultComboBoxModel(listaGrupo.toArray());
	}
	
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.setSelectedItem(defaultComboBoxModel
				.getElementAt(0));
	}

	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt("Selecione", 0);
	}

	/* Infra */
	private DominioForm getDominioForm() {
		return FormFactory.getInstancia().novoDominioForm();
	}
	
	private ConsultarListaGrupoClienteRecebimentoAction getConsultarListaGrupoAction() {
		return getDBTActionFactory().novoConsultarListaGrupoClienteRecebimentoAction();
	}

	private ConsultarListaGrupoAction getConsultarGrupoAction() {
		return getDBTActionFactory().novoConsultarListaGrupoAction();
	}
	
	private DBTActionFactory getDBTActionFactory() {
		return DBTActionFactory.getInstancia();
	}
	
	
}

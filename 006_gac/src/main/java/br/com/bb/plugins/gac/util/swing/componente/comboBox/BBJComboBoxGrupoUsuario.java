/*
 * A combo of user groups that loads itself when constructed. carregar runs the group-list action
 * on a fresh domain form, sorts the result by description and puts a "Selecione" placeholder group
 * in front of it. The hint set through setHint is shown as the tooltip only while the combo is
 * enabled.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

/**
 * BBJComboBox especializado em preenchimento de GrupoUsuario
 *
 */
public class BBJComboBoxGrupoUsuario extends BBJComboBox {

	private String hint = "";

	/**
	 * Construtor padrao, define e preenche uma instancia deste componente
	 */
	public BBJComboBoxGrupoUsuario() {
		// Each new instance runs the group query at once; call carregar again to reload.
		carregar();
	}

	public void carregar(){
		DominioForm dominioForm = getDominioForm();
		ConsultarListaGrupoUsuarioAction acao =
			ActionFactory.getInstancia().novoConsultarListaGrupoUsuarioAction();
		acao.executar(dominioForm);

		preencherCombo(dominioForm.getColecaoGrupoUsuario());
	}

	private void preencherCombo(Collection<GrupoUsuarioTO> colecao) {
		// Sorts the action's collection in place by description. It must be an ArrayList with no
		// null descriptions, or sorting throws.
		Collections.sort((ArrayList<GrupoUsuarioTO>) colecao, new Comparator<GrupoUsuarioTO>() {
			public int compare(GrupoUsuarioTO o1, GrupoUsuarioTO o2) {
				return o1.getTextoDescricao().compareTo(o2.getTextoDescricao());
			}
		});

		setModel(getDefaultComboboxModel(colecao));
	}

	@SuppressWarnings("unchecked")
	private DefaultComboBoxModel getDefaultComboboxModel(Collection<GrupoUsuarioTO> colecao) {
		Collection<GrupoUsuarioTO> colecaoGrupos = new ArrayList<GrupoUsuarioTO>();
		// The placeholder is added after sorting, so it stays first and the array constructor
		// selects it initially. It carries the name "Selecione" and identifier 0.
		GrupoUsuarioTO grupoUsuarioTO = getTOFactory().novoGrupoUsuarioTO();
		grupoUsuarioTO.setNomeGrupoUsuario("Selecione");
		grupoUsuarioTO.setNumeroIdentificadorGrupoUsuario(0);
		colecaoGrupos.add(grupoUsuarioTO);

		colecaoGrupos.addAll(colecao);
		return new DefaultComboBoxModel(colecaoGrupos.toArray());
	}

	private DominioForm getDominioForm() {
		return FormFactory.getInstancia().novoDominioForm();
	}

	public TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	public void setHint(String text) {
		this.hint = text;
		super.setToolTipText(text);
	}

	/**
	 * @see br.com.bb.plugins.gac.util.swing.componente.BBJComboBox#setEnabled(boolean)
	 */
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Disabling blanks the tooltip and enabling restores the last hint. For example,
		// setHint("x") then setEnabled(false) shows no tooltip, and setEnabled(true) shows "x"
		// again.
		super.setToolTipText(b ? hint : "");
	}

}

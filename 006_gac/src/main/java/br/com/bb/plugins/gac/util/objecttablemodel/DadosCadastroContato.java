/*
 * Adapts one contact TO to a two-column table row: the contact type's description, then the
 * contact text. getTO returns that same TO. The contact, and its type, are created through
 * TOFactory on first access when missing. Setters therefore write into the TO held here even when
 * the constructor got null.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class DadosCadastroContato extends IObjectTableModel {

	private ContatoTO contatoTO;

	public DadosCadastroContato(ContatoTO argumento) {

		setContatoTO(argumento);
	}

	public ContatoTO getContatoTO() {

		// A null contact, including one passed to the constructor, is replaced by a new factory TO
		// that then stays in the field.
		if (contatoTO == null) {

			contatoTO = TOFactory.getInstancia().novoContatoTO();
		}
		return contatoTO;
	}

	public void setContatoTO(ContatoTO contatoTO) {

		this.contatoTO = contatoTO;
	}

	@Override
	public Object getColumn(int column) {

		switch (column) {

			case 0 :

				return getTipoContato();

			case 1 :

				return getInformacao();

		}

		return null;
	}

	public String getInformacao() {

		return getContatoTO().getTextoContato();
	}

	public void setInformacao(String informacao) {

		getContatoTO().setTextoContato(informacao);

	}

	public String getTipoContato() {

		return getTipoContatoTO().getTextoDescricao();
	}

	public void setTipoContato(String tipoContato) {

		getTipoContatoTO().setTextoDescricao(tipoContato);
	}

	private TipoContatoTO getTipoContatoTO() {

		// When UtilObjeto.isReferencia rejects the contact's type, a fresh type TO is attached to
		// the contact itself, so a later setTipoContato edits that attached object.
		if (!UtilObjeto.isReferencia(getContatoTO().getTipoContatoTO())) {

			TipoContatoTO tipoContatoTO = TOFactory.getInstancia()
					.novoTipoContatoTO();
			getContatoTO().setTipoContatoTO(tipoContatoTO);
		}
		return getContatoTO().getTipoContatoTO();
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getContatoTO();
	}

}

/*
 * Holds a person-name field and a collection of person transfer objects for a combo box.
 * getColecaoRegistros wraps each stored person in a PessoaTODecorator, so the view receives
 * decorated entries instead of the raw objects.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConsultarPessoaComboForm extends PluginFormAbstrato {

	private String nomePessoa;

	private Collection<PessoaTO> colecaoPessoaTO;

	public String getNomePessoa() {
		return nomePessoa;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public Collection<PessoaTO> getColecaoPessoaTO() {
		return colecaoPessoaTO;
	}

	public void setColecaoPessoaTO(Collection<PessoaTO> colecaoPessoaTO) {
		this.colecaoPessoaTO = colecaoPessoaTO;
	}

	/**
	 * Builds a fresh list on every call rather than caching it, so the view always sees the
	 * collection currently set.
	 */
	public Collection getColecaoRegistros() {
		return conversorListaPessoaTOPessoaTODecorator(this.getColecaoPessoaTO());
	}

	private List<PessoaTODecorator> conversorListaPessoaTOPessoaTODecorator(
			Collection<PessoaTO> colecao) {
		List<PessoaTODecorator> lista = new ArrayList<PessoaTODecorator>();
		// A null or empty collection yields an empty list, never null, so callers can iterate
		// without a check.
		if (colecao != null && colecao.size() > 0) {
			for (PessoaTO to : colecao) {
				// Each element gets its own decorator in iteration order, and null entries are
				// wrapped as they are, so three persons become three decorators.
				PessoaTODecorator obj = new PessoaTODecorator();
				obj.setPessoaTO(to);
				lista.add(obj);
			}
			return lista;
		} else {
			return lista;
		}
	}
}

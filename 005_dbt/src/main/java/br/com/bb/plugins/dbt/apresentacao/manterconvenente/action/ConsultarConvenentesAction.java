/*
 * Runs a search for convenentes using the criteria object held on the form, then writes the
 * results back to that same form. The facade returns a paging object; each record in its
 * collection is wrapped in a new decorator, in the collection's order, and the wrapped list and
 * the total count are both set on the form. executar returns null rather than a key.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterConvenenteFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
* @see DBTPluginActionAbstrato
*/
public class ConsultarConvenentesAction extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		// The facade is fetched from the factory on every call rather than kept in a field, and
		// the search criteria come entirely from the form's getConvenenteTO.
		PaginadorTO consultarConvenentes = this.getManterConvenenteFacade().consultar(meuForm.getConvenenteTO());
		preencherForm(meuForm, consultarConvenentes); 
		return null;
	}

	private void preencherForm(ManterConvenenteForm manterConvenenteForm, PaginadorTO consultarConvenentes) {
		manterConvenenteForm.setListaConvenente(this.getColecaoConvenenteTODecorator(consultarConvenentes.getColecaoDeRegistros()));
		// The total is read from the paging object itself and set apart from the list, so it is
		// not derived from the number of wrapped rows.
		manterConvenenteForm.setTotalDeRegistros(consultarConvenentes.getTotalDeRegistros());
	}

	private void ordenarPorInscricao(Collection<ConvenenteTODecorator> listaConvenente) {
		//Ordena a lista pela inscricao
        Collections.sort((ArrayList<ConvenenteTODecorator>) listaConvenente, new Comparator<ConvenenteTODecorator>(){
			public int compare(ConvenenteTODecorator o1, ConvenenteTODecorator o2) {
				return o1.getInscricao().compareTo(o2.getInscricao());
			}
        });
	}

	private Collection<ConvenenteTODecorator> getColecaoConvenenteTODecorator(Collection<ConvenenteTO> listaConvenentes) {
		Collection<ConvenenteTODecorator> decorator = this.getColecaoFactory().novoArrayList();
		// An empty collection from the facade leaves an empty list, not null, on the form; each
		// decorator is created by the TO factory before its record is set.
		for (ConvenenteTO convenenteTO : listaConvenentes) {
			ConvenenteTODecorator convenenteTODecorator = this.getTOFactory().novoConvenenteTODecorator();
            convenenteTODecorator.setConvenente(convenenteTO);
            decorator.add(convenenteTODecorator);
		}
		return decorator;
	}

	private ManterConvenenteFacade getManterConvenenteFacade() {
		return this.getFacadeFactory().novoManterConvenenteFacade();
	}
}

/*
 * Forwards maintenance of client debit data to an injected ManterDadosDeDebitoModel. It covers
 * paged queries by one decorator or by a collection of them, the convênio list for a combo, and
 * inclusion, exclusion, activation, deactivation and editing of a debit identifier. It also
 * changes the print state of a set of debit authorizations. Each method returns the model's result
 * unchanged; incluir and editar are the only ones that declare BBException.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterDadosDeDebitoModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.Collection;
import java.util.Set;

public class ManterDadosDeDebitoFacade extends PluginFacadeAbstrato {

	/**
	 * Package-private, unlike the private model fields of the other facades, so classes in this
	 * package can read it directly; the methods here still go through the getter.
	 */
	ManterDadosDeDebitoModel	manterDadosDeDebitoModel;

	public ManterDadosDeDebitoModel getManterDadosDeDebitoModel() {
		return manterDadosDeDebitoModel;
	}

	public void setManterDadosDeDebitoModel(ManterDadosDeDebitoModel manterDadosDeDebitoModel) {
		this.manterDadosDeDebitoModel = manterDadosDeDebitoModel;
	}

	public PaginadorTO consultar(IdentificadorClienteDebitoTODecorator decoratorConsulta) {
		return this.getManterDadosDeDebitoModel().consultar(decoratorConsulta);
	}

	/**
	 * Overload that queries several decorators at once and still returns a single PaginadorTO.
	 */
	public PaginadorTO consultar(Collection<IdentificadorClienteDebitoTODecorator> colecaoIdentificadorClienteDebitoTODecorators) {
		return this.getManterDadosDeDebitoModel().consultar(colecaoIdentificadorClienteDebitoTODecorators);
	}

	public Collection<ConvenioTO> carregarComboConvenio(IdentificadorClienteDebitoTODecorator decorator) {
		return this.getManterDadosDeDebitoModel().carregarComboConvenio(decorator);
	}

	public void incluir(IdentificadorClienteDebitoTODecorator decorator) throws BBException {
		this.getManterDadosDeDebitoModel().incluir(decorator);
	}

	/**
	 * excluir, desativar and ativar return the model's boolean outcome and declare no checked
	 * exception.
	 */
	public boolean excluir(IdentificadorClienteDebitoTODecorator decorator) {
		return this.getManterDadosDeDebitoModel().excluir(decorator);
	}

	public boolean desativar(IdentificadorClienteDebitoTODecorator decorator) {
		return this.getManterDadosDeDebitoModel().desativar(decorator);
	}

	public boolean ativar(IdentificadorClienteDebitoTODecorator decorator) {
		return this.getManterDadosDeDebitoModel().ativar(decorator);
	}

	public boolean editar(IdentificadorClienteDebitoTODecorator decorator) throws BBException {
		return this.getManterDadosDeDebitoModel().editar(decorator);
	}

	public Collection<ConvenioDebitoTO> consultarConveniosDebitoConvenente() {
		return this.getManterDadosDeDebitoModel().consultarConveniosDebitoConvenente();
	}

	/**
	 * The whole set goes to the model in a single call; as a Set, entries equal by equals are
	 * already collapsed before the model sees them.
	 */
	public void alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito(Set<IdentificadorClienteDebitoTO> listaDeAutorizacaoDeDebito) {
		this.getManterDadosDeDebitoModel().alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito(listaDeAutorizacaoDeDebito);
	}
}

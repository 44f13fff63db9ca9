/*
 * Forwards client-group maintenance to an injected ManterGrupoClienteModel: a paged query by
 * decorator, an inclusion that returns a GrupoClienteRecebimentoTO from the model, and exclusion
 * and update of a group given as a plain TO.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterGrupoClienteModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;

public class ManterGrupoClienteFacade extends PluginFacadeAbstrato {

	/**
	 * Null until setManterGrupoClienteModel runs; every business method reads it through the
	 * getter.
	 */
	private ManterGrupoClienteModel	manterGrupoClienteModel;

	public PaginadorTO consultar(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator) {
		return getManterGrupoClienteModel().consultar(clienteRecebimentoTODecorator);
	}

	/**
	 * Takes a decorator but returns the plain TO, which excluir and alterar then accept directly.
	 */
	public GrupoClienteRecebimentoTO incluir(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator) throws BBException {
		return getManterGrupoClienteModel().incluir(clienteRecebimentoTODecorator);
	}

	public void excluir(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) throws BBException {
		getManterGrupoClienteModel().excluir(grupoClienteRecebimentoTO);
	}

	public void alterar(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) throws BBException {
		getManterGrupoClienteModel().alterar(grupoClienteRecebimentoTO);
	}

	public ManterGrupoClienteModel getManterGrupoClienteModel() {
		return manterGrupoClienteModel;
	}

	public void setManterGrupoClienteModel(ManterGrupoClienteModel manterGrupoClienteModel) {
		this.manterGrupoClienteModel = manterGrupoClienteModel;
	}
}

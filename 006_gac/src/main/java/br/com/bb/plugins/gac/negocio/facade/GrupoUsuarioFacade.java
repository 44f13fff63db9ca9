/*
 * Forwards incluir, paged consultar, excluir and editar of GrupoUsuario records to an injected
 * GrupoUsuarioModel, which must be set through setGrupoUsuarioModel before any of them.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.GrupoUsuarioModel;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;

public class GrupoUsuarioFacade extends PluginFacadeAbstrato {

	private GrupoUsuarioModel grupoUsuarioModel;

	/**
	 * Returns the model's GrupoUsuarioTO, not the decorator passed in.
	 */
	public GrupoUsuarioTO incluir(GrupoUsuarioTODecorator grupoUsuarioTO) throws BBException {
		return getGrupoUsuarioModel().incluir(grupoUsuarioTO);
	}

	/**
	 * Results come back wrapped in a PaginadorTO rather than a collection.
	 */
	public PaginadorTO consultar(GrupoUsuarioTODecorator permissaoGrupoTO) {
		return getGrupoUsuarioModel().consultar(permissaoGrupoTO);
	}

	/**
	 * Unlike incluir and editar, takes a plain GrupoUsuarioTO instead of the decorator.
	 */
	public void excluir(GrupoUsuarioTO grupoUsuarioTO) throws BBException {
		getGrupoUsuarioModel().excluir(grupoUsuarioTO);
	}

	public void editar(GrupoUsuarioTODecorator grupoUsuarioTO) throws BBException {
		getGrupoUsuarioModel().editar(grupoUsuarioTO);
	}

	public GrupoUsuarioModel getGrupoUsuarioModel() {
		return grupoUsuarioModel;
	}

	public void setGrupoUsuarioModel(GrupoUsuarioModel grupoUsuarioModel) {
		this.grupoUsuarioModel = grupoUsuarioModel;
	}
}

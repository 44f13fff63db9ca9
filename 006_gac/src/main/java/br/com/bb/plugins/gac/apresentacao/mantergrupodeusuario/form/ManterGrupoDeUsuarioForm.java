/*
 * Backs the user-group maintenance screen with three pieces of state. The first is a decorator
 * whose wrapped group object supplies the name, description and identifier. The second is a
 * paginator for the current page and the listed groups, and the third is a separately held group
 * object. The decorator and paginator are created on first read, so their accessors can be used
 * before anything is assigned. Assigning a paginator also copies its records and total into the
 * form. Name and description are declared mandatory for validation.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;

import java.util.Collection;

/**
 * 
 * Classe: ManterGrupoDeUsuarioForm.java 
 * Módulo: Plugin GAC
 */
@SuppressWarnings("serial")
public class ManterGrupoDeUsuarioForm extends PluginFormAbstrato {
	
	/**
	 * Built through the TO factory on first access; the name, description, identifier and sorting
	 * accessors all read through it.
	 */
	private GrupoUsuarioTODecorator grupoUsuarioTODecorator;
	private PaginadorTO paginadorTO;
	private Collection<GrupoUsuarioTO> colecaoRegistros;
	/**
	 * Kept apart from the decorator's group object, so setting it changes none of the values
	 * returned by the name or description getters.
	 */
	private GrupoUsuarioTO grupoUsuarioTO;

	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return grupoUsuarioTO;
	}

	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}

	/**
	 * Delegates to the paginator, which is created on demand, so a page number can be set before
	 * any listing has run.
	 */
	public Integer getPaginaAtual() {
		return getPaginadorTO().getPaginaAtual();
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getPaginadorTO().setPaginaAtual(paginaAtual);
	}	
	
	public GrupoUsuarioTODecorator getGrupoUsuarioTODecorator() {
		if (grupoUsuarioTODecorator == null) {
			grupoUsuarioTODecorator = getTOFactory().novoGrupoUsuarioTODecorator();
		}
		return grupoUsuarioTODecorator;
	}

	public void setGrupoUsuarioTODecorator(GrupoUsuarioTODecorator grupoUsuarioTODecorator) {
		this.grupoUsuarioTODecorator = grupoUsuarioTODecorator;
	}

	public PaginadorTO getPaginadorTO() {
		if (paginadorTO == null) {
			paginadorTO = new PaginadorTO();
		}
		return paginadorTO;
	}

	/**
	 * The argument must not be null, because its records and total are read right after it is
	 * stored.
	 */
	public void setPaginadorTO(PaginadorTO paginadorTO) {
		
		this.paginadorTO = paginadorTO;

		setColecaoRegistros(this.paginadorTO.getColecaoDeRegistros());
		setTotalDeRegistros(this.paginadorTO.getTotalDeRegistros());
	}

	public String getTextoDescricao() {
		return getGrupoUsuarioTODecorator().getGrupoUsuarioTO().getTextoDescricao();
	}

	public void setTextoDescricao(String textoDescricao) {
		getGrupoUsuarioTODecorator().getGrupoUsuarioTO().setTextoDescricao(textoDescricao);
	}

	public String getNomeGrupoUsuario() {
		return getGrupoUsuarioTODecorator().getGrupoUsuarioTO().getNomeGrupoUsuario();
	}

	public void setNomeGrupoUsuario(String nomeGrupoUsuario) {
		getGrupoUsuarioTODecorator().getGrupoUsuarioTO().setNomeGrupoUsuario(nomeGrupoUsuario);
	}

	/**
	 * @return the numeroIdentificadorGrupoUsuario
	 */
	public Integer getNumeroIdentificadorGrupoUsuario() {
		return getGrupoUsuarioTODecorator().getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario();
	}

	@Override
	protected void doCarregarValidadores() {
		// Only name and description get required-field checks, labelled Nome and Descrição; the
		// identifier has none.
		adicionarValidadorDeObrigatoriedadeParaString("nomeGrupoUsuario", "Nome");
		adicionarValidadorDeObrigatoriedadeParaString("textoDescricao", "Descrição");
	}

	/**
	 * Sorting works on the same decorator that holds the entered fields.
	 */
	@Override
	public PluginTODecoratorAbstrato getTODecoratorParaOrdenacao() {
		return getGrupoUsuarioTODecorator();
	}

	/**
	 * @return the colecaoRegistros
	 */
	public Collection<GrupoUsuarioTO> getColecaoRegistros() {
		return colecaoRegistros;
	}

	/**
	 * @param colecaoRegistros
	 *            the colecaoRegistros to set
	 */
	public void setColecaoRegistros(Collection<GrupoUsuarioTO> colecaoRegistros) {
		this.colecaoRegistros = colecaoRegistros;
	}

}

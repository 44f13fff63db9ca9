/*
 * Exposes legal-entity registration operations, binding the generic ManterCadastroPessoaFacade to
 * ComplementoPessoaJuridicaTO and forwarding each call unchanged to a
 * ManterCadastroPessoaJuridicaModel. The model reference is the only state the facade holds. It is
 * filled only through setManterCadastroPessoaJuridicaModel, and every operation reads it through
 * the getter, so calling any operation before the setter raises a NullPointerException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaJuridicaModel;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

public class ManterCadastroPessoaJuridicaFacade extends ManterCadastroPessoaFacade<ComplementoPessoaJuridicaTO>{
	
	/**
	 * Model para interagir com as funcionalidades de cadastro de Pessoas Jurídicas.
	 */
	private ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel;
	
	/**
	 * Unlike excluir and incluir, editing declares no checked exception, so the model's editar can
	 * report failure only through unchecked exceptions.
	 */
	@Override
	public void editar(ComplementoPessoaJuridicaTO pessoaJuridicaSelecionada) {
		getManterCadastroPessoaJuridicaModel().editar(pessoaJuridicaSelecionada);
	}

	@Override
	public void excluir(ComplementoPessoaJuridicaTO pessoaJuridicaSelecionada) throws BBException {
		getManterCadastroPessoaJuridicaModel().excluir(pessoaJuridicaSelecionada);
	}

	/**
	 * Returns the TO handed back by the model rather than the argument, so callers should keep the
	 * returned instance after inclusion.
	 */
	@Override
	public ComplementoPessoaJuridicaTO incluir(ComplementoPessoaJuridicaTO pessoaJuridicaTO) throws BBException {
		return getManterCadastroPessoaJuridicaModel().incluir(pessoaJuridicaTO);		
	}

	public ManterCadastroPessoaJuridicaModel getManterCadastroPessoaJuridicaModel() {
		return manterCadastroPessoaJuridicaModel;
	}

	public void setManterCadastroPessoaJuridicaModel(ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel) {
		this.manterCadastroPessoaJuridicaModel = manterCadastroPessoaJuridicaModel;
	}
	
	public Collection<ComplementoPessoaJuridicaTO> consultarTodosComplementosPJ(){
		return getManterCadastroPessoaJuridicaModel().consultarTodosComplementosPJ();
	}

	public Collection<ConvenentePessoaTO> consultarConvenentePorCodigoConvenio(Integer codigoConvenente) {
		return getManterCadastroPessoaJuridicaModel().consultarConvenentePorCodigoConvenio(codigoConvenente);
		
	}

	/**
	 * The decorator is passed through as is, and the model decides which of its fields filter the
	 * complements.
	 */
	public Collection<ComplementoPessoaJuridicaTO> consultarComplementosPessoaJuridicaPor(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		return getManterCadastroPessoaJuridicaModel().consultarComplementosPessoaJuridicaPor(convenentePessoaTODecorator);
	}
}

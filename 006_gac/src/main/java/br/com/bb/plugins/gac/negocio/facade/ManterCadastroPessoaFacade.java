/*
 * Generic facade for person records typed by TO, with queries passed to a
 * ManterCadastroPessoaModel. The getter obtains that model from ModelFactory on every call, so
 * each operation asks the factory again. In this base class incluir and editar do nothing with the
 * record, and excluir casts it to PessoaTO. Subclasses such as ManterCadastroPessoaFisicaFacade
 * override these three.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ModelFactory;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaModel;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

import java.util.Collection;
import java.util.List;

public class ManterCadastroPessoaFacade<TO extends PluginTOAbstrato> extends PluginFacadeAbstrato {

	private ManterCadastroPessoaModel manterCadastroPessoaModel;

	/**
	 * Base behaviour: returns the argument unchanged without storing it. Subclasses override this
	 * to insert through their own model.
	 */
	public TO incluir(TO object) throws BBException {
		return object;
	}

	/**
	 * Empty in the base class; ManterCadastroPessoaFisicaFacade overrides it to edit through its
	 * model.
	 */
	public void editar(TO object) {
	}

	/**
	 * Casts to PessoaTO, so the runtime TO must be a PessoaTO or a ClassCastException is thrown
	 * before the model is reached.
	 */
	public void excluir(TO to) throws BBException {
		this.getManterCadastroPessoaModel().excluir((PessoaTO) to);
	}

	public PaginadorTO consultar(PessoaTODecorator example) throws BBException {
		return getManterCadastroPessoaModel().consultar(example);
	}
	
	public Collection<PessoaTO> consultarPorNome(PessoaTODecorator pessoaTODecorator) {
        return this.getManterCadastroPessoaModel().consultarPorNome(pessoaTODecorator);
    }

	/**
	 * Reads no field; it calls ModelFactory.getInstancia().novoManterCadastroPessoaModel() each
	 * time it is invoked.
	 */
	public ManterCadastroPessoaModel getManterCadastroPessoaModel() {
		return ModelFactory.getInstancia().novoManterCadastroPessoaModel();
	}

	public void setManterCadastroPessoaModel(ManterCadastroPessoaModel manterCadastroPessoaModel) {
		this.manterCadastroPessoaModel = manterCadastroPessoaModel;
	}

    /**
     * Looks up an existing person matching the given identification, convenente and service, as
     * decided by the model.
     */
    public PessoaTO consultarCadastroDuplicado(IdentificacaoTO identificacaoTO, ConvenenteTO convenenteTO, ServicoTO servicoTO) throws BBException {
        return this.getManterCadastroPessoaModel().consultarCadastroDuplicado(identificacaoTO, convenenteTO, servicoTO);
    }
    
    public Collection<PessoaTO> consultarColecaoPorIntervaloNomeData(PessoaTODecorator pessoaTODecorator) {
        return this.getManterCadastroPessoaModel().consultarColecaoPorIntervaloNomeData(pessoaTODecorator);
    }

    public PessoaTO consultarPorCodigo(PessoaTO pessoaTO) {
        return this.getManterCadastroPessoaModel().consultarPorCodigo(pessoaTO);
    }
    
    public boolean existeVinculoDaPessoaEmAlgumNegocio(PessoaTO pessoaTO) throws BBException {
        return this.getManterCadastroPessoaModel().existeVinculoDaPessoaEmAlgumNegocio(pessoaTO);
    }
    
    /**
     * Overloaded with the method below: this one filters by a decorator, the other by a list of
     * person codes.
     */
    public Collection<PessoaTO> consultarPor(PessoaTODecorator pessoaTODecorator) {
		return getManterCadastroPessoaModel().consultarPor(pessoaTODecorator);
	}
    
	public Collection<PessoaTO> consultarPor(List<Integer> listaCodigoPessoa) {
		return getManterCadastroPessoaModel().consultarPor(listaCodigoPessoa);
	}
}

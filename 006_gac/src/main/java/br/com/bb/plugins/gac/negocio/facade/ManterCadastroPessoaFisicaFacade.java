/*
 * Specialises the person facade for ComplementoPessoaFisicaTO. It sends incluir, editar and
 * excluir to a ManterCadastroPessoaFisicaModel instead of the base class behaviour, and queries on
 * complements and convenentes go to the same model. That model is never created here and must be
 * injected through the setter. Inherited queries such as consultarPorNome still use the base
 * class's factory-supplied model.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaFisicaModel;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

public class ManterCadastroPessoaFisicaFacade extends ManterCadastroPessoaFacade<ComplementoPessoaFisicaTO> {

	
	/**
	 * Null until setManterCadastroPessoaFisicaModel is called; the overridden methods and the
	 * queries below all depend on it.
	 */
	private ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel;

	
	/**
	 * Replaces the empty base editar with a real edit through the injected model.
	 */
	@Override
	public void editar(ComplementoPessoaFisicaTO pessoaFisicaTO) {
		this.getManterCadastroPessoaFisicaModel().editar(pessoaFisicaTO);
	}

	/**
	 * Replaces the base PessoaTO cast with a direct call typed on the complement.
	 */
	@Override
	public void excluir(ComplementoPessoaFisicaTO pessoaFisicaTO) throws BBException {
		this.getManterCadastroPessoaFisicaModel().excluir(pessoaFisicaTO);
	}

	/**
	 * Returns whatever the model gives back from the insert, unlike the base version, which
	 * returns its argument untouched.
	 */
	@Override
	public ComplementoPessoaFisicaTO incluir(ComplementoPessoaFisicaTO pessoaFisicaTO) throws BBException {
		return this.getManterCadastroPessoaFisicaModel().incluir(pessoaFisicaTO);
	}

	/**
	 * Plain getter with no lazy creation; it returns null until the setter is used.
	 */
	public ManterCadastroPessoaFisicaModel getManterCadastroPessoaFisicaModel() {
		return this.manterCadastroPessoaFisicaModel;
	}

	public void setManterCadastroPessoaFisicaModel(
			ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel) {
		this.manterCadastroPessoaFisicaModel = manterCadastroPessoaFisicaModel;
	}

    public Collection<ComplementoPessoaFisicaTO> consultarTodosComplementosPF() {
        return this.getManterCadastroPessoaFisicaModel().consultarTodosComplementosPF();
    }
  
    
    public Collection<ConvenentePessoaTO> consultarConvenentePorCodigoConvenio(Integer codigoConvenente) {
        return this.getManterCadastroPessoaFisicaModel().consultarConvenentePorCodigoConvenio(codigoConvenente);
    }
    
    
    public Collection<ComplementoPessoaFisicaTO> consultarComplementosPessoaFisicaPor(ConvenentePessoaTODecorator convenetePessoaTODecorator) {
        return this.getManterCadastroPessoaFisicaModel().consultarComplementosPessoaFisicaPor(convenetePessoaTODecorator);
    }
    
    public Collection<ComplementoPessoaFisicaTO> consultar() {
        return this.getManterCadastroPessoaFisicaModel().consultar();
    }
}

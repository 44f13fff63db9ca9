/*
 * Singleton that builds transfer objects and decorators for the plugin with plain constructor
 * calls, so every call returns a new object.
 */
package br.com.bb.plugins.dbt.factory;

import br.com.bb.plugins.dbt.negocio.to.decorator.ConfigurarAplicativoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

public final class DBTTOFactory {
	
	private static DBTTOFactory instancia = new DBTTOFactory();

	/**
	 * Private constructor on a final class: getInstancia is the only way to get the factory.
	 */
	private DBTTOFactory() {
	}

	public static DBTTOFactory getInstancia() {
		return instancia;
	}
	
	public ConfigurarAplicativoDecorator novoConfigurarAplicativoDecorator() {
		return new ConfigurarAplicativoDecorator();
	}
	
	public ConfigurarFuncionalidadeNegocioDecorator novoConfigurarFuncionalidadeNegocioDecorator() {
		return new ConfigurarFuncionalidadeNegocioDecorator();
	}

	public ConvenioDebitoTO novoConvenioDebitoTO() {
		return new ConvenioDebitoTO();
	}
	
	public RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator() {
		return new RecebimentoDebitoTODecorator();
	}

	/**
	 * Builds an empty decorator and then wraps the given TO through the setter; the argument is
	 * passed on as given, null included.
	 */
	public RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator(RecebimentoDebitoTO recebimentoTO) {
		RecebimentoDebitoTODecorator recebimentoDebitoTODecorator = new RecebimentoDebitoTODecorator();
		recebimentoDebitoTODecorator.setRecebimentoDebitoTO(recebimentoTO);
		return recebimentoDebitoTODecorator;
	}
	
}

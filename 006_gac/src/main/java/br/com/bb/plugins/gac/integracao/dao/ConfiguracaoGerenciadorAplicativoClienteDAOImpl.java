/*
 * Hibernate data access for client application configuration records, keyed by their service
 * identifier text. listar with a decorator only unwraps its TO and calls the inherited listar
 * overload, so the decorator must not be null.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;

public class ConfiguracaoGerenciadorAplicativoClienteDAOImpl extends HibernateDAO<ConfiguracaoGerenciadorAplicativoClienteTO, String> implements ConfiguracaoGerenciadorAplicativoClienteDAO {

	protected Class<ConfiguracaoGerenciadorAplicativoClienteTO> novoTipoDeObjetoPersistente() {
		return ConfiguracaoGerenciadorAplicativoClienteTO.class;
	}

	protected String getChavePrimaria(ConfiguracaoGerenciadorAplicativoClienteTO to) {
		return to.getTextoIdentificadorServico();
	}

	/**
	 * Builds a decorator around the given TO through the inherited TO factory.
	 */
	protected ConfiguracaoGerenciadorAplicativoClienteTODecorator novoConfiguracaoGerenciadorAplicativoClienteTODecorator(ConfiguracaoGerenciadorAplicativoClienteTO to) {
		return getTOFactory().novoConfiguracaoGerenciadorAplicativoClienteTODecorator(to);
	}
	
	public ConfiguracaoGerenciadorAplicativoClienteTO listar(ConfiguracaoGerenciadorAplicativoClienteTODecorator decorator) {
		return listar(decorator.getConfiguracaoGerenciadorAplicativoClienteTO());
	}
}

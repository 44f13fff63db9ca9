package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;

/**
 * Keyed by the service identifier text.
 */
public interface ConfiguracaoGerenciadorAplicativoClienteDAO extends DAO<ConfiguracaoGerenciadorAplicativoClienteTO, String> {

	/**
	 * Retorna as configurações setadas para um GAC Cliente específico
	 *
	 * @param decorator ConfiguracaoGerenciadorAplicativoClienteTODecorator
	 * @return ConfiguracaoGerenciadorAplicativoClienteTO
	 */
	ConfiguracaoGerenciadorAplicativoClienteTO listar(ConfiguracaoGerenciadorAplicativoClienteTODecorator decorator);

	
}

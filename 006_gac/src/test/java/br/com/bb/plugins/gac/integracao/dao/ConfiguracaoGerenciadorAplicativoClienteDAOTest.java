/*
 * Reads a configuration through the DAO by service identifier and prints its
 * numeroDiasCopiaSeguranca.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;

public class ConfiguracaoGerenciadorAplicativoClienteDAOTest extends DAOTestAbstrato {
  public void testListar_ConfiguracaoGerenciadorAplicativoClienteTODecorator() {
    ConfiguracaoGerenciadorAplicativoClienteTO to = null;
		to = new ConfiguracaoGerenciadorAplicativoClienteTO();
		to.setTextoIdentificadorServico("GAC");
	
    ConfiguracaoGerenciadorAplicativoClienteTODecorator decorator = null;
		decorator = new ConfiguracaoGerenciadorAplicativoClienteTODecorator();
		decorator.setTextoIdentificadorServico("GAC");
	
    ConfiguracaoGerenciadorAplicativoClienteDAO dao = novoConfiguracaoGerenciadorAplicativoClienteDAO();
		// The lookup uses the TO held by the decorator, not the one built above, and that
		// reference is replaced by the result.
		to = dao.listar(decorator.getConfiguracaoGerenciadorAplicativoClienteTO());
		System.out.println(to.getNumeroDiasCopiaSeguranca());
	}
	
	/**
	 * Gets the DAO from the inherited novaDAO factory by implementation class and casts it to the
	 * interface.
	 */
	protected ConfiguracaoGerenciadorAplicativoClienteDAO novoConfiguracaoGerenciadorAplicativoClienteDAO() {
		return (ConfiguracaoGerenciadorAplicativoClienteDAO)novaDAO( ConfiguracaoGerenciadorAplicativoClienteDAOImpl.class );
	}
}

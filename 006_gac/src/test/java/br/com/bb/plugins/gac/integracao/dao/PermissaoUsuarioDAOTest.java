/*
 * Runs the user-permission DAO against the test setup of DAOTestAbstrato, querying by service and
 * menu option and printing the result.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PermissaoUsuarioTODecorator;

import java.util.Collection;

public class PermissaoUsuarioDAOTest
	extends DAOTestAbstrato
{

	
	
	public void testConsultarPeloServicoEMenu()
	{
		// Only service and menu are set, matching the two fields consultarPeloServicoEMenu filters
		// on.
		PermissaoUsuarioTODecorator d = new PermissaoUsuarioTODecorator();
		d.setTextoIdentificadorServico( "GAC" );
		d.setTextoCodigoOpcaoMenu( "NOVO" );
		
		PermissaoUsuarioTO t = d.getPermissaoUsuarioTO();
		PermissaoUsuarioDAO dao = novaPermissaoUsuarioDAO();
		Collection<PermissaoUsuarioTO> c = dao.consultarPeloServicoEMenu( t );
		System.out.println( c );
		
	}
	
	/**
	 * Casts the instance novaDAO returns for the given implementation class to the interface.
	 */
	private PermissaoUsuarioDAO novaPermissaoUsuarioDAO()
	{
		return ( PermissaoUsuarioDAO ) novaDAO( PermissaoUsuarioDAOImpl.class );
	}

	protected UsuarioDAO novaUsuarioDAO()
	{
		return ( UsuarioDAO ) novaDAO( UsuarioDAOImpl.class );
	}
}

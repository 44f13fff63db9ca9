/*
 * Tests for UsuarioDAOImpl that print results instead of asserting them. Only the empty method has
 * a name starting with "test".
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;

public class UsuarioDAOTest  extends DAOTestAbstrato {

	public void test(){
		
		
	}
	/**
	 * Teste do listar todos pagindo o resultado.
	 */
	public void _testConsultarTodos() {
		// Asks for page 1. The total is printed from getTotalDeRegistros and the records from
		// getColecaoDeRegistros.
		UsuarioTODecorator to = new UsuarioTODecorator();
		to.setPaginaAtual(1);

		UsuarioDAO dao = novaUsuarioDAO();
		PaginadorTO t = dao.consultarTodos(to);
		Collection<UsuarioTO> colecao = t.getColecaoDeRegistros();

		Integer total = t.getTotalDeRegistros();
		System.out.println(total);

		System.out.println(colecao);
	}

	public void _testAtivar_UsuarioTO() {
		UsuarioDAO dao = novaUsuarioDAO();
		UsuarioTO usuarioTO = new UsuarioTO();
		// Loads user number 4 before activating it, so the update writes the stored record; that
		// row must exist.
		usuarioTO.setNumeroIdentificadorUsuario(4);
		usuarioTO = dao.listar(usuarioTO);
		dao.ativar(usuarioTO);
	}

	public void _testListar() {
		UsuarioDAO usuarioDAO = novaUsuarioDAO();
		UsuarioTO usuarioTO = new UsuarioTO();
		usuarioTO.setTextoNomeUsuarioSistema("FULANO");

		// If no user has the name "FULANO", the result is null and the print below throws
		// NullPointerException.
		UsuarioTO usuarioTORetorno = usuarioDAO.listarPorNome(usuarioTO);

		System.out.println(usuarioTORetorno.getGrupoUsuarioTO()
				.getTransacaoTOs());
	}

	protected UsuarioDAO novaUsuarioDAO() {
		return (UsuarioDAO) novaDAO(UsuarioDAOImpl.class);
	}
}

/*
 * Runs the audit DAO queries for user identifier 6 and prints the results. Helpers build a
 * UsuarioTO carrying only that identifier, optionally wrapped in a UsuarioTODecorator, so both
 * overloads of the existence check run against the same user.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;

public class AuditoriaDAOTest extends DAOTestAbstrato {

	public void testConsultarPorUsuario() {
		
		AuditoriaDAO dao = novoAuditoriaDAO();
		
		UsuarioTO to = novoUsuarioTO(6);
		
		Collection<AuditoriaTO> colecao = dao.consultarPorUsuario(to);
		
		// Prints the number and date-time of each audit found; an empty result prints nothing.
		for (AuditoriaTO a : colecao) {
			System.out.println( a.getNumeroAuditoria() + ", " +	a.getDataHoraAuditoria());
		}
	}

	public void testIsExisteAuditoriaParaUsuario_TO() {
		AuditoriaDAO dao = novoAuditoriaDAO();
		UsuarioTO to = novoUsuarioTO(6);
		System.out.println(dao.isExisteAuditoriaParaUsuario(to));
	}

	public void testIsExisteAuditoriaParaUsuario_Decorator() {
		AuditoriaDAO dao = novoAuditoriaDAO();
		UsuarioTODecorator to = novoUsuarioTODecorator(6);
		System.out.println(dao.isExisteAuditoriaParaUsuario(to));
	}

	/**
	 * The wrapped TO comes from novoUsuarioTO, so the decorator and the plain TO carry the same
	 * identifier.
	 */
	protected UsuarioTODecorator novoUsuarioTODecorator(Integer identificacao) {
		UsuarioTODecorator to = new UsuarioTODecorator(); 
		to.setUsuarioTO(novoUsuarioTO(identificacao));
		return to;
	}

	/**
	 * Only the identifier is set, which is the one field getCriterioConsultarPorUsuario reads.
	 */
	protected UsuarioTO novoUsuarioTO(Integer identificacao) {
		UsuarioTO to = new UsuarioTO();
		to.setNumeroIdentificadorUsuario(identificacao);
		return to;
	}

	protected AuditoriaDAO novoAuditoriaDAO() {
		return (AuditoriaDAO) novaDAO(AuditoriaDAOImpl.class);
	}
}

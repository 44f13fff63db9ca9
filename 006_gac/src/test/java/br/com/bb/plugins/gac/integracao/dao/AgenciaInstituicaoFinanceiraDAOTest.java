/*
 * Builds agency TOs from an institution code and passes them to a DAO obtained through
 * DAOTestAbstrato.novaDAO. Results are printed to standard output. None of the methods shown
 * assert anything, so a run fails only when an exception escapes.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;

public class AgenciaInstituicaoFinanceiraDAOTest extends DAOTestAbstrato {


	/**
	 * Checks whether institution 99 has an agency matching the TO built by the factory. The agency
	 * code in the key is whatever novaAgenciaInstituicaoFinanceiraTO sets.
	 */
	public void _testIsExisteAgenciaParaInstistituicao(){
		InstituicaoFinanceiraTO i = new InstituicaoFinanceiraTO();
		i.setCodigoInstituicaoFinanceira(99);
		
		AgenciaInstituicaoFinanceiraTO t = TOFactory.getInstancia().novaAgenciaInstituicaoFinanceiraTO(i);
		AgenciaInstituicaoFinanceiraDAO dao = novaAgenciaInstituicaoFinanceiraDAO();
		System.out.println(dao.isExisteAgenciaParaInstistituicao(t));
	}
	
	public void testConsultarPorInstituicaoFinanceira(){
		InstituicaoFinanceiraTO i = new InstituicaoFinanceiraTO();
		i.setCodigoInstituicaoFinanceira(1);
		
		AgenciaInstituicaoFinanceiraTO t = TOFactory.getInstancia().novaAgenciaInstituicaoFinanceiraTO(i);
		AgenciaInstituicaoFinanceiraTODecorator decorator = null;
		decorator =  TOFactory.getInstancia().novaAgenciaInstituicaoFinanceiraTODecorator(t);
		AgenciaInstituicaoFinanceiraDAO dao = novaAgenciaInstituicaoFinanceiraDAO();
		// The DAO adds no restriction itself, so institution code 1 only affects the page if
		// novoPaginadorTO reads it from the decorator.
		PaginadorTO p = dao.consultarPorInstituicaoFinanceira(decorator);
		System.out.println(p);
	}
	
	/**
	 * Creates the DAO through the base class from its implementation class and returns it typed as
	 * its interface.
	 */
	private AgenciaInstituicaoFinanceiraDAO novaAgenciaInstituicaoFinanceiraDAO() {
		return (AgenciaInstituicaoFinanceiraDAO) novaDAO(AgenciaInstituicaoFinanceiraDAOImpl.class);
	}
}

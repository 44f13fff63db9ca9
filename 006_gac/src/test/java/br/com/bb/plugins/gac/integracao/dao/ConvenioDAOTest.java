/*
 * Exercises ConvenioDAO insertion: testIncluir builds a ConvenioTO with its account, agency,
 * person, person type, convenente and service, sets a limit value of 35, and passes it to incluir
 * on a DAO created through novaConvenioDAO.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.math.BigDecimal;

/**
 * Teste de inclusão de convênio.
 */
public class ConvenioDAOTest extends DAOTestAbstrato {

	
	public void testIncluir(){
		
		// Each nested object is created before its fields are set, because the chained getters
		// below return whatever was assigned just above.
		ConvenioTO to = new ConvenioTO();		
		to.setContaCorrenteClienteTO(new ContaCorrenteClienteTO());
		to.getContaCorrenteClienteTO().setAgenciaInstituicaoFinanceiraTO(new AgenciaInstituicaoFinanceiraTO());
		to.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().setId(new AgenciaInstituicaoFinanceiraTOId());
		to.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().setCodigoAgencia(7070);
		to.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().setCodigoInstituicaoFinanceira(1);
		to.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().setTextoDescricao("Nagazaki test 2");
		to.getContaCorrenteClienteTO().setPessoaTO(new PessoaTO());
		to.getContaCorrenteClienteTO().getPessoaTO().setCodigoPessoa(1);
		to.getContaCorrenteClienteTO().getPessoaTO().setTipoPessoaTO(new TipoPessoaTO());
		to.getContaCorrenteClienteTO().getPessoaTO().getTipoPessoaTO().setCodigoTipoPessoa(1);
		to.setConvenenteTO(new ConvenenteTO());
		to.getConvenenteTO().setCodigoPessoaConvenente(1);		
		to.setServicoTO(new ServicoTO());
		to.getServicoTO().setTextoIdentificadorServico("GAC");
		to.setValorLimite(new BigDecimal(35d));
		ConvenioDAO d = novaConvenioDAO();
		d.incluir(to);
	}
	
	protected ConvenioDAO novaConvenioDAO() {
		// novaDAO receives the implementation class, and its result is cast to the ConvenioDAO
		// interface, so the test reaches only interface methods.
		return (ConvenioDAO) novaDAO(ConvenioDAOImpl.class);
	}
}

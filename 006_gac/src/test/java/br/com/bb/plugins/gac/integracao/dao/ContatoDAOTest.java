/*
 * Database-backed checks of ContatoDAOImpl, with DAOs obtained through novaDAO from
 * DAOTestAbstrato. Only testID has a name starting with "test". The underscore-prefixed methods
 * hold include, update and delete scenarios for person 1, built with the novoContatoTO helpers.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTOId;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;

public class ContatoDAOTest extends DAOTestAbstrato {
	
	public void testID() {
		ContatoTOId id = new ContatoTOId();
		id.setCodigoPessoa(500);
		id.setCodigoTipoContato(6);
		
		
		PessoaTO pessoaTO = new PessoaTO();
		pessoaTO.setCodigoPessoa(500);
		
		TipoContatoTO tipoContatoTO = new TipoContatoTO();
		tipoContatoTO.setCodigoTipoContato(1);
		
		ContatoTO to = new ContatoTO();
		to.setId(id);
		to.setTextoContato("3355-0000");
		to.setTipoContatoTO(tipoContatoTO);
		
		
		ContatoDAO dao = (ContatoDAO)novaDAO(ContatoDAOImpl.class);
		
		// Queries person 500 and only prints the count, so the method passes whenever the query
		// runs without an exception.
		Collection<ContatoTO> c = dao.consultarPelaPessoa(pessoaTO);
		
		System.out.println(c.size());
		
		System.out.println("foi");
	}
	
	
    public void _testConsultarPessoa() {
    	
    	PessoaTO p = new PessoaTO();
    	p.setCodigoPessoa(2);

        ContatoDAO dao = (ContatoDAO)novaDAO(ContatoDAOImpl.class);

        Collection c = dao.consultarPelaPessoa(p);
        
        // Only checks that a collection comes back, so an empty one also passes.
        assertNotNull(c);
        
    }	
	
	public void _testIncluir() {
		ContatoTO to = novoContatoTO(1, 1, 1, "Texto");
		ContatoDAO dao = novaContatoDAO();
		
		dao.incluir(to);
	}
	
	public void _testAlterar() {
		
		ContatoTO to = novoContatoTO(1, 1, 1, "Texto Novo");
		ContatoDAO dao = novaContatoDAO();
		
		// The text asserted below is the one set on the object before alterar, so the check passes
		// unless alterar changes it.
		dao.alterar(to);
		
		assertNotNull(to);
		
		assertEquals("Texto Novo", to.getTextoContato());
	}	

	public void _testExcluir() {
		ContatoTO to = novoContatoTO(1, 1, 1, "Texto Novo");
		ContatoDAO dao = novaContatoDAO();
		
		PessoaTO p = new PessoaTO();
		p.setCodigoPessoa(1);
		Collection<ContatoTO> lista = dao.consultarPelaPessoa(p);
		
		// Removes each contact of person 1 one at a time through excluir.
		for (ContatoTO contatoTO : lista) {
			dao.excluir(contatoTO);
		}
		
		assertNotNull(to);
	}	
	
	protected TipoPessoaTO novoTipoPessoaTO(int tipo){
		TipoPessoaTO to = new TipoPessoaTO();
		to.setCodigoTipoPessoa(tipo);
		return to;
	}
	
	/**
	 * Builds a contact whose person and contact type are new TOs carrying only their codes.
	 */
	protected ContatoTO novoContatoTO(int codigoPessoa, int codigoTipoContato, int numeroIdentificadorContato, String texto){

		ContatoTO to = novoContatoTO();
		to.setPessoaTO(new PessoaTO());
		to.getPessoaTO().setCodigoPessoa(codigoPessoa);
		
		to.setTipoContatoTO(new TipoContatoTO());
		to.getTipoContatoTO().setCodigoTipoContato(codigoTipoContato);
		
		
		to.setTextoContato(texto);
		return to;
	}
	
	/**
	 * Overridable factory used by the helper above.
	 */
	protected ContatoTO novoContatoTO(){
		return new ContatoTO();
	}

	protected ContatoDAO novaContatoDAO(){
		return (ContatoDAO)novaDAO(ContatoDAOImpl.class);
	}
}

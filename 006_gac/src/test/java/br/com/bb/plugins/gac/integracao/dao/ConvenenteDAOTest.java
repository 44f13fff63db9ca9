/*
 * Calls consultarPeloTipoDeDocumento on a DAO built by novaDAO, asking for page 1 filtered by the
 * collection from UtilDominioTipoDocumento.getColecaoDeTipoDocumentoDeCPFeCNPJ. It prints the
 * total and each row's name, person type and identification, and asserts nothing.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;

import java.util.Collection;

public class ConvenenteDAOTest extends DAOTestAbstrato {

	public void testConsultarTodos() {
		ConvenenteTODecorator decorator = new ConvenenteTODecorator();
		decorator.setPaginaAtual(1);
		
		decorator.setColecaoTipoDocumento(UtilDominioTipoDocumento.getColecaoDeTipoDocumentoDeCPFeCNPJ());
		
		ConvenenteDAO dao = getConvenenteDAO();
		PaginadorTO p = dao.consultarPeloTipoDeDocumento(decorator);
		System.out.println(p.getTotalDeRegistros());
		
		ConvenenteTODecorator d; 
		Collection<ConvenenteTO> colecao  = p.getColecaoDeRegistros();
		
		for (ConvenenteTO to : colecao) {
			// A new decorator wraps each returned TO so its display getters can be read.
			d = new ConvenenteTODecorator();
			d.setConvenente(to);
			System.out.print(d.getTextoNome());
			System.out.print("\t" + d.getCodigoTipoPessoa());
			System.out.println("\t" + d.getTextoIdentificacaoDaPessoa());
		}
		
		System.out.println();
		
	}


	private ConvenenteDAO getConvenenteDAO() {
		return (ConvenenteDAO) novaDAO(ConvenenteDAOImpl.class);
	}
}

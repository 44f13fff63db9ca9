/*
 * Exercises TransacaoDAOImpl, obtained through novaDAO, and prints the menu option name of each
 * transaction it lists.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TransacaoTODecorator;

import java.util.Collection;

public class TransacaoDAOTest extends DAOTestAbstrato {
	public void testConsultarPeloServicoEMenu() {
		TransacaoTODecorator d = new TransacaoTODecorator();
		d.setTextoIdentificadorServico("GAC");
		d.getTransacaoTO();

		TransacaoDAO dao = novaTransacaoDAO();
		// The decorator above is not passed on: consultar() lists every transaction, not only
		// those for the service "GAC".
		Collection<TransacaoTO> c = dao.consultar();
		for (TransacaoTO to : c) {
			System.out.println(to.getNomeOpcaoMenu());
		}
	}

	protected TransacaoDAO novaTransacaoDAO() {
		return (TransacaoDAO) novaDAO(TransacaoDAOImpl.class);
	}
}

/*
 * Hibernate-backed DAO for TransacaoTO, keyed by the composite TransacaoTOId. The service and menu
 * lookup reads both values through a TransacaoTODecorator from the TO factory and adds one
 * equality criterion on the id fields for each value. The key hook picks the next transaction code
 * for a service and menu pair by reading the existing codes under that pair and adding one to the
 * largest.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.decorator.TransacaoTODecorator;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

public class TransacaoDAOImpl extends HibernateDAO<TransacaoTO, TransacaoTOId>
		implements TransacaoDAO {
	@Override
	protected TransacaoTOId getChavePrimaria(TransacaoTO to) {
		return to.getId();
	}

	@Override
	protected Class<TransacaoTO> novoTipoDeObjetoPersistente() {
		return TransacaoTO.class;
	}

	public Collection<TransacaoTO> consultarPeloServicoEMenu(TransacaoTO to) {
		Criteria query = novaCriteria();

		// Both criteria go on the same query, so a transaction is returned only when service and
		// menu both match.
		adicionarCriterioPorServico(query, to);
		adicionarCriterioPorOpcaoDeMenu(query, to);

		return query.list();
	}

	private void adicionarCriterioPorServico(Criteria query, TransacaoTO to) {
		TransacaoTODecorator decorator = novoTransacaoTODecorator(to);
		String servico = decorator.getTextoIdentificadorServico();
		query.add(novoCriterioEQ("id.textoIdentificadorServico", servico));
	}

	private void adicionarCriterioPorOpcaoDeMenu(Criteria query,
			TransacaoTO to) {
		TransacaoTODecorator decorator = novoTransacaoTODecorator(to);
		String menu = decorator.getTextoCodigoOpcaoMenu();
		query.add(novoCriterioEQ("id.textoCodigoOpcaoMenu", menu));
	}

	private TransacaoTODecorator novoTransacaoTODecorator(TransacaoTO to) {
		return getTOFactory().novoTransacaoTODecorator(to);
	}

	/**
	 * Incrementa o c√≥digo da transacao{@link TransacaoTO#getTextoCodigoTransacao()}
	 * que foi comformado perante a chave composta.
	 * 
	 * @param chave {@link TransacaoTOId}
	 */
	@Override
	protected void incrementarChaveComposta(TransacaoTOId chave) {
		// Only codes under the same service and menu count, so the numbering is separate for each
		// pair.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.textoIdentificadorServico", chave.getTextoIdentificadorServico()));
		query.add(novoCriterioEQ("id.textoCodigoOpcaoMenu", chave.getTextoCodigoOpcaoMenu()));

		// Projecting a single id field makes list() return those code strings instead of whole
		// TransacaoTO objects.
		query.setProjection(Projections.property("id.textoCodigoTransacao"));

		Collection<String> colecao =  query.list();
		Integer max = null;
		for (String codigo : colecao) {
			// Codes are compared as numbers after trimming blanks. With the codes "3", "12" and
			// "7" the maximum is 12, whereas string order would pick "7". A code that is not an
			// integer makes parseInt throw NumberFormatException.
			int valor = Integer.parseInt(codigo.trim());
			if (max == null || valor > max) {
				max = valor;
			}
		}
		max = UtilSomadoresDeNumero.somar(max, 1);
		// For a maximum of 12 this stores "13", written without padding.
		chave.setTextoCodigoTransacao(max+"");
	}
}

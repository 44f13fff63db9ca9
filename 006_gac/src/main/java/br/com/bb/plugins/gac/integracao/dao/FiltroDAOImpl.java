package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.FiltroTO;
import br.com.bb.plugins.gac.negocio.to.FiltroTOId;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

/**
 * DAO para objetos referentes a tabela 'FILTRO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */ 
public class FiltroDAOImpl extends HibernateDAO<FiltroTO, FiltroTOId> 
							implements FiltroDAO {

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<FiltroTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return FiltroTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected FiltroTOId getChavePrimaria(FiltroTO to) {
		// The key is the composite id object itself, not a single column.
		return to.getId();
	}

	/**
	 * Incrementa a chave composta <code>FiltroTOId</code> 
	 * e atualiza a <code>FiltroTOId</code> passada.
	 * @param chave Chave que ja foi preenchida com todos os valores menos 
	 * o numero do filtro, que recebe o maior numero existente para o
	 * servico somado de um
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#incrementarChaveComposta(java.io.Serializable)
	 */
	@Override
	protected void incrementarChaveComposta(FiltroTOId chave) {
		// Numbering is per service: only rows with the same service identifier are considered.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.textoIdentificadorServico", 
				chave.getTextoIdentificadorServico()));
		// The projection returns one row holding the largest filter number, or null when the
		// service has no filters yet.
		query.setProjection(Projections.max("id.numeroFiltro"));
		Collection<Integer> colecao = query.list();
		Integer max = (Integer) UtilColecao.getElementoDoIndice(colecao, 0);
		// Example: if the service already has filters 1 to 4, max is 4 and the new filter gets 5;
		// the empty case depends on how somar treats a null.
		max = UtilSomadoresDeNumero.somar(max, 1);
		
		// Atualiza a chave passada
		chave.setNumeroFiltro(max);
	}
}

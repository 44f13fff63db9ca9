package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;

import java.util.List;

import org.hibernate.Criteria;

/**
 * Implementação da interface {@link SituacaoIdentificadorDebitoDAO}
 */
public class SituacaoIdentificadorDebitoDAOImpl
	extends HibernateDAO<SituacaoIdentificadorDebitoTO, Character>
	implements SituacaoIdentificadorDebitoDAO {

	/**
	 * The primary key is the situation text character, so two instances with the same character
	 * are the same persistent row.
	 */
	@Override
	protected Character getChavePrimaria(SituacaoIdentificadorDebitoTO to) {
		return to.getTextoSituacaoIdentificador();
	}

	@Override
	protected Class<SituacaoIdentificadorDebitoTO> novoTipoDeObjetoPersistente() {
		return SituacaoIdentificadorDebitoTO.class;
	}

	
	/**
	 * Método de consulta que retorna a situação do identificador de débito de acordo com o 
	 * código da situação passado por parâmetro
	 * @param codigoSituacaoIdentificador
	 * @return SituacaoIdentificadorDebitoTO
	 */
	@Override
	public SituacaoIdentificadorDebitoTO consultarPorSituacao(char codigoSituacaoIdentificador) {
		Criteria query=novaCriteria();
		List<SituacaoIdentificadorDebitoTO> lista=null;
		SituacaoIdentificadorDebitoTO retorno= null;
		
		// The property filtered on is the same one getChavePrimaria reads, so this is a lookup by
		// primary key through a Criteria query.
		query.add(novoCriterioEQ("textoSituacaoIdentificador",codigoSituacaoIdentificador));
		
		lista=query.list();
		// Duplicate matches do not raise an error here; only the first row of the list is kept, so
		// the result depends on the order the query returns.
		if(!lista.isEmpty()){
			retorno=lista.get(0);
		}
		
		return retorno;
	}
}

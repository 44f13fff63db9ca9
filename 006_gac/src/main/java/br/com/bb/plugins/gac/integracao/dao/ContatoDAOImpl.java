/*
 * Hibernate DAO for a person's contacts, keyed by person, contact type and a sequence number that
 * incrementarChaveComposta computes.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTOId;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

public class ContatoDAOImpl extends HibernateDAO<ContatoTO, ContatoTOId> implements ContatoDAO{

	@Override
	protected Class<ContatoTO> novoTipoDeObjetoPersistente() {
		return ContatoTO.class;
	}

	@Override
	protected ContatoTOId getChavePrimaria(ContatoTO to) {
		return to.getId();
	}
	
	@SuppressWarnings("unchecked")
	public Collection<ContatoTO> consultarPelaPessoa(PessoaTO to) {
		Integer codigoPessoa = to.getCodigoPessoa();
		Criteria query = novaCriteria();
		// Filters through the code on the pessoaTO association rather than through the id field.
		query.add(novoCriterioEQ("pessoaTO.codigoPessoa", codigoPessoa));
		return query.list();
	}
	
	@Override
	protected void incrementarChaveComposta(ContatoTOId chave){
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoPessoa", 	   chave.getCodigoPessoa()));
		query.add(novoCriterioEQ("id.codigoTipoContato", chave.getCodigoTipoContato()));
		query.setProjection(Projections.max("id.numeroIdentificadorContato"));

		@SuppressWarnings("unchecked")
		Collection<Integer> colecao = query.list();
		
		Integer max = (Integer)UtilColecao.getElementoDoIndice(colecao, 0);
		max = UtilSomadoresDeNumero.somar(max, 1);

		chave.setNumeroIdentificadorContato(max);
	}

}

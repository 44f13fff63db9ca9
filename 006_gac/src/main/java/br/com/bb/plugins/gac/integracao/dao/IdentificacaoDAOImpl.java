/*
 * Runs Hibernate Criteria lookups over IdentificacaoTO rows, which are keyed by a composite id.
 * Each lookup starts a new Criteria from novaCriteria and adds equality restrictions. The
 * existence checks then test the result list for emptiness, while the single-row lookups take
 * element 0 through primeiro. The adicionarSePreenchido and novaCriteriaPorTexto helpers add a
 * restriction only when isReferencia accepts the value, so a missing key part widens the match
 * instead of filtering on it. The delete runs as an HQL bulk statement instead of going through a
 * Criteria.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;

public class IdentificacaoDAOImpl
extends HibernateDAO<IdentificacaoTO, IdentificacaoTOId>
implements IdentificacaoDAO {

	@Override
	protected Class<IdentificacaoTO> novoTipoDeObjetoPersistente() {
		return IdentificacaoTO.class;
	}

	@Override
	protected IdentificacaoTOId getChavePrimaria(IdentificacaoTO to) {
		return to.getId();
	}

	@SuppressWarnings("unchecked")
	public Collection<IdentificacaoTO> consultarPelaPessoa(PessoaTO pessoaTO) {
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoPessoa", pessoaTO.getCodigoPessoa()));
		return query.list();
	}

	public boolean isExisteTextoIdentificacao(IdentificacaoTO identificacaoTO) {
		return !isVazio(novaCriteriaPorTexto(identificacaoTO).list());
	}

	public IdentificacaoTO listarTextoComplemento(IdentificacaoTO identificacaoTO) {
		return primeiro(novaCriteriaPorTexto(identificacaoTO).list());
	}

	/**
	 * Each key part that isReferencia rejects adds no filter. If all four are missing the query
	 * matches every row and the first one listed is returned. For example, a key holding only
	 * codigoPessoa 5 returns whichever identification of person 5 the list yields first.
	 */
	public IdentificacaoTO consultarIdentificacao(IdentificacaoTO identificacaoTO) {
		IdentificacaoTOId id = identificacaoTO.getId();
		Criteria query = novaCriteria();
		adicionarSePreenchido(query, "id.textoIdentificador", id.getTextoIdentificador());
		adicionarSePreenchido(query, "id.textoIdentificacao", id.getTextoIdentificacao());
		adicionarSePreenchido(query, "id.codigoTipoDocumento", id.getCodigoTipoDocumento());
		adicionarSePreenchido(query, "id.codigoPessoa", id.getCodigoPessoa());
		return primeiro(query.list());
	}

	public IdentificacaoTO consultarIdentificacaoPorIdProprioEConvenente(String textoIdentificadorProprio, ConvenenteTO convenenteTO) {
		IdentificadorTO identificadorProprio = convenenteTO.getIdentificadorTO();
		// Both checks guard the getId() calls used on the two lines after the Criteria is created.
		// A convenente without its own identifier gets null without any query being run.
		if (!isReferencia(identificadorProprio) || !isReferencia(identificadorProprio.getId())) {
			return null;
		}
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.textoIdentificador", identificadorProprio.getId().getTextoIdentificador()));
		query.add(novoCriterioEQ("id.codigoTipoDocumento", identificadorProprio.getId().getCodigoTipoDocumento()));
		query.add(novoCriterioEQ("id.textoIdentificacao", textoIdentificadorProprio));
		return primeiro(query.list());
	}

	public boolean isExistePorIdentificacaoETipoDocumento(IdentificacaoTO identificacaoTO) {
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.textoIdentificacao", identificacaoTO.getTextoIdentificacao()));
		TipoDocumentoTO tipoDocumento = identificacaoTO.getTipoDocumentoTO();
		// The document type's own code overrides the code in the key. For example, a key code of 3
		// with tipoDocumentoTO code 7 filters by 7.
		Integer codigo = identificacaoTO.getId().getCodigoTipoDocumento();
		if (isReferencia(tipoDocumento) && isReferencia(tipoDocumento.getCodigoTipoDocumento())) {
			codigo = tipoDocumento.getCodigoTipoDocumento();
		}
		if (isReferencia(codigo)) {
			query.add(novoCriterioEQ("id.codigoTipoDocumento", codigo));
		} else if (isReferencia(tipoDocumento) && !isVazio(tipoDocumento.getTextoDescricao())) {
			getCriteria(query, "tipoDocumentoTO").add(novoCriterioEQ("textoDescricao", tipoDocumento.getTextoDescricao()));
		}
		return !isVazio(query.list());
	}

	public void excluirIdentificadorProprio(IdentificacaoTOId id) {
		// The text is left out of the filter, so every row with this person, type and identifier
		// is removed. As an HQL bulk delete it acts in the database directly and does not change
		// entities already loaded in the session.
		getSession().createQuery("delete from IdentificacaoTO "
				+ "where id.codigoPessoa = :codigoPessoa "
				+ "and id.codigoTipoDocumento = :codigoTipoDocumento "
				+ "and id.textoIdentificador = :textoIdentificador")
			.setParameter("codigoPessoa", id.getCodigoPessoa())
			.setParameter("codigoTipoDocumento", id.getCodigoTipoDocumento())
			.setParameter("textoIdentificador", id.getTextoIdentificador())
			.executeUpdate();
	}

	/**
	 * Identification text, plus the identifier text when it is filled.
	 */
	private Criteria novaCriteriaPorTexto(IdentificacaoTO identificacaoTO) {
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.textoIdentificacao", identificacaoTO.getTextoIdentificacao()));
		adicionarSePreenchido(query, "id.textoIdentificador", identificacaoTO.getTextoIdentificador());
		return query;
	}

	private void adicionarSePreenchido(Criteria query, String propriedade, Object valor) {
		if (isReferencia(valor)) {
			query.add(novoCriterioEQ(propriedade, valor));
		}
	}

	@SuppressWarnings("rawtypes")
	private IdentificacaoTO primeiro(List lista) {
		// An empty or rejected list gives null, which is the "absent" result the single-row
		// lookups return.
		return isVazio(lista) ? null : (IdentificacaoTO) lista.get(0);
	}
}

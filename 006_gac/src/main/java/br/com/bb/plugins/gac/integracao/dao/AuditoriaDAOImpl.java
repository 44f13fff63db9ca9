/*
 * Hibernate DAO for audit records. Each user query filters on the audit's
 * usuarioTO.numeroIdentificadorUsuario. Both existence checks reuse consultarPorUsuario, and the
 * decorator overload first unwraps its UsuarioTO.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;

public class AuditoriaDAOImpl 
extends HibernateDAO<AuditoriaTO,Integer>
implements AuditoriaDAO {

	public Collection<AuditoriaTO> consultarPorUsuario(UsuarioTO to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorUsuario(to));
		return query.list();
	}

	public boolean isExisteAuditoriaParaUsuario(UsuarioTO to) {
		// Loads every matching audit just to test for emptiness, using the inherited isVazio.
		return !isVazio(consultarPorUsuario(to));
	}

	public boolean isExisteAuditoriaParaUsuario(UsuarioTODecorator to) {
		// The decorator must hold a non-null UsuarioTO, since the criterion reads its identifier.
		return !isVazio(consultarPorUsuario(to.getUsuarioTO()));
	}

	@Override
	protected Class<AuditoriaTO> novoTipoDeObjetoPersistente() {
		return AuditoriaTO.class;
	}

	@Override
	protected Integer getChavePrimaria(AuditoriaTO to) {
		return to.getNumeroAuditoria();
	}

	/**
	 * The TO must be non-null; its identifier, even when null, is passed to novoCriterioEQ
	 * unchanged.
	 */
	private Criterion getCriterioConsultarPorUsuario(UsuarioTO to) {
		Integer id = to.getNumeroIdentificadorUsuario();
		return novoCriterioEQ("usuarioTO.numeroIdentificadorUsuario", id);		
	}

}

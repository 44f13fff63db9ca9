/*
 * Hibernate-backed DAO for UnidadeFederativaBrasilTO. It takes the String key from getTextoSiglaUf
 * and re-exposes the general listing.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;

import java.util.Collection;

import javax.persistence.OrderBy;

public class UnidadeFederativaBrasilDAOImpl extends
		HibernateDAO<UnidadeFederativaBrasilTO, String> implements
		UnidadeFederativaBrasilDAO {

	@Override
	protected Class<UnidadeFederativaBrasilTO> novoTipoDeObjetoPersistente() {
		return UnidadeFederativaBrasilTO.class;
	}

	@Override
	protected String getChavePrimaria(UnidadeFederativaBrasilTO to) {
		return to.getTextoSiglaUf();
	}

	/**
	 * The body only delegates to the inherited consultar, so the returned rows and their order are
	 * whatever that method produces.
	 */
	@Override
	@OrderBy("textoSiglaUf")
	public Collection<UnidadeFederativaBrasilTO> consultar() {
		return super.consultar();
	}

}

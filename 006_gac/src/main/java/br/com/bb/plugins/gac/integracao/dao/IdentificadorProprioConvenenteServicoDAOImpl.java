/*
 * Finds the row that links a convenente to a service by filtering on two fields of its composite
 * key, and returns the first match or null.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTOId;

import java.util.List;

import org.hibernate.Criteria;

public class IdentificadorProprioConvenenteServicoDAOImpl
extends HibernateDAO<IdentificadorProprioConvenenteServicoTO, IdentificadorProprioConvenenteServicoTOId>
implements IdentificadorProprioConvenenteServicoDAO {

	@Override
	protected Class<IdentificadorProprioConvenenteServicoTO> novoTipoDeObjetoPersistente() {
		return IdentificadorProprioConvenenteServicoTO.class;
	}

	/**
	 * The base class uses the composite id as the key.
	 */
	@Override
	protected IdentificadorProprioConvenenteServicoTOId getChavePrimaria(IdentificadorProprioConvenenteServicoTO to) {
		return to.getId();
	}

	@SuppressWarnings("rawtypes")
	public IdentificadorProprioConvenenteServicoTO consultaIdentificadorProprioConvenenteServicoPor(ConvenenteTO convenenteTO, String servico) {
		Criteria query = novaCriteria();
		// A null convenente throws a NullPointerException here, before any query runs.
		query.add(novoCriterioEQ("id.codigoPessoaConvenente", convenenteTO.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("id.textoIdentificadorServico", servico));
		// No order is applied, so when several rows match, the database decides which one comes
		// first.
		List lista = query.list();
		// An empty result gives null rather than an exception.
		return isVazio(lista) ? null : (IdentificadorProprioConvenenteServicoTO) lista.get(0);
	}
}

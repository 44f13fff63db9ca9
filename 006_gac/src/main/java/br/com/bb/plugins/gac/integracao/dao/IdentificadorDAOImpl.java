/*
 * Stores identifiers through the shared Hibernate base class, keyed by their composite id. It adds
 * two HQL lookups: the identifiers a person type may use for a service, and the next free number
 * within a document type.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;

public class IdentificadorDAOImpl
extends HibernateDAO<IdentificadorTO, IdentificadorTOId>
implements IdentificadorDAO {

	@Override
	protected Class<IdentificadorTO> novoTipoDeObjetoPersistente() {
		return IdentificadorTO.class;
	}

	/**
	 * The base class uses the composite id (identifier text plus document type code) as the key.
	 */
	@Override
	protected IdentificadorTOId getChavePrimaria(IdentificadorTO to) {
		return to.getId();
	}

	/**
	 * Rows come back in name order; a null person type or service throws a NullPointerException
	 * when its value is read for the parameters.
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorTO> consultarListaTipoDocumento(TipoPessoaTO tipoPessoaTO, ServicoTO servicoTO) {
		// The document type must be of the person type and linked to the service (SRVC_TIP_DOC).
		Query query = novaQuery("select objIdentificadorTO from IdentificadorTO objIdentificadorTO, "
				+ "ServicoTipoDocumentoTO objServicoTipoDocumentoTO "
				+ "where objServicoTipoDocumentoTO.id.codigoTipoDocumento = objIdentificadorTO.id.codigoTipoDocumento "
				+ "and objServicoTipoDocumentoTO.id.textoIdentificadorServico = :servico "
				+ "and objIdentificadorTO.tipoDocumentoTO.tipoPessoaTO.codigoTipoPessoa = :tipoPessoa "
				+ "order by objIdentificadorTO.nomeIdentificador");
		query.setParameter("servico", servicoTO.getTextoIdentificadorServico());
		query.setParameter("tipoPessoa", tipoPessoaTO.getCodigoTipoPessoa());
		return query.list();
	}

	@SuppressWarnings("unchecked")
	public Integer consultarProximoIdentificador(int codigoTipoDocumento) {
		// The identifier text is a string column, so the highest number is found here and not by
		// the database (which would compare "9" above "10").
		Query query = novaQuery("select objIdentificadorTO.id.textoIdentificador from IdentificadorTO objIdentificadorTO "
				+ "where objIdentificadorTO.id.codigoTipoDocumento = :codigoTipoDocumento");
		query.setParameter("codigoTipoDocumento", codigoTipoDocumento);
		// The query selects one string column, so every element is a String and the unchecked cast
		// holds.
		List<String> textos = query.list();
		int maior = 0;
		for (String texto : textos) {
			// A null text becomes empty and fails the pattern; spaces around the digits are
			// dropped first.
			String numero = texto == null ? "" : texto.trim();
			// Nine digits at most keeps parseInt below Integer.MAX_VALUE, and rows with letters,
			// signs or more digits are skipped. Example: "7", " 12 ", "0010" and "ABC" give 7, 12
			// and 10, so the maximum is 12 and 13 is returned.
			if (numero.matches("\\d{1,9}")) {
				maior = Math.max(maior, Integer.parseInt(numero));
			}
		}
		// With no numeric text maior stays 0 and the result is 1; the largest possible result,
		// 1000000000, still fits an int.
		return maior + 1;
	}
}

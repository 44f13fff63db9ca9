package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import java.util.Collection;

/**
 * Identifiers are keyed by identifier text plus document type code.
 */
public interface IdentificadorDAO extends DAO<IdentificadorTO, IdentificadorTOId> {

	/**
	 * Identifiers whose document type belongs to the person type and is linked to the service.
	 */
	public Collection<IdentificadorTO> consultarListaTipoDocumento(TipoPessoaTO tipoPessoaTO, ServicoTO servicoTO);

	/**
	 * The highest numeric identifier text of the document type plus one; 1 when there is none.
	 */
	public Integer consultarProximoIdentificador(int codigoTipoDocumento);
}

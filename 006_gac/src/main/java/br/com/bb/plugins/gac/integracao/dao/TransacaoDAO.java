/*
 * Declares the DAO for TransacaoTO, keyed by the composite TransacaoTOId, with a lookup by service
 * and menu option.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;

import java.util.Collection;

public interface TransacaoDAO extends DAO<TransacaoTO, TransacaoTOId> {
	Collection<TransacaoTO> consultarPeloServicoEMenu(TransacaoTO to);
}

/*
 * Removes ServicoTipoDocumentoTO links between a document type and a service through HQL bulk
 * deletes keyed on the two parts of the composite id. excluirPorID takes the id directly and
 * flushes the session afterwards, while excluir reads the same two values from the TO's id and
 * does not flush.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;

import java.util.Collection;

/**
 * Concrete class da interface {@link ServicoTipoDocumentoDAO}.
 */
public class ServicoTipoDocumentoDAOImpl
    extends HibernateDAO<ServicoTipoDocumentoTO, Integer>
    implements ServicoTipoDocumentoDAO{

	@Override
	protected Integer getChavePrimaria(ServicoTipoDocumentoTO to) {
		return null;
	}

	@Override
	protected Class<ServicoTipoDocumentoTO> novoTipoDeObjetoPersistente() {
		return null;
	}

	public Collection<ServicoTipoDocumentoTO> consultarPorTextoDescricao(TipoDocumentoTO to) {
		return null;
	}

	/**
	 * Exclui relacionamentos por ID
	 * (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.ServicoTipoDocumentoDAO#excluirPorID(br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTOId)
	 */
	public void excluirPorID(ServicoTipoDocumentoTOId to) {
		StringBuffer sql = new StringBuffer();	
		sql.append(" DELETE FROM ServicoTipoDocumentoTO ");
		sql.append(" WHERE ");
		sql.append("       id.codigoTipoDocumento = :codigoTipoDocumento");
		sql.append("   AND id.textoIdentificadorServico = :textoIdentificadorServico");		
		
		// A bulk HQL delete goes straight to the database without loading the entities, so objects
		// already held in the session are not changed by it; the row count from executeUpdate is
		// discarded.
		getSession().createQuery( sql.toString() )
			.setParameter("codigoTipoDocumento", to.getCodigoTipoDocumento())
			.setParameter("textoIdentificadorServico", to.getTextoIdentificadorServico())
			.executeUpdate();		
		getSession().flush();		
	}
	
	@SuppressWarnings("unchecked")
	public void excluir( ServicoTipoDocumentoTO to ){
		StringBuffer sql = new StringBuffer();
		sql.append(" delete from ServicoTipoDocumentoTO ");
		sql.append(" where ");
		sql.append("       id.codigoTipoDocumento       = :codigoTipoDocumento");
		sql.append(" and   id.textoIdentificadorServico = :textoIdentificadorServico");
		
		// Same delete as excluirPorID; a TO whose getId() is null throws before the query is
		// built.
		getSession().createQuery( sql.toString() )
			.setParameter("codigoTipoDocumento", to.getId().getCodigoTipoDocumento())
			.setParameter("textoIdentificadorServico", to.getId().getTextoIdentificadorServico())
			.executeUpdate();
	}



	
}

/*
 * Hibernate DAO for ControleCopiaSegurancaTO records keyed by their identifier code. The listings
 * hand an unrestricted Criteria to the inherited pagination helpers, which read the paging
 * settings from the decorator.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;

public class ControleCopiaSegurancaDAOImpl extends HibernateDAO<ControleCopiaSegurancaTO, Integer> implements ControleCopiaSegurancaDAO {

	@Override
	protected Class<ControleCopiaSegurancaTO> novoTipoDeObjetoPersistente() {
		return ControleCopiaSegurancaTO.class;
	}

	@Override
	protected Integer getChavePrimaria(ControleCopiaSegurancaTO to) {
		return to.getCodigoIdentificadorCopiaSeguranca();
	}
	
	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO#cosultarTodos
	 */
	public PaginadorTO cosultarTodos(ControleCopiaSegurancaTODecorator to) {

		// No restriction is added, so every record is paged.
		final Criteria criteria = this.novaCriteria();
        return novoPaginadorTO(criteria, to);
	}	
	
	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO#cosultarTodosDescendente
	 */
	public PaginadorTO cosultarTodosDescendente(ControleCopiaSegurancaTODecorator to) {

		final Criteria criteria = this.novaCriteria();
        // Ordering is on the file-name text rather than the numeric identifier. Since names
        // compare as strings, in descending order "copia9" comes before "copia10".
        return novoPaginadorTOComOrdenacaoDESC(criteria, to, "textoNomeArquivoCopiaSeguranca");
	}
	
	public List<ControleCopiaSegurancaTO> getMaximoDataBackup() {
		String hql = "select max(seg.codigoIdentificadorCopiaSeguranca) from ControleCopiaSegurancaTO seg";
		
		// A consulta é apenas montada e exibida; nenhum resultado é devolvido.
		Query query = this.getSession().createQuery(hql);
		System.out.println(query);
		return null;
	}	
	
}

/*
 * Reads GRUPO_USUARIO rows through Hibernate Criteria queries, using the novaCriteria and
 * criterion helpers inherited from HibernateDAO. Each query method builds a fresh Criteria, adds
 * its restrictions and runs list(). The existence checks return true when that list is non-empty.
 * The decorator overloads unwrap their GrupoUsuarioTO and reuse the same queries, and no state is
 * kept between calls.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;

/**
 * DAO para objetos referentes a tabela 'GRUPO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class GrupoUsuarioDAOImpl extends HibernateDAO<GrupoUsuarioTO, Integer> 
								implements GrupoUsuarioDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<GrupoUsuarioTO> novoTipoDeObjetoPersistente() {
		return GrupoUsuarioTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#consultarPorNome(java.lang.String)
	 */
	public Collection<GrupoUsuarioTO> consultarPorNome(String nomeGrupoUsuario) {
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("estadoGrupoUsuarioTO.codigoEstadoGrupoUsuario", 
				1));
		// Criteria joins added restrictions with AND, so only groups with state code 1 whose name
		// matches the like criterion are returned.
		query.add(novoCriterioLike("nomeGrupoUsuario", nomeGrupoUsuario));
		return (Collection<GrupoUsuarioTO>) query.list();
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#consultarOrdenado()
	 */
	public Collection<GrupoUsuarioTO> consultarOrdenado() {
		Criteria query = novaCriteria();
		// No restriction is added, so every row is returned, in ascending name order.
		query.addOrder(Order.asc("nomeGrupoUsuario"));
		return (Collection<GrupoUsuarioTO>) query.list();
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(GrupoUsuarioTO to) {
		// The group's numeric identifier is the key the inherited HibernateDAO operations use for
		// this entity.
		return to.getNumeroIdentificadorGrupoUsuario();
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#consultar(br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator)
	 */
	public PaginadorTO consultar(GrupoUsuarioTODecorator grupoUsuarioTODecorator) {
		Criteria query = novaCriteria();
		// Filtering and paging are left to the inherited novoPaginadorTO, which receives an
		// unrestricted criteria together with the decorator.
		return novoPaginadorTO(query, grupoUsuarioTODecorator);
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#isExisteRegistro(br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO)
	 */
	public boolean isExisteRegistro(GrupoUsuarioTO grupoUsuarioTO) {
		Integer numero = grupoUsuarioTO.getNumeroIdentificadorGrupoUsuario();
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ(
				"numeroIdentificadorGrupoUsuario", 
				numero));
		// A match on the identifier alone is enough, whatever the group's state.
		return !UtilColecao.isVazio(query.list());
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#isExisteRegistro(br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator)
	 */
	public boolean isExisteRegistro(GrupoUsuarioTODecorator decorator) {
		// Only the wrapped GrupoUsuarioTO's identifier is checked, so this gives the same result
		// as the overload above.
		return isExisteRegistro(decorator.getGrupoUsuarioTO());
	}
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO#isExisteNome(br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator)
	 */
	public boolean isExisteNome(GrupoUsuarioTODecorator to) {
		String nome = to.getGrupoUsuarioTO().getNomeGrupoUsuario();
		Criteria query = novaCriteria();
		
		// Procura somente por grupos com estado de codigo 1
		query.add(novoCriterioEQ("estadoGrupoUsuarioTO.codigoEstadoGrupoUsuario", 
				1));
		// The name is compared ignoring case, so "Admin" and "ADMIN" count as the same name.
		query.add(novoCriterioEQIgnoreCase("nomeGrupoUsuario", nome));
		
		// Caso seja uma alteracao, desconsidera o proprio grupo pelo
		// seu identificador
		if (to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario() != null){
			// For a new group the identifier is null and nothing is excluded. When editing group 7
			// named "X", group 7 is left out, so keeping its own name finds no clash.
			query.add(novoCriterioNE("numeroIdentificadorGrupoUsuario", 
					to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario()));
		}
		query.list();
		return !UtilColecao.isVazio(query.list());
	}
}

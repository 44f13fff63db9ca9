/*
 * Hibernate data access for UsuarioTO, keyed by the Integer user number. The listing queries are
 * HQL strings that fetch each user's group and state in the same query, with optional filters
 * added as where and and clauses. Lookups by system name use Criteria with uniqueResult.
 * Activation and deactivation give the user a new EstadoUsuarioTO carrying a code from
 * EstadoDoUsuario and then persist through the inherited alterar.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.bb.plugins.gac.util.constante.EstadoDoUsuario;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class UsuarioDAOImpl extends HibernateDAO<UsuarioTO, Integer>
		implements UsuarioDAO {

	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<UsuarioTO> novoTipoDeObjetoPersistente() {
		return UsuarioTO.class;
	}
	
	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#consultar
	 */
	@Override
	public List<UsuarioTO> consultar() {
		// Inner fetch joins load the group and state with each user, so users lacking either are
		// left out of the list.
		String hql = "from UsuarioTO usu inner join fetch usu.grupoUsuarioTO as grp " + 
					 "inner join fetch usu.estadoUsuarioTO as sit";
		return super.consultarPeloHQL(hql);
	}

	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#consultar
	 */
	public Collection<UsuarioTO> consultar(String usuario, int grupo, int situacao) {
		
		// Filters are collected here and appended after the base query. The state clause can begin
		// with "where" because it is always first. Each later clause chooses "where" or "and" by
		// whether anything was added yet. A value of zero or below for situacao or grupo means
		// that filter is skipped.
		StringBuffer s_hql = new StringBuffer();
			if (situacao > 0) {
				s_hql.append(  "where usu.estadoUsuarioTO.codigoEstadoUsuario=" + situacao);
			}
			if (grupo > 0) {
				s_hql.append( ((s_hql.length() == 0) ?  " where " : " and "));
				s_hql.append("usu.grupoUsuarioTO.numeroIdentificadorGrupoUsuario=" + grupo);
			}
			boolean filtrarPorUsuario = usuario != null && usuario.trim().length() > 0;
			if (filtrarPorUsuario) {
				s_hql.append( ((s_hql.length() == 0) ?  " where " : " and "));
				s_hql.append("usu.textoNome like :usuario");
			}
			// Example: usuario "ana", grupo 2 and situacao 0 produce the base query followed by "
			// where usu.grupoUsuarioTO.numeroIdentificadorGrupoUsuario=2 and usu.textoNome like
			// :usuario".
			String hql = 
				"from UsuarioTO usu inner join fetch usu.grupoUsuarioTO as grp " + 
				"inner join fetch usu.estadoUsuarioTO as sit " + 
				s_hql;
				Query query = novaQuery(hql);
				if (filtrarPorUsuario) {
					// The untrimmed value is wrapped in wildcards, so "ana" becomes "%ana%" and
					// any surrounding blanks stay in the pattern.
					query.setParameter("usuario", "%" + usuario + "%");
				}
				return query.list();
	}

	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#consultar
	 */
	public Collection<UsuarioTO> consultarPorNomeNoSistema(String nome, int grupo, int situacao) {
		
		// Built the same way as the method above, but the text filter is on
		// textoNomeUsuarioSistema and is bound as :nome.
		StringBuffer s_hql = new StringBuffer();
			if (situacao > 0) {
				s_hql.append(  "where usu.estadoUsuarioTO.codigoEstadoUsuario=" + situacao);
			}
			if (grupo > 0) {
				s_hql.append( ((s_hql.length() == 0) ?  " where " : " and "));
				s_hql.append("usu.grupoUsuarioTO.numeroIdentificadorGrupoUsuario=" + grupo);
			}
			boolean filtrarPorNome = nome != null && nome.trim().length() > 0;
			if (filtrarPorNome) {
				s_hql.append( ((s_hql.length() == 0) ?  " where " : " and "));
				s_hql.append("usu.textoNomeUsuarioSistema like :nome");
			}
			String hql = 
				"from UsuarioTO usu inner join fetch usu.grupoUsuarioTO as grp " + 
				"inner join fetch usu.estadoUsuarioTO as sit " + 
				s_hql;
				Query query = novaQuery(hql);
				if (filtrarPorNome) {
					query.setParameter("nome", "%" + nome + "%");
				}
				return query.list();
	}

	/**
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#listar
	 */
	public UsuarioTO listarPorNome(UsuarioTO to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorNome(to));
		// uniqueResult gives null when no user matches and throws when more than one matches. The
		// cast passes null through.
		return UsuarioTO.class.cast(query.uniqueResult());
	}

	public UsuarioTO listarOutroUsuarioPorNome(UsuarioTO to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorNome(to));
		// The second criterion excludes the user's own number, so a non-null result is a different
		// user with the same system name.
		query.add(getCriterioIdentificadorUsuarioDiferente(to));

		return UsuarioTO.class.cast(query.uniqueResult());
	}

	@Override
	protected Integer getChavePrimaria(UsuarioTO to) {
		return to.getNumeroIdentificadorUsuario();
	}

	public PaginadorTO consultarTodos(UsuarioTODecorator decorator) {

		// The left outer joins keep users that have no group or state. The {orderby} token is part
		// of the text handed to aplicarOrdenacao below.
		String sql = "select usuarioTO from UsuarioTO usuarioTO " +
				"left outer join usuarioTO.grupoUsuarioTO grupoUsuarioTO " +
				"left outer join usuarioTO.estadoUsuarioTO estadoUsuarioTO " +
				"{orderby}";

     // Ordena de acordo com informação indicada.
		sql = aplicarOrdenacao(sql, decorator);

		Query query = novaQuery(sql);
		// list() runs with no row limit, so every user is fetched; the decorator's page settings
		// reach only novoPaginadorTO.
		return novoPaginadorTO(query.list(), decorator);
	}


	public void ativar(UsuarioTO to) {
		// The state is set on the TO first. Then the object exposed by a decorator built from that
		// TO is written through alterar.
		alterarEstado(to, EstadoDoUsuario.getAtivo());
		UsuarioTODecorator decorator = novoUsuarioTODecorator(to);
		alterar(decorator.getUsuarioTO());
	}

	protected void alterarEstado(UsuarioTO to, Integer codigoEstado) {
		// A fresh state object carrying the requested code replaces the user's reference; no state
		// row is read here.
		EstadoUsuarioTO estado = getTOFactory().novoEstadoUsuarioTO();
		estado.setCodigoEstadoUsuario(codigoEstado);
		to.setEstadoUsuarioTO(estado);
	}

	public void ativar(UsuarioTODecorator decorator) {
		// Sets the active code on the decorator's user. ativar(UsuarioTO) then sets it again and
		// performs the update.
		alterarEstado(decorator.getUsuarioTO(), EstadoDoUsuario.getAtivo());
		ativar(decorator.getUsuarioTO());
	}

	public void desativar(UsuarioTO to) {
		alterarEstado(to, EstadoDoUsuario.getInativo());
		UsuarioTODecorator decorator = novoUsuarioTODecorator(to);
		alterar(decorator.getUsuarioTO());
	}

	public void desativar(UsuarioTODecorator decorator) {
		// Same order as the decorator form of ativar, but with the inactive code; the update
		// happens inside desativar(UsuarioTO).
		alterarEstado(decorator.getUsuarioTO(), EstadoDoUsuario.getInativo());
		desativar(decorator.getUsuarioTO());
	}

	public boolean isExisteRegistro(GrupoUsuarioTODecorator to) {
		// Returns true when at least one user has this group number; every such user is loaded to
		// answer.
		Integer numero = to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario();
		Criteria query = novaCriteria();
		query.add(
				novoCriterioEQ("grupoUsuarioTO.numeroIdentificadorGrupoUsuario", numero));

		return(! UtilColecao.isVazio(query.list()));
	}

	public boolean isExisteRegistro(GrupoUsuarioTO to) {
		Integer numero = to.getNumeroIdentificadorGrupoUsuario();
		Criteria query = novaCriteria();
		query.add(
				novoCriterioEQ("grupoUsuarioTO.numeroIdentificadorGrupoUsuario", numero));

		return(! UtilColecao.isVazio(query.list()));
	}

	private UsuarioTODecorator novoUsuarioTODecorator(UsuarioTO to) {
		return getTOFactory().novoUsuarioTODecorator(to);
	}

	private Criterion getCriterioConsultarPorNome(UsuarioTO to) {
		String nome = to.getTextoNomeUsuarioSistema();
		return novoCriterioEQIgnoreCase("textoNomeUsuarioSistema", nome);
	}

	private Criterion getCriterioIdentificadorUsuarioDiferente(UsuarioTO to) {
		Integer codigo = to.getNumeroIdentificadorUsuario();
		return novoCriterioNE("numeroIdentificadorUsuario", codigo);
	}
        
        @Override
        public String consultarSenha(UsuarioTO usuario) {            
            
            // Builds the Criteria directly from the session with Restrictions.eq on the system
            // name, while listarPorNome uses novoCriterioEQIgnoreCase.
            Criteria criteria = this.getSession().createCriteria(getTipoDeObjetoPersistente());        
            criteria.add(Restrictions.eq("textoNomeUsuarioSistema", usuario.getTextoNomeUsuarioSistema()));
            
            UsuarioTO usuarioEncontrado = UsuarioTO.class.cast(criteria.uniqueResult());
            
            // An unknown name yields null. More than one match makes uniqueResult throw.
            if (usuarioEncontrado == null) {
                return null;
            }
            return usuarioEncontrado.getTextoSenha();
        }
}

/*
 * Implements the user-permission contract on HibernateDAO. Criteria queries are assembled from
 * small helpers. Each helper wraps the given TO in a PermissaoUsuarioTODecorator from the TO
 * factory and adds one equality test on a single part of the composite id, so callers choose which
 * parts to match by which helpers they call. The delete is a bulk HQL statement followed by a
 * session flush.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PermissaoUsuarioTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;

public class PermissaoUsuarioDAOImpl
	extends HibernateDAO<PermissaoUsuarioTO, PermissaoUsuarioTOId>
	implements PermissaoUsuarioDAO
{
	
	
	
	protected Class<PermissaoUsuarioTO> novoTipoDeObjetoPersistente()
	{
		return PermissaoUsuarioTO.class;
	}
	
	protected PermissaoUsuarioTOId getChavePrimaria( PermissaoUsuarioTO to )
	{
		return to.getId();
	}

	/**
	 * True only when a row matches user, service, menu option and transaction code, which
	 * identifies one exact permission.
	 */
	@SuppressWarnings("unchecked")
	public boolean isExistePermissaoParaUsuario(PermissaoUsuarioTO to) 
	{
		Criteria query = novaCriteria();
		
		adicionarCriterioPorNumeroIdentificadorUsuario( query, to );
		adicionarCriterioPorServico( query, to ); 
		adicionarCriterioPorOpcaoDeMenu( query, to );
		adicionarCriterioPorCodigoDeTransacao( query, to );
		
		return !UtilColecao.isVazio( query.list() );
	}
	
	/**
	 * Filters on service and menu option only, so it returns the rows of every user and every
	 * transaction under them, for example all grants of service GAC, option NOVO.
	 */
	@SuppressWarnings("unchecked")
	public Collection<PermissaoUsuarioTO> consultarPeloServicoEMenu( PermissaoUsuarioTO to )
	{
		Criteria query = novaCriteria();
		
		adicionarCriterioPorServico( query, to ); 
		adicionarCriterioPorOpcaoDeMenu( query, to );
		
		return query.list();
	}
	
	private void adicionarCriterioPorServico( Criteria query, PermissaoUsuarioTO to )
	{
		PermissaoUsuarioTODecorator d = novoPermissaoUsuarioTODecorator( to );
		String servico = d.getTextoIdentificadorServico();
		query.add( novoCriterioEQ( "id.textoIdentificadorServico", servico ) );
	}

	private void adicionarCriterioPorOpcaoDeMenu( Criteria query, PermissaoUsuarioTO to )
	{
		PermissaoUsuarioTODecorator d = novoPermissaoUsuarioTODecorator( to );
		String menu = d.getTextoCodigoOpcaoMenu();
		query.add( novoCriterioEQ( "id.textoCodigoOpcaoMenu", menu ) );
	}
	
	private void adicionarCriterioPorCodigoDeTransacao( Criteria query, PermissaoUsuarioTO to )
	{
		PermissaoUsuarioTODecorator d = novoPermissaoUsuarioTODecorator( to );
		String transacao = d.getTextoCodigoTransacao();
		query.add( novoCriterioEQ( "id.textoCodigoTransacao", transacao ) );
	}
	
	private void adicionarCriterioPorNumeroIdentificadorUsuario( Criteria query, PermissaoUsuarioTO to )
	{
		PermissaoUsuarioTODecorator d = novoPermissaoUsuarioTODecorator( to );
		Integer usuario =  d.getNumeroIdentificadorUsuario();
		query.add( novoCriterioEQ( "id.numeroIdentificadorUsuario", usuario ) );
	}
	
	/**
	 * Each helper builds its own decorator through this method, so the four calls in
	 * isExistePermissaoParaUsuario create four decorators over the same TO.
	 */
	private PermissaoUsuarioTODecorator novoPermissaoUsuarioTODecorator( PermissaoUsuarioTO to )
	{
		return getTOFactory().novoPermissaoUsuarioTODecorator( to );
	}
	
	/**
	 * The user number is appended into the HQL text. The flush afterwards pushes pending session
	 * changes to the database.
	 */
	public void exluirPorIdentificadorDoUsuario( UsuarioTO to )
	{
		Query query = novaQuery(
			new StringBuilder( "delete from PermissaoUsuarioTO permissaoUsuario" )
				.append(" where permissaoUsuario.id.numeroIdentificadorUsuario = " )
				.append( to.getNumeroIdentificadorUsuario() )
				.toString() 
			);
		query.executeUpdate();
		getSession().flush();		
	}
	
	/**
	 * Empty override: the composite key is kept exactly as supplied.
	 */
	protected void incrementarChaveComposta(PermissaoUsuarioTO chave) {}
	
	/**
	 * Returns every permission row of the user, whatever the service, menu option or transaction.
	 */
	@SuppressWarnings("unchecked")
	public Collection<PermissaoUsuarioTO> consultarPorUsuario( final UsuarioTO usuario )
	{
		Criteria criteria = novaCriteria();
		Criterion criterion = novoCriterioEQ( 
				"id.numeroIdentificadorUsuario", usuario.getNumeroIdentificadorUsuario() );
		criteria.add( criterion );
		
		return criteria.list();
	}

}

/*
 * Implements the group-permission contract on top of HibernateDAO. Reads build a Criteria with
 * equality tests on parts of the composite id and list the matches, while the delete runs a bulk
 * HQL statement. The two protected hooks tell the superclass which entity class and which key it
 * works with.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;

public class PermissaoGrupoDAOImpl
	extends HibernateDAO<PermissaoGrupoTO, PermissaoGrupoTOId>
	implements PermissaoGrupoDAO
{
	
	
	
	protected Class<PermissaoGrupoTO> novoTipoDeObjetoPersistente()
	{
		return PermissaoGrupoTO.class;
	}
	
	/**
	 * Hands the composite PermissaoGrupoTOId to the superclass as the primary key of a row.
	 */
	protected PermissaoGrupoTOId getChavePrimaria( PermissaoGrupoTO to )
	{
		return to.getId();
	}
	
	@SuppressWarnings("unchecked")
	public Collection<PermissaoGrupoTO> consultarPeloGrupoUsuario( Integer codigoGrupoUsuario )
	{
		Criteria query = novaCriteria();
		
		query.add( novoCriterioEQ( "id.numeroIdentificadorGrupoUsuario", codigoGrupoUsuario ) );
		
		return query.list();
	}
	
	/**
	 * True only when a row matches all four id parts (group, service, menu option, transaction),
	 * that is, when that exact permission exists.
	 */
	@SuppressWarnings("unchecked")
	public boolean isExistePermissaoParaGrupoUsuario(PermissaoGrupoTO to) 
	{
		Criteria query = novaCriteria();
        query.add( novoCriterioEQ( "id.numeroIdentificadorGrupoUsuario", to.getId().getNumeroIdentificadorGrupoUsuario() ) );
        query.add( novoCriterioEQ( "id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico() ) );
        query.add( novoCriterioEQ( "id.textoCodigoOpcaoMenu", to.getId().getTextoCodigoOpcaoMenu() ) );
        query.add( novoCriterioEQ( "id.textoCodigoTransacao", to.getId().getTextoCodigoTransacao() ) );
		
		return !UtilColecao.isVazio( query.list() );
	}

	/**
	 * Matches three id parts and leaves out the transaction code, so for group 7, service GAC and
	 * menu option NOVO it returns every transaction granted there.
	 */
	@SuppressWarnings("unchecked")
	public Collection<PermissaoGrupoTO> CarregaGrupoTransacaoUsuario(
			PermissaoGrupoTO to) {

		Criteria query = novaCriteria();

		query.add( novoCriterioEQ( "id.numeroIdentificadorGrupoUsuario", to.getId().getNumeroIdentificadorGrupoUsuario() ) );
		query.add( novoCriterioEQ( "id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico() ) );
		query.add( novoCriterioEQ( "id.textoCodigoOpcaoMenu", to.getId().getTextoCodigoOpcaoMenu() ) );

		return query.list();
	}   
	
	/**
	 * The bulk delete bypasses the session's cached entities, so the flush and clear after it keep
	 * already loaded permissions from being reused. The group number is appended as text, so 7
	 * yields "= 7".
	 */
	public void excluirPorIdentificadorDoGrupoUsuario( GrupoUsuarioTO grupoUsuario ) 
	{
		Query query = novaQuery(
			new StringBuilder( "delete from PermissaoGrupoTO permissaoGrupo" )
				.append(" where permissaoGrupo.id.numeroIdentificadorGrupoUsuario = " )
				.append( grupoUsuario.getNumeroIdentificadorGrupoUsuario() )
				.toString() 
			);
		query.executeUpdate();
		getSession().flush();
		getSession().clear();
	}
}

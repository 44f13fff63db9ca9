package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;

import java.util.Collection;

/**
 * DAO esperado para objetos referentes a tabela 'GRUPO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */  
public interface GrupoUsuarioDAO extends DAO<GrupoUsuarioTO, Integer> {

	/**
	 * Busca registros na base de dados de acordo com o nome passado.
	 * @param nomeGrupoUsuario Nome para consulta
	 * @return Registros com nome parecido
	 */
	Collection<GrupoUsuarioTO> consultarPorNome(String nomeGrupoUsuario);

	/**
	 * Busca paginada de <code>GrupoUsuarioTO</code> na base de dados de acordo
	 * com o <code>GrupoUsuarioTODecorator</code>.
	 * @param grupoUsuarioTODecorator Decorator contendo as caracteristicas para a 
	 * 		  consulta
	 * @return <code>GrupoUsuarioTO</code> que satisfazem os criterios de busca
	 */
	PaginadorTO consultar(GrupoUsuarioTODecorator grupoUsuarioTODecorator);

	/**
	 * Busca registros na base de dados de forma ordenada pelo nome do grupo.
	 * @return todos os registros ordenados pelo
	 * 		nome do grupo
	 */
	Collection<GrupoUsuarioTO> consultarOrdenado();

	/**
	 * Indica se existe o registro para o objeto passado
	 * @param grupoUsuarioTO Objeto para consulta
	 * @return indica se existe ou nao o registro para o objeto
	 */
	boolean isExisteRegistro(GrupoUsuarioTO grupoUsuarioTO);

	/**
	 * Indica se existe o registro para o objeto passado
	 * @param grupoUsuarioTODecorator Objeto para consulta
	 * @return indica se existe ou nao o registro para o objeto
	 */
	boolean isExisteRegistro(GrupoUsuarioTODecorator grupoUsuarioTODecorator);
	
	/**
	 * Indica se existe o nome do registro na base
	 * @param grupoUsuarioTODecorator Objeto para consulta
	 * @return indica se existe ou nao o nome passado na base de dados
	 */
	boolean isExisteNome(GrupoUsuarioTODecorator grupoUsuarioTODecorator);

}

package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;

public interface UsuarioDAO extends DAO<UsuarioTO, Integer> {

	/**
	 * grupo and situacao filter only when greater than zero; a null or blank usuario matches any
	 * name.
	 */
	Collection<UsuarioTO> consultar(String usuario, int grupo, int situacao);

	Collection<UsuarioTO> consultarPorNomeNoSistema(String nome, int grupo,
			int situacao);

	UsuarioTO listarPorNome(UsuarioTO to);

	/**
	 * Same name lookup as listarPorNome, but skips the user with the same identifier.
	 */
	UsuarioTO listarOutroUsuarioPorNome(UsuarioTO to);

	/**
	 * Consulta todos os registros paginando o resultado de acordo com
	 * {@link br.com.bb.plugins.gac.negocio.to.decorator.AbstractTODecorator}
	 * indicada.
	 * 
	 * @param to
	 *            {@link UsuarioTODecorator}.
	 * @return {@link PaginadorTO}
	 */
	PaginadorTO consultarTodos(UsuarioTODecorator to);

	/**
	 * Ativa o usuário indicado.
	 * 
	 * @param to
	 *            {@link UsuarioTO}
	 */
	void ativar(UsuarioTO to);

	/**
	 * Desativa o usuário indicado.
	 * 
	 * @param to
	 *            {@link UsuarioTO}
	 */
	void desativar(UsuarioTO to);

	void ativar(UsuarioTODecorator to);

	void desativar(UsuarioTODecorator to);

	/**
	 * True when at least one user belongs to the given group.
	 */
	boolean isExisteRegistro(GrupoUsuarioTODecorator to);

	boolean isExisteRegistro(GrupoUsuarioTO to);

        
    /**
     * Obtem a senha do usuário pelo nome didentificado no parâmetro {@code usuario}
     * e retorna em formato texto.
     * 
     * @param usuario {@link UsuarioTO}
     * @return String
     */
	String consultarSenha(UsuarioTO usuario);
}

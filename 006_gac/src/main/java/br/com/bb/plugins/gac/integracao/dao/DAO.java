package br.com.bb.plugins.gac.integracao.dao;

import java.io.Serializable;
import java.util.Collection;

import org.springframework.transaction.annotation.Transactional;

/**
 * Interface utilizada como base para implementação das classes responsáveis em
 * executar persistencia com a base de dados.
 */
public interface DAO<T, PK extends Serializable> {

	@Transactional
	T incluir(T object);

	/**
	 * A new object is inserted and an existing one is updated.
	 */
	T incluirOuAlterar(T object);

	void alterar(T object);

	void excluir(PK chave);

	void excluir(T object);

	Collection<T> consultar();

	Collection<T> consultar(T toExemplo);

	T listar(PK chave);

	T listar(T toExemplo);

	/**
	 * Fecha a sessão.
	 */
	void closeSession();

	/**
	 * Faz o flush da sessão atual.
	 */
	void flushSession();

	/**
	 * Atualiza o objeto pela sessão.
	 */
	void atualizaObjeto(T object);

}

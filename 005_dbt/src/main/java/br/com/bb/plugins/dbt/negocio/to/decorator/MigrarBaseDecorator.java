package br.com.bb.plugins.dbt.negocio.to.decorator;

import br.com.bb.plugins.dbt.util.UtilMigracaoException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resultado de uma consulta à base antiga na migração: o objeto (ou os objetos por chave) lidos
 * e os erros encontrados nos registros que não puderam ser convertidos.
 *
 * @param <K> chave dos mapas
 * @param <V> objeto lido
 */
public class MigrarBaseDecorator<K, V> {

	/**
	 * All fields start null. The setters keep the given references without copying them.
	 */
	private List<UtilMigracaoException> listaExceptions;

	private V objeto;

	private Map<K, V> mapaDeObjetos;

	/**
	 * The List and Set variants group several objects under one key. In the Set form, objects
	 * equal to one already present are not kept twice.
	 */
	private Map<K, List<V>> mapaDeObjetosListEncadeados;

	private Map<K, Set<V>> mapaDeObjetosSetEncadeados;

	public List<UtilMigracaoException> getListaExceptions() {
		return listaExceptions;
	}

	public void setListaExceptions(List<UtilMigracaoException> listaExceptions) {
		this.listaExceptions = listaExceptions;
	}

	public V getObjeto() {
		return objeto;
	}

	public void setObjeto(V objeto) {
		this.objeto = objeto;
	}

	public Map<K, V> getMapaDeObjetos() {
		return mapaDeObjetos;
	}

	public void setMapaDeObjetos(Map<K, V> mapaDeObjetos) {
		this.mapaDeObjetos = mapaDeObjetos;
	}

	public Map<K, List<V>> getMapaDeObjetosListEncadeados() {
		return mapaDeObjetosListEncadeados;
	}

	public void setMapaDeObjetosListEncadeados(Map<K, List<V>> mapaDeObjetosListEncadeados) {
		this.mapaDeObjetosListEncadeados = mapaDeObjetosListEncadeados;
	}

	public Map<K, Set<V>> getMapaDeObjetosSetEncadeados() {
		return mapaDeObjetosSetEncadeados;
	}

	public void setMapaDeObjetosSetEncadeados(Map<K, Set<V>> mapaDeObjetosSetEncadeados) {
		this.mapaDeObjetosSetEncadeados = mapaDeObjetosSetEncadeados;
	}
}

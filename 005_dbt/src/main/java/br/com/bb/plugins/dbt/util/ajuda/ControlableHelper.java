package br.com.bb.plugins.dbt.util.ajuda;

/**
 * Representa um elemento componente da camada Controller do MVC que pode possuir
 * uma ajuda  invocável para orientar o usuário.
 * */
public interface ControlableHelper {
	/**
	 * Retorna o código de ajuda do controller
	 * @return O código de ajuda do controller. Caso o controller não possua ajuda,
	 * deverá ser retronado uma String vazia.
	 * */
	public String getCodigoAjuda();
}

package br.com.bb.plugins.dbt.constantes;

/**
 * Utilizado para trazer os estados do indicado impresso.
 * 
 * 1= Impresso; 2 = Não Impresso.
 *
 */
public class EstadoIndicadoImpressao {
	
	/**
	 * Public and not final, so any caller can reassign these shared values.
	 */
	public static String NAO_IMPRESSO = "2";
	public static String IMPRESSO 	  = "1";

}

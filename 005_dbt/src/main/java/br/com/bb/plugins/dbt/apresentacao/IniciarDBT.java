package br.com.bb.plugins.dbt.apresentacao;

import br.com.bb.plugins.gac.Iniciar;

/**
 * Utilizado para iniciar o plugin DBT via linha de comando ou via TRAY_ICON.
 */
public class IniciarDBT {
	
	/**
	 * Main method.
	 *
	 * @param args the arguments
	 */
	public static void main(String[] args) {
		
		// Executa Classe GAC
		Iniciar.main(args);
		
	}
}

/*
 * Callback contract with one no-argument method that sets a current directory.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public interface DefinicaoDeDiretorioCorrente 
{
	public void definaDiretorioCorrente();
}

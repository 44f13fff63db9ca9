package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Define interface para verificar as permissões nos componentes
 */
public interface Permissao {
	/**
	 * Returns whether valor may be entered for the given entrada type.
	 */
	public boolean isPermitted(int entrada, char valor);
}

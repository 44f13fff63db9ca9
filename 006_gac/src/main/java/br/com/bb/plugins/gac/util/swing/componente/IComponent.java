package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Abstracao Basica de um Componente
 */
public interface IComponent {
	public String getTituloLabel();
	public void setTituloLabel(String string);
	public void setTitulo(String valor);
}

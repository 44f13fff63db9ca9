package br.com.jalvedor.estrategiaswing;

/**
 * 
 * Estrategia para obter o valor de um componente de Interface Grafica
 * do pacote javax.swing.
 *
 */
public interface IFormularioEstrategiaSwing {
	
	/** 
	 * captura o objeto contido no formulario se ele capaz de receber dados,
	 * neste caso o argumento "objeto" sera o proprio formulario
	 */
	public Object getValor(Object objeto);
}

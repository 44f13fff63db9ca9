package br.com.jalvedor.estrategiaswing;

import java.awt.Component;

/**
 * Lookup of the strategy that extracts a value from a Swing component, by type name, by class or
 * by instance.
 */
public interface IFormularioEstrategiaSwingFactory {

	/** 
	 * captura o estrategiaSwing conforme o nome do tipo do Componente
	 */
	public IFormularioEstrategiaSwing getEstrategia( String objeto );
	
	/** 
	 * captura o estrategiaSwing conforme o Tipo do Componente
	 */
	public IFormularioEstrategiaSwing getEstrategia( Class objeto );
	
	/** 
	 * captura o estrategiaSwing conforme a classe do Componente
	 */
	public IFormularioEstrategiaSwing getEstrategia( Component objeto );
	
	/**
	 * Verifica se exista uma estrategia conforme o path do Componente
	 * @param chave - Path ou Nome do Componente
	 */
	public boolean isExisteEstrategia(String chave);
	
	/**
	 * Verifica se exista uma estrategia conforme o Tipo do Componente
	 * @param chave - Tipo do Componente
	 */
	public boolean isExisteEstrategia(Class chave);
	
	/**
	 * Verifica se exista uma estrategia conforme a classe do Componente
	 * @param chave - o Componente
	 */
	public boolean isExisteEstrategia(Component chave);

}

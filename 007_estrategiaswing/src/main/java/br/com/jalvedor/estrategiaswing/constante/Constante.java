package br.com.jalvedor.estrategiaswing.constante;

/**
 * Holds fixed names used by this library.
 */
public final class Constante {
	
	/* Represanta um Util para constantes usadas por esta biblioteca */

	private Constante(){
		super();
	}
	
	/**
	 *  nome do appender do log deste projeto,
	 *  tem que ser o mesmo nome do pacote usado nos fontes da biblioteca
	 */
	public static String getAppenderDoLog(){
		// Must match the package name of the library sources, as the comment above states.
		return "br.com.jalvedor.estrategiaswing";
	}

}

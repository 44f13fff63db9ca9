package br.com.jalvedor.estrategiaswing.constante;

/**
 * Holds the classpath location of the strategy properties file.
 */
public final class Arquivo {
	
	/* Represanta um Util para configuração de nomes dos arquivos 
	 * que serão usados pela esta biblioteca */

	private Arquivo(){
		super();
	}
	
	/**
	 * Retorna o path relativo do arquivo que contem a estrategia 
	 */
	public static String getPathArquivoFormularioEstrategia(){
		// The leading slash makes this path absolute from the classpath root, not relative to this
		// package.
		return "/br/com/jalvedor/estrategiaswing/resource/formulario-estrategia.properties";
	}
	

}

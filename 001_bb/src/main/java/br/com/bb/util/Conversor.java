package br.com.bb.util;

/**
 * Decodificador da pagina index.html embaralhada enviada pelo provedor. O algoritmo nao faz
 * parte do projeto e nao e' reconstituido aqui: a pagina precisa vir comprimida (deflate),
 * como os demais arquivos.
 */
public class Conversor
{
	/**
	 * Always throws, whatever the buffer or offset.
	 */
	public static void converte( byte[] buffer, int inicio )
	{
		throw new UnsupportedOperationException( "P\u00e1gina embaralhada n\u00e3o suportada: o provedor deve enviar index.html comprimido (deflate)." );
	}
}

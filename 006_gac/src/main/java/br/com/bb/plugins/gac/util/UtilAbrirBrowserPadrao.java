package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.List;

/**
 * Classe de Utilidade para Abertura de Navegador Padrão do Sistema Operacional
 * 
 * public static void abreURL(urlToOpen) 
 * urlToOpen - String Contento uma URL válida apontando para uma página existente
 *
 */
public final class UtilAbrirBrowserPadrao {
	
	private static List<String> lista;
	
	/**
	 * Metodo responsavel por efetuar a abertura do Navegador Padrão do Sistema Operacional
	 * De acordo com o Sistema Operacional informado através da propriedade do JVM
	 * é feito a tentativa de invocar o Navegador informado com a URL informada
	 * 
	 * @param urlToOpen - URL Valida a ser aberta pelo Browser
	 * @throws BBException BBException 
	 */
	public static void abreURL( String urlToOpen ) throws BBException {
		// If the "os.name" property is absent, osName is null and startsWith throws
		// NullPointerException, which the catch below turns into a BBException.
		String osName = System.getProperty( "os.name" );
		try {	
			if ( osName.startsWith( "Windows" ) ) {
				// The URL is joined into a single command string, so exec splits it on whitespace
				// and a URL containing spaces reaches rundll32 as several arguments.
				Runtime.getRuntime().exec( "rundll32 url.dll,FileProtocolHandler " +
						urlToOpen );
			} else { //assume Unix or Linux
				String browser = null;
				// Stops at the first browser that "which" finds (exit code 0), so the list order
				// in getBrowsers sets the preference.
				for ( int count = 0; count < getBrowsers().size() && browser == null; count++ )
					if ( Runtime.getRuntime().exec(
							new String[] {"which", getBrowsers().get(count)} ) 
							.waitFor() == 0 )
						browser = getBrowsers().get( count );
				// The plain Exception is raised on purpose so that the catch below converts it,
				// like any other failure, into a BBException.
				if ( browser == null )
					throw new Exception("Não encontrou o browser.");
				else
					Runtime.getRuntime().exec( new String[] {browser, urlToOpen} );
			}
		} catch(Exception exc) {
			// Every failure, including IOException from exec and InterruptedException from
			// waitFor, reaches the caller as a system-error BBException.
			throw UtilBBException.getErroDeSistema(exc);
		}
	}
	
	/**
	 * Retorna uma lista de navegadores procurados em Sistemas Operacionais do Tipo Unix/Linux
	 * 
	 * @return List<String> - Uma lista de navegadores, na ordem em que são procurados
	 */
	private static List<String> getBrowsers() {
		// The list is built on first use and kept in the static field; the check is not
		// synchronized.
		if ( !UtilObjeto.isReferencia(lista) ) {
			lista = getColecaoFactory().novoArrayList();
			// This order is the search order used by abreURL.
			lista.add("firefox");
			lista.add("opera");
			lista.add("konqueror");
			lista.add("epiphany");
			lista.add("mozilla");
			lista.add("netscape");
		}
		return lista;
	}

	private static ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
}

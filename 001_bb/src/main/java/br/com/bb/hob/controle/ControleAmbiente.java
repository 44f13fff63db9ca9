package br.com.bb.hob.controle;

import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.visual.PanelAmbiente;
import br.com.bb.instalacao.Inicializavel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Label;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Classe inicial do aplicativo, carregada pelo AppletLoader a partir do cache local
 * e inicializada com o proprio applet. O aplicativo em si nao faz parte do projeto: aqui
 * ele so' mostra o seu ambiente (PanelAmbiente) no applet.
 */
public class ControleAmbiente implements Inicializavel
{
	/**
	 * Static so that the static carregarHTML can reach the applet. It stays null until inicializar
	 * runs.
	 */
	private static Applet applet__;

	public void inicializar( Object param )
	{
		applet__ = (Applet) param;
		FileLoader.getTrace().trace( "ControleAmbiente.inicializar: aplicativo carregado de " + FileLoader.getPathHob() );

		// Clears whatever the loader had shown in the applet before the environment panel takes
		// its place.
		applet__.removeAll();
		applet__.setLayout( new BorderLayout() );
		applet__.add( new PanelAmbiente( new Label( "Aplicativo carregado de " + FileLoader.getPathHob(), Label.CENTER ) ), BorderLayout.CENTER );
		applet__.validate();
	}

	/**
	 * Exibe a pagina pelo contexto do applet, na janela do aplicativo ou numa nova janela.
	 */
	public static void carregarHTML( String url, boolean novaJanela )
	{
		if ( applet__ == null )
			throw new IllegalStateException( "ControleAmbiente n\u00e3o foi inicializado pelo applet." );
		try
		{
			// "_blank" opens a new browser window; "_self" replaces the page in the current one.
			applet__.getAppletContext().showDocument( new URL( url ), novaJanela ? "_blank" : "_self" );
		}
		catch ( MalformedURLException e )
		{
			throw new IllegalArgumentException( "Endere\u00e7o inv\u00e1lido: " + url, e );
		}
	}
}

// Stands in for the browser page that hosted the applets: the AppletStub/AppletContext it gave them
// (parameters, a file: code base, showDocument/showStatus printed to the console).
package br.com.bb.stubs.navegador;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public class PaginaApplet implements AppletStub, AppletContext
{
	protected final Applet applet_;
	private final Map parametros_;
	private final File codeBase_;

	public PaginaApplet( Applet applet, Map parametros, File codeBase )
	{
		applet_ = applet;
		parametros_ = parametros;
		codeBase_ = codeBase;
	}

	// AppletStub

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return url( new File( codeBase_, "index.html" ) );
	}

	public URL getCodeBase()
	{
		return url( codeBase_ );
	}

	private static URL url( File arquivo )
	{
		try
		{
			return arquivo.toURI().toURL();
		}
		catch ( MalformedURLException e )
		{
			throw new IllegalStateException( e );
		}
	}

	public String getParameter( String nome )
	{
		return (String) parametros_.get( nome );
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public void appletResize( int largura, int altura )
	{
		applet_.setSize( largura, altura );
	}

	// AppletContext

	public AudioClip getAudioClip( URL url )
	{
		// This always gives null here, where an AppletContext gives an audio clip for the URL.
		return null;
	}

	public Image getImage( URL url )
	{
		return Toolkit.getDefaultToolkit().getImage( url );
	}

	public Applet getApplet( String nome )
	{
		return null;
	}

	public Enumeration getApplets()
	{
		return Collections.enumeration( Collections.singletonList( applet_ ) );
	}

	public void showDocument( URL url )
	{
		showDocument( url, "_self" );
	}

	public void showDocument( URL url, String alvo )
	{
		System.out.println( "showDocument: " + url + " [" + alvo + "]" );
	}

	public void showStatus( String status )
	{
		System.out.println( "status: " + status );
	}

	/**
	 * This keeps nothing, so getStream gives null and getStreamKeys is empty, whereas
	 * AppletContext returns the stream set under a key.
	 */
	public void setStream( String chave, InputStream stream )
	{
	}

	public InputStream getStream( String chave )
	{
		return null;
	}

	public Iterator getStreamKeys()
	{
		return Collections.emptyIterator();
	}
}

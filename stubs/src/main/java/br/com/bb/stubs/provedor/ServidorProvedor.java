// Stand-in for the provider's web server that the applet loader (001_bb AppletLoader) installs and
// updates from: serves a folder over HTTP on 127.0.0.1, plus the date/time servlet of the diagnostics.
package br.com.bb.stubs.provedor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Date;

/**
 * Serves the files of a folder laid out as the provider's site
 * (&lt;dir&gt;/matriz/&lt;produto&gt;/versaoatual.info, .../&lt;versao&gt;/hashassinado.info, .../zip/...),
 * byte for byte: the files are already in the form the loader reads (deflated where it inflates).
 * A directory answers with its index.html; /servlet/carregaoffice?funcao=dataHora answers with a
 * serialized java.util.Date, as the connection diagnostics expect.
 */
public class ServidorProvedor
{
    private final File raiz_;
    private final HttpServer servidor_;

    public ServidorProvedor( File raiz, int porta ) throws IOException
    {
        raiz_ = raiz.getCanonicalFile();
        servidor_ = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), porta ), 0 );
        servidor_.createContext( "/", new HttpHandler()
        {
            public void handle( HttpExchange troca ) throws IOException
            {
                responderArquivo( troca );
            }
        } );
        servidor_.createContext( "/servlet/carregaoffice", new HttpHandler()
        {
            public void handle( HttpExchange troca ) throws IOException
            {
                responderDataHora( troca );
            }
        } );
        servidor_.start();
    }

    public int getPorta()
    {
        return servidor_.getAddress().getPort();
    }

    public String getURL()
    {
        return "http://127.0.0.1:" + getPorta();
    }

    public void parar()
    {
        servidor_.stop( 0 );
    }

    private void responderArquivo( HttpExchange troca ) throws IOException
    {
        File arquivo = new File( raiz_, troca.getRequestURI().getPath() ).getCanonicalFile();
        if ( arquivo.isDirectory() )
            arquivo = new File( arquivo, "index.html" );
        if ( !"GET".equals( troca.getRequestMethod() ) || !arquivo.toPath().startsWith( raiz_.toPath() ) || !arquivo.isFile() )
            responder( troca, 404, new byte[0] );
        else
            responder( troca, 200, Files.readAllBytes( arquivo.toPath() ) );
    }

    private void responderDataHora( HttpExchange troca ) throws IOException
    {
        if ( !"funcao=dataHora".equals( troca.getRequestURI().getQuery() ) )
        {
            responder( troca, 404, new byte[0] );
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try ( ObjectOutputStream saida = new ObjectOutputStream( bytes ) )
        {
            saida.writeObject( new Date() );
        }
        responder( troca, 200, bytes.toByteArray() );
    }

    private static void responder( HttpExchange troca, int codigo, byte[] corpo ) throws IOException
    {
        troca.sendResponseHeaders( codigo, corpo.length == 0 ? -1 : corpo.length );
        try ( OutputStream saida = troca.getResponseBody() )
        {
            saida.write( corpo );
        }
    }

    /** ServidorProvedor &lt;pasta&gt; [porta] */
    public static void main( String[] args ) throws IOException
    {
        if ( args.length < 1 )
        {
            System.err.println( "uso: ServidorProvedor <pasta> [porta]" );
            System.exit( 2 );
        }
        ServidorProvedor servidor = new ServidorProvedor( new File( args[0] ), args.length > 1 ? Integer.parseInt( args[1] ) : 0 );
        System.out.println( "Provedor em " + servidor.getURL() + " servindo " + servidor.raiz_ );
    }
}

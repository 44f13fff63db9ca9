// Stand-in for the bank's update server that the main program (006_gac) reads its module catalogue
// (aplicativos.xml), the module jars, the base package and the institution list (caf504.txt) from:
// serves a folder over HTTP on 127.0.0.1.
package br.com.bb.stubs.atualizacao;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers GET &lt;caminho&gt; with the file &lt;pasta&gt;/&lt;caminho&gt; byte for byte (the query, such
 * as the program's ?timeInMillis=, is ignored), 404 otherwise. Each request is noted as
 * "&lt;caminho&gt;" or, when it came through a proxy (a Via header), "&lt;caminho&gt; via &lt;Via&gt;",
 * and printed with the answer's code.
 */
public class ServidorAtualizacao
{
    private final File raiz_;
    private final HttpServer servidor_;
    private final List<String> pedidos_ = Collections.synchronizedList( new ArrayList<String>() );

    public ServidorAtualizacao( File raiz, int porta ) throws IOException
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
        servidor_.start();
    }

    public int getPorta()
    {
        return servidor_.getAddress().getPort();
    }

    /** host:porta, the form the program's url.atualizar.* settings take. */
    public String getEndereco()
    {
        return "127.0.0.1:" + getPorta();
    }

    /** The requests answered so far, in order. */
    public List<String> getPedidos()
    {
        synchronized ( pedidos_ )
        {
            return new ArrayList<String>( pedidos_ );
        }
    }

    public void parar()
    {
        servidor_.stop( 0 );
    }

    private void responderArquivo( HttpExchange troca ) throws IOException
    {
        String caminho = troca.getRequestURI().getPath();
        String via = troca.getRequestHeaders().getFirst( "Via" );
        pedidos_.add( via == null ? caminho : caminho + " via " + via );
        File arquivo = new File( raiz_, caminho ).getCanonicalFile();
        byte[] corpo = new byte[0];
        int codigo = 404;
        if ( "GET".equals( troca.getRequestMethod() ) && arquivo.toPath().startsWith( raiz_.toPath() ) && arquivo.isFile() )
        {
            corpo = Files.readAllBytes( arquivo.toPath() );
            codigo = 200;
            // the program's download asks URLConnection.getContent(), which needs a content type
            String tipo = URLConnection.guessContentTypeFromName( arquivo.getName() );
            troca.getResponseHeaders().set( "Content-Type", tipo != null ? tipo : "application/octet-stream" );
        }
        System.out.println( "ServidorAtualizacao: " + codigo + " " + pedidos_.get( pedidos_.size() - 1 ) );
        troca.sendResponseHeaders( codigo, corpo.length == 0 ? -1 : corpo.length );
        try ( OutputStream saida = troca.getResponseBody() )
        {
            saida.write( corpo );
        }
    }

    /** ServidorAtualizacao &lt;pasta&gt; [porta] (porta 0 or none: a free one) */
    public static void main( String[] args ) throws IOException
    {
        if ( args.length < 1 )
        {
            System.err.println( "uso: ServidorAtualizacao <pasta> [porta]" );
            System.exit( 2 );
        }
        ServidorAtualizacao servidor = new ServidorAtualizacao( new File( args[0] ), args.length > 1 ? Integer.parseInt( args[1] ) : 0 );
        System.out.println( "Atualizacao em http://" + servidor.getEndereco() + " servindo " + servidor.raiz_ );
    }
}

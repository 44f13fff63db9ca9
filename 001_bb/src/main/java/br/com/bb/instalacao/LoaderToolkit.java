/*
 * Drives the applet's startup update and its error screen. atualizarVersao asks the installation
 * provider whether the signed list or the core files are outdated, swaps the container's content
 * for a progress panel while PanelCopiarArquivo copies them, and records in a static flag whether
 * a restart is needed. findOrigem and corrigeBarras turn a file URL into the local directory it
 * came from, and tratarErro replaces the container's content with an error panel. All state is
 * held in static fields.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.BBException;
import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.visual.PainelErro;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;

import netscape.security.PrivilegeManager;

public class LoaderToolkit
{
    /**
     * Set once any copied core file name contains .cab, .jar or index.html; nothing here clears
     * it, so later calls keep reporting that a restart is needed.
     */
    private static boolean isAtualizado__ = false;
    private static String origemApplet__ = null;
    
    /**
     * Realiza a atualização da versão de uma aplicação
     * @param container container que ira ter o conteúdo alterado
     * @param nomeApp nome do aplicativo a ser atualizado
     * @param verificarAtualizacao <code>true</code> exibe a mensagem de reinicio quando houver atualização
     * @return boolean <code>true</code> indica que houve atualização e o aplicativo deve ser reiniciado
     * @throws IOException
     * @throws MalformedURLException
     */
    public static boolean atualizarVersao( Container container, String nomeApp, boolean verificarAtualizacao )
    throws IOException, MalformedURLException
    {
        // Requests browser-specific file and network privileges before any file or network access
        // below; neither branch runs outside the two recognised browsers.
        if ( FileLoader.isNetscape() )
        {
            PrivilegeManager.enablePrivilege( "UniversalFileAccess" );
            PrivilegeManager.enablePrivilege( "UniversalConnect" );
        }
        else if ( FileLoader.isIE() )
        {
            PolicyEngine.assertPermission( PermissionID.FILEIO );
        }
        
        TabelaInfoDiretorio tabelaArquivos;
        ProvedorInstalacao provedor;
        InfoArquivo[] listaArquivoAtualiza;
        // Faz atualização da lista de assinatura...
        CriptoCachedFileLoader.resetTabelaHash();
        // Both getters return null unless the active FileLoader is a CriptoCachedFileLoader, so
        // this method depends on that loader being installed.
        tabelaArquivos = CriptoCachedFileLoader.getTabelaArquivos();
        provedor = CriptoCachedFileLoader.getProvedor();
        
        // When the provider says the signed list must be updated, the outdated entries of its
        // update list are copied first, before the core files are compared below.
        if ( provedor.precisaAtualizar() )
        {
            try
            {
                // Monta a lista de arquivos com versões diferentes do hashAssinado.info local...
                listaArquivoAtualiza = tabelaArquivos.desatualizados( provedor.getListaAtualiza() );
                System.out.println( "Copiando arquivo com a atualiza\u00e7\u00e3o" );
                PanelCopiarArquivo copiarArquivo = new PanelCopiarArquivo();
                // Replaces whatever the container showed with a title on top and the progress
                // panel in the centre, validating so it is laid out before the copy starts.
                container.removeAll();
                container.setLayout( new BorderLayout() );
                Component label = new Label( new StringBuffer().append( "Atualizando arquivos do " ).append( nomeApp ).append( "... Aguarde!" ).toString(), Label.CENTER );
                label.setFont( new Font( "sansserif", Font.BOLD, 13 ) );
                container.add( label, BorderLayout.NORTH );
                container.add( copiarArquivo, BorderLayout.CENTER );
                container.validate();
                copiarArquivo.copiarAtualizacaoZbb( provedor, listaArquivoAtualiza );
            }
            catch ( IOException e )
            {
// A missing update file is only logged; the core-file check below still runs.
System.out.println( "N\u00e3o foi encontrado arquivo de atualiza\u00e7\u00e3o." );
            }
        }
else
{
System.out.println( "HashAssinado.info est\u00e1 OK." );
}

        // Faz atualização de uma nova versão...
        listaArquivoAtualiza = tabelaArquivos.desatualizados( provedor.getListaNucleo() );
        
        // Core files are compared on every call, whether or not the list update ran; an empty
        // result skips the diagnostics and the copy.
        if ( listaArquivoAtualiza.length > 0 )
        {
            System.out.println( "------------------- Atualiza\u00e7\u00e3o de Vers\u00e3o --------------" );
            System.out.println( new StringBuffer().append( "   URL Provedor=" ).append( provedor.getURL() ).toString() );
            System.out.println( new StringBuffer().append( "   Versao utilizada=" ).append( provedor.getVersao() ).toString() );
            
            try
            {
                // Host lookups only feed the log; any failure, such as an unknown host or a
                // malformed URL, is printed instead of stopping the update.
                InetAddress ia = InetAddress.getByName( new URL( provedor.getURL() ).getHost() );
                System.out.println( new StringBuffer().append( "   IP Provedor=" ).append( ia.getHostAddress() ).toString() );
            }
            catch ( Exception ex )
            {
                System.out.println( new StringBuffer().append( "   IP Provedor=" ).append( ex ).toString() );
            }

            try
            {
                InetAddress[] ia = InetAddress.getAllByName( new URL( provedor.getURL() ).getHost() );
                System.out.println( "   Todos os IPs" );
                
                for ( int ii = 0; ii < ia.length; ii++ )
                {
                    System.out.println( new StringBuffer().append( "      " ).append( ia[ii].getHostAddress() ).toString() );
                }
            }
            catch ( Exception ex )
            {
                System.out.println( new StringBuffer().append( "   Todos os IPs=" ).append( ex ).toString() );
            }
            
            System.out.println( "   Arquivos do nucleo desatualizados:" );
            
            for ( int ii = 0; ii < listaArquivoAtualiza.length; ii++ )
            {
                System.out.println( new StringBuffer().append( "      " ).append( listaArquivoAtualiza[ii].getNome() ).append( "  hash=" ).append( listaArquivoAtualiza[ii].getHash() ).toString() );
            }
            
            System.out.println( "-------------------" );
            PanelCopiarArquivo copiarArquivo = new PanelCopiarArquivo();
            container.removeAll();
            container.setLayout( new BorderLayout() );
            Component label = new Label( new StringBuffer().append( "Atualizando arquivos do " ).append( nomeApp ).append( "..." ).append( "Aguarde!" ).toString(), Label.CENTER );
            label.setFont( new Font( "sansserif", Font.BOLD, 13 ) );
            container.add( label, BorderLayout.NORTH );
            container.add( copiarArquivo, BorderLayout.CENTER );
            container.validate();
            copiarArquivo.copiarLista( provedor, listaArquivoAtualiza );
            
            for ( int ii = 0; ii < listaArquivoAtualiza.length; ii++ )
            {
                // indexOf matches anywhere in the name, so "lib\app.jar" sets the restart flag;
                // other copied files leave it unchanged.
                if ( (listaArquivoAtualiza[ii].getNome().indexOf( ".cab" ) != -1) || (listaArquivoAtualiza[ii].getNome().indexOf( ".jar" ) != -1) || (listaArquivoAtualiza[ii].getNome().indexOf( "index.html" ) != -1) )
                {
                    isAtualizado__ = true;
                }
            }
        }
        
        // Shown only when a restart is needed and the caller asked for the check; the empty second
        // label just takes the row below the message in the GridBagLayout.
        if ( isAtualizado__ && verificarAtualizacao )
        {
            GridBagLayout gl = new GridBagLayout();
            Panel p = new Panel( gl );
            p.setFont( new Font( "sansserif", Font.BOLD, 16 ) );
            Component label = new Label( "Arquivos atualizados com \u00eaxito. Feche todas as janelas do seu navegador e reinicie o aplicativo." );
            label.setFont( new Font( "sansserif", Font.BOLD, 14 ) );
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gl.setConstraints( label, gbc );
            p.add( label );
            Label nada = new Label();
            gl.setConstraints( nada, gbc );
            p.add( nada );
            container.removeAll();
            container.add( p, BorderLayout.CENTER );
            container.validate();
        }
        
        // Returns false whenever verificarAtualizacao is false, even if files were copied.
        if ( isAtualizado__ && verificarAtualizacao )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Procura a origem do applet
     * @param url URL - URL para procura
     * @return String - path da origem
     */
    public static String findOrigem( URL url )
    {
        // Only non-null file URLs are handled; any other URL reaches the RuntimeException at the
        // end.
        if ( (url != null) && (url.getProtocol().equals( "file" )) )
        {
            int ip;
            String path = corrigeBarras( url.getFile() );
            
			//Decodifica os caracteres escapados (%XX) do caminho.
			while((ip = path.indexOf('%')) != -1)
			{
				// Decodes each %XX escape from two hex digits, e.g. "%20" gives
				// parseInt("20",16)=32, a space; a '%' without two hex digits after it makes
				// substring or parseInt throw.
				path = new StringBuffer(String.valueOf(path.substring(0,ip))).append((char)Integer.parseInt(path.substring(ip + 1, ip + 3),16)).append(path.substring(ip + 3)).toString();
			}
			
			
            // Trailing separators are dropped so lastIndexOf below finds the parent rather than
            // the end of the path.
            while ( path.endsWith( File.separator ) )
            {
                path = path.substring( 0, path.length() - 1 );
            }
            
            // A file URL path such as "/C:/app/x.html" becomes "\C:\app\x.html" on Windows;
            // removing the leading backslash leaves a drive path.
            if ( path.startsWith( "\\" ) )
            {
                path = path.substring( 1 );
            }
            
            
            // Keeps everything before the last separator, the directory holding the page:
            // "C:\app\x.html" gives "C:\app"; a path with no separator makes lastIndexOf return -1
            // and substring throw.
            return path.substring( 0, path.lastIndexOf( File.separator ) );
        }
        
        throw new RuntimeException( "N\u00e3o foi poss\u00edvel encontrar o diret\u00f3rio EmpresaExemplo" );
    }
    
    /**
     * Converte barras do padrão UNIX para o padrão WIN.
     * @param path String
     * @return String
     */
    public static String corrigeBarras( String path )
    {
        // Turns each run of consecutive '/' into one File.separatorChar, so "a//b" becomes "a\b"
        // on Windows; any other character, backslash included, is copied and ends a run.
        boolean anteriorEhBarra = false;
        
        StringBuffer sb = new StringBuffer( path.length() );
        
        for ( int ii = 0; ii < path.length(); ii++ )
        {
            if ( path.charAt( ii ) == '/' )
            {
                if ( ! anteriorEhBarra )
                {
                    sb.append( File.separatorChar );
                }
                
                anteriorEhBarra = true;
            }
            else
            {
                sb.append( path.charAt( ii ) );
                anteriorEhBarra = false;
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Realiza o tratamento de erro
     * @param container Container
     * @param mensagem String
     * @param ex Exception
     */
    public static void tratarErro( Container container, String mensagem, Exception ex )
    {
        PainelErro content;
        Throwable t = null;
        
        // A BBException builds its own panel and supplies its wrapped exception for the trace;
        // when it wraps none, t stays null and no trace is printed.
        if ( ex instanceof BBException )
        {
            t = ((BBException)ex).getException();
            content = new PainelErro( ex );
        }
        else
        {
            t = ex;
            // Any other exception gets a generic panel joining the caller's message,
            // ex.getMessage() and support hints.
            String sugestoes[] = {"Contate o Suporte T\u00e9cnico (0800-0000000),", "informando a mensagem de erro"};
            content = new PainelErro( new StringBuffer().append( mensagem ).append( '\n' ).append( "Erro: " ).append( ex.getMessage() ).toString(), null, null, sugestoes );
        }
        
        if ( t != null )
        {
            System.out.println( "----- ERRO GERADO NA APLICA\u00c7\u00c3O --------------" );
            t.printStackTrace( System.out );
            System.out.println( "----- FIM ERRO GERADO NA APLICA\u00c7\u00c3O ----------" );
        }
        
        // The error panel replaces all content; invalidate, validate and repaint make the
        // container lay it out and redraw at once.
        container.setLayout( new BorderLayout() );
        container.removeAll();
        container.add( BorderLayout.CENTER, content );
        // force redraw
        container.invalidate();
        container.validate();
        container.repaint();
    }
}

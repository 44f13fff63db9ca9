package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.FileLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

/**
 * Class loader that keeps every class it hands out in a table keyed by class name, so repeated
 * requests for one name return the same Class object. It also implements ClassLoaderDelegate, so
 * defineClass and resolveClass can be reached only with chaveAcesso_.
 */
public class CachedClassLoader extends ClassLoader implements ClassLoaderDelegate
{
    private final Hashtable cacheClasse_ = new Hashtable();
    /**
     * Access token for the delegate methods. They compare by reference, so only a caller holding
     * this exact object passes; loadClass is the one place here that supplies it.
     */
    private final Object chaveAcesso_ = new Object();
    
    /**
     * Carrega o conteúdo de um arquivo a partir do nome do mesmo no cache
     * @param nomeCache String - nome do arquivo a ser carregado
     * @return byte[] - conteúdo do arquivo
     * @throws IOException se ocorrer erro na leitura do arquivo
     */
    private byte[] carregarArquivoCache( String nomeCache )
    throws IOException
    {
        // nomeArquivoToNomeCache returns its input unchanged, so the relative .class path goes
        // straight to FileLoader.loadApp.
        return FileLoader.loadApp( nomeArquivoToNomeCache( nomeCache ), null );
    }
    
    /**
     * Carrega um arquivo de classe a partir de seu nome, definindo sua classe correspondente.
     * Utiliza o loader default para classes de pacotes standard do Java
     * <p>
     * Este método garante que o mesmo arquivo tenha sempre a mesma classe em execução.
     * @param nomeClasse nome da classe a ser carregada
     * @param precisaResolver <code>true</code> indica que a classe deverá ser resolvida
     * @param loader quem fara a chamada junto ao cache.
     * @param chaveLoader chave de acesso repassada ao loader.
     * @return Class classe requisitada
     * @throws ClassNotFoundException se ocorrer erro no acesso a classe
     */
    public Class carregarArquivoClasse( String nomeClasse, boolean precisaResolver, ClassLoaderDelegate loader, Object chaveLoader )
    throws ClassNotFoundException
    {
        // The cache also holds classes obtained through Class.forName, so each name keeps the
        // first Class found for it.
        Class classe = (Class) cacheClasse_.get( nomeClasse );
        
        if ( classe == null )
        {
            // Garante que o carregador originario de uma classe eh o mesmo sempre
            // 1o verifica se classe deve ser carregada pelo loader nativo...
            if ( usaLoaderDefault( nomeClasse ) )
            {
                try
                {
                    // A failure here is swallowed; the class then falls through to the local file
                    // lookup below.
                    classe = Class.forName( nomeClasse );
                }
                catch ( ClassNotFoundException e )
                {
                    // NAO faz nada
                }
            }
            
            // Nao eh classe do default. Tentamos carregar aqui mesmo.
            if ( classe == null )
            {
                byte[] bytes;
                String nomeArquivo = nomeClasseToNomeArquivo( nomeClasse );
                
                try
                {
                    bytes = carregarArquivoCache( nomeArquivo );
                }
                catch ( IOException ex )
                {
                    // ClassNotFoundException carries only text, so the class name, the file path
                    // and the full IO stack trace are written into its message.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    PrintWriter pw = new PrintWriter( bos );
                    pw.print( "Classe =" );
                    pw.println( nomeClasse );
                    pw.print( "Arquivo=" );
                    pw.println( nomeArquivo );
                    ex.printStackTrace( pw );
                    pw.close();
                    throw new ClassNotFoundException( bos.toString() );
                }
                // Definition goes through the given delegate with its key. A key other than that
                // delegate's token throws SecurityException before anything is cached.
                classe = loader.defineClassDelegate( chaveLoader, nomeClasse, bytes );
                
                if ( precisaResolver )
                {
                    // Resolution happens only on the first load. A later call that hits the cache
                    // returns the class as stored, whatever precisaResolver says.
                    loader.resolveClassDelegate( chaveLoader, classe );
                }
            }
            
            // Coloca a classe em Cache, para reaproveitamento.
            cacheClasse_.put( nomeClasse, classe );
        }
        
        return classe;
    }
    
    /**
     * Define uma classe a partir de um conteúdo de arquivo.
     * Esse método expõe a chamada ao defineClass do loader, delegando o serviço.
     * @param chave Object - indica quem esta fazendo a chamada ao método.
     * @param nomeClasse String - nome da classe a ser definida.
     * @param dados byte[] - conteúdo da busca para definir a classe.
     * @see java.lang.ClassLoader#defineClass(String, byte[], int, int)
     * @return Class - classe definida.
     */
    public Class defineClassDelegate( Object chave, String nomeClasse, byte[] dados )
    {
        // Reference comparison, not equals: a null key or any other object is rejected.
        if ( chaveAcesso_ == chave )
        {
            return defineClass( nomeClasse, dados, 0, dados.length );
        }
        else
        {
            throw new SecurityException( "O chamador n\u00e2o esta autorizado a fazer esta chamada." );
        }
    }
    
    /**
     * synchronized makes the lookup, define and put in carregarArquivoClasse one step for calls
     * through this method. Direct calls to carregarArquivoClasse get no such lock.
     */
    public synchronized Class loadClass( String nome, boolean resolver )
    throws ClassNotFoundException
    {
        return carregarArquivoClasse( nome, resolver, this, chaveAcesso_ ); //apenas delega para carregarArquivoClasse
    }
    
    /**
     * Transforma um nome de arquivo em um nome de arquivo referente ao cache
     * @param nome String - nome do arquivo a ser transformado
     * @return String - nome do arquivo enquanto identificado no cache
     */
    private String nomeArquivoToNomeCache( String nome )
    {
        return nome;
    }
    
    private String nomeClasseToNomeArquivo( String nomeClasse )
    {
        // Example: "a.b.C" becomes "a/b/C.class" where the separator is '/', and "a\b\C.class" on
        // Windows.
        return new StringBuffer().append( nomeClasse.replace( '.', File.separatorChar ) ).append( ".class" ).toString();
    }
    
    /**
     * Resolve uma classe, utilizando seu resolver. Este método é uma delegação dele para o loader nativo.
     * @see java.lang.ClassLoader#resolveClass(Class)
     * @param chave indica quem esta fazendo a chamada ao método.
     * @param classe classe a ser resolvida
     */
    public void resolveClassDelegate( Object chave, Class classe )
    {
        if ( chaveAcesso_ == chave )
        {
            resolveClass( classe );
        }
        else
        {
            throw new SecurityException( "O chamador n\u00e2o esta autorizado a fazer esta chamada." );
        }
    }
    
    /**
     * Indica se uma classe deve ser carregada pelo loader nativo.
     * Classes dos pacotes padrão e algumas classes do núcleo são carregadas pelo loader nativo.
     * @param nomeClasse String - nome da classe a ser verificada
     * @return boolean - <code>true</code> indica que deve utilizar o loader default
     */
    private boolean usaLoaderDefault( String nomeClasse )
    {
        // These are prefix tests, so "com.ibm." classes and br.com.bb classes not listed are read
        // from the local files. The three br.com.bb names go to the default loader. Because they
        // are prefixes, any longer name starting with one of them, such as a class TraceXyz, also
        // goes there.
        boolean retorno =
            nomeClasse.startsWith( "java." ) ||
            nomeClasse.startsWith( "javax." ) ||
            (nomeClasse.startsWith( "com." ) && ! nomeClasse.startsWith( "com.ibm." ) ) ||
            nomeClasse.startsWith( "sun." ) ||
            nomeClasse.startsWith( "org." ) ||
            nomeClasse.startsWith( "netscape." ) ||
            nomeClasse.startsWith( "br.com.bb.hob.utilitario.FileLoader" ) ||
            nomeClasse.startsWith( "br.com.bb.instalacao.Inicializavel" ) ||
            nomeClasse.startsWith( "br.com.bb.util.Trace" ) ||
            nomeClasse.startsWith( "[" ); // arrays de classes
        
        return retorno;
    }
}

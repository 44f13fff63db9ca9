package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.utilitario.FileLoaderListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.util.zip.InflaterInputStream;

/**
 * Carregador de arquivos que mantém um cache local dos arquivos da tabela de hash,
 * buscando no provedor de instalação os arquivos ausentes ou desatualizados.
 */
public class CriptoCachedFileLoader extends FileLoader
{
    private ProvedorInstalacao provedorBB_;
    private TabelaInfoDiretorio
    tabelaCodigoHash_;
    private static final String DIR_CACHE = "cache";
    private ClassLoader classLoader_;
    
    /**
     * Fails with RuntimeException when the provider is null or reports an error after verificar().
     * The signed table is taken once here and kept for the life of the loader.
     */
    public CriptoCachedFileLoader( ClassLoader classLoader, ProvedorInstalacao provedor )
    throws IOException
    {
        if (provedor == null)
        {
            throw new RuntimeException( "O ProvedorInstalacao passado n\u00e3o pode ser nulo." );
        }
        
        provedorBB_ = provedor;
        provedorBB_.verificar();
        
        if ( ! provedorBB_.isOk() )
        {
            throw new RuntimeException( new StringBuffer().append( "Erro ao procurar info instala\u00e7\u00e3o no site da Empresa Exemplo: " ).append( provedorBB_.getStatusAsString() ).toString() );
        }
        
        tabelaCodigoHash_ = provedorBB_.getInfoAssinado();
        classLoader_ = classLoader;
    }
    
    /**
     * Retorna o nome do arquivo relativo ao cache do sistema local.
     *
     */
    private String getHashedFilename( String nomeArquivo)
    throws IOException, MalformedURLException
    {
    	//remove o path absoluto de todas as chamadas a este método
		if ( nomeArquivo.indexOf( getPathBB() ) != -1 )
		{
			// Strips getPathBB() and one leading separator. For example, getPathBB() +
			// "\lib\x.jar" becomes "lib\x.jar".
			nomeArquivo = nomeArquivo.substring( getPathBB().length() );
			
			if ( nomeArquivo.charAt( 0 ) == File.separator.charAt( 0 ) )
			{
				nomeArquivo = nomeArquivo.substring( 1 );
			}
		}
		
		// Arquivos da lista que nao sao do nucleo sao gravados no diretorio "cache",
		// com um nome formado pelo hash do nome original do arquivo.
		if(isEmbaralhado(nomeArquivo))
		{
			// Listed non-core files get a flat name under getSubDir()\cache: the hex of the hash
			// of the name's bytes. For example, a hash of 255 gives "ff". getBytes uses the
			// platform charset, so the name depends on it.
			return new StringBuffer().append( getSubDir() ).append( File.separator).append( DIR_CACHE ).append( File.separator).append( Integer.toHexString( TabelaInfoDiretorio.calcularHash( nomeArquivo.getBytes() ) ) ).toString();
		}
		else
		{
			return nomeArquivo;
		}

	}
	
	private InfoArquivo getInfo( String nomeArquivo )
	{
		
		// Table names use backslashes (InfoArquivo.normalizaNome), so on Linux '/' becomes '\'
		// before lookup. Other systems go through corrigeParaBarraPath.
		if (isLinux()){
			String nomeBarra = nomeArquivo.replace('/','\\');
			return tabelaCodigoHash_.getInfo( nomeBarra );
		}else{
			return tabelaCodigoHash_.getInfo( corrigeParaBarraPath(nomeArquivo) );
		}
	}
	
	protected InputStream getInputStreamImpl( String filename)
	throws IOException
	{
		// Every stream read goes through loadImpl with subDirBB true, so it is checked against the
		// table and may be downloaded.
		return new ByteArrayInputStream( loadImpl( filename, null, true ) );
	}
	
	/**
	 * Returns null when the installed FileLoader is not a CriptoCachedFileLoader.
	 */
	public static ProvedorInstalacao getProvedor()
	{
		FileLoader fileLoader = FileLoader.getFileLoader();
		if ( fileLoader instanceof CriptoCachedFileLoader )
		{
			return ((CriptoCachedFileLoader)fileLoader).provedorBB_;
		}
		else
		{
			return null;
		}
	}
	
	public static TabelaInfoDiretorio getTabelaArquivos()
	{
		FileLoader fileLoader = FileLoader.getFileLoader();
		if ( fileLoader instanceof CriptoCachedFileLoader )
		{
			return ((CriptoCachedFileLoader)fileLoader).tabelaCodigoHash_;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Indica se o arquivo consta na lista assinada e nao pertence ao nucleo.
	 */
	private boolean isEmbaralhado( String nomeArquivo )
	throws IOException
	{
		if ( nomeArquivo.indexOf( getPathBB() ) != -1 )
		{
			nomeArquivo = nomeArquivo.substring( getPathBB().length() );
			
			if ( nomeArquivo.charAt( 0 ) == File.separator.charAt( 0 ) )
			{
				nomeArquivo = nomeArquivo.substring( 1 );
			}
		}
		
		// True only for files in the signed list that the provider does not mark as core.
		return !provedorBB_.isArquivoNucleo( nomeArquivo ) && provedorBB_.getInfoAssinado().getInfo( nomeArquivo ) != null;
	}
	
	public boolean isSincronizado( String nomeArquivo )
	{
		InfoArquivo info = getInfo( nomeArquivo );
		
		// A file absent from the table counts as not synchronized.
		if ( info == null )
		{
			return false;
		}
		else
		{
			return info.isSincronizado();
		}
	}
	public byte[] loadFileImpl( String nomeArquivo, FileLoaderListener listener, boolean subDirBB )
	throws IOException
	{
		// Listed non-core files are always read relative to the subdirectory.
		return super.loadFileImpl( nomeArquivo, listener, subDirBB || isEmbaralhado( nomeArquivo ) );
	}
	protected byte[] loadImpl(String filename, FileLoaderListener listener, boolean subDirBB)
	throws IOException
	{
		byte[] bytes;
		
		if ( subDirBB )
		{
			StringBuffer sb = new StringBuffer( getSubDir() );
			
			// A separator is added only when the name does not already start with one.
			if ( ! filename.startsWith( File.separator ) )
			{
				sb.append( File.separator );
			}
			
			filename = sb.append( filename ).toString(); //este eh o path relativo com um subfolder
		}
		
		InfoArquivo info = getInfo( filename );
		
		if ( info == null )
		{
			// Only names in the hash table can be loaded; anything else fails before any disk or
			// network access.
			throw new FileNotFoundException( new StringBuffer().append( "Arquivo " ).append( filename ).append( " inexistente na tabela de hash." ).toString() );
		}
		
		bytes = null;
		
		try
		{
			// Tenta carregar o arquivo da máquina local
			bytes = loadFileImpl(info.getNome(), null, false);
			
			// A local copy with a different hash is discarded and fetched again. A read error is
			// handled the same way.
			if(!info.isSincronizado( bytes )) bytes = null;
		}
		catch ( IOException ioe )
		{
			//NAO faz nada...
		}
		
		if ( bytes == null )
		{
			// O arquivo nao estava na cache ou esta desatualizado.
			//Carrega o arquivo do servidor
			bytes = FileLoader.load( provedorBB_.getURLArquivoComprimido( info.getNome() ), listener, true );
			
			//Grava em disco para reutilizar posteriormente.
			saveFileImpl( info.getNome(), bytes, false );
		}
		
		return bytes;
	}
	
	protected Object loadObjetoImpl( String filename, FileLoaderListener listener, boolean subDirBB )
	throws IOException, ClassNotFoundException
	{
		// Objects are read through a deflate stream. When a class loader is given, their classes
		// resolve through CachedObjectInputStream.
		InflaterInputStream inflaterInput = new InflaterInputStream(FileLoader.getInputStream(filename));
		ObjectInputStream input;
		
		if ( classLoader_ == null )
		{
			input = new ObjectInputStream( inflaterInput  );
		}
		else
		{
			input = new CachedObjectInputStream( classLoader_, inflaterInput );
		}
		
		Object object = input.readObject();
		// The stream is closed only when readObject succeeds.
		input.close();
		return object;
	}
	
	public static void resetTabelaHash()
	{
		// Does nothing when another FileLoader is installed.
		FileLoader fileLoader = FileLoader.getFileLoader();
		if ( fileLoader instanceof CriptoCachedFileLoader )
		{
			((CriptoCachedFileLoader)fileLoader).tabelaCodigoHash_.reset();
		}
	}
	
	/**
	 * Resolve o arquivo local correspondente ao nome informado.
	 * @param nomeArquivo nome do arquivo
	 * @return File - arquivo local
	 */
	public File resolveFileImpl(String nomeArquivo )
	{
		try
		{
			String nomeArquivoCript = getHashedFilename( nomeArquivo );
			String path = new StringBuffer().append( getPathBB() ).append( File.separatorChar ).append( corrigeParaBarraPath(nomeArquivoCript) ).toString();
			return new File( path );
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
		
		// Reached only after an exception; it falls back to the name as given.
		return new File( nomeArquivo );
	}
	
	/**
	 * Salva um arquivo em disco.<p>
	 * <b>NOTAS:</b>
	 * <ul>
	 * <li>Arquivos encontrados na tabela de hash têm seu hash conferido antes de serem gravados.</li>
	 * <li>Arquivos da lista que nao sao do nucleo são gravados no cache com nomes obtidos através de
	 * {@link java.lang.Integer#toHexString(int)} sobre o hash do nome do arquivo.</li>
	 * </ul>
	 * @param nomeArquivo nome original do arquivo a ser salvo
	 * @param dados bytes da informação a ser salva
	 * @param subDirBB não utilizado.
	 */
	public void saveFileImpl( String nomeArquivo, byte[] dados, boolean subDirBB )
	throws IOException
	{
		InfoArquivo info = getInfo( nomeArquivo );
		String nomeArquivoCripto = nomeArquivo;
		
		if ( info != null )
		{
			// The hash is checked before anything is written.
			if ( TabelaInfoDiretorio.calcularHash( dados ) != info.getHash() )
			{
				throw new IOException(new StringBuffer().append( "O arquivo de download " ).append( info.getNome() ).append( " nao confere com o codigo de hash: ").append( TabelaInfoDiretorio.calcularHash( dados ) ).append( "(arq) != " ).append( info.getHash() ).append( "(lista)" ).toString() );
			}
			
			nomeArquivoCripto = info.getNome();
		}
		
		File file = resolveFile( nomeArquivoCripto );
		FileLoader.save( file, dados, isEmbaralhado(nomeArquivoCripto ) );
		
		if ( info != null )
		{
			// Set after the save, so later isSincronizado calls return true without rehashing.
			info.setSincronizado( true );
		}
	}
	
}

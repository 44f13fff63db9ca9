package br.com.bb.cdg.assinador.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Random;

/**
 * Mini-classe de extração das bibliotecas para uso em JNI. A extração dos dados
 * é realizado por dois passos principais.
 * <p>
 * Inicialmente, é localizado o diretório temporário do usuário. O primeiro teste
 * é realizado no diretório reservado para isto no sistema (indicado pela
 * propriedade <code>java.io.tmpdir</code>). Em seguida é verificado no
 * diretório do usuário (indicado na propriedade <code>user.home</code>). Se
 * isto não for possível, o diretório <code>/tmp/.tcx</code> é testado. Se isso
 * também falhar, um erro é disparado.
 * <p>
 * O segundo passo é então utilizado para validar se o sistema possui o apoio
 * pela biblioteca, a carregar o arquivo adequado e em seguida realizar a
 * extração dos dados compactados no formato zlib (Deflate).
 * 
 * @see Library
 */
public final class LibLoader
{
	/** Single instance */
	private static LibLoader	sInstance	= null;
	
	/** Extensão padrão dos arquivos temporários */
	private static final String	LIB_FILE_EXT	= ".bld";
	/** Prefixo padrão dos arquivos temporários */
	private static final String	LIB_FILE_NAME	= "apfcdg";
	
	/** Sistema operacional indefinido */
	private static final int	OS_UNDEF		= 0;
	/** Sistema operacional: Windows 32 bits */
	private static final int	OS_WINDOWS_32	= 1;
	/** Sistema operacional: Linux 32 bits */
	private static final int	OS_LINUX_32		= 2;
	/** Sistema operacional: Mac OS */
	private static final int	OS_MACOS		= 3;
	/** Sistema operacional: OS/2 */
	private static final int	OS_OS2			= 4;
	/** Sistema operacional: Windows 64 bits */
	private static final int	OS_WINDOWS_64	= 11;
	/** Sistema operacional: Linux 64 bits */
	private static final int	OS_LINUX_64		= 12;
	
	/** Gerador de nomes aleatórios para os arquivos */
	private final Random		mRandom			= new Random();
	/** Diretório temporário */
	private final File			mTempDirectory	= getTempDir();
	
	/**
	 * Método utilitário para obtenção da instância de
	 * {@link LibLoader} criada pela JVM.
	 * 
	 * @return instância do objeto
	 * @throws IOException
	 */
	public static synchronized LibLoader getInstance()
	    throws IOException
	{
		// Being synchronized ensures only one instance, so the directory cleanup in the
		// constructor runs at most once per JVM.
		if (sInstance == null)
			sInstance = new LibLoader();
		
		return sInstance;
	}
	
	/**
	 * Construtor padrão. Ao ser construído, a classe automaticamente localiza o
	 * diretório temporário do usuário. Além disso, neste diretório todos os
	 * arquivos de um anterior carregamento de bibliotecas são excluídos
	 * (garantia de higiene :-)
	 * <p>
	 * A falha em localizar esse diretório é considerada um erro em tempo de
	 * execução de natureza <i>irreparável</i>.
	 * 
	 * @throws IOException
	 */
	private LibLoader()
	    throws IOException
	{
		// This deletes every file in the temp directory, including libraries that other JVMs using
		// the same directory may still have loaded. Delete failures are ignored.
		cleanDir(mTempDirectory);
	}
	
	/**
	 * Método responsável pela execução do segundo "passo" do carregamento da
	 * biblioteca. Inicialmente um arquivo é criado no diretório temporário.
	 * Uma instância de {@link Library} (gerada com o <i>maker</i>) é
	 * instanciada para a plataforma em questão e utilizada para preencher o
	 * arquivo recém-criado, que em seguida é carregado pela JVM.
	 * 
	 * @throws IOException
	 *             caso o arquivo não possa ser criado ou carregado, ou caso não
	 *             exista suporte para a plataforma sendo utilizada
	 */
	public void loadLib()
	    throws IOException
	{
		File libFile = null;

		// Up to 10 random names are tried. After that, the name collisions are reported as an
		// IOException.
		for (int i = 0; (i < 10) && (libFile == null); i++)
			libFile = createFile(mTempDirectory);
		
		if (libFile == null)
			throw new IOException("N\u00e3o foi poss\u00edvel criar biblioteca.");
		
		// The library data must be fully written and closed before System.load reads the file.
		loadLibData(libFile);
		
		try
		{
			// System.load needs an absolute path. Any Throwable, including UnsatisfiedLinkError,
			// is rethrown as an IOException without the original cause.
			System.load(libFile.getAbsolutePath());
		}
		catch (Throwable e)
		{
			throw new IOException("N\u00e3o foi poss\u00edvel carregar biblioteca.");
		}
	}
	
	/**
	 * Limpa o diretório informado. A limpeza apenas é realizada caso o
	 * resultado do <code>listFiles()</code> não seja nulo.
	 * 
	 * @param dir
	 *            diretório
	 */
	protected void cleanDir(File dir)
	{
		try
		{
			File[] listNames = dir.listFiles();
			if (listNames != null)
			{
				for (int c = 0; c < listNames.length; c++)
					try {
						listNames[c].delete();
					}
					catch (Throwable e) {}
			}
		}
		catch (Throwable e) {}
	}
	
	/**
	 * Cria um arquivo a ser utilizado para armazenar a biblioteca utilizada.
	 * Caso o arquivo já exista, <code>null</code> é retornado para evitar
	 * conflito de nomes. Para facilitar o acompanhamento dos arquivos criados,
	 * a extensão ".bld" é utilizada.
	 * 
	 * @param dir
	 *            diretório onde o arquivo será criado
	 * @return arquivo, ou <code>null</code> caso ele já exista
	 * @throws IOException
	 *             caso o arquivo não possa ser criado
	 */
	protected File createFile(File dir)
	    throws IOException
	{
		// The name is the prefix, a signed random int and the extension, for example
		// "apfcdg-123.bld". Negative numbers are allowed.
		File file = new File(dir, new StringBuilder(LIB_FILE_NAME).append(mRandom.nextInt())
		            .append(LIB_FILE_EXT).toString());
		
		// The file is created atomically, so no other process can claim the same name before it is
		// written.
		if (!file.createNewFile())
			return null;
		
		return file;
	}
	
	/**
	 * Obtém o código indicando o sistema utilizado. Este passo é um dos
	 * <i>"gargalos"</i> para a possível portabilidade.
	 * <p>
	 * O estilo de programação utilizado é possivelmente estranho.
	 */
	protected int getOS()
	{
		String os = System.getProperty("os.name");
		String model = System.getProperty("sun.arch.data.model");
		String arch = System.getProperty("os.arch");
		// Detecta o sistema operacional
		if (os != null && (model != null || arch != null))
		{
			os = os.toLowerCase(Locale.ENGLISH).trim();
			// arch is dereferenced here even though the outer check allows arch to be null when
			// model is set.
			arch = arch.toLowerCase(Locale.ENGLISH).trim();
			
			
			// A 32-bit match is tried first. A 64-bit JVM reporting an x86 arch would therefore be
			// treated as 32-bit.
			if( (model != null && "32".equals(model)) || (arch != null && 
               (arch.equals("x86") || arch.equals("i386") || arch.equals("i486") || arch.equals("i586") || 
               arch.equals("i686"))))
			{
				if (os.indexOf("windows") != -1)
					return OS_WINDOWS_32;
				
				// Linux
				if (os.indexOf("linux") != -1)
					return OS_LINUX_32;
				
				// Mac OS
				if (os.indexOf("mac") != -1)
					return OS_MACOS;
				
				// OS 2
				if (os.indexOf("os/2") != -1)
					return OS_OS2;
			}
            else if( (model != null && "64".equals(model)) || (arch != null &&  arch.equals("amd64")) )
            {
				// Windows 64 bits
				if (os.indexOf("windows") != -1)
					return OS_WINDOWS_64;
				
				// Linux
				if (os.indexOf("linux") != -1)
					return OS_LINUX_64;
			}
        }
		
		// Here the OS is unknown, or it is a 64-bit system other than Windows or Linux.
		return OS_UNDEF;
	}
	
	/**
	 * Obtém o diretório temporário do usuário. Conforme já comentado, a
	 * princípio este diretório é definido através da passagem da propriedade
	 * <code>java.io.tmpdir</code>. Este teste é então realizado pelo método
	 * <code>checkDirectory</code>.
	 * 
	 * @return diretório temporário
	 * @throws IOException
	 *             caso não seja possível localizar um diretório
	 * @see #checkDirectory(File)
	 */
	protected File getTempDir()
	    throws IOException
	{
		String dirname = System.getProperty("java.io.tmpdir");
		if (dirname != null)
		{
			// The subdirectory ".tmp/tcx" is used under java.io.tmpdir, so the cleanup only
			// touches this loader's own folder.
			File dir = new File(new File(dirname), new StringBuilder(".tmp").append(File.separatorChar).append("tcx").toString());
			if (checkDirectory(dir))
				return dir;
		}
		
		dirname = System.getProperty("user.home");
		if (dirname != null)
		{
			File dir = new File(new File(dirname), new StringBuilder(".tmp").append(File.separatorChar).append("tcx").toString());
			if (checkDirectory(dir))
				return dir;
		}
		
		// The last fallback is the fixed path "/tmp/.tcx", which is only meaningful on Unix-like
		// systems.
		File dir = new File(new StringBuilder(String.valueOf(File.separatorChar)).append("tmp")
                        .append(File.separatorChar).append(".tcx").toString());
		if (checkDirectory(dir))
			return dir;
		
		throw new IOException("Erro ao localizar diret\u00f3rio tempor\u00e1rio.");
	}
	
	/**
	 * Define o comportamento de extração da biblioteca. Este passo é um dos
	 * <i>"gargalos"</i> para a portabilidade. Este método extrai a biblioteca
	 * correspondente ao sistema detectado por {@link #getOS()} e a grava no
	 * arquivo informado.
	 * 
	 * @param file
	 *            arquivo de destino
	 * @throws IOException
	 *             caso haja algum problema na extração
	 */
	protected void loadLibData(File file)
	    throws IOException
	{
		Library library;
		// Only Windows 32, Linux 32 and Linux 64 have embedded libraries. Other detected codes,
		// such as Mac OS, OS/2 and Windows 64, are rejected.
		switch (getOS())
        {
			case OS_WINDOWS_32:
				library = new Win32Library();
				break;
			case OS_LINUX_32:
				library = new LinuxLibrary();
				break;
			case OS_LINUX_64:
				library = new Linux64Library();
				break;
			default:
				throw new IOException("Plataforma n\u00e3o suportada.");
		}
		
		// Copia a biblioteca
		FileOutputStream fos = new FileOutputStream(file);
		// If loadData throws, the stream is never closed and a partial file is left behind.
		library.loadData(fos);
		fos.flush();
		fos.close();
	}
	
	/**
	 * Verifica um diretório para ver se pode ser utilizado.
	 * 
	 * @param dir
	 *            diretório em questão
	 * @return <code>true</code> se o diretório é válido, caso contrário
	 *         <code>false</code>
	 */
	protected boolean checkDirectory(File dir)
	{
		try
		{
			// A failure of mkdirs is not checked here. It shows up in the isDirectory test below.
			if (!dir.exists())
				dir.mkdirs();
			
			if (!dir.isDirectory() || !dir.canWrite())
				return false;

			// A directory owned by another user (e.g. planted in the shared temp folder) is not used;
			// Windows names the owner as "DOMAIN\\user".
			String owner = Files.getOwner(dir.toPath()).getName();
			String user = System.getProperty("user.name");
			if (!owner.equals(user) && !owner.endsWith("\\" + user))
				return false;

			// A real write test is done because canWrite alone may not reflect whether a file can
			// actually be created.
			File file = createFile(dir);
			// If createFile returned null because of a name collision, this throws
			// NullPointerException, which is not caught by the IOException handler.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write('E');

			fos.flush();
			fos.close();
			
			file.delete();
			
			return true;
        }
		catch (IOException e)
        {
			return false;
        }
	}
}

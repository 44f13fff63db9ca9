package br.com.bb.cdg.assinador.loader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.bouncycastle.util.encoders.Base64;

/**
 * <i>Programa</i> que gera a classes com as bibliotecas para dos sistemas.
 * 
 * A forma de uso, é a passagem dos parâmetros: Classe a ser gerada é o primeiro
 * parâmetro enquanto que o local do arquivo é o segundo parâmetro.
 * <p>
 * O programa gera um arquivo, em formato texto, com a biblioteca compactada com
 * o formato zlib (Deflate) e convertido para Base64. Dessa maneira, obviamente,
 * entende-se que este programa deve ser executado antes do jar ser gerado. Isso
 * se faz necessário, pois existe a necessidade de um programa Java para gerar o
 * arquivo a ser adicionado ao próprio jar.
 */
public class LibMaker
{
	/**
	 * This is a MessageFormat pattern. {0} is the library file name and {1} is the class name. The
	 * quoted '{' produces a literal brace, and the string ends inside the DATA literal.
	 */
	private static final String	BEGIN		= "package br.com.bb.cdg.assinador.loader;\n\n"
	                                                    + "import java.io.IOException;\n"
	                                                    + "import java.io.OutputStream;\n\n"
	                                                    + "/**\n"
	                                                    + " * Classe que armazena o conte\u00fado do arquivo \"{0}\".\n"
	                                                    + " * \n"
	                                                    + " * @author X0000000 - Fulano de Tal\n"
	                                                    + " */\n"
	                                                    + "public class {1}\n"
	                                                    + "\textends Library\n'{'\n"
	                                                    + "\t/** Base64 da biblioteca comprimida com GZip */\n"
	                                                    + "\tprivate static String\tDATA\t= \"";
	/**
	 * END is written raw, not through MessageFormat, so its braces need no quoting.
	 */
	private static final String	END			= "\";\n\n"
	                                                    + "\tpublic void loadData(OutputStream out)\n"
	                                                    + "\t\tthrows IOException\n"
	                                                    + "\t{\n"
	                                                    + "\t\textractData(DATA, out);\n"
	                                                    + "\t}\n"
	                                                    + "}\n";
	/** Formato do texto de saída (parte inicial) */
	private static final MessageFormat	sBeginFormat	= new MessageFormat(BEGIN);
	
	/**
	 * Método principal. Por ser apenas um programinha para gerar um código, o
	 * tratamento de exceções será bem básico. Dessa forma, ele emite a exception
	 * e pronto.
	 * 
	 * Caso o número de parâmetros esteja inválido, o programa emite uma
	 * instrução de uso.
	 * 
	 * @param args
	 *            <code>String</code> com a classe a ser gerada e o nome do
	 *            arquivo que contém a biblioteca (binário) a ser embutido na
	 *            classe
	 */
	public static void main(String[] args)
	    throws Exception
	{
		if (args.length != 2)
		{
			System.out.println("Usage: LibMaker <class name> <lib name>");
			return;
        }
		
		// Obtém o nome da entrada passada como parâmetro
		String className = args[0];
		String libName = args[1];
		
		File classFile = new File(className);
		File libFile = new File(libName);
		
		// Obtém a biblioteca compactada com zlib (Deflate)
		FileInputStream libInput = new FileInputStream(libFile);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DeflaterOutputStream compressed = new DeflaterOutputStream(out, 
		            new Deflater(Deflater.BEST_COMPRESSION));
		byte[] buffer = new byte[8192];
		int size = 0;
		// read returns -1 at the end of input, and an 8192-byte buffer read never returns 0 here.
		// The input stream is never closed.
		while ((size = libInput.read(buffer)) > 0)
			compressed.write(buffer, 0, size);
		compressed.flush();
		compressed.close();
		// Obtém os dados Base64
		byte[] data = Base64.encode(out.toByteArray());
		
		// Agora, gera a classe
		FileOutputStream classOutput = new FileOutputStream(classFile);
		// getBytes uses the platform charset, which affects the non-ASCII characters in the header
		// comment.
		classOutput.write(sBeginFormat.format(new Object[] {
                        libFile.getName(), getClassName(classFile) }).getBytes());
		classOutput.write(data);
		classOutput.write(END.getBytes());
		classOutput.flush();
		classOutput.close();
	}
	
	/**
	 * Obtém o nome da classe a ser usado, a partir do nome do arquivo sem a
	 * extensão.
	 * 
	 * @param file
	 *            arquivo (classe) de destino
	 * @return nome da classe
	 */
	protected static String getClassName(File file)
	{
		String name = file.getName();
		
		// The class name is cut at the first dot. For example, "Win32Library.java" gives
		// "Win32Library".
		int pos = name.indexOf('.');
		if (pos == -1)
			return name;
		
		return name.substring(0, pos);
	}
}

package br.com.bb.cdg.assinador.loader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

import org.bouncycastle.util.encoders.Base64;

/**
 * Classe abstrata para descompactação dos dados da biblioteca. Um objeto da
 * subclasse de {@link Library} deve ser gerado com a ferramenta de geração de
 * bibliotecas.
 * <p>
 * Desta forma, utilizamos um arquivo que contém a biblioteca compactada com o
 * formato zlib (Deflate) e então convertida para Base64.
 */
public abstract class Library
{
	/**
	 * Carrega os bytes da biblioteca e os grava em <code>out</code>, sendo
	 * este um stream a ser determinado pela rotina. A biblioteca deve ser
	 * gravada no formato nativo do sistema operacional (DLL, so, dylib etc).
	 * <p>
	 * Não existe tratamento de segurança, assumindo que este código será chamado
	 * somente pela classe <code>LibLoader</code>. Dessa forma, nenhum teste
	 * (primariamente asserções) será efetuado aqui.
	 *  
	 * @param out
	 *            <code>OutputStream</code> de saída
	 * @throws IOException
	 *             caso seja disparada alguma exceção 
	 */
	public abstract void loadData(OutputStream out)
	    throws IOException;

	/**
	 * Método utilitário. Ele recebe um <code>String</code> com os dados em
	 * Base64 e grava os bytes descompactados em <code>out</code>, sendo este um
	 * stream de saída a ser determinado pela rotina. A biblioteca deve ser
	 * gravada no formato nativo do sistema operacional (DLL, so, dylib etc).
	 * 
	 * @param b64data
	 *            <code>String</code> com os dados em Base64
	 * @param out
	 *            <code>OutputStream</code> de saída
	 * @throws IOException
	 *             caso ocorra algum erro de leitura
	 */
	protected void extractData(String b64data, OutputStream out)
	    throws IOException
	{
		// Recebe o arquivo em Base64
		byte[] data = Base64.decode(b64data);

		// Descompacta e copia para o novo arquivo (gera DLL)
		InflaterInputStream d = new InflaterInputStream(new ByteArrayInputStream(data));

		try
		{
			byte[] buffer = new byte[8192];
			int size = 0;
			// Decompressed bytes are copied in 8192-byte chunks. The output stream is not closed
			// here, and the caller owns it.
			while ((size = d.read(buffer)) > 0)
				out.write(buffer, 0, size);
		}
		finally
		{
			// Only the inflater stream is closed. The write target is left open for the caller to
			// flush and close.
			d.close();
		}
	}
}

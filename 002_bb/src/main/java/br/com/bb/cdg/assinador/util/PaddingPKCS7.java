package br.com.bb.cdg.assinador.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Insere padding em uma seqüência de bytes que será submetida a cifragem
 * DES com PKCS7.
 */
public class PaddingPKCS7 {

	/**
	 * Insere o padding PKCS7 no buffer de dados.
	 * 
	 * <p>
	 * Esse recurso já é inserido automaticamente quando 
	 * usa-se a classe Cipher do JDK.
	 * 
	 * @param dados dados de entrada.
	 * @return resultado em <code>byte[]</code>.
	 */
	public static byte[] addPadding(byte[] dados) {
		ByteArrayOutputStream ret = new ByteArrayOutputStream(dados.length);
		try {
			ret.write(dados);
			// The block size is 8. A full block of padding is added when the length is already a
			// multiple of 8; for example, 16 bytes become 24, each padding byte holding 8.
			int paddingLength = MAX_PADDING_LENGTH - (ret.size() % MAX_PADDING_LENGTH);
			int faltam = paddingLength;
			while (faltam-- > 0) {
				ret.write(paddingLength);
			}
		} catch (IOException ex) {
			throw new RuntimeException(
					"Erro ao gravar padding: " + ex.getMessage(), ex);
		}
		return ret.toByteArray();
	}

	/**
	 * Remove o padding PKCS7 do buffer de dados.
	 * 
	 * <p>
	 * Esse recurso já é removido automaticamente quando 
	 * usa-se a classe Cipher do JDK.
	 * 
	 * @param dados dados de entrada.
	 * @return resultado em <code>byte[]</code>.
	 */
	public static byte[] removePadding(byte[] dados) {
		ByteArrayOutputStream ret = new ByteArrayOutputStream(dados.length);

		int totalLength = dados.length;

		// pega o tamanho a ser subtraido dos dados
		int paddingLength = dados[totalLength - 1];

		// calcula o tamanho real de dados sem o padding
		totalLength -= paddingLength;

		ret.write(dados, 0, totalLength);

		return ret.toByteArray();
	}

	/**
	 * Tamanho maximo do padding.
	 */
	private static final int MAX_PADDING_LENGTH = 8;
}

package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;

import java.nio.charset.StandardCharsets;

/**
 * Abre páginas no navegador padrão (por UtilAbrirBrowserPadrao) e ajusta
 * caminhos de arquivo para uso como URL.
 */
public class AbreBrowser {

	/**
	 * Caracteres que podem ficar como estão numa URL; os demais são trocados
	 * pelo código %XX dos seus bytes em UTF-8.
	 */
	private static final String CARACTERES_VALIDOS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
			+ "-._~:/?#[]@!$&'()*+,;=%";

	public void abreBrowser(String url) throws BBException {
		UtilAbrirBrowserPadrao.abreURL(url);
	}

	/**
	 * Troca as barras invertidas por barras e codifica os caracteres inválidos
	 * numa URL (espaço, acentos...). Ex.: "file:///C:\Meus Arquivos\a.htm" vira
	 * "file:///C:/Meus%20Arquivos/a.htm".
	 */
	public static String urlCaracteresInvalidos(String url) {
		StringBuilder resultado = new StringBuilder();
		for (byte b : url.replace('\\', '/').getBytes(StandardCharsets.UTF_8)) {
			// Each UTF-8 byte is tested on its own. An accented letter's bytes are all above 0x7F
			// and outside the list, so "é" becomes "%C3%A9".
			char caracter = (char) (b & 0xFF);
			// '%' is in the list, so an already encoded "%20" passes through unchanged instead of
			// becoming "%2520".
			if (CARACTERES_VALIDOS.indexOf(caracter) >= 0) {
				resultado.append(caracter);
			} else {
				resultado.append('%').append(String.format("%02X", b & 0xFF));
			}
		}
		return resultado.toString();
	}
}

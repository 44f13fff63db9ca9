package br.com.bb.plugins.gac.excecao;

import br.com.jalvedor.infra.util.UtilLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 * Maps backend error codes to user messages loaded from a classpath properties file, filling {n}
 * markers.
 */
public class ExceptionManager {

	private Properties msgs = new Properties();

	/**
	 * Construtor que recebe o nome do recurso contendo os valores das
	 * mensagens para erros que venham a ocorrer no sistema.
	 * 
	 * @param msgs
	 *            Arquivo contendo as correlações entre código e mensagens.
	 * @throws IOException
	 */
	public ExceptionManager(final String msgs) throws IOException {
		// Uses the context class loader, which also sees the plugin jars (ClassLoaderUtil); an
		// absent file is reported as an IOException.
		final InputStream entrada = Thread.currentThread().getContextClassLoader().getResourceAsStream(msgs);
		if (entrada == null) {
			throw new IOException(msgs);
		}
		this.msgs.load(entrada);
	}

	/**
	 * Traduz o backendErrorCode e inclui os parâmetros informados em macros
	 * na mensagem para o usuário.
	 * 
	 * @param backendErrorCode
	 *            Código retornado pela aplicação backend.
	 * @param macros
	 *            Valores que substituem os marcadores {n} da mensagem.
	 */
	public String traduzir(final String backendErrorCode, final String[] macros) {
		// A code with no entry but longer than one non-blank character is returned as the message
		// itself; otherwise null comes back.
		String msg = (String) msgs.get(backendErrorCode);
		if (msg != null) {
			try {
				boolean abriu = false;
				char c;
				String index = null;
				// After each '{' the index runs to the first '}' in the current text, so markers
				// must be unnested; with "Erro {0} em {1}" and {"A","B"} the result is "Erro A em
				// B".
				for (int i = 0; i < msg.length(); i++) {
					c = msg.charAt(i);
					if (abriu) {
						index = msg.substring(i, msg.indexOf('}'));
						// An index beyond the macros array throws ArrayIndexOutOfBoundsException,
						// which is not caught here; a non-numeric index stops replacement and
						// leaves the rest as is.
						final String macro = macros[Integer.valueOf(index)
								.intValue()];
						// The macro is quoted for the regex replacement, so a "$" or "\" inside it
						// is copied literally.
						msg = msg.replaceAll("\\{" + index + "\\}", Matcher.quoteReplacement(macro));
						abriu = false;
					}
					abriu = c == '{';
				}
			} catch (final NumberFormatException e) {
				UtilLog.getLog().debug(e);
			}
		} else if (backendErrorCode != null
				&& backendErrorCode.trim().length() > 1) {
			// sem mensagem cadastrada, o próprio código é usado como mensagem
			msg = backendErrorCode;
		}
		return msg;
	}

}

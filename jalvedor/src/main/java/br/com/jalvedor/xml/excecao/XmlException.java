package br.com.jalvedor.xml.excecao;

import br.com.jalvedor.generico.excecao.ExceptionAbstrato;

/** An XML document could not be read or parsed. */
public class XmlException extends ExceptionAbstrato {

	private static final long serialVersionUID = 1L;

	/**
	 * The key names the message, as in xml.erro.leitura; the cause may be null.
	 */
	public XmlException(String key, Throwable causa) {
		super(key, causa);
	}
}

/*
 * Formats a java.util.Date as day/month/year text and rejects any other type with a
 * ConversorException.
 */
package br.com.jalvedor.generico.conversor.instancia;

import br.com.jalvedor.generico.excecao.ConversorException;

import java.text.SimpleDateFormat;
import java.util.Date;

/** java.util.Date to "dd/MM/yyyy" text; null stays null. */
public class ConversorDeUtilDateParaStringNoPadrao extends ConversorAbstrato {

	public Object converter(Object data) throws ConversorException {
		if (!isReferencia(data)) {
			return null;
		}
		if (!(data instanceof Date)) {
			// The message key is followed by two arguments, first the class actually received and
			// then the expected class.
			throw new ConversorException("conversor.tipo.invalido", data.getClass().getName(), getTipoDeOrigem().getName());
		}
		return new SimpleDateFormat("dd/MM/yyyy").format((Date) data);
	}

	public Class getTipoDeOrigem() {
		return Date.class;
	}

	public Class getTipoDeDestino() {
		return String.class;
	}
}

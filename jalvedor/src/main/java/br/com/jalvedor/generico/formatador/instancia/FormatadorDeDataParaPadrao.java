/*
 * Formatter object that accepts any value but formats only a java.util.Date, rejecting other types
 * before handing off to the shared dd/MM/yyyy date formatter.
 */
package br.com.jalvedor.generico.formatador.instancia;

import br.com.jalvedor.generico.excecao.FormatadorException;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.util.Date;

/** A date as "dd/MM/yyyy"; null gives "". */
public class FormatadorDeDataParaPadrao {

	public String formatar(Object data) throws FormatadorException {
		if (data != null && !(data instanceof Date)) {
			// The exception carries a message key plus the actual and the expected class names.
			throw new FormatadorException("formatador.tipo.invalido", data.getClass().getName(), Date.class.getName());
		}
		return UtilFormatadorDeData.formatar_ddMMyyyy((Date) data);
	}
}

package br.com.bb.cdbb.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Data e hora do momento em que o objeto e criado, e validacao de datas digitadas.
 */
public class UtlrDatas_Dt {

	/**
	 * Captured once, so every getter of one object reports the same instant.
	 */
	private final long momento = System.currentTimeMillis();

	/** O dia no formato aaaammdd, usado em nomes de arquivo (um por dia). */
	public String getDiaAsString() {
		return new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(momento));
	}

	public Timestamp getDataAsTimestamp() {
		return new Timestamp(momento);
	}

	/**
	 * Informa se o texto e uma data existente no formato dd/mm/aaaa (ou ddmmaaaa, sem as barras).
	 */
	public static boolean isDataValida(String data) {
		if (data == null)
			return false;
		String digitos = data.replace("/", "");
		// Takes exactly eight digits, or dd/mm/yyyy with the slashes in those places. "1/01/2020"
		// has only seven digits and fails.
		if (!digitos.matches("\\d{8}") || (data.length() != 8 && !data.matches("\\d{2}/\\d{2}/\\d{4}")))
			return false;
		SimpleDateFormat formato = new SimpleDateFormat("ddMMyyyy");
		// Strict parsing rejects dates like 31022021 instead of rolling them into March.
		formato.setLenient(false);
		try {
			formato.parse(digitos);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}

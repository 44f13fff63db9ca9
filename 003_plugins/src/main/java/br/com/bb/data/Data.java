package br.com.bb.data;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Data do calendário (sem hora), com a regra de dia útil: sábados e domingos não são dias úteis.
 */
public class Data {
	private int dia;
	private int mes;
	private int ano;

	/**
	 * Data atual do sistema.
	 */
	public Data() {
		Calendar hoje = new GregorianCalendar();
		dia = hoje.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0; here months are 1 to 12.
		mes = hoje.get(Calendar.MONTH) + 1;
		ano = hoje.get(Calendar.YEAR);
	}

	public Data(int dia, int mes, int ano) throws DataInvalidaException {
		set(dia, mes, ano);
	}

	/**
	 * Aceita só datas que existem no calendário, a partir de 1900.
	 */
	public void set(int dia, int mes, int ano) throws DataInvalidaException {
		if (ano < 1900 || mes < 1 || mes > 12 || dia < 1
				|| dia > new GregorianCalendar(ano, mes - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
			throw new DataInvalidaException("Data inv\u00e1lida: " + dia + "/" + mes + "/" + ano);
		}
		this.dia = dia;
		this.mes = mes;
		this.ano = ano;
	}

	/**
	 * Negativo se esta data é anterior a outra, zero se igual, positivo se posterior.
	 */
	public int compararCom(Data outra) {
		// Compares AAAAMMDD numbers, e.g. 20240301 - 20240229 = 72, not 1. Only the sign is
		// meaningful.
		return (ano * 10000 + mes * 100 + dia) - (outra.ano * 10000 + outra.mes * 100 + outra.dia);
	}

	/**
	 * A data no formato DD/MM/AAAA.
	 */
	public String getFormatada() {
		return String.format("%02d/%02d/%04d", dia, mes, ano);
	}

	public boolean isDiaUtil() {
		int diaSemana = getCalendario().get(Calendar.DAY_OF_WEEK);
		return diaSemana != Calendar.SATURDAY && diaSemana != Calendar.SUNDAY;
	}

	/**
	 * O primeiro dia útil depois desta data.
	 */
	public Data getProximaDataUtil() {
		Calendar c = getCalendario();
		// Starts as today; its fields are overwritten below.
		Data proxima = new Data();
		do {
			// Advances before testing, so a weekday is never returned for itself. A Friday gives
			// the following Monday.
			c.add(Calendar.DAY_OF_MONTH, 1);
			proxima.dia = c.get(Calendar.DAY_OF_MONTH);
			proxima.mes = c.get(Calendar.MONTH) + 1;
			proxima.ano = c.get(Calendar.YEAR);
		} while (!proxima.isDiaUtil());
		return proxima;
	}

	private Calendar getCalendario() {
		// Months here are 1 to 12; GregorianCalendar counts from 0.
		return new GregorianCalendar(ano, mes - 1, dia);
	}
}

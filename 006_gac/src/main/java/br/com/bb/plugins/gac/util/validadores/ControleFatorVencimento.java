package br.com.bb.plugins.gac.util.validadores;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Fatura o retorno da data de vencimento de boletos para a Sistemática de
 * Vencimento, no qual considera os seguintes fatores:<br>
 * Validos -> 5499 dias a partir da data base.<br>
 * Invalidos -> 500 dias a partir da última data valida + 1 dia.<br>
 * Vencidos -> 3000 dias a partir da última data inválida + 1 dia.<br>
 * 
 */
public class ControleFatorVencimento {
	static long multiplicador = 60*60*24*1000;
	static Calendar hoje = GregorianCalendar.getInstance();
	static GregorianCalendar novaSistematica = new GregorianCalendar(2014, 2, 21);
	static GregorianCalendar dataBase = new GregorianCalendar(1997, 9, 7);
	static int[] validos;
	static int[] invalidos;
	static int[] vencidos;
	
	/**
	 * Retorna a data de vencimento correspondente a Sistemática.
	 * 
	 * @param fatorParametro
	 *            Valor indicando a quantidade de dias a partir do início da
	 *            Sistemática de Vencimento.
	 * @return {@link GregorianCalendar} representado a data/hora do vencimento do
	 *         título.
	 */
	public static Calendar retornaDataFatorVencimento(int fatorParametro) {
		long fator;
		try {
			
			hoje = GregorianCalendar.getInstance();
			// Whole days elapsed from the base date to the current instant, since hoje is
			// refreshed on each call.
			fator = (hoje.getTimeInMillis() - dataBase.getTimeInMillis()) / multiplicador;
			
			if(hoje.after(novaSistematica) || hoje.equals(novaSistematica)) {
				while (fator > 9999) {
					// Each pass moves the base date forward 9000 days, so the factor always ends
					// up in 0..9999. The base date is static, so the shift persists across calls.
					dataBase.add(Calendar.DATE, 9000);
					fator = (hoje.getTimeInMillis() - dataBase
							.getTimeInMillis())
							/ multiplicador;
				}
				// The windows are chained: valid, then invalid starting the next day, then
				// overdue.
				validos = getValidos(fator);
				invalidos = getInvalidos(validos);
				vencidos = getVencidos(invalidos);
				
				// These calls discard their results and only read the current window arrays.
				getData(validos[0]);
				getData(validos[1]);
				getData(invalidos[0]);
				getData(invalidos[1]);
				getData(vencidos[0]);
				getData(vencidos[1]);
				
				// A factor inside the invalid window yields null. The second test covers an
				// invalid window that wraps, where the end is lower than the start.
				if ((fatorParametro >= invalidos[0] && fatorParametro <= invalidos[1])
						|| (invalidos[0] > invalidos[1] && (fatorParametro >= invalidos[0] || fatorParametro <= invalidos[1]))) {
					return null;
				} else {
					return getData(fatorParametro);
				}	
				
			}
			else return getData(fatorParametro);
			
		} catch (Exception e) {
			// Any exception is only printed, and the method then returns null.
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Obtêm os fatores validos para o calculo dos outros fatores.
	 * @param fator Quantidade de dias corridos a partir da dataBase até a data atual.
	 */
	private static int[] getValidos(long fator) {
		int[] validos = new int[2];
		validos[0] = (int) fator;
		// For example, fator 6000 gives 11499, which is above 9999, so it wraps to 2499.
		validos[1] = validos[0] + 5499;
		if (validos[1] > 9999){
			validos[1] = (validos[0] + 5499) - 9000;
		}
		return validos;
	}
	
	/**
	 * Gera os fatores de vencimento inválidos com base nos valores da sistemática válida.
	 */
	private static int[] getInvalidos(int[] validos){
		int[] invalidos = new int[2];
		invalidos[0] = validos[1] + 1;
		if (invalidos[0] > 9999){
			// Subtracting 8999 instead of 9000 accounts for the +1 day. For example, 9999 + 1
			// gives 1.
			invalidos[0] = (validos[1] + 1) - 8999;
		}
		invalidos[1] = invalidos[0] + 499;
		if(invalidos[1] > 9999){
			invalidos[1] = (invalidos[0] + 499) - 9000; 
		}
		return invalidos;
	}	
	
	/**
	 * Gera os fatores de vencimento para uma data de vencimento no passado, com base nos valores 
	 * da sistemática inválida.
	 */
	private static int[] getVencidos(int[] invalidos){
		int[] vencidos = new int[2];
		vencidos[0] = invalidos[1] + 1;
		if(vencidos[0] > 9999){
			// The wrap follows the same rule as getInvalidos, subtracting 8999 because of the +1
			// day.
			vencidos[0] = (invalidos[1] + 1) - 8999;
		}
		vencidos[1] = vencidos[0] + 2999;
		if(vencidos[1] > 9999){
			vencidos[1] = (vencidos[0] + 2999) - 9000;
		}
		return vencidos;
	}
	
	/**
	 * Método responsável por gerar e retornar uma data de acordo com o fator informado. Esse método pode ser
	 * usado para a geração de data de quaquer intervalo de validade.
	 */
	private static GregorianCalendar getData(int fator){
		GregorianCalendar data = new GregorianCalendar();
		data.setTime(dataBase.getTime());
		// Before the cutover date no windowing applies, so the result is simply the base date plus
		// the factor.
		if (hoje.before(novaSistematica)){
			data.add(Calendar.DATE, fator);
			return data;
		}
		
		// When the valid window has wrapped, factors below its start belong to the next 9000-day
		// cycle.
		if (validos[0] >= validos[1] && fator < validos[0]){
			data.add(Calendar.DATE, fator + 9000);
		} else {
			data.add(Calendar.DATE, fator);
		}	
		
		// The second test covers an overdue window that wraps, where the end is lower than the
		// start.
		if ((fator >= vencidos[0] && fator <= vencidos[1]) || ((vencidos[0] > vencidos[1]) && fator <= vencidos[1])){
			// An overdue factor is placed relative to yesterday. The factor equal to vencidos[1]
			// maps to yesterday, and lower factors map to earlier days.
			data.setTime(hoje.getTime());
			data.add(Calendar.DATE, -1);
			data.add(Calendar.DATE, fator - vencidos[1]);
		}
		
		return data;
	}
	
	private static void imprimeData(Calendar data){
	
		System.out.println(data.get(Calendar.DAY_OF_MONTH)+"/"+(data.get(Calendar.MONTH)+1)+"/"+data.get(Calendar.YEAR));
	}
	
	
	public static void main(String[] args) {
		imprimeData(retornaDataFatorVencimento(6000));
	}
}

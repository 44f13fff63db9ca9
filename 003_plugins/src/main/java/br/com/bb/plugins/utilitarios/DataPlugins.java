/*
 * Wraps the date held by Data in a Calendar so day, month and year can be read back and months
 * added; the getters and somarMes all go through that one Calendar, which each constructor sets.
 */
package br.com.bb.plugins.utilitarios;

import br.com.bb.data.Data;
import br.com.bb.data.DataInvalidaException;

import java.util.Calendar;

public class DataPlugins extends Data {
	/**
	 * Assigned by the constructors; the getters and somarMes below depend on it.
	 */
	private Calendar calendario;
	
	public DataPlugins(){
		super();
		calendario = Calendar.getInstance();
	}

	public DataPlugins(int dia, int mes, int ano) throws DataInvalidaException{
		super(dia, mes, ano);
		calendario = Calendar.getInstance();
		// Clearing first zeroes the time fields, so only the given date is kept instead of the
		// current clock time.
		calendario.clear();
		// Calendar months count from zero, so mes 3 is stored as 2 and getMes adds the 1 back.
		calendario.set(ano, mes - 1, dia);
	}
	
	public int getAno(){
		return calendario.get(Calendar.YEAR);
	}
	
	public int getDia(){
	 return calendario.get(Calendar.DAY_OF_MONTH);
	 }
	 
	 public int getMes(){
		  return calendario.get(Calendar.MONTH)+1;
	 }
	
	 public void somarMes(int meses){
		// Calendar carries overflow into the year and clamps the day, so 31 January plus one month
		// gives the last day of February.
		calendario.add(Calendar.MONTH, meses);
	}
}

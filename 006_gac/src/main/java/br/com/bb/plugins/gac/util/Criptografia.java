/*
 * Turns strings into digit codes and back, and derives an alphanumeric master key. cifrar writes
 * each character as a five-digit block: its code plus two random digits, followed by those same
 * digits. decifrar splits the text into five-character blocks and subtracts the last two digits
 * from the first three. obterChaveMestra adds numbers built from branch, account, the current date
 * and the plugin acronym, keeps the last 11 digits, and passes them to encriptarChave, which
 * shifts each character by its position.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.cdbb.util.Util;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

import org.jdom.JDOMException;

public class Criptografia {
	
	
	public static String cifrar(String verif) {
		   Random r = new Random();
		   int confuso;
		   String Valor = null;
		   String valorFinal = "";

		   if (verif.compareTo("") != 0) {
		      for (int cont = 0; cont < verif.length(); cont++) {
		         verif.charAt(cont);
		         confuso = (2 * r.nextInt()) - 1000;
		         String confusotext = confuso + "ran";
		         String doisdifer = confusotext.substring(1, 3);
		         int naleat = Integer.parseInt(doisdifer);
		         int valor1 = naleat + verif.charAt(cont);
		         // Example: 'a' (97) with random digits "42" gives 139 followed by "42", the block
		         // "13942". A pair such as "05" is added as 5 but kept as "05" in the text.
		         Valor = valor1 + doisdifer;
		         // Pads short blocks with leading zeros so that decifrar can cut the string into
		         // fixed five-character blocks.
		         if (Valor.length() == 2) Valor = "000" + Valor;
		         else if (Valor.length() == 3) Valor = "00" + Valor;
		         else if (Valor.length() == 4) Valor = "0" + Valor;
		         valorFinal = valorFinal + Valor;
		      }
		   }
		   return valorFinal;
		}

		public static void main(String args[]) {
		   String senha = "brasil";
		   System.out.println(senha + " = " + cifrar(senha));
		}
		
	public static String decifrar(String valor) {
		int cont = valor.length();
		String[] caracter = new String[cont / 5];
		String resultado = "";
		int Parte1;
		int Parte2;
		int unico;
		char um;
		int inicio = 0;
		int fim = 5;

		// Only whole five-character blocks are read, so trailing leftover characters are ignored.
		// An empty input gives an empty result.
		for (int i = 0; i < cont / 5; i++) {
			caracter[i] = valor.substring(inicio, fim);
			try   { 
				Parte1 = Integer.parseInt(caracter[i].substring(0, 3)); 
				Parte2 = Integer.parseInt(caracter[i].substring(3, 5));
			}
			catch(Throwable t) { 
				// A block that is not numeric ends decoding and returns the characters decoded so
				// far.
				return resultado;
			}
			// Example: block "13942" gives 139 - 42 = 97, the character 'a'.
			unico = Parte1 - Parte2;
			um = (char) unico;
			resultado = resultado + um;

			inicio = inicio + 5;
			fim = fim + 5;
		}

		return resultado;
	}

	
	public static String encriptarChave(String chave) {
		
		String caractere = null;
		String resultado = "";
		
		int calc = 65;
		int aux;
		int decodifica;
		
		for(int i = 0; i < chave.length(); i++) {
			
			// The shift is the 1-based position, wrapping at 26. For the 11-digit input from
			// obterChaveMestra it runs from 1 to 11.
			decodifica = (i+1)%26;
			aux = decodifica + chave.charAt(i);
			// Since & binds tighter than |, a shifted value is kept only in 47..57 or 65..90. Any
			// other value is replaced by the letter at calc. For example, '9' at position 0
			// becomes 58, is replaced by 'A', and moves calc to 72.
			if(aux < 47 | aux >= 58 & aux <= 64 | aux >= 91) {
				
			    caractere = String.valueOf( (char)calc );
				calc = calc + (i+1) + 6;
				
				if(calc > 90)
				    calc = 65;
			}
			else {
				
				caractere = String.valueOf( (char)aux );
			}
			
			resultado += caractere;
		}
		
		return resultado;
	}

	
	public static String obterChaveMestra(String agencia, String conta) throws JDOMException, IOException {
		
		Calendar calendario = new GregorianCalendar();
		
		String chave_agencia;
		String chave_conta = "";
		String chave_data;
		String chave_plugin;
		
		// agencia needs at least five characters. An X or x in the fifth position is read as 0 so
		// that the key parses as a number.
		if (agencia.charAt(4) == 'X' || agencia.charAt(4) == 'x')
			agencia = agencia.substring(0, 4) + "0";

		// Appends the characters at positions 2, 0, 3, 1, 2, 3, 3; for example, "12345" becomes
		// "123453142344".
		chave_agencia = agencia + agencia.substring(2, 3) + agencia.substring(0, 1)
		+ agencia.substring(3, 4) + agencia.substring(1, 2) + agencia.substring(2, 3) + agencia.substring(3, 4) + agencia.substring(3, 4);
		
		try {
			
			chave_conta = Util.padR(conta, 11, "0");
			
			if (chave_conta.charAt(10) == 'X' || chave_conta.charAt(10) == 'x')
				chave_conta = chave_conta.substring(0, 10) + "0";
		}
		catch(Throwable t) {
			
			// A failure is only printed, and chave_conta keeps its last assigned value for the
			// steps below.
			System.out.println("Erro no método obterSenhaMestra. Conta = " + conta);
		}
		
		int dia = calendario.get(Calendar.DAY_OF_MONTH);
		int mes = calendario.get(Calendar.MONTH) + 1;
		int ano = calendario.get(Calendar.YEAR);

		// Mixes day and month: day 5 and month 3 give mes 8 and dia 13, so parcial is "1308",
		// which is then added to the year.
		mes = mes + dia;
		dia = dia + mes;

		String sDia;
		String sMes;
		String sAno;
		
		if (dia < 10)
			sDia = "0" + dia;
		else
			sDia = String.valueOf(dia);

		if (mes < 10)
			sMes = "0" + mes;
		else
			sMes = String.valueOf(mes);

		String parcial = sDia + sMes;

		ano = ano + Integer.parseInt(parcial);

		sAno = String.valueOf(ano);
		
		chave_data = parcial + sAno + chave_conta.substring(8);
		chave_plugin = "";
		String alfanum = "abcdefghijklmnopqrstuvwxyz1234567890";

		
		String codPlugin = ServicoInfo.getInstance().GetFileInfoGAC().getSigla().toLowerCase();
		
		for (int indice = 0; indice < codPlugin.length(); indice++) {
			
			// Each acronym character becomes its index in alfanum (0 to 35) written in decimal, or
			// -1 if it is not found.
			int x = alfanum.indexOf(codPlugin.substring(indice, indice + 1));
			chave_plugin = chave_plugin + String.valueOf(x);
		}
		
		long chaveMestra = 
			
			Long.parseLong(chave_agencia) +
			Long.parseLong(chave_conta) +
			Long.parseLong(chave_data) +
			Long.parseLong(chave_plugin);
		
		String input = String.valueOf(chaveMestra);

		// Keeps only the last 11 digits of the sum before encoding.
		if (input.length() > 11)
			input = input.substring(input.length() - 11);

		return encriptarChave(input);
	}	 


}

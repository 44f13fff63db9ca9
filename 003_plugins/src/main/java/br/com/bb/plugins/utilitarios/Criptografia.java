package br.com.bb.plugins.utilitarios;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * Esta classe contém rotinas que encapsulam métodos voltadas para 
 * criptografia dentro do Controle
 */
public class Criptografia
{
	/**
	* Codifica uma seqüência original: cada caractere vira um bloco de 5 dígitos,
	* formado pela soma do código do caractere com dois dígitos aleatórios,
	* seguida desses dois dígitos.
	* @param verif -- A seqüência String original
	* @return String -- A seqüência codificada
	*/

	public static String cifrar(String verif)
	{
		// A new Random on every call means the same input encodes differently each time. Only
		// decifrar recovers it.
		Random r = new Random();
		int valor1;
		String Valor = null;
		String valorFinal = "";
		if(verif.compareTo("") != 0)
		{
			for(int cont=0; cont<verif.length(); cont++)
			{
				char letra = verif.charAt(cont);
				int confuso = 2*r.nextInt()-1000;				
				String confusotext = confuso + "ran";
				// The two characters after the first of the random number become the pad. For
				// example, 345678 gives "45", and -123456 gives "12".
				String doisdifer = confusotext.substring(1,3);
				int naleat   = Integer.parseInt(doisdifer);
				valor1 = naleat + verif.charAt(cont);
				// The block is the character code plus the pad, followed by the pad text. 'A' (65)
				// with "45" gives "11045". 'A' with "07" gives "7207", padded to "07207".
				Valor = valor1 + doisdifer;
				if (Valor.length() == 2 )
				{
					Valor = "000" + Valor;
				}
				else if ( Valor.length() == 3)
				{
					Valor = "00" + Valor;
				}
				else if ( Valor.length() == 4)
				{
					Valor = "0" + Valor;
				}
				valorFinal = valorFinal + Valor;
			}
			return valorFinal;
		}
		return valorFinal;
	}
	/**
	* Decodifica uma seqüência codificada: de cada bloco de 5 dígitos, os três
	* primeiros menos os dois últimos dão o código do caractere original.
	* Para no primeiro bloco inválido, retornando o que já foi decodificado.
	* @param valor - A seqüência String codificada
	* @return String -- A seqüência decodificada
	* @see #cifrar
	*/
	public static String decifrar(String valor)
	{
		int cont 	= valor.length();
		// Characters beyond the last full 5-character block are ignored.
		String [] caracter 	= new String[(cont/5)];
		String resultado = "";
		int Parte1 ;
		int Parte2 ;
		int inicio 	= 0;
		int fim		= 5;
		for (int i=0;i<(cont/5);i++)
		{
			caracter[i] = valor.substring(inicio,fim);
			try
			{
				Parte1 = Integer.parseInt(caracter[i].substring(0,3));
				Parte2 = Integer.parseInt(caracter[i].substring(3,5));
			}
			catch (Throwable t)
			{
				// Stops at the first block that does not parse and returns what was decoded so
				// far.
				return resultado;	
				
			}
			// "11045" gives 110 - 45 = 65, which is 'A'.
			int unico = Parte1 - Parte2 ;
			char um		= (char) unico;
			
			resultado = resultado + um;
			inicio 	  = inicio + 5;
   		fim		  = fim + 5;
		}
		return resultado;
	}

	/**
	* Cria uma String alfanumérica a partir da String de entrada, somando a cada caractere
	* um deslocamento dependente da posição e fazendo a correlação dos valores com o código ASCII.
	* <p>
	* Resultados entre '/' e '9' ou entre 'A' e 'Z' são mantidos; os demais são trocados por
	* letras maiúsculas segundo uma seqüência própria.
	* @param chavemestra A seqüência String numérica de entrada
	* @return String -- A seqüência de caracteres alfanuméricos codificada.
	*/
	private static String encriptaChave(String chavemestra)
	{
		String parte 	 = null;
		String resultado = "";
		int calc = 65;

		for (int i = 0 ; i < chavemestra.length() ; i++)
		{
			// The offset runs 1 to 25, then 0 at position 25, and repeats.
			int decodifica = (i + 1) % 26;
			int aux 	   = decodifica + chavemestra.charAt(i);
		
			// mantém de '/' a '9' e de 'A' a 'Z'
			if (aux >= 47 &&
		 	 !(aux > 57 & aux <= 64) &&
             !(aux < 65 & aux >= 58) &&
             aux < 91)
			{
				parte   = String.valueOf((char)aux);
			}
			else
			{
				parte  = String.valueOf((char)calc);
				// Each replacement letter advances by i + 7 and wraps to 'A' past 'Z'. The first
				// replacement at i = 0 is 'A', and the next starts at 'H'.
				calc  += (i + 1) + 6;
				if (calc > 90)
				{
					calc = 65;
				}
			}
			resultado = resultado + parte;
		}
		return resultado;
	}
	
	/**
	* Cria assinaturas da aplicação com cálculos numéricos.
	* Os blocos do segmento retornado pelos métodos são gerados a partir do número da agência,
	* do número da conta e do código do plugin, considerando também a data de sistema.
	* @param agencia O número da agência
	* @param conta O número da conta
	* @return String -- O segmento de caracteres alfanuméricos codificado.
	*/
	public static String obterChaveMestra (String agencia, String conta)
	{
		// Calendario com a data de sistema
		Calendar calendario = new GregorianCalendar();
		
		// Dígito verificador 'X' da agência é trocado por '0'.
		if (agencia.charAt(4) == 'X' || agencia.charAt(4) == 'x' )
		{ 
			// agencia must have at least 5 characters, or charAt(4) throws.
			agencia = agencia.substring(0,4)+"0"; 
		}  
		// This adds 7 digits taken from the agency, giving 12 digits. "12345" becomes
		// "123453142344".
		String chave_agencia = agencia + agencia.substring(2,3) + agencia.substring(0,1) + agencia.substring(3,4) +
								agencia.substring(1,2)+ agencia.substring(2,3) + agencia.substring(3,4)+ agencia.substring(3,4);
		String chave_conta = "";
		try
		{	
			chave_conta = Util.padR(conta, 11, "0");
			if (chave_conta.charAt(10) == 'X' || chave_conta.charAt(10) == 'x' )
			{ 
				chave_conta = chave_conta.substring(0,10)+"0"; 
			}  
		}
		catch (Throwable t)
		{		
			// The failure is only logged. chave_conta then stays empty.
			System.out.println("Erro no m\u00e9todo obterSenhaMestra. Conta = " + conta);
		}
		
		int dia = calendario.get(Calendar.DAY_OF_MONTH);
		int mes = calendario.get(Calendar.MONTH) + 1;
		int ano = calendario.get(Calendar.YEAR);
		
		// Day 5 and month 3 give mes 8 and dia 13, so parcial is "1308" and the year grows by
		// 1308.
		mes += dia;
		dia += mes;
		
		String sDia; 
		String sMes;
		String sAno;
		// dia is at most 74 and mes at most 43, so parcial is always four digits.
		if (dia < 10) { sDia = "0"+dia; }  else { sDia =  String.valueOf(dia); }
		if (mes < 10) { sMes = "0"+mes; }  else { sMes =  String.valueOf(mes); }
		
		String parcial = sDia + sMes;
		
		ano += Integer.parseInt(parcial);
		
		sAno = String.valueOf(ano);
		// Uses the last three characters of the 11-character account.
		String chave_data = parcial + sAno + chave_conta.substring(8);
		
		String chave_plugin = "";
		String alfanum = "abcdefghijklmnopqrstuvwxyz1234567890";
		String codPlugin = ControleAplicacao.getPlugin().getCodigoPlugin().toLowerCase();
		for (int indice = 0; indice < codPlugin.length(); indice ++)
		{
			// Letters map to 0–25, digits '1'–'9' to 26–34 and '0' to 35. A character outside the
			// set yields -1.
			int x = alfanum.indexOf(codPlugin.substring(indice,indice+1));
			chave_plugin += String.valueOf(x);
		}

		long chaveMestra = Long.parseLong(chave_agencia) + Long.parseLong(chave_conta) + Long.parseLong(chave_data) + Long.parseLong(chave_plugin);

		String input = String.valueOf(chaveMestra);
		// Only the last 11 digits of the sum are kept.
		if (input.length() > 11) { input = input.substring( input.length()-11 ); }
		
		return encriptaChave(input);
	}
	
	
}

package br.com.bb.plugins.utilitarios;

import com.ibm.webrunner.util.NumericStringComparator;

import java.io.Serializable;

/**
 * Este Comparador é utilizado quando o objeto a ser comparado
 * é uma String de dígitos que se referem a um valor numérico.
 */
public class BBNumericStringComparator extends NumericStringComparator implements Serializable
{
	/**
	* Compara a String de dígitos (arg1) com a outra String de dígitos (arg2)
	* indicando se seus valores numéricos correspondentes são iguais, maior 
	* ou menor.
	* Caso arg1 e arg2 não tenham o mesmo número de dígitos, o que tiver mais
	* dígitos é considerado maior.
	* Caso tenham o mesmo número de dígitos, o valor numérico será avaliado pela
	* magnitude do número, relativo ao primeiro dígito (mais à esquerda), dando
	* prioridade ao maior.
	* @param arg1 -- Primeira String para comparação.
	* @param arg2 -- Segunda String para comparação.
	* @return int -- <ul><li>0 se as Strings numéricas têm o mesmo valor.
	*	                 <li>-1 se arg1 é "menor" que arg2.
	*	                 <li>1 se arg1 é "maior" que arg2. </ul>
	*/
  public int compare(Object arg1, Object arg2)
  {
  		// Null is checked on arg1 first, so two nulls also give -1.
  		if (arg1 == null)
  			return -1;
  		if (arg2 == null)
  			return 1;

		// Non-String arguments throw ClassCastException here.
		char [] charArg1Entrada = ((String) arg1).toCharArray();
		char [] charArg2Entrada = ((String) arg2).toCharArray();

		// Length decides before digits, so leading zeros count: "007" ranks above "99". Signs and
		// decimal points are not handled.
		if (charArg1Entrada.length > charArg2Entrada.length)
			return 1;
		else if (charArg1Entrada.length < charArg2Entrada.length)
			return -1;
		else
		{
			// With equal lengths, the first differing character decides. Digit character codes
			// follow numeric order.
			for (int i=0; i<charArg1Entrada.length; i++)
			{
				if (charArg1Entrada[i] > charArg2Entrada[i])
					return 1;
				else if (charArg1Entrada[i] < charArg2Entrada[i])
					return -1;
			}
		}
  	return 0;
  }
}

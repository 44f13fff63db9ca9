package br.com.bb.plugins.utilitarios;

import com.ibm.webrunner.util.Comparator;

import java.io.Serializable;

/**
 * Este Comparador é utilizado para comparar Datas em forma de String.
 */
public class BBDateComparator implements Comparator, Serializable
{
	/**
	 * Compara datas no formato String
	 * @param arg1 -- data inicial
	 * @param arg2 -- data final
	 * @return int -- <ul><li>0 se as datas têm o mesmo valor cronológico.
	 *	                 <li>-1 se data inicial (arg1) é anterior à Data final (arg2), cronologicamente.
	 *	                 <li>1 se data inicial (arg1) é posterior à Data final (arg2), cronologicamente. </ul>
	 */
	public int compare(Object arg1, Object arg2)
	{
		// The same reference, including two nulls, is equal. Otherwise a null sorts first.
		if (arg1 == arg2)
			return 0;
		if (arg1 == null)
			return -1;
		if (arg2 == null)
			return 1;

		// Dates are read as "dd?mm?yyyy" and rearranged as yyyymmdd so that comparing characters
		// follows chronological order. For example, "25/12/1999" becomes "19991225". Characters 2
		// and 5 are never read.
		char [] charArg1Invertido = new char[8];
		char [] charArg2Invertido = new char[8];

		try
		{
			char [] charArg1Entrada = ((String) arg1).toCharArray();

			charArg1Invertido[0] = charArg1Entrada[6];
			charArg1Invertido[1] = charArg1Entrada[7];
			charArg1Invertido[2] = charArg1Entrada[8];
			charArg1Invertido[3] = charArg1Entrada[9];
			charArg1Invertido[4] = charArg1Entrada[3];
			charArg1Invertido[5] = charArg1Entrada[4];
			charArg1Invertido[6] = charArg1Entrada[0];
			charArg1Invertido[7] = charArg1Entrada[1];
		}
		catch (Throwable t)
		{
			// A first argument that is not a String, or is shorter than 10 characters, sorts
			// before the second.
			return -1;
		}

		try
		{
			char [] charArg2Entrada = ((String) arg2).toCharArray();

			charArg2Invertido[0] = charArg2Entrada[6];
			charArg2Invertido[1] = charArg2Entrada[7];
			charArg2Invertido[2] = charArg2Entrada[8];
			charArg2Invertido[3] = charArg2Entrada[9];
			charArg2Invertido[4] = charArg2Entrada[3];
			charArg2Invertido[5] = charArg2Entrada[4];
			charArg2Invertido[6] = charArg2Entrada[0];
			charArg2Invertido[7] = charArg2Entrada[1];

			for (int i=0; i<charArg1Invertido.length; i++)
			{
				if (charArg1Invertido[i] > charArg2Invertido[i])
					return 1;
				else if (charArg1Invertido[i] < charArg2Invertido[i])
					return -1;
			}
		}
		catch (Throwable t)
		{
			// Reached only when the first argument was valid, so an invalid second argument sorts
			// after it.
			return 1;
		}

		return 0;
	}
}

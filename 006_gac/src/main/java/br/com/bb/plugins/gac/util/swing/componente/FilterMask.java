/*
 * Character filter for a Mask: the constructor splits the rule string on commas into tokens, and
 * isPermitted accepts a character if any token matches. Token length picks the rule: one character
 * is an exact match, two a bound, and three an inclusive range between the first and third
 * characters. Tokens of any other length never match. For "a-z,_,>0", both 'q' and '_' pass.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.Mask;
import java.util.StringTokenizer;
import java.util.Vector;

public class FilterMask extends Mask 
{
	private Vector permissoes_;

	public FilterMask(char id, String c) {
		super(id);
		quebrarFiltro(c);
	}
	public boolean isPermitted(char c) 
	{
		return parser(c);
	}
	/**
	 * Regras: "x" caractere exato, ">x" ou "<x" limite, "a-z" faixa.
	 */
	private boolean parser(char c) 
	{
		int tam = permissoes_.size();
		for(int i = 0; i < tam; i++)
		{
			String s = (String)permissoes_.elementAt(i);
			switch(s.length())
			{
				case 1:
					if(c == s.charAt(0))
						return true;
					break;
				case 2:
					char simbolo = s.charAt(0); 
					if(simbolo == '>')
					{
						if(c >= s.charAt(1))
							return true;
					}
					else
					{
						// Any first character other than '>' acts as an upper bound, so "<9"
						// accepts every char up to '9'.
						if(c <= s.charAt(1))
							return true;
					}
					break;
				case 3:
					if(c >= s.charAt(0) && c <= s.charAt(2))
						return true;
					break;
			}
		}
		return false;
	}

	private void quebrarFiltro(String s) {
		permissoes_ = new Vector();
		StringTokenizer token = new StringTokenizer(s, ",");
		while(token.hasMoreElements())
			permissoes_.addElement(token.nextElement());
	}
}

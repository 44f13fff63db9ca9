/*
 * Formats a registration number by its length: 11 characters go to formatarCPF, 14 to formatarCGC,
 * null or empty become "", and any other length comes back unchanged.
 */
package br.com.bb.plugins.gac.util.mascara;

import br.com.bb.plugins.gac.util.FormatadorNumero;

public class MascaraUtil {
	public static String mascaraInscricao(String inscricao) {
		String retorno = inscricao;
		
		if(retorno != null)  {
			if(retorno.length() == 0) {
				retorno = "";
			}
			else if(retorno.length() == 11) {
				retorno = FormatadorNumero.formatarCPF(retorno);
			}
			else if(retorno.length() == 14) {
				retorno = FormatadorNumero.formatarCGC(retorno);
			}
		}
		else {
			retorno = "";
		}
		
		return retorno;
	}

}

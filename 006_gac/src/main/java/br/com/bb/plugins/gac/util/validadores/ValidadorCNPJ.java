package br.com.bb.plugins.gac.util.validadores;

import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeCNPJ;

/**
 *
 * Classe responsável por verificar se um CNPJ é válido.
 *
 */
public final class ValidadorCNPJ extends PluginValidadorAbstrato {
	
	/**
	 * Método responsável por validar o CNPJ.
	 * @param valor CNPJ informado
	 * @return Retorna um boolean (True ou False).
	 */
	@Override
	public boolean isValido(Object valor) {
		// CNPJ composto apenas de zeros é rejeitado
		if (UtilString.removerCaracteres(((String)valor)).equals("00000000000000")) {
			// Fourteen zeros are rejected before the generic check, once separators have been
			// stripped.
			return false;
		}
		return UtilValidadorDeCNPJ.validar((String) valor);
	}

}

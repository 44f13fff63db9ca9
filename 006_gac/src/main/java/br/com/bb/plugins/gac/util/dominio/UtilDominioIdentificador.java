/*
 * Holds a CPF label and a helper that asks the shared TO factory for an IdentificadorTO of a given
 * document-type code.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;

public final class UtilDominioIdentificador extends PluginUtilDominioAbstrato {

	public static final String CPF = "CPF";
	
	public static IdentificadorTO novoIdentificadorTO(Integer codigoTipoDocumento) {
		return getTOFactory().novoIdentificadorTO(codigoTipoDocumento);
	}
}

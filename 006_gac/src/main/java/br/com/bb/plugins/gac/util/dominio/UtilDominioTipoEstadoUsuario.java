/*
 * Integer codes for a user's state: 1 active, 2 excluded, 3 inactive.
 */
package br.com.bb.plugins.gac.util.dominio;

public final class UtilDominioTipoEstadoUsuario extends PluginUtilDominioAbstrato {

	public static final Integer ATIVO = 1;
	public static final Integer EXCLUÍDO = 2;
	public static final Integer INATIVO = 3;

}

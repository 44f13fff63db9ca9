/*
 * Non-instantiable holder of institution code 1, offered as an int and as the string "1".
 */
package br.com.bb.plugins.gac.util.dominio;

public final class UtilDominioInstituicao extends PluginUtilDominioAbstrato {

	private UtilDominioInstituicao() {
		super();
	}
	
	public static int getBancoDoBrasil() {
		return 1;
	}

	public static String getBancoDoBrasilString() {
		return String.valueOf(getBancoDoBrasil());
	}

}

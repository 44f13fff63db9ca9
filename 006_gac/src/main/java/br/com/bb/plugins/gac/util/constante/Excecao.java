/*
 * Static getters returning fixed message keys: required-field validation, system error and MN021;
 * a private constructor blocks instances.
 */
package br.com.bb.plugins.gac.util.constante;

public final class Excecao {
	private Excecao() {
	}

	public static String getValidacaoObrigatorio() {
		return "validacao.obrigatorio";
	}

	public static String getErroDeSistema() {
		return "erro.de.sistema";
	}
	
	public static String getMN021(){
	    return "MN021";	
	}
}

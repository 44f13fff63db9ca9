package br.com.bb.plugins.gac.util.constante;

/**
 * Origin identifiers. Their values match the GAC and DBT prefixes used in the view and message
 * names.
 */
public interface Servicos {
	
	/*
	 * Constantes de identificacao de origem.
	 */

	public static final String GAC = "GAC";
	/**
	 * Origin code DBT, the second origin after GAC.
	 */
	public static final String DBT = "DBT";

}

/*
 * Help keys for the plugin: thirty string constants, AJDBT001 to AJDBT030, each holding its own
 * name as its value. Fields of an interface are implicitly public static final, so they are read
 * as AjudaDBT.AJDBT001 and so on.
 */
package br.com.bb.plugins.dbt.constantes;

/**
 * 
 * Chaves para a ajuda
 *
 */
public interface AjudaDBT {
	/**
	 * Each value matches the constant's name exactly, so a key written as literal text and one
	 * taken from the constant are the same string.
	 */
	String AJDBT001 = "AJDBT001";
	String AJDBT002 = "AJDBT002";
	String AJDBT003 = "AJDBT003";
	String AJDBT004 = "AJDBT004";
	String AJDBT005 = "AJDBT005";
	String AJDBT006 = "AJDBT006";
	String AJDBT007 = "AJDBT007";
	String AJDBT008 = "AJDBT008";
	String AJDBT009 = "AJDBT009";
	String AJDBT010 = "AJDBT010";
	String AJDBT011 = "AJDBT011";
	String AJDBT012 = "AJDBT012";
	String AJDBT013 = "AJDBT013";
	String AJDBT014 = "AJDBT014";
	String AJDBT015 = "AJDBT015";
	String AJDBT016 = "AJDBT016";
	String AJDBT017 = "AJDBT017";
	String AJDBT018 = "AJDBT018";
	String AJDBT019 = "AJDBT019";
	String AJDBT020 = "AJDBT020";
	String AJDBT021 = "AJDBT021";
	String AJDBT022 = "AJDBT022";
	String AJDBT023 = "AJDBT023";
	String AJDBT024 = "AJDBT024";
	String AJDBT025 = "AJDBT025";
	String AJDBT026 = "AJDBT026";
	String AJDBT027 = "AJDBT027";
	String AJDBT028 = "AJDBT028";
	String AJDBT029 = "AJDBT029";
	String AJDBT030 = "AJDBT030";
	
}

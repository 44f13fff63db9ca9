/*
 * String constants AJ001 through AJ030, each value identical to its own field name. As interface
 * fields they are implicitly public static final and are copied into callers at compile time.
 */
package br.com.bb.plugins.gac.util.constante;

/**
 * Chaves de ajuda
 */
public interface Ajuda {
	String AJ001 = "AJ001";
	String AJ002 = "AJ002";
	String AJ003 = "AJ003";
	String AJ004 = "AJ004";
	String AJ005 = "AJ005";
	String AJ006 = "AJ006";
	String AJ007 = "AJ007";
	String AJ008 = "AJ008";
	String AJ009 = "AJ009";
	String AJ010 = "AJ010";
	String AJ011 = "AJ011";
	String AJ012 = "AJ012";
	String AJ013 = "AJ013";
	String AJ014 = "AJ014";
	String AJ015 = "AJ015";
	String AJ016 = "AJ016";
	String AJ017 = "AJ017";
	String AJ018 = "AJ018";
	String AJ019 = "AJ019";
	String AJ020 = "AJ020";
	String AJ021 = "AJ021";
	String AJ022 = "AJ022";
	String AJ023 = "AJ023";
	String AJ024 = "AJ024";
	String AJ025 = "AJ025";
	String AJ026 = "AJ026";
	String AJ027 = "AJ027";
	String AJ028 = "AJ028";
	String AJ029 = "AJ029";
	String AJ030 = "AJ030";
}

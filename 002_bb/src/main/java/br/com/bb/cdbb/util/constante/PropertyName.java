package br.com.bb.cdbb.util.constante;

/**
 * @class PropertyName
 */
public class PropertyName {

	/*
	 ** Objetos
	 */
	public static final String PAGINACAO = "paginacao";
	
}

package br.com.bb.plugins.gac.util.constante;

/**
 * Atributo: constantes para navegacao e acesso a atributos entre a controller
 * e view (jsp).
 * 
 */
public class PropertyName {

	/**
	 * The request or model attribute name under which paging data is shared between controller and
	 * JSP, so both sides must use this exact string.
	 */
	public static final String PAGINACAO = "paginacao";

}

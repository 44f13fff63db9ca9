package br.com.bb.plugins.gac.util;

/**
 * Classe utilizada para representar por chave uma determinada descrição para um objeto dado.
 * 
 */
public class PropertyList {
	
	private String id;
	
	private String descricao;
	
	/**
	 * Defaults to true, so the two- and three-argument constructors without the flag count as
	 * checkbox entries.
	 */
	private boolean checkbox = true;

	private Object dado;

	public PropertyList(String id, String descricao) {
		this.id = id;
		this.descricao = descricao;
	}	
	
	/**
	 * 
	 * @param id
	 * @param descricao
	 * @param chackBox - Boleano que indica se é checkboxes ou não.
     */
	public PropertyList(String id, String descricao, boolean chackBox) {
		this.id = id;
		this.descricao = descricao;
		this.checkbox = chackBox;
	}

	/**
	 * 
	 * @param id
	 * @param descricao
	 * @param dado - Objeto associado à descrição.
     */	
	public PropertyList(String id, String descricao, Object dado) {
		// This constructor leaves checkbox at its true default.
		this.id = id;
		this.descricao = descricao;
		this.dado = dado;
	}	

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Returns the description, so lists and combo boxes display it; it is null when built with a
	 * null description.
	 */
	public String toString(){
		return descricao;
	}

	public boolean isCheckbox() {
		return checkbox;
	}

	public void setCheckbox(boolean checkbox) {
		this.checkbox = checkbox;
	}	
	
	public void setDado(Object dado) {
		this.dado = dado;
	}
	
	public Object getDado() {
		return this.dado;
	}
	
}

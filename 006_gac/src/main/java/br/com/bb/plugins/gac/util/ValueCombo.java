package br.com.bb.plugins.gac.util;

/**
 * A combo box option: a numeric id and the text shown.
 */
public class ValueCombo {

	/**
	 * Both fields are final, so an option never changes after it is built.
	 */
	private final int id;
	private final String descricao;

	public ValueCombo(int id, String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	public int getId() {
		return id;
	}

	/**
	 * The combo shows the description.
	 */
	@Override
	public String toString() {
		return descricao;
	}
}

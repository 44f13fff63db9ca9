package br.com.bb.plugins.gac.negocio.to;

/**
 * One option of a domain list read from dominio.xml: a numeric code, the text shown and, for
 * scanners, the model name.
 */
public class DominioTO extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private String descricao;
	private String modelo;

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * This overload boxes the primitive, so the code is never null after this call.
	 */
	public void setCodigo(int codigo) {
		this.codigo = Integer.valueOf(codigo);
	}

	/**
	 * The code as text, "" when there is none.
	 */
	public String getCodigoString() {
		return codigo == null ? "" : codigo.toString();
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	/**
	 * Two options are equal when their codes are (both may be null); lists are searched by code.
	 */
	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so a subclass with the same code compares equal to a DominioTO.
		if (!(obj instanceof DominioTO)) {
			return false;
		}
		Integer outro = ((DominioTO) obj).getCodigo();
		return codigo == null ? outro == null : codigo.equals(outro);
	}

	@Override
	public int hashCode() {
		// Matches equals: equal codes give equal hashes, and a null code hashes to 0.
		return codigo == null ? 0 : codigo.hashCode();
	}

	/**
	 * Combos show the description.
	 */
	@Override
	public String toString() {
		// Returns null when no description has been set.
		return descricao;
	}
}

/*
 * Embeddable key of CMP_FLTR that pairs a primitive filter number with a service identifier
 * string, and compares and hashes by both. The int defaults to 0 with the no-argument constructor,
 * so an unset key still carries a number.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * A composite primary key for CamposFiltroTO represented by a ToId.
 * 
 * @plugin gac
 */
@Embeddable
public class CamposFiltroTOId extends PluginTOAbstrato {

	private int numeroFiltro;
	private String textoIdentificadorServico;

	/** default constructor */
	public CamposFiltroTOId() {
	}

	/** full constructor */
	public CamposFiltroTOId(int numeroFiltro, String textoIdentificadorServico) {
		this.numeroFiltro = numeroFiltro;
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	@Column(name = "NR_FLTR", nullable = false)
	public int getNumeroFiltro() {
		return this.numeroFiltro;
	}

	public void setNumeroFiltro(int numeroFiltro) {
		this.numeroFiltro = numeroFiltro;
	}

	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CamposFiltroTOId)) {
			return false;
		}
		CamposFiltroTOId castOther = (CamposFiltroTOId) other;

		// Numbers compare with ==; identifiers match when both are null, or when both are non-null
		// and equal by String.equals.
		return (this.getNumeroFiltro() == castOther.getNumeroFiltro())
				&& ((this.getTextoIdentificadorServico() == castOther
						.getTextoIdentificadorServico()) || (this
						.getTextoIdentificadorServico() != null
						&& castOther.getTextoIdentificadorServico() != null && this
						.getTextoIdentificadorServico().equals(
								castOther.getTextoIdentificadorServico())));
	}

	public int hashCode() {
		int result = 17;

		// Adds the number, then the identifier's hash, using 0 for a null identifier: number 5
		// with a null identifier gives (37*17+5)*37 = 23458.
		result = 37 * result + this.getNumeroFiltro();
		result = 37
				* result
				+ (getTextoIdentificadorServico() == null ? 0
						: this.getTextoIdentificadorServico().hashCode());
		return result;
	}

}

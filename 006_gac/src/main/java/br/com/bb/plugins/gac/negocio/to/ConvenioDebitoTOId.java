/*
 * Holds the three-part key of a CVN_DEB row and can borrow any part it lacks from the id of a
 * transient ConvenioTO. Each key getter returns its own field when set, otherwise the matching
 * value from getConvenioTO().getId(), and otherwise null. equals and hashCode go through these
 * getters, so two ids can be equal through borrowed values. Attaching or changing the ConvenioTO
 * while the id sits in a hash-based collection can change its hash.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class ConvenioDebitoTOId extends PluginTOAbstrato {

	private Integer	codigoPessoaConvenente;
	private String	textoIdentificadorServico;
	private Integer	numeroConvenio;
	private ConvenioTO convenioTO;

	public ConvenioDebitoTOId() {
	}

	@Column(name = "CD_PSS_CVNT", nullable = false)
	public Integer getCodigoPessoaConvenente() {
		// For example, with no own value and an attached ConvenioTO whose id has convenente code
		// 7, this returns 7. A later setCodigoPessoaConvenente(9) takes precedence and returns 9.
		return codigoPessoaConvenente != null ? codigoPessoaConvenente 
				: (getConvenioTO() != null && getConvenioTO().getId() != null) ? getConvenioTO().getId().getCodigoPessoaConvenente() : null;
	}

	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}

	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		return (textoIdentificadorServico != null) ? textoIdentificadorServico 
				: (getConvenioTO() != null && getConvenioTO().getId() != null) ? getConvenioTO().getId().getTextoIdentificadorServico() : null;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	@Column(name = "NR_CVN", nullable = false)
	public Integer getNumeroConvenio() {
		return (numeroConvenio != null) ? numeroConvenio 
						: (getConvenioTO() != null && getConvenioTO().getId() != null) ? getConvenioTO().getId().getNumeroConvenio() : null;
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	@Transient
	public ConvenioTO getConvenioTO() {
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConvenioDebitoTOId))
			return false;
		ConvenioDebitoTOId castOther = (ConvenioDebitoTOId) other;

		// The service text is compared null-safely by hand, so two null texts match. This is the
		// same rule that Objects.equals applies to the other two parts.
		return Objects.equals(this.getCodigoPessoaConvenente(), castOther
				.getCodigoPessoaConvenente())
				&& ((this.getTextoIdentificadorServico() == castOther
						.getTextoIdentificadorServico()) || (this
						.getTextoIdentificadorServico() != null
						&& castOther.getTextoIdentificadorServico() != null && this
						.getTextoIdentificadorServico().equals(
								castOther.getTextoIdentificadorServico())))
				&& Objects.equals(this.getNumeroConvenio(), castOther.getNumeroConvenio());
	}

	@Override
	public int hashCode() {
		// Each field adds 0 when null after the fallback, as equals accepts nulls.
		int result = 17;

		// Uses the same fallback getters as equals, so equal ids hash alike. For example, all
		// three parts null give 17*37*37*37 = 861101.
		result = 37 * result + Objects.hashCode(this.getCodigoPessoaConvenente());
		result = 37
				* result
				+ (getTextoIdentificadorServico() == null ? 0 : this
						.getTextoIdentificadorServico().hashCode());
		result = 37 * result + Objects.hashCode(this.getNumeroConvenio());
		return result;
	}

}

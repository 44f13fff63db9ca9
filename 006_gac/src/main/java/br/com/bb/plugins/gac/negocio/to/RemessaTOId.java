/*
 * Holds the five-part composite key of a remessa: number, convenio, convenente person code,
 * service identifier and date. JPA compares and hashes keys through equals and hashCode, which
 * both use the same five values. The two int parts default to 0 and can never be null, while the
 * other three start as null.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class RemessaTOId extends PluginTOAbstrato {

	private Integer numeroRemessa;

	/**
	 * Primitive int, so an unset convenio reads as 0, and equals compares it with == without any
	 * null handling.
	 */
	private int numeroConvenio;

	private int codigoPessoaConvenente;

	private String textoIdentificadorServico;

	private Date dataRemessa;

	public RemessaTOId() {
		super();
	}

	@Column(name="NR_RMS", nullable=false)
	public Integer getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(Integer numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	@Column(name="NR_CVN", nullable=false)
	public int getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(int numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	@Column(name="CD_PSS_CVNT", nullable=false)
	public int getCodigoPessoaConvenente() {
		return codigoPessoaConvenente;
	}

	public void setCodigoPessoaConvenente(int codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}

	@Column(name="TX_IDFR_SRVC", nullable=false, length=3)
	public String getTextoIdentificadorServico() {
		return textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	/**
	 * Only the day is stored, but equals uses Date.equals, which compares milliseconds, so a date
	 * that still carries a time of day does not equal the same day read back from the column.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="DT_RMS", nullable=false, length=10)
	public Date getDataRemessa() {
		return dataRemessa;
	}

	public void setDataRemessa(Date dataRemessa) {
		this.dataRemessa = dataRemessa;
	}

	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		// instanceof lets subclasses compare equal, whereas the ServicoConvenenteTOId key uses a
		// getClass check.
		if ( !(other instanceof RemessaTOId) ) return false;
		RemessaTOId castOther = (RemessaTOId) other; 

		// Each object part matches when both sides hold the same reference (including both null)
		// or both are non-null and equal; a null on only one side makes the keys differ.
		return 
			(this.getNumeroRemessa() == castOther.getNumeroRemessa() || ( this.getNumeroRemessa() != null && castOther.getNumeroRemessa() != null && this.getNumeroRemessa().equals(castOther.getNumeroRemessa() ) ) ) &&
			(this.getNumeroConvenio() == castOther.getNumeroConvenio() ) &&
			(this.getCodigoPessoaConvenente() == castOther.getCodigoPessoaConvenente() ) &&
			(this.getTextoIdentificadorServico() == castOther.getTextoIdentificadorServico() || ( this.getTextoIdentificadorServico() != null && castOther.getTextoIdentificadorServico() != null && this.getTextoIdentificadorServico().equals(castOther.getTextoIdentificadorServico() ) ) ) &&
			(this.getDataRemessa() == castOther.getDataRemessa() || ( this.getDataRemessa() != null && castOther.getDataRemessa() != null && this.getDataRemessa().equals(castOther.getDataRemessa() ) ) );
	}

	/**
	 * Folds the five parts with multiplier 37 from seed 17, and null parts count as 0, matching
	 * equals. For example, a fresh id with all parts null or 0 hashes to 17·37⁵ = 1178847269.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + ( getNumeroRemessa() == null ? 0 : this.getNumeroRemessa().intValue() );
		result = 37 * result + this.getNumeroConvenio();
		result = 37 * result + this.getCodigoPessoaConvenente();
		result = 37 * result + ( getTextoIdentificadorServico() == null ? 0 : this.getTextoIdentificadorServico().hashCode() );
		result = 37 * result + ( getDataRemessa() == null ? 0 : this.getDataRemessa().hashCode() );

		return result;
	}

}

/*
 * Serves as the embeddable composite key of ConvenioTO, built from covenant number, covenanting
 * person code and service identifier. The transient ConvenenteTO and ServicoTO references are not
 * stored; they act as fallbacks, so the person code and service identifier can be derived from
 * them when the plain fields are null. equals and hashCode both go through the getters, so they
 * see the derived values too.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@SuppressWarnings("serial")
@Embeddable
public class ConvenioTOId extends PluginTOAbstrato {
	
	private Integer numeroConvenio;

	private Integer codigoPessoaConvenente;
	
	private String textoIdentificadorServico;
	
	/**
	 * Transient: kept only in memory to supply codigoPessoaConvenente when that field is unset.
	 */
	private ConvenenteTO convenenteTO;
	
	private ServicoTO servicoTO;

	/** default constructor */
	public ConvenioTOId() {
	}
	
	@Column(name = "NR_CVN", nullable = false)
	public Integer getNumeroConvenio() {
		return this.numeroConvenio;
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	@Column(name = "CD_PSS_CVNT", nullable = false)
	public Integer getCodigoPessoaConvenente() {
		// Field first, then the covenanting party's own code, else null.
		return this.codigoPessoaConvenente != null? this.codigoPessoaConvenente : 
			this.getConvenenteTO() != null ? this.getConvenenteTO().getCodigoPessoaConvenente() : null;
	}

	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}
	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 3)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico != null ? this.textoIdentificadorServico :
			this.getServicoTO() != null ? this.getServicoTO().getTextoIdentificadorServico() : null;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}
	
	@Transient
	public ConvenenteTO getConvenenteTO() {
		return this.convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
	}
	
	@Transient
	public ServicoTO getServicoTO() {
		return this.servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}
	

	@Override
	public boolean equals(Object other) {
		if ( this == other ) return true;
		if ( other == null ) return false;
		if ( !(other instanceof ConvenioTOId) ) return false;
		ConvenioTOId castOther = (ConvenioTOId) other;
		// A key without a number is unequal to every other object; only the identity check above
		// can make it equal.
		if (this.getNumeroConvenio() == null) {
			return false;
		}
		// The service identifier matches when both are null or both are equal strings; the other
		// two parts are compared with equals.
		boolean result = this.getNumeroConvenio().equals( castOther.getNumeroConvenio() ) 
			&& this.getCodigoPessoaConvenente().equals( castOther.getCodigoPessoaConvenente() ) 
			&& ( this.getTextoIdentificadorServico() == castOther.getTextoIdentificadorServico() || ( this.getTextoIdentificadorServico()!=null && castOther.getTextoIdentificadorServico()!=null && this.getTextoIdentificadorServico().equals(castOther.getTextoIdentificadorServico()) ) );
		return result;
	}
	
	@Override
	public int hashCode() {
		// Classic 17/37 mix: number 5, person 7, no service gives ((17*37+5)*37+7)*37+0 = 868205.
		int result = 17;
		result = 37 * result + this.getNumeroConvenio().intValue();
		result = 37 * result + this.getCodigoPessoaConvenente().intValue();
		result = 37 * result + ( this.getTextoIdentificadorServico() == null ? 0 : this.getTextoIdentificadorServico().hashCode() );
		return result;
	}

}

/*
 * Embeddable composite key of IdentificadorProprioConvenenteServicoTO, made of the identifier
 * text, document type code, convenente person code and service identifier text. equals and
 * hashCode both use all four fields and treat null as a value, so two instances holding the same
 * four values act as the same key in hashed collections and lookups.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class IdentificadorProprioConvenenteServicoTOId extends PluginTOAbstrato{

	private String textoIdentificador;
	private  Integer codigoTipoDocumento;
	private  Integer codigoPessoaConvenente;
	private  String textoIdentificadorServico;

	
	@Column(name="TX_IDFR", unique=false, nullable=false, insertable=true, updatable=true, length=10)
	public String getTextoIdentificador() {
		return textoIdentificador;
	}
	public void setTextoIdentificador(String textoIdentificador) {
		this.textoIdentificador = textoIdentificador;
	}
	@Column(name="CD_TIP_DOC" , unique=false, nullable=false, insertable=true, updatable=true)
	public Integer getCodigoTipoDocumento() {
		return codigoTipoDocumento;
	}
	public void setCodigoTipoDocumento(Integer codigoTipoDocumento) {
		this.codigoTipoDocumento = codigoTipoDocumento;
	}
	@Column(name="CD_PSS_CVNT" , nullable=false)
	public Integer getCodigoPessoaConvenente() {
		return codigoPessoaConvenente;
	}
	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}
	@Column(name="TX_IDFR_SRVC" , nullable=false, length=3)
	public String getTextoIdentificadorServico() {
		return textoIdentificadorServico;
	}
	public void setTextoIdentificadorServico(
			String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}
	/**
	 * Folds the fields in the order codigoPessoaConvenente, codigoTipoDocumento,
	 * textoIdentificador, textoIdentificadorServico, multiplying by 31 each time and counting a
	 * null as 0. With all four null the result is 31^4 = 923521, and larger values wrap as int
	 * arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((codigoPessoaConvenente == null) ? 0
						: codigoPessoaConvenente.hashCode());
		result = prime
				* result
				+ ((codigoTipoDocumento == null) ? 0 : codigoTipoDocumento
						.hashCode());
		result = prime
				* result
				+ ((textoIdentificador == null) ? 0 : textoIdentificador
						.hashCode());
		result = prime
				* result
				+ ((textoIdentificadorServico == null) ? 0
						: textoIdentificadorServico.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass comparison rather than instanceof, so an instance of a subclass never
		// equals an instance of this class, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		IdentificadorProprioConvenenteServicoTOId other = (IdentificadorProprioConvenenteServicoTOId) obj;
		// Each field passes when both sides are null, or when both are non-null and equal. The
		// first field that differs returns false.
		if (codigoPessoaConvenente == null) {
			if (other.codigoPessoaConvenente != null)
				return false;
		} else if (!codigoPessoaConvenente.equals(other.codigoPessoaConvenente))
			return false;
		if (codigoTipoDocumento == null) {
			if (other.codigoTipoDocumento != null)
				return false;
		} else if (!codigoTipoDocumento.equals(other.codigoTipoDocumento))
			return false;
		if (textoIdentificador == null) {
			if (other.textoIdentificador != null)
				return false;
		} else if (!textoIdentificador.equals(other.textoIdentificador))
			return false;
		if (textoIdentificadorServico == null) {
			if (other.textoIdentificadorServico != null)
				return false;
		} else if (!textoIdentificadorServico
				.equals(other.textoIdentificadorServico))
			return false;
		return true;
	}
}

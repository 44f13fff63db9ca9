/*
 * Holds a three-part key of identifier text, document type code and identification text. equals
 * compares these three parts by value, and hashCode folds the same three getters, so equal keys
 * give equal hashes.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave composta do identificador para o Cliente Débito.
 * 
 */
@Embeddable
public class IdentificadorClienteDebitoTOId extends PluginTOAbstrato
{
	private String textoIdentificador;
	/**
	 * A primitive, so a new id has code 0 instead of null, and equals compares it with ==.
	 */
	private int codigoTipoDocumento;
	private String textoIdentificacao;

	public IdentificadorClienteDebitoTOId()
	{
		super();
	}
	
	public IdentificadorClienteDebitoTOId(String textoIdentificador, int codigoTipoDocumento, String textoIdentificacao)
	{
		this.textoIdentificador = textoIdentificador;
		this.codigoTipoDocumento = codigoTipoDocumento;
		this.textoIdentificacao = textoIdentificacao;
	}

	@Column(name = "TX_IDFR", nullable = false, length = 10)
	public String getTextoIdentificador()
	{
		return this.textoIdentificador;
	}

	public void setTextoIdentificador(String textoIdentificador)
	{
		this.textoIdentificador = textoIdentificador;
	}

	@Column(name = "CD_TIP_DOC", nullable = false)
	public int getCodigoTipoDocumento()
	{
		return this.codigoTipoDocumento;
	}

	public void setCodigoTipoDocumento(int codigoTipoDocumento)
	{
		this.codigoTipoDocumento = codigoTipoDocumento;
	}

	@Column(name = "TX_IDFC", nullable = false, length = 30)
	public String getTextoIdentificacao()
	{
		return this.textoIdentificacao;
	}

	public void setTextoIdentificacao(String textoIdentificacao)
	{
		this.textoIdentificacao = textoIdentificacao;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
		{
			return true;
		}
		if ((other == null))
		{
			return false;
		}
		if (!(other instanceof IdentificadorClienteDebitoTOId))
		{
			return false;
		}
		
		IdentificadorClienteDebitoTOId castOther = (IdentificadorClienteDebitoTOId) other;

		// Each text matches when both are null or both are equal by value, and the document type
		// codes must be equal ints.
		return ((this.getTextoIdentificador()== castOther.getTextoIdentificador()) || 
				(this.getTextoIdentificador() != null && castOther.getTextoIdentificador() != null && this.getTextoIdentificador().equals( castOther.getTextoIdentificador())))
				&& (this.getCodigoTipoDocumento() == castOther.getCodigoTipoDocumento())
				&& ((this.getTextoIdentificacao() == castOther.getTextoIdentificacao()) || 
				(this.getTextoIdentificacao() != null && castOther.getTextoIdentificacao() != null && this.getTextoIdentificacao().equals(castOther.getTextoIdentificacao())));
	}

	@Override
	public int hashCode()
	{
		// Adds the int code itself in the middle step; for example, null texts with code 5 give
		// 37·(37·(37·17)+5) = 861286.
		int result = 17;

		result = 37 * result + (getTextoIdentificador()== null ? 0 : this.getTextoIdentificador().hashCode());
		result = 37 * result + this.getCodigoTipoDocumento();
		result = 37 * result	+ (getTextoIdentificacao() == null ? 0 : this.getTextoIdentificacao().hashCode());
		return result;
	}
}

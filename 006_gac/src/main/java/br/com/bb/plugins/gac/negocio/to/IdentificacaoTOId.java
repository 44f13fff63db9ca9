/*
 * Holds the four-part key of an identification row: identifier text, identification text, document
 * type code and person code. The person code can come from a transient PessoaTO instead of its own
 * field. Both equals and hashCode read it through getCodigoPessoa, so they use that effective
 * value. Because both methods read the same four getters, equal ids give equal hashes.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class IdentificacaoTOId extends PluginTOAbstrato
{
	
	private String textoIdentificador;
	private String textoIdentificacao;
	private Integer codigoTipoDocumento;
	private Integer codigoPessoa;

	/**
	 * Not persisted; its only use is as a source for the person code when codigoPessoa is null.
	 */
	private PessoaTO pessoaTO;
	
	public IdentificacaoTOId()
	{
		super();
	}

	/**
	 * Leaves pessoaTO null, so getCodigoPessoa returns exactly the given codigoPessoa, null
	 * included.
	 */
	public IdentificacaoTOId(String textoIdentificador, String textoIdentificacao, Integer codigoTipoDocumento, Integer codigoPessoa)
	{
		this.textoIdentificador = textoIdentificador;
		this.textoIdentificacao = textoIdentificacao;
		this.codigoTipoDocumento = codigoTipoDocumento;
		this.codigoPessoa = codigoPessoa;
	}

	@Column(name = "TX_IDFR",unique = false,nullable = false,insertable = true, updatable = true, length = 10)
	public String getTextoIdentificador()
	{
		return textoIdentificador;
	}

	public void setTextoIdentificador(String textoIdentificador)
	{
		this.textoIdentificador = textoIdentificador;
	}

	@Column(name = "TX_IDFC",unique=false, nullable=false, insertable=true, updatable=true, length=30)
	public String getTextoIdentificacao()
	{
		return textoIdentificacao;
	}

	public void setTextoIdentificacao(String textoIdentificacao)
	{
		this.textoIdentificacao = textoIdentificacao;
	}
	
	@Column(name = "CD_TIP_DOC",unique = false, nullable = false, insertable = true, updatable = true)
	public Integer getCodigoTipoDocumento()
	{
		return codigoTipoDocumento;
	}

	public void setCodigoTipoDocumento(Integer codigoTipoDocumento)
	{
		this.codigoTipoDocumento = codigoTipoDocumento;
	}

	/**
	 * Quando o código não foi informado, usa o código da pessoa associada.
	 */
	@Column(name = "CD_PSS", unique = false, nullable = false, insertable = true, updatable = true)
	public Integer getCodigoPessoa()
	{
		// An explicit code wins. For example, codigoPessoa 7 with a person coded 42 gives 7,
		// codigoPessoa null with that person gives 42, and null with no person gives null.
		return codigoPessoa !=null ? codigoPessoa : this.getPessoaTO()!=null ? this.getPessoaTO().getCodigoPessoa():null;
	}
	
	public void setCodigoPessoa(Integer codigoPessoa)
	{
		this.codigoPessoa = codigoPessoa;
	}
	
	@Transient
	public PessoaTO getPessoaTO()
	{
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO)
	{
		this.pessoaTO = pessoaTO;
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
		if (!(other instanceof IdentificacaoTOId))
		{
			return false;
		}
		IdentificacaoTOId castOther = (IdentificacaoTOId) other;

		// Each of the four parts matches when both are the same reference, both null included, or
		// both are non-null and equal by equals. Integer codes therefore compare by value, not by
		// identity.
		return ((this.getTextoIdentificador() == castOther.getTextoIdentificador()) || (this.getTextoIdentificador() != null && castOther
						.getTextoIdentificador() != null && this.getTextoIdentificador().equals(castOther.getTextoIdentificador())))
				&& ((this.getTextoIdentificacao() == castOther.getTextoIdentificacao()) || (this.getTextoIdentificacao() != null
						&& castOther.getTextoIdentificacao() != null && this.getTextoIdentificacao().equals(castOther.getTextoIdentificacao())))
				&& ((this.getCodigoTipoDocumento() == castOther.getCodigoTipoDocumento()) || (this.getCodigoTipoDocumento() != null
						&& castOther.getCodigoTipoDocumento() != null && this.getCodigoTipoDocumento().equals(castOther.getCodigoTipoDocumento())))
				&& ((this.getCodigoPessoa() == castOther.getCodigoPessoa()) || (this.getCodigoPessoa() != null && castOther.getCodigoPessoa() != null && this
						.getCodigoPessoa().equals(castOther.getCodigoPessoa())));
	}

	@Override
	public int hashCode()
	{
		// Folds the four getters in order with 17 and 37; with all four null the result is 17·37^4
		// = 31860737.
		int result = 17;

		result = 37 * result + (this.getTextoIdentificador() == null ? 0 : this.getTextoIdentificador().hashCode());
		result = 37 * result + (this.getTextoIdentificacao() == null ? 0 : this.getTextoIdentificacao().hashCode());
		result = 37 * result + (this.getCodigoTipoDocumento() == null ? 0 : this.getCodigoTipoDocumento().hashCode());
		result = 37 * result + (this.getCodigoPessoa() == null ? 0 : this.getCodigoPessoa().hashCode());
		return result;
	}
}

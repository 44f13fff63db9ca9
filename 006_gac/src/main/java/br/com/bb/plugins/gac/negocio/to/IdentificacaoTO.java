/*
 * Maps one identification row of a person, keyed by a four-part embedded id made of identifier
 * text, identification text, document type code and person code. Only the id writes the key
 * columns, because each many-to-one association repeats them with insertable and updatable set to
 * false. For that reason setIdentificadorTO and setPessoaTO copy their key parts into the id, so
 * associations should be set through these setters. getId creates the id on first use, so every
 * accessor that reads through it sees a non-null object, and equals compares those ids.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Identificação do cliente. <br>
 * Relaciona: <br>
 * .PessoaTO <br>
 * .Identificador <br>
 * .Tipo Documento <br>
 * 
 */
@Entity
@Table(name="IDFC")
public class IdentificacaoTO extends PluginTOAbstrato
{
	/**
	 * Created lazily by getId; the shortcut accessors for the identification and identifier texts
	 * read and write through it.
	 */
	private IdentificacaoTOId id;
	private IdentificadorTO identificadorTO;
	private TipoDocumentoTO tipoDocumentoTO;
	private PessoaTO pessoaTO;
	private Character indicadorEstadoIdentificacao;
	private java.util.Date dataEmissao;
	private String textoComplemento;
	private String textoOrgaoExpedidor;

	@EmbeddedId
	@AttributeOverrides(
    {
		// The lengths 10 and 30 here match the read-only mappings of the same columns on the
		// association and on getTextoIdentificacao.
		@AttributeOverride(name = "textoIdentificador",column=@Column(name = "TX_IDFR", unique = false, nullable = false, insertable = true, updatable = true, length = 10)),
		@AttributeOverride(name = "textoIdentificacao",column=@Column(name = "TX_IDFC", unique = false, nullable = false, insertable = true, updatable = true, length = 30)),
		@AttributeOverride(name = "codigoTipoDocumento",column=@Column(name = "CD_TIP_DOC", unique = false, nullable = false, insertable = true, updatable = true)),
		@AttributeOverride(name = "codigoPessoa",column=@Column(name = "CD_PSS", unique = false, nullable = false, insertable = true, updatable = true))
	})
	public IdentificacaoTOId getId()
	{
		// Because the id is created lazily, setters can fill key parts in any order without a null
		// check, for example setTextoIdentificacao before setPessoaTO.
		if (this.id == null)
		{
			this.id = new IdentificacaoTOId();
		}
		return this.id;
	}

	public void setId(IdentificacaoTOId id)
	{
		this.id = id;
	}

	/**
	 * Joins on the document type code and identifier text columns, which the id owns, so changing
	 * this association alone changes no column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
			{@JoinColumn(name="CD_TIP_DOC",unique=false,nullable=false,insertable=false,updatable=false),
			 @JoinColumn(name="TX_IDFR",unique=false,nullable=false,insertable=false,updatable=false)}
	)
	public IdentificadorTO getIdentificadorTO()
	{
		return identificadorTO;
	}

	public void setIdentificadorTO(IdentificadorTO identificadorTO)
	{
		this.identificadorTO = identificadorTO;
		// With null, the field is cleared but the id keeps its previous identifier text and
		// document type code.
		if (identificadorTO!=null)
		{
			getId().setTextoIdentificador(identificadorTO.getId().getTextoIdentificador());
			getId().setCodigoTipoDocumento(identificadorTO.getId().getCodigoTipoDocumento());
		}
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_DOC",nullable = false,insertable = false, updatable = false)
	public TipoDocumentoTO getTipoDocumentoTO()
	{
		// When isReferencia rejects the current value, a fresh instance from the factory replaces
		// it and is kept, so later calls return that same object.
		if (!this.isReferencia(this.tipoDocumentoTO))
		{
			this.tipoDocumentoTO = this.getTOFactory().novoTipoDocumentoTO();
		}
		return tipoDocumentoTO;
	}

	public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO)
	{
		this.tipoDocumentoTO = tipoDocumentoTO;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS",nullable = false, insertable = false, updatable = false)
	public PessoaTO getPessoaTO()
	{
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO)
	{
		this.pessoaTO = pessoaTO;
		// Passing the person to the id lets its getCodigoPessoa fall back to the person's code
		// when no explicit code was set; a null person removes that fallback.
		this.getId().setPessoaTO(pessoaTO);
	}

	@Column(name="IN_EST_IDFC", length=1)
	public java.lang.Character getIndicadorEstadoIdentificacao()
	{
		return indicadorEstadoIdentificacao;
	}

	public void setIndicadorEstadoIdentificacao(java.lang.Character indicadorEstadoIdentificacao)
	{
		this.indicadorEstadoIdentificacao = indicadorEstadoIdentificacao;
	}

	@Temporal(TemporalType.DATE)
	@Column(name="DT_EMS", length=10)
	public java.util.Date getDataEmissao()
	{
		return dataEmissao;
	}

	public void setDataEmissao(java.util.Date dataEmissao)
	{
		this.dataEmissao = dataEmissao;
	}

	@Column(name="TX_CMPT", length=50)
	public String getTextoComplemento()
	{
		return textoComplemento;
	}

	public void setTextoComplemento(String textoComplemento)
	{
		this.textoComplemento = textoComplemento;
	}

	@Column(name="TX_ORG_EXDR", length=10)
	public String getTextoOrgaoExpedidor()
	{
		return textoOrgaoExpedidor;
	}

	public void setTextoOrgaoExpedidor(String textoOrgaoExpedidor)
	{
		this.textoOrgaoExpedidor = textoOrgaoExpedidor;
	}
	
	/**
	 * A second, read-only mapping of the TX_IDFC key column, so the value always comes from and
	 * goes to the id.
	 */
	@Column(name = "TX_IDFC", unique = false, nullable = false, insertable = false, updatable = false, length = 30)
	public String getTextoIdentificacao()
	{
		return this.getId().getTextoIdentificacao();
	}

	public void setTextoIdentificacao(String textoIdentificacao)
	{
		this.getId().setTextoIdentificacao(textoIdentificacao);
	}
	
	/**
	 * Transient because TX_IDFR is already mapped through the id and through the identifier
	 * association.
	 */
	@Transient	
	public String getTextoIdentificador()
	{
		return this.getId().getTextoIdentificador();
	}
	
	public void setTextoIdentificador(String textoIdentificador)
	{
		this.getId().setTextoIdentificador(textoIdentificador);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// A null argument fails the instanceof test and returns false.
		if (!(obj instanceof IdentificacaoTO))
		{
			return false;
		}
		IdentificacaoTO identificacaoTO = (IdentificacaoTO) obj;
		// The id alone decides equality, including its person-code fallback, so two instances with
		// no explicit code whose persons share a code compare equal.
		return this.getId().equals(identificacaoTO.getId());
	}
}

/*
 * Maps one row of table RMS as a JPA entity, keyed by a five-part embedded id, with links to a
 * convenio, a remessa type, a return type, a client current account, a service, and the set of
 * receipts that point back to it. Several getters create an empty object through getTOFactory()
 * the first time they find their field null, so callers can chain calls such as
 * getId().setNumeroRemessa(...) without a null check. The account columns CD_IFC, CD_AG and CD_CC
 * are written through the account id by the three code properties. The join columns that repeat
 * key or account columns are marked read-only.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The mapping annotations sit on the getters, so JPA uses property access and reads and writes
 * each mapped value through these getters and setters, including the ones that create default
 * objects.
 */
@Entity
@Table(name = "RMS")
public class RemessaTO extends PluginTOAbstrato {

	/**
	 * Composite key; getId creates it on demand, so it is null only between setId(null) and the
	 * next getId call.
	 */
	private RemessaTOId id;

	/**
	 * Linked convenio; its three join columns repeat key columns, so the stored values come from
	 * the id and not from this object.
	 */
	private ConvenioTO convenioTO;

	private TipoRemessaTO tipoRemessaTO;

	private TipoRetornoTO tipoRetornoTO;

	private ContaCorrenteClienteTO contaCorrenteClienteTO;

	private BigDecimal valorRemessa;

	private String textoNomeArquivo;

	private Integer codigoRetorno;

	private Character indicadorPostagem;

	private ServicoTO servicoTO;

	/**
	 * Receipts linked to this remessa; null until set, since no getter creates a default for it.
	 */
	private Set<RecebimentoDebitoTO> recebimentoDebitoTOs;

	public RemessaTO() {
		super();
	}

	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="numeroRemessa", column=@Column(name="NR_RMS", nullable=false)),
        @AttributeOverride(name="numeroConvenio", column=@Column(name="NR_CVN", nullable=false)),
        @AttributeOverride(name="codigoPessoaConvenente", column=@Column(name="CD_PSS_CVNT", nullable=false)),
        @AttributeOverride(name="textoIdentificadorServico", column=@Column(name="TX_IDFR_SRVC", nullable=false, length=4)),
        @AttributeOverride(name="dataRemessa", column=@Column(name="DT_RMS", nullable=false, length=10))
    } )
	public RemessaTOId getId() {
		// On first access an empty key is requested from the TO factory and kept, so later calls
		// return the same instance and changes made through it stay on this entity.
		if (id == null) {
			id= getTOFactory().novoRemessaTOId();
		}
		return id;
	}

	public void setId(RemessaTOId id) {
		this.id = id;
	}

	/**
	 * insertable=false and updatable=false mean that replacing convenioTO changes nothing stored;
	 * to move the remessa to another convenio, change NR_CVN, CD_PSS_CVNT and TX_IDFR_SRVC through
	 * getId().
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="NR_CVN", referencedColumnName="NR_CVN", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CD_PSS_CVNT", referencedColumnName="CD_PSS_CVNT", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TX_IDFR_SRVC", referencedColumnName="TX_IDFR_SRVC", nullable=false, insertable=false, updatable=false)
    } )
	public ConvenioTO getConvenioTO() {
		if (convenioTO == null) {
			convenioTO = getTOFactory().novoConvenioTO();
		}
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CD_TIP_RMS", nullable=false)
	public TipoRemessaTO getTipoRemessaTO() {
		// Filled with an empty type from the factory when unset, so a flush writes CD_TIP_RMS from
		// whatever identifier that empty object holds.
		if (tipoRemessaTO == null) {
			tipoRemessaTO = getTOFactory().novoTipoRemessaTO();
		}
		return tipoRemessaTO;
	}

	public void setTipoRemessaTO(TipoRemessaTO tipoRemessaTO) {
		this.tipoRemessaTO = tipoRemessaTO;
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TX_TIP_RTN", nullable=false)
	public TipoRetornoTO getTipoRetornoTO() {
		// Unlike the neighbouring getters, this one has no factory default and returns null until
		// setTipoRetornoTO is called.
		return tipoRetornoTO;
	}

	public void setTipoRetornoTO(TipoRetornoTO tipoRetornoTO) {
		this.tipoRetornoTO = tipoRetornoTO;
	}

    /**
     * All four join columns are read-only here; their values are written by the CD_IFC, CD_AG and
     * CD_CC properties below and, for CD_PSS_CVNT, by the key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "CD_CC", referencedColumnName = "CD_CC", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CD_PSS_CVNT", referencedColumnName = "CD_PSS", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CD_IFC", referencedColumnName = "CD_IFC", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CD_AG", referencedColumnName = "CD_AG", nullable = false, insertable = false, updatable = false) 
    })
    public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
        if (contaCorrenteClienteTO == null) {
            contaCorrenteClienteTO = getTOFactory().novoContaCorrenteClienteTO();
        }
        return contaCorrenteClienteTO;
    }

    public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
        this.contaCorrenteClienteTO = contaCorrenteClienteTO;
    }

    @Column(name = "CD_IFC", nullable = false)
    public Integer getCodigoInstituicaoFinanceira() {
        // The value is kept in the account's id and not in this entity, so the account is created
        // on demand before the value is read.
        return getContaCorrenteClienteTO().getId().getCodigoInstituicaoFinanceira();
    }

    public void setCodigoInstituicaoFinanceira(Integer codigoInstituicaoFinanceira) {
        // Writes into the linked account's id object, so the change is also visible to any other
        // holder of the same ContaCorrenteClienteTO.
        this.getContaCorrenteClienteTO().getId().setCodigoInstituicaoFinanceira(codigoInstituicaoFinanceira);
    }

    @Column(name = "CD_AG", nullable = false)
    public Integer getCodigoAgencia() {
        return getContaCorrenteClienteTO().getId().getCodigoAgencia();
    }

    public void setCodigoAgencia(Integer codigoAgencia) {
        getContaCorrenteClienteTO().getId().setCodigoAgencia(codigoAgencia);
    }

    @Column(name = "CD_CC", nullable = false)
    public Long getCodigoContaCorrente() {
        return getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
    }

    public void setCodigoContaCorrente(Long codigoContaCorrente) {
        getContaCorrenteClienteTO().getId().setCodigoContaCorrente(codigoContaCorrente);
    }

	/**
	 * precision 15 with scale 2 allows up to 13 integer digits and two decimals, for example
	 * 1234567890123.45.
	 */
	@Column(name="VL_RMS", nullable=false, precision=15, scale=2)
	public BigDecimal getValorRemessa() {
		return valorRemessa;
	}

	public void setValorRemessa(BigDecimal valorRemessa) {
		this.valorRemessa = valorRemessa;
	}

	@Column(name="TX_NM_ARQ")
	public String getTextoNomeArquivo() {
		return textoNomeArquivo;
	}

	public void setTextoNomeArquivo(String textoNomeArquivo) {
		this.textoNomeArquivo = textoNomeArquivo;
	}

	/**
	 * The only column that is explicitly nullable; null means no return code has been recorded.
	 */
	@Column(name="CD_RTN", nullable=true)
	public Integer getCodigoRetorno() {
		return codigoRetorno;
	}

	public void setCodigoRetorno(Integer codigoRetorno) {
		this.codigoRetorno = codigoRetorno;
	}

	@Column(name="IN_PSTG", length=1)
	public Character getIndicadorPostagem() {
		return indicadorPostagem;
	}

	public void setIndicadorPostagem(Character indicadorPostagem) {
		this.indicadorPostagem = indicadorPostagem;
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TX_IDFR_SRVC", nullable=false, insertable=false, updatable=false)
	public ServicoTO getServicoTO() {
		// TX_IDFR_SRVC is both a key column and this join column, so the service is chosen by
		// getId().getTextoIdentificadorServico() and setServicoTO alone does not change it.
		return servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	/**
	 * mappedBy makes RecebimentoDebitoTO.remessaTO the owning side, so adding an item here without
	 * setting its remessaTO stores no link. Cascade covers only PERSIST, so new items are
	 * persisted with the remessa, but merge and remove do not cascade.
	 */
	@OneToMany(cascade = CascadeType.PERSIST, fetch = FetchType.LAZY, mappedBy = "remessaTO")
	public Set<RecebimentoDebitoTO> getRecebimentoDebitoTOs() {
		return recebimentoDebitoTOs;
	}

	public void setRecebimentoDebitoTOs(Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
		this.recebimentoDebitoTOs = recebimentoDebitoTOs;
	}

}

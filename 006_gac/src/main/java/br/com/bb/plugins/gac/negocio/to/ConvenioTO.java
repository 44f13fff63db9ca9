/*
 * Maps the database table CVN to a JPA entity whose key is the embedded ConvenioTOId (covenant
 * number, covenanting person code, service identifier). The id and association getters replace a
 * null field with a new object from getTOFactory(), so chained calls such as
 * getId().getNumeroConvenio() work on a freshly built instance. Several columns appear in more
 * than one mapping, and only one mapping may write each: the id writes NR_CVN, CD_PSS_CVNT and
 * TX_IDFR_SRVC, codigoContaCorrente writes CD_CC, and the agency association writes CD_IFC and
 * CD_AG. setServicoTO and setConvenenteTO also copy their argument into the id so the key can fall
 * back to it.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@SuppressWarnings({ "serial", "unused" , "rawtypes"})
@Entity
@Table(name = "CVN")
public class ConvenioTO extends PluginTOAbstrato {
	

	// Composite key; getId creates it the first time it is read, so setNumeroConvenio and equals
	// can always call into it.
	private ConvenioTOId id;

	private ContaCorrenteClienteTO contaCorrenteClienteTO;

	private ServicoTO servicoTO;

	private ConvenenteTO convenenteTO;

	private BigDecimal valorLimite;

	private String textoDescricaoConvenio;

	private Character indicadorMigracaoDadosCadastro;

	private Character indicadorMigracaoDadosNegocio;

	private Date dataMigracaoCadastro;

	private Date dataMigracaoNegocio;

	// Starts as an empty set so getRemessaTOs returns a usable collection until setRemessaTOs
	// replaces it, possibly with null.
	private Set<RemessaTO> remessaTOs = new HashSet<RemessaTO>(0);

	private String indicadorEstado;

	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;

	// Holds the value written to CD_CC; the ContaCorrenteClienteTO join also uses CD_CC but is
	// read-only, so this property is what persists the account code.
	private Long codigoContaCorrente;
	/** default constructor */
	public ConvenioTO() {
	}

	@EmbeddedId
	@AttributeOverrides( {
			// Maps each key field onto its own column; the service identifier is limited to 3
			// characters in this table.
			@AttributeOverride(name = "numeroConvenio", column = @Column(name = "NR_CVN", nullable = false)),
			@AttributeOverride(name = "codigoPessoaConvenente", column = @Column(name = "CD_PSS_CVNT", nullable = false)),
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 3)) })
	public ConvenioTOId getId() {
		// Lazy creation means an entity built with the default constructor gets an id filled only
		// by whatever the factory supplies.
		if (this.id == null) {
			this.id = getTOFactory().novoConvenioTOId();
		}
		return this.id;
	}

	public void setId(ConvenioTOId id) {
		this.id = id;
	}

	// All four join columns are insertable and updatable false, so this association is read-only;
	// changing it does not change the stored row, which is written through the id,
	// codigoContaCorrente and the agency association.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "CD_IFC", referencedColumnName="CD_IFC", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CD_AG", referencedColumnName="CD_AG", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CD_PSS_CVNT", referencedColumnName="CD_PSS", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CD_CC", referencedColumnName="CD_CC", nullable = false, insertable = false, updatable = false) })
	public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		// Returns a factory-made placeholder instead of null, so callers never have to null-check
		// before reading its id.
		if (this.contaCorrenteClienteTO == null) {
			this.contaCorrenteClienteTO = getTOFactory()
					.novoContaCorrenteClienteTO();
		}
		return this.contaCorrenteClienteTO;
	}
	
	// falls back to the account of the associated ContaCorrenteClienteTO
	@Column(name="CD_CC",nullable=false)
	public Long getCodigoContaCorrente() {
		// An explicit value wins; otherwise the account code comes from the associated account's
		// id, e.g. field null and account id holding 4521 gives 4521.
		return codigoContaCorrente != null ? codigoContaCorrente :
			getContaCorrenteClienteTO() != null 
			? getContaCorrenteClienteTO().getId().getCodigoContaCorrente() : null;
	}

	public void setCodigoContaCorrente(Long codigoContaCorrente) {
		this.codigoContaCorrente = codigoContaCorrente;
	}

	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
	public ServicoTO getServicoTO() {
		if (this.servicoTO == null) {
			this.servicoTO = getTOFactory().novoServicoTO();
		}
		return this.servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
		// Copying the service into the id lets ConvenioTOId.getTextoIdentificadorServico derive
		// the key part when its own string was never set.
		this.getId().setServicoTO(servicoTO);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS_CVNT", referencedColumnName="CD_PSS_CVNT", nullable = false, insertable = false, updatable = false)
	public ConvenenteTO getConvenenteTO() {
		if (this.convenenteTO == null) {
			this.convenenteTO = getTOFactory().novoConvenenteTO();
		}
		return this.convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
		// Copying the covenanting party into the id lets the key derive codigoPessoaConvenente
		// from it when that field is null.
		this.getId().setConvenenteTO(convenenteTO);
	}

	@Column(name = "VL_LIM", nullable = false, precision = 15, scale = 2)
	public BigDecimal getValorLimite() {
		return this.valorLimite;
	}

	public void setValorLimite(BigDecimal valorLimite) {
		this.valorLimite = valorLimite;
	}

	@Column(name = "TX_DCR_CVN", length = 40)
	public String getTextoDescricaoConvenio() {
		return this.textoDescricaoConvenio;
	}

	public void setTextoDescricaoConvenio(String textoDescricaoConvenio) {
		this.textoDescricaoConvenio = textoDescricaoConvenio;
	}

	// Cascade ALL propagates persist, merge and remove to the RemessaTO rows, whose convenioTO
	// property owns the foreign key.
	@OneToMany( cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="convenioTO")
	public Set<RemessaTO> getRemessaTOs() {
		return this.remessaTOs;
	}

	public void setRemessaTOs(Set<RemessaTO> remessaTOs) {
		this.remessaTOs = remessaTOs;
	}

	@Column(name = "IN_MIGR_DADO_CAD", length = 1)
	public Character getIndicadorMigracaoDadosCadastro() {
		return this.indicadorMigracaoDadosCadastro;
	}

	public void setIndicadorMigracaoDadosCadastro(
			Character indicadorMigracaoDadosCadastro) {
		this.indicadorMigracaoDadosCadastro = indicadorMigracaoDadosCadastro;
	}

	@Column(name = "IN_MIGR_DADO_NEG", length = 1)
	public Character getIndicadorMigracaoDadosNegocio() {
		return this.indicadorMigracaoDadosNegocio;
	}

	public void setIndicadorMigracaoDadosNegocio(
			Character indicadorMigracaoDadosNegocio) {
		this.indicadorMigracaoDadosNegocio = indicadorMigracaoDadosNegocio;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_MIGR_CAD", length = 10)
	public Date getDataMigracaoCadastro() {
		return this.dataMigracaoCadastro;
	}

	public void setDataMigracaoCadastro(Date dataMigracaoCadastro) {
		this.dataMigracaoCadastro = dataMigracaoCadastro;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_MIGR_NEG", length = 10)
	public Date getDataMigracaoNegocio() {
		return this.dataMigracaoNegocio;
	}

	public void setDataMigracaoNegocio(Date dataMigracaoNegocio) {
		this.dataMigracaoNegocio = dataMigracaoNegocio;
	}

	@Column(name = "IN_EST_CVN", length = 1)
	public String getIndicadorEstado() {
		return this.indicadorEstado;
	}

	public void setIndicadorEstado(String indicadorEstado) {
		this.indicadorEstado = indicadorEstado;
	}

	// Unlike the account join, these two columns are writable, and persist, merge and refresh
	// cascade to the agency, but remove does not.
	@ManyToOne(fetch = FetchType.LAZY, cascade = {
			CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH  
		})
	@JoinColumns(value = {
			@JoinColumn(name = "CD_IFC", referencedColumnName="CD_IFC", nullable = false, insertable = true, updatable = true),
			@JoinColumn(name = "CD_AG", referencedColumnName="CD_AG", nullable = false, insertable = true, updatable = true) })
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		// Uses the inherited isReferencia test rather than a plain null check to decide whether to
		// swap in a new factory-built agency.
		if (!this.isReferencia(this.agenciaInstituicaoFinanceiraTO)) {
			this.agenciaInstituicaoFinanceiraTO = getTOFactory()
					.novoAgenciaInstituicaoFinanceiraTO();
		}
		return this.agenciaInstituicaoFinanceiraTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	@Override
	public String toString() {
		// Goes through getId, so printing a new entity creates its id and can show "null - null".
		return this.getId().getNumeroConvenio() + " - " + this.getTextoDescricaoConvenio();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof ConvenioTO))
			return false;
		ConvenioTO castOther = (ConvenioTO) other;
		// Equality rests only on the key; since ConvenioTOId.equals returns false when the number
		// is null, two distinct unnumbered covenants never compare equal.
		return this.getId().equals(castOther.getId());
	}

	// Read-only copy of NR_CVN; the column is written through the embedded id.
	@Column(name = "NR_CVN", nullable = false, insertable = false, updatable = false)
	public Integer getNumeroConvenio() {
		return this.getId().getNumeroConvenio();
	}
	
	public void setNumeroConvenio(Integer numeroConvenio) {
		// Writes straight into the key, creating the id first if needed.
		this.getId().setNumeroConvenio(numeroConvenio);
	}
	

	
}

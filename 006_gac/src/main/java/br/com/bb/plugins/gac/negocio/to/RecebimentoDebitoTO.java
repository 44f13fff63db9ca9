/*
 * Maps one row of RCBT_DEB as a JPA entity with annotations on the getters, so the provider works
 * through these accessors. The row links to a SituacaoRecebimentoTO, an optional
 * TipoOcorrenciaRecebimentoDebitoTO, an IdentificadorClienteDebitoTO, a ConvenioDebitoTO and a
 * RemessaTO, and the convenio and remessa joins share the columns NR_CVN, CD_PSS_CVNT and
 * TX_IDFR_SRVC. Only the convenio join writes those three, while NR_RMS and DT_RMS are written
 * through getNumeroRemessa and getDataRemessa, which read them out of the RemessaTO's id. Three
 * getters create an empty object through TOFactory instead of returning null.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/** 
 * @hibernate.class table="RCBT_DEB" 
 */
@Entity
@Table(name = "RCBT_DEB")
public class RecebimentoDebitoTO extends PluginTOAbstrato {

    // Atributos
    private Integer numeroRecebimento;
    private ConvenioDebitoTO convenioDebitoTO;
    private RemessaTO remessaTO;
    private SituacaoRecebimentoTO situacaoRecebimentoTO;
    private TipoOcorrenciaRecebimentoDebitoTO tipoOcorrenciaRecebimentoDebitoTO;
    private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;
    private BigDecimal valorRecebimento;
    private Date dataRecebimento;
    private Integer codigoBancoLiquidacao;
    private Integer codigoAgenciaLiquidacao;
    private Integer codigoContaCorrenteLiquidacao;
    private Integer codigoBancoDebito;
    private Integer codigoAgenciaDebito;
    private Integer codigoContaCorrenteDebito;
    private Date dataDebito;
    private BigDecimal valorDebito;
    private String textoIdentificadorRegistro;
    private Character indicadorRecebimentoDebito;
    // Getters x Setters
    
    
    @GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "NR_RCBT", unique = true, nullable = false)
    public Integer getNumeroRecebimento() {
        // NR_RCBT is filled on save by Hibernate's increment strategy, which reads the column's
        // maximum and counts up from it in memory; it stays null on a new object until then.
        return this.numeroRecebimento;
    }
    
    public void setNumeroRecebimento(Integer numeroRecebimento) {
        this.numeroRecebimento = numeroRecebimento;
    }

    /**
     * The join column TX_EST_RCBT is required.
     */
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_EST_RCBT", referencedColumnName = "TX_EST_RCBT", nullable = false)
    public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {
    	// A missing situation is replaced by a new factory-made one and kept, so later calls
    	// return that same instance and callers can set its fields without a null check.
    	if (situacaoRecebimentoTO == null) {
    		situacaoRecebimentoTO = getTOFactory().novoSituacaoRecebimentoTO();
    	}
        return this.situacaoRecebimentoTO;
    }
    
    public void setSituacaoRecebimentoTO(SituacaoRecebimentoTO situacaoRecebimentoTO) {
        this.situacaoRecebimentoTO = situacaoRecebimentoTO;
    }
    
	/**
	 * Both join columns are nullable, so a row may have no occurrence type; unlike its neighbours
	 * this getter can return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name = "CD_RTN", referencedColumnName = "CD_RTN", nullable=true),
		@JoinColumn(name = "TX_TIP_RTN", referencedColumnName = "TX_TIP_RTN", nullable=true)
	})
    public TipoOcorrenciaRecebimentoDebitoTO getTipoOcorrenciaRecebimentoDebitoTO() {
        return this.tipoOcorrenciaRecebimentoDebitoTO;
    }
    
    public void setTipoOcorrenciaRecebimentoDebitoTO(TipoOcorrenciaRecebimentoDebitoTO tipoOcorrenciaRecebimentoDebitoTO) {
        this.tipoOcorrenciaRecebimentoDebitoTO = tipoOcorrenciaRecebimentoDebitoTO;
    }
    
    /**
     * Loaded eagerly with the row. Since CD_IDFR_DEB is not updatable it is written only on
     * insert, and pointing an existing row at another identifier through the setter changes
     * nothing in the database.
     */
    @ManyToOne(fetch = FetchType.EAGER)	
	@JoinColumns(value = 
		@JoinColumn(name = "CD_IDFR_DEB", referencedColumnName = "CD_IDFR_DEB", nullable = false, updatable = false)
	)	
    public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
    	// Same lazy default as getSituacaoRecebimentoTO.
    	if (this.identificadorClienteDebitoTO == null){
    		this.identificadorClienteDebitoTO = getTOFactory().novoIdentificadorClienteDebitoTO();
    	}
        return this.identificadorClienteDebitoTO;
    }
    
    public void setIdentificadorClienteDebitoTO(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
        this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
    }
    
	
	/**
	 * Read-only five-column join: every column is insertable=false and updatable=false because the
	 * three convenio columns are already written by getConvenioDebitoTO's join, and NR_RMS and
	 * DT_RMS by the two derived properties below; Hibernate rejects a column mapped as writable
	 * twice.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumns(
			{
				@JoinColumn(name = "NR_RMS", referencedColumnName = "NR_RMS", insertable = false, updatable = false, nullable = true),
				@JoinColumn(name = "NR_CVN", referencedColumnName = "NR_CVN", insertable = false, updatable = false, nullable = true),
				@JoinColumn(name = "CD_PSS_CVNT", referencedColumnName = "CD_PSS_CVNT", insertable = false, updatable = false, nullable = true),
				@JoinColumn(name = "TX_IDFR_SRVC", referencedColumnName = "TX_IDFR_SRVC", insertable = false, updatable = false, nullable = true),
				@JoinColumn(name = "DT_RMS", referencedColumnName = "DT_RMS", insertable = false, updatable = false, nullable = true)
			}
	)
    public RemessaTO getRemessaTO() {
        // Returns null when no remessa is linked; there is no default here, and the two derived
        // properties below rely on that null.
        return this.remessaTO;
    }
    
    public void setRemessaTO(RemessaTO remessaTO) {
        this.remessaTO = remessaTO;
    }    
    
    /**
     * @hibernate.property column="NR_RMS" not-null="false"
     */
    @Column(name="NR_RMS", nullable = true)
    public Integer getNumeroRemessa() {
        // NR_RMS is persisted from this value, taken from the linked remessa's id; with no remessa
        // the column is written as null.
        return (getRemessaTO() != null) ? getRemessaTO().getId().getNumeroRemessa() : null;
    }
    
    public void setNumeroRemessa(Integer numeroRemessa) {
        // Writes only into the remessa's id. Example: with remessaTO null, setNumeroRemessa(7) is
        // dropped and getNumeroRemessa still returns null; with a remessa linked, the same call
        // sets number 7 on the object returned by that remessa's getId().
        if (this.getRemessaTO() != null) {
            this.getRemessaTO().getId().setNumeroRemessa(numeroRemessa);
        }
    }
    
    /**
     * @hibernate.property column="DT_RMS" not-null="false"
     */
    @Temporal(TemporalType.DATE)
	@Column(name = "DT_RMS", nullable=true, length = 10)
    public Date getDataRemessa() {
        // DT_RMS is stored date-only from the remessa's id, and is null when no remessa is linked.
        return (getRemessaTO() != null) ? getRemessaTO().getId().getDataRemessa() : null;
    }
    
    public void setDataRemessa(Date dataRemessa) {
        // Same rule as setNumeroRemessa: ignored while no remessa is linked.
        if (this.getRemessaTO() != null) {
            this.getRemessaTO().getId().setDataRemessa(dataRemessa);
        }
    }
    
    /**
     * This join writes NR_CVN, CD_PSS_CVNT and TX_IDFR_SRVC, all nullable; the remessa join only
     * reads the same three columns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name="NR_CVN", referencedColumnName="NR_CVN", nullable=true),
		@JoinColumn(name="CD_PSS_CVNT", referencedColumnName="CD_PSS_CVNT", nullable=true),
		@JoinColumn(name="TX_IDFR_SRVC", referencedColumnName="TX_IDFR_SRVC", nullable=true)
	})        
    public ConvenioDebitoTO getConvenioDebitoTO() {
    	// Lazy default as in getSituacaoRecebimentoTO: the new object is kept, so repeated calls
    	// return it.
    	if (convenioDebitoTO == null){
    		convenioDebitoTO = getTOFactory().novoConvenioDebitoTO();
    	}
        return this.convenioDebitoTO;
    }
    
    public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
        this.convenioDebitoTO = convenioDebitoTO;
    }
    
    /**
     * Precision 15 with scale 2 allows 13 digits before the point and 2 after; for example
     * 1234567890123.45 fits. VL_DEB is declared the same way.
     */
    @Column(name="VL_RCBT", precision=15, scale=2)
    public BigDecimal getValorRecebimento() {
        return this.valorRecebimento;
    }
    
    public void setValorRecebimento(BigDecimal valorRecebimento) {
        this.valorRecebimento = valorRecebimento;
    }
    
    /**
     * Date-only, like DT_DEB and DT_RMS.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="DT_RCBT", length = 10)
    public Date getDataRecebimento() {
        return this.dataRecebimento;
    }
    
    public void setDataRecebimento(Date dataRecebimento) {
        this.dataRecebimento = dataRecebimento;
    }
    
    /**
     * CD_BCO_LQDC, CD_AG_LQDC and CD_CC_LQDC are plain nullable Integer columns with no link to
     * another entity.
     */
    @Column(name = "CD_BCO_LQDC")
    public Integer getCodigoBancoLiquidacao() {
        return this.codigoBancoLiquidacao;
    }
    
    public void setCodigoBancoLiquidacao(Integer codigoBancoLiquidacao) {
        this.codigoBancoLiquidacao = codigoBancoLiquidacao;
    }
    
    @Column(name = "CD_AG_LQDC")
    public Integer getCodigoAgenciaLiquidacao() {
        return this.codigoAgenciaLiquidacao;
    }
    
    public void setCodigoAgenciaLiquidacao(Integer codigoAgenciaLiquidacao) {
        this.codigoAgenciaLiquidacao = codigoAgenciaLiquidacao;
    }
    
    @Column(name = "CD_CC_LQDC")
    public Integer getCodigoContaCorrenteLiquidacao() {
        return this.codigoContaCorrenteLiquidacao;
    }
    
    public void setCodigoContaCorrenteLiquidacao(Integer codigoContaCorrenteLiquidacao) {
        this.codigoContaCorrenteLiquidacao = codigoContaCorrenteLiquidacao;
    }
    
    @Temporal(TemporalType.DATE)
    @Column(name="DT_DEB", length = 10)
    public Date getDataDebito() {
        return this.dataDebito;
    }
    
    public void setDataDebito(Date dataDebito) {
        this.dataDebito = dataDebito;
    }
    
    @Column(name="VL_DEB", precision=15, scale=2)
    public BigDecimal getValorDebito() {
        return this.valorDebito;
    }
    
    public void setValorDebito(BigDecimal valorDebito) {
        this.valorDebito = valorDebito;
    }
    
    /**
     * TX_IDFR_REG is declared as 25 characters.
     */
    @Column(name="TX_IDFR_REG", length=25)
    public String getTextoIdentificadorRegistro() {
        return this.textoIdentificadorRegistro;
    }
    
    public void setTextoIdentificadorRegistro(String textoIdentificadorRegistro) {
        this.textoIdentificadorRegistro = textoIdentificadorRegistro;
    }
    
    /**
     * A single character in IN_RCBT_DEB; because the type is Character rather than char it can be
     * null when unset.
     */
    @Column(name="IN_RCBT_DEB", length=1)
    public Character getIndicadorRecebimentoDebito() {
        return this.indicadorRecebimentoDebito;
    }
    
    public void setIndicadorRecebimentoDebito(Character indicadorRecebimentoDebito) {
        this.indicadorRecebimentoDebito = indicadorRecebimentoDebito;
    }
    
    /**
     * CD_BCO_DEBD, CD_AG_DEBD and CD_CC_DEBD are mapped the same way as the three *_LQDC columns.
     */
    @Column(name = "CD_BCO_DEBD")
    public Integer getCodigoBancoDebito() {
        return this.codigoBancoDebito;
    }
    
    public void setCodigoBancoDebito(Integer codigoBancoDebito) {
        this.codigoBancoDebito = codigoBancoDebito;
    }
    
    @Column(name = "CD_AG_DEBD")
    public Integer getCodigoAgenciaDebito() {
        return this.codigoAgenciaDebito;
    }
    
    public void setCodigoAgenciaDebito(Integer codigoAgenciaDebito) {
        this.codigoAgenciaDebito = codigoAgenciaDebito;
    }
    
    @Column(name = "CD_CC_DEBD")
    public Integer getCodigoContaCorrenteDebito() {
        return this.codigoContaCorrenteDebito;
    }
    
    public void setCodigoContaCorrenteDebito(Integer codigoContaCorrenteDebito) {
        this.codigoContaCorrenteDebito = codigoContaCorrenteDebito;
    }		
}

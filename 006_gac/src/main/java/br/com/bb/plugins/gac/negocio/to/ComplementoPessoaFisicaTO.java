/*
 * A JPA entity for table CMPT_PF that extends PessoaTO, with discriminator value 1 marking its
 * rows in the hierarchy PessoaTO defines. Its getters map lazy many-to-one links to lookup
 * entities, one link to another PessoaTO, and one to another instance of this class through
 * CD_PSS_CNJG. They also map scalar columns with fixed lengths, a money value and date-only dates.
 * Eleven join columns are declared non-nullable, so those references must be filled before the
 * entity is saved. The two constructors differ in how much they fill; neither sets
 * codigoTipoDocumento.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CMPT_PF")
@DiscriminatorValue("1")
public class ComplementoPessoaFisicaTO extends PessoaTO {

    private CapacidadeCivilTO capacidadeCivilTO;
    /**
     * Points to another ComplementoPessoaFisicaTO of the same class; it is one-way, since this
     * class has no collection for the reverse side.
     */
    private ComplementoPessoaFisicaTO complementoPessoaFisicaTO;
    private SituacaoImovelTO situacaoImovelTO;
    /**
     * Mapped to CD_PSS_EPGR and typed as the base PessoaTO, so it can hold any PessoaTO subtype,
     * including ComplementoPessoaJuridicaTO.
     */
    private PessoaTO pessoaTOByCdPssEpgr;
    private EstadoCivilTO estadoCivilTO;
    private NacionalidadeTO nacionalidadeTO;
    private TipoContratoTrabalhoTO tipoContratoTrabalhoTO;
    private NaturezaOcupacaoTO naturezaOcupacaoTO;
    private GrauInstrucaoTO grauInstrucaoTO;
    private FormacaoTO formacaoTO;
    private UnidadeFederativaBrasilTO unidadeFederativaBrasilTO;
    private OcupacaoTO ocupacaoTO;
    private NivelCargoTO nivelCargoTO;
    private Character textoSexo;
    private String textoNaturalidade;
    private BigDecimal valorRendaMensal;
    private String textoAnoMesRendaMensal;
    private String textoAnoMesInicioTrabalho;
    private String textoNomePai;
    private String textoNomeMae;
    private String textoNumeroCpfOutro;
    private String textoMesAnoInicioResidencia;
    private String textoNumeroDocumento;
    /**
     * No constructor sets this; it is filled only through setCodigoTipoDocumento or when Hibernate
     * loads a row.
     */
    private Integer codigoTipoDocumento;
    private Date dataEmissao;
    private Date dataNascimento;
    private String textoOrgaoExpedidor;
    private String textoCargo;

    public ComplementoPessoaFisicaTO() {
    }

    /**
     * Sets only the twelve entity references, leaving the link to another instance of this class
     * and every scalar column null. These twelve cover all eleven non-nullable join columns; the
     * twelfth, unidadeFederativaBrasilTO, is optional.
     */
    public ComplementoPessoaFisicaTO(CapacidadeCivilTO capacidadeCivilTO,
	    SituacaoImovelTO situacaoImovelTO,
	    PessoaTO pessoaTOByCdPssEpgr, EstadoCivilTO estadoCivilTO,
	    NacionalidadeTO nacionalidadeTO,
	    TipoContratoTrabalhoTO tipoContratoTrabalhoTO,
	    NaturezaOcupacaoTO naturezaOcupacaoTO,
	    GrauInstrucaoTO grauInstrucaoTO, FormacaoTO formacaoTO,
	    UnidadeFederativaBrasilTO unidadeFederativaBrasilTO,
	    OcupacaoTO ocupacaoTO, NivelCargoTO nivelCargoTO) {
	this.capacidadeCivilTO = capacidadeCivilTO;
	this.situacaoImovelTO = situacaoImovelTO;
	this.pessoaTOByCdPssEpgr = pessoaTOByCdPssEpgr;
	this.estadoCivilTO = estadoCivilTO;
	this.nacionalidadeTO = nacionalidadeTO;
	this.tipoContratoTrabalhoTO = tipoContratoTrabalhoTO;
	this.naturezaOcupacaoTO = naturezaOcupacaoTO;
	this.grauInstrucaoTO = grauInstrucaoTO;
	this.formacaoTO = formacaoTO;
	this.unidadeFederativaBrasilTO = unidadeFederativaBrasilTO;
	this.ocupacaoTO = ocupacaoTO;
	this.nivelCargoTO = nivelCargoTO;
    }

    /**
     * Fills every field except codigoTipoDocumento. The parameter pessoaTOByCdPss is the one
     * stored in pessoaTOByCdPssEpgr.
     */
    public ComplementoPessoaFisicaTO(CapacidadeCivilTO capacidadeCivilTO,
	    ComplementoPessoaFisicaTO complementoPessoaFisicaTO,
	    SituacaoImovelTO situacaoImovelTO, EstadoCivilTO estadoCivilTO,
	    NacionalidadeTO nacionalidadeTO,
	    TipoContratoTrabalhoTO tipoContratoTrabalhoTO,
	    NaturezaOcupacaoTO naturezaOcupacaoTO,
	    GrauInstrucaoTO grauInstrucaoTO, FormacaoTO formacaoTO,
	    UnidadeFederativaBrasilTO unidadeFederativaBrasilTO,
	    OcupacaoTO ocupacaoTO, NivelCargoTO nivelCargoTO,
	    PessoaTO pessoaTOByCdPss, Character textoSexo, String textoNaturalidade,
	    BigDecimal valorRendaMensal, String textoAnoMesRendaMensal,
	    String textoAnoMesInicioTrabalho, String textoNomePai,
	    String textoNomeMae, String textoNumeroCpfOutro,
	    String textoMesAnoInicioResidencia, String textoNumeroDocumento,
	    Date dataEmissao, Date dataNascimento,
	    String textoOrgaoExpedidor, String textoCargo) {
	this.capacidadeCivilTO = capacidadeCivilTO;
	this.complementoPessoaFisicaTO = complementoPessoaFisicaTO;
	this.situacaoImovelTO = situacaoImovelTO;
	this.pessoaTOByCdPssEpgr = pessoaTOByCdPss;
	this.estadoCivilTO = estadoCivilTO;
	this.nacionalidadeTO = nacionalidadeTO;
	this.tipoContratoTrabalhoTO = tipoContratoTrabalhoTO;
	this.naturezaOcupacaoTO = naturezaOcupacaoTO;
	this.grauInstrucaoTO = grauInstrucaoTO;
	this.formacaoTO = formacaoTO;
	this.unidadeFederativaBrasilTO = unidadeFederativaBrasilTO;
	this.ocupacaoTO = ocupacaoTO;
	this.nivelCargoTO = nivelCargoTO;
	this.textoSexo = textoSexo;
	this.textoNaturalidade = textoNaturalidade;
	this.valorRendaMensal = valorRendaMensal;
	this.textoAnoMesRendaMensal = textoAnoMesRendaMensal;
	this.textoAnoMesInicioTrabalho = textoAnoMesInicioTrabalho;
	this.textoNomePai = textoNomePai;
	this.textoNomeMae = textoNomeMae;
	this.textoNumeroCpfOutro = textoNumeroCpfOutro;
	this.textoMesAnoInicioResidencia = textoMesAnoInicioResidencia;
	this.textoNumeroDocumento = textoNumeroDocumento;
	this.dataEmissao = dataEmissao;
	this.dataNascimento = dataNascimento;
	this.textoOrgaoExpedidor = textoOrgaoExpedidor;
	this.textoCargo = textoCargo;
    }

    /**
     * Owning side of CapacidadeCivilTO's complementoPessoaFisicaTOs set: the value here decides
     * what CD_CPDD_CVL holds. The column is non-nullable, so a reference must be set before
     * saving. LAZY may return an uninitialised proxy that needs an open session to read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_CPDD_CVL", nullable = false)
    public CapacidadeCivilTO getCapacidadeCivilTO() {
	return this.capacidadeCivilTO;
    }

    public void setCapacidadeCivilTO(CapacidadeCivilTO capacidadeCivilTO) {
	this.capacidadeCivilTO = capacidadeCivilTO;
    }

    /**
     * Nullable join on CD_PSS_CNJG, so this reference may stay null; it is the only optional link
     * apart from getUnidadeFederativaBrasilTO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_PSS_CNJG")
    public ComplementoPessoaFisicaTO getComplementoPessoaFisicaTO() {
	return this.complementoPessoaFisicaTO;
    }

    public void setComplementoPessoaFisicaTO(
	    ComplementoPessoaFisicaTO complementoPessoaFisicaTO) {
	this.complementoPessoaFisicaTO = complementoPessoaFisicaTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_EST_IMV", nullable = false)
    public SituacaoImovelTO getSituacaoImovelTO() {
	return this.situacaoImovelTO;
    }

    public void setSituacaoImovelTO(SituacaoImovelTO situacaoImovelTO) {
	this.situacaoImovelTO = situacaoImovelTO;
    }

    /**
     * unique=false, insertable=true and updatable=true are the JPA defaults, so this behaves as an
     * ordinary required join column; only nullable=false narrows it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_PSS_EPGR", unique = false, nullable = false, insertable = true, updatable = true)
    public PessoaTO getPessoaTOByCdPssEpgr() {
	return this.pessoaTOByCdPssEpgr;
    }

    public void setPessoaTOByCdPssEpgr(PessoaTO pessoaTOByCdPssEpgr) {
	this.pessoaTOByCdPssEpgr = pessoaTOByCdPssEpgr;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_EST_CVL", nullable = false)
    public EstadoCivilTO getEstadoCivilTO() {
	return this.estadoCivilTO;
    }

    public void setEstadoCivilTO(EstadoCivilTO estadoCivilTO) {
	this.estadoCivilTO = estadoCivilTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_NCLD", nullable = false)
    public NacionalidadeTO getNacionalidadeTO() {
	return this.nacionalidadeTO;
    }

    public void setNacionalidadeTO(NacionalidadeTO nacionalidadeTO) {
	this.nacionalidadeTO = nacionalidadeTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_TIP_CTR_TRB", nullable = false)
    public TipoContratoTrabalhoTO getTipoContratoTrabalhoTO() {
	return this.tipoContratoTrabalhoTO;
    }

    public void setTipoContratoTrabalhoTO(
	    TipoContratoTrabalhoTO tipoContratoTrabalhoTO) {
	this.tipoContratoTrabalhoTO = tipoContratoTrabalhoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_NTZ_OCP", nullable = false)
    public NaturezaOcupacaoTO getNaturezaOcupacaoTO() {
	return this.naturezaOcupacaoTO;
    }

    public void setNaturezaOcupacaoTO(NaturezaOcupacaoTO naturezaOcupacaoTO) {
	this.naturezaOcupacaoTO = naturezaOcupacaoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_NVL_ITC", nullable = false)
    public GrauInstrucaoTO getGrauInstrucaoTO() {
	return this.grauInstrucaoTO;
    }

    public void setGrauInstrucaoTO(GrauInstrucaoTO grauInstrucaoTO) {
	this.grauInstrucaoTO = grauInstrucaoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_FRMC", nullable = false)
    public FormacaoTO getFormacaoTO() {
	return this.formacaoTO;
    }

    public void setFormacaoTO(FormacaoTO formacaoTO) {
	this.formacaoTO = formacaoTO;
    }

    /**
     * Joins on TX_SG_UF_NSC and, unlike most links here, allows null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TX_SG_UF_NSC")
    public UnidadeFederativaBrasilTO getUnidadeFederativaBrasilTO() {
	return this.unidadeFederativaBrasilTO;
    }

    public void setUnidadeFederativaBrasilTO(
	    UnidadeFederativaBrasilTO unidadeFederativaBrasilTO) {
	this.unidadeFederativaBrasilTO = unidadeFederativaBrasilTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_OCP", nullable = false)
    public OcupacaoTO getOcupacaoTO() {
	return this.ocupacaoTO;
    }

    public void setOcupacaoTO(OcupacaoTO ocupacaoTO) {
	this.ocupacaoTO = ocupacaoTO;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_NVL_CRG", nullable = false)
    public NivelCargoTO getNivelCargoTO() {
	return this.nivelCargoTO;
    }

    public void setNivelCargoTO(NivelCargoTO nivelCargoTO) {
	this.nivelCargoTO = nivelCargoTO;
    }

    /**
     * A single Character in a one-character column; the code does not restrict which characters
     * are allowed.
     */
    @Column(name = "TX_SEXO", length = 1)
    public Character getTextoSexo() {
	return this.textoSexo;
    }

    public void setTextoSexo(Character textoSexo) {
	this.textoSexo = textoSexo;
    }

    @Column(name = "TX_NTLD", length = 30)
    public String getTextoNaturalidade() {
	return this.textoNaturalidade;
    }

    public void setTextoNaturalidade(String textoNaturalidade) {
	this.textoNaturalidade = textoNaturalidade;
    }

    /**
     * precision 15 and scale 2 allow up to 13 digits before the decimal point and 2 after; for
     * example, 1234.5 is stored as 1234.50.
     */
    @Column(name = "VL_REN_MSL", precision = 15, scale = 2)
    public BigDecimal getValorRendaMensal() {
	return this.valorRendaMensal;
    }

    public void setValorRendaMensal(BigDecimal valorRendaMensal) {
	this.valorRendaMensal = valorRendaMensal;
    }

    /**
     * Text limited to six characters; nothing here checks its content or format, and the same
     * holds for the other six-character columns below.
     */
    @Column(name = "TX_AA_MM_REN_MSL", length = 6)
    public String getTextoAnoMesRendaMensal() {
	return this.textoAnoMesRendaMensal;
    }

    public void setTextoAnoMesRendaMensal(String textoAnoMesRendaMensal) {
	this.textoAnoMesRendaMensal = textoAnoMesRendaMensal;
    }

    @Column(name = "TX_AA_MM_INC_TRB", length = 6)
    public String getTextoAnoMesInicioTrabalho() {
	return this.textoAnoMesInicioTrabalho;
    }

    public void setTextoAnoMesInicioTrabalho(String textoAnoMesInicioTrabalho) {
	this.textoAnoMesInicioTrabalho = textoAnoMesInicioTrabalho;
    }

    @Column(name = "TX_NM_PAI", length = 50)
    public String getTextoNomePai() {
	return this.textoNomePai;
    }

    public void setTextoNomePai(String textoNomePai) {
	this.textoNomePai = textoNomePai;
    }

    @Column(name = "TX_NM_MAE", length = 50)
    public String getTextoNomeMae() {
	return this.textoNomeMae;
    }

    public void setTextoNomeMae(String textoNomeMae) {
	this.textoNomeMae = textoNomeMae;
    }

    /**
     * Eleven-character text column; stored as a String, so leading zeros are kept.
     */
    @Column(name = "TX_NR_CPF_OTR", length = 11)
    public String getTextoNumeroCpfOutro() {
	return this.textoNumeroCpfOutro;
    }

    public void setTextoNumeroCpfOutro(String textoNumeroCpfOutro) {
	this.textoNumeroCpfOutro = textoNumeroCpfOutro;
    }

    @Column(name = "TX_MM_AA_INC_RSDC", length = 6)
    public String getTextoMesAnoInicioResidencia() {
	return this.textoMesAnoInicioResidencia;
    }

    public void setTextoMesAnoInicioResidencia(
	    String textoMesAnoInicioResidencia) {
	this.textoMesAnoInicioResidencia = textoMesAnoInicioResidencia;
    }

    @Column(name = "TX_NR_DOC", length = 30)
    public String getTextoNumeroDocumento() {
	return this.textoNumeroDocumento;
    }

    public void setTextoNumeroDocumento(String textoNumeroDocumento) {
	this.textoNumeroDocumento = textoNumeroDocumento;
    }

    /**
     * TemporalType.DATE stores only the calendar date, so any time of day on the Date is lost when
     * saved. JPA applies length to string columns, so length = 10 does not limit this value.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_EMS", length = 10)
    public Date getDataEmissao() {
	return this.dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
	this.dataEmissao = dataEmissao;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "DT_NSC", length = 10)
    public Date getDataNascimento() {
	return this.dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
	this.dataNascimento = dataNascimento;
    }

    @Column(name = "TX_ORG_EXDR", length = 30)
    public String getTextoOrgaoExpedidor() {
	return this.textoOrgaoExpedidor;
    }

    public void setTextoOrgaoExpedidor(String textoOrgaoExpedidor) {
	this.textoOrgaoExpedidor = textoOrgaoExpedidor;
    }

    @Column(name = "TX_CRG", length = 60)
    public String getTextoCargo() {
	return this.textoCargo;
    }

    public void setTextoCargo(String textoCargo) {
	this.textoCargo = textoCargo;
    }

    public void setCodigoTipoDocumento(Integer codigoTipoDocumento) {
	this.codigoTipoDocumento = codigoTipoDocumento;
    }

    /**
     * A plain nullable integer column with no link to any entity, unlike the other code columns in
     * this class.
     */
    @Column(name = "CD_TIP_DOC")
    public Integer getCodigoTipoDocumento() {
	return this.codigoTipoDocumento;
    }

}

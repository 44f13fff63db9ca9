package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The Class ServicoTO.
 */
@Entity
@Table(name = "SRVC")
public class ServicoTO extends PluginTOAbstrato {

	/** The texto identificador servico. */
	private String textoIdentificadorServico;

	/** The tipo segmento to. */
	private TipoSegmentoTO tipoSegmentoTO;

	/** The usuario to. */
	private UsuarioTO usuarioTO;

	/** The texto nome. */
	private String textoNome;

	/** The texto descricao. */
	private String textoDescricao;

	/** The texto versao. */
	private String textoVersao;

	/** The texto versao base dados. */
	private String textoVersaoBaseDados;

	/** The data instalacao. */
	private Date dataInstalacao;

	/** The indicador estado configuracao servico. */
	private Character indicadorEstadoConfiguracaoServico;

	/** The indicador migracao dados. */
	private Character indicadorMigracaoDados;

	/** The data migracao dados. */
	private Date dataMigracaoDados;

	/** The indicador primeira execucao. */
	private Character indicadorPrimeiraExecucao;

	/** The indicador estado instalacao. */
	private Character indicadorEstadoInstalacao;

	/** The numero frequencia expurgo. */
	private int numeroFrequenciaExpurgo;

	/** The data execucao ultimo expurgo. */
	private Date dataExecucaoUltimoExpurgo;

	/** The numero dias retencao dados. */
	private int numeroDiasRetencaoDados;

	/** The indicador assinatura digital. */
	private Character indicadorAssinaturaDigital;

	/** The indicador estado servico. */
	private Character indicadorEstadoServico;

	/** The transacao to. */
	private Set<TransacaoTO> transacaoTOs = new HashSet<TransacaoTO>(0);

	/** The tipo leiaute to. */
	private Set<TipoLeiauteTO> tipoLeiauteTOs = new HashSet<TipoLeiauteTO>(0);

	/** The convenio to. */
	private Set<ConvenioTO> convenioTOs = new HashSet<ConvenioTO>(0);

	/** The filtro to. */
	private Set<FiltroTO> filtroTOs = new HashSet<FiltroTO>(0);

	/** The leiaute to. */
	private Set<LeiauteTO> leiauteTOs = new HashSet<LeiauteTO>(0);

	/** The configuracao gerenciador aplicativo cliente to. */
	private Set<ConfiguracaoGerenciadorAplicativoClienteTO> configuracaoGerenciadorAplicativoClienteTOs = new HashSet<ConfiguracaoGerenciadorAplicativoClienteTO>(
			0);

	/**
	 * Instantiates a new servico to.
	 */
	public ServicoTO() {
	}

	/**
	 * Instantiates a new servico to.
	 * 
	 * @param textoIdentificadorServico_
	 *            the texto identificador servico_
	 */
	public ServicoTO(String textoIdentificadorServico_) {
		// Sets only the primary key, so this form suits building a reference to an existing row;
		// the foreign keys and non-null counters stay unset and an insert would fail on them.
		this.textoIdentificadorServico = textoIdentificadorServico_;
	}

	/**
	 * Instantiates a new servico to.
	 * 
	 * @param tipoSegmentoTO
	 *            the tipo segmento to
	 * @param usuarioTO
	 *            the usuario to
	 * @param numeroFrequenciaExpurgo
	 *            the numero frequencia expurgo
	 * @param numeroDiasRetencaoDados
	 *            the numero dias retencao dados
	 */
	public ServicoTO(TipoSegmentoTO tipoSegmentoTO, UsuarioTO usuarioTO, int numeroFrequenciaExpurgo,
	        int numeroDiasRetencaoDados) {
		// This is the smallest set of values an insert needs: both join columns and both integer
		// columns are declared non-null.
		this.tipoSegmentoTO = tipoSegmentoTO;
		this.usuarioTO = usuarioTO;
		// Both counters are primitive ints, so an unset value persists as 0 rather than null.
		this.numeroFrequenciaExpurgo = numeroFrequenciaExpurgo;
		this.numeroDiasRetencaoDados = numeroDiasRetencaoDados;
	}

	/**
	 * Instantiates a new servico to.
	 * 
	 * @param tipoSegmentoTO
	 *            the tipo segmento to
	 * @param usuarioTO
	 *            the usuario to
	 * @param textoNome
	 *            the texto nome
	 * @param textoDescricao
	 *            the texto descricao
	 * @param textoVersao
	 *            the texto versao
	 * @param textoVersaoBaseDados
	 *            the texto versao base dados
	 * @param dataInstalacao
	 *            the data instalacao
	 * @param indicadorEstadoConfiguracaoServico
	 *            the indicador estado configuracao servico
	 * @param indicadorMigracaoDados
	 *            the indicador migracao dados
	 * @param dataMigracaoDados
	 *            the data migracao dados
	 * @param indicadorPrimeiraExecucao
	 *            the indicador primeira execucao
	 * @param indicadorEstadoInstalacao
	 *            the indicador estado instalacao
	 * @param numeroFrequenciaExpurgo
	 *            the numero frequencia expurgo
	 * @param dataExecucaoUltimoExpurgo
	 *            the data execucao ultimo expurgo
	 * @param numeroDiasRetencaoDados
	 *            the numero dias retencao dados
	 * @param indicadorAssinaturaDigital
	 *            the indicador assinatura digital
	 * @param indicadorEstadoServico
	 *            the indicador estado servico
	 * @param transacaoTOs
	 *            the transacao to
	 * @param tipoLeiauteTOs
	 *            the tipo leiaute to
	 * @param convenioTOs
	 *            the convenio to
	 * @param filtroTOs
	 *            the filtro to
	 * @param leiauteTOs
	 *            the leiaute to
	 */
	public ServicoTO(TipoSegmentoTO tipoSegmentoTO, UsuarioTO usuarioTO, String textoNome, String textoDescricao,
	        String textoVersao, String textoVersaoBaseDados, Date dataInstalacao,
	        Character indicadorEstadoConfiguracaoServico, Character indicadorMigracaoDados, Date dataMigracaoDados,
	        Character indicadorPrimeiraExecucao, Character indicadorEstadoInstalacao, int numeroFrequenciaExpurgo,
	        Date dataExecucaoUltimoExpurgo, int numeroDiasRetencaoDados, Character indicadorAssinaturaDigital,
	        Character indicadorEstadoServico, Set<TransacaoTO> transacaoTOs, Set<TipoLeiauteTO> tipoLeiauteTOs,
	        Set<ConvenioTO> convenioTOs, Set<FiltroTO> filtroTOs, Set<LeiauteTO> leiauteTOs) {
		this.tipoSegmentoTO = tipoSegmentoTO;
		this.usuarioTO = usuarioTO;
		this.textoNome = textoNome;
		this.textoDescricao = textoDescricao;
		this.textoVersao = textoVersao;
		this.textoVersaoBaseDados = textoVersaoBaseDados;
		this.dataInstalacao = dataInstalacao;
		this.indicadorEstadoConfiguracaoServico = indicadorEstadoConfiguracaoServico;
		this.indicadorMigracaoDados = indicadorMigracaoDados;
		this.dataMigracaoDados = dataMigracaoDados;
		this.indicadorPrimeiraExecucao = indicadorPrimeiraExecucao;
		this.indicadorEstadoInstalacao = indicadorEstadoInstalacao;
		this.numeroFrequenciaExpurgo = numeroFrequenciaExpurgo;
		this.dataExecucaoUltimoExpurgo = dataExecucaoUltimoExpurgo;
		this.numeroDiasRetencaoDados = numeroDiasRetencaoDados;
		this.indicadorAssinaturaDigital = indicadorAssinaturaDigital;
		this.indicadorEstadoServico = indicadorEstadoServico;
		// The passed sets replace the empty defaults rather than being copied into them; a null
		// argument leaves the collection null, and the configuration collection is not taken here,
		// so it stays the empty default.
		this.transacaoTOs = transacaoTOs;
		this.tipoLeiauteTOs = tipoLeiauteTOs;
		this.convenioTOs = convenioTOs;
		this.filtroTOs = filtroTOs;
		this.leiauteTOs = leiauteTOs;
	}

	/**
	 * Gets the texto identificador servico.
	 * 
	 * @return the texto identificador servico
	 */
	@Id
	@Column(name = "TX_IDFR_SRVC", unique = true, nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		// The key is a four-character text assigned by the caller, as no generator is declared; it
		// must be set before the entity is persisted.
		return this.textoIdentificadorServico;
	}

	/**
	 * Sets the texto identificador servico.
	 * 
	 * @param textoIdentificadorServico
	 *            the new texto identificador servico
	 */
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	/**
	 * Gets the tipo segmento to.
	 * 
	 * @return the tipo segmento to
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_SGM", nullable = false)
	public TipoSegmentoTO getTipoSegmentoTO() {
		// Loaded lazily, so reading it outside an open persistence session may fail; the column is
		// non-null, so it must be set before an insert.
		return this.tipoSegmentoTO;
	}

	/**
	 * Sets the tipo segmento to.
	 * 
	 * @param tipoSegmentoTO
	 *            the new tipo segmento to
	 */
	public void setTipoSegmentoTO(TipoSegmentoTO tipoSegmentoTO) {
		this.tipoSegmentoTO = tipoSegmentoTO;
	}

	/**
	 * Gets the usuario to.
	 * 
	 * @return the usuario to
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NR_IDFR_USU_ITLC", nullable = false)
	public UsuarioTO getUsuarioTO() {
		// Lazy and non-null like the segment type; the join column is declared as
		// NR_IDFR_USU_ITLC.
		return this.usuarioTO;
	}

	/**
	 * Sets the usuario to.
	 * 
	 * @param usuarioTO
	 *            the new usuario to
	 */
	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}

	/**
	 * Gets the texto nome.
	 * 
	 * @return the texto nome
	 */
	@Column(name = "TX_NM", length = 15)
	public String getTextoNome() {
		return this.textoNome;
	}

	/**
	 * Sets the texto nome.
	 * 
	 * @param textoNome
	 *            the new texto nome
	 */
	public void setTextoNome(String textoNome) {
		this.textoNome = textoNome;
	}

	/**
	 * Gets the texto descricao.
	 * 
	 * @return the texto descricao
	 */
	@Column(name = "TX_DCR", length = 40)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	/**
	 * Sets the texto descricao.
	 * 
	 * @param textoDescricao
	 *            the new texto descricao
	 */
	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	/**
	 * Gets the texto versao.
	 * 
	 * @return the texto versao
	 */
	@Column(name = "TX_VRS", length = 6)
	public String getTextoVersao() {
		return this.textoVersao;
	}

	/**
	 * Sets the texto versao.
	 * 
	 * @param textoVersao
	 *            the new texto versao
	 */
	public void setTextoVersao(String textoVersao) {
		this.textoVersao = textoVersao;
	}

	/**
	 * Gets the texto versao base dados.
	 * 
	 * @return the texto versao base dados
	 */
	@Column(name = "TX_VRS_BASE_DADO", length = 10)
	public String getTextoVersaoBaseDados() {
		return this.textoVersaoBaseDados;
	}

	/**
	 * Sets the texto versao base dados.
	 * 
	 * @param textoVersaoBaseDados
	 *            the new texto versao base dados
	 */
	public void setTextoVersaoBaseDados(String textoVersaoBaseDados) {
		this.textoVersaoBaseDados = textoVersaoBaseDados;
	}

	/**
	 * Gets the data instalacao.
	 * 
	 * @return the data instalacao
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_ITLC", length = 10)
	public Date getDataInstalacao() {
		// Stored as a date only, so any time of day is dropped when it is written.
		return this.dataInstalacao;
	}

	/**
	 * Sets the data instalacao.
	 * 
	 * @param dataInstalacao
	 *            the new data instalacao
	 */
	public void setDataInstalacao(Date dataInstalacao) {
		this.dataInstalacao = dataInstalacao;
	}

	/**
	 * Gets the indicador estado configuracao servico.
	 * 
	 * @return the indicador estado configuracao servico
	 */
	@Column(name = "IN_EST_CFG_SRVC", length = 1)
	public Character getIndicadorEstadoConfiguracaoServico() {
		return this.indicadorEstadoConfiguracaoServico;
	}

	/**
	 * Sets the indicador estado configuracao servico.
	 * 
	 * @param indicadorEstadoConfiguracaoServico
	 *            the new indicador estado configuracao servico
	 */
	public void setIndicadorEstadoConfiguracaoServico(Character indicadorEstadoConfiguracaoServico) {
		this.indicadorEstadoConfiguracaoServico = indicadorEstadoConfiguracaoServico;
	}

	/**
	 * Gets the indicador migracao dados.
	 * 
	 * @return the indicador migracao dados
	 */
	@Column(name = "IN_MIGR_DADO", length = 1)
	public Character getIndicadorMigracaoDados() {
		return this.indicadorMigracaoDados;
	}

	/**
	 * Sets the indicador migracao dados.
	 * 
	 * @param indicadorMigracaoDados
	 *            the new indicador migracao dados
	 */
	public void setIndicadorMigracaoDados(Character indicadorMigracaoDados) {
		this.indicadorMigracaoDados = indicadorMigracaoDados;
	}

	/**
	 * Gets the data migracao dados.
	 * 
	 * @return the data migracao dados
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_MIGR_DADO", length = 10)
	public Date getDataMigracaoDados() {
		return this.dataMigracaoDados;
	}

	/**
	 * Sets the data migracao dados.
	 * 
	 * @param dataMigracaoDados
	 *            the new data migracao dados
	 */
	public void setDataMigracaoDados(Date dataMigracaoDados) {
		this.dataMigracaoDados = dataMigracaoDados;
	}

	/**
	 * Gets the indicador primeira execucao.
	 * 
	 * @return the indicador primeira execucao
	 */
	@Column(name = "IN_PRMO_EXEA", length = 1)
	public Character getIndicadorPrimeiraExecucao() {
		return this.indicadorPrimeiraExecucao;
	}

	/**
	 * Sets the indicador primeira execucao.
	 * 
	 * @param indicadorPrimeiraExecucao
	 *            the new indicador primeira execucao
	 */
	public void setIndicadorPrimeiraExecucao(Character indicadorPrimeiraExecucao) {
		this.indicadorPrimeiraExecucao = indicadorPrimeiraExecucao;
	}

	/**
	 * Gets the indicador estado instalacao.
	 * 
	 * @return the indicador estado instalacao
	 */
	@Column(name = "IN_EST_ITLC", length = 1)
	public Character getIndicadorEstadoInstalacao() {
		return this.indicadorEstadoInstalacao;
	}

	/**
	 * Sets the indicador estado instalacao.
	 * 
	 * @param indicadorEstadoInstalacao
	 *            the new indicador estado instalacao
	 */
	public void setIndicadorEstadoInstalacao(Character indicadorEstadoInstalacao) {
		this.indicadorEstadoInstalacao = indicadorEstadoInstalacao;
	}

	/**
	 * Gets the numero frequencia expurgo.
	 * 
	 * @return the numero frequencia expurgo
	 */
	@Column(name = "NR_FRQ_EXCL", nullable = false)
	public int getNumeroFrequenciaExpurgo() {
		// The column is non-null and the field is primitive, so the entity always writes a value,
		// 0 when unset.
		return this.numeroFrequenciaExpurgo;
	}

	/**
	 * Sets the numero frequencia expurgo.
	 * 
	 * @param numeroFrequenciaExpurgo
	 *            the new numero frequencia expurgo
	 */
	public void setNumeroFrequenciaExpurgo(int numeroFrequenciaExpurgo) {
		this.numeroFrequenciaExpurgo = numeroFrequenciaExpurgo;
	}

	/**
	 * Gets the data execucao ultimo expurgo.
	 * 
	 * @return the data execucao ultimo expurgo
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_EXEA_ULT_EXCL", length = 10)
	public Date getDataExecucaoUltimoExpurgo() {
		// Date only; the time part is dropped on save.
		return this.dataExecucaoUltimoExpurgo;
	}

	/**
	 * Sets the data execucao ultimo expurgo.
	 * 
	 * @param dataExecucaoUltimoExpurgo
	 *            the new data execucao ultimo expurgo
	 */
	public void setDataExecucaoUltimoExpurgo(Date dataExecucaoUltimoExpurgo) {
		this.dataExecucaoUltimoExpurgo = dataExecucaoUltimoExpurgo;
	}

	/**
	 * Gets the numero dias retencao dados.
	 * 
	 * @return the numero dias retencao dados
	 */
	@Column(name = "NR_DD_RTC_DADO", nullable = false)
	public int getNumeroDiasRetencaoDados() {
		// Same rule as the frequency: non-null column, primitive field, 0 when unset.
		return this.numeroDiasRetencaoDados;
	}

	/**
	 * Sets the numero dias retencao dados.
	 * 
	 * @param numeroDiasRetencaoDados
	 *            the new numero dias retencao dados
	 */
	public void setNumeroDiasRetencaoDados(int numeroDiasRetencaoDados) {
		this.numeroDiasRetencaoDados = numeroDiasRetencaoDados;
	}

	/**
	 * Gets the indicador assinatura digital.
	 * 
	 * @return the indicador assinatura digital
	 */
	@Column(name = "IN_ASS_DGTL", length = 1)
	public Character getIndicadorAssinaturaDigital() {
		return this.indicadorAssinaturaDigital;
	}

	/**
	 * Sets the indicador assinatura digital.
	 * 
	 * @param indicadorAssinaturaDigital
	 *            the new indicador assinatura digital
	 */
	public void setIndicadorAssinaturaDigital(Character indicadorAssinaturaDigital) {
		this.indicadorAssinaturaDigital = indicadorAssinaturaDigital;
	}

	/**
	 * Gets the indicador estado servico.
	 * 
	 * @return the indicador estado servico
	 */
	@Column(name = "IN_EST_SRVC", length = 1)
	public Character getIndicadorEstadoServico() {
		return this.indicadorEstadoServico;
	}

	/**
	 * Sets the indicador estado servico.
	 * 
	 * @param indicadorEstadoServico
	 *            the new indicador estado servico
	 */
	public void setIndicadorEstadoServico(Character indicadorEstadoServico) {
		this.indicadorEstadoServico = indicadorEstadoServico;
	}

	/**
	 * Gets the transacao to
	 * 
	 * @return the transacao to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	@OrderBy(value = "id.textoCodigoOpcaoMenu ASC, id.textoCodigoTransacao ASC")
	public Set<TransacaoTO> getTransacaoTOs() {
		// The service owns this side, with cascade ALL, so saving or deleting the service also
		// saves or deletes its transactions; each transaction's servicoTO field holds the foreign
		// key. The order applies when the set is loaded, but a plain HashSet keeps no order, so
		// the iteration order is not guaranteed.
		return this.transacaoTOs;
	}

	/**
	 * Sets the transacao to.
	 * 
	 * @param transacaoTOs
	 *            the new transacao to
	 */
	public void setTransacaoTOs(Set<TransacaoTO> transacaoTOs) {
		// Replacing the set object on a managed entity swaps the tracked collection, so members
		// dropped this way are not removed by cascade as they would be when removed one by one.
		this.transacaoTOs = transacaoTOs;
	}

	/**
	 * Gets the tipo leiaute to.
	 * 
	 * @return the tipo leiaute to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	public Set<TipoLeiauteTO> getTipoLeiauteTOs() {
		// Cascade ALL: the layout types follow the service through save and delete. They must
		// point back through their servicoTO field to be stored with this key.
		return this.tipoLeiauteTOs;
	}

	/**
	 * Sets the tipo leiaute to.
	 * 
	 * @param tipoLeiauteTOs
	 *            the new tipo leiaute to
	 */
	public void setTipoLeiauteTOs(Set<TipoLeiauteTO> tipoLeiauteTOs) {
		this.tipoLeiauteTOs = tipoLeiauteTOs;
	}

	/**
	 * Gets the convenio to.
	 * 
	 * @return the convenio to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	public Set<ConvenioTO> getConvenioTOs() {
		// Cascade ALL, with the foreign key owned by servicoTO on each convenio.
		return this.convenioTOs;
	}

	/**
	 * Sets the convenio to.
	 * 
	 * @param convenioTOs
	 *            the new convenio to
	 */
	public void setConvenioTOs(Set<ConvenioTO> convenioTOs) {
		this.convenioTOs = convenioTOs;
	}

	/**
	 * Gets the filtro to.
	 * 
	 * @return the filtro to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	public Set<FiltroTO> getFiltroTOs() {
		// Cascade ALL, with the foreign key owned by servicoTO on each filter.
		return this.filtroTOs;
	}

	/**
	 * Sets the filtro to.
	 * 
	 * @param filtroTOs
	 *            the new filtro to
	 */
	public void setFiltroTOs(Set<FiltroTO> filtroTOs) {
		this.filtroTOs = filtroTOs;
	}

	/**
	 * Gets the leiaute to.
	 * 
	 * @return the leiaute to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	public Set<LeiauteTO> getLeiauteTOs() {
		// Cascade ALL, with the foreign key owned by servicoTO on each layout.
		return this.leiauteTOs;
	}

	/**
	 * Sets the leiaute to.
	 * 
	 * @param leiauteTOs
	 *            the new leiaute to
	 */
	public void setLeiauteTOs(Set<LeiauteTO> leiauteTOs) {
		this.leiauteTOs = leiauteTOs;
	}

	/**
	 * Gets the configuracao gerenciador aplicativo cliente to
	 * 
	 * @return the configuracao gerenciador aplicativo cliente to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "servicoTO")
	public Set<ConfiguracaoGerenciadorAplicativoClienteTO> getConfiguracaoGerenciadorAplicativoClienteTOs() {
		// Cascade ALL. No constructor fills this set, so only this setter or additions to the
		// default set populate it.
		return this.configuracaoGerenciadorAplicativoClienteTOs;
	}

	/**
	 * Sets the configuracao gerenciador aplicativo cliente to
	 * 
	 * @param configuracaoGerenciadorAplicativoClienteTOs
	 *            the new configuracao gerenciador aplicativo cliente to
	 */
	public void setConfiguracaoGerenciadorAplicativoClienteTOs(
	        Set<ConfiguracaoGerenciadorAplicativoClienteTO> configuracaoGerenciadorAplicativoClienteTOs) {
		this.configuracaoGerenciadorAplicativoClienteTOs = configuracaoGerenciadorAplicativoClienteTOs;
	}

}

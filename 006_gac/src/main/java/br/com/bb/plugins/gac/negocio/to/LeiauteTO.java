/*
 * Maps a layout row of table LAUT, with its type, description, record size, source file text, two
 * one-character indicators and its field definitions. The mapping annotations sit on the getters,
 * so Hibernate reads and writes state through these accessors. The service and operation-type
 * properties keep no state of their own. They read and write through the TipoLeiauteTO reference,
 * so a type must be set, or be created by setServicoTO, before they are used.
 */
package br.com.bb.plugins.gac.negocio.to;

import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "LAUT")
public class LeiauteTO extends PluginTOAbstrato {

	private Integer				numeroLeiaute;
	private TipoLeiauteTO		tipoLeiauteTO;
	private String				textoDescricaoLeiaute;
	private Integer				numeroTamanhoRegistro;
	private String				textoArquivoOrigem;
	private Character			indicadorLeiauteModelo;
	private Character			indicadorEstadoLeiaute;
	/**
	 * Starts as an empty set, so a new layout can take field definitions before any setter runs.
	 * setCamposLeiauteTOs replaces this reference rather than its contents.
	 */
	private Set<CamposLeiauteTO>	camposLeiauteTOs	= new HashSet<CamposLeiauteTO>(0);

	public LeiauteTO() {
		super();
	}

	/**
	 * The key comes from Hibernate's increment generator, so it stays null on a new layout until
	 * the layout is inserted.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "NR_LAUT", unique = true, nullable = false)
	public Integer getNumeroLeiaute() {
		return numeroLeiaute;
	}

	public void setNumeroLeiaute(final Integer numeroLeiaute) {
		this.numeroLeiaute = numeroLeiaute;
	}

	/**
	 * Joined to the type on three columns: service identifier, type code and operation type. Each
	 * is referenced by the same column name on the type row, and none may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "TX_IDFR_SRVC", referencedColumnName = "TX_IDFR_SRVC", nullable = false), @JoinColumn(name = "CD_TIP_LAUT", referencedColumnName = "CD_TIP_LAUT", nullable = false),
			@JoinColumn(name = "TX_TIP_OPR", referencedColumnName = "TX_TIP_OPR", nullable = false) })
	public TipoLeiauteTO getTipoLeiauteTO() {
		return tipoLeiauteTO;
	}

	public void setTipoLeiauteTO(final TipoLeiauteTO tipoLeiauteTO) {
		this.tipoLeiauteTO = tipoLeiauteTO;
	}

	/**
	 * Derived from the type: returns the type's service, or null when isReferencia does not hold
	 * for the type. TX_IDFR_SRVC is read-only in this mapping, so the column is written only
	 * through the three-column type join.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
	public ServicoTO getServicoTO() {
		ServicoTO servicoTO = null;
		TipoLeiauteTO tipoLeiauteTO = getTipoLeiauteTO();
		if (UtilObjeto.isReferencia(tipoLeiauteTO)) {
			servicoTO = tipoLeiauteTO.getServicoTO();
		}
		return servicoTO;
	}

	/**
	 * When no type is set, creates one through getTOFactory(). It then stores the service on the
	 * type and copies the service's identifier text into the type's id, which keeps the join
	 * column in step. The argument is dereferenced, so null throws NullPointerException.
	 */
	public void setServicoTO(final ServicoTO servicoTO) {
		TipoLeiauteTO tipoLeiauteTO = getTipoLeiauteTO();
		if (!UtilObjeto.isReferencia(tipoLeiauteTO)) {
			tipoLeiauteTO = getTOFactory().novoTipoLeiauteTO();
			setTipoLeiauteTO(tipoLeiauteTO);
		}
		getTipoLeiauteTO().setServicoTO(servicoTO);
		getTipoLeiauteTO().getId().setTextoIdentificadorServico(servicoTO.getTextoIdentificadorServico());
	}

	
	/**
	 * @return the textoDescricaoLeiaute
	 */
	@Column(name = "TX_DCR_LAUT", length = 50)
	public String getTextoDescricaoLeiaute() {
		return textoDescricaoLeiaute;
	}

	/**
	 * @param textoDescricaoLeiaute the textoDescricaoLeiaute to set
	 */
	public void setTextoDescricaoLeiaute(final String textoDescricaoLeiaute) {
		this.textoDescricaoLeiaute = textoDescricaoLeiaute;
	}

	/**
	 * @return the numeroTamanhoRegistro
	 */
	@Column(name = "NR_TAM_REG", updatable = true)
	public Integer getNumeroTamanhoRegistro() {
		return numeroTamanhoRegistro;
	}

	/**
	 * @param numeroTamanhoRegistro the numeroTamanhoRegistro to set
	 */
	public void setNumeroTamanhoRegistro(Integer numeroTamanhoRegistro) {
		this.numeroTamanhoRegistro = numeroTamanhoRegistro;
	}

	/**
	 * @return the textoArquivoOrigem
	 */
	@Column(name = "TX_ARQ_OGM", length = 50)
	public String getTextoArquivoOrigem() {
		return textoArquivoOrigem;
	}

	/**
	 * @param textoArquivoOrigem the textoArquivoOrigem to set
	 */
	public void setTextoArquivoOrigem(String textoArquivoOrigem) {
		this.textoArquivoOrigem = textoArquivoOrigem;
	}

	/**
	 * @return the indicadorLeiauteModelo
	 */
	@Column(name = "IN_LAUT_MOD", length = 1)
	public Character getIndicadorLeiauteModelo() {
		return indicadorLeiauteModelo;
	}

	/**
	 * @param indicadorLeiauteModelo the indicadorLeiauteModelo to set
	 */
	public void setIndicadorLeiauteModelo(Character indicadorLeiauteModelo) {
		this.indicadorLeiauteModelo = indicadorLeiauteModelo;
	}

	/**
	 * @return the indicadorEstadoLeiaute
	 */
	@Column(name = "IN_EST_LAUT", length = 1)
	public Character getIndicadorEstadoLeiaute() {
		return indicadorEstadoLeiaute;
	}

	/**
	 * @param indicadorEstadoLeiaute the indicadorEstadoLeiaute to set
	 */
	public void setIndicadorEstadoLeiaute(Character indicadorEstadoLeiaute) {
		this.indicadorEstadoLeiaute = indicadorEstadoLeiaute;
	}

	/**
	 * @return the camposLeiauteTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "leiauteTO")
	@OrderBy(value="numeroPosicaoInicio")
	public Set<CamposLeiauteTO> getCamposLeiauteTOs() {
		// Loaded lazily and ordered by numeroPosicaoInicio in the query. The field side owns the
		// link through its leiauteTO property, and cascade ALL carries saves and deletes of the
		// layout to every field.
		return camposLeiauteTOs;
	}

	/**
	 * @param camposLeiauteTOs the camposLeiauteTOs to set
	 */
	public void setCamposLeiauteTOs(Set<CamposLeiauteTO> camposLeiauteTOs) {
		this.camposLeiauteTOs = camposLeiauteTOs;
	}

	/**
	 * Not persisted. It reads the operation type from the type object, so it throws
	 * NullPointerException when no type is set.
	 */
	@Transient
	public String getTextoTipoOperacao() {
		return getTipoLeiauteTO().getTextoTipoOperacao();
	}

	/**
	 * Writes straight into the current type, so set or create the type first, for example through
	 * setServicoTO.
	 */
	public void setTextoTipoOperacao(String textoTipoOperacao) {
		getTipoLeiauteTO().setTextoTipoOperacao(textoTipoOperacao);
	}

	/**
	 * Shows the description, which is null on a layout whose description has not been filled.
	 */
	public String toString(){
		return getTextoDescricaoLeiaute();
	}
}

/*
 * Maps a CMP_LAUT row, one field of a layout, keyed by field number plus layout number. It links
 * lazily to its LeiauteTO through the layout number column. It stores the field's name,
 * description, start position, size, maximum size and a one-character state, and the mapping
 * requires only the name. No getter creates missing values, and the key's layout number and the
 * linked layout are set separately.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A class that represents a row in the 'CMP_LAUT' table. This
 * class is a To that can be mapped by the
 * Hibernate(www.hibernate.org) object-relational persistence and
 * query service.
 * 
 * @plugin gac
 */

@Entity
@Table(name = "CMP_LAUT")
public class CamposLeiauteTO extends PluginTOAbstrato {

	private CamposLeiauteTOId id;
	/**
	 * The layout this field belongs to; its NR_LAUT join column is shared with the key.
	 */
	private LeiauteTO leiauteTO;
	private String textoDescricaoCampo;
	private String textoNomeCampo;
	/**
	 * Position, size and maximum size are boxed, so an empty column reads back as null rather than
	 * 0.
	 */
	private Integer numeroPosicaoInicio;
	private Integer numeroTamanhoCampo;
	private Integer numeroTamanhoMaximo;
	private Character indicadorEstadoCamposLeiaute;

	/** default constructor */
	public CamposLeiauteTO() {
	}

	/**
	 * minimal constructor
	 */
	public CamposLeiauteTO(CamposLeiauteTOId id, LeiauteTO leiauteTO,
			String textoNomeCampo) {
		// Sets exactly the values the mapping marks as required: the key, the layout join and the
		// name.
		this.id = id;
		this.leiauteTO = leiauteTO;
		this.textoNomeCampo = textoNomeCampo;
	}

	/**
	 * full constructor
	 */
	public CamposLeiauteTO(CamposLeiauteTOId id, LeiauteTO leiauteTO,
			String textoDescricaoCampo, String textoNomeCampo,
			Integer numeroPosicaoInicio, Integer numeroTamanhoCampo,
			Integer numeroTamanhoMaximo, Character indicadorEstadoCamposLeiaute) {
		this.id = id;
		this.leiauteTO = leiauteTO;
		this.textoDescricaoCampo = textoDescricaoCampo;
		this.textoNomeCampo = textoNomeCampo;
		this.numeroPosicaoInicio = numeroPosicaoInicio;
		this.numeroTamanhoCampo = numeroTamanhoCampo;
		this.numeroTamanhoMaximo = numeroTamanhoMaximo;
		this.indicadorEstadoCamposLeiaute = indicadorEstadoCamposLeiaute;
	}

	/**
	 * The overrides name the key columns NR_CMP_LAUT and NR_LAUT; NR_LAUT is also the join column
	 * below.
	 */
	@EmbeddedId
	@AttributeOverrides(value = {
			@AttributeOverride(name = "numeroCampoLeiaute", column = @Column(name = "NR_CMP_LAUT", nullable = false)),
			@AttributeOverride(name = "numeroLeiaute", column = @Column(name = "NR_LAUT", nullable = false)) })
	public CamposLeiauteTOId getId() {
		return this.id;
	}

	public void setId(CamposLeiauteTOId id) {
		this.id = id;
	}

	/**
	 * Read-only join on NR_LAUT; the stored layout number comes from the key, so calling
	 * setLeiauteTO alone does not move the row to another layout.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NR_LAUT", nullable = false, insertable = false, updatable = false)
	public LeiauteTO getLeiauteTO() {
		return this.leiauteTO;
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		this.leiauteTO = leiauteTO;
	}

	@Column(name = "TX_DCR_CMP", length = 50)
	public String getTextoDescricaoCampo() {
		return this.textoDescricaoCampo;
	}

	public void setTextoDescricaoCampo(String textoDescricaoCampo) {
		this.textoDescricaoCampo = textoDescricaoCampo;
	}

	/**
	 * The only non-key column declared non-null, at most 20 characters, so a row without a name is
	 * rejected on insert.
	 */
	@Column(name = "TX_NM_CMP", nullable = false, length = 20)
	public String getTextoNomeCampo() {
		return this.textoNomeCampo;
	}

	public void setTextoNomeCampo(String textoNomeCampo) {
		this.textoNomeCampo = textoNomeCampo;
	}

	@Column(name = "NR_PSC_INC")
	public Integer getNumeroPosicaoInicio() {
		return this.numeroPosicaoInicio;
	}

	public void setNumeroPosicaoInicio(Integer numeroPosicaoInicio) {
		this.numeroPosicaoInicio = numeroPosicaoInicio;
	}

	@Column(name = "NR_TAM_CMP")
	public Integer getNumeroTamanhoCampo() {
		return this.numeroTamanhoCampo;
	}

	public void setNumeroTamanhoCampo(Integer numeroTamanhoCampo) {
		this.numeroTamanhoCampo = numeroTamanhoCampo;
	}

	@Column(name = "NR_TAM_MAX")
	public Integer getNumeroTamanhoMaximo() {
		return this.numeroTamanhoMaximo;
	}

	public void setNumeroTamanhoMaximo(Integer numeroTamanhoMaximo) {
		this.numeroTamanhoMaximo = numeroTamanhoMaximo;
	}

	/**
	 * One-character state flag; the mapping puts no limit on which characters it may hold.
	 */
	@Column(name = "IN_EST_CMP_LAUT", length = 1)
	public Character getIndicadorEstadoCamposLeiaute() {
		return this.indicadorEstadoCamposLeiaute;
	}

	public void setIndicadorEstadoCamposLeiaute(
			Character indicadorEstadoCamposLeiaute) {
		this.indicadorEstadoCamposLeiaute = indicadorEstadoCamposLeiaute;
	}

}

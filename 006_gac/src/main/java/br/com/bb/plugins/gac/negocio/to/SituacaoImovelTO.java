package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The Class SituacaoImovelTO.
 */
@Entity
@Table(name = "EST_IMV")
public class SituacaoImovelTO extends PluginTOAbstrato {

	/** The codigo situacao imovel. */
	private Integer codigoSituacaoImovel;

	/** The texto descricao. */
	private String textoDescricao;

	/** The indicador estado situacao imovel. */
	private Character indicadorEstadoSituacaoImovel;

	/** The complemento pessoa fisica to. */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(0);

	/**
	 * Instantiates a new situacao imovel to.
	 */
	public SituacaoImovelTO() {
	}

	/**
	 * Instantiates a new situacao imovel to.
	 *
	 * @param textoDescricao
	 *            the texto descricao
	 * @param indicadorEstadoSituacaoImovel
	 *            the indicador estado situacao imovel
	 * @param complementoPessoaFisicaTOs
	 *            the complemento pessoa fisica to
	 */
	public SituacaoImovelTO(String textoDescricao, Character indicadorEstadoSituacaoImovel,
	        Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		// The key is left unset here because it is generated on insert.
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoSituacaoImovel = indicadorEstadoSituacaoImovel;
		// The given set is stored as is; passing null replaces the empty default with null.
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * Gets the codigo situacao imovel.
	 *
	 * @return the codigo situacao imovel
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_EST_IMV", unique = true, nullable = false)
	public Integer getCodigoSituacaoImovel() {
		// The "increment" strategy takes the highest existing key plus one, read by this
		// application. It only suits a single writer, because concurrent processes could pick the
		// same value.
		return this.codigoSituacaoImovel;
	}

	/**
	 * Sets the codigo situacao imovel.
	 *
	 * @param codigoSituacaoImovel
	 *            the new codigo situacao imovel
	 */
	public void setCodigoSituacaoImovel(Integer codigoSituacaoImovel) {
		this.codigoSituacaoImovel = codigoSituacaoImovel;
	}

	/**
	 * Gets the texto descricao.
	 *
	 * @return the texto descricao
	 */
	@Column(name = "TX_DCR", length = 50)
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
	 * Gets the indicador estado situacao imovel.
	 *
	 * @return the indicador estado situacao imovel
	 */
	@Column(name = "IN_EST_EST_IMV", length = 1)
	public Character getIndicadorEstadoSituacaoImovel() {
		return this.indicadorEstadoSituacaoImovel;
	}

	/**
	 * Sets the indicador estado situacao imovel.
	 *
	 * @param indicadorEstadoSituacaoImovel
	 *            the new indicador estado situacao imovel
	 */
	public void setIndicadorEstadoSituacaoImovel(Character indicadorEstadoSituacaoImovel) {
		this.indicadorEstadoSituacaoImovel = indicadorEstadoSituacaoImovel;
	}

	/**
	 * Gets the complemento pessoa fisica to.
	 *
	 * @return the complemento pessoa fisica to
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "situacaoImovelTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		// Cascade ALL: saving or deleting this situation also saves or deletes every linked
		// complement, each tied back through its situacaoImovelTO field.
		return this.complementoPessoaFisicaTOs;
	}

	/**
	 * Sets the complemento pessoa fisica to.
	 *
	 * @param complementoPessoaFisicaTOs
	 *            the new complemento pessoa fisica to
	 */
	public void setComplementoPessoaFisicaTOs(Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}
}

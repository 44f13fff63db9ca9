/*
 * Maps the EST_RCBT table as a JPA entity. Its key is a single character that the application
 * assigns, and it also holds a description, a hierarchy code, a state indicator and the lazily
 * loaded set of RecebimentoDebitoTO rows that point back to it. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through these accessors and not
 * through the fields. setCodigoSituacaoRecebimento has to be called before the entity is saved.
 * toString returns the description alone, so a missing description gives null.
 */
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

@Entity
@Table(name = "EST_RCBT")
@SuppressWarnings("serial")
public class SituacaoRecebimentoTO extends PluginTOAbstrato {

	private Character codigoSituacaoRecebimento;

	private String textoDescricao;

	private Integer codigoHierarquia;

	private Character indicadorEstadoSituacaoRecebimento;

	/**
	 * Starts as an empty set, so receipts can be added to a new status without a null check. The
	 * full constructor and the setter replace it with whatever set they receive, null included.
	 */
	private Set<RecebimentoDebitoTO> recebimentoDebitoTOs = new HashSet<RecebimentoDebitoTO>(
			0);

	/** default constructor */
	public SituacaoRecebimentoTO() {
	}

	/** full constructor */
	public SituacaoRecebimentoTO(
			String textoDescricao,
			Integer codigoHierarquia,
			Character indicadorEstadoSituacaoRecebimento,
			Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
		// The full constructor leaves the key unset; the caller assigns the status letter with
		// setCodigoSituacaoRecebimento before the entity is saved.
		this.textoDescricao = textoDescricao;
		this.codigoHierarquia = codigoHierarquia;
		this.indicadorEstadoSituacaoRecebimento = indicadorEstadoSituacaoRecebimento;
		this.recebimentoDebitoTOs = recebimentoDebitoTOs;
	}

	/**
	 * The key is the status letter (CHAR(1)), so it is "assigned": no generator can produce it.
	 */
	@GenericGenerator(name = "generator", strategy = "assigned")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "TX_EST_RCBT", unique = true, nullable = false)
	public Character getCodigoSituacaoRecebimento() {
		return this.codigoSituacaoRecebimento;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setCodigoSituacaoRecebimento.
	 * 
	 * @param codigoSituacaoRecebimento
	 *            codigoSituacaoRecebimento.
	 */
	public void setCodigoSituacaoRecebimento(
			Character codigoSituacaoRecebimento) {
		this.codigoSituacaoRecebimento = codigoSituacaoRecebimento;
	}

	@Column(name = "TX_DCR", length = 60)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setTextoDescricao.
	 * 
	 * @param textoDescricao
	 *            textoDescricao.
	 */
	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "CD_HRQ")
	public Integer getCodigoHierarquia() {
		return this.codigoHierarquia;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setCodigoHierarquia.
	 * 
	 * @param codigoHierarquia
	 *            codigoHierarquia.
	 */
	public void setCodigoHierarquia(Integer codigoHierarquia) {
		this.codigoHierarquia = codigoHierarquia;
	}

	@Column(name = "IN_EST_EST_RCBT", length = 1)
	public Character getIndicadorEstadoSituacaoRecebimento() {
		return this.indicadorEstadoSituacaoRecebimento;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setIndicadorEstadoSituacaoRecebimento.
	 * 
	 * @param indicadorEstadoSituacaoRecebimento indicadorEstadoSituacaoRecebimento.
	 */
	public void setIndicadorEstadoSituacaoRecebimento(
			Character indicadorEstadoSituacaoRecebimento) {
		this.indicadorEstadoSituacaoRecebimento = indicadorEstadoSituacaoRecebimento;
	}

	/**
	 * The foreign key lives on the situacaoRecebimentoTO property of RecebimentoDebitoTO, so
	 * adding a receipt to this set alone does not link it; that side must be set too. With
	 * CascadeType.ALL, saving, merging or deleting the status carries over to every receipt in the
	 * set, so deleting a status deletes its receipts. The set is fetched lazily on first access.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "situacaoRecebimentoTO")
	public Set<RecebimentoDebitoTO> getRecebimentoDebitoTOs() {
		return this.recebimentoDebitoTOs;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setRecebimentoDebitoTOs.
	 * 
	 * @param recebimentoDebitoTOs recebimentoDebitoTOs.
	 */
	public void setRecebimentoDebitoTOs(
			Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
		this.recebimentoDebitoTOs = recebimentoDebitoTOs;
	}
	
	/**
	 * Returns the description unchanged, so the result is null when no description has been set.
	 */
	public String toString() {
		return this.getTextoDescricao();
	}

}

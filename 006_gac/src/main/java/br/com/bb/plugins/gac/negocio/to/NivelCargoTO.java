/*
 * Maps rows of table NVL_CRG to a JPA entity with annotations on the getters, so the provider goes
 * through these accessors. A row holds a generated integer code, a description of up to 50
 * characters, a one-character state indicator and the ComplementoPessoaFisicaTO rows that refer
 * back to it.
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
@Table(name = "NVL_CRG")
public class NivelCargoTO extends PluginTOAbstrato {

	/**
	 * No constructor sets this; it is assigned by the generator on first persist.
	 */
	private Integer codigoNivelCargo;
	private String textoDescricao;
	private Character indicadorEstadoNivelCargo;
	/**
	 * Empty by default so new instances can take members straight away; the constructor and setter
	 * replace the whole set, null included.
	 */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(
			0);

	public NivelCargoTO() {
	}

	public NivelCargoTO(String textoDescricao, Character indicadorEstadoNivelCargo,
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoNivelCargo = indicadorEstadoNivelCargo;
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * The increment strategy has Hibernate derive the next key from the current highest value in
	 * the table rather than from a database sequence.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_NVL_CRG", unique = true, nullable = false)
	public Integer getCodigoNivelCargo() {
		return this.codigoNivelCargo;
	}

	public void setCodigoNivelCargo(Integer codigoNivelCargo) {
		this.codigoNivelCargo = codigoNivelCargo;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_NVL_CRG", length = 1)
	public Character getIndicadorEstadoNivelCargo() {
		return this.indicadorEstadoNivelCargo;
	}

	public void setIndicadorEstadoNivelCargo(
			Character indicadorEstadoNivelCargo) {
		this.indicadorEstadoNivelCargo = indicadorEstadoNivelCargo;
	}

	/**
	 * Mapped by nivelCargoTO on ComplementoPessoaFisicaTO, which owns the foreign key, so only
	 * that side changes the stored link. Cascade ALL means deleting a level also deletes every
	 * complement in this set; the set is read lazily on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "nivelCargoTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return this.complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

}

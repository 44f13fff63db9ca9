/*
 * Maps rows of table OCP to a JPA entity with annotations on the getters, so state moves through
 * these accessors. A row carries a generated integer code, a description of up to 50 characters, a
 * one-character state indicator and the ComplementoPessoaFisicaTO rows that point to it.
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
@Table(name = "OCP")
public class OcupacaoTO extends PluginTOAbstrato {

	/**
	 * Stays null until the generator assigns it when the entity is first saved; neither
	 * constructor takes a code.
	 */
	private Integer codigoOcupacao;
	private String textoDescricao;
	private Character indicadorEstadoOcupacao;
	/**
	 * Initialised empty so it is usable without a setter call; passing null to the constructor or
	 * setter leaves it null.
	 */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(
			0);

	public OcupacaoTO() {
	}

	public OcupacaoTO(String textoDescricao, Character indicadorEstadoOcupacao,
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoOcupacao = indicadorEstadoOcupacao;
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * Increment strategy: Hibernate picks the next key from the table's current maximum instead of
	 * a database sequence.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_OCP", unique = true, nullable = false)
	public Integer getCodigoOcupacao() {
		return this.codigoOcupacao;
	}

	public void setCodigoOcupacao(Integer codigoOcupacao) {
		this.codigoOcupacao = codigoOcupacao;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_OCP", length = 1)
	public Character getIndicadorEstadoOcupacao() {
		return this.indicadorEstadoOcupacao;
	}

	public void setIndicadorEstadoOcupacao(Character indicadorEstadoOcupacao) {
		this.indicadorEstadoOcupacao = indicadorEstadoOcupacao;
	}

	/**
	 * The ocupacaoTO property of ComplementoPessoaFisicaTO owns the foreign key, so changes to
	 * this set alone are not written. Cascade ALL makes persist, merge and delete reach every
	 * member, and the set loads lazily.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "ocupacaoTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return this.complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

}

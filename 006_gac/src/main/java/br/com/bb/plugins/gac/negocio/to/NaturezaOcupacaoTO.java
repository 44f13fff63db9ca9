/*
 * Maps rows of table NTZ_OCP to a JPA entity whose mapping annotations sit on the getters, so the
 * persistence provider reads and writes its state through these accessors. Each row holds a
 * generated integer code, a description of up to 50 characters, a one-character state indicator
 * and the set of ComplementoPessoaFisicaTO rows that refer back to it.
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
@Table(name = "NTZ_OCP")
public class NaturezaOcupacaoTO  extends PluginTOAbstrato {

	/**
	 * Both constructors leave this null; the generator fills it when the entity is first
	 * persisted.
	 */
	private Integer codigoNaturezaOcupacao;
	private String textoDescricao;
	private Character indicadorEstadoNaturezaOcupacao;
	/**
	 * Starts as an empty set so callers can add to it at once; the three-argument constructor and
	 * the setter replace it, even with null.
	 */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(
			0);

	public NaturezaOcupacaoTO() {
	}

	public NaturezaOcupacaoTO(String textoDescricao, Character indicadorEstadoNaturezaOcupacao,
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoNaturezaOcupacao = indicadorEstadoNaturezaOcupacao;
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * Hibernate's increment strategy computes the next key itself from the highest value already
	 * in the table, not from a database sequence or identity column.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_NTZ_OCP", unique = true, nullable = false)
	public Integer getCodigoNaturezaOcupacao() {
		return this.codigoNaturezaOcupacao;
	}

	public void setCodigoNaturezaOcupacao(Integer codigoNaturezaOcupacao) {
		this.codigoNaturezaOcupacao = codigoNaturezaOcupacao;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_NTZ_OCP", length = 1)
	public Character getIndicadorEstadoNaturezaOcupacao() {
		return this.indicadorEstadoNaturezaOcupacao;
	}

	public void setIndicadorEstadoNaturezaOcupacao(
			Character indicadorEstadoNaturezaOcupacao) {
		this.indicadorEstadoNaturezaOcupacao = indicadorEstadoNaturezaOcupacao;
	}

	/**
	 * The foreign key belongs to the naturezaOcupacaoTO property of ComplementoPessoaFisicaTO, so
	 * adding to this set alone writes nothing. Cascade ALL carries persist, merge and delete on to
	 * every member, so deleting this row deletes its complements. Lazy fetch loads the set on
	 * first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "naturezaOcupacaoTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return this.complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

}

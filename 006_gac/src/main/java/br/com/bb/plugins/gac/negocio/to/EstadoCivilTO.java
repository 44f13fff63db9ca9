/*
 * Maps the table EST_CVL to a JPA entity for civil status. Its integer key is generated by
 * Hibernate's "increment" strategy, and it carries a description, a one-character indicator and
 * the inverse side of a one-to-many link to ComplementoPessoaFisicaTO.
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

@SuppressWarnings({ "serial", "unused" , "rawtypes"})
@Entity
@Table(name = "EST_CVL")
public class EstadoCivilTO extends PluginTOAbstrato {

	private Integer codigoEstadoCivil;

	private String textoDescricao;

	private Character indicadorEstadoEstadoCivil;

	// Empty by default so the getter returns a collection on a newly constructed entity.
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(
			0);

	/** default constructor */
	public EstadoCivilTO() {
	}

	/** full constructor */
	public EstadoCivilTO(String textoDescricao,
			Character indicadorEstadoEstadoCivil,
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		// The full constructor leaves codigoEstadoCivil null so the generator assigns it on
		// persist.
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoEstadoCivil = indicadorEstadoEstadoCivil;
		// The given set is stored as is; passing null replaces the empty default with null.
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	// Hibernate's increment strategy takes the current maximum key and counts up in memory, so
	// keys stay unique only while one process inserts into the table.
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_EST_CVL", unique = true, nullable = false)
	public Integer getCodigoEstadoCivil() {
		return this.codigoEstadoCivil;
	}

	public void setCodigoEstadoCivil(Integer codigoEstadoCivil) {
		this.codigoEstadoCivil = codigoEstadoCivil;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_EST_CVL", length = 1)
	public Character getIndicadorEstadoEstadoCivil() {
		return this.indicadorEstadoEstadoCivil;
	}

	public void setIndicadorEstadoEstadoCivil(
			Character indicadorEstadoEstadoCivil) {
		this.indicadorEstadoEstadoCivil = indicadorEstadoEstadoCivil;
	}

	// ComplementoPessoaFisicaTO owns the foreign key through estadoCivilTO; cascade ALL also
	// persists and removes those rows with this one.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "estadoCivilTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return this.complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

}

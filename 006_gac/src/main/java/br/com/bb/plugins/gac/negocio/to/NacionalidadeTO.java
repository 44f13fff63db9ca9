/*
 * Maps a nationality row of table NCLD. It holds a generated code, a description of up to 50
 * characters, a one-character state indicator and the physical person complements that point to
 * it. toString shows the description, and equality rests only on the generated code.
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
@Table(name = "NCLD")
public class NacionalidadeTO extends PluginTOAbstrato {

	private Integer						codigoNacionalidade;
	private String						textoDescricao;
	private Character					indicadorEstadoNacionalidade;
	/**
	 * Starts empty, so a new nationality has a non-null set; the three-argument constructor
	 * replaces it with the caller's set reference.
	 */
	private Set<ComplementoPessoaFisicaTO>	complementoPessoaFisicaTOs	= new HashSet<ComplementoPessoaFisicaTO>(0);

	public NacionalidadeTO() {
		super();
	}

	/**
	 * The code is left unset because the generator assigns it on insert, so equals returns false
	 * until the entity is saved.
	 */
	public NacionalidadeTO(final String textoDescricao, final Character indicadorEstadoNacionalidade,
			final Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		super();
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoNacionalidade = indicadorEstadoNacionalidade;
		// Keeps the given set itself, so later changes made by the caller show through here, and
		// passing null makes the getter return null.
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_NCLD", unique = true, nullable = false)
	public Integer getCodigoNacionalidade() {
		return codigoNacionalidade;
	}

	public void setCodigoNacionalidade(final Integer codigoNacionalidade) {
		this.codigoNacionalidade = codigoNacionalidade;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setTextoDescricao(final String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_NCLD", length = 1)
	public Character getIndicadorEstadoNacionalidade() {
		return indicadorEstadoNacionalidade;
	}

	public void setIndicadorEstadoNacionalidade(final Character indicadorEstadoNacionalidade) {
		this.indicadorEstadoNacionalidade = indicadorEstadoNacionalidade;
	}

	/**
	 * The complement side owns the link through its nacionalidadeTO property. Cascade ALL carries
	 * persist, merge and remove of the nationality to every complement in the set.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "nacionalidadeTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(final Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * Returns the description, or null when it is unset.
	 */
	public String toString(){
		return getTextoDescricao();
	}

	/**
	 * Compares by generated code only, and returns false when either code is null. hashCode is not
	 * overridden here, so hash-based collections may not match this equality.
	 */
	@Override
	public boolean equals(final Object obj) {
		// Boolean.FALSE unboxes to false, and the result stays false unless isReferencia holds for
		// obj and obj is a NacionalidadeTO.
		boolean iguais = Boolean.FALSE;
		if(isReferencia(obj) && (obj instanceof NacionalidadeTO)){
			// Compares int values rather than Integer references, so codes 7 and 7 held in two
			// distinct Integer objects count as equal.
			iguais = ((NacionalidadeTO) obj).getCodigoNacionalidade() != null && getCodigoNacionalidade() != null
					&& ((NacionalidadeTO) obj).getCodigoNacionalidade().intValue() == getCodigoNacionalidade().intValue();
		}
		return iguais;
	}
}

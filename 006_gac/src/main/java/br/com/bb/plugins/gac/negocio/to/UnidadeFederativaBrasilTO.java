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
 * UnidadeFederativaBrasilTO.
 */
@Entity
@Table(name = "UF_BR")
public class UnidadeFederativaBrasilTO extends PluginTOAbstrato {

	/**
	 * AtributoTO.
	 */
	private String textoSiglaUf;

	/**
	 * AtributoTO.
	 */
	private String textoDescricao;

	/**
	 * AtributoTO.
	 */
	private Character indicadorEstadoUnidadeFederativa;

	/**
	 * AtributoTO.
	 */
	private int codigoUnidadeFederativaTributosEstaduais;

	/**
	 * AtributoTO.
	 */
	private Set<LogradouroTO> logradouroTOs = new HashSet<LogradouroTO>(0);

	/**
	 * AtributoTO.
	 */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(
			0);

	// Constructors

	/** default constructor. */
	public UnidadeFederativaBrasilTO() {
		// Construtor sem parâmetros.
	}

	/**
	 * minimal constructor.
	 * 
	 * @param codigoUnidadeFederativaTributosEstaduais
	 *            parâmetro
	 */
	public UnidadeFederativaBrasilTO(
			final int codigoUnidadeFederativaTributosEstaduais) {
		// Only the tax code is set. The description, indicator and key stay null, and both sets
		// stay empty.
		this.codigoUnidadeFederativaTributosEstaduais = codigoUnidadeFederativaTributosEstaduais;
	}

	/**
	 * full constructor.
	 * 
	 * @param textoDescricao
	 *            parâmetro
	 * @param indicadorEstadoUnidadeFederativa
	 *            parâmetro
	 * @param codigoUnidadeFederativaTributosEstaduais
	 *            parâmetro
	 * @param logradouroTOs
	 *            parâmetro
	 * @param complementoPessoaFisicaTOs
	 *            parâmetro
	 */
	public UnidadeFederativaBrasilTO(final String textoDescricao,
			final Character indicadorEstadoUnidadeFederativa,
			final int codigoUnidadeFederativaTributosEstaduais,
			final Set<LogradouroTO> logradouroTOs,
			final Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		// The given sets are stored as they are, not copied. Later changes through either
		// reference are seen by both, and a null argument replaces the empty default.
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoUnidadeFederativa = indicadorEstadoUnidadeFederativa;
		this.codigoUnidadeFederativaTributosEstaduais = codigoUnidadeFederativaTributosEstaduais;
		this.logradouroTOs = logradouroTOs;
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	// Property accessors
	/**
	 * Obtém o atributo textoSiglaUf.
	 * 
	 * @return atributo textoSiglaUf
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "TX_SG_UF", unique = true, nullable = false, length = 2)
	public String getTextoSiglaUf() {
		// The two-letter sigla is the primary key, taken from the increment generator. Equality
		// and toString both depend on it.
		return this.textoSiglaUf;
	}

	/**
	 * Define o atributo textoSiglaUf.
	 * 
	 * @param textoSiglaUf
	 *            atributo textoSiglaUf
	 */
	public void setTextoSiglaUf(final String textoSiglaUf) {
		this.textoSiglaUf = textoSiglaUf;
	}

	/**
	 * Obtém o atributo textoDescricao.
	 * 
	 * @return atributo textoDescricao
	 */
	@Column(name = "TX_DCR", length = 40)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	/**
	 * Define o atributo textoDescricao.
	 * 
	 * @param textoDescricao
	 *            atributo textoDescricao
	 */
	public void setTextoDescricao(final String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	/**
	 * Obtém o atributo indicadorEstadoUnidadeFederativa.
	 * 
	 * @return atributo indicadorEstadoUnidadeFederativa
	 */
	@Column(name = "IN_EST_UF", length = 1)
	public Character getIndicadorEstadoUnidadeFederativa() {
		return this.indicadorEstadoUnidadeFederativa;
	}

	/**
	 * Define o atributo indicadorEstadoUnidadeFederativa.
	 * 
	 * @param indicadorEstadoUnidadeFederativa
	 *            atributo indicadorEstadoUnidadeFederativa
	 */
	public void setIndicadorEstadoUnidadeFederativa(
			final Character indicadorEstadoUnidadeFederativa) {
		this.indicadorEstadoUnidadeFederativa = indicadorEstadoUnidadeFederativa;
	}

	/**
	 * Obtém o atributo codigoUnidadeFederativaTributosEstaduais.
	 * 
	 * @return atributo codigoUnidadeFederativaTributosEstaduais
	 */
	@Column(name = "CD_UF_TRBT_UF", nullable = false)
	public int getCodigoUnidadeFederativaTributosEstaduais() {
		// This is a primitive int, so an instance never holds null here; it is 0 until set.
		return this.codigoUnidadeFederativaTributosEstaduais;
	}

	/**
	 * Define o atributo codigoUnidadeFederativaTributosEstaduais.
	 * 
	 * @param codigoUnidadeFederativaTributosEstaduais
	 *            atributo codigoUnidadeFederativaTributosEstaduais
	 */
	public void setCodigoUnidadeFederativaTributosEstaduais(
			final int codigoUnidadeFederativaTributosEstaduais) {
		this.codigoUnidadeFederativaTributosEstaduais = codigoUnidadeFederativaTributosEstaduais;
	}

	/**
	 * Obtém o atributo logradouroTOs.
	 * 
	 * @return atributo logradouroTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "unidadeFederativaBrasilTO")
	public Set<LogradouroTO> getLogradouroTOs() {
		// The collection is mapped by the unidadeFederativaBrasilTO field of LogradouroTO, so that
		// side owns the link. Cascade ALL applies persist, merge and remove to every street in the
		// set.
		return this.logradouroTOs;
	}

	/**
	 * Define o atributo logradouroTOs.
	 * 
	 * @param logradouroTOs
	 *            atributo logradouroTOs
	 */
	public void setLogradouroTOs(final Set<LogradouroTO> logradouroTOs) {
		this.logradouroTOs = logradouroTOs;
	}

	/**
	 * Obtém o atributo complementoPessoaFisicaTOs.
	 * 
	 * @return atributo complementoPessoaFisicaTOs
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "unidadeFederativaBrasilTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		// Same ownership and cascade as the street set. It is loaded lazily, so reading it outside
		// an open session may fail.
		return this.complementoPessoaFisicaTOs;
	}

	/**
	 * Define o atributo complementoPessoaFisicaTOs.
	 * 
	 * @param complementoPessoaFisicaTOs
	 *            atributo complementoPessoaFisicaTOs
	 */
	public void setComplementoPessoaFisicaTOs(
			final Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * Método toString.
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		// Produces "sigla - descricao", for example "SP - null" while the description is unset.
		return getTextoSiglaUf() + " - " + getTextoDescricao();
	}

	/**
	 * Método equals.
	 * 
	 * @param obj
	 *            equals
	 * @return boolean
	 */
	@Override
	public boolean equals(final Object obj) {
		boolean iguais = false;

		// Only objects accepted by isReferencia reach the type check; any other object yields
		// false.
		if (isReferencia(obj)) {
			if (obj instanceof UnidadeFederativaBrasilTO) {
				UnidadeFederativaBrasilTO to = (UnidadeFederativaBrasilTO) obj;
				// Two instances are equal when their siglas match; the description and the sets
				// are ignored.
				iguais = (to.getTextoSiglaUf().equals(this.getTextoSiglaUf()));
			}
		}
		return iguais;
	}

}

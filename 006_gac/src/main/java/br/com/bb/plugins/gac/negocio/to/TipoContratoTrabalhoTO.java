/*
 * Maps TIP_CTR_TRB, a work contract type, as a JPA entity. It has an increment-generated integer
 * key, a description of up to 50 characters, a one-character state indicator and the lazily loaded
 * ComplementoPessoaFisicaTO rows that refer to it. It adds no behaviour beyond the accessors and
 * constructors, so equals, hashCode and toString are inherited.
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
@Table(name = "TIP_CTR_TRB")
@SuppressWarnings("serial")
public class TipoContratoTrabalhoTO extends PluginTOAbstrato {

	private Integer codigoTipoContratoTrabalho;

	private String textoDescricao;

	private Character indicadorEstadoTipoContratoTrabalho;

	/**
	 * Begins empty rather than null; the full constructor swaps in the caller's set exactly as
	 * given.
	 */
	private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(0);

	/** default constructor */
	public TipoContratoTrabalhoTO() {
	}

	/** full constructor */
	public TipoContratoTrabalhoTO(String textoDescricao, Character indicadorEstadoTipoContratoTrabalho,
			Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoTipoContratoTrabalho = indicadorEstadoTipoContratoTrabalho;
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

	/**
	 * The key stays null until Hibernate's increment generator assigns one on save by adding one
	 * to the largest key it finds.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_TIP_CTR_TRB", unique = true, nullable = false)
	public Integer getCodigoTipoContratoTrabalho() {
		return this.codigoTipoContratoTrabalho;
	}

	public void setCodigoTipoContratoTrabalho(Integer codigoTipoContratoTrabalho) {
		this.codigoTipoContratoTrabalho = codigoTipoContratoTrabalho;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_TIP_CTR_TRB", length = 1)
	public Character getIndicadorEstadoTipoContratoTrabalho() {
		return this.indicadorEstadoTipoContratoTrabalho;
	}

	public void setIndicadorEstadoTipoContratoTrabalho(Character indicadorEstadoTipoContratoTrabalho) {
		this.indicadorEstadoTipoContratoTrabalho = indicadorEstadoTipoContratoTrabalho;
	}

	/**
	 * The owning side is ComplementoPessoaFisicaTO.tipoContratoTrabalhoTO. Because of
	 * CascadeType.ALL, deleting a contract type also deletes each complement record in this set.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoContratoTrabalhoTO")
	public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
		return this.complementoPessoaFisicaTOs;
	}

	public void setComplementoPessoaFisicaTOs(Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
		this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
	}

}

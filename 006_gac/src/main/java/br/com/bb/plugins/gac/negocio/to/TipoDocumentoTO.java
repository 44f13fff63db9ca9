/*
 * Maps TIP_DOC, a document type, as a JPA entity. It has an increment-generated key, a required
 * link to a TipoPessoaTO, a description, a state indicator and two lazily loaded child sets,
 * ServicoTipoDocumentoTO and IdentificadorTO, both pointing back through tipoDocumentoTO. Only the
 * no-argument constructor exists, so every field is filled through setters. equals matches by key
 * and toString returns the raw description.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "TIP_DOC")
@SuppressWarnings("serial")
public class TipoDocumentoTO extends PluginTOAbstrato {

	private Integer codigoTipoDocumento;

	private TipoPessoaTO tipoPessoaTO;

	private String textoDescricao;

	private Character indicadorEstadoIdentificacao;

	private Set<ServicoTipoDocumentoTO> servicoTipoDocumentoTOs = new HashSet<ServicoTipoDocumentoTO>(0);

	private Set<IdentificadorTO> identificadorTOs = new HashSet<IdentificadorTO>(0);

	/** default constructor */
	public TipoDocumentoTO() {
	}

	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_TIP_DOC", unique = true, nullable = false)
	public Integer getCodigoTipoDocumento() {
		return this.codigoTipoDocumento;
	}

	public void setCodigoTipoDocumento(Integer codigoTipoDocumento) {
		this.codigoTipoDocumento = codigoTipoDocumento;
	}

	/**
	 * The TipoPessoaTO is loaded only when first used, so outside an open session a caller may get
	 * an uninitialised proxy. CD_TIP_PSS is declared NOT NULL, so a person type must be set before
	 * insert.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_PSS", nullable = false)
	public TipoPessoaTO getTipoPessoaTO() {
		return this.tipoPessoaTO;
	}

	public void setTipoPessoaTO(TipoPessoaTO tipoPessoaTO) {
		this.tipoPessoaTO = tipoPessoaTO;
	}

	@Column(name = "TX_DCR", length = 50)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_TIP_DOC", length = 1)
	public Character getIndicadorEstadoIdentificacao() {
		return this.indicadorEstadoIdentificacao;
	}

	public void setIndicadorEstadoIdentificacao(Character indicadorEstadoIdentificacao) {
		this.indicadorEstadoIdentificacao = indicadorEstadoIdentificacao;
	}

	public String toString() {
		return this.getTextoDescricao();
	}

	/**
	 * Compares key values only. An instance whose key is still null is equal only to itself.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean iguais = false;

		if ( isReferencia(obj) ) {
			if ( obj instanceof TipoDocumentoTO == false ) {
				return iguais;
			}

			TipoDocumentoTO to = (TipoDocumentoTO) obj;

			// Here the argument's key is the one checked for null. An instance with key 7 equals
			// another with key 7. When the argument's key is null, the result is true only for the
			// same instance.
			iguais = this == to || ( to.getCodigoTipoDocumento() != null
					&& to.getCodigoTipoDocumento().equals(this.getCodigoTipoDocumento()) );
		}

		return iguais;
	}

	/**
	 * Both child sets cascade all operations, so deleting a document type also deletes its service
	 * links and its identifiers.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoDocumentoTO")
	public Set<ServicoTipoDocumentoTO> getServicoTipoDocumentoTOs() {
		return this.servicoTipoDocumentoTOs;
	}

	public void setServicoTipoDocumentoTOs(Set<ServicoTipoDocumentoTO> servicoTipoDocumentoTOs) {
		this.servicoTipoDocumentoTOs = servicoTipoDocumentoTOs;
	}

	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoDocumentoTO")
	public Set<IdentificadorTO> getIdentificadorTOs() {
		return this.identificadorTOs;
	}

	public void setIdentificadorTOs(Set<IdentificadorTO> identificadorTOs) {
		this.identificadorTOs = identificadorTOs;
	}

}

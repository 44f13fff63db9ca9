/*
 * Maps TIP_LGR, the kind of street in an address, as a JPA entity. It has an increment-generated
 * integer key, a description of up to 40 characters, a one-character state indicator and the
 * lazily loaded LogradouroTO rows that refer to it. Instances are built either empty or through
 * the full constructor, and either way the key stays null until Hibernate assigns it on save.
 * toString returns the raw description. equals compares keys, so it only tells rows apart after
 * they have keys.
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

/**
 * Ex: avenida, rua..
 */
@Entity
@Table(name = "TIP_LGR")
@SuppressWarnings("serial")
public class TipoLogradouroTO extends PluginTOAbstrato {

	private Integer codigoTipoLogradouro;

	private String textoDescricao;

	private Character indicadorEstadoTipoLogradouro;

	/**
	 * Starts empty so a new type can collect streets at once. The full constructor and the setter
	 * replace the set with their argument as given, null included.
	 */
	private Set<LogradouroTO> logradouroTOs = new HashSet<LogradouroTO>(0);

	/** default constructor */
	public TipoLogradouroTO() {
	}

	/** full constructor */
	public TipoLogradouroTO(
			String textoDescricao,
			Character indicadorEstadoTipoLogradouro,
			Set<LogradouroTO> logradouroTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoTipoLogradouro = indicadorEstadoTipoLogradouro;
		this.logradouroTOs = logradouroTOs;
	}

	/**
	 * Hibernate's increment strategy picks the next key by adding one to the highest value it has
	 * found in the table.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_TIP_LGR", unique = true, nullable = false)
	public Integer getCodigoTipoLogradouro() {
		return this.codigoTipoLogradouro;
	}

	/**
	 * Descri&ccedil;&atilde;o: setCodigoTipoLogradouro.
	 * 
	 * @param codigoTipoLogradouro
	 *            codigoTipoLogradouro.
	 */
	public void setCodigoTipoLogradouro(Integer codigoTipoLogradouro) {
		this.codigoTipoLogradouro = codigoTipoLogradouro;
	}

	@Column(name = "TX_DCR", length = 40)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	/**
	 * Descri&ccedil;&atilde;o: setTextoDescricao.
	 * 
	 * @param textoDescricao
	 *            textoDescricao.
	 */
	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_TIP_LGR", length = 1)
	public Character getIndicadorEstadoTipoLogradouro() {
		return this.indicadorEstadoTipoLogradouro;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setIndicadorEstadoTipoLogradouro.
	 * 
	 * @param indicadorEstadoTipoLogradouro indicadorEstadoTipoLogradouro.
	 */
	public void setIndicadorEstadoTipoLogradouro(
			Character indicadorEstadoTipoLogradouro) {
		this.indicadorEstadoTipoLogradouro = indicadorEstadoTipoLogradouro;
	}

	/**
	 * The link is owned by LogradouroTO.tipoLogradouroTO. Because of cascade ALL, deleting a
	 * street type also deletes every street in this set.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoLogradouroTO")
	public Set<LogradouroTO> getLogradouroTOs() {
		return this.logradouroTOs;
	}

	/**
	 * 
	 * Descri&ccedil;&atilde;o: setLogradouroTOs.
	 * 
	 * @param logradouroTOs
	 *            logradouroTOs.
	 */
	public void setLogradouroTOs(Set<LogradouroTO> logradouroTOs) {
		this.logradouroTOs = logradouroTOs;
	}

	public String toString() {
		return this.getTextoDescricao();
	}

	/**
	 * Equality is by key value. An unsaved instance, whose key is null, is equal only to itself.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean iguais = false;
		if ( isReferencia(obj) ) {
			if ( obj instanceof TipoLogradouroTO == false ) {
				return iguais;
			}
			TipoLogradouroTO to = (TipoLogradouroTO) obj;
			// The argument's key is the one checked for null. Keys 5 and 5 give true, keys 5 and 6
			// give false, and with a null key on the argument only the same instance matches.
			iguais = this == to || ( to.getCodigoTipoLogradouro() != null
					&& to.getCodigoTipoLogradouro().equals(this.getCodigoTipoLogradouro()) );
		}
		return iguais;
	}


}

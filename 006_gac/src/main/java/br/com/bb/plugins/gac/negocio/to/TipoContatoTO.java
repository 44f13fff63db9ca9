/*
 * Maps TIP_CTT, a contact type, as a JPA entity. Hibernate's increment generator fills in its
 * integer key on save, and the entity also holds a description of up to 60 characters, a state
 * indicator and the lazily loaded ContatoTO rows that refer to it. toString passes the description
 * through UtilString.maiuscula. equals compares keys, so two loaded copies of the same row match
 * while unsaved copies do not.
 */
package br.com.bb.plugins.gac.negocio.to;

import br.com.jalvedor.generico.string.UtilString;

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
@Table(name = "TIP_CTT")
@SuppressWarnings("serial")
public class TipoContatoTO extends PluginTOAbstrato {

	private Integer codigoTipoContato;

	private String textoDescricao;

	private Character indicadorEstadoTipoContato;

	private Set<ContatoTO> contatoTOs = new HashSet<ContatoTO>(0);

	/** default constructor */
	public TipoContatoTO() {
	}

	/** full constructor */
	public TipoContatoTO(String textoDescricao, Character indicadorEstadoTipoContato, Set<ContatoTO> contatoTOs) {
		this.textoDescricao = textoDescricao;
		this.indicadorEstadoTipoContato = indicadorEstadoTipoContato;
		this.contatoTOs = contatoTOs;
	}

	/**
	 * The increment strategy computes the next key inside this process from the highest key
	 * already in the table, so no database sequence is involved.
	 */
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_TIP_CTT", unique = true, nullable = false)
	public Integer getCodigoTipoContato() {
		return this.codigoTipoContato;
	}

	public void setCodigoTipoContato(Integer codigoTipoContato) {
		this.codigoTipoContato = codigoTipoContato;
	}

	@Column(name = "TX_DCR", length = 60)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	@Column(name = "IN_EST_TIP_CTT", length = 1)
	public Character getIndicadorEstadoTipoContato() {
		return this.indicadorEstadoTipoContato;
	}

	public void setIndicadorEstadoTipoContato(Character indicadorEstadoTipoContato) {
		this.indicadorEstadoTipoContato = indicadorEstadoTipoContato;
	}

	/**
	 * Cascade ALL means saving or deleting a contact type also saves or deletes the contacts in
	 * this set. The link itself is kept by the tipoContatoTO property of ContatoTO.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "tipoContatoTO")
	public Set<ContatoTO> getContatoTOs() {
		return this.contatoTOs;
	}

	public void setContatoTOs(Set<ContatoTO> contatoTOs) {
		this.contatoTOs = contatoTOs;
	}

	public String toString(){
		return UtilString.maiuscula(this.getTextoDescricao());
	}

	/**
	 * Equality is by key only. hashCode is not overridden here, so behaviour in hash sets depends
	 * on the superclass. An unsaved instance, whose key is null, is equal only to itself.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean iguais = false;
		if ( isReferencia(obj) ){
			if ( obj instanceof TipoContatoTO == false ){
				return iguais;
			}
			TipoContatoTO to = (TipoContatoTO) obj;
			Integer codigo = this.getCodigoTipoContato();
			// For example, keys 3 and 3 give true. If this instance's key is null the result is
			// false unless obj is this same instance, even when obj's key is set.
			iguais = to == this || ( codigo != null && codigo.equals(to.getCodigoTipoContato()) );
		}
		return iguais;
	}


}

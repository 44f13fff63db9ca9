/*
 * Maps the table EST_USU to a JPA entity for user states: a generated integer key, a description
 * and the inverse side of a one-to-many link to UsuarioTO.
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
@Table(name = "EST_USU")
public class EstadoUsuarioTO extends PluginTOAbstrato {

	private Integer codigoEstadoUsuario;
	
	private String textoDescricao;
	
	// Empty by default so the getter works before any association is loaded or set.
	private Set<UsuarioTO> usuarioTOs = new HashSet<UsuarioTO>(0);

	/** default constructor */
	public EstadoUsuarioTO() {
		super();
	}

	/** full constructor */
	public EstadoUsuarioTO(String textoDescricao, Set<UsuarioTO> usuarioTOs) {			
		// Key left null for the increment generator; a null set argument replaces the empty
		// default.
		this.textoDescricao = textoDescricao;
		this.usuarioTOs = usuarioTOs;
	}

	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_EST_USU", unique = true, nullable = false)
	public Integer getCodigoEstadoUsuario() {
		return this.codigoEstadoUsuario;
	}

	public void setCodigoEstadoUsuario(Integer codigoEstadoUsuario) {
		this.codigoEstadoUsuario = codigoEstadoUsuario;
	}
	
	// Description column holds at most 60 characters.
	@Column(name = "TX_DCR", length = 60)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	// UsuarioTO owns the foreign key through estadoUsuarioTO; cascade ALL also removes those users
	// when this state is removed.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "estadoUsuarioTO")
	public Set<UsuarioTO> getUsuarioTOs() {
		return this.usuarioTOs;
	}

	public void setUsuarioTOs(Set<UsuarioTO> usuarioTOs) {
		this.usuarioTOs = usuarioTOs;
	}
	

}

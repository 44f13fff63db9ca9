/*
 * Maps the table EST_GR_USU to a JPA entity for user-group states: a generated integer key, a
 * short description and the inverse side of a one-to-many link to GrupoUsuarioTO.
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
@Table(name = "EST_GR_USU")
public class EstadoGrupoUsuarioTO extends PluginTOAbstrato {

	private Integer codigoEstadoGrupoUsuario;
	
	private String textoDescricao;
	
	// Defaults to an empty set so a new entity returns a collection from its getter.
	private Set<GrupoUsuarioTO> grupoUsuarioTOs = new HashSet<GrupoUsuarioTO>(0);

	/** default constructor */
	public EstadoGrupoUsuarioTO() {
		super();
	}

	/** full constructor */
	public EstadoGrupoUsuarioTO(String textoDescricao, Set<GrupoUsuarioTO> grupoUsuarioTOs) {
	
		// No key is set here; the increment generator supplies it when the entity is persisted.
		this.textoDescricao = textoDescricao;
		this.grupoUsuarioTOs = grupoUsuarioTOs;
	}

	// Key comes from Hibernate's increment generator, which counts up from the stored maximum in
	// memory.
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "CD_EST_GR_USU", unique = true, nullable = false)
	public Integer getCodigoEstadoGrupoUsuario() {
		return this.codigoEstadoGrupoUsuario;
	}

	public void setCodigoEstadoGrupoUsuario(Integer codigoEstadoGrupoUsuario) {
		this.codigoEstadoGrupoUsuario = codigoEstadoGrupoUsuario;
	}
	
	// Description column holds at most 20 characters.
	@Column(name = "TX_DCR", length = 20)
	public String getTextoDescricao() {
		return this.textoDescricao;
	}

	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}

	// GrupoUsuarioTO owns the link through estadoGrupoUsuarioTO; cascade ALL carries persist,
	// merge and remove to those groups.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "estadoGrupoUsuarioTO")
	public Set<GrupoUsuarioTO> getGrupoUsuarioTOs() {
		return this.grupoUsuarioTOs;
	}

	public void setGrupoUsuarioTOs(Set<GrupoUsuarioTO> grupoUsuarioTOs) {
		this.grupoUsuarioTOs = grupoUsuarioTOs;
	}
	

}

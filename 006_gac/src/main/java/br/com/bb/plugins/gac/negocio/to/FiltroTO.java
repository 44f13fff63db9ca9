/*
 * Maps the table FLTR to a JPA entity keyed by the embedded FiltroTOId (filter number and service
 * identifier). It links to its ServicoTO and owns a set of CamposFiltroTO through the inverse
 * side. Unlike ConvenioTO, every getter returns the raw field, so the id and the service stay null
 * unless a constructor or setter supplies them.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@SuppressWarnings({ "serial", "unused" , "rawtypes"})
@Entity
@Table(name = "FLTR")
public class FiltroTO extends PluginTOAbstrato {

	private FiltroTOId id;

	private ServicoTO servicoTO;

	private String textoFiltro;

	private String textoDescricaoFiltro;

	// Empty by default; the full constructor replaces it with whatever set is passed, null
	// included.
	private Set<CamposFiltroTO> camposFiltroTOs = new HashSet<CamposFiltroTO>(
			0);

	/** default constructor */
	public FiltroTO() {
	}

	/** minimal constructor */
	public FiltroTO(FiltroTOId id, ServicoTO servicoTO) {
		// The minimal constructor sets only the key and the service; both description columns stay
		// null.
		this.id = id;
		this.servicoTO = servicoTO;
	}

	/** full constructor */
	public FiltroTO(FiltroTOId id, ServicoTO servicoTO, String textoFiltro,
			String textoDescricaoFiltro, Set<CamposFiltroTO> camposFiltroTOs) {
		this.id = id;
		this.servicoTO = servicoTO;
		this.textoFiltro = textoFiltro;
		this.textoDescricaoFiltro = textoDescricaoFiltro;
		this.camposFiltroTOs = camposFiltroTOs;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// Key columns; in this table the service identifier may hold up to 4 characters.
			@AttributeOverride(name = "numeroFiltro", column = @Column(name = "NR_FLTR", nullable = false)),
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)) })
	public FiltroTOId getId() {
		// Plain return with no lazy creation, so an entity made with the default constructor has a
		// null id.
		return this.id;
	}

	public void setId(FiltroTOId id) {
		this.id = id;
	}

	// TX_IDFR_SRVC is also part of the key, so this join is read-only and the column is written
	// through the id.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
	public ServicoTO getServicoTO() {
		return this.servicoTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		// Does not touch the id, so the service here and the key's service identifier must be kept
		// in agreement by the caller.
		this.servicoTO = servicoTO;
	}

	@Column(name = "TX_FLTR", length = 50)
	public String getTextoFiltro() {
		return this.textoFiltro;
	}

	public void setTextoFiltro(String textoFiltro) {
		this.textoFiltro = textoFiltro;
	}

	@Column(name = "TX_DCR_FLTR", length = 50)
	public String getTextoDescricaoFiltro() {
		return this.textoDescricaoFiltro;
	}

	public void setTextoDescricaoFiltro(String textoDescricaoFiltro) {
		this.textoDescricaoFiltro = textoDescricaoFiltro;
	}

	// CamposFiltroTO owns the foreign key through filtroTO; cascade ALL persists and removes those
	// field rows together with this filter.
	@OneToMany( cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="filtroTO")
	public Set<CamposFiltroTO> getCamposFiltroTOs() {
		return this.camposFiltroTOs;
	}

	public void setCamposFiltroTOs(Set<CamposFiltroTO> camposFiltroTOs) {
		this.camposFiltroTOs = camposFiltroTOs;
	}

	
	
}

/*
 * Maps table CVN_DEB, keyed by a number, a convenente person code and a service identifier held in
 * an embedded ConvenioDebitoTOId. The same key columns serve as a read-only eager join to
 * ConvenioTO. setConvenioTO also passes the ConvenioTO into the id, so the id can borrow that
 * object's key values for any part it lacks. getId and getConvenioTO both create empty objects
 * through the TO factory when unset, so neither returns null. The sets of
 * GrupoClienteRecebimentoTO and IdentificadorClienteDebitoTO are owned by each child's
 * convenioDebitoTO property, and all operations cascade to them.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CVN_DEB")
public class ConvenioDebitoTO extends PluginTOAbstrato {

	private ConvenioDebitoTOId						id;
	private ConvenioTO								convenioTO;
	private Character								indicadorAutorizacao;
	private Integer									codigoAutorizacao;
	private Integer									numeroTamanhoIdentificadorDebito;
	private Integer									numeroUltimaRemessa;
	private Integer									numeroLayout;
	private Character								indicadorManutencaoAutomatica;
	private String									textoIdentificadorRegistroDebito;

	/**
	 * The child sets start as empty HashSets, so callers can add without a null check, but
	 * iteration order is unspecified, unlike the insertion-ordered sets in ConvenenteTO.
	 */
	private Set<GrupoClienteRecebimentoTO>			grupoClienteRecebimentoTOs		= new HashSet<GrupoClienteRecebimentoTO>(
															0);
	private Set<IdentificadorClienteDebitoTO>		identificadorClienteDebitoTOs	= new HashSet<IdentificadorClienteDebitoTO>(
															0);

	public ConvenioDebitoTO() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// The overrides give TX_IDFR_SRVC length 4, the same as ConvenioDebitoTOId's own
			// column mapping, so both mappings agree.
			@AttributeOverride(name = "numeroConvenio", column = @Column(name = "NR_CVN", nullable = false)),
			@AttributeOverride(name = "codigoPessoaConvenente", column = @Column(name = "CD_PSS_CVNT", nullable = false)),
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)) })
	public ConvenioDebitoTOId getId() {
		// Creating the id on demand lets setConvenioTO and toString call getId without a null
		// check. The new id holds no key values until they are set or a ConvenioTO is attached.
		if (id == null)
			id = getTOFactory().novoConvenioDebitoTOId();
		return id;
	}

	public void setId(ConvenioDebitoTOId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumns({
			// All three join columns are the key columns and are read-only here, so the ConvenioTO
			// loaded is the one the id's values name. EAGER fetching loads it with every CVN_DEB
			// row.
			@JoinColumn(name = "NR_CVN", referencedColumnName = "NR_CVN", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CD_PSS_CVNT", referencedColumnName = "CD_PSS_CVNT", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TX_IDFR_SRVC", referencedColumnName = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false) })
	public ConvenioTO getConvenioTO() {
		// Returns a factory-made empty ConvenioTO when none is set. This placeholder is not handed
		// to the id, so the id's fallbacks see a ConvenioTO only after setConvenioTO.
		if (convenioTO == null) {
			convenioTO = getTOFactory().novoConvenioTO();
		}
		return this.convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
		// Handing the ConvenioTO to the id lets ConvenioDebitoTOId read NR_CVN, CD_PSS_CVNT and
		// TX_IDFR_SRVC from it when its own fields are null. The join columns above are not
		// insertable, so the id alone supplies those values. getId creates the id first when it is
		// missing.
		this.getId().setConvenioTO(convenioTO);
	}

	@Column(name = "IN_AUTZ", length = 1)
	public Character getIndicadorAutorizacao() {
		return indicadorAutorizacao;
	}

	public void setIndicadorAutorizacao(Character indicadorAutorizacao) {
		this.indicadorAutorizacao = indicadorAutorizacao;
	}

	@Column(name = "CD_AUTZ")
	public Integer getCodigoAutorizacao() {
		return this.codigoAutorizacao;
	}

	public void setCodigoAutorizacao(Integer codigoAutorizacao) {
		this.codigoAutorizacao = codigoAutorizacao;
	}

	@Column(name = "NR_ULT_RMS")
	public Integer getNumeroUltimaRemessa() {
		return this.numeroUltimaRemessa;
	}

	public void setNumeroUltimaRemessa(Integer numeroUltimaRemessa) {
		this.numeroUltimaRemessa = numeroUltimaRemessa;
	}

	@Column(name = "IN_MNTC_AUTC", length = 1)
	public Character getIndicadorManutencaoAutomatica() {
		return indicadorManutencaoAutomatica;
	}

	public void setIndicadorManutencaoAutomatica(
			Character indicadorManutencaoAutomatica) {
		this.indicadorManutencaoAutomatica = indicadorManutencaoAutomatica;
	}

	@Column(name = "NR_TAM_IDFR_DEB")
	public Integer getNumeroTamanhoIdentificadorDebito() {
		return numeroTamanhoIdentificadorDebito;
	}

	public void setNumeroTamanhoIdentificadorDebito(
			Integer numeroTamanhoIdentificadorDebito) {
		this.numeroTamanhoIdentificadorDebito = numeroTamanhoIdentificadorDebito;
	}

	@Column(name = "TX_MCR_IDFR_DEB", length = 1)
	public String getTextoIdentificadorRegistroDebito() {
		return textoIdentificadorRegistroDebito;
	}

	public void setTextoIdentificadorRegistroDebito(
			String textoIdentificadorRegistroDebito) {
		this.textoIdentificadorRegistroDebito = textoIdentificadorRegistroDebito;
	}

	/**
	 * mappedBy names each child's convenioDebitoTO property as the owning side, so a child must
	 * point back to this entity for the link to be written. CascadeType.ALL carries persist, merge
	 * and remove on to the children.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "convenioDebitoTO")
	public Set<GrupoClienteRecebimentoTO> getGrupoClienteRecebimentoTOs() {
		return grupoClienteRecebimentoTOs;
	}

	public void setGrupoClienteRecebimentoTOs(
			Set<GrupoClienteRecebimentoTO> grupoClienteRecebimentoTOs) {
		this.grupoClienteRecebimentoTOs = grupoClienteRecebimentoTOs;
	}

	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "convenioDebitoTO")
	public Set<IdentificadorClienteDebitoTO> getIdentificadorClienteDebitoTOs() {
		return identificadorClienteDebitoTOs;
	}

	public void setIdentificadorClienteDebitoTOs(
			Set<IdentificadorClienteDebitoTO> identificadorClienteDebitoTOs) {
		this.identificadorClienteDebitoTOs = identificadorClienteDebitoTOs;
	}

	@Override
	public String toString() {
		// Builds "number - description". For example, number 12 with description Agua gives "12 -
		// Agua". A missing number prints "null", and with a placeholder ConvenioTO the description
		// is whatever that placeholder holds.
		return getId().getNumeroConvenio() + " - "
				+ getConvenioTO().getTextoDescricaoConvenio();
	}

	@Column(name = "NR_VRS_LAUT")
	public Integer getNumeroLayout() {
		return numeroLayout;
	}

	public void setNumeroLayout(Integer numeroLayout) {
		this.numeroLayout = numeroLayout;
	}

}

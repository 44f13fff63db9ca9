/*
 * Maps table CVNT, keyed by CD_PSS_CVNT, the convenente's person code. The key can be filled
 * lazily from the associated PessoaTO, and getPessoaTO itself creates a PessoaTO through the TO
 * factory when none is set, so it never returns null. The child sets of ConvenioTO,
 * ConvenentePessoaTO and ServicoConvenenteTO are owned by each child's convenenteTO property, and
 * every operation cascades to them from this entity. toString shows the person's name.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CVNT")
public class ConvenenteTO extends PluginTOAbstrato {

	private Integer						codigoPessoaConvenente;
	private IdentificadorTO				identificadorTO;
	private PessoaTO					pessoaTO;
	private Integer						codigoTipoEmpresa;
	private Character					textoIdentificadorTipoComunicacao;
	private Character					indicadorEstadoConvenente;

	/**
	 * The child sets start as empty LinkedHashSets, so callers can add to them without a null
	 * check, and iteration follows insertion order until a setter replaces the set.
	 */
	private Set<ConvenioTO>				convenioTOs					= new LinkedHashSet<ConvenioTO>(
																			0);
	private Set<ConvenentePessoaTO>		convenentePessoaTOs			= new LinkedHashSet<ConvenentePessoaTO>(
																			0);
	private TipoDocumentoTO				tipoDocumentoTO;
	private Set<ServicoConvenenteTO>	servicoConvenenteTOs		= new LinkedHashSet<ServicoConvenenteTO>(
																			0);

	@Id
	@Column(name = "CD_PSS_CVNT", unique = true, nullable = false)
	public Integer getCodigoPessoaConvenente() {
		// When no key is set, this copies the person's code. Because getPessoaTO never returns
		// null, it copies whatever code a factory-made person holds. Once assigned, the value is
		// kept even if the person is replaced later.
		if (this.codigoPessoaConvenente == null && getPessoaTO() != null) {
			this.codigoPessoaConvenente = getPessoaTO().getCodigoPessoa();
		}
		return this.codigoPessoaConvenente;
	}

	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumns({
			// This join uses TX_IDFR and CD_TIP_DOC, both nullable and writable. CD_TIP_DOC is
			// also the read-only join column of getTipoDocumentoTO, so the document type loaded
			// follows the value this association writes.
			@JoinColumn(name = "TX_IDFR", referencedColumnName = "TX_IDFR", nullable = true, insertable = true, updatable = true),
			@JoinColumn(name = "CD_TIP_DOC", referencedColumnName = "CD_TIP_DOC", nullable = true, insertable = true, updatable = true) })
	public IdentificadorTO getIdentificadorTO() {
		return identificadorTO;
	}

	public void setIdentificadorTO(IdentificadorTO identificadorTO) {
		this.identificadorTO = identificadorTO;
	}

	/**
	 * The person shares the key column CD_PSS_CVNT, mapped read-only here, so the stored code
	 * comes from getCodigoPessoaConvenente and not from this association.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS_CVNT", referencedColumnName = "CD_PSS", unique = true, nullable = false, insertable = false, updatable = false)
	public PessoaTO getPessoaTO() {
		// Creating the person on demand keeps getCodigoPessoaConvenente and toString from
		// dereferencing null. The cost is that a missing person shows up as a blank one rather
		// than as null.
		if (pessoaTO == null)
			pessoaTO = getTOFactory().novoPessoaTO();
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	@Column(name = "CD_TIP_CIA")
	public Integer getCodigoTipoEmpresa() {
		return codigoTipoEmpresa;
	}

	public void setCodigoTipoEmpresa(Integer codigoTipoEmpresa) {
		this.codigoTipoEmpresa = codigoTipoEmpresa;
	}

	@Column(name = "TX_IDFR_TIP_CMCO", length = 1)
	public Character getTextoIdentificadorTipoComunicacao() {
		return textoIdentificadorTipoComunicacao;
	}

	public void setTextoIdentificadorTipoComunicacao(
			Character textoIdentificadorTipoComunicacao) {
		this.textoIdentificadorTipoComunicacao = textoIdentificadorTipoComunicacao;
	}

	@Column(name = "IN_EST_CVNT", length = 1)
	public Character getIndicadorEstadoConvenente() {
		return indicadorEstadoConvenente;
	}

	public void setIndicadorEstadoConvenente(
			Character indicadorEstadoConvenente) {
		this.indicadorEstadoConvenente = indicadorEstadoConvenente;
	}

	/**
	 * mappedBy makes ConvenioTO.convenenteTO the owning side, so a child added here without its
	 * convenenteTO set does not write the link. CascadeType.ALL still persists and removes the
	 * children together with this entity.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "convenenteTO")
	public Set<ConvenioTO> getConvenioTOs() {
		return convenioTOs;
	}

	public void setConvenioTOs(Set<ConvenioTO> convenioTOs) {
		this.convenioTOs = convenioTOs;
	}

	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "convenenteTO")
	public Set<ConvenentePessoaTO> getConvenentePessoaTOs() {
		return convenentePessoaTOs;
	}

	public void setConvenentePessoaTOs(
			Set<ConvenentePessoaTO> convenentePessoaTOs) {
		this.convenentePessoaTOs = convenentePessoaTOs;
	}

	public void setServicoConvenenteTOs(
			Set<ServicoConvenenteTO> servicoConvenenteTOs) {
		this.servicoConvenenteTOs = servicoConvenenteTOs;
	}

	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "convenenteTO")
	public Set<ServicoConvenenteTO> getServicoConvenenteTOs() {
		return servicoConvenenteTOs;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_DOC", referencedColumnName = "CD_TIP_DOC", nullable = false, insertable = false, updatable = false)
	public TipoDocumentoTO getTipoDocumentoTO() {
		return tipoDocumentoTO;
	}

	public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO) {
		this.tipoDocumentoTO = tipoDocumentoTO;
	}

	@Override
	public String toString() {
		// Depends on getPessoaTO never being null. For a factory-made person, the result is
		// whatever name that person holds.
		return getPessoaTO().getTextoNome();
	}

}

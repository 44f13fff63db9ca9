/*
 * Maps one row of table CVNT_PSS, linking a ConvenenteTO, a PessoaTO and a ServicoTO through a
 * three-column composite key held in an embedded ConvenentePessoaTOId. The three lazy many-to-one
 * associations reuse the key columns CD_PSS_CVNT, CD_PSS and TX_IDFR_SRVC as read-only joins, so
 * the stored values come only from the id. Setting an associated object without a matching id
 * leaves the stored key unchanged. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these accessors.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CVNT_PSS")
public class ConvenentePessoaTO extends PluginTOAbstrato {

	private ConvenentePessoaTOId	id;
	private ConvenenteTO			convenenteTO;
	private PessoaTO				pessoaTO;
	private ServicoTO				servicoTO;

	public ConvenentePessoaTO() {
	}

	/**
	 * Stores the given id and associations as they are. Nothing checks that the id's codes match
	 * the associated objects, so the caller must keep them in step, because only the id is
	 * written.
	 */
	public ConvenentePessoaTO(final ConvenentePessoaTOId id,
			final ConvenenteTO convenenteTO, final PessoaTO pessoaTO,
			final ServicoTO servicoTO) {
		super();
		this.id = id;
		this.convenenteTO = convenenteTO;
		this.pessoaTO = pessoaTO;
		this.servicoTO = servicoTO;
	}

	/**
	 * The column overrides restate the key columns without the length that ConvenentePessoaTOId
	 * gives TX_IDFR_SRVC, so here the three names line up with the join columns below.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "codigoPessoa", column = @Column(name = "CD_PSS", nullable = false)),
			@AttributeOverride(name = "codigoPessoaConvenente", column = @Column(name = "CD_PSS_CVNT", nullable = false)),
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false)) })
	public ConvenentePessoaTOId getId() {
		return id;
	}

	public void setId(ConvenentePessoaTOId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS_CVNT", nullable = false, insertable = false, updatable = false)
	public ConvenenteTO getConvenenteTO() {
		return convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS", nullable = false, insertable = false, updatable = false)
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false)
	public ServicoTO getServicoTO() {
		return servicoTO;
	}

}

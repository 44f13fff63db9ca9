/*
 * Maps a client person's membership in a receipt client group, table MBR_GR_CLI_RCBT, keyed by an
 * embedded id built from the person and group codes. The person and group joins are read-only, so
 * their key columns are written only through the id. Each of those reference setters therefore
 * also pushes the reference into the id, and the id's getters fall back to the reference's code.
 */
package br.com.bb.plugins.gac.negocio.to;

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
import javax.persistence.Table;

@Entity
@Table(name = "MBR_GR_CLI_RCBT")
public class MembroGrupoClienteRecebimentoTO extends PluginTOAbstrato {

	/**
	 * The composite key, created on demand by getId.
	 */
	private MembroGrupoClienteRecebimentoTOId			id;
	private PessoaTO									pessoaTO;
	private GrupoClienteRecebimentoTO					grupoClienteRecebimentoTO;
	private IdentificadorClienteDebitoTO				identificadorClienteDebitoTO;

	public MembroGrupoClienteRecebimentoTO() {
		super();
	}

	public MembroGrupoClienteRecebimentoTO(final MembroGrupoClienteRecebimentoTOId id, final PessoaTO pessoaTO,
			final GrupoClienteRecebimentoTO grupoClienteRecebimentoTO, final IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		super();
		this.id = id;
		this.pessoaTO = pessoaTO;
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
	}

	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "codigoPessoaCliente", column = @Column(name = "CD_PSS_CLI", nullable = false)),
			@AttributeOverride(name = "codigoGrupoClienteRecebimento", column = @Column(name = "CD_GR_CLI_RCBT", nullable = false)) })
	public MembroGrupoClienteRecebimentoTOId getId() {
		// Obtains an empty id from getTOFactory() on first access. The reference setters then call
		// getId() without a null check, even on a new object.
		if (id == null) {
			id = getTOFactory().novoMembroGrupoClienteRecebimentoTOId();
		}
		return id;
	}

	public void setId(final MembroGrupoClienteRecebimentoTOId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_PSS_CLI", nullable = false, insertable = false, updatable = false)
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(final PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
		// The id derives CD_PSS_CLI from this reference whenever its own person code is unset.
		getId().setPessoaTO(pessoaTO);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "CD_GR_CLI_RCBT", nullable = false, insertable = false, updatable = false) })
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		return grupoClienteRecebimentoTO;
	}

	public void setGrupoClienteRecebimentoTO(final GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
		// Gives the id the group, so CD_GR_CLI_RCBT can be resolved from the group's code.
		getId().setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTO);
	}

	/**
	 * Cascade ALL applies persist, merge and remove of the member to the debit identifier as well.
	 * CD_IDFR_DEB must not be null.
	 */
	@ManyToOne(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "CD_IDFR_DEB", nullable = false) })
	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		return identificadorClienteDebitoTO;
	}

	public void setIdentificadorClienteDebitoTO(final IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
	}
}

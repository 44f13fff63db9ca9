/*
 * Maps table PMS_GR, linking a user group to a transaction through a four-part embedded key. The
 * key columns are written only through the embedded id, while the two many-to-one links read the
 * same columns as loaded associations. Both getId and getGrupoUsuarioTO create a fresh object
 * through the inherited getTOFactory when none is set.
 */
package br.com.bb.plugins.gac.negocio.to;

import br.com.jalvedor.generico.objeto.UtilObjeto;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PMS_GR")
public class PermissaoGrupoTO extends PluginTOAbstrato {

	private PermissaoGrupoTOId id;
	private TransacaoTO transacaoTO;
	private GrupoUsuarioTO grupoUsuarioTO;

	/**
	 * The overrides repeat the column names and lengths declared on PermissaoGrupoTOId, so the two
	 * must stay in step.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "numeroIdentificadorGrupoUsuario", column = @Column(name = "NR_IDFR_GR_USU", nullable = false)),
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)),
			@AttributeOverride(name = "textoCodigoOpcaoMenu", column = @Column(name = "TX_CD_OPC_MENU", nullable = false, length = 4)),
			@AttributeOverride(name = "textoCodigoTransacao", column = @Column(name = "TX_CD_TRAN", nullable = false, length = 20)) })
	public PermissaoGrupoTOId getId() {
		// Lazy creation means getId never returns null, so callers can fill key parts on it
		// directly after constructing this entity.
		if (this.id == null) {
			this.id = this.getTOFactory().novoPermissaoGrupoTOId();
		}
		return this.id;
	}

	public void setId(PermissaoGrupoTOId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because the same three columns are already written by the
	 * embedded id; setting a different transaction here does not change the stored key, only
	 * changing the id does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TX_IDFR_SRVC", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TX_CD_OPC_MENU", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TX_CD_TRAN", nullable = false, insertable = false, updatable = false) })
	public TransacaoTO getTransacaoTO() {
		return this.transacaoTO;
	}

	public void setTransacaoTO(TransacaoTO transacaoTO) {
		this.transacaoTO = transacaoTO;
	}

	/**
	 * Read-only for the same reason: NR_IDFR_GR_USU is written through the embedded id, not
	 * through this association.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NR_IDFR_GR_USU", nullable = false, insertable = false, updatable = false)
	public GrupoUsuarioTO getGrupoUsuarioTO() {
		// When UtilObjeto.isReferencia rejects the current value, a new group object from the
		// factory takes its place, so this getter hands back an object rather than an empty
		// reference.
		if (!UtilObjeto.isReferencia(this.grupoUsuarioTO)) {
			this.grupoUsuarioTO = this.getTOFactory().novoGrupoUsuarioTO();
		}
		return this.grupoUsuarioTO;
	}

	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}
}

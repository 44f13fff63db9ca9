/*
 * Maps table PMS_USU, linking a single user to a transaction through a four-part embedded key. The
 * key columns are written only via the embedded id, and the transaction and user associations read
 * those same columns. getId creates the id through the inherited factory when it is missing; the
 * user getter, unlike the group one in PermissaoGrupoTO, returns whatever is set, null included.
 */
package br.com.bb.plugins.gac.negocio.to;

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
@Table(name = "PMS_USU")
public class PermissaoUsuarioTO extends PluginTOAbstrato {

	private PermissaoUsuarioTOId id;
	private TransacaoTO transacaoTO;
	private UsuarioTO usuarioTO;

	public PermissaoUsuarioTO() {
	}

	/**
	 * Takes the id as given, so a null id here is replaced by a factory-made one on the first
	 * getId call.
	 */
	public PermissaoUsuarioTO(PermissaoUsuarioTOId id,
			TransacaoTO transacaoTO, UsuarioTO usuarioTO) {
		this.id = id;
		this.transacaoTO = transacaoTO;
		this.usuarioTO = usuarioTO;
	}

	/**
	 * These overrides must match the column names and lengths declared on PermissaoUsuarioTOId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "textoIdentificadorServico", column = @Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)),
			@AttributeOverride(name = "textoCodigoOpcaoMenu", column = @Column(name = "TX_CD_OPC_MENU", nullable = false, length = 4)),
			@AttributeOverride(name = "textoCodigoTransacao", column = @Column(name = "TX_CD_TRAN", nullable = false, length = 20)),
			@AttributeOverride(name = "numeroIdentificadorUsuario", column = @Column(name = "NR_IDFR_USU", nullable = false)) })
	public PermissaoUsuarioTOId getId() {
		// getId therefore never returns null and callers may set key parts on the returned object.
		if (this.id == null) {
			this.id = this.getTOFactory().novoPermissaoUsuarioTOId();
		}
		return this.id;
	}

	public void setId(PermissaoUsuarioTOId id) {
		this.id = id;
	}

	/**
	 * Not insertable or updatable because the embedded id already writes these columns; to point a
	 * permission at another transaction, change the id fields.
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
	 * Also read-only: NR_IDFR_USU is stored through the embedded id, and this getter does no lazy
	 * creation.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NR_IDFR_USU", nullable = false, insertable = false, updatable = false)
	public UsuarioTO getUsuarioTO() {
		return this.usuarioTO;
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}

}

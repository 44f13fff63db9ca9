/*
 * Composite key embedded in PermissaoUsuarioTO: a user number plus service, menu option and
 * transaction codes. equals and hashCode cover all four parts, so the persistence context can
 * match a row to a loaded entity by key and two keys built from the same values count as one.
 * Column names and lengths must agree with the overrides in the owning entity.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PermissaoUsuarioTOId extends PluginTOAbstrato {

	/**
	 * Primitive int, so it defaults to 0 when the no-argument constructor is used.
	 */
	private int numeroIdentificadorUsuario;
	private String textoIdentificadorServico;
	private String textoCodigoOpcaoMenu;
	private String textoCodigoTransacao;

	public PermissaoUsuarioTOId() {
	}

	/**
	 * Sets all four parts at once; string lengths are not checked against the 4, 4 and 20 column
	 * limits.
	 */
	public PermissaoUsuarioTOId(int numeroIdentificadorUsuario,
			String textoIdentificadorServico, String textoCodigoOpcaoMenu,
			String textoCodigoTransacao) {
		this.numeroIdentificadorUsuario = numeroIdentificadorUsuario;
		this.textoIdentificadorServico = textoIdentificadorServico;
		this.textoCodigoOpcaoMenu = textoCodigoOpcaoMenu;
		this.textoCodigoTransacao = textoCodigoTransacao;
	}

	@Column(name = "NR_IDFR_USU", nullable = false)
	public int getNumeroIdentificadorUsuario() {
		return this.numeroIdentificadorUsuario;
	}

	public void setNumeroIdentificadorUsuario(int numeroIdentificadorUsuario) {
		this.numeroIdentificadorUsuario = numeroIdentificadorUsuario;
	}

	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	@Column(name = "TX_CD_OPC_MENU", nullable = false, length = 4)
	public String getTextoCodigoOpcaoMenu() {
		return this.textoCodigoOpcaoMenu;
	}

	public void setTextoCodigoOpcaoMenu(String textoCodigoOpcaoMenu) {
		this.textoCodigoOpcaoMenu = textoCodigoOpcaoMenu;
	}

	@Column(name = "TX_CD_TRAN", nullable = false, length = 20)
	public String getTextoCodigoTransacao() {
		return this.textoCodigoTransacao;
	}

	public void setTextoCodigoTransacao(String textoCodigoTransacao) {
		this.textoCodigoTransacao = textoCodigoTransacao;
	}

	/**
	 * Keys are equal only if the user numbers match and each string pair is both null or equal by
	 * String.equals; instanceof means a subclass instance can be equal to this one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PermissaoUsuarioTOId))
			return false;
		PermissaoUsuarioTOId castOther = (PermissaoUsuarioTOId) other;

		// Each string test starts with == to accept two nulls or the same instance, and only calls
		// equals once both sides are known to be non-null.
		return (this.getNumeroIdentificadorUsuario() == castOther
				.getNumeroIdentificadorUsuario())
				&& ((this.getTextoIdentificadorServico() == castOther
						.getTextoIdentificadorServico()) || (this
						.getTextoIdentificadorServico() != null
						&& castOther.getTextoIdentificadorServico() != null && this
						.getTextoIdentificadorServico().equals(
								castOther.getTextoIdentificadorServico())))
				&& ((this.getTextoCodigoOpcaoMenu() == castOther
						.getTextoCodigoOpcaoMenu()) || (this
						.getTextoCodigoOpcaoMenu() != null
						&& castOther.getTextoCodigoOpcaoMenu() != null && this
						.getTextoCodigoOpcaoMenu().equals(
								castOther.getTextoCodigoOpcaoMenu())))
				&& ((this.getTextoCodigoTransacao() == castOther
						.getTextoCodigoTransacao()) || (this
						.getTextoCodigoTransacao() != null
						&& castOther.getTextoCodigoTransacao() != null && this
						.getTextoCodigoTransacao().equals(
								castOther.getTextoCodigoTransacao())));
	}

	/**
	 * Hashes the same four fields that equals compares, keeping equal keys on equal hashes.
	 * Example with user 7 and all strings null: 17, then 37*17+7 = 636, then 23532, 870684 and
	 * 32215308. Real string hashes can make the int overflow and wrap, which still yields a valid
	 * hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getNumeroIdentificadorUsuario();
		// Null contributes 0, consistent with equals treating two nulls as a match.
		result = 37
				* result
				+ (getTextoIdentificadorServico() == null ? 0
						: this.getTextoIdentificadorServico().hashCode());
		result = 37
				* result
				+ (getTextoCodigoOpcaoMenu() == null ? 0 : this
						.getTextoCodigoOpcaoMenu().hashCode());
		result = 37
				* result
				+ (getTextoCodigoTransacao() == null ? 0 : this
						.getTextoCodigoTransacao().hashCode());
		return result;
	}

}

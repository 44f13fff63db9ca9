/*
 * Composite key embedded in PermissaoGrupoTO, made of a group number plus service, menu option and
 * transaction codes. Its equals and hashCode compare all four parts, which the persistence context
 * needs to tell two permission rows apart and to find a loaded entity by key. Column names and
 * lengths here are repeated by the overrides in the owning entity.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PermissaoGrupoTOId extends PluginTOAbstrato {

	/**
	 * Primitive int, so a key built with the no-argument constructor has 0 here rather than null.
	 */
	private int numeroIdentificadorGrupoUsuario;
	private String textoIdentificadorServico;
	private String textoCodigoOpcaoMenu;
	private String textoCodigoTransacao;

	public PermissaoGrupoTOId() {
	}

	/**
	 * Builds a complete key in one call; nothing checks lengths against the 4, 4 and 20 character
	 * column limits.
	 */
	public PermissaoGrupoTOId(int numeroIdentificadorGrupoUsuario,
			String textoIdentificadorServico, String textoCodigoOpcaoMenu,
			String textoCodigoTransacao) {
		this.numeroIdentificadorGrupoUsuario = numeroIdentificadorGrupoUsuario;
		this.textoIdentificadorServico = textoIdentificadorServico;
		this.textoCodigoOpcaoMenu = textoCodigoOpcaoMenu;
		this.textoCodigoTransacao = textoCodigoTransacao;
	}

	@Column(name = "NR_IDFR_GR_USU", nullable = false)
	public int getNumeroIdentificadorGrupoUsuario() {
		return this.numeroIdentificadorGrupoUsuario;
	}

	public void setNumeroIdentificadorGrupoUsuario(
			int numeroIdentificadorGrupoUsuario) {
		this.numeroIdentificadorGrupoUsuario = numeroIdentificadorGrupoUsuario;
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
	 * Two keys are equal only when the group numbers match and each of the three strings is either
	 * null on both sides or equal by String.equals; instanceof lets subclass instances compare
	 * equal too.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PermissaoGrupoTOId))
			return false;
		PermissaoGrupoTOId castOther = (PermissaoGrupoTOId) other;

		// The == test on each string first covers both-null and same-instance cases, and the null
		// checks keep equals from being called on a null string.
		return (this.getNumeroIdentificadorGrupoUsuario() == castOther
				.getNumeroIdentificadorGrupoUsuario())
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
	 * Uses exactly the four fields that equals compares, so equal keys always give equal hashes.
	 * Example with group 5 and all strings null: 17, then 37*17+5 = 634, then 23458, 867946 and
	 * 32114002. With real strings the int arithmetic may overflow and wrap, which is harmless for
	 * hashing.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getNumeroIdentificadorGrupoUsuario();
		// A null string adds 0, matching equals, where two nulls count as equal.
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

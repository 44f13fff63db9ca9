/*
 * Holds the three string columns that together form an embeddable composite key: service
 * identifier, menu option code and transaction code. JPA reads the column mapping from the getter
 * annotations, which limit the columns to lengths 4, 4 and 20 and mark none nullable. equals and
 * hashCode both use the same three fields, and null fields are handled the same way in each, so
 * ids that compare equal also hash equally, as hash-based collections and persistence contexts
 * need.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * TransacaoTOId.
 */
@Embeddable
public class TransacaoTOId extends PluginTOAbstrato {

	/**
	 * AtributoTO.
	 */
	private String textoIdentificadorServico;

	/**
	 * AtributoTO.
	 */
	private String textoCodigoOpcaoMenu;

	/**
	 * AtributoTO.
	 */
	private String textoCodigoTransacao;

	// Property accessors

	/**
	 * Obtém o atributo textoIdentificadorServico.
	 * 
	 * @return atributo textoIdentificadorServico
	 */
	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 4)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	/**
	 * Define o atributo textoIdentificadorServico.
	 * 
	 * @param textoIdentificadorServico
	 *            atributo textoIdentificadorServico
	 */
	public void setTextoIdentificadorServico(
			final String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	/**
	 * Obtém o atributo textoCodigoOpcaoMenu.
	 * 
	 * @return atributo textoCodigoOpcaoMenu
	 */
	@Column(name = "TX_CD_OPC_MENU", nullable = false, length = 4)
	public String getTextoCodigoOpcaoMenu() {
		return this.textoCodigoOpcaoMenu;
	}

	/**
	 * Define o atributo textoCodigoOpcaoMenu.
	 * 
	 * @param textoCodigoOpcaoMenu
	 *            atributo textoCodigoOpcaoMenu
	 */
	public void setTextoCodigoOpcaoMenu(final String textoCodigoOpcaoMenu) {
		this.textoCodigoOpcaoMenu = textoCodigoOpcaoMenu;
	}

	/**
	 * Obtém o atributo textoCodigoTransacao.
	 * 
	 * @return atributo textoCodigoTransacao
	 */
	@Column(name = "TX_CD_TRAN", nullable = false, length = 20)
	public String getTextoCodigoTransacao() {
		return this.textoCodigoTransacao;
	}

	/**
	 * Define o atributo textoCodigoTransacao.
	 * 
	 * @param textoCodigoTransacao
	 *            atributo textoCodigoTransacao
	 */
	public void setTextoCodigoTransacao(final String textoCodigoTransacao) {
		this.textoCodigoTransacao = textoCodigoTransacao;
	}

	/**
	 * Método equals.
	 * 
	 * @param other
	 *            parâmetro
	 * @return boolean
	 */
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (other == null) {
			return false;
		}

		// instanceof also accepts subclasses, so equality is judged only on the three key fields.
		if (!(other instanceof TransacaoTOId)) {
			return false;
		}

		TransacaoTOId castOther = (TransacaoTOId) other;

		// A field matches when both references are identical, which covers both being null;
		// otherwise a null on either side or unequal strings makes the ids differ.
		if ((this.getTextoIdentificadorServico() != castOther
				.getTextoIdentificadorServico())
				&& ((this.getTextoIdentificadorServico() == null)
						|| (castOther.getTextoIdentificadorServico() == null) || !this
						.getTextoIdentificadorServico().equals(
								castOther.getTextoIdentificadorServico()))) {
			return false;
		}

		// Same null-tolerant match rule, applied to the menu option code.
		if ((this.getTextoCodigoOpcaoMenu() != castOther
				.getTextoCodigoOpcaoMenu())
				&& ((this.getTextoCodigoOpcaoMenu() == null)
						|| (castOther.getTextoCodigoOpcaoMenu() == null) || !this
						.getTextoCodigoOpcaoMenu().equals(
								castOther.getTextoCodigoOpcaoMenu()))) {
			return false;
		}

		// Same rule for the transaction code; all three fields must match to reach true.
		if ((this.getTextoCodigoTransacao() != castOther
				.getTextoCodigoTransacao())
				&& ((this.getTextoCodigoTransacao() == null)
						|| (castOther.getTextoCodigoTransacao() == null) || !this
						.getTextoCodigoTransacao().equals(
								castOther.getTextoCodigoTransacao()))) {
			return false;
		}

		return true;
	}

	/**
	 * Método hashCode.
	 * 
	 * @return int
	 */
	public int hashCode() {
		// Folds each field as result = 37 * result + fieldHash, counting null as 0; with all three
		// null the result is 17*37*37*37 = 861101. Int overflow wraps silently.
		int result = 17;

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

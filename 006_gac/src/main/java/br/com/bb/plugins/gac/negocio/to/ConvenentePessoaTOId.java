/*
 * Holds the composite key of a CVNT_PSS row: a person code, a convenente person code and a service
 * identifier text of at most three characters. equals and hashCode both cover all three values,
 * which the persistence provider relies on to match key instances to rows.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConvenentePessoaTOId extends PluginTOAbstrato {

	private int		codigoPessoa;
	private int		codigoPessoaConvenente;
	private String	textoIdentificadorServico;

	public ConvenentePessoaTOId() {
	}

	/**
	 * Leaves textoIdentificadorServico null. It must be set before persisting because the column
	 * is non-null, and until then equals matches this key only with another key whose text is
	 * null.
	 */
	public ConvenentePessoaTOId(int codigoPessoa, int codigoPessoaConvenente) {
		this.codigoPessoa = codigoPessoa;
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}

	@Column(name = "CD_PSS", nullable = false)
	public int getCodigoPessoa() {
		return this.codigoPessoa;
	}

	public void setCodigoPessoa(int codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}

	@Column(name = "CD_PSS_CVNT", nullable = false)
	public int getCodigoPessoaConvenente() {
		return this.codigoPessoaConvenente;
	}

	public void setCodigoPessoaConvenente(int codigoPessoaConvenente) {
		this.codigoPessoaConvenente = codigoPessoaConvenente;
	}

	@Column(name = "TX_IDFR_SRVC", nullable = false, length = 3)
	public String getTextoIdentificadorServico() {
		return this.textoIdentificadorServico;
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConvenentePessoaTOId))
			return false;
		ConvenentePessoaTOId castOther = (ConvenentePessoaTOId) other;

		// The two int codes are compared by value and the service text with Objects.equals, so two
		// keys whose text is null count as equal.
		if ((this.getCodigoPessoa() == castOther.getCodigoPessoa())
				&& (this.getCodigoPessoaConvenente() == castOther
						.getCodigoPessoaConvenente())
				&& Objects.equals(this.getTextoIdentificadorServico(),
						castOther.getTextoIdentificadorServico())) {
			return true;

		} else {
			return false;
		}

	}

	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + this.getCodigoPessoa();
		result = prime * result + this.getCodigoPessoaConvenente();
		// A null service text adds 0, in line with equals. For example, codes 1 and 2 with null
		// text give ((31+1)*31+2)*31 = 30814.
		result = prime
				* result
				+ ((this.getTextoIdentificadorServico() == null) ? 0
						: this.getTextoIdentificadorServico().hashCode());
		return result;
	}

}

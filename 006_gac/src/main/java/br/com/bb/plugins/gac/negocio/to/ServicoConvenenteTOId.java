/*
 * Embeddable two-part key, a convenente person code and a service identifier, with equals and
 * hashCode computed from both parts so that JPA can match entity identities.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ServicoConvenenteTOId extends PluginTOAbstrato {

    private Integer codigoPessoaConvenente;

    private String textoIdentificadorServico;

    @Column(name = "CD_PSS_CVNT", nullable = false)
    public Integer getCodigoPessoaConvenente() {
        return codigoPessoaConvenente;
    }

    public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
        this.codigoPessoaConvenente = codigoPessoaConvenente;
    }

    @Column(name = "TX_IDFR_SRVC", nullable = false, length = 3)
    public String getTextoIdentificadorServico() {
        return textoIdentificadorServico;
    }

    public void setTextoIdentificadorServico(String textoIdentificadorServico) {
        this.textoIdentificadorServico = textoIdentificadorServico;
    }

    /**
     * Standard fold with multiplier 31, where a null part counts as 0. For example, both parts
     * null give 31·(31·1+0)+0 = 961, and code 5 with a null identifier gives 31·(31+5) = 1116.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((codigoPessoaConvenente == null) ? 0 : codigoPessoaConvenente
						.hashCode());
		result = prime
				* result
				+ ((textoIdentificadorServico == null) ? 0
						: textoIdentificadorServico.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass equality means a subclass instance never equals this key, even with the same
		// two values.
		if (getClass() != obj.getClass())
			return false;
		ServicoConvenenteTOId other = (ServicoConvenenteTOId) obj;
		// Two null codes count as equal; a null on only one side returns false before the
		// identifier is checked.
		if (codigoPessoaConvenente == null) {
			if (other.codigoPessoaConvenente != null)
				return false;
		} else if (!codigoPessoaConvenente.equals(other.codigoPessoaConvenente))
			return false;
		if (textoIdentificadorServico == null) {
			if (other.textoIdentificadorServico != null)
				return false;
		} else if (!textoIdentificadorServico
				.equals(other.textoIdentificadorServico))
			return false;
		return true;
	}
}

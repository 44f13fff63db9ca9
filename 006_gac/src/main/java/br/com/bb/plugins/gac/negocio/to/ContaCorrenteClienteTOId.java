/*
 * Composite key of a client checking account: account, person, institution and branch codes, plus
 * a transient PessoaTO from which the person code can be derived when none was set. equals and
 * hashCode work only on the four stored code fields and ignore the PessoaTO.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

/** Classe que representa um TO */
@Embeddable
public class ContaCorrenteClienteTOId extends PluginTOAbstrato {

    private Long codigoContaCorrente;
    private Integer codigoPessoa;
    private Integer codigoInstituicaoFinanceira;
    private Integer codigoAgencia;
    private PessoaTO pessoaTO;

    @Column(name ="CD_CC", nullable = false)
    public Long getCodigoContaCorrente() {
        return codigoContaCorrente;
    }

    public void setCodigoContaCorrente(Long codigoContaCorrente) {
        this.codigoContaCorrente = codigoContaCorrente;
    }

    @Column(name = "CD_PSS", nullable = false)
    public Integer getCodigoPessoa() {
    	
    	// A directly set code wins. Otherwise the code is read from the PessoaTO, and with neither
    	// of them the result is null.
    	if (this.codigoPessoa == null){
    		if (this.getPessoaTO() != null){
    			return this.getPessoaTO().getCodigoPessoa();
    		}
    		else
    			return null;
    	}
    	else    	
    		return codigoPessoa;
    
    }

    /**
     * Takes a primitive int, so this setter cannot put null back into the field.
     */
    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    @Column(name = "CD_IFC", nullable = false)
    public Integer getCodigoInstituicaoFinanceira() {
        return codigoInstituicaoFinanceira;
    }

    public void setCodigoInstituicaoFinanceira(Integer codigoInstituicaoFinanceira) {
        this.codigoInstituicaoFinanceira = codigoInstituicaoFinanceira;
    }

    @Column(name = "CD_AG", nullable = false)
    public Integer getCodigoAgencia() {
        return codigoAgencia;
    }

    public void setCodigoAgencia(Integer codigoAgencia) {
        this.codigoAgencia = codigoAgencia;
    }
    
    @Transient
    public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	@Override
	public int hashCode() {
		// With all four codes null the result is 31^4 = 923521. codigoPessoa enters as the raw
		// field, so a code known only through pessoaTO adds 0.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((codigoAgencia == null) ? 0 : codigoAgencia.hashCode());
		result = prime * result
				+ ((codigoContaCorrente == null) ? 0 : codigoContaCorrente
						.hashCode());
		result = prime
				* result
				+ ((codigoInstituicaoFinanceira == null) ? 0
						: codigoInstituicaoFinanceira.hashCode());
		result = prime * result
				+ ((codigoPessoa == null) ? 0 : codigoPessoa.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match rather than instanceof, so an instance of a subclass never
		// equals an instance of this class.
		if (getClass() != obj.getClass())
			return false;
		ContaCorrenteClienteTOId other = (ContaCorrenteClienteTOId) obj;
		// Each field pair matches when both values are null or both are equal.
		if (codigoAgencia == null) {
			if (other.codigoAgencia != null)
				return false;
		} else if (!codigoAgencia.equals(other.codigoAgencia))
			return false;
		if (codigoContaCorrente == null) {
			if (other.codigoContaCorrente != null)
				return false;
		} else if (!codigoContaCorrente.equals(other.codigoContaCorrente))
			return false;
		if (codigoInstituicaoFinanceira == null) {
			if (other.codigoInstituicaoFinanceira != null)
				return false;
		} else if (!codigoInstituicaoFinanceira
				.equals(other.codigoInstituicaoFinanceira))
			return false;
		if (codigoPessoa == null) {
			if (other.codigoPessoa != null)
				return false;
		} else if (!codigoPessoa.equals(other.codigoPessoa))
			return false;
		return true;
	}

}

/*
 * Embeddable composite key of AG_IFC, made of the institution code and the branch code. Equality
 * and hashing both combine the two codes, so keys with the same pair are interchangeable in sets,
 * maps and persistence lookups.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * A composite primary key for AgenciaInstituicaoFinanceiraTO represented by a ToId.
 * @plugin gac
 */
@Embeddable
public class AgenciaInstituicaoFinanceiraTOId extends PluginTOAbstrato {

    private Integer codigoInstituicaoFinanceira;
    private Integer codigoAgencia;

    /** default constructor */
    public AgenciaInstituicaoFinanceiraTOId() {
    }

    @Column(name="CD_IFC", nullable=false)
    public Integer getCodigoInstituicaoFinanceira() {
        return this.codigoInstituicaoFinanceira;
    }

    public void setCodigoInstituicaoFinanceira(Integer codigoInstituicaoFinanceira) {
        this.codigoInstituicaoFinanceira = codigoInstituicaoFinanceira;
    }

    @Column(name="CD_AG", nullable=false)
    public Integer getCodigoAgencia() {
        return this.codigoAgencia;
    }

    public void setCodigoAgencia(Integer codigoAgencia) {
        this.codigoAgencia = codigoAgencia;
    }

    public boolean equals(Object other) {
        if ( (this == other ) ) return true;        
        if ( (other == null ) ) return false;
        if ( !(other instanceof AgenciaInstituicaoFinanceiraTOId) ) return false;
        AgenciaInstituicaoFinanceiraTOId castOther = (AgenciaInstituicaoFinanceiraTOId) other;

        // Two keys are equal only when both codes match by value; Integer.equals compares the
        // numbers rather than the boxed object references.
        return ( (this.getCodigoInstituicaoFinanceira().equals(castOther.getCodigoInstituicaoFinanceira() ) )
            && (this.getCodigoAgencia().equals(castOther.getCodigoAgencia() ) ) );
    }

    public int hashCode() {
        int result = 17;

        // Classic 17/37 combination with both codes unboxed: institution 1 and branch 2 give
        // (37*17+1)*37+2 = 23312.
        result = 37 * result + this.getCodigoInstituicaoFinanceira();
        result = 37 * result + this.getCodigoAgencia();
        return result;
    }
}

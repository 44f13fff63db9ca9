/*
 * Maps one row of CC_CLI, a client's checking account, whose key combines account, person,
 * institution and branch codes held in ContaCorrenteClienteTOId. The branch and person
 * associations share their columns with that key and are read-only, so the key's values decide
 * what is written. setPessoaTO copies the person into the key so the person code can be derived
 * from it. getId and getAgenciaInstituicaoFinanceiraTO ask getTOFactory() for a new object when
 * their field is null, so calls can be chained on them before anything is loaded. toString renders
 * the account number with its check digit.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/** Classe que representa um TO */
@Entity
@Table(name = "CC_CLI")
public class ContaCorrenteClienteTO extends PluginTOAbstrato {
    /**
     * Composite key. CD_PSS is insertable and updatable here, unlike the pessoaTO join column, so
     * the person code reaches the table through this object.
     */
    private ContaCorrenteClienteTOId id;
    private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;
    private PessoaTO pessoaTO;
    private String textoDescricaoContaCorrente;
    private Character indicadorEstadoContaCorrente;
    private Character digitoVerificadorContaCorrente;
    /**
     * Both collections start empty rather than null, so callers can iterate them on a new
     * instance.
     */
    private Set<RemessaTO> remessaTOs = new HashSet<RemessaTO>(0);
    private Set<ConvenioTO> convenioTOs = new HashSet<ConvenioTO>(0);

    /** @return Returns the id. */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "codigoContaCorrente", column = @Column(name = "CD_CC", nullable = false)),
            @AttributeOverride(name = "codigoPessoa", column = @Column(name = "CD_PSS", unique = false, nullable = false, insertable = true, updatable = true)),
            @AttributeOverride(name = "codigoInstituicaoFinanceira", column = @Column(name = "CD_IFC", nullable = false)),
            @AttributeOverride(name = "codigoAgencia", column = @Column(name = "CD_AG", nullable = false)) })
    public ContaCorrenteClienteTOId getId() {
        // A null field is replaced by a factory-made key on first read, and setPessoaTO and equals
        // chain their calls on the key this returns.
        if (id == null)
            id = getTOFactory().novoContaCorrenteClienteTOId();
        return id;
    }

    /**
     * @param id
     *            The id to set.
     */
    public void setId(ContaCorrenteClienteTOId id) {
        this.id = id;
    }

    /** @return Returns the agenciaInstituicaoFinanceiraTO. */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade({ CascadeType.SAVE_UPDATE, CascadeType.MERGE, CascadeType.PERSIST })
    @JoinColumns({
            // CD_IFC and CD_AG are also key columns, so this association is neither inserted nor
            // updated and only the key's codes are written. The cascade still saves, persists or
            // merges the branch object itself along with the account.
            @JoinColumn(name = "CD_IFC", referencedColumnName = "CD_IFC", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "CD_AG", referencedColumnName = "CD_AG", nullable = false, insertable = false, updatable = false) })
    public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
        // A null branch is replaced by a new one from the factory, so after this call the field
        // holds that object instead of null.
        if (agenciaInstituicaoFinanceiraTO == null)
            agenciaInstituicaoFinanceiraTO = getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
        return agenciaInstituicaoFinanceiraTO;
    }

    /**
     * @param agenciaInstituicaoFinanceiraTO
     *            The agenciaInstituicaoFinanceiraTO to set.
     */
    public void setAgenciaInstituicaoFinanceiraTO(
            AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
        this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
    }

    /** @return Returns the pessoaTO. */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_PSS", nullable = false, insertable = false, updatable = false)
    public PessoaTO getPessoaTO() {
        // Unlike the branch, a missing person is not created here and stays null.
        return pessoaTO;
    }

    /**
     * @param pessoaTO
     *            The pessoaTO to set.
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
        // Keeps the key in step with the association. ContaCorrenteClienteTOId.getCodigoPessoa
        // falls back to this PessoaTO's code when no code was set directly, which is how CD_PSS
        // gets a value when only the person is given.
        getId().setPessoaTO(pessoaTO);
    }

    /** @return textoDescricaoContaCorrente */
    @Column(name = "TX_DCR_CC", length = 40)
    public String getTextoDescricaoContaCorrente() {
        return textoDescricaoContaCorrente;
    }

    /**
     * @param textoDescricaoContaCorrente
     *            O textoDescricaoContaCorrente para definir.
     */
    public void setTextoDescricaoContaCorrente(String textoDescricaoContaCorrente) {
        this.textoDescricaoContaCorrente = textoDescricaoContaCorrente;
    }

    /** @return indicadorEstadoContaCorrente */
    @Column(name = "IN_EST_CC", length = 1)
    public Character getIndicadorEstadoContaCorrente() {
        return indicadorEstadoContaCorrente;
    }

    /**
     * @param indicadorEstadoContaCorrente
     *            O indicadorEstadoContaCorrente para definir.
     */
    public void setIndicadorEstadoContaCorrente(Character indicadorEstadoContaCorrente) {
        this.indicadorEstadoContaCorrente = indicadorEstadoContaCorrente;
    }

    /** @return digitoVerificadorContaCorrente */
    @Column(name = "DV_CC", length = 1)
    public Character getDigitoVerificadorContaCorrente() {
        return digitoVerificadorContaCorrente;
    }

    /**
     * @param digitoVerificadorContaCorrente
     *            O digitoVerificadorContaCorrente para definir.
     */
    public void setDigitoVerificadorContaCorrente(Character digitoVerificadorContaCorrente) {
        this.digitoVerificadorContaCorrente = digitoVerificadorContaCorrente;
    }

    /** @return Returns the remessaTOs. */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "contaCorrenteClienteTO")
    public Set<RemessaTO> getRemessaTOs() {
        // Inverse side, mapped by contaCorrenteClienteTO on RemessaTO, so adding to this set alone
        // does not write the link; the remessa's own field does.
        return this.remessaTOs;
    }

    /**
     * @param remessaTOs
     *            The remessaTOs to set.
     */
    public void setRemessaTOs(Set<RemessaTO> remessaTOs) {
        this.remessaTOs = remessaTOs;
    }

    /** @return Returns the convenioTOs. */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "contaCorrenteClienteTO")
    public Set<ConvenioTO> getConvenioTOs() {
        // Inverse side, mapped by contaCorrenteClienteTO on ConvenioTO, so the convenio's own
        // field, not this set, holds the persisted link.
        return this.convenioTOs;
    }

    /**
     * @param convenioTOs
     *            The convenioTOs to set.
     */
    public void setConvenioTOs(Set<ConvenioTO> convenioTOs) {
        this.convenioTOs = convenioTOs;
    }

    /**
     * Conjunto de verificacoes de correspondencia dos tracos de identidade do
     * TO.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if ((other instanceof ContaCorrenteClienteTO) == false)
            return false;
        ContaCorrenteClienteTO castOther = (ContaCorrenteClienteTO) other;
        // The key's equals compares its raw fields, so a key whose person code exists only through
        // its PessoaTO fails this test. The branch below retries with the getters, which apply
        // that fallback. Example: keys (10, null with pessoa code 5, 1, 2) and (10, 5, 1, 2)
        // differ here but match below.
        if (getId().equals(castOther.getId())) {
            return true;
        } else {
            if (getId().getCodigoContaCorrente().equals(
                    castOther.getId().getCodigoContaCorrente())
                    && getId().getCodigoPessoa().equals(castOther.getId().getCodigoPessoa())
                    && getId().getCodigoInstituicaoFinanceira().equals(
                            castOther.getId().getCodigoInstituicaoFinanceira())
                    && getId().getCodigoAgencia().equals(castOther.getId().getCodigoAgencia())) {
                return true;
            } else
                return false;
        }

    }

    /**
     * Metodo que retorna o texto referente a um TO
     * 
     * @return uma String
     */
    @Override
    public String toString() {

        StringBuffer retorno = new StringBuffer();

        // Expects the account code to be set. With code 12345 and check digit '6' the result is
        // "12345-6"; with no digit it is just "12345".
        String numero = this.getId().getCodigoContaCorrente().toString();

        String numeroFormatado = numero;

        // Conjugando as partes para a montagem do Pragma
        // da ContaCorrente..

        // nro
        retorno.append(numeroFormatado);

        // dv
        if (this.digitoVerificadorContaCorrente != null) {
            // The hyphen is added only together with a digit, so an account without one has no
            // trailing separator.
            retorno.append("-");
            retorno.append(this.digitoVerificadorContaCorrente);
        }

        return retorno.toString();
    }

}

/*
 * Maps one row of the AG_IFC table to a persistent object, keyed by an embedded pair of
 * institution code and branch code. It has a lazy link to its owning institution and a cascading
 * set of account rows. The getters for the key and for the institution create a blank object
 * through the TO factory on first read, so callers get an object instead of null. The shortcut
 * accessors for both codes read and write through that same key. Setting the institution copies
 * its code into the key, which keeps the CD_IFC column shared by the key and the join in step.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A class that represents a row in the 'AG_IFC' table. This class is a TO that
 * can be mapped by the Hibernate(www.hibernate.org) object-relational
 * persistence and query service.
 * @plugin gac
 */
@Entity
@Table(name="AG_IFC")
public class AgenciaInstituicaoFinanceiraTO extends PluginTOAbstrato {
    
    private AgenciaInstituicaoFinanceiraTOId id;
    private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
    private String textoDescricao;
    private Character digitoVerificadorAgencia;
    private Character indicadorTipoAgencia;
    
    /**
     * Starts empty so the account set can be iterated on a new object before any account is added.
     */
    private Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs = new HashSet<>(0);

    /** default constructor */
    public AgenciaInstituicaoFinanceiraTO() {
    }

    @EmbeddedId
    @AttributeOverrides( {
        // The overrides map the two key properties onto CD_IFC and CD_AG; the ManyToOne join and
        // the shortcut getters below reuse these columns read-only.
        @AttributeOverride(name="codigoInstituicaoFinanceira", column=@Column(name="CD_IFC", nullable=false) ),
        @AttributeOverride(name="codigoAgencia", column=@Column(name="CD_AG", nullable=false) ) } )
    public AgenciaInstituicaoFinanceiraTOId getId() {
        // Creates an empty key through the factory on first use, so setters such as
        // setCodigoAgencia work on a fresh object without a prior setId.
        if( this.id == null ) {
            this.id = getTOFactory().novoAgenciaInstituicaoFinanceiraTOId();
        }
        return this.id;
    }

    public void setId(AgenciaInstituicaoFinanceiraTOId id) {
        this.id = id;
    }

    /**
     * Not insertable or updatable because CD_IFC is already written through the embedded key; this
     * join only reads the institution, and setInstituicaoFinanceiraTO keeps the key matched.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CD_IFC", nullable=false, insertable=false, updatable=false)
    public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
        // An empty institution from the factory replaces null, so chained calls on the result need
        // no null check.
        if( instituicaoFinanceiraTO == null ) {
            instituicaoFinanceiraTO = getTOFactory().novoInstituicaoFinanceiraTO();
        }
        return this.instituicaoFinanceiraTO;
    }

    public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
        this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
        // Passing null clears the link but leaves the key's institution code as it was.
        if( instituicaoFinanceiraTO != null ) {
            this.getId().setCodigoInstituicaoFinanceira( instituicaoFinanceiraTO.getCodigoInstituicaoFinanceira() );
        }
    }

    @Column(name="TX_DCR", length=40)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }

    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    @Column(name="DV_AG", length=1)
    public Character getDigitoVerificadorAgencia() {
        return this.digitoVerificadorAgencia;
    }

    public void setDigitoVerificadorAgencia(Character digitoVerificadorAgencia) {
        this.digitoVerificadorAgencia = digitoVerificadorAgencia;
    }

    @Column(name="IN_TIP_AG", length=1)
    public Character getIndicadorTipoAgencia() {
        return this.indicadorTipoAgencia;
    }

    public void setIndicadorTipoAgencia(Character indicadorTipoAgencia) {
        this.indicadorTipoAgencia = indicadorTipoAgencia;
    }

    /**
     * Cascade ALL carries persist, merge and delete from this branch to each account; the accounts
     * own the relationship through their agenciaInstituicaoFinanceiraTO property.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="agenciaInstituicaoFinanceiraTO")
    public Set<ContaCorrenteClienteTO> getContaCorrenteClienteTOs() {
        return this.contaCorrenteClienteTOs;
    }

    public void setContaCorrenteClienteTOs(Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs) {
        this.contaCorrenteClienteTOs = contaCorrenteClienteTOs;
    }

    @Override
    public String toString() {
        // Adds the check digit after a dash only when it is not blank: branch 1234 with digit '5'
        // prints "1234-5", with ' ' or null it prints "1234", and a null branch code prints
        // "null".
        String retorno = String.valueOf( this.getId().getCodigoAgencia() );
                
        if( getDigitoVerificadorAgencia() != null && 
                getDigitoVerificadorAgencia().toString().trim().length() > 0 ) {
            
            retorno = retorno + "-" + getDigitoVerificadorAgencia();
        }
        return retorno;
    }
    
    /**
     * Read-only column mapping for the CD_IFC value kept in the key; the setter below writes into
     * the key, not into a separate field.
     */
    @Column(name="CD_IFC", nullable=false, insertable=false, updatable=false)
    public Integer getCodigoInstituicaoFinanceira() {
        return this.getId().getCodigoInstituicaoFinanceira();
    }

    public void setCodigoInstituicaoFinanceira(Integer codigoInstituicaoFinanceira) {
        this.getId().setCodigoInstituicaoFinanceira(codigoInstituicaoFinanceira);
    }

    @Column(name="CD_AG", nullable=false, insertable=false, updatable=false)
    public Integer getCodigoAgencia() {
        return this.getId().getCodigoAgencia();
    }

    public void setCodigoAgencia(Integer codigoAgencia) {
        this.getId().setCodigoAgencia(codigoAgencia);
    }
}

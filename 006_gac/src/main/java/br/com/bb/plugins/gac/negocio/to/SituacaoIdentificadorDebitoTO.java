package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The Class SituacaoIdentificadorDebitoTO.
 */
@Entity
@Table(name = "EST_IDFR_DEB")
public class SituacaoIdentificadorDebitoTO extends PluginTOAbstrato {

    /** The texto situacao identificador. */
    private char textoSituacaoIdentificador;

    /** The texto descricao. */
    private String textoDescricao;

    /** The codigo hierarquia. */
    private Integer codigoHierarquia;

    /** The indicador estado situacao identificador. */
    private Character indicadorEstadoSituacaoIdentificador;

    /** The identificador cliente debito to. */
    private Set<IdentificadorClienteDebitoTO> identificadorClienteDebitoTOs = new HashSet<IdentificadorClienteDebitoTO>(
            0);

    /**
     * Gets the texto situacao identificador.
     * 
     * @return the texto situacao identificador
     */
    @Id
    @Column(name = "TX_EST_IDFR", unique = true, nullable = false, length = 1)
    public char getTextoSituacaoIdentificador() {
        return this.textoSituacaoIdentificador;
    }

    /**
     * Sets the texto situacao identificador.
     * 
     * @param textoSituacaoIdentificador
     *            the new texto situacao identificador
     */
    public void setTextoSituacaoIdentificador(char textoSituacaoIdentificador) {
        this.textoSituacaoIdentificador = textoSituacaoIdentificador;
    }

    /**
     * Gets the texto descricao.
     * 
     * @return the texto descricao
     */
    @Column(name = "TX_DCR", length = 60)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }

    /**
     * Sets the texto descricao.
     * 
     * @param textoDescricao
     *            the new texto descricao
     */
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    /**
     * Gets the codigo hierarquia.
     * 
     * @return the codigo hierarquia
     */
    @Column(name = "CD_HRQ")
    public Integer getCodigoHierarquia() {
        return this.codigoHierarquia;
    }

    /**
     * Sets the codigo hierarquia.
     * 
     * @param codigoHierarquia
     *            the new codigo hierarquia
     */
    public void setCodigoHierarquia(Integer codigoHierarquia) {
        this.codigoHierarquia = codigoHierarquia;
    }

    /**
     * Gets the indicador estado situacao identificador.
     * 
     * @return the indicador estado situacao identificador
     */
    @Column(name = "IN_EST_EST_IDFR", length = 1)
    public Character getIndicadorEstadoSituacaoIdentificador() {
        return this.indicadorEstadoSituacaoIdentificador;
    }

    /**
     * Sets the indicador estado situacao identificador.
     * 
     * @param indicadorEstadoSituacaoIdentificador
     *            the new indicador estado situacao identificador
     */
    public void setIndicadorEstadoSituacaoIdentificador(Character indicadorEstadoSituacaoIdentificador) {
        this.indicadorEstadoSituacaoIdentificador = indicadorEstadoSituacaoIdentificador;
    }

    /**
     * Gets the identificador cliente debito to.
     * 
     * @return the identificador cliente debito to
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "situacaoIdentificadorDebitoTO")
    public Set<IdentificadorClienteDebitoTO> getIdentificadorClienteDebitoTOs() {
        return this.identificadorClienteDebitoTOs;
    }

    /**
     * Sets the identificador cliente debito to.
     * 
     * @param identificadorClienteDebitoTOs
     *            the new identificador cliente debito to
     */
    public void setIdentificadorClienteDebitoTOs(Set<IdentificadorClienteDebitoTO> identificadorClienteDebitoTOs) {
        this.identificadorClienteDebitoTOs = identificadorClienteDebitoTOs;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        boolean iguais = false;
        // The result depends on isReferencia from the parent class, and equality is decided by the
        // description, not the key, so two rows with the same description count as equal.
        if (this.isReferencia(obj) && obj instanceof SituacaoIdentificadorDebitoTO) {
            // Throws NullPointerException when the other object's description is null. The check
            // is also not symmetric when this description is null.
            iguais = ((SituacaoIdentificadorDebitoTO) obj).getTextoDescricao().equals(this.getTextoDescricao());
        }
        // hashCode is not overridden here, so it does not follow the description; equal objects
        // may hash differently in hash-based sets.
        return iguais;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns null when no description is set.
        return this.getTextoDescricao();
    }
}

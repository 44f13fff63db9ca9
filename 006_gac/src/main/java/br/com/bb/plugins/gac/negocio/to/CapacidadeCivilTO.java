/*
 * A JPA/Hibernate entity for table CPDD_CVL, mapped through its getters, so Hibernate reads and
 * writes the fields through these accessors. It holds an integer key that Hibernate assigns, a
 * description, a one-character indicator, and the inverse side of the link that
 * ComplementoPessoaFisicaTO rows make to it. The foreign key is stored only on the
 * ComplementoPessoaFisicaTO side, so to attach a child you set its capacidadeCivilTO, not just add
 * it to this set.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "CPDD_CVL")
public class CapacidadeCivilTO extends PluginTOAbstrato {

    private Integer codigoCapacidadeCivil;
    private String textoDescricao;
    private Character indicadorEstadoCapacidadeCivil;
    /**
     * Starts as an empty set, so a freshly built instance returns an empty set rather than null
     * until the setter or constructor replaces it.
     */
    private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(0);

    public CapacidadeCivilTO() {
    }

    /**
     * Leaves the key unset; the generator on getCodigoCapacidadeCivil fills it when the entity is
     * saved.
     */
    public CapacidadeCivilTO(String textoDescricao,
	    Character indicadorEstadoCapacidadeCivil,
	    Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
	this.textoDescricao = textoDescricao;
	this.indicadorEstadoCapacidadeCivil = indicadorEstadoCapacidadeCivil;
	this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }

    /**
     * Hibernate's "increment" strategy takes the highest existing CD_CPDD_CVL and hands out the
     * next values from memory, so callers should not set the key on new rows.
     */
    @GenericGenerator(name = "generator", strategy = "increment")
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "CD_CPDD_CVL", unique = true, nullable = false)
    public Integer getCodigoCapacidadeCivil() {
	return this.codigoCapacidadeCivil;
    }

    public void setCodigoCapacidadeCivil(Integer codigoCapacidadeCivil) {
	this.codigoCapacidadeCivil = codigoCapacidadeCivil;
    }

    @Column(name = "TX_DCR", length = 50)
    public String getTextoDescricao() {
	return this.textoDescricao;
    }

    public void setTextoDescricao(String textoDescricao) {
	this.textoDescricao = textoDescricao;
    }

    @Column(name = "IN_EST_CPDD_CVL", length = 1)
    public Character getIndicadorEstadoCapacidadeCivil() {
	return this.indicadorEstadoCapacidadeCivil;
    }

    public void setIndicadorEstadoCapacidadeCivil(
	    Character indicadorEstadoCapacidadeCivil) {
	this.indicadorEstadoCapacidadeCivil = indicadorEstadoCapacidadeCivil;
    }

    /**
     * mappedBy makes ComplementoPessoaFisicaTO.capacidadeCivilTO the owner of the CD_CPDD_CVL
     * column, so changes to this set alone write no foreign key. CascadeType.ALL carries save,
     * merge and delete on to the children. LAZY defers loading until first access.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "capacidadeCivilTO")
    public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
	return this.complementoPessoaFisicaTOs;
    }

    public void setComplementoPessoaFisicaTOs(
	    Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
	// Stores the given set reference as it is; passing null replaces the empty default.
	this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }

}

/*
 * Persistent record of the NVL_ITC table, with a generated code, a description of up to 50
 * characters and a one-character state indicator. It is the inverse side of a one-to-many link
 * with ComplementoPessoaFisicaTO, whose grauInstrucaoTO property owns the foreign key; saves and
 * deletes cascade to those records.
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

/**
 * Grau de instrução.
 *
 */
@Entity
@Table(name = "NVL_ITC")
public class GrauInstrucaoTO  extends PluginTOAbstrato {

    private Integer codigoGrauInstrucao;
    private String textoDescricao;
    private Character indicadorEstadoGrauInstrucao;
    /**
     * Empty by default so new instances can take children at once. The constructor or the setter
     * may swap in another set or null.
     */
    private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(0);

    public GrauInstrucaoTO() {
    }

    /**
     * No code is set here; Hibernate's increment generator assigns it on save.
     */
    public GrauInstrucaoTO(String textoDescricao,
            Character indicadorEstadoGrauInstrucao,
            Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
       this.textoDescricao = textoDescricao;
       this.indicadorEstadoGrauInstrucao = indicadorEstadoGrauInstrucao;
       this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }
   
    /**
     * The increment strategy has Hibernate compute the next code itself instead of using a
     * database sequence or identity column.
     */
    @GenericGenerator(name="generator", strategy="increment")
    @Id @GeneratedValue(generator="generator")
    @Column(name = "CD_NVL_ITC", unique = true, nullable = false)
    public Integer getCodigoGrauInstrucao() {
        return this.codigoGrauInstrucao;
    }
    
    public void setCodigoGrauInstrucao(Integer codigoGrauInstrucao) {
        this.codigoGrauInstrucao = codigoGrauInstrucao;
    }

    
    @Column(name = "TX_DCR", length = 50)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }
    
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    
    @Column(name = "IN_EST_NVL_ITC", length = 1)
    public Character getIndicadorEstadoGrauInstrucao() {
        return this.indicadorEstadoGrauInstrucao;
    }
    
    public void setIndicadorEstadoGrauInstrucao(Character indicadorEstadoGrauInstrucao) {
        this.indicadorEstadoGrauInstrucao = indicadorEstadoGrauInstrucao;
    }

    
    /**
     * Adding a record to this set alone does not store the link; the child's grauInstrucaoTO must
     * reference this instance.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "grauInstrucaoTO")
    public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
        return this.complementoPessoaFisicaTOs;
    }
    
    public void setComplementoPessoaFisicaTOs(Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
        this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }

}

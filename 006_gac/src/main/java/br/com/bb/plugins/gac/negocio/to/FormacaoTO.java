/*
 * Persistent record of the FRMC table, holding a generated code, a description of up to 50
 * characters and a one-character state indicator. It is the inverse side of a one-to-many link
 * with ComplementoPessoaFisicaTO, whose formacaoTO property owns the foreign key, and saves or
 * deletes cascade to those records. Hibernate's increment generator supplies the identifiers, not
 * the database.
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
 * Formacao.
 *
 */
@Entity
@Table(name = "FRMC")
public class FormacaoTO  extends PluginTOAbstrato {

    private Integer codigoFormacao;
    private String textoDescricao;
    private Character indicadorEstadoFormacao;
    /**
     * Starts as an empty set so a new instance can take children without a null check. The
     * three-argument constructor or the setter can replace it, including with null.
     */
    private Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs = new HashSet<ComplementoPessoaFisicaTO>(0);

    public FormacaoTO() {
    }

    /**
     * Leaves the code null so the generator assigns it on save.
     */
    public FormacaoTO(String textoDescricao, Character indicadorEstadoFormacao,
    		Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
       this.textoDescricao = textoDescricao;
       this.indicadorEstadoFormacao = indicadorEstadoFormacao;
       this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }
   
    @GenericGenerator(name="generator", strategy="increment")
    @Id @GeneratedValue(generator="generator")
    @Column(name = "CD_FRMC", unique = true, nullable = false)
    public Integer getCodigoFormacao() {
        return this.codigoFormacao;
    }
    
    public void setCodigoFormacao(Integer codigoFormacao) {
        this.codigoFormacao = codigoFormacao;
    }

    
    @Column(name = "TX_DCR", length = 50)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }
    
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    
    @Column(name = "IN_EST_FRMC", length = 1)
    public Character getIndicadorEstadoFormacao() {
        return this.indicadorEstadoFormacao;
    }
    
    public void setIndicadorEstadoFormacao(Character indicadorEstadoFormacao) {
        this.indicadorEstadoFormacao = indicadorEstadoFormacao;
    }

    
    /**
     * Because the mapping is inverse, adding a record here does not store the link; each child's
     * formacaoTO must point at this instance.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "formacaoTO")
    public Set<ComplementoPessoaFisicaTO> getComplementoPessoaFisicaTOs() {
        return this.complementoPessoaFisicaTOs;
    }
    
    public void setComplementoPessoaFisicaTOs(Set<ComplementoPessoaFisicaTO> complementoPessoaFisicaTOs) {
        this.complementoPessoaFisicaTOs = complementoPessoaFisicaTOs;
    }

}

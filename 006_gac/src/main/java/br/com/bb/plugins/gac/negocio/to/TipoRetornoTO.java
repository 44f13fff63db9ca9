/*
 * Maps table TIP_RTN, a return-type record keyed by one character that the application assigns,
 * since no generator is declared. Unlike the other entities here, it implements Serializable
 * directly instead of extending PluginTOAbstrato. Two inverse one-to-many sets list the occurrence
 * types and shipments whose tipoRetornoTO field points at a row.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="TIP_RTN" )
public class TipoRetornoTO implements Serializable {


     private char textoTipoRetorno;
     private String textoDescricao;
     private Character indicadorEstadoTipoRetorno;
     private Set<TipoOcorrenciaRecebimentoDebitoTO> tipoOcorrenciaRecebimentoDebitoTOs = new HashSet<>(0);
     private Set<RemessaTO> remessaTOs = new HashSet<>(0);

  
     /**
      * The key is a primitive char with no generator, so it must be set through
      * setTextoTipoRetorno before persisting. The class has only the implicit no-argument
      * constructor.
      */
     @Id

     @Column(name="TX_TIP_RTN", unique=true, nullable=false, length=1)
    public char getTextoTipoRetorno() {
        return this.textoTipoRetorno;
    }
    
    public void setTextoTipoRetorno(char textoTipoRetorno) {
        this.textoTipoRetorno = textoTipoRetorno;
    }
    
     @Column(name="TX_DCR", length=50)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }
    
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }
    
     @Column(name="IN_EST_TIP_RTN", length=1)
    public Character getIndicadorEstadoTipoRetorno() {
        return this.indicadorEstadoTipoRetorno;
    }
    
    public void setIndicadorEstadoTipoRetorno(Character indicadorEstadoTipoRetorno) {
        this.indicadorEstadoTipoRetorno = indicadorEstadoTipoRetorno;
    }
    
     /**
      * Occurrence types reach this row through TX_TIP_RTN, the same column that forms part of
      * their composite key, so cascading a remove from here deletes them.
      */
     @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoRetornoTO")
    public Set<TipoOcorrenciaRecebimentoDebitoTO> getTipoOcorrenciaRecebimentoDebitoTOs() {
        return this.tipoOcorrenciaRecebimentoDebitoTOs;
    }
    
    public void setTipoOcorrenciaRecebimentoDebitoTOs(Set<TipoOcorrenciaRecebimentoDebitoTO> tipoOcorrenciaRecebimentoDebitoTOs) {
        this.tipoOcorrenciaRecebimentoDebitoTOs = tipoOcorrenciaRecebimentoDebitoTOs;
    }
    
     @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoRetornoTO")
    public Set<RemessaTO> getRemessaTOs() {
        return this.remessaTOs;
    }
    
    public void setRemessaTOs(Set<RemessaTO> remessaTOs) {
        this.remessaTOs = remessaTOs;
    }




}

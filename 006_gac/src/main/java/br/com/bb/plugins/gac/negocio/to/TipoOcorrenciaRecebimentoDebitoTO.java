/*
 * Maps one row of table TIP_OCR_RCBT_DEB as a JPA entity keyed by a two-column composite id
 * (CD_RTN plus TX_TIP_RTN), which is held in a TipoOcorrenciaRecebimentoDebitoTOId. The TX_TIP_RTN
 * part of that key is also the foreign key to TipoRetornoTO, so the key, not the association,
 * decides which return type a row belongs to. Receipt records point back here through their own
 * tipoOcorrenciaRecebimentoDebitoTO field, and this side only mirrors that link.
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

@Entity
@Table(name="TIP_OCR_RCBT_DEB" )
public class TipoOcorrenciaRecebimentoDebitoTO extends PluginTOAbstrato {


     private TipoOcorrenciaRecebimentoDebitoTOId id;
     private TipoRetornoTO tipoRetornoTO;
     private String textoDescricao;
     private Character indicadorEstadoTipoOcorrencia;
     /**
      * Starts as an empty set so that a new instance can collect children without a null check.
      * The five-argument constructor and the setter replace it with the reference they are given,
      * which may be null.
      */
     private Set<RecebimentoDebitoTO> recebimentoDebitoTOs = new HashSet<>(0);

    public TipoOcorrenciaRecebimentoDebitoTO() {
    }

	public TipoOcorrenciaRecebimentoDebitoTO(TipoOcorrenciaRecebimentoDebitoTOId id, TipoRetornoTO tipoRetornoTO) {
        this.id = id;
        this.tipoRetornoTO = tipoRetornoTO;
    }
    public TipoOcorrenciaRecebimentoDebitoTO(TipoOcorrenciaRecebimentoDebitoTOId id, TipoRetornoTO tipoRetornoTO, String textoDescricao, Character indicadorEstadoTipoOcorrencia, Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
       this.id = id;
       this.tipoRetornoTO = tipoRetornoTO;
       this.textoDescricao = textoDescricao;
       this.indicadorEstadoTipoOcorrencia = indicadorEstadoTipoOcorrencia;
       this.recebimentoDebitoTOs = recebimentoDebitoTOs;
    }
   

     @EmbeddedId

    @AttributeOverrides( {
    	@AttributeOverride(name="codigoRetorno", column=@Column(name="CD_RTN", nullable=false) ), 
    	@AttributeOverride(name="textoTipoRetorno", column=@Column(name="TX_TIP_RTN", nullable=false, length=1) ) } )
    public TipoOcorrenciaRecebimentoDebitoTOId getId() {
    	// cria o id sob demanda pela fabrica de TOs
    	if (this.id == null) {
    		// When no id has been set, the first call builds one through the inherited TO factory
    		// and keeps it. Later calls, and the persistence provider, then see that same
    		// instance.
    		this.id = getTOFactory().novoTipoOcorrenciaRecebimentoDebitoTOId();
    	}
        return this.id;
    }
    
    public void setId(TipoOcorrenciaRecebimentoDebitoTOId id) {
        this.id = id;
    }

    /**
     * TX_TIP_RTN is also a key column, so this join is read-only (insertable and updatable false).
     * The stored return type comes from the id's textoTipoRetorno, and setTipoRetornoTO alone does
     * not change it.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TX_TIP_RTN", nullable=false, insertable=false, updatable=false)
    public TipoRetornoTO getTipoRetornoTO() {
        return this.tipoRetornoTO;
    }
    
    public void setTipoRetornoTO(TipoRetornoTO tipoRetornoTO) {
        this.tipoRetornoTO = tipoRetornoTO;
    }
    
     @Column(name="TX_DCR", length=60)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }
    
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }
    
     @Column(name="IN_EST_TIP_OCR", length=1)
    public Character getIndicadorEstadoTipoOcorrencia() {
        return this.indicadorEstadoTipoOcorrencia;
    }
    
    public void setIndicadorEstadoTipoOcorrencia(Character indicadorEstadoTipoOcorrencia) {
        this.indicadorEstadoTipoOcorrencia = indicadorEstadoTipoOcorrencia;
    }
    
     /**
      * This is the inverse side of the link. Cascade ALL passes persist, merge and remove on to
      * each receipt in the set, but adding a receipt here writes no link unless the receipt's own
      * field points at this instance.
      */
     @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoOcorrenciaRecebimentoDebitoTO")
     public Set<RecebimentoDebitoTO> getRecebimentoDebitoTOs() {
        return this.recebimentoDebitoTOs;
    }
    
    public void setRecebimentoDebitoTOs(Set<RecebimentoDebitoTO> recebimentoDebitoTOs) {
        this.recebimentoDebitoTOs = recebimentoDebitoTOs;
    }




}

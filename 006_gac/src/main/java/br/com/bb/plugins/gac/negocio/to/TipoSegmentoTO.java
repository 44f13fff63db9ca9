/*
 * Maps table TIP_SGM: a segment type with a generated integer code, a name of up to 50 characters
 * and the services that belong to it. The service set is mirrored from each service's
 * tipoSegmentoTO field.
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
@Table(name="TIP_SGM" )
public class TipoSegmentoTO extends PluginTOAbstrato {


     private Integer codigoTipoSegmento;
     private String nomeSegmento;
     private Set<ServicoTO> servicoTOs = new HashSet<>(0);

    public TipoSegmentoTO() {
    }
    
    /**
     * Takes no code, because the increment generator assigns it on save. The given service set
     * replaces the empty default as it is.
     */
    public TipoSegmentoTO(String nomeSegmento, Set<ServicoTO> servicoTOs) {
       this.nomeSegmento = nomeSegmento;
       this.servicoTOs = servicoTOs;
    }
   
	@GenericGenerator(name="generator",strategy="increment" )
    @Id
    @GeneratedValue(generator="generator")
    @Column(name="CD_TIP_SGM", unique=true, nullable=false)
    public Integer getCodigoTipoSegmento() {
        return this.codigoTipoSegmento;
    }
    
    public void setCodigoTipoSegmento(Integer codigoTipoSegmento) {
        this.codigoTipoSegmento = codigoTipoSegmento;
    }
    
	@Column(name="NM_SGM", length=50)
    public String getNomeSegmento() {
        return this.nomeSegmento;
    }
    
    public void setNomeSegmento(String nomeSegmento) {
        this.nomeSegmento = nomeSegmento;
    }
    
	/**
	 * Cascade ALL carries persist, merge and remove to each service in the set. A service is
	 * linked only when its own tipoSegmentoTO points here.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoSegmentoTO")
    public Set<ServicoTO> getServicoTOs() {
        return this.servicoTOs;
    }
    
    public void setServicoTOs(Set<ServicoTO> servicoTOs) {
        this.servicoTOs = servicoTOs;
    }




}

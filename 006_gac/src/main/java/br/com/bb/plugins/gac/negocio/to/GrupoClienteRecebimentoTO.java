/*
 * Persistent record of the GR_CLI_RCBT table: a client group with a generated code, a description
 * of up to 60 characters, a required link to a debit agreement and the set of its members. The
 * agreement is created on demand when absent. Identity is defined by the code alone, and an
 * empty-string reference counts as equal to any group.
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
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Grupo de cliente de recebimento.
 * 
 */
@Entity
@Table(name = "GR_CLI_RCBT")
public class GrupoClienteRecebimentoTO extends PluginTOAbstrato {

    private Integer codigoGrupoClienteRecebimento;
    private ConvenioDebitoTO convenioDebitoTO;
    private String textoDescricao;
    private Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs = new HashSet<MembroGrupoClienteRecebimentoTO>(
            0);

    public GrupoClienteRecebimentoTO() {
    }

    @GenericGenerator(name = "generator", strategy = "increment")
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "CD_GR_CLI_RCBT", unique = true, nullable = false)
    public Integer getCodigoGrupoClienteRecebimento() {
        return this.codigoGrupoClienteRecebimento;
    }

    public void setCodigoGrupoClienteRecebimento(Integer codigoGrupoClienteRecebimento) {
        this.codigoGrupoClienteRecebimento = codigoGrupoClienteRecebimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            // The agreement is joined on three columns, each not null and each matching the column
            // of the same name in the agreement's table.
            @JoinColumn(name = "CD_PSS_CVNT", referencedColumnName = "CD_PSS_CVNT", nullable = false),
            @JoinColumn(name = "TX_IDFR_SRVC", referencedColumnName = "TX_IDFR_SRVC", nullable = false),
            @JoinColumn(name = "NR_CVN", referencedColumnName = "NR_CVN", nullable = false) })
    public ConvenioDebitoTO getConvenioDebitoTO() {
        // A missing agreement is replaced by a fresh one from getTOFactory() and kept, so later
        // calls return that same object. Because the mappings sit on getters, Hibernate also reads
        // the association through this method.
        if (convenioDebitoTO == null) {
        	convenioDebitoTO = getTOFactory().novoConvenioDebitoTO();
        }
        return this.convenioDebitoTO;
    }

    public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
        this.convenioDebitoTO = convenioDebitoTO;
    }

    @Column(name = "TX_DCR", length = 60)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }

    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    /**
     * Saves and deletes cascade to the members, but the link is stored from each member's
     * grupoClienteRecebimentoTO property.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "grupoClienteRecebimentoTO")
    public Set<MembroGrupoClienteRecebimentoTO> getMembroGrupoClienteRecebimentoTOs() {
        return this.membroGrupoClienteRecebimentoTOs;
    }

    public void setMembroGrupoClienteRecebimentoTOs(Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs) {
        this.membroGrupoClienteRecebimentoTOs = membroGrupoClienteRecebimentoTOs;
    }

    @Override
    public String toString() {
        String retorno;

        // Yields the description when isReferencia accepts it, and otherwise an empty string.
        if (isReferencia(getTextoDescricao())) {
            retorno = getTextoDescricao();
        } else {
            retorno = "";
        }

        return retorno;
    }

	@Override
	public boolean equals(Object obj) {
		// a string vazia (por referência) é considerada igual a qualquer grupo
		if(obj == "") {
			return true;
		}				
						
		// Null and any other type fail here.
		if (!(obj instanceof GrupoClienteRecebimentoTO)) {
	        return false;
	    }
	    
		GrupoClienteRecebimentoTO to = (GrupoClienteRecebimentoTO) obj;
		
		if (this == to) { 
	        return true; 
	    }
	    
	    if (to == null) { 
	        return false; 
	    }
	    
	    // A group without a code equals only itself, through the reference check above.
	    if (getCodigoGrupoClienteRecebimento() == null) { 
	        return false; 
	    }
		
	    // Example: two groups with code 5 are equal whatever their descriptions or agreements.
	    return getCodigoGrupoClienteRecebimento().equals(to.getCodigoGrupoClienteRecebimento());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
	    int result = 1;
	    // Only the code, as in equals, so equal groups hash alike whatever agreement or description
	    // each instance holds.
	    result = prime * result + ((codigoGrupoClienteRecebimento == null) ? 0 : codigoGrupoClienteRecebimento.hashCode());
	    return result;
	}

}

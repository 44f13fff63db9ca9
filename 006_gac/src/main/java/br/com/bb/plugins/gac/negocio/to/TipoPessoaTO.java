/*
 * Maps table TIP_PSS, a person-type record with a generated integer key, a description and a
 * one-character state indicator. It is the inverse side of two one-to-many links: persons and
 * document types each hold a tipoPessoaTO field that owns the foreign key. Both sets here only
 * mirror those links.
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
@Table(name="TIP_PSS" )
public class TipoPessoaTO extends PluginTOAbstrato {


     private Integer codigoTipoPessoa;
     private String textoDescricao;
     private Character indicadorEstadoTipoPessoa;
     private Set<PessoaTO> pessoaTOs = new HashSet<>(0);
     private Set<TipoDocumentoTO> tipoDocumentoTOs = new HashSet<>(0);

    public TipoPessoaTO() {
    }
    
    /**
     * There is no key parameter, so the code is left null for the generator to fill on save. The
     * two sets are stored as passed and replace the empty defaults.
     */
    public TipoPessoaTO(String textoDescricao, Character indicadorEstadoTipoPessoa, Set<PessoaTO> pessoaTOs, Set<TipoDocumentoTO> tipoDocumentoTOs) {
       this.textoDescricao = textoDescricao;
       this.indicadorEstadoTipoPessoa = indicadorEstadoTipoPessoa;
       this.pessoaTOs = pessoaTOs;
       this.tipoDocumentoTOs = tipoDocumentoTOs;
    }
   
	/**
	 * The increment strategy has Hibernate pick the key itself when the row is saved, so
	 * getCodigoTipoPessoa returns null on a new instance until then.
	 */
	@GenericGenerator(name="generator",strategy="increment" )
    @Id
    @GeneratedValue(generator="generator")
    @Column(name="CD_TIP_PSS", unique=true, nullable=false)
    public Integer getCodigoTipoPessoa() {
        return this.codigoTipoPessoa;
    }
    
    public void setCodigoTipoPessoa(Integer codigoTipoPessoa) {
        this.codigoTipoPessoa = codigoTipoPessoa;
    }
    
	@Column(name="TX_DCR", length=40)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }
    
    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }
    
	@Column(name="IN_EST_TIP_PSS", length=1)
    public Character getIndicadorEstadoTipoPessoa() {
        return this.indicadorEstadoTipoPessoa;
    }
    
    public void setIndicadorEstadoTipoPessoa(Character indicadorEstadoTipoPessoa) {
        this.indicadorEstadoTipoPessoa = indicadorEstadoTipoPessoa;
    }
    
	/**
	 * Cascade ALL sends persist, merge and remove on to the persons in the set, so removing a
	 * person type this way also removes those persons. The document-type set below behaves the
	 * same way.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoPessoaTO")
    public Set<PessoaTO> getPessoaTOs() {
        return this.pessoaTOs;
    }
    
    public void setPessoaTOs(Set<PessoaTO> pessoaTOs) {
        this.pessoaTOs = pessoaTOs;
    }
    
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="tipoPessoaTO")
    public Set<TipoDocumentoTO> getTipoDocumentoTOs() {
        return this.tipoDocumentoTOs;
    }
    
    public void setTipoDocumentoTOs(Set<TipoDocumentoTO> tipoDocumentoTOs) {
        this.tipoDocumentoTOs = tipoDocumentoTOs;
    }




}

/*
 * Maps a person row of table PSS as a JPA entity whose subclasses keep their own tables joined on
 * the key (JOINED inheritance), with the integer in CD_TIP_PSS choosing the subclass. That same
 * CD_TIP_PSS column is also the join column of tipoPessoaTO. Annotations sit on the getters, so
 * the provider reads and writes state through these accessors rather than the fields. Six child
 * sets, IdentificacaoTO through ConvenenteTO, each point back through their own pessoaTO property,
 * and persist, merge and remove of a person cascade to all of them.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Proxy;

/**
 * @hibernate.class table="PSS"
 * Not proxied: a link to a person loads the PF or PJ subclass itself, which the screens tell apart with instanceof.
 */
@Table(name = "PSS")
@Proxy(lazy = false)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "CD_TIP_PSS", discriminatorType = DiscriminatorType.INTEGER)
@Entity
public class PessoaTO extends PluginTOAbstrato {
	
    
    /**
     * Key in CD_PSS; null on a new object until the generator fills it on persist.
     */
    private Integer codigoPessoa;
  
    /**
     * Required by the non-null CD_TIP_PSS join, but the no-arg constructor leaves it null, so it
     * must be set before saving.
     */
    private TipoPessoaTO tipoPessoaTO;
  
    private String textoNome;
   
    private String textoObservacao;
   
    private Date dataUltimaOperacao;
  
    /**
     * Each child set starts as an empty HashSet, so a new person returns empty sets rather than
     * null; the setters and the long constructor can replace them with whatever is passed,
     * including null.
     */
    private Set<IdentificacaoTO> identificacaoTOs = new HashSet<IdentificacaoTO>(0);
    private Set<LogradouroTO> logradouroTOs = new HashSet<LogradouroTO>(0);
    private Set<ContribuinteTO> contribuinteTOs = new HashSet<ContribuinteTO>(0);
    private Set<ContatoTO> contatoTOs = new HashSet<ContatoTO>(0);
    private Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs = new HashSet<ContaCorrenteClienteTO>(0);
    private Set<ConvenenteTO> convenenteTOs = new HashSet<ConvenenteTO>(0);
    
    public PessoaTO() {
    }

    /**
     * Sets only the type, the one link the table will not accept as null.
     */
    public PessoaTO(TipoPessoaTO tipoPessoaTO) {
        this.tipoPessoaTO = tipoPessoaTO;
    }

    /**
     * Fills every mapped property except the key, which stays null for the generator; the sets it
     * stores are the passed objects themselves, not copies.
     */
    public PessoaTO(TipoPessoaTO tipoPessoaTO, String textoNome, String textoObservacao, Date dataUltimaOperacao, Set<IdentificacaoTO> identificacaoTOs, Set<LogradouroTO> logradouroTOs, Set<ContribuinteTO> contribuinteTOs, Set<ContatoTO> contatoTOs, Set<ConvenenteTO> convenenteTOs, Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs, Set<ConvenenteTO> convenenteTOsAdicionais) {
        this.tipoPessoaTO = tipoPessoaTO;
        this.textoNome = textoNome;
        this.textoObservacao = textoObservacao;
        this.dataUltimaOperacao = dataUltimaOperacao;
        this.identificacaoTOs = identificacaoTOs;
        this.logradouroTOs = logradouroTOs;
        this.contribuinteTOs = contribuinteTOs;
        this.contatoTOs = contatoTOs;
        this.convenenteTOs = convenenteTOs;
        this.contaCorrenteClienteTOs = contaCorrenteClienteTOs;
        this.convenenteTOs = convenenteTOs;
    }
   
    /**
     * The key comes from the generator class GeradorDeId, which is handed table PSS, column CD_PSS
     * and the value 501 as its nomeTabela, nomeColuna and valorMinimo parameters; how it picks a
     * number is decided in that class.
     */
    @GenericGenerator(name="generator", strategy="br.com.bb.plugins.gac.negocio.to.GeradorDeId",
            parameters = {
                    @Parameter(name="nomeTabela", value="PSS"), 
                    @Parameter(name="nomeColuna", value="CD_PSS"),
                    @Parameter(name="valorMinimo", value = "501")
                    }
    )
    @Id
    @GeneratedValue(generator="generator") @Column(name="CD_PSS", unique=true, nullable=false, insertable=true, updatable=true)
    public Integer getCodigoPessoa() {
        return this.codigoPessoa;
    }
    
    public void setCodigoPessoa(Integer codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }
    /**
     * Marked LAZY, and because CD_TIP_PSS cannot be null a person cannot be saved without a type.
     */
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CD_TIP_PSS", nullable = false)
    public TipoPessoaTO getTipoPessoaTO() {
        return this.tipoPessoaTO;
    }
    
    public void setTipoPessoaTO(TipoPessoaTO tipoPessoaTO) {
        this.tipoPessoaTO = tipoPessoaTO;
    }
    
    /**
     * TX_NM is declared with length 50; this value is also what toString returns.
     */
    @Column(name="TX_NM", length=50)
    public String getTextoNome() {
        return this.textoNome;
    }
    
    public void setTextoNome(String textoNome) {
        this.textoNome = textoNome;
    }
    
    /**
     * TX_OBS is declared with length 243.
     */
    @Column(name="TX_OBS", length=243)
    public String getTextoObservacao() {
        return this.textoObservacao;
    }
    
    public void setTextoObservacao(String textoObservacao) {
        this.textoObservacao = textoObservacao;
    }
    
    /**
     * Stored as a date only, so any time of day in the Date is not kept and a value read back
     * carries none.
     */
    @Temporal(TemporalType.DATE)
	@Column(name = "DT_ULT_OPR", length = 10)
    public Date getDataUltimaOperacao() {
        return this.dataUltimaOperacao;
    }
    
    public void setDataUltimaOperacao(Date dataUltimaOperacao) {
        this.dataUltimaOperacao = dataUltimaOperacao;
    }
    
    /**
     * mappedBy makes the child's pessoaTO the owning side: adding an item to this set alone writes
     * no link, the item's pessoaTO must be set as well. The same holds for every set below.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<IdentificacaoTO> getIdentificacaoTOs() {
        return this.identificacaoTOs;
    }
    
    public void setIdentificacaoTOs(Set<IdentificacaoTO> identificacaoTOs) {
        this.identificacaoTOs = identificacaoTOs;
    }
    
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<LogradouroTO> getLogradouroTOs() {
        return this.logradouroTOs;
    }
    
    public void setLogradouroTOs(Set<LogradouroTO> logradouroTOs) {
        this.logradouroTOs = logradouroTOs;
    }
    
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<ContribuinteTO> getContribuinteTOs() {
        return this.contribuinteTOs;
    }
    
    public void setContribuinteTOs(Set<ContribuinteTO> contribuinteTOs) {
        this.contribuinteTOs = contribuinteTOs;
    }
    
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<ContatoTO> getContatoTOs() {
        return this.contatoTOs;
    }
    
    public void setContatoTOs(Set<ContatoTO> contatoTOs) {
        this.contatoTOs = contatoTOs;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<ContaCorrenteClienteTO> getContaCorrenteClienteTOs() {
        return this.contaCorrenteClienteTOs;
    }
    
    public void setContaCorrenteClienteTOs(Set<ContaCorrenteClienteTO> contaCorrenteClienteTOs) {
    	this.contaCorrenteClienteTOs = contaCorrenteClienteTOs;
    }    
    
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "pessoaTO")
    public Set<ConvenenteTO> getConvenenteTOs() {
        return this.convenenteTOs;
    }
    
    public void setConvenenteTOs(Set<ConvenenteTO> convenenteTOs) {
        this.convenenteTOs = convenenteTOs;
    }
    
    /**
     * Returns the name as it stands, so a person with no name prints as null.
     */
    @Override
    public String toString() {
		return getTextoNome();
	}
}

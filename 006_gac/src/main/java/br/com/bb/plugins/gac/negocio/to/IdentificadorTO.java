/*
 * Entity for table IDFR that describes an identifier: its name, size, input and output masks,
 * minimum and maximum quantities and one-character indicator flags, keyed by the text plus
 * document type code in IdentificadorTOId. It reads its document type through a lazy many-to-one
 * that shares the CD_TIP_DOC key column. It owns two lazy, fully cascaded one-to-many collections
 * whose children hold the link through their identificadorTO property. getId creates an empty key
 * on first access instead of returning null, which lets equals compare keys without a null check.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.LinkedHashSet;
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
@Table(name="IDFR")
public class IdentificadorTO extends PluginTOAbstrato {	

	/**
	 * Created on demand by getId while still null. setId may put null back, and the next getId
	 * then replaces it with a fresh empty key.
	 */
	private IdentificadorTOId id;
	private String nomeIdentificador;
	private Integer numeroTamanhoIdentificador;
	private String textoMascara;
	private String textoMascaraSaida;
	private Character indicadorDominio;
	private Integer numeroQuantidadeMinima;
	private Integer numeroQuantidadeMaxima;
	private Character indicadorComplemento;
	private Character textoMascaraIdentificadora;
	private Character textoIdentificadorInscricaoDebito;
	private Character indicadorEstadoIdentificador;

    private TipoDocumentoTO tipoDocumentoTO;
    /**
     * LinkedHashSet keeps the order in which children were added, and capacity 0 only sizes the
     * empty starting table. Both setters replace the set object itself.
     */
    private Set<IdentificacaoTO> identificacaoTOs = new LinkedHashSet<IdentificacaoTO>(0);
    private Set<ConvenenteTO> convenenteTOs = new LinkedHashSet<ConvenenteTO>(0);
	
	@EmbeddedId
	@AttributeOverrides( {
	@AttributeOverride(name="textoIdentificador", column=@Column(name="TX_IDFR", nullable=false) ), 
	@AttributeOverride(name="codigoTipoDocumento", column=@Column(name="CD_TIP_DOC", nullable=false) ) 
	} )
	public IdentificadorTOId getId(){
	// Because of this lazy creation, an entity with no key set still gets a key whose text and
	// type code are null, and two such entities compare equal under equals.
	if(id == null)
		id = new IdentificadorTOId();
		return this.id;
	}
	
	public void setId(IdentificadorTOId id) {
	
		this.id = id;
	
	}
	
	/**
	 * CD_TIP_DOC is also part of the embedded key, so this join is insertable=false and
	 * updatable=false. The stored document type comes from id.codigoTipoDocumento, and setting
	 * tipoDocumentoTO alone does not change the column.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CD_TIP_DOC", nullable=false, insertable=false, updatable=false)
	public TipoDocumentoTO getTipoDocumentoTO() {
	
	    return this.tipoDocumentoTO;	
	
	}
	
	public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO) {
	    this.tipoDocumentoTO = tipoDocumentoTO;
	} 
	
	@Column(name="NM_IDFR", nullable=false, length=50)
	public String getNomeIdentificador() {
		return this.nomeIdentificador;
	}
	
	public void setNomeIdentificador(String nomeIdentificador) {
		this.nomeIdentificador = nomeIdentificador;
	}
	
	@Column(name="NR_TAM_IDFR")
	public Integer getNumeroTamanhoIdentificador() {
		return this.numeroTamanhoIdentificador;
	}
	
	public void setNumeroTamanhoIdentificador(Integer numeroTamanhoIdentificador) {
		this.numeroTamanhoIdentificador = numeroTamanhoIdentificador;
	}
	
	@Column(name="TX_MCR", length=50)
	public String getTextoMascara() {
		return this.textoMascara;
	}
	
	public void setTextoMascara(String textoMascara) {
		this.textoMascara = textoMascara;
	}
	
	@Column(name="TX_MCR_SAID", length=50)
	public String getTextoMascaraSaida() {
		return this.textoMascaraSaida;
	}
	
	public void setTextoMascaraSaida(String textoMascaraSaida) {
		this.textoMascaraSaida = textoMascaraSaida;
	}
	
	@Column(name="IN_DOM", length=1)
	public Character getIndicadorDominio() {
		return this.indicadorDominio;
	}
	
	public void setIndicadorDominio(Character indicadorDominio) {
		this.indicadorDominio = indicadorDominio;
	}
	
	@Column(name="NR_QT_MIN")
	public Integer getNumeroQuantidadeMinima() {
		return this.numeroQuantidadeMinima;
	}
	
	public void setNumeroQuantidadeMinima(Integer numeroQuantidadeMinima) {
		this.numeroQuantidadeMinima = numeroQuantidadeMinima;
	}
	
	@Column(name="NR_QT_MAX")
	public Integer getNumeroQuantidadeMaxima() {
		return this.numeroQuantidadeMaxima;
	}
	
	public void setNumeroQuantidadeMaxima(Integer numeroQuantidadeMaxima) {
		this.numeroQuantidadeMaxima = numeroQuantidadeMaxima;
	}
	
	@Column(name="IN_CMPT", length=1)
	public Character getIndicadorComplemento() {
		return this.indicadorComplemento;
	}
	
	public void setIndicadorComplemento(Character indicadorComplemento) {
		this.indicadorComplemento = indicadorComplemento;
	}
	
	@Column(name="TX_MCR_IDFR", length=1)
	public Character getTextoMascaraIdentificadora() {
		return this.textoMascaraIdentificadora;
	}
	
	public void setTextoMascaraIdentificadora(Character textoMascaraIdentificadora) {
		this.textoMascaraIdentificadora = textoMascaraIdentificadora;
	}
	
	@Column(name="TX_IDFR_ISCR_DEB", length=1)
	public Character getTextoIdentificadorInscricaoDebito() {
		return this.textoIdentificadorInscricaoDebito;
	}
	
	public void setTextoIdentificadorInscricaoDebito(
			Character textoIdentificadorInscricaoDebito) {
		this.textoIdentificadorInscricaoDebito = textoIdentificadorInscricaoDebito;
	}
	
	@Column(name="IN_EST_IDFR", length=1)
	public Character getIndicadorEstadoIdentificador() {
		return this.indicadorEstadoIdentificador;
	}
	
	public void setIndicadorEstadoIdentificador(Character indicadorEstadoIdentificador) {
		this.indicadorEstadoIdentificador = indicadorEstadoIdentificador;
	}

	/**
	 * cascade=ALL passes persist, merge, remove, refresh and detach of this identifier on to every
	 * IdentificacaoTO in the set. mappedBy makes the child's identificadorTO property the owner,
	 * so adding a child to this set without setting that property writes no link.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "identificadorTO")
    public Set<IdentificacaoTO> getIdentificacaoTOs() {
        return this.identificacaoTOs;
    }
    
    public void setIdentificacaoTOs(Set<IdentificacaoTO> identificacaoTOs) {
        this.identificacaoTOs = identificacaoTOs;
    }

	
	/**
	 * Same cascading and ownership as identificacaoTOs, here with each ConvenenteTO's
	 * identificadorTO property owning the link.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "identificadorTO")
	public Set<ConvenenteTO> getConvenenteTOs() {
		return convenenteTOs;
	}
	public void setConvenenteTOs(Set<ConvenenteTO> convenenteTOs) {
		this.convenenteTOs = convenenteTOs;
	}
	/**
	 * Returns only the name, which is null until it is set.
	 */
	@Override
	public String toString() {
		return getNomeIdentificador();
	}
	
	/**
	 * Both the identifier text and the document type code are compared. The cast throws
	 * ClassCastException for a non-IdentificadorTO argument.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj != null){
			IdentificadorTO identificadorTO = (IdentificadorTO) obj;
			// Compares the values of both key parts, not references (IdentificadorTOId.equals).
			if(this.getId().equals(identificadorTO.getId()))
				return true;
		}		
		return false;
	}

}

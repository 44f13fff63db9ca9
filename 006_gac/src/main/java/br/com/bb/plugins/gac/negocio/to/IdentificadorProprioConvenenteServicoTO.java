/*
 * Maps one row of IDFR_PRPP_CVNT_SRVC, which ties an IdentificadorTO, a ConvenenteTO and a
 * ServicoTO together through a four-column composite key held in
 * IdentificadorProprioConvenenteServicoTOId. The key's columns are also the join columns of the
 * three lazy many-to-one associations. Those associations are mapped read-only, so the embedded id
 * is what writes the columns and the associations only read the referenced rows. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through these
 * accessors.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="IDFR_PRPP_CVNT_SRVC")
public class IdentificadorProprioConvenenteServicoTO extends PluginTOAbstrato{
	

     private IdentificadorTO identificadorTO;
     private ConvenenteTO convenenteTO;
     private ServicoTO servicoTO;
     private IdentificadorProprioConvenenteServicoTOId id;


    public IdentificadorProprioConvenenteServicoTO() {
    }

    
	 public void setId(IdentificadorProprioConvenenteServicoTOId id) {
        this.id = id;
    }
    
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="textoIdentificador", column=@Column(name="TX_IDFR", unique=false, nullable=false, insertable=true, updatable=true, length=10) ), 
        @AttributeOverride(name="codigoTipoDocumento", column=@Column(name="CD_TIP_DOC", unique=false, nullable=false, insertable=true, updatable=true) ), 
        @AttributeOverride(name="codigoPessoaConvenente", column=@Column(name="CD_PSS_CVNT", nullable=false, insertable=true, updatable=true ) ),
        @AttributeOverride(name="textoIdentificadorServico", column=@Column(name="TX_IDFR_SRVC", nullable=false, insertable=true, updatable=true, length=4) ) 
    } )    
    public IdentificadorProprioConvenenteServicoTOId getId() {
        return this.id;
    }
    
    public void setIdentificadorTO(IdentificadorTO identificadorTO) {
        this.identificadorTO = identificadorTO;
    }

    
    /**
     * CD_TIP_DOC and TX_IDFR are already written by the id, so this join is insertable=false and
     * updatable=false. Pointing the association at another identifier without changing the id does
     * not change the stored columns.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="CD_TIP_DOC", unique=false, nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TX_IDFR", unique=false, nullable=false, insertable=false, updatable=false)	    
    } )  
    public IdentificadorTO getIdentificadorTO() {
        return this.identificadorTO;
    }


	public void setConvenenteTO(ConvenenteTO convenenteTO) {
        this.convenenteTO = convenenteTO;
    }
    
    /**
     * The same read-only sharing with the key applies here, over CD_PSS_CVNT.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CD_PSS_CVNT", nullable=false, insertable=false, updatable=false)         
    public ConvenenteTO getConvenenteTO() {
        return this.convenenteTO;
    }


	public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TX_IDFR_SRVC", nullable=false, insertable=false, updatable=false)         
    public ServicoTO getServicoTO() {
        return this.servicoTO;
    }
}

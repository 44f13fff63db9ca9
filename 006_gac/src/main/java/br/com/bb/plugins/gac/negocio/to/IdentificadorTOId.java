/*
 * Two-part key of IdentificadorTO, made of the identifier text and the document type code. equals
 * compares both parts by value and hashCode mixes both in, so equal keys hash alike.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class IdentificadorTOId extends PluginTOAbstrato {


     private String textoIdentificador;
     private Integer codigoTipoDocumento;



    /**
     * Leaves both parts null, and IdentificadorTO.getId builds its lazily created key with it.
     */
    public IdentificadorTOId() {
    }

    
    public IdentificadorTOId(String textoIdentificador, Integer codigoTipoDocumento) {
        this.textoIdentificador = textoIdentificador;
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

   
    
    @Column(name="TX_IDFR", nullable=false, length=10)

    public String getTextoIdentificador() {
        return this.textoIdentificador;
    }
    
    public void setTextoIdentificador(String textoIdentificador) {
        this.textoIdentificador = textoIdentificador;
    }
    
    @Column(name="CD_TIP_DOC", nullable=false)

    public Integer getCodigoTipoDocumento() {
        return this.codigoTipoDocumento;
    }
    
    public void setCodigoTipoDocumento(Integer codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }
   

   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 // The check uses instanceof, so a subclass instance holding the same values also counts
		 // as equal.
		 if ( !(other instanceof IdentificadorTOId) ) return false;
		 IdentificadorTOId castOther = ( IdentificadorTOId ) other; 
         
		 // Text and type code are compared by value, with nulls matching each other.
		 return ( (this.getTextoIdentificador()==castOther.getTextoIdentificador()) || ( this.getTextoIdentificador()!=null && castOther.getTextoIdentificador()!=null && this.getTextoIdentificador().equals(castOther.getTextoIdentificador()) ) )
 && ( (this.getCodigoTipoDocumento()==castOther.getCodigoTipoDocumento()) || ( this.getCodigoTipoDocumento()!=null && castOther.getCodigoTipoDocumento()!=null && this.getCodigoTipoDocumento().equals(castOther.getCodigoTipoDocumento()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and multiplies by 37 before adding each part, with a null counting as 0.
         // For text null and code 5: 37*17 = 629, then 37*629 + 5 = 23278.
         int result = 17;
         
         result = 37 * result + ( getTextoIdentificador() == null ? 0 : this.getTextoIdentificador().hashCode() );
         // intValue equals Integer.hashCode, so the code contributes its standard hash.
         result = 37 * result + ( getCodigoTipoDocumento() == null ? 0 : this.getCodigoTipoDocumento().intValue() );
         return result;
   }   


}

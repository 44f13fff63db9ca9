/*
 * Composite key for TipoOcorrenciaRecebimentoDebitoTO, embedded as its id and made of an int
 * return code and a one-character return type. Equality and hashing both use exactly these two
 * values, so equal keys always hash alike.
 */
package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TipoOcorrenciaRecebimentoDebitoTOId extends PluginTOAbstrato {


     private int codigoRetorno;
     private char textoTipoRetorno;


    public TipoOcorrenciaRecebimentoDebitoTOId() {
    }

    public TipoOcorrenciaRecebimentoDebitoTOId(int codigoRetorno, char textoTipoRetorno) {
        this.codigoRetorno = codigoRetorno;
        this.textoTipoRetorno = textoTipoRetorno;
    }
   
	@Column(name="CD_RTN", nullable=false)
    public int getCodigoRetorno() {
        return this.codigoRetorno;
    }
    
    public void setCodigoRetorno(int codigoRetorno) {
        this.codigoRetorno = codigoRetorno;
    }
    
    @Column(name="TX_TIP_RTN", nullable=false, length=1)
    public char getTextoTipoRetorno() {
        return this.textoTipoRetorno;
    }
    
    public void setTextoTipoRetorno(char textoTipoRetorno) {
        this.textoTipoRetorno = textoTipoRetorno;
    }

   /**
    * Compares through the getters, so a subclass that overrides them takes part in the comparison.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof TipoOcorrenciaRecebimentoDebitoTOId) ) return false;
		 TipoOcorrenciaRecebimentoDebitoTOId castOther = ( TipoOcorrenciaRecebimentoDebitoTOId ) other; 
         
		 return ( (this.getCodigoRetorno()==castOther.getCodigoRetorno())
 && (this.getTextoTipoRetorno()==castOther.getTextoTipoRetorno()) );
   }
   
   /**
    * Mixes both fields with the 17/37 scheme in int arithmetic, where overflow just wraps. For
    * code 5 and type 'A' (65): 37*17+5 = 634, then 37*634+65 = 23523.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getCodigoRetorno();
         result = 37 * result + this.getTextoTipoRetorno();
         return result;
   }   


}

package br.com.bb.plugins.gac.negocio.to;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

/** Classe que representa um TO */
@Embeddable
public class ContatoTOId implements Serializable {

    /**
     * Serializable as an embedded composite key; pessoaTO is transient and only supplies a
     * fallback person code.
     */
    private Integer codigoPessoa;
    private Integer codigoTipoContato;
    private Integer numeroIdentificadorContato;
    private PessoaTO pessoaTO;
    
    /** construtor comum */
    public ContatoTOId() {
    }
    
    /** Metodo Construtor
     *  
     */
    public ContatoTOId( Integer codigoPessoa,
                     Integer codigoTipoContato,
                     Integer numeroIdentificadorContato ) {
        this.codigoPessoa = codigoPessoa;
        this.codigoTipoContato = codigoTipoContato;
        this.numeroIdentificadorContato = numeroIdentificadorContato;
    }
       
    /** Indica o valor da propriedade codigoTipoContato
     * @return Returns o codigoTipoContato
     */
    @Column(name = "CD_TIP_CTT", nullable = false )        
    public Integer getCodigoTipoContato() {
        return this.codigoTipoContato;
    }
    
    /** Indica o valor da propriedade codigoTipoContato
     * @param codigoTipoContato O codigoTipoContato para definir.
     */
    public void setCodigoTipoContato(Integer codigoTipoContato) {
        this.codigoTipoContato = codigoTipoContato;
    }
    
    /** Indica o valor da propriedade numeroIdentificadorContato
     * @return Returns o numeroIdentificadorContato
     */
    @Column(name = "NR_IDFR_CTT", nullable = false )
    public Integer getNumeroIdentificadorContato() {
        return this.numeroIdentificadorContato;
    }
    
    /** Indica o valor da propriedade numeroIdentificadorContato
     * @param numeroIdentificadorContato O numeroIdentificadorContato para definir.
     */
    public void setNumeroIdentificadorContato(Integer numeroIdentificadorContato) {
        this.numeroIdentificadorContato = numeroIdentificadorContato;
    }
    
    /** Indica o valor da propriedade codigoPessoa
     * @return Returns o codigoPessoa
     */
    @Column(name = "CD_PSS", unique = false, nullable = false, insertable = true, updatable = true)
    public Integer getCodigoPessoa() {    	 	
    	// An explicit code wins; otherwise the linked person's code is used, and with neither the
    	// result is null.
    	if (this.codigoPessoa == null){
    		if (this.getPessoaTO() != null){
    			return this.getPessoaTO().getCodigoPessoa();
    		}else
    			return null;
    	}else    	
    		return codigoPessoa;    
    }
    
    /** Indica o valor da propriedade codigoPessoa
     * @param codigoPessoa O codigoPessoa para definir.
     */
    public void setCodigoPessoa(Integer codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @return Returns o pessoaTO
     */
    @Transient
    public PessoaTO getPessoaTO() {
        return this.pessoaTO;
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @param pessoaTO O pessoaTO para definir.
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }
           
    /** Conjunto de verificacoes de correspondencia dos tracos de identidade do TO.*/
    @Override
	public boolean equals( Object other ) {    	
    	
    	if ( this == other )
			return true;
		if ( other == null )
			return false;
		if ( ( other instanceof ContatoTOId ) == false )
			return false;
		ContatoTOId castOther = ( ContatoTOId ) other;
        
        // Compares through the getters, so a person code known only from the linked PessoaTO
        // matches an explicit equal code; Objects.equals lets nulls match nulls.
        if ( Objects.equals( getCodigoPessoa(), castOther.getCodigoPessoa() ) && 
                Objects.equals( getCodigoTipoContato(), castOther.getCodigoTipoContato() ) &&
                Objects.equals( getNumeroIdentificadorContato(), castOther.getNumeroIdentificadorContato() ) ) {
			return true;
		} else
			return false;

	}
    
    /** Calcula o hash a partir dos tracos de identidade do TO.*/
    @Override
	public int hashCode() {
		// Built from the same getters as equals, keeping equal ids at equal hashes. With codes 1,
		// 2, 3: ((17*37+1)*37+2)*37+3 = 861,250.
		int result = 17;
        result = 37 * result
                + ( getCodigoPessoa() == null ? 0 : getCodigoPessoa().intValue() );
        result = 37 * result
                + ( getCodigoTipoContato() == null ? 0 : getCodigoTipoContato().intValue() );
        result = 37 * result
                + ( getNumeroIdentificadorContato() == null ? 0 : getNumeroIdentificadorContato().intValue() );        
		return result;
	}
    
}

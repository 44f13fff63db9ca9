package br.com.bb.plugins.gac.negocio.to;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Classe que representa um TO
 */
@Entity
@Table(name = "CTT")
public class ContatoTO extends PluginTOAbstrato {

	/**
	 * Key of the contact table: person, contact type and contact number; the type and person
	 * associations reuse those columns read-only.
	 */
	private ContatoTOId id;
    private TipoContatoTO tipoContatoTO;
    private PessoaTO pessoaTO;
    private String textoContato;
            
    
    /** construtor comum */
    public ContatoTO() {
    }
    
    /** Metodo Construtor
     *  
     */
    public ContatoTO(ContatoTOId id, TipoContatoTO tipoContatoTO, PessoaTO pessoaTO) {
        this.id = id;
        this.tipoContatoTO = tipoContatoTO;
        this.pessoaTO = pessoaTO;
    }
    
    /** Metodo Construtor
     *  
     */
    public ContatoTO( ContatoTOId id, 
                   TipoContatoTO tipoContatoTO, 
                   PessoaTO pessoaTO, 
                   String textoContato ) {
        this.id = id;
        this.tipoContatoTO = tipoContatoTO;
        this.pessoaTO = pessoaTO;
        this.textoContato = textoContato;
    }
    
    /** Indica o valor da propriedade id
     * @return Returns o id
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "codigoPessoa", column = @Column(name = "CD_PSS", nullable = false)),
        @AttributeOverride(name = "codigoTipoContato", column = @Column(name = "CD_TIP_CTT", nullable = false)),
        @AttributeOverride(name = "numeroIdentificadorContato", column = @Column(name = "NR_IDFR_CTT", nullable = false))})
    public ContatoTOId getId() {
        // An id failing isReferencia is replaced by a fresh factory id, so getId always hands back
        // a usable id.
        if ( !isReferencia( id ) ) {
            id = getTOFactory().novoContatoTOId();                    
        }
        return this.id;
    }
    
    /** Indica o valor da propriedade id
     * @param id O id para definir.
     */
    public void setId(ContatoTOId id) {
        this.id = id;
    }
    
    /** Indica o valor da propriedade tipoContatoTO
     * @return Returns o tipoContatoTO
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CD_TIP_CTT", nullable = false, insertable = false, updatable = false)
    public TipoContatoTO getTipoContatoTO() {
        return this.tipoContatoTO;
    }
    
    /** Indica o valor da propriedade tipoContatoTO
     * @param tipoContatoTO O tipoContatoTO para definir.
     */
    public void setTipoContatoTO(TipoContatoTO tipoContatoTO) {
        this.tipoContatoTO = tipoContatoTO;
        // A type failing isReferencia is swapped for an empty factory type before its code is
        // copied into the id.
        if ( !isReferencia( this.tipoContatoTO ) ) {
            this.tipoContatoTO = getTOFactory().novoTipoContatoTO();            
        }        
        // Keeps the CD_TIP_CTT key part in step with the type, since the association itself is not
        // written.
        getId().setCodigoTipoContato( this.tipoContatoTO.getCodigoTipoContato() );
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @return Returns o pessoaTO
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CD_PSS", nullable = false, insertable = false, updatable = false)
    public PessoaTO getPessoaTO() {
        return this.pessoaTO;
    }
    
    /** Indica o valor da propriedade pessoaTO
     * @param pessoaTO O pessoaTO para definir.
     */
    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
        // Hands the person to the id, whose getCodigoPessoa then falls back to this person's code
        // while no explicit code is set.
        getId().setPessoaTO( pessoaTO );
    }
    
    /** Indica o valor da propriedade textoContato
     * @return Returns o textoContato
     */
    @Column(name = "TX_CTT", length = 40)
    public String getTextoContato() {
        return this.textoContato;
    }
    
    /** Indica o valor da propriedade textoContato
     * @param textoContato O textoContato para definir.
     */
    public void setTextoContato(String textoContato) {
        this.textoContato = textoContato;
    }

}

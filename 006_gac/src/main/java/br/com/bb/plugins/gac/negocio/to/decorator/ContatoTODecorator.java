/*
 * Wraps one contact TO and exposes its person, contact type and contact text as flat properties.
 * Each accessor goes through getContatoTO, which builds a contact through getTOFactory() whenever
 * isReferencia rejects the held one, so setters work on a fresh decorator.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;

public class ContatoTODecorator extends PluginTODecoratorAbstrato {
	
	/* ------------------------------ */
	/* Propriedades                   */
	/* ------------------------------ */
	
	private ContatoTO contatoTO;
	
	/* ------------------------------ */
	/* Getters e Setters              */
	/* ------------------------------ */

    public ContatoTO getContatoTO() {
        if (!isReferencia(this.contatoTO)) {
            this.contatoTO = getTOFactory().novoContatoTO();
        }
        return contatoTO;
    }

    /**
     * Stores the reference itself, so later flat setters write into this same contact TO.
     */
    public void setContatoTO(ContatoTO contatoTO) {
        this.contatoTO = contatoTO;
    }

    public PessoaTO getPessoaTO(){
        PessoaTO to = this.getContatoTO().getPessoaTO();
        // Only the person is created on demand and stored back into the contact; getTipoContatoTO
        // returns whatever type the contact holds without creating one.
        if (!isReferencia(to)){
            to = getTOFactory().novoPessoaTO();
            this.getContatoTO().setPessoaTO(to);
        }
        return to;
    }

    public void setPessoaTO(PessoaTO pessoaTO){
        this.getContatoTO().setPessoaTO(pessoaTO);
    }

    public TipoContatoTO getTipoContatoTO(){
        return this.getContatoTO().getTipoContatoTO();
    }
    
    public void setTipoContatoTO(TipoContatoTO tipoContatoTO){
        this.getContatoTO().setTipoContatoTO(tipoContatoTO);
    }
    
    public String getTextoContato(){
        return this.getContatoTO().getTextoContato();
    }
    
    public void setTextoContato(String textoContato){
        this.getContatoTO().setTextoContato(textoContato);
    }
	
	
}

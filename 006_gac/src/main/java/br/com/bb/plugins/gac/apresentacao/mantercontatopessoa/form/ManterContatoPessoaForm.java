/*
 * Holds the state of the contact maintenance screen: the contact being typed, a second contact
 * used as the target of edit and removal, and the collection of contacts already included. The
 * type and text properties bound to the screen read and write straight through to the edited
 * contact, which is created on first access. Validation always requires type and text, and on
 * screen type 1 it also adds a duplicate check built from the edited contact.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.util.validadores.ValidadorContato;

import java.util.Collection;

public class ManterContatoPessoaForm extends PluginFormAbstrato {

    private ContatoTO contatoTO;
    private ContatoTO contatoAlteracaoTO;
   
    private Collection<ContatoTO> listaContatosIncluidos;

    public Collection<ContatoTO> getListaContatosIncluidos() {
        return listaContatosIncluidos;
    }

    public void setListaContatosIncluidos(
            Collection<ContatoTO> listaContatosIncluidos) {
        this.listaContatosIncluidos = listaContatosIncluidos;
    }

    public TipoContatoTO getTipoContato() {
        // Returns null while the contact has no type yet, and camposObrigatorios handles that
        // case.
        return getContatoTO().getTipoContatoTO();
    }

    public void setTipoContato(TipoContatoTO tipoContato) {
        getContatoTO().setTipoContatoTO(tipoContato);
    }

    public String getInformaContato() {
        return getContatoTO().getTextoContato();
    }

    public void setInformaContato(String informaContato) {
        getContatoTO().setTextoContato(informaContato);
    }   
    

    /**
     * Required checks are registered before the duplicate check. The duplicate check is added only
     * when getTipoTela() returns 1, so any other screen type gets the required checks alone.
     */
    @Override
    protected void doCarregarValidadores() {
        //Campos Obrigatórios
        camposObrigatorios();

        // tela de inclusao
        if ( getTipoTela() == 1 ) {
            //Valida Contato
            validarContato();
        }
    }

    /**
     * Validar Contato para verificar se ja foi inserido anteriormente
     *
     */
    private void validarContato(){
        //Valida Contato
        ValidadorContato validador = new ValidadorContato(getContatoTO());
        String mensagem = getUtilMensagem().getMensagem("MP018");

        // The validator is registered under the name 'validadores', which matches getValidadores
        // below, and its message is attached to the tipoContato field.
        adicionarValidador(validador, "validadores" , mensagem, "tipoContato");
    }

    
    /**
     * Define quais campos sao obrigatorios.
     *
     */
    protected void camposObrigatorios(){

        // A type object whose code fails isReferencia counts as not filled in, and so does a null
        // getTipoContato.
        if (getTipoContato() != null) {
            Object valor = getTipoContato().getCodigoTipoContato();
            if(!isReferencia(valor)){
                String mensagem = getUtilMensagem().getValidacaoObrigatorio(
                        "Tipo Contato");
                adicionarValidador("tipoContato", mensagem);
            }
        } else {
            adicionarValidador("tipoContato", getUtilMensagem().getValidacaoObrigatorio(
                    "Tipo Contato"));
        }

        // Contact text is required and carries the label 'Informação Do Contato'.
        adicionarValidadorDeObrigatoriedadeParaString("informaContato", "Informação Do Contato");

    }

    public ContatoTO getContatoTO() {
        // Instancia se ainda nao criou
        if ( contatoTO == null ) {
            // A null contact, including one set through setContatoTO(null), is replaced here by a
            // fresh factory TO. Because of this, the delegating getters and setters above never
            // dereference null.
            contatoTO = getTOFactory().novoContatoTO();
        }
        return contatoTO;
    }

    public void setContatoTO(ContatoTO contatoTO) {
        this.contatoTO = contatoTO;
    }

    public ContatoTO getContatoAlteracaoTO() {
        if ( contatoAlteracaoTO == null ) {
            contatoAlteracaoTO = getTOFactory().novoContatoTO();
        }
        return contatoAlteracaoTO;
    }

    public void setContatoAlteracaoTO(ContatoTO contatoAlteracaoTO) {
        this.contatoAlteracaoTO = contatoAlteracaoTO;
    }

    public void validaCampos() {
        // Public entry point to doCarregarValidadores, which is protected.
        doCarregarValidadores();
    }

    public Object[] getValidadores() {
        // The array has two fixed slots: index 0 holds the included-contacts list, which is null
        // if never set, and index 1 holds the edited contact, which is never null because of its
        // lazy getter.
        Object [] validadores = new Object[2];
        
        // Lista de Contatos Incluidos
        validadores[0] = getListaContatosIncluidos();
        // Contato TO
        validadores[1] = getContatoTO();
       
        return validadores;
    }
    
    
}

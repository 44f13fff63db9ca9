/*
 * Carries the input and result of a check for an already registered person: an identifier, an
 * identification text and a person, plus the existente flag. The flag starts false and changes
 * only through its setter.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

public class VerificarCadastroDuplicadoForm extends PluginFormAbstrato {

    private IdentificadorTO identificadorTO = null;
    private PessoaTO pessoaTO = null;
    private String textoIdentificacao = null;
    private boolean existente = false;

    public boolean isExistente() {
        return existente;
    }

    public void setExistente(boolean existente) {
        this.existente = existente;
    }

    public IdentificadorTO getIdentificadorTO() {
        return identificadorTO;
    }

    public void setIdentificadorTO(IdentificadorTO identificadorTO) {
        this.identificadorTO = identificadorTO;
    }

    public PessoaTO getPessoaTO() {
        return pessoaTO;
    }

    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }

    public String getTextoIdentificacao() {
        return textoIdentificacao;
    }

    /**
     * The parameter name differs, but the value is stored as textoIdentificacao.
     */
    public void setTextoIdentificacao(String textoComplemento) {
        this.textoIdentificacao = textoComplemento;
    }
}

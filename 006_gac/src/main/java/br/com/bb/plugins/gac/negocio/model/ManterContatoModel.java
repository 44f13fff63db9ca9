package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.ContatoDAO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;

import java.util.Collection;

/**
 * Gerencia o Contato de Pessoa.
 * 
 */
public class ManterContatoModel extends PluginModelAbstrato {

    private ContatoDAO contatoDAO;

    /**
     * Exclui todos os contatos da pessoa passada como argumento.
     * 
     * @param pessoaTO
     *        a pessoa dona dos contatos.
     */
    public void excluirContatoTODaPessoa(final PessoaTO pessoaTO) {

        // Contacts are deleted one at a time through separate DAO calls. An empty collection
        // deletes nothing.
        final Collection<ContatoTO> colecaoContato = this.getContatoDAO().consultarPelaPessoa(pessoaTO);

        for (final ContatoTO contatoTO : colecaoContato) {
            this.getContatoDAO().excluir(contatoTO);
        }
    }

    /**
     * @return the contatoDAO
     */
    public ContatoDAO getContatoDAO() {
        return this.contatoDAO;
    }

    /**
     * @param contatoDAO
     *        the contatoDAO to set
     */
    public void setContatoDAO(final ContatoDAO contatoDAO) {
        this.contatoDAO = contatoDAO;
    }

}

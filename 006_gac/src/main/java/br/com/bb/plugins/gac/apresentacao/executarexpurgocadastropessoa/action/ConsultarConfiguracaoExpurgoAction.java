/*
 * Looks up the stored purge configuration. It takes the ServicoTO already held by
 * ExecutarExpurgoCadastroPessoaForm, passes it to ConfigurarExpurgoFacade.listar, and puts the
 * returned TO back on the form in place of the one it sent.
 */
package br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;

public class ConsultarConfiguracaoExpurgoAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ExecutarExpurgoCadastroPessoaForm executarExpurgoCadastroPessoaForm = (ExecutarExpurgoCadastroPessoaForm) form;
        ServicoTO servicoTO = executarExpurgoCadastroPessoaForm.getServicoTO();
        executarExpurgoCadastroPessoaForm
                .setServicoTO(getExecutarExpurgoCadastroPessoaFacade().listar(
                        servicoTO));

        // Every call returns the empty string, so the result reaches the caller only through the
        // form.
        return "";
    }

    /**
     * A facade is requested from the facade factory on every call; the action keeps no instance.
     */
    private ConfigurarExpurgoFacade getExecutarExpurgoCadastroPessoaFacade() {
        return getFacadeFactory().novoConfigurarExpurgoFacade();
    }
}

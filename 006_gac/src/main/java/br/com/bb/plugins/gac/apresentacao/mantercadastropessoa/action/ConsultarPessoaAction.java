/*
 * Reloads one person by code through the person facade and puts the result on whichever form the
 * screen uses, chosen by the form's screen type.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * ConsultarPessoaAction.
 *
 */
public class ConsultarPessoaAction extends PluginActionAbstrato
{

    public String executar(PluginFormAbstrato form) throws BBException
    {
        int tipoTela = form.getTipoTela();
        ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
        // A screen type of 1 requires a ManterCadastroPessoaForm. Any other value casts to
        // ListarCadastroPessoaForm, so a form of the wrong class throws ClassCastException.
        if(tipoTela == 1)
        {
            ManterCadastroPessoaForm formPessoa = (ManterCadastroPessoaForm)form;
            // The person already on the form serves as the lookup key and is then replaced by the
            // object the facade returns.
            formPessoa.setPessoaTO(facade.consultarPorCodigo(formPessoa.getPessoaTO()));
        }
        else
        {
            ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
            listarCadastroPessoaForm.setPessoaTOConsulta(facade.consultarPorCodigo(listarCadastroPessoaForm.getPessoaTOConsulta()));
        }
        return null;// action faz pre processamento da requisicao para a camada de negocio
    }
}

/*
 * Searches people by name for a combo form. Validation is switched off before the run. The
 * trimmed, lower-cased name typed on the form is then sent to the person facade, and the matches
 * are stored back on the same form.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ConsultarPessoaComboForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

/**
 * ConsultarNomePessoaAction.
 *
 */
public class ConsultarNomePessoaAction extends PluginActionAbstrato
{

    public void preExecutar(PluginFormAbstrato form)
    {
        // Validation is turned off here, the opposite of the listing action, so the framework's
        // required-field checks do not run before this search.
        form.setPermitirValidacao(false);
    }

    public String executar(PluginFormAbstrato form) throws BBException
    {
        ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
        ConsultarPessoaComboForm consultarPessoaComboForm = (ConsultarPessoaComboForm)form;
        PessoaTODecorator pessoaTODecorator = getTOFactory().novoPessoaTODecorator();
        // A null or blank name skips the query and leaves the form's previous result collection in
        // place; for example "  " trims to length 0.
        if(consultarPessoaComboForm.getNomePessoa() != null && consultarPessoaComboForm.getNomePessoa().trim().toLowerCase().length() > 0)
        {
            pessoaTODecorator.setTextoNome(consultarPessoaComboForm.getNomePessoa().trim().toLowerCase());
            consultarPessoaComboForm.setColecaoPessoaTO(facade.consultarPorNome(pessoaTODecorator));
        }
        
        return null;// action faz pre processamento da requisicao para a camada de negocio
    }
}

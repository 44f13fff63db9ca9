/*
 * Counts the person records eligible for purge and stores that number on
 * ExecutarExpurgoCadastroPessoaForm, where ExecutarExpurgoCadastroPessoaAction later reads it as
 * the total to purge. Before counting, the retention days from the form's ServicoTO are copied
 * into the form's PessoaTODecorator, so the query runs with the configured period.
 */
package br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

public class ConsultarNumeroCadastrosExpurgoAction extends
        PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ExecutarExpurgoCadastroPessoaForm executarExpurgoCadastroPessoaForm = (ExecutarExpurgoCadastroPessoaForm) form;
        PessoaTODecorator pessoaTODecorator = executarExpurgoCadastroPessoaForm
                .getPessoaTODecorator();
        pessoaTODecorator
                .setDiasRetencaoDados(executarExpurgoCadastroPessoaForm
                        .getServicoTO().getNumeroDiasRetencaoDados());

        Integer numeroCadastroExpurgo = getExecutarExpurgoCadastroPessoaFacade()
                .getQuantidadePorServicoDataEDebito(pessoaTODecorator);
        executarExpurgoCadastroPessoaForm
                .setNumeroCadastrosExpurgo(numeroCadastroExpurgo);
        // For example, a count of 5 leaves the service record untouched. A count of 0 looks up the
        // service identified by the text "GAC" and writes that fetched record back through
        // alterar, without changing any of its fields here.
        if (numeroCadastroExpurgo == 0) {
            // Atualiza o servico GAC apenas quando a consulta
            // retorna 0 (zero) cadastros a serem expurgados.
            ServicoTO servicoTO = this.getTOFactory().novoServicoTO();
            servicoTO.setTextoIdentificadorServico("GAC");
            servicoTO = getExecutarExpurgoCadastroPessoaFacade().listar(
                    servicoTO);
            getExecutarExpurgoCadastroPessoaFacade().alterar(servicoTO);
        }
        return "";
    }

    /**
     * In the zero case this is called three times, and each call asks the facade factory again.
     */
    public ExecutarExpurgoCadastroPessoaFacade getExecutarExpurgoCadastroPessoaFacade() {
        return getFacadeFactory().novoExecutarExpurgoCadastroPessoaFacade();
    }
}

/*
 * Carries out the purge of person records configured on ExecutarExpurgoCadastroPessoaForm. It
 * loads the form's PessoaTODecorator with the retention days from the ServicoTO and with the count
 * that ConsultarNumeroCadastrosExpurgoAction stored on the form. It then optionally asks the
 * facade for a backup copy, calls excluir, and finally calls alterar on the form's ServicoTO.
 */
package br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class ExecutarExpurgoCadastroPessoaAction extends PluginActionAbstrato
        implements IActionMultiThread {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ExecutarExpurgoCadastroPessoaForm executarExpurgoCadastroPessoaForm = (ExecutarExpurgoCadastroPessoaForm) form;
        PessoaTODecorator pessoaTODecorator = executarExpurgoCadastroPessoaForm
                .getPessoaTODecorator();
        pessoaTODecorator
                .setDiasRetencaoDados(executarExpurgoCadastroPessoaForm
                        .getServicoTO().getNumeroDiasRetencaoDados());
        // The total comes from the form's numeroCadastrosExpurgo, so it reflects the last count
        // stored there rather than a fresh count.
        pessoaTODecorator
                .setTotalCadastrosExpurgo(executarExpurgoCadastroPessoaForm
                        .getNumeroCadastrosExpurgo());

        // When requested, the backup runs before excluir. If it throws, neither excluir nor the
        // service update is reached.
        if (executarExpurgoCadastroPessoaForm.isGerarCopiaDeSeguranca()) {
            getExecutarExpurgoCadastroPessoaFacade().executarCopiaSeguranca(
                    pessoaTODecorator);
        }
        getExecutarExpurgoCadastroPessoaFacade().excluir(pessoaTODecorator);
        // Atualiza o registro do servico de expurgo
        ServicoTO servicoTO = executarExpurgoCadastroPessoaForm.getServicoTO();
        // The service record is updated only after excluir returns normally, because any exception
        // from excluir ends the method first.
        getExecutarExpurgoCadastroPessoaFacade().alterar(servicoTO);
        return "";
    }

    public ExecutarExpurgoCadastroPessoaFacade getExecutarExpurgoCadastroPessoaFacade() {
        return getFacadeFactory().novoExecutarExpurgoCadastroPessoaFacade();
    }

}

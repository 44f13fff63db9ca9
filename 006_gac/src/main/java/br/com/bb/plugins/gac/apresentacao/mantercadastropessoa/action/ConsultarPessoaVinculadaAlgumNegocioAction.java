/*
 * Asks the person facade whether the person held on a VerificarCadastroDuplicadoForm is linked to
 * any business record, and stores the answer in the form's existente field.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.VerificarCadastroDuplicadoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * ConsultarPessoaVinculadaAlgumNegocioAction.
 *
 */
public class ConsultarPessoaVinculadaAlgumNegocioAction extends PluginActionAbstrato
{

    public String executar(PluginFormAbstrato form) throws BBException
    {
        ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
        VerificarCadastroDuplicadoForm verificarForm = (VerificarCadastroDuplicadoForm)form;
        PessoaTO pessoaTO = verificarForm.getPessoaTO();
        // The form is the only output: executar returns null, and the caller reads existente from
        // the form afterwards.
        verificarForm.setExistente(facade.existeVinculoDaPessoaEmAlgumNegocio(pessoaTO));

        return null;// action faz pre processamento da requisicao para a camada de negocio
    }
}

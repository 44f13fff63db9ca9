package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

import java.util.Collection;

/**
 * ListarCadastroPessoaAction.
 * 
 * Action responsavel por acionar a camada de negocio e realizar a consulta de pessoas 
 * conforme os parametros informados pelo usuario no form ListarCadastroPessoaForm
 *
 */
public class ListarCadastroPessoaAction extends PluginActionAbstrato
{
    public String executar(PluginFormAbstrato form) throws BBException
    {
        ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
        
        ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
        
        // A start date without an end date, or an end date without a start date, is rejected with
        // MP004; both present or both absent are accepted.
        if(listarCadastroPessoaForm.getDataInicio() != null && listarCadastroPessoaForm.getDataFim() == null 
        		|| listarCadastroPessoaForm.getDataInicio() == null && listarCadastroPessoaForm.getDataFim() != null)
        {
        	throw new BBException("MP004");
        }
    	
    	// The facade returns a single page of results along with the total count, which the form
    	// keeps for paging.
    	PaginadorTO paginadorTO = facade.consultar(listarCadastroPessoaForm.getPessoaTODecorator());
    	Collection<PessoaTO2> colecao = paginadorTO.getColecaoDeRegistros();
    	listarCadastroPessoaForm.setColecaoPessoaTO2(colecao);
    	listarCadastroPessoaForm.setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
        
        return null;// action faz pre processamento da requisicao para a camada de negocio
    }
    
    /**
     * Unlike the name search, this listing runs only after the required fields pass validation.
     */
    public void preExecutar(PluginFormAbstrato form)
    {
        //forca o framework a realizar a validacao dos campos obrigatorios
        form.setPermitirValidacao(true);
    }
    
}

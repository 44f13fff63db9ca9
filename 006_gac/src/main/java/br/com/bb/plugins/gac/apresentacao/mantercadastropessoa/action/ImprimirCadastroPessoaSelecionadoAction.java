/*
 * Builds print data for the rows selected in a table. Each row's person code is reloaded through a
 * person facade that is created once per action instance. The results are stored on the form as a
 * decorated basic list plus separate ComplementoPessoaFisicaTO and ComplementoPessoaJuridicaTO
 * lists. It follows the row branch of ImprimirCadastroPessoaAction, without that action's
 * report-option fallback.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.ArrayList;
import java.util.Collection;

public class ImprimirCadastroPessoaSelecionadoAction extends PluginActionAbstrato implements IActionMultiThread
{
    private ManterCadastroPessoaFacade<PluginTOAbstrato> facade;
    
    public ImprimirCadastroPessoaSelecionadoAction()
    {
        // The facade is fetched once here and reused by every executar call on this instance.
        facade = getFacadeFactory().novoManterCadastroPessoaFacade();
    }

    public String executar(PluginFormAbstrato form) throws BBException
    {
        ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
        
        // getColecaoDadosCadastrados() is dereferenced for its size before isVazio is checked, so
        // the form must hold a row collection, though it may be empty.
        Collection<PessoaTO> listaBasicaPessoa = 
            new ArrayList<PessoaTO>(listarCadastroPessoaForm.getColecaoDadosCadastrados().size());
        Collection<ComplementoPessoaFisicaTO> listaPessoaFisicaTOs = 
            new ArrayList<ComplementoPessoaFisicaTO>(listarCadastroPessoaForm.getColecaoDadosCadastrados().size());
        Collection<ComplementoPessoaJuridicaTO> listaPessoaJuridicaTOs =
            new ArrayList<ComplementoPessoaJuridicaTO>(listarCadastroPessoaForm.getColecaoDadosCadastrados().size());
        
        if(!UtilColecao.isVazio(listarCadastroPessoaForm.getColecaoDadosCadastrados()))
        {
            PessoaTO pessoaTO = null;
            
            for (DadosCadastro dadosCadastro : listarCadastroPessoaForm.getColecaoDadosCadastrados()) 
            {
                PessoaTO to = getTOFactory().novoPessoaTO();
                to.setCodigoPessoa(dadosCadastro.getCodigoPessoa());
                // The returned runtime type routes each person. A ComplementoPessoaFisicaTO also
                // goes to the first complement list, a ComplementoPessoaJuridicaTO to the second,
                // and anything else only to the basic list.
                pessoaTO = facade.consultarPorCodigo(to);
                listaBasicaPessoa.add(pessoaTO);
                
                if(pessoaTO instanceof ComplementoPessoaFisicaTO)
                {
                    ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO)pessoaTO;
                    listaPessoaFisicaTOs.add(complementoPessoaFisicaTO);
                }
                
                if(pessoaTO instanceof ComplementoPessoaJuridicaTO)
                {
                    ComplementoPessoaJuridicaTO complementoPessoaJuridicaTO = (ComplementoPessoaJuridicaTO)pessoaTO;
                    listaPessoaJuridicaTOs.add(complementoPessoaJuridicaTO);
                }
                    
            }
        }
        
        // With an empty selection all three setters still run, so the form ends with empty lists
        // rather than its previous print data.
        listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(listaBasicaPessoa));
        listarCadastroPessoaForm.setComplementoPessoaFisicaTO(listaPessoaFisicaTOs);
        listarCadastroPessoaForm.setComplementoPessoaJuridicaTO(listaPessoaJuridicaTOs);
        return null;
    }
        
        /**
         * Wraps each loaded person in a PessoaTODecorator from the TO factory, keeping the
         * selection order.
         */
        private Collection<PessoaTODecorator> converterParaDecorator(Collection<PessoaTO> colecao)
        {
            Collection<PessoaTODecorator> colecaoDecorator = new ArrayList<PessoaTODecorator>();
            
            for (PessoaTO pessoaTO : colecao) 
            {
                PessoaTODecorator pessoaDecorator = getTOFactory().novoPessoaTODecorator();
                pessoaDecorator.setPessoaTO(pessoaTO);
                
                colecaoDecorator.add(pessoaDecorator);
            }
            return colecaoDecorator;
        }
}

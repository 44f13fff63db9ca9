package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Prints the full record of each person in the current list result.
 */
public class ImprimirCadastroPessoaCompletoAction extends PluginActionAbstrato implements IActionMultiThread
{
    public String executar(PluginFormAbstrato form) throws BBException
    {
        ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
        ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
        
        //Armazena apenas o codigo da pessoa que serão impressas
        List<Integer> listaCodigoPessoa = new LinkedList<Integer>();
        // Only the codes are sent on, so the facade reloads every person in one call instead of
        // one call per row.
        // With no list open (the report opened from the menu) the people are the ones the print action listed.
        if(listarCadastroPessoaForm.getColecaoPessoaTO2() == null)
        {
            for(PessoaTODecorator pessoaTODecorator : listarCadastroPessoaForm.getColecaoPessoaTODecorator())
            {
                listaCodigoPessoa.add(pessoaTODecorator.getCodigoPessoa());
            }
        }
        else
        for(PessoaTO2 pessoaTO2 : listarCadastroPessoaForm.getColecaoPessoaTO2())
        {
            listaCodigoPessoa.add(pessoaTO2.getCodigoPessoa());
        }
        
        Collection<PessoaTO> listaPessoa  = facade.consultarPor(listaCodigoPessoa);
        listarCadastroPessoaForm.setColecaoCadastroPessoaCompleto(listaPessoa);
        return null;
    }
}

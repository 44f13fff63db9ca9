/*
 * Fills a ListarCadastroPessoaForm with the people a printed report needs. When the form holds
 * table rows in colecaoDadosCadastrados, each row's person code is reloaded one at a time through
 * the person facade. The results are split into a basic list plus ComplementoPessoaFisicaTO and
 * ComplementoPessoaJuridicaTO lists. With no rows, the form's report option picks one of five
 * queries instead. Basic results go back to the form wrapped in PessoaTODecorator; complement
 * results are stored as they come.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.ArrayList;
import java.util.Collection;

public class ImprimirCadastroPessoaAction extends PluginActionAbstrato implements IActionMultiThread
{
	public String executar(PluginFormAbstrato form) throws BBException 
	{
		ManterCadastroPessoaFacade<PluginTOAbstrato > facade = getFacadeFactory().novoManterCadastroPessoaFacade();
		
		ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
    	
    	// A null or empty row collection falls through to the report-option switch, so rows on the
    	// form always take priority over the chosen option.
    	if(listarCadastroPessoaForm.getColecaoDadosCadastrados() != null 
    			&& listarCadastroPessoaForm.getColecaoDadosCadastrados().size() > 0)
    	{
    		
    		// Each list is presized to the row count, because every row adds one entry to the
    		// basic list and at most one to each complement list.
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
	        		// This makes one facade call per row. The two instanceof tests are
	        		// independent, so the runtime type decides the complement list. For example,
	        		// if code 7 loads as a ComplementoPessoaFisicaTO and code 9 as a plain
	        		// PessoaTO, the basic list gets both, the first complement list gets 7, and
	        		// the second stays empty.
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
    		
    		// All three lists are written even when empty, replacing whatever print data the form
    		// held before.
    		listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(listaBasicaPessoa));
    		listarCadastroPessoaForm.setComplementoPessoaFisicaTO(listaPessoaFisicaTOs);
    		listarCadastroPessoaForm.setComplementoPessoaJuridicaTO(listaPessoaJuridicaTOs);
    	}
    	else
    	{
    		// Options 1 to 5 each call one helper; any other value leaves the form unchanged.
    		switch (listarCadastroPessoaForm.getOpcaoRelatorio()) 
    		{
				case 1:
					basicoPessoaTodos(facade, listarCadastroPessoaForm);
					break;
				case 2:
					basicoPessoaFisica(facade, listarCadastroPessoaForm);
					break;
				case 3:
					basicoPessoaJuridica(facade, listarCadastroPessoaForm);
					break;
				case 4:
					completoPessoaFisica(facade, listarCadastroPessoaForm);
					break;
				case 5:
					completoPessoJuridico(facade, listarCadastroPessoaForm);
					break;
				default:
					break;
			}
    	}
		
		return null;
	}

	/**
	 * Queries with a fresh decorator that carries only the CNPJ_PJ type code, through the facade
	 * from novoManterCadastroPessoaFisicaFacade. The screen's name and date filters therefore do
	 * not apply, and the sort column is left as it was.
	 */
	private void basicoPessoaJuridica(
			ManterCadastroPessoaFacade<PluginTOAbstrato> facade,
			ListarCadastroPessoaForm listarCadastroPessoaForm) 
	{
	    ManterCadastroPessoaFisicaFacade manterCadastroPessoaFisicaFacade = getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	    
	    PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
	    pessoaTODecorator.setCodigoTipoPessoa(UtilDominioTipoDocumento.CNPJ_PJ);
	    
	    Collection<PessoaTO> colecaoPessoaFisicaTO = manterCadastroPessoaFisicaFacade.consultarPor(pessoaTODecorator);
	    
	    listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecaoPessoaFisicaTO));
	}
	
	/**
	 * Loads every ComplementoPessoaJuridicaTO with no filter from the form. It names the nested
	 * property objPessoaTO.textoNome as the sort column, then stores the list without wrapping it
	 * in decorators.
	 */
	private void completoPessoJuridico(
			ManterCadastroPessoaFacade<PluginTOAbstrato> facade,
			ListarCadastroPessoaForm listarCadastroPessoaForm) 
	{
		ManterCadastroPessoaJuridicaFacade  manterCadastroPessoaJuridicaFacade = getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	    Collection<ComplementoPessoaJuridicaTO> colecaoPessoaJuridicaTO = manterCadastroPessoaJuridicaFacade.consultarTodosComplementosPJ();
	    
	    listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
	    listarCadastroPessoaForm.setComplementoPessoaJuridicaTO(colecaoPessoaJuridicaTO);
	}

	/**
	 * Same as the PJ complete option but for ComplementoPessoaFisicaTO, loaded through the facade
	 * from novoManterCadastroPessoaFisicaFacade.
	 */
	private void completoPessoaFisica(
			ManterCadastroPessoaFacade<PluginTOAbstrato> facade,
			ListarCadastroPessoaForm listarCadastroPessoaForm) 
	{
		ManterCadastroPessoaFisicaFacade  manterCadastroPessoaFisicaFacade = getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	    Collection<ComplementoPessoaFisicaTO> colecaoPessoaFisicaTO = manterCadastroPessoaFisicaFacade.consultarTodosComplementosPF();
	    
	    listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
	    listarCadastroPessoaForm.setComplementoPessoaFisicaTO(colecaoPessoaFisicaTO);
	}

	/**
	 * Same shape as basicoPessoaJuridica but with the CPF_PF type code; because the decorator is
	 * new, no screen filter is included in the query.
	 */
	private void basicoPessoaFisica(
			ManterCadastroPessoaFacade<PluginTOAbstrato> facade,
			ListarCadastroPessoaForm listarCadastroPessoaForm) 
	{
	    ManterCadastroPessoaFisicaFacade manterCadastroPessoaFisicaFacade = getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	    
	    PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
	    pessoaTODecorator.setCodigoTipoPessoa(UtilDominioTipoDocumento.CPF_PF);
	    
	    Collection<PessoaTO> colecaoPessoaFisicaTO = manterCadastroPessoaFisicaFacade.consultarPor(pessoaTODecorator);
	    
	    listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecaoPessoaFisicaTO));
	}

	/**
	 * Unlike the other options, this one queries with the form's own decorator, so the name and
	 * date range entered on the screen are used.
	 */
	private void basicoPessoaTodos(
			ManterCadastroPessoaFacade<PluginTOAbstrato> facade,
			ListarCadastroPessoaForm listarCadastroPessoaForm) 
	{
		//Adiciona o campo ordenacao
        listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
        
        //Remove o parametro de numero de pagina
        listarCadastroPessoaForm.getPessoaTODecorator().setPaginaAtual(null);
        
        // paginaAtual was cleared on the form's decorator itself, not on a copy, so the form keeps
        // that change after this call.
        Collection<PessoaTO>colecao = facade.consultarColecaoPorIntervaloNomeData(listarCadastroPessoaForm.getPessoaTODecorator());
        listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecao));
	}
	
	/**
	 * Wraps each person in a new factory-made decorator, keeping input order. An empty input gives
	 * an empty list, and a null input throws NullPointerException in the for-each.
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
	
	/**
	 * Same wrapping as converterParaDecorator, applied to a list of ComplementoPessoaFisicaTO,
	 * each set directly as the decorated person.
	 */
	private Collection<PessoaTODecorator> converterComplementoPessoaFisicaParaDecorator(Collection<ComplementoPessoaFisicaTO> colecao)
    {
        Collection<PessoaTODecorator> colecaoDecorator = new ArrayList<PessoaTODecorator>();
        
        for (ComplementoPessoaFisicaTO complementoPessoaFisicaTO : colecao) 
        {
            PessoaTODecorator pessoaDecorator = getTOFactory().novoPessoaTODecorator();
            pessoaDecorator.setPessoaTO(complementoPessoaFisicaTO);
            
            colecaoDecorator.add(pessoaDecorator);
        }
        return colecaoDecorator;
    }
}

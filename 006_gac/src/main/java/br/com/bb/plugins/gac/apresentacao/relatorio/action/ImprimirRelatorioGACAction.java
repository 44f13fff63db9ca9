/*
 * Loads the data behind one of five person-registry reports into a ListarCadastroPessoaForm,
 * choosing the report by the form's option number.
 * ViewVisualizarRelatoriosGAC.definaOpcaoDeImpressao sets that number, so it must run before
 * executar. The basic options (1 to 3) query the person facade with a new PessoaTODecorator as the
 * filter and store the results in the form, each wrapped by converterParaDecorator. The complete
 * options (4 and 5) fetch complement records from the PF or PJ facade instead. Every branch writes
 * its result into the form rather than returning it.
 */
package br.com.bb.plugins.gac.apresentacao.relatorio.action;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ImprimirCadastroPessoaAction;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ImprimirRelatorioGACAction extends ImprimirCadastroPessoaAction {

	/**
	 * Dispatches on the option number. For example, 3 runs basicoPessoaJuridica. Any value outside
	 * 1 to 5 hits the default branch and leaves the form unchanged. The method always returns
	 * null.
	 */
	public String executar(PluginFormAbstrato form) throws BBException {
		ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)form;
			
		switch (listarCadastroPessoaForm.getOpcaoRelatorio()) {
			case 1:
				basicoPessoaTodos(listarCadastroPessoaForm);
				break;
			case 2:										
				basicoPessoaFisica(listarCadastroPessoaForm);
				break;
			case 3:
				basicoPessoaJuridica(listarCadastroPessoaForm);
				break;
			case 4:
				completoPessoaFisica(listarCadastroPessoaForm);
				break;
			case 5:
				completoPessoJuridico(listarCadastroPessoaForm);
				break;		
			default:
				break;
		}

		return null;
	}

	/**
	 * Filters the person query by the CNPJ_PJ type code. Unlike basicoPessoaTodos, it does not set
	 * the sort column, so the form keeps whatever column it already had.
	 */
	private void basicoPessoaJuridica(ListarCadastroPessoaForm listarCadastroPessoaForm) {
		PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
		pessoaTODecorator.setCodigoTipoPessoa(UtilDominioTipoDocumento.CNPJ_PJ);
		
		ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
		// The page is cleared on the form's own decorator, while the query itself receives the
		// local filter built above.
		listarCadastroPessoaForm.getPessoaTODecorator().setPaginaAtual(null);
		Collection<PessoaTO> colecao = facade.consultarPor(pessoaTODecorator);
		listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecao));			
	}

	
	/**
	 * Loads every legal-entity complement record with no filter and stores the collection in the
	 * form under its own setter. The basic person collection is left as it was.
	 */
	private void completoPessoJuridico(ListarCadastroPessoaForm listarCadastroPessoaForm) {
		ManterCadastroPessoaJuridicaFacade facade = 
			getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
		Collection<ComplementoPessoaJuridicaTO> colecao = facade.consultarTodosComplementosPJ();		
		// The sort column is a property path into the nested person object of each complement
		// record.
		listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
		listarCadastroPessoaForm.setComplementoPessoaJuridicaTO(colecao);
	}
	

	private void completoPessoaFisica(ListarCadastroPessoaForm listarCadastroPessoaForm) {
		ManterCadastroPessoaFisicaFacade facade = 
			getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
		Collection<ComplementoPessoaFisicaTO> colecao = facade.consultarTodosComplementosPF();		
		listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
		listarCadastroPessoaForm.setComplementoPessoaFisicaTO(colecao);
	}
	
	/**
	 * Same steps as basicoPessoaJuridica, but the filter carries the CPF_PF type code, so only
	 * that person type is listed.
	 */
	private void basicoPessoaFisica(ListarCadastroPessoaForm listarCadastroPessoaForm) {
		PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
		pessoaTODecorator.setCodigoTipoPessoa(UtilDominioTipoDocumento.CPF_PF);
		
		ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
		listarCadastroPessoaForm.getPessoaTODecorator().setPaginaAtual(null);
		Collection<PessoaTO> colecao = facade.consultarPor(pessoaTODecorator);
		listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecao));				
	}

	/**
	 * Builds the filter without a type code, unlike the PF and PJ variants. It also sets the name
	 * sort column before querying.
	 */
	private void basicoPessoaTodos(ListarCadastroPessoaForm listarCadastroPessoaForm) {
		ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
		listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
		listarCadastroPessoaForm.getPessoaTODecorator().setPaginaAtual(null);
		PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
		Collection<PessoaTO> colecao = facade.consultarPor(pessoaTODecorator);
		listarCadastroPessoaForm.setColecaoPessoaTODecorator(converterParaDecorator(colecao));		
	}

	
	/**
	 * Wraps each PessoaTO in a fresh decorator from the TO factory and keeps the iteration order.
	 * An empty input yields an empty list, and a null input throws NullPointerException at
	 * iterator().
	 */
	private Collection<PessoaTODecorator> converterParaDecorator(Collection<PessoaTO> colecao) {
		Collection<PessoaTODecorator> colecaoDecorator = new ArrayList<PessoaTODecorator>();
		for (Iterator<PessoaTO> iterator = colecao.iterator(); iterator.hasNext();) {
			PessoaTO pessoaTO = iterator.next();
			PessoaTODecorator pessoaDecorator = getTOFactory().novoPessoaTODecorator();
			pessoaDecorator.setPessoaTO(pessoaTO);
			colecaoDecorator.add(pessoaDecorator);
		}
		return colecaoDecorator;
	}
}

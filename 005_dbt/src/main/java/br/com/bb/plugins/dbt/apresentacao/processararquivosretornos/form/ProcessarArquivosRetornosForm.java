/*
 * Holds the state that the return-file actions and the view share. This is the RetornoTODecorator
 * that carries the convenente and progress notifier, the list of available return files, the
 * subset selected for processing, and the processed report rows. Each getter creates its field on
 * first use, from the form's factories or as a plain ArrayList, so reading an unset field gives a
 * fresh object. The setters store whatever they are given; if that is null, the next get replaces
 * it.
 */
package br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LancamentosArquivoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ProcessarArquivosRetornosForm <br>
 */
public class ProcessarArquivosRetornosForm extends PluginFormAbstrato {

	/**
	 * Filled with the convenente by ProcessarArquivosRetornoAction before processing. The view
	 * also registers itself on this object's progress notifier.
	 */
	private RetornoTODecorator retornoTODecorator;
	
	/**
	 * Return files available for display. ConsultarArquivosRetornoProcessamentoAction replaces
	 * this list wholesale, and the view turns each entry into a table row.
	 */
	private Collection<RetornoTODecorator> colecaoRetornos;

	/**
	 * Listagem Arquivos que estiverem selecionados.
	 */
	private Collection<RetornoTODecorator> colecaoArquivosExportacao;
	
	/**
	 * Kept apart from listaLancamentoArquivo, with its own getter and setter; nothing in this
	 * class copies one list into the other.
	 */
	private Collection<LancamentosArquivoTO> listaLancamentoArq;
	
	/**
	 * Report rows produced by processing; the view passes this collection as the Jasper data
	 * source.
	 */
	private Collection<RelatorioProcessarRetornoDecorator> listaLancamentoArquivo;
	
	
	/**
	 * @return the colecaoRetornos
	 */
	public Collection<RetornoTODecorator> getColecaoRetornos() {
		if (colecaoRetornos == null) {
			colecaoRetornos  = getColecaoFactory().novoArrayList();
		}
		return colecaoRetornos;
	}

	/**
	 * @param colecaoRetornos the colecaoRetornos to set
	 */
	public void setColecaoRetornos(Collection<RetornoTODecorator> colecaoRetornos) {
		this.colecaoRetornos = colecaoRetornos;
	}

	/**
	 * @return the retornoTODecorator
	 */
	public RetornoTODecorator getRetornoTODecorator() {
		if (retornoTODecorator == null) {
			retornoTODecorator = getTOFactory().novoRetornoTODecorator();
		}
		return retornoTODecorator;
	}

	/**
	 * @param retornoTODecorator the retornoTODecorator to set
	 */
	public void setRetornoTODecorator(RetornoTODecorator retornoTODecorator) {
		this.retornoTODecorator = retornoTODecorator;
	}

	/**
	 * @return the colecaoArquivosExportacao
	 */
	public Collection<RetornoTODecorator> getColecaoArquivosExportacao() {
		// Unlike the other getters, this one tests the field with isReferencia rather than a
		// direct null check.
		if (!isReferencia(colecaoArquivosExportacao)) {
			colecaoArquivosExportacao  = getColecaoFactory().novoArrayList();
		}
		return colecaoArquivosExportacao;
	}

	/**
	 * @param colecaoArquivosExportacao the colecaoArquivosExportacao to set
	 */
	public void setColecaoArquivosExportacao(Collection<RetornoTODecorator> colecaoArquivosExportacao) {
		this.colecaoArquivosExportacao = colecaoArquivosExportacao;
	}
	
	public Collection<LancamentosArquivoTO> getListaLancamento (){
		if(listaLancamentoArq == null){
			// Uses a plain ArrayList rather than the collection factory that the first getters
			// use.
			listaLancamentoArq = new ArrayList<LancamentosArquivoTO>();
		}
		return listaLancamentoArq;
	}
	
	
	public Collection<RelatorioProcessarRetornoDecorator> getListaLancamentoArquivo (){
		if(listaLancamentoArquivo== null){
			listaLancamentoArquivo = new ArrayList<RelatorioProcessarRetornoDecorator>();
		}
		return listaLancamentoArquivo;
	}
	
	public void setListaLancamento(Collection<LancamentosArquivoTO> listaLancamentoArq){
		this.listaLancamentoArq =  listaLancamentoArq;
	}
	
	public void setListaLancamentoArquivo(Collection<RelatorioProcessarRetornoDecorator> listaLancamentoArquivo){
		this.listaLancamentoArquivo =  listaLancamentoArquivo;
	}
	

}

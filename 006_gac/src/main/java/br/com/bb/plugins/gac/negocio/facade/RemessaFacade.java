/*
 * Forwards remittance work to one RemessaModel held in a field filled through setRemessaModel.
 * Each business method makes a single call on that model, passing its arguments through unchanged
 * and returning the model's result, or letting its BBException propagate, as is. Nine of them take
 * no arguments and return nothing. The rest pass plugin lists and decorators to query services,
 * remittances and entries, or to generate and recover remittances.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.RemessaModel;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;

import java.util.List;

public class RemessaFacade extends PluginFacadeAbstrato {

	/**
	 * Shared by every delegating method. It stays null until setRemessaModel runs, so any call
	 * made before that throws NullPointerException.
	 */
	private RemessaModel remessaModel;

	public RemessaModel getRemessaModel() {
		return remessaModel;
	}

	public void setRemessaModel(RemessaModel remessaModel) {
		this.remessaModel = remessaModel;
	}

	/**
	 * Like the eight methods below it, this takes no input and returns nothing, so the facade
	 * hands the model no data and reports failure only through BBException.
	 */
	public void remessaGefin() throws BBException {
		getRemessaModel().remessaGefin();
	}

	public void retornoGefin() throws BBException {
		getRemessaModel().retornoGefin();
	}

	public void receberArquivoRefazimentoGefin() throws BBException {
		getRemessaModel().receberArquivoRefazimentoGefin();
	}

	public void retornoArquivoAASP() throws BBException {
		getRemessaModel().retornoArquivoAASP();
	}

	public void remessaArquivoAASP() throws BBException {
		getRemessaModel().remessaArquivoAASP();
	}

	public void retornoArquivoAAPR() throws BBException {
		getRemessaModel().retornoArquivoAAPR();
	}

	public void remessaArquivoAAPR() throws BBException {
		getRemessaModel().remessaArquivoAAPR();
	}

	public void receberArquivoRefazimentoAASP() throws BBException {
		getRemessaModel().receberArquivoRefazimentoAASP();
	}

	public void receberArquivoRefazimentoAAPR() throws BBException {
		getRemessaModel().receberArquivoRefazimentoAAPR();
	}

	/**
	 * Correspondentes aos serviços que ainda não tem remessas pendentes
	 */
	public List<ServicoTO> consultarListaDeServicosTO(List<Plugin> listaDeAplicationsInstalados) {
		// The installed-plugin list reaches the model exactly as given; this method neither
		// filters nor checks it, so null or an empty list is left for the model to handle.
		return getRemessaModel().consultarListaDeServicosTO(listaDeAplicationsInstalados);
	}

	public PaginadorTO consultarRemessasGerar(List<Plugin> listaDeAplicationsFiltrada, RemessaTODecorator remessaTODecorator) throws BBException {
		return getRemessaModel().consultarRemessasGerar(listaDeAplicationsFiltrada, remessaTODecorator);
	}

	/**
	 * Consulta quantos lançamentos existem e o valor total dos lançamentos da remessa selecionada para gerar.
	 * 
	 * @param gerarRemessaNegocioDecorator
	 * @throws BBException
	 */
	public void consultarLancamentosDaRemessa(GerarRemessaNegocioDecorator gerarRemessaNegocioDecorator) throws BBException {
		// The method is void, so the caller cannot get counts or totals from a return value here;
		// gerarRemessaNegocioDecorator is the only object passed back and forth.
		getRemessaModel().consultarLancamentosDaRemessa(gerarRemessaNegocioDecorator);
	}

	/**
	 * Delega ao modelo a geração da remessa.
	 * 
	 * @param gerarRemessaNegocioDecorator
	 * @throws BBException
	 */
	public void gerarRemessa(GerarRemessaNegocioDecorator gerarRemessaNegocioDecorator) throws BBException {
		getRemessaModel().gerarRemessa(gerarRemessaNegocioDecorator);
	}

	public List<RemessaTODecorator> consultarRemessaPendente(List<Plugin> listaDeTodosPluginsInstalados, RemessaTODecorator remessaTODecorator) throws BBException {
		return getRemessaModel().consultarRemessaPendente(listaDeTodosPluginsInstalados, remessaTODecorator);
	}

	/**
	 * The whole list is handed over in one call, with no per-item loop or error handling in the
	 * facade.
	 */
	public void recuperarRemessa(List<RemessaTODecorator> remessas) throws BBException {
		getRemessaModel().recuperarRemessa(remessas);
	}

}

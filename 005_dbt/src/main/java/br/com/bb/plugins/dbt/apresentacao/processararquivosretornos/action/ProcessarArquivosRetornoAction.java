/*
 * Processes the return files the user selected and stores the report rows that come out on the
 * form. executar stamps the form's RetornoTODecorator with the controller's convenente. It reads
 * the selected files from colecaoArquivosExportacao and hands both to the facade's
 * processarArquivosRetornos. The returned collection goes into listaLancamentoArquivo, where the
 * view reads it to fill the Jasper report. The class is declared IActionMultiThread, and the view
 * shows a progress panel before it runs and resets that panel afterwards.
 */
package br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.dbt.negocio.facade.ProcessarArquivosRetornosFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.io.IOException;
import java.util.Collection;

public class ProcessarArquivosRetornoAction extends DBTPluginActionAbstrato 
						implements IActionMultiThread
					{

	/** (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		// The convenente must be set before processing, because this decorator is passed to the
		// facade with the files. The same decorator also carries the progress notifier that the
		// view observes.
		getProcessarArquivosRetornosForm(form).getRetornoTODecorator().setConvenenteTO(acesso.getConvenenteTO());
		// The selected files come from the form property that the view's file table is named
		// after. The getter supplies a new list when the field is unset.
		Collection<RetornoTODecorator> colecaoArquivosRetorno = getProcessarArquivosRetornosForm(form).getColecaoArquivosExportacao();
		// Only IOException is caught here, and it is wrapped as a system BBException through
		// UtilBBException. A BBException from the facade propagates unchanged.
		try {
			// carrega a colecao de lancamentos na lista para o jasper
			Collection<RelatorioProcessarRetornoDecorator> lancamentos = getProcessarArquivosRetonosFacade().processarArquivosRetornos(colecaoArquivosRetorno,
					getProcessarArquivosRetornosForm(form).getRetornoTODecorator());
			// repassa a colecao carregada para a lista pois e a lista que o relatorio jasper ira utilizar.
			getProcessarArquivosRetornosForm(form).setListaLancamentoArquivo(lancamentos);
		} catch (IOException e) {
			// ocorreu algum erro ao processar os arquivos de retorno
			throw UtilBBException.getErroDeSistema(e);
		}
		
		// The result travels through the form, not through the return value.
		return null;
	}

	private ProcessarArquivosRetornosForm getProcessarArquivosRetornosForm(PluginFormAbstrato form) {
		// An unchecked cast: any other form type throws a ClassCastException.
		return (ProcessarArquivosRetornosForm) form;
	}
	
	private ProcessarArquivosRetornosFacadeAbstrato getProcessarArquivosRetonosFacade() {
		return getDBTFacadeFactory().novoProcessarArquivosRetornosFacade();
	}

}

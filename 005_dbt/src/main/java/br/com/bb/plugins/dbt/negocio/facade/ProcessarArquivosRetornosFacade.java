/*
 * Exposes return-file processing by delegating to an injected ProcessarArquivosRetornosModel, and
 * adds a single-file path that turns the processing result into a lançamentos report viewer.
 * Retrieval and batch processing pass straight to the model. processarArquivoRetorno wraps one
 * file in a list, runs the same model processing, fills a Jasper report with the results plus the
 * parameter map from getMapaSubRelatorio, and stores the viewer on the input decorator. The model
 * field is the only shared state, so setProcessarArquivosRetornosModel must run before any other
 * method, or the delegating calls fail with NullPointerException.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ProcessarArquivosRetornosModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterArquivoRetornoFacade;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Controlador que ira utilizar o Model de Processamento de Arquivos de Retorno
 */
public class ProcessarArquivosRetornosFacade extends PluginFacadeAbstrato implements
        ManterArquivoRetornoFacade, ProcessarArquivosRetornosFacadeAbstrato
{
	/**
	 * <code>processarArquivosRetornosModel</code> Processar arquivos de
	 * retornos model
	 */
	ProcessarArquivosRetornosModel processarArquivosRetornosModel;
	
	/**
	 * Método para recuperar os arquivos de retornos
	 * @param convenenteTO
	 * @return
	 * @throws BBException
	 */
	public Collection<RetornoTODecorator> recuperaArquivosRetorno(ConvenenteTO convenenteTO)
	throws BBException
	{
		// The convenente goes to the model unchanged; choosing which return files belong to it
		// happens there.
		return getProcessarArquivosRetornosModel().recuperaArquivosRetorno(convenenteTO);
	}
	
	/**
	 * Método processar arquivos de retornos
	 * @param colecaoRetornos
	 * @param retornoTO
	 * @return
	 * @throws BBException
	 * @throws IOException
	 */
	public Collection<RelatorioProcessarRetornoDecorator> processarArquivosRetornos(
	Collection<RetornoTODecorator> colecaoRetornos, RetornoTODecorator retornoTO) throws BBException, IOException
	{
	// Only the convenente and the notification flag are read from retornoTO, while colecaoRetornos
	// decides which files are processed, so retornoTO must be non-null even if it is not in the
	// collection.
	return getProcessarArquivosRetornosModel().processarArquivosRetornos(
	colecaoRetornos, retornoTO.getConvenenteTO(), retornoTO.getNotificaProcessamento());
	}
	
	public ProcessarArquivosRetornosModel getProcessarArquivosRetornosModel()
	{
		// Returns null until the setter has been called.
		return processarArquivosRetornosModel;
	}
	
	public void setProcessarArquivosRetornosModel(
	        ProcessarArquivosRetornosModel processarArquivosRetornosModel)
	{
		this.processarArquivosRetornosModel = processarArquivosRetornosModel;
	}
	/**
	 * Processa o arquivo de retorno e prepara o visualizador do relatório
	 * de lançamentos
	 */
	public void processarArquivoRetorno(RetornoTODecorator retornoTODecorator) throws BBException
	{
		// The model takes only a collection, so the single file is wrapped in a one-element list.
		Collection<RetornoTODecorator> colecaoRetornos = new ArrayList<RetornoTODecorator>();
		colecaoRetornos.add(retornoTODecorator);
		Collection<RelatorioProcessarRetornoDecorator> arquivosRetornos = getProcessarArquivosRetornosModel().processarArquivosRetornos(
				colecaoRetornos, retornoTODecorator.getConvenenteTO(), retornoTODecorator.getNotificaProcessamento());
		try
		{
            // The processing results become the report's data source; the map adds a fixed text
            // parameter and the sub-report stream.
            JasperPrint impressao =
                    UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_LISTA_LANCAMENTOS_ARQUIVO_RETORNO,
                            getMapaSubRelatorio(), arquivosRetornos);
            // Passing false keeps the Java process running when the window is closed; the viewer
            // is built here but not shown.
            JasperViewer jrviewer = new JasperViewer(impressao, false);
            jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif"))
                    .getImage());
            // The caller reads the viewer back from the decorator to display it.
            retornoTODecorator.setJasperViewer(jrviewer);
        }
        catch (JRException e)
        {
            // Jasper failures are rethrown as a system BBException, so callers handle only the
            // plugin's exception type.
            throw UtilBBException.getErroDeSistema(e);
        }
	}

    @SuppressWarnings("rawtypes")
	private Map getMapaSubRelatorio()
    {
        // The keys are looked up by name as parameters of the report template, so renaming one
        // breaks the report.
        Map mapa = new HashMap();
        mapa
                .put(
                        "telefonesOuvidoria",
                        "Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades)"
                                + " SAC: 0800000-0002 / Ouvidoria: 0800-000-0003");
        // A new input stream is opened on every call, so each report fill reads the sub-report
        // from the start.
        mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_SUB_LISTA_LANCAMENTOS_ARQUIVO_RETORNO));
        return mapa;
    }
}

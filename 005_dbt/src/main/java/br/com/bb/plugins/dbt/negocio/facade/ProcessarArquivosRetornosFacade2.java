/*
 * Serves return-file processing by forwarding to an injected ProcessarArquivosRetornosModel and,
 * for a single file, building the lançamentos report viewer from the model's results. Listing and
 * batch processing are plain pass-throughs. processarArquivoRetorno puts the file in a one-element
 * list, processes it with that file's convenente and notification flag, fills the Jasper report
 * with the results and the parameters from getMapaSubRelatorio, and hands the viewer back through
 * the decorator instead of returning it. The model is the only state held, and
 * setProcessarArquivosRetornosModel must be called first, because every method reaches the model
 * through the getter.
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
 * Controlador que ira utilizar o Model de Processamento de Arquivos de 
 * Retorno
 *
 */
public class ProcessarArquivosRetornosFacade2 extends PluginFacadeAbstrato implements ManterArquivoRetornoFacade, ProcessarArquivosRetornosFacadeAbstrato{
	
	/**
	 * Model para Processamento de Arquivos de Retorno
	 */
	ProcessarArquivosRetornosModel processarArquivosRetornosModel;
	
	
	

	
	
	//METODOS DA CLASSE

	/*
	 * (non-Javadoc)
	 * @see br.com.bb.plugins.dbt.negocio.facade.ProcessarArquivosRetornosFacadeAbstrato#recuperaArquivosRetorno(br.com.bb.plugins.gac.negocio.to.ConvenenteTO)
	 */
	public Collection<RetornoTODecorator> recuperaArquivosRetorno(
			ConvenenteTO convenenteTO) throws BBException{
	
		// Delegates as is; what counts as a return file for the convenente is decided by the
		// model.
		return getProcessarArquivosRetornosModel().recuperaArquivosRetorno(convenenteTO);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see br.com.bb.plugins.dbt.negocio.facade.ProcessarArquivosRetornosFacadeAbstrato#processarArquivosRetornos(java.util.Collection, br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator)
	 */
	public Collection<RelatorioProcessarRetornoDecorator> processarArquivosRetornos(
			Collection<RetornoTODecorator> colecaoRetornos, RetornoTODecorator retornoTO) throws BBException, IOException{
		
		// retornoTO supplies only the convenente and the notification flag; the files processed
		// are those in colecaoRetornos.
		return getProcessarArquivosRetornosModel().processarArquivosRetornos(colecaoRetornos, retornoTO.getConvenenteTO(), retornoTO.getNotificaProcessamento());
	}

	

	/**
	 * @return the processarArquivosRetornosModel
	 */
	public ProcessarArquivosRetornosModel getProcessarArquivosRetornosModel() {
		// Null until the setter runs, which makes every delegating method throw
		// NullPointerException.
		return processarArquivosRetornosModel;
	}

	/**
	 * @param processarArquivosRetornosModel the processarArquivosRetornosModel to set
	 */
	public void setProcessarArquivosRetornosModel(
			ProcessarArquivosRetornosModel processarArquivosRetornosModel) {
		this.processarArquivosRetornosModel = processarArquivosRetornosModel;
	}
	
	/**
	 * Processa o arquivo de retorno e prepara o visualizador do relatório
	 * de lançamentos
	 *
	 */
	public void processarArquivoRetorno(RetornoTODecorator retornoTODecorator) throws BBException{
		// The model works on collections, so one file is wrapped in a list of size one.
		Collection<RetornoTODecorator> colecaoRetornos = new ArrayList<RetornoTODecorator>();
		colecaoRetornos.add(retornoTODecorator);

		// The file's own convenente and notification flag are used, so a single-file run behaves
		// like a batch of one.
		Collection<RelatorioProcessarRetornoDecorator> arquivosRetornos = getProcessarArquivosRetornosModel().processarArquivosRetornos(colecaoRetornos,
																														retornoTODecorator.getConvenenteTO(),
																														retornoTODecorator.getNotificaProcessamento());

		try{

			// Results are the report rows; the parameter map adds the sub-report and a fixed text
			// shown in the report.
			JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_LISTA_LANCAMENTOS_ARQUIVO_RETORNO, getMapaSubRelatorio(), arquivosRetornos);
			// False means closing the viewer window does not end the application; it is only
			// created, not made visible.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			// The icon is loaded from the classpath at /images/BBRelatorio.gif.
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			// The viewer is the method's real output, read from the decorator by the caller.
			retornoTODecorator.setJasperViewer(jrviewer);

		} catch (JRException e) {
			// JRException is converted to a system BBException, matching the method's declared
			// exception.
			throw UtilBBException.getErroDeSistema(e);
		}
	}
	
	
	/**
	 * Monta os parâmetros do sub-relatório de lançamentos
	 */
    @SuppressWarnings("rawtypes")
	private Map getMapaSubRelatorio()
    {
        // Raw HashMap; the keys must match parameter names the report template reads.
        Map mapa = new HashMap();
        mapa
                .put(
                        "telefonesOuvidoria",
                        "Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades)"
                                + " SAC: 0800000-0002 / Ouvidoria: 0800-000-0003");
        // Opens a fresh stream on each call so every fill reads the sub-report from its start.
        mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_SUB_LISTA_LANCAMENTOS_ARQUIVO_RETORNO));
        return mapa;
    }
	
	
}

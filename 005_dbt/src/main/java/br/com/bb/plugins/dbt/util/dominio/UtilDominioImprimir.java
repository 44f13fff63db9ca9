/*
 * Fills a Jasper report from a list of rows and wraps it in one of two viewers: imprimir gives a
 * standalone JasperViewer window and imprimirViewer gives an embeddable JRViewer panel. When the
 * list is empty, both methods show an alert instead of filling the report. Both turn BBException,
 * JRException and OutOfMemoryError into error popups rather than propagating them. imprimir keeps
 * its viewer in a field, so when it shows a message instead it returns the viewer left by an
 * earlier call, or null on the first call. imprimirViewer returns null in those cases.
 */
package br.com.bb.plugins.dbt.util.dominio;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.excecao.UtilExcecao;

import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

public class UtilDominioImprimir {

	private JasperPrint impressao;
	private JasperViewer jrviewer;

	public JasperViewer imprimir(final String caminhoDoRelatorio,
			final Map parametrosFixos, final List listaParaImprimir, 
			String mensagemDeEstouroDeMemorio, String mensagemDeListaVazia) {

		try {

			if (listaParaImprimir.isEmpty())  {
				BBJPopupMensagem.exibirMensagemAlerta(mensagemDeListaVazia);
			} else {
				impressao = UtilRelatorioJasper.imprimirRelatorio(caminhoDoRelatorio,
						parametrosFixos, listaParaImprimir);
				// The false argument keeps the closing of the viewer window from exiting the JVM.
				jrviewer = new JasperViewer(impressao, false);
				jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
				jrviewer.setTitle("Banco do Brasil");
			}
		} catch (BBException e) {
			processarMensagemDeErro(null, e);
		} catch (JRException e) {

			processarMensagemDeErro(null, e);

		} catch (OutOfMemoryError e) {
			BBJPopupMensagem.exibirMensagemErro(mensagemDeEstouroDeMemorio);
		}

		return jrviewer;	
	}

	public JRViewer imprimirViewer(final String caminhoDoRelatorio,
			final Map parametrosFixos, final List listaParaImprimir, 
			String mensagemDeEstouroDeMemorio, String mensagemDeListaVazia) {

		JRViewer viewer = null;

		try {

			if (listaParaImprimir.isEmpty())  {
				BBJPopupMensagem.exibirMensagemAlerta(mensagemDeListaVazia);
			} else {
				impressao = UtilRelatorioJasper.imprimirRelatorio(caminhoDoRelatorio,
						parametrosFixos, listaParaImprimir);
				viewer = new JRViewer(impressao);
			}
		} catch (BBException e) {
			processarMensagemDeErro(null, e);
		} catch (JRException e) {

			processarMensagemDeErro(null, e);

		} catch (OutOfMemoryError e) {
			BBJPopupMensagem.exibirMensagemErro(mensagemDeEstouroDeMemorio);
		}

		return viewer;	
	}
	
	/**
	 * Método que processa a mensagem de erro a ser apresentada para o usuário.
	 *
	 * @param frame
	 * @param e
	 */
	@SuppressWarnings("rawtypes")
	protected void processarMensagemDeErro(IFormulario frame, Throwable e) {

		// The frame argument is not read. The throwable's message is wrapped in the system-error
		// text from UtilMensagem before it is shown.
		String erro = UtilExcecao.getMensagem(e);
		String mensagem = UtilMensagem.getInstancia().getErroDeSistema(erro);

		BBJPopupMensagem.exibirMensagemErro(mensagem);
	}
	
	
}

/*
 * Shows a modal AWT dialog that previews a JobImpressao one page at a time on a CanvasVisualizacao
 * inside a scroll pane. From the same dialog the user can print a page range or save pages as JPG
 * or BMP files. Each widget is built by its own getter on first call. initialize() arranges them
 * into a toolbar at the top and the scrolled canvas in the center, registers the single
 * IvjEventHandler, and fills the range and zoom choices. The handler sends each event to a
 * connEtoC* wrapper, which calls the matching handler and passes any Throwable to handleException.
 * Printing and saving paint into a separate canvas that copies the job and limits from the preview
 * canvas, so the preview's current page and zoom stay as they were.
 */
package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Button;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.util.Date;
import java.util.Vector;

/**
 * Janela de visualização de impressão.
 */
public class FrameVisualizacao extends DialogBB {

	/**
	 * Root panel placed in the center of the dialog; getContentsPane puts the toolbar in its north
	 * area and the scroll pane in its center.
	 */
	private java.awt.Panel ivjContentsPane = null;
	/**
	 * One listener instance serves the window and every button and choice; initConnections
	 * registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private Panel ivjPanelBotoes = null;
	private java.awt.ScrollPane ivjScrollPane1 = null;
	/**
	 * The preview canvas that navigation, zoom, printing and saving all read from. Whichever of
	 * getcanvasVisualizacao() or getcanvasVisualizacao(boolean) runs first creates it, and the
	 * other getter then returns that same instance.
	 */
	private br.com.bb.plugins.controle.impressao.CanvasVisualizacao ivjcanvasVisualizacao = null;
	
	//Botões
	private java.awt.Button ivjBotaoImprimir = null;
	private BBPluginButton ivjBotaoAnterior = null;
	private BBPluginButton ivjBotaoProxima = null;
	private BBPluginButton ivjBotaoUltimaPagina = null;
	private java.awt.Button ivjButtonFechar = null;
	private BBPluginButton ivjButtonPrimeiraPagina = null;
	
	//Label Paginas
	private java.awt.Label ivjLabelPagina = null;
	
	/**
	 * Panel with a null layout that holds the canvas. Its size is set to the zoom factor times
	 * 780×1205 so the scroll pane has the full zoomed page to scroll over.
	 */
	private Panel ivjPanelContentsScroll = null;
	private BBPluginChoiceAuto ivjChoiceTipoImpressao = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Panel ivjPanelFaixaPaginas = null;
	private java.awt.FlowLayout ivjPanelFaixaPaginasFlowLayout = null;
	private BBPluginTextField ivjTextPaginaFinal = null;
	private BBPluginTextField ivjTextPaginaInicial = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel31 = null;
	private Panel ivjPanelNavegacao = null;
	private java.awt.FlowLayout ivjPanelNavegacaoFlowLayout = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoZoom = null;
	private Label ivjLabel32 = null;
	private Label ivjLabel321 = null;
	private Panel ivjPanel1 = null;
	/**
	 * A separate canvas, not the one shown in the preview panel. getCanvasVisualizacao creates it
	 * on demand, frameVisualizacao_WindowOpened1 toggles it, and buttonFechar_ActionPerformed
	 * clears it.
	 */
	public CanvasVisualizacao CanvasVisualizacao;
	
	private Button ivjBotaoSalvarImagem = null;
	/**
	 * Holds the page image most recently rendered by salvarImagem; the public getter and setter
	 * expose it.
	 */
	private Image imagemImpressao = null;

/**
 * Works out which widget sent an event by comparing the event source with the instance each getter
 * returns. Because the getters hand back the same object on every call, at most one test matches.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == FrameVisualizacao.this.getBotaoImprimir()) 
			connEtoC2(e);
		if (e.getSource() == FrameVisualizacao.this.getButtonFechar()) 
			connEtoC5(e);
		if (e.getSource() == FrameVisualizacao.this.getButtonPrimeiraPagina()) 
			connEtoC9(e);
		if (e.getSource() == FrameVisualizacao.this.getBotaoAnterior()) 
			connEtoC10(e);
		if (e.getSource() == FrameVisualizacao.this.getBotaoProxima()) 
			connEtoC11(e);
		if (e.getSource() == FrameVisualizacao.this.getBotaoUltimaPagina()) 
			connEtoC12(e);
		if (e.getSource() == FrameVisualizacao.this.getBotaoSalvarImagem()) 
			connEtoC6(e);
	};
	/**
	 * The range choice goes to connEtoC8 and the zoom choice goes to connEtoC3; item events from
	 * other sources are ignored.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		if (e.getSource() == FrameVisualizacao.this.getChoiceTipoImpressao()) 
			connEtoC8(e);
		if (e.getSource() == FrameVisualizacao.this.getBBPluginChoiceAutoZoom()) 
			connEtoC3(e);
	};
	public void windowActivated(java.awt.event.WindowEvent e) {};
	public void windowClosed(java.awt.event.WindowEvent e) {};
	/**
	 * Closing the window disposes the dialog through connEtoC1. Of the remaining window events,
	 * only windowOpened does anything.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		if (e.getSource() == FrameVisualizacao.this) 
			connEtoC1(e);
	};
	public void windowDeactivated(java.awt.event.WindowEvent e) {};
	public void windowDeiconified(java.awt.event.WindowEvent e) {};
	public void windowIconified(java.awt.event.WindowEvent e) {};
	/**
	 * When the dialog opens, connEtoC4 runs frameVisualizacao_WindowOpened2, which resets the
	 * preview to 100% and repaints it.
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
		if (e.getSource() == FrameVisualizacao.this) 
			connEtoC4(e);
	};
};

/** 
 * FrameVisualizacao construtor.
 */
public FrameVisualizacao() {
	// Uses the plugin's main frame as owner. This constructor attaches no job, so the preview
	// stays empty; main uses it.
	super(ControleAplicacao.getFramePlugin());		//Define o mesmo FramePai
	
	// Marked modal before it is shown, so setVisible(true) blocks the caller until the dialog is
	// disposed.
	this.setModal(true);

	initialize();
}
/** 
 * FrameVisualizacao construtor.
 */
public FrameVisualizacao(JobImpressao ji, int linhas, int colunas) {
	super(ControleAplicacao.getFramePlugin());		//Define o mesmo FramePai
	
	this.setModal(true);

	// initialize() must run first, because it creates the canvas through the no-argument getter (a
	// plain canvas with a white background) and fills the zoom choice that is read below.
	initialize();
	getcanvasVisualizacao().setJobImpressao(ji);
	// A line limit of zero or less leaves the canvas's own line limit in place. The column limit
	// below is applied whatever its value.
	if (linhas > 0)
		getcanvasVisualizacao().setLimiteLinhas(linhas);
	getcanvasVisualizacao().setLimiteColunas(colunas);
	// Reads the selected zoom code; initialize() selects "1", so the factor starts at 1.0.
	getcanvasVisualizacao().setFatorZoom(Double.valueOf(getBBPluginChoiceAutoZoom().getSelectedCodigo()));

	// Fills the screen minus 25 pixels of height; on a 1280×1024 screen the dialog becomes
	// 1280×999.
	this.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 25);
	// Runs after the job is attached, so the page count is read from the job. The final-page field
	// is then preset to the last page so that "todas" prints everything.
	atualizarContadorPaginas();
	getTextPaginaFinal().setText(String.valueOf(getcanvasVisualizacao().getNumeroPaginas()));
}
/** 
 * FrameVisualizacao construtor.
 */
public FrameVisualizacao(JobImpressao ji, int linhas, int colunas, boolean isGrafico) {
	super(ControleAplicacao.getFramePlugin());		//Define o mesmo FramePai
	
	this.setModal(true);

	initialize();
	// initialize() has already created the canvas through the no-argument getter, so this call
	// returns that existing canvas. Graphic mode is then switched on through setIsGrafico below.
	getcanvasVisualizacao(isGrafico).setJobImpressao(ji);
	if (linhas > 0)
		getcanvasVisualizacao().setLimiteLinhas(linhas);
	
	if(isGrafico)	{
		getcanvasVisualizacao().setIsGrafico(true);
		// Called after the job is attached and graphic mode is set, and before getNumeroPaginas is
		// read for the label and the final-page field.
		getcanvasVisualizacao().numeroPaginasGuia();
	}
	
	getcanvasVisualizacao().setFatorZoom(Double.valueOf(getBBPluginChoiceAutoZoom().getSelectedCodigo()));
	getcanvasVisualizacao().setLimiteColunas(colunas);
	
	this.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 25);
	atualizarContadorPaginas();
	getTextPaginaFinal().setText(String.valueOf(getcanvasVisualizacao().getNumeroPaginas()));
}
/**
 * FrameVisualizacao construtor.
 */
public FrameVisualizacao(java.awt.Frame parent) {
	// Sets neither modality nor a job; the caller configures the canvas afterwards.
	super(parent);
	initialize();
}
/** 
 * FrameVisualizacao construtor.
 */
public FrameVisualizacao (Frame framePai, JobImpressao ji, int linhas, int colunas, boolean isGrafico) {
	// Same sequence as the graphic constructor above, but with a caller-supplied owner frame
	// instead of the plugin's main frame.
	super(framePai);
	
	this.setModal(true);
	
	initialize();
	
	getcanvasVisualizacao(isGrafico).setJobImpressao(ji);
	
	if (linhas > 0)
		getcanvasVisualizacao().setLimiteLinhas(linhas);
	
	if(isGrafico)	{
		getcanvasVisualizacao().setIsGrafico(true);
		getcanvasVisualizacao().numeroPaginasGuia();
	}
	
	getcanvasVisualizacao().setLimiteColunas(colunas);
	getcanvasVisualizacao().setFatorZoom(Double.valueOf(getBBPluginChoiceAutoZoom().getSelectedCodigo()));
	
	this.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 25);
	atualizarContadorPaginas();
	getTextPaginaFinal().setText(String.valueOf(getcanvasVisualizacao().getNumeroPaginas()));
}
/** 
*	Atualiza o contador de paginas.
*/
private void atualizarContadorPaginas() {
	// Builds the counter from the canvas state; for page 3 of 12 it reads "  Pág. 3/12". Until the
	// first call, the label keeps its initial "  Página 1/1".
	getLabelPagina().setText(new StringBuffer("  Pág. ").append(getcanvasVisualizacao().getPaginaAtual()).append("/").append(getcanvasVisualizacao().getNumeroPaginas()).toString());
}

public void bBPluginChoiceAutoZoom_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// A zoom change resizes the panel and canvas to the newly selected factor.
	redimencionarJanela();
	
	return;
}

public void botaoAnterior_ActionEvents() {
	return;
}

public void botaoAnterior_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Moves back only while the current page is above 1, so the page number never drops below 1.
	// On page 1 nothing repaints.
	if (getcanvasVisualizacao().getPaginaAtual() > 1) {
		getcanvasVisualizacao().setPaginaAtual(getcanvasVisualizacao().getPaginaAtual() - 1);
		getcanvasVisualizacao().repaint();
		atualizarContadorPaginas();
	}
	return;}

public void botaoImprimir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Checks the range only in "faixa" mode. In "todas" mode the fields already hold 1 and the
	// page count, set at construction or by choiceTipoImpressao_ItemStateChanged.
	if (getChoiceTipoImpressao().getSelectedCodigo().equalsIgnoreCase("todas") == false) {
		try {
			// A parse failure and an out-of-range value both reach the catch below. With 12 pages,
			// "0", "13" or "abc" as the start each show the invalid-start message.
			if (Integer.parseInt(getTextPaginaInicial().getText()) <= 0 || Integer.parseInt(getTextPaginaInicial().getText()) > getcanvasVisualizacao().getNumeroPaginas())
				throw new java.lang.Throwable("Erro");
		}
		catch (java.lang.Throwable t) {
			ControleAplicacao.getFramePlugin().exibirMensagem("Mensagem da aplicação", "Página inicial inválida. Reinforme.", IConstantesMensagens.MSG_ERRO);
			getTextPaginaInicial().requestFocus();
			return;
		}		
		try {
			// The end must lie within 1..page count and must not be below the start. With start 5
			// and end 3 the invalid-end message is shown and focus moves to the end field.
			if (Integer.parseInt(getTextPaginaFinal().getText()) <= 0 || Integer.parseInt(getTextPaginaFinal().getText()) > getcanvasVisualizacao().getNumeroPaginas() || Integer.parseInt(getTextPaginaFinal().getText()) < Integer.parseInt(getTextPaginaInicial().getText()))
				throw new java.lang.Throwable("Erro");
		}
		catch (java.lang.Throwable t) {
			ControleAplicacao.getFramePlugin().exibirMensagem("Mensagem da aplicação", "Página final inválida. Reinforme.", IConstantesMensagens.MSG_ERRO);
			getTextPaginaFinal().requestFocus();
			return;
		}
	}
	
	// The preview canvas's isGrafico flag picks which print method builds the printing canvas.
	if(getcanvasVisualizacao().isGrafico )
			imprimir(getcanvasVisualizacao().isGrafico);
		else
			imprimir();
	return;
}

public void botaoProxima_ActionEvents() {
	return;
}

public void botaoProxima_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The canvas's isFim decides when the last page is reached; once it does, the button does
	// nothing.
	if (getcanvasVisualizacao().isFim() == false) {
		getcanvasVisualizacao().setPaginaAtual(getcanvasVisualizacao().getPaginaAtual() + 1);
		getcanvasVisualizacao().repaint();
		atualizarContadorPaginas();
	}
	return;
}

public void botaoSalvarImagem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Uses the same range validation as printing, then saves each page in the range as an image
	// file.
	if (getChoiceTipoImpressao().getSelectedCodigo().equalsIgnoreCase("todas") == false) {
		try {
			if (Integer.parseInt(getTextPaginaInicial().getText()) <= 0 || Integer.parseInt(getTextPaginaInicial().getText()) > getcanvasVisualizacao().getNumeroPaginas())
				throw new java.lang.Throwable("Erro");
		}
		catch (java.lang.Throwable t) {
			ControleAplicacao.getFramePlugin().exibirMensagem("Mensagem da aplicação", "Página inicial inválida. Reinforme.", IConstantesMensagens.MSG_ERRO);
			getTextPaginaInicial().requestFocus();
			return;
		}		
		try {
			if (Integer.parseInt(getTextPaginaFinal().getText()) <= 0 || Integer.parseInt(getTextPaginaFinal().getText()) > getcanvasVisualizacao().getNumeroPaginas() || Integer.parseInt(getTextPaginaFinal().getText()) < Integer.parseInt(getTextPaginaInicial().getText()))
				throw new java.lang.Throwable("Erro");
		}
		catch (java.lang.Throwable t) {
			ControleAplicacao.getFramePlugin().exibirMensagem("Mensagem da aplicação", "Página final inválida. Reinforme.", IConstantesMensagens.MSG_ERRO);
			getTextPaginaFinal().requestFocus();
			return;
		}
	}
	
	salvarImagem(getcanvasVisualizacao().isGrafico);
}

public void botaoUltimaPagina_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Jumps straight to the canvas's page count, then repaints and refreshes the counter.
	getcanvasVisualizacao().setPaginaAtual(getcanvasVisualizacao().getNumeroPaginas());
	getcanvasVisualizacao().repaint();
	atualizarContadorPaginas();
	return;}

public void botaoUltimaPagina_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	// This variant is the one connEtoC12 calls for the ">>" button.
	getcanvasVisualizacao().setPaginaAtual(getcanvasVisualizacao().getNumeroPaginas());
	getcanvasVisualizacao().repaint();
	atualizarContadorPaginas();
	return;
}

public void buttonFechar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Clears only the public CanvasVisualizacao field before disposing; the preview canvas in
	// ivjcanvasVisualizacao is left as it was.
	setCanvasVisualizacao(null);
	dispose();
	return;
}

public void buttonPrimeiraPagina_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Page numbers start at 1, as the back-button guard also assumes.
	getcanvasVisualizacao().setPaginaAtual(1);
	getcanvasVisualizacao().repaint();
	atualizarContadorPaginas();
	return;}

public void buttonPrimeiraPagina_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	// This variant is the one connEtoC9 calls for the "<<" button.
	getcanvasVisualizacao().setPaginaAtual(1);
	getcanvasVisualizacao().repaint();
	atualizarContadorPaginas();
	return;
}

/**
* Cria um identificador (parte aleatória seguida da hora atual) para não gerar arquivos com o mesmo nome.
*/
private String calculaNumeroImagem()	{
	Date agora = new Date();
	String identificacaoImagem;
	
	// Takes the last five characters of the random number's text. For example, "0.7304512398871"
	// gives "98871".
	identificacaoImagem = String.valueOf(Math.random());
	identificacaoImagem = identificacaoImagem.trim().substring(identificacaoImagem.trim().length() - 5, identificacaoImagem.trim().length());
	// Appends the current time in milliseconds; "98871" with 1234567890123 gives
	// "988711234567890123".
	identificacaoImagem = new java.lang.StringBuffer(String.valueOf(identificacaoImagem)).append(String.valueOf(agora.getTime())).toString();
	
	return identificacaoImagem;
}

public void canvasVisualizacao_FocusGained(java.awt.event.FocusEvent focusEvent) {
	// Repaints the whole dialog rather than only the canvas.
	repaint();
	return;
}

public void canvasVisualizacao_FocusGained1(java.awt.event.FocusEvent focusEvent) {
	// Resets the panel and canvas to the 100% size.
	redimencionarCanvas(1);
	return;
}

public void choiceTipoImpressao_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// "todas" disables the range panel and resets the fields to 1 and the page count. "faixa"
	// enables the panel and keeps whatever values the fields already hold.
	if (getChoiceTipoImpressao().getSelectedCodigo().equalsIgnoreCase("todas") == true) {
		getPanelFaixaPaginas().setEnabled(false);
		getTextPaginaInicial().setText("1");
		getTextPaginaFinal().setText(String.valueOf(getcanvasVisualizacao().getNumeroPaginas()));
	}
	else
		getPanelFaixaPaginas().setEnabled(true);
	return;
}
/**
 * connEtoC1:  (FrameVisualizacao.window.windowClosing(java.awt.event.WindowEvent) --> FrameVisualizacao.dispose()V)
 * @param evento java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent evento) {
	try {
		// Disposes without clearing the CanvasVisualizacao field, unlike the Fechar button.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC10(java.awt.event.ActionEvent evento) {
	try {
		// Like every connEtoC wrapper, this passes any Throwable from the handler to
		// handleException, so it does not escape the AWT event dispatch.
		this.botaoAnterior_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC11(java.awt.event.ActionEvent evento) {
	try {
		this.botaoProxima_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC12(java.awt.event.ActionEvent evento) {
	try {
		// The ">>" button is routed to the ...ActionPerformed1 variant.
		this.botaoUltimaPagina_ActionPerformed1(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC2(java.awt.event.ActionEvent evento) {
	try {
		this.botaoImprimir_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC3(java.awt.event.ItemEvent evento) {
	try {
		// Zoom choice changes reach redimencionarJanela through this wrapper.
		this.bBPluginChoiceAutoZoom_ItemStateChanged(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;}

private void connEtoC4(java.awt.event.WindowEvent evento) {
	try {
		// The window-opened event runs the ...WindowOpened2 variant.
		this.frameVisualizacao_WindowOpened2(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC5(java.awt.event.ActionEvent evento) {
	try {
		// The Fechar button goes through this wrapper to buttonFechar_ActionPerformed.
		this.buttonFechar_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;
}

private void connEtoC6(java.awt.event.ActionEvent evento) {
	try {
		this.botaoSalvarImagem_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;}

private void connEtoC8(java.awt.event.ItemEvent evento) {
	try {
		this.choiceTipoImpressao_ItemStateChanged(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;}

private void connEtoC9(java.awt.event.ActionEvent evento) {
	try {
		// The "<<" button is routed to the ...ActionPerformed1 variant.
		this.buttonPrimeiraPagina_ActionPerformed1(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return;}

public void frameVisualizacao_WindowOpened(java.awt.event.WindowEvent windowEvent) {
	// Applies the zoom that is currently selected in the choice rather than a fixed factor.
	redimencionarJanela();
	return;
}

public void frameVisualizacao_WindowOpened1(java.awt.event.WindowEvent windowEvent) {
	
	// Hides and then shows the canvas held in the public field, which getCanvasVisualizacao
	// creates first if it is null.
	getCanvasVisualizacao().setVisible(false);
	getCanvasVisualizacao().setVisible(true);
	return;
}

public void frameVisualizacao_WindowOpened2(java.awt.event.WindowEvent windowEvent) {
	// Sets the panel to 780×1205 and the zoom to 1, then repaints the preview canvas.
	redimencionarCanvas(1);
	getcanvasVisualizacao().repaint();
	return;
}

public void frameVisualizacao_WindowOpened3(java.awt.event.WindowEvent windowEvent) {
	// Only resets to 100%, without the explicit repaint that WindowOpened2 does.
	redimencionarCanvas(1);
	return;
}

public void frameVisualizacao_WindowOpened4(java.awt.event.WindowEvent windowEvent) {
	redimencionarCanvas(1);
	return;
}
/**
 * Return the BBPluginChoiceAutoZoom property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoZoom() {
	// Like the other widget getters, this builds the component on the first call and returns the
	// same instance afterwards; a Throwable during setup goes to handleException.
	if (ivjBBPluginChoiceAutoZoom == null) {
		try {
			ivjBBPluginChoiceAutoZoom = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoZoom.setName("BBPluginChoiceAutoZoom");
			// Font style 0 is plain, so the zoom percentages show in 12-point monospaced type.
			ivjBBPluginChoiceAutoZoom.setFont(new java.awt.Font("monospaced", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoZoom;
}
/**
 * Return the BotaoAnterior property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBotaoAnterior() {
	if (ivjBotaoAnterior == null) {
		try {
			ivjBotaoAnterior = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBotaoAnterior.setName("BotaoAnterior");
			ivjBotaoAnterior.setToolTipText("Página anterior");
			ivjBotaoAnterior.setLabel("<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBotaoAnterior;
}
/**
 * Return the BotaoImprimir property value.
 * @return java.awt.Button
 */
private java.awt.Button getBotaoImprimir() {
	if (ivjBotaoImprimir == null) {
		try {
			ivjBotaoImprimir = new java.awt.Button();
			ivjBotaoImprimir.setName("BotaoImprimir");
			ivjBotaoImprimir.setLabel("Imprimir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBotaoImprimir;
}
/**
 * Return the BotaoProxima property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBotaoProxima() {
	if (ivjBotaoProxima == null) {
		try {
			ivjBotaoProxima = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBotaoProxima.setName("BotaoProxima");
			ivjBotaoProxima.setToolTipText("Página seguinte");
			// The action command is set, but the handler identifies the button by its source and
			// never reads the command.
			ivjBotaoProxima.setActionCommand("Próxima");
			ivjBotaoProxima.setLabel(">");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBotaoProxima;
}
/**
 * Return the BotaoSalvarImagem property value.
 * @return java.awt.Button
 */
private Button getBotaoSalvarImagem() {
	if (ivjBotaoSalvarImagem == null) {
		try {
			ivjBotaoSalvarImagem = new Button();
			ivjBotaoSalvarImagem.setName("BotaoSalvarImagem");
			ivjBotaoSalvarImagem.setLabel("Salvar Imagem");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBotaoSalvarImagem;
}
/**
 * Return the BotaoUltimaPagina property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBotaoUltimaPagina() {
	if (ivjBotaoUltimaPagina == null) {
		try {
			ivjBotaoUltimaPagina = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBotaoUltimaPagina.setName("BotaoUltimaPagina");
			ivjBotaoUltimaPagina.setToolTipText("Última página");
			ivjBotaoUltimaPagina.setLabel(">>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBotaoUltimaPagina;
}
/**
 * Return the ButtonFechar property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonFechar() {
	if (ivjButtonFechar == null) {
		try {
			ivjButtonFechar = new java.awt.Button();
			ivjButtonFechar.setName("ButtonFechar");
			ivjButtonFechar.setLabel("Fechar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonFechar;
}
/**
 * Return the ButtonPrimeiraPagina property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonPrimeiraPagina() {
	if (ivjButtonPrimeiraPagina == null) {
		try {
			ivjButtonPrimeiraPagina = new br.com.bb.plugins.beans.BBPluginButton();
			ivjButtonPrimeiraPagina.setName("ButtonPrimeiraPagina");
			ivjButtonPrimeiraPagina.setToolTipText("Primeira página");
			ivjButtonPrimeiraPagina.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPrimeiraPagina;
}
/**
 * Return the canvasVisualizacao property value.
 * @return br.com.bb.plugins.controle.impressao.CanvasVisualizacao
 */
public CanvasVisualizacao getcanvasVisualizacao() {
	// Creates a plain canvas with a white background at 780×1200. The panel that holds it is sized
	// 780×1205 at 100% zoom.
	if (ivjcanvasVisualizacao == null) {
		try {
			ivjcanvasVisualizacao = new br.com.bb.plugins.controle.impressao.CanvasVisualizacao();
			ivjcanvasVisualizacao.setName("canvasVisualizacao");
			ivjcanvasVisualizacao.setBackground(java.awt.Color.white);
			ivjcanvasVisualizacao.setBounds(5, 5, 780, 1200);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjcanvasVisualizacao;
}

/**
 * Return the CanvasVisualizacao property value.
 * @return br.com.bb.plugins.controle.impressao.CanvasVisualizacao
 */
public CanvasVisualizacao getCanvasVisualizacao() {
	// Builds an instance separate from the preview canvas; it is not added to any panel here.
	if( CanvasVisualizacao== null)	{
		this.CanvasVisualizacao= new CanvasVisualizacao();
	}
	return CanvasVisualizacao;
}

/**
 * Return the canvasVisualizacao property value.
 * @return br.com.bb.plugins.controle.impressao.CanvasVisualizacao
 */
private CanvasVisualizacao getcanvasVisualizacao(boolean grafico) {
	// Creates the canvas in the requested mode with the system window colour, but only if no
	// canvas exists yet. Otherwise the existing one is returned unchanged.
	if (ivjcanvasVisualizacao == null) {
		try {
			ivjcanvasVisualizacao = new br.com.bb.plugins.controle.impressao.CanvasVisualizacao(grafico);
			ivjcanvasVisualizacao.setName("canvasVisualizacao");
			ivjcanvasVisualizacao.setBackground(java.awt.SystemColor.window);
			ivjcanvasVisualizacao.setBounds(5, 5, 780, 1200);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjcanvasVisualizacao;
}
/**
 * Return the ChoiceTipoImpressao property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getChoiceTipoImpressao() {
	if (ivjChoiceTipoImpressao == null) {
		try {
			ivjChoiceTipoImpressao = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjChoiceTipoImpressao.setName("ChoiceTipoImpressao");
			ivjChoiceTipoImpressao.setToolTipText("Opções de impressão");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceTipoImpressao;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			// The recursive getter call is safe because the field was assigned above, so it
			// returns the panel being built. The other container getters rely on the same pattern.
			getContentsPane().add(getPanelBotoes(), "North");
			getContentsPane().add(getScrollPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}

/**
 * Return the ImagemImpressao property value.
 * @return java.awt.Image
 */
public Image getImagemImpressao() {
	return imagemImpressao;
}

/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("de");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText(" até");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("Zoom");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label31 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel31() {
	if (ivjLabel31 == null) {
		try {
			ivjLabel31 = new java.awt.Label();
			ivjLabel31.setName("Label31");
			// Five-space labels act as spacers between toolbar groups.
			ivjLabel31.setText("     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel31;
}
/**
 * Return the Label32 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel32() {
	if (ivjLabel32 == null) {
		try {
			ivjLabel32 = new java.awt.Label();
			ivjLabel32.setName("Label32");
			ivjLabel32.setText("     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel32;
}
/**
 * Return the Label321 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel321() {
	if (ivjLabel321 == null) {
		try {
			ivjLabel321 = new java.awt.Label();
			ivjLabel321.setName("Label321");
			ivjLabel321.setText("     ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel321;
}
/**
 * Return the LabelPagina property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabelPagina() {
	if (ivjLabelPagina == null) {
		try {
			ivjLabelPagina = new java.awt.Label();
			ivjLabelPagina.setName("LabelPagina");
			// The data constructors replace this initial text through atualizarContadorPaginas;
			// the other constructors keep it.
			ivjLabelPagina.setText("  Página 1/1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelPagina;
}

/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.BorderLayout());
			ivjPanel1.setBounds(0, 0, 426, 240);
			getPanel1().add(getPanelContentsScroll(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the PanelBotoes property value.
 * @return java.awt.Panel
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new java.awt.Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// The toolbar reads left to right: navigation, Salvar Imagem, Imprimir, the range
			// choice and fields, zoom, and Fechar.
			ivjPanelBotoes.setLayout(new java.awt.FlowLayout());
			ivjPanelBotoes.setBackground(java.awt.SystemColor.scrollbar);
			getPanelBotoes().add(getPanelNavegacao(), getPanelNavegacao().getName());
			getPanelBotoes().add(getLabel31(), getLabel31().getName());
			getPanelBotoes().add(getBotaoSalvarImagem(), getBotaoSalvarImagem().getName());
			getPanelBotoes().add(getBotaoImprimir(), getBotaoImprimir().getName());
			getPanelBotoes().add(getChoiceTipoImpressao(), getChoiceTipoImpressao().getName());
			getPanelBotoes().add(getPanelFaixaPaginas(), getPanelFaixaPaginas().getName());
			getPanelBotoes().add(getLabel321(), getLabel321().getName());
			getPanelBotoes().add(getLabel3(), getLabel3().getName());
			getPanelBotoes().add(getBBPluginChoiceAutoZoom(), getBBPluginChoiceAutoZoom().getName());
			getPanelBotoes().add(getLabel32(), getLabel32().getName());
			getPanelBotoes().add(getButtonFechar(), getButtonFechar().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelBotoes;
}
/**
 * Return the PanelContentsScroll property value.
 * @return java.awt.Panel
 */
private Panel getPanelContentsScroll() {
	if (ivjPanelContentsScroll == null) {
		try {
			ivjPanelContentsScroll = new java.awt.Panel();
			ivjPanelContentsScroll.setName("PanelContentsScroll");
			// The null layout keeps the explicit sizes set by the zoom code and the canvas bounds
			// set by its getter.
			ivjPanelContentsScroll.setLayout(null);
			ivjPanelContentsScroll.setBackground(java.awt.Color.lightGray);
			getPanelContentsScroll().add(getcanvasVisualizacao(), getcanvasVisualizacao().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelContentsScroll;
}
/**
 * Return the PanelFaixaPaginas property value.
 * @return java.awt.Panel
 */
private Panel getPanelFaixaPaginas() {
	if (ivjPanelFaixaPaginas == null) {
		try {
			ivjPanelFaixaPaginas = new java.awt.Panel();
			ivjPanelFaixaPaginas.setName("PanelFaixaPaginas");
			ivjPanelFaixaPaginas.setLayout(getPanelFaixaPaginasFlowLayout());
			// Starts disabled to match "todas", the range option added first.
			ivjPanelFaixaPaginas.setEnabled(false);
			getPanelFaixaPaginas().add(getLabel1(), getLabel1().getName());
			getPanelFaixaPaginas().add(getTextPaginaInicial(), getTextPaginaInicial().getName());
			getPanelFaixaPaginas().add(getLabel2(), getLabel2().getName());
			getPanelFaixaPaginas().add(getTextPaginaFinal(), getTextPaginaFinal().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelFaixaPaginas;
}
/**
 * Return the PanelFaixaPaginasFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getPanelFaixaPaginasFlowLayout() {
	// Returns a new zero-gap layout on each call. The local variable shadows the field of the same
	// name, so the field is never set.
	java.awt.FlowLayout ivjPanelFaixaPaginasFlowLayout = null;
	try {
		ivjPanelFaixaPaginasFlowLayout = new java.awt.FlowLayout();
		ivjPanelFaixaPaginasFlowLayout.setVgap(0);
		ivjPanelFaixaPaginasFlowLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelFaixaPaginasFlowLayout;
}
/**
 * Return the PanelNavegacao property value.
 * @return java.awt.Panel
 */
private Panel getPanelNavegacao() {
	if (ivjPanelNavegacao == null) {
		try {
			ivjPanelNavegacao = new java.awt.Panel();
			ivjPanelNavegacao.setName("PanelNavegacao");
			ivjPanelNavegacao.setLayout(getPanelNavegacaoFlowLayout());
			getPanelNavegacao().add(getButtonPrimeiraPagina(), getButtonPrimeiraPagina().getName());
			getPanelNavegacao().add(getBotaoAnterior(), getBotaoAnterior().getName());
			getPanelNavegacao().add(getBotaoProxima(), getBotaoProxima().getName());
			getPanelNavegacao().add(getBotaoUltimaPagina(), getBotaoUltimaPagina().getName());
			getPanelNavegacao().add(getLabelPagina(), getLabelPagina().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelNavegacao;
}
/**
 * Return the PanelNavegacaoFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getPanelNavegacaoFlowLayout() {
	java.awt.FlowLayout ivjPanelNavegacaoFlowLayout = null;
	try {
		ivjPanelNavegacaoFlowLayout = new java.awt.FlowLayout();
		ivjPanelNavegacaoFlowLayout.setVgap(0);
		ivjPanelNavegacaoFlowLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelNavegacaoFlowLayout;
}
/**
 * Return the ScrollPane1 property value.
 * @return java.awt.ScrollPane
 */
private java.awt.ScrollPane getScrollPane1() {
	if (ivjScrollPane1 == null) {
		try {
			// Scrollbars appear only when the zoomed panel is larger than the visible area.
			ivjScrollPane1 = new java.awt.ScrollPane(java.awt.ScrollPane.SCROLLBARS_AS_NEEDED);
			ivjScrollPane1.setName("ScrollPane1");
			ivjScrollPane1.setBackground(java.awt.SystemColor.scrollbar);
				getScrollPane1().add(getPanel1(), getPanel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollPane1;
}


/**
 * Return the TextPaginaFinal property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getTextPaginaFinal() {
	if (ivjTextPaginaFinal == null) {
		try {
			ivjTextPaginaFinal = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjTextPaginaFinal.setName("TextPaginaFinal");
			// Preset to "1"; the data constructors overwrite it with the page count.
			ivjTextPaginaFinal.setToolTipText("Última página a ser impressa");
			ivjTextPaginaFinal.setText("1");
			ivjTextPaginaFinal.setTransferirFocoporEnter(true);
			// Four characters allow page numbers up to 9999, and Enter moves focus to the next
			// field.
			ivjTextPaginaFinal.setTamanhoMaximo(4);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextPaginaFinal;
}
/**
 * Return the TextPaginaInicial property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField getTextPaginaInicial() {
	if (ivjTextPaginaInicial == null) {
		try {
			ivjTextPaginaInicial = new br.com.bb.plugins.beans.BBPluginTextField();
			ivjTextPaginaInicial.setName("TextPaginaInicial");
			ivjTextPaginaInicial.setToolTipText("Primeira página a ser impressa");
			// Preset to "1" so that "todas" mode starts from the first page.
			ivjTextPaginaInicial.setText("1");
			ivjTextPaginaInicial.setTransferirFocoporEnter(true);
			ivjTextPaginaInicial.setTamanhoMaximo(4);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextPaginaInicial;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Método: 	imprimir
 * Objetivo: 	imprime o conteúdo do VO na impressora do cliente
 */

private void imprimir() {
	// Opens the platform print dialog with the parent cast to Frame, so the dialog's owner must be
	// a Frame.
	PrintJob pj = Toolkit.getDefaultToolkit().getPrintJob((Frame) getParent(), "Impressão BB", null);
	setModal(true);
	// Prints from a fresh canvas with a font multiplier of 1 that copies the job and limits, so
	// the preview's page and zoom stay unchanged.
	br.com.bb.plugins.controle.impressao.CanvasVisualizacao cv = new br.com.bb.plugins.controle.impressao.CanvasVisualizacao();
	cv.setMultiplicadorFonte(1);
	cv.setJobImpressao(getcanvasVisualizacao().getJobImpressao());
	cv.setLimiteColunas(getcanvasVisualizacao().getLimiteColunas());
	cv.setLimiteLinhas(getcanvasVisualizacao().getLimiteLinhas());
	// The logo is copied only when the plugin code is CLT or PAG, compared without regard to case.
	if(ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("CLT") || ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("PAG") ) cv.setLogoBB(getcanvasVisualizacao().getLogoBB());
	// The range is inclusive and re-read from the fields. A start of 2 and an end of 4 prints
	// pages 2, 3 and 4, each on its own Graphics obtained from the job.
	for (int i = Integer.valueOf(getTextPaginaInicial().getText()).intValue(); i <= Integer.valueOf(getTextPaginaFinal().getText()).intValue(); i++) {
		Graphics g = pj.getGraphics();
		cv.setPaginaAtual(i);
		cv.setFatorZoom(1);
		cv.paint(g);
		g.dispose();
	}
	// Ends the print job after the last page.
	pj.end();
	return;
}


/**
 * Método: 	imprimir
 * Objetivo: 	imprime o conteúdo do VO na impressora do cliente
 */

private void imprimir(boolean grafico) {
	// Unlike imprimir(), this builds the printing canvas in graphic mode and copies no logo.
	PrintJob pj = Toolkit.getDefaultToolkit().getPrintJob((Frame) getParent(), "Impressão BB", null);
	setModal(true);
	br.com.bb.plugins.controle.impressao.CanvasVisualizacao cv = new br.com.bb.plugins.controle.impressao.CanvasVisualizacao(grafico);
	cv.setMultiplicadorFonte(1);
	cv.setJobImpressao(getcanvasVisualizacao().getJobImpressao());
	cv.setLimiteColunas(getcanvasVisualizacao().getLimiteColunas());
	cv.setLimiteLinhas(getcanvasVisualizacao().getLimiteLinhas());
	// Each page is painted at zoom 1 whatever zoom the preview is using.
	for (int i = Integer.valueOf(getTextPaginaInicial().getText()).intValue(); i <= Integer.valueOf(getTextPaginaFinal().getText()).intValue(); i++) {
		Graphics g = pj.getGraphics();
		cv.setPaginaAtual(i);
		cv.setFatorZoom(1);
		cv.paint(g);
		// As in imprimir(), this variant disposes the page Graphics after painting, which sends
		// the page to the printer before the next getGraphics call.
		g.dispose();
	}
	pj.end();
	return;
}

/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Every registration goes to the same handler; the getters build any widget that does not
	// exist yet.
	this.addWindowListener(ivjEventHandler);
	getBotaoImprimir().addActionListener(ivjEventHandler);
	getButtonFechar().addActionListener(ivjEventHandler);
	getChoiceTipoImpressao().addItemListener(ivjEventHandler);
	getButtonPrimeiraPagina().addActionListener(ivjEventHandler);
	getBotaoAnterior().addActionListener(ivjEventHandler);
	getBotaoProxima().addActionListener(ivjEventHandler);
	getBotaoUltimaPagina().addActionListener(ivjEventHandler);
	getBBPluginChoiceAutoZoom().addItemListener(ivjEventHandler);
	getBotaoSalvarImagem().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// The dialog stays hidden while it is assembled. Its 688×467 size is replaced by the
		// full-screen bounds in the data constructors.
		setVisible(false);
		setName("FrameVisualizacao");
		setLayout(new java.awt.BorderLayout());
		setSize(688, 467);
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// These items are added outside the try, so they are added even if layout setup threw. The
	// handlers test the codes "todas" and "faixa" with equalsIgnoreCase.
	getChoiceTipoImpressao().addItem("todas", "Todas as páginas");
	getChoiceTipoImpressao().addItem("faixa", "Faixa de páginas");
	
	// Each zoom code is a decimal string that Double.valueOf parses; the visible text is the
	// matching percentage.
	getBBPluginChoiceAutoZoom().add("2", "200%");
	getBBPluginChoiceAutoZoom().add("1.75", "175%");
	getBBPluginChoiceAutoZoom().add("1.5", "150%");
	getBBPluginChoiceAutoZoom().add("1.25", "125%");
	getBBPluginChoiceAutoZoom().add("1", "100%");
	getBBPluginChoiceAutoZoom().add("0.75", " 75%");
	getBBPluginChoiceAutoZoom().add("0.5", " 50%");
	getBBPluginChoiceAutoZoom().add("0.25", " 25%");
	// Selecting code "1" makes 100% the initial zoom that the constructors read.
	getBBPluginChoiceAutoZoom().select("1");
	// Matches the 100% size that redimencionarCanvas sets, 780×1205.
	getPanelContentsScroll().setSize(780, 1205);
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FrameVisualizacao aFrameVisualizacao;
		aFrameVisualizacao = new FrameVisualizacao();
		// Standalone run: closing the window both disposes it, through the dialog's own handler,
		// and ends the JVM through this listener.
		aFrameVisualizacao.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0); };
		});
		aFrameVisualizacao.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do java.awt.Frame");
		// The stack trace goes to standard output while the message goes to standard error.
		exception.printStackTrace(System.out);
	}
}
/**
 * Redimenciona o canvas da janela.
 */
private void redimencionarCanvas(double f) {
	// Scales the base page area and truncates the result to integers; f = 1.5 gives 1170×1807.
	getPanelContentsScroll().setSize((int)(f * 780), (int)(f * 1205));
	getcanvasVisualizacao().setFatorZoom(f);
}
/**
 * Redimenciona a janela quando o componente é trocado.
 */
public void redimencionarJanela() {
	double f;
	// Reads the factor from the zoom choice; "0.75" sizes the panel to 585×903.
	f = Double.valueOf(getBBPluginChoiceAutoZoom().getSelectedCodigo()).doubleValue();
	getPanelContentsScroll().setSize((int)(f * 780), (int)(f * 1205));
	getcanvasVisualizacao().setFatorZoom(f);
	setVisible(false);
	// Hides and then shows the dialog after the panel and canvas have been resized.
	setVisible(true);
}

private void salvarImagem(boolean isGrafico)	{
	try	{
		String tipoImagem;
		String destino;
		// Serves as both input and output for the save dialog: element 0 starts as the type "JPG"
		// and element 1 as the files directory. Afterwards, element 0 is read as "CANCELADO" or
		// the chosen type, and element 1 as the destination prefix.
		Vector dadosImagem = new Vector();
		GravaImagemBmp gib;
		GravaImagemJpeg gij;
		
		dadosImagem.addElement("JPG");
		dadosImagem.addElement(ControleAplicacao.getDiretorioArquivos());
		
		ControleImpressao.getControle().abrirSalvarImagem(dadosImagem);

		// On cancel no file is written, and only the cursor reset below runs.
		if (((String) dadosImagem.elementAt(0)).equalsIgnoreCase("CANCELADO") == false) {
			// Shows a wait cursor on the plugin frame; both the normal path and the catch restore
			// the default cursor.
			ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			tipoImagem = (String) dadosImagem.elementAt(0);
			destino = (String) dadosImagem.elementAt(1);

			// Saves from a fresh canvas in the preview's mode, copying the job and limits as
			// printing does.
			CanvasVisualizacao cv = new CanvasVisualizacao(isGrafico);
			cv.setMultiplicadorFonte(1);
			cv.setJobImpressao(getcanvasVisualizacao().getJobImpressao());
			cv.setLimiteColunas(getcanvasVisualizacao().getLimiteColunas());
			cv.setLimiteLinhas(getcanvasVisualizacao().getLimiteLinhas());

			// One identifier is shared by every page of a non-graphic save, while graphic saves
			// call calculaNumeroImagem again for each page.
			String numeroImagem = calculaNumeroImagem();
			
			for (int i = Integer.valueOf(getTextPaginaInicial().getText()).intValue(); i <= Integer.valueOf(getTextPaginaFinal().getText()).intValue(); i++) {
				// A fresh image is created per page, 900x1300 scaled by the 1.5 zoom set below, so
				// the zoomed 780x1205 page area fits.
				// imagemImpressao ends up holding the last page saved and stays reachable through
				// getImagemImpressao.
				imagemImpressao = getcanvasVisualizacao().createImage((int)(1.5 * 900), (int)(1.5 * 1300));
				// At zoom 1.5 the image is 1350×1950 pixels.
				Graphics g = imagemImpressao.getGraphics();
				cv.setPaginaAtual(i);
				cv.setFatorZoom(1.5);
				cv.paint(g);
				
				//Verifica formato da imagem é definido e chama a classe de gravação de arquivo conforme o formato escolhido
				if(tipoImagem.equals("JPG"))	{
					gij = new GravaImagemJpeg();
					
					// The non-graphic name is the job title with '/' turned into spaces and
					// special characters handled by Util. It is followed by the current date in
					// DDMMAAAA form, "_Página", the page number, the shared identifier and the
					// extension. For page 3 this gives title_date_Página3_id.JPG.
					if (!isGrafico)
						gij.salvarJPeg(new StringBuffer(String.valueOf(destino)).append(Util.substituirCaracteresEspeciais(getcanvasVisualizacao().getJobImpressao().getTitulo().replace('/',' '))).append("_").append(Util.formatarData(new Date(),"DDMMAAAA")).append("_Página").append(String.valueOf(i)).append("_").append(numeroImagem).append(".").append(tipoImagem).toString(), imagemImpressao);		
					else
						gij.salvarJPeg(new StringBuffer(String.valueOf(destino)).append(Util.substituirCaracteresEspeciais(cv.getNomeImagem().replace('/',' '))).append("_").append(calculaNumeroImagem()).append(".").append(tipoImagem).toString(), imagemImpressao);
				}
				else	{
					gib = new GravaImagemBmp();	
					// The BMP writer also receives the image's own width and height, 1350 and
					// 1950.
					if (!isGrafico)
						gib.salvarBitmap(new StringBuffer(String.valueOf(destino)).append(Util.substituirCaracteresEspeciais(getcanvasVisualizacao().getJobImpressao().getTitulo().replace('/' , ' '))).append("_").append(Util.formatarData(new Date(),"DDMMAAAA")).append("_Página").append(String.valueOf(i)).append("_").append(numeroImagem).append(".").append(tipoImagem).toString(), imagemImpressao, imagemImpressao.getWidth(null), imagemImpressao.getHeight(null));
					else
						gib.salvarBitmap(new StringBuffer(String.valueOf(destino)).append(Util.substituirCaracteresEspeciais(cv.getNomeImagem().replace('/' , ' '))).append("_").append(calculaNumeroImagem()).append(".").append(tipoImagem).toString(), imagemImpressao, imagemImpressao.getWidth(null), imagemImpressao.getHeight(null));
				}
				
				// The page's Graphics is released only after the file has been written.
				g.dispose();
			}
		}
		ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch (java.lang.Throwable t)	{
		// Any Throwable in the save, including a range field that no longer parses, restores the
		// cursor and reports the exception's message through the plugin router.
		ControleAplicacao.getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		ControleAplicacao.getRoteadorPlugins().exibirMensagem(new StringBuffer("Não foi possível salvar a imagem devido ao erro ").append(t.getMessage()).toString());
	}	
}

/**
 * Set the CanvasVisualizacao property value.
 * @param newCanvasVisualizacao br.com.bb.plugins.controle.impressao.CanvasVisualizacao
 */
public void setCanvasVisualizacao(CanvasVisualizacao newCanvasVisualizacao) {
	CanvasVisualizacao = newCanvasVisualizacao;
}

/**
 * Set the ImagemImpressao property value.
 * @param newImagemImpressao java.awt.Image
 */
public void setImagemImpressao(Image newImagemImpressao) {
	imagemImpressao = newImagemImpressao;
}
/**
 * Define um zoom especifico para a tela.
 */
public void setZoom(String zoom) {
	// redimencionarCanvas resizes the panel to the requested zoom and applies the same factor.
	getcanvasVisualizacao().setFatorZoom(Double.valueOf(zoom));
	// Parses the string a second time and sizes the panel to match; "1.25" gives 975×1506. The
	// toolbar zoom choice is left unchanged, and a string that does not parse throws to the
	// caller.
	redimencionarCanvas(Double.valueOf(zoom).doubleValue());
}
}

/*
 * Holds the lines, header and page settings of one print job and prints it on its own thread.
 * imprime() builds an Imprimindo from this job, using the line count and width as they are at that
 * moment, then starts the thread; run() calls imprimir() on it. visualizar() opens a
 * FrameVisualizacao with the same settings on the caller's thread. Page settings must therefore be
 * set before either call. Header lines are built from the titles the first time they are
 * requested.
 */
package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.utilitarios.Util;

import java.awt.Font;
import java.util.Vector;

/**
 * Controla o processamento de uma impressão
 */
public class JobImpressao extends Thread
{
	private boolean numeracaoPagina = false;
	private Vector vLinhasCabecalho = null;
	private Vector vLinhas = null;
	private String titulo;
	/**
	 * Lines per page, read only when imprime or visualizar is called, so later changes do not
	 * affect a job already started.
	 */
	private int numeroLinhasPagina = 58;
	private boolean cabecalhoPadrao = true;
	public Font fontePadrao = new Font("Serif", Font.PLAIN, 11);
	private String titulo2 = "";
	private boolean mensagemImpressaoConcluida = true;
	private Imprimindo imprimindo = null;
	private int largura = 80;
	private Vector paginasImpressao;

public JobImpressao()
{
	super();
	titulo = null;
} 

public JobImpressao(String tituloRelatorio)
{
	super();
	titulo = tituloRelatorio;
	// A null subtitle makes getVLinhasCabecalho build the one-title header. The no-argument
	// constructor keeps the default "", which still selects the two-title form.
	titulo2 = null;
} 

public JobImpressao(String tituloRelatorio, String subTitulo)
{
	super();
	titulo = tituloRelatorio;
	titulo2 = subTitulo;
} 

public JobImpressao(String tituloRelatorio, String subTitulo, boolean flagMensagemFimImpressao, boolean flagCabecalhoPadrao)
{
	super();
	titulo = tituloRelatorio;
	titulo2 = subTitulo;
	mensagemImpressaoConcluida = flagMensagemFimImpressao;
	cabecalhoPadrao = flagCabecalhoPadrao;
} 

public Font getFontePadrao()
{
	return fontePadrao;
} 

private Imprimindo getImprimindo()
{
	return imprimindo;
} 

public int getLargura()
{
	return largura;
} 

public boolean getNumeracaoPagina()
{
	return numeracaoPagina;
} 

public int getNumeroLinhasPagina()
{
	return numeroLinhasPagina;
} 

public Vector getPaginasImpressao()
{
	return paginasImpressao;
} 

public String getTitulo()
{
	return titulo;
} 

public String getTitulo2()
{
	return titulo2;
} 

public Vector getVLinhas()
{
	if (vLinhas == null)
	{
		// Created empty on first access so callers can add lines straight into the returned
		// vector.
		vLinhas = new Vector();
	}
	return vLinhas;
} 

public Vector getVLinhasCabecalho() 
{
	// The header is built once, on the first call made while titulo is non-null, and cached. A
	// later setTitulo or setTitulo2 does not rebuild it. With a null titulo the result stays null.
	if (vLinhasCabecalho == null)
		if (titulo != null) 
		{
			Cabec cabec;
			if (titulo2 != null)
				cabec = new Cabec(titulo, titulo2);
			else
				cabec = new Cabec(titulo);
			vLinhasCabecalho = cabec.getVLinhas();
		}
	return vLinhasCabecalho;
} 

private void handleException(Throwable e)
{
	Util.exibirMensagemErro(e);
} 

public boolean imprime()
{
	try
	{
		// The Imprimindo is built before start(). A second imprime on the same job makes start()
		// throw IllegalThreadStateException, which the catch turns into false.
		setImprimindo(new Imprimindo(this, getNumeroLinhasPagina(), getLargura()));
		start();
	}
	catch (Throwable exception)
	{
		// False only covers failures in setup or thread start; errors during the actual printing
		// happen later in run() and never reach this caller.
		return false;
	}
	return true;
} 

public boolean isCabecalhoPadrao()
{
	return cabecalhoPadrao;
} 

public boolean isMensagemImpressaoConcluida()
{
	return mensagemImpressaoConcluida;
} 

public void run()
{
	try
	{
		imprimindo.imprimir();
	}
	catch (Throwable e)
	{
		// Printing failures go to standard output only; nothing is returned to the code that
		// called imprime.
		System.out.println(e);
	}
} 

public void setFontePadrao(Font newValue)
{
	this.fontePadrao = newValue;
} 

private void setImprimindo(Imprimindo newImprimindo)
{
	imprimindo = newImprimindo;
} 

public void setLargura(int newLargura)
{
	largura = newLargura;
} 

public void setNumeracaoPagina(boolean newValue)
{
	this.numeracaoPagina = newValue;
} 

public void setNumeroLinhasPagina(int newValue)
{
	this.numeroLinhasPagina = newValue;
} 

public void setPaginasImpressao(Vector newPaginasImpressao)
{
	paginasImpressao = newPaginasImpressao;
} 

public void setTitulo(String newValue)
{
	this.titulo = newValue;
} 

public void setTitulo2(String newValue)
{
	this.titulo2 = newValue;
} 

/**
 * Método para seta as linhas.
 * Atenção este método seta diretamente o vetor de
 * linhas na classe, não efetuando uma cópia deste.
 * @param newValue VetorLinhas
 */
public void setVLinhas(Vector newValue)
{
	this.vLinhas = newValue;
} 

public void setVLinhasCabecalho(Vector newValue) 
{
	this.vLinhasCabecalho = newValue;
} 

public boolean visualizar()
{    
	try
	{
		br.com.bb.plugins.controle.impressao.FrameVisualizacao v = new br.com.bb.plugins.controle.impressao.FrameVisualizacao (this,getNumeroLinhasPagina (),getLargura ());
		v.setTitle (ControleImpressao.getControle ().getTituloVisualizacao ());
		v.show ();
		// The zoom is applied after the frame is shown.
		v.setZoom ("3.0");
	}
	catch (Throwable exception)
	{
		return false;
	}
	return true;
} 

}

/*
 * Prints a JobImpressao page by page through a Printer. Each loadStrings call writes one page: the
 * header if it is enabled, then lines starting at linhasTratadas, then a footer with a rule and
 * the page number. The constructor prints the first page and then calls newPage. imprimir repeats
 * loadStrings and newPage until isFim is set, and then ends the job.
 */
package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Font;
import java.awt.Frame;

public class Imprimindo extends Frame {
	private Printer printer;
	private JobImpressao jobImpressao = null;
	private int cntLinhas = 0;
	private	int cntPaginas =1;
	private boolean isFim = false;
	private int linhasTratadas = 0;
	/**
	 * Replaced by linhasPagina when that value is positive.
	 */
	private int limiteLinhas = 65;//Quantidade limite de linhas p/ pagina
	private int largura = 80;

public Imprimindo(JobImpressao ji, int linhasPagina) throws Throwable 
{
	if(linhasPagina > 0)
		limiteLinhas = linhasPagina;

	this.jobImpressao = ji;
	this.printer = new Printer(this);	
	//Procurar vetor cabecalho...
	linhasTratadas = 0;
	loadStrings();
	// A false result from newPage during construction ends the job and throws, so the caller must
	// handle the Throwable.
	if (!printer.newPage()) {
		dispose();
		printer.endJob();
		throw new Throwable("Impressão cancelada pelo usuário!");
	}		
}

public Imprimindo(JobImpressao ji, int linhasPagina, int largura) throws Throwable 
{
	setLargura(largura);

	if(linhasPagina > 0)
		limiteLinhas = linhasPagina;

	this.jobImpressao = ji;
	this.printer = new Printer(this);	
	//Procurar vetor cabecalho...
	linhasTratadas = 0;
	loadStrings();
	if (!printer.newPage()) {
		dispose();
		printer.endJob();
		throw new Throwable("Impressão cancelada pelo usuário!");
	}
}


public int getLargura() {
	return largura;
}
/**
 * Must run after a constructor has printed the first page. A failure here is shown as a message,
 * not thrown.
 */
public void imprimir() throws Throwable {
	while (!isFim) {
		loadStrings();
		if (!printer.newPage()) {
			printer.endJob();
			dispose();
			ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(new Throwable("Ocorreu um erro durante a impressão!"));
			return;
		}
	}
	printer.endJob();
	if (jobImpressao.isMensagemImpressaoConcluida())
		ControleAplicacao.getRoteadorPlugins().exibirMensagem("Impressão concluída.");		
	dispose();
}
private void imprimirRodape() {
	// Blank lines are added until cntLinhas reaches limiteLinhas minus 2, then the two footer
	// lines follow. With a limit of 65, filling stops at 63 counted lines. Any error in the footer
	// is ignored.
	while (cntLinhas < limiteLinhas - 2 ) {
		printer.println("");
		cntLinhas++;
	};
	try {
	   printer.setFont(new java.awt.Font("monospaced",Font.BOLD,11)); 
	   printer.println("     "+ Util.padR("",getLargura(),"_"));
	   printer.println("     "+ Util.padR( String.valueOf(cntPaginas),getLargura() ));	   
	} 
	catch (Throwable t) {}
}
public void loadCabec() {

	// The two blank top lines are not counted. A header line counts only when it ends in a line
	// break.
	cntLinhas = 0;
	printer.println("");
	printer.println("");
	for (int i = 0; i < jobImpressao.getVLinhasCabecalho().size(); i++)
	{
		printer.setFont(((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).getFonte());
		if(((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).getTab() > 0)
			printer.tab(((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).getTab());
		if (((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).isSalto()) {
			printer.println(((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).getTexto());
			cntLinhas ++;
		}
		else {
			printer.print(((Linha) jobImpressao.getVLinhasCabecalho().elementAt(i) ).getTexto());	
		}	
	}		


}
public void loadStrings() throws Throwable {

	cntLinhas = 0;

	// A line flagged as a new page at the very start of a page is printed instead of breaking
	// again. Otherwise linhasTratadas would never advance and the same break would repeat forever.
	int inicioPagina = linhasTratadas;

	if (jobImpressao.isCabecalhoPadrao() && jobImpressao.getVLinhasCabecalho() != null && jobImpressao.getVLinhasCabecalho().size() > 0  )
	{		
		//loadCabec...
		loadCabec();
	}


	for (int i = linhasTratadas; i < jobImpressao.getVLinhas().size(); i++)
	{	
		if(((Linha) jobImpressao.getVLinhas().elementAt(i) ).isNovaPagina() && i != inicioPagina) {

			//Setando numero maior de pagina. Defensivo...
			if(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getNumeroPaginaAtual() != 0)
				cntPaginas = ((Linha) jobImpressao.getVLinhas().elementAt(i) ).getNumeroPaginaAtual();			

			imprimirRodape();
			cntPaginas ++;
			return;
		}						
		if(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getFonte() != null) 
			printer.setFont(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getFonte());

		if(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getTab() > 0)
			printer.tab(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getTab());

		if (((Linha) jobImpressao.getVLinhas().elementAt(i) ).isSalto()) {
			printer.println(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getTexto());
			cntLinhas ++;
		}
		else {
			printer.print(((Linha) jobImpressao.getVLinhas().elementAt(i) ).getTexto());	
		}	
			
		
		linhasTratadas++;

		// Header lines are included in the count. With a limit of 65, the page breaks once 64
		// lines are counted, so the padding loop adds nothing before the footer.
		if (cntLinhas > limiteLinhas - 2 ) {
			imprimirRodape();
			cntPaginas ++;
			return;
		}

	}
	// Reached when the last line has been printed: it writes the final footer and stops the loop
	// in imprimir.
	imprimirRodape();
	isFim = true;
}
public void setLargura(int newLargura) {
	largura = newLargura;
}
}

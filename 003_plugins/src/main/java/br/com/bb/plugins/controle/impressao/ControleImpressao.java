/*
 * Builds report print jobs from a list box, from a vector of strings or from a vector of Linha
 * objects, and opens each one with JobImpressao.visualizar. One shared instance from getControle
 * keeps the report settings: code, descriptions, client title, font, lines per page, width and
 * totalled columns. Each imprimir call reads these settings when it creates a new JobImpressao and
 * its Cabec header. Totalled columns are set with setColunasMulticolumComTotais before a list box
 * is printed, and tratarMultiColumnListbox clears them together with the sums, so they apply to
 * one report only. The font and the other settings stay in place between calls.
 */
package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

public class ControleImpressao extends Roteador {
	/**
	 * Created on the first getControle call; the constructor is private, so getControle is the
	 * only way to reach an instance.
	 */
	private static ControleImpressao controle = null;
	private java.lang.String tituloPadrao = "";
	public String tituloCliente = "";
	private Font fonte = new Font("MonoSpaced", Font.PLAIN, 10);
	private int linhasPorPagina = 58;
	private JobImpressao jobImpressao = null;
	private String codigoRelatorio;
	private String descricao2;
	private String descricao1;
	private int largura = 80;
	// cada linha: {indice da coluna, casas decimais}
	private int vlinha[][] = null;
	/**
	 * Maps "coluna" plus the column index to the running Double sum for that column; it is emptied
	 * after every list-box report, whether it succeeds or fails.
	 */
	private Hashtable totais = new Hashtable();
	private String tituloVisualizacao = "";
private ControleImpressao() {
	super();
}
public void abrirSalvarImagem(java.util.Vector vImagem)
{
	IInterfacePlugin ip = abrirInterface("SalvarImagem", null);
	ip.popular(vImagem);
	ip.exibir();
}
/**
 * Returns the decimal places of the first vlinha row whose index matches, or 0 when the column is
 * not listed or no columns are set. For example, with vlinha {{3,2}}, column 3 gives 2 and column
 * 4 gives 0.
 */
public int getCasasDecimaisTotalizador(int coluna) {
	if (vlinha != null) {
		for (int i = 0; i < vlinha.length; i++)
			if(coluna == vlinha[i][0]) {
				return vlinha[i][1];
			}
		return 0;
	}
	else 
		return 0;
}
public java.lang.String getCodigoRelatorio() {
	return codigoRelatorio;
}
public static ControleImpressao getControle() {
	if (controle == null) {
		controle = new ControleImpressao();
	}
	return controle;
}
public java.lang.String getDescricao1() {
	// A null descricao1 falls back to the client title, so the header still has a first
	// description line.
	if (descricao1 == null) return getTituloCliente();
	return descricao1;
}
public java.lang.String getDescricao2() {
	return descricao2;
}
public java.awt.Font getFonte() {
	return fonte;
}
public int getLargura() {
	return largura;
}
public int getLinhasPorPagina() {
	return linhasPorPagina;
}
public java.lang.String getTituloCliente() {
	return tituloCliente;
}
public java.lang.String getTituloPadrao() {
	return tituloPadrao;
}
public java.lang.String getTituloVisualizacao() {
	return tituloVisualizacao;
}
private void handleException(Throwable exception) {
	Util.exibirMensagemErro(exception);
}
public boolean imprimir(MultiColumnListbox mclb, String tituloRelatorio)
{
	// The title is stored before the job and Cabec are built, because tratarMultiColumnListbox
	// reads it through getTituloPadrao.
	tituloPadrao = tituloRelatorio; 
	jobImpressao = new JobImpressao(tituloPadrao, tituloCliente);
	
	jobImpressao.setNumeroLinhasPagina(linhasPorPagina);
	jobImpressao.setLargura(getLargura());
	tratarMultiColumnListbox(mclb);
	return jobImpressao.visualizar();
}
public boolean imprimir(MultiColumnListbox mclb, String tituloRelatorio, int tamFonte)
{
	// A size of 0 keeps the current font; any other value replaces the shared font, so later
	// reports also use the new size.
	if (tamFonte != 0 )
		fonte = new Font(fonte.getName(), Font.PLAIN, tamFonte);
	
	return imprimir(mclb, tituloRelatorio);
}
public boolean imprimir(Vector vLin, String tituloRelatorio)
{
	// Each element must be a String; an element equal to "/NP" is not printed and marks the next
	// line as starting a new page.
	tituloPadrao = tituloRelatorio; 
	jobImpressao = new JobImpressao(tituloPadrao, tituloCliente);
	jobImpressao.setNumeroLinhasPagina(linhasPorPagina);
	tratarVetorStrings(vLin);
	return jobImpressao.visualizar();
}
public boolean imprimir(Vector vLin, String tituloRelatorio,boolean msgFinalRel, boolean cabecalhoPadrao)
{
	tituloPadrao = tituloRelatorio; 
	jobImpressao = new JobImpressao(tituloPadrao, tituloCliente, msgFinalRel,cabecalhoPadrao);
	jobImpressao.setNumeroLinhasPagina(linhasPorPagina);
	tratarVetorStrings(vLin);
	return jobImpressao.visualizar();
}
public boolean imprimirLinhas(Vector vLin, String tituloRelatorio)
{
	// The elements are taken as Linha objects and become the job's line vector as they are.
	tituloPadrao = tituloRelatorio; 
	jobImpressao = new JobImpressao(tituloPadrao, tituloCliente);
	jobImpressao.setNumeroLinhasPagina(linhasPorPagina);
	tratarVetorLinhas(vLin);
	return jobImpressao.visualizar();
}
public boolean imprimirLinhas(Vector vLin, String tituloRelatorio, boolean msgFinalRel, boolean cabecalhoPadrao)
{
	tituloPadrao = tituloRelatorio; 
	jobImpressao = new JobImpressao(tituloPadrao, tituloCliente,msgFinalRel,cabecalhoPadrao);
	jobImpressao.setNumeroLinhasPagina(linhasPorPagina);
	tratarVetorLinhas(vLin);
	return jobImpressao.visualizar();
}
/**
 * True when the column index appears in any vlinha row; false when none matches or vlinha is null.
 */
public boolean isTotalizador(int coluna) {
	if (vlinha != null) {
		for (int i = 0; i < vlinha.length; i++)
			if(coluna == vlinha[i][0]) {
				return true;
			}
		return false;
	}
	else 
		return false;
}
public void setCodigoRelatorio(java.lang.String newCodigoRelatorio) {
	codigoRelatorio = newCodigoRelatorio;
}
public void setColunasMulticolumComTotais(int[][] col) {
	// Each row is {column index, decimal places}; the array is reset to null by the next list-box
	// print.
	vlinha = col;
}
public void setDescricao1(java.lang.String newDescricao1) {
	descricao1 = newDescricao1;
}
public void setDescricao2(java.lang.String newDescricao2) {
	descricao2 = newDescricao2;
}
public void setFonte(java.awt.Font newValue) {
	fonte = newValue;
}
public void setLargura(int newLargura) {
	largura = newLargura;
}
public void setLinhasPorPagina(int newValue) {
	linhasPorPagina = newValue;
}
public void setTituloCliente(java.lang.String newValue) {
	tituloCliente = newValue;
}
public void setTituloPadrao(java.lang.String newValue) {
	tituloPadrao = newValue;
}
public void setTituloVisualizacao(java.lang.String newTituloVisualizacao) {
	tituloVisualizacao = newTituloVisualizacao;
}
private void tratarMultiColumnListbox(com.ibm.webrunner.widget.MultiColumnListbox mcListBox) 
{
	try 
	{
		//Linhas
		int nrLin = mcListBox.getRowCount();
		//Colunas
		int nrCol = mcListBox.getColumnCount();
		int primeiraCol = -1;
		int ultCol = 0;
		int tamTotal =0; // tamanho total gasto para impressão...
		
		int[] tamCol = new int[nrCol];
		
		Object[] o = new Object[nrCol];
		String label = "";
		
		Font f = new java.awt.Font("MonoSpaced",Font.PLAIN,11); 
		FontMetrics fm = mcListBox.getFontMetrics(mcListBox.getFont());
		// The pixel width of "W" serves as the width of one character when pixel widths are turned
		// into character counts.
		int tamMaxCaractere = fm.stringWidth("W");

		// The header is built first; the column label line is then added to the same header
		// vector, so it is printed together with the header.
		Cabec cabec = new Cabec(getCodigoRelatorio(), getTituloPadrao(), getDescricao1(), getDescricao2(), getLargura());
		jobImpressao.setVLinhasCabecalho(cabec.getVLinhas());
			
		//Calculando os espacos
		for (int i =0; i < nrCol; i++)
		{
			label = (String) mcListBox.getColumnInfo(i).getLabel();
			if (mcListBox.getColumnInfo(i).isVisible())
			{
				tamCol[i] = mcListBox.getColumnInfo(i).getWidth();
				// Integer division truncates before the rounding, then a fifth is added as margin.
				// For example, 120 px with an 8 px "W" gives 15, plus 3, for 18 characters. A
				// label longer than that widens the column to the label's length.
				tamCol[i] = Math.round(tamCol[i]/tamMaxCaractere);
				tamCol[i] += Math.round(tamCol[i]/5);
				if (label.length() > tamCol[i])
					tamCol[i] = label.length();
				tamTotal += tamCol[i];
				
				if (primeiraCol == -1)
					primeiraCol = i;	
								
				ultCol = i;
			}
		}
		
		//Label
		Linha linha = new Linha();
		// The labels use a bold copy of the current report font at the same size.
		linha.setFonte(new Font(fonte.getName(), Font.BOLD, fonte.getSize()));
		linha.setTab(5);
		linha.setSalto(true);
		linha.setTexto("");
		// Only visible columns up to the last visible one are written; each cell is preceded by
		// two spaces and padded to tamCol, with padR for right-aligned columns and padL otherwise.
		for (int i =0; i <= ultCol; i++)
			if(mcListBox.getColumnInfo(i).isVisible()) {	
				if (mcListBox.getColumnInfo(i).getAlignment().isRight()) 
					linha.setTexto(linha.getTexto() + "  "+ Util.padR( (String) mcListBox.getColumnInfo(i).getLabel(),tamCol[i]));
				else
					linha.setTexto(linha.getTexto() + "  "+ Util.padL( (String) mcListBox.getColumnInfo(i).getLabel(),tamCol[i]));		
			}
		jobImpressao.getVLinhasCabecalho().addElement(linha);	
	
		//Linhas
		for (int l = 0; l < nrLin; l++)
		{
			o = mcListBox.getRow(l);
			linha = new Linha();
			linha.setFonte(fonte);
			linha.setSalto(true);
			linha.setTab(5);
			linha.setTexto("");
			for (int c = 0; c <= ultCol; c++)
				if(mcListBox.getColumnInfo(c).isVisible())
				{ 
					// A null cell becomes "" so that the String cast and the padding still work.
					if(o[c] == null)
						o[c] = "";

					//Verificar se vai totalizar a coluna
					if (isTotalizador(c)) {
						if(totais != null && totais.get("coluna" + String.valueOf(c)) != null)
							totais.put("coluna" + String.valueOf(c), new Double(((Double)totais.get("coluna" + String.valueOf(c))).doubleValue() + 
																				((Double.valueOf(Util.desformatarValor((String) o[c]))).doubleValue())));
						else 					
							totais.put("coluna" + String.valueOf(c), (Double.valueOf(Util.desformatarValor((String) o[c]))));
					}
					
					if (mcListBox.getColumnInfo(c).getAlignment().isRight())  
						linha.setTexto(linha.getTexto() + "  "+Util.padR((String) o[c],tamCol[c]));
					else 
						linha.setTexto(linha.getTexto() + "  "+Util.padL( (String) o[c],tamCol[c]));
				}
			jobImpressao.getVLinhas().addElement(linha);
		}

		// The blank line and the totals row are added only when totalled columns were set.
		if (vlinha != null && (vlinha.length != 0))
		{
			//Nova linha em branco...
			linha = new Linha();
			linha.setFonte(fonte);
			linha.setSalto(true);
			linha.setTab(5);
			linha.setTexto("");
			jobImpressao.getVLinhas().addElement(linha);
						
			//Totais
			linha = new Linha();	
			linha.setFonte(fonte);
			linha.setSalto(true);			
			linha.setTab(5);
			linha.setTexto("");
			for (int i =0; i <= ultCol; i++)
				if(mcListBox.getColumnInfo(i).isVisible())
					if (isTotalizador(i))
					{
						if (mcListBox.getColumnInfo(i).getAlignment().isRight())  
							linha.setTexto(linha.getTexto() + "  "+ Util.padR(Util.formatarValor(((Double)totais.get("coluna"+String.valueOf(i))).doubleValue()/Math.pow(10,getCasasDecimaisTotalizador(i)),getCasasDecimaisTotalizador(i)),tamCol[i]));
						else 
							linha.setTexto(linha.getTexto() + "  "+ Util.padL(Util.formatarValor(((Double)totais.get("coluna"+String.valueOf(i))).doubleValue()/Math.pow(10,getCasasDecimaisTotalizador(i)),getCasasDecimaisTotalizador(i)),tamCol[i]));					 
					}
					else
					{
						// Visible columns without a total get blank padding, so each total lines
						// up under its own column.
						linha.setTexto(linha.getTexto() + "  "+ Util.padL(" ",tamCol[i]));
					}
			//Reseta Totalizador
			setColunasMulticolumComTotais(null);			
			totais.clear();
			jobImpressao.getVLinhas().addElement(linha);				
		}
	}
	catch (Throwable t) { setColunasMulticolumComTotais(null); totais.clear(); handleException(t); }
}
private void tratarVetorLinhas(java.util.Vector vLin) {

	//Cabeçalho...
	Cabec cabec = new Cabec(getCodigoRelatorio(), getTituloPadrao(), getDescricao1(), getDescricao2(), getLargura());
	// The line vector supplied by the caller replaces the job's line vector directly, with no /NP
	// handling.
	jobImpressao.setVLinhasCabecalho(cabec.getVLinhas());
	//Coloca string na lista de linhas
	jobImpressao.setVLinhas(vLin);
}
private void tratarVetorStrings(java.util.Vector vStr) {
	
	//Cabeçalho...
	Cabec cabec = new Cabec(getCodigoRelatorio(), getTituloPadrao(), getDescricao1(), getDescricao2(), getLargura());
	// Several "/NP" entries in a row set only one break, and a "/NP" at the end of the vector has
	// no effect.
	boolean indNovaPagina = false;
	
	jobImpressao.setVLinhasCabecalho(cabec.getVLinhas());
	
	for (int i = 0; i < vStr.size(); i++) {
		String texto = (String) vStr.elementAt(i);
		//"/NP" marca que a linha seguinte inicia nova pagina
		if(texto.equalsIgnoreCase("/NP")){
			indNovaPagina = true;
			continue;			
		} 
			
		Linha linha = new Linha(texto);
		linha.setSalto(true);
		if(indNovaPagina) {
			// The flag is cleared once it is used, so only the first line after a marker starts a
			// page.
			linha.setNovaPagina(true);
			indNovaPagina = false;
		}
		jobImpressao.getVLinhas().addElement(linha);
	}
}
}

/*
 * Builds the debit reports as ordered lists of Linha objects and hands each list to the print
 * controller returned by ControleImpressao.getControle(). One shared instance, reached through
 * getControleImpressaoRecebimento, owns the linhas buffer and the remessa fields. Each imprimir
 * method therefore starts by clearing linhas, and a second report started before the first
 * finishes would mix lines in the one buffer. Each method reads its input (client, receipt or
 * identifier vectors, string arrays, or list box rows), appends lines built by getNovaLinha and
 * its variants, and advances a progress bar from the frame plugin. It ends by setting a report
 * code and title before imprimirLinhas. Failures are caught as Throwable and shown through
 * exibirMensagemErro, while salvarAutorizacoesDebito sends each client's identification to
 * IdentificadorDBTBD with the print indicator set to "1".
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.util.Vector;

/**
 * getFramePlugin, exibirMensagem and exibirMensagemErro are used by every report method for the
 * progress bar, the empty-report notice and failures. None of them is declared here, so they come
 * from Roteador or its ancestors.
 */
public class ControleImpressaoRecebimentos extends Roteador 
{
	private int 										tipoImpressao = 0;
	private String 										descricao = null;
	/**
	 * Shared report buffer. It is cleared at the start of each report and passed whole to
	 * imprimirLinhas at the end. Several lines get their salto or novaPagina flag changed after
	 * addElement. That still works because the Vector holds the same Linha object, not a copy.
	 */
	private Vector 										linhas = new Vector();
	/**
	 * Starts at 1 and only addCabecalhoRetorno moves it: by two, one for the heading it adds and
	 * one for the rule.
	 */
	private int 										linhaAtual = 1;
	/**
	 * Created on first request by getControleImpressaoRecebimento and returned on every later
	 * request; no lock guards the null check and the creation.
	 */
	private static ControleImpressaoRecebimentos		controleImpressaoRecebimento = null;
	/**
	 * Holds the list box last passed to imprimirMovimento or imprimirMovimentoUmaLinha; their row
	 * loops read through this field. In imprimir, the parameter of the same name hides it.
	 */
	private MultiColumnListbox						 	multicolumn = null;
	/**
	 * Working client slot for the client reports. Each of them resets it to a new ClienteDBT and
	 * then points it at each element of vetorClientes in turn. obterCliente fills it in place by
	 * person code.
	 */
	private ClienteDBT									cliente = new ClienteDBT();
	private IdentificadorDBT							identificadorDBT = new IdentificadorDBT();
	private GrupoClienteRecebimento						grupo = null;
	/**
	 * Replaced by a fresh Pessoa before every PessoaBD lookup in the remessa and retorno reports.
	 * Each lookup therefore starts from an object that carries only the person code just set, and
	 * no name left over from the previous record.
	 */
	private Pessoa										pessoaDBT = new Pessoa();
	/**
	 * Set from element 0 of the remessa parameters; its convênio number is appended to the title
	 * passed to imprimirLinhas for the remessa report.
	 */
	private ConvenioDBT									convenioDBT = new ConvenioDBT();
	/**
	 * Remessa value total parsed from element 4 of the parameters. imprimirMovimento and
	 * imprimirMovimentoUmaLinha declare a local with the same name, so their sums never touch this
	 * field.
	 */
	private double 										valorTotal = 0;
	/**
	 * Remessa record count parsed from element 5. It is both the progress bar maximum and the
	 * printed grand total, and it is taken as supplied rather than recounted from the section
	 * vectors.
	 */
	private int 										QtdTotal = 0;
	private int 										QtdRecebimentosRemessa = 0;
	private int 										QtdIDAlteradoRemessa = 0;
	private int 										QtdIDManutencaoRemessa = 0;
	/**
	 * The whole remessa parameter vector as last received. After imprimirRemessa runs, the four
	 * vectors below are references to its elements 1, 3, 2 and 6, not copies.
	 */
	private Vector 										vetorParametrosRemessa = new Vector();
	/**
	 * Receipts of the remessa (parameter element 1), printed in the RECEBIMENTOS section with date
	 * and value.
	 */
	private Vector 										vetorRecebimentosRemessa = new Vector();
	/**
	 * Altered or excluded identifiers (parameter element 3), printed in their own section with the
	 * previous and current identifier.
	 */
	private Vector 										vetorIDAlteradoRemessa = new Vector();
	/**
	 * Identifiers under maintenance (parameter element 2). They share one section header and one
	 * count line with vetorRecebimentosManutRem.
	 */
	private Vector 										vetorIDManutencaoRemessa = new Vector();
	/**
	 * Receipts under maintenance (parameter element 6). This field is also exposed through a
	 * public getter and setter, but imprimirRemessa replaces it from its parameters every run.
	 */
	private Vector 										vetorRecebimentosManutRem = new Vector();	

	/**
	 * Private so that the only instance is the one getControleImpressaoRecebimento creates and
	 * keeps.
	 */
	private ControleImpressaoRecebimentos() 
	{
		super();
	}

	/**
	 * Adds a bold 8-point column heading flagged to open a new page, followed by a full-width
	 * rule, and advances linhaAtual once for each of those two lines.
	 */
	private void addCabecalhoRetorno() 
	{
        Linha linha = getNovaLinha();
        linha.setNovaPagina(true);
        linha.setFonte(new Font("monospaced", Font.BOLD, 8));
        linha.setTexto(" Cliente                                  Ident.Débito        Agên.        Conta Corrente    Valor   ");
        linha.setFonte(new Font("monospaced", Font.BOLD, 8));
        linhas.addElement(linha);

        linhas.addElement(getTraco());

		linhaAtual++;
		linhaAtual++;
	}
	
	/**
	 * @return a instância única de ControleImpressaoRecebimentos
	 */
	public static ControleImpressaoRecebimentos getControleImpressaoRecebimento() 
	{
		// The first call creates the instance and later calls return that same object. linhas, the
		// remessa vectors and the other fields therefore persist from one report to the next until
		// a method overwrites them.
		if (controleImpressaoRecebimento == null)
		{
			controleImpressaoRecebimento = new ControleImpressaoRecebimentos();
		}
		return controleImpressaoRecebimento;
	}

	private ConvenioDBT getConvenioDBT() {
		
		//Encapsulamento do campo convenioDBT do objeto ControleImpressaoRecebimentos.
		return convenioDBT;
	}

    /**
     * Starts from the getNovaLinha defaults and only clears salto. The reports give that setting
     * to an element that is followed by another element placed at a larger tab.
     */
    private Linha getMesmaLinha() {

        Linha linha = getNovaLinha();
        linha.setSalto(false);
        return linha;
    }
    
    /**
     * Every line in these reports starts here, directly or through the helpers: tab 5, a
     * single-space text, monospaced plain 10-point, salto on. A line added without setTexto
     * therefore prints as a blank spacer. Reports that read getFonte().getName() to build bold or
     * 9-point variants get the monospaced family back.
     */
    private Linha getNovaLinha() {
    
        Linha linha = new Linha();
        linha.setTab(5);
        linha.setTexto(" ");
        linha.setFonte(new Font("monospaced", Font.PLAIN, 10));
        linha.setSalto(true);
        return linha;
    }

	private int getQtdIDAlteradoRemessa() 
	{
		
		//Encapsulamento do campo QtdIDAlteradoRemessa do objeto ControleImpressaoRecebimentos.
		return QtdIDAlteradoRemessa;
	}

	private int getQtdIDManutencaoRemessa() 
	{
		
		//Encapsulamento do campo QtdIDManutencaoRemessa do objeto ControleImpressaoRecebimentos.
		return QtdIDManutencaoRemessa;
	}

	private int getQtdRecebimentosRemessa() 
	{
		
		//Encapsulamento do campo QtdRecebimentosRemessa do objeto ControleImpressaoRecebimentos.
		return QtdRecebimentosRemessa;
	}

	private int getQtdTotal() 
	{
		
		//Encapsulamento do campo QtdTotal do objeto ControleImpressaoRecebimentos.
		return QtdTotal;
	}

	/**
	 * Separator added after each record and between blocks: a row of underscores at plain 12-point
	 * and tab 5, ending its row. The explicit salto and tab calls repeat what getNovaLinha already
	 * set.
	 */
	private Linha getTraco() {
	
		Linha linha = getNovaLinha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 12));
		linha.setSalto(true);
		linha.setTexto("___________________________________________________________________________");
 		linha.setTab(5);
		return linha;
	}

	/**
	 * Inner separator at plain 9-point and tab 13, with salto cleared. It is used before each
	 * convênio block in imprimir and before every debit identification row of a client in
	 * imprimirClienteIdentificadorDebito.
	 */
	private Linha getTracoInterno() {
	
		Linha linha = getNovaLinha();
		linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
		linha.setSalto(false);
		linha.setTexto("____________________________________________________________________________________");
		linha.setTab(13);
		return linha;
	}

	private double getValorTotal() {
		return valorTotal;
	}

	private Vector getVetorIDAlteradoRemessa() 
	{
		
		//Encapsulamento do campo VetorIDAlteradoRemessa do objeto ControleImpressaoRecebimentos.
		return vetorIDAlteradoRemessa;
	}

	private Vector getVetorIDManutencaoRemessa() 
	{
		
		//Encapsulamento do campo VetorIDManutencaoRemessa do objeto ControleImpressaoRecebimentos.
		return vetorIDManutencaoRemessa;
	}

	private Vector getVetorParametrosRemessa() 
	{
		
		//Encapsulamento do campo VetorParametrosRemessa do objeto ControleImpressaoRecebimentos.
		return vetorParametrosRemessa;
	}

	/**
	 * Returns the stored Vector itself rather than a copy, so the caller sees and shares the same
	 * list the remessa report printed.
	 */
	public Vector getVetorRecebimentosManutRem() {
		
		//Encapsulamento do campo VetorRecebimentosManutRem do objeto ControleImpressaoRecebimentos.
		return vetorRecebimentosManutRem;
	}

	private Vector getVetorRecebimentosRemessa() 
	{
		
		//Encapsulamento do campo VetorRecebimentosRemessa do objeto ControleImpressaoRecebimentos.
		return vetorRecebimentosRemessa;
	}

	
	/**
	* Imprime o Relatório de Convenente.
	 */
	public void imprimir(MultiColumnListbox multicolumn) 
	{
		// Sets 63 lines per page for this report. The report code set here is replaced by the code
		// set just before imprimirLinhas, so only that later code is in place when printing
		// starts.
		ControleImpressao.getControle().setLinhasPorPagina(63);
        ControleImpressao.getControle().setCodigoRelatorio("DBT001");

		// tab1 is the left column of the convenente block. tab2 is the right-hand column that
		// follows a tab1 field whose salto is off (Bairro then Cidade, CEP then UF). tab3 indents
		// each convênio block.
		int tab1 = 8;
		int tab2 = 48;
		int tab3 = 13;

		linhas.removeAllElements();

        // These three objects are created once and reused for every selected row. Each pass
        // overwrites the person code and clears the identification before the lookups refill them.
        ConvenenteDBT convenenteDBT = new ConvenenteDBT();
        ConvenioDBT convenio = new ConvenioDBT();
        Vector convenios = new Vector();
        
        // True only when more than one row is selected. With a single selection it stays false and
        // the loop leaves after its first pass.
        boolean verificaVarios = false;
        
		Linha linha;
		
		int[] j;			        
		int conta;
        int y = 0;
		// Indexes of the selected rows. With nothing selected conta is 0 and the loop never runs,
		// but an empty list is still sent to print under the convenente title.
		j=multicolumn.getSelectedIndexes();		
		conta=j.length;
		
		for(int i=0;i<conta;i++)
		{			  
			// Column 0 of the row holds the convenente person code. Multiple selection reads the
			// row at each selected index, while a single selection reads getSelectedRow directly.
			if(conta > 1){
	            convenenteDBT.getConvenente().getPessoa().setCodigoPessoa((String) multicolumn.getRow(j[i])[0]);
	            verificaVarios = true;
			}
			else{
	            convenenteDBT.getConvenente().getPessoa().setCodigoPessoa((String) multicolumn.getSelectedRow()[0]);
	            verificaVarios = false;
			}
		
			// Cleared so that the lookup for this convenente does not start from the
			// identification loaded for the previously selected row.
			convenenteDBT.getIdentificacao().setNumeroIdentificador(null);
			convenenteDBT.getIdentificacao().setCodigoIdentificador(null);
	
			// The convênio query is keyed on the same person code, so the list returned below
			// belongs to the convenente just selected.
			convenio.setCodigoPessoaConvenenteDBT(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
	     	        
			try{
				ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
				convenios = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio);
			}
			catch (Throwable t){
				// If either lookup throws, the error is shown and the block is still built.
				// convenenteDBT keeps whatever it holds, and convenios keeps the list from the
				// previous pass, or the empty vector on the first pass.
				exibirMensagemErro(t);
			}
	        linha = getNovaLinha();
	        linha.setTab(tab1);
	        linha.setTexto("CONVENENTE.: " + convenenteDBT.getConvenente().getPessoa().getNomePessoa());
	        linha.setFonte(new Font("monospaced", Font.BOLD, 10));
	        linhas.addElement(linha);
	
	        linha = getNovaLinha();
	        linha.setTab(tab1);
	
			try {
				// Identifier code "CPF" selects formatarCPF; any other code is formatted with
				// formatarCGC. If a getter in this chain yields null, the catch shows the error
				// and the line is still added with its single-space default text, leaving a blank
				// row.
				if (convenenteDBT.getIdentificacao().getIdentificador().getCodigoIdentificador().equals("CPF"))
					linha.setTexto("Inscrição..: " + Util.formatarCPF(convenenteDBT.getIdentificacao().getNumeroIdentificador()));
				else
					linha.setTexto("Inscrição..: " +  Util.formatarCGC(convenenteDBT.getIdentificacao().getNumeroIdentificador()));
			} catch (Throwable t) {
				exibirMensagemErro(t);
			}
	
			linhas.addElement(linha);
	        linha = getNovaLinha();
	        linha.setTab(tab1);
	        linha.setTexto("Endereço...: " + convenenteDBT.getConvenente().getPessoa().getTextoEndereco());
			linhas.addElement(linha);
	        // Bairro has salto off and Cidade is added next at tab2. CEP and UF below repeat this
	        // pairing of two fields per row.
	        linha = getNovaLinha();
	        linha.setTab(tab1);
	        linha.setSalto(false);
	        linha.setTexto("Bairro.....: " + convenenteDBT.getConvenente().getPessoa().getTextoBairro());
			linhas.addElement(linha);
	        linha = getNovaLinha();
	        linha.setTab(tab2);
	        linha.setTexto("Cidade.: " + convenenteDBT.getConvenente().getPessoa().getTextoCidade());
			linhas.addElement(linha);
	        linha = getNovaLinha();
	        linha.setTab(tab1);
	        linha.setSalto(false);
	        // The CEP goes through Util.formatarString with the mask "99.999-999" before printing.
	        linha.setTexto("CEP........: " + Util.formatarString(convenenteDBT.getConvenente().getPessoa().getCodigoCep(), "99.999-999"));
			linhas.addElement(linha);
	        linha = getNovaLinha();
	        linha.setTab(tab2);
	        linha.setTexto("UF.....: " + convenenteDBT.getConvenente().getPessoa().getCodigoUFRel());
			linhas.addElement(linha);
	
			// The own-identifier block (type, size, mask and code) is printed only when the
			// convenente's indicator equals "1"; any other value skips it.
			if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1")) {
				linha = getNovaLinha();
				linha.setTab(tab1);
				linha.setTexto("Identificador Próprio para Clientes");
		        linha.setFonte(new Font("monospaced", Font.ITALIC, 10));
		        linhas.addElement(linha);

		        linha = getNovaLinha();
		        linha.setTab(tab1);
		        linha.setSalto(false);
				// Domain "A" prints Alfanumérico. Any other value, including an empty one, prints
				// Numérico.
				if (convenenteDBT.getIdentificadorProprio().getIndicadorDominio().equals("A"))
					linha.setTexto("Tipo.......: Alfanumérico");
				else
					linha.setTexto("Tipo.......: Numérico");
		        linhas.addElement(linha);
	
		        linha = getNovaLinha();
		        linha.setTab(tab2);
				// A size of 0 is reported as not informed instead of being printed as a number.
				if (convenenteDBT.getIdentificadorProprio().getTamanhoIdentificador() == 0)
					linha.setTexto("Tamanho: não informado");
				else
					linha.setTexto("Tamanho: " + convenenteDBT.getIdentificadorProprio().getTamanhoIdentificador());
				linhas.addElement(linha);

		        linha = getNovaLinha();
		        linha.setTab(tab1);
		        linha.setSalto(false);
				// A null mask prints "não informado"; an empty, non-null mask prints the label
				// with nothing after it.
				if (convenenteDBT.getIdentificadorProprio().getMascara() == null)
					linha.setTexto("Formato....: não informado");
				else
					linha.setTexto("Formato....: " + convenenteDBT.getIdentificadorProprio().getMascara());
		
				linhas.addElement(linha);
		        linha = getNovaLinha();
		        linha.setTab(tab2);
				linha.setTexto("Sigla..: " + convenenteDBT.getIdentificadorProprio().getCodigoIdentificador());
		
				linhas.addElement(linha);
			}

                // One block per convênio of the convenente, each opened by the inner rule and a
                // blank default line. With no convênios only the convenente data and the closing
                // rule are printed.
                for(y=0;y<convenios.size();y++){
                        
				linhas.addElement(getTracoInterno());
                linha = getNovaLinha();
                linhas.addElement(linha);
				
                
				linha = getNovaLinha();
				linha.setTab(tab3);
	   			linha.setTexto("Convênio/Número:" + ((ConvenioDBT)convenios.elementAt(y)).getNumeroConvenioDBT());
				linha.setFonte(new Font("monospaced", Font.BOLD, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab3);
		        linha.setTexto("Descrição/Natureza: " + ((ConvenioDBT)convenios.elementAt(y)).getTextoDescricaoConvenio());
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab3);
				linha.setSalto(false);
				// Agency and account go through the masks "9999-A" and "999.999.999-A". The agency
				// sits at tab3 with salto off, and the account follows at tab2.
				linha.setTexto("Agência..: " + Util.formatarString(((ConvenioDBT)convenios.elementAt(y)).getContaCorrente().getcodigoPrefixoAgenciaRel(), "9999-A"));
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab2);
				linha.setTexto("Conta Corrente: " + Util.formatarString(((ConvenioDBT)convenios.elementAt(y)).getContaCorrente().getnumeroContaCorrente(), "999.999.999-A"));
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab3);
				linha.setTexto("Identificador para Débito em Conta");
				linha.setFonte(new Font("monospaced", Font.ITALIC, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab3);
				linha.setSalto(false);
				// The same type, size and mask rules used for the convenente's own identifier are
				// applied to the convênio's debit identifier, at 9-point.
				if (((ConvenioDBT)convenios.elementAt(y)).getIdentificadorDBT().getIndicadorDominio().equals("A"))
					linha.setTexto("Tipo.....: Alfanumérico");
				else
					linha.setTexto("Tipo.....: Numérico");
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab2);
				if (((ConvenioDBT)convenios.elementAt(y)).getIdentificadorDBT().getTamanhoIdentificador() == 0)
					linha.setTexto("Tamanho.......: não informado");
				else
					linha.setTexto("Tamanho.......: " + (((ConvenioDBT)convenios.elementAt(y)).getIdentificadorDBT().getTamanhoIdentificador()));
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
	
				linha = getNovaLinha();
				linha.setTab(tab3);
				if (((ConvenioDBT)convenios.elementAt(y)).getIdentificadorDBT().getMascara() == null)
					linha.setTexto("Formato..: não informado");
				else
					linha.setTexto("Formato..: " + ((ConvenioDBT)convenios.elementAt(y)).getIdentificadorDBT().getMascara());
				linha.setFonte(new Font("monospaced", Font.PLAIN, 9));
				linhas.addElement(linha);
            }
			// The closing blank line asks for a new page for every selected row except the last,
			// so each convenente starts on its own page. With conta = 3 the flag is true for i = 0
			// and i = 1 and false for i = 2.
			linhas.addElement(getTraco());
			linha = getNovaLinha();
	      	linha.setNovaPagina(i < (conta-1));
			linhas.addElement(linha);
			if(!verificaVarios)
			{
				break;
			}	
		}
		
		// These calls replace whatever code and title the print controller held, including the
		// code set at the top of this method.
		ControleImpressao.getControle().setCodigoRelatorio("DBT401");
		ControleImpressao.getControle().setTituloVisualizacao("Relatório de Convenente");
		ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Convenente");
 	} 
	/**
	* Imprime o Relatório de Autorização de Débito Programado.
	 */
	public void imprimirAutorizacoesDebito(Vector vetorClientes, Filtro filtro) 
	{
		try
		{
	        // The bar's maximum is the full input size. setValor is also called for skipped
	        // clients, so progress reaches the end even when many rows lack an identification.
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );

	    	String codigoPessoaCliente = null;
	    	cliente = new ClienteDBT();
            
            // contador counts clients actually printed. Quebra starts at 8 so that the first
            // printable client already exceeds 7 and triggers the header block.
            int contador = 0;
            int Quebra = 8;
            // Keeps the first header from forcing a page break; every later header block starts a
            // new page.
            boolean primeiraPagina = true;
			// Loads the convenente held by ControleAplicacao, using its person code, before the
			// report is built.
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
			
            Linha linha = getNovaLinha();
            
            // When the filter has a description, it is printed first, prefixed "Clientes: ", in
            // slices of up to 100 characters. A 230-character text gives slices 0–100, 100–200 and
            // 200–230. The conditional end index keeps the last slice inside the string.
            if(filtro.getDescricaoFiltro() != null)
			{
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					// Each slice is written into the current line, which is then added and
					// replaced by a fresh one. The line created before the if therefore carries
					// the first slice.
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
			
			for(int i = 0 ; i < vetorClientes.size() ; i++){
			
				cliente = (ClienteDBT) vetorClientes.elementAt(i);
				
	        	// A client is left out unless it has a non-empty debit identification and a
	        	// non-null mask. Skipped rows still move the progress bar but do not count toward
	        	// Quebra or contador.
	        	if(cliente.getStrIDDBTParaListaClientes() == null || cliente.getStrIDDBTParaListaClientes().equals("") || cliente.getStrMascaraIDDBTParaListaClientes() == null){
	        		barra.setValor(i);
	        		continue;
	        	}
	        	
	            // After a header Quebra is 0, and each printed client adds 1. The header therefore
	            // returns once 8 clients have been printed: clients 1 to 8 follow the first
	            // header, and the 9th opens the next block.
	            if(Quebra > 7){
					
					/**
							Cabeçalho do Relatório
					*/
					linha = getNovaLinha();
					linha.setTexto("");

		            linhas.addElement(linha);

		            if (!primeiraPagina) {
		                linha.setNovaPagina(true);
		            } else {
		                primeiraPagina = false;
		            }
						
					Quebra = 0;
					linha = getNovaLinha();
					// Authorization text of five numbered clauses, repeated at the head of every
					// block of up to eight clients. Each clause line uses the default tab and
					// font.
					linha.setTexto("1. Autorizo  o  Banco do Brasil S.A.  a  debitar em minha conta corrente o valor");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   correspondente  à  quitação  dos compromissos  abaixo  relacionados, oriundos");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   de lançamentos gerados pelo aplicativo Débito Automático.                    ");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("2. Comprometo-me, desde já, a  manter  saldo  suficiente para o referido débito,");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   ficando o Banco do Brasil S.A. isento de qualquer responsabilidade decorrente");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   da não liquidação  do  compromisso  por  insuficiência  de  saldo  na data do");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   vencimento.                                                                  ");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("3. Estou ciente de que, caso não conste na conta de consumo a expressão  'Débito");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   em conta-não receber no caixa', esta poderá  ser quitada em qualquer terminal");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   de auto-atendimento BB. Nesse caso, procure sua agência para esclarecimentos.");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("4. Em caso de dúvida ou reclamação sobre datas de vencimento e/ou  valores, devo");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   solicitar esclarecimentos diretamente à empresa credora.                     ");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("5. O Banco do Brasil S.A. se reserva o direito de, a qualquer tempo,  cancelar a");
					linhas.addElement(linha);
					linha = getNovaLinha();
					linha.setTexto("   presente prestação de serviço, mediante comunicação por escrito.             ");
					linhas.addElement(linha);
					linhas.addElement(getTraco());

                    // Column headings follow the same order and tabs as the client rows below.
                    // Name comes first, then convênio with the description at tab 15, then bank,
                    // agency (10), account (20), debit identification (38) and date/signature
                    // (60). The last heading turns salto back on after being added, to end its
                    // row.
                    linha = getNovaLinha();
                    linha.setSalto(true);
                    linha.setTexto("NOME");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTexto("CONVÊNIO");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(true);
                    linha.setTab(15);
                    linha.setTexto("DESCRIÇÃO/FINALIDADE");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTexto("BANCO");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTab(10);
                    linha.setTexto("AGÊNCIA");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTab(20);
                    linha.setTexto("CONTA");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTab(38);
                    linha.setTexto("IDENTIFICAÇÃO PARA DÉBITO");
                    linhas.addElement(linha);

                    linha = getNovaLinha();
                    linha.setSalto(false);
                    linha.setTab(60);
                    linha.setTexto("   DATA       ASSINATURA");
                    linhas.addElement(linha);
		            linha.setSalto(true);
		            linhas.addElement(getTraco());
            	}
            	
           		// One client row, laid out with the same tabs as the headings. The bank column is
           		// the literal "001" and is not read from the client.
           		linha = getNovaLinha();
				linha.setSalto(true);
				linha.setTexto(cliente.getPessoa().getNomePessoa());
		        linhas.addElement(linha);

				linha = getNovaLinha();
				linha.setSalto(false);
				linha.setTexto(cliente.getStrNumeroConvenioDBT());
		        linhas.addElement(linha);
		        
				linha = getNovaLinha();
				linha.setSalto(true);
                linha.setTab(15);
				linha.setTexto(cliente.getStrFinalidadeConvenio());
		        linhas.addElement(linha);
		        
				linha = getNovaLinha();
				linha.setSalto(false);
				linha.setTexto("001");
		        linhas.addElement(linha);
		        
				linha = getNovaLinha();

				linha.setSalto(false);
                linha.setTab(10);
				// Agency and account come from the list-client string fields and are formatted
				// with Util.formatarConta.
				linha.setTexto(Util.formatarConta(cliente.getStrAgenciaParaListaClientes()));
		        linhas.addElement(linha);
		        
				linha = getNovaLinha();
				linha.setSalto(false);
                linha.setTab(20);			        
				linha.setTexto(Util.formatarConta(cliente.getStrContaParaListaClientes()));
		        linhas.addElement(linha);
                		        
				linha = getNovaLinha();
				linha.setSalto(false);
                linha.setTab(38);			        
				linha.setTexto(cliente.getStrIDDBTParaListaClientes());
		        linhas.addElement(linha);
		        
				linha = getNovaLinha();
				linha.setSalto(false);
                linha.setTab(60);			        
				// Blank date and signature spaces, left to be filled in by hand.
				linha.setTexto("___/___/___  ___________");
		        linhas.addElement(linha);

				// Setting salto on the already-added placeholder ends the row before the separator
				// rule.
				linha.setSalto(true);
				linhas.addElement(getTraco());

				// contador feeds the footer count; Quebra drives the header repetition above.
				contador++;
				Quebra++;
	            barra.setValor(i);
	        }
	        
	        // With at least one client printed, the footer shows the count in bold 9-point. With
	        // none, a message is shown, but the report is still sent to print containing only the
	        // filter lines, if any.
	        if(contador > 0)
	        {
	        	linha = getNovaLinha();
	        	linha.setSalto(true);

	        	// Only the font name is used. The new font keeps the monospaced family from
	        	// getNovaLinha and changes the style and size to bold 9.
	        	String nomeFonte = linha.getFonte().getName();
		        int estiloFonte = linha.getFonte().getStyle();
		        int tamanhoFonte = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte, Font.BOLD, 9));
				linha.setTexto("Quantidade de Registros: " + contador);
				linhas.addElement(linha);
	        }
	        else
	        {
	        	exibirMensagem("Não há clientes com identificação de débito para impressão!");
	        }
	        
            // The bar is closed before printing. If anything above throws, control jumps to the
            // catch without reaching this call.
            barra.finalizar();
			// Report code and title are set on the print controller right before imprimirLinhas
			// receives the buffer and the title string.
			ControleImpressao.getControle().setCodigoRelatorio("DBT109");
			ControleImpressao.getControle().setTituloVisualizacao("Autorização de Débito Programado");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Autorização de Débito Programado");
        }
        catch (Throwable t)
        {
        	// Any Throwable, including runtime errors from null data or string slicing, is shown
        	// to the user and ends the report without printing.
        	this.exibirMensagemErro(t);
        }
	}
	/**
	* Imprime o Relatório de Clientes - Dados Básicos.
	 */
	public void imprimirCliente(Vector vetorClientes, Filtro filtro) {

		try
		{
            IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
            barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );
	    	// Person code of the last printed client; a row whose code equals it is skipped. Only
	    	// adjacent repeats collapse: codes A, A, B, A print A, B and then A again. Starting at
	    	// null lets the first row print.
	    	String codigoPessoaCliente = null;

	    	cliente = new ClienteDBT();
            
            int contador = 0;
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
			
			Linha linha = getNovaLinha();
	        if(filtro.getDescricaoFiltro() != null){
				
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100){

					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}
					
				
				linhas.addElement(getTraco());
				
				linha = getNovaLinha();
			}
	        

	        
			for(int i = 0 ; i < vetorClientes.size() ; i++){
				cliente = (ClienteDBT) vetorClientes.elementAt(i);
				
	        	// equals is called on the row's own code, so a row whose person code is null
	        	// throws here and the catch ends the report.
	        	if(cliente.getPessoa().getCodigoPessoa().equals(codigoPessoaCliente)) {
	        		barra.setValor(i);
	        		continue;
	        	}
	        	
                // Inscription line with salto off. Whether it shares its row depends on the branch
                // below: either the own-identifier field at tab 55 follows, or salto is switched
                // back on.
                linha = getNovaLinha();
                linha.setSalto(false);
	
				// A non-empty number is formatted with the mask of its identifier type; a null or
				// empty number prints "Não Possui".
				if(cliente.getIdentificacao().getNumeroIdentificador() != null && !cliente.getIdentificacao().getNumeroIdentificador().equals(""))
					linha.setTexto("Inscrição..: " + Util.formatarString(cliente.getIdentificacao().getNumeroIdentificador(), cliente.getIdentificacao().getIdentificador().getMascara()));
				else
					linha.setTexto("Inscrição..: " + "Não Possui");
					
				linhas.addElement(linha);

				// The own-identifier column appears only when the convenente's indicator is "1".
				// The convenente was loaded once before the loop, so every client gets the same
				// choice.
				if(convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
					
	        		linha = getNovaLinha();
	                linha.setSalto(true);

                    linha.setTab(55);

					if(cliente.getIdentificacaoPropria().getNumeroIdentificador() != null && !cliente.getIdentificacaoPropria().getNumeroIdentificador().equals("")){
				        // The label is the convenente's identifier code followed by spaces cut
				        // from a 10-space string to 10 minus the trimmed code length; a
				        // 3-character code gets 7 spaces. A code longer than 10 characters after
				        // trimming gives a negative end index, and substring throws into the
				        // catch.
				        linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + (Util.formatarString(cliente.getIdentificacaoPropria().getNumeroIdentificador(), cliente.getIdentificacaoPropria().getIdentificador().getMascara())));
					}
					else
						linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + "Não Possui");
						
					linhas.addElement(linha);
				}
				else{
					// Without the own-identifier column, turning salto back on makes the
					// already-added inscription line end its own row.
					linha.setSalto(true);
				}

			    // The name always starts a row of its own, whichever branch ran above.
			    linha = getNovaLinha();
	   		    linha.setSalto(true);
			    linha.setTexto("Nome.......: " + cliente.getPessoa().getNomePessoa());
		        linhas.addElement(linha);

				linhas.addElement(getTraco());
				
				contador++;
			
				// Recorded after printing so that the next row is compared with this client.
				codigoPessoaCliente = cliente.getPessoa().getCodigoPessoa();
            // Progress follows the input index, so skipped duplicates and printed rows advance it
            // alike.
            barra.setValor(i);
 			}
			
		    // The count reflects distinct consecutive clients, not input rows. An empty result
		    // shows a message and still prints the filter lines.
		    if(contador > 0)
			{
				linha = getNovaLinha();
				linha.setSalto(true);
				
				String nomeFonte = linha.getFonte().getName();
				int estiloFonte = linha.getFonte().getStyle();
				int tamanhoFonte = linha.getFonte().getSize();
				
				linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				linha.setTexto("Quantidade de Registros: " + contador);
				linhas.addElement(linha);
			}
			else
				exibirMensagem("Não há clientes para impressão!");
			
	        barra.finalizar();
			ControleImpressao.getControle().setCodigoRelatorio("DBT101");
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Clientes - Dados Básicos");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Clientes - Dados Básicos");
        }
        catch (Throwable t){
        	this.exibirMensagemErro(t);
        }
	}
	
	
	/**
	* Imprime o Relatório de Clientes - Dados Completos.
	 */
	public void imprimirClienteCompleto(Vector vetorClientes, Filtro filtro) {

		try
		{
            IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
            barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );
	    	// Tracks the previous row's person code, with the same consecutive-duplicate rule as
	    	// imprimirCliente, expressed here as a positive test around the block.
	    	String codigoPessoaCliente = null;

	    	cliente = new ClienteDBT();
            
            int contador = 0;
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
			
			Linha linha = getNovaLinha();
	        if(filtro.getDescricaoFiltro() != null){
				
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100){

					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}
				
				linhas.addElement(getTraco());
				
				linha = getNovaLinha();
			}
	        
			for(int i = 0 ; i < vetorClientes.size() ; i++){
				cliente = (ClienteDBT) vetorClientes.elementAt(i);
				
	        	// A row prints only when its person code differs from the row before. The first
	        	// row always prints, because the initial null never equals a code.
	        	if(!cliente.getPessoa().getCodigoPessoa().equals(codigoPessoaCliente)){
	        	
	                linha = getNovaLinha();
	                linha.setSalto(false);
		
					if(cliente.getIdentificacao().getNumeroIdentificador() != null && !cliente.getIdentificacao().getNumeroIdentificador().equals(""))
						linha.setTexto("Inscrição..: " + Util.formatarString(cliente.getIdentificacao().getNumeroIdentificador(), cliente.getIdentificacao().getIdentificador().getMascara()));
					else
						linha.setTexto("Inscrição..: " + "Não Possui");
						
					linhas.addElement(linha);
	
					if(convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
						
		        		linha = getNovaLinha();
		                linha.setSalto(true);
	
	                    linha.setTab(55);
	
						if(cliente.getIdentificacaoPropria().getNumeroIdentificador() != null && !cliente.getIdentificacaoPropria().getNumeroIdentificador().equals("")){
					        linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + (Util.formatarString(cliente.getIdentificacaoPropria().getNumeroIdentificador(), cliente.getIdentificacaoPropria().getIdentificador().getMascara())));
						}
						else
							linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + "Não Possui");
							
						linhas.addElement(linha);
					}
					else{
						linha.setSalto(true);
					}
	
				    linha = getNovaLinha();
		   		    linha.setSalto(true);
				    linha.setTexto("Nome.......: " + cliente.getPessoa().getNomePessoa());
			        linhas.addElement(linha);
	
	                linha = getNovaLinha();
					// Each address field prints trimmed when present. A null or empty value prints
					// the label alone, so every client block has the same five address rows.
					if (cliente.getPessoa().getTextoEndereco() != null && cliente.getPessoa().getTextoEndereco().length() != 0)
	                    linha.setTexto("Endereço...: " + cliente.getPessoa().getTextoEndereco().trim());
					else
	                    linha.setTexto("Endereço...: ");
			        linhas.addElement(linha);
	
	                linha = getNovaLinha();
					if (cliente.getPessoa().getTextoBairro() != null && cliente.getPessoa().getTextoBairro().length() != 0)
	                    linha.setTexto("Bairro.....: " + cliente.getPessoa().getTextoBairro().trim());
					else
	                    linha.setTexto("Bairro.....: ");
			        linhas.addElement(linha);
	
	                linha = getNovaLinha();
					if (cliente.getPessoa().getTextoCidade() != null && cliente.getPessoa().getTextoCidade().length() != 0)
	                    linha.setTexto("Cidade.....: " + cliente.getPessoa().getTextoCidade().trim());
					else
						linha.setTexto("Cidade.....: ");
			        linhas.addElement(linha);
	
	                linha = getNovaLinha();
					// The CEP is trimmed before the "99.999-999" mask is applied, so surrounding
					// spaces do not shift the mask.
					if (cliente.getPessoa().getCodigoCep() != null && cliente.getPessoa().getCodigoCep().length() != 0)
	                    linha.setTexto("CEP........: " + Util.formatarString(cliente.getPessoa().getCodigoCep().trim(),"99.999-999"));
					else
	                    linha.setTexto("CEP........: ");
			        linhas.addElement(linha);
	
	                linha = getNovaLinha();
					if (cliente.getPessoa().getCodigoUFRel() != null && cliente.getPessoa().getCodigoUFRel().length() != 0)
	                    linha.setTexto("UF.........: " + cliente.getPessoa().getCodigoUFRel().trim());
					else
	                    linha.setTexto("UF.........: ");
			        linhas.addElement(linha);
	
					linhas.addElement(getTraco());
					
					contador++;
	        	}
			
				// Updated for every row, printed or not. A skipped row carries the same code, so
				// the value does not change in that case.
				codigoPessoaCliente = cliente.getPessoa().getCodigoPessoa();
	            barra.setValor(i);
 			}
			
		    if(contador > 0)
			{
				linha = getNovaLinha();
				linha.setSalto(true);
				
				String nomeFonte = linha.getFonte().getName();
				int estiloFonte = linha.getFonte().getStyle();
				int tamanhoFonte = linha.getFonte().getSize();
				
				linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				linha.setTexto("Quantidade de Registros: " + contador);
				linhas.addElement(linha);
			}
			else
				exibirMensagem("Não há clientes para impressão!");
			
	        barra.finalizar();
			ControleImpressao.getControle().setCodigoRelatorio("DBT102");
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Clientes - Dados Completos");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Clientes - Dados Completos");
        }
        catch (Throwable t){
        	this.exibirMensagemErro(t);
        }
	}

	/**
	 * Imprime o Relatório de Clientes/Identificações para Débito.
	 */
	public void imprimirClienteIdentificadorDebito(Vector vetorClientes, Filtro filtro) 
	{
		try
		{
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );
	    	// Person code of the client whose block is open. It is set before the inner loop and
	    	// set to null when the input ends.
	    	String codigoPessoaCliente = null;
	    	// Whether the open client block printed at least one valid debit identification; it
	    	// decides the closing text.
	    	boolean blnExisteIDDBT = false;

	    	cliente = new ClienteDBT();
            
            // contador counts client blocks, including clients with no valid identification. The
            // empty-report message therefore appears only for an empty input.
            int contador = 0;
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
			
            Linha linha = getNovaLinha();
            
           	if(filtro.getDescricaoFiltro() != null)
			{
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
            
			// i is advanced only inside the inner loop. Each outer pass starts at a client's first
			// row and prints that client's header once.
			int i = 0;
			while(i < vetorClientes.size())
			{
	        	cliente = (ClienteDBT) vetorClientes.elementAt(i);
               
                // The client header (inscription, own identifier, name and address) follows the
                // same rules as imprimirClienteCompleto.
                linha = getNovaLinha();
                linha.setSalto(false);
	
				if(cliente.getIdentificacao().getNumeroIdentificador() != null && !cliente.getIdentificacao().getNumeroIdentificador().equals(""))
					linha.setTexto("Inscrição..: " + Util.formatarString(cliente.getIdentificacao().getNumeroIdentificador(), cliente.getIdentificacao().getIdentificador().getMascara()));
				else
					linha.setTexto("Inscrição..: " + "Não Possui");
					
				linhas.addElement(linha);

				if(convenenteDBT.getIndicadorIdentificadorProprio().equals("1"))
				{
					
	        		linha = getNovaLinha();
	                linha.setSalto(true);

                    linha.setTab(55);

					if(cliente.getIdentificacaoPropria().getNumeroIdentificador() != null && !cliente.getIdentificacaoPropria().getNumeroIdentificador().equals(""))
					{
				        linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + (Util.formatarString(cliente.getIdentificacaoPropria().getNumeroIdentificador(), cliente.getIdentificacaoPropria().getIdentificador().getMascara())));
					}
					else
						linha.setTexto(convenenteDBT.getCodigoIdentificadorProprio() + ("          ".substring(0,(10 - convenenteDBT.getCodigoIdentificadorProprio().trim().length()))) + ": " + "Não Possui");
						
					linhas.addElement(linha);
				}
				else
				{
					linha.setSalto(true);
				}

			    linha = getNovaLinha();
	   		    linha.setSalto(true);
			    linha.setTexto("Nome.......: " + cliente.getPessoa().getNomePessoa());
		        linhas.addElement(linha);
	
				// Each address field builds its line inside both branches, which gives the same
				// output as the complete client report.
				if (cliente.getPessoa().getTextoEndereco() != null && cliente.getPessoa().getTextoEndereco().length() != 0)
				{
                    linha = getNovaLinha();
				    
                    linha.setTexto("Endereço...: " + cliente.getPessoa().getTextoEndereco().trim());
			        linhas.addElement(linha);
                }
				else
				{
                    linha = getNovaLinha();
                    linha.setTexto("Endereço...: ");
			        linhas.addElement(linha);
				}
                
				if (cliente.getPessoa().getTextoBairro() != null && cliente.getPessoa().getTextoBairro().length() != 0)
				{
                    linha = getNovaLinha();
	
                    linha.setTexto("Bairro.....: " + cliente.getPessoa().getTextoBairro().trim());
			        linhas.addElement(linha);
                }
				else
				{
                    linha = getNovaLinha();
                    linha.setTexto("Bairro.....: ");
			        linhas.addElement(linha);
				}
	
				if (cliente.getPessoa().getTextoCidade() != null && cliente.getPessoa().getTextoCidade().length() != 0)
				{
                    linha = getNovaLinha();
	
                    linha.setTexto("Cidade.....: " + cliente.getPessoa().getTextoCidade().trim());
			        linhas.addElement(linha);
                }
				else
				{
                    linha = getNovaLinha();
					linha.setTexto("Cidade.....: ");
			        linhas.addElement(linha);
				}
                
				if (cliente.getPessoa().getCodigoCep() != null && cliente.getPessoa().getCodigoCep().length() != 0)
				{
                    linha = getNovaLinha();
	
                    linha.setTexto("CEP........: " + Util.formatarString(cliente.getPessoa().getCodigoCep().trim(),"99.999-999"));
			        linhas.addElement(linha);
                }
				else
				{
                    linha = getNovaLinha();
		
                    linha.setTexto("CEP........: ");
			        linhas.addElement(linha);
                }
                
				if (cliente.getPessoa().getCodigoUFRel() != null && cliente.getPessoa().getCodigoUFRel().length() != 0)
				{
                    linha = getNovaLinha();
		
                    linha.setTexto("UF.........: " + cliente.getPessoa().getCodigoUFRel().trim());
			        linhas.addElement(linha);
                }
				else
				{
                    linha = getNovaLinha();
                    linha.setTexto("UF.........: ");
			        linhas.addElement(linha);
				}
                
                // Bold 9-point subheading at tab 13 with salto off. The inner rule of the client's
                // first row follows it.
                linha = getNovaLinha();
				linha.setFonte(new Font("monospaced", Font.BOLD, 9));
                linha.setTab(13);
				linha.setTexto("Identificações para Débito");
				linha.setSalto(false);
		        linhas.addElement(linha);

                // Reset for each client. The inner loop sets it once any row of the client is printed.
                blnExisteIDDBT = false;
				// Code of the client whose rows the inner loop consumes. The close check compares
				// against it.
				codigoPessoaCliente = cliente.getPessoa().getCodigoPessoa();

				// Percorre os registros consecutivos do mesmo cliente; ao mudar de cliente fecha o bloco
	            while(true){
                        
                        // The code differs here in two cases. Either the lookahead below has
                        // already loaded the next client's first row, or codigoPessoaCliente was
                        // set to null at the end of the input.
                        if(!cliente.getPessoa().getCodigoPessoa().equals(codigoPessoaCliente)){
           		        	// A client with no valid row gets a blank line, an explanatory message
           		        	// at tab 13 and a rule. A client with at least one valid row gets just
           		        	// the closing rule.
           		        	if(!blnExisteIDDBT){
           		        		
           			        	linha = getNovaLinha();
	                            linhas.addElement(linha);

       			            	linha = getNovaLinha();
                    		    linha.setTab(13);
				                linha.setTexto("Cliente não possui Identificações para Débito");
                                linhas.addElement(linha);

                                linha = getNovaLinha();
				                linhas.addElement(getTraco());
           			        }
           			        else{
           		        		linha = getNovaLinha();
				                linhas.addElement(getTraco());
           			        }
                    		// Counts the client, reports progress and steps i past this client's
                    		// last row, which the lookahead had stepped back to. The outer loop
                    		// then resumes at the next client's first row.
                    		contador++;
		                    barra.setValor(i);
		                    i++;
		                    break;
						}

       		        	linha = getNovaLinha();
    	 	            // Every row of the client, valid or not, is preceded by an inner rule.
    	 	            linhas.addElement(getTracoInterno());
   	                    // A row is printed only when it has a non-empty debit identification and a
   	                    // non-null mask. Otherwise the flag keeps its value for this client.
   	                    if(cliente.getStrIDDBTParaListaClientes() != null && !cliente.getStrIDDBTParaListaClientes().equals("") &&
                        	cliente.getStrMascaraIDDBTParaListaClientes() != null){
       		        		linha = getNovaLinha();
                            linhas.addElement(linha);
                			linha = getNovaLinha();
                		    linha.setTab(5);
			                
                            // A block of seven labelled fields at tab 5, with the labels padded so
                            // that the values line up. The bank is fixed text.
                            linha.setTexto("       Convênio..............: " + cliente.getStrNumeroConvenioDBT());
	                        linhas.addElement(linha);

		                    linha = getNovaLinha();
                			linha.setTab(5);
			                
                            linha.setTexto("       Banco.................: " + "001 Banco do Brasil");
		                    linhas.addElement(linha);
                            
                            linha = getNovaLinha();
                            linha.setTab(5);             
			                    
                            linha.setTexto("       Agência...............: " + Util.formatarConta(cliente.getStrAgenciaParaListaClientes()));
                            linhas.addElement(linha);
                            
                            linha = getNovaLinha();
                            linha.setTab(5);             
			                    
                            linha.setTexto("       Conta.................: " + Util.formatarConta(cliente.getStrContaParaListaClientes()));
                            linhas.addElement(linha);
                            
                            linha = getNovaLinha();
                            linha.setTab(5);             
			                    
                            // The identification is formatted with its own mask, which the test
                            // above guarantees is not null.
                            linha.setTexto("       Identificação P/Débito: " + Util.formatarString(cliente.getStrIDDBTParaListaClientes(), cliente.getStrMascaraIDDBTParaListaClientes()));
                            linhas.addElement(linha);
                            
                            linha = getNovaLinha();
                            linha.setTab(5);             
			                    
                            linha.setTexto("       Situação..............: " + cliente.getStrSituacaoIDDBTParaListaClientes());
                            linhas.addElement(linha);
                            linha.setTab(5);  
                            
                            linha = getNovaLinha();
                            // A null group name prints as an empty value rather than the word
                            // null.
                            linha.setTexto("       Grupo.................: " + ( ( cliente.getStrNomeGrupoParaListaClientes() == null) ? "" : (cliente.getStrNomeGrupoParaListaClientes())));
                            linhas.addElement(linha);

                            blnExisteIDDBT = true;
				        }

                        // Lookahead: read the next row; if it belongs to another client, step i
                        // back so it still points at this client's last row. Example with rows A0,
                        // A1, B0: A0 and A1 print; reading B0 steps i back to 1, the close check
                        // fires, i becomes 2, and the outer loop starts B.
                        i++;
                        if(i < vetorClientes.size()){

							cliente = (ClienteDBT) vetorClientes.elementAt(i);
	                        if(!cliente.getPessoa().getCodigoPessoa().equals(codigoPessoaCliente)){
	                        	i--;
	                        }
	                        continue;
	                     }
                        // End of input. null never equals the current code, so the next pass
                        // closes the block, and its i++ takes i past the size, ending the outer
                        // loop.
                        codigoPessoaCliente = null;
					}
                }
	        
	        if(contador > 0)
	        {
	        	linha = getNovaLinha();
	        	linha.setSalto(true);
				
	        	String nomeFonte = linha.getFonte().getName();
		        int estiloFonte = linha.getFonte().getStyle();
		        int tamanhoFonte = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
	        	linha.setTexto("Quantidade de Registros: " + contador);
		        linhas.addElement(linha);
	        }
	        else
	        {
				exibirMensagem("Não há clientes com identificações de Débito para impressão!");
	        }
	        
            barra.finalizar();
			ControleImpressao.getControle().setCodigoRelatorio("DBT104");
            ControleImpressao.getControle().setTituloVisualizacao("Relatório de Clientes/Identificações para Débito");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Clientes/Identificações para Débito");
        }
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	/**
	 * Imprime o Relatório de Identificações para Débito.
	 */
	public void imprimirIdentificadorDebito(Vector vetorClientes, Filtro filtro) 
	{
		try
		{
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );
	    	String codigoPessoaCliente = null;

	    	cliente = new ClienteDBT();
            
            int contador = 0;
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
			
            Linha linha = getNovaLinha();
            
           	if(filtro.getDescricaoFiltro() != null)
			{
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
            
			// One block per valid row, with no grouping or deduplication, so a client with several
			// identifications appears once for each.
			for(int i = 0 ; i < vetorClientes.size() ; i++)
			{
	        	cliente = (ClienteDBT) vetorClientes.elementAt(i);
	        	
                // Same validity test as the authorization report: a non-empty identification and a
                // non-null mask. Failing rows only advance the bar.
                if(cliente.getStrIDDBTParaListaClientes() == null || cliente.getStrIDDBTParaListaClientes().equals("") ||
                	cliente.getStrMascaraIDDBTParaListaClientes() == null){
                	barra.setValor(i);
                	continue;
                }
               
                
       		    linha = getNovaLinha();
		        linha.setTexto("Nome do Cliente.......: " + cliente.getPessoa().getNomePessoa());
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Convênio..............: " + cliente.getStrNumeroConvenioDBT());
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        // The bank is fixed text and is not read from the row.
		        linha.setTexto("Banco.................: " + "001 Banco do Brasil");
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Agência...............: " + Util.formatarConta(cliente.getStrAgenciaParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Conta.................: " + Util.formatarConta(cliente.getStrContaParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        // The identification is shown through its own mask from the list-client fields.
		        linha.setTexto("Identificação P/Débito: " + Util.formatarString(cliente.getStrIDDBTParaListaClientes(), cliente.getStrMascaraIDDBTParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Situação..............: " + cliente.getStrSituacaoIDDBTParaListaClientes());
                linhas.addElement(linha);
 
                linhas.addElement(getTraco());
			    // contador counts printed blocks only, so rows skipped above are not in the
			    // footer.
			    contador++;
                
	            barra.setValor(i);
	        }
	        
	        if(contador > 0)
	        {
	        	linha = getNovaLinha();
	        	linha.setSalto(true);
				
	        	String nomeFonte = linha.getFonte().getName();
		        int estiloFonte = linha.getFonte().getStyle();
		        int tamanhoFonte = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
	        	linha.setTexto("Quantidade de Registros: " + contador);
		        linhas.addElement(linha);
	        }
	        else
	        {
				exibirMensagem("Não há clientes com identificação de débito para impressão!");
	        }
	        
            barra.finalizar();
        	ControleImpressao.getControle().setCodigoRelatorio("DBT103");
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Identificações para Débito");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Identificações para Débito");
        }
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	
	
	/**
	 * Imprime o Relatório de Identificações para Débito e Grupos.
	 */
	public void imprimirIdentificadorDebitoGrupo(Vector vetorClientes, Filtro filtro) 
	{
		try
		{
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", vetorClientes.size(), false );
	    	String codigoPessoaCliente = null;

	    	cliente = new ClienteDBT();
            
            int contador = 0;
			ConvenenteDBT convenenteDBT = new ConvenenteDBT();
			convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			ConvenenteDBTBD.getConvenenteDBTBD().obter(convenenteDBT);
			linhas.removeAllElements();
            
            Linha linha = getNovaLinha();
            
            if(filtro.getDescricaoFiltro() != null)
			{
				String descricaoFiltro = "Clientes: " + filtro.getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
            
			// Same walk and skip rule as imprimirIdentificadorDebito, with a group name row added
			// to each block.
			for(int i = 0 ; i < vetorClientes.size() ; i++)
			{
	        	cliente = (ClienteDBT) vetorClientes.elementAt(i);
	        	
                if(cliente.getStrIDDBTParaListaClientes() == null || cliente.getStrIDDBTParaListaClientes().equals("") ||
                	cliente.getStrMascaraIDDBTParaListaClientes() == null){
                	barra.setValor(i);
                	continue;
                }
               
                
       		    linha = getNovaLinha();
		        linha.setTexto("Nome do Cliente.......: " + cliente.getPessoa().getNomePessoa());
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Convênio..............: " + cliente.getStrNumeroConvenioDBT());
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Banco.................: " + "001 Banco do Brasil");
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Agência...............: " + Util.formatarConta(cliente.getStrAgenciaParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Conta.................: " + Util.formatarConta(cliente.getStrContaParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Identificação P/Débito: " + Util.formatarString(cliente.getStrIDDBTParaListaClientes(), cliente.getStrMascaraIDDBTParaListaClientes()));
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        linha.setTexto("Situação..............: " + cliente.getStrSituacaoIDDBTParaListaClientes());
                linhas.addElement(linha);
                
       		    linha = getNovaLinha();
		        // A null group name prints as an empty value.
		        linha.setTexto("Grupo.................: " +  ( ( cliente.getStrNomeGrupoParaListaClientes() == null) ? "" : (cliente.getStrNomeGrupoParaListaClientes()) ) );
                linhas.addElement(linha);
                
                linhas.addElement(getTraco());
			    contador++;
                
	            barra.setValor(i);
	        }
	        
	        if(contador > 0)
	        {
	        	linha = getNovaLinha();
	        	linha.setSalto(true);
				
	        	String nomeFonte = linha.getFonte().getName();
		        int estiloFonte = linha.getFonte().getStyle();
		        int tamanhoFonte = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
	        	linha.setTexto("Quantidade de Registros: " + contador);
		        linhas.addElement(linha);
	        }
	        else
	        {
				exibirMensagem("Não há clientes com identificação de débito para impressão!");
	        }
	        
            barra.finalizar();
        	ControleImpressao.getControle().setCodigoRelatorio("DBT105");            
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Identificações para Débito e Grupos");
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Identificações para Débito e Grupos");
        }
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	
	/**
     * Imprime o relatório de Importação.
     */
    public void imprimirImportacaoRelatorio(Vector vetorImportado, Vector vetorRecusado, Vector vetorRecusadoMensagem) 
    {
    	try
        {
			// Progress covers both lists: contRegistros runs from 0 through the imported rows and
			// continues through the refused ones.
			int qtdImportado = vetorImportado.size();
			int qtdRecusado = vetorRecusado.size();
			int qtdTotal = qtdImportado + qtdRecusado;
    		String registro = "";
    		
            IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", qtdTotal, false );
			int contRegistros = 0;
			
			linhas.removeAllElements();
			
			Linha linha = null;

			// Each section appears only when its list is non-empty. With both lists empty, an
			// empty buffer is sent to print and no message is shown.
			if (qtdImportado > 0){ //Caso exista clientes Importados
                
				linha = getNovaLinha();
                linha.setSalto(true);
                
				String nomeFonte = linha.getFonte().getName();
                int estiloFonte = linha.getFonte().getStyle();
                int tamanhoFonte = linha.getFonte().getSize();
				linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				// Section title in bold 9-point. It is flagged for a new page after being added,
				// which still takes effect because the Vector holds this object.
				linha.setTexto("RELATÓRIO DE CLIENTES IMPORTADOS:");
				linhas.addElement(linha);

				if (!linha.isNovaPagina()) {
					linha.setNovaPagina(true);
				}

				// One block per imported row, in input order. The bar is set to the running count
				// before each block.
				for (int i = 0; i < vetorImportado.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;
	                
	                linha = getNovaLinha();
	                linha.setSalto(true);
	                
	    			String nomeFonte1 = linha.getFonte().getName();
	                int estiloFonte1 = linha.getFonte().getStyle();
	                int tamanhoFonte1 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));
					
					// Each row is a String array. Index 4 is printed as the name, 0 as the debit
					// identification, 2 as the agency and 3 as the account.
					linha.setTexto("Nome..................: " + ((String[]) vetorImportado.elementAt(i))[4]);

					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	    			String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

					linha.setTexto("Identificação P/Débito: " + ((String[]) vetorImportado.elementAt(i))[0]);
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                // Bank, agency (tab 40) and account (tab 60) form one group. The first two
	                // have salto off, and the account turns it back on.
	                linha.setSalto(false);

	    			String nomeFonte3 = linha.getFonte().getName();
	                int estiloFonte3 = linha.getFonte().getStyle();
	                int tamanhoFonte3 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));
					
	    			linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

	    			String nomeFonte4 = linha.getFonte().getName();
	                int estiloFonte4 = linha.getFonte().getStyle();
	                int tamanhoFonte4 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	    			 
					linha.setTexto("Agência: " + ((String[]) vetorImportado.elementAt(i))[2]);
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	    			String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + ((String[]) vetorImportado.elementAt(i))[3]);
					linhas.addElement(linha);
					
					linhas.addElement(getTraco());
				}					
				
				if (qtdImportado > 0) 
				{
					// Section footer giving the number of imported rows.
					linha = getNovaLinha();
					linha.setSalto(true);

	                String nomeFonte1 = linha.getFonte().getName();
		            int estiloFonte1 = linha.getFonte().getStyle();
		            int tamanhoFonte1 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Clientes Importados: " + qtdImportado);
					linhas.addElement(linha);
				}

			}
			
			if (qtdRecusado > 0){ //Caso exista clientes Recusados

				linha = getNovaLinha();
                linha.setSalto(true);

                String nomeFonte = linha.getFonte().getName();
                int estiloFonte = linha.getFonte().getStyle();
                int tamanhoFonte = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
					
				linha.setTexto("RELATÓRIO DE CLIENTES RECUSADOS:");
				linhas.addElement(linha);

				if (!linha.isNovaPagina()) {
					linha.setNovaPagina(true);
				}

				// Refused rows use the same layout as imported ones, plus a row for the error
				// message.
				for (int i = 0; i < vetorRecusado.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;
					
	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte1 = linha.getFonte().getName();
		            int estiloFonte1 = linha.getFonte().getStyle();
		            int tamanhoFonte1 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));

					linha.setTexto("Nome..................: " + ((String[]) vetorRecusado.elementAt(i))[4]);
					linhas.addElement(linha);
	                
					linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

					linha.setTexto("Identificação P/Débito: " + ((String[]) vetorRecusado.elementAt(i))[0]);
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

	                String nomeFonte3 = linha.getFonte().getName();
	                int estiloFonte3 = linha.getFonte().getStyle();
	                int tamanhoFonte3 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

		    		linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

	                String nomeFonte4 = linha.getFonte().getName();
	                int estiloFonte4 = linha.getFonte().getStyle();
	                int tamanhoFonte4 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

					linha.setTexto("Agência: " + ((String[]) vetorRecusado.elementAt(i))[2]);
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + ((String[]) vetorRecusado.elementAt(i))[3]);
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte6 = linha.getFonte().getName();
	                int estiloFonte6 = linha.getFonte().getStyle();
	                int tamanhoFonte6 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

					// vetorRecusadoMensagem is read at the same index as vetorRecusado, so the two
					// vectors must be parallel. A shorter message vector makes elementAt throw,
					// and the catch ends the report.
					linha.setTexto("Mensagem de Erro......: " + (String) vetorRecusadoMensagem.elementAt(i));
					linhas.addElement(linha);
					
					linhas.addElement(getTraco());
				}
				
				if (qtdRecusado > 0) 
				{
					linha = getNovaLinha();
					linha.setSalto(true);

	                String nomeFonte1 = linha.getFonte().getName();
		            int estiloFonte1 = linha.getFonte().getStyle();
		            int tamanhoFonte1 = linha.getFonte().getSize();
	    			linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Clientes Recusados: " + qtdRecusado);
					linhas.addElement(linha);
				}
			}
			barra.finalizar();
			
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Importação");
            // Same report code as the retorno report.
            ControleImpressao.getControle().setCodigoRelatorio("DBT602");
			ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Importação");
		}
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
    }
	
	/**
	 * Prints receipt rows from a multi-column list box in one of three layouts chosen by
	 * intNumeroRelatorio (1, 2 or 3). Any other value builds the lines but sends nothing to print.
	 */
	public void imprimirMovimento(MultiColumnListbox multi, int intNumeroRelatorio)
	{
		try
		{
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(multi.getRowCount());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", multi.getRowCount(), false );
	    	
	    	int tab1 = 65;
	    	

	    	// Stored in the field; all row reads below go through it.
	    	multicolumn = multi;
            // Local total that hides the field valorTotal. It sums column 14 of every row.
            double valorTotal = 0;
    
			linhas.removeAllElements();
			
            Linha linha = getNovaLinha();
           	
            // The test reads the filter of ControleCliente, while the printed text comes from the
            // filter of ControleMovimento. The text is sliced into rows of up to 100 characters.
            if(ControleCliente.getControleCliente().getFiltro().getDescricaoFiltro() != null){
			
				String descricaoFiltro = "Movimentos: " + ControleMovimento.getControleMovimento().getFiltro().getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
	        
			// Every row of the list box is printed; none are skipped.
			for(int i = 0; i< multicolumn.getRowCount(); i++)
			{
				barra.setValor(i);
    			
                // Layout 1 starts with the inscription (column 1), the own-identifier column and
                // the name (column 2). Layout 3 starts with the name only, and layout 2 has no
                // name block.
                if(intNumeroRelatorio == 1)
				{
					linha = getNovaLinha();
                    linha.setSalto(false);

                    // A null or empty column 1 prints "Não Possui".
                    if((String)multicolumn.getRow(i)[1] != null && !((String)multicolumn.getRow(i)[1]).equals("")){
    	        	    linha.setTexto("Inscrição..............: " + ((String)multicolumn.getRow(i)[1]));	
    	        	}
    	        	else{
                    	linha.setTexto("Inscrição..............: " + "Não Possui");	
    	    	    }
    	        	linhas.addElement(linha);

    	        	// The header label of column 3 names the own identifier. When the label is
    	        	// empty or the placeholder "(Identificador Próprio)", no value is printed, and
    	        	// a blank line with salto on ends the inscription row.
    	        	if(multicolumn.getColumnInfo(3).getLabel().equals("") || multicolumn.getColumnInfo(3).getLabel().equals(null) || multicolumn.getColumnInfo(3).getLabel().equals("(Identificador Próprio)"))
    	        	{
    	        		linha = getNovaLinha();
    	                linha.setSalto(true);
    	        		linhas.addElement(linha);
    	        	}
    	        	else
    	        	{
	        	        linha = getNovaLinha();
		                linha.setSalto(true);
	                    linha.setTab(55);
	                    // The label is padded with spaces cut from a 23-space string to fill 10
	                    // characters by trimmed length, then followed by column 3's value. A
	                    // 9-character label gets one space. A label longer than 10 characters
	                    // gives a negative end index, and substring throws into the catch.
	                    linha.setTexto(multicolumn.getColumnInfo(3).getLabel() + ("                       ".substring(0,(10 - multicolumn.getColumnInfo(3).getLabel().toString().trim().length()))) + ": " + (((String)multicolumn.getRow(i)[3])));
	        	        linhas.addElement(linha);
    	        	}
	        	        
    	        	linha = getNovaLinha();
	                linha.setSalto(true);
    	        	linha.setTexto("Nome...................: " + ((String)multicolumn.getRow(i)[2]));
    	        	linhas.addElement(linha);

				}
				else if(intNumeroRelatorio == 3)
				{
    	        	linha = getNovaLinha();
	                linha.setSalto(true);
    	        	linha.setTexto("Nome...................: " + ((String)multicolumn.getRow(i)[2]));
    	        	linhas.addElement(linha);
				}
	        	        
			
                // Layouts 1 and 2 print the convênio (column 4) and the debit identifier (column
                // 5) on separate rows; layout 3 joins them on one row.
                if(intNumeroRelatorio == 1 || intNumeroRelatorio == 2)
				{
                	// Convênio
                	linha = getNovaLinha();
	                linha.setSalto(true);
                	linha.setTexto("Convênio...............: " + ((String)multicolumn.getRow(i)[4]));
                	linhas.addElement(linha);

                	// Identificador para Débito
                	linha = getNovaLinha();
 	                linha.setSalto(true);
               	    linha.setTexto("Identificador P/Débito.: " + ((String)multicolumn.getRow(i)[5]));
                	linhas.addElement(linha);
				}
				else if(intNumeroRelatorio == 3)
				{
					// Convênio e ID para Débito
					linha = getNovaLinha();
	                linha.setSalto(true);
                	linha.setTexto("Convênio...............: " + ((String)multicolumn.getRow(i)[4]) + ("    Identificador P/Débito: ") + ((String)multicolumn.getRow(i)[5]));
                	linhas.addElement(linha);
				}

                // Column 11 is the situation. When it reads "Débito Efetuado", the date in column
                // 9 is labelled as the date of the debit; otherwise it is labelled as a plain
                // date. Bank, agency (column 7), account (column 8) and value (column 10) print
                // the same way in both cases.
                if(((String)multicolumn.getRow(i)[11]).equals("Débito Efetuado")){
	     	        linha = getNovaLinha();
	                linha.setSalto(true);
	        	    linha.setTexto("Banco..................: 001     Agência: " + ((String)multicolumn.getRow(i)[7]) + ("     Conta  : ") + ((String)multicolumn.getRow(i)[8]));
	        	    linhas.addElement(linha);
    			    
	        	    linha = getNovaLinha();
	                linha.setSalto(true);
	        	    linha.setTexto("Data Débito Efetuado...: " + ((String)multicolumn.getRow(i)[9]) + ("                   Valor  : ") + ((String)multicolumn.getRow(i)[10]));
	        	    linhas.addElement(linha);
    		    }
    		    else{
	     	        linha = getNovaLinha();
	                linha.setSalto(true);
	        	    linha.setTexto("Banco..................: 001     Agência: " + ((String)multicolumn.getRow(i)[7]) + ("     Conta  : ") + ((String)multicolumn.getRow(i)[8]));
	        	    linhas.addElement(linha);

	        	    linha = getNovaLinha();
    	        	linha.setSalto(true);
	        		linha.setTexto("Data...................: " + ((String)multicolumn.getRow(i)[9]) + ("                   Valor  : ") + ((String)multicolumn.getRow(i)[10]));
	        	    linhas.addElement(linha);
    		    }

    	        // The remessa date row from column 12 appears only when that cell is non-blank
    	        // after trimming.
    	        if(multicolumn.getRow(i)[12].toString().trim().length() > 0){
    		    	linha = getNovaLinha();
            	    linha.setSalto(true);
                	linha.setTexto("Data da Remessa........: " + ((String)multicolumn.getRow(i)[12]));
                	linhas.addElement(linha);
	            }

		        linha = getNovaLinha();
        	    linha.setSalto(true);
                linha.setTexto("Situação...............: " + ((String)multicolumn.getRow(i)[11]));
                linhas.addElement(linha);
	
			    linhas.addElement(getTraco());

		        // Column 14 must hold text accepted by Double.valueOf, and the column 10 value is
		        // printed but not summed. Cells "10.5" and "4.5" give 15.0, which goes to
		        // Util.formatarValor with 2. A non-numeric cell throws NumberFormatException and
		        // the catch ends the report.
		        valorTotal = valorTotal + Double.valueOf((String)multicolumn.getRow(i)[14]).doubleValue();
        	}

        	// The footer counts all rows of the list box, since none are skipped.
        	linha = getNovaLinha();
	        linha.setSalto(true);
	
	        String nomeFonte = linha.getFonte().getName();
		    int estiloFonte = linha.getFonte().getStyle();
		    int tamanhoFonte = linha.getFonte().getSize();
        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
			
        	linha.setTexto("Quantidade de Registros: " + multicolumn.getRowCount() + "   Valor Total: " + (Util.formatarValor(valorTotal, 2)));
	        linhas.addElement(linha);
	
	        // With no rows, the footer shows a count of 0 and a zero total, the message is shown,
	        // and the report is still printed.
	        if(multicolumn.getRowCount() < 1){
				exibirMensagem("Não há recebimentos para impressão!");
    	    }
        
	        barra.finalizar();

			// The layout number selects the title and report code; only values 1, 2 and 3 reach
			// imprimirLinhas.
			if(intNumeroRelatorio == 1)
			{
				ControleImpressao.getControle().setTituloVisualizacao("Relatório de Recebimentos - Clientes e Identificações P/Débito");
            	ControleImpressao.getControle().setCodigoRelatorio("DBT301");
		        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Recebimentos - Clientes e Identificações P/Débito");
			}
			else if(intNumeroRelatorio == 2)
			{
				ControleImpressao.getControle().setTituloVisualizacao("Relatório de Recebimentos - Identificação P/Débito");
				ControleImpressao.getControle().setCodigoRelatorio("DBT302");
		        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Recebimentos - Identificação P/Débito");
			}
			else if(intNumeroRelatorio == 3)
			{
				ControleImpressao.getControle().setTituloVisualizacao("Relatório de Recebimentos - Nome e Identificação P/Débito");
				ControleImpressao.getControle().setCodigoRelatorio("DBT303");
				ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Recebimentos - Nome e Identificação P/Débito");
			}
    	}
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	
	/**
	 * Prints one row per receipt from the list box under column headings that repeat.
	 */
	public void imprimirMovimentoUmaLinha(MultiColumnListbox multi)
	{
		try
		{
	        IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(multi.getRowCount());
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", multi.getRowCount(), false );
	    	
	    	int tab1 = 65;
	    	// Starts above 52 so that the first record prints the heading. After each heading the
	    	// counter is 0 and each record adds 1, so the heading appears before records 1, 54,
	    	// 107 and so on.
	    	int contadorLinha = 53;
            double valorTotal = 0;

	    	multicolumn = multi;
    
			linhas.removeAllElements();
			
            Linha linha = getNovaLinha();
           	
            if(ControleCliente.getControleCliente().getFiltro().getDescricaoFiltro() != null){
			
				String descricaoFiltro = "Movimentos: " + ControleMovimento.getControleMovimento().getFiltro().getDescricaoFiltro();
				
				for(int i = 0 ; i < descricaoFiltro.length() ; i = i + 100)
				{
					linha.setTexto(descricaoFiltro.substring(i,(descricaoFiltro.length() < i+100 ? descricaoFiltro.length() :  i+100)));
					linhas.addElement(linha);
					linha = getNovaLinha();
				}					

				linhas.addElement(getTraco());
				linha = getNovaLinha();
			}
	        
			for(int i = 0; i< multicolumn.getRowCount(); i++)
			{
				barra.setValor(i);

				// Repete o cabeçalho das colunas a cada 53 registros
				if(contadorLinha > 52){
                	linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte = linha.getFonte().getName();
		            int estiloFonte = linha.getFonte().getStyle();
		            int tamanhoFonte = linha.getFonte().getSize();
        			linha.setFonte(new Font(nomeFonte,Font.BOLD,10));

					linha.setTexto("Nome                               Convênio Identificador P/Débito    Data          Valor         Situação");

    	            linhas.addElement(linha);

	                contadorLinha = 0;
		        }


	            // Each field is a separate Linha with salto off, placed at its column: name at tab
	            // 5, convênio at 30, identifier at 33, date at 51, value at 59 and situation at
	            // 73. The situation turns salto on to end the row.
	            linha = getNovaLinha();
		        linha.setSalto(false);
                String nomeFonte = linha.getFonte().getName();
                int estiloFonte = linha.getFonte().getStyle();
                int tamanhoFonte = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte,Font.PLAIN,9));
				
		        linha.setTexto(((String)multicolumn.getRow(i)[2]));
	            linhas.addElement(linha);


	            linha = getNovaLinha();
		        linha.setSalto(false);
                String nomeFonte1 = linha.getFonte().getName();
                int estiloFonte1 = linha.getFonte().getStyle();
                int tamanhoFonte1 = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));

	            linha.setTab(30);
		        linha.setTexto(((String)multicolumn.getRow(i)[4]));
	            linhas.addElement(linha);

	            linha = getNovaLinha();
		        linha.setSalto(false);
	            linha.setTab(33);
                String nomeFonte2 = linha.getFonte().getName();
                int estiloFonte2 = linha.getFonte().getStyle();
                int tamanhoFonte2 = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));
				
		        // The identifier passes through Util.padR with width 25, and the value below with
		        // width 17, before printing.
		        linha.setTexto(Util.padR(((String)multicolumn.getRow(i)[5]),25));
	            linhas.addElement(linha);


	            linha = getNovaLinha();
		        linha.setSalto(false);
	            linha.setTab(51);
                String nomeFonte3 = linha.getFonte().getName();
                int estiloFonte3 = linha.getFonte().getStyle();
                int tamanhoFonte3 = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

		        linha.setTexto(((String)multicolumn.getRow(i)[9]));
	            linhas.addElement(linha);


	            linha = getNovaLinha();
		        linha.setSalto(false);
	            linha.setTab(59);
                String nomeFonte4 = linha.getFonte().getName();
                int estiloFonte4 = linha.getFonte().getStyle();
                int tamanhoFonte4 = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

		        linha.setTexto(Util.padR(((String)multicolumn.getRow(i)[10]),17));
	            linhas.addElement(linha);


	            linha = getNovaLinha();
		        linha.setSalto(true);
	            linha.setTab(73);
                String nomeFonte5 = linha.getFonte().getName();
                int estiloFonte5 = linha.getFonte().getStyle();
                int tamanhoFonte5 = linha.getFonte().getSize();
    			linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

		        linha.setTexto(((String)multicolumn.getRow(i)[11]));
	            linhas.addElement(linha);

		        contadorLinha++;

		        // Same column 14 sum and the same NumberFormatException path as imprimirMovimento.
		        valorTotal = valorTotal + Double.valueOf((String)multicolumn.getRow(i)[14]).doubleValue();
        	}

        	linha = getNovaLinha();
	        linha.setSalto(true);
	
	        String nomeFonte = linha.getFonte().getName();
		    int estiloFonte = linha.getFonte().getStyle();
		    int tamanhoFonte = linha.getFonte().getSize();
        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
			
        	linha.setTexto("Quantidade de Registros: " + multicolumn.getRowCount() + "   Valor Total: " + (Util.formatarValor(valorTotal, 2)));
	        linhas.addElement(linha);
	
	        if(multicolumn.getRowCount() < 1){
				exibirMensagem("Não há recebimentos para impressão!");
    	    }
        
	        barra.finalizar();
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Recebimentos - Nome e Identificação P/Débito");
			ControleImpressao.getControle().setCodigoRelatorio("DBT304");
			ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Recebimentos - Nome e Identificação P/Débito");
    	}
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	
	/**
	 * Método de Impressão do Relatório de Remessa.
	 * @param vetorParametrosRemessa Vector contendo os parâmetros necessários 
	 * para impressão do Relatório de Remessa.
	 */
	public void imprimirRemessa(Vector vetorParametrosRemessa) 
	{
		try
        {
			// The parameter vector is positional: 0 the convênio, 1 receipts, 2 identifiers under
			// maintenance, 3 altered or excluded identifiers, 4 the value total as text, 5 the
			// record count as text, 6 receipts under maintenance. A vector with fewer than 7
			// elements makes elementAt throw before anything is printed.
			this.setVetorParametrosRemessa(vetorParametrosRemessa);
			this.setConvenioDBT((ConvenioDBT)vetorParametrosRemessa.elementAt(0));
			this.setVetorRecebimentosRemessa((Vector)vetorParametrosRemessa.elementAt(1));
			this.setVetorIDManutencaoRemessa((Vector)vetorParametrosRemessa.elementAt(2));
			this.setVetorIDAlteradoRemessa((Vector)vetorParametrosRemessa.elementAt(3));
			this.setVetorRecebimentosManutRem((Vector)vetorParametrosRemessa.elementAt(6));
						
			String valorTotalRemessa = (String)vetorParametrosRemessa.elementAt(4);
			// Double.valueOf and Integer.valueOf reject non-numeric text with
			// NumberFormatException, which is caught below. For example, "1500.75" and "12" set
			// valorTotal to 1500.75 and QtdTotal to 12.
			this.setValorTotal(Double.valueOf(valorTotalRemessa).doubleValue());
			
			String qtdTotalRemessa = (String)vetorParametrosRemessa.elementAt(5);
			this.setQtdTotal(Integer.valueOf(qtdTotalRemessa).intValue());
			
			IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
	        barra.setValorMaximo(QtdTotal);
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", QtdTotal, false );
			
            linhas.removeAllElements();
            Linha linha = getNovaLinha();
            
            // registro counts printed blocks across all sections and is passed to the bar after
            // each increment. The bar therefore ends at the number of blocks, which matches
            // QtdTotal only when the supplied count agrees.
            int registro = 0;
			RecebimentoDBT recebimentoDBT = new RecebimentoDBT();			
			// Local objects, overwritten by each element in the loops below; identificadorDBT
			// hides the field of the same name.
			IdentificadorDBT identificadorDBT = new IdentificadorDBT();	     
			
			// The maintenance section gets its header here only when identifiers exist. The
			// receipts under maintenance below reuse this header and print their own only when
			// there are no identifiers.
			if(vetorIDManutencaoRemessa.size() > 0){
				
				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte = linha.getFonte().getName();
	            int estiloFonte = linha.getFonte().getStyle();
	            int tamanhoFonte = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: MANUTENÇÃO DE IDENTIFICAÇÃO P/DÉBITO");
	      		linhas.addElement(linha);
	      		
				if (!linha.isNovaPagina()) {
					linha.setNovaPagina(true);
				}
				
				for (int i = 0; i < vetorIDManutencaoRemessa.size(); i++) {

					// Each identifier's owner is looked up through PessoaBD by the person code on
					// its identification, to get the name.
					identificadorDBT = (IdentificadorDBT) vetorIDManutencaoRemessa.elementAt(i);
					
	                linha = getNovaLinha();
	                linha.setSalto(true);
	                
	                String nomeFonte1 = linha.getFonte().getName();
	                int estiloFonte1 = linha.getFonte().getStyle();
	                int tamanhoFonte1 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));
	                
	                pessoaDBT = new Pessoa();
	                
	                pessoaDBT.setCodigoPessoa(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel());
					PessoaBD.getPessoaBD().obter(pessoaDBT);

					linha.setTexto("Nome..................: " + pessoaDBT.getNomePessoa());
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

					// The identification number is formatted with the mask of its own identifier.
					linha.setTexto("Identificador P/Débito: " + Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

	                String nomeFonte3 = linha.getFonte().getName();
	                int estiloFonte3 = linha.getFonte().getStyle();
	                int tamanhoFonte3 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));
					
	                linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

	                String nomeFonte4 = linha.getFonte().getName();
	                int estiloFonte4 = linha.getFonte().getStyle();
	                int tamanhoFonte4 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	    			 
	               	// Agency and account come from the identifier's account and are formatted with
	               	// Util.formatarConta.
	               	linha.setTexto("Agência: " + Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente()));
					linhas.addElement(linha);
					
					linhas.addElement(getTraco());
					registro++;
					barra.setValor(registro);
				}
				
				// With no receipts under maintenance, the section count is written here and equals
				// the identifier count, since the receipt vector is empty.
				if(vetorRecebimentosManutRem.size() < 1){
					
					linha = getNovaLinha();
		        	linha.setSalto(true);
					
		        	nomeFonte = linha.getFonte().getName();
			        estiloFonte = linha.getFonte().getStyle();
			        tamanhoFonte = linha.getFonte().getSize();
			        
		        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
					
		        	linha.setTexto("Quantidade de Registros: " + (vetorIDManutencaoRemessa.size() + vetorRecebimentosManutRem.size()));
			        linhas.addElement(linha);
				}
			}

			
			// Receipts under maintenance continue the same section. Two identifiers and three
			// receipts give one header, five blocks and a count of 5 after the receipts. With
			// receipts but no identifiers, the header is printed here and no section count line
			// follows.
			if(vetorRecebimentosManutRem.size() > 0){
				
				if(vetorIDManutencaoRemessa.size() < 1){
					
					linha = getNovaLinha();
					linha.setSalto(true);

					String nomeFonte = linha.getFonte().getName();
		            int estiloFonte = linha.getFonte().getStyle();
		            int tamanhoFonte = linha.getFonte().getSize();
		        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));

		        	linha.setTexto("Tipo de Registro: MANUTENÇÃO DE IDENTIFICAÇÃO P/DÉBITO");
		      		linhas.addElement(linha);
		      		
					if (!linha.isNovaPagina()) {
						linha.setNovaPagina(true);
					}
				}   
				
				for (int i = 0; i < vetorRecebimentosManutRem.size(); i++) {

					// These receipts take the client name from the receipt itself, without a
					// PessoaBD lookup. Agency and account come from the account of the receipt's
					// identifier.
					recebimentoDBT = (RecebimentoDBT) vetorRecebimentosManutRem.elementAt(i);
					
	                linha = getNovaLinha();
	                linha.setSalto(true);
	    			
		    		String nomeFonte1 = linha.getFonte().getName();
		            int estiloFonte1 = linha.getFonte().getStyle();
		            int tamanhoFonte1 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));
					
					linha.setTexto("Nome..................: " + recebimentoDBT.getCliente().getPessoa().getNomePessoa());

					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

		    		String nomeFonte2 = linha.getFonte().getName();
		            int estiloFonte2 = linha.getFonte().getStyle();
		            int tamanhoFonte2 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

					linha.setTexto("Identificação P/débito: " + Util.formatarString(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

		    		String nomeFonte3 = linha.getFonte().getName();
		            int estiloFonte3 = linha.getFonte().getStyle();
		            int tamanhoFonte3 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

		    		linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

		    		String nomeFonte4 = linha.getFonte().getName();
		            int estiloFonte4 = linha.getFonte().getStyle();
		            int tamanhoFonte4 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

	               	linha.setTexto("Agência: " + Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente()));
					linhas.addElement(linha);
					
					linhas.addElement(getTraco());
					registro++;
					barra.setValor(registro);
				}
				
				
				// Reached only when both lists are non-empty, which is the case the count above
				// skipped.
				if(vetorIDManutencaoRemessa.size() > 0){
				
					linha = getNovaLinha();
		        	linha.setSalto(true);
					
		        	String nomeFonte = linha.getFonte().getName();
			        int estiloFonte = linha.getFonte().getStyle();
			        int tamanhoFonte = linha.getFonte().getSize();
			        
		        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
					
		        	linha.setTexto("Quantidade de Registros: " +  (vetorRecebimentosManutRem.size() + vetorIDManutencaoRemessa.size() ));
			        linhas.addElement(linha);
				}
			}
			
			
			
			// The altered/excluded section starts on its own page and has its own count.
			if(vetorIDAlteradoRemessa.size() > 0){
				
				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte = linha.getFonte().getName();
	            int estiloFonte = linha.getFonte().getStyle();
	            int tamanhoFonte = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: ALTERAÇÃO/EXCLUSÃO DE IDENTIFICAÇÃO PARA DÉBITO");
	      		linhas.addElement(linha);
	      		
				if (!linha.isNovaPagina()) {
					linha.setNovaPagina(true);
				}
				
				for (int i = 0; i < vetorIDAlteradoRemessa.size(); i++) {

					// Each identifier's name comes from a PessoaBD lookup by the person code on
					// its identification.
					identificadorDBT = (IdentificadorDBT) vetorIDAlteradoRemessa.elementAt(i);
					
	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte1 = linha.getFonte().getName();
	                int estiloFonte1 = linha.getFonte().getStyle();
	                int tamanhoFonte1 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));

	                pessoaDBT = new Pessoa();
	                
	                pessoaDBT.setCodigoPessoa(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel());
					PessoaBD.getPessoaBD().obter(pessoaDBT);

					linha.setTexto("Nome..................: " + pessoaDBT.getNomePessoa());
					linhas.addElement(linha);

					// The old identifier is compared with a fixed marker string. On a match, no
					// previous-identifier row is printed and the movement code reads as an
					// exclusion. Any other value is printed as the previous identifier, and the
					// code reads as an alteration.
					if(!identificadorDBT.getNumeroIdentificadorAntigo().equals("AGUARDANDO EXCLUSAO NO BB")){
						
		                linha = getNovaLinha();
		                linha.setSalto(true);
		                
		                String nomeFonte2 = linha.getFonte().getName();
		                int estiloFonte2 = linha.getFonte().getStyle();
		                int tamanhoFonte2 = linha.getFonte().getSize();
		                linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

		                linha.setTexto("ID P/Débito Anterior..: " + Util.formatarString(identificadorDBT.getNumeroIdentificadorAntigo(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
						linhas.addElement(linha);
					}
					

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));
	                
					linha.setTexto("ID P/Débito Atual.....: " + Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                // Here the agency (tab 40) comes before the bank literal and the account (tab
	                // 60). All three have salto off except the account, which ends the row.
	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

                    linha.setTexto("Agência: " + Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

	                String nomeFonte4 = linha.getFonte().getName();
	                int estiloFonte4 = linha.getFonte().getStyle();
	                int tamanhoFonte4 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	                 
					linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte6 = linha.getFonte().getName();
	                int estiloFonte6 = linha.getFonte().getStyle();
	                int tamanhoFonte6 = linha.getFonte().getSize();
	                linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

					linha.setTexto("Código do Movimento...: " + (identificadorDBT.getNumeroIdentificadorAntigo().equals("AGUARDANDO EXCLUSAO NO BB") ? "Exclusão de Identificação de Débito" : "Alteração de Identificação de Débito"));
					linhas.addElement(linha);

					linhas.addElement(getTraco());
					registro++;
					barra.setValor(registro);
				}
				
				linha = getNovaLinha();
	        	linha.setSalto(true);
				
	        	String nomeFonte1 = linha.getFonte().getName();
		        int estiloFonte1 = linha.getFonte().getStyle();
		        int tamanhoFonte1 = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
	        	linha.setTexto("Quantidade de Registros: " +  (vetorIDAlteradoRemessa.size()));
		        linhas.addElement(linha);
	    	}
            
			// The receipts section lists each receipt with its date and value; its count line is
			// the vector size.
			if(vetorRecebimentosRemessa.size() > 0){
				
		        linha = getNovaLinha();
		        linha.setSalto(true);

				String nomeFonte = linha.getFonte().getName();
	            int estiloFonte = linha.getFonte().getStyle();
	            int tamanhoFonte = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: RECEBIMENTOS");
	      		linhas.addElement(linha);
	      		
				if (!linha.isNovaPagina()) {
					linha.setNovaPagina(true);
				}
				
				for (int i = 0; i < vetorRecebimentosRemessa.size(); i++) {
					
					recebimentoDBT = (RecebimentoDBT) vetorRecebimentosRemessa.elementAt(i);
					
	                linha = getNovaLinha();
	                linha.setSalto(true);
	    			
		    		String nomeFonte1 = linha.getFonte().getName();
		            int estiloFonte1 = linha.getFonte().getStyle();
		            int tamanhoFonte1 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte1,Font.PLAIN,9));
					
					linha.setTexto("Nome..................: " + recebimentoDBT.getCliente().getPessoa().getNomePessoa());

					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);

		    		String nomeFonte2 = linha.getFonte().getName();
		            int estiloFonte2 = linha.getFonte().getStyle();
		            int tamanhoFonte2 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

					linha.setTexto("Identificação P/débito: " + Util.formatarString(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

		    		String nomeFonte3 = linha.getFonte().getName();
		            int estiloFonte3 = linha.getFonte().getStyle();
		            int tamanhoFonte3 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

		    		linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                linha.setTab(40);

		    		String nomeFonte4 = linha.getFonte().getName();
		            int estiloFonte4 = linha.getFonte().getStyle();
		            int tamanhoFonte4 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

	               	linha.setTexto("Agência: " + Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte5 = linha.getFonte().getName();
	                int estiloFonte5 = linha.getFonte().getStyle();
	                int tamanhoFonte5 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(recebimentoDBT.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente()));
					linhas.addElement(linha);
					
	                linha = getNovaLinha();
	                linha.setSalto(false);

		    		String nomeFonte6 = linha.getFonte().getName();
		            int estiloFonte6 = linha.getFonte().getStyle();
		            int tamanhoFonte6 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

		    		// The receipt date goes through Util.formatarData, and the value below goes
		    		// through Util.formatarValor with 2.
		    		linha.setTexto("Data..................: " + Util.formatarData(recebimentoDBT.getDataRecebimento()));
					linhas.addElement(linha);
					
	                linha = getNovaLinha();
	                linha.setSalto(true);
	                linha.setTab(60);

	                String nomeFonte7 = linha.getFonte().getName();
	                int estiloFonte7 = linha.getFonte().getStyle();
	                int tamanhoFonte7 = linha.getFonte().getSize();
		    		linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					linha.setTexto("Valor: " + Util.formatarValor(recebimentoDBT.getValorRecebimento(),2));
					linhas.addElement(linha);
					
					linhas.addElement(getTraco());
					registro++;
					barra.setValor(registro);
				}
				
				linha = getNovaLinha();
	        	linha.setSalto(true);
				
	        	String nomeFonte1 = linha.getFonte().getName();
		        int estiloFonte1 = linha.getFonte().getStyle();
		        int tamanhoFonte1 = linha.getFonte().getSize();
		        
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
	        	linha.setTexto("Quantidade de Registros: " +  vetorRecebimentosRemessa.size());
		        linhas.addElement(linha);
			}

			
			// The grand totals come from parameters 5 and 4 as parsed, not from the sections. They
			// are printed even when every section is empty.
			linhas.addElement(getTraco());
			
	        linha = getNovaLinha();
	        
        	linha.setSalto(true);
			
        	String nomeFonte = linha.getFonte().getName();
	        int estiloFonte = linha.getFonte().getStyle();
	        int tamanhoFonte = linha.getFonte().getSize();
	        
        	linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
			
        	linha.setTexto("Quantidade Total de Registros: " +  QtdTotal);
	        linhas.addElement(linha);

	        linha = getNovaLinha();
	        
        	linha.setSalto(true);
			
        	String nomeFonte1 = linha.getFonte().getName();
	        int estiloFonte1 = linha.getFonte().getStyle();
	        int tamanhoFonte1 = linha.getFonte().getSize();
	        
        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
			
        	linha.setTexto("Valor Total dos Recebimentos: " +  (Util.formatarValor(this.getValorTotal(), 2)));
	        linhas.addElement(linha);


			barra.finalizar();
			
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Recebimentos para Remessa");
			ControleImpressao.getControle().setCodigoRelatorio("DBT501");
	        // The title passed to imprimirLinhas carries the convênio number from parameter 0.
	        ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Recebimentos para Remessa - Convênio " + this.getConvenioDBT().getNumeroConvenioDBT());
		}
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
	
	/**
     * Imprime o Relatório de Retorno.
     */
    public void imprimirRetornoRelatorio(Vector vetorRetorno, boolean imprimirRecProc, boolean imprimirRecOcor, boolean imprimirIDProc, boolean imprimirIDOcor, boolean imprimirReg) 
    {
    	try
        {
            
            // Positional vector of 14 elements. Receipts with debit effected (0) and with
            // occurrence (1) have parallel occurrence texts (2, 3) and situations (4, 5). Altered
            // identifiers, processed (6) and with occurrence (7), have situations (8, 9), and
            // registered identifiers (10) have situations (11). Element 12 holds unprocessed
            // record texts and element 13 the file identification.
            Vector recebimentos = (Vector)vetorRetorno.elementAt(0);
            Vector recebimentosNaoProc = (Vector)vetorRetorno.elementAt(1);
            Vector OcorrenciaRecebimentos = (Vector)vetorRetorno.elementAt(2);
            Vector OcorrenciaRecebimentosNaoProc = (Vector)vetorRetorno.elementAt(3);
            Vector situacaoRecebimentos = (Vector)vetorRetorno.elementAt(4);
            Vector situacaoRecebimentosNaoProc = (Vector)vetorRetorno.elementAt(5);
            Vector identificadoresAlterados = (Vector)vetorRetorno.elementAt(6);
            Vector identificadoresAlteradosNaoProc = (Vector)vetorRetorno.elementAt(7);
            Vector situacaoIdAlterados = (Vector)vetorRetorno.elementAt(8);
            Vector situacaoIdAlteradosNaoProc = (Vector)vetorRetorno.elementAt(9);
            Vector identificadoresCadastrados = (Vector)vetorRetorno.elementAt(10);
            Vector situacaoIdCadastrados = (Vector)vetorRetorno.elementAt(11);
            Vector registrosNaoProcessados = (Vector)vetorRetorno.elementAt(12);
			Vector identificacaoArquivoRetorno = (Vector)vetorRetorno.elementAt(13);
            
			// Section sizes. qtdIDProc adds altered and registered identifiers together, because
			// both print in the processed-identifier section.
			int qtdRecProc = ((Vector)vetorRetorno.elementAt(0)).size();
            int qtdRecOcor = ((Vector)vetorRetorno.elementAt(1)).size();
            int qtdIDProc = (((Vector)vetorRetorno.elementAt(6)).size()) + (((Vector)vetorRetorno.elementAt(10)).size());
            int qtdIDOcor = ((Vector)vetorRetorno.elementAt(7)).size();
            int qtdReg = ((Vector)vetorRetorno.elementAt(12)).size();
            int qtdTotal = 0;
            double valorTotalRec = 0;
            double valorRecProc = 0;
            double valorRecOcorr = 0;
            
			// qtdTotal sums only the sections selected by the flags. It sizes the progress bar and
			// decides whether the grand totals are printed. With 4 processed receipts, 2 with
			// occurrence and only imprimirRecProc set, it is 4.
			if(imprimirRecProc){
				qtdTotal = qtdTotal + qtdRecProc;
			}
			
			if(imprimirRecOcor){
				qtdTotal = qtdTotal + qtdRecOcor;
			}
			
			if(imprimirIDProc){
				qtdTotal = qtdTotal + qtdIDProc;
			}
			
			if(imprimirIDOcor){
				qtdTotal = qtdTotal + qtdIDOcor;
			}
			
			if(imprimirReg){
				qtdTotal = qtdTotal + qtdReg;
			}

    		String registro = "";
    		
            IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
			barra.inicializar("Preparando relatório para impressão. AGUARDE...", qtdTotal, false );
			int contRegistros = 0;
			
			linhas.removeAllElements();
			
			Linha linha = null;
			
			//Nome do Arquivo, Convênio, Número de Retorno e Data do Retorno
			String nomeArq = (String)identificacaoArquivoRetorno.elementAt(0);
			// Element 13 holds the file name, convênio, return number and return date at positions
			// 0 to 3. Every selected section repeats them on its first line.
			String convenio = (String)identificacaoArquivoRetorno.elementAt(1);
			String numeroRet = (String)identificacaoArquivoRetorno.elementAt(2);
			String dataRet = (String)identificacaoArquivoRetorno.elementAt(3);

            // Each selected section starts with the same bold file line flagged for a new page,
            // followed by a section type line.
            if(imprimirIDProc){
				
		        linha = getNovaLinha();

        	    String nomeFonte = linha.getFonte().getName();
			    int estiloFonte = linha.getFonte().getStyle();
			    int tamanhoFonte = linha.getFonte().getSize();
        		linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
        	    linha.setTexto("Nome do Arquivo: " + nomeArq + "  Convênio: " + convenio + "  Nº Retorno: " + numeroRet + "  Data Retorno: " + dataRet);
		        linhas.addElement(linha);
				if (!linha.isNovaPagina())
					linha.setNovaPagina(true);

				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte1 = linha.getFonte().getName();
	            int estiloFonte1 = linha.getFonte().getStyle();
	            int tamanhoFonte1 = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: CADASTRAMENTO/EXCLUSÃO DE IDENTIFICAÇÃO P/DÉBITO");
	      		linhas.addElement(linha);
				
				// Registered identifiers print first, then altered ones, under one section header
				// and one count.
				for (int i = 0; i < identificadoresCadastrados.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;

					IdentificadorDBT identificadorDBT = (IdentificadorDBT) identificadoresCadastrados.elementAt(i);
	    			pessoaDBT = new Pessoa();
	    			pessoaDBT.setCodigoPessoa(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel());
		
        		    PessoaBD.getPessoaBD().obter(pessoaDBT);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));
	    			
					// A null name prints as empty rather than the word null.
					linha.setTexto("Nome..................: " + ((pessoaDBT.getNomePessoa() == null) ? "" : pessoaDBT.getNomePessoa()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));
	    			
					linha.setTexto("Identificação P/Débito: " + Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(false);

				    String nomeFonte4 = linha.getFonte().getName();
				    int estiloFonte4 = linha.getFonte().getStyle();
				    int tamanhoFonte4 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	    			
	                linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
                    linha.setTab(40);

				    String nomeFonte5 = linha.getFonte().getName();
				    int estiloFonte5 = linha.getFonte().getStyle();
				    int tamanhoFonte5 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));
				    	                    
	                linha.setTexto("Agência: " + Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
			        linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);
	                // Bank, agency (40) and account (60) are one group. Salto is turned back on
	                // for the account line after it has been added.
	                linha.setTab(60);

				    String nomeFonte6 = linha.getFonte().getName();
				    int estiloFonte6 = linha.getFonte().getStyle();
				    int tamanhoFonte6 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente()));
			        linhas.addElement(linha);

	    			linha.setSalto(true);

	                linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte7 = linha.getFonte().getName();
				    int estiloFonte7 = linha.getFonte().getStyle();
				    int tamanhoFonte7 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					// The situation is read from the parallel vector at the same index as the
					// identifier.
					linha.setTexto("Situação..............: " + ((String)situacaoIdCadastrados.elementAt(i)));
		
                    linhas.addElement(linha);
	                
					registro = identificadorDBT.getTextoDescricaoOcorrencia();
					
					// Quebra a ocorrência em linhas de 70 caracteres
					if(registro.length() > 70){
						
						// Texts longer than 70 characters print a labelled first slice, then
						// intQtd − 1 full slices indented by 24 spaces, then the rest. Length 150
						// gives intQtd 2 and slices 0–70, 70–140 and 140–150. At exactly 140 the
						// last slice is empty and prints as an indented blank row.
						int intQtd = registro.length() / 70;
						
						int intPosicao = 0;
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte8 = linha.getFonte().getName();
		                int estiloFonte8 = linha.getFonte().getStyle();
		                int tamanhoFonte8 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte8,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + (registro.substring(intPosicao,intPosicao+70)));
	            		linhas.addElement(linha);
						
						intPosicao = intPosicao + 70;

						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte9 = linha.getFonte().getName();
			                int estiloFonte9 = linha.getFonte().getStyle();
			                int tamanhoFonte9 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte9,Font.PLAIN,9));
                			            
				            linha.setTexto("                        " + (registro.substring(intPosicao,intPosicao+70)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 70;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte10 = linha.getFonte().getName();
		                int estiloFonte10 = linha.getFonte().getStyle();
		                int tamanhoFonte10 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
			            linha.setTexto("                        " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte11 = linha.getFonte().getName();
		                int estiloFonte11 = linha.getFonte().getStyle();
		                int tamanhoFonte11 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
				}
				
				// Altered identifiers use a wider label column and show the previous and the
				// current identifier.
				for (int i = 0; i < identificadoresAlterados.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;

					IdentificadorDBT identificadorDBT = (IdentificadorDBT) identificadoresAlterados.elementAt(i);
	    			pessoaDBT = new Pessoa();
	    			pessoaDBT.setCodigoPessoa(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel());
		
        		    PessoaBD.getPessoaBD().obter(pessoaDBT);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));
	    			
					linha.setTexto("Nome...........................: " + ((pessoaDBT.getNomePessoa() == null) ? "" : pessoaDBT.getNomePessoa()));

					linhas.addElement(linha);

					linha = getNovaLinha();

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));
	    			
					// A null old identifier prints "Não Possui". Otherwise the old identifier is
					// formatted with the mask of the current identifier.
					linha.setTexto("Identificador P/Débito Anterior: " + (identificadorDBT.getNumeroIdentificadorAntigo() == null ? "Não Possui" : Util.formatarString(identificadorDBT.getNumeroIdentificadorAntigo(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara())));
                    
					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte4 = linha.getFonte().getName();
				    int estiloFonte4 = linha.getFonte().getStyle();
				    int tamanhoFonte4 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	    			
	                linha.setTexto("Identificador P/Débito Atual...: " + Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

				    String nomeFonte5 = linha.getFonte().getName();
				    int estiloFonte5 = linha.getFonte().getStyle();
				    int tamanhoFonte5 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));
    				    	                    
	                linha.setTexto("Banco..........................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                // Agency here sits at tab 45 and account at 65. Salto is turned off on the
	                // agency line after it is added, and back on for the account.
	                linha.setTab(45);

				    String nomeFonte6 = linha.getFonte().getName();
				    int estiloFonte6 = linha.getFonte().getStyle();
				    int tamanhoFonte6 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));
				    	                    
	                linha.setTexto("Agência: " + Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
			        linhas.addElement(linha);

	                linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(65);

				    String nomeFonte7 = linha.getFonte().getName();
				    int estiloFonte7 = linha.getFonte().getStyle();
				    int tamanhoFonte7 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente()));
			        linhas.addElement(linha);

	    			linha.setSalto(true);

	                linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte8 = linha.getFonte().getName();
				    int estiloFonte8 = linha.getFonte().getStyle();
				    int tamanhoFonte8 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte8,Font.PLAIN,9));

					linha.setTexto("Situação.......................: " + ((String)situacaoIdAlterados.elementAt(i)));
					linhas.addElement(linha);
	                
					registro = identificadorDBT.getTextoDescricaoOcorrencia();
					
					if(registro.length() > 60){
						
						// Same wrapping as above, at 60 characters with a 33-space indent. Length
						// 130 gives intQtd 2 and slices 0–60, 60–120 and 120–130.
						int intQtd = registro.length() / 60;
						
						int intPosicao = 0;
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte9 = linha.getFonte().getName();
		                int estiloFonte9 = linha.getFonte().getStyle();
		                int tamanhoFonte9 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte9,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência.....................: " + (registro.substring(intPosicao,intPosicao+60)));
	            		linhas.addElement(linha);
						
						intPosicao = intPosicao + 60;

						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte10 = linha.getFonte().getName();
			                int estiloFonte10 = linha.getFonte().getStyle();
			                int tamanhoFonte10 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
				            linha.setTexto("                                 " + (registro.substring(intPosicao,intPosicao+60)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 60;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte11 = linha.getFonte().getName();
		                int estiloFonte11 = linha.getFonte().getStyle();
		                int tamanhoFonte11 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
			            linha.setTexto("                                 " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte12 = linha.getFonte().getName();
		                int estiloFonte12 = linha.getFonte().getStyle();
		                int tamanhoFonte12 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte12,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência.....................: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
				}
				// The count covers both registered and altered identifiers, although it is printed
				// after the altered ones.
				if(qtdIDProc > 0){
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte13 = linha.getFonte().getName();
		            int estiloFonte13 = linha.getFonte().getStyle();
				    int tamanhoFonte13 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte13,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Registros: " + qtdIDProc);
	      
                    linhas.addElement(linha);
				}

            }
            // Altered identifiers with occurrence. Their situation text comes from the parallel
            // vector and is wrapped at 60 before the occurrence text.
            if(imprimirIDOcor){

                linha = getNovaLinha();

        	    String nomeFonte = linha.getFonte().getName();
			    int estiloFonte = linha.getFonte().getStyle();
			    int tamanhoFonte = linha.getFonte().getSize();
        		linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
        	    linha.setTexto("Nome do Arquivo: " + nomeArq + "  Convênio: " + convenio + "  Nº Retorno: " + numeroRet + "  Data Retorno: " + dataRet);
		        linhas.addElement(linha);

				if (!linha.isNovaPagina())
					linha.setNovaPagina(true);

				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte1 = linha.getFonte().getName();
	            int estiloFonte1 = linha.getFonte().getStyle();
	            int tamanhoFonte1 = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: ALTERAÇÃO DE IDENTIFICAÇÃO P/DÉBITO COM OCORRÊNCIA");
	      		linhas.addElement(linha);

				for (int i = 0; i < identificadoresAlteradosNaoProc.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;

					IdentificadorDBT identificadorDBT = (IdentificadorDBT) identificadoresAlteradosNaoProc.elementAt(i);
	    			pessoaDBT = new Pessoa();
	    			pessoaDBT.setCodigoPessoa(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel());
		
        		    PessoaBD.getPessoaBD().obter(pessoaDBT);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));
	    			
					linha.setTexto("Nome...........................: " + ((pessoaDBT.getNomePessoa() == null) ? "" : pessoaDBT.getNomePessoa()));

					linhas.addElement(linha);

					linha = getNovaLinha();

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));
	    			
					linha.setTexto("Identificador P/Débito Anterior: "+ Util.formatarString(identificadorDBT.getNumeroIdentificadorAntigo(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
                    
					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte4 = linha.getFonte().getName();
				    int estiloFonte4 = linha.getFonte().getStyle();
				    int tamanhoFonte4 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));
	    			
	                linha.setTexto("Identificador P/Débito Atual...: " + Util.formatarString(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara()));
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setSalto(false);

				    String nomeFonte5 = linha.getFonte().getName();
				    int estiloFonte5 = linha.getFonte().getStyle();
				    int tamanhoFonte5 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));
    				    	                    
	                linha.setTexto("Banco..........................: " + "001");
					linhas.addElement(linha);

	                linha = getNovaLinha();
	                linha.setTab(45);

				    String nomeFonte6 = linha.getFonte().getName();
				    int estiloFonte6 = linha.getFonte().getStyle();
				    int tamanhoFonte6 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));
				    	                    
	                linha.setTexto("Agência: " + Util.formatarConta(identificadorDBT.getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
			        linhas.addElement(linha);

	                linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(65);

				    String nomeFonte7 = linha.getFonte().getName();
				    int estiloFonte7 = linha.getFonte().getStyle();
				    int tamanhoFonte7 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(identificadorDBT.getContaCorrente().getnumeroContaCorrente()));
			        linhas.addElement(linha);

					registro = (String)situacaoIdAlteradosNaoProc.elementAt(i);
					
					// The situation wraps like the occurrence of processed identifiers. A short
					// situation is followed by a rule, a wrapped one is not, so a rule sits
					// between situation and occurrence only in the short case.
					if(registro.length() > 60){
						
						int intQtd = registro.length() / 60;
						
						int intPosicao = 0;
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte8 = linha.getFonte().getName();
		                int estiloFonte8 = linha.getFonte().getStyle();
		                int tamanhoFonte8 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte8,Font.PLAIN,9));
                			            
			            linha.setTexto("Situação.......................: " + (registro.substring(intPosicao,intPosicao+60)));
	            		linhas.addElement(linha);
						
						intPosicao = intPosicao + 60;

						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte9 = linha.getFonte().getName();
			                int estiloFonte9 = linha.getFonte().getStyle();
			                int tamanhoFonte9 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte9,Font.PLAIN,9));
                			            
				            linha.setTexto("                                 " + (registro.substring(intPosicao,intPosicao+60)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 60;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte10 = linha.getFonte().getName();
		                int estiloFonte10 = linha.getFonte().getStyle();
		                int tamanhoFonte10 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
			            linha.setTexto("                                 " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

				        String nomeFonte11 = linha.getFonte().getName();
		                int estiloFonte11 = linha.getFonte().getStyle();
		                int tamanhoFonte11 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
			            linha.setTexto("Situação.......................: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
	                
					registro = identificadorDBT.getTextoDescricaoOcorrencia();
					
					if(registro.length() > 60){
						
						// This occurrence wrap differs: the labelled loop runs intQtd − 1 times
						// and the remainder takes the rest. Length 150 gives intQtd 2, one
						// labelled slice 0–60, then 60–150 as a single row. Length 100 gives
						// intQtd 1, no loop, and the whole text on one indented row without a
						// label.
						int intQtd = registro.length() / 60;
						
						int intPosicao = 0;
						
						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte10 = linha.getFonte().getName();
			                int estiloFonte10 = linha.getFonte().getStyle();
			                int tamanhoFonte10 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
				            linha.setTexto("Ocorrência.....................: " + (registro.substring(intPosicao,intPosicao+60)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 60;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte11 = linha.getFonte().getName();
		                int estiloFonte11 = linha.getFonte().getStyle();
		                int tamanhoFonte11 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
			            linha.setTexto("                                 " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte12 = linha.getFonte().getName();
		                int estiloFonte12 = linha.getFonte().getStyle();
		                int tamanhoFonte12 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte12,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência.....................: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
				}
				if(qtdIDOcor > 0){
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte13 = linha.getFonte().getName();
		            int estiloFonte13 = linha.getFonte().getStyle();
				    int tamanhoFonte13 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte13,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Registros: " + qtdIDOcor);
	      
                    linhas.addElement(linha);
				}

            }
            if(imprimirRecProc){
				
		        linha = getNovaLinha();

        	    String nomeFonte = linha.getFonte().getName();
			    int estiloFonte = linha.getFonte().getStyle();
			    int tamanhoFonte = linha.getFonte().getSize();
        		linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
        	    linha.setTexto("Nome do Arquivo: " + nomeArq + "  Convênio: " + convenio + "  Nº Retorno: " + numeroRet + "  Data Retorno: " + dataRet);
		        linhas.addElement(linha);

				if (!linha.isNovaPagina())
					linha.setNovaPagina(true);

				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte1 = linha.getFonte().getName();
	            int estiloFonte1 = linha.getFonte().getStyle();
	            int tamanhoFonte1 = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));

				linha.setTexto("Tipo de Registro: RECEBIMENTO COM DÉBITO EFETUADO");
	      		linhas.addElement(linha);
				
				// Receipt blocks in input order. Names come from the receipt's client, with null
				// printed as empty.
				for (int i = 0; i < recebimentos.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;

					RecebimentoDBT recebimento = (RecebimentoDBT) recebimentos.elementAt(i);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

	                linha.setTexto("Nome..................: " + ((recebimento.getCliente().getPessoa().getNomePessoa() == null) ? "" : recebimento.getCliente().getPessoa().getNomePessoa()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

	                linha.setTexto("Identificador P/Débito: "+ Util.formatarString(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimento.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(false);

				    String nomeFonte4 = linha.getFonte().getName();
				    int estiloFonte4 = linha.getFonte().getStyle();
				    int tamanhoFonte4 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

	                linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(40);

				    String nomeFonte5 = linha.getFonte().getName();
				    int estiloFonte5 = linha.getFonte().getStyle();
				    int tamanhoFonte5 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

	                // Agency and account come from the receipt's liquidation fields, not from its
	                // identifier's account as in the occurrence section.
	                linha.setTexto("Agência: " + Util.formatarConta(recebimento.getCodigoPrefixoAgenciaLiquidacao()));
					linhas.addElement(linha);
                    
			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(60);

				    String nomeFonte6 = linha.getFonte().getName();
				    int estiloFonte6 = linha.getFonte().getStyle();
				    int tamanhoFonte6 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(recebimento.getNumeroContaCorrenteLiquidacao()));
					linhas.addElement(linha);

					
					// Turning salto on for the account line ends the bank row. The date and value
					// pair below follows the same pattern.
					linha.setSalto(true);
	                linha = getNovaLinha();

				    String nomeFonte7 = linha.getFonte().getName();
				    int estiloFonte7 = linha.getFonte().getStyle();
				    int tamanhoFonte7 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					// Prints the date and value of the effected debit, while the totals below add
					// getValorRecebimento.
					linha.setTexto("Data..................: " + Util.formatarData(recebimento.getDataDebitoEfetuado()));
					linhas.addElement(linha);

			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(60);

				    String nomeFonte8 = linha.getFonte().getName();
				    int estiloFonte8 = linha.getFonte().getStyle();
				    int tamanhoFonte8 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte8,Font.PLAIN,9));

					linha.setTexto("Valor: " + Util.formatarValor(recebimento.getValorDebitoEfetuado(),2));
					linhas.addElement(linha);
					
					linha.setSalto(true);
	                linha = getNovaLinha();

				    String nomeFonte9 = linha.getFonte().getName();
				    int estiloFonte9 = linha.getFonte().getStyle();
				    int tamanhoFonte9 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte9,Font.PLAIN,9));

					linha.setTexto("Situação..............: " + ((String)situacaoRecebimentos.elementAt(i)));
		
                    linhas.addElement(linha);
	                
					// The occurrence text comes from the parallel vector at the same index and is
					// wrapped at 70 like the registered identifiers.
					registro = (String)OcorrenciaRecebimentos.elementAt(i);
					
					if(registro.length() > 70){
						
						int intQtd = registro.length() / 70;
						
						int intPosicao = 0;
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte10 = linha.getFonte().getName();
		                int estiloFonte10 = linha.getFonte().getStyle();
		                int tamanhoFonte10 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + (registro.substring(intPosicao,intPosicao+70)));
	            		linhas.addElement(linha);
						
						intPosicao = intPosicao + 70;

						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte11 = linha.getFonte().getName();
			                int estiloFonte11 = linha.getFonte().getStyle();
			                int tamanhoFonte11 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
				            linha.setTexto("                        " + (registro.substring(intPosicao,intPosicao+70)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 70;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte12 = linha.getFonte().getName();
		                int estiloFonte12 = linha.getFonte().getStyle();
		                int tamanhoFonte12 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte12,Font.PLAIN,9));
                			            
			            linha.setTexto("                        " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte13 = linha.getFonte().getName();
		                int estiloFonte13 = linha.getFonte().getStyle();
		                int tamanhoFonte13 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte13,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					// valorRecProc feeds this section's footer. valorTotalRec also collects the
					// occurrence section and feeds the grand total.
					valorRecProc = valorRecProc + recebimento.getValorRecebimento();
					valorTotalRec = valorTotalRec + recebimento.getValorRecebimento();
				}

			    if(qtdRecProc > 0){
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte14 = linha.getFonte().getName();
		            int estiloFonte13 = linha.getFonte().getStyle();
				    int tamanhoFonte14 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte14,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Registros: " + qtdRecProc);
	      
                    linhas.addElement(linha);
				    
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte15 = linha.getFonte().getName();
		            int estiloFonte14 = linha.getFonte().getStyle();
				    int tamanhoFonte15 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte15,Font.BOLD,9));
					
					linha.setTexto("Valor dos Recebimentos com Débito Efetuado: " + Util.formatarValor(valorRecProc, 2));
	      
                    linhas.addElement(linha);
				}
            }
            // Receipts with occurrence take agency and account from the identifier's account, and
            // date and value from the receipt itself.
            if(imprimirRecOcor){

                linha = getNovaLinha();

        	    String nomeFonte = linha.getFonte().getName();
			    int estiloFonte = linha.getFonte().getStyle();
			    int tamanhoFonte = linha.getFonte().getSize();
        		linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
        	    linha.setTexto("Nome do Arquivo: " + nomeArq + "  Convênio: " + convenio + "  Nº Retorno: " + numeroRet + "  Data Retorno: " + dataRet);
		        linhas.addElement(linha);

				if (!linha.isNovaPagina())
					linha.setNovaPagina(true);

				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte1 = linha.getFonte().getName();
	            int estiloFonte1 = linha.getFonte().getStyle();
	            int tamanhoFonte1 = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: RECEBIMENTO COM OCORRÊNCIA");
	      		linhas.addElement(linha);

				for (int i = 0; i < recebimentosNaoProc.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;

					RecebimentoDBT recebimento = (RecebimentoDBT) recebimentosNaoProc.elementAt(i);

	                linha = getNovaLinha();
	                linha.setSalto(true);

	                String nomeFonte2 = linha.getFonte().getName();
	                int estiloFonte2 = linha.getFonte().getStyle();
	                int tamanhoFonte2 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte2,Font.PLAIN,9));

	                linha.setTexto("Nome..................: " + ((recebimento.getCliente().getPessoa().getNomePessoa() == null) ? "" : recebimento.getCliente().getPessoa().getNomePessoa()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(true);

				    String nomeFonte3 = linha.getFonte().getName();
				    int estiloFonte3 = linha.getFonte().getStyle();
				    int tamanhoFonte3 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte3,Font.PLAIN,9));

	                linha.setTexto("Identificador P/Débito: "+ Util.formatarString(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimento.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));

					linhas.addElement(linha);

					linha = getNovaLinha();
	                linha.setSalto(false);

				    String nomeFonte4 = linha.getFonte().getName();
				    int estiloFonte4 = linha.getFonte().getStyle();
				    int tamanhoFonte4 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte4,Font.PLAIN,9));

	                linha.setTexto("Banco.................: " + "001");
					linhas.addElement(linha);

			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(40);

				    String nomeFonte5 = linha.getFonte().getName();
				    int estiloFonte5 = linha.getFonte().getStyle();
				    int tamanhoFonte5 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte5,Font.PLAIN,9));

	                linha.setTexto("Agência: " + Util.formatarConta(recebimento.getIdentificadorDBT().getContaCorrente().getAgencia().getCodigoPrefixoAgencia()));
					linhas.addElement(linha);
                    
			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(60);

				    String nomeFonte6 = linha.getFonte().getName();
				    int estiloFonte6 = linha.getFonte().getStyle();
				    int tamanhoFonte6 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte6,Font.PLAIN,9));

					linha.setTexto("Conta: " + Util.formatarConta(recebimento.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente()));
					linhas.addElement(linha);

					
					linha.setSalto(true);
	                linha = getNovaLinha();

				    String nomeFonte7 = linha.getFonte().getName();
				    int estiloFonte7 = linha.getFonte().getStyle();
				    int tamanhoFonte7 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte7,Font.PLAIN,9));

					linha.setTexto("Data..................: " + Util.formatarData(recebimento.getDataRecebimento()));
					linhas.addElement(linha);

			        linha.setSalto(false);
	                linha = getNovaLinha();
	                linha.setTab(60);

				    String nomeFonte8 = linha.getFonte().getName();
				    int estiloFonte8 = linha.getFonte().getStyle();
				    int tamanhoFonte8 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte8,Font.PLAIN,9));

					linha.setTexto("Valor: " + Util.formatarValor(recebimento.getValorRecebimento(),2));
					linhas.addElement(linha);
					
					linha.setSalto(true);
	                linha = getNovaLinha();

				    String nomeFonte9 = linha.getFonte().getName();
				    int estiloFonte9 = linha.getFonte().getStyle();
				    int tamanhoFonte9 = linha.getFonte().getSize();
                    linha.setFonte(new Font(nomeFonte9,Font.PLAIN,9));

					linha.setTexto("Situação..............: " + ((String)situacaoRecebimentosNaoProc.elementAt(i)));
		
                    linhas.addElement(linha);
	                
					registro = (String)OcorrenciaRecebimentosNaoProc.elementAt(i);
					
					if(registro.length() > 70){
						
						int intQtd = registro.length() / 70;
						
						int intPosicao = 0;
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte10 = linha.getFonte().getName();
		                int estiloFonte10 = linha.getFonte().getStyle();
		                int tamanhoFonte10 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte10,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + (registro.substring(intPosicao,intPosicao+70)));
	            		linhas.addElement(linha);
						
						intPosicao = intPosicao + 70;

						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte11 = linha.getFonte().getName();
			                int estiloFonte11 = linha.getFonte().getStyle();
			                int tamanhoFonte11 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
				            linha.setTexto("                        " + (registro.substring(intPosicao,intPosicao+70)));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 70;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte12 = linha.getFonte().getName();
		                int estiloFonte12 = linha.getFonte().getStyle();
		                int tamanhoFonte12 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte12,Font.PLAIN,9));
                			            
			            linha.setTexto("                        " + (registro.substring(intPosicao,registro.length())));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte13 = linha.getFonte().getName();
		                int estiloFonte13 = linha.getFonte().getStyle();
		                int tamanhoFonte13 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte13,Font.PLAIN,9));
                			            
			            linha.setTexto("Ocorrência............: " + registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					// Adds to this section's footer total and to the grand total.
					valorRecOcorr = valorRecOcorr + recebimento.getValorRecebimento();
					valorTotalRec = valorTotalRec + recebimento.getValorRecebimento();
				}

			    if(qtdRecOcor > 0){
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte14 = linha.getFonte().getName();
		            int estiloFonte13 = linha.getFonte().getStyle();
				    int tamanhoFonte14 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte14,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Registros: " + qtdRecOcor);
	      
                    linhas.addElement(linha);
				    
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte15 = linha.getFonte().getName();
		            int estiloFonte14 = linha.getFonte().getStyle();
				    int tamanhoFonte15 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte15,Font.BOLD,9));
					
					linha.setTexto("Valor dos Recebimentos com Ocorrência: " + Util.formatarValor(valorRecOcorr, 2));
	      
                    linhas.addElement(linha);
				}
            }
            if(imprimirReg){
				
		        linha = getNovaLinha();

        	    String nomeFonte = linha.getFonte().getName();
			    int estiloFonte = linha.getFonte().getStyle();
			    int tamanhoFonte = linha.getFonte().getSize();
        		linha.setFonte(new Font(nomeFonte,Font.BOLD,9));
				
        	    linha.setTexto("Nome do Arquivo: " + nomeArq + "  Convênio: " + convenio + "  Nº Retorno: " + numeroRet + "  Data Retorno: " + dataRet);
		        linhas.addElement(linha);

				if (!linha.isNovaPagina())
					linha.setNovaPagina(true);

				linha = getNovaLinha();
				linha.setSalto(true);

				String nomeFonte1 = linha.getFonte().getName();
	            int estiloFonte1 = linha.getFonte().getStyle();
	            int tamanhoFonte1 = linha.getFonte().getSize();
	        	linha.setFonte(new Font(nomeFonte1,Font.BOLD,9));
				
				linha.setTexto("Tipo de Registro: REGISTROS DE RETORNO NÃO PROCESSADOS PELO APLICATIVO");
	      		linhas.addElement(linha);

				for (int i = 0; i < registrosNaoProcessados.size(); i++) {

					barra.setValor(contRegistros);
					contRegistros++;
			
					registro = (String)registrosNaoProcessados.elementAt(i);
					
					if(registro.length() > 90){
						
						// Unprocessed records print raw, with no label, wrapped at 90 like the
						// occurrence with a short loop. Length 200 gives intQtd 2, one slice 0–90,
						// then 90–200 on one row. Length 150 gives intQtd 1 and prints the whole
						// text on one row.
						int intQtd = registro.length() / 90;
						
						int intPosicao = 0;
						
						for(int j = 0; j < intQtd-1; j++){
							
							linha = getNovaLinha();
				            linha.setSalto(true);

						    String nomeFonte11 = linha.getFonte().getName();
			                int estiloFonte11 = linha.getFonte().getStyle();
			                int tamanhoFonte11 = linha.getFonte().getSize();
				            linha.setFonte(new Font(nomeFonte11,Font.PLAIN,9));
                			            
				            linha.setTexto(registro.substring(intPosicao,intPosicao+90));
		            		linhas.addElement(linha);
	
							intPosicao = intPosicao + 90;
						}

						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte12 = linha.getFonte().getName();
		                int estiloFonte12 = linha.getFonte().getStyle();
		                int tamanhoFonte12 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte12,Font.PLAIN,9));
                			            
			            linha.setTexto(registro.substring(intPosicao,registro.length()));
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
					else{
						
						linha = getNovaLinha();
			            linha.setSalto(true);

					    String nomeFonte13 = linha.getFonte().getName();
		                int estiloFonte13 = linha.getFonte().getStyle();
		                int tamanhoFonte13 = linha.getFonte().getSize();
			            linha.setFonte(new Font(nomeFonte13,Font.PLAIN,9));
                			            
			            linha.setTexto(registro);
	            		linhas.addElement(linha);

						linhas.addElement(getTraco());
					}
				}
				if(qtdReg > 0){
				    linha = getNovaLinha();
				    linha.setSalto(true);

				    String nomeFonte14 = linha.getFonte().getName();
		            int estiloFonte13 = linha.getFonte().getStyle();
				    int tamanhoFonte14 = linha.getFonte().getSize();
				    linha.setFonte(new Font(nomeFonte14,Font.BOLD,9));
					
					linha.setTexto("Quantidade de Registros: " + qtdReg);
	      
                    linhas.addElement(linha);
				}

            }
            // The grand totals appear only when the selected sections hold at least one record.
            // valorTotalRec includes only the receipt sections that were printed.
            if(qtdTotal > 0){
			    linhas.addElement(getTraco());
			    
			    linha = getNovaLinha();
			    linha.setSalto(true);

			    String nomeFonte16 = linha.getFonte().getName();
	            int estiloFonte15 = linha.getFonte().getStyle();
			    int tamanhoFonte16 = linha.getFonte().getSize();
			    linha.setFonte(new Font(nomeFonte16,Font.BOLD,9));
				
				linha.setTexto("Quantidade Total de Registros: " + qtdTotal);
		        
			    linhas.addElement(linha);

			    linha = getNovaLinha();
			    linha.setSalto(true);

			    String nomeFonte17 = linha.getFonte().getName();
	            int estiloFonte16 = linha.getFonte().getStyle();
			    int tamanhoFonte17 = linha.getFonte().getSize();
			    linha.setFonte(new Font(nomeFonte17,Font.BOLD,9));
				
				linha.setTexto("Valor Total dos Recebimentos: " + (Util.formatarValor(valorTotalRec, 2)));
		      
                linhas.addElement(linha);
            }
			barra.finalizar();
			
			ControleImpressao.getControle().setTituloVisualizacao("Relatório de Retorno");
            // Shares this report code with the import report.
            ControleImpressao.getControle().setCodigoRelatorio("DBT602");
			
			ControleImpressao.getControle().imprimirLinhas(linhas, "Relatório de Retorno");
		}
        catch (Throwable t)
        {
        	this.exibirMensagemErro(t);
        }
	}
    
	
	/**
	 * Loads a client into the shared cliente field by the person code in obj[0]. Both
	 * identifications are emptied first so that no identification from a previous client goes with
	 * the request. Failures are shown, not rethrown.
	 */
	private void obterCliente(Object[] obj) 
	{
        
		try
		{

			// Recreates the working client if it was cleared, so the setters below always have an
			// object to fill.
			if (cliente == null)
				cliente = new ClienteDBT();
			
			cliente.getPessoa().setCodigoPessoa(((String) obj[0]));
			cliente.getIdentificacao().setCodigoIdentificador(null);
			cliente.getIdentificacao().setNumeroIdentificador(null);
			// The own identification is replaced by a new Identificacao before its fields are set
			// to null.
			cliente.setIdentificacaoPropria(new Identificacao());
			cliente.getIdentificacaoPropria().setCodigoIdentificador(null);
			cliente.getIdentificacaoPropria().setNumeroIdentificador(null);
			
			ClienteDBTBD.getClienteDBTBD().obter(cliente);
		}
		catch (Throwable t)
		{
			exibirMensagemErro(t);
		}	
	}
	/**
	 * @param filtro br.com.bb.plugins.negocio.infraestrutura.Filtro
	 */
	public Vector obterListaClientes(Filtro filtro) throws Throwable 
	{
		// Delegates to the list DAO. Unlike the report methods, it lets failures propagate to the
		// caller.
		return ClienteDBTListaBD.getClienteDBTListaDB().obterListaClientes(filtro);
	}

	/**
	 * Parses movimento[0] as an int receipt number and loads that receipt. A non-numeric value
	 * throws NumberFormatException, which is shown like any other failure.
	 */
	private void obterMovimento(Object [] movimento) 
	{
        
		try
		{
			RecebimentoDBT recebimento = new RecebimentoDBT();
			
			recebimento.setNumeroRecebimentoDBT(Integer.parseInt(((String) movimento[0])));
			
			RecebimentoDBTBD.getRecebimentoDBTBD().obter(recebimento);
		}
		catch (Throwable t)
		{
			exibirMensagemErro(t);
		}	
	}	
	/**
     * Marca como impressas as autorizações de débito dos clientes informados.
     * @param vetorClientes Vetor com os clientes cujas autorizações de débito foram impressas.
     */
    public void salvarAutorizacoesDebito(Vector vetorClientes) 
    {
		// Shows a wait cursor while updating and restores the default cursor on both the success
		// and the failure path. This requires the frame plugin to be an AWT Window for the cast to
		// succeed.
		try
		{
			((Window)this.getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
            IBarraProgresso barra = getFramePlugin().obterBarraProgresso();
			barra.setValorMaximo(vetorClientes.size());
			barra.inicializar("Alterando a situação das autorizações para Impressa. AGUARDE...", vetorClientes.size(), false );
			
			// One IdentificadorDBT is reused for every client. All four identification fields and
			// the indicator are set again on each pass, so no value from the previous client
			// reaches the update.
			IdentificadorDBT identificadorDBT = new IdentificadorDBT();
			ClienteDBT clienteDBT = new ClienteDBT();
					
            for (int i = 0; i < vetorClientes.size(); i++) {

				clienteDBT = (ClienteDBT)vetorClientes.elementAt(i);

				// Alterar a Identificação P/Débito para Impressa
				identificadorDBT.getIdentificacaoDBT().setNumeroIdentificador(clienteDBT.getStrIDDBTParaListaClientes());
				// The identifier code is "DBT" followed by the client's convênio number, so
				// convênio "1234" gives "DBT1234". The identifier owner is the current convenente
				// and the person is the client.
				identificadorDBT.getIdentificacaoDBT().setCodigoIdentificador("DBT" + (clienteDBT.getStrNumeroConvenioDBT()));
				identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(clienteDBT.getPessoa().getCodigoPessoa());
				// "1" is the indicator value written for each client in the list passed in.
				identificadorDBT.setIndicadorImpressao("1");

				// Each client is updated in its own call. A failure ends the loop at that client,
				// and the catch does not go on to the remaining ones.
				IdentificadorDBTBD.getIdentificadorDBTBD().alterarIndicadorImpressao(identificadorDBT);

				barra.setValor(i);
			}
			
			barra.finalizar();
			
           	((Window)this.getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch (Throwable t)
		{
           	((Window)this.getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			this.exibirMensagemErro(t);
		}
    }	
	
	private void setConvenioDBT(ConvenioDBT newConvenioDBT) {
		
		//Encapsulamento do campo convenioDBT do objeto ControleImpressaoRecebimentos.
		convenioDBT = newConvenioDBT;
	}

	private void setQtdIDAlteradoRemessa(int newQtdIDAlteradoRemessa) 
	{
		
		QtdIDAlteradoRemessa = newQtdIDAlteradoRemessa;
	}

	private void setQtdIDManutencaoRemessa(int newQtdIDManutencaoRemessa) 
	{
		
		QtdIDManutencaoRemessa = newQtdIDManutencaoRemessa;
	}

	private void setQtdRecebimentosRemessa(int newQtdRecebimentosRemessa) 
	{
		
		QtdRecebimentosRemessa = newQtdRecebimentosRemessa;
	}

	private void setQtdTotal(int newQtdTotal) 
	{
		
		QtdTotal = newQtdTotal;
	}

	private void setValorTotal(double newValorTotal) {
		valorTotal = newValorTotal;
	}

	private void setVetorIDAlteradoRemessa(Vector newVetorIDAlteradoRemessa) 
	{
		
		vetorIDAlteradoRemessa = newVetorIDAlteradoRemessa;
	}

	private void setVetorIDManutencaoRemessa(Vector newVetorIDManutencaoRemessa) 
	{
		
		vetorIDManutencaoRemessa = newVetorIDManutencaoRemessa;
	}

	private void setVetorParametrosRemessa(Vector newVetorParametrosRemessa) 
	{
		
		vetorParametrosRemessa = newVetorParametrosRemessa;
	}

	/**
	 * Public setter for the receipts under maintenance. imprimirRemessa overwrites this field from
	 * element 6 of its parameters every time it runs.
	 */
	public void setVetorRecebimentosManutRem(Vector newVetorRecebimentosManutRem) {
		
		vetorRecebimentosManutRem = newVetorRecebimentosManutRem;
	}

	private void setVetorRecebimentosRemessa(Vector newVetorRecebimentosRemessa) 
	{
		
		vetorRecebimentosRemessa = newVetorRecebimentosRemessa;
	}
}

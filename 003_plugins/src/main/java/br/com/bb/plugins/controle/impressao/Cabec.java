package br.com.bb.plugins.controle.impressao;

import br.com.bb.data.Data;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Font;
import java.util.Date;
import java.util.Vector;

/**
 * Classe padrão para o cabeçalho.
 */
public class Cabec {
	
	/**
	 * Created lazily by getVLinhas. Each constructor appends lines in print order.
	 */
	private Vector vLinhas = null;
	
	public Cabec(){
	}
	/**
	 * Monta o cabeçalho padrão sem o título complementar.
	 * 
	 * @param titulo nome do relatório(recurso)
	 */
	public Cabec(String titulo){
		this(titulo,null);
	}
	/**
	 * Monta o cabeçalho padrão com o título complementar.
	 * 
	 * @param titulo nome do relatório(recurso)
	 * @param titulo2 título complementar
	 */
	public Cabec(String titulo, String titulo2){
		this(titulo, titulo2, null);
	}
	/**
	 * Two lines are printed as pairs: a left part at tab 5 with no line break, then a right part
	 * on the same line, followed by a break.
	 */
	public Cabec(String titulo, String titulo2, Font fonte){
		Font f;
		
		if (fonte == null)
		    f = new Font("Arial", Font.BOLD, 11);
		else
	    	f = new Font(fonte.getName(), Font.BOLD, 11);
	    
		Linha l=null;
		l = new Linha("Banco do Brasil - "+
			(ControleAplicacao.getPlugin().getTextoDescricao()).trim());
		l.setSalto(false);
		l.setFonte(f);
		l.setTab(5);
		getVLinhas().addElement(l);

		l = new Linha("");
		l.setTexto(ControleAplicacao.getConvenente().getPessoa().getNomePessoa());
		l.setSalto(true);
		
		if (fonte == null)
		    l.setFonte(new Font("Arial", Font.BOLD, 11));
		else
	    	l.setFonte(new Font(fonte.getName(), Font.BOLD, 11));
		// Tab of 70 minus the text length right-aligns the name so it ends at column 70. A
		// 20-character name starts at column 50.
		l.setTab(70-l.getTexto().trim().length());
		getVLinhas().addElement(l);
		
		l = new Linha(titulo);
		l.setSalto(false);
		l.setFonte(f);
		l.setTab(5);
		getVLinhas().addElement(l);
				
		Data d = new Data();

		l = new Linha(d.getFormatada());
		if (l.getTexto()==null || l.getTexto().length()==0)
		    l.setTexto("");

		l.setSalto(true);
		
		if (fonte == null)
		    l.setFonte(new Font("Arial", Font.PLAIN, 11));
		else
	    	l.setFonte(new Font(fonte.getName(), Font.BOLD, 11));

		// Right-aligns the formatted date to column 70, like the name above.
		l.setTab(70-l.getTexto().length());
		getVLinhas().addElement(l);
		
		// The complementary title is followed by an empty line as spacing. Both are skipped when
		// it is null or blank.
		if (titulo2!=null && titulo2.trim().length()!=0){
			
			l = new Linha(titulo2);
			l.setSalto(true);
			l.setFonte(f);
			l.setTab(5);
			getVLinhas().addElement(l);

			l = new Linha("");
			getVLinhas().addElement(l);
		}
		
	}
	
	/**
	 * Construtor da classe que mostra um cabeçalho montado com 
	 * linhas predefinidas para relatórios.
	 * 
	 * @param String codigoRelatorio Codigo para identificação do relatório no sistema
	 * @param String titulo titulo primario do relatório
	 * @param String descricao1 linha de descrição que virá abaixo do título primário
	 * @param String descricao2 linha de descrição que virá abaixo da primeira linha de descrição
	 * @param int largura determina a largura do cabeçalho
	 */
	public Cabec(String codigoRelatorio, String titulo, String descricao1, String descricao2,
	             int largura ) { 
		String linha0;
		
		// Fonte do cabeçalho
		Font f = new Font("monospaced", Font.BOLD, 11);
		
		try {
		    // Monta a primeira linha
			if ( (ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("CLT")) ||
				 (ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("PAG")) )
			    		linha0 = "";
			else
				linha0 = "Banco do Brasil - "+ ControleAplicacao.getPlugin().getNomePlugin();
			if ( codigoRelatorio != null )
				linha0 += " - " + codigoRelatorio;
			        
			// Pads the convenent's name so the whole line is largura characters long, putting it
			// at the right.
			linha0 += Util.padR( ControleAplicacao.getConvenente().getPessoa().getNomePessoa(),
					   	             largura - linha0.length() );
			
			// Cria a primeira linha ( em negrito com a descrição do sistema )
		   	Linha l = new Linha(linha0);
		   	l.setSalto(true);
		   	l.setFonte(f);
			l.setTab(5);
			getVLinhas().addElement(l);
			
			// Monta a Segunda linha
			linha0= "";
			
			if ( titulo != null )
				linha0 += titulo;
			linha0 += Util.padR( Util.formatarData( new Date(),"DD/MM/AAAA"), largura - linha0.length() );
			
			// Cria a segunda linha ( em negrito com o nome do relatorio )
		   	l = new Linha(linha0);
		   	l.setSalto(true);
		   	l.setFonte(f);
			l.setTab(5);
			getVLinhas().addElement(l);
	
			// Verifica a existencia da Linha de Descrição1
			if ( descricao1 != null && !descricao1.equals("") ) {
				
				// Cria a Linha 3 ( Descrição 1 do relatório ) 
				l = new Linha(descricao1);
				l.setSalto(true);
				l.setFonte(new Font("monospaced", Font.PLAIN,  8));
				l.setTab(5);
				getVLinhas().addElement(l);
			}
	
			// Verifica a existencia da Linha de Descrição2
			if ( descricao2 != null ) {
				// Cria a linha 4 ( Descrição 2 do relatório )
				l = new Linha( descricao2 );
				l.setSalto(true);
				l.setFonte(new Font("monospaced", Font.PLAIN,  8));
				l.setTab(5);
				getVLinhas().addElement(l);
			}
			
			// Adiciona a última linha intermediadora ( em Negrito )
			l = new Linha( Util.padR("", largura,"_") );
			l.setSalto(true);
			l.setFonte(f);
			l.setTab(5);
			getVLinhas().addElement(l);
		}
		catch ( Throwable t ) {
		}	  	
	}
/**
 * Return the VLinhas property value.
 * @return java.util.Vector
 */
public java.util.Vector getVLinhas() {
	
	if (vLinhas == null){
		vLinhas = new Vector();
	}
	
	return vLinhas;
}
/**
 * Set the VLinhas property value.
 * @param newValue The new value for the property.
 * @see #getVLinhas
 */
public void setVLinhas(java.util.Vector newValue) {
	vLinhas = newValue;
}
}

package br.com.bb.plugins.utilitarios;

import java.awt.List;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public class MontaLista 
{

	/**
	 * Delegates to the lazily created support object, so no listener has to be registered first.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
	public String getDiretorioCorrente() {
	return fieldDiretorioCorrente;
}
   public String[] getListaDoDiretorio() {
	return fieldListaDoDiretorio;
   }
	protected java.beans.PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new java.beans.PropertyChangeSupport(this);
	};
	return propertyChange;
}

	/** Descricao: Este metodo retorna o tamanho do arquivo indicado com 7 caracteres no formato %7d.*/
	public String getTamanhoArquivo()
	{
		// Uses the last file set by listaFormatadaArquivo; before that arq is null and this
		// throws.
		return new Format("%7d").form(arq.length());
	}

	/** Descricao: Este metodo retorna o tamanho do arquivo indicado com 7 caracteres no formato %7d.*/
	public String getTamanhoArquivo(File arquivo)
	{
		return new Format("%7d").form(arquivo.length());
	}
	
	/**
	 * Returns the names in the directory with files first, then subdirectories, each group sorted.
	 * If the path does not exist, refresh keeps the previous directory and list.
	 */
	public Vector listaFormatadaArquivo(String DirOrigem)
    {	
        int comeco = 0;
        refresh(DirOrigem.trim());
        String lista[] = getListaDoDiretorio();
        String diretorio = getDiretorioCorrente();
        File temp = new File(diretorio);

        Vector vDir = new Vector();
        Vector vFile = new Vector();
        Vector vDF = new Vector();

        for(int i = 0; i < lista.length; i++)
        {
        	// diretorio always ends with a separator (set by refresh), so plain concatenation
        	// forms the child path.
        	temp = new File(diretorio + lista[i]);
        	if(temp.isDirectory())
        	   vDir.addElement(lista[i]);
        	else
        	   vFile.addElement(lista[i]);
        }	 
	    
        String sFile[] = new String[vFile.size()];
        vFile.copyInto(sFile);
        
        String sDir[] = new String[vDir.size()];
        vDir.copyInto(sDir);

        MontaLista.ordenaCrescente(sFile);
        MontaLista.ordenaCrescente(sDir);

        for(int i = 0; i < sFile.length; i++)
           vDF.addElement(sFile[i]);

        for(int i = 0; i < sDir.length; i++)
           vDF.addElement(sDir[i]);
	   
        // Overwrites lista in place; it is the same array held in fieldListaDoDiretorio, so that
        // field is reordered too.
        vDF.copyInto(lista);

		Vector vListaArquivosRetorno = new Vector();
        
		for( int i=0; i<lista.length; i++ ) 
        {
			arq  = new File( diretorio + lista[i] );
			// cal and arq are left holding the last entry; only the names are returned.
			cal.setTime(new Date(arq.lastModified()));
        	vListaArquivosRetorno.addElement( lista[i] );
         }
		return vListaArquivosRetorno;			 
    }
		
	/**
	 * Same ordering as listaFormatadaArquivo, but returns File objects instead of names.
	 */
	public Vector listaFormatadaArquivo2(String DirOrigem)
    {	
        int comeco = 0;
        refresh(DirOrigem.trim());
        String lista[] = getListaDoDiretorio();
        String diretorio = getDiretorioCorrente();
        File temp = new File(diretorio);

        Vector vDir = new Vector();
        Vector vFile = new Vector();
        Vector vDF = new Vector();

        for(int i = 0; i < lista.length; i++)
        {
        	temp = new File(diretorio + lista[i]);
        	if(temp.isDirectory())
        	   vDir.addElement(lista[i]);
        	else
        	   vFile.addElement(lista[i]);
        }	 
	    
        String sFile[] = new String[vFile.size()];
        vFile.copyInto(sFile);
        
        String sDir[] = new String[vDir.size()];
        vDir.copyInto(sDir);

        MontaLista.ordenaCrescente(sFile);
        MontaLista.ordenaCrescente(sDir);

        for(int i = 0; i < sFile.length; i++)
           vDF.addElement(sFile[i]);

        for(int i = 0; i < sDir.length; i++)
           vDF.addElement(sDir[i]);
	   
        vDF.copyInto(lista);

		Vector vListaArquivosRetorno = new Vector();
        
		for( int i=0; i<lista.length; i++ ) 
        {
			arq  = new File( diretorio + lista[i] );
			vListaArquivosRetorno.addElement( arq );            				
         }
		return vListaArquivosRetorno;			 
    }
		
	public void newMethod() {}
	/**
	* Descrição: Este método ordena um vetor, seus elementos serão usados para se fazer comparações.
	 */
	public static void ordenaCrescente (String s [ ] ) {
		boolean ordenado = false;
		int comparacao = 0;
		
		while(!ordenado) {
			
			ordenado = true;
				
			for(int i = 0; i <= s.length -2; i++) {
			
				comparacao = (s[i].compareTo(s[i+1]));
				if(comparacao > 0) {			// Com Maior e Menor
					ordenado = false;		// Ainda não Ordenado.
					String temp = s[i];		// Salva Elemento i.
					s[i] = s[i+1];			// Faz o i receber o i+1.
					s[i+1] = temp;			// Recebe o valor temporário salvo.	
				}
				
			}
		}
	}
	/**
*	Descricao: Este metodo serve para se fazer uma atualizacao do diretorio atual.
*	@param novoPath O caminho aonde se fará a atualização.
 */		
	public void refresh(String novoPath) 
	{
		// Appends the separator so later name concatenation yields valid paths, e.g. "C:\dados"
		// becomes "C:\dados\".
		if(!novoPath.endsWith(File.separator)) 
			novoPath = novoPath + File.separator;
	
		File temp = new File(novoPath);			// Caminho fornecido.
		
		// A missing path leaves all state and listeners untouched.
		if(!temp.exists()) return;
	
		diretorioBase = temp;					// OK, esse é o atual. 
	
		// list() returns null for a path that exists but is not a directory; the list methods then
		// fail on lista.length.
		setListaDoDiretorio(diretorioBase.list());
	
		setDiretorioCorrente(novoPath);	
	}
	public void setDiretorioCorrente( String diretorioCorrente) {
	String oldValue = fieldDiretorioCorrente;
	fieldDiretorioCorrente = diretorioCorrente;
	firePropertyChange("diretorioCorrente", oldValue, diretorioCorrente);
}
	public void setListaDoDiretorio(String[] listaDoDiretorio) {
	if(listaDoDiretorio == null)
	   System.out.println("ListaDoDiretorio NULA");
	String[] oldValue = fieldListaDoDiretorio;
	fieldListaDoDiretorio = listaDoDiretorio;
	firePropertyChange("listaDoDiretorio", oldValue, listaDoDiretorio);
	}

   public File diretorioBase;						// Diretorio atual.

	private String fieldListaDeDrivers[];

	private int fieldDriverCorrente = 0;
	Vector vetorAuxiliar = new Vector();
	/**
	 *(String[])Descricao: Este vetor contera a lista dos arquivos do diretorio corrente.
	 */
	private String fieldListaDoDiretorio[] = new String[0];
	/**
	 * (transient PropertyChangeSupport) Descricao: Recurso para suportar alteracoes de estados na Classe.
	 */
	protected transient java.beans.PropertyChangeSupport propertyChange;
	/**
	 * (String)   Descricao: Contera o caminho exato do diretorio atual.
	 */
	private String fieldDiretorioCorrente = new String();
	/**
	 * (File)	 Descricao: Arquivo de referencia.
	 */
	private File arq;	
	/** (Calendar) Descricao: Calendario para a data de modificacao do arquivo.*/
	private Calendar cal = new GregorianCalendar();
	/** 
	 * (List) Descricao: Lista de arquivos para retorno.
	 */
	private List ListaArquivosRetorno = null;
}

/*
 * Reads and writes SituacaoRecebimento objects against the SituacaoRecebimento table, keyed by
 * codigoSituacaoRecebimento. SQL text is concatenated from getter values and run through inherited
 * Persistencia helpers. lerRegistro maps a row to an object, and salvar checks existence with
 * localizado before choosing adicionar or alterar. Both list queries order by codigoHierarquia,
 * and getSituacaoRecebimentoBD hands out a lazily created shared instance.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.negocio.recebimentosdeterceiros.SituacaoRecebimento;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SituacaoRecebimentoBD extends Persistencia{
   /**
    * Starts null and is assigned by getSituacaoRecebimentoBD on first use.
    */
   private  static SituacaoRecebimentoBD situacaoRecebimentoBD  = null;
   /**
    * abre uma lista com todos os dados disPoniveis
    * @throws SQLException
    */
   public int abrirLista() 
   throws SQLException {
     String query = 
	" SELECT *"
	+" FROM SituacaoRecebimento"
	+" ORDER BY codigoHierarquia "
	;

    // Returns the int that adicionarLista yields for the ordered query.
    return adicionarLista(query);
    }
   
	/**
	 * Grava um novo registro
	 */
 	public void adicionar(Object objetoNegocio) 
    throws SQLException {
 	  SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
        // Text columns are quoted and codigoHierarquia is inserted as a bare number; hierarchy 3
        // contributes  3,  to the VALUES list.
        String query =
        	    "INSERT INTO SituacaoRecebimento "
        	    +" (codigoSituacaoRecebimento, "
        	    +" textoDescricao, "
        	    +" codigoHierarquia, "
        	    +" indicadorEstado) "
        	    +" VALUES("
        	    +"'"+situacaoRecebimento.getCodigoSituacaoRecebimento()+"', "
        	    +" '"+situacaoRecebimento.getTextoDescricao()+"', "
        	    +" "+situacaoRecebimento.getCodigoHierarquia()+", "
        	    +" '"+situacaoRecebimento.getIndicadorEstado()+"')"
        	    ;

        	executar(query);
    }
	
	/**
	 * Altera o registro
	 */
    public void alterar(Object objetoNegocio) 
    throws SQLException {
    	SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
       // Skips the update when the key is null or only whitespace, so no statement is executed in
       // that case.
       if (situacaoRecebimento.getCodigoSituacaoRecebimento()!=null && situacaoRecebimento.getCodigoSituacaoRecebimento().trim().compareTo("")!=0){
        // Overwrites hierarchy, description and state, but leaves the key untouched because it is
        // only used to find the row.
        String query =
        	 "UPDATE SituacaoRecebimento "
        	 +" SET codigoHierarquia = "+situacaoRecebimento.getCodigoHierarquia()+", "
        	 +" textoDescricao = '"+situacaoRecebimento.getTextoDescricao()+"', "
        	 +" indicadorEstado = '"+situacaoRecebimento.getIndicadorEstado()+"' "
        	 +" WHERE codigoSituacaoRecebimento = '"+situacaoRecebimento.getCodigoSituacaoRecebimento()+"' ";
        	executar(query);
       }
    }
	/**
	 * Later calls return the instance built on the first call.
	 */
	public static SituacaoRecebimentoBD getSituacaoRecebimentoBD(){
		if (situacaoRecebimentoBD == null)
			situacaoRecebimentoBD  = new SituacaoRecebimentoBD();
		return situacaoRecebimentoBD;
	}
    public void lerRegistro(Object objetoNegocio,ResultSet  rs) 
    throws SQLException {
    	SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
    	situacaoRecebimento.setCodigoSituacaoRecebimento(rs.getString("codigoSituacaoRecebimento"));
    	// codigoHierarquia is fetched as a string and converted, so a null or non-numeric value
    	// raises NumberFormatException.
    	situacaoRecebimento.setCodigoHierarquia(Integer.parseInt(rs.getString("codigoHierarquia")));
    	situacaoRecebimento.setIndicadorEstado(rs.getString("indicadorEstado"));
    	situacaoRecebimento.setTextoDescricao(rs.getString("textoDescricao"));
    }
    public Object lerRegistro(ResultSet  rs) 
    throws SQLException {
    	// Builds a new object per row and reuses the two-argument overload for the column mapping.
    	SituacaoRecebimento situacaoRecebimento = new SituacaoRecebimento();
    	lerRegistro(situacaoRecebimento,rs);
    	return situacaoRecebimento;
    }
    /**
     * Verifica se o registro existe
     */
    public boolean localizado(Object objetoNegocio) 
    throws SQLException {
        SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
        String query =
        	"SELECT *  FROM SituacaoRecebimento  WHERE codigoSituacaoRecebimento = '"+situacaoRecebimento.getCodigoSituacaoRecebimento()+"' ";
        // Returns true unless isConsultaVazia reports the key lookup as empty.
        if (isConsultaVazia(query))
          return false;
        else
          return true;
    }
    
    /**
     * Carrega um registro do banco de dados
     */
    public  void obter(Object objetoNegocio) 
    throws SQLException {
    	SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
        // Only codigoSituacaoRecebimento from the object shapes the query, and the same object is
        // then passed to popularObjeto.
        String query =
        	"SELECT *  FROM SituacaoRecebimento  WHERE codigoSituacaoRecebimento = '"+situacaoRecebimento.getCodigoSituacaoRecebimento()+"' ";
        	popularObjeto(situacaoRecebimento,query);
    }
    
    /**
     * Obtem a lista
     */    
    public Vector obterLista() 
    throws SQLException {
        String query =
        "SELECT * FROM SituacaoRecebimento ORDER BY codigoHierarquia ";
    	return gerarVetor(query);
    }
	/**
	 * remove um registro
	 */
    public void remover(Object objetoNegocio)
    throws SQLException {
    	SituacaoRecebimento situacaoRecebimento = (SituacaoRecebimento)objetoNegocio;
        // The condition uses the key alone.
        String query =
        	"DELETE *  FROM SituacaoRecebimento  WHERE codigoSituacaoRecebimento = '"+situacaoRecebimento.getCodigoSituacaoRecebimento()+"' ";
        	executar(query);
    }
    /**
     * Salva o registro. Se não existir, ele é criado...
     */
    public void salvar(Object objetoNegocio) 
    throws SQLException {
        // Makes a lookup first, then a single insert or update. If the key is blank and a row is
        // found, alterar does nothing.
        if (!localizado(objetoNegocio))
            	 adicionar(objetoNegocio);
        else
       		 alterar(objetoNegocio);
    }

}

/*
 * Reads and writes SituacaoIdentificadorDBT objects against the SituacaoIdentificadorDBT table,
 * building each SQL statement by concatenating the object's getter values and passing the text to
 * helpers inherited from Persistencia. Rows come back through lerRegistro, which copies four
 * columns into an object. Writes go through salvar, which looks the record up by
 * codigoSituacaoIdentificador and then inserts or updates it. A shared instance is reached through
 * getSituacaoIdentificadorDBTBD.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.negocio.recebimentosdeterceiros.SituacaoIdentificadorDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SituacaoIdentificadorDBTBD extends Persistencia{
   /**
    * Starts null and is set on the first call to getSituacaoIdentificadorDBTBD.
    */
   private  static SituacaoIdentificadorDBTBD situacaoIdentificadorDBTBD  = null;
   /**
    * abre uma lista com todos os dados disPoniveis
    * @throws SQLException
    */
   public int abrirLista() 
   throws SQLException {
     // This is the same query as obterLista, so both list methods see rows in codigoHierarquia
     // order.
     String query = 
	" SELECT *"
	+" FROM SituacaoIdentificadorDBT"
	+" ORDER BY codigoHierarquia "
	;

    return adicionarLista(query);
    }
   
	/**
	 * Grava um novo registro
	 */
 	public void adicionar(Object objetoNegocio) 
    throws SQLException {
 	  SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
        // Code, description and state are wrapped in single quotes, but codigoHierarquia is
        // written bare as a number; code "A", description "X", hierarchy 2 and state "1" give
        // VALUES('A',  'X',  2,  '1').
        String query =
        	    " INSERT INTO SituacaoIdentificadorDBT "
        	    +" (codigoSituacaoIdentificador, "
        	    +" textoDescricao, "
        	    +" codigoHierarquia, "
        	    +" indicadorEstado) "
        	    +" VALUES("
        	    +"'"+situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()+"', "
        	    +" '"+situacaoIdentificadorDBT.getTextoDescricao()+"', "
        	    +" "+situacaoIdentificadorDBT.getCodigoHierarquia()+", "
        	    +" '"+situacaoIdentificadorDBT.getIndicadorEstado()+"')"
        	    ;

        	executar(query);
    }
	
	/**
	 * Altera o registro
	 */
    public void alterar(Object objetoNegocio) 
    throws SQLException {
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
       // The update runs only when the key is non-null and not blank after trimming. A key of "  "
       // trims to "", compareTo returns 0, and the method returns without executing anything.
       if (situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()!=null && situacaoIdentificadorDBT.getCodigoSituacaoIDDBT().trim().compareTo("")!=0){
        // The key appears only in the WHERE clause, so it is never changed, while the other three
        // columns are always overwritten.
        String query =
        	 "UPDATE SituacaoIdentificadorDBT "
        	 +" SET codigoHierarquia = "+situacaoIdentificadorDBT.getCodigoHierarquia()+", "
        	 +" textoDescricao = '"+situacaoIdentificadorDBT.getTextoDescricao()+"', "
        	 +" indicadorEstado = '"+situacaoIdentificadorDBT.getIndicadorEstado()+"' "
        	 +" WHERE codigoSituacaoIdentificador = '"+situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()+"' ";
        	executar(query);
       }
    }
	/**
	 * The first call creates the instance and later calls return that same object.
	 */
	public static SituacaoIdentificadorDBTBD getSituacaoIdentificadorDBTBD(){
		if (situacaoIdentificadorDBTBD == null)
				situacaoIdentificadorDBTBD  = new SituacaoIdentificadorDBTBD();
		return situacaoIdentificadorDBTBD;
	}
    public void lerRegistro(Object objetoNegocio,ResultSet  rs) 
    throws SQLException {
    	// Fills the caller's object in place from the current row of rs, without advancing the
    	// cursor.
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
        situacaoIdentificadorDBT.setCodigoSituacaoIDDBT(rs.getString("codigoSituacaoIdentificador"));
        // The column is read as text and parsed, so a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        situacaoIdentificadorDBT.setCodigoHierarquia(Integer.parseInt(rs.getString("codigoHierarquia")));
        situacaoIdentificadorDBT.setIndicadorEstado(rs.getString("indicadorEstado"));
        situacaoIdentificadorDBT.setTextoDescricao(rs.getString("textoDescricao"));
    }
    public Object lerRegistro(ResultSet  rs) 
    throws SQLException {
    	// Each call builds a fresh object and delegates to the two-argument overload, so the
    	// column mapping lives in one place.
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = new SituacaoIdentificadorDBT();
    	lerRegistro(situacaoIdentificadorDBT,rs);
    	return situacaoIdentificadorDBT;
    }
    /**
     * Verifica se o registro existe
     */
    public boolean localizado(Object objetoNegocio) 
    throws SQLException {
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
        // Existence is judged by the key column alone.
        String query =
        	"SELECT *  FROM SituacaoIdentificadorDBT  WHERE codigoSituacaoIdentificador = '"+situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()+"' ";
        // The record counts as present exactly when isConsultaVazia reports false for this query.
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
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
        // Only the key is read from the object before it is handed, with the query, to
        // popularObjeto.
        String query =
        	"SELECT *  FROM SituacaoIdentificadorDBT  WHERE codigoSituacaoIdentificador = '"+situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()+"' ";
        	popularObjeto(situacaoIdentificadorDBT,query);
    }
    
    /**
     * Obtem a lista
     */    
    public Vector obterLista() 
    throws SQLException {
        String query =
        "SELECT * FROM SituacaoIdentificadorDBT ORDER BY codigoHierarquia";
    	return gerarVetor(query);
    }
	/**
	 * remove um registro
	 */
    public void remover(Object objetoNegocio)
    throws SQLException {
    	SituacaoIdentificadorDBT situacaoIdentificadorDBT = (SituacaoIdentificadorDBT)objetoNegocio;
        // Matches on the key alone, so every row with that code is targeted.
        String query =
        	"DELETE *  FROM SituacaoIdentificadorDBT  WHERE codigoSituacaoIdentificador = '"+situacaoIdentificadorDBT.getCodigoSituacaoIDDBT()+"' ";
        	executar(query);
    }
    /**
     * Salva o registro. Se não existir, ele é criado...
     */
    public void salvar(Object objetoNegocio) 
    throws SQLException {
        // One lookup decides the write. With a blank key, a missing row still goes to adicionar,
        // but a found row goes to alterar, which then does nothing.
        if (!localizado(objetoNegocio))
            	 adicionar(objetoNegocio);
        else
       		 alterar(objetoNegocio);
    }


}

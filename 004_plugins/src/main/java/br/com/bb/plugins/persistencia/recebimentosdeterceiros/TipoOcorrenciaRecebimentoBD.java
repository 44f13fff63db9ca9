/*
 * Reads and writes TipoOcorrenciaRecebimentoDBT objects, whose rows are identified by the pair
 * codigoTipoRetorno and codigoRetorno. Both codes are spliced into SQL unquoted, as numbers.
 * Listing, removal and the lookup inside salvar only consider rows whose indicadorEstado is '1'.
 * salvar runs its own lookup instead of localizado, because localizado always returns false. The
 * only way to get an instance is getTipoOcorrenciaRecebimentoBD.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.negocio.recebimentosdeterceiros.TipoOcorrenciaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoOcorrenciaRecebimentoBD extends Persistencia{
   private  static TipoOcorrenciaRecebimentoBD tipoOcorrenciaRecebimentoBD  = null;
   
   /**
    * Because the constructor is private, getTipoOcorrenciaRecebimentoBD is the only way to obtain
    * an instance.
    */
   private TipoOcorrenciaRecebimentoBD(){
   }
   
   /**
    * abre uma lista com todos os dados disPoniveis
    * @throws SQLException
    */
   public int abrirLista() 
   	throws SQLException {
       // Returns only rows with state '1', ordered by codigoTipoRetorno; obterLista applies the
       // same filter but sets no order.
       String query = "SELECT *  FROM TipoOcorrenciaRecebimentoDBT  WHERE indicadorEstado = '1' order by codigoTipoRetorno";
       return adicionarLista(query);
   }
   
	/**
	 * Grava um novo registro
	 */
 	public void adicionar(Object objetoNegocio) 
    throws SQLException {
 	  TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
     // Inserts when at least one code is non-blank after trimming. Neither code is null-checked,
     // so a null code throws NullPointerException from trim.
     if (tipoOcorrenciaRecebimento.getCodigoTipoRetorno().trim().length()>0 ||
     		tipoOcorrenciaRecebimento.getCodigoRetorno().trim().length()>0 ){
        // Both codes go in bare, as numbers; tipo 3 and retorno 5 produce VALUES(3,  5,  '...',
        // '...').
        String query =
        	   " INSERT INTO TipoOcorrenciaRecebimentoDBT "
        	    +" (codigoTipoRetorno, "
        	    +" codigoRetorno, "
        	    +" textoDescricao, "
        	    +" indicadorEstado) "
        	    +" VALUES("
        	    +""+tipoOcorrenciaRecebimento.getCodigoTipoRetorno()+", "
        	    +" "+tipoOcorrenciaRecebimento.getCodigoRetorno()+", "
        	    +" '"+tipoOcorrenciaRecebimento.getTextoDescricao()+"', "
        	    +" '"+tipoOcorrenciaRecebimento.getIndicadorEstado()+"')"
        	    ;

        	executar(query);
     }
    }
	
	/**
	 * Altera o registro
	 */
    public void alterar(Object objetoNegocio) 
    throws SQLException {
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
       // Uses the same either-code-non-blank guard as adicionar.
       if (tipoOcorrenciaRecebimento.getCodigoTipoRetorno().trim().length()>0 ||
     		tipoOcorrenciaRecebimento.getCodigoRetorno().trim().length()>0 ){
        // Only the description and state change; the two codes locate the row and are never
        // rewritten.
        String query =
        	 "UPDATE TipoOcorrenciaRecebimentoDBT "
        	 +" SET textoDescricao = '"+tipoOcorrenciaRecebimento.getTextoDescricao()+"', "
        	 +" indicadorEstado = '"+tipoOcorrenciaRecebimento.getIndicadorEstado()+"' "
        	 +" WHERE codigoTipoRetorno = "+tipoOcorrenciaRecebimento.getCodigoTipoRetorno()+" "
        	 +" AND codigoRetorno = "+tipoOcorrenciaRecebimento.getCodigoRetorno()+" "
        	 ;
        	executar(query);
       }
    }
	/**
	 * The first call creates the instance and later calls return it.
	 */
	public static TipoOcorrenciaRecebimentoBD getTipoOcorrenciaRecebimentoBD(){
		if (tipoOcorrenciaRecebimentoBD == null)
			tipoOcorrenciaRecebimentoBD  = new TipoOcorrenciaRecebimentoBD();
		return tipoOcorrenciaRecebimentoBD;
	}
    public void lerRegistro(Object objetoNegocio,ResultSet  rs) 
    throws SQLException {
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
    	// Both codes are stored as strings, exactly as the driver returns them.
    	tipoOcorrenciaRecebimento.setCodigoTipoRetorno(rs.getString("codigoTipoRetorno"));
    	tipoOcorrenciaRecebimento.setCodigoRetorno(rs.getString("codigoRetorno"));
    	tipoOcorrenciaRecebimento.setTextoDescricao(rs.getString("textoDescricao"));
    	tipoOcorrenciaRecebimento.setIndicadorEstado(rs.getString("indicadorEstado"));
    }
    public Object lerRegistro(ResultSet  rs) 
    throws SQLException {
    	// Builds a new object and reuses the two-argument overload.
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = new TipoOcorrenciaRecebimentoDBT();
    	lerRegistro(tipoOcorrenciaRecebimento,rs);
    	return tipoOcorrenciaRecebimento;
    }
    public boolean localizado(Object objetoNegocio) 
    throws SQLException {
          // Always reports the record as missing, no matter what the object holds.
          return false;
    }
    
    /**
     * Carrega um registro do banco de dados
     */
    public  void obter(Object objetoNegocio) 
    throws SQLException {
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
        String query = "SELECT * FROM TipoOcorrenciaRecebimentoDBT WHERE ";
        String queryEx1 = "";
        String queryEx2 = "";
        // Each code adds a condition only when it is non-null and non-blank.
        if (tipoOcorrenciaRecebimento.getCodigoTipoRetorno() != null &&	tipoOcorrenciaRecebimento.getCodigoTipoRetorno().trim().length() > 0){
        	queryEx1 = " codigoTipoRetorno = "+tipoOcorrenciaRecebimento.getCodigoTipoRetorno();
        }
        
        if (tipoOcorrenciaRecebimento.getCodigoRetorno() != null &&	tipoOcorrenciaRecebimento.getCodigoRetorno().trim().length() > 0){
        	queryEx2 = queryEx2+"codigoRetorno = "+tipoOcorrenciaRecebimento.getCodigoRetorno();
        }

        // The non-short-circuit & evaluates both length checks, which is harmless here because
        // neither has side effects.
        if ((queryEx1.trim().length()>0) &
        		(queryEx2.trim().length()>0) ){
        	// With tipo 3 and retorno 5 the query becomes "SELECT * FROM
        	// TipoOcorrenciaRecebimentoDBT WHERE  codigoTipoRetorno = 3 AND codigoRetorno = 5".
        	query = query +queryEx1+" AND "+queryEx2;
        }else{
	        if (queryEx1.trim().length()>0){
	        	query = query +queryEx1;
	        }
	        // When only codigoRetorno is set, the trailing space in the base query keeps "WHERE
	        // codigoRetorno = 5" well formed.
	        if (queryEx2.trim().length()>0){
	        	query = query +queryEx2;
	        }
        }
        popularObjeto(objetoNegocio,query);
    }
    
    /**
     * Obtem a lista
     */    
    public Vector obterLista() 
    throws SQLException {
        String query =
        "SELECT * FROM TipoOcorrenciaRecebimentoDBT WHERE indicadorEstado = '1' ";
    	return gerarVetor(query);
    }
	/**
	 * remove um registro
	 */
    public void remover(Object objetoNegocio)
    throws SQLException {
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
        // Removes only rows that match both codes and are in state '1'.
        String query =
        	"DELETE *  FROM TipoOcorrenciaRecebimentoDBT "
        	+" WHERE codigoTipoRetorno = "+tipoOcorrenciaRecebimento.getCodigoTipoRetorno()+" "
        	+" AND codigoRetorno = "+tipoOcorrenciaRecebimento.getCodigoRetorno()+" "
        	+" AND indicadorEstado = '1' "
        	;
        	executar(query);
    }
    /**
     * Salva o registro. Se não existir, ele é criado...
     */
    public void salvar(Object objetoNegocio) 
    	throws SQLException {
    	TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimento = (TipoOcorrenciaRecebimentoDBT)objetoNegocio;
    	
    	// The lookup is filtered by state '1', so a row with the same codes in another state is
    	// not found and goes to adicionar.
    	String query =
        	"SELECT *  FROM TipoOcorrenciaRecebimentoDBT "
        	+" WHERE codigoTipoRetorno = "+tipoOcorrenciaRecebimento.getCodigoTipoRetorno()+" "
        	+" AND codigoRetorno = "+tipoOcorrenciaRecebimento.getCodigoRetorno()+" "
        	+" AND indicadorEstado = '1' "
        	;
    	
        if (isConsultaVazia(query))
           adicionar(tipoOcorrenciaRecebimento);
        else
       		 alterar(tipoOcorrenciaRecebimento);
    }

}

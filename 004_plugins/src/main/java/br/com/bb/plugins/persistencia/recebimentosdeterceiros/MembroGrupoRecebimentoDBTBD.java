/*
 * Reads and writes rows of the MembroGrupoClienteRecebimento table for MembroGrupoRecebimentoDBT
 * objects, passing each SQL string to the inherited Persistencia helpers (executar,
 * isConsultaVazia, popularObjeto, gerarVetor, adicionarLista). A member row is identified by its
 * four identification columns plus the agreement number, and the group code serves as an optional
 * extra filter. Reads go through lerRegistro, which fills the member's identification and group
 * key and then loads the rest of the group through GrupoClienteRecebimentoBD. Both salvar
 * overloads first ask localizado whether a row exists, then insert or change it. One shared
 * instance is handed out by getMembroGrupoRecebimentoDBTBD.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.MembroGrupoRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Persistence for the MembroGrupoClienteRecebimento table; every statement is built as SQL text,
 * so each quoted value must pass through escaparAspasSQL() first.
 */
public class MembroGrupoRecebimentoDBTBD extends Persistencia {

	/*Singleton para a variável de instancia desta classe*/
	public static MembroGrupoRecebimentoDBTBD membroGrupoRecebimento;

	/**
	 * Private, so callers obtain the instance only through getMembroGrupoRecebimentoDBTBD.
	 */
	private MembroGrupoRecebimentoDBTBD() {
		super();
	}

	/**
	 * Opens a list over every row of the table with no filter; the int result is whatever
	 * adicionarLista reports.
	 */
	public int abrirLista() throws SQLException {
		String query = "Select * from MembroGrupoClienteRecebimento ";
		return adicionarLista(query);
	}
	public void adicionar(Object objetoNegocio) throws SQLException {
		// The column list and the values list must stay in the same order: the four identification
		// fields and the agreement number (taken from the group) go in quoted, while the group
		// code is appended as a bare number.
		MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		String query = new StringBuffer(" INSERT INTO MembroGrupoClienteRecebimento ")
		.append(" (codigoPessoaFK, ")
		.append(" codigoIdentificadorFK, ")
		.append(" codigoPessoaIdentificadorFK, ")
		.append(" numeroIdentificadorFK, ")
		.append(" numeroConvenioDBTFK, ")
		.append(" codigoGrupoClienteRecebimentoFK ) ")
		.append(" values ('")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel()))
		.append("', ")
		.append(" '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador()))
		.append("', ")
		.append(" '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel()))
		.append("', ")
        .append(" '")
		.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador()))
		.append("', ")
        .append(" '")
		.append(escaparAspasSQL(membro.getGrupo().getNumeroConvenioDBT()))
		.append("', ")
        .append(" ")
		.append(membro.getGrupo().getCodigoGrupoClienteRecebimento())
		.append(")")		
		.toString();
		// Any database failure surfaces as SQLException from executar; nothing is caught here.
		executar(query);

	}
	/**
	 * Replaces a membership by deleting the old row first and inserting the new one only when it
	 * has a group with a non-zero code; for example, a novo whose group code is 0 ends as a plain
	 * removal of antigo.
	 */
	public void alterar(MembroGrupoRecebimentoDBT novo, MembroGrupoRecebimentoDBT antigo) throws SQLException {
		// remover builds its WHERE only from the fields set on antigo, so a partly filled antigo
		// matches more rows.
		remover(antigo);
		if (novo.getGrupo()!=null&&(novo.getGrupo().getCodigoGrupoClienteRecebimento()!=0)) {
			adicionar(novo);
		}
	}
	public void alterar(Object objetoNegocio) throws SQLException {
	    MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		// SET and WHERE use the same identification and agreement values, so in effect this UPDATE
		// only moves a matching row to the member's group code; for example, a member with the
		// same key now in group 7 gets codigoGrupoClienteRecebimentoFK = 7, whatever group it had
		// before.
		String query = new StringBuffer("UPDATE MembroGrupoClienteRecebimento ")
		.append(" SET codigoPessoaFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel()))
		.append("', ")
		.append(" codigoIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador()))
    	.append("', ")
		.append(" codigoPessoaIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel()))
    	.append("', ")
		.append(" numeroIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador()))		
		.append("', ")
		.append(" codigoGrupoClienteRecebimentoFK = ")
		.append(membro.getGrupo().getCodigoGrupoClienteRecebimento())
		.append(", ")
		.append(" numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(membro.getGrupo().getNumeroConvenioDBT()))
		.append("' ")		
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel()))
		.append("' ")
		.append(" AND codigoIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador()))
		.append("' ")
		.append(" AND codigoPessoaIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel()))
		.append("' ")		
        .append(" AND numeroIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador()))
		.append("' ")
		.append(" AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(membro.getGrupo().getNumeroConvenioDBT()))
		.append("'")
		.toString();
		executar(query);		
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static MembroGrupoRecebimentoDBTBD getMembroGrupoRecebimentoDBTBD() {		
		if (membroGrupoRecebimento ==null) membroGrupoRecebimento =new MembroGrupoRecebimentoDBTBD();
		return membroGrupoRecebimento;
	}
	/**
	 * Fills an existing member from the current row; getIdentificacao() and getGrupo() must
	 * already return objects.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {	    
		MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		membro.getIdentificacao().setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
		membro.getIdentificacao().setCodigoIdentificador(rs.getString("codigoIdentificadorFK"));
		membro.getIdentificacao().setCodigoPessoaIdentificadorRel(rs.getString("codigoPessoaIdentificadorFK"));
		// The identifier number goes through bytes in the platform default charset (read as text);
		// a null column makes getBytes throw.
		byte[] ByteIdentificacaoDBT = rs.getString("numeroIdentificadorFK").getBytes();
		String strIdentificacaoDBT = new String(ByteIdentificacaoDBT); 
		membro.getIdentificacao().setNumeroIdentificador(strIdentificacaoDBT);
		// getInt yields 0 for a SQL NULL, and the other methods read a group code of 0 as "no
		// group".
		membro.getGrupo().setCodigoGrupoClienteRecebimento(rs.getInt("codigoGrupoClienteRecebimentoFK"));
		membro.getGrupo().setNumeroConvenioDBT(rs.getString("numeroConvenioDBTFK"));
		// Runs after the group's key fields are set so GrupoClienteRecebimentoBD can load the rest
		// of the group; each row read therefore costs one more query.
		GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obter(membro.getGrupo());
	}
	/**
	 * Builds a fresh member per row and fills it through the two-argument lerRegistro.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		MembroGrupoRecebimentoDBT membro = new MembroGrupoRecebimentoDBT();
		lerRegistro(membro, rs);
		return membro;
	}
	public boolean localizado(Object objetoNegocio) throws SQLException {
		MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		// The agreement number here comes from getConvenioDBT(), whereas adicionar and alterar
		// take it from getGrupo().
		String query = new StringBuffer("SELECT *  FROM MembroGrupoClienteRecebimento ")
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel())) 
		.append("'")
		.append(" AND codigoIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador())) 
		.append("'")
		.append(" AND codigoPessoaIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel())) 
		.append("'")
        .append(" AND numeroIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador())) 
		.append("'")
		.append(" AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(membro.getConvenioDBT().getNumeroConvenioDBT()))
		.append("'")		
		.toString();		
		// A group code of 0 leaves the group out of the filter: code 0 matches the member in any
		// group, code 3 only in group 3.
		if (membro.getGrupo().getCodigoGrupoClienteRecebimento()!=0)
			query=new StringBuffer(query).append(" AND codigoGrupoClienteRecebimentoFK = ")
			.append(membro.getGrupo().getCodigoGrupoClienteRecebimento())
			.toString();		
		// isConsultaVazia reports whether the query returns no rows, so this returns true as soon
		// as at least one row matches.
		if (isConsultaVazia(query)){
			return false;
		}else{
			return true;
		}
	}
	public void obter(Object objetoNegocio) throws SQLException {
		MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		// Uses the same conditions as localizado, including the optional group filter, then
		// popularObjeto fills membro from the result.
		String query = new StringBuffer("SELECT *  FROM MembroGrupoClienteRecebimento ")
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel())) 
		.append("'")
		.append(" AND codigoIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador())) 
		.append("'")
		.append(" AND codigoPessoaIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel())) 
		.append("'")
       	.append(" AND numeroIdentificadorFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador())) 
		.append("'")
        .append(" AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(membro.getConvenioDBT().getNumeroConvenioDBT())) 
		.append("'")		
		.toString();
		if (membro.getGrupo().getCodigoGrupoClienteRecebimento()!=0)
			query=new StringBuffer(query).append(" AND codigoGrupoClienteRecebimentoFK = ")
			.append(membro.getGrupo().getCodigoGrupoClienteRecebimento())
			.toString();				
		popularObjeto(membro, query);
	}
	/**
	 * Returns every row of the table, unfiltered.
	 */
	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM MembroGrupoClienteRecebimento ";
		return gerarVetor(query);
	}
	public Vector obterLista(GrupoClienteRecebimento grupo) throws SQLException {
		// Members of one group under one agreement; the group code is appended unquoted as a
		// number.
		String query = new StringBuffer("SELECT *  FROM MembroGrupoClienteRecebimento ")
		.append(" WHERE codigoGrupoClienteRecebimentoFK = ")
		.append(grupo.getCodigoGrupoClienteRecebimento()) 
		.append(" and numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(grupo.getNumeroConvenioDBT())) 
        .append("'")		
		.toString();		
		return gerarVetor(query);
	}
	public void remover(Object objetoNegocio) throws SQLException {
		MembroGrupoRecebimentoDBT membro = (MembroGrupoRecebimentoDBT)objetoNegocio;
		// The person code is always a condition; each later field narrows the DELETE only when it
		// is set, so null strings, a group code of 0 and an empty agreement number each drop their
		// condition.
		String query = "DELETE FROM MembroGrupoClienteRecebimento ";	
		query=new StringBuffer(query).append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaRel())) 
		.append("'")
		.toString();
		if (membro.getIdentificacao().getCodigoIdentificador()!=null){
			query=new StringBuffer(query).append(" AND codigoIdentificadorFK = '")
			.append(escaparAspasSQL(membro.getIdentificacao().getCodigoIdentificador())) 
			.append("'")
			.toString();
		}
		if (membro.getIdentificacao().getCodigoPessoaIdentificadorRel()!=null){
			query=new StringBuffer(query).append(" AND codigoPessoaIdentificadorFK = '")
			.append(escaparAspasSQL(membro.getIdentificacao().getCodigoPessoaIdentificadorRel())) 
			.append("'")
			.toString();
		}
		if (membro.getIdentificacao().getNumeroIdentificador()!=null){
			query=new StringBuffer(query).append(" AND numeroIdentificadorFK = '")
			.append(escaparAspasSQL(membro.getIdentificacao().getNumeroIdentificador())) 
			.append("'")
			.toString();	
		}
		// Example: with only the person code and agreement number set, every member of that person
		// under that agreement is deleted, whatever the group.
		if (membro.getGrupo().getCodigoGrupoClienteRecebimento()!=0){
			query=new StringBuffer(query).append(" AND codigoGrupoClienteRecebimentoFK = ")
			.append(membro.getGrupo().getCodigoGrupoClienteRecebimento())
			.toString();				
		}
		// compareTo is called on the agreement number, so unlike the other string fields it must
		// not be null here.
		if (membro.getConvenioDBT().getNumeroConvenioDBT().compareTo("")!=0){
			query=new StringBuffer(query).append(" AND numeroConvenioDBTFK = '")
			.append(escaparAspasSQL(membro.getConvenioDBT().getNumeroConvenioDBT())) 
			.append("'")
			.toString();
		}				
		executar(query);			
	}
	
	/**
	 * Deletes the members of one group by its code alone, with no agreement or person condition.
	 */
	public void removerTodosMembrosGrupoRecebimento(Object objetoNegocio) throws SQLException {
		GrupoClienteRecebimento grupoClienteRecebimento = (GrupoClienteRecebimento)objetoNegocio;
		String query = new StringBuffer("DELETE *  FROM MembroGrupoClienteRecebimento ")
		.append(" WHERE codigoGrupoClienteRecebimentoFK = ")
		.append(grupoClienteRecebimento.getCodigoGrupoClienteRecebimento()) 
        .toString();                    
		executar(query);                        
	}

	
	/**
	 * Inserts when no row matches the old member; otherwise deletes the old member and inserts the
	 * new one.
	 */
	public void salvar(MembroGrupoRecebimentoDBT objetoNegocio, MembroGrupoRecebimentoDBT membroAntigo) throws SQLException {
		// A null old member goes straight to insert without querying the table.
		if (membroAntigo == null || !localizado(membroAntigo)) {
			adicionar(objetoNegocio);
		} else {
			alterar(objetoNegocio, membroAntigo);
		}		
	}
	
	public void salvar(Object objetoNegocio) throws SQLException {
		// The lookup uses the member's own key, plus its group when non-zero; a found row goes to
		// alterar(Object), which keeps the key columns and rewrites the group.
		if(!localizado(objetoNegocio)){
			adicionar(objetoNegocio);
		}else{
			alterar(objetoNegocio);
		}		
	}
}

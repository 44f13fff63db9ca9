/*
 * Maps rows of IdentificadorClienteDBT and its joined tables onto IdentificadorDBT objects, and
 * builds the SQL text for four lists of them. One shared instance is handed out by the static
 * getter. Each list method assembles a SELECT string, passing each text value through
 * escaparAspasSQL, and returns whatever the inherited gerarVetor produces for that string.
 * lerRegistro reads textoNome and mascara, which every SELECT here adds beside
 * IdentificadorClienteDBT.*. obterLista and obterListaSituacaoOK filter by the fields already
 * filled in the RecebimentoDBT's identifier, while the two remessa methods filter by a
 * ConvenioDBT.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class IdentificadorDBTListaBD extends IdentificadorDBTBD{
	
	/**
	 * Single shared instance, created on the first call to the getter and kept for the life of the
	 * class.
	 */
	private static IdentificadorDBTListaBD identificadorDBTListaBD = null;
	
	/**
	 * Private, so the static getter is the only way to obtain an instance.
	 */
	private IdentificadorDBTListaBD(){
		
	}
	
	/**
	 * Creates the instance the first time it is asked for and returns that same one on every later
	 * call.
	 */
	public static IdentificadorDBTListaBD getIdentificadorDBTListaBD(){
		if (identificadorDBTListaBD == null){
			identificadorDBTListaBD = new IdentificadorDBTListaBD();
		}
		return identificadorDBTListaBD;
	}
	
	/**
	 * Fills the IdentificadorDBT passed as objetoNegocio from the current row of rs. It must be an
	 * IdentificadorDBT or the cast throws ClassCastException. Its nested objects (identification,
	 * account, agreement, situation) must already exist, since only setters are called on them.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		IdentificadorDBT identificadorDBT = (IdentificadorDBT) objetoNegocio;
		
		identificadorDBT.setCodigoSituacaoIdentificador(rs.getString("codigoSituacaoIdentificadorFK"));
		identificadorDBT.setTextoDescricaoOcorrencia(rs.getString("textoDescricaoOcorrencia"));
		identificadorDBT.setIndicadorImpressao(rs.getString("indicadorImpressao"));

		//Máscara do identificador
		identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
		identificadorDBT.getIdentificacaoDBT().setCodigoIdentificador(rs.getString("codigoIdentificadorFK"));
		identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(rs.getString("codigoPessoaIdentificadorFK"));
		identificadorDBT.getIdentificacaoDBT().getIdentificador().setMascara(rs.getString("mascara"));

		//Número do Identificador
		byte[] ByteIdentificacaoDBT = rs.getString("numeroIdentificadorFK").getBytes();
		String strIdentificacaoDBT = new String(ByteIdentificacaoDBT);
		identificadorDBT.getIdentificacaoDBT().setNumeroIdentificador(strIdentificacaoDBT);
		
		//Numero do Identificador Antigo
		try{
			byte[] ByteIdentificacaoDBTAntigo = rs.getString("numeroIdentificadorAntigo").getBytes();
			String strIdentificacaoDBTAntigo = new String(ByteIdentificacaoDBTAntigo);
			identificadorDBT.setNumeroIdentificadorAntigo(strIdentificacaoDBTAntigo);
		} catch(Throwable t){
			identificadorDBT.setNumeroIdentificadorAntigo(null);
		}

		// The bank code is a fixed literal, not a column of the row.
		identificadorDBT.getContaCorrente().setCodigoBancoRel("001"); 
		identificadorDBT.getContaCorrente().setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
		identificadorDBT.getContaCorrente().setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
		identificadorDBT.getContaCorrente().setnumeroContaCorrente(rs.getString("numeroContaCorrenteFK"));
		identificadorDBT.getContaCorrente().getPessoa().setNomePessoa(rs.getString("textoNome"));
		
		// The agreement's convenente person comes from the application-wide convenente in
		// ControleAplicacao, not from the row.
		identificadorDBT.getConvenioDBT().setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificadorDBT.getConvenioDBT().setNumeroConvenioDBT(rs.getString("numeroConvenioDBTFK"));

		// Copies the code set from codigoSituacaoIdentificadorFK at the top of the method, so this
		// line must stay after that setter.
		identificadorDBT.getSituacaoIdentificadorDBT().setCodigoSituacaoIDDBT(identificadorDBT.getCodigoSituacaoIdentificador());
	}

	/**
	 * Lists identifiers matching the filled fields of recebimentoDBT's IdentificadorDBT. Each
	 * filter adds an "AND ..." clause to condicao, and null or blank text fields add nothing. The
	 * LEFT JOIN on four key columns keeps identifiers that belong to no group, giving them a null
	 * group code. DISTINCT drops duplicate rows, but an identifier in two groups still yields one
	 * row per group.
	 */
	public Vector obterLista(RecebimentoDBT recebimentoDBT) throws SQLException{ 
		IdentificadorDBT identificadorDBT = recebimentoDBT.getIdentificadorDBT(); 
		String query;
		query  = "SELECT DISTINCT IdentificadorClienteDBT.*, Pessoa.textoNome, Identificador.mascara, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK "+
				" FROM (Identificador RIGHT JOIN (IdentificadorClienteDBT LEFT JOIN Pessoa ON IdentificadorClienteDBT.codigoPessoaFK = Pessoa.codigoPessoa) ON (Identificador.codigoIdentificador = IdentificadorClienteDBT.codigoIdentificadorFK) AND (Identificador.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaIdentificadorFK)) LEFT JOIN MembroGrupoClienteRecebimento ON (IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) ";
		String condicao ="";

		if (identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel() != null &&
			identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0){ 
			condicao +="AND IdentificadorClienteDBT.codigoPessoaFK= '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' ";
		}  
		// Only null is tested here, unlike the other text filters, so an empty or blank code still
		// adds a filter comparing against that exact value.
		if (identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador() != null){ 
			condicao +="AND IdentificadorClienteDBT.codigoIdentificadorFK = '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' ";
		}
		if (identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null &&
			identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0){
			condicao +="AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK= '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' ";
		}
		if (identificadorDBT.getConvenioDBT().getNumeroConvenioDBT() != null &&
			identificadorDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0){
			condicao +="AND IdentificadorClienteDBT.numeroConvenioDBTFK='" + escaparAspasSQL(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT())+"' ";
		}	
		// Group code 0 means no group filter, and -1 means only identifiers without a group. Any
		// other value, for example 5, appends "AND
		// MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK=5 ". The number is
		// concatenated unquoted.
		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0 &&
				identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != -1){
			condicao +="AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK=" + identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() + " ";
		}
		// With -1, the null test matches rows where the LEFT JOIN found no group membership.
		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() == -1){
			condicao +="AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK is null ";
		}
			
		// Every clause starts with "AND ", so substring(4) removes the first one: "AND X='1' AND
		// Y='2' " becomes "X='1' AND Y='2' ". With no filters, no WHERE is added and every
		// identifier is listed.
		if(condicao.length() > 0){ 
			query += " WHERE "+ condicao.substring(4);
		}
		query += " ORDER BY IdentificadorClienteDBT.numeroIdentificadorFK ";

		return super.gerarVetor(query);
	}
	
	/**
	 * Lists identifiers of one agreement, matched on convenente person, identifier code and
	 * agreement number from convenioDBT. Each must have a non-empty old number, no
	 * dataRemessaAlteracao yet, and situation 'G'. Pessoa and Identificador are LEFT JOINed, so a
	 * missing name or mask yields nulls rather than dropping the row.
	 */
	public Vector obterListaIDAlteradoRemessa(ConvenioDBT convenioDBT) throws SQLException{ 
		String query= "SELECT IdentificadorClienteDBT.*, Identificador.mascara, Pessoa.textoNome " +
				" FROM (IdentificadorClienteDBT LEFT JOIN Identificador ON (IdentificadorClienteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador) AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK)) LEFT JOIN Pessoa ON IdentificadorClienteDBT.codigoPessoaFK = Pessoa.codigoPessoa " +
				" WHERE (((IdentificadorClienteDBT.codigoPessoaIdentificadorFK)='"+ escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT()) + "') "+
				" AND ((IdentificadorClienteDBT.codigoIdentificadorFK)='"+ escaparAspasSQL(convenioDBT.getCodigoIdentificadorDBT()) + "') "+
				" AND ((IdentificadorClienteDBT.numeroConvenioDBTFK)='"+ escaparAspasSQL(convenioDBT.getNumeroConvenioDBT()) + "') "+
				" AND ((IdentificadorClienteDBT.numeroIdentificadorAntigo) Is Not Null And (IdentificadorClienteDBT.numeroIdentificadorAntigo)<>'' ) "+
				" AND ((IdentificadorClienteDBT.dataRemessaAlteracao) Is Null) "+
				" AND ((IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='G'))"; 
		return super.gerarVetor(query);
	}
	
	/**
	 * Lists the agreement's identifiers in situation 'A' whose dataUltimaRemessa is null or
	 * differs from today's date. Today comes from a new Date, formatted by the inherited dataSql.
	 */
	public Vector obterListaIDManutencaoRemessa(ConvenioDBT convenioDBT) throws SQLException{ 
		String query="";
		Date datadia = new Date();
		
		// Any Throwable while building the query, for instance from dataSql or a null nested
		// object, is rethrown as an SQLException carrying only its message. The original exception
		// is not attached as the cause.
		try {
			query= "SELECT IdentificadorClienteDBT.*, IdentificadorClienteDBT.numeroConvenioDBTFK, Pessoa.textoNome, Identificador.mascara " +
					" FROM (IdentificadorClienteDBT LEFT JOIN Identificador ON (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = Identificador.codigoPessoaFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)) LEFT JOIN Pessoa ON IdentificadorClienteDBT.codigoPessoaFK = Pessoa.codigoPessoa " +
					" WHERE (((IdentificadorClienteDBT.codigoPessoaIdentificadorFK)='"+ escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT()) + "') "+
					" AND ((IdentificadorClienteDBT.codigoIdentificadorFK)='"+ escaparAspasSQL(convenioDBT.getCodigoIdentificadorDBT()) + "') "+
					" AND ((IdentificadorClienteDBT.numeroConvenioDBTFK)='"+ escaparAspasSQL(convenioDBT.getNumeroConvenioDBT()) + "') "+
					" AND ((IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='A') "+
					" AND ((IdentificadorClienteDBT.dataUltimaRemessa) Is Null Or (IdentificadorClienteDBT.dataUltimaRemessa)<>"+ 
					super.dataSql(datadia) + "))";
		} catch (Throwable t) {
			throw new SQLException(t.getMessage()); 
		}
		return super.gerarVetor(query);
	}
	
	/**
	 * Uses the same optional filters as obterLista, but condicao starts with a fixed clause. It
	 * requires situation 'G' or 'A', and a numeroIdentificadorAntigo that is null, empty, or
	 * different from the literal 'AGUARDANDO EXCLUSAO NO BB'. The group join lists its four key
	 * columns in a different order from obterLista, which gives the same join.
	 */
	public Vector obterListaSituacaoOK(RecebimentoDBT recebimentoDBT) throws SQLException{ 
		IdentificadorDBT identificadorDBT = recebimentoDBT.getIdentificadorDBT(); 
		String query;
		query  = "SELECT DISTINCT IdentificadorClienteDBT.*, Pessoa.textoNome, Identificador.mascara, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK "+ 
				" FROM (Identificador RIGHT JOIN (IdentificadorClienteDBT LEFT JOIN Pessoa ON IdentificadorClienteDBT.codigoPessoaFK = Pessoa.codigoPessoa) ON (Identificador.codigoIdentificador = IdentificadorClienteDBT.codigoIdentificadorFK) AND (Identificador.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaIdentificadorFK)) LEFT JOIN MembroGrupoClienteRecebimento ON (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND (IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) ";
		String condicao = "AND ((IdentificadorClienteDBT.codigoSituacaoIdentificadorFK = 'G' OR IdentificadorClienteDBT.codigoSituacaoIdentificadorFK = 'A')) AND ((IdentificadorClienteDBT.numeroIdentificadorAntigo)<>'AGUARDANDO EXCLUSAO NO BB' Or (IdentificadorClienteDBT.numeroIdentificadorAntigo) Is Null Or (IdentificadorClienteDBT.numeroIdentificadorAntigo)='') ";

		if (identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel() != null &&
			identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0){ 
			condicao +="AND IdentificadorClienteDBT.codigoPessoaFK= '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' ";
		}
		if (identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador() != null){
			condicao +="AND IdentificadorClienteDBT.codigoIdentificadorFK = '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' ";
		}
		if (identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null &&
			identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0){
			condicao +="AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK= '" + escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' ";    
		}
		if (identificadorDBT.getConvenioDBT().getNumeroConvenioDBT() != null &&
			identificadorDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0){
			condicao +="AND IdentificadorClienteDBT.numeroConvenioDBTFK='" + escaparAspasSQL(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT())+"' ";
		}
		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0 &&
				identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != -1){
				condicao +="AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK=" + identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() + " ";
		}
		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() == -1){
			condicao +="AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK Is Null ";
		}
		
		
	  // condicao is never empty here, so a WHERE is always added. substring(4) drops only the
	  // leading "AND " of the fixed clause.
	  if(condicao.length() > 0){ 
			query += " WHERE "+ condicao.substring(4);
		}
		query += " ORDER BY IdentificadorClienteDBT.numeroIdentificadorFK ";
		return super.gerarVetor(query);
	}
}

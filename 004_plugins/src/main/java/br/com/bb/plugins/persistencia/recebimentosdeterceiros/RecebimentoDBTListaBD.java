/*
 * Loads lists of RecebimentoDBT receipts by building SQL text and handing it to inherited helpers.
 * abrirLista passes its query to adicionarLista, while the obterLista methods pass theirs to
 * gerarVetor and return its Vector. Every query joins each receipt to its person, status, group
 * membership, debit account, identification rows and the convenente's identifier. Each also adds
 * three correlated subqueries: the identification under a fixed issuer code, the own
 * identification, and the DBT mask. lerRegistro maps one result row into a RecebimentoDBT object
 * graph, reading columns by the names these select lists produce and using the convenente held by
 * ControleAplicacao.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * montarCondicao, adicionarLista, gerarVetor and dataSql are not defined here and come from
 * RecebimentoDBTBD or its ancestors; this class supplies the query text and the row mapping in
 * lerRegistro.
 */
public class RecebimentoDBTListaBD extends RecebimentoDBTBD
{
	/**
	 * Shared instance handed out by getRecebimentoDBTListaBD; it stays null until the first call
	 * creates it.
	 */
	private static RecebimentoDBTListaBD recebimentoDBTListaBD = null;
	
	/**
	 * Private, so the only way to get an instance is through getRecebimentoDBTListaBD.
	 */
	private RecebimentoDBTListaBD()
	{}
	
	/**
	 * Picks one of two query shapes from the identification fields in filtro, appends the WHERE
	 * built by montarCondicao and the ordering, then returns whatever adicionarLista yields for
	 * that SQL. Both shapes select the aliases lerRegistro reads, including nomeGrupo.
	 */
	public int abrirLista(Filtro filtro) throws Throwable
	{
		// In the test below && binds tighter than ||, so it is true when any one group holds. The
		// groups are: CNPJ non-null, different from the fourteen-zero string and not blank; CPF
		// the same against the eleven-zero string; or IdentificadorProprio non-null and not empty.
		// For example, CNPJ "00000000000000" with CPF null and IdentificadorProprio "" selects the
		// second query. IdentificadorProprio is not trimmed, so a value of only spaces still
		// selects the first.
		String query = "";
		// com CNPJ, CPF ou identificador proprio informado, a identificacao e ligada apenas pela pessoa
		if(filtro.getCampo("CNPJ") != null &&
		   filtro.getCampo("CNPJ").compareTo("00000000000000") != 0	&&
		   filtro.getCampo("CNPJ").trim().length() > 0				||
		   filtro.getCampo("CPF") != null &&
		   filtro.getCampo("CPF").compareTo("00000000000") != 0		&&
		   filtro.getCampo("CPF").trim().length() > 0				||
		   filtro.getCampo("IdentificadorProprio") != null &&
		   filtro.getCampo("IdentificadorProprio").compareTo("") != 0               
		)
		{			
			// Identificacao is joined on the person code alone, so each identification the person
			// holds yields its own row, and conditions on Identificacao columns can match any of
			// them. DISTINCT drops only rows equal in every selected column. The group description
			// is aliased nomeGrupo to keep it apart from SituacaoRecebimento.textoDescricao. In
			// the last subquery, & joins text, so agreement 123 looks up identifier code DBT123.
			query = "SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, " +
				    "MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, " +	
				    "IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, IdentificadorClienteDBT.numeroContaCorrenteFK, "+
				    "SituacaoRecebimento.textoDescricao, " +
				    "Identificador.mascara AS mascaraIdentificacaoPropria, "+ 
				    " Identificacao.codigoPessoaIdentificadorFK, Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, "+
				    "GrupoClienteRecebimento.textoDescricao as nomeGrupo, "+
				    
				    " (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				    "Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
				    " (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				    "Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				    "Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
				    " (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				    "Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+
				    
				    " FROM ((((IdentificadorClienteDBT RIGHT JOIN (((RecebimentoDBT LEFT JOIN MembroGrupoClienteRecebimento ON "+
				    "(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
				    "(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND "+
				    "(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND "+
				    "(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND "+
				    "(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
				    "LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " +
				    "LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
				    "ON (IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK) AND " +
				    "(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND "+
				    "(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND "+
				    "(IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK)) "+
				    "LEFT JOIN (RelacaoPessoaPlugin LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON "+
				    "(Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK) AND "+
				    "(Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)) ON "+
				    "RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) "+
				    "ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) "+
				    "LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) "+
				    "LEFT JOIN Identificacao ON RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK) "+
                    "LEFT JOIN GrupoClienteRecebimento ON MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = GrupoClienteRecebimento.codigoGrupoClienteRecebimento "; 
		} else
		{
			// Identificacao is joined on all four key columns of the receipt's identifier, so only
			// identification rows for that exact identifier attach. Unlike the first shape,
			// Identificacao.codigoPessoaIdentificadorFK is not selected, and mascara is left
			// unqualified.
			query = "SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, " +
					"Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, "+
					"IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, " +
					"IdentificadorClienteDBT.numeroContaCorrenteFK, " +
					"SituacaoRecebimento.textoDescricao, mascara AS mascaraIdentificacaoPropria, GrupoClienteRecebimento.textoDescricao as nomeGrupo, "+
					" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
					"Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
					" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
					"Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
					"Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
					" (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
					"Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+
					
					" FROM ((((IdentificadorClienteDBT " +
					"RIGHT JOIN ((((RecebimentoDBT " + 
					"LEFT JOIN MembroGrupoClienteRecebimento ON "+
					"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) AND " +
					"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
					"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND "+
					"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
					"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK)) " +
					"LEFT JOIN Identificacao ON (RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK) AND " +
					"(RecebimentoDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK) AND " +
					"(RecebimentoDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK) AND " +
					"(RecebimentoDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador)) " + 
					"LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " + 
					"LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
					"ON (IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK) AND " +
					"(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND " + 
					"(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND " +
					"(IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK)) " +
					"LEFT JOIN RelacaoPessoaPlugin ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) " +
					"LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) " +
					"LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON (Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK) " +
					"AND (Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK)) " + 
					"ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) "+
                    "LEFT JOIN GrupoClienteRecebimento ON MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = GrupoClienteRecebimento.codigoGrupoClienteRecebimento ";
		}
		
		// Only a non-null filtro contributes conditions; when montarCondicao returns empty text
		// the query has no WHERE clause and lists every joined row.
		if(filtro != null)
		{
			String condicao = this.montarCondicao(filtro);
			if(condicao.length() > 0)
			{	
				// substring(4) discards the first four characters of the condition text before it
				// follows WHERE, so montarCondicao's result must begin with four characters meant
				// to be dropped.
				query += " WHERE " + condicao.substring(4); 
			}
		}
		// Appended last so it follows any WHERE clause; rows are sorted by the person name from
		// Pessoa, which is null for receipts without a matching person.
		query += " ORDER BY Pessoa.textoNome "; 
		return adicionarLista(query);

	}
	
	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static RecebimentoDBTListaBD getRecebimentoDBTListaBD()
	{
		if(recebimentoDBTListaBD == null)
			recebimentoDBTListaBD = new RecebimentoDBTListaBD();
		return recebimentoDBTListaBD;
	}
	
	/**
	 * Copies one result row into objetoNegocio, which must be a RecebimentoDBT or the cast throws
	 * ClassCastException. Columns are looked up by label, so every name read here must appear in
	 * the query's select list; only the nomeGrupo read further down tolerates its absence.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
			throws SQLException
	{
		RecebimentoDBT recebimentoDBT = (RecebimentoDBT)objetoNegocio;
		
		// getInt and getDouble return 0 for SQL NULL, and getDate and getString return null, so
		// missing values arrive as zero or null instead of failing.
		recebimentoDBT.setNumeroRecebimentoDBT(rs.getInt("numeroRecebimentoDBT"));
		recebimentoDBT.setDataRecebimento(rs.getDate("data"));
		recebimentoDBT.setValorRecebimento(rs.getDouble("valor"));
		recebimentoDBT.setDataDebitoEfetuado(rs.getDate("dataDebitoEfetuado"));
		recebimentoDBT.setValorDebitoEfetuado(rs.getDouble("valorDebitoEfetuado"));
		recebimentoDBT.setCodigoSituacaoRecebimentoRel(rs.getString("codigoSituacaoRecebimentoFK"));
		recebimentoDBT.getSituacaoRecebimento().setTextoDescricao(rs.getString("textoDescricao"));
		// These account fields come from IdentificadorClienteDBT, which the RIGHT JOIN leaves null
		// when no client identifier matches the receipt, so they may be set to null.
		recebimentoDBT.getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
		recebimentoDBT.getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
		recebimentoDBT.getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(rs.getString("numeroContaCorrenteFK"));
		// Must run before the codigoPessoaRel assignment below, which copies its value from this
		// client person code.
		recebimentoDBT.getCliente().getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
		recebimentoDBT.getConvenio().setNumeroConvenioDBT(rs.getString("numeroConvenioDBT"));
		// mascaraIdentificacaoDBT is the subquery result for identifier code 'DBT' plus the
		// agreement number, owned by the receipt's codigoPessoaIdentificadorFK; it is null when no
		// such Identificador exists.
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().setMascara(rs.getString("mascaraIdentificacaoDBT"));
		//setando a identificacao dbt e o seu identificador
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel(rs.getString("codigoIdentificadorFK"));
		// The identifier owner comes from the convenente currently held by ControleAplicacao, not
		// from the row, so that convenente must be set before rows are read.
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(recebimentoDBT.getCliente().getPessoa().getCodigoPessoa());
        // Requires a non-NULL numeroIdentificadorFK: getString would return null and the getBytes
        // call would throw NullPointerException. Both getBytes and new String use the platform
        // default charset, so characters that charset can encode come back unchanged.
        byte[] ByteIdentificacaoDBT = rs.getString("numeroIdentificadorFK").getBytes();
        String strIdentificacaoDBT = new String(ByteIdentificacaoDBT);
		recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(strIdentificacaoDBT);
		//setando a identificacao propria e o seu identificador
        recebimentoDBT.getCliente().getIdentificacaoPropria().setNumeroIdentificador(rs.getString("identificacaoPropria"));
        // mascaraIdentificacaoPropria is the mask of the Identificador reached through the
        // convenente join, renamed in the select list so lerRegistro can tell it from the DBT
        // mask.
        recebimentoDBT.getCliente().getIdentificacaoPropria().getIdentificador().setMascara(rs.getString("mascaraIdentificacaoPropria"));
		//trazendo o nome da pessoa lida
		recebimentoDBT.getCliente().getPessoa().setNomePessoa(rs.getString("textoNome"));
		//trazendo o numero de identificacao do cliente na receita
		recebimentoDBT.getCliente().getIdentificacao().setNumeroIdentificador(rs.getString("identificacaoReceita"));
		// getInt gives 0 when codigoTipoPessoaFK is NULL, for example when the LEFT JOIN found no
		// Pessoa row, and that case takes the empty-mask branch below.
		int codigoTipoPessoa = rs.getInt("codigoTipoPessoaFK");
        //setando o identificador
        if(codigoTipoPessoa != 0)
		{
		    // Type 1 gets the eleven-digit CPF mask; every other nonzero type, for example 2 or 7,
		    // gets the fourteen-digit CNPJ mask.
		    if(codigoTipoPessoa == 1)	//cpf
				recebimentoDBT.getCliente().getIdentificacao().getIdentificador().setMascara("###.###.###-##");
			else //cnpj
				recebimentoDBT.getCliente().getIdentificacao().getIdentificador().setMascara("##.###.###/####-##");
		} else		//nao tem id receita (ou falhou..)
		{
		    // An empty string rather than null is stored, so the identifier always carries a mask
		    // string.
		    recebimentoDBT.getCliente().getIdentificacao().getIdentificador().setMascara("");
		}
		// numeroRemessaFK reads as 0 and dataRemessaFK as null when the receipt has no remittance
		// set.
		recebimentoDBT.setNumeroRemessaRel(rs.getInt("numeroRemessaFK"));
		recebimentoDBT.setDataRemessaRel(rs.getDate("dataRemessaFK"));

        //Trazendo os dados bancarios de liquidacao pra lista
        recebimentoDBT.setCodigoBancoLiquidacao(rs.getString("codigoBancoLiquidacao"));
        recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(rs.getString("codigoPrefixoAgenciaLiquidacao"));
        recebimentoDBT.setNumeroContaCorrenteLiquidacao(rs.getString("numeroContaCorrenteLiquidacao"));
        recebimentoDBT.setIdRegistro(rs.getString("IDRegistro"));
        
		// Only abrirLista's queries select nomeGrupo; the other queries here neither join
		// GrupoClienteRecebimento nor select that alias, so the lookup throws for their rows and
		// the empty catch leaves the group description as it was. Any other Throwable from the
		// getter chain is swallowed as well.
		try
		{
		    recebimentoDBT.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setTextoDescricao(rs.getString("nomeGrupo"));
		} catch(Throwable t) {}
	}

	/**
	 * Lists the current convenente's receipts for one agreement whose data lies between the two
	 * dates, both ends included under SQL BETWEEN. Dates are rendered by dataSql, and
	 * numeroConvenio is placed inside quotes exactly as given.
	 */
	public Vector obterListaExpurgo(Date dataInicial, Date dataFinal, String numeroConvenio) throws SQLException
	{
		// Same joins as abrirLista's second shape minus GrupoClienteRecebimento, hence three
		// leading parentheses instead of four and no nomeGrupo column.
		String query="SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, "+
				"Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, " +
				"IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, " +
				"IdentificadorClienteDBT.numeroContaCorrenteFK, " +
				"SituacaoRecebimento.textoDescricao, mascara AS mascaraIdentificacaoPropria, "+
				" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
				
				" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
				" (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+

				" FROM (((IdentificadorClienteDBT " + 
				"RIGHT JOIN ((((RecebimentoDBT " + 
				"LEFT JOIN MembroGrupoClienteRecebimento ON " + 
				"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
				"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
				"LEFT JOIN Identificacao ON (RecebimentoDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK)) " +
				"LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " +
				"LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
				"ON (IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK) AND " +
				"(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK)) " +
				"LEFT JOIN RelacaoPessoaPlugin ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) " +
				"LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) " +
				"LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON (Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK) AND " +
				"(Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)) " +
				"ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK " +
				" WHERE (((RecebimentoDBT.codigoPessoaIdentificadorFK)= '" + ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa() + "') " +
				" AND ((RecebimentoDBT.data) Between " + dataSql(dataInicial) + " And " + dataSql(dataFinal) + ") " +
				" AND ((RecebimentoDBT.numeroConvenioDBT)='" + numeroConvenio + "')) ";
		return gerarVetor(query);
		
	}
	
	/**
	 * Selects receipts of this agreement with valor equal to 0 and status code 'G', limited to
	 * persons related to the agreement's convenente under the current plugin.
	 * obterListaRecebimentosRemessa uses the same filters with valor <> 0, so together the two
	 * split those rows by whether the value is zero.
	 */
	public Vector obterListaRecebimentosManutRem(ConvenioDBT convenioDBT) throws SQLException
	{
		// The filter tests RelacaoPessoaPlugin columns, so a receipt whose person has no relation
		// row for this convenente and plugin is dropped. Although that table is LEFT JOINed, its
		// null columns fail the equalities.
		String query="SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, "+
				"Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, " +
				"IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, " +
				"IdentificadorClienteDBT.numeroContaCorrenteFK, " +
				"SituacaoRecebimento.textoDescricao, mascara AS mascaraIdentificacaoPropria,  " +
				"(SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
				
				" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
				" (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+
				
				" FROM (((IdentificadorClienteDBT " + 
				"RIGHT JOIN ((((RecebimentoDBT " + 
				"LEFT JOIN MembroGrupoClienteRecebimento ON " + 
				"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
				"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
				"LEFT JOIN Identificacao ON (RecebimentoDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK)) " +
				"LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " +
				"LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
				"ON (IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK) AND " +
				"(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK)) " +
				"LEFT JOIN RelacaoPessoaPlugin ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) " +
				"LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) " +
				"LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON (Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK) AND " +
				"(Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)) " +
				"ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK " +
				" WHERE (((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='" + convenioDBT.getCodigoPessoaConvenenteDBT() + "') " +
				" AND ((RelacaoPessoaPlugin.codigoPluginFK)='" + ControleAplicacao.getPlugin().getCodigoPlugin() + "') " +
				" AND ((RecebimentoDBT.numeroConvenioDBT)='" + convenioDBT.getNumeroConvenioDBT() + "') " +
				" AND ((RecebimentoDBT.valor)=" + 0 + ") " +				
				" AND ((RecebimentoDBT.codigoSituacaoRecebimentoFK)='G'))";
		return gerarVetor(query);		
	}
	
	/**
	 * Same joins and filters as obterListaRecebimentosManutRem except valor <> 0, so it picks
	 * status 'G' receipts that carry an amount; a receipt with valor 0 appears only in the other
	 * list.
	 */
	public Vector obterListaRecebimentosRemessa(ConvenioDBT convenioDBT) throws SQLException
	{
		// The literal 0 concatenated into the valor test renders as "<> 0" in the SQL text, and
		// codigoPluginFK comes from the plugin currently held by ControleAplicacao.
		String query="SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, "+
				"Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, " +
				"IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, " +
				"IdentificadorClienteDBT.numeroContaCorrenteFK, " +
				"SituacaoRecebimento.textoDescricao, mascara AS mascaraIdentificacaoPropria,  " +
				"(SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
				
				" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
				" (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+
				
				" FROM (((IdentificadorClienteDBT " + 
				"RIGHT JOIN ((((RecebimentoDBT " + 
				"LEFT JOIN MembroGrupoClienteRecebimento ON " + 
				"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
				"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
				"LEFT JOIN Identificacao ON (RecebimentoDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK)) " +
				"LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " +
				"LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
				"ON (IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK) AND " +
				"(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK)) " +
				"LEFT JOIN RelacaoPessoaPlugin ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) " +
				"LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) " +
				"LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON (Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK) AND " +
				"(Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)) " +
				"ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK " +
				" WHERE (((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='" + convenioDBT.getCodigoPessoaConvenenteDBT() + "') " +
				" AND ((RelacaoPessoaPlugin.codigoPluginFK)='" + ControleAplicacao.getPlugin().getCodigoPlugin() + "') " +
				" AND ((RecebimentoDBT.numeroConvenioDBT)='" + convenioDBT.getNumeroConvenioDBT() + "') " +
				" AND ((RecebimentoDBT.valor) <> " + 0 + ") " +				
				" AND ((RecebimentoDBT.codigoSituacaoRecebimentoFK)='G'))";
		return gerarVetor(query);		
	}

	/**
	 * Uses the remittance attached to recebimentoDBT: it selects rows with that remittance number
	 * and agreement and a nonzero value, with no status, date or convenente filter. The remittance
	 * number is inserted unquoted as a number, while the agreement number is quoted.
	 */
	public Vector obterListaRecebimentosRemessaAnterior(RecebimentoDBT recebimentoDBT) throws SQLException
	{
		String query="SELECT DISTINCT RecebimentoDBT.*, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, "+
				"Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador, " +
				"IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, " +
				"IdentificadorClienteDBT.numeroContaCorrenteFK, " +
				"SituacaoRecebimento.textoDescricao, mascara AS mascaraIdentificacaoPropria,  " +
				"(SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, " +
				
				" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND " +
				"Identificacao.codigoPessoaIdentificadorFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, "+
				" (SELECT mascara FROM Identificador WHERE Identificador.codigoPessoaFK=RecebimentoDBT.codigoPessoaIdentificadorFK AND " +
				"Identificador.codigoIdentificador = 'DBT' & RecebimentoDBT.numeroConvenioDBT) AS mascaraIdentificacaoDBT "+
				
				" FROM (((IdentificadorClienteDBT " + 
				"RIGHT JOIN ((((RecebimentoDBT " + 
				"LEFT JOIN MembroGrupoClienteRecebimento ON " + 
				"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
				"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
				"LEFT JOIN Identificacao ON (RecebimentoDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador) AND " +
				"(RecebimentoDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK) AND " +
				"(RecebimentoDBT.codigoPessoaFK = Identificacao.codigoPessoaFK)) " +
				"LEFT JOIN Pessoa ON RecebimentoDBT.codigoPessoaFK = Pessoa.codigoPessoa) " +
				"LEFT JOIN SituacaoRecebimento ON RecebimentoDBT.codigoSituacaoRecebimentoFK = SituacaoRecebimento.codigoSituacaoRecebimento) " +
				"ON (IdentificadorClienteDBT.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK) AND " +
				"(IdentificadorClienteDBT.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK) AND " +
				"(IdentificadorClienteDBT.numeroIdentificadorFK = RecebimentoDBT.numeroIdentificadorFK)) " +
				"LEFT JOIN RelacaoPessoaPlugin ON Pessoa.codigoPessoa = RelacaoPessoaPlugin.codigoPessoaFK) " +
				"LEFT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) " +
				"LEFT JOIN (Identificador RIGHT JOIN ConvenenteDBT ON (Identificador.codigoIdentificador = ConvenenteDBT.codigoIdentificadorFK) AND " +
				"(Identificador.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)) " +
				"ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK " +
				" WHERE (((RecebimentoDBT.numeroRemessaFK)= " + recebimentoDBT.getRemessaRecebimentoDBT().getNumeroRemessa() + ") " +
				" AND ((RecebimentoDBT.numeroConvenioDBT)= '" + recebimentoDBT.getRemessaRecebimentoDBT().getNumeroConvenioFK() + "') " +
				" AND ((RecebimentoDBT.valor)<> " + 0 + "))" ;	
		
		// The result depends on gerarVetor for this query; no ORDER BY is added, so row order is
		// whatever the database returns.
		return gerarVetor(query);		
		
	}	
}

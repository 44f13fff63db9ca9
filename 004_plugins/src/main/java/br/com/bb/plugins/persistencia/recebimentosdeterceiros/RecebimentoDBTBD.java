/*
 * Builds SQL text for the RecebimentoDBT table and runs it through helpers inherited from
 * Persistencia, turning result rows into RecebimentoDBT objects and objects back into INSERT,
 * UPDATE and DELETE statements. Callers share one instance obtained from getRecebimentoDBTBD.
 * Writes go through salvar, which asks localizado whether the row exists and then either inserts
 * with adicionar or updates with alterar. Before inserting, adicionar takes a new key from
 * calculaNovoCodigo and an IDRegistro from calculaIDRegistro. Reads either fill a given object
 * (obter, obterPorIDDBT) or build lists, and lerRegistro maps a row and loads the related
 * situation, agreement, client, identifier, occurrence type and batch through their own
 * persistence singletons. Many queries are limited to the logged-in convenente held by
 * ControleAplicacao.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

/**
 * Responsável pela persistência da classe RecebimentoDBT
 * 
 */
public class RecebimentoDBTBD extends Persistencia
{
	/**
	 * Instância única da classe
	 */
	private static RecebimentoDBTBD recebimentoDBTBD;

	/**
	 * Construtor de RecebimentoDBTBD.
	 */
	protected RecebimentoDBTBD()
	{

	}

	/**
	 * Abre lista de recebimentos do convenente logado
	 */
	public int abrirLista() throws SQLException 
	{
		// Only rows whose codigoPessoaIdentificadorFK equals the logged-in convenente's pessoa
		// code are listed; that code is placed between the quotes exactly as the getter returns
		// it.
		String query =	"SELECT RecebimentoDBT.*  " +
						"FROM RecebimentoDBT  WHERE " +
						"(((RecebimentoDBT.codigoPessoaIdentificadorFK)='"+ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()+"'))" ;
		
		return adicionarLista(query);

	}

	/**
	 * Abre lista de movimento conforme o filtro, com identificacao do cliente
	 */
	public int abrirListaMovimento(Filtro filtro) throws Throwable 
	{
		// The two LEFT JOINs keep receipts that belong to no client group: such a receipt gets
		// null group columns instead of being dropped, which is what lets the "NULO" group filter
		// in montarCondicao match with "is Null". DISTINCT collapses repeated rows the other
		// joined tables may produce. The text ends with a space so the clauses appended below stay
		// separated.
		String query =	"SELECT DISTINCT RecebimentoDBT.*, Pessoa.textoNome, Identificacao.numeroIdentificador, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, IdentificadorClienteDBT.numeroContaCorrenteFK " +
						" FROM RelacaoPessoaPlugin, IdentificadorClienteDBT, Identificacao, Pessoa, (RecebimentoDBT LEFT JOIN MembroGrupoClienteRecebimento ON " +
						"(RecebimentoDBT.numeroConvenioDBT = MembroGrupoClienteRecebimento.numeroConvenioDBTFK) AND " +
						"(RecebimentoDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND " +
						"(RecebimentoDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND " +
						"(RecebimentoDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND " +
						"(RecebimentoDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) " +
						"LEFT JOIN GrupoClienteRecebimento ON MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = GrupoClienteRecebimento.codigoGrupoClienteRecebimento " +
						" WHERE IdentificadorClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK " +
						" AND IdentificadorClienteDBT.codigoIdentificadorFK = Identificacao.codigoIdentificadorFK " +
						" AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK = Identificacao.codigoPessoaIdentificadorFK "+
						" AND IdentificadorClienteDBT.numeroIdentificadorFK = Identificacao.numeroIdentificador "+
						" AND Identificacao.codigoPessoaFK = Pessoa.codigoPessoa "+
						" AND Identificacao.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK "+
						" AND Identificacao.codigoIdentificadorFK = RecebimentoDBT.codigoIdentificadorFK "+
						" AND Identificacao.codigoPessoaIdentificadorFK = RecebimentoDBT.codigoPessoaIdentificadorFK "+
						" AND Identificacao.numeroIdentificador = RecebimentoDBT.numeroIdentificadorFK " +
						" AND  RelacaoPessoaPlugin.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK ";
		
		// Only a concrete group code ties GrupoClienteRecebimento to the convenente through
		// RelacaoPessoaPlugin. With "NULO" or no group filter, the group table is left
		// unconstrained here. The appended text has no leading space and relies on the trailing
		// space of the base query.
		if (filtro.getCampo("CodigoGrupo")!=null && !filtro.getCampo("CodigoGrupo").equals("NULO")){
			query = query + "AND RelacaoPessoaPlugin.codigoPessoaConvenenteFK = GrupoClienteRecebimento.codigoPessoaFK";
		}	

		String condicao = "";
		// montarCondicao unconditionally appends the RelacaoPessoaPlugin and
		// codigoPessoaIdentificadorFK clauses, so the returned text is never empty. Every clause
		// starts with AND, so the text chains directly onto the WHERE above.
		condicao = montarCondicao(filtro);
		if (condicao.length() > 0)	
		{
			query = query + condicao;

		}
		return adicionarLista(query);

	}
	
	/**
	 * Método padrão
	 */
	public void adicionar(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		// The key is the current maximum plus one, read at call time. Number and IDRegistro are
		// stored on the object before the INSERT text is built, so the statement and the caller
		// both see the same values afterwards.
		int novoCodigo = calculaNovoCodigo();
		String idRegistro = "";
			
		//seta o id
		idRegistro = calculaIDRegistro(novoCodigo);

		recebimento.setNumeroRecebimentoDBT(novoCodigo);
		recebimento.setIdRegistro(idRegistro);
		
		String query = "";
		// Numbers and dates go in unquoted, while codes go inside single quotes; only
		// numeroIdentificador passes through escaparAspasSQL. The return-code and
		// liquidation-account columns are not part of this INSERT and receive values only through
		// alterar.
		query += " INSERT INTO RecebimentoDBT (numeroRecebimentoDBT, valor, data, dataRemessaFK, numeroRemessaFK, codigoPessoaFK, codigoSituacaoRecebimentoFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK, numeroIdentificadorFK, numeroConvenioDBT, dataDebitoEfetuado, valorDebitoEfetuado, IDRegistro) " +
						"VALUES (" +
						recebimento.getNumeroRecebimentoDBT() + ", " +
						recebimento.getValorRecebimento() + ", " +
						dataSql(recebimento.getDataRecebimento())+ ", " +
						dataSql(recebimento.getDataRemessaRel())+ ", " +
						recebimento.getNumeroRemessaRel()+ ", " +
						"'" + recebimento.getCliente().getPessoa().getCodigoPessoa()+ "', " +
						"'" + recebimento.getCodigoSituacaoRecebimentoRel()+ "', " +
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador()+ "', " +
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()+ "', " +
						"'" + escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador())+ "', " +
						"'" + recebimento.getConvenio().getNumeroConvenioDBT()+ "', " +
						dataSql(recebimento.getDataDebitoEfetuado())+ ", " +
						recebimento.getValorDebitoEfetuado()+ ", " +
						"'" + idRegistro+ "') ";  
		
		executar(query);
	}

	/**
	 * Método padrão
	 */
	public void alterar(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		String query = "";
		// Every column except the key is rewritten, and the row is matched by
		// numeroRecebimentoDBT, so the object must already carry its number. codigoBancoLiquidacao
		// is always written as the literal '001'. Empty return codes and an empty IDRegistro go
		// through nuloSeVazio, and null agency or account values go through vazioSeNulo.
		query = query + " UPDATE RecebimentoDBT  " +
						"SET valor = " + recebimento.getValorRecebimento() + ", " +
						"data = " + dataSql(recebimento.getDataRecebimento()) + ", " +
						"dataRemessaFK = " + dataSql(recebimento.getDataRemessaRel()) + ", " +
						"numeroRemessaFK = " + recebimento.getNumeroRemessaRel() + ", " +
						"codigoPessoaFK = '" + recebimento.getCliente().getPessoa().getCodigoPessoa() + "', " +
						"codigoSituacaoRecebimentoFK = '" + recebimento.getCodigoSituacaoRecebimentoRel() + "', " +
						"codigoIdentificadorFK = '" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificadorRel() + "', " +
						"codigoPessoaIdentificadorFK = '" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() + "', " +
						"numeroIdentificadorFK = '" + escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador()) + "', " +
						"codigoTipoRetornoFK = " + nuloSeVazio(recebimento.getTipoOcorrenciaRecebimentoDBT().getCodigoTipoRetorno()) + ", " +
						"codigoRetornoFK = " + nuloSeVazio(recebimento.getTipoOcorrenciaRecebimentoDBT().getCodigoRetorno()) + ", " +
						"dataDebitoEfetuado = " + dataSql(recebimento.getDataDebitoEfetuado()) + ", "+
						"valorDebitoEfetuado = " + recebimento.getValorDebitoEfetuado() + ", " +
						"codigoBancoLiquidacao = '001' " +
						", codigoPrefixoAgenciaLiquidacao = '" + vazioSeNulo(recebimento.getCodigoPrefixoAgenciaLiquidacao()) + "', " +
						"numeroContaCorrenteLiquidacao = '" + vazioSeNulo(recebimento.getNumeroContaCorrenteLiquidacao()) + "', " +
						"IDRegistro = " + nuloSeVazio(recebimento.getIdRegistro()) + " " +
						"WHERE numeroRecebimentoDBT = " + recebimento.getNumeroRecebimentoDBT() + " ";
		
		executar(query);
	}

	/**
	 * Altera o estado de toda a remessa
	 * @param codigoSituacaoRecebimento
	 * @param numeroRemessa
	 * @param numeroConvenio convênio da remessa, pois cada convênio numera as suas remessas
	 * @throws SQLException
	 */
	public void alterarEstadoTodaRemessa(String codigoSituacaoRecebimento, int numeroRemessa, String numeroConvenio)
		throws SQLException
	{
		// Detaches every receipt of one batch: the situation is set, dataRemessaFK becomes null
		// and numeroRemessaFK becomes 0. That pair is the state lerRegistro treats as "no batch",
		// so it skips loading one. Only the agreement is bound through preparar, while the batch
		// number is concatenated into the text.
		String query = "UPDATE RecebimentoDBT  " +
						"SET codigoSituacaoRecebimentoFK = '" + codigoSituacaoRecebimento + "', " +
						" dataRemessaFK = null, " +
						" numeroRemessaFK = 0 " +
						" WHERE numeroRemessaFK = " + numeroRemessa +
						" AND numeroConvenioDBT = ?";

		executar(preparar(query, numeroConvenio));
	}

	/**
	 * Gera o ID Registro do recebimento
	 * 
	 */
	public String calculaIDRegistro(int numeroRecebimento) throws SQLException
	{
		String numeroRec = "";

		// The receipt number becomes the last block of the identifier; for example, 42 becomes
		// "42" before padding.
		numeroRec = Integer.toString(numeroRecebimento);
		try
		{
			// Any Throwable from Util.strZero is cast to SQLException and rethrown. A Throwable of
			// another type would therefore surface as a ClassCastException instead.
			numeroRec = Util.strZero(numeroRec,7);
		}
		catch (Throwable t)
		{
			//propagar exception
			throw (SQLException)t;
		}
		
		
		Date agora = new Date();
		
		// Math.random gives a double in [0,1), and the last 5 characters of its text form are
		// kept; for example, "0.6180339887498949" yields "98949".
		String idRegistro = String.valueOf(Math.random());
		idRegistro = idRegistro.trim().substring(idRegistro.trim().length() - 5, idRegistro.trim().length());
		// The milliseconds from Date.getTime follow the random block, so the receipt number's 7
		// positions always end the string.
		idRegistro += String.valueOf(agora.getTime());
		
		//idRegistro: 5 posicoes de numero randomico, os milissegundos desde 01jan1970
		//e o numero do recebimento com 7 posicoes
		idRegistro += numeroRec;
		
		return idRegistro;
	}
	
	/**
	 * Captura a ultima chave primaria e adiciona um
	 * cria uma chave primario para o novo recebimentoDBT
	 * 
	 */
	public int calculaNovoCodigo() throws SQLException
	{
		// The new key is max(numeroRecebimentoDBT)+1; for example, a current maximum of 41 yields
		// 42. Two callers running before either inserts would read the same maximum.
		String query = "SELECT max(numeroRecebimentoDBT) FROM RecebimentoDBT";
		
		// conectar is called first because the statement is created from the inherited con field.
		conectar();
		int novoCodigo = 0;
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		
		if (rs.next())
		{
			// The value is read as text and parsed with Integer.parseInt, so a maximum outside the
			// int range would throw NumberFormatException.
			String ultimoCodigo = rs.getString(1);
			// On an empty table, max() returns a row holding SQL NULL, so this branch yields 0+1 =
			// 1, the same result as the no-row branch below.
			if (ultimoCodigo == null)
			{
				//Se o último código for null
				//significa que é o primeiro 
				//recebimento do sistema
				novoCodigo = 0;
			}
			else
			{
				//converte o último código para
				//inteiro e transfere ele ao novoCodigo
				novoCodigo = Integer.parseInt(ultimoCodigo);
			}
			novoCodigo += 1;
		
			// Result set and statement are closed in each branch before returning. They are not
			// closed when executeQuery or parseInt throws.
			rs.close();
			stmt.close();
		}
		else
		{
			rs.close();
			stmt.close();
		
			//caso negativo de encontrar,
			//e por isso o último recebimento DBT 
			//será o primeiro logo, um novo código = 1
			novoCodigo = 1;
		}
		
		return novoCodigo;
	}

	/**
	 * Método para instanciar objeto recebimentoDBTBD
	 * 
	 * @return recebimentoDBTBD
	 */
	public static RecebimentoDBTBD getRecebimentoDBTBD()
	{
		// The instance is created on the first call and reused by all later calls. Its state is
		// therefore shared by every caller.
		if (recebimentoDBTBD == null)
		{
			recebimentoDBTBD = new RecebimentoDBTBD();
		}
		return recebimentoDBTBD;
	}
	
	/**
	 * Método padrão sem retorno
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException 
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		// Scalar columns are copied first. The related lookups below depend on keys set from this
		// same row.
		recebimento.setNumeroRecebimentoDBT( rs.getInt("numeroRecebimentoDBT"));
		recebimento.setValorRecebimento(rs.getDouble("valor"));
		recebimento.setDataRecebimento(rs.getDate("data"));
		recebimento.setDataRemessaRel(rs.getDate("dataRemessaFK"));
		recebimento.setNumeroRemessaRel(rs.getInt("numeroRemessaFK"));
		recebimento.setCodigoBancoLiquidacao(rs.getString("codigoBancoLiquidacao"));
		recebimento.setCodigoPrefixoAgenciaLiquidacao(rs.getString("codigoPrefixoAgenciaLiquidacao"));
		recebimento.setNumeroContaCorrenteLiquidacao(rs.getString("numeroContaCorrenteLiquidacao"));
		recebimento.setDataDebitoEfetuado(rs.getDate("dataDebitoEfetuado"));
		recebimento.setValorDebitoEfetuado(rs.getDouble("valorDebitoEfetuado"));

		// The situation code is stored both on the receipt and on its SituacaoRecebimento object,
		// and that object is then filled by its own persistence class.
		recebimento.setCodigoSituacaoRecebimentoRel(rs.getString("codigoSituacaoRecebimentoFK"));
		recebimento.getSituacaoRecebimento().setCodigoSituacaoRecebimento(recebimento.getCodigoSituacaoRecebimentoRel());
		SituacaoRecebimentoBD.getSituacaoRecebimentoBD().obter(recebimento.getSituacaoRecebimento());
		
		recebimento.getConvenio().setNumeroConvenioDBT(rs.getString("numeroConvenioDBT"));
		ConvenioDBTBD.getConvenioDBTBD().obter(recebimento.getConvenio());
		
		recebimento.getCliente().getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
		ClienteDBTBD.getClienteDBTBD().obter(recebimento.getCliente());
		
		recebimento.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(recebimento.getCliente().getPessoa().getCodigoPessoa());
		recebimento.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificadorRel(rs.getString("codigoIdentificadorFK"));
		recebimento.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(rs.getString("codigoPessoaIdentificadorFK"));
		
						// getString is dereferenced directly, so a null numeroIdentificadorFK
						// raises NullPointerException. The byte round trip uses the platform
						// default charset in both directions.
						byte[] ByteIdentificacaoDBT = rs.getString("numeroIdentificadorFK").getBytes();
						String strIdentificacaoDBT = new String(ByteIdentificacaoDBT);
						recebimento.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(strIdentificacaoDBT);
						
						// The identifier is loaded only after all four parts of its identification
						// key (pessoa, codigoIdentificador, codigoPessoaIdentificador, numero)
						// have been set.
						IdentificadorDBTBD.getIdentificadorDBTBD().obter(recebimento.getIdentificadorDBT());
						
		// ResultSet.getInt returns 0 for SQL NULL, so a missing return code becomes "0". The check
		// below treats "0" as "no occurrence" and skips the lookup.
		recebimento.getTipoOcorrenciaRecebimentoDBT().setCodigoRetorno(String.valueOf(rs.getInt("codigoRetornoFK")));
		recebimento.getTipoOcorrenciaRecebimentoDBT().setCodigoTipoRetorno(String.valueOf(rs.getInt("codigoTipoRetornoFK")));
			
		if(!recebimento.getTipoOcorrenciaRecebimentoDBT().getCodigoRetorno().equals("0"))//se o recebimento possui ocorrencia de retorno
		{	
			TipoOcorrenciaRecebimentoBD.getTipoOcorrenciaRecebimentoBD().obter(recebimento.getTipoOcorrenciaRecebimentoDBT());
		}
		
		// The batch key is date, number and agreement. The agreement comes from the convenio set
		// above, so that must happen before this step.
		recebimento.getRemessaRecebimentoDBT().setDataRemessa(recebimento.getDataRemessaRel());
		recebimento.getRemessaRecebimentoDBT().setNumeroRemessa(recebimento.getNumeroRemessaRel());
		recebimento.getRemessaRecebimentoDBT().setNumeroConvenioFK(recebimento.getConvenio().getNumeroConvenioDBT());

		//checa necessidade de obter a remessa
		if( (recebimento.getRemessaRecebimentoDBT().getNumeroRemessa()!=0) && (recebimento.getRemessaRecebimentoDBT().getDataRemessa() != null) )
		{
			//obter a remessa
			RemessaRecebimentoBD.getRemessaRecebimentoBD().obter(recebimento.getRemessaRecebimentoDBT());
		}
		
		// IDRegistro is read last; callers such as obter can keep using it to locate the same row
		// again.
		recebimento.setIdRegistro(rs.getString("IDRegistro"));

	}

	/**
	 * Método padrão com retorno
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException
	{
		RecebimentoDBT recebimento = new RecebimentoDBT();
		// Builds a fresh object and fills it through the same mapping as the two-argument
		// lerRegistro.
		lerRegistro(recebimento, rs);
		
		return recebimento;
	}
	
	/**
	 * Método que verifica se o Recebimento em questão já existe 
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		String query = "SELECT * FROM RecebimentoDBT WHERE";
		String condicao = "";
		
		// IDRegistro (trimmed) and a positive number each add one AND clause. When both are
		// present, both must match; for example, "IDRegistro = 'x' AND numeroRecebimentoDBT = 7".
		if ( (recebimento.getIdRegistro() != null) && (recebimento.getIdRegistro().trim().length() > 0) )
		{
			//o IDRegistro deve ser usado na pesquisa
			condicao += " AND IDRegistro = '" + recebimento.getIdRegistro().trim() + "'" ;
		}
		if ( (recebimento.getNumeroRecebimentoDBT() > 0) )
		{
			condicao += " AND numeroRecebimentoDBT = " + recebimento.getNumeroRecebimentoDBT() ;
		}
		
		// Each clause starts with " AND", so substring(4) removes exactly those four characters; "
		// AND numeroRecebimentoDBT = 7" becomes " numeroRecebimentoDBT = 7", which then follows
		// the WHERE.
		if (condicao.trim().length() > 4)
		{
			//tire o primeiro "and " da clausula WHERE
			condicao = condicao.substring(4);
		}
		else
		{
			//impossibilitando que seja localizado um registro 
			//sem informacoes para a busca
			condicao = " numeroRecebimentoDBT = 0";
		}
		
		query += condicao;
		
		// The result is the negation of isConsultaVazia for the built query.
		if(isConsultaVazia(query))
		{
			return false;				
		}
		return true;
	}

	/**
	 * Método que verifica se o Recebimento em questão não está duplicado 
	 */
	public boolean localizadoDuplicidade(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		// Another receipt counts as a duplicate only if it has the same pessoa, all identifier
		// parts, agreement, date and value, and is also in situation 'G'. Receipts in any other
		// situation never count.
		String query = "SELECT RecebimentoDBT.numeroRecebimentoDBT, RecebimentoDBT.codigoPessoaFK, RecebimentoDBT.codigoPessoaIdentificadorFK, RecebimentoDBT.codigoIdentificadorFK, RecebimentoDBT.numeroIdentificadorFK, RecebimentoDBT.numeroConvenioDBT, RecebimentoDBT.data, RecebimentoDBT.valor, RecebimentoDBT.codigoSituacaoRecebimentoFK  " +
						"FROM RecebimentoDBT " +
						" WHERE (((RecebimentoDBT.codigoPessoaFK)='"+recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel()+"') " +
						" AND ((RecebimentoDBT.codigoPessoaIdentificadorFK)='"+recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()+"') " +
						" AND ((RecebimentoDBT.codigoIdentificadorFK)='"+recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador()+"') " +
						" AND ((RecebimentoDBT.numeroIdentificadorFK)='"+escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador())+"') " +
						" AND ((RecebimentoDBT.numeroConvenioDBT)='"+recebimento.getConvenio().getNumeroConvenioDBT()+"') " +
						" AND ((RecebimentoDBT.data)="+dataSql(recebimento.getDataRecebimento())+") " +
						" AND ((RecebimentoDBT.valor)="+recebimento.getValorRecebimento()+") "	+
						" AND ((RecebimentoDBT.codigoSituacaoRecebimentoFK)='G'))" ;
		
		// A receipt that already has a number excludes its own row, so checking a stored receipt
		// does not match itself. The clause is appended after the closing parenthesis of the
		// grouped conditions.
		if (recebimento.getNumeroRecebimentoDBT() != 0)
		{
			query += " AND numeroRecebimentoDBT <> "+recebimento.getNumeroRecebimentoDBT()+" ";
		}
		
		if(isConsultaVazia(query))
		{
			return false;				
		}
		return true;		
	}

	/**
	 * metodo - construir uma condicao baseada no filtro
	 */
	public String montarCondicao(Filtro filtro) throws Throwable
	{
		//estabele um filtro inicial buscando o recebimento do convenete logado
		//ou seja, filtrara o recebimento onde o codigoPessoaIdentificaoFK
		//do convenete logado estara.
		String condicao = "";
		
		// Each filter below starts with AND, and each is added only when its field is present in
		// the Filtro.
		if (filtro.getCampo("Convenio") != null)
		{
			condicao += " AND IdentificadorClienteDBT.numeroConvenioDBTFK = '" +
								textoSql(filtro.getCampo("Convenio")) + "' ";
		}
			
		//filtro pela situacao do Recebimento
		if (filtro.getCampo("Situacao") != null)
		{				
			condicao += " AND RecebimentoDBT.codigoSituacaoRecebimentoFK = '" +
								textoSql(filtro.getCampo("Situacao")) + "'";
		}
		
		//filtro pelo grupo
		if (filtro.getCampo("CodigoGrupo") != null)
		{	
			// "NULO" is a sentinel meaning "in no group". It matches the null columns produced by
			// the LEFT JOIN in abrirListaMovimento; any other value must parse as a number in
			// numeroSql.
			if (filtro.getCampo("CodigoGrupo").equals("NULO")){
				condicao += " and MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK is Null ";
			} else {
				condicao += " AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = " +
							numeroSql(filtro.getCampo("CodigoGrupo"));
			}
		}
		
		
		//filtra pelo identificador do cliente
		if ( (filtro.getCampo("CNPJ") != null) && (filtro.getCampo("CNPJ").compareTo("00000000000000") != 0) && (filtro.getCampo("CNPJ").trim().length() > 0) )
		{		
			condicao += " and Identificacao.codigoPessoaIdentificadorFK ='0000002' ";
			condicao += " and Identificacao.codigoIdentificadorFK='CNPJ' ";
			condicao += " and Identificacao.numeroIdentificador ='" + textoSql(filtro.getCampo("CNPJ")) + "' ";
			
		}
		else if ( (filtro.getCampo("CPF") != null) && (filtro.getCampo("CPF").compareTo("00000000000") != 0) && (filtro.getCampo("CPF").trim().length() > 0) )
		{
			
			condicao += " and Identificacao.codigoPessoaIdentificadorFK ='0000002' ";
			condicao += " and Identificacao.codigoIdentificadorFK='CPF' ";
			condicao += " and Identificacao.numeroIdentificador ='" + textoSql(filtro.getCampo("CPF")) + "' ";
		}
	
		//filtro pelo identificador DBT
		if ( (filtro.getCampo("IdentificadorDBT") != null) && (filtro.getCampo("IdentificadorDBT").compareTo("") != 0) )
		{
			// With an agreement filter, the identifier type from "codigoIdentificadorDBT" is
			// matched as well as the number. Without one, only the number read from
			// "identificadorDBT" is matched.
			if (filtro.getCampo("Convenio") != null){
				condicao += " and Identificacao.codigoIdentificadorFK='" + textoSql(filtro.getCampo("codigoIdentificadorDBT").trim()) + "'";
				condicao += " and Identificacao.numeroIdentificador='" + textoSql(filtro.getCampo("identificadorDBT")) + "'";
			} else {
				condicao += " and Identificacao.numeroIdentificador='" + textoSql(filtro.getCampo("identificadorDBT")) + "'";
			}
		}
	
		//filtro pelo identificador Proprio
		if ( (filtro.getCampo("IdentificadorProprio") != null) && (filtro.getCampo("IdentificadorProprio").compareTo("") != 0) )
		{
			// The identifier's issuer is fixed to the logged-in convenente, and the type and
			// number come from the filter.
			condicao += " and Identificacao.codigoPessoaIdentificadorFK ='" + textoSql(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()) + "' ";
			condicao += " and Identificacao.codigoIdentificadorFK = '" + textoSql(filtro.getCampo("codigoIdentificadorProprio").trim()) + "' " ;
			condicao += " and Identificacao.numeroIdentificador = '" + textoSql(filtro.getCampo("IdentificadorProprio")) + "' " ;
		}
	
		if (filtro.getCampo("NomePessoa") != null)
		{				
			// The '%' on both sides makes this a substring match on the name; for example, "Silva"
			// matches "Ana Silva Costa".
			condicao += " AND Pessoa.textoNome Like '%" +
			textoSql(filtro.getCampo("NomePessoa")) + "%' " ;
		}
		
		if (filtro.getCampo("CodigoPessoaBanco") != null)
		{				
			condicao += " AND IdentificadorClienteDBT.codigoPessoaBancoFK = '" +
			textoSql(filtro.getCampo("CodigoPessoaBanco")) + "' " ;
		}
		
		// Always appended: receipts are limited to people related to the logged-in convenente and
		// to the current plugin code.
		condicao += " and RelacaoPessoaPlugin.codigoPessoaConvenenteFK = '" +
					textoSql(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()) + "' " +
					"and RelacaoPessoaPlugin.codigoPluginFK = '" +
					textoSql(String.valueOf(ControleAplicacao.getPlugin().getCodigoPlugin())) + "' " ;
		
		if (filtro.getCampo("PrefixoAgencia") != null)
		{				
			condicao += " AND IdentificadorClienteDBT.codigoPrefixoAgenciaFK = '" +
			textoSql(filtro.getCampo("PrefixoAgencia")) + "' " ;
		}
		
		if (filtro.getCampo("NumeroConta") != null)
		{				
			condicao += " AND IdentificadorClienteDBT.numeroContaCorrenteFK = '" +
			textoSql(filtro.getCampo("NumeroConta")) + "' " ;
		}
		
		//filtro pela data
		if (filtro.getCampo("DataInício") != null)
		{			
			// Date fields are converted by Util.strdataToDate and then dataSql. DataInício and
			// DataFim are inclusive bounds on RecebimentoDBT.data.
			condicao += " AND RecebimentoDBT.data >= " +
						dataSql(Util.strdataToDate(filtro.getCampo("DataInício"))) ;
		}

		//filtro pela data
		if (filtro.getCampo("DataFim") != null)
		{	
			condicao += " And RecebimentoDBT.data <= " +
						dataSql(Util.strdataToDate(filtro.getCampo("DataFim"))) ;
		}
		
		//filtro pelo valor mínimo
		if (filtro.getCampo("ValorInicio") != null)
		{	
			// numeroSql parses the text as a number, so a non-numeric filter value throws instead
			// of producing a clause.
			condicao += " AND RecebimentoDBT.valor >= " + numeroSql(filtro.getCampo("ValorInicio")) ;
		}
		
		//filtro pelo valor máximo
		if (filtro.getCampo("ValorFim") != null)
		{
			condicao += " AND RecebimentoDBT.valor <= " + numeroSql(filtro.getCampo("ValorFim")) ;
		}

		//filtro pela data da remessa
		if (filtro.getCampo("DataRemessa") != null)
		{			
			// Both batch filters are lower bounds (>=), not equality: NumeroRemessa "5" also lists
			// batches 6, 7 and so on.
			condicao += " AND RecebimentoDBT.dataRemessaFK >= " +
						dataSql(Util.strdataToDate(filtro.getCampo("DataRemessa"))) ;
		}
		
	//filtro pelo numero da remessa
		if (filtro.getCampo("NumeroRemessa") != null)
		{				
			condicao += " AND RecebimentoDBT.numeroRemessaFK >= " +
						numeroSql(filtro.getCampo("NumeroRemessa")) ;
		}
		
	//fim do filtro padrao
		condicao += " AND RecebimentoDBT.codigoPessoaIdentificadorFK = '" +
					textoSql(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()) + "' " ;					
		// The closing clause, which is always present, limits the result to receipts whose
		// identifier was issued by the logged-in convenente.
		return condicao;		
	}

	/**
	 * Converte um texto em literal SQL, duplicando os apostrofos
	 */
	private static String textoSql(String valor)
	{
		// String.valueOf turns a null argument into the text "null", so null never raises here.
		String texto = String.valueOf(valor);
		StringBuffer resultado = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			resultado.append(c);
			// Each apostrophe is doubled to stay inside a quoted literal; for example, O'Neil
			// becomes O''Neil.
			if (c == '\'')
			{
				resultado.append('\'');
			}
		}
		return resultado.toString();
	}

	/**
	 * Converte um texto numerico em literal SQL
	 */
	private static String numeroSql(String valor)
	{
		// Surrounding spaces are trimmed, and BigDecimal accepts only numeric text: " 12.50 "
		// yields "12.50" and "1E3" yields "1000". A null value throws NullPointerException, and
		// text such as "abc" throws NumberFormatException.
		return new BigDecimal(valor.trim()).toPlainString();
	}

	/**
	 * carrega o objetoNegocio com uma query unicamente identificada 
	 */
	public void obter(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		String query = "SELECT * FROM RecebimentoDBT WHERE";
		String condicao = "";
		
		// The key condition is built exactly as in localizado, with the same fallback to
		// numeroRecebimentoDBT = 0 when no key is given.
		if ( (recebimento.getIdRegistro() != null) && (recebimento.getIdRegistro().trim().length() > 0) )
		{
			//o IDRegistro deve ser usado na pesquisa
			condicao += " AND IDRegistro = '" + recebimento.getIdRegistro().trim() + "'" ;
		}
		if ( (recebimento.getNumeroRecebimentoDBT() > 0) )
		{
			condicao += " AND numeroRecebimentoDBT = " + recebimento.getNumeroRecebimentoDBT() ;
		}
		
		if (condicao.trim().length() > 4)
		{
			//tire o primeiro "and " da clausula WHERE
			condicao = condicao.substring(4);
		}
		else
		{
			//impossibilitando que seja localizado um registro 
			//sem informacoes para a busca
			condicao = " numeroRecebimentoDBT = 0";
		}
		
		query += condicao;
				
		// The query and the same object go to popularObjeto, so the caller's instance is filled in
		// place.
		popularObjeto(recebimento, query);
	}

	/**
	 * obtem uma lista de objetos de todos os recebimentos do
	 * convenente logado
	 */
	public Vector obterLista() throws SQLException
	{
		//estabele um filtro inicial buscando o recebimento do convenete logado
		//ou seja, filtrara o recebimento onde o codigoPessoaIdentificaoFK
		//do convenete logado estara.
		String query =	"SELECT *  " +
						"FROM RecebimentoDBT  " +
						"WHERE codigoPessoaIdentificadorFK = '" +
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa() +
						"'";
				
		// Unlike abrirLista, this returns the mapped objects as a Vector.
		return gerarVetor(query);
	}

	/**
	 * obtem uma lista de objeto dos recebimentos do identificador informado,
	 * filtrando pelas situacoes
	 */
	public Vector obterLista(IdentificadorDBT identificador, String situacoes) throws SQLException
	{
		String query = "SELECT DISTINCT * FROM RecebimentoDBT ";
		// condicao starts as one space, so the first piece reads " AND ..." and substring(4) later
		// drops " AND". If neither filter applies, it trims to empty and no WHERE is added, which
		// lists the whole table.
		String condicao = " ";
		
		if ((identificador.getIdentificacaoDBT().getNumeroIdentificador() != null)
			&& (identificador.getIdentificacaoDBT().getNumeroIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND numeroIdentificadorFK = " + 
						"'" + escaparAspasSQL(identificador.getIdentificacaoDBT().getNumeroIdentificador()) + "' " ;
		}

		if ((identificador.getIdentificacaoDBT().getCodigoIdentificador() != null)
				&& (identificador.getIdentificacaoDBT().getCodigoIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND codigoIdentificadorFK = " + 
						"'" + identificador.getIdentificacaoDBT().getCodigoIdentificador() + "' " ;
		}
				
		//inserir as situacoes
		if ( (situacoes != null) && (situacoes.trim().length() > 0) )
		{
			condicao += "AND (" ;
			// Each character of situacoes is one situation code; for example, "GR" gives
			// "(codigoSituacaoRecebimentoFK = 'G' or codigoSituacaoRecebimentoFK = 'R' )". The
			// loop runs over the untrimmed string, so inner spaces also become codes.
			for (int i = 0; i < situacoes.length(); i++)
			{
				condicao += "codigoSituacaoRecebimentoFK = '" + situacoes.substring(i, i+1) + "' or " ;
			}	
			// Removes the last three characters, the trailing "or ", before the group is closed.
			condicao = condicao.substring(0, condicao.length()-3);
			condicao += " )";
		}
		
		if (condicao.trim().length() > 0)
		{
			query += " WHERE " + condicao.substring(4);
		}
		return gerarVetor(query);
	}

	/**
	 * obtem uma lista de objeto de todos os recebimentos 
	 */
	public Vector obterLista(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		String query = "SELECT DISTINCT * FROM RecebimentoDBT ";
		// The same leading-space pattern as the other obterLista applies. Null or blank fields are
		// skipped, so an object with no fields set lists every receipt.
		String condicao = " ";
		
		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0))
		{
			condicao += "AND codigoPessoaFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0))
		{
			condicao += "AND codigoPessoaIdentificadorFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND codigoIdentificadorFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND numeroIdentificadorFK = " + 
						"'" + escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador()) + "' " ;
		}

		if ((recebimento.getConvenio().getNumeroConvenioDBT() != null)
				&& (recebimento.getConvenio().getNumeroConvenioDBT().trim().compareTo("") != 0))
		{
			condicao += "AND numeroConvenioDBT = " + 
						"'" + recebimento.getConvenio().getNumeroConvenioDBT() + "' " ;
		}

		
		if (condicao.trim().length() > 0)
		{
			query += " WHERE " + condicao.substring(4);
		}
		return gerarVetor(query);
	}

	/**
	 * obtem uma lista de objeto do expurgo
	 */
	public Vector obterListaExpurgo(Date dataInicial, Date dataFinal, String numeroConvenio) throws SQLException
	{
		// BETWEEN includes both dates. Receipts with a null dataRemessaFK never match, so only
		// receipts attached to a batch are returned.
		String query =	"SELECT DISTINCT RecebimentoDBT.*  " +
						"FROM RecebimentoDBT, RelacaoPessoaPlugin, ConvenioDBT  " +
						"WHERE RelacaoPessoaPlugin.codigoPessoaConvenenteFK = '" + ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa() +"' " +
						" AND RelacaoPessoaPlugin.codigoPessoaFK = RecebimentoDBT.codigoPessoaFK " +
						" AND dataRemessaFK between " + dataSql(dataInicial) + " AND " + dataSql(dataFinal) + " " +
						" AND RecebimentoDBT.numeroConvenioDBT = '"+numeroConvenio+"' ";
		
		return gerarVetor(query);
	}

	/**
	 * retorna um objetoNegocio contendo valores de recebimento correspondentes
	 * ao identificador DBT
	 * 
	 * @param objetoNegocio objeto dos dados do recebimento
	 */
	public void obterPorIDDBT(Object objetoNegocio) throws SQLException
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		// The identifier type here comes from getIdentificador().getCodigoIdentificador(), whereas
		// the other queries in this class read getCodigoIdentificador() from the identification.
		String query =	"SELECT *  " +
			"FROM RecebimentoDBT  " +
			"WHERE numeroIdentificadorFK = '" +
			escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador()) +
			"' " +
			" AND codigoIdentificadorFK = '"+
			recebimento.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getCodigoIdentificador() +
			"' ";
		popularObjeto(recebimento, query);
	}

	/**
	 * Remove da persistência as informações do objetoNegocio
	 */
	public void remover(Object objetoNegocio) throws SQLException 
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		
		// Deletes at most the one row with this receipt number.
		String query =	"DELETE *  " +
						"FROM RecebimentoDBT  " +
						"WHERE numeroRecebimentoDBT = " + recebimento.getNumeroRecebimentoDBT() + " ";	
		
		executar(query);
	}

	/**
	 * Remove da persistência vários recebimentos, a depender dos atributos de filtro do objetoNegocio
	 */
	public void removerTodosRecebimentos(Object objetoNegocio) throws SQLException 
	{
		RecebimentoDBT recebimento = (RecebimentoDBT) objetoNegocio;
		String query = "DELETE * FROM RecebimentoDBT ";
		// condicao starts as one space and is never empty, so the WHERE is always appended. With
		// no field set, " ".substring(4) throws StringIndexOutOfBoundsException before executar
		// runs, so nothing is deleted.
		String condicao = " ";
		
		// A non-zero number adds the key clause. The identifier fields then narrow further, and
		// all given fields must match together.
		if (recebimento.getNumeroRecebimentoDBT() != 0)
		{
			condicao += "AND numeroRecebimentoDBT = " + 
						recebimento.getNumeroRecebimentoDBT() + " " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0))
		{
			condicao += "AND codigoPessoaFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0))
		{
			condicao += "AND codigoPessoaIdentificadorFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND codigoIdentificadorFK = " + 
						"'" + recebimento.getIdentificadorDBT().getIdentificacaoDBT().getCodigoIdentificador() + "' " ;
		}

		if ((recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador() != null)
				&& (recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador().trim().compareTo("") != 0))
		{
			condicao += "AND numeroIdentificadorFK = " + 
						"'" + escaparAspasSQL(recebimento.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador()) + "' " ;
		}

		
		if (condicao.length() > 0)
		{
			query += " WHERE " + condicao.substring(4);
		}
		executar(query);
	}

	/**
	 * Método padrão sem retorno
	 */
	public void salvar(Object objetoNegocio) throws SQLException
	{
		// The choice depends only on localizado: an object with number 0 and no IDRegistro is
		// always inserted, while an object with either key that matches a stored row is updated.
		if (!localizado(objetoNegocio))
		{
			adicionar(objetoNegocio);
		}
		else
		{
			alterar(objetoNegocio);
		}
	}

	/**
	 * Verifica se todos os recebimentos da remessa estao na situacao 'R'
	 */
	public boolean verificarRecuperacaoRemessa(RemessaRecebimentoDBT remessaRecebimentoDBT)
		throws SQLException
	{
		// Searches for any receipt of the batch, by number and agreement (the batch date is not
		// used), whose situation is not 'R'.
		String query = "SELECT *  " +
						"FROM RecebimentoDBT  WHERE " +
						"numeroRemessaFK = " + remessaRecebimentoDBT.getNumeroRemessa() + " " +
						" AND numeroConvenioDBT = '" + remessaRecebimentoDBT.getNumeroConvenioFK() + "' " +
						" AND codigoSituacaoRecebimentoFK <> '" + "R" + "'" ;
		
		Vector lista = gerarVetor(query);
		
		// Any such row blocks recovery. A batch that has no receipts at all also yields an empty
		// list and therefore returns true.
		if (lista.size() > 0)
		{
			//se a lista nao estiver vazia, é por que ainda existem recebimentos que não podem
			//ser recuperados
			return false;
		}
		else
		{	
			//se a lista estiver vazia, então será possível recuperar a remessa
			return true;
		}
	}

}

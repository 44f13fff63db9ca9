/*
 * Builds and runs the SQL that lists DBT clients for the current convenente, and maps each result
 * row into a ClienteDBT. abrirLista and obterListaClientes assemble a large join that starts at
 * ClienteDBT and reaches Pessoa, RelacaoPessoaPlugin, ConvenenteDBT, Identificador and
 * IdentificadorClienteDBT. They then append a WHERE built by the inherited montarCondicao and an
 * ORDER BY, and pass the text to adicionarLista or gerarVetor. obterListaNomePessoa picks one of
 * three fixed queries by receivable group code, and lerRegistro reads the aliased columns these
 * queries produce. The single instance comes from getClienteDBTListaDB, and each query reads the
 * convenente or plugin held by ControleAplicacao at the moment it is built.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Its constructor is private, so getClienteDBTListaDB is the only way code outside the class
 * obtains an instance.
 */
public class ClienteDBTListaBD extends ClienteDBTBD{

	//Atributos
	private static ClienteDBTListaBD clienteDBTListaDB = null;
	
	//Metodos
	/**
	 * Construtor padrão
	 */
	private ClienteDBTListaBD() {
		super();
	}
	// Fim construtor padrão
	
	public int abrirLista(Filtro filtro) throws SQLException {
		// Chooses one of two SELECTs, adds the filter's condition and an ordering, and returns
		// whatever adicionarLista yields for the finished text.
		String sql;
		// A TipoLista of exactly "Cliente" takes the client-only branch, where the DBT identifier
		// columns are constant text so that rows no longer differ by identifier and DISTINCT can
		// merge them. Any other value, or a missing field, takes the detailed branch. filtro must
		// not be null, because getCampo is called on it here and again when choosing the ORDER BY.
		if (filtro.getCampo("TipoLista") != null && filtro.getCampo("TipoLista").equals("Cliente")) {
			// Na lista somente de clientes, as colunas do identificador DBT recebem o valor fixo 'Cliente'
			sql = new StringBuffer()
			.append("SELECT DISTINCT ClienteDBT.codigoPessoaFK, Pessoa.*, ")
			.append("'Cliente' AS numeroIdentificadorFK, ")
			.append("'Cliente' AS mascaraIdentificacaoDBT, ")
			.append("'Cliente' AS numeroConvenioDBTFK, ")
			.append("'Cliente' AS textoDescricao, ")
			.append("'Cliente' AS codigoPessoaBancoFK, ")
			.append("'Cliente' AS codigoPrefixoAgenciaFK, ")
			.append("'Cliente' AS numeroContaCorrenteFK, ")
			.append("'Cliente' AS indicadorImpressao, ")
			.append("mascara AS mascaraIdentificacaoPropria, ")
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='")
			.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
			.append("' AND codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria ")
			.append(" FROM (((Pessoa RIGHT JOIN (((ClienteDBT ")
			.append("LEFT JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK) ")
			.append("LEFT JOIN Identificacao ON ClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK) ")
			.append("LEFT JOIN MembroGrupoClienteRecebimento ON ClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN ConvenenteDBT ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN Identificador ON (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador) AND (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK)) ")
			.append("LEFT JOIN ((IdentificadorClienteDBT ")
			.append("LEFT JOIN SituacaoIdentificadorDBT ON IdentificadorClienteDBT.codigoSituacaoIdentificadorFK = SituacaoIdentificadorDBT.codigoSituacaoIdentificador) ")
			.append("LEFT JOIN ConvenioDBT ON (IdentificadorClienteDBT.numeroConvenioDBTFK = ConvenioDBT.numeroConvenioDBT) ")
			.append("AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = ConvenioDBT.codigoPessoaFK)) ON (RelacaoPessoaPlugin.codigoPessoaConvenenteFK = IdentificadorClienteDBT.codigoPessoaIdentificadorFK) AND (RelacaoPessoaPlugin.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")
			.toString();
		}
		else {
			// The detailed list gives one row per client identifier, with its situation, bank,
			// branch, account, print flag, group name and convênio description.
			// mascaraIdentificacaoDBT is looked up in Identificador under the current convenente,
			// where the code is 'DBT' joined to numeroConvenioDBTFK by Access's & operator; for
			// example, a value of 123456 looks for 'DBT123456'.
			sql = new StringBuffer()
			.append("SELECT DISTINCT ClienteDBT.codigoPessoaFK, Pessoa.*, IdentificadorClienteDBT.numeroIdentificadorFK, IdentificadorClienteDBT.numeroConvenioDBTFK, SituacaoIdentificadorDBT.textoDescricao, IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, IdentificadorClienteDBT.numeroContaCorrenteFK, IdentificadorClienteDBT.indicadorImpressao, mascara AS mascaraIdentificacaoPropria, GrupoClienteRecebimento.textoDescricao as nomeGrupo, ConvenioDBT.textoDescricaoConvenio, ")
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='")
			.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
			.append("' AND codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, ")
			.append(" (SELECT mascara FROM Identificador WHERE codigoPessoaFK='")
			.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
			.append("' AND Identificador.codigoIdentificador = 'DBT' & IdentificadorClienteDBT.numeroConvenioDBTFK) AS mascaraIdentificacaoDBT ")
			.append(" FROM (((Pessoa RIGHT JOIN ((ClienteDBT LEFT JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK) ")
			.append("LEFT JOIN Identificacao ON ClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK) ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN ConvenenteDBT ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN Identificador ON (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK) AND (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)) ")

			.append("LEFT JOIN (((IdentificadorClienteDBT LEFT JOIN SituacaoIdentificadorDBT ON IdentificadorClienteDBT.codigoSituacaoIdentificadorFK = SituacaoIdentificadorDBT.codigoSituacaoIdentificador) ")
			.append("LEFT JOIN (MembroGrupoClienteRecebimento LEFT JOIN GrupoClienteRecebimento ON MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = GrupoClienteRecebimento.codigoGrupoClienteRecebimento) ON ")
			.append("(IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) ")
			.append("AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) ")
			.append("LEFT JOIN ConvenioDBT ON (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = ConvenioDBT.codigoPessoaFK) AND (IdentificadorClienteDBT.numeroConvenioDBTFK = ConvenioDBT.numeroConvenioDBT)) ")
			.append("ON (RelacaoPessoaPlugin.codigoPessoaConvenenteFK = IdentificadorClienteDBT.codigoPessoaIdentificadorFK) AND (RelacaoPessoaPlugin.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")

			.toString();
		}
		if (filtro != null) {
			// montarCondicao is inherited, and an empty result leaves the query without a WHERE.
			String strCondicao = this.montarCondicao(filtro);
			if (strCondicao.length() > 0) {
				// The first four characters of the condition are dropped before it follows WHERE,
				// so montarCondicao's output is expected to begin with four characters that can be
				// discarded.
				sql = new StringBuffer()
				.append(sql)
				.append(" where ")
				.append(strCondicao.substring(4))
				.toString();
			}
		}
		
		// This repeats the TipoLista test used for the SELECT. Client-only rows carry constant
		// identifier columns and are sorted by name alone, while detailed rows are also sorted by
		// convênio and identifier number, which keeps one client's identifiers together in a fixed
		// order.
		if ("Cliente".equals(filtro.getCampo("TipoLista"))) {
			sql = new StringBuffer()
			.append(sql)
			.append(" ORDER BY Pessoa.textoNome")
			.toString();
		}
		else {
			sql = new StringBuffer()
			.append(sql)
			.append(" ORDER BY Pessoa.textoNome, IdentificadorClienteDBT.numeroConvenioDBTFK, IdentificadorClienteDBT.numeroIdentificadorFK")
			.toString();
		}
		// adicionarLista is inherited; the int it returns is passed straight back to the caller.
		return adicionarLista(sql);
	}
	
	/**
	 * The first call creates the instance and each later call returns that same object, since
	 * nothing else assigns the field.
	 */
	public static ClienteDBTListaBD getClienteDBTListaDB() {
		if(clienteDBTListaDB == null){
			clienteDBTListaDB = new ClienteDBTListaBD();
		}
		return clienteDBTListaDB;

	}

	/**
		 * Método: lerRegistro - Mapeia um objeto
		 * 
		 */
	public void lerRegistro(Object objetoNegocio, java.sql.ResultSet rs) throws java.sql.SQLException {
		// The caller supplies an already built ClienteDBT, and this method fills its nested
		// Pessoa, Identificacao and IdentificacaoPropria objects; any other type throws
		// ClassCastException.
		ClienteDBT clienteDBT = ((ClienteDBT) objetoNegocio);
		// The key comes from the column codigoPessoaFK, which the list queries take from
		// ClienteDBT rather than Pessoa, so it is set even when the join found no Pessoa row.
		clienteDBT.getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
		
		// codigoTipoPessoaFK comes from Pessoa.* and selects the mask of the receita
		// identification: 0 gives an empty mask, 1 an 11-digit mask, and any other value a
		// 14-digit mask. A NULL column reads as 0 through getInt, so a client without a person
		// type gets the empty mask.
		switch(rs.getInt("codigoTipoPessoaFK")) {
			case 0: 
				clienteDBT.getIdentificacao().getIdentificador().setMascara("");
				break;
			case 1: 
				clienteDBT.getIdentificacao().getIdentificador().setMascara("###.###.###-##");
				break;
			default: 
				clienteDBT.getIdentificacao().getIdentificador().setMascara("##.###.###/####-##");
				break;
		}
		
		// Address fields come from Pessoa.*. The RIGHT JOIN on ClienteDBT can leave these fields
		// NULL for a client without a Pessoa row, and getString then yields null.
		clienteDBT.getPessoa().setNomePessoa(rs.getString("textoNome"));
		clienteDBT.getPessoa().setTextoEndereco(rs.getString("textoEndereco"));
		clienteDBT.getPessoa().setCodigoCep(rs.getString("codigoCep"));
		clienteDBT.getPessoa().setCodigoUFRel(rs.getString("textoSiglaUFFK"));
		clienteDBT.getPessoa().setTextoBairro(rs.getString("textoBairro"));
		clienteDBT.getPessoa().setTextoCidade(rs.getString("textoCidade"));
		// identificacaoReceita, identificacaoPropria and mascaraIdentificacaoPropria are aliases
		// produced by every query built in this class. These reads sit outside the try, so a
		// failure here propagates as SQLException.
		clienteDBT.getIdentificacao().setNumeroIdentificador(rs.getString("identificacaoReceita"));
		clienteDBT.getIdentificacaoPropria().setNumeroIdentificador(rs.getString("identificacaoPropria"));
		clienteDBT.getIdentificacaoPropria().getIdentificador().setMascara(rs.getString("mascaraIdentificacaoPropria"));
		// Some columns read in this block exist in only some of the queries: the client-only list
		// selects no textoDescricaoConvenio or nomeGrupo, and the obterListaNomePessoa queries
		// select no textoDescricaoConvenio. The first missing column throws, the catch swallows
		// the error, and every setter after it is skipped. For example, a client-only row gets its
		// convênio number 'Cliente' but no mask, situation or DBT identifier.
		try {
			clienteDBT.setStrNumeroConvenioDBT(rs.getString("numeroConvenioDBTFK"));
			clienteDBT.setStrFinalidadeConvenio(rs.getString("textoDescricaoConvenio"));
			clienteDBT.setStrMascaraIDDBTParaListaClientes(rs.getString("mascaraIdentificacaoDBT"));
			clienteDBT.setStrSituacaoIDDBTParaListaClientes(rs.getString("textoDescricao"));
			clienteDBT.setStrBancoParaListaClientes(rs.getString("codigoPessoaBancoFK"));
			clienteDBT.setStrAgenciaParaListaClientes(rs.getString("codigoPrefixoAgenciaFK"));
			clienteDBT.setStrContaParaListaClientes(rs.getString("numeroContaCorrenteFK"));	
			clienteDBT.setStrNomeGrupoParaListaClientes(rs.getString("nomeGrupo"));
			clienteDBT.setStrAutorizacaoImpressa(rs.getString("indicadorImpressao"));
			// The DBT identifier goes through bytes in the platform default charset (read as text:
			// the Access driver here turns a text column's getBytes into hex decoding).
			byte[] ByteIdentificacaoDBT = rs.getString("numeroIdentificadorFK").getBytes();
			// A NULL numeroIdentificadorFK, as for a client with no identifier row in the detailed
			// list, makes getString return null and getBytes throw NullPointerException. The catch
			// absorbs it, and the DBT identifier stays unset.
			String strIdentificacaoDBT = new String(ByteIdentificacaoDBT);
			clienteDBT.setStrIDDBTParaListaClientes(strIdentificacaoDBT);
		} catch(Throwable t) { }
	}
	
	/**
	 * Método obterListaClientes(Filtro filtro)
	 * 
	 * @param filtro
	 * @return Vector
	 * @throws SQLException
	 */
	public Vector obterListaClientes(Filtro filtro) throws SQLException {
		// Runs the same detailed query as the non-"Cliente" branch of abrirLista, but returns the
		// rows from gerarVetor as a Vector instead of adicionarLista's int. TipoLista is never
		// consulted here, so a null filtro is accepted and simply means no WHERE.
		String sql = "";
		sql = new StringBuffer()
		.append("SELECT DISTINCT ClienteDBT.codigoPessoaFK, Pessoa.*, IdentificadorClienteDBT.numeroIdentificadorFK, IdentificadorClienteDBT.numeroConvenioDBTFK, SituacaoIdentificadorDBT.textoDescricao, IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, IdentificadorClienteDBT.numeroContaCorrenteFK, IdentificadorClienteDBT.indicadorImpressao, mascara AS mascaraIdentificacaoPropria, GrupoClienteRecebimento.textoDescricao as nomeGrupo, ConvenioDBT.textoDescricaoConvenio, ")
		.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
		.append(" (SELECT numeroIdentificador FROM Identificacao WHERE codigoPessoaFK=ClienteDBT.codigoPessoaFK AND codigoPessoaIdentificadorFK='")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
		.append("' AND codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria, ")
		.append(" (SELECT mascara FROM Identificador WHERE codigoPessoaFK='")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
		.append("' AND Identificador.codigoIdentificador = 'DBT' & IdentificadorClienteDBT.numeroConvenioDBTFK) AS mascaraIdentificacaoDBT ")
		.append(" FROM (((Pessoa RIGHT JOIN ((ClienteDBT LEFT JOIN RelacaoPessoaPlugin ON ClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK) ")
		.append("LEFT JOIN Identificacao ON ClienteDBT.codigoPessoaFK = Identificacao.codigoPessoaFK) ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ")
		.append("LEFT JOIN ConvenenteDBT ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) ")
		.append("LEFT JOIN Identificador ON (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK) AND (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)) ")
		.append("LEFT JOIN (((IdentificadorClienteDBT LEFT JOIN SituacaoIdentificadorDBT ON IdentificadorClienteDBT.codigoSituacaoIdentificadorFK = SituacaoIdentificadorDBT.codigoSituacaoIdentificador) ")
		.append("LEFT JOIN (MembroGrupoClienteRecebimento LEFT JOIN GrupoClienteRecebimento ON MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK = GrupoClienteRecebimento.codigoGrupoClienteRecebimento) ON ")
		.append("(IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) ")
		.append("AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK)) ")
		.append("LEFT JOIN ConvenioDBT ON (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = ConvenioDBT.codigoPessoaFK) AND (IdentificadorClienteDBT.numeroConvenioDBTFK = ConvenioDBT.numeroConvenioDBT)) ")
		.append("ON (RelacaoPessoaPlugin.codigoPessoaConvenenteFK = IdentificadorClienteDBT.codigoPessoaIdentificadorFK) AND (RelacaoPessoaPlugin.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")
		.toString();
		
		// The WHERE is handled as in abrirLista: the condition loses its first four characters.
		if (filtro != null) {
			String strCondicao = this.montarCondicao(filtro);
			if (strCondicao.length() > 0) {
				sql = new StringBuffer()
				.append(sql)
				.append(" where ")
				.append(strCondicao.substring(4))
				.toString();
			}
		}
		// The ORDER BY always comes after any WHERE. It sorts clients by name and, within a
		// client, by convênio and then by identifier number.
		sql = new StringBuffer()
		.append(sql)
		.append(" ORDER BY Pessoa.textoNome, IdentificadorClienteDBT.numeroConvenioDBTFK, IdentificadorClienteDBT.numeroIdentificadorFK")
		.toString();
		
		// gerarVetor is inherited and turns the finished SQL text into the returned Vector.
		return this.gerarVetor(sql);
	}
	
	
	/**
	 * Método obterListaNomePessoa(RecebimentoDBT recebimentoDBT)
	 * 
	 * @param recebimentoDBT
	 * @return Vector
	 * @throws SQLException
	 */
	public Vector obterListaNomePessoa(RecebimentoDBT recebimentoDBT) throws SQLException {
		// Lists the clients of one convênio for the current plugin and for the convenente linked
		// to recebimentoDBT's client, optionally narrowed by receivable group. Each of the three
		// queries is ordered by name. The whole chain from recebimentoDBT to the group, the
		// convênio and the convenente must be non-null.
		String sql;
		
		// A group code of 0 means no group filter and takes the last branch; -1 and any other
		// nonzero code restrict the list by group membership.
		if(recebimentoDBT.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0) {
			
			// -1 selects clients with no group. MembroGrupoClienteRecebimento is right-joined to
			// IdentificadorClienteDBT, so a client without a membership row gets NULL in
			// codigoGrupoClienteRecebimentoFK and passes the IS NULL test.
			if(recebimentoDBT.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() == -1) {
				// identificacaoPropria is keyed here on
				// IdentificadorClienteDBT.codigoPessoaIdentificadorFK, not on the
				// ControleAplicacao convenente used by the list queries above.
				sql = new StringBuffer()
				.append("SELECT DISTINCT IdentificadorClienteDBT.codigoPessoaFK, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, IdentificadorClienteDBT.numeroConvenioDBTFK, RelacaoPessoaPlugin.codigoPluginFK, RelacaoPessoaPlugin.codigoPessoaConvenenteFK, IdentificadorClienteDBT.indicadorImpressao, mascara AS mascaraIdentificacaoPropria, ")
				.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
				.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK=IdentificadorClienteDBT.codigoPessoaIdentificadorFK AND codigoIdentificadorFK=Identificador.codigoIdentificador) AS identificacaoPropria ")
				.append(" FROM (((MembroGrupoClienteRecebimento RIGHT JOIN IdentificadorClienteDBT ON MembroGrupoClienteRecebimento.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")
				.append("RIGHT JOIN (RelacaoPessoaPlugin RIGHT JOIN (Pessoa RIGHT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ON RelacaoPessoaPlugin.codigoPessoaFK = ClienteDBT.codigoPessoaFK) ON IdentificadorClienteDBT.codigoPessoaFK = ClienteDBT.codigoPessoaFK) ")
				.append("LEFT JOIN ConvenenteDBT ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) ")
				.append("LEFT JOIN Identificador ON (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK) AND (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)  ")
				.append("WHERE (((MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK) is null) AND ((IdentificadorClienteDBT.numeroConvenioDBTFK)='")
				.append(escaparAspasSQL(recebimentoDBT.getConvenio().getNumeroConvenioDBT()))
				.append("') AND ((RelacaoPessoaPlugin.codigoPluginFK)='")
				.append(escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin()))
				.append("') AND ((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='")	
				.append(escaparAspasSQL(recebimentoDBT.getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa()))
				.append("')) ")
				.append(" ORDER BY Pessoa.textoNome ")
				.toString();
			}else {
				// The group number is appended as a bare integer; for example, code 7 gives
				// codigoGrupoClienteRecebimentoFK=7. Only the text values go inside quotes after
				// escaparAspasSQL.
				sql = new StringBuffer()
				.append("SELECT DISTINCT IdentificadorClienteDBT.codigoPessoaFK, Pessoa.*, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK, IdentificadorClienteDBT.numeroConvenioDBTFK, RelacaoPessoaPlugin.codigoPluginFK, RelacaoPessoaPlugin.codigoPessoaConvenenteFK, IdentificadorClienteDBT.indicadorImpressao, mascara AS mascaraIdentificacaoPropria, ")
				.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
				.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK=IdentificadorClienteDBT.codigoPessoaIdentificadorFK AND codigoIdentificadorFK=Identificador.codigoIdentificador) AS identificacaoPropria ")
				.append(" FROM (((MembroGrupoClienteRecebimento RIGHT JOIN IdentificadorClienteDBT ON MembroGrupoClienteRecebimento.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")
				.append("RIGHT JOIN (RelacaoPessoaPlugin RIGHT JOIN (Pessoa RIGHT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ON RelacaoPessoaPlugin.codigoPessoaFK = ClienteDBT.codigoPessoaFK) ON IdentificadorClienteDBT.codigoPessoaFK = ClienteDBT.codigoPessoaFK) ")
				.append("LEFT JOIN ConvenenteDBT ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK) ")
				.append("LEFT JOIN Identificador ON (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK) AND (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)  ")
				.append("WHERE (((MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK)=")
				.append(recebimentoDBT.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento())
				.append(") AND ((IdentificadorClienteDBT.numeroConvenioDBTFK)='")
				.append(escaparAspasSQL(recebimentoDBT.getConvenio().getNumeroConvenioDBT()))
				.append("') AND ((RelacaoPessoaPlugin.codigoPluginFK)='")
				.append(escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin()))
				.append("') AND ((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='")	
				.append(escaparAspasSQL(recebimentoDBT.getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa()))
				.append("')) ")
				.append(" ORDER BY Pessoa.textoNome ")
				.toString();
			}
		}else{
			// With code 0, MembroGrupoClienteRecebimento is not joined at all, so grouped and
			// ungrouped clients of the convênio are listed together and no group column is
			// returned.
			sql = new StringBuffer()
			.append("SELECT DISTINCT IdentificadorClienteDBT.codigoPessoaFK, Pessoa.*, IdentificadorClienteDBT.numeroConvenioDBTFK, RelacaoPessoaPlugin.codigoPluginFK, RelacaoPessoaPlugin.codigoPessoaConvenenteFK, IdentificadorClienteDBT.indicadorImpressao, mascara AS mascaraIdentificacaoPropria, ")
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK='0000002') AS identificacaoReceita, ") 
			.append(" (SELECT numeroIdentificador FROM Identificacao WHERE Identificacao.codigoPessoaFK=ClienteDBT.codigoPessoaFK AND Identificacao.codigoPessoaIdentificadorFK=IdentificadorClienteDBT.codigoPessoaIdentificadorFK AND codigoIdentificadorFK = Identificador.codigoIdentificador) AS identificacaoPropria ")
			.append(" FROM ((RelacaoPessoaPlugin RIGHT JOIN (Pessoa RIGHT JOIN ClienteDBT ON Pessoa.codigoPessoa = ClienteDBT.codigoPessoaFK) ON RelacaoPessoaPlugin.codigoPessoaFK = ClienteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN IdentificadorClienteDBT ON ClienteDBT.codigoPessoaFK = IdentificadorClienteDBT.codigoPessoaFK) ")
			.append("LEFT JOIN (ConvenenteDBT LEFT JOIN Identificador ON (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK) AND (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)) ON RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ConvenenteDBT.codigoPessoaFK  ")
			.append("WHERE (((IdentificadorClienteDBT.numeroConvenioDBTFK)='")
			.append(escaparAspasSQL(recebimentoDBT.getConvenio().getNumeroConvenioDBT()))
			.append("') AND ((RelacaoPessoaPlugin.codigoPluginFK)='")
			.append(escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin()))
			.append("') AND ((RelacaoPessoaPlugin.codigoPessoaConvenenteFK)='")	
			.append(escaparAspasSQL(recebimentoDBT.getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().getCodigoPessoa()))
			.append("')) ")
			.append(" ORDER BY Pessoa.textoNome ")
			.toString();
		}
		
		// No montarCondicao filter applies in this method; the WHERE comes only from
		// recebimentoDBT and ControleAplicacao.
		return this.gerarVetor(sql);
	}
}

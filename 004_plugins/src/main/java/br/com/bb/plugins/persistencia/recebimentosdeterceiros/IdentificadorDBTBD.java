/*
 * Stores and reads rows of the IdentificadorClienteDBT table for IdentificadorDBT objects. Each
 * SQL statement is built as text and passed to inherited helpers such as executar, gerarVetor,
 * popularObjeto and isConsultaVazia. Writes reach into other persistence singletons: the account
 * and identification are saved before an identifier row is inserted, and group membership is saved
 * or removed only when the group code is nonzero. Reads go through lerRegistro, which fills the
 * identifier and then runs obter on the account, identification, convenio, group membership and
 * situation. Several queries are scoped to the current convenente and plugin held by
 * ControleAplicacao.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.MembroGrupoRecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Obtain the instance through getIdentificadorDBTBD. Most updates and every delete here match a
 * row by four columns: codigoPessoaFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK and
 * numeroIdentificadorFK. cancelarRemessaIDAlterado is the exception and matches by remessa
 * instead.
 */
public class IdentificadorDBTBD extends Persistencia
{

	/**
	 * Shared instance. It stays null until the first call to getIdentificadorDBTBD creates it.
	 */
	private static IdentificadorDBTBD identificadorDBTBD = null;

	/**
	 * Lists identifiers whose person has a RelacaoPessoaPlugin row tying it to both the current
	 * convenente and the current plugin. DISTINCT collapses the repeats the join produces when one
	 * person has several matching relation rows. The int returned is whatever adicionarLista
	 * yields for this query.
	 */
	public int abrirLista()  throws SQLException 
	{
		String query = 	" SELECT DISTINCT IdentificadorClienteDBT.*"+
						"  FROM IdentificadorClienteDBT INNER JOIN RelacaoPessoaPlugin ON IdentificadorClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK"+
						"  WHERE RelacaoPessoaPlugin.codigoPessoaConvenenteFK='"+escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())+"' "+
						" AND RelacaoPessoaPlugin.codigoPluginFK='"+escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin())+"' ";
		return (adicionarLista(query));
	}

	/**
	 * Inserts a brand-new row with the situation column fixed to 'A', whatever the object's own
	 * situation code is. The account and the identification are saved first, so the values this
	 * row stores in its ...FK columns have already been written by their own persistence classes.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException 
	{
		// Any object other than an IdentificadorDBT makes this cast throw ClassCastException
		// before anything is written.
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		ContaCorrenteBD.getContaCorrenteBD().salvar(identificadorDBT.getContaCorrente());
		IdentificacaoBD.getIdentificacaoBD().salvar(identificadorDBT.getIdentificacaoDBT());

		// Text values are quoted and escaped. numeroIdentificadorAntigo goes through nuloSeVazio
		// and the two dates through dataSql, so those three are inserted unquoted.
		// numeroRemessaAlteracao is an int and is concatenated as a bare number.
		String query = 	"INSERT INTO IdentificadorClienteDBT "+
							" (codigoPessoaFK, "+
							" codigoIdentificadorFK, "+
							" codigoPessoaIdentificadorFK, "+
							" numeroIdentificadorFK, "+
							" numeroConvenioDBTFK, "+
							" codigoPessoaBancoFK, "+
							" codigoPrefixoAgenciaFK, "+
							" numeroContaCorrenteFK, "+
							" numeroIdentificadorAntigo, "+
							" codigoSituacaoIdentificadorFK, "+
							" numeroRemessaAlteracao, "+
							" dataUltimaRemessa, "+
							" dataRemessaAlteracao, "+
							" indicadorImpressao "+
						") "+
						" VALUES ('"+
							escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getCodigoPessoaBancoRel())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel())+"', "+
							" '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getnumeroContaCorrente())+"', "+
							" "+nuloSeVazio(identificadorDBT.getNumeroIdentificadorAntigo())+", "+
							" 'A', "+
							" "+identificadorDBT.getNumeroRemessaAlteracao()+", "+
							" "+dataSql(identificadorDBT.getDataUltimaRemessa())+", "+
							" "+dataSql(identificadorDBT.getDataRemessaAlteracao())+", "+
							" '"+escaparAspasSQL(identificadorDBT.getIndicadorImpressao())+"') ";
		executar(query);

		// A group code of 0 is how this class tells that the identifier belongs to no group, so no
		// membership row is written in that case.
		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
			MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().salvar(identificadorDBT.getMembroGrupoRecebimentoDBT());
	}
	/**
	 * Replaces an identifier by retiring the old row rather than deleting it. The old row is set
	 * to 'L', and a new row is inserted with situation 'G', remessa number 0, and
	 * numeroIdentificadorAntigo holding the old number. Afterwards the table holds both rows.
	 * obterListaPorGrupo then skips the old one because it only accepts 'A' or 'G'.
	 */
	public void alterar(IdentificadorDBT identAntigo, IdentificadorDBT identNovo) throws SQLException 
	{
		// Setting 'L' on the object as well keeps the caller's copy in step with the UPDATE that
		// follows.
		identAntigo.setCodigoSituacaoIdentificador("L");
		String query = 	"UPDATE IdentificadorClienteDBT "+
						" SET codigoSituacaoIdentificadorFK = 'L'"+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identAntigo.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identAntigo.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identAntigo.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identAntigo.getIdentificacaoDBT().getNumeroIdentificador())+"'";
		executar(query); 
		// These two setters must run before the INSERT, which reads numeroIdentificadorAntigo from
		// identNovo. Skipping the second setter would store the new row without its link to the
		// retired number.
		identNovo.setCodigoSituacaoIdentificador("G");
		identNovo.setNumeroIdentificadorAntigo(identAntigo.getIdentificacaoDBT().getNumeroIdentificador());
		ContaCorrenteBD.getContaCorrenteBD().salvar(identNovo.getContaCorrente());
		IdentificacaoBD.getIdentificacaoBD().salvar(identNovo.getIdentificacaoDBT());

		// Unlike adicionar, this insert ignores identNovo's remessa fields. numeroRemessaAlteracao
		// is a literal 0, and dataRemessaAlteracao is nuloSeVazio of an empty string rather than
		// the object's date. dataUltimaRemessa is still copied from identNovo.
		query = 	"INSERT INTO IdentificadorClienteDBT "+
						" (codigoPessoaFK, "+
						" codigoIdentificadorFK, "+
						" codigoPessoaIdentificadorFK, "+
						" numeroIdentificadorFK, "+
						" numeroConvenioDBTFK, "+
						" codigoPessoaBancoFK, "+
						" codigoPrefixoAgenciaFK, "+
						" numeroContaCorrenteFK, "+
						" numeroIdentificadorAntigo, "+
						" codigoSituacaoIdentificadorFK, "+
						" numeroRemessaAlteracao, "+
						" dataUltimaRemessa, "+
						" dataRemessaAlteracao, "+
						" indicadorImpressao "+
					") "+
					" VALUES ('"+
						escaparAspasSQL(identNovo.getIdentificacaoDBT().getCodigoPessoaRel())+"', "+
						" '"+escaparAspasSQL(identNovo.getIdentificacaoDBT().getCodigoIdentificador())+"',"+
						" '"+escaparAspasSQL(identNovo.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"', "+
						" '"+escaparAspasSQL(identNovo.getIdentificacaoDBT().getNumeroIdentificador())+"', "+
						" '"+escaparAspasSQL(identNovo.getConvenioDBT().getNumeroConvenioDBT())+"', "+
						" '"+escaparAspasSQL(identNovo.getContaCorrente().getCodigoPessoaBancoRel())+"', "+
						" '"+escaparAspasSQL(identNovo.getContaCorrente().getcodigoPrefixoAgenciaRel())+"', "+
						" '"+escaparAspasSQL(identNovo.getContaCorrente().getnumeroContaCorrente())+"', "+
						" "+nuloSeVazio(identNovo.getNumeroIdentificadorAntigo())+", "+
						" 'G', "+
						" 0, "+
						" "+dataSql(identNovo.getDataUltimaRemessa())+", "+
						" "+nuloSeVazio("")+", "+
						" '"+escaparAspasSQL(identNovo.getIndicadorImpressao())+"') ";
		executar(query);

		// Same group rule as adicionar: membership is saved only for a nonzero group code.
		if (identNovo.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
			MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().salvar(identNovo.getMembroGrupoRecebimentoDBT());

	}

	/**
	 * Rewrites the account columns, situation, old number, remessa fields, occurrence text and
	 * print indicator of the row with this object's four-column key. The key columns, the convenio
	 * and dataUltimaRemessa are left unchanged, and group membership is not touched. The account
	 * is saved first so the updated account columns match a stored account.
	 */
	public void alterar(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		ContaCorrenteBD.getContaCorrenteBD().salvar(identificadorDBT.getContaCorrente());
		// textoDescricaoOcorrencia is the one text field passed through vazioSeNulo before
		// escaping, so a null description does not reach escaparAspasSQL as null.
		String query = 	"UPDATE IdentificadorClienteDBT "+
						" SET codigoPessoaBancoFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getCodigoPessoaBancoRel())+"', "+
						" numeroContaCorrenteFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getnumeroContaCorrente())+"', "+
						" codigoPrefixoAgenciaFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel())+"', "+
						" codigoSituacaoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getCodigoSituacaoIdentificador())+"', "+
						" numeroIdentificadorAntigo = "+nuloSeVazio(identificadorDBT.getNumeroIdentificadorAntigo())+", "+
						" numeroRemessaAlteracao = "+identificadorDBT.getNumeroRemessaAlteracao()+", "+
						" dataRemessaAlteracao = "+dataSql(identificadorDBT.getDataRemessaAlteracao())+", "+
						" textoDescricaoOcorrencia = '"+escaparAspasSQL(vazioSeNulo(identificadorDBT.getTextoDescricaoOcorrencia()))+"', "+
						" indicadorImpressao = '"+escaparAspasSQL(identificadorDBT.getIndicadorImpressao())+"' "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"' ";
		executar(query);
	}

	/**
	 * Moves the identifier between groups and then updates only the three account columns. The old
	 * membership is removed before the new one is saved. If both name the same group, the
	 * membership is re-added. In the reverse order it would be saved and then deleted.
	 */
	public void alterar(Object objetoNegocio, MembroGrupoRecebimentoDBT membroAntigo) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;

		if (membroAntigo.getGrupo().getCodigoGrupoClienteRecebimento() != 0)
			MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().remover(membroAntigo);

		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
			MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().salvar(identificadorDBT.getMembroGrupoRecebimentoDBT());

		ContaCorrenteBD.getContaCorrenteBD().salvar(identificadorDBT.getContaCorrente());
		String query = 	"UPDATE IdentificadorClienteDBT "+
						" SET codigoPessoaBancoFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getCodigoPessoaBancoRel())+"', "+
						" numeroContaCorrenteFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getnumeroContaCorrente())+"', "+
						" codigoPrefixoAgenciaFK = '"+escaparAspasSQL(identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel())+"' "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"'";
		executar(query);
	}
	/**
	 * Runs up to two independent UPDATEs. Either, both or neither may run, depending on which
	 * remessa fields are filled. Example: remessa number 0 with dataUltimaRemessa set skips the
	 * first update (number 0 fails its test) but still writes dataUltimaRemessa.
	 */
	public void AlterarIDRemessa(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		String query = "";
		// The remessa number and date are written together and only when both are present. This
		// avoids storing a number without its date or the reverse.
		if (identificadorDBT.getNumeroRemessaAlteracao() != 0 && identificadorDBT.getDataRemessaAlteracao() != null && !identificadorDBT.getDataRemessaAlteracao().equals(""))
		{
			query = 	"UPDATE IdentificadorClienteDBT "+
						" SET numeroRemessaAlteracao = "+identificadorDBT.getNumeroRemessaAlteracao()+", "+
						" dataRemessaAlteracao = "+dataSql(identificadorDBT.getDataRemessaAlteracao())+" "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"' ";
			executar(query);
		}
		// Runs whether or not the first update ran. A missing dataUltimaRemessa leaves the stored
		// value as it was.
		if (identificadorDBT.getDataUltimaRemessa() != null && !identificadorDBT.getDataUltimaRemessa().equals(""))
		{
			query = 	"UPDATE IdentificadorClienteDBT "+
						" SET dataUltimaRemessa = "+dataSql(identificadorDBT.getDataUltimaRemessa())+" "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"' ";
			executar(query);
		}
	}

	/**
	 * Changes only indicadorImpressao on the row with this object's four-column key.
	 */
	public void alterarIndicadorImpressao(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		String query = 	"UPDATE IdentificadorClienteDBT "+
						" SET indicadorImpressao = '"+escaparAspasSQL(identificadorDBT.getIndicadorImpressao())+"' "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"' ";
		executar(query); 
	}

	/**
	 * Undoes a remessa's alterations on every identifier of the remessa's person (matched as
	 * codigoPessoaIdentificadorFK) whose alteration number and date both equal the remessa's. It
	 * is not limited to one identifier. The date is reset to Null and the number to 0, the same
	 * values alterar(old,new) gives a new row.
	 */
	public void cancelarRemessaIDAlterado(RemessaRecebimentoDBT remessa) throws SQLException
	{
		String query = 	"UPDATE IdentificadorClienteDBT "+
						" SET IdentificadorClienteDBT.dataRemessaAlteracao = Null, "+
						" IdentificadorClienteDBT.numeroRemessaAlteracao = 0 "+
						" WHERE (((IdentificadorClienteDBT.codigoPessoaIdentificadorFK)= '"+escaparAspasSQL(remessa.getCodigoPessoaFK())+"') "+
						" AND ((IdentificadorClienteDBT.numeroRemessaAlteracao)= "+remessa.getNumeroRemessa()+") "+
						" AND ((IdentificadorClienteDBT.dataRemessaAlteracao)= "+dataSql(remessa.getDataRemessa())+"))";
		executar(query);
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static IdentificadorDBTBD getIdentificadorDBTBD()
	{
		if (identificadorDBTBD == null)
			identificadorDBTBD = new IdentificadorDBTBD();
		return identificadorDBTBD;
	}
	/**
	 * Fills an existing object from the ResultSet's current row and then loads its related objects
	 * with further lookups, so each row read costs several extra queries. The identification's key
	 * fields are set before IdentificacaoBD.obter runs. The number is set only after that call, so
	 * the row's value is what remains, whatever obter put there.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;

		// The situation code read here is reused later to look up the situation object.
		identificadorDBT.setCodigoSituacaoIdentificador(rs.getString("codigoSituacaoIdentificadorFK"));
		identificadorDBT.setNumeroRemessaAlteracao(rs.getInt("numeroRemessaAlteracao"));
		identificadorDBT.setDataUltimaRemessa(rs.getDate("dataUltimaRemessa"));
		identificadorDBT.setDataRemessaAlteracao(rs.getDate("dataRemessaAlteracao"));
		identificadorDBT.setTextoDescricaoOcorrencia(rs.getString("textoDescricaoOcorrencia"));
		identificadorDBT.setIndicadorImpressao(rs.getString("indicadorImpressao"));

		identificadorDBT.getIdentificacaoDBT().setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
		identificadorDBT.getIdentificacaoDBT().setCodigoIdentificador(rs.getString("codigoIdentificadorFK"));
		identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(rs.getString("codigoPessoaIdentificadorFK"));
		IdentificacaoBD.getIdentificacaoBD().obter(identificadorDBT.getIdentificacaoDBT());
		// The identifier goes through bytes in the platform default charset (read as text: the
		// Access driver here turns a text column's getBytes into hex decoding).
		byte ByteIdentificacaoDBT[] = rs.getString("numeroIdentificadorFK").getBytes();
		String strIdentificacaoDBT = new String(ByteIdentificacaoDBT);
		identificadorDBT.getIdentificacaoDBT().setNumeroIdentificador(strIdentificacaoDBT);
		// When numeroIdentificadorAntigo is NULL, getString returns null and getBytes throws. Any
		// Throwable here leaves the old number as null.
		try
		{
			byte ByteIdentificacaoDBTAntigo[] = rs.getString("numeroIdentificadorAntigo").getBytes();
			String strIdentificacaoDBTAntigo = new String(ByteIdentificacaoDBTAntigo);
			identificadorDBT.setNumeroIdentificadorAntigo(strIdentificacaoDBTAntigo);
		}
		catch(Throwable t){identificadorDBT.setNumeroIdentificadorAntigo(null);}
		// The bank code is the literal "001" for every row; it is not read from the table. The
		// other three account fields come from the row, and obter then loads the rest of the
		// account.
		identificadorDBT.getContaCorrente().setCodigoBancoRel("001");
		identificadorDBT.getContaCorrente().setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
		identificadorDBT.getContaCorrente().setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
		identificadorDBT.getContaCorrente().setnumeroContaCorrente(rs.getString("numeroContaCorrenteFK"));
		ContaCorrenteBD.getContaCorrenteBD().obter(identificadorDBT.getContaCorrente());
		// The convenio's convenente comes from the application's current convenente, not from the
		// row. Only the convenio number is stored in this table.
		identificadorDBT.getConvenioDBT().setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificadorDBT.getConvenioDBT().setNumeroConvenioDBT(rs.getString("numeroConvenioDBTFK"));
		ConvenioDBTBD.getConvenioDBTBD().obter(identificadorDBT.getConvenioDBT());

		// The membership is given this identifier's identification and convenio before its obter
		// runs, so the lookup is made with this row's key and convenio.
		identificadorDBT.getMembroGrupoRecebimentoDBT().setIdentificacao(identificadorDBT.getIdentificacaoDBT());
		identificadorDBT.getMembroGrupoRecebimentoDBT().setConvenioDBT(identificadorDBT.getConvenioDBT());
		MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().obter(identificadorDBT.getMembroGrupoRecebimentoDBT());
		identificadorDBT.getSituacaoIdentificadorDBT().setCodigoSituacaoIDDBT(identificadorDBT.getCodigoSituacaoIdentificador());
		SituacaoIdentificadorDBTBD.getSituacaoIdentificadorDBTBD().obter(identificadorDBT.getSituacaoIdentificadorDBT());
	}
	/**
	 * Builds a fresh IdentificadorDBT for the current row and fills it through the two-argument
	 * overload.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = new IdentificadorDBT();
		lerRegistro(identificadorDBT, rs);
		return identificadorDBT;
	}

	/**
	 * Reports whether any row matches the filled-in key fields. salvar uses the answer to choose
	 * between insert and update. Blank person, number and convenio values are skipped.
	 * codigoIdentificador and codigoPessoaIdentificadorRel are skipped only when null, so an empty
	 * string adds a = '' test. With no conditions at all, the query scans the whole table and
	 * returns true whenever the table has a row.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorClienteDBT = (IdentificadorDBT) objetoNegocio;

		String query = "SELECT * FROM IdentificadorClienteDBT ";

		String condicao = "";

		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel() != null && identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaFK= '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoIdentificador() != null)
		condicao += "AND IdentificadorClienteDBT.codigoIdentificadorFK = '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoIdentificador()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null)
		condicao += "AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK = '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador() != null && identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador().trim().compareTo("") != 0)
		condicao += "AND IdentificadorClienteDBT.numeroIdentificadorFK ='"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador()) +"' ";

		if(identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT() != null && identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0)
		condicao += "AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+ escaparAspasSQL(identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT()) +"' ";

		// Each piece starts with "AND ", and substring(4) drops the first one. Example: "AND a='1'
		// AND b='2' " becomes "a='1' AND b='2' ".
		if(condicao.length() > 0)
			query += " WHERE " + condicao.substring(4);

		if (isConsultaVazia(query))
			return false;
		else
			return true;
	}

	/**
	 * Turns the named fields of a Filtro into "AND ..." clauses for obterListaIdentificadores. A
	 * field is skipped when it is null or equal to "". Only CodigoPessoaIdentificador is trimmed
	 * first, so a whitespace-only value in the other fields still adds a condition. The result is
	 * "" when no field is set.
	 */
	private String montarCondicao(Filtro filtro)
	{
		String condicao = "";

		if(filtro.getCampo("CodigoPessoa") != null && filtro.getCampo("CodigoPessoa").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaFK= '"+ escaparAspasSQL(filtro.getCampo("CodigoPessoa")) +"' ";
		if(filtro.getCampo("CodigoIdentificador") != null && filtro.getCampo("CodigoIdentificador").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoIdentificadorFK = '"+ escaparAspasSQL(filtro.getCampo("CodigoIdentificador")) +"' ";
		if(filtro.getCampo("CodigoPessoaIdentificador") != null && filtro.getCampo("CodigoPessoaIdentificador").trim().length() > 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK = '"+ escaparAspasSQL(filtro.getCampo("CodigoPessoaIdentificador")) +"' ";
		if(filtro.getCampo("NumeroIdentificador") != null && filtro.getCampo("NumeroIdentificador").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroIdentificadorFK = '"+ escaparAspasSQL(filtro.getCampo("NumeroIdentificador")) +"'";
		if(filtro.getCampo("NumeroConvenio") != null && filtro.getCampo("NumeroConvenio").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+ escaparAspasSQL(filtro.getCampo("NumeroConvenio")) +"' ";
		if(filtro.getCampo("ContaCorrente") != null && filtro.getCampo("ContaCorrente").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroContaCorrenteFK='"+ escaparAspasSQL(filtro.getCampo("ContaCorrente")) +"' ";
		if(filtro.getCampo("CodigoBanco") != null && filtro.getCampo("CodigoBanco").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaBancoFK='"+ escaparAspasSQL(filtro.getCampo("CodigoBanco")) +"' ";
		if(filtro.getCampo("PrefixoAgencia") != null && filtro.getCampo("PrefixoAgencia").compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPrefixoAgenciaFK='"+ escaparAspasSQL(filtro.getCampo("PrefixoAgencia")) +"' ";

		return condicao;
	}

	/**
	 * Loads a single identifier into the given object through popularObjeto. It applies the same
	 * conditions as localizado, with the same blank-field and null-only rules. The leading "AND "
	 * is dropped the same way.
	 */
	public void obter(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorClienteDBT = (IdentificadorDBT) objetoNegocio;

		String query = "Select * from IdentificadorClienteDBT ";

		String condicao = "";


		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel() != null && identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaFK= '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaRel()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoIdentificador() != null)
		condicao += "AND IdentificadorClienteDBT.codigoIdentificadorFK = '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoIdentificador()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null)
		condicao += "AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK = '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()) +"' ";

		if(identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador() != null && identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador().trim().compareTo("") != 0)
		condicao += "AND IdentificadorClienteDBT.numeroIdentificadorFK = '"+ escaparAspasSQL(identificadorClienteDBT.getIdentificacaoDBT().getNumeroIdentificador()) +"' ";


		if(identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT() != null && identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0)
		condicao += "AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+ escaparAspasSQL(identificadorClienteDBT.getConvenioDBT().getNumeroConvenioDBT()) +"' ";





		if(condicao.length() > 0)
			query += " where " + condicao.substring(4);

		popularObjeto(identificadorClienteDBT, query);
	}

	/**
	 * Lists every identifier whose codigoPessoaIdentificadorFK is the current convenente's person
	 * code.
	 */
	public Vector obterLista() throws SQLException 
	{
		String query = 	"Select *  FROM IdentificadorClienteDBT "+
						" WHERE codigoPessoaIdentificadorFK = '"+escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())+"' ";
		return (gerarVetor(query));
	}

	/**
	 * Lists the given client's identifiers under the current convenente. The client is matched on
	 * codigoPessoaFK and the convenente on codigoPessoaIdentificadorFK. The select names
	 * codigoPessoaIdentificadorFK explicitly and again through IdentificadorClienteDBT.*, so that
	 * column appears twice in each row.
	 */
	public Vector obterLista(ClienteDBT cliente) throws SQLException 
	{
		String query = 	"SELECT DISTINCT IdentificadorClienteDBT.codigoPessoaIdentificadorFK, IdentificadorClienteDBT.* "+
							" FROM IdentificadorClienteDBT "+
							" WHERE (((IdentificadorClienteDBT.codigoPessoaFK)='"+escaparAspasSQL(cliente.getPessoa().getCodigoPessoa())+"') "+
							" AND ((IdentificadorClienteDBT.codigoPessoaIdentificadorFK)='"+escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())+"'))";
		return (gerarVetor(query));
	}
	
	/**
	 * Lists identifiers matching whichever of person, identifier code, identifier person and
	 * convenio are filled; numeroIdentificador is not used. removerTodosIdentificadoresDBT relies
	 * on this list. If every field is blank and codigoIdentificador is null, there is no WHERE and
	 * every row is returned.
	 */
	public Vector obterLista(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		String query ="SELECT DISTINCT IdentificadorClienteDBT.* FROM IdentificadorClienteDBT ";
		
		
		// The condition starts as one space, so the test below is > 1, and substring(4) removes "
		// AND". Example: " AND x='1' " becomes " x='1' ".
		String condicao = " ";
		
		if(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel() != null && identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaFK= '"+ escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel()) +"' ";
		
		if(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador() != null)
			condicao += "AND IdentificadorClienteDBT.codigoIdentificadorFK = '"+ escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador()) +"' ";
		
		if(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null && identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK= '"+ escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()) +"' ";
		
		if(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT() != null && identificadorDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+ escaparAspasSQL(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT()) +"' ";
		
		if(condicao.length() > 1)
			query += " where " + condicao.substring(4);
		
		return (gerarVetor(query));
	}

	/**
	 * Same prefix handling as localizado. Here the condition starts empty, so the test is > 0.
	 */
	public Vector obterListaIdentificadores(Filtro filtro) throws SQLException
	{
		String query = "SELECT DISTINCT IdentificadorClienteDBT.* FROM IdentificadorClienteDBT ";
		String condicao = this.montarCondicao(filtro);
		if(condicao.length() > 0)
			query += " WHERE " + condicao.substring(4);
		
		return (gerarVetor(query));
	}
	
	/**
	 * Like obterLista(Object), but it also filters on agency prefix and account number and ignores
	 * codigoPessoaFK. It uses the same leading-space pattern, so the test is > 1 and substring(4)
	 * removes " AND".
	 */
	public Vector obterListaPorAgConta(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		String query ="SELECT DISTINCT IdentificadorClienteDBT.* FROM IdentificadorClienteDBT ";
		
		
		String condicao = " ";
		
		
		if(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador() != null)
			condicao += "AND IdentificadorClienteDBT.codigoIdentificadorFK = '"+ escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador()) +"' ";
		
		if(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel() != null && identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPessoaIdentificadorFK= '"+ escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel()) +"' ";
		
		if(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT() != null && identificadorDBT.getConvenioDBT().getNumeroConvenioDBT().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroConvenioDBTFK='"+ escaparAspasSQL(identificadorDBT.getConvenioDBT().getNumeroConvenioDBT()) +"' ";
		
		if(identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel() != null && identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.codigoPrefixoAgenciaFK= '"+ escaparAspasSQL(identificadorDBT.getContaCorrente().getcodigoPrefixoAgenciaRel()) +"' ";
		
		if(identificadorDBT.getContaCorrente().getnumeroContaCorrente() != null && identificadorDBT.getContaCorrente().getnumeroContaCorrente().trim().compareTo("") != 0)
			condicao += "AND IdentificadorClienteDBT.numeroContaCorrenteFK= '"+ escaparAspasSQL(identificadorDBT.getContaCorrente().getnumeroContaCorrente()) +"' ";
		
		if(condicao.length() > 1)
			query += " WHERE " + condicao.substring(4);
		
		return (gerarVetor(query));
	}
	
	
	/**
	 * Lists the identifiers of a convenio whose situation is 'A' or 'G', so rows retired with 'L'
	 * never appear. A nonzero group code joins MembroGrupoClienteRecebimento on all four key
	 * columns and keeps only that group's members for the convenio. A group code of 0 returns
	 * every 'A' or 'G' identifier of the convenio, whatever its membership.
	 */
	public Vector obterListaPorGrupo(GrupoClienteRecebimento grupoClienteDBT) throws SQLException 
	{
		String query = "";
		if (grupoClienteDBT.getCodigoGrupoClienteRecebimento() != 0)
			query = 	"SELECT IdentificadorClienteDBT.* "+
							" FROM IdentificadorClienteDBT INNER JOIN MembroGrupoClienteRecebimento ON (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND (IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) "+
						" WHERE (((MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK)= "+grupoClienteDBT.getCodigoGrupoClienteRecebimento()+") "+
						" AND ((IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='A' Or (IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='G') "+
						" AND ((MembroGrupoClienteRecebimento.numeroConvenioDBTFK)= '"+escaparAspasSQL(grupoClienteDBT.getNumeroConvenioDBT())+"'))";
		else
			query = 	"SELECT IdentificadorClienteDBT.* "+
						" FROM IdentificadorClienteDBT "+
						" WHERE (((IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='A' Or (IdentificadorClienteDBT.codigoSituacaoIdentificadorFK)='G') "+
						" AND ((IdentificadorClienteDBT.numeroConvenioDBTFK)='"+escaparAspasSQL(grupoClienteDBT.getNumeroConvenioDBT())+"'))"; 
		return (gerarVetor(query));
	}

	/**
	 * Deletes an identifier and what hangs off it in a fixed order: its receipts (passed as a
	 * RecebimentoDBT numbered 0), its group membership when the group code is nonzero, its own
	 * row, and last its identification. Removing the identification last means it is only deleted
	 * after the row that names it in its ...FK columns.
	 */
	public void remover(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		RecebimentoDBT recebimento = new RecebimentoDBT();
		recebimento.setNumeroRecebimentoDBT(0);
		recebimento.setIdentificadorDBT(identificadorDBT);
		RecebimentoDBTBD.getRecebimentoDBTBD().removerTodosRecebimentos(recebimento);

		if (identificadorDBT.getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
			MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().remover(identificadorDBT.getMembroGrupoRecebimentoDBT());

		// DELETE * FROM is the form accepted by Access SQL. It is matched on the four-column key.
		String query = "DELETE *  FROM IdentificadorClienteDBT  WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
		" AND codigoIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
		" AND codigoPessoaIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
		" AND numeroIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"'";
		executar(query);

		IdentificacaoBD.getIdentificacaoBD().remover(identificadorDBT.getIdentificacaoDBT());
	}
	/**
	 * Does not delete anything. It sets the row's situation to 'G' and writes the literal text
	 * into numeroIdentificadorAntigo, and lerRegistro later reads that text back as the old
	 * number. Receipts, group membership and the identification all stay in place.
	 */
	public void removerNoBB(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;

		String query = "UPDATE IdentificadorClienteDBT "+
						" SET numeroIdentificadorAntigo = 'AGUARDANDO EXCLUSAO NO BB', "+
						" codigoSituacaoIdentificadorFK = 'G' "+
						" WHERE codigoPessoaFK = '"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
						" AND codigoIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoIdentificador())+"' "+
						" AND codigoPessoaIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
						" AND numeroIdentificadorFK ='"+escaparAspasSQL(identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador())+"'";
		executar(query);
	}

	/**
	 * Deletes every identifier of a convenio. A probe object is built from the convenio and from
	 * the codigoIdentificador and codigoPessoaRel of the convenio's own identifier. The latter
	 * value is placed in the probe's codigoPessoaIdentificadorRel. obterLista(Object) finds the
	 * matching rows, and each one goes through the same receipts, membership, row, identification
	 * sequence as remover.
	 */
	public void removerTodosIdentificadoresDBT(ConvenioDBT convenioDBT) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = new IdentificadorDBT();
		identificadorDBT.setConvenioDBT(convenioDBT);
		identificadorDBT.getIdentificacaoDBT().setCodigoIdentificador(convenioDBT.getIdentificadorDBT().getCodigoIdentificador());
		identificadorDBT.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(convenioDBT.getIdentificadorDBT().getCodigoPessoaRel());
		Vector identificadoresDBT = getIdentificadorDBTBD().obterLista(identificadorDBT); 	
		// Each listed identifier is fully removed before the next is handled. A failure partway
		// leaves the earlier ones already deleted and the later ones untouched.
		for(int i = 0; i < identificadoresDBT.size(); i++)
		{
			RecebimentoDBT recebimento = new RecebimentoDBT();
			recebimento.setNumeroRecebimentoDBT(0);
			recebimento.setIdentificadorDBT(((IdentificadorDBT)identificadoresDBT.elementAt(i)));
			RecebimentoDBTBD.getRecebimentoDBTBD().removerTodosRecebimentos(recebimento);

			if (((IdentificadorDBT)identificadoresDBT.elementAt(i)).getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
				MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().remover(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getMembroGrupoRecebimentoDBT());

			String query = "DELETE *  FROM IdentificadorClienteDBT  WHERE codigoPessoaFK = '"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
			" AND codigoIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoIdentificador())+"' "+
			" AND codigoPessoaIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
			" AND numeroIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador())+"'";
			executar(query);

			IdentificacaoBD.getIdentificacaoBD().remover(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT());
		}
	}
	/**
	 * Same cascade as the convenio overload, but the caller supplies the probe directly. Its
	 * filled fields pick the rows through obterLista(Object), so a probe with every field blank
	 * and a null codigoIdentificador deletes every identifier in the table.
	 */
	public void removerTodosIdentificadoresDBT(Object objetoNegocio) throws SQLException 
	{
		IdentificadorDBT identificadorDBT = (IdentificadorDBT)objetoNegocio;
		Vector identificadoresDBT = getIdentificadorDBTBD().obterLista(identificadorDBT); 	
		for(int i = 0; i < identificadoresDBT.size(); i++)
		{
			RecebimentoDBT recebimento = new RecebimentoDBT();
			recebimento.setNumeroRecebimentoDBT(0);
			recebimento.setIdentificadorDBT(((IdentificadorDBT)identificadoresDBT.elementAt(i)));
			RecebimentoDBTBD.getRecebimentoDBTBD().removerTodosRecebimentos(recebimento);

			if (((IdentificadorDBT)identificadoresDBT.elementAt(i)).getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
				MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().remover(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getMembroGrupoRecebimentoDBT());

			String query = "DELETE *  FROM IdentificadorClienteDBT  WHERE codigoPessoaFK = '"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoPessoaRel())+"' "+
			" AND codigoIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoIdentificador())+"' "+
			" AND codigoPessoaIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getCodigoPessoaIdentificadorRel())+"' "+
			" AND numeroIdentificadorFK ='"+escaparAspasSQL(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador())+"'";
			executar(query);

			IdentificacaoBD.getIdentificacaoBD().remover(((IdentificadorDBT)identificadoresDBT.elementAt(i)).getIdentificacaoDBT());
		}
	}
	/**
	 * Replacement save. It delegates to alterar(old, new), which retires the old row and inserts
	 * the new one.
	 */
	public void salvar(IdentificadorDBT identAntigo, IdentificadorDBT identNovo) throws SQLException 
	{
		alterar(identAntigo, identNovo);
	}

	/**
	 * Inserts when localizado finds no match and otherwise updates by the full four-column key.
	 * Because localizado ignores blank person, number and convenio fields, the decision rests only
	 * on the key fields that are actually filled in.
	 */
	public void salvar(Object objetoNegocio) throws SQLException 
	{
		if (!localizado(objetoNegocio))
			adicionar(objetoNegocio);
		else
			alterar(objetoNegocio);

	}

}

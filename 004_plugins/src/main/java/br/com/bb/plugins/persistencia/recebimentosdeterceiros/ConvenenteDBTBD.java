/*
 * Stores, reads and deletes ConvenenteDBT records, each keyed by the convenente's person code. It
 * keeps the related Convenente, Identificacao, own Identificador and person-plugin link in step
 * through their own persistence singletons. salvar is the entry point for writes: localizado
 * checks for an existing row and sends the call to adicionar or alterar. lerRegistro fills an
 * object from a row, then loads the related person, identification and, when the indicator is "1",
 * the own identifier. remover deletes related records first and the Convenente and Pessoa last.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.comum.Identificador;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificacaoBD;
import br.com.bb.plugins.persistencia.comum.IdentificadorBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.comum.RelacaoPessoaPluginBD;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.PreparedStatement;
import java.util.Vector;

public class ConvenenteDBTBD extends Persistencia {
	
	/**
	 * Lazily created instance returned by getConvenenteDBTBD; the constructor is public, so
	 * callers can still build separate instances.
	 */
	private static ConvenenteDBTBD convenenteDBTBD=null;
	
	public ConvenenteDBTBD(){
		
	}

	/**
	 * Passes the whole-table query to adicionarLista and returns its int result unchanged.
	 */
	public int abrirLista() throws SQLException {
		final String vTxtSQL = 
			"SELECT * FROM ConvenenteDBT";

		return adicionarLista(vTxtSQL);
	}

	/**
	 * The Convenente is saved first and the person code is read from it afterwards, so the
	 * Identificacao, the inserted row and the plugin link all use the code present after that
	 * save.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;
		ConvenenteBD.getConvenenteBD().salvar(convenenteDBT.getConvenente());
		convenenteDBT.getIdentificacao().setCodigoPessoaRel(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
		IdentificacaoBD.getIdentificacaoBD().salvar(convenenteDBT.getIdentificacao());
		
		// The person code and indicator are quoted, while the identifier code goes through
		// nuloSeVazio and is written without added quotes.
		final String vTxtSQL = 
				"INSERT INTO ConvenenteDBT " +
				" (codigoPessoaFK, " + 
				" indicadorIdentificadorProprio, " + 
				" codigoIdentificadorFK) " +
					" VALUES (" +
					"'" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "', " +
					" '" + escaparAspasSQL(convenenteDBT.getIndicadorIdentificadorProprio()) + "', " +
					" " + nuloSeVazio(convenenteDBT.getCodigoIdentificadorProprio()) + 
					")";
		executar(vTxtSQL);
		
		// The own identifier is saved only when the indicator is "1" and both its person code and
		// identifier code are non-blank; otherwise no Identificador is written.
		if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1") && 
			convenenteDBT.getIdentificadorProprio().getCodigoPessoaRel() != null && 
			convenenteDBT.getIdentificadorProprio().getCodigoPessoaRel().trim().compareTo("") != 0 && 
			convenenteDBT.getIdentificadorProprio().getCodigoIdentificador() != null && 
			convenenteDBT.getIdentificadorProprio().getCodigoIdentificador().trim().compareTo("") != 0)
		{
			IdentificadorBD.getIdentificadorBD().salvar(convenenteDBT.getIdentificadorProprio());
		}
		// The link gets the convenente's person and the current plugin code, and is saved only
		// when verSeExiste reports no such link, so an existing link is not saved again.
		convenenteDBT.getRelacaoPessoaPlugin().setPessoa(convenenteDBT.getConvenente().getPessoa());
		convenenteDBT.getRelacaoPessoaPlugin().setConvenente(convenenteDBT.getConvenente());
		convenenteDBT.getRelacaoPessoaPlugin().setCodigoPluginRel(ControleAplicacao.getPlugin().getCodigoPlugin());
		if(!RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().verSeExiste(convenenteDBT.getRelacaoPessoaPlugin()))
			RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().salvar(convenenteDBT.getRelacaoPessoaPlugin());
	}

	/**
	 * Unlike adicionar, the Identificacao is saved as passed, without first copying the person
	 * code into it.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;
		ConvenenteBD.getConvenenteBD().salvar(convenenteDBT.getConvenente());
		IdentificacaoBD.getIdentificacaoBD().salvar(convenenteDBT.getIdentificacao());
		String vTxtSQL = "";
		// With indicator "1" the stored identifier code is written; any other value sets
		// codigoIdentificadorFK to null.
		if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
			vTxtSQL = 
				"UPDATE ConvenenteDBT " +
				" SET indicadorIdentificadorProprio = '" + escaparAspasSQL(convenenteDBT.getIndicadorIdentificadorProprio()) + "', " +
				" codigoIdentificadorFK = '" + escaparAspasSQL(convenenteDBT.getCodigoIdentificadorProprio()) + "' " +
				" WHERE codigoPessoaFK = '" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "' ";
			executar(vTxtSQL);
		}else{
			vTxtSQL = 
				"UPDATE ConvenenteDBT " +
				" SET indicadorIdentificadorProprio = '" + escaparAspasSQL(convenenteDBT.getIndicadorIdentificadorProprio()) + "', " +
				" codigoIdentificadorFK = null " +
				" WHERE codigoPessoaFK = '" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "' ";
			executar(vTxtSQL);
		}			
			
		convenenteDBT.getRelacaoPessoaPlugin().setPessoa(convenenteDBT.getConvenente().getPessoa());
		convenenteDBT.getRelacaoPessoaPlugin().setConvenente(convenenteDBT.getConvenente());
		convenenteDBT.getRelacaoPessoaPlugin().setCodigoPluginRel(ControleAplicacao.getPlugin().getCodigoPlugin());
		if(!RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().verSeExiste(convenenteDBT.getRelacaoPessoaPlugin()))
			RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().salvar(convenenteDBT.getRelacaoPessoaPlugin());
		
		// Same test as in adicionar, but here the else branch removes the own identifier, so an
		// indicator other than "1" or a blank code deletes that Identificador.
		if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1") && 
				convenenteDBT.getIdentificadorProprio().getCodigoPessoaRel() != null && 
				convenenteDBT.getIdentificadorProprio().getCodigoPessoaRel().trim().compareTo("") != 0 && 
				convenenteDBT.getIdentificadorProprio().getCodigoIdentificador() != null && 
				convenenteDBT.getIdentificadorProprio().getCodigoIdentificador().trim().compareTo("") != 0)
		{
			IdentificadorBD.getIdentificadorBD().salvar(convenenteDBT.getIdentificadorProprio());
		} else{
			IdentificadorBD.getIdentificadorBD().remover(convenenteDBT.getIdentificadorProprio());
		}
			
			
		
	}

	public static ConvenenteDBTBD getConvenenteDBTBD() {
		if (convenenteDBTBD == null) 
			convenenteDBTBD = new ConvenenteDBTBD();

		return convenenteDBTBD;
	}


	/**
	 * Fills the object from the current row. The Identificacao is keyed by the person code and a
	 * fixed "0000002" identifier-person code. The own identifier gets the person code and the
	 * row's identifier code before the related lookups below run.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;
		convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(rs.getString("codigoPessoaFK"));
		convenenteDBT.getIdentificacao().setCodigoPessoaRel(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
		convenenteDBT.getIdentificacao().setCodigoPessoaIdentificadorRel("0000002");
		convenenteDBT.setIndicadorIdentificadorProprio(rs.getString("indicadorIdentificadorProprio"));
		convenenteDBT.setCodigoIdentificadorProprio(rs.getString("codigoIdentificadorFK"));
		convenenteDBT.getIdentificadorProprio().setCodigoIdentificador(convenenteDBT.getCodigoIdentificadorProprio());
		convenenteDBT.getIdentificadorProprio().setCodigoPessoaRel(
				convenenteDBT.getConvenente().getPessoa().getCodigoPessoa());
		
		convenenteDBT.getRelacaoPessoaPlugin().setCodigoPluginRel(ControleAplicacao.getPlugin().getCodigoPlugin());
		convenenteDBT.getRelacaoPessoaPlugin().setConvenente(convenenteDBT.getConvenente());
		convenenteDBT.getRelacaoPessoaPlugin().setPessoa(convenenteDBT.getConvenente().getPessoa());
		PessoaBD.getPessoaBD().obter(convenenteDBT.getConvenente().getPessoa());
		
		IdentificacaoBD.getIdentificacaoBD().obter(convenenteDBT.getIdentificacao());
		
		// For any indicator other than "1", the own identifier is replaced with a new empty
		// Identificador, dropping the codes set just above.
		if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
			IdentificadorBD.getIdentificadorBD().obter(convenenteDBT.getIdentificadorProprio());
		}
		else {			
			Identificador identificadorProprio = new Identificador();
			convenenteDBT.setIdentificadorProprio(identificadorProprio);
		}
	}

	/**
	 * Creates a fresh ConvenenteDBT and fills it through the two-argument lerRegistro.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		ConvenenteDBT convenenteDBT = new ConvenenteDBT();
		lerRegistro(convenenteDBT, rs);
		return convenenteDBT;
	}

	/**
	 * True when the query for this person code is not empty, as reported by isConsultaVazia;
	 * salvar uses it to choose between insert and update.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;
		final String vTxtSQL = "SELECT * " +
				" FROM ConvenenteDBT " +
				" WHERE codigoPessoaFK = '" +
				escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "' ";
		return !(isConsultaVazia(vTxtSQL));
	}

	public void obter(Object objetoNegocio) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;		
		final String vTxtSQL = "SELECT ConvenenteDBT.* " +
				" FROM ConvenenteDBT " +
				" WHERE (((ConvenenteDBT.codigoPessoaFK)='" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "'))";
		popularObjeto(convenenteDBT, vTxtSQL);
	}
	
	/**
	 * Finds the own identifier's size: rows are grouped by identifier code, HAVING keeps only the
	 * requested code, and First picks one tamanhoIdentificador from that group.
	 */
	public void obterIDProprio(Object objetoNegocio) throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;		
		final String vTxtSQL =
			"SELECT Identificador.codigoIdentificador, First(Identificador.tamanhoIdentificador) AS PrimeiroDetamanhoIdentificador " +
			"FROM Identificador " +
			"GROUP BY Identificador.codigoIdentificador " +
			"HAVING (((Identificador.codigoIdentificador)=?))";

		conectar();
		// conectar runs first so that con is used after it; the identifier code is bound as a
		// parameter, not concatenated into the text.
		PreparedStatement stmt = con.prepareStatement(vTxtSQL);	
		stmt.setString(1, convenenteDBT.getIdentificadorProprio().getCodigoIdentificador());
		ResultSet rs = stmt.executeQuery();
		
		// Stays 0 when no row matches, so an unknown code gives size 0; both branches close the
		// result set and the statement.
		int tamanhoIDProprio = 0;
		
		if (rs.next()) { 
			tamanhoIDProprio 	 = rs.getInt(2);
			rs.close();
			stmt.close();
		}
		else{
			rs.close();
			stmt.close();
		}
		
		convenenteDBT.getIdentificadorProprio().setTamanhoIdentificador(tamanhoIDProprio);
		
	}

	public Vector obterLista() throws SQLException {
		final String vTxtSQL = 
			"SELECT * FROM ConvenenteDBT";

		return gerarVetor(vTxtSQL);
	}

	public void obterPorIdentificacao(Object objetoNegocio)
	throws SQLException {
		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;		
		// Although the join is RIGHT, the WHERE tests on Identificacao columns keep only
		// ConvenenteDBT rows that have an Identificacao matching the given identifier-person code,
		// identifier code and number.
		final String vTxtSQL = "SELECT ConvenenteDBT.*, Identificacao.codigoPessoaFK, Identificacao.codigoPessoaIdentificadorFK, Identificacao.codigoIdentificadorFK, Identificacao.numeroIdentificador " +
				" FROM Identificacao RIGHT JOIN ConvenenteDBT ON Identificacao.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK " +
				" WHERE (((Identificacao.codigoPessoaIdentificadorFK)='" + escaparAspasSQL(convenenteDBT.getIdentificacao().getCodigoPessoaIdentificadorRel()) + "') " +
				" AND ((Identificacao.codigoIdentificadorFK)='" + escaparAspasSQL(convenenteDBT.getIdentificacao().getCodigoIdentificadorRel()) + "') " +
				" AND ((Identificacao.numeroIdentificador)='" + escaparAspasSQL(convenenteDBT.getIdentificacao().getNumeroIdentificador()) + "'))";
		popularObjeto(convenenteDBT, vTxtSQL);
	}

	/**
	 * Related records go first: identification, clients, agreements, the own identifier when the
	 * indicator is "1", and the plugin link. Then come the rows keyed by the person code, and
	 * finally the Convenente and Pessoa.
	 */
	public void remover(Object objetoNegocio) throws SQLException {

		ConvenenteDBT convenenteDBT = (ConvenenteDBT) objetoNegocio;		
		IdentificacaoBD.getIdentificacaoBD().remover(convenenteDBT.getIdentificacao());
		
		ClienteDBTBD.getClienteDBTBD().removerTodosClientes(convenenteDBT.getConvenente());
		ConvenioDBTBD.getConvenioDBTBD().removerTodosConvenios(convenenteDBT.getConvenente());
		if (convenenteDBT.getIndicadorIdentificadorProprio().equals("1")){
			IdentificadorBD.getIdentificadorBD().remover(convenenteDBT.getIdentificadorProprio());			
		}
		
		RelacaoPessoaPluginBD.getRelacaoPessoaPluginBD().remover(convenenteDBT.getRelacaoPessoaPlugin());
		
		// These three deletes share the same person-code filter, clearing the ConvenenteDBT,
		// ContaCorrente and ClienteDBT rows for this convenente.
		final String vTxtSQL = "DELETE * FROM ConvenenteDBT where codigoPessoaFK = '" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "' ";
		executar(vTxtSQL);
		
		final String vTxtSQL1 = "DELETE * FROM ContaCorrente WHERE codigoPessoaFK = '" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "'";
		executar(vTxtSQL1);
		
		final String vTxtSQL2 = "DELETE * FROM ClienteDBT WHERE codigoPessoaFK = '" + escaparAspasSQL(convenenteDBT.getConvenente().getPessoa().getCodigoPessoa()) + "'";
		executar(vTxtSQL2);
		
		ConvenenteBD.getConvenenteBD().remover(convenenteDBT.getConvenente());
		PessoaBD.getPessoaBD().remover(convenenteDBT.getConvenente().getPessoa());

	}

	/**
	 * Inserts through adicionar when localizado finds no row for the person code, otherwise
	 * updates through alterar.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		if (!(localizado(objetoNegocio) ))
			adicionar(objetoNegocio);
		else
			alterar(objetoNegocio);		
	}	
}

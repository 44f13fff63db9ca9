package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The migration from the predecessor's Access base, read through the program's ServiceLocator
 * (UCanAccess) with the predecessor's SQL, on a small .mdb made here with the old tables the first steps read
 * (Convenente, Identificacao, ConvenenteDBT, Identificador, ConvenioDBT).
 */
public class MigracaoTest extends BancoDeTesteDBT {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** The old base of one convenente (person 0000123, the given CNPJ; no own identifier, as the configured one) with one debit convênio. */
	private File baseAntiga(String cnpj, String convenio) throws Exception {
		File mdb = new File(pasta.getRoot(), "BBDebito.mdb");
		Connection conexao = DriverManager.getConnection("jdbc:ucanaccess://" + mdb.getPath() + ";newdatabaseversion=V2003");
		try {
			Statement comando = conexao.createStatement();
			comando.execute("CREATE TABLE Convenente (codigoPessoaFK TEXT(7))");
			comando.execute("CREATE TABLE Identificacao (codigoPessoaFK TEXT(7), codigoIdentificadorFK TEXT(10), numeroIdentificador TEXT(30))");
			comando.execute("CREATE TABLE ConvenenteDBT (codigoPessoaFK TEXT(7), codigoIdentificadorFK TEXT(10))");
			comando.execute("CREATE TABLE Identificador (codigoIdentificador TEXT(10), codigoPessoaFK TEXT(7), tamanhoIdentificador TEXT(7), indicadorDominio TEXT(1))");
			comando.execute("CREATE TABLE ConvenioDBT (numeroConvenioDBT TEXT(7), codigoPessoaFK TEXT(7), codigoPrefixoAgenciaFK TEXT(4),"
					+ " numeroContaCorrenteFK TEXT(11), textoDescricaoConvenio TEXT(40), codigoIdentificadorFK TEXT(10))");
			inserir(conexao, "INSERT INTO Convenente VALUES (?)", "0000123");
			inserir(conexao, "INSERT INTO Identificacao VALUES (?, ?, ?)", "0000123", "CNPJ", cnpj);
			inserir(conexao, "INSERT INTO Identificador VALUES (?, ?, ?, ?)", "IDDBT", "0000123", "15", "N");
			inserir(conexao, "INSERT INTO ConvenioDBT VALUES (?, ?, ?, ?, ?, ?)", convenio, "0000123", "0001", "00000012345", "CONVENIO ANTIGO", "IDDBT");
		} finally {
			conexao.close();
		}
		return mdb;
	}

	private static void inserir(Connection conexao, String sql, String... valores) throws Exception {
		PreparedStatement comando = conexao.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			comando.setString(i + 1, valores[i]);
		}
		comando.execute();
	}

	/**
	 * The convenente of the old base is found by the CNPJ of the selected one and its convênios are read; the
	 * old convênio is not one of the convenente's convênios in the program, so nothing is migrated (MP058).
	 */
	@Test
	public void leBaseAntigaDoConvenente() throws Exception {
		String cnpj = cnpj(7900);
		configurarConvenente(cnpj, "EMPRESA MIGRADA", 7900);
		MigrarDadosDebitoTODecorator decorator = new MigrarDadosDebitoTODecorator();
		decorator.setCaminhoArquivo(baseAntiga(cnpj, "0007901").getPath());
		// MigrarDadosDebitoAction, after the user goes on past its notice
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getPluginProfile().setTransacao(null);
		try {
			DBTFacadeFactory.getInstancia().novoMigrarDadosDebitoFacade().migrarDadosClienteRecebimento(decorator);
			fail("no convênio to migrate");
		} catch (BBException e) {
			assertEquals("Nenhum convênio selecionado para a migração.", e.getMessage()); // MP058
		}
	}

	/**
	 * The old base holds the convenente's convênio, but its debit identifiers can't be read (IdentificadorClienteDBT
	 * without numeroIdentificadorAntigo): the migration stops with the database error, before anything is written,
	 * instead of migrating the clients without their identifiers.
	 */
	@Test
	public void identificadoresQueNaoSeLeemParamAMigracao() throws Exception {
		String cnpj = cnpj(7910);
		configurarConvenente(cnpj, "EMPRESA SEM IDENTIFICADORES", 7910);
		MigrarDadosDebitoTODecorator decorator = new MigrarDadosDebitoTODecorator();
		File mdb = baseAntiga(cnpj, "0007910");
		Connection conexao = DriverManager.getConnection("jdbc:ucanaccess://" + mdb.getPath());
		try {
			conexao.createStatement().execute("UPDATE Identificador SET indicadorDominio = 'A'"); // as configured (type 1)
			conexao.createStatement().execute("CREATE TABLE IdentificadorClienteDBT (codigoPessoaIdentificadorFK TEXT(7),"
					+ " numeroConvenioDBTFK TEXT(7), codigoPessoaFK TEXT(7), numeroIdentificadorFK TEXT(25))");
			inserir(conexao, "INSERT INTO IdentificadorClienteDBT VALUES (?, ?, ?, ?)", "0000123", "07910", "0000456", "CLIENTE 1");
		} finally {
			conexao.close();
		}
		decorator.setCaminhoArquivo(mdb.getPath());
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getPluginProfile().setTransacao(null);
		try {
			DBTFacadeFactory.getInstancia().novoMigrarDadosDebitoFacade().migrarDadosClienteRecebimento(decorator);
			fail("the identifiers were not read");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().toUpperCase().contains("NUMEROIDENTIFICADORANTIGO"));
		}
	}
}

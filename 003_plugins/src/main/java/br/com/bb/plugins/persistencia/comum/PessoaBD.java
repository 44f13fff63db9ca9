/*
 * Maps Pessoa objects to and from the Pessoa table by building SQL text and handing it to the
 * Persistencia helpers adicionarLista, gerarVetor, executar, popularObjeto and isConsultaVazia.
 * Writes go through salvar, which inserts when the object has no code and updates otherwise. An
 * insert first takes a fresh code from calculaNovoCodigo and stores it on the object, so later
 * steps can use it. Reads fill an object from a row through lerRegistro, and a code and a name can
 * each be looked up from the other with parameterized queries. One shared instance is handed out
 * by getPessoaBD.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class PessoaBD extends Persistencia {

    private static	PessoaBD pessoaBD;

    public int abrirLista()  throws SQLException
    {
        String query = "SELECT * FROM Pessoa order by textoNome";
        return adicionarLista(query);
    }

    /**
     * Selects people whose textoNome lies between the two bounds, both ends included, using the
     * database's string comparison. Unlike the no-argument overload, it adds no ORDER BY.
     */
    public int abrirLista(String nomeInicial, String nomeFinal )  throws SQLException
    {
        String query = new StringBuffer()
            .append("SELECT * FROM Pessoa ")
            .append("WHERE textoNome >= '")
                .append(escaparAspasSQL(nomeInicial))
                .append("' and ")
            .append("textoNome <= '")
                .append(escaparAspasSQL(nomeFinal))
                .append("'")
            .toString();

        return adicionarLista(query);
    }

    /**
     * Inserts one Pessoa row. The cast means the argument must be a Pessoa or a subclass, and
     * getTipoPessoa() must not return null.
     */
    public void adicionar (Object objetoNegocio) throws SQLException
    {
        Pessoa pessoa = (Pessoa) objetoNegocio;

	// A null or blank code is replaced by a freshly computed one and written back onto the object.
	// A caller holding the same object, such as PessoaFisicaBD.adicionar, then sees the code the
	// row was stored under.
	if ((pessoa.getCodigoPessoa() == null) || 
		(pessoa.getCodigoPessoa().trim().length() == 0)) {

	    String novoCodigo = calculaNovoCodigo();
	    pessoa.setCodigoPessoa(novoCodigo);
	}

        // nuloSeVazio results are appended with no surrounding quotes, so each one must already be
        // a complete SQL value. The type code is appended as a bare number.
        String query = new StringBuffer()
            .append("INSERT INTO Pessoa ")
	    .append("( ")
            .append("textoNome, ")
            .append("textoEndereco, ")
            .append("textoBairro,  ")
            .append("codigoCep, ")
            .append("textoCidade, ")
            .append("textoSiglaUFFK, ")
            .append("codigoPessoa, ")
            .append("codigoTipoPessoaFK ")
            .append(") ")
            .append("VALUES")
            .append("('")
                .append(escaparAspasSQL(pessoa.getNomePessoa()))
                .append("', ")
                .append(nuloSeVazio(pessoa.getTextoEndereco()))
                .append(", ")
                .append(nuloSeVazio(pessoa.getTextoBairro()))
                .append(", ")
                .append(nuloSeVazio(pessoa.getCodigoCep()))
                .append(", ")
                .append(nuloSeVazio(pessoa.getTextoCidade()))
                .append(", ")
                .append(nuloSeVazio(pessoa.getCodigoUFRel()))
                .append(", '")
                .append(pessoa.getCodigoPessoa())
                .append("', ")
                .append(pessoa.getTipoPessoa().getCodigoTipoPessoa())
                .append(")")
            .toString();

        executar(query);
    }

    /**
     * Rewrites every column of the row whose codigoPessoa equals the object's code; the code
     * itself is never changed. Unlike adicionar, this statement writes the type code inside
     * quotes.
     */
    public void alterar(Object objetoNegocio) throws SQLException
    {
        Pessoa pessoa = (Pessoa) objetoNegocio;
        String query = new StringBuffer()
            .append("UPDATE Pessoa ")
            .append("SET ")
            .append("textoNome = '")
                .append(escaparAspasSQL(pessoa.getNomePessoa()))
                .append("', ")
            .append("textoEndereco = ")
                .append(nuloSeVazio(pessoa.getTextoEndereco()))
                .append(", ")
            .append("textoBairro = ")
                .append(nuloSeVazio(pessoa.getTextoBairro()))
                .append(", ")
            .append("codigoCep = ")
                .append(nuloSeVazio(pessoa.getCodigoCep()))
                .append(", ")
            .append("textoCidade = ")
                .append(nuloSeVazio(pessoa.getTextoCidade()))
                .append(", ")
            .append("textoSiglaUFFK = ")
                .append(nuloSeVazio(pessoa.getCodigoUFRel()))
                .append(", ")
            .append("codigoTipoPessoaFK = '")
                .append( pessoa.getTipoPessoa().getCodigoTipoPessoa())
            .append("'")            
            .append(" ")
	    .append("WHERE ")
	    .append("codigoPessoa = '")
		.append(escaparAspasSQL(pessoa.getCodigoPessoa()))
		.append("'")
            .toString();
        executar(query);
    }

    /**
     * Computes the next code as maximum plus one. It reads max(codigoPessoa), parses it as a long,
     * adds one and formats the result through Util.padR with width 7 and "0". Example: a maximum
     * of "0000041" parses to 41 and gives 42 before formatting. An empty table yields a NULL
     * maximum, treated as 0, which gives 1.
     */
    public String calculaNovoCodigo() throws SQLException {

	String query="SELECT max(codigoPessoa) FROM Pessoa";	
	conectar();
	Statement stmt = con.createStatement();
	ResultSet rs = stmt.executeQuery(query);
	
	if (rs.next()) {
	    String strUltimoCodigo = rs.getString(1);
	    long   ultimoCodigo    = (strUltimoCodigo == null) ? 0 : Long.valueOf(strUltimoCodigo).longValue();
	    long   novoCodigo      = ultimoCodigo + 1;

	    rs.close();
	    stmt.close();

	  	// Any Throwable from padR is swallowed and "0000000" is returned instead. obter treats a
	  	// code that parses to 0 as absent and falls back to a name lookup.
	  	try {
			return Util.padR(String.valueOf(novoCodigo), 7, "0");
	  	}
		catch( Throwable t ) {
			return "0000000";
	  	}	
	}
	

	// Reached only when the aggregate query returns no row at all.
	rs.close();
	stmt.close();
	throw new SQLException("PessoaDB_CalculaNovoCodigo: ultimo registro não localizado" );
    }

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static PessoaBD getPessoaBD() {
		if (pessoaBD == null)
		   pessoaBD = new PessoaBD();
		return pessoaBD;
    }

    /**
     * Copies one row into an existing Pessoa. The optional text columns pass through vazioSeNulo,
     * while textoNome and codigoPessoa are copied exactly as returned. getInt gives 0 for a NULL
     * type code.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException
    {
        Pessoa pessoa = (Pessoa) objetoNegocio;
        
        pessoa.setTextoEndereco( vazioSeNulo(rs.getString("textoEndereco")) );
        pessoa.setNomePessoa( rs.getString("textoNome"));
        pessoa.setTextoBairro( vazioSeNulo(rs.getString("textoBairro")) );
        pessoa.setCodigoCep( vazioSeNulo(rs.getString("codigoCep")) );
        pessoa.setTextoCidade( vazioSeNulo(rs.getString("textoCidade")) );
        pessoa.setCodigoUFRel( vazioSeNulo(rs.getString("textoSiglaUFFK")) );
        pessoa.setCodigoPessoa( rs.getString("codigoPessoa"));
	pessoa.getTipoPessoa().setCodigoTipoPessoa(rs.getInt("codigoTipoPessoaFK"));
    }

    public Object lerRegistro( ResultSet rs ) throws SQLException {
        Pessoa pessoa = new Pessoa();
        lerRegistro(pessoa, rs);
        return pessoa;
    }

    /**
     * Reports whether at least one row has the object's code, taken as the negation of
     * isConsultaVazia.
     */
    public boolean localizado(Object objetoNegocio) throws SQLException
    {
        Pessoa pessoa = (Pessoa) objetoNegocio;

	String query = new StringBuffer()
                      .append("select * ")
                      .append("from Pessoa ")
                      .append("where codigoPessoa ='")
                      .append(pessoa.getCodigoPessoa())
                      .append("'").toString();

	if ( isConsultaVazia(query) )
	    return false;
	return true;
    }	 

    /**
     * Loads the object by code when it has one, otherwise by exact name. With neither, it returns
     * and leaves the object unchanged.
     */
    public void obter(Object objetoNegocio) throws SQLException
    {
	String query = "";
	Pessoa pessoa = (Pessoa) objetoNegocio;

        // A code is used only if it parses as a long above zero. "0000000" parses to 0 and falls
        // through to the name test, and a non-numeric code makes Long.parseLong throw
        // NumberFormatException.
        if ( pessoa.getCodigoPessoa() != null &&
        	pessoa.getCodigoPessoa().trim().length() != 0 &&
        	Long.parseLong(pessoa.getCodigoPessoa()) > 0)
            query = new StringBuffer()
                    .append("SELECT * FROM Pessoa ")
                    .append("WHERE codigoPessoa = '")
                    .append(pessoa.getCodigoPessoa())
                    .append("'").toString();
	else if (pessoa.getNomePessoa() != null &&
		pessoa.getNomePessoa().trim().length() != 0)
 	    query = new StringBuffer()
                    .append("SELECT * FROM Pessoa ")
                    .append("WHERE textoNome = '")
                    .append(escaparAspasSQL(pessoa.getNomePessoa()))
                    .append("'").toString();
	else 
	    return;

		popularObjeto(pessoa, query);
    }
    
	/**
	 * Returns the code of a person with exactly this name, or "" if none matches. When several
	 * rows match, the loop overwrites the value each time, so the last row read wins.
	 */
	public String obterCodigoPessoa(String nomePessoa) throws SQLException
	{		
		String query = new StringBuffer("")
					.append("SELECT  ")
					.append("Pessoa.codigoPessoa ")
					.append("FROM Pessoa ")
					.append("where textoNome = ?")
					.toString();		
		
		String codigoPessoa = "";
		conectar();
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, nomePessoa);
		ResultSet rs = stmt.executeQuery();
		
		while (rs.next())  
		{
			codigoPessoa = rs.getString(1);			
		}
		rs.close();
		stmt.close();

		return codigoPessoa;		
	}
	
    public Vector obterLista() throws SQLException
    {
        String query = "SELECT * FROM Pessoa order by textoNome";
        return gerarVetor(query);
    }

	/**
	 * Mirror of obterCodigoPessoa: returns the name for a code, "" when there is none, and the
	 * last row's name when several match.
	 */
	public String obterNomePessoa(String codigoPessoa) throws SQLException
	{		
		String query = new StringBuffer("")
					.append("SELECT  ")
					.append("Pessoa.textoNome ")
					.append("FROM Pessoa ")
					.append("where codigoPessoa = ?")
					.toString();		
		
		String nomePessoa = "";
		conectar();
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, codigoPessoa);
		ResultSet rs = stmt.executeQuery();
		
		while (rs.next())  
		{
			nomePessoa = rs.getString(1);
		}
		rs.close();
		stmt.close();

		return nomePessoa;
	}

	/**
	 * A null or blank number returns at once without querying. The WHERE on an Identificacao
	 * column drops the rows the LEFT JOIN left unmatched, so only a person holding that number is
	 * read.
	 */
	public void obterPorIdentificaco( Pessoa pessoa, Identificacao identificacao )
		throws SQLException {
			
		if (identificacao.getNumeroIdentificador() == null || 
				identificacao.getNumeroIdentificador().trim().compareTo("") == 0)
			return;

		String query = new StringBuffer("")
					.append("SELECT * ")
					.append("FROM Pessoa ")
					.append("LEFT JOIN Identificacao ")
					.append("ON Pessoa.codigoPessoa = Identificacao.codigoPessoaFK ")
					.append("WHERE Identificacao.NumeroIdentificador = '")
					.append(escaparAspasSQL(identificacao.getNumeroIdentificador()))
					.append("'")
					.toString();
		
		popularObjeto(pessoa, query);
	}

    /**
     * Deletes only the Pessoa row with the object's code; PessoaFisica rows are not touched here.
     */
    public void remover(Object objetoNegocio) throws SQLException
    {
        Pessoa pessoa = (Pessoa) objetoNegocio;

        String query = new StringBuffer()
                .append("delete * ")
                .append("from Pessoa ")
                .append("where codigoPessoa='")
                .append(pessoa.getCodigoPessoa())
                .append("'").toString();
        executar(query);
    }

    /**
     * A code made only of spaces has nonzero length, so it goes to alterar, even though adicionar
     * would treat it as missing.
     */
    public void salvar(Object objetoNegocio) throws SQLException
    {
	Pessoa pessoa = (Pessoa) objetoNegocio;

	if ((pessoa.getCodigoPessoa() == null) ||
		(pessoa.getCodigoPessoa().length() == 0))
	    adicionar(pessoa);
	else 
            alterar(pessoa);
    }

	private void setPessoaBD(PessoaBD newPessoaBD) {
		pessoaBD = newPessoaBD;
	}
}

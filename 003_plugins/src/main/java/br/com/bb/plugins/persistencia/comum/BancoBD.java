/*
 * Maps banks (Banco rows) between business objects and SQL, through one lazily created shared
 * instance. A bank row links its own codigoBanco to a Pessoa row by codigoPessoaFK, and that
 * person key is the row's identity for remover, alterar and the existence checks. The bank's name
 * is stored on the Pessoa, which is saved through PessoaBD before the Banco row is written. salvar
 * and localizado first fill a missing person key through obter, which can look the bank up by
 * code, and only then check whether the row exists.
 */
package br.com.bb.plugins.persistencia.comum;

public class BancoBD extends br.com.bb.plugins.persistencia.comum.Persistencia {
	private static br.com.bb.plugins.persistencia.comum.BancoBD bancoBD;

	/**
	 * Reads Banco rows only, sorted by person key, and hands the query to adicionarLista.
	 */
	public int abrirLista() throws java.sql.SQLException{
		String sql = "SELECT * FROM Banco order by codigoPessoaFK";
		return adicionarLista(sql);
	}	

	public void adicionar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		
		// The code must parse as an integer. Zero codes such as "000" are rejected, and a
		// non-numeric or null code makes parseInt throw NumberFormatException.
		if( Integer.parseInt(banco.getCodigo()) == 0 )
			throw new java.sql.SQLException("C\u00f3digo do banco inv\u00e1lido.");
		
		// A bank with neither a person key nor a name gets the name "Banco " plus its code and UF
		// "DF", e.g. code "001" gives "Banco 001".
		if( 	(banco.getPessoa().getCodigoPessoa() == null || banco.getPessoa().getCodigoPessoa().trim().length() == 0) &&
				(banco.getPessoa().getNomePessoa() == null || banco.getPessoa().getNomePessoa().length() == 0 ) ){
			
			banco.getPessoa().setNomePessoa( "Banco "+banco.getCodigo() );
			banco.getPessoa().setCodigoUFRel( "DF" );
		}

		if( banco.getPessoa().getCodigoUFRel() == null || banco.getPessoa().getCodigoUFRel().trim().length() == 0 )
			banco.getPessoa().setCodigoUFRel( "DF" );

		// The person is saved before the INSERT, which reads the person key from the Pessoa
		// afterwards.
		if( banco.getPessoa().getNomePessoa() != null )
			br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().salvar(banco.getPessoa());
		
		String sql =
			" INSERT INTO Banco"+
			" (codigoPessoaFK, codigoBanco)"+
			" VALUES"+
			"('"+escaparAspasSQL(banco.getPessoa().getCodigoPessoa())+"', "+
			"'"+escaparAspasSQL(banco.getCodigo())+"') ";
			
		executar(sql);
	}

	/**
	 * Nothing happens when the code is null or both keys are blank. Otherwise the person is saved
	 * and codigoBanco is rewritten on the row selected by the person key, which is how a bank's
	 * code changes.
	 */
	public void alterar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		if( 	banco.getCodigo() == null)
			return;
		
		if( banco.getPessoa().getCodigoUFRel() == null || banco.getPessoa().getCodigoUFRel().trim().length() == 0 )
			banco.getPessoa().setCodigoUFRel( "DF" );
			
		if( 	banco.getCodigoPessoa().trim().compareTo("") == 0 &&
				banco.getCodigo().trim().compareTo("") == 0 )
			return;

		if( banco.getPessoa().getNomePessoa() != null )
			br.com.bb.plugins.persistencia.comum.PessoaBD.getPessoaBD().salvar(banco.getPessoa());

		String sql =
			"UPDATE Banco "+
			"SET "+
			"codigoBanco = '"+escaparAspasSQL(banco.getCodigo())+"'"+
			" where codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"'";
			
		executar(sql);
	}

	public static br.com.bb.plugins.persistencia.comum.BancoBD getBancoBD() {
		if( bancoBD == null ) {
			bancoBD = new BancoBD();
		}
		return bancoBD;
	}

	/**
	 * Needs a result set that includes textoNome, which is why obter and the lists join Pessoa;
	 * AgenciaBD also calls this on its own joined rows.
	 */
	public void lerRegistro(java.lang.Object objetoNegocio, java.sql.ResultSet rs) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		
		banco.setCodigo( rs.getString("codigoBanco") );
		banco.getPessoa().setCodigoPessoa( rs.getString("codigoPessoaFK") );
		banco.getPessoa().setNomePessoa( rs.getString("textoNome") );
	}

	public java.lang.Object lerRegistro(java.sql.ResultSet rs) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = new br.com.bb.plugins.negocio.comum.Banco();
		lerRegistro(banco, rs);
		return banco;
	}

	/**
	 * A bank with no person key is first resolved through obter, so it can be found by its code
	 * alone.
	 */
	public boolean localizado(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		String sql = null;
		if( banco.getCodigoPessoa() == null )
			obter(banco);
		
		sql = "SELECT * FROM Banco Where codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"' ";
		if( isConsultaVazia(sql) ) {
			return false;
		}	else {		
			return true;
		}
	}

	/**
	 * Looks up by person key when it is non-blank, otherwise by bank code; with neither, the
	 * object is left as it is.
	 */
	public void obter(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		
		if( banco.getPessoa().getCodigoPessoa() != null && banco.getPessoa().getCodigoPessoa().trim().length() != 0 ) {
			String sql = "SELECT * FROM Banco,Pessoa Where codigoPessoaFK=Pessoa.codigoPessoa and codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"'";
			popularObjeto(objetoNegocio, sql);
		} else if( banco.getCodigo() != null ) {
			String sql = "SELECT * FROM Banco,Pessoa where  codigoPessoaFK=Pessoa.codigoPessoa and codigoBanco = '"+escaparAspasSQL(banco.getCodigo())+"'";
			popularObjeto(objetoNegocio, sql);
		}
	}

	public java.util.Vector obterLista() throws java.sql.SQLException {
		String sql = "SELECT * FROM Banco,Pessoa where Banco.codigoPessoaFK=Pessoa.codigoPessoa order by codigoBanco";
		return gerarVetor(sql);
	}

	/**
	 * Lists the banks where the given person holds a ContaCorrente; DISTINCTROW collapses the
	 * duplicate rows produced by several accounts at the same bank.
	 */
	public java.util.Vector obterLista(br.com.bb.plugins.negocio.comum.Pessoa pessoa) throws java.sql.SQLException {
		String sql = "SELECT distinctrow Banco.*,Pessoa.* "+
						 "FROM Banco, ContaCorrente, Pessoa where Banco.codigoPessoaFK=Pessoa.codigoPessoa "+
						 "and ContaCorrente.codigoPessoaBancoFK=Banco.codigoPessoaFK "+
						 "and ContaCorrente.codigoPessoaFK='"+escaparAspasSQL(pessoa.getCodigoPessoa())+"' order by codigoBanco";
		return gerarVetor(sql);
	}

	public void remover(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;
		String sql = "delete * from Banco where codigoPessoaFK= '"+escaparAspasSQL(banco.getCodigoPessoa())+"'";
		executar(sql);
	}

	/**
	 * Runs the same lookup as localizado, then calls adicionar for a new person key or alterar for
	 * an existing one.
	 */
	public void salvar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
		br.com.bb.plugins.negocio.comum.Banco banco = (br.com.bb.plugins.negocio.comum.Banco)objetoNegocio;	
		String sql = null;
		if( banco.getCodigoPessoa() == null )
			obter(banco);
		
		sql = "SELECT * FROM Banco Where codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"' ";
		if( isConsultaVazia(sql) ) {
			adicionar(banco);
		}	else {		
			alterar(banco);
		}
	}

	private void setBancoBD(br.com.bb.plugins.persistencia.comum.BancoBD newBancoBD) {
		bancoBD = newBancoBD;
	}
}

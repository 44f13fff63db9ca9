/*
 * Maps bank branches (Agencia rows) between business objects and SQL built as strings, through one
 * lazily created shared instance. Reads join Agencia to Banco and Banco to Pessoa, so a single row
 * carries branch, bank and bank-name columns. lerRegistro fills the branch from that row and then
 * hands the same row to BancoBD to fill its nested bank. A branch is identified by the pair
 * codigoPessoaBancoFK plus codigoPrefixoAgencia, and localizado, alterar, remover and salvar all
 * use that pair. salvar saves the bank through BancoBD first, then calls adicionar or alterar
 * depending on whether that key pair already exists.
 */
package br.com.bb.plugins.persistencia.comum;

public class AgenciaBD extends br.com.bb.plugins.persistencia.comum.Persistencia {
    /**
     * Shared instance returned by getAgenciaBD; it is created on the first request and reused by
     * every later call.
     */
    private static br.com.bb.plugins.persistencia.comum.AgenciaBD agenciaBD;

    /**
     * Passes the full branch-bank-person join, unfiltered and unordered, to adicionarLista and
     * returns its int result.
     */
    public int abrirLista() throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";

        return adicionarLista(query);
    }

    /**
     * Same join narrowed to one bank: by bank code when that code is non-blank, otherwise by the
     * bank's person key, with rows sorted by branch prefix. For example, a bank whose code is "  "
     * (blank after trim) is matched on codigoPessoaFK instead.
     */
    public int abrirLista(br.com.bb.plugins.negocio.comum.Banco banco) throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";

        if( banco.getCodigo() != null && banco.getCodigo().trim().length() != 0 )
            query += " WHERE Banco.codigoBanco = '"+escaparAspasSQL(banco.getCodigo())+"' ORDER BY codigoPrefixoAgencia";
        else
            query += " WHERE Banco.codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"' ORDER BY codigoPrefixoAgencia";

        return adicionarLista(query);
    }

    /**
     * Fills the nested bank from the database first, so a bank known only by its code can carry
     * its stored keys into the branch. It then inserts one branch row from the bank person key,
     * prefix and description; a blank prefix raises SQLException instead of inserting.
     */
    public void adicionar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;
    	br.com.bb.plugins.persistencia.comum.BancoBD.getBancoBD().obter(agencia.getBanco());
    	
    	// A missing or blank description becomes "Agencia " plus the prefix, e.g. prefix "1234"
    	// gives "Agencia 1234".
    	if( agencia.getTextoDescricao() == null || agencia.getTextoDescricao().trim().length() == 0 )
    		agencia.setTextoDescricao("Agencia "+agencia.getCodigoPrefixoAgencia());
    	
        // With no bank key on the branch, the bank is saved through BancoBD before the insert
        // references it.
        if( agencia.getCodigoPessoaBanco() == null )
            br.com.bb.plugins.persistencia.comum.BancoBD.getBancoBD().salvar(agencia.getBanco());

        if( agencia.getCodigoPrefixoAgencia().trim().compareTo("") != 0 ) {
            if( agencia.getTextoDescricao() == null || agencia.getTextoDescricao().compareTo("") == 0 )
                agencia.setTextoDescricao("Ag\u00eancia "+agencia.getCodigoPrefixoAgencia());
            
            String query =
                " INSERT INTO Agencia " +
                " (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) "+
                " VALUES(" +
                "'"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"', " +
                "'"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"', " +
                "'"+escaparAspasSQL(agencia.getTextoDescricao())+"')";
            
            executar(query);
        } else {
            throw new java.sql.SQLException("C\u00f3digo da ag\u00eancia n\u00e3o pode ser branco.");
        }
    }
    
    /**
     * Only textoDescricao is updated; the two key columns select the row and are never rewritten
     * here, so neither the bank key nor the prefix of an existing branch can be changed through
     * this method.
     */
    public void alterar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;
    	
    	// Same default description rule as adicionar, applied before the update so a blank
    	// description is not written.
    	if( agencia.getTextoDescricao() == null || agencia.getTextoDescricao().trim().length() == 0 )
    		agencia.setTextoDescricao("Agencia "+agencia.getCodigoPrefixoAgencia());
    	

        if( agencia.getCodigoPessoaBanco().trim().compareTo("") == 0 &&
            agencia.getCodigoPrefixoAgencia().trim().compareTo("") == 0 &&
            agencia.getTextoDescricao().trim().compareTo("") == 0 )
            return;

        String query =
            "UPDATE Agencia " +
            "SET "+
            " textoDescricao = '"+escaparAspasSQL(agencia.getTextoDescricao())+"'"+
            " where codigoPessoaBancoFK = '"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"'"+
            " and codigoPrefixoAgencia = '"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"'";
        
        executar(query);
    }

    /**
     * Lazily creates the shared instance on the first call; each later call returns that same
     * object.
     */
    public static br.com.bb.plugins.persistencia.comum.AgenciaBD getAgenciaBD() {
        if( agenciaBD == null ) {
            agenciaBD = new AgenciaBD();
        }
        return agenciaBD;
    }

    /**
     * Expects a row from one of the joined queries. The three Agencia columns are read here, and
     * BancoBD.lerRegistro then reads codigoBanco, codigoPessoaFK and textoNome from the same row
     * into the branch's bank. That is why every branch query here also selects Pessoa.textoNome.
     */
    public void lerRegistro(java.lang.Object objetoNegocio, java.sql.ResultSet rs) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;
        
        agencia.setCodigoPrefixoAgencia( rs.getString("codigoPrefixoAgencia") );
        agencia.setTextoDescricao( rs.getString("textoDescricao") );
        agencia.setCodigoPessoaBanco( rs.getString("codigoPessoaBancoFK") );
        
        br.com.bb.plugins.persistencia.comum.BancoBD.getBancoBD().lerRegistro(agencia.getBanco(), rs);
    }

    /**
     * Builds a fresh Agencia and fills it from the current row through the two-argument overload.
     */
    public java.lang.Object lerRegistro(java.sql.ResultSet rs) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = new br.com.bb.plugins.negocio.comum.Agencia();
        lerRegistro(agencia, rs);
        return agencia;
    }

    /**
     * Returns true when a branch with the same bank person key and prefix exists.
     */
    public boolean localizado(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;
        String query =
            "select * from agencia "+
            "where codigoPessoaBancoFK='"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"' "+
            "and codigoPrefixoAgencia='"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"'";
        if( isConsultaVazia(query) ) {
            return false;
        } else {
            return true;
       }
    }

    /**
     * A blank prefix leaves the object untouched without running any query.
     */
    public void obter(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;

        if( agencia.getCodigoPrefixoAgencia().trim().compareTo("") == 0 )
            return;

        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";
        // The bank person key is preferred; only when it is null or blank is the bank matched by
        // its code. For example, key "" with bank code "001" filters on Banco.codigoBanco = '001'.
        if( agencia.getCodigoPessoaBanco() != null && agencia.getCodigoPessoaBanco().trim().length() != 0 ) {
            query += " Where codigoPessoaBancoFK = '"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"' ";
        } else {
        	query += " where Banco.codigoBanco = '"+escaparAspasSQL(agencia.getBanco().getCodigo())+"'";
        }
        query += " AND codigoPrefixoAgencia = '"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"'";
        
        popularObjeto(objetoNegocio, query);
    }

    /**
     * Same join as abrirLista, but collected through gerarVetor into a Vector.
     */
    public java.util.Vector obterLista() throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";

        return gerarVetor(query);
    }

    /**
     * Filter and ordering rules match abrirLista(Banco).
     */
    public java.util.Vector obterLista(br.com.bb.plugins.negocio.comum.Banco banco) throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";

        if( banco.getCodigo() != null && banco.getCodigo().trim().length() != 0 )
            query += " WHERE Banco.codigoBanco = '"+escaparAspasSQL(banco.getCodigo())+"' ORDER BY codigoPrefixoAgencia";
        else
            query += " WHERE Banco.codigoPessoaFK = '"+escaparAspasSQL(banco.getCodigoPessoa())+"' ORDER BY codigoPrefixoAgencia";

        return gerarVetor(query);
    }

    /**
     * Adds ContaCorrente, joined on both branch key columns, so only branches holding at least one
     * account are returned, once per matching account. Each filter is added only when its value is
     * non-null; with neither value, no WHERE clause is added.
     */
    public java.util.Vector obterLista(br.com.bb.plugins.negocio.comum.ContaCorrente conta) throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM (Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK) INNER JOIN ContaCorrente ON (Agencia.codigoPrefixoAgencia = ContaCorrente.codigoPrefixoAgenciaFK) AND (Agencia.codigoPessoaBancoFK = ContaCorrente.codigoPessoaBancoFK)";
	        
		String condicao="";
		if( conta.getAgencia().getBanco().getCodigo()!=null )
			condicao+=" and Banco.codigoBanco='"+escaparAspasSQL(conta.getCodigoBancoRel())+"' ";

		if( conta.getPessoa().getCodigoPessoa() != null )
			condicao+=" and ContaCorrente.codigoPessoaFK='"+escaparAspasSQL(conta.getPessoa().getCodigoPessoa())+"'";

		// substring(4) drops the leading " and"
		if( condicao.length()>0 )
			query+= " where "+condicao.substring(4);
		
        query += " ORDER BY codigoPrefixoAgencia";

        return gerarVetor(query);
    }

    /**
     * Like obterLista(ContaCorrente), but DISTINCT keeps one row per branch however many accounts
     * match, and only accounts whose indicadorStatus is '1' count.
     */
    public java.util.Vector obterListaAtivas(br.com.bb.plugins.negocio.comum.ContaCorrente conta) throws java.sql.SQLException {
        String query = "SELECT DISTINCT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM (Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK) INNER JOIN ContaCorrente ON (Agencia.codigoPrefixoAgencia = ContaCorrente.codigoPrefixoAgenciaFK) AND (Agencia.codigoPessoaBancoFK = ContaCorrente.codigoPessoaBancoFK)";
	        
		String condicao="";
		if( conta.getAgencia().getBanco().getCodigo()!=null )
			condicao+=" and Banco.codigoBanco='"+escaparAspasSQL(conta.getCodigoBancoRel())+"' ";

		if( conta.getPessoa().getCodigoPessoa() != null )
			condicao+=" and ContaCorrente.codigoPessoaFK='"+escaparAspasSQL(conta.getPessoa().getCodigoPessoa())+"'";

		// substring(4) drops the leading " and"
		if( condicao.length()>0 )
			query+= " where "+condicao.substring(4)+" AND ((ContaCorrente.indicadorStatus)='1') ";
		else
			query+= " where ((ContaCorrente.indicadorStatus)='1') ";
		
        query += " ORDER BY codigoPrefixoAgencia";

        return gerarVetor(query);
    }

    /**
     * Returns the branches whose bank person key equals the fixed value in the WHERE clause.
     */
    public java.util.Vector obterListaBB() throws java.sql.SQLException {
        String query = "SELECT Agencia.*, Banco.*, Pessoa.textoNome";
	        query += " FROM Agencia INNER JOIN (Banco INNER JOIN Pessoa ON Banco.codigoPessoaFK = Pessoa.codigoPessoa) ON Agencia.codigoPessoaBancoFK = Banco.codigoPessoaFK";
	        
	    query+=" where Agencia.codigoPessoaBancoFK = '0000001'";
        return gerarVetor(query);
    }

    /**
     * Deletes by the same key pair that localizado checks.
     */
    public void remover(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;
        String query =
            "delete * from Agencia "+
            "where codigoPessoaBancoFK='"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"' "+
            "and codigoPrefixoAgencia='"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"'";
        executar(query);
    }

    /**
     * Saving the bank first puts the bank and its person row in place before the branch insert or
     * update.
     */
    public void salvar(java.lang.Object objetoNegocio) throws java.sql.SQLException {
    	br.com.bb.plugins.negocio.comum.Agencia agencia = (br.com.bb.plugins.negocio.comum.Agencia)objetoNegocio;

        br.com.bb.plugins.persistencia.comum.BancoBD.getBancoBD().salvar(agencia.getBanco());
        
        String query =
            "select * from agencia "+
            "where codigoPessoaBancoFK='"+escaparAspasSQL(agencia.getCodigoPessoaBanco())+"' "+
            "and codigoPrefixoAgencia='"+escaparAspasSQL(agencia.getCodigoPrefixoAgencia())+"'";
        
        // An empty lookup leads to an insert through adicionar; otherwise alterar rewrites only
        // the description.
        if( isConsultaVazia(query) ) {
            adicionar(agencia);
        } else {
        	alterar(agencia);
       }
    }

    private void setAgenciaBD(br.com.bb.plugins.persistencia.comum.AgenciaBD newAgenciaBD) {
        agenciaBD = newAgenciaBD;
    }
}

/*
 * Opens a JDBC-ODBC connection to a fixed data source and prints the structure of its database to
 * standard output. conectar builds the URL from the static fields, reuses a connection that is
 * still open or replaces a closed one, and turns driver and connection errors into SQLException.
 * obterTabelas needs a connection first, from conectar, the constructor or setCon; it takes the
 * first catalog and, for each table of type TABLE, prints its columns through
 * obterEstruturaTabela, then its indexes and its imported foreign keys. The table names it gathers
 * stay in tabelas, read through getTabelas, and main runs conectar then obterTabelas.
 */
package br.com.bb.plugins.utilitarios;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Vector;

/*
	Esta classe tem a função de Conectar e retornar a estrutura de um determinado banco de dados.	
*/
public class Estrutura { 
    
    /**
     * Shared by every metadata call and query; it comes from the constructor, from setCon or from
     * conectar.
     */
    private Connection con;
    /**
     * Names of the tables found by obterTabelas, in the order the driver reports them; null until
     * that method runs.
     */
    private java.util.Vector tabelas;

    /**
     * conectar joins protocol, subprotocol and DBName with colons, giving "jdbc:odbc:BBEmpBD".
     */
    private static String protocol 		= "jdbc";
    private static String subprotocol 	= "odbc";
    private static String DBName 		= "BBEmpBD";
    private static String driver 		= "sun.jdbc.odbc.JdbcOdbcDriver";
    private static String tipoDB 		= "Mdb_jdbcodbc";
    
    
    public Estrutura() {
    }
    
    /**
     * With a connection given here, conectar keeps using it for as long as it stays open.
     */
    public Estrutura( Connection con ) {
    	
    	this.con = con;
    }
    
    /*
     * 	Método para conectar.
     */
    public boolean conectar()
        throws SQLException {
    	
        try {
        	
            StringBuffer url = new StringBuffer( protocol ).append( ":" ).append( subprotocol ).append( ":" ).append( DBName );
            
            /* 
             * 	Verifica se já existe uma conexão sendo utilizada.
             * 	
             * 	Se existir e ainda estiver aberta não realiza nada.
             * 
             * 	Se existir e estiver fechada, realiza limpeza na conexão e conecta novamente.
             */
            if( this.con != null ) {
            	
	            // An open connection is reused as it is, and its warnings are not printed again.
	            if( !this.con.isClosed() ) {
	            	
	            	return true;
	            }
	            else {
	            	
	            	// A closed connection is released and a new one is made below.
	            	this.desconectar();
	            	this.con = null;
	            }
            }
            
            // Loading the driver class registers it with DriverManager; if the class is missing,
            // the ClassNotFoundException is rethrown as SQLException with the prefix
            // "conectar_driver: ".
            Class.forName( this.driver ).newInstance();
            
            this.con = DriverManager.getConnection( url.toString(), "admin", "CHANGE_ME" );
            // Warnings from the connect are chained, so the loop prints each one and follows
            // getNextWarning until it reaches null.
            SQLWarning w = this.con.getWarnings();
        
            while (w != null) {
            	
                System.out.println( "----------------- SQLWarning - Conexão --------------------" );
                System.out.println( "SQLState: " + w.getSQLState() );
                System.out.println( "Message: " + w.getMessage() );
                System.out.println( "Vendor: " + w.getErrorCode() );                                
                w = w.getNextWarning();
            }
            
            // With auto-commit on, each statement is committed on its own.
            this.con.setAutoCommit( true );
            
            return true;
        }
		catch ( java.lang.ClassNotFoundException e ) {
    
			throw new SQLException( "conectar_driver: " + e.getMessage() );
		}
		catch( SQLException de ) {

			// IM002 is the ODBC state for a data source name that cannot be found, and it becomes
			// a message for the user; any other state is printed and rethrown with the prefix
			// "Conexão: ".
			if( de.getSQLState().equalsIgnoreCase( "IM002" )) {
				
				throw new SQLException( "Banco de dados não localizado. Entre em contato com o suporte." );
			}
			else {
				
				System.out.println( "msg: " + de.getMessage() );
				System.out.println( "sqlState: " + de.getSQLState() );
				System.out.println( "vendor: " + de.getErrorCode() );				
				throw new SQLException("Conexão: " + de.getMessage());
			}
		}
		catch( Throwable ie ) {
			
			// Any other failure, such as one from newInstance, is wrapped in SQLException so that
			// callers handle a single exception type.
			throw new SQLException( "Erro Conexao: " + ie.getMessage() );
		}
    }

    /*
     * 	Método para desconectar.
     */
    public boolean desconectar()
        throws SQLException {
    	
        // Does nothing when there is no connection or it is already closed, and it returns true
        // either way.
        if (this.con != null) {
            
        	if (!this.con.isClosed()) {
            
        		this.con.close();
            }
        }
        return true;
    }
    
    public java.sql.Connection getCon() {
    	
        return con;
    }

    public java.util.Vector getTabelas() {
    	
        return tabelas;
    }

    /**
     * Works only where the ODBC data source exists; any error is printed instead of propagated.
     */
    public static void main( String args[] ) {
    	
        Estrutura estr = new Estrutura();
        try {
        	
            estr.conectar();
            estr.obterTabelas();
        }
        catch(Throwable th) {
        	
            System.out.println( th );
        }
    }

    /**
     * Runs a query over the whole table just to read its result-set metadata, then prints one line
     * per column with its name, type name, display size and a not-null mark. Errors are printed
     * and not thrown, so the loop in obterTabelas goes on to the next table.
     */
    public void obterEstruturaTabela(String tabela) {
    	
        try {
        	
            Statement stmt   = this.con.createStatement();
            ResultSet rs     = stmt.executeQuery( "select * from " + tabela );
            ResultSetMetaData rsmt = rs.getMetaData();
            
            int i = 1;
            // Metadata columns are numbered from 1 through getColumnCount inclusive.
            while( i <= rsmt.getColumnCount() ) {
            	
                System.out.print( rsmt.getColumnName ( i ) + "  " );
                System.out.print( rsmt.getColumnTypeName ( i ) + "  " );
                System.out.print( rsmt.getColumnDisplaySize ( i ) + "  " );
                // isNullable returns columnNoNulls (0) for NOT NULL columns; columnNullable (1)
                // and columnNullableUnknown (2) both print blanks.
                if( rsmt.isNullable( i ) != 0 ) {
                	
                    System.out.println( "          " );
                }
                else {
                	
                    System.out.println( "not null  " );
                }
                i++;
            }
        }
        catch( Throwable th ) {
        	
            System.out.println( th );
        }
    }
    
    /**
     * Prints every table with its columns, indexes and foreign keys while filling tabelas; callers
     * read the names through getTabelas.
     */
    public Vector obterTabelas() throws Throwable {
    	
        DatabaseMetaData dbmd = this.con.getMetaData();
        
        // Only the first catalog row is read, and that catalog is used for every later metadata
        // call.
        ResultSet rs = dbmd.getCatalogs();
        rs.next();
        String catalog = rs.getString( 1 );
        rs.close();
        
        // A new vector on each call drops the names from any earlier call.
        this.tabelas = new java.util.Vector();
        String types[] = { "TABLE" };
        
        // A null schema leaves the schema out of the search, and the pattern "%" matches any table
        // name.
        String schema = null;
        rs = dbmd.getTables( catalog, schema, "%", types );
        while ( rs.next() ) {
        	
            // Column 3 of getTables is TABLE_NAME; the last element of tabelas is the current
            // table, and the steps that follow use it.
            this.tabelas.addElement( rs.getString( 3 ) );
            System.out.println( "TABELA: " + this.tabelas.elementAt( this.tabelas.size() - 1 ) );            
            System.out.println( "CAMPOS:" );            
            this.obterEstruturaTabela( ( String )this.tabelas.elementAt( this.tabelas.size() - 1 ) ); 

            // getIndexInfo with unique false lists all indexes, not only unique ones, and
            // approximate false asks for exact values; each row is one column of one index.
            System.out.println( "INDICES:" );

        	// Obter os índices.
	        ResultSet rs2 = dbmd.getIndexInfo( catalog, schema,
	        	(String)this.tabelas.elementAt( this.tabelas.size()-1 ), false, false);

			while( rs2.next() ) {
			
			    // Prints the index type, its name, the column position within it, the column name
			    // and the sort order, and adds UNICO when NON_UNIQUE is false.
			    System.out.println( rs2.getShort( "TYPE"           ) + " - " +
			                		rs2.getString( "INDEX_NAME"      ) + " - " +
			                		rs2.getShort( "ORDINAL_POSITION" ) + " " +
			                		rs2.getString( "COLUMN_NAME"   ) + " " +
			                		rs2.getString( "ASC_OR_DESC"   ) + " " +
			                		(rs2.getBoolean( "NON_UNIQUE" ) ? "     " : "UNICO"));
			}
			// Closed before rs2 is reused for the imported foreign keys of the same table.
			rs2.close();

				// Obter as chaves estrangeiras.				
				rs2 = dbmd.getImportedKeys( catalog, schema, (String)this.tabelas.elementAt( this.tabelas.size()-1 ));
				// Prints the key name, sequence, foreign column and the referenced table and column.
				while(rs2.next())
				  System.out.println(rs2.getString("FK_NAME")         + " - " +
				                     rs2.getShort("KEY_SEQ")          + " " +
				                     rs2.getString("FKCOLUMN_NAME")   + " -> " +
				                     rs2.getString("PKTABLE_NAME")    + "." +
				                     rs2.getString("PKCOLUMN_NAME"));
        
        }

        // The names are returned only through tabelas; this value is always null.
        return null;
    }

    /**
     * Only replaces the reference; the connection held before is not closed here.
     */
    public void setCon( java.sql.Connection newCon ) {
    
        con = newCon;
    }
    
    public void setTabelas( java.util.Vector newTabelas ) {
    
        tabelas = newTabelas;
    }
}

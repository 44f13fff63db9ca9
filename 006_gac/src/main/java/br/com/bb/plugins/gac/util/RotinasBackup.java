/*
 * Builds command lines for the Firebird tools nbackup and gbak and runs them through
 * executaComando, which passes the database user and password from ConfiguracaoProperties in the
 * environment. Every tool method catches any failure, prints it and returns false. The four path
 * fields set by a constructor are shared by all tool calls. The nbackup restore methods also
 * overwrite nomebanco, so later lock, backup and restore calls act on the newly restored file.
 * Backup and restore file names carry a timestamp from PegaDataHora. The remaining methods open
 * JDBC connections to a fixed database path or alias to create, fill, alter and query test tables,
 * and copiaArquivo copies a file byte for byte.
 */
package br.com.bb.plugins.gac.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class RotinasBackup {

	//tipos de backup
	public static final int  BAK_FULL          = 0;
	/**
	 * Each level value is passed to nbackup -B unchanged as the backup level and also picks the
	 * file prefix in NomeiaBackup; BAK_FULL is level 0.
	 */
	public static final int  BAK_INCREMENTAL_1 = 1;
	public static final int  BAK_INCREMENTAL_2 = 2;
	public static final int  BAK_INCREMENTAL_3 = 3;
	
	//tipos de restore
	public static final int  RES_FULL = 4;
	/**
	 * Restore kinds start at 4, so they stay apart from the backup levels 0 to 3 that
	 * NomeiaRestore rejects or ignores.
	 */
	public static final int  RES_INCREMENTAL = 5;
	
	//tipo de bloqueio ou desbloqueio
	public static final int  BLOQUEIO_L = 0;
 	/**
 	 * BloqueiaDesbloqueiaBanco maps 0 to nbackup -L, 1 to -N and 2 to -F, each applied to
 	 * localbanco + nomebanco.
 	 */
 	public static final int  DESBLEQUEIO_N = 1;
 	public static final int  DESBLEQUEIO_F = 2;


	/**
	 * Directory of the database file; it must end with a separator because nomebanco is appended
	 * directly.
	 */
	private String localbanco = null;

	/**
	 * Directory where backup files are written and read; backup names are appended to it directly.
	 */
	private String localbackup = null;

	/**
	 * Database file name; restauraBackupFull and RestauraBackupIncremental replace it with the
	 * name of the restored file.
	 */
	private String nomebanco = null;

	/**
	 * Directory holding the nbackup and gbak executables; the tool name is appended with no
	 * separator.
	 */
	private String localnbackup = null;


	public RotinasBackup() {
		
		// Each directory ends with a backslash so plain concatenation works, e.g. localnbackup +
		// "nbackup" gives c:\Program Files\Firebird\Firebird_2_0\bin\nbackup.
		localnbackup = "c:\\Program Files\\Firebird\\Firebird_2_0\\bin\\";
		localbanco = "c:\\banco\\";
		localbackup = "c:\\backup\\";
		nomebanco = "banco.fdb";
	}
	
	public RotinasBackup(String localnbackupF,
			             String localbancoF,
			             String localbackupF,
			             String nomebancoF) {
		
		// No checks are made; a null argument turns into the text "null" at the start of every
		// path built from it.
		localnbackup = localnbackupF;
		localbanco = localbancoF;
		localbackup = localbackupF;
		nomebanco = nomebancoF;
	}

	
	public boolean BloqueiaDesbloqueiaBanco( int tipobloqdesb ) {

		String[] comando =  null;

		// Any value other than the three constants leaves comando null.
		switch ( tipobloqdesb ) {

		case BLOQUEIO_L :
			comando = new String[] {
			 localnbackup + "nbackup", "-L",
			 localbanco +  nomebanco };
			break;

		case DESBLEQUEIO_N :
			comando = new String[] {
			 localnbackup + "nbackup", "-N",
			 localbanco +  nomebanco };
			break;


		case DESBLEQUEIO_F :
			comando = new String[] {
			 localnbackup + "nbackup", "-F",
			 localbanco +  nomebanco };
			break;

		}

				// Any throwable from executaComando, including a non-zero exit code, is printed
				// and turned into false, so callers only see the boolean.
				try {

					executaComando(comando);
					return true;

				} catch (Throwable t) {
					t.printStackTrace();
					return false;
				}
		}


	/**
	 * Restores backupGbakFull.bak from localbackup with gbak -create -REP into localbanco +
	 * nomebanco; unlike the nbackup restores, it keeps nomebanco unchanged, so it writes over the
	 * current database file name.
	 */
	public boolean recuperaGbakFull() {

		try {

			String[] comando = {
				localnbackup + "gbak",
				"-create",
				"-REP", localbackup + "backupGbakFull.bak",
				localbanco +  nomebanco };

			//executa a rotina de restore full

			executaComando(comando);
			return true;

			}catch ( Throwable t){
				t.printStackTrace();
				return false;
		}

	}


	/**
	 * Writes a gbak backup to the fixed name backupGbakFull.bak, so each run replaces the previous
	 * one and recuperaGbakFull always reads the latest.
	 */
	public boolean executaGbakFull() {

		try {

			String[] comando = {
				localnbackup + "gbak",
				"-backup",
				"-ignore",
				"-garbage",
				"-limbo",
				localbanco +  nomebanco,
				localbackup + "backupGbakFull.bak" };

			//executa a rotina de backup full

			executaComando(comando);
			return true;

			}catch ( Throwable t){
				t.printStackTrace();
				return false;
		}

	}

	public boolean ExecutaBackupFull() {

		try {

			// The timestamped name from NomeiaBackup(0) keeps successive full backups from
			// overwriting each other unless two fall in the same millisecond.
			String[] comando = {
				localnbackup + "nbackup", "-B", "0",
				localbanco +  nomebanco,
				localbackup + NomeiaBackup(0) };

			//executa a rotina de backup full

			executaComando(comando);
			return true;

		}catch ( Throwable t){
			t.printStackTrace();
			return false;
		}
	}


	public boolean restauraBackupFull(String nomebackup) {

		try {

			// The restored database gets a new timestamped name that replaces nomebanco before the
			// command is built, so the field changes even if the restore then fails.
			nomebanco = NomeiaRestore(RES_FULL);

			String[] comando = {
				localnbackup + "nbackup", "-R",
				localbanco +  nomebanco,
				localbackup + nomebackup };

			//executa a rotina de restore full

			executaComando(comando);
			return true;

		}catch ( Throwable t){
			t.printStackTrace();
			return false;
		}
	}

	public boolean ExecutaBackupIncremental(int tpbackup) {

		try{

			// tpbackup serves as both the nbackup level and the name selector; 0 behaves like
			// ExecutaBackupFull, and NomeiaBackup names only levels 0 to 3.
			String[] comando = {
				localnbackup + "nbackup", "-B",
				String.valueOf(tpbackup),
				localbanco +  nomebanco,
				localbackup + NomeiaBackup(tpbackup) };

			//executa o backup incremental

			executaComando(comando);
			return true;

		}catch ( Throwable t){
			t.printStackTrace();
			return false;
		}
	}


	public boolean RestauraBackupIncremental(String nomebackupincremental) {

		try {
			nomebanco = NomeiaRestore(RES_INCREMENTAL);

			List<String> comando = new ArrayList<String>();
			comando.add(localnbackup + "nbackup");
			comando.add("-R");
			comando.add(localbanco +  nomebanco);

			// The argument is split on whitespace, so file names containing spaces cannot be
			// passed.
			StringTokenizer st = new StringTokenizer( nomebackupincremental);

			while (st.hasMoreTokens()) {
				// Files keep the order given; for "f.fdb i1.fdb" the command ends with localbackup
				// + "f.fdb" and localbackup + "i1.fdb".
				comando.add(localbackup + st.nextToken());
			}

			//executa a rotina de restore incremental

			executaComando(comando.toArray(new String[0]));
			return true;

			}catch ( Throwable t){
				t.printStackTrace();
				return false;
			}

	}

	 /**
	  * Builds prefix + timestamp + ".fdb", e.g. level 2 gives "backupInc_2_" followed by the
	  * PegaDataHora text; any other level returns null.
	  */
	 public static String NomeiaBackup(int tpbackup) throws Exception {

		String datahora = PegaDataHora();
		String resultado = null ;
		
		 switch (tpbackup) {

		 case BAK_FULL :
			 resultado = "backupFull_" + datahora + ".fdb";
			 break;
		 case BAK_INCREMENTAL_1 :
			 resultado = "backupInc_1_" + datahora + ".fdb";
			 break;
		 case BAK_INCREMENTAL_2 :
			 resultado = "backupInc_2_" + datahora + ".fdb";
			 break;
		 case BAK_INCREMENTAL_3 :
			 resultado = "backupInc_3_" + datahora + ".fdb";
			 break;


		 }

		 return resultado;
	}

	 public static String PegaDataHora() {

		 // cria objeto com idioma pt e país br
		 Locale locale	= new Locale("pt","BR");
		 GregorianCalendar calendar = new GregorianCalendar();

		 // recupera a data atual
		 SimpleDateFormat formatador = new SimpleDateFormat("dd' de 'MMMMM' de 'yyyy' - 'HH:mm:ss:SSS",locale);
		 String dhtemp = formatador.format(calendar.getTime());

		 // Removing colons, dashes and spaces from the formatted date leaves day, "de", the full
		 // Portuguese month name, "de", year, then hours, minutes, seconds and milliseconds run
		 // together, so the month name may contain accented letters.
		 String datahora = dhtemp.replaceAll(":","").
		 						  replaceAll("-","").
		 						  replaceAll(":","").
		 						  replaceAll(" ","").
		 						  trim();

		 return datahora;

	 }


	 public static String NomeiaRestore(int tprestore) throws Exception {
		 // retorna o nome que deve ter o banco após a restoração
		 // from 0 to 3 é backup logo não tem retorno de banco
		 // 4 restore full
		 // 5 restore incremental

		 String datahora = PegaDataHora();
		 String resultado = null ;

		 // Zero throws, while 1 to 3 and any other value outside 4 and 5 fall through the switch
		 // and return null.
		 if ( tprestore == 0) {
			 throw new Exception("Erro ao passar parâmetro");
		 }
		 
		 switch (tprestore) {

		 case RES_FULL :
			 resultado = "RestoreFull_"+ datahora + ".fdb";
			 break;
		 case RES_INCREMENTAL :
			 resultado = "RestoreInc_" + datahora  + ".fdb";
			 break;
		 }

		return resultado;
	}

	 public void PopulaBanco() {
		 try {

			 	// Loading the class registers the Firebird JDBC driver; the URL below is fixed and
			 	// ignores localbanco and nomebanco.
			 	Class.forName("org.firebirdsql.jdbc.FBDriver");
		        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:c:\\banco\\BANCO.FDB";
		        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
		        Statement st = con.createStatement();
		        
		        // The timestamp in the value makes each inserted name differ from earlier runs.
		        String sql = " INSERT INTO TB_CLIENTE (NM_CLIENTE) " +
		        			"VALUES ('VALOR INSERIDO " + PegaDataHora() + "')";

		        st.executeUpdate(sql);

		        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}
	 }
	 
	 public void PopulaBanco1() {
		 try {

			 	Class.forName("org.firebirdsql.jdbc.FBDriver");
		        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:c:\\banco\\BANCO.FDB";
		        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
		        Statement st = con.createStatement();

		        // TX_END exists only after AlteraEstruturaBanco has run, so that call must come
		        // first.
		        String sql = " INSERT INTO TB_CLIENTE (NM_CLIENTE, TX_END) " +
						"VALUES ('VALOR INSERIDO " + PegaDataHora() + "', 'teste de endereco')";
		        
		        st.executeUpdate(sql);

		        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}
	 }
	 
	 public void PopulaBanco2(int ntbini , int ntbfin, int nreg) {
		 /**
		  * insere nreg registros em cada tabela tb_teste(i), com i de ntbini até ntbfin - 1.
		  * 
		  * campos cd_campo1 a cd_campo7
		  */
		 
		 try {

			 	Class.forName("org.firebirdsql.jdbc.FBDriver");
		        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:c:\\banco\\BANCO.FDB";
		        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
		        Statement st = con.createStatement();
		        String sql = null;
		    	
		        con.setAutoCommit(true);
		        
		        // For ntbini 2, ntbfin 4 and nreg 3 this runs six inserts, three each into
		        // tb_teste2 and tb_teste3, with values tx_campo0 to tx_campo2; ntbfin not above
		        // ntbini inserts nothing.
		        for ( int i = ntbini; i < ntbfin; i++) {
			        	
		        	for (int j = 0;  j < nreg ; j++ ) {
			 
		        
						 sql = "INSERT INTO tb_teste" + i + "(cd_campo1," +
						 		" cd_campo2," +
						 		" cd_campo3," +
						 		" cd_campo4," +
						 		" cd_campo5," +
						 		" cd_campo6," +
						 		" cd_campo7" +
						 		")values(" +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"'," +
						 		" 'tx_campo"+j+"')";
		        		        
		        	
		        		 st.executeUpdate(sql);
		        	}
				        
		        }

		        
		        con.close();

		} catch ( Exception e) {
			e.printStackTrace();
		}
		 
	 }
	 
	 
	 public void AlteraEstruturaBanco() {
		 try {

		 	Class.forName("org.firebirdsql.jdbc.FBDriver");
	        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:c:\\banco\\BANCO.FDB";
	        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
	        Statement st = con.createStatement();
	        
	        // A second run fails because the column already exists; the error is printed and the
	        // method returns normally.
	        String sql = "ALTER TABLE TB_CLIENTE ADD  TX_END VARCHAR(30)";
	        st.executeUpdate(sql);

	        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}
		 
	 }
	 
	public void CriaTabela(int ntbini , int ntbfin ) {
		
		 try {

			 	Class.forName("org.firebirdsql.jdbc.FBDriver");
		        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:c:\\banco\\BANCO.FDB";
		        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
		        Statement st = con.createStatement();
		        String sql = null;

		        con.setAutoCommit(true);

		        // Uses the same half-open range as PopulaBanco2; an existing table raises an
		        // exception that ends the loop, so later tables in the range are not created.
		        for ( int i = ntbini; i < ntbfin; i++) {

		        sql = "create table tb_teste" +
		        		i+ " ("+
						"cd_campo1   varchar(30),"+
						"cd_campo2   varchar(30),"+
						"cd_campo3   varchar(30),"+
						"cd_campo4   varchar(30),"+
						"cd_campo5   varchar(30),"+
						"cd_campo6   varchar(30),"+
						"cd_campo7   varchar(30));";

				st.executeUpdate(sql);

		        }


		        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}

	}


	public void conectaComAlias() {

		String sql = null;

		try {

		 	Class.forName("org.firebirdsql.jdbc.FBDriver");
	        // Connects through the server alias instead of a file path.
	        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:bancoalias ";
	        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
	        Statement st = con.createStatement();

	        con.setAutoCommit(true);

	        // The query runs ten times on the same statement and its results are never read.
	        for ( int i = 0; i < 10; i++) {

	          sql =
	        	  "select 'fulano' as ful from rdb$database";

	          st.executeQuery(sql);
	        }

	        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}

	}

	public void incluiRegistro() {

		String sql = null;

		try {

		 	Class.forName("org.firebirdsql.jdbc.FBDriver");
	        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:bancoalias ";
	        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
	        Statement st = con.createStatement();

	        con.setAutoCommit(true);

	        for ( int i = 0; i < 1000; i++) {

	          // Names run from FULANO 0 to FULANO 999, each committed on its own because
	          // autocommit is on.
	          sql = "INSERT INTO TB_CLIENTE(NM_CLIENTE)" +
	        		"VALUES('FULANO "+ i + "')" ;

	          st.executeUpdate(sql);
	        }

	        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}

	}

	public void excluiRegistro() {

		String sql = null;

		try {

		 	Class.forName("org.firebirdsql.jdbc.FBDriver");
	        String url		=	"jdbc:firebirdsql:127.0.0.1/3050:bancoalias ";
	        Connection con	=  	DriverManager.getConnection(url, ConfiguracaoProperties.getConfiguracaoProperties().getNomeUsuario(), ConfiguracaoProperties.getConfiguracaoProperties().getSenha());
	        Statement st = con.createStatement();

	        con.setAutoCommit(true);


          // With autocommit on, the delete is committed as soon as it executes.
          sql = "DELETE FROM TB_CLIENTE WHERE NM_CLIENTE = 'FULANO'" ;

          st.executeUpdate(sql);


	        con.close();

		} catch( Exception e ) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs nbackup/gbak from an argument list and waits for it, its output dropped; the database
	 * user and password of the settings go to the tool in its environment (ISC_USER/ISC_PASSWORD),
	 * not on the command line. A tool that ends with an error code throws IOException, as one that
	 * cannot be started does.
	 */
	private static void executaComando(String[] comando) throws IOException, InterruptedException {
		ProcessBuilder construtor = new ProcessBuilder(comando);
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		construtor.environment().put("ISC_USER", config.getNomeUsuario());
		construtor.environment().put("ISC_PASSWORD", config.getSenha());
		// Merging stderr into stdout and discarding both keeps the tool from blocking on a full
		// output pipe while waitFor waits.
		construtor.redirectErrorStream(true);
		construtor.redirectOutput(ProcessBuilder.Redirect.DISCARD);
		if (construtor.start().waitFor() != 0) {
			throw new IOException(comando[0] + " terminou com erro");
		}
	}

	public boolean copiaArquivo(String arqEntrada, String arqSaida) {
		InputStream is = null;
		OutputStream os = null;

		boolean success = true;

		try {
			is = new FileInputStream(arqEntrada);
			os = new FileOutputStream(arqSaida);

			// Only lidos bytes are written each pass, since the last read may fill the buffer only
			// partly; read returns -1 at end of file.
			byte[] buffer = new byte[8192];
			int lidos;
			while ((lidos = is.read(buffer)) != -1) {
				os.write(buffer, 0, lidos);
			}

		} catch (IOException e) {
			success = false;
		} catch (OutOfMemoryError e) {
			success = false;
		} finally {
			// Both streams are closed even after an error; a failing close is ignored and does not
			// change success.
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
				// ignora as exceções
			}
		}

		return (success);
	}


}

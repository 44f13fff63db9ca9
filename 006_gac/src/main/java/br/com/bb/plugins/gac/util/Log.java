/*
 * Writes log entries for the application to a text file in the working directory, through one
 * lazily created instance. Each public logging method turns its input, a Throwable or strings,
 * into a Vector of lines and passes it to writeLog. writeLog writes a header with the current user
 * and a timestamp, then the lines, then a separator, each through appendToFile. appendToFile
 * reopens the file on every call. The user name comes from the SecurityService given to
 * setSeguranca, and it stays blank until that is called.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.cdbb.util.UtlrDatas_Dt;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.controller.servico.SecurityService;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * 
 *  Classe responsável por mostrar dumps em arquivo texto, ela é implementada como 
 * singleton, para a aplicação ter apenas uma instância.
 *  
 */ 
public class Log {

	private String filename = null;

	private static Log log = null;

    private SecurityService seguranca;
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static Log getInstance() {
		if (log == null)
			log = new Log();
		return log;
	}
	
	private Log() {

		String dirProg = System.getProperty("user.dir");

		UtlrDatas_Dt dt = new UtlrDatas_Dt();
		String dia = dt.getDiaAsString();

		// The day is read once, at construction, so every later entry goes to that day's file, for
		// example <user.dir>/BBGACLog<dia>.txt.
		filename = dirProg + System.getProperty("file.separator") + "BBGACLog"
				+ dia + ".txt";

	}
	
	private void writeLog(Object msg, boolean exit) {

		Vector mess = null;
		// A Vector is used as given. For a Throwable the stack trace is also printed to standard
		// error, and each frame becomes one line.
		if (msg instanceof Vector)
			mess = (Vector) msg;
		else if (msg instanceof Exception || msg instanceof Throwable) {
			((Throwable) msg).printStackTrace();
			StackTraceElement[] st = (msg instanceof Exception ? ((Exception) msg)
					.getStackTrace()
					: ((Throwable) msg).getStackTrace());
			mess = new Vector();
			for (int i = 0; i < st.length; i++)
				mess.add(st[i].toString());

		}

		UtlrDatas_Dt dt = new UtlrDatas_Dt();
		String data = dt.getDataAsTimestamp().toString();
		// 2004-07-21 17:07:36.885
		data = Utilitarios.adjustStrLen(data, 23);

		// With the sample above, w becomes "21-07-2004" followed by five spaces and "
		// 17:07:36.885". The substrings rely on that 23-character layout.
		String w = w = data.substring(8, 10) + "-" + data.substring(5, 7) + "-"
				+ data.substring(0, 4) + "     " + data.substring(10);

		// The header is ">>>>> ", then the user name adjusted to 30 characters, then the
		// reformatted date and time.
		String line = ">>>>> " + Utilitarios.adjustStrLen(this.getUsuarioAtual(), 30) + w + "\n";
			
		appendToFile(new String[] { line });

		for (int i = 0; i < mess.size(); i++)
			appendToFile(new String[] { (String) mess.elementAt(i) });

		String s = "\n==================================================================================\n";
		appendToFile(new String[] { s });

		// When exit is true, an error dialog names the log file and the JVM then ends with status
		// 0.
		if (exit) {
			BBJPopupMensagem.exibirMensagemErro(getMsg());
			System.exit(0);
		}
	}
	
	private String getUsuarioAtual(){		
		// Returns an empty string when no SecurityService has been set or when it has no current
		// user.
		return (this.seguranca==null || this.seguranca.getUsuarioAtual()==null) ? "" : this.seguranca.getUsuarioAtual().getTextoNome();		
	}

	private String getMsg() {

		String msg = "Atenção!!!\n" + "Ocorreu um erro grave "
				+ "ao executar este procedimento.\n"
				+ "Log : " + filename
				+ "\n" + ">>> Reinicie o Sistema.";
		return msg;

	}
	
	public void logMsg(Exception e) {
		writeLog(e, false);
	}
	
	public void logMsg(Throwable e) {
		writeLog(e, false);
	}
	
	public void logInfo(String[] info) {

		Vector v = new Vector();
		for (int i = 0; i < info.length; i++)
			v.add(info[i]);

		writeLog(v, false);

	}

	public void logInfo(String info) {

		Vector v = new Vector();
		v.add(info);
		writeLog(v, false);

	}

	public void logMsgNoExit(Throwable e) {

		writeLog(e, false);

	}
	
	public void logMsgNoExit(Exception e) {

		writeLog(e, false);

	}
	
	public void appendToFile(String[] lines) {

		try {

			File f = new File(filename);

			if (!f.exists())
				f.createNewFile();

			// "rw" mode plus a seek to the current length makes each write an append. writeBytes
			// keeps only the low byte of each char, and every line gets "\n" added.
			RandomAccessFile fileIn = new RandomAccessFile(filename, "rw");
			fileIn.seek(fileIn.length());
			for (int i = 0; i < lines.length; i++)
				fileIn.writeBytes(lines[i] + "\n");
			fileIn.close();
		} catch (Exception e) {
		}

	}

	public void setSeguranca(SecurityService seguranca){		
		this.seguranca = seguranca;				
	}
	
}

/*
 * Static helpers that compute and check mod 10, mod 11, CPF and CGC check digits, turn raw digit
 * strings into display text with comma decimals, dot thousands and DD/MM/AAAA dates and back, pad
 * fields to a fixed width, copy, compress, name and rename files, and clear AWT form fields. Each
 * verify method splits off the check digits, recomputes them with the matching calculate method
 * and compares the text. strParam and intPont form one static tab-field cursor:
 * getNextField(String) loads a line and returns its first field, then each getNextField() returns
 * the next. The static cal is built once at class load, so date-based file names carry that date.
 * round is built from truncate and exponenciacao.
 */
package br.com.bb.plugins.utilitarios;

import br.com.bb.data.Data;

import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.TextField;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.swing.JOptionPane;

public class Util  {
	/**
	 * Used only by montarNomeRemessaCBR, which opens and closes it around each one-line read.
	 */
	private BufferedReader in;
	/**
	 * Being static, this is one cursor for the whole program: loading a new line resets the
	 * position for every caller.
	 */
	static String    strParam = "";     //Next Field
	/**
	 * Index where the next field starts in strParam; after the last field it is past the end.
	 */
	static int       intPont = 0;
	/**
	 * Created once and not reset in the code here, so gerarNomeArquivoNovo and
	 * montarNomeRemessaCBR use the date it holds, not the date of the call.
	 */
	static Calendar  cal = new GregorianCalendar();
	static Date 	 data = new Date();
	
	/**********************************************
		Método para conferência de Módulo 10
	**********************************************/
	public static String calculaDigitoMod10(String modulo)throws Throwable {

		// Walks the digits right to left with weights 2, 1, 2, 1…, turns any two-digit product
		// into its digit sum, and returns the distance from the total to the next multiple of ten.
		// For "12": 2*2=4, 1*1=1, total 5, digit "5". A null argument returns "", and a non-digit
		// character makes Integer.parseInt throw NumberFormatException.
		String moduloDv = "";
		int soma = 0;
		int somaParcial = 0;
		int multiplicador = 2;

		if (modulo != null) {
			modulo.trim();
			
			for(int i = modulo.length();i>0;i--) {
			
				somaParcial = Integer.parseInt(modulo.substring(i-1,i))*multiplicador;
				
				// A product is at most 9*2=18, so subtracting 9 gives its digit sum: 8*2=16
				// becomes 7.
				if (somaParcial > 9) {
					somaParcial -= 9;
				}
				
				if (multiplicador==2) {
					multiplicador = 1;
				}
				else {
					multiplicador = 2;
				}
				soma += somaParcial;
			}	// final do for
			
			// The total is kept so the distance can be taken after the loop below raises soma; a
			// total already divisible by ten gives 0.
			int guardaSoma = soma;
			
			while((soma%10)!=0) {
				soma = soma + 1;
			}

			moduloDv = Integer.toString(soma-guardaSoma);
			if (moduloDv.equals("10")) {
				moduloDv = "0";
			}
					
		} //final do if

		return moduloDv;
	}


	/**********************************************
		Método para conferência de Módulo 11
	**********************************************/
	public static String calculaDigitoMod11(String modulo)throws Throwable {
		// Weights run 9, 8, …, 2 from the rightmost digit and restart at 9. The digit is the
		// weighted total modulo 11, with remainder 10 written as "X". For "12": 2*9=18, 1*8=8,
		// total 26, 26 % 11 = 4, digit "4". Null gives "".
		String moduloDv = "";
		int soma = 0;
		int somaParcial = 0;
		int multiplicador = 9;

		if (modulo != null) {
			modulo.trim();
			
			for(int i = modulo.length();i>0;i--) {
			
				somaParcial = Integer.parseInt(modulo.substring(i-1,i))*multiplicador;
				
				multiplicador--;
				
				// The tenth digit from the right gets weight 9 again.
				if (multiplicador<2) {
					multiplicador = 9;
				}

				soma += somaParcial;
			} // final do for

			moduloDv = Integer.toString(soma%11);
			
			if (moduloDv.equals("10")) {
				moduloDv = "X";
			}
					
		} //final do if

		return moduloDv;
	}
	
	public static String calculaNumeroCal(
					  String tipoLeilao
					, int edital
					, int bolsa
					, int sequencial
	) throws Throwable {

		// Builds "00", the one-digit group code, edital in 5 digits, bolsa in 2 and sequencial in
		// 3, then the mod 10 digit. Group "1", edital 123, bolsa 5 and sequencial 7 give base
		// "0010012305007" with digit 0. strZero returns "0" for a value wider than its slot, which
		// shortens the number.
		String numeroCal = "0";
		String numeroTipoLeilao = "0";

			numeroTipoLeilao = getNumeroTipoLeilao(tipoLeilao);

			numeroCal = "00";
			numeroCal = numeroCal.concat(numeroTipoLeilao);
			numeroCal = numeroCal.concat(strZero(Integer.toString(edital),5));
			numeroCal = numeroCal.concat(strZero(Integer.toString(bolsa),2));
			numeroCal = numeroCal.concat(strZero(Integer.toString(sequencial),3));
			// calcula e concatena o DV
			numeroCal = numeroCal.concat(calculaDigitoMod10(numeroCal));
			
			return numeroCal;
			
	}

	/**********************************************
		Método para cáculo do digito do CGC
	**********************************************/
	public static String calcularDigitoCGC(String cgc)throws Throwable {
		// Expects exactly 12 bare digits and returns the two check digits, or "" for null or any
		// other length. The first digit uses weights 5,4,3,2,9,8,7,6,5,4,3,2. The second digit
		// adds the first and uses weights 6 down to 2, then 9 down to 2. For "112223330001" the
		// totals are 102 and 120, giving "81".
		String cgcDv = "";
		int cgcParte[] = new int[14];
		int soma = 0;

		if(cgc != null && cgc.length()==12) {
		
			cgcParte[0] = Integer.parseInt(cgc.substring(0,1));
			cgcParte[1] = Integer.parseInt(cgc.substring(1,2));
			cgcParte[2] = Integer.parseInt(cgc.substring(2,3));
			cgcParte[3] = Integer.parseInt(cgc.substring(3,4));
			cgcParte[4] = Integer.parseInt(cgc.substring(4,5));
			cgcParte[5] = Integer.parseInt(cgc.substring(5,6));
			cgcParte[6] = Integer.parseInt(cgc.substring(6,7));
			cgcParte[7] = Integer.parseInt(cgc.substring(7,8));
			cgcParte[8] = Integer.parseInt(cgc.substring(8,9));
			cgcParte[9] = Integer.parseInt(cgc.substring(9,10));
			cgcParte[10] = Integer.parseInt(cgc.substring(10,11));
			cgcParte[11] = Integer.parseInt(cgc.substring(11,12));
		
		soma = ((5 * cgcParte[0] +
				4 * cgcParte[1] +
				3 * cgcParte[2] +
				2 * cgcParte[3] +
				9 * cgcParte[4] +
				8 * cgcParte[5] +
				7 * cgcParte[6] +
				6 * cgcParte[7] +
				5 * cgcParte[8] +
				4 * cgcParte[9] +
				3 * cgcParte[10] +
				2 * cgcParte[11]));
		
		// soma / 11 is already integer division, so the text reads like "9.0" and the part before
		// the dot is the quotient; multiplying back and subtracting gives the remainder, 3 for
		// 102.
		String resultadoDivisao = Double.toString(soma / 11);					
		int parteInteira =  Integer.parseInt(resultadoDivisao.substring(0,resultadoDivisao.indexOf(".")));					
		parteInteira = parteInteira * 11;					
		cgcParte[12] = (soma - (parteInteira));
		// A remainder of 0 or 1 gives digit 0, and any other remainder r gives 11 - r, so
		// remainder 3 gives 8.
		if(cgcParte[12] == 1) {						
			cgcParte[12] = 0;
		}					
		if(cgcParte[12] != 0) {						
			cgcParte[12] = (11 - cgcParte[12]);
		}
		
		// The first check digit in cgcParte[12] takes part in this sum, so it must be computed
		// first; in the example 120 leaves remainder 10 and digit 1.
		soma = ((6 * cgcParte[0] +
				5 * cgcParte[1] +
				4 * cgcParte[2] +
				3 * cgcParte[3] +
				2 * cgcParte[4] +
				9 * cgcParte[5] +
				8 * cgcParte[6] +
				7 * cgcParte[7] +
				6 * cgcParte[8] +
				5 * cgcParte[9] +
				4 * cgcParte[10] +
				3 * cgcParte[11] +
				2 * cgcParte[12]));
		
		resultadoDivisao = Double.toString(soma / 11);					
		parteInteira =  Integer.parseInt(resultadoDivisao.substring(0,resultadoDivisao.indexOf(".")));					
		parteInteira = parteInteira * 11;					
		cgcParte[13] = (soma - (parteInteira));
		if(cgcParte[13] == 1) {						
			cgcParte[13] = 0;
		}					
		if(cgcParte[13] != 0) {						
			cgcParte[13] = (11 - cgcParte[13]);
		}
		
		cgcDv = cgcDv.concat(Integer.toString(cgcParte[12]));
		cgcDv = cgcDv.concat(Integer.toString(cgcParte[13]));
		
		}
		return cgcDv;
	 }

	/**********************************************
		Método para cáculo do digito do CPF
	**********************************************/
	public static String calcularDigitoCPF(String cpf) throws Throwable {
		// Expects exactly 9 bare digits and returns the two check digits, or "" for null or any
		// other length. For "111444777" the first total is 162, remainder 8, digit 3; the second
		// is 204, remainder 6, digit 5, so "35".
		String cpfDv = "";
		int cpfParte[] = new int[11];
		int soma = 0;
		
		if(cpf != null && cpf.length()==9) {
			
			cpfParte[0] = Integer.parseInt(cpf.substring(0,1));
			cpfParte[1] = Integer.parseInt(cpf.substring(1,2));
			cpfParte[2] = Integer.parseInt(cpf.substring(2,3));
			cpfParte[3] = Integer.parseInt(cpf.substring(3,4));
			cpfParte[4] = Integer.parseInt(cpf.substring(4,5));
			cpfParte[5] = Integer.parseInt(cpf.substring(5,6));
			cpfParte[6] = Integer.parseInt(cpf.substring(6,7));
			cpfParte[7] = Integer.parseInt(cpf.substring(7,8));
			cpfParte[8] = Integer.parseInt(cpf.substring(8,9));

			for(int i = 0; i < 9; i++) {
				// Weight 11-(i+1) runs from 10 on the first digit down to 2 on the ninth.
				soma += (cpfParte[i] * (11-(i + 1)));
			}
			int Dv = 11 - (soma % 11);
			// Remainders 1 and 0 give 10 and 11, both written as 0.
			if (Dv == 10 || Dv == 11) {
				Dv = 0;
			}
				cpfParte[9] = Dv;

			soma = 0;

			for (int i = 0; i < 10; i++) {
				// The second pass covers ten digits, including the first check digit, with weights
				// 11 down to 2.
				soma += (cpfParte[i] * (12-(i + 1)));
			}

			Dv = 11 - (soma % 11);
			if (Dv == 10 || Dv == 11) {
				Dv = 0;
			}
				cpfParte[10] = Dv;
			
			cpfDv = cpfDv.concat(Integer.toString(cpfParte[9]));
			cpfDv = cpfDv.concat(Integer.toString(cpfParte[10]));

		}

		return cpfDv;
	 }

	/**
	 * Centraliza a janela na tela.
	 */
	public static void centralizarJanela(Window janela) {
		// The window needs its size first, e.g. after pack or setSize; a zero size puts its corner
		// at the screen centre, and a window larger than the screen gets a negative position.
		Dimension tela = janela.getToolkit().getScreenSize();
		Dimension tamanho = janela.getSize();
		janela.setLocation((tela.width - tamanho.width) / 2, (tela.height - tamanho.height) / 2);
	}

	/**
	 * Writes one zlib-framed DEFLATE stream at the best level, not a zip archive; descomprimir
	 * reads it back.
	 */
	public static void comprimir(File origem, File destino)	throws IOException {
		garantirPath(destino);
		InputStream in = new FileInputStream(origem);
		OutputStream out = new DeflaterOutputStream(new FileOutputStream(destino), new Deflater(Deflater.BEST_COMPRESSION));
		copiar(in, out);
		// Closing writes the last compressed block and trailer; copiar has already closed the
		// input but leaves this stream to the caller.
		out.close();
	}
	
	
	/**
	 * Método para conferência de data 
	 */
	public static boolean conferirData(String dataDigitada)throws Throwable {
	
		// Expects DDMMAAAA; fewer than 8 characters after trimming throws a Throwable with "Data
		// Inválida!".
		if(dataDigitada.trim().length() < 8) {
			throw new Throwable("Data Inválida!");
		}
		int dia = Integer.parseInt(dataDigitada.substring(0, 2).trim());
		int mes = Integer.parseInt(dataDigitada.substring(2, 4).trim());
		int ano = Integer.parseInt(dataDigitada.substring(4, 8).trim());
		// Any further check is up to the Data constructor: whatever it throws reaches the caller,
		// otherwise true is returned.
		Data dataParm = new Data(dia, mes, ano);
	
		return true;
	}
	
	 /**
		 * Método para copiar um arquivo
		 * @param origem
		 * @param destino
		 * @throws IOException
		 */
		public static void copiar(File origem, File destino) throws IOException {
			// Byte copy; destino is created or overwritten after its parent folders are made.
			garantirPath(destino);
			InputStream in = new FileInputStream(origem);
			OutputStream out = new FileOutputStream(destino);
			copiar(in, out);
			out.close();
		}
		
		/**
		 * Copies 4096-byte blocks until read returns -1, then closes in; the caller owns out and
		 * must close it.
		 */
		public static void copiar(InputStream in, OutputStream out) throws IOException {
			byte[] buffer = new byte[4096];
			int lidos;
			while ((lidos = in.read(buffer)) != -1){
				out.write(buffer, 0, lidos);
			}
			in.close();
			// essa versão *não* fecha a saída
		}

	   public static void copyFile(String origem , String destino) throws Throwable {
		    String          LineSeparator=System.getProperty("line.separator");            
		    FileWriter    fw=null;
		    FileReader    fr=null;            
		    BufferedReader br1=null;
		    BufferedWriter bw =null;            
		    File     source=null;

		    // Copies through a reader and writer in the platform charset, so it suits text; copiar
		    // keeps bytes exactly.
		    try {                
		           //Create a FileReader to read the contents of the source file
		           fr= new FileReader(origem);
		             //Create a FileWriter to write the destination file
		             fw=new FileWriter(destino);                
		            
		            //Create input and output streams for reading from and writing
		            //to a file              
		             br1 = new BufferedReader(fr);
		             bw = new BufferedWriter(fw);                
		             source = new File(origem);
		                                            
		            //A buffer
		            int fileLength = (int) source.length();
		            // The buffer size comes from the source's byte length; an empty file gives a
		            // buffer of length 0, read returns 0 and nothing is written.
		            char[] charBuff = new char[fileLength];
		            int lidos;
		            while ((lidos = br1.read(charBuff, 0, fileLength)) > 0) {
		             bw.write(charBuff, 0, lidos);                
		               }
		            
		        
		       }    
		       catch(FileNotFoundException fnfe) {
		           // A source or destination that cannot be opened lands here, and the Exception
		           // names the source path.
		           throw new Exception(origem + " nao existe!");
		       }
		       catch(IOException ioe) {
		               throw new Exception("Copia de arquivo - Erro de i/o");
		       }                
		       finally{
		       	// Closing bw flushes the buffered characters, so the copy is only complete after
		       	// this; close errors are ignored.
		       	try {
		       		if (br1 != null) br1.close();
		       		if (bw != null) bw.close();                
		       	}
		       	catch (IOException ioe) { /* Não faz nada se houver exceção*/}
		       }
	  }
	   public static String cpNumerico(
			   String strMsg, TextField strNomeCampo)
			   throws Throwable {
		   // Tests only the last character of strMsg against the digits and the comma. Empty text
		   // and an accepted character return null; a rejected one moves focus to the field,
		   // selects that character and returns "".
		   String strRetorno = "";
		   String strMatrizNumero = "0#1#2#3#4#5#6#7#8#9#,";
		   
		   int intI = strMsg.length();
		   
		   if (intI <= 0) {
			   return null;
		   }
		   
		   if (strMatrizNumero.indexOf(strMsg.substring(intI-1)) == -1) {
			   strNomeCampo.requestFocus();
			   strNomeCampo.setSelectionStart(intI-1);
			   strNomeCampo.setSelectionEnd(intI);
		   }
		   else {
			   strRetorno = null;
		   }
		   
		   return strRetorno;
		   }

    public static boolean criarDiretorio(String Diretorio) throws Throwable{
	try{
		// True when the path is already a folder or mkdirs creates it with its parents; false when
		// mkdirs fails, e.g. when a file holds the name. Other errors become a plain Throwable
		// with the message only.
		File nomeDir = new File(Diretorio);
		if(nomeDir.isDirectory())return true;
		if(!nomeDir.mkdirs()) return false;
	}catch(Throwable e){
		throw new Throwable(e.getMessage());
		}	
		return true;

	}

    public static String dataSql( )throws Throwable {
            return "xx" ;
    }

	/**
	 * Wraps the same millisecond instant in java.sql.Date for JDBC, typed as java.util.Date; null
	 * stays null.
	 */
	public static Date dataSql(Date data)throws Throwable{
		
		if(data == null)
			return null;
			
		return new java.sql.Date(data.getTime());
	}

	public static File descomprimir(File origem) throws IOException {
		// getName drops the folder, so "dir/a.z" is inflated into "a.z.tmp" in the working
		// directory, and garantirPath has no parent to create.
		File destino = new File(origem.getName() + ".tmp");
		garantirPath(destino);
		InputStream inZip = new FileInputStream(origem);
		InputStream in = new InflaterInputStream(inZip);
		OutputStream out = new FileOutputStream(destino);
		copiar(in, out);
		out.close();
		return destino;
	}

	/**
	 * Reads the zlib-framed DEFLATE that comprimir writes; other formats make the copy fail with
	 * ZipException, an IOException.
	 */
	public static void descomprimir(File origem, File destino) throws IOException {
		garantirPath(destino);
		InputStream inZip = new FileInputStream(origem);
		InputStream in = new InflaterInputStream(inZip);
		OutputStream out = new FileOutputStream(destino);
		copiar(in, out);
		out.close();
	}

	public static String desformatarCPFCGC(String inscricao) throws Throwable {
	
		// Removes every '.', '/' and '-' after trimming: "111.444.777-35" gives "11144477735".
		// Inner spaces and other characters stay.
		inscricao = inscricao.trim();
		String inscricaoDesformatada = "";

		for (int i=0 ; i<inscricao.length() ; i++) {
			if (!(inscricao.substring(i, i + 1).equals(".") | inscricao.substring(i, i + 1).equals("/") | inscricao.substring(i, i + 1).equals("-"))) {
				inscricaoDesformatada += inscricao.substring(i, i + 1);	
			}
		}
		return inscricaoDesformatada;
	}

	public static String desformatarData(String strData)throws Throwable {
		// Takes the year from positions 0-3, month from 5-6 and day from 8-9, as in AAAA-MM-DD,
		// and returns DDMMAAAA. padR left-pads shorter text with spaces and cuts longer text to
		// 10, so only full-width input lines up.
		strData = Util.padR(strData,10);
		strData = strData.substring(8,10) + strData.substring(5,7) + strData.substring(0,4);
		return strData;
	}
	/**
	 * Tira do texto os literais da máscara (ver formatarString): "1.00.05" com "A.AA.AA" dá "10005".
	 */
	public static String desformatarString(String valor, String mascara) {
		// A character is dropped only where the mask has a literal at the same index and valor
		// holds that literal; characters past the mask's end are kept, so valor must line up from
		// its first character.
		if (valor == null || mascara == null)
			return valor;
		StringBuffer retorno = new StringBuffer();
		for (int i = 0; i < valor.length(); i++) {
			if (i < mascara.length() && !isPosicaoMascara(mascara.charAt(i)) && valor.charAt(i) == mascara.charAt(i))
				continue;
			retorno.append(valor.charAt(i));
		}
		return retorno.toString();
	}

	/**
	 * Tira pontos e vírgula de um valor formatado: "1.234,56" dá "123456" (centavos implícitos).
	 */
	public static String desformatarValor(String valor) {
		// Signs and inner spaces stay; the edges are trimmed only after the marks are removed.
		StringBuffer retorno = new StringBuffer();
		for (int i = 0; i < valor.length(); i++) {
			if (valor.charAt(i) != '.' && valor.charAt(i) != ',')
				retorno.append(valor.charAt(i));
		}
		return retorno.toString().trim();
	}

	public static String digitoVerifCodigoBarraCBR(String modulo)throws Throwable {

		// Weights run 2 to 9 from the rightmost digit and go back to 2; the digit is 11 minus the
		// total modulo 11. For "123": 3*2=6, 2*3=6, 1*4=4, total 16, remainder 5, digit "6".
		String moduloDv = "";
		int resto =0;
		int soma = 0;
		int somaParcial = 0;
		int multiplicador = 2;
		int tamModulo =0;

		tamModulo = modulo.trim().length(); 
		if (modulo != null) {
			
			
			for(int i = tamModulo;i>0;i--) {						
				somaParcial = Integer.parseInt(modulo.substring(i-1,i))*multiplicador;				
				soma += somaParcial;
				multiplicador++;				
				if (multiplicador>9) {
					multiplicador = 2;
				}				
			}	// final do for
			
			resto = soma%11;
			moduloDv = Integer.toString(11-resto);

			// Remainder 1 gives 10 and remainder 0 gives 11, both written as "1", so the result is
			// one character from 1 to 9.
			if (moduloDv.equals("10") || moduloDv.equals("11") ) {  
				moduloDv = "1";
			}
					
		} //final do if

		return moduloDv;
	}

	/**
	 * Opens the URL in the platform's browser (java.awt.Desktop, else xdg-open).
	 * A URL under 7 characters throws StringIndexOutOfBoundsException
	 * before the prefix check.
	 */
	public static void displayURL(String url) throws Throwable {
		if (!url.substring( 0, 7 ).equals( "http://" ) && !url.substring( 0, 7 ).equals( "file://" ) )
			throw new Exception(	"URL inválida. Deve iniciar por 'http://' ou 'file://'." );

		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(url.startsWith("file://") ? new File(url.substring(7)).toURI() : new URI(url));
			else
				Runtime.getRuntime().exec(new String[] { "xdg-open", url });
		} catch( IOException x ) {
			// Browser and xdg-open failures, including xdg-open not being found, come back with
			// this message.
			throw new Exception(	"Erro na carga do browser. " + x );
		}

	}

	/**
	 * Mostra a mensagem do erro numa caixa de mensagem (sem tela, só no console).
	 */
	public static void exibirMensagemErro(Throwable t) {
		// The stack trace goes to standard error even when a dialog follows.
		t.printStackTrace();
		String mensagem = t.getMessage();
		if (mensagem == null || mensagem.trim().length() == 0)
			mensagem = "Erro indeterminado";
		// showMessageDialog throws HeadlessException without a display, so the dialog is shown
		// only when one exists.
		if (!GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(null, mensagem, "Mensagem da Aplica\u00e7\u00e3o", JOptionPane.ERROR_MESSAGE);
	}

	public static double exponenciacao(double base, int expoente) throws Throwable {
		// Multiplies base by itself expoente-1 times: (10, 3) gives 1000.0. An expoente of 1 or
		// less, 0 included, returns base itself.
		double aux = base;
		
		for(int i=1;i<expoente;i++) {
			aux = aux * base;
		}
		return aux;
	}

	public static String formatadaData(String AAAAMMDD)throws Throwable{
		// Year from characters 0-3, month 5-6, day 8-9, skipping whatever sits at 4 and 7; returns
		// DD/MM/AAAA and throws StringIndexOutOfBoundsException for text under 10 characters.
		String strYEAR = AAAAMMDD.substring(0,4);
		String strMONTH = AAAAMMDD.substring(5,7);
		String strDATE = AAAAMMDD.substring(8,10);
		return strDATE+"/"+strMONTH+"/"+strYEAR;
	}
	
	public static String formatarCGC(String inscricao)throws Throwable {
		inscricao = inscricao.trim();
		int tamanho = inscricao.length();
		// Only 14 characters are formatted: "11222333000181" gives "11.222.333.0001/81". Other
		// lengths come back trimmed.
		if (tamanho == 14) {
			inscricao = inscricao.substring(0, 2) + "." + inscricao.substring(2, 5) + "." + 
								 inscricao.substring(5, 8) + "." + inscricao.substring(8, 12) + "/" +
								 inscricao.substring(12);
								 
		}
		return inscricao;
	}

	/**
	 * Separa o dígito verificador de agência ou conta: "00019" dá "0001-9". Null dá "".
	 */
	public static String formatarConta(String conta) {
		if (conta == null)
			return "";
		conta = conta.trim();
		// One character has no digit to split off and is returned trimmed.
		if (conta.length() < 2)
			return conta;
		return conta.substring(0, conta.length() - 1) + "-" + conta.substring(conta.length() - 1);
	}

	public static String formatarCPF(String inscricao)throws Throwable {
		inscricao = inscricao.trim();
		int tamanho = inscricao.length();
		// Eleven characters become "111.444.777-35" from "11144477735"; other lengths come back
		// trimmed.
		if (tamanho == 11) {
			inscricao = inscricao.substring(0, 3) + "." + inscricao.substring(3, 6) + "." + 
								 inscricao.substring(6, 9) + "-" + inscricao.substring(9);
		}
		return inscricao;
	}

	public static String formatarData(String strData)throws Throwable{
		if(strData == null)
			return " ";
		
		// padR left-pads with spaces to 8, so a seven-digit input gets a leading space in the day;
		// longer input is cut to 8 before the slashes go in.
		strData = Util.padR(strData,8);
		strData = strData.substring(0,2) + "/" + strData.substring(2,4) + "/" + strData.substring(4,8);
		return strData;
	}

	public static String formatarData(Date d) throws Throwable{
		if(d == null)
			return " ";
			
		// Reads fields in the default time zone and zero-pads each; a year past four digits makes
		// strZero return "0".
		Calendar calendario = new GregorianCalendar();
        calendario.setTime(d);
                
        int ano = calendario.get(Calendar.YEAR);
        int mes = calendario.get(Calendar.MONTH) + 1; //o mês é baseado em zero, logo, somar +1
        int dia = calendario.get(Calendar.DAY_OF_MONTH);
        
        return Util.strZero(String.valueOf(dia),2)+"/"+ Util.strZero(String.valueOf(mes),2)+"/"+Util.strZero(String.valueOf(ano),4);
	}
	
	/**
	 * Formata a data pelo formato dado, com DD (dia), MM (mês), AAAA ou AA (ano): "AAAAMMDD",
	 * "DD/MM/AAAA", "DDMMAAAA". Uma data nula dá um espaço, como formatarData(Date).
	 */
	public static String formatarData(Date d, String formato) {
		if (d == null)
			return " ";
		Calendar calendario = new GregorianCalendar();
		calendario.setTime(d);
		// Adding 10000 and dropping the first character forces four digits: year 5 gives "10005",
		// then "0005".
		String ano = String.valueOf(10000 + calendario.get(Calendar.YEAR)).substring(1);
		// AAAA is replaced before AA, otherwise AAAA would become two two-digit years. MM adds 101
		// to the zero-based month, so January gives "01"; DD adds 100 to the day.
		return formato.replaceAll("AAAA", ano)
				.replaceAll("AA", ano.substring(2))
				.replaceAll("MM", String.valueOf(101 + calendario.get(Calendar.MONTH)).substring(1))
				.replaceAll("DD", String.valueOf(100 + calendario.get(Calendar.DAY_OF_MONTH)).substring(1));
	}

	/**
	 * Aplica a máscara ao valor: cada '#', '@' ou letra/dígito da máscara recebe o próximo
	 * caractere do valor, os demais caracteres da máscara são literais. Ex.: "12345678901" com
	 * "###.###.###-##" dá "123.456.789-01". Pára quando o valor acaba; sem máscara devolve o valor.
	 */
	public static String formatarString(String valor, String mascara) {
		if (valor == null || mascara == null || mascara.length() == 0)
			return valor;
		StringBuffer retorno = new StringBuffer();
		int j = 0;
		// Stops when either runs out: "1234" with "###.###" gives "123.4"; a literal is copied
		// only while characters of valor remain, and extra characters of valor are dropped.
		for (int i = 0; i < mascara.length() && j < valor.length(); i++) {
			if (isPosicaoMascara(mascara.charAt(i)))
				retorno.append(valor.charAt(j++));
			else
				retorno.append(mascara.charAt(i));
		}
		return retorno.toString();
	}

	private static boolean isPosicaoMascara(char c) {
		// Letters and digits are slots, so only punctuation and spaces can be literals in a mask.
		return c == '#' || c == '@' || Character.isLetterOrDigit(c);
	}

	public static String formatarValor(String valor, int decimal)
		throws Throwable {
		
		// valor is a plain digit string whose last decimal digits are the fraction: "123456" with
		// 2 gives "1.234,56", and with 0 gives "123.456 " with a trailing space.
		int tamValor = valor.length();
		int cont = 3;
		int complementoTam = 0;
		String vlrFormatado = "";

		
		if(decimal != 0) {
			vlrFormatado = valor.substring(0, tamValor - decimal) + "," + 
			valor.substring(tamValor - decimal, tamValor);
		}
		else {
			// The space keeps the text one longer than valor, as a comma would, so the end index
			// tamValor + complementoTam below stays in range.
			vlrFormatado = valor + " ";
		}

				for (int i = tamValor - decimal ; i > 0 ; i--) {
				// Dots go at tamValor - decimal - 3, - 6 and so on; complementoTam counts the dots
				// already inserted for the substring end, and going right to left keeps the
				// smaller indexes valid.
				if( i == (tamValor - decimal) - cont) {
					cont = cont + 3;
					complementoTam++;
					vlrFormatado = vlrFormatado.substring(0, i) + "." + 
					vlrFormatado.substring(i, tamValor + complementoTam);
				}
		}

		
		return vlrFormatado;
	}
			
	
	/**
	 * Arredonda o valor em decimal casas e formata com vírgula decimal e pontos de milhar:
	 * (1234.5, 2) dá "1.234,50".
	 */
	public static String formatarValor(double valor, int decimal) {
		// The BigDecimal comes from the decimal text, so 2.675 rounds as written, to 2.68 with
		// HALF_UP.
		BigDecimal arredondado = new BigDecimal(String.valueOf(valor)).setScale(decimal, BigDecimal.ROUND_HALF_UP);
		String digitos = arredondado.unscaledValue().abs().toString();
		// Zero padding ensures one integer digit: (0.05, 2) gives unscaled 5, "005", printed as
		// "0,05".
		while (digitos.length() <= decimal)
			digitos = "0" + digitos;
		String inteiro = digitos.substring(0, digitos.length() - decimal);
		// The sign follows the rounded value, so -0.001 at two decimals prints "0,00".
		StringBuffer retorno = new StringBuffer(arredondado.signum() < 0 ? "-" : "");
		for (int i = 0; i < inteiro.length(); i++) {
			// A dot goes before each position whose remaining count is a multiple of three:
			// "1234567" gives "1.234.567".
			if (i > 0 && (inteiro.length() - i) % 3 == 0)
				retorno.append('.');
			retorno.append(inteiro.charAt(i));
		}
		if (decimal > 0)
			retorno.append(',').append(digitos.substring(inteiro.length()));
		return retorno.toString();
	}

	public static String formatarValor1(double Valor, int decimal)
		throws Throwable {
		
		// Prints the decimal text of Valor with a comma and dot thousands, padding short fractions
		// with zeros and cutting long ones: 1234.5 with 2 gives "1.234,50", 1234.567 with 2 gives
		// "1.234,56".
		String valor = String.valueOf(Valor);
		valor = valor + " ";
		int tamValor = valor.length();
		int cont = 3;
		int complementoTam = 0;
		int posPonto = 0;
		int tamDecimal = 0;
		String vlrFormatado = "";
		String valorAux1 = "";
		String valorAux2 = "";
		int tamValorSemPonto = 0;
		int tamValorAux = 0;
				
		// An 'E' in the text sets posPonto from the two characters after it; without one posPonto
		// stays 0 and the rewrite below is skipped.
		for (int i = 0 ; i < tamValor - 1 ; i++) {
		if(valor.charAt(i) == 'E') {
			posPonto = Integer.parseInt(valor.substring(i + 1, (i + 3)).trim());
		}							
		}
		valor = valor.trim();
		if( posPonto != 0 ) {
			valor = Util.tirarPontoValor(valor);
			tamValorSemPonto = valor.length();
			String restoString = "";
			for (int i = 0 ; i < tamValorSemPonto ; i++) {
	            if (i == posPonto) {
					valorAux1 = valor.substring(0, posPonto + 1) + "." +
								valor.substring(posPonto + 1, tamValorSemPonto );
	            }
	            valorAux2 = valor.substring(0, posPonto + 1) + ".";	    
			} 
		}
		tamValorAux = valorAux1.length();
		int cont1 = 0;
		if(valorAux1.trim() != "") {
			for(int i = posPonto + 2 ; i < posPonto + 4; i++ ) {
				if(valorAux1.charAt(i) != 'E' )
					cont1++;
			}
			if(cont1 == 1)
				valor = valorAux2 + valorAux1.substring(posPonto + 2 , tamValorAux - 3) + "0";
			else
				valor = valorAux2 + valorAux1.substring(posPonto + 2 , tamValorAux - 3);
		}
		
		for (int i = 0 ; i < valor.length() ; i++) {
			if(valor.charAt(i) == 'E') {
				valor = valor.substring(0, i) + "0" + valor.substring(i + 1, valor.length());
			}
		}

		tamValor = valor.length();							
		
		// The last '.' found sets the comma and tamDecimal, the count of digits after it.
		for (int i = 0 ; i < tamValor ; i++) {
				if(valor.charAt(i) == '.') {
					vlrFormatado = valor.substring(0, i) + "," + valor.substring(i + 1, tamValor);
					tamDecimal = tamValor - 1 - i;
				}
		}

		// Short fractions get zeros; long ones are cut to decimal digits, which truncates rather
		// than rounds.
		if(tamDecimal < decimal ) {					
					for(int i = 0; i < decimal - tamDecimal; i++) {
						vlrFormatado = vlrFormatado + "0";
					}	
		}
		else if(tamDecimal > decimal) {
					vlrFormatado = vlrFormatado.substring(0,(tamValor - tamDecimal ) + decimal);
		}
		else if(tamDecimal == decimal) {
					vlrFormatado = vlrFormatado.substring(0,tamValor );
		}
		
		int tamValorFormatado = vlrFormatado.length();
		// The comma comes out so it can be put back counting decimal places from the right.
		for ( int j = 0; j < tamValorFormatado - 1 ; j++) {
			if(vlrFormatado.charAt(j) == ',') {
				vlrFormatado = vlrFormatado.substring(0,j) + vlrFormatado.substring(j + 1, tamValorFormatado) ;
			}
		}
		
		int tamValorFormatadoSemVirgula = vlrFormatado.length();
		
		if(decimal != 0) {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + "," + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula);
		}
		else {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula) + " ";
		}
		
		// Same right-to-left grouping as formatarValor(String, int).
		for ( int j = tamValorFormatadoSemVirgula - decimal ; j > 0 ; j--) {
			if( j == (tamValorFormatadoSemVirgula - decimal) - cont) {
				cont = cont + 3;
				complementoTam++;
				vlrFormatado = vlrFormatado.substring(0, j) + "." + 
				vlrFormatado.substring(j, tamValorFormatadoSemVirgula + complementoTam);
			}		
		}
		return vlrFormatado;

	}

	/**
	 * Float variant. The integer text is taken from the long value of Valor and made absolute,
	 * and the fraction digits of Valor follow it before formatting.
	 */
	public static String formatarValor1(float Valor, int decimal)
		throws Throwable {
		
		String valor = String.valueOf(Valor);
		valor = valor + " ";
		int tamValor = valor.length();
		int cont = 3;
		int complementoTam = 0;
		int posPonto = 0;
		int tamDecimal = 0;
		String vlrFormatado = "";
		String valorAux1 = "";
		String valorAux2 = "";
		int tamValorSemPonto = 0;
		int tamValorAux = 0;
				
		for (int i = 0 ; i < tamValor - 1 ; i++) {
		if(valor.charAt(i) == 'E') {
			posPonto = Integer.parseInt(valor.substring(i + 1, (i + 3)).trim());
		}							
		}

		// (long) cuts toward zero and abs drops the sign, so -1234.5f prints as "1.234,50".
		long numeroConv = (long)Valor;
		numeroConv = Math.abs(numeroConv); 
		valor = String.valueOf(numeroConv);
		
		valor = valor.trim();						
			
		if( posPonto != 0 ) {
			tamValorSemPonto = valor.length();
			String restoString = "";
			for (int i = 0 ; i < tamValorSemPonto ; i++) {
	            if (i == posPonto) {
					valorAux1 = valor.substring(0, posPonto + 1) + "." +
								valor.substring(posPonto + 1, tamValorSemPonto );
	            }
			}
			valorAux2 = valor.substring(0, posPonto + 1) + ".";	    
			// tamDecimal is still 0, so decimal zeros are always added and cut back later:
			// "1234.5" becomes "1234.500", then "1234,50".
			if (tamDecimal == 0) {
				for(int j = 0 ; j < decimal ; j++ ) {
					valorAux1 = valorAux1 + "0";
				}
			}						
		} 	
		else {
			valorAux1 = valor + "." + String.valueOf(Valor).substring(String.valueOf(Valor).indexOf('.') + 1);
			valorAux2 = valor + ".";
			if (tamDecimal == 0) {
				for(int j = 0 ; j < decimal ; j++ ) {
					valorAux1 = valorAux1 + "0";
				}
			}						
		}
		tamValorAux = valorAux2.length();
		int cont1 = 0;
		if(valorAux1.trim() != "") {
			// For plain text such as "1234.500" neither checked character is 'E', so valor takes
			// valorAux1 unchanged.
			for(int i = posPonto + 2 ; i < posPonto + 4; i++ ) {
				if(valorAux1.charAt(i) != 'E' )
					cont1++;
			}
			if(cont1 == 1)
				valor = valorAux1 + "0";
			else
				valor = valorAux1 ;
		}
		
		for (int i = 0 ; i < valor.length() ; i++) {
			if(valor.charAt(i) == 'E') {
				valor = valor.substring(0, i) + "0" + valor.substring(i + 1, valor.length());
			}
		}

		tamValor = valor.length();							
				
		for (int i = 0 ; i < tamValor ; i++) {
			if(valor.charAt(i) == '.') {
				vlrFormatado = valor.substring(0, i) + "," + valor.substring(i + 1, tamValor);
				tamDecimal = tamValor - 1 - i;
			}
		}
		
		// Same pad-or-cut step as the double version; extra digits are cut, not rounded.
		if(tamDecimal < decimal ) {					
			for(int i = 0; i < decimal - tamDecimal; i++) {
				vlrFormatado = vlrFormatado + "0";
			}	
		}
		else if(tamDecimal > decimal) {
			vlrFormatado = vlrFormatado.substring(0,(tamValor - tamDecimal ) + decimal);
		}
		else if(tamDecimal == decimal) {
			vlrFormatado = vlrFormatado.substring(0,tamValor );
		}
		
		int tamValorFormatado = vlrFormatado.length();
		for ( int j = 0; j < tamValorFormatado - 1 ; j++) {
			if(vlrFormatado.charAt(j) == ',') {
				vlrFormatado = vlrFormatado.substring(0,j) + vlrFormatado.substring(j + 1, tamValorFormatado) ;
			}
		}
		
		int tamValorFormatadoSemVirgula = vlrFormatado.length();
		
		if(decimal != 0) {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + "," + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula);
		}
		else {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula) + " ";
		}
		
		for ( int j = tamValorFormatadoSemVirgula - decimal ; j > 0 ; j--) {
			if( j == (tamValorFormatadoSemVirgula - decimal) - cont) {
				cont = cont + 3;
				complementoTam++;
				vlrFormatado = vlrFormatado.substring(0, j) + "." + 
				vlrFormatado.substring(j, tamValorFormatadoSemVirgula + complementoTam);
			}		
		}
		return vlrFormatado;



	}
		public static String formatarValor1(String Valor, int decimal)
		throws Throwable {
		
		// Formats text with '.' as separator: "1234.5" with 2 gives "1.234,50", "1234" gives
		// "1.234,00", and "12.345" gives "12,34" because extra digits are cut.
		String valor = Valor.toString();
		valor = valor + " ";
		int tamValor = valor.length();
		int cont = 3;
		int complementoTam = 0;
		int posPonto = 0;
		int tamDecimal = 0;
		String vlrFormatado = "";
		String valorAux1 = "";
		String valorAux2 = "";
		int tamValorSemPonto = 0;
		int tamValorAux = 0;
		
		// A '.' sets posPonto to the index of the digit before it, so "1234.5" gives 3; an 'E'
		// sets it from the two characters after it.
		for (int i = 0 ; i < tamValor - 1 ; i++) {
		if(valor.charAt(i) == 'E') {
			posPonto = Integer.parseInt(valor.substring(i + 1, (i + 3)).trim());
		}	
		else if(valor.charAt(i) == '.') {
			posPonto = i-1;
		}
		}
		valor = valor.trim();						
			
		if( posPonto != 0 ) {
			// tirarPontoValor removes the dot, e.g. "1234.5" to "123450", and the dot goes back
			// after posPonto as "1234.50".
			valor = Util.tirarPontoValor(valor);
			tamValorSemPonto = valor.length();
			String restoString = "";
			for (int i = 0 ; i < tamValorSemPonto ; i++) {
	            if (i == posPonto) {
					valorAux1 = valor.substring(0, posPonto + 1) + "." +
								valor.substring(posPonto + 1, tamValorSemPonto );
	            }
				valorAux2 = valor.substring(0, posPonto + 1) + ".";	    
			} 
		}
		else {
			// Without a dot the text is the integer part and decimal zeros form the fraction:
			// "1234" becomes "1234.00".
			valorAux1 = valor + ".";
			for(int j = 0 ; j < decimal ; j++ ) {
                valorAux1 = valorAux1 + "0";
            }
			valorAux2 = valor + ".";
		}
		tamValorAux = valorAux1.length();
		int cont1 = 0;
		if(valorAux1.trim() != "") {
			for(int i = posPonto + 2 ; i < posPonto + 4; i++ ) {
				if(valorAux1.charAt(i) != 'E' )
					cont1++;
			}
			if(cont1 == 1)
				valor = valorAux2 + valorAux1.substring(posPonto + 2 , tamValorAux - 3) + "0";
			else {
				if(posPonto != 0 ) {
					valor = valorAux2 + valorAux1.substring(posPonto + 2 , tamValorAux ) ;
				}
				else {
					// Only the last character of valorAux1 becomes the fraction here, "1234.00"
					// giving "1234.0"; the padding step adds the second zero back.
					valor = valorAux2 + valorAux1.substring(tamValorAux - (posPonto + 1) , tamValorAux ) ;
				}
			}
		}
		tamValor = valor.length();							
		
		for (int i = 0 ; i < tamValor ; i++) {
				if(valor.charAt(i) == '.') {
					vlrFormatado = valor.substring(0, i) + "," + valor.substring(i + 1, tamValor);
					tamDecimal = tamValor - 1 - i;
				}
		}
		
		if(tamDecimal < decimal ) {					
					for(int i = 0; i < decimal - tamDecimal; i++) {
					vlrFormatado = vlrFormatado + "0";
				}	
		}
		else if(tamDecimal > decimal) {
					vlrFormatado = vlrFormatado.substring(0,(tamValor - tamDecimal ) + decimal);
		}
		else if(tamDecimal == decimal) {
					vlrFormatado = vlrFormatado.substring(0,tamValor );
		}
		
		int tamValorFormatado = vlrFormatado.length();
		for ( int j = 0; j < tamValorFormatado - 1 ; j++) {
			if(vlrFormatado.charAt(j) == ',') {
				vlrFormatado = vlrFormatado.substring(0,j) + vlrFormatado.substring(j + 1, tamValorFormatado) ;
			}
		}
		
		int tamValorFormatadoSemVirgula = vlrFormatado.length();
		
		if(decimal != 0) {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + "," + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula);
		}
		else {
			vlrFormatado = vlrFormatado.substring(0, tamValorFormatadoSemVirgula - decimal) + 
			vlrFormatado.substring(tamValorFormatadoSemVirgula - decimal, tamValorFormatadoSemVirgula) + " ";
		}
		
		for ( int j = tamValorFormatadoSemVirgula - decimal ; j > 0 ; j--) {
			if( j == (tamValorFormatadoSemVirgula - decimal) - cont) {
				cont = cont + 3;
				complementoTam++;
				vlrFormatado = vlrFormatado.substring(0, j) + "." + 
				vlrFormatado.substring(j, tamValorFormatadoSemVirgula + complementoTam);
			}		
		}
		return vlrFormatado;
	}

	// Cria os diretórios pais do arquivo, se ainda não existirem.
	public static void garantirPath(File arq) throws IOException {
		// A bare file name has no parent and needs nothing; if mkdirs cannot create the folders,
		// the error appears when the file is opened.
		String pai = arq.getParent();
		if (pai == null || pai.length()==0) return;
			(new File(pai)).mkdirs();
	}

	/**
	 * Grava cada elemento do vetor como uma linha do arquivo, substituindo o conteúdo anterior.
	 */
	public static void gravarArquivo(File arquivo, Vector linhas) throws IOException {
		// Platform charset and line separator; String.valueOf writes a null element as "null", and
		// the writer is closed even when a write fails.
		garantirPath(arquivo);
		BufferedWriter saida = new BufferedWriter(new FileWriter(arquivo));
		try {
			for (int i = 0; i < linhas.size(); i++) {
				saida.write(String.valueOf(linhas.elementAt(i)));
				saida.newLine();
			}
		} finally {
			saida.close();
		}
	}

	/* Método para gerar o nome de arquivo novo de acordo com a data.
	 * O nome é gerado com base na estrutura DDMMAAAA.NNN,
	 * onde NNN é um contador sequencial.
	 */
	public static String gerarNomeArquivoNovo(String Diretorio)throws Throwable {
    	// Probes Diretorio + DDMMAAAA.001, .002 and so on until no file exists. Diretorio is
    	// joined without a separator, so it must end with one, and the name is checked, not
    	// created.
    	try{

	  		int cont=1;
		  	String dia = new Format("%02d").form(cal.get(Calendar.DATE));
		  	// The leading slash of "/%02d" is dropped by substring(1, 3), and substring(1, 5) does
		  	// the same for the year.
		  	String mes = new Format("/%02d").form(cal.get(Calendar.MONTH)+1);
		  	String ano = new Format("/%04d").form(cal.get(Calendar.YEAR));
			String nomeRetornoNovo = dia +mes.substring( 1,3)+ano.substring( 1,5) + "."+strZero(Integer.toString(cont),3);
			File verificaNomeRemessa = new File(Diretorio+nomeRetornoNovo);
			if(verificaNomeRemessa.exists()){
				File novoNomeRemessa = new File(Diretorio+nomeRetornoNovo);
				while(novoNomeRemessa.exists()){
					cont=cont+1;
					nomeRetornoNovo = dia+mes.substring( 1,3)+ano.substring( 1,5)+"."+strZero(Integer.toString(cont),3);
					File newNomeRemessa = new File(Diretorio + nomeRetornoNovo);
					novoNomeRemessa = newNomeRemessa;
				}	// while
			} //if verificaNome==true
		return nomeRetornoNovo;
		} catch(Throwable e){
			// Rethrown as a plain Throwable with the message only, without the original exception
			// attached.
			throw new Throwable(e.getMessage());
		} // final do catch
	} // gerarNomeArquivoNovo

    	// Método Getnext
    	public static String getNextField()throws Throwable { 
      		// Returns the text from intPont to the next TAB (9) or the end and moves past it.
      		// After "a\tb" yielded "a", this gives "b", then "" once intPont passes the end and
      		// substring throws. Adjacent TABs give an empty field.
      		int    Delimitador = 9; // Caractere delimitador (TAB)
      		int    Fim = strParam.indexOf(Delimitador, intPont);
      		String ProximoCampo;
      		if (Fim == -1) Fim = strParam.length();   //Pega o final do String, qdo nao tem delim.
      			try {
      				ProximoCampo = strParam.substring(intPont, Fim);
      				intPont = Fim + 1;
      			} catch (StringIndexOutOfBoundsException e) {
      				ProximoCampo = ""; //Fim do String (no case de nao haver mais campos)
      			}
      		return(ProximoCampo);
   	} // getNextField

	//Método GetNextField
	public static String getNextField(String ParmIn)throws Throwable { 
		int    Delimitador = 9; // Caractere delimitador (TAB)
		// Loading a line resets the shared cursor, so any parse in progress loses its place.
		strParam = ParmIn;
		intPont  = 0;
		int Fim = strParam.indexOf(Delimitador, intPont);
		String PrimeiroCampo;
		try {
			if (Fim == -1) { 
				PrimeiroCampo = strParam;
				Fim = strParam.length(); //Pega o final do String, qdo nao hº delim.
			}
			else
				PrimeiroCampo = strParam.substring(intPont, Fim); // Pega o primeiro campo
		} catch (StringIndexOutOfBoundsException e) {
			PrimeiroCampo = ""; //Fim do String (no case de nao haver mais campos)
		}
		// intPont lands after the first TAB, or one past the end when there is none, so the next
		// getNextField() gives "".
		intPont = Fim + 1;
		return(PrimeiroCampo);
	}

	public static String getNumeroTipoLeilao(String tipoLeilao)throws Throwable {

		// Compares, ignoring case, with names padded by spaces to fifteen characters, so callers
		// pass the padded form, e.g. padL(nome, 15). The four groups give "1" to "4"; no match
		// gives "0".
		String numeroTipoLeilao = "0";

			if (tipoLeilao.equalsIgnoreCase("BB-VENDA       ") ||
				tipoLeilao.equalsIgnoreCase("BB-PREMIO      ") ||
				tipoLeilao.equalsIgnoreCase("BB-PREMIO/TRIGO") ||
				tipoLeilao.equalsIgnoreCase("BB-PREMIO/ALG  ") ||
				tipoLeilao.equalsIgnoreCase("BB-CPR         ") ||
				tipoLeilao.equalsIgnoreCase("BB-FINAN       ") ||
				tipoLeilao.equalsIgnoreCase("BB-FINAN/PL    ") ||
				tipoLeilao.equalsIgnoreCase("BB-OUTROS      ") ) {

			numeroTipoLeilao = "1";

			}
			else if (tipoLeilao.equalsIgnoreCase("CONAB-VENDA    ")||
				tipoLeilao.equalsIgnoreCase("CONAB-FINAN/PL ")||
				tipoLeilao.equalsIgnoreCase("CONAB-AGF      ")||
				tipoLeilao.equalsIgnoreCase("CONAB-ERG      ")||
				tipoLeilao.equalsIgnoreCase("               ")||
				tipoLeilao.equalsIgnoreCase("               ")||
				tipoLeilao.equalsIgnoreCase("CONAB-PROPRIOS ")
				) {

			numeroTipoLeilao = "2";

			}
			else if (tipoLeilao.equalsIgnoreCase("MICT-1         ") ||
				tipoLeilao.equalsIgnoreCase("MICT-2         ") ||
				tipoLeilao.equalsIgnoreCase("MICT-3         ") ||
				tipoLeilao.equalsIgnoreCase("MICT-4         ") ||
				tipoLeilao.equalsIgnoreCase("MICT-VENDA     ") ||
				tipoLeilao.equalsIgnoreCase("MICT-FUNCAFE   ") ||
				tipoLeilao.equalsIgnoreCase("MICT-TESOURO   ") ) {

			numeroTipoLeilao = "3";

			}
			else if (tipoLeilao.equalsIgnoreCase("TERCEIROS-VENDA")) {

			numeroTipoLeilao = "4";

			}
			return numeroTipoLeilao;
	}  

	/**
	 * As linhas do arquivo, ou null se não foi possível lê-lo.
	 */
	public static Vector lerArquivo(File arquivo) {
		// Platform charset; an empty file gives an empty Vector, while any IOException, a missing
		// file included, gives null.
		Vector linhas = new Vector();
		try {
			BufferedReader entrada = new BufferedReader(new FileReader(arquivo));
			try {
				String linha;
				while ((linha = entrada.readLine()) != null)
					linhas.addElement(linha);
			} finally {
				entrada.close();
			}
		} catch (IOException e) {
			return null;
		}
		return linhas;
	}

	// limpa os campos TextField, Choice, MaskedTextField e Checkbox de um panel
	public static void limparCampos(Container container)throws Throwable {

		// Only direct children are visited, so fields in nested panels keep their values; the
		// TextField named TextFieldAvisoMsg keeps its text.
		for (int i = 0; i < container.getComponentCount(); i++) {
			if (container.getComponent(i) instanceof TextField) {
				if (!((TextField)container.getComponent(i)).getName().equals("TextFieldAvisoMsg")){
					((TextField)container.getComponent(i)).setText("");
				}
			}
			if (container.getComponent(i) instanceof Choice) {
				// An empty Choice is skipped because select(0) would throw.
				if ((((Choice)container.getComponent(i)).getItemCount()) > 0){
					((Choice)container.getComponent(i)).select(0);
				}
			}
			if (container.getComponent(i) instanceof MaskedTextField){
				((MaskedTextField)container.getComponent(i)).setText("");		
			}
			if (container.getComponent(i) instanceof Checkbox){
				((Checkbox)container.getComponent(i)).setState(false);		
			}
		}
		
		// Lays out the container again after the changes.
		container.validate();
		return;
	}

	
	// Monta o nome da remessa; arquivos de remessa vazios encontrados no caminho são apagados
	public String montarNomeRemessaCBR()throws Throwable {
		// Name is the fixed prefix, DDMM, a dot, the last two year digits and an unpadded counter
		// from 1. An existing file whose first line is absent or empty is deleted and its name
		// taken; a non-empty or unreadable one moves the counter on.
		int cont=1;
		String dia = new Format("%02d").form(cal.get(Calendar.DATE));
		String mes = new Format("/%02d").form(cal.get(Calendar.MONTH)+1);
		String ano = new Format("/%04d").form(cal.get(Calendar.YEAR));
		// ano is "/AAAA", so substring(3, 5) picks its last two digits.
		String NomeRemessa = new String("d:CBR641"+dia +mes.substring( 1,3)+"."+ano.substring(3, 5) + cont );
		try {
			File verificaNomeRemessa = new File(NomeRemessa);
			
			if (verificaNomeRemessa.exists()) {
				in = new BufferedReader(new FileReader(verificaNomeRemessa));
				String s = in.readLine();
				in.close();
				if (s == null || s.length() == 0) {
					verificaNomeRemessa.delete();
				}
				} // if arquivo.exists
		} catch(IOException e) {

			}
		File novoNomeRemessa = new File(NomeRemessa);
			// The condition is checked after the deletion below, so a removed empty file ends the
			// search with its name.
			while(novoNomeRemessa.exists()) {
				cont=cont+1;
				NomeRemessa = new String("d:CBR641" + dia+mes.substring( 1,3)+"."+ano.substring(3, 5)+cont);
					File newNomeRemessa = new File(NomeRemessa);
					novoNomeRemessa = newNomeRemessa;
				try {
					File verificaNomeRemessa = new File(NomeRemessa);
				
					if (verificaNomeRemessa.exists()) {
						in = new BufferedReader(new FileReader(verificaNomeRemessa));
						String s = in.readLine();
						in.close();
						if (s == null || s.length() == 0) {
							verificaNomeRemessa.delete();
						}
					} // if arquivo.exists
				} catch(IOException e) {
				}
			}
			return NomeRemessa;
	}


	public static String padL(String strOrigem,int comprimento) throws Throwable{
		// Pads on the right: trimmed text plus spaces to comprimento, " ab" with 5 giving "ab   ".
		// When the trimmed text fills comprimento, the untrimmed text is cut, so leading spaces
		// count there.
		String lRet   = " ";
		int tamString = strOrigem.trim().length();

		if(strOrigem == null){ //Se for enviado null
			lRet = "";
			for(int i=0;i<comprimento;i++){
				lRet += " ";
			}//for
			return lRet;
		} else if(tamString < comprimento) {
			lRet = strOrigem.trim();
			for(int i=0;i<(comprimento-tamString);i++){
				lRet += " ";
			}//for
			return lRet;
		} else {
			lRet = strOrigem.substring(0,comprimento);
			return lRet;
		}//if

	} //padL
	
	public static String padL(String strOrigem,int comprimento,String caractereDePreenchimento) throws Throwable{
		// The fill is appended once per missing character, so "7" with 3 and "0" gives "700"; a
		// longer fill overshoots comprimento.
		String lRet   = " ";
		int tamString = strOrigem.trim().length();

		if(strOrigem == null){ //Se for enviado null
			lRet = "";
			for(int i=0;i<comprimento;i++){
				lRet += caractereDePreenchimento;
			}//for
			return lRet;
		} else if(tamString < comprimento) {
			lRet = strOrigem.trim();
			for(int i=0;i<(comprimento-tamString);i++){
				lRet += caractereDePreenchimento;
			}//for
			return lRet;
		} else {
			lRet = strOrigem.substring(0,comprimento);
			return lRet;
		}//if

	} //padL
	
	public static String padR(String strOrigem, int comprimento) throws Throwable {
		// Pads on the left with spaces: "12" with 5 gives "   12". The trimmed length decides
		// whether to pad, the untrimmed length how much, so "ab " gives "  ab ".
		String lRet   = " ";
		int tamString = strOrigem.trim().length();

		if(strOrigem == null){ //Se for enviado null
			lRet = "";
			for(int i=0;i<comprimento;i++){
				lRet = " " + lRet;
			}//for
			return lRet;
		} else if(tamString < comprimento) {
			lRet = strOrigem;
			for(int i=0;i<(comprimento-strOrigem.length());i++){
				lRet = " " + lRet;
			}//for
			return lRet;
		} else {
			lRet = strOrigem.substring(0,comprimento);
			return lRet;
		}//if

	} //padR
	
	public static String padR(String strOrigem, int comprimento, String caractereDePreenchimento) throws Throwable {
		// Same with a chosen fill: "7" with 3 and "0" gives "007".
		String lRet   = " ";
		int tamString = strOrigem.trim().length();

		if(strOrigem == null){ //Se for enviado null
			lRet = "";
			for(int i=0;i<comprimento;i++){
				lRet = caractereDePreenchimento + lRet;
			}//for
			return lRet;
		} else if(tamString < comprimento) {
			lRet = strOrigem;
			for(int i=0;i<(comprimento-strOrigem.length());i++){
				lRet = caractereDePreenchimento + lRet;
			}//for
			return lRet;
		} else {
			lRet = strOrigem.substring(0,comprimento);
			return lRet;
		}//if

	} //padR
	
	// Método para quebrar mensagens em linhas de cerca de 65 caracteres
	public Object quebraLinha(String mensagem)throws Throwable { 
  		// Splits at spaces into a String[] of length/65 + 1 entries, returned as Object. Text is
  		// gathered up to each space, and once the position passes the next multiple of 65 it
  		// becomes an entry; after length/65 entries the rest goes into the last one. Under 65
  		// characters gives one entry; unreached slots stay null.
  		int posParada = 0;
		int multiplicador = 1;
		int contador =  mensagem.length() / 65;
		int cont = 0;
		int j = 0;
		String[] novoTexto = new String[contador + 1];
		String textoGravado = "";
		Object textoFormatado = novoTexto;
		Object[][] novoTextoFormatado = {{""}};
		if (mensagem.length() >= 65) {
			for(int i = 0; i < mensagem.length(); i++) {
				if(mensagem.charAt(i) == ' ') {
					textoGravado = textoGravado + mensagem.substring(posParada, i + 1);
					posParada = i + 1;
					// The break waits for the first space past the boundary, so an entry can
					// exceed 65 characters and keeps its trailing space.
					if(posParada > 65 * multiplicador) {
						novoTexto[j] = textoGravado;
						multiplicador++;
						textoGravado = "";
						cont++;
						j++;
					}
					if(contador == cont) {
						textoGravado = textoGravado + mensagem.substring(posParada, mensagem.length());
						novoTexto[j] = textoGravado;
						return textoFormatado;
					}
				}
			}// for i
			novoTexto[j] = textoGravado + mensagem.substring(posParada);
		}//IF TAMANHO DA MSG
		else {
			novoTexto[j] = mensagem.substring(0, mensagem.length());
		}// final do else tamanho da msg
		return textoFormatado;
	} // QUEBRA LINHA
	

	public static void removeFile(String dirOrigem) throws Throwable { 
		// An absent file is ignored, and a failed delete raises no error.
		File nomeArquivo = new File(dirOrigem);
		//Se arquivo existir apaga.
		if(nomeArquivo.exists()) {
			nomeArquivo.delete();
		}
	} 

	/* Método para renomear e/ou mover um arquivo de um diretório origem para o destino.
	 * Seta o nome do arquivo destino manualmente. Caso o nome do arquivo de destino esteja em
	 * branco, então o metodo gera um nome novo de acordo com a data.
	 */
	public static String renomear(String arqOrigem
			, String arqDestino
			, String dirOrigem
			, String dirDestino)throws Throwable 
	{
	// Folders are joined to names without a separator, so each must end with one. A blank
	// arqDestino takes a gerarNomeArquivoNovo name in dirDestino. Returns the name used; any
	// failure, a false renameTo included, is rethrown prefixed "ProcessarRetornoException:".
	try{
		String nomeArquivoDestino = "";

		// se o nome do arquivo destino for branco então gera um nome novo para o arquivo.
		if (arqDestino.trim().length()==0) {
			nomeArquivoDestino = Util.gerarNomeArquivoNovo(dirDestino);
		}
		else { 
			nomeArquivoDestino = arqDestino;
		} 
		File origem = new File(dirOrigem + arqOrigem.trim());
		File destino = new File(dirDestino + nomeArquivoDestino.trim());
		if (!origem.renameTo(destino)) throw new Throwable("Nao foi possivel renomear " + origem.getPath());
		return nomeArquivoDestino;
	} // fim try renomear
		
	catch(Throwable e) {
		throw new Throwable("ProcessarRetornoException:" + e.getMessage());
	} // final do catch
	} // RENOMEAR

	public static double round( double value, int decimals ) 
		throws Throwable {
		// Half-up on the decimal text: cut to decimals+1 places, add five units of that place, cut
		// to decimals. round(1.25, 1): 1.25 + 0.05 is 1.3. For negatives the added half moves
		// toward zero, so -1.25 gives -1.2.
		double rounded = value;
		int expoente = (decimals+1);
		rounded = Util.truncate( rounded, expoente );
		
		// 10 to the power decimals+1 for decimals of 0 or more; decimals 0 adds 5/10.
		double retExpo =  Util.exponenciacao(  10, expoente );
		rounded = rounded + (5/retExpo);
		rounded = Util.truncate( rounded, decimals );
		
		return rounded;
	} // round

	/**
	 * DDMMAAAA or DD/MM/AAAA (list columns, "01/01/1900") to Date at midnight local time.
	 * GregorianCalendar is lenient here, so 32 rolls into the next month.
	 */
	public static Date  strdataToDate(String strdata)throws Throwable {
		strdata = strdata.replace("/", "");
		int dia = Integer.parseInt(strdata.substring(0, 2).trim());
		int mes = Integer.parseInt(strdata.substring(2, 4).trim());
		int ano = Integer.parseInt(strdata.substring(4, 8).trim());
		// Calendar months are zero-based, hence mes - 1.
		GregorianCalendar xxx = new GregorianCalendar(ano,mes-1,dia);
		return xxx.getTime();
	}
	
	public static String strZero(String valor, int comprimento) throws Throwable {
		// Trims and left-pads with zeros: "7" with 3 gives "007". Text longer than comprimento
		// returns "0" instead of being cut.
		String retorno = "0";
	
	    valor = valor.trim();
	    
		if(valor == null ||valor.length() > comprimento) return retorno;
	
		retorno = valor;
		for (int i=0; i<(comprimento-valor.length()); i++) {
			retorno = "0" + retorno;
		} 
		return retorno;
	} //lpad

	/**
	 * Same as the int version, with a long width.
	 */
	public static String strZero(String valor, long comprimento) throws Throwable {
		String retorno = "0";
	
	    valor = valor.trim();
	    
		if(valor == null ||valor.length() > comprimento) return retorno;
	
		retorno = valor;
		for (int i=0; i<(comprimento-valor.length()); i++) {
			retorno = "0" + retorno;
		} 
		return retorno;
	} //lpad

	//	 Método para substituir caracteres tipo aspas(' ou ") por espaço em branco' ' quando estes existirem no texto passado como parâmetro.
	public static String substituirCaracteresAspas(String texto)throws Throwable {
		// Null gives one space; otherwise each ' and " becomes a space, so the length is kept.
		String textoAlterado = " ";
		
		if(texto != null) {
			textoAlterado = texto.replace('\'',' ');
			textoAlterado = textoAlterado.replace('\"',' ');
		}
		return textoAlterado;
	}

    /**
     * Substitui caracteres diferentes de letras e números
     *
     * @param (String) strVar: Variável sobre a qual os caracteres serão substituídos
     * @return A variável sem os caracteres especiais e em caixa alta
    **/
    public static String substituirCaracteresEspeciais(String strVar){
            // Uppercases, keeps digits, A-Z, '-', '.', space and '/', maps accented vowels, Ç and
            // Ñ to plain letters and '|' to '-', and turns anything else into a space: "ação"
            // gives "ACAO".
            String indice = "0";

            String strTexto = strVar.toUpperCase();
            // indexOf looks up single characters in this comma-separated list, so a comma in the
            // input is found and kept.
            String strValidos = "0,1,2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,-,., ,/";

            String strEspeciais = "Á,À,Ã,Â,Ä,É,È,Ê,Ë,Í,Î,Ï,Ó,Ò,Ô,Õ,Ú,Ù,Ü,Ç,Ñ,|";

            String strSubstitutos = "A,A,A,A,A,E,E,E,E,I,I,I,O,O,O,O,U,U,U,C,N,-";
            String strRetorno = "";

            int tamVar = strTexto.length();
            for (int i = 0; i < tamVar; i++){
                if (strValidos.indexOf(strTexto.substring(i, i+1)) != -1)
                    strRetorno += strTexto.substring(i, i+1);
                else
                {
                    // Both lists share one layout, one character per entry at the same offsets, so
                    // "Ã" at offset 4 picks "A" at offset 4.
                    indice = String.valueOf(strEspeciais.indexOf(strTexto.substring(i, i+1)));
                    if (indice.equals("-1"))
                        strRetorno += " ";
                    else
                        strRetorno += strSubstitutos.substring(Integer.parseInt(indice), Integer.parseInt(indice) + 1);
                }
            }
        return strRetorno;
    }

	/**
	 * Removes the last '.' and returns digits with two implied decimals. One decimal digit gets a
	 * "0" appended: "12.5" gives "1250", and "12.50" also gives "1250". A value without '.' is
	 * whole: "12" gives "1200".
	 */
	public static String tirarPontoValor(String valor)
	throws Throwable {
	
	if (valor.indexOf(".") < 0) {
		valor = valor + ".00";
	}
	int tamValor = valor.length();
	int posPonto = 0;
	String vlrSemPonto = "";
	
	// Ends holding the position of the last dot.
	for (int i = 0 ; i < tamValor ; i++) {
	if(valor.substring(i, (i + 1)).trim().equalsIgnoreCase(".")) {
		posPonto = i;
		}
	}
	// Exactly two fraction digits are copied as they are; any other count gets a "0" added, so
	// "1.234" gives "12340".
	if(tamValor - posPonto == 3) {
		vlrSemPonto = valor.substring(0, posPonto) + valor.substring(posPonto + 1,tamValor);
		
	}
	else {
		vlrSemPonto = valor.substring(0, posPonto) + valor.substring(posPonto + 1,tamValor) + "0";
	}
	return vlrSemPonto;
	
	}
	/**
	 * O valor arredondado em decimal casas, só com os dígitos (decimais implícitos): (12.5, 2) dá
	 * "1250".
	 */
	public static String tirarPontoValor(double valor, int decimal) {
		// HALF_UP on the decimal text with the sign kept: (0.125, 2) gives "13", (-12.5, 2) gives
		// "-1250".
		return new BigDecimal(String.valueOf(valor)).setScale(decimal, BigDecimal.ROUND_HALF_UP).unscaledValue().toString();
	}

    /** Tirar Pontos
    * @param valor String
    * @return String sem os pontos
    * @exception Throwable
    */
    static public String tirarPontos(String valor) throws Throwable {

            if (valor == null) {
                    valor = "";
            }

            int tam = valor.length();

            // Each pass removes the first dot; a string cannot hold more dots than its length, so
            // "1.234.567" ends as "1234567".
            for (int i = 0; i < tam; i++) {

                    int posPonto = valor.indexOf(".");

                    if (posPonto < 0) {
                            break;
                    }

                    valor = valor.substring(0, posPonto) +
                            valor.substring(posPonto + 1, valor.length());
            }

            return valor;

    }

	public static String tirarZerosEsquerda(String strVar) throws Throwable {
		String varSemZero = "";
		// parseInt needs a value within int range, or NumberFormatException follows; a zero value
		// returns "0", otherwise text from the first non-'0' character: "00120" gives "120".
		if(Integer.parseInt(strVar)== 0) {
			varSemZero = "0";
			return varSemZero;
		}
		
		int tamVar = strVar.length();
		for (int i = 0 ; i < tamVar ; i++) {
			if(!strVar.substring(i, i + 1).trim().equalsIgnoreCase("0") ) {
				varSemZero = strVar.substring(i);
				break;
			}
		}
		return varSemZero;
	} // zeroesquerda

	/*
		Método para substituir todos os caracteres '.' (ponto) por ',' (vírgula) de um String.
	 */
	public static String trocaPontoPorVirgula(String strMsg)
	throws Throwable {
	// Replaces every dot, not just a decimal one: "1.234.5" gives "1,234,5".
	return strMsg.replace('.',',');
	}// substituiPontoPorVirgula

	/*
		Método para substituir todos os caracteres ',' (vírgula) por '.' (ponto) de um String.
	 */
	public static String trocaVirgulaPorPonto(String strMsg)
	throws Throwable {
	return strMsg.replace(',','.');
	}// substituiVirgulaPorPonto

	/**
	 * Cuts the decimal text rather than doing arithmetic. Exponent-notation text ("1.0E10") from
	 * Double.toString is first written out in plain digits.
	 */
	public static double truncate(double valor, int decimais ) throws Throwable {
		String Buff = "" ;
		double lRet = 0;
		Buff = Double.toString( valor );
		if( Buff.indexOf("E") > -1 ) {
			Buff = new BigDecimal( Buff ).toPlainString();
			// toPlainString of a whole number has no dot, so ".0" is added for the cut below.
			if( Buff.indexOf(".") < 0 ) Buff = Buff + ".0";
		}
		int posicaoDecimal  = Buff.indexOf(".");
		if(posicaoDecimal > -1) {
			// Cutting the text moves negatives toward zero: truncate(-1.29, 1) gives -1.2 and
			// truncate(2.999, 2) gives 2.99.
			if( Buff.length() > ( posicaoDecimal + decimais ) ) {
				Buff = Buff.substring( 0, ( posicaoDecimal + 1 + decimais ) );
			}
		}
		else {
			Buff = "0";
		}
		lRet = Double.valueOf(Buff).doubleValue();
		return lRet;
	}// fim da truncate

	// Método para validar datas.
	public static boolean validarData(int dia, int mes, int ano) throws Throwable{
		// Years before 1900, months outside 1-12 and days below 1 fail at once.
		if((ano < 1900) || (mes < 1 || mes > 12) || (dia < 1)) return false; 
		int maximo = 31;
		switch(mes) {
			case 11:
			case  9:
			case  6:
			case  4: maximo = 30; break;
			// && binds tighter than ||, so February has 29 days when the year divides by 4 but not
			// 100, or by 400: 2000 yes, 1900 no.
			case  2: if(((ano % 4) == 0) && !((ano % 100) == 0) ||
							  ((ano % 400) == 0)) maximo = 29;
					else maximo = 28;
		}
		if(dia > maximo) return false;
		return true;
	} //validarData

	/**
	* Método para conferir módulo dez.
	* @param o módulo a ser conferido
	* @return se o módulo for válido retorna true, caso contrário false
	*/
	public static boolean verificaMod10(String modulo) throws Throwable {
		// The last character is the check digit, compared with calculaDigitoMod10 of the rest:
		// "125" is valid because "12" gives "5".
		boolean retorno = false;
		String dv = "";
		String moduloSemDv = "";
		if (modulo != null) {
			modulo.trim();
			moduloSemDv = modulo.substring(0,(modulo.length())-1);
			dv = calculaDigitoMod10(moduloSemDv);
			if ((modulo.substring(modulo.length()-1,modulo.length())).compareTo(dv) == 0) {
				retorno = true;
			}
		}
		return retorno;
	}
	
	/**
	 * Método para conferir CGC
	 * @param o CGC a ser conferido
	 * @return se o CGCor válido retorna true, caso contrário false
	 */
	public static boolean verificarCGC(String cgc) throws Throwable {
		
		boolean retorno = false;
		String dv = "";
		String cgcSemDv = "";
		// Only 14 bare digits are checked, so "11.222.333/0001-81" fails on length;
		// desformatarCPFCGC strips it first. "11222333000181" is valid.
		if (cgc != null && cgc.length() == 14) {
			cgcSemDv = cgc.substring(0,12);
			dv = calcularDigitoCGC(cgcSemDv);
			if ((cgc.substring(12,14)).compareTo(dv) == 0) {
				retorno = true;
			}
		}
		return retorno;
	}

	/**
	 * Método para conferir CPF
	 * @param o CPF a ser conferido
	 * @return se o CPF for válido retorna true, caso contrário false
	 */
	public static boolean verificarCPF(String cpf)throws Throwable {

		boolean retorno = false;
		String dv = "";
		String cpfSemDv = "";

		// Only 11 bare digits are checked: "11144477735" is valid, "111.444.777-35" fails on
		// length.
		if (cpf != null && cpf.length() == 11) {
			cpfSemDv = cpf.substring(0,9);
			dv = calcularDigitoCPF(cpfSemDv);
			if ((cpf.substring(9,11)).compareTo(dv) == 0) {
				retorno = true;
			}
		}
		return retorno;
	}
	// Método para validar UF. (UF)
	public static boolean verificaUF(String strUF) throws Throwable {
		boolean blnRetorno = true;
		String strMatrizUF = "RS#SC#PR#SP#RJ#MG#ES#MS#MT#GO#TO#DF#BA#AL#SE#RN#PE#CE#MA#PI#PB#FN#AM#AC#PA#RO#RR#AP";

		// Searches the uppercased input as text in the #-joined list, so "sp" is accepted as "SP".
		if (strMatrizUF.indexOf(strUF.toUpperCase()) == -1) {
			blnRetorno = false;
		}
		return blnRetorno;
	}// verificaUF

}

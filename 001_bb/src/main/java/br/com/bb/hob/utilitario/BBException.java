package br.com.bb.hob.utilitario;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Exception carrying an error code, a sequence, an error text and solution lines. With a code and
 * no solution text, the solution is looked up in the static error table set by setTabelaErro.
 */
public class BBException extends Exception {
	// Utilizados internamente para armazenar a exceção associada
	private Exception exception_;
	// Utilizados internamente para armazenar os códigos de erro
	private String codigoErro_;
	private String sequencialErro_;
	// Utilizados internamente para armazenar o texto de erro e solução
	private String textoErro_;
	private String url_;
	private String[] textoSolucao_;

	// Tabela de propriedades com os textos de erro e solução
	private static Hashtable tabelaErro_;

	//	Mensagem de erro fatal
	private final static String TEXTO_ERRO_FATAL = "Não é possível prosseguir com a execução da aplicação.";
	private final static String[] TEXTO_SOLUCAO_FATAL = { "Para atualizar o aplicativo do seu micro, feche-o e execute-o",
															"novamente.",
															"Se o problema persistir, contacte o Suporte Técnico." };

	// Nome usados nas entradas da tabela de propriedades
	public final static String PROPR_TEXTO_ERRO = "ERROTEXTO";
	public final static String PROPR_TEXTO_SOLUCAO = "SOLUCAOTEXTO";
	public final static String PROPR_ERRO_CODIGO_SOLUCAO = "ERROCODIGOSOLUCAO";

/**
 * BBException constructor comment.
 */
public BBException() {
	super();
}
/**
 * Método BBException.
 * @param e Exception
 */
public BBException(Exception e) {
	// The message stays null, so getMessage falls back to the wrapped exception's message.
	this(e, null, null, null, null);
}
/**
 * BBException constructor comment.
 * @param exception Exception
 * @param codigoErro String
 * @param sequencialErro String
 * @param textoErro String
 * @param textoSolucao String[]
 */
public BBException(Exception exception, String codigoErro, String sequencialErro, String textoErro, String[] textoSolucao) {
	// Fields are set before montarTextoSolucao runs, because it reads codigoErro_ through
	// getCodigoErro.
	super(textoErro);
	exception_ = exception;
	codigoErro_ = codigoErro;
	sequencialErro_ = sequencialErro;
	textoErro_ = textoErro;

	// Tenta recuperar o texto solução com base no código do erro
	if ((codigoErro_ != null) && (textoSolucao == null))
		textoSolucao = montarTextoSolucao();
	
	textoSolucao_ = textoSolucao;	
}

/**
 * BBException constructor comment.
 * @param exception Exception
 * @param codigoErro String
 * @param sequencialErro String
 * @param textoErro String
 * @param textoSolucao String[]
 * @param url String
 */
public BBException(Exception exception, String codigoErro, String sequencialErro, String textoErro, String[] textoSolucao, String url) {
	super(textoErro);
	exception_ = exception;
	codigoErro_ = codigoErro;
	sequencialErro_ = sequencialErro;
	textoErro_ = textoErro;

	// Tenta recuperar o texto solução com base no código do erro
	if ((codigoErro_ != null) && (textoSolucao == null))
		textoSolucao = montarTextoSolucao();
		
	textoSolucao_ = textoSolucao;	
	url_ = url;
}

/**
 * BBException constructor comment.
 * @param textoErro String
 */
public BBException(String textoErro) {
	this(null, null, null, textoErro, null);
}
/**
 * BBException constructor comment.
 * @param textoErro String
 * @param exception Exception
 */
public BBException(String textoErro, Exception exception) {
	this(exception, null, null, textoErro, null);
}
/**
 * BBException constructor comment.
 * @param codigoErro String
 * @param sequencialErro String
 */
public BBException(String codigoErro, String sequencialErro) {
	// If the code is missing from the table, or no table was set, the message is null.
	this(null, codigoErro, sequencialErro, getValor(PROPR_TEXTO_ERRO, codigoErro), null);
}
/**
 * BBException constructor comment.
 * @param codigoErro String
 * @param sequencialErro String
 * @param exception Exception
 */
public BBException(String codigoErro, String sequencialErro, Exception exception) {
	this(exception, codigoErro, sequencialErro, getValor(PROPR_TEXTO_ERRO, codigoErro), null);
}
/**
 * BBException constructor para exceções fatais
 * @param codigoErro String
 * @param sequencialErro String
 * @param exception Exception
 * @param fatal boolean
 */
public BBException(String codigoErro, String sequencialErro, Exception exception, boolean fatal) {
	// The fatal flag is never read; this constructor always uses the fixed fatal text and
	// solution, whatever value is passed.
	this(exception, codigoErro, sequencialErro, TEXTO_ERRO_FATAL, TEXTO_SOLUCAO_FATAL);
}
/**
 * BBException para erros previstos com o texto customizado localmente.
 * @param codigoErro String
 * @param sequencialErro String
 * @param textoErro String
 */
public BBException(String codigoErro, String sequencialErro, String textoErro) {
	// textoErro must not be null, because trim is called on it.
	this(null, codigoErro, sequencialErro, textoErro.trim(), null);
}

/**
 * BBException para erros previstos com o texto customizado localmente e url de referencia
 * @param codigoErro String
 * @param sequencialErro String
 * @param textoErro String
 * @param url String
 */
public BBException(String codigoErro, String sequencialErro, String textoErro, String url) {
	this(null, codigoErro, sequencialErro, textoErro.trim(), null);
	// Set after the delegated constructor, so url_ is the only field this overload adds.
	url_ = url;
}

/**
 * Recupera o código de erro associado a uma exceção.
 */
public String getCodigoErro() {
	return codigoErro_;
}
/**
 * Recupera o exceção que causou esse erro.
 */
public Exception getException() {
	return exception_;
}
/**
 * A null or blank message falls back to the wrapped exception's message, which may itself be null.
 */
public String getMessage() {
	String m = super.getMessage();
	if (m == null || m.trim().length()==0) {
		if (exception_ != null)
			m = exception_.getMessage();
	}
	return m;
}

/**
 * Recupera o sequencial do erro associado a uma exceção.
 */
public String getSequencialErro() {
	return sequencialErro_;
}
/**
 * Recupera o stack trace associado a uma exceção.
 */
public static String getStackTrace(Throwable t) {
	// Nested BBException causes are printed recursively, each wrapped in start and end markers.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintWriter pw = new PrintWriter(baos);

	// Acrescenta o stack da exceção
	t.printStackTrace(pw);

	// Para exceções do tipo BBException, também acrescenta o stack da
	// exceção original, se houver
	if (t instanceof BBException) {
		BBException bbEx = (BBException) t;
		if (bbEx.getException() != null) {
			pw.println("----- Inicio Erro Interno------");
			pw.println(getStackTrace(bbEx.getException()));
			pw.println("----- Fim Erro Interno------");
		}
	}
	// The flush is needed before reading the bytes, or buffered text would be lost.
	pw.flush();
	return baos.toString();
}
/**
 * Recupera o texto de erro associado a uma exceção.
 */
public String getTextoErro() {
	return textoErro_;
}
/**
 * Recupera o texto de solução associado a uma exceção.
 */
public String[] getTextoSolucao() {
	return textoSolucao_;
}
/**
 * Recupera a URL associada a uma exceção.
 */
public String getURL() {
	return url_;
}
/**
 * Recupera o valor do texto com base no nome da propriedade e da chave.
 */
private static String getValor(String nome, String chave) {
	String valor = null;
	
	try {
		// A missing table, a missing property, a null name or key, or a non-String value all land
		// in the catch and give null.
		valor = (String) ((Hashtable) tabelaErro_.get(nome.toUpperCase())).get(chave.toUpperCase());
	} catch (Exception e) {
		valor = null;
	}

	return valor;
}
/**
 * Monta o texto solução com base no código de erro.
 */
public String[] montarTextoSolucao() {
	String[] textoSolucao = null;
	String valorTexto = null;
	String valorError = null;
	String codigoError = getCodigoErro();

	// Recupera o código da solução com base no codigo do erro
	valorError = getValor(PROPR_ERRO_CODIGO_SOLUCAO, codigoError);

	// Recupera o texto da solução com base no código da solução
	if (valorError != null) {
		valorTexto = getValor(PROPR_TEXTO_SOLUCAO, valorError);
		if (valorTexto != null) {
			Vector temp = new Vector();
			String elemento = null;
			String separador = "#";
			
			// Inicializa a posição do separador
			int pos_v = valorTexto.indexOf(separador);
			int count = 0; 

			while (pos_v != -1) {
				elemento = valorTexto.substring(0, pos_v);
				temp.addElement(elemento);
				// Retira a parte já utilizada do texto completo
				try {
					valorTexto = valorTexto.substring(pos_v + 1);
					pos_v = valorTexto.indexOf(separador);
				} catch (StringIndexOutOfBoundsException e) {
					// substring(pos_v + 1) at the end of the text returns "" and never throws, so
					// this branch is never reached.
					count = -2;
					pos_v = -1;
				}
				count++;
			}
			
			// Armazeno na tabela o que sobrou
			if (count != -1)
				temp.addElement(valorTexto);

			// Copia o conteúdo da Vector para uma String[]
			String[] copy = new String[temp.size()];
			temp.copyInto(copy);
			
			// Armazena a Vector como resultado
			textoSolucao = copy;
		}
	}

	return textoSolucao;
}
/**
 * Permite inicializar a tabela de erros.
 */
public static void setTabelaErro(Hashtable tabelaErro) {
	if (tabelaErro != null)
		tabelaErro_ = tabelaErro;
}
}

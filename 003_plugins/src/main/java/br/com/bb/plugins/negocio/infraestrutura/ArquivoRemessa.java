/*
 * Reads and writes line-based remittance files using record types registered as templates.
 * addTipoRegistro stores the templates. Each input line is tested against them in registration
 * order, and a copy of the first match, made through criarRegistro, is filled by lerLinha. On
 * output, addRegistro links a record to this file and writes the line that record generates. Types
 * must be registered before any read or criarRegistro call, and the matching file must be opened
 * first. contador counts the lines read or written and is carried by this object, which each
 * record receives.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.utilitarios.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.Vector;

public class ArquivoRemessa {

    public void abrirArquivoEntrada(File arquivoEntrada) throws IOException {
	reader = new FileReader(arquivoEntrada);
	bufferedReader = new BufferedReader(reader);
    }

    public void abrirArquivoSaida(File arquivo) throws IOException {
	arquivoSaida = new FileOutputStream(arquivo);
	printWriter = new PrintWriter(arquivoSaida);
    }

    public void addRegistro(RegistroRemessa r) throws Throwable {
	// The counter goes up before gerarLinha runs, so the count already includes the record being
	// written.
	contador++;
	r.setArquivoRemessa(this);
	printWriter.println(r.gerarLinha());
    }

    public void addTipoRegistro(RegistroRemessa r) {
	// The list is created on the first registration. Until then, criarRegistro, the readers and
	// getQtRegistros throw NullPointerException.
	if (registros == null) {
	    registros = new Vector();
	}
	registros.addElement(r);
    }

    /**
     * Looks up the name without regard to case and stops at the first match, so a later template
     * with the same name is never used. It returns a copy, so the template itself is never filled.
     * If no name matches, it throws.
     */
    public RegistroRemessa criarRegistro(String nomeRegistro) throws Throwable {
	RegistroRemessa r = null;
	for (int i = 0; i < registros.size(); i++) {
	    if (((RegistroRemessa) registros.elementAt(i)).getNome().equalsIgnoreCase(nomeRegistro)) {
		r = ((RegistroRemessa) registros.elementAt(i)).copia();
		return r;
	    }
	}
	throw new Throwable("Tipo de registro '" + nomeRegistro + "' não encontrado no arquivo!");
    }

    public void fecharArquivoEntrada() throws IOException {
	// The fields are set to null after closing, so a read or a second close afterwards throws
	// NullPointerException.
	bufferedReader.close();
	reader.close();
	bufferedReader = null;
	reader = null;
    }

    public void fecharArquivoSaida() throws IOException {
	printWriter.close();
	arquivoSaida.close();
	printWriter = null;
	arquivoSaida = null;
    }

    public String getCodigoArquivo() {
	return codigoArquivo;
    }

    public int getContador() {
	return contador;
    }

    public String getNomeAnalisador() {
	return nomeAnalisador;
    }

    public String getNomeBD() {
	return nomeBD;
    }

    public String getNomeClasseAnalisador() {
	return nomeClasseAnalisador;

    }

    /**
     * Counts the registered record types, not the lines read so far.
     */
    public int getQtRegistros() {
	return registros.size();
    }

    public boolean isAnalisavel() {
	return analisavel;
    }

    public RegistroRemessa lerRegistro() throws Throwable {
	return lerRegistro(false);
    }

    /**
     * Both end of input and a blank or all-whitespace line return null. A loop like the one in
     * main therefore stops at the first blank line, even if more lines follow. Only non-blank
     * lines advance the counter used in the messages.
     */
    public RegistroRemessa lerRegistro(boolean verificarTamanhoRegistro) throws Throwable {
	String texto = bufferedReader.readLine();
	if ((texto != null) && (texto.trim().length() != 0)) {
	    setContador(getContador() + 1);
	    for (int i = 0; i < registros.size(); i++) {
		RegistroRemessa r = (RegistroRemessa) registros.elementAt(i);
		// The flag is set on the template before isRegistroTipo, so the match is tested with the
		// same setting the copy will use.
		r.setVerificarTamanhoRegistro(verificarTamanhoRegistro);
		if (r.isRegistroTipo(texto)) {
		    try {
			RegistroRemessa r1 = criarRegistro(r.getNome());
			r1.setVerificarTamanhoRegistro(verificarTamanhoRegistro);
			r1.setArquivoRemessa(this);
			r1.lerLinha(texto);
			return r1;
		    } catch (Throwable t) {
			// Prefixes any error with the line count. For example, a failure on the fifth
			// non-blank line becomes "Linha: 5 - " followed by the original message.
			throw new Throwable("Linha: " + contador + " - " + t.getMessage());
		    }
		}
	    }
	    throw new Throwable("Linha: " + contador + " - Tipo de registro não identificado!");
	}
	return null;
    }

    /**
     * Same flow as the one-argument version, except that the line can first go through
     * Util.substituirCaracteresEspeciais. Matching and parsing then both see the changed text.
     */
    public RegistroRemessa lerRegistro(boolean verificarTamanhoRegistro, boolean substituiCaracteresEspeciais)
	    throws Throwable {
	String texto = bufferedReader.readLine();
	if ((texto != null) && (texto.trim().length() != 0)) {
	    if (substituiCaracteresEspeciais) {
		texto = Util.substituirCaracteresEspeciais(texto);
	    }
	    setContador(getContador() + 1);
	    for (int i = 0; i < registros.size(); i++) {
		RegistroRemessa r = (RegistroRemessa) registros.elementAt(i);
		r.setVerificarTamanhoRegistro(verificarTamanhoRegistro);
		if (r.isRegistroTipo(texto)) {
		    try {
			RegistroRemessa r1 = criarRegistro(r.getNome());
			r1.setVerificarTamanhoRegistro(verificarTamanhoRegistro);
			r1.setArquivoRemessa(this);
			r1.lerLinha(texto);
			return r1;
		    } catch (Throwable t) {
			throw new Throwable("Linha: " + contador + " - " + t.getMessage());
		    }
		}
	    }
	    throw new Throwable("Linha: " + contador + " - Tipo de registro não identificado!");
	}
	return null;
    }

    /**
     * Parses a line given by the caller instead of reading it. It does not touch the size-check
     * flag, so the templates and the copy keep whatever setting was last applied. When no type
     * matches, the message has no line number.
     */
    public RegistroRemessa lerString(String texto) throws Throwable {
	if ((texto != null) && (texto.trim().length() != 0)) {
	    setContador(getContador() + 1);
	    for (int i = 0; i < registros.size(); i++) {
		RegistroRemessa r = (RegistroRemessa) registros.elementAt(i);
		if (r.isRegistroTipo(texto)) {
		    try {
			RegistroRemessa r1 = criarRegistro(r.getNome());
			r1.setArquivoRemessa(this);
			r1.lerLinha(texto);
			return r1;
		    } catch (Throwable t) {
			throw new Throwable("Linha: " + contador + " - " + t.getMessage());
		    }
		}
	    }
	    throw new Throwable("Tipo de registro não identificado!");
	}
	return null;
    }

    /**
     * Loads the file definition coded "ART300" through ArquivoRemessaBD. It then reads "lixo.txt"
     * at the root of the file system and prints chosen fields of the records named H and D.
     */
    public static void main(String[] args) {
	ArquivoRemessa ar = null;
	try {
	    ar = ArquivoRemessaBD.obterArquivoRemessa("ART300");
	    ar.abrirArquivoEntrada(new File(System.getProperty("file.separator") + "lixo.txt"));
	} catch (Throwable e) {
	    System.out.println(e);
	    // Exits when setup fails, so ar is never null in the read loop below.
	    System.exit(0);
	}
	try {
	    RegistroRemessa linha;
	    while ((linha = ar.lerRegistro()) != null) {
		if (linha.getNome().equalsIgnoreCase("H")) {
		    System.out.println(linha.getValorNumerico("CGC"));
		    System.out.println(linha.getValorData("DataRemessa"));
		    System.out.println(linha.getValorString("OrigemRemessa"));
		    System.out.println(linha.getValorNumerico("NumeroRemessa"));
		}
		if (linha.getNome().equalsIgnoreCase("D")) {
		    System.out.println((long) linha.getValorNumerico("CPFCGC"));
		    System.out.println(linha.getValorData("DataArrec"));
		    System.out.println(linha.getValorString("NomeContrib"));
		    System.out.println(linha.getValorData("DataPag"));
		}
		if (linha.getNome().equalsIgnoreCase("T")) {
		}
	    }
	} catch (Throwable t) {
	    System.out.println(t);
	}
	try {
	    ar.fecharArquivoEntrada();
	} catch (IOException ioe) {
	    System.out.println(ioe);
	}
    }

    public void setAnalisavel(boolean newAnalisavel) {
	analisavel = newAnalisavel;
    }

    public void setCodigoArquivo(String newCodigoArquivo) {
	codigoArquivo = newCodigoArquivo;
    }

    public void setContador(int newContador) {
	contador = newContador;
    }

    public void setNomeAnalisador(String newNomeAnalisador) {
	nomeAnalisador = newNomeAnalisador;
    }

    public void setNomeBD(String nomeBD) {
	this.nomeBD = nomeBD;
    }

    public void setNomeClasseAnalisador(String newNomeClasseAnalisador) {
	nomeClasseAnalisador = newNomeClasseAnalisador;
    }

    private String codigoArquivo;

    /**
     * Not read or written by any method here.
     */
    private Vector tiposRegistro;

    /**
     * Holds the registered templates, not the records that were read.
     */
    private Vector registros;

    private int contador;

    private FileOutputStream arquivoSaida;

    private java.io.PrintWriter printWriter;

    private java.io.Reader reader;

    private java.io.BufferedReader bufferedReader;

    private boolean analisavel;

    private String nomeAnalisador;

    private String nomeClasseAnalisador;

    private String nomeBD;
}

/*
 * Defines how callers read one file by field name. They can read the header fields and the
 * records, which are addressed by index, either as raw Objects or converted to Date, Double, Long,
 * Integer or String. setArquivo selects the file and must be called before any read.
 */
package br.com.bb.plugins.gac.util.parserarquivo;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;

import java.io.File;
import java.util.Collection;
import java.util.Date;

public interface IParserArquivo {
	
	void setArquivo(File arquivo);
	
	/* (cabecalho) 									*/
	Object getValorDoCabecalho(String nomeCampo) throws BBException;
	Date getValorDoCabecalhoDate(String nomeCampo) throws BBException;
	Double getValorDoCabecalhoDouble(String nomeCampo) throws BBException;
	Long getValorDoCabecalhoLong(String nomeCampo) throws BBException;
	Integer getValorDoCabecalhoInteger(String nomeCampo) throws BBException;
	String getValorDoCabecalhoString(String nomeCampo) throws BBException;
	
	/* (registro) */
	Collection<RegistroBean> getColecaoDeRegistros() throws BBException;
	
	/**
	 * The record index runs from 0 up to getTotalDeRegistros() minus one, as ParserArquivoMain
	 * iterates it.
	 */
	Object getValorDoRegistro(int registro, String nomeCampo) throws BBException;
	Date getValorDoRegistroDate(int registro, String nomeCampo) throws BBException;
	Double getValorDoRegistroDouble(int registro, String nomeCampo) throws BBException;
	Long getValorDoRegistroLong(int registro, String nomeCampo) throws BBException;
	Integer getValorDoRegistroInteger(int registro, String nomeCampo) throws BBException;
	String getValorDoRegistroString(int registro, String nomeCampo) throws BBException;
	
	int getTotalDeRegistros() throws BBException;
	
	/**
	 * Returns the name of the record at this index, which callers use to decide which fields to
	 * read from it.
	 */
	String getNomeDoRegistro(int indice) throws BBException;
	
	Integer getNumeroRemessa() throws BBException;
	
}

/*
 * Identificador describes a kind of identifier: its name, size, input and output masks, minimum
 * and maximum quantities, domain and complement flags, and state. Its code and name form the
 * IOpcaoLista key and label, and Identificacao reads getMascara from it to format numbers. The
 * class checks nothing itself, so nothing ties tamanhoIdentificador, quantidadeMinima and
 * quantidadeMaxima to each other or to the masks.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class Identificador implements IOpcaoLista
{
	private String nomeIdentificador;
	/**
	 * The int and boolean fields start at 0 and false until they are set, so an unset size or
	 * quantity cannot be told apart from an explicit zero.
	 */
	private int tamanhoIdentificador;
	/**
	 * Identificacao.getIdentificacaoFormatada consults this mask, not mascaraSaida. A null value
	 * there means the number is returned unformatted.
	 */
	private String mascara;
	private String mascaraSaida;
	private int quantidadeMinima;
	private int quantidadeMaxima;
	private String indicadorDominio;
	private String codigoIdentificador;
	private boolean indicadorComplemento;
	/**
	 * Separate from Identificacao's own codigoPessoaRel; Identificacao exposes this one through
	 * getCodigoPessoaIdentificadorRel.
	 */
	private String codigoPessoaRel;
	private String indicadorEstado;
	private String caracterIdentificador;

	public String getCaracterIdentificador() {
		return caracterIdentificador;
	}

	public String getCodigoChoice()
	{
		return getCodigoIdentificador(); 
	}

	public String getCodigoIdentificador() {
		return codigoIdentificador; 
	}

	public String getCodigoPessoaRel() 
	{
		return codigoPessoaRel; 
	}

	public String getDescricaoChoice()
	{
		return getNomeIdentificador();
	}

	public String getIndicadorDominio() {
		return indicadorDominio; 
	}

	public String getIndicadorEstado()
	{
		return indicadorEstado;
	}

	public String getMascara() {
		return mascara; 
	}

	public String getMascaraSaida() {
		return mascaraSaida;
	}

	public String getNomeIdentificador() {
		return nomeIdentificador;
	}

	public int getQuantidadeMaxima()
	{
		return quantidadeMaxima;
	}

	public int getQuantidadeMinima()
	{
		return quantidadeMinima;
	}

	public int getTamanhoIdentificador() {
		return tamanhoIdentificador; 
	}

	/**
	 * This boolean flag uses an is- getter, while the String indicator fields use get-.
	 */
	public boolean isIndicadorComplemento()
	{
		return indicadorComplemento;
	}

	public void setCaracterIdentificador(String newCaracterIdentificador) {
		this.caracterIdentificador = newCaracterIdentificador;
	}

	public void setCodigoIdentificador(String newCodigoIdentificador)
	{
		this.codigoIdentificador = newCodigoIdentificador;
	}

	public void setCodigoPessoaRel(String newCodigoPessoaRel) {
		this.codigoPessoaRel = newCodigoPessoaRel; 
	}

	public void setIndicadorComplemento(boolean newIndicadorComplemento) {
		this.indicadorComplemento = newIndicadorComplemento; 
	}

	public void setIndicadorDominio(String newIndicadorDominio) 
	{
		this.indicadorDominio = newIndicadorDominio; 
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setMascara(String newMascara) 
	{
		this.mascara = newMascara; 
	}

	public void setMascaraSaida(String newMascaraSaida) {
		this.mascaraSaida = newMascaraSaida;
	}

	public void setNomeIdentificador(String newNomeIdentificador) {
		this.nomeIdentificador = newNomeIdentificador;
	}

	public void setQuantidadeMaxima(int newQuantidadeMaxima)
	{
		this.quantidadeMaxima = newQuantidadeMaxima;
	}

	public void setQuantidadeMinima(int newQuantidadeMinima)
	{
		this.quantidadeMinima = newQuantidadeMinima;
	}

	public void setTamanhoIdentificador(int newTamanhoIdentificador) 
	{
		this.tamanhoIdentificador = newTamanhoIdentificador; 
	}
}

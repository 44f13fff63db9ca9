/*
 * Holds the drawing items of one printed page, kept in separate Vectors by kind: strings, lines,
 * images, dotted lines and hatched blocks, each with a matching "Fundo" Vector, plus barcodes and
 * an image name. Every Vector starts as null, and no getter creates one, so a caller must set a
 * Vector before adding to it or check the getter for null. The Vectors are raw, so their element
 * types are not fixed here. Setters store the caller's reference, so the caller and the page share
 * the same Vector.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import java.util.Vector;

public class PaginaImpressao {
	private Vector desenhaStrings;
	private Vector DesenhaStringsFundo;
	private Vector DesenhaLinhas;
	private Vector DesenhaLinhasFundo;
	private Vector DesenhaImagens;
	private Vector DesenhaImagensFundo;
	private Vector DesenhaLinhasPontilhada;
	private Vector DesenhaLinhasPontilhadaFundo;
	private Vector DesenhaBlocosHachurado;
	private Vector DesenhaBlocosHachuradoFundo;
	/**
	 * Barcodes are the only kind with no "Fundo" counterpart.
	 */
	private Vector DesenhaCodigoBarras;
	/**
	 * Stays null until setNomeImagem is called.
	 */
	private String nomeImagem = null;
	/**
	 * Does nothing beyond Object construction, so all drawing Vectors remain null.
	 */
	public PaginaImpressao() {
		super();
	}

	public Vector getDesenhaBlocosHachurado() {
		return DesenhaBlocosHachurado;
	}

	public Vector getDesenhaBlocosHachuradoFundo() {
		return DesenhaBlocosHachuradoFundo;
	}

	public Vector getDesenhaCodigoBarras() {
		return DesenhaCodigoBarras;
	}

	public Vector getDesenhaImagens() {
		return DesenhaImagens;
	}

	public Vector getDesenhaImagensFundo() {
		return DesenhaImagensFundo;
	}

	public Vector getDesenhaLinhas() {
		return DesenhaLinhas;
	}

	public Vector getDesenhaLinhasFundo() {
		return DesenhaLinhasFundo;
	}

	public Vector getDesenhaLinhasPontilhada() {
		return DesenhaLinhasPontilhada;
	}

	public Vector getDesenhaLinhasPontilhadaFundo() {
		return DesenhaLinhasPontilhadaFundo;
	}

	public Vector getDesenhaStrings() {
		return desenhaStrings;
	}

	public Vector getDesenhaStringsFundo() {
		return DesenhaStringsFundo;
	}

	public String getNomeImagem() {
		return nomeImagem;
	}

	public void setDesenhaBlocosHachurado(Vector newDesenhaBlocosHachurado) {
		DesenhaBlocosHachurado = newDesenhaBlocosHachurado;
	}

	public void setDesenhaBlocosHachuradoFundo(Vector newDesenhaBlocosHachuradoFundo) {
		DesenhaBlocosHachuradoFundo = newDesenhaBlocosHachuradoFundo;
	}

	public void setDesenhaCodigoBarras(Vector newDesenhaCodeBar) {
		DesenhaCodigoBarras = newDesenhaCodeBar;
	}

	public void setDesenhaImagens(Vector newDesenhaImagens) {
		DesenhaImagens = newDesenhaImagens;
	}

	public void setDesenhaImagensFundo(Vector newDesenhaImagensFundo) {
		DesenhaImagensFundo = newDesenhaImagensFundo;
	}

	public void setDesenhaLinhas(Vector newDesenhaLinhas) {
		DesenhaLinhas = newDesenhaLinhas;
	}

	public void setDesenhaLinhasFundo(Vector newDesenhaLinhasFundo) {
		DesenhaLinhasFundo = newDesenhaLinhasFundo;
	}

	public void setDesenhaLinhasPontilhada(Vector newDesenhaLinhasPontilhada) {
		DesenhaLinhasPontilhada = newDesenhaLinhasPontilhada;
	}

	public void setDesenhaLinhasPontilhadaFundo(Vector newDesenhaLinhasPontilhadaFundo) {
		DesenhaLinhasPontilhadaFundo = newDesenhaLinhasPontilhadaFundo;
	}

	public void setDesenhaStrings(Vector newDesenhaStrings) {
		desenhaStrings = newDesenhaStrings;
	}

	public void setDesenhaStringsFundo(Vector newDesenhaStringsFundo) {
		DesenhaStringsFundo = newDesenhaStringsFundo;
	}

	public void setNomeImagem(String newNomeImagem) {
		nomeImagem = newNomeImagem;
	}

}

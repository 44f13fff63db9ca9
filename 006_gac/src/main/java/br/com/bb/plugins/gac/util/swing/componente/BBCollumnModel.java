/*
 * Plain holder for one table column's settings: an internal name, a display label, a size and a
 * cell-type code, each set and read through its own accessor with no checks.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBCollumnModel {

	private String nomeColuna;
	private String labelColuna;
	private int tamanho;
	/**
	 * Starts at 0 until setTipoCelula is called, because int fields default to zero.
	 */
	private int tipoCelula;

	public String getLabelColuna() {
		return labelColuna;
	}

	public String getNomeColuna() {
		return nomeColuna;
	}

	public void setLabelColuna(String label) {
		this.labelColuna = label;
	}

	public void setNomeColuna(String nome) {
		this.nomeColuna = nome;
	}
	public int getTamanho(){
		return tamanho;
	}
	public void setTamanho(int novoTamanho){
		this.tamanho = novoTamanho;
	}
	
	/**
	 *	0 Default 
	 * 
	 */
	public int getTipoCelula(){
		return tipoCelula;
	}
	
	/**
	 * 0 Default 
	 * 
	 * */
	public void setTipoCelula(int novoTipo){
		this.tipoCelula = novoTipo;
		
	}

}

/*
 * Conjuge holds a numeroCPFConjuge value, an indicator about that value, a birth date, a name and
 * a related person code. As an IOpcaoLista choice it uses the related person code as the key and
 * the name as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.util.Date;

public class Conjuge implements IOpcaoLista
{
	private String numeroCPFConjuge;
	private String indicadorPropriedadeCPF;
	private Date dataNascimento;
	private String nome;
	private String codigoPessoaRel;

	/**
	 * The key is codigoPessoaRel, so numeroCPFConjuge plays no part in the choice code.
	 */
	public String getCodigoChoice() 
	{
		return getCodigoPessoaRel();
	}

	public String getCodigoPessoaRel() {
		return codigoPessoaRel; 
	}
	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getDescricaoChoice() 
	{
		return getNome(); 
	}
	
	public String getIndicadorPropriedadeCPF() {
		return indicadorPropriedadeCPF; 
	}
	public String getNome() {
		return nome;
	}
	public String getNumeroCPFConjuge() {
		return numeroCPFConjuge;
	}
	public void setCodigoPessoaRel(String newCodigoPessoaRel) {
		this.codigoPessoaRel = newCodigoPessoaRel; 
	}
	/**
	 * The Date is stored by reference, so a caller that later changes the same Date object also
	 * changes what getDataNascimento returns.
	 */
	public void setDataNascimento(Date newDataNascimento) {
		this.dataNascimento = newDataNascimento; 
	}
	public void setIndicadorPropriedadeCPF(String newIndicadorPropriedadeCPF) {
		this.indicadorPropriedadeCPF = newIndicadorPropriedadeCPF; 
	}
	public void setNome(String newNome) {
		this.nome = newNome;
	}
	public void setNumeroCPFConjuge(String newNumeroCPFConjuge) {
		this.numeroCPFConjuge = newNumeroCPFConjuge;
	}
}

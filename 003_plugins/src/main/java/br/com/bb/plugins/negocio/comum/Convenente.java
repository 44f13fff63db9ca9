/*
 * Convenente wraps a Pessoa and two code fields that stand alone. The code and name of the Pessoa
 * serve as its choice key, its choice label and its two-column list row.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;

public class Convenente implements IOpcaoLista, ILinhaGerenciadorListas
{
	private Pessoa pessoa  = new Pessoa();
	private String codigoIndicadorTipoComunicacao;
	private String codigoTipoEmpresaRel;

	public String getCodigoChoice()
	{
		return getPessoa().getCodigoPessoa(); 
	}

	public String getCodigoIndicadorTipoComunicacao() {
		return codigoIndicadorTipoComunicacao;
	} 
	public String getCodigoTipoEmpresaRel() {
		return codigoTipoEmpresaRel;
	}
	
	public String getDescricaoChoice()
	{
		return getPessoa().getNomePessoa(); 
	}

	/**
	 * The columns are person code, then person name, the same pair that the choice methods return.
	 */
	public String [] getLinhaGerenciadorListas() 
	{
		String[] linha = new String[2];
		linha[0] = getPessoa().getCodigoPessoa();
		linha[1] = getPessoa().getNomePessoa();
		return linha;
	}

	/**
	 * Recreates a Pessoa when the field was set to null, so getCodigoChoice, getDescricaoChoice
	 * and getLinhaGerenciadorListas never meet a null Pessoa.
	 */
	public Pessoa getPessoa() 
	{
		if(pessoa == null){
			pessoa = new Pessoa();
		}
		return pessoa; 
	}

	public void setCodigoIndicadorTipoComunicacao(String newCodigoIndicadorTipoComunicacao) 
	{
		codigoIndicadorTipoComunicacao = newCodigoIndicadorTipoComunicacao; 
	}
	public void setCodigoTipoEmpresaRel(String newCodigoTipoEmpresaRel)
	{
		this.codigoTipoEmpresaRel = newCodigoTipoEmpresaRel; 
	}
	public void setPessoa(Pessoa newPessoa) 
	{
		pessoa = newPessoa; 
	}
}

/*
 * Banco pairs a code with a Pessoa. The name of that Pessoa is its label, both in the IOpcaoLista
 * description and in the two-column list row.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;

public class Banco implements IOpcaoLista, ILinhaGerenciadorListas
{

	/**
	 * Created eagerly so that getPessoa() returns an object unless setPessoa(null) has been
	 * called.
	 */
	private Pessoa pessoa = new Pessoa();
	private String codigo;

	public String getCodigo() {
		return codigo;
	}

	

	public String getCodigoChoice()
	{
		return getCodigo();
	}

	public String getCodigoPessoa() {
		return getPessoa().getCodigoPessoa();
	}

	
	/**
	 * The " - " separator is always added, even when there is no name: code "001" with a null name
	 * gives "001 - null", because StringBuffer.append writes a null String as "null".
	 */
	public String getDescricaoChoice() {
		return new StringBuffer(String.valueOf(getCodigo())).append(" - ").append(getPessoa().getNomePessoa()).toString();
		  
	}

	/**
	 * The columns are code, then person name.
	 */
	public String [] getLinhaGerenciadorListas() {
		String[] linha = new String[2];
		linha[0] = getCodigo();
		linha[1] = getPessoa().getNomePessoa();
		return linha;
	}
	public Pessoa getPessoa() {
		return pessoa;
	}

	public void setCodigo(String newCodigo) {
		this.codigo = newCodigo;
	}
	public void setCodigoPessoa(String newCodigoPessoa) 
	{
		getPessoa().setCodigoPessoa(newCodigoPessoa); 
	}
	public void setPessoa(Pessoa newPessoa) 
	{
		pessoa = newPessoa; 
	}
}

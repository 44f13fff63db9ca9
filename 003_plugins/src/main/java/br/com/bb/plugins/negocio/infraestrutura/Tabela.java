/*
 * Describes a table: its name, Vectors of fields and constraints, the basica and versao strings,
 * and a sobreescrever flag that defaults to "N". getVCampos and getVConstraint create an empty
 * Vector the first time they find null, so they never return null, even after a setter has stored
 * null. The fields are public, so reading them directly skips that creation and can give null.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import java.util.Vector;

public class Tabela
{
  public String nomeTabela;

  public Vector vCampos = null;

  public Vector vConstraint = null;
  
  public String basica = null;
  
  public String versao = null;
  
  /**
   * Defaults to "N"; the setter accepts any string without checking it.
   */
  private String sobreescrever = "N"; 

  public Tabela()
  {
  }
  
  public Tabela(String nome)
  {
    this.nomeTabela = nome;
  }
  
	public String getBasica() {
		return basica;
	}
	public String getNome()
	{
	  return nomeTabela;
	}
	public String getSobreescrever() {
		return sobreescrever;
	}
	/**
	 * Creates the Vector and keeps it, so later calls return the same instance and callers can add
	 * to it.
	 */
	public Vector getVCampos()
	{
	  if ( vCampos == null )
	  {
	    vCampos = new Vector();
	  }
	  
	  return vCampos;
	}
	public Vector getVConstraint()
	{
	  if ( vConstraint == null )
	  {
	    vConstraint = new Vector();
	  }
	  
	  return vConstraint;
	}
	public String getVersao() {
		return versao;
	}
	public void setBasica(String newValue)
	{
	  basica = newValue;
	}
	public void setNome(String newValue)
	{
	  nomeTabela = newValue;
	}
	public void setSobreescrever(String newSobreescrever) {
		sobreescrever = newSobreescrever;
	}
	public void setVCampos(Vector newValue)
	{
	  vCampos = newValue;
	}
	public void setVConstraint(Vector newValue)
	{
	  vConstraint = newValue;
	}
	public void setVersao(String newValue)
	{
	  versao = newValue;
	}
}

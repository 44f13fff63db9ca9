package br.com.bb.plugins.controle.impressao;

import java.awt.Font;

/**
 * One printable line of text with its own font, tab position, a salto flag, a new-page flag and a
 * page number, all held as plain state for the printing code to read. Defaults: salto true, tab
 * 10, no new page, page 0.
 */
public class Linha
{
	private Font fonte = null;
	private boolean salto = true;
	private int tab = 10;
	private String texto = null;
	private boolean novaPagina = false;
	private int numeroPaginaAtual = 0;
	
	public Linha() 
	{
		super();
	}

	public Linha(String novoTexto) 
	{
		super();
		texto = novoTexto;
	}
	
public Font getFonte()
{
	if (fonte == null)
	{
		// Built lazily as Arial plain 12 when no font was set, so the result is never null.
		fonte=new java.awt.Font("Arial", java.awt.Font.PLAIN, 12);
	}
	return fonte;
}

public int getNumeroPaginaAtual() 
{
	return numeroPaginaAtual;
}

public int getTab() 
{
	return tab;
}

public String getTexto() 
{
	return texto;
}

public boolean isNovaPagina()
{
	return novaPagina;
}

public boolean isSalto()
{
	return salto;
}

public void setFonte(Font newValue) 
{
	this.fonte = newValue;
}

public void setNovaPagina(boolean newValue) 
{
	this.novaPagina = newValue;
}

public void setNumeroPaginaAtual(int newNumeroPaginaAtual) 
{
	numeroPaginaAtual = newNumeroPaginaAtual;
}

public void setSalto(boolean newValue)
{
	this.salto = newValue;
}

public void setTab(int newValue) 
{
	// Tab is kept non-negative: any zero or negative value is stored as 0.
	if (newValue > 0) 
	{
		this.tab = newValue;
	}
	else 
	{
		this.tab = 0;
	}
}

public void setTexto(String newValue) 
{
	this.texto = newValue;
}
}

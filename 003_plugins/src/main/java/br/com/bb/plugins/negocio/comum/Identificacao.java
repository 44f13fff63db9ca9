/*
 * Identificacao pairs an identifier number with an Identificador that describes it, and formats
 * the number with that Identificador's mask. Codes passed through the *Identificador* accessors
 * are stored in the nested object, while codigoPessoaRel, the emission date and the remaining
 * fields are stored here. As an IOpcaoLista choice it uses its own person code as the key and the
 * complement text as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;

public class Identificacao implements IOpcaoLista
{
	/**
	 * Created eagerly so that the delegating accessors work on a new instance. After
	 * setIdentificador(null), those accessors throw NullPointerException, and so does
	 * getIdentificacaoFormatada whenever the number is non-null.
	 */
	private Identificador identificador = new Identificador();
	private String numeroIdentificador;
	private String textoComplemento;
	private Date dataEmissao;
	private String codigoPessoaRel;
	private String indicadorEstado;
	
	public String getCodigoChoice()
	{
		return getCodigoPessoaRel();
	}	

	/**
	 * getCodigoIdentificador and getCodigoIdentificadorRel read the same nested field, and their
	 * two setters write to it.
	 */
	public String getCodigoIdentificador()
	{
		return getIdentificador().getCodigoIdentificador();
	}

	public String getCodigoIdentificadorRel()
	{
		return getIdentificador().getCodigoIdentificador();
	}	

	/**
	 * This reads the Identificador's own person code. It is distinct from getCodigoPessoaRel,
	 * which reads this object's field.
	 */
	public String getCodigoPessoaIdentificadorRel()
	{
		return getIdentificador().getCodigoPessoaRel();
	}	

	public String getCodigoPessoaRel()
	{
		return codigoPessoaRel;
	}

	public Date getDataEmissao()
	{
		return dataEmissao;
	}

	public String getDescricaoChoice()
	{
		return getTextoComplemento();
	}

	/**
	 * A null number returns null before the mask is looked at. With no mask the raw number is
	 * returned; otherwise Util.formatarString combines the number with the mask.
	 */
	public String getIdentificacaoFormatada() 
	{
		
		if ( getNumeroIdentificador() == null ) {
			return null;
		}
		if ( getIdentificador().getMascara() == null ) {
			return getNumeroIdentificador(); 
		} else {
			return Util.formatarString(getNumeroIdentificador(), getIdentificador().getMascara() );
		}
	}
	
	public Identificador getIdentificador()
	{
		return identificador;
	}

	public String getIndicadorEstado()
	{
		return indicadorEstado;
	}

	public String getNumeroIdentificador()
	{
		return numeroIdentificador;
	}

	public String getTextoComplemento()
	{
		return textoComplemento;
	}

	public void setCodigoIdentificador(String newCodigoIdentificador)
	{
		getIdentificador().setCodigoIdentificador(newCodigoIdentificador); 
	}

	public void setCodigoIdentificadorRel(String newCodigoIdentificador)
	{
		getIdentificador().setCodigoIdentificador(newCodigoIdentificador); 
	}	

	public void setCodigoPessoaIdentificadorRel(String newCodigoPessoaIdentificadorRel)
	{
		getIdentificador().setCodigoPessoaRel(newCodigoPessoaIdentificadorRel); 
	}	

	public void setCodigoPessoaRel(String newCodigoPessoaRel)
	{
		this.codigoPessoaRel = newCodigoPessoaRel;
	}

	public void setDataEmissao(Date newDataEmissao)
	{
		this.dataEmissao = newDataEmissao;
	}

	public void setIdentificador(Identificador newIdentificador)
	{
		this.identificador = newIdentificador;
	}

	public void setIndicadorEstado(String newIndicadorEstado)
	{
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setNumeroIdentificador(String newNumeroIdentificador)
	{
		this.numeroIdentificador = newNumeroIdentificador;
	}

	public void setTextoComplemento(String newTextoComplemento)
	{
		this.textoComplemento = newTextoComplemento;
	}
}

/*
 * Describes a record layout for the current plugin: an ordered list of CampoLeiaute fields plus
 * the record size, the source file and a model indicator. As an IOpcaoLista it offers the layout
 * number as the choice code and the description as the label. The three lookups scan the list by
 * name ignoring case and return the first match's list index, start position or size, or -1 when
 * there is no match.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

public class Leiaute implements IOpcaoLista {
	
	private String codigoPlugin;
	private String descricaoLeiaute;
	private java.util.Vector campos = null;
	private String codigoLeiaute;
	private long   numeroLeiaute;
	private int tamanhoRegistro;
	private String arquivoOrigem;
	private String indicadorModelo;

public Leiaute() {
	super();
	// The plugin code is taken from ControleAplicacao at construction, so a current plugin must
	// exist.
	this.setCodigoPlugin(ControleAplicacao.getPlugin().getCodigoPlugin());
}
	/**
	 * Sets the back-reference so that the field knows its layout before it joins the list.
	 */
	public void add(CampoLeiaute campoLeiaute) {
		campoLeiaute.setLeiaute(this);
		getCampos().addElement(campoLeiaute);
	}
	public String getArquivoOrigem() {
		return arquivoOrigem;
	}
	/**
	 * Created on first use so that callers never receive null.
	 */
	public java.util.Vector getCampos() {
		if (campos == null)
			campos = new java.util.Vector();
		
		return campos;
	}
	public String getCodigoChoice () {
		return String.valueOf(getNumeroLeiaute());
	}
	public String getCodigoLeiaute () {
		return this.codigoLeiaute;
	}
	public String getCodigoPlugin() {
		return codigoPlugin;
	}
	public String getDescricaoChoice () {
		return getDescricaoLeiaute();
	}
	public String getDescricaoLeiaute() {
		return descricaoLeiaute;
	}
	public String getIndicadorModelo() {
		return indicadorModelo;
	}
	/**
	 * @return indice na lista do campo encontrado ou -1 se não encontrado
	 */
	public int getIndiceCampo(String nome) {
		
		for (int i=0; i<getCampos().size(); i++)
			if (((CampoLeiaute) getCampos().elementAt(i)).getNome().equalsIgnoreCase(nome))
				return i;
		
		return -1;
	}
	public long getNumeroLeiaute() {
		return numeroLeiaute;
	}
	/**
	 * @return posição do campo encontrado ou -1 se não encontrado
	 */
	public int getPosicaoCampo(String nome) {
		
		// Unlike getIndiceCampo, this returns the field's own start position, not its place in the
		// list.
		for (int i=0; i<getCampos().size(); i++)
			if (((CampoLeiaute) getCampos().elementAt(i)).getNome().equalsIgnoreCase(nome))
				return ((CampoLeiaute) getCampos().elementAt(i)).getPosicaoInicio();
		
		return -1;
	}
	/**
	 * @return tamanho do campo encontrado ou -1 se não encontrado
	 */
	public int getTamanhoCampo(String nome) {
		
		for (int i=0; i<getCampos().size(); i++)
			if (((CampoLeiaute) getCampos().elementAt(i)).getNome().equalsIgnoreCase(nome))
				return ((CampoLeiaute) getCampos().elementAt(i)).getTamanhoCampo();
		
		return -1;
	}
	public int getTamanhoRegistro() {
		return tamanhoRegistro;
	}
	public void setArquivoOrigem(String newArquivoOrigem) {
		arquivoOrigem = newArquivoOrigem;
	}
	/**
	 * Replaces the list reference itself; unlike add, it does not call setLeiaute on the fields it
	 * brings in.
	 */
	public void setCamposLeiaute(java.util.Vector campos) {
		this.campos = campos;
	}
	public void setCodigoLeiaute(String newCodigoLeiaute) {
		codigoLeiaute = newCodigoLeiaute;
	}
	public void setCodigoPlugin(String newCodigoPlugin) {
		codigoPlugin = newCodigoPlugin;
	}
	public void setDescricaoLeiaute(String newDescricaoLeiaute) {
		descricaoLeiaute = newDescricaoLeiaute;
	}
	public void setIndicadorModelo(String newIndicadorModelo) {
		indicadorModelo = newIndicadorModelo;
	}
	public void setNumeroLeiaute(long newCodigoLeiaute) {
		numeroLeiaute = newCodigoLeiaute;
	}
	public void setTamanhoRegistro(int newTamanhoRegistro) {
		tamanhoRegistro = newTamanhoRegistro;
	}
}

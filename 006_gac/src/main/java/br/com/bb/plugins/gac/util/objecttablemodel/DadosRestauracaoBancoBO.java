/*
 * Holds four plain strings (name, date, database version and folder) and exposes them as columns 0
 * to 3 of a table row. No TO backs this row, so getTO returns null and callers that use getTO must
 * handle that.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosRestauracaoBancoBO extends IObjectTableModel {

	public DadosRestauracaoBancoBO(String nome, String data,
			String versaoBanco, String pasta) {
		
		this.nome = nome;
		this.data = data;
		this.versaoBanco = versaoBanco;
		this.pasta = pasta;
	}
	
	/**
	 * These initializers run before the constructor body wherever they appear in the class, so the
	 * null defaults never overwrite the constructor's arguments.
	 */
	private String nome = null;
	private String data = null;
	private String versaoBanco = null;
	private String pasta = null;	
	
	public Object getColumn(int column) {
		
		switch (column) {
		
		case 0:
			
			return getNome();

		case 1:
	
			return getData();
			
		case 2:
			
			return getVersaoBanco();
		
		case 3:
			
			return getPasta();
		}
		return null;
	}

	public String getData() {
	
		return data;
	}

	public void setData(String data) {
		
		this.data = data;
	}

	public String getNome() {
	
		return nome;
	}

	public void setNome(String nome) {
		
		this.nome = nome;
	}

	public String getPasta() {
		
		return pasta;
	}

	public String getVersaoBanco() {
	
		return versaoBanco;
	}

	public void setPasta(String pasta) {
	
		this.pasta = pasta;
	}

	public void setVersaoBanco(String versaoBanco) {
	
		this.versaoBanco = versaoBanco;
	}

	@Override
	public PluginTOAbstrato getTO() {
		
		return null;
	}
	
}

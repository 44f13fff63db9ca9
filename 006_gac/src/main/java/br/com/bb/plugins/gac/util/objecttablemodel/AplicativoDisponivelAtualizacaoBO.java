/*
 * Row object for a table of applications that have an update. It carries codigo, aplicativo, both
 * versions, datapacote, versaominimagac, jar and installer names, and tamanho, but only five of
 * these are shown as columns. The rest are read through getters by code that works on a chosen
 * row.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.StringUtil;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class AplicativoDisponivelAtualizacaoBO extends IObjectTableModel {
	
	private String codigo;
	private String aplicativo;
	private String versaoatual;
	private String versaodisponivel;
	private String versaominimagac;
	private String datapacote;
	private String atualizar;
	private String nomejar;
	private String nomeInstalador;
	private long tamanho;

	/**
	 * Leaves every String field null and tamanho at zero, so the setters must fill in the row.
	 */
	public AplicativoDisponivelAtualizacaoBO() {
		
	}
	
	/**
	 * nomeInstalador is not a parameter here and stays null until setNomeInstalador is called.
	 */
	public AplicativoDisponivelAtualizacaoBO(String codigo, String aplicativo,
			String versaoatual, String versaodisponivel, String datapacote, String atualizar, String nomejar, 
			long tamanho, String versaominimagac) {
		this.codigo = codigo;
		this.aplicativo = aplicativo;
		this.versaoatual = versaoatual;
		this.versaodisponivel = versaodisponivel;
		this.datapacote = datapacote;
		this.atualizar = atualizar; 
		this.nomejar = nomejar;
		this.tamanho = tamanho;
		this.versaominimagac = versaominimagac;
	}

	/**
	 * Index 0 gives aplicativo and 1 gives versaoatual through StringUtil.mask with pattern
	 * "99.99.99". Index 2 gives versaodisponivel unmasked, 3 datapacote and 4 versaominimagac. Any
	 * other index returns null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return this.getAplicativo();
		case 1:
			return StringUtil.mask(this.getVersaoatual(), "99.99.99");
		case 2:
			return this.getVersaodisponivel();
		case 3:
			return this.getDatapacote();
		case 4:
			return this.getVersaominimagac();
		default:
			break;
		}

		return null;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getAplicativo() {
		return aplicativo;
	}
	public void setAplicativo(String aplicativo) {
		this.aplicativo = aplicativo;
	}
	public String getVersaoatual() {
		return versaoatual;
	}
	public void setVersaoatual(String versaoatual) {
		this.versaoatual = versaoatual;
	}
	public String getDatapacote() {
		return datapacote;
	}
	public void setDatapacote(String datapacote) {
		this.datapacote = datapacote;
	}
	/**
	 * Despite the "is" prefix, this returns the atualizar String, not a boolean.
	 */
	public String isAtualizar() {
		return atualizar;
	}
	public void setAtualizar(String atualizar) {
		this.atualizar = atualizar;
	}

	public String getVersaodisponivel() {
		return versaodisponivel;
	}

	public void setVersaodisponivel(String versaodisponivel) {
		this.versaodisponivel = versaodisponivel;
	}

	public String getNomejar() {
		return nomejar;
	}

	public void setNomejar(String nomejar) {
		this.nomejar = nomejar;
	}

	public long getTamanho() {
		return tamanho;
	}

	public void setTamanho(long tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * No transfer object backs this row, so this returns null.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}
	
	public String getVersaominimagac() {
		return versaominimagac;
	}

	public void setVersaominimagac(String versaominimagac) {
		this.versaominimagac = versaominimagac;
	}
	
	public String getNomeInstalador() {
		return nomeInstalador;
	}

	public void setNomeInstalador(String nomeInstalador) {
		this.nomeInstalador = nomeInstalador;
	}

}

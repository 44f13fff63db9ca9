/*
 * Row object for a table of applications available to install. It carries codigo, aplicativo,
 * versao, datapacote, versaominimagac, atualizar, jar and installer names, and tamanho, of which
 * four appear as columns. Unlike the update row, the version is shown unmasked.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class AplicativoDisponivelInstalacaoBO extends IObjectTableModel {

	private String codigo;
	private String aplicativo;
	private String versao;
	private String datapacote;
	private String versaominimagac;
	private String atualizar;
	private String nomejar;
	private String nomeInstalador;

	private long tamanho;

	/**
	 * nomeInstalador is not a parameter here and stays null until setNomeInstalador is called.
	 */
	public AplicativoDisponivelInstalacaoBO(String codigo, String aplicativo, String versao, String datapacote,
			String atualizar, String nomejar, long tamanho, String versaominimagac) {
		this.codigo = codigo;
		this.aplicativo = aplicativo;
		this.versao = versao;
		this.datapacote = datapacote;
		this.atualizar = atualizar;
		this.nomejar = nomejar;
		this.tamanho = tamanho;
		this.versaominimagac = versaominimagac;
	}

	/**
	 * Leaves all String fields null and tamanho at zero; the setters must fill in the row.
	 */
	public AplicativoDisponivelInstalacaoBO() {

	}

	
	/**
	 * Index 0 gives aplicativo, 1 versao as stored, 2 datapacote and 3 versaominimagac; any other
	 * index returns null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return this.getAplicativo();
		case 1:
			return this.getVersao();
		case 2:
			return this.getDatapacote();
		case 3:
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

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getDatapacote() {
		return datapacote;
	}

	public void setDatapacote(String datapacote) {
		this.datapacote = datapacote;
	}

	/**
	 * Returns the atualizar String, not a boolean, despite the "is" prefix.
	 */
	public String isAtualizar() {
		return atualizar;
	}

	public void setAtualizar(String atualizar) {
		this.atualizar = atualizar;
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

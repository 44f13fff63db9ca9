/*
 * Plain holder for the metadata of one package, with a getter and setter per field and no checks.
 * Nothing is set beyond Java defaults, so the strings and the date start as null and the size
 * starts at 0.
 */
package br.com.bb.plugins.gac.negocio.business;

import java.util.Date;

public class ServicoControleBO {
	
	private String nomePacote;
	private String descricaoPacote;
	/**
	 * Both versions are kept as text, so any comparison between them is left to callers. Plain
	 * String comparison is lexical, which would sort "10" before "9".
	 */
	private String versaoPacote;
	private String versaoMinimaGAC;
	/**
	 * Stored as a long with no unit stated here, and 0 also stands for a size never set.
	 */
	private long   tamanhoPacote;
	private String nomeFisicoPacote;
	/**
	 * The getter returns the stored Date object itself. Because Date is mutable, a caller changing
	 * it also changes this holder's value.
	 */
	private Date   dataPacote;
	private String urlTempPacote;

	public Date getDataPacote() {
		return this.dataPacote;
	}
	public void setDataPacote(Date dataPacote) {
		this.dataPacote = dataPacote;
	}
	public String getDescricaoPacote() {
		return this.descricaoPacote;
	}
	public void setDescricaoPacote(String descricaoPacote) {
		this.descricaoPacote = descricaoPacote;
	}
	public String getNomeFisicoPacote() {
		return this.nomeFisicoPacote;
	}
	public void setNomeFisicoPacote(String nomeFisicoPacote) {
		this.nomeFisicoPacote = nomeFisicoPacote;
	}
	public String getNomePacote() {
		return this.nomePacote;
	}
	public void setNomePacote(String nomePacote) {
		this.nomePacote = nomePacote;
	}
	public long getTamanhoPacote() {
		return this.tamanhoPacote;
	}
	public void setTamanhoPacote(long tamanhoPacote) {
		this.tamanhoPacote = tamanhoPacote;
	}
	public String getUrlTempPacote() {
		return this.urlTempPacote;
	}
	public void setUrlTempPacote(String urlTempPacote) {
		this.urlTempPacote = urlTempPacote;
	}
	public String getVersaoMinimaGAC() {
		return this.versaoMinimaGAC;
	}
	public void setVersaoMinimaGAC(String versaoMinimaGAC) {
		this.versaoMinimaGAC = versaoMinimaGAC;
	}
	public String getVersaoPacote() {
		return this.versaoPacote;
	}
	public void setVersaoPacote(String versaoPacote) {
		this.versaoPacote = versaoPacote;
	}
}

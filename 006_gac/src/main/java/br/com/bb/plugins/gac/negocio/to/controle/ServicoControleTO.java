package br.com.bb.plugins.gac.negocio.to.controle;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable transfer object for a package: its name, versions, size, dates and temporary
 * location. It declares no serialVersionUID, so the stream identifier is computed from the class
 * structure.
 */
public class ServicoControleTO implements Serializable {	
	private String nomePacote;

	private String descricaoPacote;

	private String versaoPacote;

	/**
	 * Kept as a String, so any comparison between versions is left to the caller.
	 */
	private String versaoMinimaGAC;

	/**
	 * Defaults to 0 until set. Long allows sizes beyond the int range.
	 */
	private long tamanhoPacote;
	
	private String nomeFisicoPacote;
	
	private Date dataPacote;
	
	private String urlTempPacote;
	
	private String nomeUsuarioInstalador;

	/**
	 * @return Returns the dataDownload.
	 */
	public Date getDataDownload() {
		return dataDownload;
	}

	/**
	 * @param dataDownload The dataDownload to set.
	 */
	public void setDataDownload(Date dataDownload) {
		this.dataDownload = dataDownload;
	}

	/**
	 * Declared after its accessors; field order does not affect them.
	 */
	private Date dataDownload;
	
	/**
	 * @return Returns the dataPacote.
	 */
	public Date getDataPacote() {
		return dataPacote;
	}

	/**
	 * @param dataPacote The dataPacote to set.
	 */
	public void setDataPacote(Date dataPacote) {
		this.dataPacote = dataPacote;
	}

	/**
	 * @return Returns the descricaoPacote.
	 */
	public String getDescricaoPacote() {
		return descricaoPacote;
	}

	/**
	 * @param descricaoPacote The descricaoPacote to set.
	 */
	public void setDescricaoPacote(String descricaoPacote) {
		this.descricaoPacote = descricaoPacote;
	}

	/**
	 * @return Returns the nomeFisicoPacote.
	 */
	public String getNomeFisicoPacote() {
		return nomeFisicoPacote;
	}

	/**
	 * @param nomeFisicoPacote The nomeFisicoPacote to set.
	 */
	public void setNomeFisicoPacote(String nomeFisicoPacote) {
		this.nomeFisicoPacote = nomeFisicoPacote;
	}

	/**
	 * @return Returns the nomePacote.
	 */
	public String getNomePacote() {
		return nomePacote;
	}

	/**
	 * @param nomePacote The nomePacote to set.
	 */
	public void setNomePacote(String nomePacote) {
		this.nomePacote = nomePacote;
	}

	/**
	 * @return Returns the tamanhoPacote.
	 */
	public long getTamanhoPacote() {
		return tamanhoPacote;
	}

	/**
	 * @param tamanhoPacote The tamanhoPacote to set.
	 */
	public void setTamanhoPacote(long tamanhoPacote) {
		this.tamanhoPacote = tamanhoPacote;
	}

	/**
	 * @return Returns the urlTempPacote.
	 */
	public String getUrlTempPacote() {
		return urlTempPacote;
	}

	/**
	 * @param urlTempPacote The urlTempPacote to set.
	 */
	public void setUrlTempPacote(String urlTempPacote) {
		this.urlTempPacote = urlTempPacote;
	}

	/**
	 * @return Returns the versaoMinimaGAC.
	 */
	public String getVersaoMinimaGAC() {
		return versaoMinimaGAC;
	}

	/**
	 * @param versaoMinimaGAC The versaoMinimaGAC to set.
	 */
	public void setVersaoMinimaGAC(String versaoMinimaGAC) {
		this.versaoMinimaGAC = versaoMinimaGAC;
	}
	
	/**
	 * @return Returns the versaoPacote.
	 */
	public String getVersaoPacote() {
		return versaoPacote;
	}

	/**
	 * @param versaoPacote The versaoPacote to set.
	 */
	public void setVersaoPacote(String versaoPacote) {
		this.versaoPacote = versaoPacote;
	}

	/**
	 * @return Returns the nomeUsuarioInstalador.
	 */
	public String getNomeUsuarioInstalador() {
		return nomeUsuarioInstalador;
	}

	/**
	 * @param nomeUsuarioInstalador The nomeUsuarioInstalador to set.
	 */
	public void setNomeUsuarioInstalador(String nomeUsuarioInstalador) {
		this.nomeUsuarioInstalador = nomeUsuarioInstalador;
	}
	
	

}

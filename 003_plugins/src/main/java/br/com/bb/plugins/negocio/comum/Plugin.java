/*
 * Holds one plugin record: code, name, description, version text, installation date, an int state
 * indicator and backup settings. It serves as a list entry whose code is codigoPlugin and whose
 * description is textoDescricao, so nomePlugin is not what the list shows. Every accessor is a
 * plain get or set with no validation. Dates are stored and returned by reference.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

import java.util.Date;

public class Plugin implements IOpcaoLista {
	private String codigoPlugin;
	private String nomePlugin;
	private String textoDescricao;
	private String textoVersao;
	private Date dataInstalacao;
	/**
	 * An int here, whereas the sibling list classes keep their state indicator as a String; unset,
	 * it reads 0.
	 */
	private int indicadorEstado;

	/**
	 * The explicit null only restates the default for object fields.
	 */
	private String textoVersaoBancoDados = null;

	/**
	 * Primitive int, so an unset value reads 0, the same as an explicit zero days.
	 */
	private int numeroDiasBackup;
	/**
	 * Indicador de efetivação do backup
	 */
	private String indicadorEfetivacaoBackup;
	/**
	 * Data de efetivação do backup
	 */
	public Date dataEfetivacaoBackup;
		
	public String getCodigoChoice() {
		return this.getCodigoPlugin();
	}
	public String getCodigoPlugin() {
		return codigoPlugin;
	}

	public Date getDataEfetivacaoBackup() {
		return dataEfetivacaoBackup;
	}

	public Date getDataInstalacao() {
		return dataInstalacao;
	}

	/**
	 * Uses textoDescricao, not nomePlugin, as the list text.
	 */
	public String getDescricaoChoice() {
		return this.getTextoDescricao();
	}
	public String getIndicadorEfetivacaoBackup() {
		return indicadorEfetivacaoBackup;
	}

	/**
	 * Returns 0 when never set.
	 */
	public int getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getNomePlugin() {
		return nomePlugin;
	}

	public int getNumeroDiasBackup() {
		return numeroDiasBackup;
	}

	public String getTextoDescricao() {		
		return textoDescricao;
	}

	public String getTextoVersao() {
		return textoVersao;
	}

	public String getTextoVersaoBancoDados() {
		return textoVersaoBancoDados;
	}
	
	public void setCodigoPlugin(String newCodigoPlugin) {
		codigoPlugin = newCodigoPlugin;
	}

	/**
	 * Stores the caller's Date reference; later changes to that object show through the getter.
	 */
	public void setDataEfetivacaoBackup(Date newDataEfetivacaoBackup) {
		dataEfetivacaoBackup = newDataEfetivacaoBackup;
	}

	public void setDataInstalacao(Date newDataInstalacao) {
		dataInstalacao = newDataInstalacao;
	}

	public void setIndicadorEfetivacaoBackup(String newIndicadorEfetivacaoBackup) {
		indicadorEfetivacaoBackup = newIndicadorEfetivacaoBackup;
	}
	
	public void setIndicadorEstado(int newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setNomePlugin(String newNomePlugin) {
		nomePlugin = newNomePlugin;
	}

	/**
	 * Negative or zero values are accepted unchecked.
	 */
	public void setNumeroDiasBackup(int newNumeroDiasBackup) {		
		numeroDiasBackup = newNumeroDiasBackup;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}

	public void setTextoVersao(String newTextoVersao) {
		textoVersao = newTextoVersao;
	}

	public void setTextoVersaoBancoDados(String newTextoVersaoBancoDados) {
		textoVersaoBancoDados = newTextoVersaoBancoDados;
	}
}

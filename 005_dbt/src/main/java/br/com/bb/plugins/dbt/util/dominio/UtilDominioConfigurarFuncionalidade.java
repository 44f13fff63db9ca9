/*
 * Collects nine string values for a fixed-width record layout and turns them, on demand, into a
 * list of field descriptors, each pairing one value with a width and a starting position. Callers
 * fill the values through the setters and then call getColecaoDeCampos. That method builds the
 * list from the getters only when isReferencia reports that no list is held yet, and then caches
 * it in colecaoDeCampos. While that cached list is kept, values set afterwards are not seen by
 * later calls, so all values must be set before the list is first read.
 */
package br.com.bb.plugins.dbt.util.dominio;

import br.com.bb.plugins.gac.negocio.to.decorator.CampoConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.util.dominio.PluginUtilDominioAbstrato;

import java.util.List;

public class UtilDominioConfigurarFuncionalidade extends PluginUtilDominioAbstrato{

	/**
	 * Layout values. Each is read through its getter when the field list is built, and is null if
	 * it was never set.
	 */
	private String transacao;
	private String tipoInscricao;
	private String inscricao;
	private String nome;
	private String agencia;
	private String conta;
	private String numeroConvenio;
	private String tipoIdentificadorDebito;
	private String tamanhoIdentificadorDebito;

	/**
	 * Cached result of carregarColecaoDeCamposDeLeiaute, filled lazily by getColecaoDeCampos.
	 */
	private List<CampoConfigurarFuncionalidadeTODecorator> colecaoDeCampos;

	public List<CampoConfigurarFuncionalidadeTODecorator> getColecaoDeCampos() {
		if(!isReferencia(colecaoDeCampos)) {
			colecaoDeCampos = carregarColecaoDeCamposDeLeiaute();
		}
		return colecaoDeCampos;
	}

	/**
	 * Each descriptor starts one position past the end of the previous field, leaving one unlisted
	 * position between fields. The first has width 4 at position 1, covering 1 to 4, so the next
	 * starts at 1 + 4 + 1 = 6. Likewise 8 + 14 + 1 = 23 and 81 + 6 + 1 = 88. The list order
	 * follows the positions, and the last field, width 2 at 90, ends at 91.
	 */
	private List<CampoConfigurarFuncionalidadeTODecorator> carregarColecaoDeCamposDeLeiaute() {
		List<CampoConfigurarFuncionalidadeTODecorator> colecao = novoArrayList();
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTransacao(), 4, 1));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTipoInscricao(), 1, 6));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getInscricao(), 14, 8));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getNome(), 40, 23));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getAgencia(), 4, 64));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getConta(), 11, 69));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getNumeroConvenio(), 6, 81));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTipoIdentificadorDebito(), 1, 88));
		colecao.add(novoCampoConfigurarFuncionalidadeTODecorator(getTamanhoIdentificadorDebito(), 2, 90));
		return colecao;
	}

	/**
	 * The first argument carries the field's value as returned by its getter, not a label.
	 */
	private CampoConfigurarFuncionalidadeTODecorator novoCampoConfigurarFuncionalidadeTODecorator(
			String nome, Integer tamanho, Integer posicaoInicial) {
		return getTOFactory().novoCampoConfigurarFuncionalidadeTODecorator(nome, tamanho, posicaoInicial);
	}

	public String getTransacao() {
		return transacao;
	}
	public void setTransacao(String transacao) {
		this.transacao = transacao;
	}
	public String getTipoInscricao() {
		return tipoInscricao;
	}
	public void setTipoInscricao(String tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}
	public String getInscricao() {
		return inscricao;
	}
	public void setInscricao(String inscricao) {
		this.inscricao = inscricao;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getAgencia() {
		return agencia;
	}
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}
	public String getConta() {
		return conta;
	}
	public void setConta(String conta) {
		this.conta = conta;
	}
	public String getNumeroConvenio() {
		return numeroConvenio;
	}
	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}
	public String getTipoIdentificadorDebito() {
		return tipoIdentificadorDebito;
	}
	public void setTipoIdentificadorDebito(String tipoIdentificadorDebito) {
		this.tipoIdentificadorDebito = tipoIdentificadorDebito;
	}
	public String getTamanhoIdentificadorDebito() {
		return tamanhoIdentificadorDebito;
	}
	public void setTamanhoIdentificadorDebito(String tamanhoIdentificadorDebito) {
		this.tamanhoIdentificadorDebito = tamanhoIdentificadorDebito;
	}

}

/*
 * Describes one named relationship between a source and a destination table, together with its
 * field pairs keyed by string. The field map is created on first access as a LinkedHashMap, so
 * iteration follows insertion order. The two table references have no default and stay null until
 * set.
 */
package br.com.bb.plugins.gac.negocio.business;

import java.util.LinkedHashMap;
import java.util.Map;

public class RelacionamentoTabelaBO {

	private String nome 							=  null;
	/**
	 * Keys are whatever strings callers use, and by Map.put semantics a duplicate key replaces the
	 * earlier field pair.
	 */
	private Map<String, CampoRelacionamentoBO> campos  				=  null;
	private TabelaBO tabelaOrigem;
	private TabelaBO tabelaDestino;

	public RelacionamentoTabelaBO(final String nome) {
		super();
		this.nome = nome;
	}

	/**
	 * @return the nome
	 */
	public String getNome() {
		return this.nome;
	}
	/**
	 * @param nome the nome to set
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}
	/**
	 * @return the campos
	 */
	public Map<String, CampoRelacionamentoBO> getCampos() {
		// Lazy creation keeps the map instance, so entries added through the returned map persist
		// on this object.
		if (this.campos == null) {
			this.campos = new LinkedHashMap<String, CampoRelacionamentoBO>();
		}

		return this.campos;
	}
	/**
	 * @param campos the campos to set
	 */
	public void setCampos(Map<String, CampoRelacionamentoBO> campos) {
		this.campos = campos;
	}

	public TabelaBO getTabelaOrigem() {
		return this.tabelaOrigem;
	}

	public void setTabelaOrigem(TabelaBO tabelaOrigem) {
		this.tabelaOrigem = tabelaOrigem;
	}

	public TabelaBO getTabelaDestino() {
		return this.tabelaDestino;
	}

	public void setTabelaDestino(TabelaBO tabelaDestino) {
		this.tabelaDestino = tabelaDestino;
	}
}

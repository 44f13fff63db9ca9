package br.com.bb.plugins.gac.negocio.business;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a table index. Its maps are LinkedHashMaps, so fields keep the order in which they
 * were added.
 */
public class IndiceTabelaBO {
	
	private String nome 	  			     =  null;
	private boolean unico   			     = false;
	private String chave    			     =  null;
	private Map<String, CampoTabelaBO>   campos     =  null;
	private Map<String, Integer> sequencialCampos =  null;
	private String ordenacao;
	
	public IndiceTabelaBO(final String nomeIndice) {
		super();
		
		this.nome = nomeIndice;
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
	 * @return the unico
	 */
	public boolean isUnico() {
		return this.unico;
	}
	/**
	 * @param unico the unico to set
	 */
	public void setUnico(boolean unico) {
		this.unico = unico;
	}
	/**
	 * @return the chave
	 */
	public String getChave() {
		return this.chave;
	}
	/**
	 * @param chave the chave to set
	 */
	public void setChave(String chave) {
		this.chave = chave;
	}
	/**
	 * @return the campos
	 */
	public Map<String, CampoTabelaBO> getCampos() {
		if ( this.campos == null ) {
			this.campos = new LinkedHashMap<String, CampoTabelaBO>();
		}
		
		return this.campos;
	}
	/**
	 * @param campos the campos to set
	 */
	public void setCampos(Map<String, CampoTabelaBO> campos) {
		this.campos = campos;
	}
	/**
	 * @return the sequencialCampos
	 */
	public Map<String, Integer> getSequencialCampos() {
		if ( this.sequencialCampos == null ) {
			this.sequencialCampos = new LinkedHashMap<String, Integer>();
		}
		
		return this.sequencialCampos;
	}
	/**
	 * @param sequencialCampos the sequencialCampos to set
	 */
	public void setSequencialCampos(Map<String, Integer> sequencialCampos) {
		this.sequencialCampos = sequencialCampos;
	}

	public String getOrdenacao() {
		return this.ordenacao;
	}

	public void setOrdenacao(String ordenacao) {
		this.ordenacao = ordenacao;
	}
}

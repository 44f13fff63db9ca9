package br.com.bb.plugins.gac.negocio.business;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes a table: fields, relationships and indexes in insertion order, plus rows for basic
 * tables.
 */
public class TabelaBO {

	private String nome						=  null;
	private Map<String, CampoTabelaBO> campos		=  null;
	private String basica							=  null;
	private String  versao  						= null;
	/**
	 * Defaults to "N", the only field here with a non-null default.
	 */
	private String  sobreescrever					= "N";
	private String  nomeAnterior;
	private Map<String, RelacionamentoTabelaBO> relacionamentos =  null;
	private Map<String, IndiceTabelaBO>		 indices  		 =  null;
	private List<RegistroTabelaBasicaBO> registroTabelaBasica = null;
	private IndiceTabelaBO  chavePrimaria         = null;
	
	public TabelaBO(final String nomeTabela) {
		super();

		this.nome = nomeTabela;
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
	 * @return the basica
	 */
	public String getBasica() {
		return this.basica;
	}
	/**
	 * @param basica the basica to set
	 */
	public void setBasica(String basica) {
		this.basica = basica;
	}
	/**
	 * @return the versao
	 */
	public String getVersao() {
		return this.versao;
	}
	/**
	 * @param versao the versao to set
	 */
	public void setVersao(String versao) {
		this.versao = versao;
	}
	/**
	 * @return the sobreescrever
	 */
	public String getSobreescrever() {
		return this.sobreescrever;
	}
	/**
	 * @param sobreescrever the sobreescrever to set
	 */
	public void setSobreescrever(String sobreescrever) {
		this.sobreescrever = sobreescrever;
	}

	/**
	 * @return the nomeAnterior
	 */
	public String getNomeAnterior() {
		return this.nomeAnterior;
	}

	/**
	 * @param nomeAnterior the nomeAnterior to set
	 */
	public void setNomeAnterior(String nomeAnterior) {
		this.nomeAnterior = nomeAnterior;
	}

	/**
	 * @return the relacionamentos
	 */
	public Map<String, RelacionamentoTabelaBO> getRelacionamentos() {
		if ( this.relacionamentos == null ) {
			this.relacionamentos = new LinkedHashMap<String, RelacionamentoTabelaBO>();
		}

		return this.relacionamentos;
	}

	/**
	 * @param relacionamentos the relacionamentos to set
	 */
	public void setRelacionamentos(Map<String, RelacionamentoTabelaBO> relacionamentos) {
		this.relacionamentos = relacionamentos;
	}
	/**
	 * @return the indices
	 */
	public Map<String, IndiceTabelaBO> getIndices() {
		if ( this.indices == null ) {
			this.indices = new LinkedHashMap<String, IndiceTabelaBO>();
		}

		return this.indices;
	}
	/**
	 * @param indices the indices to set
	 */
	public void setIndices(Map<String, IndiceTabelaBO> indices) {
		this.indices = indices;
	}
	/**
	 * @return the registroTabelaBasica
	 */
	public List<RegistroTabelaBasicaBO> getRegistroTabelaBasica() {
		if ( this.registroTabelaBasica == null ) {
			this.registroTabelaBasica = new ArrayList<RegistroTabelaBasicaBO>();
		}

		return this.registroTabelaBasica;
	}
	/**
	 * @param registroTabelaBasica the registroTabelaBasica to set
	 */
	public void setRegistroTabelaBasica(List<RegistroTabelaBasicaBO> registroTabelaBasica) {
		this.registroTabelaBasica = registroTabelaBasica;
	}

	/**
	 * May be null; it is kept apart from getIndices() and is not created on demand.
	 */
	public IndiceTabelaBO getChavePrimaria() {
		return this.chavePrimaria;
	}
	public void setChavePrimaria(IndiceTabelaBO chavePrimaria) {
		this.chavePrimaria = chavePrimaria;
	}
}

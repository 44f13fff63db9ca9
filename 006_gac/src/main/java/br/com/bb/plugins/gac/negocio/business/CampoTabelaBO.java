package br.com.bb.plugins.gac.negocio.business;

/**
 * Describes one table column. nomeCampo, tipoCampo and chave are public fields, so they can be set
 * without the setters.
 */
public class CampoTabelaBO {

	public String	nomeCampo;
	public String	tipoCampo;
	public boolean chave 	= false;
	private String valor 	= null;
	private String nomeCampoAnterior = null;
	private int tamanho;

	private boolean permiteNulo;
	private int sequencial;

	public CampoTabelaBO(final String nomeCampo) {
		super();
		this.nomeCampo = nomeCampo;
	}

	/**
	 * @return the nomeCampo
	 */
	public String getNomeCampo() {
		if ( this.nomeCampo == null ) {
			return "";
		}
		return this.nomeCampo;
	}

	/**
	 * @param nomeCampo
	 *            the nomeCampo to set
	 */
	public void setNomeCampo(final String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	/**
	 * @return the tipoCampo
	 */
	public String getTipoCampo() {
		return this.tipoCampo;
	}

	/**
	 * @param tipoCampo
	 *            the tipoCampo to set
	 */
	public void setTipoCampo(final String tipoCampo) {
		this.tipoCampo = tipoCampo;
	}


	/**
	 * @return the chave
	 */
	public boolean isChave() {
		return this.chave;
	}

	/**
	 * @param chave
	 *            the chave to set
	 */
	public void setChave(final boolean chave) {
		this.chave = chave;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return this.valor;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(final String valor) {
		this.valor = valor;
	}

	/**
	 * @return the nomeCampoAnterior
	 */
	public String getNomeCampoAnterior() {
		return this.nomeCampoAnterior;
	}

	/**
	 * @param nomeCampoAnterior the nomeCampoAnterior to set
	 */
	public void setNomeCampoAnterior(String nomeCampoAnterior) {
		this.nomeCampoAnterior = nomeCampoAnterior;
	}

	public int getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	public boolean isPermiteNulo() {
		return this.permiteNulo;
	}

	public void setPermiteNulo(boolean permiteNulo) {
		this.permiteNulo = permiteNulo;
	}

	public int getSequencial() {
		return this.sequencial;
	}

	public void setSequencial(int sequencial) {
		this.sequencial = sequencial;
	}

}

package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Describes a column by its name, label, size and cell type.
 */
public class JBBCollumnModel 
{
	private String nomeColuna, labelColuna;
	private int tamanho;
	/**
	 * Cell type code; the meaning of each value is decided by the code that reads it.
	 */
	private int tipoCelula;
	
	/**
	 * Retorna o value de labelColuna
	 * @return String
	 */
	public String getLabelColuna() {
		return labelColuna;
	}

	/**
	 * Retorna o value de nomeColuna
	 * @return String
	 */
	public String getNomeColuna() {
		return nomeColuna;
	}

	/**
	 * Seta o value de labelColuna
	 * @param labelColuna The labelColuna to set
	 */
	public void setLabelColuna(String labelColuna) {
		this.labelColuna = labelColuna;
	}

	/**
	 * Seta o value de nomeColuna
	 * @param nomeColuna The nomeColuna to set
	 */
	public void setNomeColuna(String nomeColuna) {
		this.nomeColuna = nomeColuna;
	}

	/**
	 * Retorna o value de tamanho
	 * @return int
	 */
	public int getTamanho() {
		return tamanho;
	}

	/**
	 * Seta o value de tamanho
	 * @param tamanho The tamanho to set
	 */
	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	/**
	 * Retorna o value de tipoCelula
	 * @return int
	 */
	public int getTipoCelula() {
		return tipoCelula;
	}

	/**
	 * Seta o value de tipoCelula
	 * @param tipoCelula The tipoCelula to set
	 */
	public void setTipoCelula(int tipoCelula) {
		this.tipoCelula = tipoCelula;
	}
}

package br.com.bb.plugins.gac.util;

/**
 * Classe responsável por gerenciar as informações do pacote de execução
 * 
 */
public class PluginInfo {

    /**
     * Holds information about an execution package; every text field starts empty rather than
     * null.
     */
    private int tipoSegmento = 0;    
    private String sigla = "";
    private String titulo = "";
    private String versao = "";
    private String versaodb = "";
    private String datapacote = "";
    private String nomejar = "";
    /**
     * Left at zero until set.
     */
    private long tamanho;

    public PluginInfo() {
    }

    /**
     * @return the datapacote
     */
    public String getDatapacote() {
        return datapacote;
    }

    /**
     * @param datapacote the datapacote to set
     */
    public void setDatapacote(String datapacote) {
        this.datapacote = datapacote;
    }

    /**
     * @return the nomejar
     */
    public String getNomejar() {
        return nomejar;
    }

    /**
     * @param nomejar the nomejar to set
     */
    public void setNomejar(String nomejar) {
        this.nomejar = nomejar;
    }

    /**
     * @return the sigla
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * @param sigla the sigla to set
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * @return the tamanho
     */
    public long getTamanho() {
        return tamanho;
    }

    /**
     * @param tamanho the tamanho to set
     */
    public void setTamanho(long tamanho) {
        this.tamanho = tamanho;
    }

    /**
     * @return the titulo
     */
    public String getTitulo() {
        return titulo;
    }

    /**
     * @param titulo the titulo to set
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * @return the versao
     */
    public String getVersao() {
        return versao;
    }

    /**
     * @param versao the versao to set
     */
    public void setVersao(String versao) {
        this.versao = versao;
    }

    /**
     * @return versaodb
     */
    public String getVersaodb() {
        return versaodb;
    }

    /**
     * @param versaodb the versaodb to set
     */
    public void setVersaodb(String versaodb) {
        this.versaodb = versaodb;
    }

	/**
	 * @return the tipoSegmento
	 */
	public int getTipoSegmento() {
		return tipoSegmento;
	}

	/**
	 * @param tipoSegmento the tipoSegmento to set
	 */
	public void setTipoSegmento(int tipoSegmento) {
		this.tipoSegmento = tipoSegmento;
	}

}

package br.com.bb.plugins.gac.util.constante;

/**
 * Formatação de datas
 */
public interface Formato {
    /**
     * Formato do nome do arquivo de backup do BD
     * Ex.: bbgaca_20080110_193455
     */
    String DATA_HORA_ARQUIVO_BD = "yyyyMMdd_HHmmss";
}

package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.util.UtilNotificador;

/**
 * Holds the file name, the folder path and the notifier for making a backup copy.
 */
@SuppressWarnings("serial")
public class GerarCopiaSegurancaTODecorator extends PluginTODecoratorAbstrato {

    /**
     * Kept as a String path, unlike the File used by the export decorator.
     */
    private String arquivo;
    
    private UtilNotificador notificaCopia;
    
    /**
     * Null until set. Nothing here checks the path.
     */
    private String caminhoPasta;
    
    /**
     * Obtem o notificador da copia, criando-o se ainda nao existir
     * @return
     */
    public UtilNotificador getNotificaCopia() {

        // The notifier is created on first access, so callers can register on it before the copy
        // starts.
        if (this.notificaCopia == null) {
            
            this.notificaCopia = new UtilNotificador();
        }
        return this.notificaCopia;
    }

    /**
     * Define o notificador da copia
     * @param Recebe o notificador da copia
     */
    public void setNotificaCopia( UtilNotificador notificaCopia ) {

        this.notificaCopia = notificaCopia;
    }
    
    /**
     * Obtem o arquivo
     * @return
     */
    public String getArquivo() {

        return this.arquivo;
    }

    /**
     * Define o arquivo
     * @param Recebe o arquivo
     */
    public void setArquivo( String arquivo ) {

        this.arquivo = arquivo;
    }

    /**
     * Obtem caminhoPasta
     * @return Returns the caminhoPasta.
     */
    public String getCaminhoPasta() {
    
        return this.caminhoPasta;
    }

    /**
     * Define caminhoPasta
     * @param Recebe o valor de caminhoPasta
     */
    public void setCaminhoPasta( String caminhoPasta ) {
    
        this.caminhoPasta = caminhoPasta;
    }
}

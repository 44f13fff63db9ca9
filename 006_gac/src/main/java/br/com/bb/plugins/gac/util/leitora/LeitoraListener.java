package br.com.bb.plugins.gac.util.leitora;

/**
 * Classe para ser implementada por classes que 
 * são atualizadas quando existe uma mudança no
 * estado da leitora.
 */
public interface LeitoraListener {
        /**
     * Método para processar o conteudo lido pela leitora
     * @param conteudo conteudo lido pela leitora
     */
    public void conteudoLido(String conteudo);
}

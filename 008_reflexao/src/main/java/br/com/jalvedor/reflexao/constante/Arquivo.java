/*
 * Supplies the classpath-absolute path of the properties file that holds the reflection messages.
 */
package br.com.jalvedor.reflexao.constante;

public final class Arquivo {

    private Arquivo() {
    }

    public static String getPathArquivoMensagemProperties() {
        return "/br/com/jalvedor/reflexao/resource/mensagem-reflexao.properties";
    }
}

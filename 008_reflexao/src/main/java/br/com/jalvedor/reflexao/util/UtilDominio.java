/*
 * Returns the fixed resource path, beginning with a slash, of the module's message properties
 * file.
 */
package br.com.jalvedor.reflexao.util;

final public class UtilDominio
{

    private UtilDominio()
    {}


    public static String getMensagemProperties() 
    {
        return "/br/com/jalvedor/reflexao/resource/mensagem.properties";
    }

}

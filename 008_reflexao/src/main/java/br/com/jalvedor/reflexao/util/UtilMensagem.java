/*
 * Singleton message source for the reflection module, created eagerly behind a private
 * constructor. Its properties come from the file whose path Arquivo supplies. Each getProperties
 * call asks UtilArquivo to load that file, and this class keeps no copy of the result.
 */
package br.com.jalvedor.reflexao.util;

import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.mensagem.UtilMensagemAbstrato;
import br.com.jalvedor.reflexao.constante.Arquivo;

import java.util.Properties;

final public class UtilMensagem extends UtilMensagemAbstrato
{
    
    private static UtilMensagem instancia = new UtilMensagem();
    
    
    private UtilMensagem()
    {
    }
    

    public static UtilMensagem getInstancia()
    {
        return instancia;
    }

    protected Properties getProperties()
    {
        String arquivo = Arquivo.getPathArquivoMensagemProperties();
        return UtilArquivo.getProperties(arquivo);
    }
}

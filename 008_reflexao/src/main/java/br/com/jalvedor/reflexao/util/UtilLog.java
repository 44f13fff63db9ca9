/*
 * Singleton logger for the reflection module, created eagerly behind a private constructor. getLog
 * returns that single instance, and the appender it uses is supplied by Constante.
 */
package br.com.jalvedor.reflexao.util;

import br.com.jalvedor.generico.log.LogAbstrato;
import br.com.jalvedor.reflexao.constante.Constante;

final public class UtilLog extends LogAbstrato
{
    
    private static UtilLog log = 
        new UtilLog();
    
    
    private UtilLog()
    {
    }
    

    protected String getAppenderDoLog()
    {
        return Constante.getAppenderDoLog();
    }

    public static UtilLog getLog()
    {
        return log;
    }
}

package br.com.jalvedor.estrategiaswing.util;

import br.com.jalvedor.estrategiaswing.constante.Constante;
import br.com.jalvedor.generico.log.LogAbstrato;

/**
 * Implementação do log para o sistema.
 * 
 * @see LogAbstrato
 * 
 */
public final class UtilLog extends LogAbstrato {

    /**
     * Created eagerly during class initialization, so every call to getLog returns this same
     * instance without any locking.
     */
    private static UtilLog log = new UtilLog();

    /**
     * Construtor privado para implementar o padrão Singleton.
     * 
     */
    private UtilLog() {
        super();
    }

    public static UtilLog getLog() {
        return log;
    }

    /**
     * Retorna o appender do log especifico deste projeto
     */
    protected String getAppenderDoLog() {
        // The appender name is read from Constante rather than stored here.
        return Constante.getAppenderDoLog();
    }
}

/*
 * An exception that holds a message key and up to five string arguments, all stored by
 * ExceptionAbstrato. Its text is built only when getMessage is called. At that point the key and
 * all five arguments are passed to the UtilMensagem singleton.
 */
package br.com.jalvedor.reflexao.exception;

import br.com.jalvedor.generico.excecao.ExceptionAbstrato;
import br.com.jalvedor.reflexao.util.UtilMensagem;

public class ReflexaoException extends ExceptionAbstrato {

    public ReflexaoException() {}

    public ReflexaoException(String key) {
        super(key);
    }

    public ReflexaoException(ExceptionAbstrato excecao) {
        super(excecao);
    }

    public ReflexaoException(String key, String arg0) {
        super(key, arg0);
    }

    public ReflexaoException(String key, String arg0, String arg1) {
        super(key, arg0, arg1);
    }

    public ReflexaoException(String key, String arg0, String arg1, String arg2) {
        super(key, arg0, arg1, arg2);
    }

    public ReflexaoException(String key, String arg0, String arg1, String arg2, String arg3) {
        super(key, arg0, arg1, arg2, arg3);
    }

    public ReflexaoException(String key, String arg0, String arg1, String arg2, String arg3, String arg4) {
        super(key, arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public String getMessage() {
        // The text is looked up again on each call rather than stored in the exception, so reading
        // the message depends on UtilMensagem being able to load its messages.
        return getUtilMensagem().getMensagem(getKey(), getArg0(), getArg1(), getArg2(), getArg3(), getArg4());
    }

    private UtilMensagem getUtilMensagem() {
        return UtilMensagem.getInstancia();
    }
}//fim classe

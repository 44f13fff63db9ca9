/*
 * Builds ReflexaoException instances carrying a message key and up to three string arguments. Each
 * overload calls the one with one fewer argument and then sets the next, so arg0 through arg2 are
 * filled in order. getMensagem provides a throwable's text for use as such an argument.
 */
package br.com.jalvedor.reflexao.util;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

public abstract class AbstractUtilReflexaoException
{
    protected static ReflexaoException novaExcecao(String key)
    {
        ReflexaoException exception = new ReflexaoException();
        exception.setKey(key);
        return exception;
    }

    protected static ReflexaoException novaExcecao(
            String key, String arg0)
    {
        ReflexaoException exception = novaExcecao(key);
        exception.setArg0(arg0);
        return exception;
    }

    protected static ReflexaoException novaExcecao(
            String key,
            String arg0,
            String arg1)
    {
        ReflexaoException exception = novaExcecao(key, arg0);
        exception.setArg1(arg1);
        return exception;
    }

    protected static ReflexaoException novaExcecao(
            String key,
            String arg0,
            String arg1,
            String arg2)
    {
        ReflexaoException exception = novaExcecao(key, arg0, arg1);
        exception.setArg2(arg2);
        return exception;
    }
    
    protected static String getMensagem(Throwable e)
    {
        // Falls back to toString, which includes the class name, when the throwable has no
        // message, so an exception without a message still yields text.
        String message = e.getMessage();
        if (message == null)
        {
            message = e.toString();
        }
        return message;
    }
}

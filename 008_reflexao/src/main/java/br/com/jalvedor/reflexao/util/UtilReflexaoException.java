/*
 * Static factory methods turn each kind of reflection failure into a ReflexaoException. The
 * exception is built by the inherited novaExcecao from a message key plus arguments such as a
 * method path, a class name or the original message. Overloads that take a Method or Class reduce
 * it to a name and call the String form. comCausa then attaches the triggering throwable as the
 * cause.
 */
package br.com.jalvedor.reflexao.util;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds the ReflexaoException of each reflection failure; the keys are those of
 * mensagem-reflexao.properties. The original exception, when there is one, becomes the cause.
 */
public final class UtilReflexaoException extends AbstractUtilReflexaoException
{

    /**
     * Holds only static methods, so no instance is ever made.
     */
    private UtilReflexaoException()
    {
    }

    /**
     * The message gets the method path and the message of e, and e becomes the cause.
     */
    public static ReflexaoException argumentoInvalidoNoMetodo(String pathMetodos, IllegalArgumentException e)
    {
        return comCausa(novaExcecao("reflexao.argumento.invalido.no.metodo", pathMetodos, getMensagem(e)), e);
    }

    /**
     * Delegates with the method reduced to a path by getNome; a null method gives a null path.
     */
    public static ReflexaoException argumentoInvalidoNoMetodo(Method metodo, IllegalArgumentException e)
    {
        return argumentoInvalidoNoMetodo(getNome(metodo), e);
    }

    public static ReflexaoException acessoNegadoAoMetodo(String pathMetodos, IllegalAccessException e)
    {
        return comCausa(novaExcecao("reflexao.acesso.negado.ao.metodo", pathMetodos, getMensagem(e)), e);
    }

    public static ReflexaoException acessoNegadoAoMetodo(Method metodo, IllegalAccessException e)
    {
        return acessoNegadoAoMetodo(getNome(metodo), e);
    }

    /**
     * No exception is involved here, so no cause is set.
     */
    public static ReflexaoException classeNaoEncontrada(String classe)
    {
        return novaExcecao("reflexao.classe.nao.encontrada", classe);
    }

    public static ReflexaoException classeNaoInstanciada(String classe, Exception e)
    {
        return comCausa(novaExcecao("reflexao.classe.nao.instanciada", classe, getMensagem(e)), e);
    }

    public static ReflexaoException classeNaoInstanciada(Class classe, Exception e)
    {
        // A null class is passed on as a null name.
        return classeNaoInstanciada(classe == null ? null : classe.getName(), e);
    }

    /** A ReflexaoException is passed on as it is, anything else is wrapped. */
    public static ReflexaoException erro(Throwable e)
    {
        // Returned unchanged so that an exception already built here is not wrapped a second time.
        if (e instanceof ReflexaoException)
        {
            return (ReflexaoException) e;
        }
        return comCausa(novaExcecao("reflexao.erro", getMensagem(e)), e);
    }

    /** The message is that of the exception the invoked method threw. */
    public static ReflexaoException erroAoInvocarMetodo(String pathMetodos, InvocationTargetException e)
    {
        // The message and the cause come from the exception the invoked method threw, or from e
        // itself when none is recorded.
        Throwable causa = e.getTargetException() == null ? e : e.getTargetException();
        return comCausa(novaExcecao("reflexao.erro.ao.invocar.metodo", pathMetodos, getMensagem(causa)), causa);
    }

    public static ReflexaoException erroAoInvocarMetodo(Method metodo, InvocationTargetException e)
    {
        return erroAoInvocarMetodo(getNome(metodo), e);
    }

    public static ReflexaoException metodoNaoEncontrado(Object objeto, String nomeDoMetodo)
    {
        // The object may be an instance or a Class; getNomeDaClasse gives the class name for both.
        return novaExcecao("reflexao.metodo.nao.encontrado", getNomeDaClasse(objeto), nomeDoMetodo);
    }

    public static ReflexaoException metodoNaoEncontrado(Object objeto, String nomeDoMetodo, Class tipoDoParametro)
    {
        return novaExcecao("reflexao.metodo.nao.encontrado.com.parametro", getNomeDaClasse(objeto), nomeDoMetodo,
                getNomeDaClasse(tipoDoParametro));
    }

    public static ReflexaoException securityExceptionNoMetodo(Object objeto, String nomeDoMetodo, Class tipoDoParametro)
    {
        return novaExcecao("reflexao.security.exception.no.metodo", getNomeDaClasse(objeto), nomeDoMetodo,
                getNomeDaClasse(tipoDoParametro));
    }

    public static ReflexaoException pathDoAtributoVazio()
    {
        return novaExcecao("reflexao.path.do.atributo.vazio");
    }

    private static ReflexaoException comCausa(ReflexaoException excecao, Throwable causa)
    {
        // initCause works only once per throwable and fails if a cause is already set, so this
        // relies on novaExcecao returning an exception without one.
        excecao.initCause(causa);
        return excecao;
    }

    private static String getNome(Method metodo)
    {
        // For String's trim method this gives "java.lang.String.trim".
        return metodo == null ? null : metodo.getDeclaringClass().getName() + "." + metodo.getName();
    }

    /** The name of the class, or of the object's class. */
    private static String getNomeDaClasse(Object objeto)
    {
        if (objeto == null)
        {
            return null;
        }
        // For example, both String.class and "abc" give "java.lang.String".
        return objeto instanceof Class ? ((Class) objeto).getName() : objeto.getClass().getName();
    }
}

package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Classe que possui métodos estáticos utilitários para facilitar a invocação de métodos de um objeto; usa o
 * InvocarMetodoKernel para realizar suas atividades.
 *
 * @see UtilReflexaoAbstrato
 * @see InvocarMetodoKernel
 */
public final class UtilReflexaoInvocarMetodo
    extends UtilReflexaoAbstrato {

    // ---------------------------------------------------------
    // Atributos
    // ---------------------------------------------------------

    /**
     * Variável estática que garante a melhora no desempenho desta classe.
     */
    static Class classeCache;

    // ---------------------------------------------------------
    // Construtor privado
    // ---------------------------------------------------------

    /**
     * Construtor privado que impede que esta classe seja instanciada.
     */
    private UtilReflexaoInvocarMetodo() {

    }

    // ---------------------------------------------------------
    // Metodos publicos
    // ---------------------------------------------------------

    /**
     * Invoca o método dinamicamente passando o pathMetodos fornecido.
     * pathMetodo => ex: acesso.material.getServico().getClasse().getDescricao();
     *
     * @param objeto
     * @param pathMetodos
     * @return Object
     * @throws ReflexaoException
     *             - Exceção de reflexão.
     */
    public static Object invocar(Object objeto, String pathMetodos)
        throws ReflexaoException {

        debugInit(getClasse(), "invocar(objeto, pathMetodos)");

        Object res = null;

        try {
            // The path is handed to the kernel whole; in the error wrappers the path string stands
            // for the failing method, because no single Method is known here.
            res = getInvocarMetodoKernel().invocar(objeto, pathMetodos);
        }
        catch(IllegalArgumentException e) {
            // Catch order matters: the reflection exceptions are matched before the final
            // catch(Throwable). IllegalArgumentException is unchecked, so it must come first to
            // get its own message.
            throw argumentoInvalidoNoMetodo(pathMetodos, e);
        }
        catch(IllegalAccessException e) {
            throw acessoNegadoAoMetodo(pathMetodos, e);
        }
        catch(InvocationTargetException e) {
            // InvocationTargetException means the invoked method itself threw; its wrapper keeps
            // e, so the target's exception can be reached through it.
            throw erroAoInvocarMetodo(pathMetodos, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "invocar(objeto, pathMetodos)");

        return res;
    }


    /**
     * Invoca o método (setXxx) fornecindo uma instancia, um objeto com o qual fazer o set e o caminho do método.
     *
     * @param objeto
     * @param pathMetodos
     * @param valor
     * @return Object
     * @throws ReflexaoException
     *             - Exceção de reflexão.
     */
    public static Object invocar(Object objeto, String pathMetodos, Object valor)
        throws ReflexaoException {

        debugInit(getClasse(), "invocar(objeto, pathMetodos, valor)");

        Object res = null;

        try {
            // Same mapping as the two-argument form; valor is passed on to the kernel unchanged.
            res = getInvocarMetodoKernel().invocar(objeto, pathMetodos, valor);
        }
        catch(IllegalArgumentException e) {
            throw argumentoInvalidoNoMetodo(pathMetodos, e);
        }
        catch(IllegalAccessException e) {
            throw acessoNegadoAoMetodo(pathMetodos, e);
        }
        catch(InvocationTargetException e) {
            throw erroAoInvocarMetodo(pathMetodos, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "invocar(objeto, pathMetodos, valor)");

        return res;
    }


    /**
     * Invoca o método através do nome do método fornecido, da classe do objeto passado e do objeto com o qual o método
     * será invocado.
     *
     * @param objeto
     * @param nomeDoMetodo
     * @param tipoDoParametro
     * @param parametro
     * @return Object
     * @throws ReflexaoException
     *             - Exceção de reflexão.
     */
    public static Object invocar(Object objeto, String nomeDoMetodo, Class tipoDoParametro, Object parametro)
        throws ReflexaoException {

        debugInit(getClasse(), "invocar(objeto, nomeDoMetodo, tipoDoParametro, parametro)");

        Object res = null;
        // Declared outside the try so the catch blocks can name it. If getMetodo fails, it is
        // still null when the exception is built.
        Method metodo = null;

        try {
            // Lookup and call share one try, so an IllegalArgumentException from either step is
            // reported with whatever metodo holds at that point.
            metodo = getMetodoKernel().getMetodo(objeto, nomeDoMetodo, tipoDoParametro);
            res = getInvocarMetodoKernel().invocar(objeto, metodo, parametro);
        }
        catch(SecurityException e) {
            // A SecurityException is reported by name and parameter type, because the Method may
            // not have been found yet.
            throw securityExceptionNoMetodo(objeto, nomeDoMetodo, tipoDoParametro);
        }
        catch(IllegalArgumentException e) {
            throw argumentoInvalidoNoMetodo(metodo, e);
        }
        catch(IllegalAccessException e) {
            throw acessoNegadoAoMetodo(metodo, e);
        }
        catch(InvocationTargetException e) {
            throw erroAoInvocarMetodo(metodo, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "invocar(objeto, nomeDoMetodo, tipoDoParametro, parametro)");

        return res;
    }


    /**
     * Invoca o método fornecido passando o parâmetro fornecido com o objeto também fornecido.
     *
     * @param objeto
     * @param metodo
     * @param parametro
     * @return Object
     * @throws ReflexaoException
     *             - Exceção de reflexão.
     */
    public static Object invocar(Object objeto, Method metodo, Object parametro)
        throws ReflexaoException {

        debugInit(getClasse(), "invocar(objeto, metodo, parametro)");

        Object res = null;

        try {
            // The caller supplies the Method, so failures are reported against it.
            res = getInvocarMetodoKernel().invocar(objeto, metodo, parametro);
        }
        catch(IllegalArgumentException e) {
            throw argumentoInvalidoNoMetodo(metodo, e);
        }
        catch(IllegalAccessException e) {
            throw acessoNegadoAoMetodo(metodo, e);
        }
        catch(InvocationTargetException e) {
            throw erroAoInvocarMetodo(metodo, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "invocar(objeto, metodo, parametro)");

        return res;
    }


    /**
     * Invoca o método fornecido com o objeto também fornecido.
     *
     * @param objeto
     * @param metodo
     * @return Object
     * @throws ReflexaoException
     *             - Exceção de reflexão.
     */
    public static Object invocar(Object objeto, Method metodo)
        throws ReflexaoException {

        debugInit(getClasse(), "invocar(objeto, metodo)");

        Object res = null;

        try {
            // Form with no argument; the mapping is the same as the form with one parameter.
            res = getInvocarMetodoKernel().invocar(objeto, metodo);
        }
        catch(IllegalArgumentException e) {
            throw argumentoInvalidoNoMetodo(metodo, e);
        }
        catch(IllegalAccessException e) {
            throw acessoNegadoAoMetodo(metodo, e);
        }
        catch(InvocationTargetException e) {
            throw erroAoInvocarMetodo(metodo, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "invocar(objeto, metodo)");

        return res;
    }

    // ---------------------------------------------------------
    // Metodos privados
    // ---------------------------------------------------------

    private static Class getClasse() {

        // Cached Class used only as the label for debugInit and debugEnd.
        return (classeCache == null ? (classeCache = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo")) : classeCache);
    }


    /**
     * The class is loaded by name instead of the class literal; a failure becomes
     * NoClassDefFoundError.
     */
    static Class carregarClasse(String nomeDaClasse) {

        Class classe = null;

        try {
            classe = Class.forName(nomeDaClasse);
        }
        catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

        return classe;
    }
}

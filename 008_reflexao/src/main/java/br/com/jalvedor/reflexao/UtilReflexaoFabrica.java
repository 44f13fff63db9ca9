package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

/**
 * Classe que possui métodos estáticos utilitários para facilitar a criação de objetos através de uma classe; usa o
 * FabricaKernel para realizar suas atividades.
 * 
 * @see UtilReflexaoAbstrato
 * @see FabricaKernel
 */
public final class UtilReflexaoFabrica
    extends UtilReflexaoAbstrato {

    // ---------------------------------------------------------
    // Atributos
    // ---------------------------------------------------------

    /**
     * Classe cache que realiza o tratamento necessario para melhorar o desempenho desta classe.
     */
    static Class classeCache;

    // ---------------------------------------------------------
    // Construtor privado
    // ---------------------------------------------------------

    /**
     * Construtor privado que impede que a a classe seja instanciada.
     */
    private UtilReflexaoFabrica() {

    }

    // ---------------------------------------------------------
    // Metodos publicos
    // ---------------------------------------------------------

    /**
     * Retorna o objeto da classe correspondente ao classPath fornecido.
     * 
     * @param classe
     * @return Class
     * @throws ReflexaoException
     */
    public static Class novaClasse(String classe)
        throws ReflexaoException {

        // Logging happens before the try, so a failure while resolving getClasse happens outside
        // the ReflexaoException wrapping.
        debugInit(getClasse(), "novaClasse(classe)");

        Class res = null;

        try {
            res = getFabricaKernel().novaClasse(classe);
        }
        catch(ClassNotFoundException e) {
            // The specific catch must stay ahead of catch(Throwable), or every failure would be
            // reported through erro.
            throw classeNaoEncontrada(classe);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "novaClasse(classe)");

        return res;
    }


    /**
     * Cria um novo objeto da classe correspondente ao classpath fornecido.
     * 
     * @param classe
     * @return Object
     * @throws ReflexaoException
     */
    public static Object novoObjeto(String classe)
        throws ReflexaoException {

        debugInit(getClasse(), "novoObjeto(classe)");

        Object res = null;

        try {
            res = getFabricaKernel().novoObjeto(classe);
        }
        catch(ClassNotFoundException e) {
            throw classeNaoEncontrada(classe);
        }
        catch(InstantiationException e) {
            // InstantiationException and IllegalAccessException are both reported as "not
            // instantiable", using the class name given as a string.
            throw classeNaoInstanciada(classe, e);
        }
        catch(IllegalAccessException e) {
            throw classeNaoInstanciada(classe, e);
        }
        catch(Throwable e) {
            // Any other failure, including runtime errors from the kernel, becomes a generic
            // ReflexaoException.
            throw erro(e);
        }

        debugEnd(getClasse(), "novoObjeto(classe)");

        return res;
    }


    /**
     * Cria um novo objeto da classe fornecida
     * 
     * @param classe
     * @return Object
     * @throws ReflexaoException
     */
    public static Object novoObjeto(Class classe)
        throws ReflexaoException {

        debugInit(getClasse(), "novoObjeto(classe)");

        Object res = null;

        try {
            res = getFabricaKernel().novoObjeto(classe);
        }
        catch(ClassNotFoundException e) {
            // With a Class argument there is no name to report, so the literal "null" is passed as
            // the class name.
            throw classeNaoEncontrada("null");
        }
        catch(InstantiationException e) {
            // Here the Class object itself is reported, through the Class overload of
            // classeNaoInstanciada.
            throw classeNaoInstanciada(classe, e);
        }
        catch(IllegalAccessException e) {
            throw classeNaoInstanciada(classe, e);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "novoObjeto(classe)");

        return res;
    }

    // ---------------------------------------------------------
    // Metodos privados
    // ---------------------------------------------------------

    private static Class getClasse() {

        // Class lookup is cached after the first call; it is used only as the log label.
        return (classeCache == null ? (classeCache = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoFabrica")) : classeCache);
    }


    static Class carregarClasse(String nomeDaClasse) {

        Class classe = null;

        try {
            classe = Class.forName(nomeDaClasse);
        }
        catch(ClassNotFoundException ex) {
            // Unchecked error so getClasse needs no throws clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }

        return classe;
    }
}

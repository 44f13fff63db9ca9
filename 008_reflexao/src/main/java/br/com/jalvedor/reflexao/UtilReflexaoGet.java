package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

/**
 * Classe que possui métodos estáticos utilitários para facilitar o tratamento de variáveis de objetos; usa o GetKernel
 * para realizar suas atividades.
 *
 * @see UtilReflexaoAbstrato
 * @see GetKernel
 */
public final class UtilReflexaoGet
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
    private UtilReflexaoGet() {

    }

    // ---------------------------------------------------------
    // Metodos publicos
    // ---------------------------------------------------------

    /**
     * Retorna o valor do atributo fornecido através do método get.
     *
     * @param objeto
     * @param atributo
     * @return Object
     */
    public static Object get(Object objeto, String atributo)
        throws ReflexaoException {

        // The start entry is written before the kernel call; on failure no end entry follows.
        debugInit(getClasse(), "get(objeto, atributo)");

        Object res = null;

        try {
            // Every exception from GetKernel, checked or not, is wrapped by erro; no case is
            // singled out.
            res = getGetKernel().get(objeto, atributo);
        }
        catch(Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "get(objeto, atributo)");

        return res;
    }

    // ---------------------------------------------------------
    // Metodos privados
    // ---------------------------------------------------------

    private static Class getClasse() {

        // The name is loaded once and then read from classeCache.
        return (classeCache == null ? (classeCache = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoGet")) : classeCache);
    }


    /**
     * A ClassNotFoundException here becomes NoClassDefFoundError with the same message.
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

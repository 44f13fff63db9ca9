package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.util.Map;

/**
 * Classe que possui métodos estáticos que facilitam a conversão entre objetos; usa o ConversorKernel para realizar suas
 * atividades.
 *
 * @see UtilReflexaoAbstrato
 * @see ConversorKernel
 */
public final class UtilReflexaoConversor
    extends UtilReflexaoAbstrato {

    // ---------------------------------------------------------
    // Atributos
    // ---------------------------------------------------------

    /**
     * Variável estática que garante a melhora no desempenho desta classe.
     */
    static Class classeCache;

    // ---------------------------------------------------------
    // Métodos públicos estáticos
    // ---------------------------------------------------------

    /**
     * Converte o objeto fornecido e retorna o Map equivalente, com as chaves sendo as strings das variáveis da classe e
     * o valor sendo o próprio value do atributo fornecido. <br>
     * Somente são convertidos variáveis que possuem os métodos get e set. <br>
     * 
     * @param objeto
     * @return Map com as chaves sendo a String que representa o nome do atributo e o valor sendo o valor original deste atributo.
     * @throws ReflexaoException
     */
    public static Map beanParaMapa(Object objeto)
        throws ReflexaoException {

        // The debugInit and debugEnd labels must match, so that start and end of the same call can
        // be paired in the log.
        debugInit(getClasse(), "beanParaMapa(objeto)");

        Map resultado = null;

        // If the kernel throws, debugEnd is skipped, so a start entry with no matching end marks a
        // failed call.
        resultado = getConversorKernel().beanParaMapa(objeto);

        debugEnd(getClasse(), "beanParaMapa(objeto)");

        return resultado;
    }


    /**
     * Converte o Map do tipo [string, valor] para a classe fornecida. <br>
     * Somente são convertidos variáveis que possuem os métodos get e set. <br>
     * 
     * @param classe
     * @param mapa
     * @return Object
     * @throws ReflexaoException
     */
    public static Object mapaParaBean(Class classe, Map mapa)
        throws ReflexaoException {

        debugInit(getClasse(), "mapaParaBean(classe, mapa)");

        Object resultado = null;

        // Exceptions from the kernel pass through unwrapped; this method adds only logging.
        resultado = getConversorKernel().mapaParaBean(classe, mapa);

        debugEnd(getClasse(), "mapaParaBean(classe, mapa)");

        return resultado;
    }

    // ---------------------------------------------------------
    // Metodos privados
    // ---------------------------------------------------------

    private static Class getClasse() {

        // Resolves this class by name once and keeps it in classeCache. If two threads race, both
        // load the same Class, so the result is the same either way.
        return (classeCache == null ? (classeCache = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoConversor")) : classeCache);
    }


    /**
     * Package-visible and used only for this class's own name; a missing class is turned into
     * NoClassDefFoundError so callers need not handle a checked exception.
     */
    static Class carregarClasse(String nomeDaClasse) {

        Class classe = null;

        try {
            classe = Class.forName(nomeDaClasse);
        }
        catch(ClassNotFoundException ex) {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }

        return classe;
    }
}

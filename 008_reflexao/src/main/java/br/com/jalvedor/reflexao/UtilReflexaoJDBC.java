package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Map;

/**
 * Classe que possui métodos estáticos utilitários para facilitar a associação de resultados de um banco de dados JDBC em um
 * objeto ou um conjunto de objetos; usa o JDBCKernel para realizar suas atividades.
 *
 * @see UtilReflexaoAbstrato
 * @see JDBCKernel
 */
public final class UtilReflexaoJDBC
    extends UtilReflexaoAbstrato {

    // ---------------------------------------------------------
    // Construtor privado
    // ---------------------------------------------------------

    /**
     * Construtor privado que impede que esta classe seja instanciada.
     */
    private UtilReflexaoJDBC() {

    }

    // ---------------------------------------------------------
    // Metodos publicos
    // ---------------------------------------------------------

    /**
     * Monta um objeto recuperando os atributos deste através de um banco de dados, utilizando o ResultSet fornecido.<br>
     * Realiza o lookup de cada atributo do objeto fornecido com as informações de montagem do objeto, existentes no
     * ResultSet; a montagem dos atributos é feita através dos métodos get.
     *
     * @param resultSet
     * @param classe
     * @return Object
     * @throws ReflexaoException
     */
    public static Object montarObjeto(ResultSet resultSet, Class classe)
        throws ReflexaoException {

        // Shorthand that passes null for conversores; the kernel must accept a null map.
        return montarObjeto(resultSet, classe, null);
    }


    /**
     * Monta um objeto recuperando os atributos deste através de um banco de dados, utilizando o ResultSet fornecido.<br>
     * Realiza o lookup de cada atributo do objeto fornecido com as informações de montagem do objeto, existentes no
     * ResultSet; a montagem dos atributos é feita através dos métodos get.
     *
     * @param resultSet
     * @param classe
     * @param conversores
     * @return Object
     * @throws ReflexaoException
     */
    public static Object montarObjeto(ResultSet resultSet, Class classe, Map conversores)
        throws ReflexaoException {

        // Unlike the other utilities, no logging and no exception mapping is done here; the true
        // flag is always passed from this entry point, and what it does is decided inside
        // JDBCKernel.
        return getJdbcKernel().montarObjeto(resultSet, classe, conversores, true);
    }


    /**
     * Monta uma coleção de objetos do tipo da classe fornecida através dos resultados do ResultSet fornecido.
     *
     * @param resultSet
     * @param classe
     * @return Collection
     * @throws ReflexaoException
     */
    public static Collection montarColecao(ResultSet resultSet, Class classe)
        throws ReflexaoException {

        // Passes null conversores straight to the kernel rather than through the three-argument
        // overload, so the two entry points stay in step only by hand.
        return getJdbcKernel().montarColecao(resultSet, classe, null);
    }


    /**
     * Monta uma coleção de objetos do tipo da classe fornecida através dos resultados do ResultSet fornecido.
     *
     * @param resultSet
     * @param classe
     * @param conversores
     * @return Collection
     * @throws ReflexaoException
     */
    public static Collection montarColecao(ResultSet resultSet, Class classe, Map conversores)
        throws ReflexaoException {

        // Goes straight to the kernel: exceptions are not wrapped here and no debug lines are
        // written.
        return getJdbcKernel().montarColecao(resultSet, classe, conversores);
    }
}

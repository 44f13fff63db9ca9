package br.com.jalvedor.reflexao;

import br.com.jalvedor.generico.log.LogAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.kernel.ConversorKernel;
import br.com.jalvedor.reflexao.kernel.FabricaKernel;
import br.com.jalvedor.reflexao.kernel.GetKernel;
import br.com.jalvedor.reflexao.kernel.InvocarMetodoKernel;
import br.com.jalvedor.reflexao.kernel.JDBCKernel;
import br.com.jalvedor.reflexao.kernel.MetodoKernel;
import br.com.jalvedor.reflexao.kernel.SetKernel;
import br.com.jalvedor.reflexao.util.UtilLog;
import br.com.jalvedor.reflexao.util.UtilReflexaoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Classe abstrata que contém métodos protegidos que facilitam o acesso aos métodos util das classes Uti*.
 *
 * @see br.com.jalvedor.reflexao.kernel
 */
public abstract class UtilReflexaoAbstrato {

	/**
	 * Each kernel field starts null and is created on first use by its getter below; subclasses
	 * must go through the getter, never read the field directly.
	 */
	private static ConversorKernel conversorKernel;

	private static FabricaKernel fabricaKernel;

	private static GetKernel getKernel;

	private static InvocarMetodoKernel invocarMetodoKernel;

	private static MetodoKernel metodoKernel;

	private static SetKernel setKernel;

	private static JDBCKernel jdbcKernel;

	// ---------------------------------------------------------
	// Log protegido
	// ---------------------------------------------------------

	/**
	 * Retorna o objeto para log através da classe UtilLog.
	 *
	 * @return LogAbstrato
	 */
	protected static LogAbstrato getLog() {

		// Every call looks the log up again through UtilLog, so whatever UtilLog returns at the
		// moment is used; nothing is cached here.
		return UtilLog.getLog();
	}


	/**
	 * Faz log em nível de DEBUG através do UtiLog.
	 *
	 * @param mensagem
	 */
	protected static void debug(String mensagem) {

		getLog().debug(mensagem);
	}


	/**
	 * Faz log em nível de DEBUG de início do método através do UtiLog
	 *
	 * @param classe
	 * @param metodo
	 */
	protected static void debugInit(Class classe, String metodo) {

		getLog().debugInit(classe, metodo);
	}


	/**
	 * Faz log em nível de DEBUG de término do método através do UtiLog
	 *
	 * @param classe
	 * @param metodo
	 */
	protected static void debugEnd(Class classe, String metodo) {

		getLog().debugEnd(classe, metodo);
	}

	// ---------------------------------------------------------
	// Retorno das LazzyInstances
	// ---------------------------------------------------------

	/**
	 * Retorna a instância de ConversorKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link ConversorKernel}
	 */
	protected static ConversorKernel getConversorKernel() {

		// Lazy creation with no synchronization: two threads arriving together may each build a
		// ConversorKernel, and the last assignment wins. Callers must not rely on getting the same
		// instance every time.
		if(!isReferencia(conversorKernel)) {

			conversorKernel = new ConversorKernel();
		}

		return conversorKernel;
	}


	/**
	 * Retorna a instância de FabricaKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link FabricaKernel}
	 */
	protected static FabricaKernel getFabricaKernel() {

		// Same lazy rule as the other getters: the instance is created only when isReferencia
		// reports no reference, with no locking.
		if(!isReferencia(fabricaKernel)) {

			fabricaKernel = new FabricaKernel();
		}

		return fabricaKernel;
	}


	/**
	 * Retorna a instância de GetKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link GetKernel}
	 */
	protected static GetKernel getGetKernel() {

		// Created on first use; until then the field stays null.
		if(!isReferencia(getKernel)) {

			getKernel = new GetKernel();
		}

		return getKernel;
	}


	/**
	 * Retorna a instância de InvocarMetodoKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link InvocarMetodoKernel}
	 */
	protected static InvocarMetodoKernel getInvocarMetodoKernel() {

		// Created on first use; concurrent first calls may build more than one instance.
		if(!isReferencia(invocarMetodoKernel)) {

			invocarMetodoKernel = new InvocarMetodoKernel();
		}

		return invocarMetodoKernel;
	}


	/**
	 * Retorna a instância de MetodoKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link MetodoKernel}
	 */
	protected static MetodoKernel getMetodoKernel() {

		// Created on first use; this kernel is also used by UtilReflexaoInvocarMetodo to look up a
		// Method before invoking it.
		if(!isReferencia(metodoKernel)) {

			metodoKernel = new MetodoKernel();
		}

		return metodoKernel;
	}


	/**
	 * Retorna a instância de SetKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link SetKernel}
	 */
	protected static SetKernel getSetKernel() {

		// Created on first use, like the other kernels.
		if(!isReferencia(setKernel)) {

			setKernel = new SetKernel();
		}

		return setKernel;
	}


	/**
	 * Retorna a instância de JDBCKernel para ser utilizada por seus métodos.
	 *
	 * @return {@link JDBCKernel}
	 */
	protected static JDBCKernel getJdbcKernel() {

		// Created on first use; every UtilReflexaoJDBC call goes through this getter.
		if(!isReferencia(jdbcKernel)) {

			jdbcKernel = new JDBCKernel();
		}

		return jdbcKernel;
	}

	// ---------------------------------------------------------
	// Métodos de exceção protegidos
	// ---------------------------------------------------------

	/**
	 * Retorna uma instância de ReflexaoException indicando que o argumento passado para o método é inválido.
	 *
	 * @param pathMetodos
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException argumentoInvalidoNoMetodo(String pathMetodos, IllegalArgumentException e) {

		// These helpers only build the exception and return it, so callers write "throw
		// argumentoInvalidoNoMetodo(...)" and the compiler sees the branch end.
		return UtilReflexaoException.argumentoInvalidoNoMetodo(pathMetodos, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que o argumento passado para o método é inválido.
	 *
	 * @param metodo
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException argumentoInvalidoNoMetodo(Method metodo, IllegalArgumentException e) {

		// Overload for when a Method object is at hand rather than a path string.
		return UtilReflexaoException.argumentoInvalidoNoMetodo(metodo, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que o acesso ao método é negado.
	 *
	 * @param pathMetodos
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException acessoNegadoAoMetodo(String pathMetodos, IllegalAccessException e) {

		return UtilReflexaoException.acessoNegadoAoMetodo(pathMetodos, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que o acesso ao método é negado.
	 *
	 * @param metodo
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException acessoNegadoAoMetodo(Method metodo, IllegalAccessException e) {

		return UtilReflexaoException.acessoNegadoAoMetodo(metodo, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que a classe não foi encontrada.
	 *
	 * @param classe
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException classeNaoEncontrada(String classe) {

		// Takes only the class name; the cause exception is not passed on.
		return UtilReflexaoException.classeNaoEncontrada(classe);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que a classe não pode ser instanciada.
	 *
	 * @param classe
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException classeNaoInstanciada(String classe, Exception e) {

		return UtilReflexaoException.classeNaoInstanciada(classe, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que a classe não pode ser instanciada.
	 *
	 * @param classe
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException classeNaoInstanciada(Class classe, Exception e) {

		return UtilReflexaoException.classeNaoInstanciada(classe, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que foi encontrada uma exceção não testada.
	 *
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException erro(Throwable e) {

		// Catch-all wrapper used by the last catch(Throwable) in every public utility method, so
		// any failure not matched earlier reaches callers as a ReflexaoException.
		return UtilReflexaoException.erro(e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que um erro ocorreu ao invocar o método no objeto fornecido.
	 *
	 * @param pathMetodos
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException erroAoInvocarMetodo(String pathMetodos, InvocationTargetException e) {

		return UtilReflexaoException.erroAoInvocarMetodo(pathMetodos, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que um erro ocorreu ao invocar o método no objeto fornecido.
	 *
	 * @param metodo
	 * @param e
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException erroAoInvocarMetodo(Method metodo, InvocationTargetException e) {

		return UtilReflexaoException.erroAoInvocarMetodo(metodo, e);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando que o método não foi encontrado.
	 *
	 * @param objeto
	 * @param nomeDoMetodo
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException metodoNaoEncontrado(Object objeto, String nomeDoMetodo) {

		return UtilReflexaoException.metodoNaoEncontrado(objeto, nomeDoMetodo);
	}


	/**
	 * Retorna uma instância de ReflexaoException indicando a ocorrência de um SecurityException.
	 *
	 * @param objeto
	 * @param nomeDoMetodo
	 * @param tipoDoParametro
	 * @return {@link ReflexaoException}
	 */
	protected static ReflexaoException securityExceptionNoMetodo(Object objeto, String nomeDoMetodo, Class tipoDoParametro) {

		// Receives the lookup arguments rather than the SecurityException itself, so the original
		// exception is not handed on.
		return UtilReflexaoException.securityExceptionNoMetodo(objeto, nomeDoMetodo, tipoDoParametro);
	}

	// ---------------------------------------------------------
	// Métodos privados
	// ---------------------------------------------------------

	/**
	 * Retorna se o objeto fornecido é uma instância de objeto ou não.
	 *
	 * @param objeto
	 * @return boolean
	 */
	private static boolean isReferencia(Object objeto) {

		// The lazy getters above depend on this check to decide whether a kernel still has to be
		// created.
		return UtilObjeto.isReferencia(objeto);
	}
}

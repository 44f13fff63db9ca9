/*
 * Invokes methods by reflection, either from a Method in hand or from a dotted path resolved
 * through loopPath, with an executor that looks up the method on the last object. The no-parameter
 * form finds it by name alone; the parameter form also passes the argument's runtime class to the
 * lookup. Both end in invocar(Object, Method, Object), which picks a no-argument or one-argument
 * call from the declared parameter count.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.objeto.UtilPrimitivo;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.util.IExecutor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvocarMetodoKernel extends KernelAbstrato {

	public Object invocar(Object objeto, String pathMetodos) throws Exception {
		IExecutor executor = novoExecutorSemParametro();
		return loopPath(objeto, pathMetodos, null, executor);
	}

	public Object invocar(Object objeto, String pathMetodos, Object parametro)
			throws Exception {
		IExecutor executor = novoExecutorComParametro();
		return loopPath(objeto, pathMetodos, parametro, executor);
	}

	public Object invocar(Object objeto, Method metodo)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		return invocar(objeto, metodo, null);
	}

	public Object invocar(Object objeto, Method metodo, Object parametro)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		Object res = null;
		if (isReferencia(objeto, metodo)) {
			// A method declaring parameters receives a one-element argument array, so it must take
			// exactly one parameter for Method.invoke to accept the call.
			if (isMetodoTemParametro(metodo)) {
				res = invocarComParametro(metodo, objeto, parametro);
			} else {
				res = invocarSemParametro(metodo, objeto);
			}
		}
		return res;
	}

	private boolean isMetodoTemParametro(Method metodo) {
		return metodo.getParameterTypes().length > 0;
	}

	private Object invocarSemParametro(Method metodo, Object objeto)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		return metodo.invoke(objeto, null);
	}

	private Object invocarComParametro(Method metodo, Object objeto,
			Object parametro) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		parametro = getValorDefaultSePrimitivo(metodo, parametro);
		return metodo.invoke(objeto, novoArrayObjeto(parametro));
	}

	private Object getValorDefaultSePrimitivo(Method metodo, Object parametro) {
		Class[] parametros = metodo.getParameterTypes();
		// Method.invoke throws IllegalArgumentException for a null primitive argument, so a
		// missing value is replaced by UtilPrimitivo's default for the first parameter's type.
		if (!isReferencia(parametro) && parametros.length > 0) {
			Class tipoDoParametro = metodo.getParameterTypes()[0];
			parametro = UtilPrimitivo.getValorDefault(tipoDoParametro);
		}
		return parametro;
	}

	private IExecutor novoExecutorSemParametro() {
		try {
			return new IExecutor() {
				public Object getObjeto(Object objeto, String atributo,
						Object valor) throws Exception {
					Method metodo = null;
					metodo = UtilReflexaoMetodo.getMetodo(objeto, atributo);
					return InvocarMetodoKernel.this.invocar(objeto, metodo, valor);
				}
			};
		} catch (Throwable erro) {
			throw relancar(erro);
		}
	}

	private IExecutor novoExecutorComParametro() {
		try {
			return new IExecutor() {
				public Object getObjeto(Object objeto, String atributo,
						Object valor) throws Exception {
					Method metodo = null;
					Class tipo = getTipoDoObjeto(valor);
					metodo = UtilReflexaoMetodo
							.getMetodo(objeto, atributo, tipo);
					return InvocarMetodoKernel.this.invocar(objeto, metodo, valor);
				}

				private Class getTipoDoObjeto(Object valor) {
					Class tipo = null;
					// A null value yields a null type, which is passed to the method lookup as is.
					if (InvocarMetodoKernel.this.isReferencia(valor)) {
						tipo = valor.getClass();
					}
					return tipo;
				}
			};
		} catch (Throwable erro) {
			throw relancar(erro);
		}
	}

	private Object[] novoArrayObjeto(Object parametro) {
		return new Object[] { parametro };
	}

	// Relanca a excecao sem precisar declara-la
	private static <T extends Throwable> RuntimeException relancar(Throwable erro) throws T {
		throw (T) erro;
	}

}

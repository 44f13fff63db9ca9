/*
 * Reads a possibly dotted attribute path from an object: get hands the path to loopPath, which
 * walks the intermediate attributes, and the executor built here invokes the getter named from the
 * get prefix and the last attribute. Returns null when the object or attribute is rejected.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo;
import br.com.jalvedor.reflexao.constante.Dominio;
import br.com.jalvedor.reflexao.util.IExecutor;

public class GetKernel extends KernelAbstrato {

	/**
	 * @param objeto
	 * @param atributo
	 * @return Object
	 */
	public Object get(Object objeto, String atributo) throws Exception {
		Object res = null;
		if (isReferencia(objeto) && !isVazio(atributo)) {
			IExecutor executor = novoExecutor();
			res = loopPath(objeto, atributo, null, executor);
		}
		return res;
	}

	/**
	 * @return IExecutor
	 */
	private IExecutor novoExecutor() {
		return new IExecutor() {
			public Object getObjeto(Object objeto, String atributo, Object valor)
					throws Exception {
				// The executor ignores valor, so only the attribute name selects the getter.
				String metodo = getNomeDoMetodoGet(atributo);
				return UtilReflexaoInvocarMetodo.invocar(objeto, metodo);
			}
		};
	}

	/**
	 * @param atributo
	 * @return String
	 */
	private String getNomeDoMetodoGet(String atributo) {
		String prefixo = Dominio.getPrefixoMetodoGet();
		return UtilString.getNomeMetodo(prefixo, atributo);
	}

}

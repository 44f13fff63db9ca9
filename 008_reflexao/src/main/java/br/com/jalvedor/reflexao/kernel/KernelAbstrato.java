/*
 * Base of the reflection kernels: besides emptiness and reference checks delegated to UtilString
 * and UtilObjeto, it walks dotted attribute paths. loopPath reads each intermediate attribute
 * through UtilReflexaoGet, creating and storing a new instance where the value is null, and hands
 * the final attribute to an IExecutor supplied by the subclass.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.UtilReflexaoGet;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoSet;
import br.com.jalvedor.reflexao.constante.Dominio;
import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.util.IExecutor;
import br.com.jalvedor.reflexao.util.UtilAtributo;
import br.com.jalvedor.reflexao.util.UtilReflexaoException;

import java.lang.reflect.Method;

public abstract class KernelAbstrato {
	
	// #############################################
	// ########## INTERFACE PROTEGIDA ##############
	// #############################################

	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}

	protected boolean isVazio(String string1, String string2) {
		return UtilString.isVazio(string1, string2);
	}
	
	protected boolean isVazio(String string1, String string2, String string3) {
		return UtilString.isVazio(string1 ,string2 ,string3);
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isReferencia(Object objeto, Object objeto2) {
		return UtilObjeto.isReferencia(objeto ,objeto2);
	}
	
	protected boolean isReferencia(Object objeto, Object objeto2, Object objeto3) {
		return UtilObjeto.isReferencia(objeto ,objeto2 ,objeto3);
	}

	protected Object loopPath(Object objeto, String path, Object valor, IExecutor executor) throws Exception {
		Object resposta = null;
		// Returns null without walking when the object or the executor is rejected.
		if (isReferencia(objeto, executor)) {
			if (isCaminho(path)) {
				String atributo = UtilAtributo.getPrimeiroAtributo(path);
				String atributos = UtilAtributo.getUltimosAtributos(path);
				// UtilAtributo splits the path into a first attribute and a remainder, and
				// recursion continues on the remainder until isCaminho finds no dot.
				resposta = UtilReflexaoGet.get(objeto, atributo);
				// Filling null intermediates keeps the walk going but changes the object graph
				// passed in.
				resposta = criarEAtribuirObjetoNulo(resposta, objeto, atributo);
				resposta = loopPath(resposta, atributos, valor, executor);
			} else {
				// Only the last segment reaches the executor, together with the caller's valor.
				resposta = executor.getObjeto(objeto, path, valor);
			}
		}
		return resposta;
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	protected Object loopPath(Class classe, String path, Object valor, IExecutor executor) throws Exception {
		Object resposta = null;
		if (isReferencia(classe, executor)) {
			// With a single-segment path the Class object itself becomes the target; only dotted
			// paths start from a new instance. The call resolves to the Object overload because
			// objeto is declared Object.
			Object objeto = classe;
			if (isCaminho(path)) {
				objeto = UtilReflexaoFabrica.novoObjeto(classe);
			}
			return loopPath(objeto, path, valor, executor);
		}
		return resposta;
	}

	// #############################################
	// ########## MANUSEIO DE STRING ###############
	// #############################################

	protected String getNomeDoMetodo(String atributo, String prefixo) {
		String nomeDoMetodo = null;
		// Returns null when the attribute is empty or already starts with the prefix, so callers
		// must handle a null name.
		if (!isVazio(atributo) && !atributo.startsWith(prefixo)) {
			nomeDoMetodo = UtilString.getNomeMetodo(prefixo, atributo);
		}
		return nomeDoMetodo;
	}

	protected boolean isCaminho(String path) throws ReflexaoException {
		boolean resposta = false;
		// An empty path is an error, not a no-op.
		if (isVazio(path)) {
			throw UtilReflexaoException.pathDoAtributoVazio();
		} else {
			resposta = UtilString.isTemString(path, ".");
		}
		return resposta;
	}

	protected String adicionarPrefixo(String atributo, String prefixo) {
		return UtilAtributo.adicionarPrefixo(atributo, prefixo);
	}

	private Object criarEAtribuirObjetoNulo(Object res, Object objeto, String nomeDoAtributo) throws ReflexaoException {
		// The new instance takes the getter's declared return type, found by the get prefix plus
		// the attribute name.
		if (!isReferencia(res) && isReferencia(objeto) && !isVazio(nomeDoAtributo)) {
			String nome = UtilString.getNomeMetodo(Dominio.getPrefixoMetodoGet(), nomeDoAtributo);
			Method metodo = UtilReflexaoMetodo.getMetodo(objeto.getClass(), nome);
			res = UtilReflexaoFabrica.novoObjeto(metodo.getReturnType());
			UtilReflexaoSet.set(objeto, nomeDoAtributo, res);
		}
		return res;
	}
	
}

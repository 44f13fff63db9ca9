/*
 * Converts between beans and maps by reflection. beanParaMapa calls every getter that
 * UtilReflexaoMetodo.getMetodosGet finds and keys each result by the property name derived from
 * the getter's name. mapaParaBean builds a fresh instance and hands each map entry to
 * UtilReflexaoSet.set. They return an empty map or null when isReferencia rejects their inputs.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoSet;
import br.com.jalvedor.reflexao.constante.Dominio;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConversorKernel extends KernelAbstrato {

	public Map beanParaMapa(Object objeto) throws ReflexaoException {
		Map res = new HashMap();
		if (isReferencia(objeto)) {
			Method metodo = null;
			String atributo = null;
			Object valor = null;
			Class classe = objeto.getClass();
			// Keys come from converteNomeDeMetodoEmNomeDeAtributo, so two getters that reduce to
			// the same name overwrite each other, and the later one in iteration order wins.
			for (Iterator metodos = UtilReflexaoMetodo.getMetodosGet(classe).iterator(); metodos.hasNext();) {
				metodo = (Method) metodos.next();
				atributo = converteNomeDeMetodoEmNomeDeAtributo(metodo.getName());
				valor = UtilReflexaoInvocarMetodo.invocar(objeto, metodo);
				res.put(atributo, valor);
			}
		}
		return res;
	}

	public Object mapaParaBean(Class classe, Map mapa) throws ReflexaoException {
		Object res = null;
		if (isReferencia(classe, mapa)) {
			res = UtilReflexaoFabrica.novoObjeto(classe);
			String atributo = null;
			Object valor = null;
			for (Iterator atributos = mapa.keySet().iterator(); atributos.hasNext();) {
				// Every key must be a String or the cast throws ClassCastException; the value goes
				// unchanged to the setter lookup.
				atributo = (String) atributos.next();
				valor = mapa.get(atributo);
				UtilReflexaoSet.set(res, atributo, valor);
			}
		}
		return res;
	}

	public String converteNomeDeMetodoEmNomeDeAtributo(String nomeDoMetodo) {
		StringBuffer nome = new StringBuffer();
		if (!isVazio(nomeDoMetodo)) {
			// The get prefix is stripped before the is prefix, so a name carrying both in that
			// order loses both; example: the get prefix followed by Nome becomes Nome, then nome
			// once the first character is lowered.
			nomeDoMetodo = removePrefixo(nomeDoMetodo, getPrefixoMetodoGet());
			nomeDoMetodo = removePrefixo(nomeDoMetodo, getPrefixoMetodoIs());
			nome.append(UtilString.minuscula(nomeDoMetodo.charAt(0)));
			if (nomeDoMetodo.length() > 1) {
				nome.append(nomeDoMetodo.substring(1));
			}
		}
		return nome.toString();
	}

	private String removePrefixo(String nomeDoMetodo, String prefixo) {
		if (!isVazio(nomeDoMetodo) && nomeDoMetodo.startsWith(prefixo)) {
			nomeDoMetodo = nomeDoMetodo.substring(prefixo.length());
		}
		return nomeDoMetodo;
	}

	private String getPrefixoMetodoGet() {
		return Dominio.getPrefixoMetodoGet();
	}

	private String getPrefixoMetodoIs() {
		return Dominio.getPrefixoMetodoIs();
	}

}

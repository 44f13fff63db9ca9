package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.array.UtilArray;
import br.com.jalvedor.generico.objeto.UtilPrimitivo;

public class FabricaKernel extends KernelAbstrato {

	/**
	 * Cria uma nova instancia de classe pelo nome passado.
	 * 
	 * @param classe
	 * @return Class
	 * */
	public Class novaClasse(String classe) throws ClassNotFoundException {
		// Each step runs only if the earlier ones found no class, so primitive names win over
		// array names, and array names over Class.forName.
		Class res = null;
		if (!isVazio(classe)) {
			res = novaClasseDoPrimitivo(classe);
			res = novaClasseDoArray(res, classe);
			res = novaClasseDoObjeto(res, classe);
		} else {
			// An empty or null name is reported as a missing class named "null".
			throw new ClassNotFoundException("null");
		}
		return res;
	}

	/**
	 * Cria uma nova instancia do objeto passado pelo nome de uma classe.
	 * 
	 * @param classe
	 * @return Object
	 * */
	public Object novoObjeto(String classe) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		Object res = null;
		Class classeObjeto = novaClasse(classe);
		res = novoObjeto(classeObjeto);
		return res;
	}

	/**
	 * Cria uma nova instancia de um objeto de acordo com o tipo passado.
	 * 
	 * @param classe
	 * @return Object
	 * */
	public Object novoObjeto(Class classe) throws InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		Object res = null;
		if (isReferencia(classe)) {
			res = criarInstanciaDaClasse(classe);
		} else {
			throw new ClassNotFoundException("null");
		}
		return res;
	}

	/**
	 * @param classe
	 * @return Object
	 */
	private Object criarInstanciaDaClasse(Class classe)
			throws InstantiationException, IllegalAccessException {
		// Order matters: primitive and wrapper defaults come first, then arrays, and newInstance
		// only when nothing else produced an object.
		Object objeto = null;
		objeto = novoObjetoDoPrimitivo(classe);
		objeto = novoObjetoDoWrapper(objeto, classe);
		objeto = novoObjetoDoArray(objeto, classe);
		objeto = novoObjeto(objeto, classe);
		return objeto;
	}

	/**
	 * @param objeto
	 * @param classe
	 * @return Object
	 */
	private Object novoObjeto(Object objeto, Class classe)
			throws InstantiationException, IllegalAccessException {
		Object res = objeto;
		if (!isReferencia(objeto)) {
			// Needs an accessible no-argument constructor; otherwise InstantiationException or
			// IllegalAccessException propagates.
			res = classe.newInstance();
		}
		return res;
	}

	/**
	 * @param objeto
	 * @param classe
	 * @return Object
	 */
	private Object novoObjetoDoArray(Object objeto, Class classe) {
		Object res = objeto;
		if (!isReferencia(objeto) && UtilArray.isArray(classe)) {
			res = UtilArray.novaInstanciaDeArray(classe);
		}
		return res;
	}

	/**
	 * @param classe
	 * @return Object
	 */
	private Object novoObjetoDoPrimitivo(Class classe) {
		Object objeto = null;
		if (UtilPrimitivo.isPrimitivo(classe)) {
			objeto = UtilPrimitivo.getValorDefault(classe);
		}
		return objeto;
	}

	private Object novoObjetoDoWrapper(Object obj, Class classe) {
		Object objeto = obj;
		// Overwrites any earlier result whenever the class is a wrapper.
		if (UtilPrimitivo.isWrapper(classe)) {
			objeto = UtilPrimitivo.getValorDefault(classe);
		}
		return objeto;
	}

	/**
	 * @param classe
	 * @return Class
	 */
	private Class novaClasseDoPrimitivo(String classe) {
		Class res = null;
		if (UtilPrimitivo.isPrimitivo(classe)) {
			// A primitive name resolves to its wrapper class, not to the primitive type itself.
			res = UtilPrimitivo.getClasseWrapperDoPrimitivo(classe);
		}
		return res;
	}

	/**
	 * @param novaClasse
	 * @param classe
	 * @return Class
	 */
	private Class novaClasseDoArray(Class novaClasse, String classe)
			throws ClassNotFoundException {
		Class res = novaClasse;
		if (!isReferencia(novaClasse) && UtilArray.isArray(classe)) {
			res = UtilArray.novaClasseDeArray(classe);
		}
		return res;
	}

	/**
	 * @param novaClasse
	 * @param classe
	 * @return Class
	 */
	private Class novaClasseDoObjeto(Class novaClasse, String classe)
			throws ClassNotFoundException {
		Class res = novaClasse;
		if (!isReferencia(novaClasse)) {
			res = Class.forName(classe);
		}
		return res;
	}

}

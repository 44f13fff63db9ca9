package br.com.jalvedor.generico.objeto;

import java.util.Collection;

public final class UtilObjeto {

	private UtilObjeto() {
	}

	public static boolean isReferencia(Object objeto) {
		return objeto != null;
	}

	/** True only when all arguments are non-null. */
	public static boolean isReferencia(Object a, Object b) {
		return a != null && b != null;
	}

	public static boolean isReferencia(Object a, Object b, Object c) {
		return a != null && b != null && c != null;
	}

	/** Instance of the type or of a subtype; false for null. */
	public static boolean isObjetoDoTipo(Object objeto, Class tipo) {
		// isInstance is false for null, so no separate null check is needed.
		return tipo != null && tipo.isInstance(objeto);
	}

	public static boolean isString(Object objeto) {
		return objeto instanceof String;
	}

	public static boolean isColecao(Object objeto) {
		return objeto instanceof Collection;
	}

	public static Class getClasse(Object objeto) {
		return objeto == null ? null : objeto.getClass();
	}

	/** Fully qualified name (as Class.getName()). */
	public static String getNome(Class classe) {
		return classe == null ? null : classe.getName();
	}

	/** Name of the object's class; a Class argument stands for itself. */
	public static String getNome(Object objeto) {
		return getNome(paraClasse(objeto));
	}

	public static String getNomeSemPacote(Class classe) {
		// The simple name is empty for anonymous classes.
		return classe == null ? null : classe.getSimpleName();
	}

	public static String getNomeSemPacote(Object objeto) {
		return getNomeSemPacote(paraClasse(objeto));
	}

	private static Class paraClasse(Object objeto) {
		// A Class argument is taken as the class itself, not as java.lang.Class.
		return objeto instanceof Class ? (Class) objeto : getClasse(objeto);
	}
}

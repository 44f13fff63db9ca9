/*
 * Recognizes array class names and builds array classes and empty arrays by reflection, accepting
 * source-style names with trailing brackets as well as JVM descriptors.
 */
package br.com.jalvedor.generico.array;

import java.lang.reflect.Array;
import java.util.Map;

public final class UtilArray {

	/**
	 * Primitive names are looked up here because Class.forName cannot resolve keywords such as
	 * "int".
	 */
	private static final Map<String, Class> PRIMITIVOS = Map.of("boolean", boolean.class, "byte", byte.class,
			"char", char.class, "short", short.class, "int", int.class, "long", long.class, "float",
			float.class, "double", double.class);

	private UtilArray() {
	}

	public static boolean isArray(Class classe) {
		return classe != null && classe.isArray();
	}

	/** An empty array of that array type. */
	public static Object novaInstanciaDeArray(Class classeDoArray) {
		// The argument must be an array class, since a non-array class has a null component type.
		return Array.newInstance(classeDoArray.getComponentType(), 0);
	}

	/** "java.lang.String[]", "int[][]" or the JVM form "[Ljava.lang.String;". */
	public static boolean isArray(String nomeDaClasse) {
		return nomeDaClasse != null && (nomeDaClasse.startsWith("[") || nomeDaClasse.trim().endsWith("[]"));
	}

	public static Class novaClasseDeArray(String nomeDaClasse) throws ClassNotFoundException {
		if (nomeDaClasse.startsWith("[")) {
			return Class.forName(nomeDaClasse);
		}
		String nome = nomeDaClasse.trim();
		// Strips the final "[]", so "int[][]" gives "int[]", which recurses to int[] before
		// arrayType adds the outer dimension.
		String componente = nome.substring(0, nome.length() - 2).trim();
		Class tipo = isArray(componente) ? novaClasseDeArray(componente) : PRIMITIVOS.get(componente);
		if (tipo == null) {
			tipo = Class.forName(componente);
		}
		return tipo.arrayType();
	}
}

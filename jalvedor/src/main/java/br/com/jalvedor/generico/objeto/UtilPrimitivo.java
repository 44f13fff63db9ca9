package br.com.jalvedor.generico.objeto;

import java.util.HashMap;
import java.util.Map;

public final class UtilPrimitivo {

	private static final Map<Class, Class> WRAPPERS = new HashMap<Class, Class>();
	private static final Map<String, Class> NOMES = new HashMap<String, Class>();
	private static final Map<Class, Object> DEFAULTS = new HashMap<Class, Object>();

	static {
		registrar(boolean.class, Boolean.class, Boolean.FALSE);
		registrar(byte.class, Byte.class, Byte.valueOf((byte) 0));
		registrar(char.class, Character.class, Character.valueOf('\u0000'));
		registrar(short.class, Short.class, Short.valueOf((short) 0));
		registrar(int.class, Integer.class, Integer.valueOf(0));
		registrar(long.class, Long.class, Long.valueOf(0L));
		registrar(float.class, Float.class, Float.valueOf(0f));
		registrar(double.class, Double.class, Double.valueOf(0d));
	}

	private UtilPrimitivo() {
	}

	private static void registrar(Class primitivo, Class wrapper, Object valorDefault) {
		WRAPPERS.put(primitivo, wrapper);
		NOMES.put(primitivo.getName(), primitivo);
		DEFAULTS.put(primitivo, valorDefault);
		DEFAULTS.put(wrapper, valorDefault);
	}

	/** Default value (boxed) of a primitive or of its wrapper; null for any other class. */
	public static Object getValorDefault(Class classe) {
		return DEFAULTS.get(classe);
	}

	public static char getValorDefaultChar() {
		return '\u0000';
	}

	public static boolean isPrimitivo(Class classe) {
		return classe != null && classe.isPrimitive();
	}

	public static boolean isPrimitivo(String nome) {
		return NOMES.containsKey(nome);
	}

	public static boolean isWrapper(Class classe) {
		return WRAPPERS.containsValue(classe);
	}

	public static Class getClasseWrapperDoPrimitivo(Class classe) {
		return WRAPPERS.get(classe);
	}

	public static Class getClasseWrapperDoPrimitivo(String nome) {
		return WRAPPERS.get(NOMES.get(nome));
	}
}

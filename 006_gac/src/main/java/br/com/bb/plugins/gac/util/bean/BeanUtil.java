/*
 * Reads JavaBean properties by name through java.beans introspection, including chained property
 * paths. getValorAtributos calls handleGetProperty for each name in turn. handleGetProperty finds
 * the descriptor by introspecting the bean's runtime class and invokes its read method. Any
 * failure along the way, including a missing property or a null bean, reaches the caller as
 * PropertyInvocationException.
 */
package br.com.bb.plugins.gac.util.bean;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class BeanUtil {
	private BeanUtil() {

	}

	/**
	 * Linear scan with an exact, case-sensitive name match; returns the first hit, or null when
	 * nothing matches.
	 */
	public static PropertyDescriptor getPropertyDescriptor(PropertyDescriptor[] propertyDescriptors, String propriedade) {
		for (int i = 0; i < propertyDescriptors.length; i++) {
			if (propertyDescriptors[i].getName().equals(propriedade)) {
				return propertyDescriptors[i];
			}
		}
		return null;
	}

	public static PropertyDescriptor getPropertyDescriptor(Class classe, String propriedade) throws IntrospectionException {
		BeanInfo beaninfo = Introspector.getBeanInfo(classe);
		PropertyDescriptor propertyDescriptors[] = beaninfo.getPropertyDescriptors();
		PropertyDescriptor descritor = BeanUtil.getPropertyDescriptor(propertyDescriptors, propriedade);

		// Turns a miss into a checked exception, so handleGetProperty never dereferences a null
		// descriptor.
		if (descritor == null) {
			throw new IntrospectionException("Não existe a propriedade no java bean.");
		}

		return descritor;
	}

	public static Object handleGetProperty(Object javaBean, String propriedade) throws PropertyInvocationException {
		if (javaBean == null) {
			throw new PropertyInvocationException(null, propriedade, new NullPointerException("Não existe a propriedade no java bean."));
		}
		try {
			// A property with only a setter has a null read method; the resulting failure is
			// caught and wrapped like the rest.
			Method method = BeanUtil.getPropertyDescriptor(javaBean.getClass(), propriedade).getReadMethod();
			return method.invoke(javaBean, null);
		}
		catch (Exception ex) {
			// throw exception whenever we catch one
			throw new PropertyInvocationException(javaBean, propriedade, ex);
		}
	}

	/**
	 * Example: names [endereco, cidade] read endereco from bean, then recurse on that value with
	 * [cidade]. A null intermediate value stops the walk and returns null. An empty list fails at
	 * get(0) with IndexOutOfBoundsException.
	 */
	public static Object getValorAtributos(Object bean, List atributos) throws PropertyInvocationException, IntrospectionException, IllegalAccessException,
			InstantiationException {
		int atributosSize = atributos.size();
		String primeiroAtributo = (String) atributos.get(0);
		Object valor = handleGetProperty(bean, primeiroAtributo);
		if ((atributosSize != 1) && valor != null) {
			return getValorAtributos(valor, atributos.subList(1, atributosSize));
		}
		else {
			return valor;
		}

	}

	public static Object getValorAtributos(Object bean, String[] atributos) throws IntrospectionException, InstantiationException,
			PropertyInvocationException, IllegalAccessException {
		// Arrays.asList gives a fixed-size view of the array, and the recursion only takes subList
		// views of it, so the names are never copied.
		return getValorAtributos(bean, Arrays.asList(atributos));
	}
}

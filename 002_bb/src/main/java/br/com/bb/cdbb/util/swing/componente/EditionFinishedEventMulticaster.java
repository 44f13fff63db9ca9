package br.com.bb.cdbb.util.swing.componente;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * Encadeia ouvintes de fim de edicao no estilo de java.awt.AWTEventMulticaster: add(a, b) devolve
 * um ouvinte que repassa cada evento para a e depois para b; remove(l, old) desfaz. Serve para
 * qualquer interface de ouvinte (a deste pacote e a de mesmo nome dos modulos que usam este kit).
 */
public final class EditionFinishedEventMulticaster implements InvocationHandler {

	private final EventListener a;

	private final EventListener b;

	private EditionFinishedEventMulticaster(EventListener a, EventListener b) {
		this.a = a;
		this.b = b;
	}

	@SuppressWarnings("unchecked")
	public static <L extends EventListener> L add(L a, L b) {
		// A null on either side returns the other listener unwrapped, so a single listener needs
		// no proxy.
		if (a == null)
			return b;
		if (b == null)
			return a;
		List<Class<?>> interfaces = new ArrayList<Class<?>>();
		// The proxy implements the listener interfaces of a, and of its superclasses, that b also
		// implements.
		for (Class<?> c = a.getClass(); c != null; c = c.getSuperclass())
			for (Class<?> i : c.getInterfaces())
				if (EventListener.class.isAssignableFrom(i) && i.isInstance(b) && !interfaces.contains(i))
					interfaces.add(i);
		// The proxy is defined in a's class loader, so a's interfaces must be visible from it.
		return (L) Proxy.newProxyInstance(a.getClass().getClassLoader(),
				interfaces.toArray(new Class<?>[interfaces.size()]), new EditionFinishedEventMulticaster(a, b));
	}

	@SuppressWarnings("unchecked")
	public static <L extends EventListener> L remove(L l, L old) {
		// Recurses into both sides and rebuilds only when something changed. A listener that is
		// not a multicaster proxy is returned as is, unless it is old.
		if (l == old || l == null)
			return null;
		if (!Proxy.isProxyClass(l.getClass())
				|| !(Proxy.getInvocationHandler(l) instanceof EditionFinishedEventMulticaster))
			return l;
		EditionFinishedEventMulticaster m = (EditionFinishedEventMulticaster) Proxy.getInvocationHandler(l);
		L a2 = remove((L) m.a, old);
		L b2 = remove((L) m.b, old);
		if (a2 == m.a && b2 == m.b)
			return l;
		return add(a2, b2);
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Object methods are answered with identity, so remove's == checks treat each chain as a
		// distinct object.
		if (method.getDeclaringClass() == Object.class) {
			if (method.getName().equals("equals"))
				return proxy == args[0];
			if (method.getName().equals("hashCode"))
				return System.identityHashCode(proxy);
			return "EditionFinishedEventMulticaster[" + a + ", " + b + "]";
		}
		try {
			// a runs before b, and b's result is returned. If a throws, b is not called, and the
			// listener's own exception is rethrown.
			method.invoke(a, args);
			return method.invoke(b, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}

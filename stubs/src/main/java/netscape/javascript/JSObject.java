// Stand-in for netscape.javascript.JSObject of the browser's Java plug-in (LiveConnect); JDK 17's
// jdk.jsobject has no getWindow(Applet). getWindow gives one window object per applet that records
// every script it is asked to run (eval), in order, for a host or a test to read. Needs
// --limit-modules java.se (so that jdk.jsobject is not in the module graph) at compile and run time.
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class JSObject {

	private static final Map<Applet, JSObject> janelas = new WeakHashMap<Applet, JSObject>();

	private final List<String> chamadas = Collections.synchronizedList(new ArrayList<String>());

	protected JSObject() {
	}

	public static synchronized JSObject getWindow(Applet applet) {
		JSObject janela = janelas.get(applet);
		if (janela == null)
			janelas.put(applet, janela = new JSObject());
		return janela;
	}

	/**
	 * This only records the script and returns null, whereas a browser's eval runs it and returns
	 * its result.
	 */
	public Object eval(String script) {
		chamadas.add(script);
		return null;
	}

	/** The scripts run on this window so far. */
	public List<String> getChamadas() {
		synchronized (chamadas) {
			return new ArrayList<String>(chamadas);
		}
	}
}

package br.com.bb.plugins.gac.util.net.cookie;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Keeps the cookies of the HTTP connections (update downloads through the proxy) in memory and
 * sends them back to the servers that set them.
 */
public class ListCookieHandler extends CookieManager {

	public ListCookieHandler() {
		// A null store makes CookieManager keep the cookies in its default in-memory store.
		super(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}
}

/*
 * Class loader that hands every loadClass request to its own CachedClassLoader, passing itself as
 * the delegate and that cache as an owner token. The callbacks defineClassDelegate and
 * resolveClassDelegate accept only that same cache instance, compared by identity, and throw
 * SecurityException for any other owner.
 */
package br.com.bb.instalacao.plugin;

import br.com.bb.instalacao.CachedClassLoader;
import br.com.bb.instalacao.ClassLoaderDelegate;

/**
 * ClassLoader que delega o carregamento das classes ao CachedClassLoader.
 */

public class PLUGINClassLoader extends ClassLoader implements ClassLoaderDelegate {

	private final CachedClassLoader cache_ = new CachedClassLoader();
   
    public Class defineClassDelegate(Object owner, String name, byte[] data) {
    	if (owner != cache_ )
    		throw new SecurityException("Acesso por classe não autorizada.");
    	
      // Classes defined here receive this loader's own protection domain.
      return defineClass(name, data, 0, data.length, this.getClass().getProtectionDomain());
    }

	protected synchronized Class loadClass(String nomeClasse, boolean resolve)
			throws ClassNotFoundException {
		
		return cache_.carregarArquivoClasse(nomeClasse, resolve, this, cache_);
	}

	public void resolveClassDelegate(Object owner, Class classe) {
    	if (owner != cache_ )
    		throw new SecurityException("Acesso por classe não autorizada.");
    	
    	resolveClass(classe);
	}
}

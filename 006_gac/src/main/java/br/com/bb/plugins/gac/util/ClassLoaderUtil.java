package br.com.bb.plugins.gac.util;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.logging.LogFactory;

/**
 * Adds jars or directories to the running system class loader when it is a URLClassLoader (up to
 * Java 8); otherwise to one URLClassLoader over it that becomes the context class loader (addURL).
 */
public class ClassLoaderUtil {
    private static org.apache.commons.logging.Log log = LogFactory.getLog(ClassLoaderUtil.class);

    private static final Class[] parameters = new Class[]{URL.class};

    public static void addFile(String s) throws IOException {
        File f = new File(s);
        addFile(f);
    }

    public static void addFile(File f) throws IOException {
        addURL(f.toURL());
        System.out.println( "URL adicionada a classpath: " + f.toURL().toString() );
    }


    /**
     * Walks the folder recursively and adds every regular file. I/O errors are printed and stop
     * the walk.
     */
    public static void addFilesFromFolder(String s_folder)
    {
        try {
            File fdir = new File(s_folder);
            // primeiro verifica se eh realmente Diretorio
            if(fdir.isDirectory())
            {
                File[] lista = fdir.listFiles();
                for(int icnt=0;icnt<lista.length;icnt++)
                {
                    if(lista[icnt].isFile())
                        addFile(s_folder+"/"+lista[icnt].getName());
                    else
                        addFilesFromFolder(lista[icnt].getCanonicalPath());
                }
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

    }


    public static void ListURLs() {

        URLClassLoader sysLoader = ClassLoader.getSystemClassLoader() instanceof URLClassLoader
            ? (URLClassLoader)ClassLoader.getSystemClassLoader() : carregadorDeJars;
        if (sysLoader == null)
            return;
        URL[] urls = sysLoader.getURLs();
        for (int i=0;i<urls.length;i++) {
            System.out.println( urls[i].toString() );
        }
    }


    /**
     * The loader created here is never kept or used, so the call has no lasting effect.
     */
    public static void reload(String s_file)
    {
        try {
               // Setup the ClassLoader
               File f = new File(s_file);
               URL[] urls = {f.toURL()};
               URLClassLoader ucl = new URLClassLoader( urls );
           }
           catch (Exception e) { System.out.println(e); e.printStackTrace(); }
    }



    public static void addURL(URL u) throws IOException {

        // From Java 9 on the system class loader is not a URLClassLoader: the jars then go into one
        // URLClassLoader over it, set as context class loader of this thread and of the event
        // thread, where Spring (classpath*:, bean classes) and UtilArquivo look them up.
        if (!(ClassLoader.getSystemClassLoader() instanceof URLClassLoader)) {
            if (carregadorDeJars == null) {
                final ClassLoader carregador = carregadorDeJars = new CarregadorDeJars();
                Thread.currentThread().setContextClassLoader(carregador);
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        Thread.currentThread().setContextClassLoader(carregador);
                    }
                });
            }
            carregadorDeJars.addURL(u);
            return;
        }

        URLClassLoader sysLoader = (URLClassLoader)ClassLoader.getSystemClassLoader();
        URL[] urls = sysLoader.getURLs();
        
        for (int i = 0; i < urls.length; i++) {
            // URLs already on the classpath are skipped with a case-insensitive text comparison,
            // so adding the same file twice is harmless.
            if (urls[i].toString().trim().equalsIgnoreCase(u.toString())) {
                if(log.isDebugEnabled())
                    log.debug("URL "+u+" já está no CLASSPATH");
                return;
            }
        }

        Class sysclass = URLClassLoader.class;

        // addURL e protegido em URLClassLoader; chamado por reflexao
        try {
            Method method = sysclass.getDeclaredMethod("addURL",parameters);
            method.setAccessible(true);
            method.invoke(sysLoader,new Object[]{ u });
        } catch (Throwable t) {
            t.printStackTrace();
            // Any reflection failure, including access refused by the runtime, is reported as an
            // IOException.
            throw new IOException("Erro, não pode adicionar a URL ao classloader do Sistema");
        }
    }

    
    
    private static ClassLoader current = null;

    private static CarregadorDeJars carregadorDeJars = null;

    private static class CarregadorDeJars extends URLClassLoader {
        CarregadorDeJars() {
            super(new URL[0], ClassLoader.getSystemClassLoader());
        }

        @Override
        public void addURL(URL u) {
            super.addURL(u);
        }
    }

    /**
     * Wraps the thread's current context loader as parent, so classes are still looked up there
     * first. Only the calling thread sees the new loader.
     */
    public static void replaceClassLoader() {
        try {
            ClassLoader previous = Thread.currentThread().getContextClassLoader();
            
            String s_url = "/plugins/cltx.jar";
            
            URL[] urls = { (new File(s_url)).toURL() };
            // parent do novo classloader sera o antigo, de todo o sistema.
            current = URLClassLoader.newInstance(urls, previous);
            // o novo ClassLoader passa a ser o de contexto da thread atual
            Thread.currentThread().setContextClassLoader(current);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } 
    }
}

/*
 * Wraps a single shared LeitoraL50 serial reader. The first getInstance call builds it and loads
 * the native serial library chosen from the OS name. Adding a listener also switches reading on
 * and opens the serial ports, and desativa switches reading off. Failures while loading or
 * activating are printed as numbered messages instead of thrown.
 */
package br.com.bb.plugins.gac.util.leitora;

import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.leitora.serial.l50.LeitoraL50;

import java.io.File;
import java.security.AccessControlException;

/**
 * Define carregamento e atividades da leitora L50.
 */
public class LeitoraL50BBGAC {
	private static final long serialVersionUID = 1L;
    private LeitoraL50 l50;
    private static LeitoraL50BBGAC leitoraL50BBGAC;
    
    private LeitoraL50BBGAC() {
		super();
		this.l50 = new LeitoraL50();
	}
    
    /**
     * Picks the native library file by matching the lowercased text; "mac" is checked before
     * "linux", and anything else, e.g. "Windows 10", falls back to the .dll name.
     */
    private String defineBiblioteca(String userAgent){
    	String retorno = "rxtxSerial.dll";
    	
    	if (userAgent.toLowerCase().indexOf("mac") != -1 ){
    		retorno = "librxtxSerial.jnilib";
		} else if (userAgent.toLowerCase().indexOf("linux") != -1 ){
			retorno = "librxtxSerial32i86.so";
		}
    	
    	return retorno;
    }
    
    public static LeitoraL50BBGAC getInstance(){
    	// The library is loaded only on the first call; later calls return the same instance
    	// without loading it again.
    	if(leitoraL50BBGAC == null){
    		leitoraL50BBGAC = new LeitoraL50BBGAC();
    		leitoraL50BBGAC.carregaBiblioteca(System.getProperty("os.name"));
    	}
    	
    	return leitoraL50BBGAC; 
    }
    
    public void adicionaLeitoraListener(LeitoraListener leitoraListener) {
    	
            configura(leitoraListener);
    }
    
    private void configura(LeitoraListener leitoraListener){
        // The listener is added before reading is turned on, so it is already registered when the
        // ports open; each call turns reading on again.
        try{
            l50.adicionarLeitoraListener(leitoraListener);
            l50.setLeituraAtiva(true);	            
        }catch(AccessControlException ace) {
        	ace.printStackTrace();
            trataErro("Não foi possível ativar a leitora(3).");
        }catch(Exception e) {
        	e.printStackTrace();
        	trataErro("Não foi possível ativar a leitora(4).");
        }catch(Error e) {
        	e.printStackTrace();
            trataErro("Não foi possível ativar a leitora(5).");
        }        
    }
	
	/**
	 * Metódo para fazer o carregamento da biblioteca
	 */
	private void carregaBiblioteca(String os){
		String biblioteca = defineBiblioteca(os);
		
		try {
	        // The path is the program directory from the configuration plus the file name; any
	        // Throwable, such as a failed native load, is only reported, so getInstance still
	        // returns the instance.
	        File fileDestino = new File(ConfiguracaoProperties.getConfiguracaoProperties().getDirProg()+"/"+biblioteca);
	        if (fileDestino != null) {
	            System.load(fileDestino.getAbsolutePath());
	        }
	    } catch (Throwable t) {
	        trataErro("Não foi possível carregar a biblioteca(2).");
	    }
	}
	
	/**
	 * Utilizado para desativar a leitora.
	 */
	public void desativa(){
		System.out.print("Desativando leitora...");
    	// Closes the ports the reader opened, while registered listeners stay in place.
    	l50.setLeituraAtiva(false);
    	System.out.println("[ok]"); 
    }
	
	public void trataErro(String s) {
	    try{
	        System.out.println(s);
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Cria um LeitoraListener que chama o método informado do objeto e o adiciona à leitora.
	 *
	 * @param objetoQuePossuiOMetodo objeto que possui o método a ser chamado
	 * @param nomeDoMetodoComAssinaturaDoTipoString nome do método que recebe uma String
	 */
	public void criaLeitoraListener(Object objetoQuePossuiOMetodo, String nomeDoMetodoComAssinaturaDoTipoString) {
		// Goes through adicionaLeitoraListener, so creating a listener also turns reading on.
		LeitoraListenerPopulaMetodo leitoraListener = new LeitoraListenerPopulaMetodo(objetoQuePossuiOMetodo, nomeDoMetodoComAssinaturaDoTipoString);
		
		adicionaLeitoraListener(leitoraListener);
	}
	
}

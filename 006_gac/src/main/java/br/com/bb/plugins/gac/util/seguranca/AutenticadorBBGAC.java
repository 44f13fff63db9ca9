/*
 * Holds proxy credentials in static fields and builds a java.net.Authenticator from them. When
 * UtilString.isVazio reports the user and password empty, it first shows the "viewLoginProxy"
 * view, which is expected to fill them through the setters. If they are still empty afterwards, no
 * authenticator is returned. The authenticator reads the static fields on each request, so later
 * setters or limpaDados change what it answers. The naoCancelado flag is only stored and exposed
 * here.
 */
package br.com.bb.plugins.gac.util.seguranca;

import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.jalvedor.generico.string.UtilString;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

@SuppressWarnings("unused")
public  class AutenticadorBBGAC  {

	/**
	 * Private so the class is used only through its static members.
	 */
	private AutenticadorBBGAC(){
        super();
	}

	private static String usuario;
	private static String senha;
    private static boolean naoCancelado=true;
    
	
    public static Authenticator autentica(){
        if (UtilString.isVazio(getUsuario(), getSenha())){
        	ControlableView view = ViewController.getInstance().goToView("viewLoginProxy", null, false);
            view.doShow(null);
        }
        // Credentials are seen here only if they were set by the time doShow returned.
        if (UtilString.isVazio(getUsuario(), getSenha())){
        	return null;
        }
        
        return new Authenticator(){
           
            @Override
			protected PasswordAuthentication getPasswordAuthentication(){
                // Checked again on every request because the static credentials may have been
                // cleared since the authenticator was created.
                if (!UtilString.isVazio(getUsuario(), getSenha())){
                   return new PasswordAuthentication
                             (getUsuario(), getSenha().toCharArray());
                } else {
                   return null;
                }
            }
        };
    }
    
    private static String getSenha(){
    	return senha; 
    }
    
    private static String getUsuario(){
    	return usuario;
    }
    
    
    public static void setUsuario(String usuario_) {
		usuario = usuario_;
	}
    
    public static void setSenha(String senha_) {
    	senha = senha_;
	}

    /**
     * Returns all static state to its initial values: no credentials and naoCancelado true.
     */
    public static void limpaDados(){
		senha = null;
		usuario = null;
		naoCancelado=true;
	}
	
    public static void setNaoCancelado(boolean cancelado_){
    	naoCancelado=cancelado_;
    }

    public static boolean isNaoCancelado(){
    	return naoCancelado;
    }
    
}

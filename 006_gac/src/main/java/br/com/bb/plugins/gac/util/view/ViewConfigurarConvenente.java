package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.controller.view.ViewController;

import java.util.Map;

/**
 * Faz a configuracao de um novo convenente.
 */
public class ViewConfigurarConvenente extends BasicInternalFrame{
    
    private Map context;
    
    protected ViewController getViewController(){
    	return ViewController.getInstance();
    }
    
    /**
     * Construtor padrao da classe.
     */
    public ViewConfigurarConvenente(){
        super("Configurar Convenente",false,false);
    }
	
    /**
     * Faz a configuracao do convenente de uma aplicacao.
     * @param context contexto.
     */
    public void doShow( Map context ) {
		setVisible(true);
		super.doShow( context );
		// The context has to be stored before configuraConvenente runs, because that method reads
		// it through getContext.
		setContext( context );
        configuraConvenente();
	}
	
    /**
     * Utiliza a classe utilitaria que configura o convenente.
     */
	public void configuraConvenente(){
	    // The context must hold the module name under "PLUGIN"; with a null context, getContext
	    // returns null and this line throws NullPointerException.
	    String nomeModulo = (String) getContext().get("PLUGIN");
	    
	    IniciarUtilizacao.configuraConvenente(nomeModulo);
	    // The frame closes right after configuring, so it is never left open for user input.
	    doClose(null);
	}
	
    public void doClose(java.util.Map context) {
        super.doClose(context);
    }
	
	public Map getContext() {
		return context;
	}
	
	public void setContext( Map context ) {
		this.context = context;
	}

}

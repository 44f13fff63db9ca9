package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.AppletException;
import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.util.List;

import javax.swing.JPanel;

/**
 * Painel que interage com a applet durante o processo de assinatura.
 */
public abstract class ActivePanel extends JPanel {
    private BaseSignerApplet mApplet = null;
    
    /**
     * The applet is kept so panels can call back into it, for example to trigger ok() from a key
     * listener.
     */
    public ActivePanel(BaseSignerApplet applet) {
        mApplet = applet;
    }
    
    public BaseSignerApplet getApplet() {
        return mApplet;
    }
    
    /**
     * Inicialização do painel para ser exibido. Objetos que deveriam ser globais
     * do painel é que podem ser inicializados.
     */
    public void init() throws AppletException {
        repaint();
    }
    
    /** 
     * Finalização do painel. Este método pode ser usado para liberar recursos
     * não usados, como referencias a outros painéis.
     */ 
    public void finish() {
    }
    
    /**
     * Null here means no validation errors; subclasses return a list of message strings when the
     * panel's data is incomplete.
     */
    public List validateDataState() {
        return null;
    }
}

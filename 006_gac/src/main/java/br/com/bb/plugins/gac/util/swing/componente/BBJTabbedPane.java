/*
 * Horizontal strip of service tabs: LoadAbas fills a box-layout bar with a 5-pixel strut followed
 * by each BBJAbaServico. Clicking a tab that is not active activates it, deactivates the previous
 * one and forwards the click to the single registered listener. objAtivo is the shared state that
 * paint reads to draw a one-pixel line at y 32 on both sides of the active tab, leaving a gap
 * beneath it. Tabs must be given through setAbas before the no-argument LoadAbas, or passed to
 * LoadAbas directly.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.menu.BBJAbaServico;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 
 * <h2>BBJTabbedPane</h2>
 * <p> Componente para possibilitar multiplas abas de serviços
 * </p>
 * 
 * 
 */
public class BBJTabbedPane extends JPanel {

    private List<BBJAbaServico> abas = null;
    private JPanel panelMain = null;
    private JPanel barraAbas = null;
    private ActionListener listener = null;
    /**
     * The active tab; its position decides where the line under the bar is interrupted.
     */
    private BBJAbaServico objAtivo = null;
    private BBJEstilos estilo;
    
    public BBJTabbedPane() {
        super();
        initComponents();
    }

    private void initComponents() {
    	 setLayout(new BorderLayout());
		 setBackground(Color.WHITE);
		 add(getPanelMain(),"North");
		 estilo = BBJEstilos.BARRASERVICOS;
		 setPreferredSize(new Dimension(150, 55));
		 setMaximumSize(new Dimension(3500, 55));
    }

    public void LoadAbas(){
       LoadAbas(abas);
    }
    
    /**
     * A null list leaves the bar unchanged. When several tabs are flagged active, each one
     * deactivates the previous, so the last flagged tab ends up active; a tab that was active from
     * an earlier load is also deactivated.
     */
    public void LoadAbas(List<BBJAbaServico> abas){
        if (abas == null){
            return;
        	
        }
    	Iterator<BBJAbaServico> iter = abas.iterator();
    	getBarraAbas().removeAll();
    	getBarraAbas().add(Box.createHorizontalStrut(5),0);
    	
    	while (iter.hasNext()){
    		BBJAbaServico abaserv = iter.next();    		
            abaserv.setSize();
    		if (abaserv.isAtivado()){
    			InativaBotaoAtivo();
    			objAtivo = abaserv;
    		}
    		abaserv.addFocusListener(new FocusListener(){
       		    public void focusGained(FocusEvent e){
       		    }
       		    public void focusLost(FocusEvent e){
           		    Refresh();
               }
    		});
    		
            abaserv.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					BBJAbaServico obj = (BBJAbaServico)e.getSource();
					// Clicking the tab that is already active fires nothing.
					if(obj == objAtivo){
					   return;
					}
					
					obj.setAtivado(true);
					InativaBotaoAtivo();
					objAtivo = obj;                    
					// The forwarded event keeps the tab as its source, which listeners such as the
					// one in main rely on.
					Refresh(e);
				}
			});		    
    		getBarraAbas().add(abaserv);
        }
    	updateUI();
    }
    private void InativaBotaoAtivo(){
       if (objAtivo != null){
          objAtivo.setAtivado(false);	
       }
    }
    
    /**
     * updateUI is used to force a relayout and repaint, so the line follows the active tab.
     */
    protected void Refresh(){
       updateUI();
    }
    
    protected void Refresh(ActionEvent e){
        updateUI();
    	fireAction(e);
    }
    
    
    @Override
    public void paint (Graphics g) {
    	super.paint(g);
        super.paintChildren(g);
        // y 32 lies inside the 35-pixel-high panelMain. Example: a 5-pixel strut and tabs 100 and
        // 120 wide, with the second active: the left line covers the first 106 pixels and the
        // right one starts at 223, leaving the active tab open.
        int posicy = 32;
        g.setColor(estilo.getBackcolor());
        g.fillRect(0, posicy, getPosicaoLinhaEsq()+1, 1);
        g.fillRect(getPosicaoLinhaDir()-2, posicy, (int)getSize().getWidth(), 1);
    }
    
    /**
     * Sums widths up to and including the active tab; with no active tab both this and the left
     * sum cover the whole bar, so the line has no gap.
     */
    private int getPosicaoLinhaDir(){
    	double d_tam=0;
        for (int icnt = 0; icnt < getBarraAbas().getComponentCount(); icnt++){
        	Component cmp = getBarraAbas().getComponent(icnt);
        	d_tam+= cmp.getWidth();
        	if (cmp == objAtivo){
        	   break;
        	}
        }
    	return (int)d_tam;
    }
 
    /**
     * Sums the widths of everything before the active tab, the leading strut included.
     */
    private int getPosicaoLinhaEsq(){
    	double d_tam=0;
        for (int icnt = 0; icnt < getBarraAbas().getComponentCount(); icnt++){
        	Component cmp = getBarraAbas().getComponent(icnt);
        	if (cmp == objAtivo){
        	   break;
        	}        	
        	d_tam+= cmp.getWidth();
        }
    	return (int)d_tam;
    }

    
    /**
	 * @return the abas
	 */
	public List<BBJAbaServico> getAbas() {
		return abas;
	}

	/**
	 * @param abas
	 *            the abas to set
	 */
	public void setAbas(List<BBJAbaServico> abas) {
		this.abas = abas;
	}

	/**
	 * Demo window with five tabs, the first flagged active before loading.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
 		BBJTabbedPane bbjtab = new BBJTabbedPane();
	    List<BBJAbaServico> abasPanel = new ArrayList<BBJAbaServico>();
        BBJAbaServico abarec = new BBJAbaServico("Recebimentos");
        abarec.setAtivado(true); // Para seta esta aba como aba ativa
        abasPanel.add(abarec);
        abasPanel.add(new BBJAbaServico("Serviços"));
        abasPanel.add(new BBJAbaServico("Cadastro"));
        abasPanel.add(new BBJAbaServico("Imprimir"));
        abasPanel.add(new BBJAbaServico("Cadastro"));
        bbjtab.setAbas(abasPanel);
        bbjtab.LoadAbas();
        
        bbjtab.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				BBJAbaServico aba = (BBJAbaServico)e.getSource();
				System.out.println("Aba Selecionada: "+aba.getTexto());
			}
        });
        
		frm.setPreferredSize(new java.awt.Dimension(600, 500));
		frm.setContentPane(bbjtab);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setVisible(true);
		frm.pack();
	}
    

    public JPanel getPanelMain() {
    	if (panelMain == null){
    		panelMain = new JPanel();
    		panelMain.setLayout(new BorderLayout());
    		panelMain.add(getBarraAbas(), "West");
    		// A zero preferred width still works because the North area stretches to the panel's
    		// width; the height fixes the tab row at 35 pixels.
    		panelMain.setPreferredSize(new java.awt.Dimension(0, 35));
    		panelMain.setMaximumSize(new java.awt.Dimension(1500, 35));
    		panelMain.setOpaque(false);
    	}
    	return panelMain;
    }
    

    public JPanel getBarraAbas() {
        if (barraAbas == null){
           barraAbas = new JPanel();
           barraAbas.setLayout(new BoxLayout(barraAbas, BoxLayout.X_AXIS));
           barraAbas.setAlignmentY(1.0f);
           barraAbas.setOpaque(false);
        }
    	return barraAbas;
    }
	    
    /**
     * Events fired this way carry this pane as source and id 2008, unlike tab clicks, which carry
     * the tab.
     */
    public void fireAction(String command){

    	ActionEvent evt = new ActionEvent (this, 2008, command);
        fireAction(evt);
 	}
 	
 	public void fireAction(ActionEvent event){
        if (listener != null){
        	listener.actionPerformed(event);
    	}
     }
     
     public void addActionListener(ActionListener listener) {
    	 this.listener = listener;
     }

}

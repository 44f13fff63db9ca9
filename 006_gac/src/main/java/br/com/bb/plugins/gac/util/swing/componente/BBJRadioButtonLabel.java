/*
 * Composite radio field: a title label plus a row or grid of BBJRadioButton options taken from a
 * map, with the title beside or above them. The constructors store the settings and call
 * initialize, which places the title and then calls loadRadios, which fills panelRadios and joins
 * each radio to one ButtonGroup. Radio clicks come back to actionPerformed, which records the
 * selection and re-fires the click to the single listener. Code can also set the selection by
 * instance or by codigo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BBJRadioButtonLabel extends JPanel implements ActionListener{
	
    private String titulo;
    
    /**
     * Any value other than POSICAO_TITULO_LATERAL puts the title above the radios.
     */
    private int posicaoLabel = POSICAO_TITULO_LATERAL;
    /**
     * Number of grid columns; zero or less lays the radios out in one horizontal row with spacers.
     */
    private int quantidadeColuna;
    /**
     * Target width of the title in pixels when it sits at the side; zero adds no padding.
     */
    private int larguralabel;
    private JLabel jlTitulo;	
    private ButtonGroup grupo;
    private BBJRadioButton selected = null;
    private Map<String,BBJRadioButton> opcoesRadio;
	public static final int POSICAO_TITULO_LATERAL = 0;
    public static final int POSICAO_TITULO_SUPERIOR = 1;
    private BBJEstilos estilolabel;
    private ActionListener listener;
    JPanel panelRadios = new JPanel();
    
    public BBJRadioButtonLabel(String titulo, int posicaoLabel, Map<String,BBJRadioButton> opcoesRadio){
    	this.titulo = titulo;
    	this.posicaoLabel = posicaoLabel;
    	this.opcoesRadio = opcoesRadio;    	
    	initialize();
    }

    public BBJRadioButtonLabel(String titulo, int posicaoLabel, Map<String,BBJRadioButton> opcoesRadio, int larguralabel){
    	this.titulo = titulo;
    	this.posicaoLabel = posicaoLabel;
    	this.opcoesRadio = opcoesRadio;
    	this.larguralabel = larguralabel;
    	initialize();
    }
     
   public BBJRadioButtonLabel(String titulo, int posicaoLabel, Map<String,BBJRadioButton> opcoesRadio, int larguralabel, int quantidadeColuna){
    	this.titulo = titulo;
    	this.posicaoLabel = posicaoLabel;
    	this.opcoesRadio = opcoesRadio;
    	this.larguralabel = larguralabel;
    	this.quantidadeColuna = quantidadeColuna;
    	
    	initialize();
    }
   
    @Override
	public void setEnabled(boolean enabled){
    	Component[] comp = panelRadios.getComponents();
    
    	for (int i = 0; i < comp.length; i++){
    		comp[i].setEnabled(enabled);
    	}
    }
    
      
    private void initialize(){
   	
 	   estilolabel = BBJEstilos.LABELTEXTO;
       setOpaque(false);
  	   this.jlTitulo = new JLabel(titulo);
  	   // The panel shows this styled local label; the field assigned just above holds a separate,
  	   // unstyled label that is not added.
  	   JLabel jlTitulo = new JLabel(" ");
  	   jlTitulo.setFont(estilolabel.getFont());
  	   jlTitulo.setForeground(estilolabel.getColor());
  	   jlTitulo.setText(titulo);
  	   final GridBagConstraints gc = new GridBagConstraints();

       // The settings are read only here, so changing them later through the setters does not
       // rebuild the layout.
       if (posicaoLabel == POSICAO_TITULO_LATERAL){
          setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
          add(jlTitulo);
          if (larguralabel >0){
              System.out.print(larguralabel);
              // The title is measured with an identity-transform, antialiased context. For
              // example, larguralabel 120 and a title 70 wide give a 50 by 10 strut; a title wider
              // than 120 gets none.
              FontRenderContext frc = new FontRenderContext ( null, true, false ) ;
              java.awt.geom.Rectangle2D bounds = jlTitulo.getFont().getStringBounds( titulo, frc );
              if(larguralabel-bounds.getWidth()>0){
            	  add(Box.createRigidArea(new Dimension((int)(larguralabel-bounds.getWidth()),10)));
              }
          }

           add(loadRadios());
       }else{
       	   setLayout(new GridBagLayout());                
           gc.gridx = 0;
           gc.gridy = 0;
           gc.anchor = GridBagConstraints.WEST;
           add(jlTitulo,gc);
           gc.gridy = 1;
           add(loadRadios(),gc);
       }

         

   	}

    /**
     * Can be called again to rebuild the options, since it clears panelRadios first; with a null
     * map it returns the panel untouched. Radios appear in the map's iteration order.
     */
    public JPanel loadRadios(){
    	if (opcoesRadio == null){
    	   return panelRadios;	
    	}
        panelRadios.setOpaque(false);
        panelRadios.removeAll();
        Iterator<BBJRadioButton> itr = opcoesRadio.values().iterator();
        
        if (quantidadeColuna > 0){
        	panelRadios.setLayout(new GridLayout(GetQtdLinhas(), quantidadeColuna));
        }else{
           panelRadios.setLayout(new BoxLayout(panelRadios,BoxLayout.X_AXIS));
        }
 
        while (itr.hasNext()){
           JRadioButton radioButton = itr.next();
    	   // Radios join whatever group getGrupo returns at this moment, so a group passed to
    	   // setGrupo later only receives them on the next rebuild.
    	   getGrupo().add(radioButton);
    	   radioButton.setOpaque(false);
    	   radioButton.setForeground(estilolabel.getColor());
    	   radioButton.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
    	   radioButton.addActionListener(this);
    	   panelRadios.add(radioButton);
    	   // In the horizontal row each radio is followed by a spacer; in grid mode only the radio
    	   // takes a grid cell.
    	   if (quantidadeColuna <= 0)
    	      panelRadios.add(Box.createRigidArea(new Dimension(10, 0)));
        }

        return panelRadios;
    }
    
  
    
    /**
     * Rounds the option count over the columns up: 5 options in 2 columns give 2 + 1 = 3 rows, and
     * 4 in 2 give 2. With zero or fewer columns it switches to one row holding every option.
     */
    private int GetQtdLinhas(){
       if (quantidadeColuna <= 0){
          quantidadeColuna = opcoesRadio.size();
          return 1;
       }
        return (opcoesRadio.size()/quantidadeColuna) + (opcoesRadio.size()%quantidadeColuna>0?1:0);
    }
	
    /**
     * Never returns null: with nothing selected it hands back a new BBJRadioButton that is not
     * attached to this panel.
     */
    public BBJRadioButton getSelected(){
        if (selected == null){
          return new BBJRadioButton();
        }
        return selected; 
    }
    
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}


	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public Map<String,BBJRadioButton> getOpcoesRadio() {
		return opcoesRadio;
	}

	public void setOpcoesRadio(Map<String,BBJRadioButton> opcoesRadio) {
		this.opcoesRadio = opcoesRadio;
        
	}

	public JLabel getJlTitulo() {
		return jlTitulo;
	}

	public void setJlTitulo(JLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	public ButtonGroup getGrupo() {
        if (grupo == null){
           grupo = new ButtonGroup();
        }
		return grupo;
	}

	public void setGrupo(ButtonGroup grupo) {
		this.grupo = grupo;
	}
	
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj instanceof JRadioButton){
		   	selected = (BBJRadioButton)e.getSource();
	      	fireAction(e);
    	}
	}

    
    /**
     * Wraps the event with this panel as source, id 123 and the original action command, so the
     * one stored listener sees the composite rather than the individual radio.
     */
    public void fireAction(ActionEvent event){
        if (listener != null){
           ActionEvent evt = new ActionEvent (this, 123, event.getActionCommand());
            listener.actionPerformed(evt);
      }
    }

    
    public void addActionListener(ActionListener listener) {
    	this.listener = listener;
    }

	@SuppressWarnings("deprecation")
	public void setSelected(BBJRadioButton selected){
		this.selected = selected;
		Component[] comp = panelRadios.getComponents();
        
		for (int i = 0; i < comp.length; i++){
		   if (comp[i] instanceof BBJRadioButton){
		      ((BBJRadioButton)comp[i]).setSelected(selected == comp[i]);
		   }
		}
		validate();
	}
   
    @SuppressWarnings("deprecation")
	public void setSelected(int codigo){
    	
    	Component[] comp = panelRadios.getComponents();
    
    	for (int i = 0; i < comp.length; i++){
    	   if (comp[i] instanceof BBJRadioButton){
    		   if (((BBJRadioButton)comp[i]).getCodigo() == codigo){
    			   ((BBJRadioButton)comp[i]).setSelected(true);
      		      selected = (BBJRadioButton)comp[i];
      		      break;	
    		   }    		   
    	   }
    	}
    }
    
    /**
     * Acts on whichever group is passed, not necessarily getGrupo(), and leaves the selected field
     * as it is.
     */
    public void clearSelection(ButtonGroup buttonGroup) {
        Enumeration<AbstractButton> e = buttonGroup.getElements();
        while(e.hasMoreElements()) {
            AbstractButton b = e.nextElement();
            b.setSelected(false);
        }
    }
}

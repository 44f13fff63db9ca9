/*
 * Small fixed-size image button that draws one of two GIFs depending on whether it has focus. The
 * focus listener sets focoNoObjeto and paint reads it to choose the image. On ENTER it calls the
 * first registered action listener. A disabled button hands focus to the next component when it
 * receives it.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJButtonChooser extends JButton implements KeyListener, FocusListener {

    private ImageIcon imgAbaDir = null;
    private ImageIcon imgAbaDirComFoco  = null;
    /**
     * Written only by the focus callbacks and read by paint.
     */
    private boolean focoNoObjeto = false;

    public BBJButtonChooser() {
        initComponents();
    }

    private void initComponents() {
        imgAbaDir = getImageIcon("/images/btButtonChooser.gif");
        imgAbaDirComFoco  = getImageIcon("/images/btButtonChooser_Focus.gif");
        setFocusable(true);
        setVisible(true);
        setBackground(BBJEstilos.TEXTOBOTAO.getBackcolor());
        setForeground(BBJEstilos.TEXTOBOTAO.getColor());
        setRolloverEnabled(false);
        setAlignmentX(8.0F);
        setBorder(null);
        setFocusPainted(true);
        addKeyListener(this);
        addFocusListener(this);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setSize(new Dimension(20, 20));
    }
    
    /**
     * Fixes minimum, maximum and preferred size to the same dimension; super.setSize is not
     * called, so the actual bounds come from the layout.
     */
    @Override
    public void setSize(Dimension dim){
    	setMinimumSize(dim);
    	setMaximumSize(dim);
    	setPreferredSize(dim);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // Only the unfocused icon is checked, and its height must be positive before either image
        // is drawn over the standard painting.
        if (imgAbaDir != null && imgAbaDir.getIconHeight() > 0){
            if(focoNoObjeto){
                g.drawImage(imgAbaDirComFoco.getImage(), 0, 0, null, null);
            }else{
                g.drawImage(imgAbaDir.getImage(), 0, 0, null, null);
            }
        }
    }

    private ImageIcon getImageIcon(String image){
        if (image != null && image.trim().length() != 0){
             return new ImageIcon(getClass().getResource(image));
        }
        return null;
    }
    
    /**
     * Controla a ativação do botão pela tecla ENTER.
     *  
     */
    public void keyPressed(KeyEvent evento) {
    	// Only the first listener is called, with an empty command and id 2008, so any other
    	// registered listeners are not notified by ENTER.
    	if(evento.getKeyCode() == KeyEvent.VK_ENTER)  {
            ActionEvent evt = new ActionEvent(evento.getSource(), 2008, "");
            if(getActionListeners() != null && getActionListeners().length > 0)
            getActionListeners()[0].actionPerformed(evt);
        }
    }

    public void keyReleased(KeyEvent evento) { }

    public void keyTyped(KeyEvent chave) { }


    public void focusGained(FocusEvent e) {
        // Focus is passed on, but focoNoObjeto is still set to true until focusLost arrives.
        if(!this.isEnabled()){
            this.transferFocus();
        }
        focoNoObjeto = true;
    }

    public void focusLost(FocusEvent e) {
        focoNoObjeto = false;
    }

}

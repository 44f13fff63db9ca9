/*
 * Draws a tab-like button itself on top of what JButton paints: optional left and right cap
 * images, an optional icon, thin border lines and the label. Each constructor with arguments
 * chains to the longest one, which stores the paths and style, loads the images once and calls
 * Initialize to fix the size from the label's measured width. getTextoWidth also records the text
 * height and width that paint uses to place the label, so sizing must run before painting. The
 * button handles its own keys and focus: Enter calls the first action listener, and focus changes
 * the label colour.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJBasicButton extends JButton implements IAcao,KeyListener,FocusListener {

	/**
	 * Image paths. Images are loaded only in the constructor, so the setters for these paths do
	 * not change what is drawn.
	 */
	private String texto,viewName,icone,iconeativo;
	private String abaesquerda,abadireita;
	private String abaesquerdainativo,abadireitainativo;
	private boolean bordertop=false,borderbottom=true;
	private Font fonte;
	private BBJEstilos estilo;
	/**
	 * These are defaults until getTextoWidth overwrites alturatexto and tamanhotexto. offset is
	 * the padding added to the text width, altura the fixed height and bottomline the thickness of
	 * the bottom border.
	 */
	private int altura = 29,alturatexto=6,tamanhotexto=30,offset=45,bottomline=2;
	/**
	 * ativar switches paint to the inactive cap images and the active icon. centralizartexto
	 * centres the label and ignores the icon offset.
	 */
	private boolean ativar = false,centralizartexto=false;
	private ImageIcon imgAbaEsq=null;
	private ImageIcon imgAbaDir=null;
	private ImageIcon imgAbaEsqInativo=null;
	private ImageIcon imgAbaDirInativo=null;
	private ImageIcon imgIcone=null;
	private ImageIcon imgIconeAtivo=null;
	private ImageIcon iconeFundo = null;
	private ImageIcon iconeFundoInativo = null;
	private PluginActionAbstrato acao;
	/**
	 * Set by the focus handlers and read by paint to choose the label colour.
	 */
	private boolean focoNoObjeto = false;
	/**
	 * Leaves style and text unset and skips Initialize, so size, font and colours stay as JButton
	 * sets them.
	 */
	public BBJBasicButton () {
		super();
	}
	public BBJBasicButton (String texto) {
		// Preset label button: height 17, padding 26, both borders, a one-pixel bottom line and
		// centred text.
		this(texto,"","/images/btIniTrs.gif","/images/btEndTrs.gif",
				BBJEstilos.TEXTOBOTAO,17,26,true,true);
		setBottomline(1);
		centralizartexto=true;
	}

	public BBJBasicButton(String texto,String icone,String abaesquerda,String abadireita,
			BBJEstilos estilo,int altura,int offset){
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,false,true);
	}

	public BBJBasicButton(String texto,String icone,String abaesquerda,String abadireita,
			BBJEstilos estilo,int altura,int offset,boolean bordertop,boolean borderbottom){
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,bordertop,borderbottom,"","");
	}

	public BBJBasicButton(String texto,String icone,String abaesquerda,String abadireita,
			BBJEstilos estilo,int altura,int offset,boolean bordertop,boolean borderbottom,
			String abaesquerdainativo,String abadireitainativo){
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,bordertop,borderbottom,
			abaesquerdainativo,abadireitainativo,"");
	}

	/**
	 * Loads all six images up front; an empty path gives a null image, which paint skips.
	 */
	public BBJBasicButton(String texto,String icone,String abaesquerda,String abadireita,
			BBJEstilos estilo,int altura,int offset,boolean bordertop,boolean borderbottom,
			String abaesquerdainativo,String abadireitainativo,String iconeativo){
		super();
		this.texto=texto;
		this.icone=icone;
		this.abaesquerda=abaesquerda;
		this.abadireita=abadireita;
		this.bordertop=bordertop;
		this.borderbottom=borderbottom;
		this.estilo=estilo;
		this.altura=altura;
		this.offset=offset;
		this.iconeativo=iconeativo;
		this.abaesquerdainativo=abaesquerdainativo;
		this.abadireitainativo=abadireitainativo;
		imgAbaEsq=getImageIcon(abaesquerda);
		imgAbaDir=getImageIcon(abadireita);
		imgAbaEsqInativo=getImageIcon(abaesquerdainativo);
		imgAbaDirInativo=getImageIcon(abadireitainativo);
		imgIcone=getImageIcon(icone);
		imgIconeAtivo=getImageIcon(iconeativo);
		Initialize();
	}

	/**
	 * The style font is set before setSize so that the width is measured with it. The button
	 * registers itself as its own key and focus listener.
	 */
	private void Initialize(){
		setFocusable(true);
		setVisible(true);
		setBackground(estilo.getBackcolor());
		setForeground(estilo.getColor());
		setRolloverEnabled(false);
		setAlignmentX(8.0F);
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		setBorder(null);
		setFont(estilo.getFont());
		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		setSize();
		setFocusPainted(true);
		setEnabled(true);
		this.addKeyListener(this);
		this.addFocusListener(this);
	}

	/**
	 * Overrides Component.setSize(Dimension) to pin the minimum, maximum and preferred size
	 * instead of resizing directly, so layouts such as BoxLayout keep the button at exactly this
	 * size.
	 */
	public void setSize(Dimension dim){
		super.setMinimumSize(dim);
		super.setMaximumSize(dim);
		super.setPreferredSize(dim);
	}

	public void setSize(){
		// Call again after changing texto or the font; setTexto alone does not resize the button.
		setSize(new Dimension(getTextoWidth(),altura));
	}

	public int getTextoWidth(){
		// Identity transform, antialiased, no fractional metrics, so the measurement does not
		// depend on a screen device.
		FontRenderContext frc = new FontRenderContext(null,true,false);
		String s_texto="textobotao";// para ficar botao com altura padrao 
		if (texto!=null && texto.length()>0){
			s_texto=texto;
		}
		Rectangle2D bounds = getFont().getStringBounds(s_texto,frc);
		alturatexto=(int)bounds.getHeight();
		// Example: a label 70 pixels wide with offset 45 gives a button 115 pixels wide.
		tamanhotexto=(int)bounds.getWidth();
		return (tamanhotexto+offset);
	}

	public void paint(Graphics g){
		super.paint(g);
		int posicx=12;
		int posicy=0;
		if (iconeFundo!=null){
			// Background tiles fill only the space between the two caps, stepping by the tile
			// width.
			for(int icnt=imgAbaEsq.getIconWidth();icnt<getSize().width-imgAbaDir.getIconWidth();icnt+=iconeFundo.getIconWidth()){
				g.drawImage(iconeFundo.getImage(),icnt,-1,null,null);
			}
		}

		// ativar true selects the images loaded from the inactive cap paths; false selects the
		// normal caps.
		ImageIcon abaesq = (ativar?imgAbaEsqInativo:imgAbaEsq);
		ImageIcon abadir = (ativar?imgAbaDirInativo:imgAbaDir);
		if (abaesq!=null && abaesq.getIconHeight()>0)
			g.drawImage(abaesq.getImage(),0,0,null,null);
		if (abadir!=null && abadir.getIconHeight()>0)
			g.drawImage(abadir.getImage(),(int)(getSize().getWidth()-abadir.getIconWidth()),0,null,null);

		ImageIcon imgIco = (ativar?imgIconeAtivo:imgIcone);
		// An icon is drawn at x=12, centred vertically, and pushes the label to 12 + icon width +
		// 6 (34 for a 16-pixel icon).
		if (imgIco!=null && imgIco.getIconHeight()>0){
			posicx+=imgIco.getIconWidth()+6;
			posicy = (int)((getSize().getHeight()-imgIco.getIconHeight())/2);
			g.drawImage(imgIco.getImage(),12,posicy,null,null);
		}
		g.setColor(new Color(229, 229, 229));
		// Label baseline: for a 29-pixel button and 15-pixel text, (29+15)/2 - 2 = 20.
		posicy=(int)((getSize().getHeight()+alturatexto)/2)-2;
		// Borders run between the caps; a missing cap counts as zero width.
		int i_tamesq=abaesq!=null?abaesq.getIconWidth():0;
		int i_tamedir=abadir!=null?abadir.getIconWidth():0;

		// Desenhar a borda de cima
		if (bordertop)
			g.fillRect(i_tamesq, 0, (int)getSize().getWidth()-(i_tamesq+i_tamedir), 1);

		// Desenhar a borda de baixo
		if (borderbottom)
			g.fillRect(i_tamesq, (int)(getSize().getHeight()-bottomline),
					((int)getSize().getWidth())-(i_tamesq+i_tamedir)+1, bottomline);

		//centraliza o texto dentro do botao
		if (centralizartexto){
			// Replaces the icon offset, so a centred label can overlap the icon.
			posicx = (int)((getSize().getWidth()-tamanhotexto)/2);
		}

		g.setFont(getFont());
		// Disabled takes precedence over focus, and focus over the style colour; the foreground is
		// used when there is no style.
		g.setColor((isEnabled()?(focoNoObjeto ? (new Color(32,71,164)) : (estilo!=null?estilo.getColor():getForeground())):Color.LIGHT_GRAY));
		// No text is drawn if texto is null. The no-arg constructor leaves texto and estilo unset.
		if (texto!=null)
			g.drawString(texto,posicx,posicy);
	}

	public void setIconeFundo(ImageIcon iconeFundo) {
		this.iconeFundo = iconeFundo;
	}

	/**
	 * @return Returns the abadireita.
	 */
	public String getAbadireita() {
		return abadireita;
	}
	/**
	 * @param abadireita
	 *            The abadireita to set.
	 */
	public void setAbadireita(String abadireita) {
		this.abadireita = abadireita;
	}
	/**
	 * @return Returns the abaesquerda.
	 */
	public String getAbaesquerda() {
		return abaesquerda;
	}
	/**
	 * @param abaesquerda
	 *            The abaesquerda to set.
	 */
	public void setAbaesquerda(String abaesquerda) {
		this.abaesquerda = abaesquerda;
	}
	/**
	 * @return Returns the icone.
	 */
	public String getIcone() {
		return icone;
	}
	/**
	 * @param icone
	 *            The icone to set.
	 */
	public void setIcone(String icone) {
		this.icone = icone;
	}

	/**
	 * @return Returns the fonte.
	 */
	public Font getFonte() {
		return fonte;
	}
	/**
	 * @param fonte
	 *            The fonte to set.
	 */
	public void setFonte(Font fonte) {
		this.fonte = fonte;
	}
	public String getTexto() {
		return texto;
	}
	/**
	 * Changes only the stored label; call setSize() to refit the width.
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}
	/**
	 * Null or blank paths give null. A path missing from the classpath makes getResource return
	 * null, which the ImageIcon(URL) constructor rejects with an exception.
	 */
	private ImageIcon getImageIcon(String image){
		if (image==null||image.trim().length()==0) return null;
		return new ImageIcon(getClass().getResource(image));
	}
	public boolean isBorderbottom() {
		return borderbottom;
	}
	public void setBorderbottom(boolean borderbottom) {
		this.borderbottom = borderbottom;
	}
	public boolean isBordertop() {
		return bordertop;
	}
	public void setBordertop(boolean bordertop) {
		this.bordertop = bordertop;
	}
	/**
	 * Retorna se esta ativo ou nao
	 * @return Returns the ativar.
	 */
	public boolean isAtivo() {
		return ativar;
	}
	/**
	 * Seta para ativar ou nao o botao
	 * @param ativar The ativar to set.
	 */
	public void setAtivar(boolean ativar) {
		// Takes effect at the next paint; no repaint is requested here.
		this.ativar = ativar;
	}
	/**
	 * @return Returns the viewName.
	 */
	public String getViewName() {
		return viewName;
	}
	/**
	 * @param viewName The viewName to set.
	 */
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	/**
	 * @return Returns the bottomline.
	 */
	public int getBottomline() {
		return bottomline;
	}
	/**
	 * @param bottomline The bottomline to set.
	 */
	public void setBottomline(int bottomline) {
		this.bottomline = bottomline;
	}
	/**
	 * @return Returns the centralizartexto.
	 */
	public boolean isCentralizartexto() {
		return centralizartexto;
	}
	/**
	 * @param centralizartexto The centralizartexto to set.
	 */
	public void setCentralizartexto(boolean centralizartexto) {
		this.centralizartexto = centralizartexto;
	}
	public PluginActionAbstrato getAcao() {
		return acao;
	}
	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}
	/**
	 * @return Returns the iconeFundoInativo.
	 */
	public ImageIcon getIconeFundoInativo() {
		return iconeFundoInativo;
	}
	/**
	 * @param iconeFundoInativo The iconeFundoInativo to set.
	 */
	public void setIconeFundoInativo(ImageIcon iconeFundoInativo) {
		this.iconeFundoInativo = iconeFundoInativo;
	}

		
	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evento) {
		// Enter acts like a click through clicar, with the key event's source as the event source.
		if(evento.getKeyCode() == KeyEvent.VK_ENTER){
			clicar((Component)evento.getSource());
		}
	}
	
	public void clicar(){
		clicar(this);
	}
	
	public void clicar(Component componente){
		// Calls only the first registered action listener, directly, bypassing doClick and the
		// button model. With no listener nothing happens.
		ActionEvent evt = new ActionEvent(componente,2008,"");
		if(getActionListeners() != null && getActionListeners().length>0){
			getActionListeners()[0].actionPerformed(evt);	
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent evento) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {
	}	
	
	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		// Switches the label to the focus colour at the next paint; no repaint is requested here.
		focoNoObjeto = true;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		focoNoObjeto = false;
	}
	
}

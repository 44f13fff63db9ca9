/*
 * Draws a fixed-size button framed by images. The constructors load tab and icon images from
 * classpath paths. Initialize applies the BBJEstilos style and sizes the button from its text.
 * paint then draws tab images, icon, border lines and text over the normal JButton painting.
 * getTextoWidth computes the width and also stores the measured text height and width that paint
 * uses for the baseline and centering, so sizing must run before the first paint. An Enter key
 * press and clicar go to the first registered ActionListener, and focus events switch the text
 * color that paint uses.
 */
package br.com.bb.cdbb.util.swing.menu;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;
import br.com.bb.cdbb.util.swing.IAcao;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;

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

public class BBJBasicButton extends JButton implements IAcao, KeyListener,FocusListener{

	private String texto;
	private String viewName;
	private String icone;
	private String iconeativo;
	private String abaesquerda;
	private String abadireita;
	private String abaesquerdainativo;
	private String abadireitainativo;
	private boolean bordertop=false;
	private boolean borderbottom=true;
	private Font fonte;
	private BBJEstilos estilo;
	private int altura=29;
    /**
     * Starting values only; getTextoWidth overwrites both with the measured height and width of
     * the text in the current font.
     */
    private int alturatexto=6;
    private int tamanhotexto=30;
	/**
	 * Extra horizontal space added to the text width when sizing: text 70 px wide with offset 26
	 * gives a button 96 px wide.
	 */
	private int offset=45;
	/**
	 * Thickness in pixels of the bottom border line drawn by paint.
	 */
	private int bottomline=2;
	/**
	 * When true, paint uses the abaesquerdainativo and abadireitainativo tab images and the
	 * iconeativo icon instead of the normal ones.
	 */
	private boolean ativar=false;
	private boolean centralizartexto=false;
	private ImageIcon imgAbaEsq=null;
	private ImageIcon imgAbaDir=null;
	private ImageIcon imgAbaEsqInativo=null;
	private ImageIcon imgAbaDirInativo=null;
	private ImageIcon imgIcone=null;
	private ImageIcon imgIconeAtivo=null;
	/**
	 * Optional tile image repeated across the area between the two tab images; it is set only
	 * through setIconeFundo.
	 */
	private ImageIcon iconeFundo=null;
	private ImageIcon iconeFundoInativo=null;
	private PluginActionAbstrato acao;
	// indica se o botão está com o foco, para destacar a cor do texto
	private boolean focoNoObjeto=false;

	public BBJBasicButton() {
	}

	public BBJBasicButton(String texto) {
		// Chains with no icon, the btIniTrs/btEndTrs tab images, style TEXTOBOTAO, height 17,
		// offset 26 and both borders on; the empty icon path becomes a null image.
		this(texto,
			 "",
			 "/images/btIniTrs.gif",
			 "/images/btEndTrs.gif",
			 BBJEstilos.TEXTOBOTAO,17,26,true,true);
		// Set after the chained constructor has finished, so the one-pixel bottom line and the
		// centered text apply to this form only.
		this.setBottomline(1);
		this.centralizartexto=true;
	}

	public BBJBasicButton(String texto,String icone,
						  String abaesquerda,
						  String abadireita ,BBJEstilos estilo,
						  int altura,int offset) {
		// Defaults: no top border, bottom border on, and no inactive tab images or active icon.
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,false,true);
	}

	public BBJBasicButton(String texto,String icone,
						  String abaesquerda,
						  String abadireita ,BBJEstilos estilo,
						  int altura,
	                      int offset,
	                      boolean bordertop,
	                      boolean borderbottom) {
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,
			 bordertop,borderbottom,
			 "","");
	}

	public BBJBasicButton(String texto,String icone,
						  String abaesquerda,
						  String abadireita ,BBJEstilos estilo,
						  int altura,
	                      int offset,
	                      boolean bordertop,
	                      boolean borderbottom,
	                      String abaesquerdainativo,
	                      String abadireitainativo) {
		this(texto,icone,abaesquerda,abadireita,estilo,altura,offset,
			 bordertop,borderbottom,
			 abaesquerdainativo,abadireitainativo,"");
	}

	public BBJBasicButton(String texto,String icone,
						  String abaesquerda,
						  String abadireita,
						  BBJEstilos estilo,
	                      int altura,
	                      int offset,
	                      boolean bordertop,
	                      boolean borderbottom,
	                      String abaesquerdainativo,
	                      String abadireitainativo,
			 			  String iconeativo) {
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

		// Null or blank paths become null images here, and paint draws nothing for a null image.
		imgAbaEsq=this.getImageIcon(this.abaesquerda);
		imgAbaDir=this.getImageIcon(this.abadireita);
		imgAbaEsqInativo=this.getImageIcon(this.abaesquerdainativo);
		imgAbaDirInativo=this.getImageIcon(this.abadireitainativo);

		imgIcone=this.getImageIcon(this.icone);
		imgIconeAtivo=this.getImageIcon(this.iconeativo);

		// Runs last because it reads estilo and measures texto, both assigned above.
		this.Initialize();

	}

	//Initialize UI
	//**************************************************************************
	private void Initialize() {
		this.setFocusable(true);
		this.setVisible(true);
		this.setBackground(estilo.getBackcolor());
		this.setForeground(estilo.getColor());
		this.setRolloverEnabled(false);
		this.setAlignmentX(8.0F);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.setBorder(null);
		// The font must be set before setSize, because getTextoWidth measures the text with
		// getFont().
		this.setFont(estilo.getFont());
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.setSize();
		this.setFocusPainted(true);
		this.setEnabled(true);
		this.addKeyListener(this);
		this.addFocusListener(this);
	}

	/**
	 * Sets minimum, maximum and preferred size to the same value so layout managers keep the
	 * button at exactly this size; this overload does not call Component.setSize.
	 */
	public void setSize(Dimension dim){
		this.setMinimumSize(dim);
		this.setMaximumSize(dim);
		this.setPreferredSize(dim);
	}

	public void setSize(){
		setSize(new Dimension(getTextoWidth(),altura));
	}

	/**
	 * Measures texto, or the word "textobotao" when texto is null or empty, with an antialiased
	 * FontRenderContext; as a side effect it stores the text height and width for paint's baseline
	 * and centering.
	 */
	public int getTextoWidth(){
		FontRenderContext frc =  new FontRenderContext(null, true, false);
		String s_texto="textobotao";
		if ((this.texto!=null) && (this.texto.length()>0))
		   s_texto = this.texto;
		Rectangle2D bounds = this.getFont().getStringBounds(s_texto,frc);
		this.alturatexto =   (int)bounds.getHeight();
        this.tamanhotexto = (int)bounds.getWidth();
        return this.tamanhotexto + this.offset;
	}


	public void paint(Graphics g) {


		super.paint(g);

		int posicx=12;
		int posicy=0;

		if (this.iconeFundo!=null){
			// Tiles start right after the left tab's width, step by the tile width and stop before
			// the right tab; each tile is drawn one pixel above the top edge.
			for(int icnt=imgAbaEsq.getIconWidth(); icnt < getSize().width-imgAbaDir.getIconWidth();icnt+=this.iconeFundo.getIconWidth()){
			    g.drawImage(this.iconeFundo.getImage(), icnt, -1,null,null);
			}
		}


		// pegar os objetos de imagem de aba Ativo e Inativo
		ImageIcon abaesq = this.ativar?this.imgAbaEsqInativo:this.imgAbaEsq;
		ImageIcon abadir = this.ativar?this.imgAbaDirInativo:this.imgAbaDir;

		// desenhar foto da aba esquerda no botão;
		if ((abaesq != null) && (abaesq.getIconHeight() > 0))
			g.drawImage(abaesq.getImage(),0, 0,null,null);
		// desenhar foto da aba direita no botão
		if ((abadir != null) && (abadir.getIconHeight() > 0)){
			// The right tab sits flush against the right edge: x is the button width minus the
			// image width.
			g.drawImage(abadir.getImage(),(int) (getSize().getWidth()-abadir.getIconWidth()),0,null,null);
		}

		// Obter o objeto de imagem do icone ativo ou não
		ImageIcon imgIco = this.ativar?this.imgIconeAtivo:this.imgIcone;

		// Desenhar a imagem do icone do botão
		if ((imgIco != null) && (imgIco.getIconHeight() > 0) ){
			// The text moves right past the icon plus a 6 px gap, so a 16 px icon takes x from 12
			// to 34; the icon is centered vertically, so height 29 and icon height 16 give y = 6.
			posicx += imgIco.getIconWidth() + 6;
			posicy = (int) ((getSize().getHeight() - imgIco.getIconHeight()) /2);
			g.drawImage(imgIco.getImage(),12,posicy,null,null);
		}

		    // cor das linhas de borda
			g.setColor(new Color(229,229,229));

	        // Text baseline: with height 26 and measured text height 16, (26+16)/2-2 = 19.
	        posicy = (int) ((getSize().getHeight() + this.alturatexto)/2)-2;

			int i_tamesq = (abaesq!=null?abaesq.getIconWidth():0);
			int i_tamedir = (abadir!=null?abadir.getIconWidth():0);

			// The top and bottom lines cover only the space between the two tab images; a missing
			// tab counts as zero width.
			if(this.bordertop)
				g.fillRect(i_tamesq,0,(int) this.getSize().getWidth()- (i_tamesq+i_tamedir),1);

			if (this.borderbottom)
			    g.fillRect(i_tamesq,
			               (int) (getSize().getHeight() - this.bottomline),(int) this.getSize().getWidth()- (i_tamesq+i_tamedir)+1,this.bottomline);

			if (this.centralizartexto){
				// Centering replaces the x that the icon set: width 96 and text width 70 give x =
				// 13.
				posicx =  (int )((getSize().getWidth() - this.tamanhotexto )/2);
			}

	        g.setFont(this.getFont());

	        // A disabled button draws the text light gray; enabled and focused uses the fixed
	        // highlight color; otherwise it uses the style color, or the foreground when estilo is
	        // null.
	        g.setColor((this.isEnabled()?(this.focoNoObjeto?new Color(32,71,164):(this.estilo!=null?this.estilo.getColor():this.getForeground())):Color.LIGHT_GRAY));
			if (texto!=null)
				g.drawString(texto,posicx,posicy);

	}

	//**************************************************************************
   /**
    * @param iconeFundo O iconeFundo a ser definido.
    */
    public void setIconeFundo(ImageIcon iconeFundo) {
		this.iconeFundo = iconeFundo;
	}

	public String getAbadireita() {
		return abadireita;
	}


	public void setAbadireita(String abadireita) {
		this.abadireita = abadireita;
	}


	public String getAbaesquerda() {
		return abaesquerda;
	}


	public void setAbaesquerda(String abaesquerda) {
		this.abaesquerda = abaesquerda;
	}


	public String getIcone() {
		return icone;
	}


	public void setIcone(String icone) {
		this.icone = icone;
	}


	public Font getFonte() {
		return fonte;
	}


	public void setFonte(Font fonte) {
		this.fonte = fonte;
	}


	public String getTexto() {
		return texto;
	}


	public void setTexto(String texto) {
		this.texto = texto;
	}
	/**
	 * dado o nome/path da imagem, retorna o objeto da imagem
	 * @param image String
	 * @return ImageIcon
	 */
	private ImageIcon getImageIcon(String image){
		// The path is resolved through this class's getResource, so a leading "/" makes it
		// absolute from the classpath root, as the default paths do.
		if ((image!=null) && (image.trim().length()!=0)){
		    return new ImageIcon(this.getClass().getResource(image));
		}
		else
			return null;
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

	public boolean isAtivo() {
		return ativar;
	}

	public void setAtivar(boolean ativar) {
	    this.ativar = ativar;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public int getBottomline() {
		return bottomline;
	}

	public void setBottomline(int bottomline) {
		this.bottomline = bottomline;
	}

	public boolean isCentralizartexto() {
		return centralizartexto;
	}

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

	public void keyPressed(KeyEvent evento){
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			// The key event's source becomes the ActionEvent source, so listeners see the
			// component that received the key press.
			this.clicar(((Component)evento.getSource()));
		}
	}

	public void clicar(){
		this.clicar(this);
	}

	public void clicar(Component componente){
		// Calls the listener directly instead of going through the button model, so the button
		// shows no pressed state and the event's command string is empty.
		ActionEvent evt = new ActionEvent(componente,
										  2008, "");
		// dispara somente o primeiro listener registrado
		if ((this.getActionListeners() != null) && (this.getActionListeners().length > 0)){
			this.getActionListeners()[0].actionPerformed(evt);
		}
	}

	public void keyReleased(KeyEvent evento){
	}

	public void keyTyped(KeyEvent e){
	}

	//Ao receber o foco do objeto, a propriedade focoNoObjeto receberá o valor true.
	public void focusGained(FocusEvent e){
		this.focoNoObjeto=true;
	}

	//focoNoObjeto = false indica para o método Paint que a fonte do componente deve então voltar
	//para a cor padrão do estilo, quando este perder o foco.
	public void focusLost(FocusEvent e){
		this.focoNoObjeto=false;
	}
}

package br.com.bb.plugins.beans;

/**
 * Canvas that draws a single line of text with an offset shadow, shrinking the font until the text
 * fits.
 */
public class PanelTextoSombra
    extends     java.awt.Canvas {

    private String texto;
    /**
     * Shadow offset in pixels, applied both right and down. It is also reserved as margin when
     * fitting the text.
     */
    private int sombra = 3;
    private java.awt.Color corSombra = java.awt.Color.white;
    private int alinhamento = 0;
    private boolean transparente = false;
    private boolean indPaint = false;

/**
 * PanelTextoSombra constructor comment.
 */
public PanelTextoSombra() {
	super();
	initialize();
}

/**
 * Return the Alinhamento property value.
 * @return int
 */
public int getAlinhamento() {
	return alinhamento;
}
/**
 * Return the CorSombra property value.
 * @return java.awt.Color
 */
public java.awt.Color getCorSombra() {
	return corSombra;
}
/**
 * Return the Sombra property value.
 * @return int
 */
public int getSombra() {
	return sombra;
}
/**
 * Return the Texto property value.
 * @return String
 */
public String getTexto() {
	return texto;
}
/**
 * Ignores the exception.
 */
private void handleException(java.lang.Throwable exception) {

}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		this.setName("PainelTextoSombra");
		this.setSize(426, 37);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Transparente property value.
 * @return boolean
 */
public boolean isTransparente() {
	return transparente;
}
/**
 * Draws the text with its shadow, shrinking the font until it fits.
 */
public void paint(java.awt.Graphics g){
	
    // Guards against re-entry: painting the parent below can lead back into this paint.
    if (indPaint || texto == null)
        return;
    indPaint = true;
    
    if (isTransparente()){
        // Transparency is faked by painting the parent offscreen, clipped to this canvas's bounds,
        // then cropping that area and drawing it as this canvas's background.
        java.awt.Image tImage = getParent().createImage(
        	getParent().getSize().width,
	        getParent().getSize().height);
        java.awt.Graphics tGraphic = tImage.getGraphics();
		tGraphic.setClip(new java.awt.Rectangle(
		      getBounds().x
	         ,getBounds().y
	         ,getBounds().width
	         ,getBounds().height));
		
		
        getParent().paint(tGraphic);
        java.awt.image.CropImageFilter cif =
          new java.awt.image.CropImageFilter(
		      getBounds().x
		     ,getBounds().y
		     ,getBounds().width
		     ,getBounds().height);
        java.awt.image.ImageProducer ip =
          new java.awt.image.FilteredImageSource(
		      tImage.getSource(), cif);
        java.awt.Image img = createImage(ip);
        g.drawImage(img, 0, 0, null);
	}
	int altura = g.getFontMetrics().getMaxAscent();
	int largura = g.getFontMetrics().stringWidth(texto);
	
	// Shrinks the font 2 points at a time until the text fits inside the size minus the shadow,
	// or until the font cannot shrink any further.
	// Later passes measure ascent plus descent rather than the max ascent used on the first check.
	while (	(altura > getSize().height-sombra ||
			largura > getSize().width-sombra) &&
			g.getFont().getSize() > 2){
	    g.setFont(new java.awt.Font(
	    	g.getFont().getName(),
	    	g.getFont().getStyle(),
	    	g.getFont().getSize()-2));
	    altura =
	      g.getFontMetrics().getAscent()+
	      g.getFontMetrics().getDescent();
	    largura = g.getFontMetrics().stringWidth(texto);
	}

	int posX=0;
	
	// 1 = centro, 2 = direita; qualquer outro valor alinha a esquerda
	if (getAlinhamento() == 1)
	    posX = (getSize().width-largura)/2;
	else if (getAlinhamento() == 2)
	    posX = getSize().width-largura-sombra;
	    
	// Centres the text block vertically, then adjusts for shadow and descent. Example: height 37,
	// altura 20, shadow 3, descent 4 gives 37 - 8 - 3 - 4 + 5 = 27.
	int posY =
	      getSize().height
	    -(getSize().height-altura)/2
	    -sombra
	    -g.getFontMetrics().getDescent()+5;
	    
	// The shadow goes first so the foreground text is drawn over it.
	g.setColor(getCorSombra());
	g.drawString(texto, posX+sombra, posY+sombra);

	g.setColor(getForeground());
	g.drawString(texto, posX, posY);

    indPaint = false;

}
/**
 * Set the Alinhamento property value.
 * @param newAlinhamento The new value for the property.
 * @see #getAlinhamento
 */
public void setAlinhamento(int newAlinhamento) {
	alinhamento = newAlinhamento;
}
/**
 * Set the CorSombra property value.
 * @param newCorSombra The new value for the property.
 * @see #getCorSombra
 */
public void setCorSombra(java.awt.Color newCorSombra) {
	corSombra = newCorSombra;
}
/**
 * Set the Sombra property value.
 * @param newSombra The new value for the property.
 * @see #getSombra
 */
public void setSombra(int newSombra) {
	sombra = newSombra;
}
/**
 * Set the Texto property value.
 * @param newTexto The new value for the property.
 * @see #getTexto
 */
public void setTexto(String newTexto) {
	texto = newTexto;
}
/**
 * Set the Transparente property value.
 * @param newTransparente The new value for the property.
 * @see #isTransparente
 */
public void setTransparente(boolean newTransparente) {
	transparente = newTransparente;
}
}

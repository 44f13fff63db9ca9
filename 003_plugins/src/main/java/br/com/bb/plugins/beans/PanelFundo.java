package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.infraestrutura.ImagemBD;

/**
 * Panel with no layout whose whole area is covered by one tiled background image.
 */
public class PanelFundo extends     java.awt.Panel  {

    /**
     * Static, so the image is loaded once and shared by every PanelFundo. A failed load leaves it
     * null, and it is retried on the next call.
     */
    private static java.awt.Image imagem = null;
	
/**
 * PanelFundo constructor comment.
 */
public PanelFundo() {
	super();
	initialize();
}
/**
 * PanelFundo constructor comment.
 * @param layout java.awt.LayoutManager
 */
public PanelFundo(java.awt.LayoutManager layout) {
	super(layout);
	}	
/**
 * Gets the Imagem property (java.awt.Image) value.
 * @return The Imagem property value.
 */
private java.awt.Image getImagem() {
 
	if (imagem == null){
		try {
			imagem = ImagemBD.obter("bbfundotela.jpg");
		} catch (Throwable erro) {
			handleException(erro);
		}
	}
		return imagem;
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

	setName("PanelFundo");
	setLayout(null);
    	setBackground(java.awt.Color.white);
            
	}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {

	try {
		java.awt.Frame frame;
		try {
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable erro) {
			frame = new java.awt.Frame();
		}
		PanelFundo aPanelFundo;
		aPanelFundo = new PanelFundo();
		frame.add("Center", aPanelFundo);
		frame.setSize(aPanelFundo.getSize());
		frame.setVisible(true);
		} catch (java.lang.Throwable exception) {

		System.err.println("Exception occurred in main() of bb.plugin.beans.BBPluginPainelBasico1");

		exception.printStackTrace(System.out);
		}
}
/**
 * Fills the panel with the background image, tiled.
 */
public void paint(java.awt.Graphics g){
	
	int altura, largura;

	if (getImagem() == null) {
		return;
	}

	// Until the image has loaded, width and height are reported as -1, so the loops below draw
	// little or nothing and rely on a later repaint.
	altura = getImagem().getHeight( this );
	largura = getImagem().getWidth( this );
        
        // Starts one tile before the origin and goes one past the edge. The panel stays covered
        // even if it is slightly larger than the tile count.
        for ( int i2 = 0 ; i2 <= (getSize().width / largura + 1) ; i2++ ){
        
        	for ( int j = 0 ; j <= (getSize().height / altura + 1) ; j++ ){

            		g.drawImage( getImagem(),((i2-1) * largura ), ((j-1) * altura), this );
            			
        	}
	
   	}

}
}

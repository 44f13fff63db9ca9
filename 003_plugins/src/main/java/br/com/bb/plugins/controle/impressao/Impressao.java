/*
 * AWT Panel with drawing helpers for printed pages: alignment offsets, centimetre-to-point
 * conversion, solid and dotted lines, and images. It keeps a PrintJob from the default Toolkit in
 * job_. imprimir opens the job on its first call and paints the panel onto one page per call;
 * finaliza ends the job and lets the next imprimir open a new one.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Toolkit;

public class Impressao extends Panel {
	/**
	 * Alignment codes that alinhar accepts; ESQUERDO has no branch of its own and always gives
	 * offset 0.
	 */
	public static int DIREITO = 0;
	public static int ESQUERDO = 2;	
	public static int CENTRO = 1;
	public static int LATERAL = 3;	
	private boolean dialog_;
	private PrintJob job_;
	private Dimension area_;
	private Frame frame_;

public Impressao(java.awt.Frame f) {
	super();
	frame_ = f;
}
/**
 * Gives the x offset in pixels inside largura. DIREITO gives largura minus the text width, and
 * CENTRO gives half of that. With width 100 and text 40, that is 60 and 30. LATERAL gives text
 * width plus 3. The result is 0 when the text does not fit.
 */
public int alinhar(String nome, int largura, int alinhamento, java.awt.FontMetrics f) 
{
	int tam = f.stringWidth(nome);
	if(alinhamento == DIREITO)
	{			
		if(largura > tam)
			return largura-tam;
	}
	else if(alinhamento == CENTRO)
	{
		if(largura > tam)
			return (largura-tam)/2;
	}	
	else if(alinhamento == LATERAL)
	{
		if(largura > tam+3)
			return tam+3;
	}		
	return 0;
}
public int cmToPonto(double cm) 
{
	// The cast truncates: 1 cm gives 1/0.0355… = 28.125, so 28.
	return (int) (cm/0.035555555555555556D);
}
public void finaliza() 
{
	if(job_ != null)
	{
		job_.end();
		job_ = null;
	}
}
public Dimension getArea() 
{
	if(area_==null)
		area_ = new Dimension(620, 835);
	return area_;
}
public void imprimir() {

	if(job_ == null)
	{
		Toolkit t = Toolkit.getDefaultToolkit();
		// getPrintJob shows the print dialog and returns null when the user cancels, in which case
		// nothing is painted.
		if(t != null)
			job_ = t.getPrintJob(frame_, "Impressao", null);
	}

	if(job_ != null) {
		java.awt.Graphics g = job_.getGraphics();
		paint(g);
		// Disposing the page Graphics sends the page to the printer.
		g.dispose();
	}
}
public void linhaH(int x0, int y0, int largura, java.awt.Graphics g) 
{
	g.drawLine(x0, y0,x0+largura, y0);
}
public void linhaHPontilhada(int x, int y, int largura, java.awt.Graphics g) 
{
	String s = "";
	g.setFont(new Font("Arial",Font.PLAIN,6));
	FontMetrics f = g.getFontMetrics();
	int tam = f.charWidth('.');
	// One dot is added per dot width until at least largura pixels are covered, in a 6-point Arial
	// font.
	for(int i = 0; i <= largura; i = i + tam)
		s = s + '.';
	g.drawString(s, x, y);
}
public void linhaV(int x0, int y0, int altura, java.awt.Graphics g) 
{
	g.drawLine(x0, y0,x0, y0+altura);
}
public void linhaVPontilhada(int x, int y, int altura, java.awt.Graphics g) 
{
	g.setFont(new Font("Arial",Font.PLAIN,6));
	FontMetrics f = g.getFontMetrics();
	int tam = f.getHeight();
	// A vertical dotted line is drawn as a letter "i" every font height, down to altura.
	for(int i = 0; i <= altura; i = i + tam)
		g.drawString("i", x, y+i);
}
public void paintImagem(java.awt.Image imagem, int x, int y, java.awt.Graphics g) 
{
	paintImagem(imagem, x, y, -1, -1, g);
}
public void paintImagem(java.awt.Image imagem, int x, int y, int largura, int altura, java.awt.Graphics g) 
{
	MediaTracker tracker_ = new MediaTracker(this);
	// Waits until the image has fully loaded before drawing. On a load error, it fills a red
	// rectangle the size of the panel instead of drawing the image.
	tracker_.addImage(imagem, 0);
	try 
	{
		tracker_.waitForAll();
	}
	catch(InterruptedException e) 
	{
		e.printStackTrace();
	}

	//Verificando erros...
	if((tracker_.statusAll(false) & MediaTracker.ERRORED) != 0) {
		//Desenhando retangulo vermelho
		g.setColor(Color.red);
		g.fillRect(0, 0, getSize().width, getSize().height);
		return;
	}
	else if(tracker_.statusID(0, false) == MediaTracker.COMPLETE) 
	{
		// A width and height of -1 draw the image at its natural size.
		if(largura != -1 && altura != -1)
			g.drawImage(imagem, x, y, largura, altura, this);
		else
			g.drawImage(imagem, x, y, this);
	}
}
public static byte[] readAllBytes(java.io.InputStream in) throws java.io.IOException 
{
	// Reads in 5120-byte chunks until end of stream, and closes the stream afterwards.
	byte[] buffer = new byte[5120];
	java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
	int i;
	
	while ((i = in.read(buffer)) != -1)
		out.write(buffer,0,i);
	
	in.close();
	return out.toByteArray();
}
public static byte[] readAllBytes(String nomeArquivo) throws java.io.IOException {
	return readAllBytes(new java.io.FileInputStream(nomeArquivo));
}
}

/*
 * Named text styles, each grouping a foreground color, a background color and a font for Swing
 * components. Some constants leave the background, the font or both colors null, so callers must
 * handle null values. Enum constants are shared across the JVM, so the setters change the style
 * for every component that reads that constant.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Font;

/**
 * Estilos apenas para referência. Estilos aplicados baseados nesta
 *
 * 
 */
public enum BBJEstilos {
	TEXTOMENUPRINCIPAL(new Color(65, 76, 100), Color.WHITE, new Font("Arial", Font.BOLD, 12)), 
	TEXTOBARRALATERAL(new Color(5, 23, 73), null,new Font("Arial", Font.PLAIN, 11)), 
	TEXTOBOTAOATALHO(new Color(136,136,136), new Color(255,255,255), new Font("Arial", Font.BOLD, 11)), 
	TEXTOBOTAO(new Color(136,136,136), new Color(255,255,255), new Font("Arial", Font.PLAIN, 10)),
	TEXTOBOTAOSAIR(Color.DARK_GRAY, null, new Font("Arial", Font.BOLD, 11)), 
	TEXTOMENURODAPE(new Color(141,162,194), Color.WHITE, new Font("Arial", Font.PLAIN, 11)),
	TEXTOMENURODAPEBOLD(new Color(141,162,194), Color.WHITE, new Font("Arial", Font.BOLD, 11)),
	TEXTOMIGALHA(new Color(160,164,167), Color.WHITE,new Font("Arial", Font.PLAIN, 11)),
	BARRASERVICOS(null, new Color(180,180,180),null),
	TEXTOABAATIVO(Color.BLACK, new Color(180,180,180),new Font("Arial", Font.BOLD, 11)),
	TEXTOABAINATIVO(Color.BLACK, new Color(180,180,180),new Font("Arial", Font.PLAIN, 11)),
	TEXTOBARRAMENU(new Color(255,255,255), new Color(65,76,100), new Font("Arial", Font.PLAIN, 12)),
	TEXTODICA(new Color(75,90,126), new Color(75,90,126), new Font("Arial", Font.PLAIN, 10)),
	TEXTOEDITAVEL(new Color(56,61,69), new Color(255,255,255), new Font("Arial", Font.PLAIN, 11)),
	TEXTONAOEDITAVEL(new Color(56,61,69), new Color(227,227,227), new Font("Arial", Font.PLAIN, 11)),
	LABELTEXTO(new Color(3,25,72), new Color(255,255,255), new Font("Arial", Font.PLAIN, 12)),
	LABELTEXTONEGRITO(new Color(5,50,131), new Color(255,255,255), new Font("Arial", Font.BOLD, 12)),
	LABELTEXTONEGRITOAZUL(new Color(2,35,140), new Color(255,255,255), new Font("Arial", Font.BOLD, 12)),
	LABELTEXTOAZUL(new Color(2,35,140), new Color(255,255,255), new Font("Arial", Font.PLAIN, 12)),
	MENSAGEMPAGINA(new Color(141,145,168),new Color(246,246,246), new Font("Arial", Font.BOLD, 15)),
	TABELALINHASELECIONADA(new Color(121,135,148), new Color(211,224,233), new Font("Arial", Font.PLAIN, 12)),
	TABELALINHAIMPAR(new Color(14,23,54), new Color(245,245,245), new Font("Arial", Font.PLAIN, 12)),
	TABELALINHAPAR(new Color(14,23,54), new Color(255,255,255), new Font("Arial", Font.PLAIN, 10)),
	TABELATITULO(new Color(121,135,148), new Color(211,224,233), new Font("Arial", Font.BOLD, 12)),
	LABELOBSERVACOES(new Color(75,90,126), new Color(75,90,126), new Font("Arial", Font.ITALIC, 10));
	
	
	/**
	 * Any of these three fields may be null, depending on the constant; BARRASERVICOS has only a
	 * background color.
	 */
	private Color color;
	private Color backcolor;
	private Font font;
	
	private BBJEstilos(Color color, Color backcolor, Font font)
	{
		this.color=color;
		this.backcolor=backcolor;
		this.font=font;
	}

	public Color getBackcolor()
	{
		return backcolor;
	}

	/**
	 * This and the other setters change the shared constant, not a copy, so the change is seen by
	 * every later caller of the getters.
	 */
	public void setBackcolor(Color backcolor)
	{
		this.backcolor=backcolor;
	}
	
	public Color getColor()
	{
		return color;
	}

	public void setColor(Color color)
	{
		this.color=color;
	}
	
	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font=font;
	}
	
	
}

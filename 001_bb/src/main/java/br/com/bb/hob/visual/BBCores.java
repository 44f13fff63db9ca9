package br.com.bb.hob.visual;

import java.awt.Color;

/**
 * Cores padrao dos componentes visuais.
 */
public class BBCores
{
	/**
	 * Pure white (255, 255, 255), kept as one shared instance.
	 */
	private static final Color FUNDO_PADRAO = new Color( 255, 255, 255 );

	/** Fundo dos paineis e barras: o mesmo branco do PainelErro e do AppletLoader. */
	public static Color getFundoPadrao()
	{
		return FUNDO_PADRAO;
	}
}

package br.com.bb.hob.visual;

import java.awt.Button;

/**
 * Botao das barras de botoes (BBBarraBotao): o rotulo e' o nome do botao e a acao
 * e' o comando entregue aos ActionListeners.
 */
public class BBBotao extends Button
{
	private static final long serialVersionUID = 1L;

	public BBBotao( String nome )
	{
		super( nome );
		setBackground( BBCores.getFundoPadrao() );
	}

	/**
	 * The command is what ActionListeners receive. Without it, AWT uses the label as the command.
	 */
	public void setAcao( String acao )
	{
		setActionCommand( acao );
	}
}

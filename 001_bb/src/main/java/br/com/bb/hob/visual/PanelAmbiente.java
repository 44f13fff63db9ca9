package br.com.bb.hob.visual;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Panel;

/**
 * Painel do ambiente do aplicativo: o conteudo ao centro e a barra de botoes embaixo.
 */
public class PanelAmbiente extends Panel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Always placed in the south slot. getBarraBotao returns this same instance.
	 */
	private final BBBarraBotao barraBotao_ = new BBBarraBotao();

	public PanelAmbiente( Component conteudo )
	{
		setLayout( new BorderLayout() );
		setBackground( BBCores.getFundoPadrao() );
		add( conteudo, BorderLayout.CENTER );
		add( barraBotao_, BorderLayout.SOUTH );
	}

	public BBBarraBotao getBarraBotao()
	{
		return barraBotao_;
	}
}

package br.com.bb.plugins.controle.infraestrutura;

import java.awt.event.ActionListener;

/**
 * <p>
 * <b>Título:</b>Interface <code>Barra de Progresso</code>.
 * </p> <p><b>Descrição:</b> Descreve as operações válidas para uma barra de progresso</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura
 */

public interface IBarraProgresso {
	
	/**
	 * Adds increment to the current progress value, unlike setValor, which replaces it outright.
	 */
	public void add(final int increment);
		
	public void addActionListener(ActionListener pActionListener);
	
	public void finalizar();
	
	public String getMensagem();
	
	/**
	 * pVisibilidadeClick is passed with the message and maximum at start-up.
	 */
	public void inicializar(String pMensagem, int pValorMaximo,	boolean pVisibilidadeClick);
	
	/**
	 * Lets long-running work poll whether the user asked to stop, so it can end early.
	 */
	public boolean isCancelado();
	
	public void removeActionListener(ActionListener pActionListener);
	
	public void setCancelado(boolean pCancelado);
	
	public void setMensagem(String pMensagem);
	
	public void setValor(final int aValue);
	
	public void setValorMaximo(final int pValue);

}

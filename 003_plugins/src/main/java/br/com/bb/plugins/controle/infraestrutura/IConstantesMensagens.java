package br.com.bb.plugins.controle.infraestrutura;

/**
 * <p><b>Título:</b>Interface <code> Constantes de Mensagens </code>. </p>
 * <p><b>Descrição:</b> Descreve as constantes de tipo e botões para exibição
 *  de mensagens, quando é usado o método 
 * {@link br.com.bb.plugins.interfaces.infraestrutura.FramePlugin#exibirMensagem(java.lang.String, java.lang.String, int)}</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura */

public interface IConstantesMensagens {

	public static final int MSG_INFORMACAO       = 1;
	/**
	 * Error and OK share value 0 with MSG_BTN_SIM, so compare returned button codes only against
	 * the button constants, never the type constants.
	 */
	public static final int MSG_ERRO             = 0;	
	public static final int MSG_SIMNAO           = 2;
	public static final int MSG_SIMNAOCANCELAR   = 3;	
	public static final int MSG_BTN_SIM          = 0;
	/**
	 * MSG_BTN_CANCELAR equals MSG_SIMNAOCANCELAR (3), so button and message-type values overlap
	 * too.
	 */
	public static final int MSG_BTN_NAO          = 2;
	public static final int MSG_BTN_OK           = 0;
	public static final int MSG_BTN_CANCELAR     = 3;
}

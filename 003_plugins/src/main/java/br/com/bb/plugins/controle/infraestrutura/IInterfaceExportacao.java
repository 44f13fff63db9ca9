package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.Leiaute;

import java.io.PrintWriter;
import java.util.EventListener;

/**
 * <p><b>Título:</b>Interface <i>IInterfaceExportacao</i>. </p>
 * <p><b>Descrição:</b> Descreve as operações básicas que os validadores 
 * de regras de negócio devem implementar para realizar a exportação 
 * de arquivos de remessa.</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura */


public interface IInterfaceExportacao  extends EventListener {

	/**
	 * Realiza a exportação do campo segundo o leiaute informado
	 */
	public StringBuffer exportar(Leiaute pLeiaute, StringBuffer pCampoExportacao, PrintWriter buffer, Object pValor, String[] pDadosExportacao) throws Throwable;	

	/**
	 * Called once before any exportar call so the implementation can set up its state.
	 */
	public void iniciarExportacao()	throws Throwable;
	
	/**
	 * Called after the last field has been exported without error.
	 */
	public void finalizarExportacao() throws Throwable;
	
	/**
	 * Receives the failure that stopped the export instead of finalizarExportacao, so partial
	 * output can be discarded.
	 */
	public void abortarExportacao(Throwable lExcecao);

}

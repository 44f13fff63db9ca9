package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;

import java.util.EventListener;

/**
 * <p><b>Título:</b>Interface <i>IInterfaceImportacao</i>. </p>
 * <p><b>Descrição:</b> Descreve as operações básicas que os validadores 
 * de regras de negócio devem implementar para realizar a importação 
 * de arquivos de remessa.</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura */


public interface IInterfaceImportacao extends EventListener {

	/**
	 * Realiza validação da regra de negócio dos campos que compõem
	 * o registro de remessa, e de suas extensões
	 */
	public void importar(RegistroRemessa pRegistroRemessa) throws Throwable ;	

	/**
	 * Called before the first importar call of a run.
	 */
	public void iniciarImportacao()	throws Throwable;
	
	/**
	 * Called only when every record has been imported without error.
	 */
	public void finalizarImportacao() throws Throwable;
	
	/**
	 * Receives the exception that ended the import in place of finalizarImportacao.
	 */
	public void abortarImportacao(Throwable lExcecao);

}

package br.com.bb.plugins.dbt.apresentacao.action;

import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.AuditoriaFacade;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

/**
 * Estende PluginActionAbstrato para utilizar o novos metodos de
 * facades e Tos do plugin DBT.
 */
public abstract class DBTPluginActionAbstrato extends PluginActionAbstrato {

	/**
	 * Colecao de mensagens de erro à serem exibidas.
	 */
	private Collection<String> colecaoDeMensagens;
	
	/**
	 * Executa a action.
	 * 
	 * @param form
	 *            form
	 * @return resultado da action
	 * @throws BBException
	 *             BBException
	 */
	public abstract String executar(PluginFormAbstrato form) throws BBException;
	
	/**
	 * Executado antes da action; por padrao nao faz nada.
	 * 
	 * @param form
	 *            form
	 */
	public void preExecutar(PluginFormAbstrato form) {}
	
	/**
	 * Processa auditoria.
	 * 
	 * @param atd
	 *            atd
	 */
	public void processarAuditoria(AuditoriaTO atd) {
		// The audit record is wrapped in a decorator before it is stored. The facade receives the
		// decorator, never the raw AuditoriaTO.
		AuditoriaTODecorator atdDecorator = novoAuditoriaTODecorator(atd);
		getAuditoriaFacade().incluir(atdDecorator);
	}
	
	/**
	 * Get para colecaoDeMensagens.
	 * 
	 * @return colecaoDeMensagens
	 */
	public Collection<String> getColecaoDeMensagens() {
		// The collection is created lazily on first access, so callers never see null. Subclasses
		// should read it through this getter rather than through the field.
		if (!isReferencia(colecaoDeMensagens)) {
			colecaoDeMensagens = getColecaoFactory().novoArrayList();
		}
		return colecaoDeMensagens;
	}
	
	/**
	 * Limpa colecaoDeMensagens.
	 */
	public void limparMensagens() {
		// Going through the getter means clearing works even before any message has been
		// registered, since the getter creates an empty list first.
		getColecaoDeMensagens().clear();
	}
	
	
	/**
	 * Verifica se um objeto e uma referencia nao nula.
	 *
	 * @param objeto the objeto
	 * @return true, se nao for nulo.
	 */
	protected boolean isReferencia(Object objeto){
		return UtilObjeto.isReferencia(objeto);		
	}
	
	/**
	 * Verifica se uma string é vazia.
	 *
	 * @param string the string
	 * @return true, se for vazia.
	 */
	protected boolean isVazio(String string){
		return UtilString.isVazio(string);
	}
	
	
	/**
	 * Get para utilitario de fabrica DBTFacadeFactory.
	 * 
	 * @return DBTFacadeFactory
	 */
	protected DBTFacadeFactory getDBTFacadeFactory() {
		return DBTFacadeFactory.getInstancia();
	}
	
	/**
	 * Get para utilitario de fabrica TOFactory.
	 * 
	 * @return TOFactory
	 */
	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	/**
	 * Registra uma mensagem na colecao de mensagens.
	 *
	 * @param key the key
	 */
	protected void registrarMensagem(String key){
		// The key is resolved to its text at registration time, so the collection holds final
		// message strings, not keys. Registering the same key twice adds the text twice, because a
		// list keeps duplicates.
		String mensagem = getUtilMensagem().getMensagem(key);
		getColecaoDeMensagens().add(mensagem);
	}


	/**
	 * Registra uma mensagem na colecao de mensagens.
	 * @param key the key
	 * @param arg0 the arg0
	 */
	protected void registrarMensagem(String key, String arg0){
		// The argument is formatted into the message at once, so later changes to arg0 do not
		// affect the stored text.
		String  mensagem = getUtilMensagem().getMensagem(key, arg0);
		getColecaoDeMensagens().add(mensagem);

	}

	/**
	 * Registra uma mensagem na colecao de mensagens.
	 *
	 * @param key the key
	 * @param arg0 the arg0
	 * @param arg1 the arg1
	 */
	protected void registrarMensagem(String key, String arg0, String arg1){
		String  mensagem = getUtilMensagem().getMensagem(key, arg0,  arg1);
		getColecaoDeMensagens().add(mensagem);
	}

	/**
	 * Get para a fabrica ColecaoFactory.
	 *
	 * @return the colecao factory
	 */
	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
	
	/**
	 * Get para uma referencia da classe UtilMensagem.
	 *
	 * @return a {@link UtilMensagem}
	 */
	@Override
	protected UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}
	
	/**
	 * Get para uma referencia da classe FabricaDeControladorDeAcesso.
	 *
	 * @return uma {@link FabricaDeControladorDeAcesso}
	 */
	@Override
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
	// Utilitarios
	
	/**
	 * Cria um decorator de auditoria.
	 * @param atd atd
	 * @return AuditoriaTODecorator
	 */
	private AuditoriaTODecorator novoAuditoriaTODecorator(AuditoriaTO atd) {
		// This creates a new decorator on every call and keeps no cached copy.
		return getTOFactory().novoAuditoriaTODecorator(atd);
	}

	/**
	 * Getter for auditoriaFacade.
	 *
	 * @return the auditoriaFacade
	 */
	private AuditoriaFacade getAuditoriaFacade() {
		// A new audit facade is requested from the inherited facade factory on each audit, and it
		// is not kept in a field.
		return getFacadeFactory().novoAuditoriaFacade();
	}
	
}

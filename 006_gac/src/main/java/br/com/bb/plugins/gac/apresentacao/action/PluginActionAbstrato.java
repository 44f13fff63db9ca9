/*
 * Base for screen actions. Subclasses implement executar and may override the empty preExecutar
 * hook. They share a per-instance list of resolved messages and an audit helper that decorates an
 * AuditoriaTO and stores it through the facade. Factory getters return singleton instances and are
 * protected, so subclasses can override them.
 */
package br.com.bb.plugins.gac.apresentacao.action;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.DominioFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.AuditoriaFacade;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

public abstract class PluginActionAbstrato {

	//guarda as mensagens registradas pela action
	private Collection<String> colecaoDeMensagens;

	public abstract String executar(PluginFormAbstrato form) throws BBException;

	/**
	 * Empty by default; FecharAction overrides it to turn off form validation.
	 */
	public void preExecutar(PluginFormAbstrato form) {
	}

	public void processarAuditoria(AuditoriaTO to) {
		AuditoriaTODecorator decorator = novoAuditoriaTODecorator(to);
		// A failure in incluir is caught and only printed and logged, so auditing does not abort
		// the calling action. A failure while building the decorator happens outside the try and
		// still propagates.
		try
		{
		    getAuditoriaFacade().incluir(decorator);
		}
		catch (Exception e)
		{
			System.out.println("processarAuditoria: " +e.getMessage());
			Log.getInstance().logInfo("processarAuditoria: " +e.getMessage());
		}
	}



	public Collection<String> getColecaoDeMensagens() {
		// The first call builds a new list from ColecaoFactory. Later calls return that same list,
		// so messages accumulate until limparMensagens.
		if (!isReferencia(colecaoDeMensagens)) {
			colecaoDeMensagens = getColecaoFactory().novoArrayList();
		}
		return colecaoDeMensagens;
	}

	public void limparMensagens() {
		// Goes through the getter, so it also works before any message was registered.
		getColecaoDeMensagens().clear();
	}

	protected boolean isReferencia(Object objeto) {
	      return UtilObjeto.isReferencia(objeto);
	}

    protected boolean isVazio(String string) {
    	return UtilString.isVazio(string);
    }

	protected FacadeFactory getFacadeFactory() {
		return FacadeFactory.getInstancia();
	}

	protected DominioFactory getDominioFactory() {
		return DominioFactory.getInstancia();
	}

	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	protected void registrarMensagem(String chave) {
		// The key is resolved to text before storing, so the collection holds messages, not keys.
		String mensagem = getUtilMensagem().getMensagem(chave);
		getColecaoDeMensagens().add(mensagem);
	}

	protected void registrarMensagem(String chave, String primeiroArgumento) {
		String mensagem = getUtilMensagem().getMensagem(chave, primeiroArgumento);
		getColecaoDeMensagens().add(mensagem);
	}

	protected void registrarMensagem(String chave, String primeiroArgumento, String segundoArgumento) {
		String mensagem = getUtilMensagem().getMensagem(chave, primeiroArgumento, segundoArgumento);
		getColecaoDeMensagens().add(mensagem);
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	protected UtilMensagem getUtilMensagem() {
		return UtilMensagem.getInstancia();
	}

	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}

	private AuditoriaTODecorator novoAuditoriaTODecorator( AuditoriaTO to ) {
		return getTOFactory().novoAuditoriaTODecorator(to);
	}

	private AuditoriaFacade getAuditoriaFacade() {
		return getFacadeFactory().novoAuditoriaFacade();
	}


}

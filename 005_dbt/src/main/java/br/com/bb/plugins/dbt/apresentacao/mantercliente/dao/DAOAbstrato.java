/*
 * Base for the DAOs: holds one lazily created access controller per instance and routes
 * transaction start, finish, commit and rollback through it. The transaction for a file path is
 * created on demand. Subclasses supply the controller through novoControladorDeAcesso, and the
 * helpers here wrap UtilObjeto checks and UtilLog tracing around each step.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.dao;

import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.log.LogAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.infra.dao.DAO;
import br.com.jalvedor.infra.transacao.Transacao;
import br.com.jalvedor.infra.util.UtilLog;

public abstract class DAOAbstrato implements DAO {
	private PluginControladorDeAcesso controladorDeAcesso;
	
	protected abstract PluginControladorDeAcesso novoControladorDeAcesso();
	
	/**
	 * Created once through the subclass hook and then reused, so every transaction call on this
	 * DAO goes to the same controller.
	 */
	protected PluginControladorDeAcesso getControladorDeAcesso() {
		debugInit("getControladorDeAcesso");
		if (!isReferencia(controladorDeAcesso)) {
			controladorDeAcesso = novoControladorDeAcesso();
		}
		getLog().debug("ControladorDeAcesso: "+controladorDeAcesso);	
		debugEnd("getControladorDeAcesso");
		
		return controladorDeAcesso;
	}
	
	/**
	 * If the controller has no transaction for this path yet, one is started and fetched again.
	 * The first caller opens it and later callers share it.
	 */
	protected Transacao getTransacao(String caminhoArquivo) {
		debugInit("getTransacao");
		PluginControladorDeAcesso controladorDeAcesso = getControladorDeAcesso();
		Transacao transacao = controladorDeAcesso.getTransacao(caminhoArquivo);
		getLog().debug("Transacao: "+transacao);	
		
		if (isReferencia(controladorDeAcesso) && ! isReferencia(transacao)) {
			getLog().debug("Transação iniciada");
			iniciarTransacao(caminhoArquivo);
			transacao = controladorDeAcesso.getTransacao(caminhoArquivo);
			getLog().debug("Transacao: "+transacao);	
		}
		debugEnd("getTransacao");
		
		return transacao;
	}
	
	private void iniciarTransacao(String caminhoArquivo) {
		getControladorDeAcesso().iniciarTransacao(caminhoArquivo);
	}
	
	protected void finalizarTransacao() {
		getControladorDeAcesso().finalizarTransacao();
	}
	
	protected void commitTransacao(){
		getControladorDeAcesso().commitTransacao();		
	}
	
	protected void rollbackTransacao() {
		getControladorDeAcesso().rollbackTransacao();	
	}
	
	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isReferencia(Object objeto0, Object objeto1) {
		return UtilObjeto.isReferencia(objeto0, objeto1);
	}
	
	protected void debugInit(String metodo) {
		getLog().debugInit(getClass(), metodo);
	}

	protected void debugEnd(String metodo) {
		getLog().debugEnd(getClass(), metodo);
	}
	
	protected LogAbstrato getLog() {
		return UtilLog.getLog();
	}
}

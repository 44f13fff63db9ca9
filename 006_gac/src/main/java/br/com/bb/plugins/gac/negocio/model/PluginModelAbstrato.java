/*
 * Base class for the model classes, giving them shortcuts to the shared factory singletons, to
 * generic empty and reference checks, and to data about the logged-in user, the current service
 * and the selected ConvenenteTO taken from a plugin access controller. Subclasses call these
 * protected helpers instead of reaching the singletons directly. The user and service getters
 * obtain their controller through novoPluginControladorDeAcesso on every call, while
 * getPluginControladorDeAcesso keeps the first controller it gets and reuses it.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.ModelFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.fabrica.NumeroFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Collection;

public abstract class PluginModelAbstrato {

	/**
	 * Filled lazily by getPluginControladorDeAcesso on its first call and reused afterwards; none
	 * of the other helpers read it.
	 */
	private PluginControladorDeAcesso pluginControladorDeAcesso;
	
	protected boolean isVazio(Collection colecao){
		return UtilColecao.isVazio(colecao);
	}
	
	protected boolean isVazio(String string){
		return UtilString.isVazio(string);
	}
	
	protected ModelFactory getFabricaDeModel(){
		return ModelFactory.getInstancia();
	}
	
	protected TOFactory getFabricaDeTO(){
		return TOFactory.getInstancia();
	}
	
	protected NumeroFactory getNumeroFactory(){
		return NumeroFactory.getInstance();
	}
	
	protected ColecaoFactory getColecaoFactory(){
		return ColecaoFactory.getInstance();
	}
	
	protected DataFactory getDataFactory(){
		return DataFactory.getInstance();
	}
	
	protected ArquivoFactory getArquivoFactory(){
		return ArquivoFactory.getInstancia();
	}
	
	/**
	 * Like the three getters that follow, this asks the access-controller factory for a controller
	 * on every call instead of using the cached field, so each value comes from whatever
	 * controller the factory hands out at that moment.
	 */
	protected Integer getNumeroIdentificadorUsuarioLogado(){
		return novoPluginControladorDeAcesso().getNumeroIdentificadorUsuario();
		
		
	}

	protected String getServicoAtual() {
		return novoPluginControladorDeAcesso().getServico();
		
	}
	
	protected String getTextoNomeUsuarioSistemaLogado(){
		return this.novoPluginControladorDeAcesso().getTextoNomeUsuarioSistema();
	}

	protected ConvenenteTO getConvenenteTOSelecionado() {
		return novoPluginControladorDeAcesso().getConvenenteTO();
	}
	
	protected PluginControladorDeAcesso novoPluginControladorDeAcesso(){
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}
	
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso(){
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
	protected boolean isReferencia(Object objeto){
		return UtilObjeto.isReferencia(objeto);
	}
	
	protected String getTextoIdentificadorServico() {
		return getConfiguracaoDaAuditoria().getTextoIdentificadorServico();
	}

	private ConfiguracaoDaAuditoria getConfiguracaoDaAuditoria() {
		return ConfiguracaoDaAuditoria.getInstancia();
	}
	
	/**
	 * Returns the same controller on every later call of this instance, since the field is only
	 * assigned while it is still null.
	 */
	protected PluginControladorDeAcesso getPluginControladorDeAcesso(){
		if(pluginControladorDeAcesso==null){
			pluginControladorDeAcesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		}
		return pluginControladorDeAcesso; 
	}
}

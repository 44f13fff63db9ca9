/*
 * Gathers remessa work from the installed plugins and hands remessa actions to them. Each plugin's
 * ManterLancamentosRemessaFacade is looked up as a Spring bean under the plugin's bean id. The
 * aggregate queries call every plugin in the filtered list, merge the results and sort them with a
 * ColunaTipoComparator built from the decorator's column and order. Generation, entry queries and
 * recovery go to the single plugin chosen by the service identifier. The other methods only open
 * fixed pages in the default browser or delegate the service list to ConfigurarExpurgoModel.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.facade.ManterLancamentosRemessaFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilAbrirBrowserPadrao;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.ordenacao.ColunaTipoComparator;
import br.com.jalvedor.infra.util.UtilLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.context.ApplicationContext;

public class RemessaModel extends PluginModelAbstrato {
	
	private ConfigurarExpurgoModel configurarExpurgoModel;		
	private RemessaDAO remessaDAO;

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	public ConfigurarExpurgoModel getConfigurarExpurgoModel() {
		return configurarExpurgoModel;
	}

	public void setConfigurarExpurgoModel(
			ConfigurarExpurgoModel configurarExpurgoModel) {
		this.configurarExpurgoModel = configurarExpurgoModel;
	}

	/**
	 * Each of the following methods opens a fixed address in the default browser and returns; only
	 * the page and the query parameters differ.
	 */
	public void remessaGefin() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED1");		
	}	
	
	public void retornoGefin() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED3&indicadorTransacao=1");				
	}
	
	public void remessaArquivoAASP() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED1");
	}	
	
	public void retornoArquivoAASP() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED3&indicadorTransacao=1");			
	}

	public void remessaArquivoAAPR() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL(" https://autoatendimento.example/aapj/loginapr.bb?codigoTransacao=IED1");		
	}
	
	public void retornoArquivoAAPR() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL(" https://autoatendimento.example/aapj/loginapr.bb?codigoTransacao=IED3&indicadorTransacao=1");		
	}
	
	public void receberArquivoRefazimentoGefin() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED9");				
	}
	
	public void receberArquivoRefazimentoAASP() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED9");				
	}
	
	public void receberArquivoRefazimentoAAPR() throws BBException {		
		UtilAbrirBrowserPadrao.abreURL("https://autoatendimento.example/aapj/loginapr.bb?codigoTransacao=IED9");				
	}
	
	
	public List<ServicoTO> consultarListaDeServicosTO( List<Plugin> listaDeAplicationsInstalados){
		return getConfigurarExpurgoModel().consultarListaDeServicosTO(listaDeAplicationsInstalados);
	}


	public PaginadorTO consultarRemessasGerar(List<Plugin> listaDeAplicationsFiltrada,RemessaTODecorator remessaTODecorator) throws BBException {
		
		ManterLancamentosRemessaFacade facade = null;
		
		List<RemessaTODecorator> listaBO = new ArrayList<RemessaTODecorator>();
		
		// A failing plugin query aborts the whole loop with a BBException naming that plugin, so
		// no partial page is returned; the sorted merged list is paged by the DAO's
		// montarPaginador together with the decorator.
		ColunaTipoComparator comparador = new ColunaTipoComparator(remessaTODecorator.getNomeColunaOrdenada(), remessaTODecorator.getTipoOrdenacao());
		
		for(Plugin plugin: listaDeAplicationsFiltrada){
			
			facade = getManterLancamentosRemessaFacade(plugin);
			
			if(facade!=null)
				// Chama as BO dos plugins.
				listaBO.addAll(consultarLancamentos(facade,plugin));
		}
		
		Collections.sort(listaBO, comparador);
		
		return getRemessaDAO().montarPaginador(listaBO, remessaTODecorator);
	}

	private ManterLancamentosRemessaFacade getManterLancamentosRemessaFacade(Plugin plugin) throws BBException{
		
		ManterLancamentosRemessaFacade retorno = null;
		
		// The bean is fetched by the plugin's remessa bean id; when that bean is not a
		// ManterLancamentosRemessaFacade the cast fails and becomes BBException MI054 with the
		// plugin title, while other lookup failures from Spring pass through unchanged.
		ApplicationContext appContext = ApplicationContextFactory.getInstance().getApplicationContext();
		
		try {
			
			retorno = (ManterLancamentosRemessaFacade)appContext.getBean(plugin.getIdBeanRemessa());
		
		}catch(ClassCastException  e){
			UtilLog.getLog().debug(e);
			throw new BBException("MI054", plugin.getTitulo());
		}
		
		return retorno;
	}
	
	// Consulta os lançamentos consolidados do plugin.
	private List<RemessaTODecorator> consultarLancamentos(ManterLancamentosRemessaFacade facade, Plugin plugin) throws BBException {
		
		List<RemessaTODecorator> retorno = null;

		try {
		
			// Any exception from the plugin, checked or runtime, is logged and replaced by
			// BBException MI054 carrying the plugin title.
			retorno = facade.consultarLancamentosConsolidados();
		
		}catch(Exception e){
			
			e.printStackTrace();
			
			UtilLog.getLog().debug(e);
			throw new BBException("MI054", plugin.getTitulo());
		}
		
		
		return retorno;
	}
	
	
	public void consultarLancamentosDaRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		
		ManterLancamentosRemessaFacade facade = null;
		
		try {
		
			// Every failure, including a BBException from the facade lookup, is replaced by a
			// generic BBException with a fixed message, so the original cause is kept only in the
			// debug log.
			Plugin plugin = PluginController.getPlugin(decorator.getGerarRemessaBO().getServico()); 
			
			facade = getManterLancamentosRemessaFacade(plugin);
			
			facade.consultarRecebimentosDaRemessa(decorator);
			
		}catch(Exception e){
			
			UtilLog.getLog().debug(e);
			throw new BBException("Não foi possível consultar os lançamentos da Remessa");
		}
	}	
	
	public void gerarRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		
		ManterLancamentosRemessaFacade facade = null;
		
		try {
		
			// Uses the same plugin resolution as consultarLancamentosDaRemessa; the facade
			// generates the remessa from the decorator, and every failure becomes one
			// fixed-message BBException.
			Plugin plugin = PluginController.getPlugin(decorator.getGerarRemessaBO().getServico()); 
			
			facade = getManterLancamentosRemessaFacade(plugin);
			
			facade.gerarRemessa(decorator);
		
		}catch(Exception e){
			
			UtilLog.getLog().debug(e);
			throw new BBException("Não foi possível gerar a remessa");
		}
	}

	public List<RemessaTODecorator> consultarRemessaPendente(List<Plugin> listaDeAplicationsFiltrada,RemessaTODecorator remessaTODecorator) throws BBException {
		
		ManterLancamentosRemessaFacade facade = null;
		
		List<RemessaTODecorator> listaBO = new ArrayList<RemessaTODecorator>();
		
		// Mirrors consultarRemessasGerar but asks each plugin for remessas to recover, and returns
		// the sorted list itself instead of a paginator.
		ColunaTipoComparator comparador = new ColunaTipoComparator(remessaTODecorator.getNomeColunaOrdenada(), remessaTODecorator.getTipoOrdenacao());
		
		for(Plugin plugin: listaDeAplicationsFiltrada){
			
			facade = getManterLancamentosRemessaFacade(plugin);
			
			if(facade!=null)
			// Chama as BO dos plugins.
			listaBO.addAll(consultarRemessaPendente(facade,plugin));
		}
		
		Collections.sort(listaBO, comparador);
		
		return listaBO;
	}	
	
	private List<RemessaTODecorator> consultarRemessaPendente(ManterLancamentosRemessaFacade facade, Plugin plugin) throws BBException {
		
		List<RemessaTODecorator> retorno = null;

		try {
		
			// Called with a null argument; failures become BBException MI052 with the plugin
			// title.
			retorno = facade.consultarRemessaRecuperar(null);
		
		}catch(Exception e){
			
			e.printStackTrace();
			
			UtilLog.getLog().debug(e);
			throw new BBException("MI052", plugin.getTitulo());
		}
		
		
		return retorno;
		
	}
	
	public void recuperarRemessa(List<RemessaTODecorator> remessas) throws BBException{
		int i=0;
		for (RemessaTODecorator remessa : remessas) {
			
			remessa.getRemessaTO().getServicoTO();
			recuperarRemessa(remessa);
			UtilNotificador notificaRecuperarRemessa = remessa.getNotificaRecuperarRemessa();
			
			// Progress is reported on each remessa's own notifier after that remessa is recovered:
			// with three remessas the values are 33, 66 and 100. A failure stops the loop and
			// leaves the earlier remessas already recovered; an empty list sends no notification.
			notificaRecuperarRemessa.notifyObservers(Integer.valueOf((++i * 100) / remessas.size()));
		}
	}
		
	private void recuperarRemessa(RemessaTODecorator remessa) throws BBException {
		// The plugin is chosen from the service identifier of the remessa's ServicoTO.
		Plugin plugin = PluginController.getPlugin(remessa.getRemessaTO().getServicoTO().getTextoIdentificadorServico()); 
		
		ManterLancamentosRemessaFacade facade = getManterLancamentosRemessaFacade(plugin);		
		try {		
			// The remessa is added to its own listaRemessa before the facade call, so the facade
			// also receives it inside that list; only a ClassCastException is translated here, and
			// other exceptions propagate unchanged.
			remessa.getListaRemessa().add(remessa)	;
			facade.recuperarRemessas(remessa);
		}catch(ClassCastException  e){
			UtilLog.getLog().debug(e);
			throw new BBException("MI054", plugin.getTitulo());
		}							
	}
}

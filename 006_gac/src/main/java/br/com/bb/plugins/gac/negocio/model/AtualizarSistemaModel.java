/*
 * Finds applications that are not installed or have newer versions. It downloads an
 * aplicativos.xml descriptor into the configured temp directory, parses it into Plugin entries and
 * compares them with the installed list. processaXMLDescritor puts the results into three lists on
 * the form: new installs, updates, and updates to the basic module coded GAC. The installed
 * version of that module comes from the version message, not from the installed list. The download
 * must come before parsing, as listaAplicativosAtualizar does, and parsing deletes the descriptor
 * afterwards. pluginsList and the three result lists are rebuilt on every call.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.StringUtil;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class AtualizarSistemaModel extends PluginModelAbstrato {

	private ConfiguracaoProperties configuracaoProperties	= null;
	private List<Plugin> pluginsList = new ArrayList<Plugin>(); 

	private List<AplicativoDisponivelAtualizacaoBO> listaAplicativosParaAtualizar;
	private List<AplicativoDisponivelInstalacaoBO> listaAplicativosNovos;
	private List<AplicativoDisponivelAtualizacaoBO> listaModuloBasicoParaAtualizar;
		
	public void buscarDescritivoArquivos(AtualizarSistemaForm atualizarSistemaForm) throws BBException {
		BBFileDownLoad bbdown = atualizarSistemaForm.getFileDownload();
		bbdown.doDownLoad();
	}

	public void processaXMLDescritor(AtualizarSistemaForm atualizarSistemaForm) throws BBException, IOException {
		try {
			LerConfiguracoes();
			Map<String, AplicativoInstaladoBO> aplicativosInstaladosMap = new HashMap<String, AplicativoInstaladoBO>();
			// With a null installed list the map stays empty, so every entry, GAC included, is
			// offered as a new install.
			if (atualizarSistemaForm.getListaAplicativosInstalados() != null) {
				for (AplicativoInstaladoBO aplicativoInstaladoBO : atualizarSistemaForm.getListaAplicativosInstalados()) {
					// Codes are trimmed on both sides of the lookup, and a duplicate code keeps
					// the last entry.
					aplicativosInstaladosMap.put(aplicativoInstaladoBO.getCodigo().trim(), aplicativoInstaladoBO);
				}
				// Added after the installed entries, so it overwrites any GAC entry taken from the
				// installed list.
				adicionaModuloBasicoNoMap(aplicativosInstaladosMap);
			}
			listaModuloBasicoParaAtualizar = new ArrayList<AplicativoDisponivelAtualizacaoBO>();
			listaAplicativosParaAtualizar = new ArrayList<AplicativoDisponivelAtualizacaoBO>();
			listaAplicativosNovos = new ArrayList<AplicativoDisponivelInstalacaoBO>();
			if (pluginsList != null) {
				for (Plugin plugin : pluginsList) {
					AplicativoInstaladoBO aplicativoInstaladoBO = aplicativosInstaladosMap.get(plugin.getNome().trim());
					if (aplicativoInstaladoBO == null) { // application not installed
						AplicativoDisponivelInstalacaoBO aplicativoDisponivelInstalacaoBO = new AplicativoDisponivelInstalacaoBO(
								plugin.getNome(),
								plugin.getTitulo(),
								plugin.getVersao(),
								plugin.getDatapacote(),
								"", // STATUS
								plugin.getNomejar(),
								plugin.getTamanho(),
								plugin.getVersaominimagac());				
						listaAplicativosNovos.add(aplicativoDisponivelInstalacaoBO);
					} else { // application installed. verify if have a new version
						// Only a strictly greater version counts; equal or older versions are left
						// out of all three lists.
						if (versaoEMaior(plugin.getVersao(), aplicativoInstaladoBO.getVersao())) {
							AplicativoDisponivelAtualizacaoBO aplicativoDisponivelAtualizacaoBO = new AplicativoDisponivelAtualizacaoBO(
									plugin.getNome(),
									plugin.getTitulo(),
									aplicativoInstaladoBO.getVersao(),
									plugin.getVersao(),
									plugin.getDatapacote(),
									"", // STATUS
									plugin.getNomejar(),
									plugin.getTamanho(),
									plugin.getVersaominimagac());
							// The GAC code, compared case-insensitively, routes the update to the
							// basic-module list instead of the application list.
							if("GAC".equalsIgnoreCase(aplicativoDisponivelAtualizacaoBO.getCodigo())) {
								listaModuloBasicoParaAtualizar.add(aplicativoDisponivelAtualizacaoBO);
							} else {
								listaAplicativosParaAtualizar.add(aplicativoDisponivelAtualizacaoBO);
							}
						}
					}
				}
			}
			
			atualizarSistemaForm.setListaAplicativosDisponiveisInstalacao(listaAplicativosNovos);
			atualizarSistemaForm.setListaAplicativosDisponiveisAtualizacao(listaAplicativosParaAtualizar);
			atualizarSistemaForm.setListaModuloBasicoParaAtualizar(listaModuloBasicoParaAtualizar);			
		} catch (BBException e) {
			// Only BBException is rewrapped here; an IOException from parsing reaches the caller
			// unchanged.
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Versions are compared as single long values from Util.parseLong, not part by part; for
	 * example, 10203 against 10150 gives true, and equal values give false.
	 */
	public boolean versaoEMaior(String versao, String versao2){		
		if(Util.parseLong(versao) > Util.parseLong(versao2)){
			return true;
		}
		return false;
	}

	private void LerConfiguracoes() throws BBException, IOException {    
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		File fileapp = new File(config.getDirTemp()+"/aplicativos.xml"); 
		SAXBuilder sax = new SAXBuilder();
		// O arquivo vem da rede: não resolve entidades nem DTDs externos
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Cleared first so that a repeat call does not append to the previous entries; if parsing
		// fails the list stays empty.
		pluginsList.clear();

		try {
			Document doc = sax.build(fileapp);
			Element tab = doc.getRootElement();			
			List lista = tab.getChildren("aplicativo");		

			for( Iterator iter = lista.iterator(); iter.hasNext(); ) {
				Element element = (Element) iter.next();

				Plugin plugin = new Plugin();
				// getChildText returns null for a missing child, so a descriptor without sigla
				// leaves a null name that fails at the trim in processaXMLDescritor.
				plugin.setNome(element.getChildText("sigla"));
				plugin.setTitulo(element.getChildText("titulo"));
				plugin.setVersao(element.getChildText("versao"));
				plugin.setVersaoDB(element.getChildText("versaodb"));
				plugin.setDatapacote(element.getChildText("datapacote"));
				plugin.setNomejar(element.getChildText("nomejar"));
				plugin.setVersaominimagac(element.getChildText("versaominimagac"));
				plugin.setTamanho(Util.parseLong(element.getChildText("tamanho")));
				pluginsList.add(plugin);
			}
		} catch (JDOMException jdomex) {
			System.out.println("Ocorreu o erro: " + jdomex.getMessage());
			jdomex.printStackTrace();			
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(jdomex.getMessage()));
		} finally {
			try {				
				// The descriptor is deleted whether or not parsing succeeds, so every check needs
				// a fresh download.
				fileapp.delete();
			} catch (Exception e) {
				throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
			}
		}			
	}			

	public ConfiguracaoProperties getConfiguracaoProperties() {
		// Caches the shared ConfiguracaoProperties instance on the first call.
		if(configuracaoProperties == null){
			configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
		}
		return configuracaoProperties;
	}
	
	private void adicionaModuloBasicoNoMap(Map<String, AplicativoInstaladoBO> aplicativosInstaladosMap) {
		// The basic module's installed version is the version.gac message passed through
		// StringUtil.removeNotNumeric, so it can be compared by versaoEMaior.
		AplicativoInstaladoBO aplicativoInstaladoBO = new AplicativoInstaladoBO("GAC", null, StringUtil.removeNotNumeric(UtilMensagem.getInstancia().getMensagem("versao.gac")), null, null, null);
		aplicativosInstaladosMap.put(aplicativoInstaladoBO.getCodigo().trim(), aplicativoInstaladoBO);
	}
	
	/**
	 * Runs the whole check for a given installed list: download, parse, then copy out only the
	 * non-GAC updates. New installs and GAC updates stay on the local form and are not returned.
	 */
	public List<AplicativoDisponivelAtualizacaoBO> listaAplicativosAtualizar(List<ServicoControleTO> lista) throws BBException, IOException {
		AtualizarSistemaForm form = FormFactory.getInstancia().novoAtualizarSistemaForm();
		form.setListaAplicativosInstalados(lista);
		BBFileDownLoad fd = new BBFileDownLoad("aplicativos.xml", 0L);
		// The download goes to the same temp directory that LerConfiguracoes reads aplicativos.xml
		// from.
		fd.setPath(ConfiguracaoProperties.getConfiguracaoProperties().getDirTemp());
		form.setFileDownload(fd);
			
		buscarDescritivoArquivos(form);
		processaXMLDescritor(form);
			
		List<AplicativoDisponivelAtualizacaoBO> appsAtualizar = new ArrayList<AplicativoDisponivelAtualizacaoBO>(0);
			
		for (AplicativoDisponivelAtualizacaoBO app : form.getListaAplicativosDisponiveisAtualizacao()) {
			appsAtualizar.add(app);
		}
		return appsAtualizar;
	}
}

/*
 * Finds return files waiting in the configured return directory and hands chosen ones to the
 * facade of the plugin they belong to. consultarRetornosPendentes pairs every installed plugin
 * from PluginController with every file in the directory named by diretorio.retorno; a file
 * belongs to a plugin when the first three characters of its Debito header equal the plugin name,
 * ignoring case, and each match becomes a RetornoTODecorator built from header and plugin data.
 * processarRetorno finds each decorator's plugin by service identifier and passes the decorator to
 * a ManterArquivoRetornoFacade bean from the Spring context, cached per bean id in facades.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.integracao.dao.TipoSegmentoDAO;
import br.com.bb.plugins.gac.negocio.facade.ManterArquivoRetornoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivo;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivoFactory;
import br.com.bb.plugins.gac.util.parserarquivo.ParserArquivoFactory;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.infra.util.UtilLog;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.springframework.context.ApplicationContext;

public class ManterRetornosPendentesModel extends PluginModelAbstrato {

	private TipoSegmentoDAO tipoSegmentoDAO;
	private String cabecalho;
	/**
	 * Facade beans keyed by the plugin's return bean id, created lazily by getFacades.
	 */
	private Hashtable<String, ManterArquivoRetornoFacade> facades;

	public String getCabecalho() {
		return cabecalho;
	}

	public void setCabecalho(String cabecalho) {
		this.cabecalho = cabecalho;
	}
	
	public List<RetornoTODecorator> consultarRetornosPendentes() throws BBException {
		
		List<Plugin> servicosSegmentoSelecionado = recuperaServicosInstalados();
		
		File[] listaArquivosPastaRetorno = recuperaArquivosDeRetorno();

		return recuperaArquivosRetorno(servicosSegmentoSelecionado, listaArquivosPastaRetorno);
		
	}

	private List<RetornoTODecorator> recuperaArquivosRetorno(List<Plugin> servicosSegmento, File[] listaArquivosPastaRetorno) throws BBException {
		
		List<RetornoTODecorator> listaRetorno = getColecaoFactory().novoArrayList();
		Iterator<Plugin>iterator = servicosSegmento.iterator();
		IParserArquivo parser;
		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();
		String nomeServicoArquivo = "";
		while(iterator.hasNext()) {
			Plugin plugin = iterator.next();
			// A new parser is built for every plugin and file pair, so each file is parsed once
			// per installed plugin, and a file whose prefix matches several plugin names is added
			// once for each.
			for (int i = 0; i < listaArquivosPastaRetorno.length; i++) {
				File arquivo = listaArquivosPastaRetorno[i];
				parser = factory.novoParserArquivo(arquivo);
				String valorCabecalho = parser.getValorDoCabecalhoString("Debito");
				// When the parser returns null for Debito, the file is skipped for this plugin.
				if (valorCabecalho != null) {
					// For example, a Debito value ABC123 gives ABC, which matches a plugin named
					// abc.
					nomeServicoArquivo = subString(valorCabecalho, 0, 3);
					if(isArquivoTipoRetorno(nomeServicoArquivo, plugin.getNome())) {
						populaRetornoTO(arquivo, listaRetorno, plugin, parser);
					}
				}					
			}			
		}
		
		return listaRetorno;
		
	}

	private void populaRetornoTO(File arquivo, List<RetornoTODecorator> listaRetorno, Plugin plugin, IParserArquivo parser) throws BBException {
	
		RetornoTODecorator retornoTO = new RetornoTODecorator();
		retornoTO.setNomeArquivo(getNomeArquivo(arquivo));
		// new Integer throws NumberFormatException when the Convenio header is not a decimal
		// integer.
		retornoTO.setNumeroConvenio(new Integer(parser.getValorDoCabecalhoString("Convenio")));
		Integer identificadorRetorno = parser.getValorDoCabecalhoInteger("SequencialArq");
		retornoTO.setNumeroIdentificadorRetorno(identificadorRetorno);
		// Only the DBT plugin gets an empty process number; for others the field keeps what the
		// new decorator holds.
		if (plugin.getNome().equalsIgnoreCase("DBT"))
			retornoTO.setNumeroProcesso("");
		retornoTO.setDataProcessamentoRetorno(parser.getValorDoCabecalhoDate("DataArq"));
		retornoTO.setTipoRetorno(plugin.getTitulo());
		// The plugin's segment type is a string here, so a non-numeric value throws
		// NumberFormatException.
		retornoTO.setTipoSegmento(Integer.parseInt(plugin.getTipoSegmento()));
		retornoTO.setTextoIdentificadorServico(plugin.getNome());
		
		listaRetorno.add(retornoTO);
	}

	private String getNomeArquivo(File file) {

		String f = file.getName();
		// Drops the extension after the last dot: RET.001.txt becomes RET.001. A name with no dot
		// makes lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
		return f.substring(0, f.lastIndexOf('.'));
	
	}

	private boolean isArquivoTipoRetorno(String nomeServicoArquivo, String nomeServicoInstalado) {

		return nomeServicoArquivo.equalsIgnoreCase(nomeServicoInstalado);
	
	}

	private String subString(String string, int inicio, int fim) {

		return UtilString.substring(string, inicio, fim);
	
	}

	private List<Plugin> recuperaServicosInstalados() {

		return PluginController.getInstance().getPlugins();

	}

	private File[] recuperaArquivosDeRetorno() {

		File arquivosDiretorio = getArquivoFactory().novoFile(getPathDiretorioRetorno());
		// Subdirectories are listed too, and File.listFiles gives no set order, so the result list
		// follows whatever order the file system returns.
		return arquivosDiretorio.listFiles();
	
	}

	@Override
	protected ArquivoFactory getArquivoFactory() {

		return ArquivoFactory.getInstancia();
		
	}

	private String getPathDiretorioRetorno() {
		
		return UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.retorno");
	
	}
	
	public TipoSegmentoDAO getTipoSegmentoDAO() {
		return tipoSegmentoDAO;
	}

	public void setTipoSegmentoDAO(TipoSegmentoDAO tipoSegmentoDAO) {
		this.tipoSegmentoDAO = tipoSegmentoDAO;
	}

	public void processarRetorno(List<RetornoTODecorator> retornos) throws BBException {
		Plugin plugin = null;
		ManterArquivoRetornoFacade facade = null;
		for(RetornoTODecorator retornoTODecorator : retornos){
			plugin = PluginController.getPlugin(retornoTODecorator.getServicoTO().getTextoIdentificadorServico());
			facade = getManterArquivoRetornoFacade(plugin);
			if (facade != null) {
				facade.processarArquivoRetorno(retornoTODecorator);
			}
		}
	}

	private ManterArquivoRetornoFacade getManterArquivoRetornoFacade(Plugin plugin) throws BBException {
		
		ManterArquivoRetornoFacade retorno = null;		
		String nomeClasse = null;
		try {
			nomeClasse = plugin.getIdBeanRetorno();
			// Hashtable rejects null keys, so a plugin with no return bean id fails here and is
			// reported as MI054.
			retorno = getFacades().get(nomeClasse);
			if (retorno == null) {
				// Any failure to find the bean or cast it to ManterArquivoRetornoFacade is logged
				// at debug level and rethrown as MI054 with the plugin title.
				retorno = (ManterArquivoRetornoFacade) getApplicationContext().getBean(nomeClasse);
				getFacades().put(nomeClasse, retorno);
			}
			return retorno;
		} catch (Exception e) {
			UtilLog.getLog().debug(e);
			throw new BBException("MI054", plugin.getTitulo());
		}
		
	}
	
	private Hashtable<String, ManterArquivoRetornoFacade> getFacades() {
		
		if (this.facades == null) {
			this.facades = new Hashtable<String, ManterArquivoRetornoFacade>();
		}
		return this.facades;	
		
	}

	
	private ApplicationContext getApplicationContext(){
		return ApplicationContextFactory.getInstance().getApplicationContext();
	}
		
}

/*
 * Answers questions about installed modules and runs their startup chores. Module metadata, table
 * structure and database version are read through the ServicoInfo singleton from each module's JAR
 * under the program directory, and the name "GAC" is sent to dedicated base-module readers.
 * getPluginInfo and getTabelasXML first set that singleton's path, so the path is shared state
 * left in place for later calls. A corrupt module JAR is restored from the temporary folder when
 * its size matches the control record; otherwise it is queued for removal in the saved properties.
 * Purge and post-install routines are Spring beans whose ids come from the module's Plugin entry.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.business.TabelaBO;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoAutomaticoFacade;
import br.com.bb.plugins.gac.negocio.facade.ExecutarRotinaPosInstalacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.ExecutarRotinaPosInstalacaoNovaVersaoFacade;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.FileUtils;
import br.com.bb.plugins.gac.util.PluginInfo;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipException;

import org.jdom.JDOMException;
import org.springframework.context.ApplicationContext;

public class IniciarUtilizacaoModel extends PluginModelAbstrato {
	/**
	 * Loaded from the ConfiguracaoProperties singleton on first use unless setConfig supplied one;
	 * its temp and program directories drive every path built below.
	 */
	private ConfiguracaoProperties config = null;

	private GerarCopiaSegurancaModel gerarCopiaSegurancaModel;

	private ServicoAplicacaoDAO servicoAplicacaoDao;

	private ManterBancoDadosControleModel manterBancoDadosControleModel;

	/**
	 * Created on first use unless the setter injected one, so tests can replace it before any
	 * call.
	 */
	public ManterBancoDadosControleModel getManterBancoDadosControleModel() {
		if (manterBancoDadosControleModel == null) {
			manterBancoDadosControleModel = new ManterBancoDadosControleModel();
		}
		return manterBancoDadosControleModel;
	}

	public void setManterBancoDadosControleModel(
			ManterBancoDadosControleModel manterBancoDadosControleModel) {
		this.manterBancoDadosControleModel = manterBancoDadosControleModel;
	}

	public ConfiguracaoProperties getConfig() {
		if (config == null) {
			config = ConfiguracaoProperties.getConfiguracaoProperties();
		}
		return config;
	}

	public ServicoAplicacaoDAO getServicoAplicacaoDao() {
		if (servicoAplicacaoDao == null) {
			servicoAplicacaoDao = new ServicoAplicacaoDAO();
		}
		return servicoAplicacaoDao;
	}

	public void setConfig(ConfiguracaoProperties config) {
		this.config = config;
	}

	/**
	 * The base module "GAC", matched ignoring case, is reported as installed without reading
	 * anything. Any other module counts as installed when its JAR info can be read; an IOException
	 * makes getPluginInfo return null, which gives false. A corrupt JAR can still throw through
	 * the recovery path.
	 */
	public boolean verificarAplicativoInstalado(String nomeModulo)
			throws BBException {
		if ("GAC".equalsIgnoreCase(nomeModulo)) {
			return true;
		}
		if (getPluginInfo(nomeModulo) != null) {
			return true;
		}
		return false;
	}

	
	public void executarExpurgo(String nomeModulo) throws BBException {
		ExecutarExpurgoAutomaticoFacade executarExpurgoAutomaticoFacade = null;
		// Catches only IllegalArgumentException from resolving or running the bean and turns it
		// into an error popup. Any other runtime failure, including a null Plugin, reaches the
		// caller.
		Plugin plugin = PluginController.getPlugin(nomeModulo);

		try {
			String idBean = plugin.getIdBeanExecutarExpurgoAutomatico();
			executarExpurgoAutomaticoFacade = (ExecutarExpurgoAutomaticoFacade) getApplicationContext().getBean(idBean);
			executarExpurgoAutomaticoFacade.executar();
		} catch (IllegalArgumentException iae) {
			BBJPopupMensagem.exibirMensagemErro("Funcionalidade de expurgo automático não implementada para o módulo " + nomeModulo);
			iae.printStackTrace();
		}
	}
	/**
	 * Defaults the ServicoInfo base path to the configured temp directory.
	 */
	public PluginInfo getPluginInfo(String nomeModulo) throws BBException {
		return getPluginInfo(nomeModulo, getConfig().getDirTemp());
	}

	public PluginInfo getPluginInfo(String nomeModulo, String s_path)
			throws BBException {
		PluginInfo plugInfo;
		try {
			// The path is stored on the shared singleton before any read, so it stays set for
			// whoever uses ServicoInfo next.
			ServicoInfo.getInstance().setPath(s_path);
			if ("GAC".equalsIgnoreCase(nomeModulo)) {
				plugInfo = ServicoInfo.getInstance().GetFileInfoGAC();
			} else {
				// For example, module "Xyz" is read from dirProg + "/plugins/bbxyz.jar".
				plugInfo = ServicoInfo.getInstance().GetFileInfo(
						getArquivoJAR(nomeModulo));
			}
		} catch (ZipException ze) {
			// ZipException is handled apart from the IOException below, which it extends. A
			// corrupt base module cannot be recovered and aborts. Other modules go through the
			// restore-or-remove check.
			ze.printStackTrace();
			if ("GAC".equalsIgnoreCase(nomeModulo)) {
				throw new BBException("Módulo basico corrompido! Reinstale a aplicação.");
			} 
			plugInfo = verificarVersaoBaseServicoEstaCorrompida(nomeModulo);
		} catch (IOException e) {
			e.printStackTrace();
			// Other read errors give null, which callers treat as "not installed".
			plugInfo = null;
		} catch (JDOMException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
					e.getMessage()));
		}
		return plugInfo;
	}
	
	// Recopia o pacote da pasta temporária se o tamanho confere; senão marca o módulo para remoção
	private PluginInfo verificarVersaoBaseServicoEstaCorrompida(String nomeModulo) throws BBException {
		PluginInfo plugInfo = null;
		
		// Every lookup in this method goes through the same lazily created
		// ManterBancoDadosControleModel, so the package read and the service query share its
		// state.
		getManterBancoDadosControleModel().lerPacote(nomeModulo);
		
		File modulo = null;
		
		ServicoControleTO servicoControle = getManterBancoDadosControleModel().consultarServico(nomeModulo);
		// The backup copy is expected in the control model's temp folder under the physical
		// package name recorded for the service.
		modulo =  new File(getManterBancoDadosControleModel().getPastatemp() + File.separator
					+ servicoControle.getNomeFisicoPacote());
			
		// The size check stands in for an integrity test. File.length() returns 0 for a missing
		// file, so a missing copy passes only when the recorded size is 0. Example: a recorded
		// size of 2048 and a 2048-byte temp file lead to the copy; 2047 leads to removal.
		if(modulo.length() == servicoControle.getTamanhoPacote()){
			 try{
		    	 FileUtils.copiar(modulo, new File(getManterBancoDadosControleModel()
		    			 .getPastaAplicacao() + File.separator + "plugins" + File.separator + servicoControle.getNomeFisicoPacote()));
		    	 // Rereads from the getArquivoJAR path, so the result depends on that path
		    	 // matching the plugins folder just written.
		    	 plugInfo = ServicoInfo.getInstance().GetFileInfo(
							getArquivoJAR(nomeModulo));
		      } catch (IOException e) {
					e.printStackTrace();
						plugInfo = null;
				} catch (JDOMException e) {
					e.printStackTrace();
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
						e.getMessage()));
				}
		} else {
			// The description defaults to empty so that the error below can still be built when
			// the second lookup fails.
			String textoDescricaoModulo = "";
			try {
				textoDescricaoModulo = getManterBancoDadosControleModel()
					.consultarServico(nomeModulo).getDescricaoPacote();
			} catch(Exception ex){
				
				ex.printStackTrace();
			}
			
			// Appends the name uppercased and trimmed with a ";" terminator, e.g. " abc " adds
			// "ABC;". The list is then saved so that the removal survives a restart.
			ConfiguracaoProperties.getConfiguracaoProperties().setRemoverModulo(
					ConfiguracaoProperties.getConfiguracaoProperties().getRemoverModulo()
							+ nomeModulo.toUpperCase().trim() + ";");
			 ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();
			// This branch always ends in MI064, naming the JAR as "bb" + lowercase name + ".jar",
			// so no PluginInfo is returned for a mismatched size.
			throw new BBException("MI064", 
					"bb" + nomeModulo.toLowerCase() + ".jar",  textoDescricaoModulo);
		}
		return plugInfo;
	}

	public Map<String, TabelaBO> getTabelasXML(String nomeModulo)
			throws BBException {
		// Points the shared ServicoInfo at the temp directory before reading any structure XML.
		ServicoInfo.getInstance().setPath(getConfig().getDirTemp());
		try {
			if ("GAC".equalsIgnoreCase(nomeModulo)) {
				return ServicoInfo.getInstance().getXMLEstruturaBDGAC();
			}
			else {
				// Non-GAC modules read "tabelas_<lowercase name>.xml" from their own JAR, e.g.
				// "Abc" gives "tabelas_abc.xml". GAC's table map is passed along with it.
				return ServicoInfo.getInstance().getXMLEstruturaBD(
					getArquivoJAR(nomeModulo),
					"tabelas_" + nomeModulo.toLowerCase() + ".xml", nomeModulo,
					ServicoInfo.getInstance().getXMLEstruturaBDGAC());
			}
		} catch (IOException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
					e.getMessage()));
		} catch (JDOMException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
					e.getMessage()));
		}
	}

	/**
	 * Uses "/" separators regardless of platform. Example: dirProg "C:/app" and module "Abc" give
	 * "C:/app/plugins/bbabc.jar".
	 */
	public String getArquivoJAR(String nomeModulo) {
		return getConfig().getDirProg() + "/plugins/bb"
				+ nomeModulo.toLowerCase() + ".jar";
	}

	public String versaoInstalada(String nomeModulo) throws BBException {
		// Needs a non-null PluginInfo. A null from an IOException in getPluginInfo surfaces here
		// as a NullPointerException.
		return getPluginInfo(nomeModulo).getVersao();
	}

	public String getVersaoBancoXML(String nomeModulo) throws BBException {
		try {
			if ("GAC".equalsIgnoreCase(nomeModulo)) {
				// GAC's database version is read from the program directory instead of a module
				// JAR.
				return ServicoInfo.getInstance().getVersaoXMLBDGAC(
						getConfig().getDirProg());
			}

			return ServicoInfo.getInstance().getVersaoXMLBD(
					getArquivoJAR(nomeModulo),
					"tabelas_" + nomeModulo.toLowerCase() + ".xml");
		} catch (IOException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
					e.getMessage()));
		} catch (JDOMException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(
					e.getMessage()));
		}
	}

	public boolean verificarVersaoMinimaGAC(String nomeModulo) throws BBException {
		return true;
	}

	public void executarCopiaSeguranca() throws BBException {
		// The decorator carries only the target directory, which is read from the
		// "diretorio.copiaseguranca" property, and the copy itself is delegated to the
		// Spring-managed model.
		ControleCopiaSegurancaTODecorator to = getFabricaDeTO()
			.novoControleCopiaSegurancaTODecorator();

		String diretorio = getDiretorioCopiaDeSeguraca();
		to.setTextoNomeDiretorioArquivo(diretorio);

		getGerarCopiaSegurancaModel().gerar(to);
	}

	public String getDiretorioCopiaDeSeguraca() {
		return getUtilArquivoConfiguracao()
			.getValorPropertie("diretorio.copiaseguranca");
	}

	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public GerarCopiaSegurancaModel getGerarCopiaSegurancaModel() {
		if (gerarCopiaSegurancaModel == null) {
			// Fetched once from the Spring context by the bean name "GerarCopiaSegurancaModel" and
			// then cached in the field.
			gerarCopiaSegurancaModel = (GerarCopiaSegurancaModel) getApplicationContext().getBean("GerarCopiaSegurancaModel");
		}
		return gerarCopiaSegurancaModel;
	}
	
	private ApplicationContext getApplicationContext(){
		// Resolved again on every call from the factory singleton; nothing is cached here.
		return ApplicationContextFactory.getInstance().getApplicationContext();
	}
	
	public void executarRotina(String nomeModulo) throws BBException {
		ExecutarRotinaPosInstalacaoFacade executarRotinaPosInstalacaoFacade = null;
		Plugin plugin = PluginController.getPlugin(nomeModulo);
		// Neither IllegalArgumentException nor NullPointerException, such as from an unknown
		// module whose Plugin is null, reaches the caller. Both are logged and the method returns
		// normally.
		try {
			String idBean = plugin.getIdBeanRotinaPosInstalacao();
			executarRotinaPosInstalacaoFacade = (ExecutarRotinaPosInstalacaoFacade)getApplicationContext().getBean(idBean);
			executarRotinaPosInstalacaoFacade.executar();
		} catch (IllegalArgumentException iae) {
			System.err.println("[Rotina pós-instalação] Nenhuma rotina a ser executada...");
			iae.printStackTrace();
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
	}

	public void executarRotinaNovaVersao(String nomeModulo) throws BBException {
		ExecutarRotinaPosInstalacaoNovaVersaoFacade executarRotinaPosInstalacaoNovaVersaoFacade = null;
		Plugin plugin = PluginController.getPlugin(nomeModulo);
		try {
			String idBean = plugin.getIdBeanExecutarRotinaPosInstalacaoNovaVersao();
			executarRotinaPosInstalacaoNovaVersaoFacade = (ExecutarRotinaPosInstalacaoNovaVersaoFacade)getApplicationContext().getBean(idBean);
			executarRotinaPosInstalacaoNovaVersaoFacade.executar();
		} catch (IllegalArgumentException iae) {
			System.err.println("[Rotina pós-instalação de nova versão " + nomeModulo + "] Nenhuma rotina a ser executada...");
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
	}

	public void atualizarDataExpurgo(String nomeModulo) throws BBException {
		// Read-modify-write: the stored service record gets the current time as its last purge
		// date and is written back through the same DAO.
		ServicoAplicacaoTO srvc = this.getServicoAplicacaoDao().consultarServico(nomeModulo);
		srvc.setDataExecucaoUltimoExpurgo(new Date());
		this.getServicoAplicacaoDao().gravarServico(srvc);
	}

	public String getVersaoBancoDadosXML(String nomeModulo) throws BBException {
		// Same non-null requirement on getPluginInfo as versaoInstalada.
		return getPluginInfo(nomeModulo).getVersaodb();
	}

	public PluginInfo getPluginInfoModuloBasico(String nomeModulo)
			throws BBException {
		return getPluginInfoModuloBasico(nomeModulo, getConfig().getDirTemp());
	}
	
	public PluginInfo getPluginInfoModuloBasico(String nomeModulo,String s_path)
			throws BBException {
		PluginInfo plugInfo;
	    try {
		 ServicoInfo.getInstance().setPath(s_path);
		  
		  // Only "GAC" is read, through the update-specific reader; any other name returns null
		  // without touching a file. A ZipException here falls into the IOException branch and
		  // also yields null.
		  if ("GAC".equalsIgnoreCase(nomeModulo)) 
			  plugInfo = ServicoInfo.getInstance().getFileInfoGACParaAtualizacao();
		  else 
			  plugInfo=null;
		 } catch (IOException e) {
		     e.printStackTrace();
		     plugInfo=null;
		 } catch (JDOMException e) {
			 e.printStackTrace();
			 throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		 }
		 return plugInfo;
}
	
}

/*
 * Runs the startup checks for the main program ("GAC") and for each module opened from it. It
 * restores a pending database backup, retries the database connection until it works, and decides
 * whether a module must be installed or upgraded. It then applies database structure updates under
 * a lock and guides the user through loading a module's configuration file. Callers normally use
 * the shared instance from getInstancia; its lazily created facade does the persistence and
 * version checks while this class shows the dialogs. The chooser, the chosen file and the module
 * name are instance fields shared between steps, so setNomeModulo must run before the chooser's
 * file filter, which reads that name.
 */
package br.com.bb.plugins.gac;

import br.com.bb.plugins.gac.apresentacao.configurarbancodados.view.ViewConfigurarBancoDadosPopup;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ApagarArquivoAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.AvancarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ExecutarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.action.InstalarModuloAction;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form.IniciarUtilizacaoForm;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view.ViewAtualizarInstituicaoFinanceira;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.plugins.gac.util.TextFilter;
import br.com.bb.plugins.gac.util.UtilAbrirBrowserPadrao;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.ZipUtils;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.UtilAcaoInstalacaoMultiThread;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.bb.plugins.gac.util.view.UtilPluginEmbutido;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class IniciarUtilizacao {
	
	/**
	 * Created on first use by getIniciarUtilizacaoFacade; read it through that getter, which
	 * guarantees it is set.
	 */
	private IniciarUtilizacaoFacade iniciarUtilizacaoFacade = null;
	
	/**
	 * Shared instance handed out by getInstancia; configuraConvenente builds a separate instance
	 * of its own instead.
	 */
	private static IniciarUtilizacao iniciarUtilizacao = null;
	
	/**
	 * Built once by getFilechooser, whose action listener writes each chosen file into
	 * arquivoConfiguracao.
	 */
	private JFileChooser filechooser = null;
	
	/**
	 * File captured by the chooser's listener. Each configuration flow resets it to null first, so
	 * only a file chosen in that flow's dialog is passed on to the form.
	 */
	private File arquivoConfiguracao = null;
	
	/**
	 * Module code read by the chooser's file filter to build the expected file prefix; it must be
	 * set before verificarExistenciaArquivoCustomizacao runs.
	 */
	public String nomeModulo;
	
	/**
	 * Static flag set to true when the user declines demonstration mode for TRI, DJC or an
	 * embedded GSB. iniciarUtilizacao resets it to false on each pass that reaches the
	 * demonstration check.
	 */
	private static Boolean naoDesejoDemonstracao = false;

	/**
	 * Apps with pending updates, stored by verificarAtualizacoes and read by
	 * necessitaAtualizacaoObrigatoria to pick the refusal message.
	 */
	private static List<AplicativoDisponivelAtualizacaoBO> servicosAtualizar;

	public static List<AplicativoDisponivelAtualizacaoBO> getServicosAtualizar() {
		return servicosAtualizar;
	}

	public static void setServicosAtualizar(
			List<AplicativoDisponivelAtualizacaoBO> servicosAtualizar) {
		IniciarUtilizacao.servicosAtualizar = servicosAtualizar;
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static IniciarUtilizacao getInstancia(){
		if( iniciarUtilizacao == null )
			iniciarUtilizacao = new IniciarUtilizacao();
		return iniciarUtilizacao;
	}
	
	public String getNomeModulo() {
		return nomeModulo;
	}

	public void setNomeModulo(String newNomeModulo) {
		this.nomeModulo = newNomeModulo;
	}

	/**
	 * Faz as verificacoes necessarias para se iniciar utilizacao do BB GAC e dos aplicativos.
	 * @param nomeModulo
	 * 
	 */
	public void iniciarUtilizacao(String nomeModulo) throws BBException {
		// Set by whichever install check applies below; when true, the flow goes to
		// instalarAplicativo and the rest of this method is skipped.
		boolean instalarVersao =false;
		IniciarUtilizacaoFacade iniciarFacade = getIniciarUtilizacaoFacade();

		// For modules other than GAC, a module the facade reports as removed triggers a restart
		// offer. If the user declines, the checks continue for that name.
		if(!"GAC".equalsIgnoreCase(nomeModulo) && iniciarFacade.verificarRemoverModulo(nomeModulo)){
			if(BBJPopupMensagem.exibirMensagemPerguntaBoolean("O m\u00f3dulo " + nomeModulo + " foi removido!<br>" +
					" Deseja reniciar o BB Gest\u00e3oMax para compleltar a opera\u00e7\u00e3o?")){
				ReinicializadorDeAplicacao.reiniciaAplicacao(null);
			}
		}
		
		// A non-blank value marks a backup file that is waiting to be restored on the next start
		// of the main program.
		String nomeBancoRestaurar = getUtilArquivoConfiguracao().getBancoRestaurar();
		// Tratamento para restaurar o banco de dados
		if("GAC".equalsIgnoreCase(nomeModulo) && (nomeBancoRestaurar != null && nomeBancoRestaurar.trim().length() > 0)){
			// Fixed names of the control and application database files inside the database
			// directory.
			String nomeBancoDadosControle = "BBGACC.FDB";
			String diretorio = getUtilArquivoConfiguracao().getLocalBD();
			// Adds a trailing slash so file names can be appended directly, e.g. "C:/dados"
			// becomes "C:/dados/".
			if(!diretorio.endsWith("/")){
				diretorio += "/";
			}
			String nomeBancoDadosAplicacao = "BBGACA.FDB";
			
			// The current application database is moved aside under a timestamped ".REN" name
			// rather than deleted.
			String bdSubstituido =  diretorio + getNomeArquivoBancoDadosSubstituido();
			// A ".BKP" backup replaces only the application database: the current file is moved
			// aside and the backup is renamed into place as BBGACA.FDB.
			if(nomeBancoRestaurar.endsWith(".BKP")){
				renomeiaArquivo(diretorio + nomeBancoDadosAplicacao,bdSubstituido);   // renomeia o banco atual
				renomeiaArquivo(diretorio + nomeBancoRestaurar, diretorio + nomeBancoDadosAplicacao);
			}else if (nomeBancoRestaurar.endsWith(".zip")){
				String bdControleSubstituido = diretorio + getNomeArquivoBancoDadosControleSubstituido();
				renomeiaArquivo(diretorio + nomeBancoDadosAplicacao,bdSubstituido);
				renomeiaArquivo(diretorio + nomeBancoDadosControle,bdControleSubstituido);
				ZipUtils.unzip(diretorio + nomeBancoRestaurar, diretorio);
				File bdAplicacao = new File(bdSubstituido);
				File bdControle  = new File(bdControleSubstituido);
				File bdRestaurar = new File(diretorio + nomeBancoRestaurar);
				bdAplicacao.deleteOnExit();
				bdControle.deleteOnExit();
				bdRestaurar.deleteOnExit();
				
			}
			// Leftover files whose names end in "BBR" are also marked for deletion at exit.
			apagaCopiasBackup(diretorio);
			// Clearing and saving the flag makes the restore a one-time step. If a rename above
			// throws, this line is never reached and the restore is tried again at the next start.
			getUtilArquivoConfiguracao().setBancoRestaurar("");
			getUtilArquivoConfiguracao().salvaPropriedades();
		} 
		// For the main program only: while the connection test fails, the configuration is marked
		// as having a database problem and a modal settings dialog is shown. Properties are
		// reloaded before each retry, so the loop ends only when the test passes. Because
		// bancoLocalELocalhost can be true only when bancoEmRede is, message MN071 appears exactly
		// for installation type "0".
		while("GAC".equalsIgnoreCase(nomeModulo) && !iniciarFacade.testarConexaoBancoDados()){
			getUtilArquivoConfiguracao().setBancoTemProblema("1");
			getUtilArquivoConfiguracao().salvaPropriedades();
			if (bancoLocalELocalhost() || bancoEmRede()) {
				JOptionPane.showMessageDialog(null, getMensagem("MN071"));
			} else {
				bancoLocal();
			}
			ViewConfigurarBancoDadosPopup viewConfigurarBancoDados = new ViewConfigurarBancoDadosPopup(null);
			viewConfigurarBancoDados.setModal(true);
			viewConfigurarBancoDados.doShow(null);
			viewConfigurarBancoDados.requestFocus();
		    getUtilArquivoConfiguracao().carregaPropriedades();
		}
		
		// An installed module is reinstalled only when a newer version exists; for a module not
		// yet installed, verificarModuloAplicativo decides whether to install it.
		if(iniciarFacade.verificarAplicativoInstalado(nomeModulo)){
			instalarVersao = iniciarFacade.existeVersaoNovaAplicativo(nomeModulo);
		}else 
			instalarVersao = iniciarFacade.verificarModuloAplicativo(nomeModulo);
	
		if(instalarVersao) {
			instalarAplicativo(nomeModulo);
			return;
		}
		// Reaching this line means no installation was needed; the remaining steps apply pending
		// updates and configuration.
		System.out.println("Vers\u00e3o atual do Sistema j\u00e1 est\u00e1 instalada ("+nomeModulo+")");
		
		// The four update checks for the main program run in this order, and any exception is only
		// printed, so startup goes on.
		try {
			if(nomeModulo.equalsIgnoreCase("GAC")){
				iniciarFacade.verificarAtualizacaoGAC(1000101);
				iniciarFacade.verificarAtualizacaoGAC(1000102);
				iniciarFacade.verificarAtualizacaoGAC(1000103);
				iniciarFacade.verificarAtualizacaoGAC(1000104);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    
	    // A module that needs a newer main program stops startup with message MI005.
	    if (!iniciarFacade.verificarVersaoMinimaGAC(nomeModulo)) {
			throw new BBException("MI005");
		}
	    
	    // Both service lists are read once here, before any update runs, and the loops below use
	    // these copies.
	    List<String> servicosAtualizarBanco = iniciarFacade.consultarServicosAtualizarBD();
	    List<String> servicosAtualizarModulo = iniciarFacade.consultarServicosAtualizarSemAlteracaoDeBD();
	    
	    	// PAG and EMP run their post-installation routine on every start that gets this far,
	    	// not only after an install.
	    	if(nomeModulo.equals("PAG")){
				iniciarFacade.executarRotinaPosInstalacao(nomeModulo);
			}
			if(nomeModulo.equals("EMP")){
				iniciarFacade.executarRotinaPosInstalacao(nomeModulo);
			}

			// When a database update is pending, only the main program may apply it; opening any
			// other module in that state throws MI043.
			if(iniciarFacade.atualizarBancoDados()){
				if ("GAC".equalsIgnoreCase(nomeModulo)) {
					// The database is locked for the whole service loop and released after it, also
					// when an exception is thrown inside the loop.
					iniciarFacade.bloquearBancoDados();
					try {
					System.out.println("Servi\u00e7os Instalados ->>");
					// For each listed service that is installed, the version is read from its XML,
					// the structure is updated, the post-installation routine runs (except for
					// GAC), and the recorded version is set to that value. Services that are not
					// installed only get a notice.
					for (Iterator<String> iterator = servicosAtualizarBanco.iterator(); iterator.hasNext();) {
						String nomeServico = iterator.next();
						System.out.println("Servi\u00e7os Instalado: "+nomeServico);
						if(iniciarFacade.verificarAplicativoInstalado(nomeServico)){
							String versaoBancoXML = iniciarFacade.getVersaoBancoXML(nomeServico);
							System.out.println("  Versao Banco: "+versaoBancoXML);
							iniciarFacade.atualizarEstruturaBancoDados(nomeServico);
							if(!nomeServico.equalsIgnoreCase("GAC"))
								iniciarFacade.executarRotinaPosInstalacao(nomeServico);
							iniciarFacade.atualizarRegistroModuloBancoDados(nomeServico, versaoBancoXML);
						}else{
							BBJPopupMensagem.exibirMensagem("A instala\u00e7\u00e3o/atualiza\u00e7\u00e3o do m\u00f3dulo " + nomeServico + " ainda est\u00e1 pendente no banco de dados do aplicativo. Ap\u00f3s a inicializa\u00e7\u00e3o do BB Gest\u00e3oMax, acesse o m\u00f3dulo "+nomeServico+" para finalizar o processo.");
						}
						
					}
					} finally {
						iniciarFacade.liberarBancoDados();
					}
					
				}else {
					throw new BBException("MI043");
				}
			}
			else{
				// Without a database change, each listed service runs only its new-version routine
				// (GAC excepted) and gets its recorded version refreshed.
				if(iniciarFacade.atualizarModulo()){
					for (Iterator<String> iterator = servicosAtualizarModulo.iterator(); iterator.hasNext();) {
						String nomeServico = iterator.next();
						String versaoBancoXML = iniciarFacade.getVersaoBancoXML(nomeServico);
						if(!nomeServico.equalsIgnoreCase("GAC"))
							iniciarFacade.executarRotinaPosInstalacaoNovaVersao(nomeServico);
						iniciarFacade.atualizarRegistroModuloBancoDados(nomeServico, versaoBancoXML);
						
					}
				}else{
					System.out.println("Vers\u00e3o atual do Banco de dados j\u00e1 est\u00e1 atualizada ("+nomeModulo+")");
				}
			}
				
		
		// On a first run the main program stops here. Other modules get the configuration prompt
		// and are then marked as already run.
		if(iniciarFacade.verificarPrimeiraExecucao(nomeModulo)){
			if ("GAC".equalsIgnoreCase(nomeModulo)) 
				return;
			// Mostra tela de configuracao do servico, caso ele possua.
			configurarFuncionalidade(nomeModulo, iniciarFacade);
			iniciarFacade.atualizarPrimeiraExecucao(nomeModulo);
		}
		
		// Cleared on each pass so that a refusal recorded for an earlier module does not carry
		// over.
		setNaoDesejoDemostracao(false);
		
		// An answer of 0 continues in demonstration mode and skips to the expurge check; any other
		// answer leads to configuration.
		if (iniciarFacade.verificaVersaoDemonstracao(nomeModulo)) {
			int respostaInstalar = BBJPopupMensagem.exibirMensagemPergunta("Deseja continuar como demonstra\u00e7\u00e3o?");
			if (respostaInstalar != 0) {
				// Mostra tela de configuracao do servico, caso ele possua controlador.

				setNomeModulo(nomeModulo);

				// For TRI, DJC, and GSB when that plugin is embedded, the refusal is only recorded
				// in the static flag and the method returns, skipping the expurge check as well.
				if ("TRI".equals(nomeModulo) 
						|| ("GSB".equals(nomeModulo) && UtilPluginEmbutido.busca("GSB") != null ) 
						|| "DJC".equalsIgnoreCase(nomeModulo)) {
					setNaoDesejoDemostracao(true);
					return;
				}
				// A configuration file already in the chooser's current folder starts
				// configuration directly; otherwise the user is offered a download.
				if (verificarExistenciaArquivoCustomizacao(getFilechooser())) {
					configurarFuncionalidade(nomeModulo, iniciarFacade);
				} else {
					int respostaBuscarBBT = BBJPopupMensagem.exibirMensagemAcesso("Arquivo de Configura\u00e7\u00e3o n\u00e3o localizado. Deseja buscar no BB?");
					// Any answer other than -1 continues: 0 and 1 open the first or second address
					// in the module's row, and 2 keeps demonstration mode and returns.
					if(respostaBuscarBBT != -1 ){
						String[][] urlsGerenciadorFinanceiro = {
								{"https://gerenciador.example/empresa?codigoTransacao=HC90&indicadorTransacao=A","https://gerenciador.example/governo?codigoTransacao=HC90&indicadorTransacao=A"},
								{"https://gerenciador.example/empresa?codigoTransacao=HC93","https://gerenciador.example/governo?codigoTransacao=HC93"},
								{"https://gerenciador.example/empresa?codigoTransacao=HC95","https://gerenciador.example/governo?codigoTransacao=HC95"},
								{"https://gerenciador.example/empresa?codigoTransacao=HC91","https://gerenciador.example/governo?codigoTransacao=HC91"},
								{"https://gerenciador.example/empresa?codigoTransacao=TO08","https://gerenciador.example/governo?codigoTransacao=TO08"},
								{"https://gerenciador.example/empresa?codigoTransacao=CPB4","https://gerenciador.example/governo?codigoTransacao=CPB4"},
								{"https://gerenciador.example/empresa?","https://gerenciador.example/governo?"}
						};
						
						// Maps each module code to its pair of addresses; CLT, GSB and CTA share
						// the last row.
						LinkedHashMap<String, String[]> links = new LinkedHashMap<String, String[]>(0);
						
						links.put("DBT", urlsGerenciadorFinanceiro[0]);
						links.put("CHQ", urlsGerenciadorFinanceiro[1]);
						links.put("EMP", urlsGerenciadorFinanceiro[2]);
						links.put("PAG", urlsGerenciadorFinanceiro[3]);
						links.put("TOC", urlsGerenciadorFinanceiro[4]);
						links.put("CPB", urlsGerenciadorFinanceiro[5]);
						links.put("CLT", urlsGerenciadorFinanceiro[6]);
						links.put("GSB", urlsGerenciadorFinanceiro[6]);
						links.put("CTA", urlsGerenciadorFinanceiro[6]);
						
						switch (respostaBuscarBBT) {
						case 0:
							UtilAbrirBrowserPadrao.abreURL(links.get(nomeModulo)[0]);
							break;
						case 1:
							UtilAbrirBrowserPadrao.abreURL(links.get(nomeModulo)[1]);
							break;
						case 2:
							BBJPopupMensagem.exibirMensagem("O aplicativo continuar\u00e1 como demonstra\u00e7\u00e3o.");
							return;
						}
						
						// After the download, the user confirms and the folder is searched again.
						// Only a file found there leads to configuration and marks the first run
						// as done.
						int respostaRecebimentoBBT = BBJPopupMensagem.exibirMensagemPergunta("Foi efetuada a baixa do Arquivo de Configura\u00e7\u00e3o?");
						if (respostaRecebimentoBBT == 0) {
							if(verificarExistenciaArquivoCustomizacao(getFilechooser())){
								configurarFuncionalidade(nomeModulo, iniciarFacade);
								iniciarFacade.atualizarPrimeiraExecucao(nomeModulo);
							} else {
								BBJPopupMensagem.exibirMensagem("N\u00e3o foi localizado o arquivo de configura\u00e7\u00e3o. O aplicativo continuar\u00e1 como demonstra\u00e7\u00e3o.");
							}
						} else {
							BBJPopupMensagem.exibirMensagem("O aplicativo continuar\u00e1 como demonstra\u00e7\u00e3o.");
						}
						setNomeModulo(nomeModulo);

						// Runs configuration once more if the facade still reports a first run for
						// the module.
						if(iniciarFacade.verificarPrimeiraExecucao(nomeModulo)){
							configurarFuncionalidade(nomeModulo, iniciarFacade);
							iniciarFacade.atualizarPrimeiraExecucao(nomeModulo);
						}
					}
				}
			} 
		} else {
			// Outside demonstration mode, a configuration file in the current folder starts
			// configuration; if there is none, nothing is shown.
			setNomeModulo(nomeModulo);
			if (verificarExistenciaArquivoCustomizacao(getFilechooser())) {
				configurarFuncionalidade(nomeModulo,iniciarFacade);
			} 
		}
		
		// The expurge check is skipped for CTA, TOC and DJC. For other modules, when the facade
		// reports it is due, the user is asked, and the expurge date is updated whether or not
		// they agreed.
		if(!nomeModulo.equalsIgnoreCase("CTA") && !nomeModulo.equalsIgnoreCase("TOC") && !nomeModulo.equalsIgnoreCase("DJC")){
			if(iniciarFacade.testarEpurgoCadastroVencido(nomeModulo)){
				int expurgo = BBJPopupMensagem.exibirMensagemPergunta(getMensagem("MI036"));
				if(expurgo == 0 ){
					iniciarFacade.executarExpurgo(nomeModulo);
				} 
					iniciarFacade.atualizarDataExpurgo(nomeModulo);
			}
		}
	}

	/**
	 * Marks every file in the directory whose name ends in "BBR" for deletion at JVM exit.
	 */
	private void apagaCopiasBackup(String diretorio) {
		File[] copiasDeBackup = new File(diretorio).listFiles(new java.io.FilenameFilter(){
			public boolean accept(File dir, String name) {
				if(name.endsWith("BBR")){
					return true;
				}else{
					return false;
				}
			}});
		for (File copia : copiasDeBackup) {
			copia.deleteOnExit();
		}
	}

	/**
	 * Installation type "1" denotes a local database.
	 */
	private boolean bancoLocal() {
		return getUtilArquivoConfiguracao().getTipoInstalacaoBancoDados().equals("1");
	}
	
	/**
	 * Installation type "0" denotes a network database.
	 */
	private boolean bancoEmRede() {
		return getUtilArquivoConfiguracao().getTipoInstalacaoBancoDados().equals("0");
	}

	/**
	 * True for a network installation whose host name is "localhost", ignoring case.
	 */
	private boolean bancoLocalELocalhost() {
		if (bancoEmRede() && getUtilArquivoConfiguracao().getNomeHost().equalsIgnoreCase("localhost")) 
			return true;
			
		return false;
	}

	/**
	 * Builds the name used to move the application database aside, e.g. a time of 3:05:09 PM gives
	 * "..._030509.REN". The "hh" pattern is a 12-hour clock, so the name carries no AM or PM
	 * marker.
	 */
	private String getNomeArquivoBancoDadosSubstituido() {
		StringBuilder btr = new StringBuilder();
		btr.append("BBGACA");
		btr.append(UtilFormatadorDeData.formatar(Calendar.getInstance().getTime(), "yyyyMMdd_hhmmss"));
		btr.append(".REN");
		return btr.toString();
	}
	
	/**
	 * Same timestamp pattern as above, with the BBGACC prefix, for the control database.
	 */
	private String getNomeArquivoBancoDadosControleSubstituido() {
		StringBuilder btr = new StringBuilder();
		btr.append("BBGACC");
		btr.append(UtilFormatadorDeData.formatar(Calendar.getInstance().getTime(), "yyyyMMdd_hhmmss"));
		btr.append(".REN");
		return btr.toString();
	}

	/**
	 * Both File objects come from getArquivoFactory, which a subclass can override.
	 */
	protected void renomeiaArquivo(String arquivoAtual, String novoNomeArquivo) throws BBException {
		File arquivoBanco = getArquivoFactory().novoFile(arquivoAtual);
    	File arquivoBancoRenomeado = getArquivoFactory().novoFile(novoNomeArquivo);
		// A file that exists but cannot be renamed (in use) stops the restore before anything is
		// unpacked over it, and the restore flag stays for the next start; a missing file is skipped.
		if (arquivoBanco.exists() && !arquivoBanco.renameTo(arquivoBancoRenomeado)) {
			throw new BBException("erro.de.sistema", "N\u00e3o foi poss\u00edvel renomear " + arquivoAtual + " para recuperar a c\u00f3pia de seguran\u00e7a.");
		}
	}

	/**
	 * Protected so that a subclass can supply a different factory for the files used in
	 * renomeiaArquivo.
	 */
	protected ArquivoFactory getArquivoFactory() {
		return ArquivoFactory.getInstancia();
	}

	/**
	 * Asks with message MI006; an answer of 1 declines. Declining exits the program for GAC; for
	 * other modules it throws MI063 if the module is in the pending-update list, otherwise MI032.
	 * Any other answer runs InstalarModuloAction through UtilAcaoInstalacaoMultiThread.
	 */
	private void instalarAplicativo(String nomeModulo) throws BBException {
		int respostaInstalar = BBJPopupMensagem.exibirMensagemPergunta(getMensagem("MI006"));

		if(respostaInstalar == 1){
			if ("GAC".equalsIgnoreCase(nomeModulo)) {
				System.exit(0);
			}
			
			if(necessitaAtualizacaoObrigatoria(nomeModulo))
				throw new BBException("MI063");	
			else	
				throw new BBException("MI032");
		}else{
			IniciarUtilizacaoForm form = novoIniciarUtilizacaoForm();
			form.setNomeModulo(nomeModulo);
			InstalarModuloAction acao = new InstalarModuloAction();
			UtilAcaoInstalacaoMultiThread.invocar(acao, form);
		}
	}
	
	/**
	 * True when any entry in the static update list has this code, ignoring case;
	 * verificarAtualizacoes must have filled the list first.
	 */
	private boolean necessitaAtualizacaoObrigatoria(String nomeModulo) throws BBException {
		boolean contain = false;
		for (AplicativoDisponivelAtualizacaoBO app : getServicosAtualizar()) {
			if (app.getCodigo().equalsIgnoreCase(nomeModulo)) {
				contain = true;
			}
		}
		return contain;
	}

	/**
	 * Recupera o texto da mensagem do programa principal (exceptions.properties), qualquer que seja
	 * o módulo em uso
	 * @param idMensagem
	 */
	private String getMensagem(String idMensagem) {
		// Switches the shared message utility to main-program messages for this one lookup, then
		// switches it back so later lookups use the module's own messages.
		UtilMensagem.getInstancia().setSuporteGAC(true);
		String mensagem = UtilMensagem.getInstancia().getMensagem(idMensagem);
		UtilMensagem.getInstancia().setSuporteGAC(false);
		return mensagem;
	}
	
	/**
	 * Exibe tela para configurar funcionalidade do Aplicativo.
	 * @param nomeModulo
	 */
	public void configurarFuncionalidadeOutraPasta(String nomeModulo, IniciarUtilizacaoFacade iniciarFacade) throws BBException {
		// Clears any earlier choice. Unlike configurarFuncionalidade, the dialog opens even when
		// no matching file is in the current folder, so the user can pick one from any folder.
		arquivoConfiguracao = null;
		setNomeModulo(nomeModulo);
		
		if (escolheuArquivoDeConfiguracao())
			configurarFuncionalidadeDeAcordoComAPastaSelecionada(nomeModulo,iniciarFacade);
	}

	private boolean escolheuArquivoDeConfiguracao() {
		// Shown over the main frame. Swing also fires the listener on cancel while a file is
		// preselected, so the CANCEL_OPTION test stops a cancelled dialog from counting as a
		// choice.
		int respostaFileChooser = getFilechooser().showOpenDialog(FramePrincipal.getInstance());
		 
		if(arquivoConfiguracao != null && respostaFileChooser != JFileChooser.CANCEL_OPTION){
			return true;			
		} else	
			return false;
		
	}
	
	/**
	 * Exibe tela para configurar funcionalidade do Aplicativo.
	 * @param nomeModulo
	 */
	public void configurarFuncionalidade(String nomeModulo, IniciarUtilizacaoFacade iniciarFacade) throws BBException {
		// The dialog opens only when a matching file in the current folder has been preselected.
		// The main frame's convenente is reset before the file is loaded.
		arquivoConfiguracao = null;
		setNomeModulo(nomeModulo);

		if (verificarExistenciaArquivoCustomizacao(getFilechooser()) 
				&& escolheuArquivoDeConfiguracao()){
			FramePrincipal.getInstance().zerarConvenente();
			configurarFuncionalidadeDeAcordoComAPastaSelecionada(nomeModulo,iniciarFacade);
		}
	}

	/**
	 * Loads the chosen file into the form through the advance action. It then reads the person's
	 * name, agreement number and registration number by reflection from the getDecorator result of
	 * the first record and asks for confirmation. On confirmation the configuration is saved and
	 * the module is marked as configured; otherwise the user may delete the file. With an empty or
	 * null record list nothing is shown.
	 */
	@SuppressWarnings("unchecked")
	private void configurarFuncionalidadeDeAcordoComAPastaSelecionada(
			String nomeModulo, IniciarUtilizacaoFacade iniciarFacade)
			throws BBException {
		AvancarConfigurarFuncionalidadeAction acaoBuscarDados = ActionFactory.getInstancia().novoAvancarConfigurarFuncionalidadeAction();
		ExecutarConfigurarFuncionalidadeAction acaoGravarConfiguracao = ActionFactory.getInstancia().novoExecutarConfigurarFuncionalidadeAction();
		ApagarArquivoAction apagarArquivoAction = ActionFactory.getInstancia().novoApagarArquivoAction();
		
		ConfigurarFuncionalidadeForm form = (ConfigurarFuncionalidadeForm) FormFactory.getInstancia().novoConfigurarFuncionalidadeForm();
		form.setIdentificadorServico(nomeModulo);
		form.setArquivo(arquivoConfiguracao);
		form.getDecoratorFuncionalidade().setNomeServico(nomeModulo);
		
		ServicoTO servicoTO = TOFactory.getInstancia().novoServicoTO();
		servicoTO.setTextoIdentificadorServico(nomeModulo);
		form.setServicoTO(servicoTO);
		
		// The advance action fills the decorator's data list from arquivoConfiguracao; only the
		// first entry is read below.
		acaoBuscarDados.executar(form);
		
		String nomePessoa = "";
		String numeroConvenio = "";
		String numeroInscricao = "";
		String numeroConvenioFormatado = "";
		String numeroInscricaoFormatado = "";
		if( form.getDecoratorFuncionalidade().getListaDados() != null 
				&& form.getDecoratorFuncionalidade().getListaDados().size() > 0){
			Object objeto =  form.getDecoratorFuncionalidade().getListaDados().get(0);
			// Methods are matched by name at run time, so any record type whose getDecorator
			// result has these getters can be read here.
			for (Method metodo : objeto.getClass().getMethods()) {
			    boolean isDecorator = metodo.getName().equals("getDecorator");
			    if(isDecorator){
			    	Object valorMetodo = null;
					try{
						valorMetodo = metodo.invoke(objeto);
					}catch(Exception e){}
					for (Method atributo : valorMetodo.getClass().getMethods()) {
						try {
							if(atributo.getName().equals("getNomePessoa")){
								Object valorAtributo = null;
								valorAtributo = atributo.invoke(valorMetodo);
								nomePessoa = valorAtributo.toString();
							}else if(atributo.getName().equals("getNumeroConvenio")){
								Object valorAtributo = null;
								valorAtributo = atributo.invoke(valorMetodo);
								numeroConvenio = valorAtributo.toString();
								numeroConvenioFormatado = numeroConvenio;
								// Turns leading zeros into spaces one at a time, e.g. "00123"
								// becomes "  123". The trim in the test lets the loop see past the
								// spaces already added.
								while(numeroConvenioFormatado.trim().startsWith("0")){
									numeroConvenioFormatado = numeroConvenioFormatado.replaceFirst("0", " ");//retirando zeros a esquerda
								}
							}else if(atributo.getName().equals("getNumeroInscricao")){
								Object valorAtributo = null;
								valorAtributo = atributo.invoke(valorMetodo);
								numeroInscricao = valorAtributo.toString();
								// The registration number is trimmed before CPF/CNPJ formatting,
								// and only this formatted form appears in the confirmation
								// message.
								numeroInscricaoFormatado = Utilitarios.formatarCPFouCNPJ(numeroInscricao.trim());
							}
						} catch (Exception e) {
							throw new BBException(e.getMessage());
						}
					}
			    }
			}
			
			
			String mensagem = "O arquivo selecionado cont\u00e9m os seguintes dados: <br> Nome do convenente: "+nomePessoa + "<br>"
					+ " N\u00famero da inscri\u00e7\u00e3o: "+numeroInscricaoFormatado+".<p style='margin-left: 16'>Confirma a inclus\u00e3o desse conv\u00eanio?</p>";
			// An answer of 0 confirms, and the save runs before the module is marked as
			// configured.
			if(BBJPopupMensagem.exibirMensagemPergunta(mensagem) == 0){
				acaoGravarConfiguracao.executar(form);
				iniciarFacade.atualizarAplicativoConfigurado(nomeModulo);
				BBJPopupMensagem.exibirMensagemAlerta("Configura\u00e7\u00e3o Executada com Sucesso" 
						+ form.getDecoratorFuncionalidade().getMensagemSucessoAposConfiguracaoAutomatica());
			}else{
				if(BBJPopupMensagem.exibirMensagemPergunta("Deseja excluir o arquivo?") == 0){
					apagarArquivoAction.executar(form);
					BBJPopupMensagem.exibirMensagemAlerta("Arquivo exclu\u00eddo com Sucesso");
				}
			}
		}
	}

	
	public JFileChooser getFilechooser() {
		// Built once: it shows only files TextFilter accepts and starts in "diretorio.contratos"
		// when that path is an existing directory. Its listener copies every selection into
		// arquivoConfiguracao.
		if(filechooser == null){
			filechooser = new JFileChooser();
			filechooser.setDialogTitle("Configurar o Aplicativo");
			filechooser.addChoosableFileFilter(new TextFilter());
			filechooser.setAcceptAllFileFilterUsed(false);
			String path = UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.contratos");
			File diretorioPadrao = new File(path);
			if(diretorioPadrao.isDirectory() && diretorioPadrao.exists()){
				filechooser.setCurrentDirectory(diretorioPadrao);
			}
			filechooser.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					arquivoConfiguracao = filechooser.getSelectedFile();
				}
			});
		}
		return filechooser;
	}

	/**
	 * Verifica se existe o arquivo de configuracao do modulo atual no diretorio corrente do seletor de arquivos
	 */
	public boolean verificarExistenciaArquivoCustomizacao(JFileChooser fileChooser){
		// Only the chooser's current folder is searched, and a file found there is left
		// preselected.
		return verificarExistenciaDoTipoDeArquivo(fileChooser, "CNFBB", ".BBT");
	}
	
	/**
	 * Procura no diretorio corrente do seletor um arquivo de configuracao
	 * do modulo atual (CNFBB + sigla, extensao .BBT) e, se encontrar,
	 * deixa-o selecionado  
	 */
	
	public boolean verificarExistenciaDoTipoDeArquivo(JFileChooser fileChooser, final String inicioArquivo, final String extensaoArquivo){
		
		File diretorio = fileChooser.getCurrentDirectory();
		File[] listaArquivos = diretorio.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				// Accepts names that start, ignoring case, with "CNFBB" plus the module code and
				// end in ".BBT". Each branch swaps one code, so CLT also accepts the PAG file and
				// DBT the REC file, e.g. "cnfbbpag1.bbt" matches for CLT.
				int inicioExtensaoArquivo = name.length()- 4;
				int fimExtensaoArquivo = name.length();
				if(name.toUpperCase().startsWith("CNFBB"+(getNomeModulo().equalsIgnoreCase("CLT") ? "PAG" : getNomeModulo().toUpperCase())) && 
						name.substring(inicioExtensaoArquivo, fimExtensaoArquivo).equalsIgnoreCase(".BBT")){
						return true;
						}else if(name.toUpperCase().startsWith("CNFBB"+(getNomeModulo().equalsIgnoreCase("DBT") ? "REC" : getNomeModulo().toUpperCase())) && 
								name.substring(inicioExtensaoArquivo, fimExtensaoArquivo).equalsIgnoreCase(".BBT")){
								return true;
								}else	
									return false;
			}});
		// listFiles gives no fixed order, so with several matches the file system decides which
		// one is preselected.
		if(listaArquivos.length > 0){
			fileChooser.setSelectedFile(listaArquivos[0]);
			return true;
		}else{
			// Clearing the selection keeps a file from an earlier module from staying preselected.
			fileChooser.setSelectedFile(null);
		}
		return false;
	}

	public void verificarPendenciasGAC() throws BBException {
		// Creates the facade if needed before the folder checks run.
		getIniciarUtilizacaoFacade();
		verificaExistenciaDosDiretorios();
	}

	private void verificaExistenciaDosDiretorios() throws BBException {
		IniciarUtilizacaoFacade iniciarFacade = getIniciarUtilizacaoFacade();
		// A missing configuration file throws MI055. If the folder check fails instead, the
		// folder-mapping view opens with its back button disabled.
		if(!iniciarFacade.arquivoEncontradoNormal()){
			throw new BBException("MI055");
		}else{
			try{
				iniciarFacade.validaSeExisteDiretorios();
			}catch(BBException e){
				Map<String, Object> context = new HashMap<String, Object>();
				context.put("HABILITARVOLTAR", Boolean.FALSE);
				ViewController.getInstance().goToView("GACMAPEARDIR", context, false);
			}
		}
	}

	public void verificarCopiaSeguranca() throws BBException {
		IniciarUtilizacaoFacade iniciarFacade = getIniciarUtilizacaoFacade();
		// Shows message MI035 when the facade's backup test returns true.
		if(iniciarFacade.testarCopiaSeguranca()){
			BBJPopupMensagem.exibirMensagem(getMensagem("MI035"));
		}
	}

	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
		// Created once and reused by every later call on this instance.
		if(iniciarUtilizacaoFacade == null){
			iniciarUtilizacaoFacade = new IniciarUtilizacaoFacade();
		}
		return iniciarUtilizacaoFacade;
	}
	
	private IniciarUtilizacaoForm novoIniciarUtilizacaoForm(){
		return new IniciarUtilizacaoForm();
	}

	/**
	 * Protected so that a subclass can supply the configuration source used throughout this class.
	 */
	protected ConfiguracaoProperties getUtilArquivoConfiguracao(){
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}

	public void verificarNovoAplicativo(String nomeModulo)
			throws BBException {
		IniciarUtilizacaoFacade iniciarFacade = getIniciarUtilizacaoFacade(); 
		// A null name is ignored. Longer names are cut to three characters, e.g. "PAGX" becomes
		// "PAG", before choosing between installing and throwing MI032.
		if(nomeModulo == null)
			return;
		if (nomeModulo.trim().length() > 3) {
			nomeModulo = nomeModulo.substring(0,3);
		}
		if(iniciarFacade.verificarModuloAplicativo(nomeModulo)){
			instalarAplicativo(nomeModulo);
		}else
			throw new BBException("MI032");
	}
	
	public boolean isLeitoraSerial() throws BBException {
		PerifericoTODecorator perifericoTODecorator = getIniciarUtilizacaoFacade().recuperaPeriferico();
		// True only when the reader's port is "Serial", ignoring case.
		return "Serial".equalsIgnoreCase(perifericoTODecorator.getPortaComunicacao());
	}

	public boolean isUtilizaLeitora() throws BBException {
		PerifericoTODecorator perifericoTODecorator = getIniciarUtilizacaoFacade().recuperaPeriferico();
		// Any port value other than the "no reader" text counts as using a reader.
		return !"N\u00e3o utilizar leitor".equalsIgnoreCase(perifericoTODecorator.getPortaComunicacao());
	}

	/**
	 * Exibe tela para configurar funcionalidade do Aplicativo.
	 * 
	 * @param nomeModulo
	 */
	public void configurarFuncionalidadeSemAlterarTituloInferior(String nomeModulo, IniciarUtilizacaoFacade iniciarFacade) throws BBException {
			// Same flow as configurarFuncionalidade, except that the main frame's convenente is
			// left unchanged.
			arquivoConfiguracao = null;
			setNomeModulo(nomeModulo);
			// Mostra tela de configuracao do servico, caso ele possua.
			if (verificarExistenciaArquivoCustomizacao(getFilechooser())
					&& escolheuArquivoDeConfiguracao()) {
				configurarFuncionalidadeDeAcordoComAPastaSelecionada(nomeModulo, iniciarFacade);
			}
	}

	public static void configuraConvenente(String nomeModulo) {

		// Works on a fresh instance, so its chooser, file and module name stay apart from the
		// shared one. With a file in the default folder it configures from there; otherwise it
		// asks and lets the user pick any folder. In demonstration mode the convenentes are then
		// pushed to access control. Errors are shown on the first path but only printed on the
		// second.
		IniciarUtilizacao in = new IniciarUtilizacao();
		in.setNomeModulo(nomeModulo);

		IniciarUtilizacaoFacade iniciarFacade = in.getIniciarUtilizacaoFacade();

		if (in.verificarExistenciaArquivoCustomizacao(in.getFilechooser())) {
			try {
				if (in.getIniciarUtilizacaoFacade().verificaVersaoDemonstracao(
						nomeModulo)) {
					in.configurarFuncionalidadeSemAlterarTituloInferior(nomeModulo, iniciarFacade);
					atualizaConvenente(in);
				} else
					in.configurarFuncionalidadeSemAlterarTituloInferior(nomeModulo, iniciarFacade);
			} catch (BBException e1) {
				BBJPopupMensagem.exibirMensagemErro(e1.getMessage());
			}
		} else {
			if (BBJPopupMensagem
					.exibirMensagemPerguntaBoolean("O arquivo de configura\u00e7\u00e3o n\u00e3o foi encontrado. \n"
							+ "Deseja localizar o arquivo?")) {

				try {
					if (in.getIniciarUtilizacaoFacade().verificaVersaoDemonstracao(
							nomeModulo)) {
						in.configurarFuncionalidadeOutraPasta(nomeModulo, iniciarFacade);
						atualizaConvenente(in);
					} else
						in.configurarFuncionalidadeOutraPasta(nomeModulo, iniciarFacade);
				} catch (BBException e1) {
					e1.printStackTrace();
				}
			}
		}
	
	}
	
	private static void atualizaConvenente(IniciarUtilizacao in) {
		// Each convenente from the domain facade goes to a new access controller, and the main
		// frame refreshes its convenente after each one.
		Collection<ConvenenteTO> listaConvenenteTOs = in
				.getDominioFacade().consultarListaConvenente();
		for (ConvenenteTO convenenteTO : listaConvenenteTOs) {
			PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso
					.getInstancia().novoPluginControladorDeAcesso();
			acesso.atualizaConvenente(convenenteTO);
			FramePrincipal.getInstance().setConvenente();
		}
	}
	
	private DominioFacade getDominioFacade(){
		return FacadeFactory.getInstancia().novoDominioFacade();
	}
	
	public static void setNaoDesejoDemostracao(Boolean naoDesejoDemonstracao) {
		// Static, so its value is shared by all instances, including those made by
		// configuraConvenente.
		IniciarUtilizacao.naoDesejoDemonstracao = naoDesejoDemonstracao;
	}

	public static Boolean isNaoDesejoDemostracao() {
		return naoDesejoDemonstracao;
	}

	public ServicoControleTO consultarServico(String nomeServico) throws BBException {
		// Delegates directly to the facade, creating it first if needed.
		return getIniciarUtilizacaoFacade().consultarServico(nomeServico);
	} 
	
	public List<ServicoControleTO> consultarServicos() throws BBException {
		return getIniciarUtilizacaoFacade().consultarServicos();
	} 
	
	/**
	 * Stores the facade's pending-update list in the static field that
	 * necessitaAtualizacaoObrigatoria reads. When the facade reports updates, it warns the user
	 * and opens the update view, marked as mandatory, with the facade's list.
	 */
	@SuppressWarnings("unchecked")
	public void verificarAtualizacoes() throws BBException, IOException {
		
		setServicosAtualizar(getIniciarUtilizacaoFacade().servicosAtualizar());
		
		if(getIniciarUtilizacaoFacade().servicosAtualizar().size()>0){
			BBJPopupMensagem.exibirMensagem("Existem novas atualiza\u00e7\u00f5es para os aplicativos.");
			Map<String, Object> context = new HashMap<String, Object>();
			context.put("ATUALIZACAO_OBRIGATORIA", true);
			context.put("servicosAtualizar", getIniciarUtilizacaoFacade().servicosAtualizar());
			ViewController.getInstance().goToView("GACATUALIZARSIST", context);
		}
	}

	public void verificarAtualizacoesDeConteudo() throws BBException {
		// Takes the view from the application context, marks it as opened from startup and shows
		// it with an empty parameter map.
		ViewAtualizarInstituicaoFinanceira viewAtualizarInstituicaoFinanceira = (ViewAtualizarInstituicaoFinanceira) ApplicationContextFactory.getInstance().getApplicationContext().getBean("viewAtualizarInstituicaoFinanceira");
		viewAtualizarInstituicaoFinanceira.setTelaIniciarUtilizacao(true);
		viewAtualizarInstituicaoFinanceira.doShow(new HashMap<>());
	}
	
}

/*
 * Starts the desktop application: it shows a splash, adds the jars under the working directory's
 * plugins and lib folders to the class loader, checks the Java version and removes modules queued
 * for removal. It then compares the locally installed version with the one recorded in the
 * database. When the local copy is older, it either restarts through the updater or exits. When
 * local database files are missing, it switches the install type and exits. Otherwise it opens the
 * base, shows the main view, loads the action mapping and ends in the alarm routine. Versions are
 * kept in static fields, so gacDesatualizado must run before existeGACAtualizadoNoServicoControle
 * reads versaoAplicativoBanco.
 */
package br.com.bb.plugins.gac;

import br.com.bb.plugins.gac.apresentacao.WindowSplash;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterBancoDadosControleFacade;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.AtualizacaoModuloBasico;
import br.com.bb.plugins.gac.util.ClassLoaderUtil;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.PluginInfo;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMapeamentoAction;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.arquivo.AlarmeUtil;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdom.JDOMException;

public class Iniciar {

    private static Runnable inicializa;
    
    /**
     * Shared configuration instance. It is read for the database folder and install type, and
     * written back when switching install type or clearing the module removal list.
     */
    private static ConfiguracaoProperties configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
    /**
     * Shared DAO used to read and update the application's service record;
     * testarExistenciaBancoDeDados builds its own instance instead.
     */
    private static ServicoAplicacaoDAO servicoAplicacaoDAO = new ServicoAplicacaoDAO();
    /**
     * Version digits with the dots removed, filled by gacDesatualizado and reused by main's
     * messages.
     */
    private static String versaoAplicativoLocal;
    /**
     * Starts empty, so gacDesatualizado must set it before any integer parse of it.
     */
    private static String versaoAplicativoBanco = "";

    /**
     * A constant, so isPiloto always returns false.
     */
    private final static boolean PILOTO = false;

    /**
     * Tests whether a startup exception key contains a fixed numeric code; main uses a match to
     * show a connection message instead of the exception's own text.
     */
    private static boolean bancoJaInicializado(String message) {
        return message.contains("335544344");
    }

    private static String getTipoInstalacaoBD() {
        return configuracaoProperties.getTipoInstalacaoBancoDados();
    }

    /**
     * True only when both the application file and the control database file exist in the
     * configured database folder; main treats a missing one as the reason to change the install
     * type.
     */
    private static boolean existemArquivosBD() {
        String localBD = configuracaoProperties.getLocalBD();

        File bdAplicacao = new File(localBD + File.separator + "BBGACA" + "." + "FDB");
        File bdControle = new File(localBD + File.separator + "BBGACC" + "." + "FDB");

        if (bdControle.exists() && bdAplicacao.exists()) {
            return true;
        }

        return false;
    }

    /**
     * Fills the singleton's action-code mapping; main calls it only after the main view is shown.
     */
    private static void carregarMapeamentoActionCodigo() {
        UtilMapeamentoAction util = UtilMapeamentoAction.getInstancia();
        util.carregarMapeamento();

    }

    /**
     * Builds a number from the first two dot-separated parts of java.version, weighting them by
     * 100 and 10, and accepts a total of at least 150. For example, 1.5.0_06 gives 100*1 + 10*5 =
     * 150 and passes, 1.4.2 gives 140 and fails, and 11.0.2 gives 1100 and passes.
     */
    private static boolean validadeJava() {

        int iresult = 0;
        StringTokenizer stb = new StringTokenizer(System.getProperty("java.version").toString());

        // Runs only for the multipliers 100 and 10, because 10 / 10 gives 1, which ends the loop.
        for (int icnt = 100; icnt > 1; icnt = icnt / 10) {
            if (stb.hasMoreElements()) {
                // Passing the delimiter makes the tokenizer split on dots from the first call on,
                // since it was built with the default whitespace delimiters.
                String pedaco = stb.nextToken(".");
                try {
                    iresult += (icnt * Integer.parseInt(pedaco));
                } catch (NumberFormatException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
        if (iresult >= 150) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seta o look and feel Motif para as interfaces do aplicativo quando
     * executado no Windows
     */
    protected static void setWindowsLookAndFeel() {
        try {
            if (System.getProperties().getProperty("os.name").toLowerCase().startsWith("windows")) {
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                JFrame.setDefaultLookAndFeelDecorated(true);
                JDialog.setDefaultLookAndFeelDecorated(true);
            }
        } catch (ClassNotFoundException e) {

            // A failure to set the look and feel is only logged, and startup keeps the current
            // one.
            Log.getInstance().logMsgNoExit(e);
        } catch (InstantiationException e) {

            Log.getInstance().logMsgNoExit(e);
        } catch (IllegalAccessException e) {

            Log.getInstance().logMsgNoExit(e);
        } catch (UnsupportedLookAndFeelException e) {

            Log.getInstance().logMsgNoExit(e);
        }

    }

    /**
     * Asks a new DAO whether the expected table exists; main skips the version check when it does
     * not.
     */
    private static boolean testarExistenciaBancoDeDados() throws BBException {
        return new ServicoAplicacaoDAO().testarExistenciaTabela();
    }

    /**
     * Reads the GAC service record from the database and the local install's version, strips the
     * dots and compares the results as integers. When local is newer, the record is updated and
     * false is returned. It returns true only when the database is higher, e.g. database 2.4.0
     * (240) against local 2.3.1 (231).
     */
    private static boolean gacDesatualizado() throws BBException {
    	// Sets the ServicoInfo path from the configured temporary directory before its local
    	// version lookup.
    	ServicoInfo.getInstance().setPath(configuracaoProperties.getDirTemp());
    	
        ServicoAplicacaoTO gacBanco = new ServicoAplicacaoTO();
        PluginInfo gacLocal = new PluginInfo();

        try {
            gacBanco = servicoAplicacaoDAO.consultarServico("GAC");
            gacLocal = ServicoInfo.getInstance().GetFileInfoGAC();
        } catch (IOException ioe) {

            ioe.printStackTrace();
        } catch (JDOMException jdome) {

            jdome.printStackTrace();
        } catch (BBException bbe) {

            bbe.printStackTrace();
        }

        versaoAplicativoBanco = (gacBanco.getTextoVersao()).replace(".", "");
        versaoAplicativoLocal = (gacLocal.getVersao()).replace(".", "");

        // Atualiza versao na tabela quando a versao local for mais recente.
        if (Integer.parseInt(versaoAplicativoLocal) > Integer.parseInt(versaoAplicativoBanco)) {
            // The stored text becomes the dotless digits, e.g. 231, not the dotted form.
            gacBanco.setTextoVersao(versaoAplicativoLocal);
            servicoAplicacaoDAO.gravarServico(gacBanco);
        }

        if (Integer.parseInt(versaoAplicativoBanco) > Integer.parseInt(versaoAplicativoLocal))
            return true;

        return false;
    }

    /**
     * Inicializacao da aplicacao. Verifica a versao do GAC instalada no
     * computador x Versao no banco de dados. Caso o GAC do computador esteja
     * desatualizado, a aplicacao e reiniciada para a atualizacao ou
     * finalizada. Caso ocorra algum erro inicializando o banco de dados, o
     * usuario e notificado e a aplicacao e finalizada.
     */
    public static void main(String args[]) {

        WindowSplash splash = new WindowSplash();
        Utilitarios.centralizeWindow(splash);
        splash.setVisible(true);

        // Backslashes become forward slashes so the plugins and lib paths below use a single
        // separator.
        String s_dir = System.getProperty("user.dir");
        s_dir = s_dir.replaceAll("\\\\", "/");
        ClassLoaderUtil.addFilesFromFolder(s_dir + "/plugins");
        ClassLoaderUtil.addFilesFromFolder(s_dir + "/lib");
        System.setProperty("java.libray.path", s_dir);

        // Exits right after the notice when the version check fails.
        if (!validadeJava()) {
        	JOptionPane.showMessageDialog(null, "Atenção! A máquina virtual Java que está sendo utilizada para execução do aplicativo é diferente de 1.5. Reinstale o aplicativo e tente novamente. O Aplicativo será finalizado.");
			
            System.exit(0);
        }

        try {
            // Module removal runs before any database check; any Throwable is only shown, and
            // startup continues.
            removerAplicativo();
        } catch (Throwable t) {
            JOptionPane.showMessageDialog(null, "Erro durante a exclusão do módulo!" + t.getMessage());

        }

        // Testar se base foi iniciada
        try {

            // The version check applies only when the database table already exists.
            if (testarExistenciaBancoDeDados()) {
                // Iniciando a busca da versao do banco de dados.
                if (gacDesatualizado()) {

                    BBJPopupMensagem.criarInstancia();

                    // An update is offered only when the control database holds a package at least
                    // as new as the database version; otherwise the user is told to reinstall and
                    // the application exits.
                    if (existeGACAtualizadoNoServicoControle()) {

                        BBJPopupMensagem.exibirMensagemInformacao("Atenção! A versão do BB GestãoMax instalada neste computador está desatualizada "
                                + "- Versão Local: "
                                + Util.formatarVersao(versaoAplicativoLocal)
                                + " - Versão Servidor: "
                                + Util.formatarVersao(versaoAplicativoBanco)
                                + " Uma nova versão será instalada e o sistema será reinciado.");

                        // Restarts the application through the basic-module updater instance.
                        ReinicializadorDeAplicacao.reiniciaAplicacao(AtualizacaoModuloBasico.getInstance());

                    } else {

                        BBJPopupMensagem.exibirMensagemErro("Atenção! A versão do BB GestãoMax instalada neste computador está desatualizada "
                                + "- Versão Local: "
                                + Util.formatarVersao(versaoAplicativoLocal)
                                + " - Versão Servidor: "
                                + Util
                                        .formatarVersao(versaoAplicativoBanco)
                                + " Para atualizar a versão, baixe o instalador do aplicativo no site do fornecedor (http://www.fornecedor.example/aplicativos) e"
                                + " instale neste computador. "
                                + "O aplicativo será finalizado.");
                        System.exit(0);
                    }

                }

            }

            // Install type 1 with missing database files makes alteraBancoParaRede set type 0 and
            // exit, so the next start runs with the new type.
            if (getTipoInstalacaoBD().equals("1")) {

                if (!existemArquivosBD()) {
                    alteraBancoParaRede();
                }
            }

        } catch (BBException e) {
            // Errors from the checks above are only printed, and startup goes on to open the base.
            e.printStackTrace();
        }

        // Inicializar base
        try {
            // The popup instance is removed after a successful start; on failure it stays so the
            // error below can be shown before exit.
            BBJPopupMensagem.criarInstancia();
            IniciarUtilizacao.getInstancia().iniciarUtilizacao("GAC");

            BBJPopupMensagem.removerInstancia();
        } catch (BBException e) {
            e.printStackTrace();
            // A key matching the fixed code gets the connection message, and any other error shows
            // its own text; both cases end the application.
            if (bancoJaInicializado(e.getKey())) {
                BBJPopupMensagem.exibirMensagemErro("Erro ao conectar: a base já deve estar sendo utilizada ou o servidor não foi inicializado.");
            } else {
                BBJPopupMensagem.exibirMensagemErro(e.getMessage());
            }
            System.exit(0);
        }

        // The main view is shown before the splash is disposed, so the splash stays up until the
        // view exists.
        ViewController.getInstance().goToView("viewPrincipal", null);

        carregarMapeamentoActionCodigo();


        splash.dispose();

        try {

            // The alarm routine runs last on the main thread; an interruption is only printed.
            AlarmeUtil.main(null);
        } catch (InterruptedException e) {

            e.printStackTrace();

        }

    }

    /**
     * Reads the control database record for GAC and returns true when its package version, as an
     * integer, is at least versaoAplicativoBanco. For example, package 240 against database 240
     * gives true, and 239 gives false. A missing record gives false.
     */
    private static boolean existeGACAtualizadoNoServicoControle() throws BBException {
        ManterBancoDadosControleFacade manterBancoDadosControleFacade = new ManterBancoDadosControleFacade();
        ServicoControleTO servicoControleTO = manterBancoDadosControleFacade.getManterBancoDadosControleModel()
                .consultarServico("GAC");
        
        // Sem registro do GAC no banco de controle nao ha pacote para atualizar.
        if (servicoControleTO == null) {
            return false;
        }
        
        if (Integer.parseInt(servicoControleTO.getVersaoPacote()) >= Integer.parseInt(versaoAplicativoBanco)) {
            return true;
        }
        return false;
    }
    public static Runnable getInicializa() {
        return inicializa;
    }

    /**
     * Sets install type 0, flags the database problem with 1, saves the properties, tells the user
     * a restart is needed and exits, so it never returns normally.
     */
    private static void alteraBancoParaRede() throws BBException {
        configuracaoProperties.setTipoInstalacaoBancoDados("0");
        configuracaoProperties.setBancoTemProblema("1");

        ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();

        JOptionPane
                .showMessageDialog(
                        null,
                        "Arquivos de banco de dados não localizados!\nO aplicativo precisa ser reinicializado para proceder com a configuração da base de dados.",
                        "Erro", JOptionPane.INFORMATION_MESSAGE);
        System.exit(0);
    }

    public static boolean isPiloto() {
        return PILOTO;
    }

    /**
     * Reads a semicolon-separated list of modules to remove, e.g. A;B. It removes all jars first
     * (A, then B), then excludes each module from the served list in the same order. A null or
     * blank list returns early, but the finally block still clears and saves the removal property,
     * as it does after a failure.
     */
    private static void removerAplicativo() throws BBException {
        IniciarUtilizacaoFacade iniciarFacade = new IniciarUtilizacaoFacade();
        String splitModulos = iniciarFacade.buscarModulosRemover();

        String[] modulos = ((splitModulos == null || splitModulos.trim().equals("")) ? null : splitModulos.split(";"));

        try {

            if (modulos == null) {
                return;
            }

            // remove os jars
            for (int i = 0; i < modulos.length; i++) {
                iniciarFacade.removerJarModulo(modulos[i]);
            }

            // e depois exclui do modulo servido
            for (int i = 0; i < modulos.length; i++) {
                iniciarFacade.excluirModuloServido(modulos[i]);
            }
            
        } finally {

            // independente do que acontecer limpa a lista de modulos a
            // remover nas propriedades
            ConfiguracaoProperties.getConfiguracaoProperties().setRemoverModulo("");

            ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();
        }
     }
}

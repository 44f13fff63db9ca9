/*
 * Abstract applet that boots an installed client. init picks the client variant and title from the
 * "cliente" parameter, shows a waiting label and starts run on a new thread. run sets FileLoader's
 * static paths and origin and installs a CriptoCachedFileLoader. It then runs the version update
 * through LoaderToolkit, writes a shortcut on first install, and loads and instantiates the class
 * named by getNomeClasse. Subclasses supply the product name, class name and subdirectory. On
 * IOException the applet is replaced by a connection-error screen whose two buttons reach
 * actionPerformed; other failures are matched against the page type and VM vendor.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.BBException;
import br.com.bb.hob.utilitario.FileLoader;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import netscape.security.PrivilegeManager;


public abstract class AppletLoader extends Applet
  implements Runnable, ActionListener {
  /**
   * Provider URL used when the "homeBB" parameter is absent.
   */
  private static final String SITE_BB_DEFAULT = "https://portal.financeira.example";

  /**
   * Set in init; the waiting label, the error help text and the help-page choice all read these.
   */
  private String titulo_ = "";
  private String cliente_ = "";
  private String cliente = null;
  private Button botaoErro;
  private Button botaoCertificado = null;

  /**
   * Handles the two buttons of the connection-error screen. "problemas" opens the help page for
   * the client variant. Any other command runs a trace route on a new thread, keeping the slow
   * process off the event thread, and shows an error containing its output.
   */
  public void actionPerformed(ActionEvent e) {
    try {
      if (((Button) e.getSource()).getActionCommand().equals("problemas")) {
        try {
          // Host is everything after "//" in the provider URL, any path included, and the help
          // page is rebuilt over plain http.
          String host = getURLProvedor().substring(getURLProvedor().indexOf("//") + 2);
          if (cliente_.equals("office")) {
            host = "http://" + host + "/office/texto/problemasConexao.html";
            getAppletContext().showDocument(
              new URL(host),
              "Gerenciador Financeiro");
          } else {
            host = "http://" + host + "/governo/texto/problemasConexao.html";
            getAppletContext().showDocument(
              new URL(host),
              "Auto-Atendimento Setor P\u00FAblico");
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else {
        new Thread(new Runnable() {
          public void run() {
            try {
              LoaderToolkit.tratarErro(
                AppletLoader.this,
                null,
                new BBException(
                  null,
                  "AI01",
                  "001",
                  "N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com a Financeira Modelo.",
                  executarTrace()));
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          }
        }).start();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Loads the class by name and creates it with its no-argument constructor. It then hands the
   * instance to inicializar and calls validate to lay out anything it added.
   */
  private void carregarApplet(ClassLoader classLoader)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    Class classe = classLoader.loadClass(getNomeClasse());
    Object obj = classe.newInstance();
    inicializar(obj);
    validate();
  }
  /**
   * Runs tracert, or traceroute on Linux, against the provider host and collects each output line.
   * It first asks the IE or Netscape security API for exec permission. Only standard output is
   * read; an IOException leaves the lines gathered so far.
   */
  private String[] executarTrace() {
    if (FileLoader.isIE()) {
      PolicyEngine.assertPermission(PermissionID.EXEC);
    } else if (FileLoader.isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalExecAccess");
    }
    Vector vetorResultado = new Vector();
    BufferedReader stdInput;

    try {
      Runtime rt = Runtime.getRuntime();
      URL u = new URL(getURLProvedor());
      Process proc = null;

      if (!FileLoader.isLinux()) {
        proc = rt.exec(new String[] { "tracert", u.getHost() });

        stdInput =
          new BufferedReader(new InputStreamReader(proc.getInputStream()));

        String strTemp = "";

        while ((strTemp = stdInput.readLine()) != null) {
          vetorResultado.addElement(strTemp);

          System.out.println(strTemp);
        }

      } else {
        proc = rt.exec(new String[] { "traceroute", u.getHost() });

        stdInput =
          new BufferedReader(new InputStreamReader(proc.getInputStream()));

        String strTemp = "";

        while ((strTemp = stdInput.readLine()) != null) {
          vetorResultado.addElement(strTemp);

          System.out.println(strTemp);
        }
      }
    } catch (IOException e) {
      System.out.println("Problemas na leitura da resposta do tracert");
    }

    // The collected lines become the solution text of the BBException built in actionPerformed.
    String[] resultado = new String[vetorResultado.size()];
    vetorResultado.copyInto(resultado);
    return resultado;
  }
  protected ClassLoader getClassLoader() {
    return this.getClass().getClassLoader();
  }

  protected abstract String getNomeClasse();

  public String getNomeCliente() {
    return cliente_;
  }

  protected abstract String getNomeProduto();

  protected String getNomeProvedor() {
    return "Financeira Modelo";
  }

  protected String getProvedorDefault() {
    return SITE_BB_DEFAULT;
  }
  protected abstract String getSubDir();

  public String getTitulo() {
    return titulo_;
  }
  /**
   * A "homeBB" applet parameter overrides the default provider URL.
   */
  protected String getURLProvedor() {
    String homeBB = getParameter("homeBB");
    if (homeBB != null) {
      return homeBB;
    }
    return getProvedorDefault();
  }

  /**
   * Only objects implementing Inicializavel receive the applet; others are left as created.
   */
  protected void inicializar(Object obj) {
    if (obj instanceof Inicializavel) {
      ((Inicializavel) obj).inicializar(this);
    }
  }

  public void init() {

    // A missing parameter, or any value other than "governo", means "office".
    this.cliente = getParameter("cliente");
    if (cliente == null)
      cliente_ = "office";
    else {
      if (cliente.equalsIgnoreCase("governo")) {
        cliente_ = "governo";
      } else {
        cliente_ = "office";
      }
    }

    titulo_ =
      cliente_.equals("office")
        ? "Gerenciador Financeiro"
        : "Auto-Atendimento Setor P\u00FAblico";

    // The loading thread starts before this layout is built; in the error case run replaces these
    // components with removeAll.
    Thread t = new Thread(this);
    t.start();

    setLayout(new BorderLayout());

    String mensagem = "Aguarde, localizando site do " + titulo_ + "...";

    Component c = new Label(mensagem, Label.CENTER);
    c.setFont(new Font("sansserif", Font.PLAIN, 16));

    setBackground(new Color(255, 255, 255));
    setForeground(new Color(0, 0, 102));

    add(c, BorderLayout.CENTER);
  }

  public void run() {

    try {

      ProvedorInstalacao provedorInstalacao =
        new ProvedorInstalacao(
          getNomeProduto(),
          getNomeProvedor(),
          getURLProvedor(),
          getNomeCliente());

      // Sets the update indicator and clears the hash table cache before the new file loader is
      // created.
      ProvedorInstalacao.setIndicadorAtualizacao(true);
      CriptoCachedFileLoader.resetTabelaHash();
      ClassLoader classLoader = getClassLoader();
      // These static FileLoader settings come before the trace below, which reads getPathBB and
      // getSubDir.
      FileLoader.setPathBB(LoaderToolkit.findOrigem(getCodeBase()));
      FileLoader.setSubDir(getSubDir());
      FileLoader.setOrigemApplet(getCodeBase());
      FileLoader.setHomeBB(getURLProvedor());
      // Without the local hash table the client has not been installed on this machine yet.
      boolean primeiraInstalacao = !new File(FileLoader.getPathHob(), "hashassinado.info").exists();

      FileLoader.setFileLoader(
        new CriptoCachedFileLoader(classLoader, provedorInstalacao));

      FileLoader.getTrace().trace(
        "AppletLoader.run: local de instala\u00E7\u00E3o ["
          + FileLoader.getPathBB()
          + File.separatorChar
          + FileLoader.getSubDir()
          + "]");


      // The file check above runs before this update, so primeiraInstalacao reflects the state at
      // start. When an update is under way, the method returns after the shortcut step without
      // loading the interface.
      boolean atualizando = LoaderToolkit.atualizarVersao(this, getTitulo(), true);
      // After the first install, the client's shortcut on the user's desktop (user.home).
      if (primeiraInstalacao) {
        FileLoader.setNomeAtalho(getNomeCliente());
        FileLoader.salvarScript(System.getProperty("user.home") + File.separator);
      }
      if (atualizando)
        return;

      FileLoader.getTrace().trace(
        "AppletLoader.run: Carregando interface do aplicativo...");
      carregarApplet(classLoader);

    } catch (Exception ex) {
      // IOException is treated as a connection failure and gets its own screen with help text.
      if (ex instanceof IOException) {

        FileLoader.getTrace().trace(
          "AppletLoader.run: Ocorreu o seguinte erro: " + ex.getMessage());
        FileLoader.getTrace().trace(ex);

        String[] caminho =
          new String[] {
            "Caso esteja utilizando Internet Explorer 4.x, atualize o Certificado Raiz",
            "conforme instru\u00E7\u00F5es contidas em Outros Problemas.",
            " ",
            "Se a comunica\u00E7\u00E3o est\u00E1 sendo feita por modem, certifique-se que",
            "a conex\u00E3o telef\u00F4nica est\u00E1 ativa.",
            " ",
            "Se a comunica\u00E7\u00E3o est\u00E1 sendo feita por proxy, certifique-se que",
            "o acesso \u00E0 internet est\u00E1 normal.",
            " ",
            "Se a utiliza\u00E7\u00E3o do " + titulo_ + " vem sendo feita normalmente,",
            "tente novamente ap\u00F3s alguns minutos.",
            " ",
            "Caso o acesso esteja sendo efetuado pela primeira vez neste",
            "equipamento, entre em contato com a Central de Atendimento pelo",
            "telefone 0800-5550100." };

        BBException erroConexao;

        // A connection test that fails throws a more specific BBException, which is shown instead;
        // if all three pass, the generic AI01-001 error with the help lines is used.
        try {

          FileLoader.getTrace().trace(
            "AppletLoader.run: Iniciando testes de DNS, Data/hora e HTTP...");
          VerificaConexao.testeDNS();
          VerificaConexao.testeDataHora();
          VerificaConexao.testeHTTP();

          erroConexao =
            new BBException(
              ex,
              "AI01",
              "001",
              "N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com a Financeira Modelo.",
              caminho);
        } catch (BBException e) {
          erroConexao = e;
        }

        // Removes the waiting label before the error panel and buttons are added.
        removeAll();

        Panel panelError = new Panel();
        Panel panelButtons = new Panel(new FlowLayout());
        botaoCertificado = new Button("Outros Problemas");
        botaoCertificado.addActionListener(this);
        botaoCertificado.setActionCommand("problemas");

        botaoErro = new Button("Verificar Conex\u00E3o");
        botaoErro.addActionListener(this);
        botaoErro.setActionCommand("AI01");

        LoaderToolkit.tratarErro(panelError, null, erroConexao);

        panelButtons.add(botaoErro);
        panelButtons.add(botaoCertificado);
        setLayout(new BorderLayout());
        add("Center", panelError);
        add("South", panelButtons);

        // Forces layout and repaint so the components added from this loader thread appear.
        invalidate();
        validate();
        repaint();

      } else {

        // Page type comes from the document URL. Example: a URL containing "GOVERNOPLUGIN" on a
        // Microsoft VM gets the message asking for the Sun VM.
        String fornecedorVM = System.getProperty("java.vendor");

        boolean paginaIE =
          getDocumentBase().toString().toUpperCase().indexOf("OFFICEIE") != -1
            || getDocumentBase().toString().toUpperCase().indexOf("GOVERNOIE")
            != -1;

        boolean paginaNetscape =
          getDocumentBase().toString().toUpperCase().indexOf("OFFICENE") != -1
            || getDocumentBase().toString().toUpperCase().indexOf("GOVERNONE")
            != -1;

        boolean paginaPlugin =
          getDocumentBase().toString().toUpperCase().indexOf("OFFICEPLUGIN")
            != -1
            || getDocumentBase().toString().toUpperCase().indexOf(
              "GOVERNOPLUGIN")
            != -1;

        if (paginaIE & fornecedorVM.toUpperCase().indexOf("SUN") != -1)
          LoaderToolkit.tratarErro(
            this,
            "Para esta instala\u00E7\u00E3o use m\u00E1quina virtual Java Microsoft",
            ex);
        else if (paginaNetscape & fornecedorVM.toUpperCase().indexOf("MICROSOFT") != -1)
          LoaderToolkit.tratarErro(
            this,
            "Para esta instala\u00E7\u00E3o use m\u00E1quina virtual Java Netscape ou Sun Microsystems",
            ex);
        else if (paginaPlugin & fornecedorVM.toUpperCase().indexOf("MICROSOFT") != -1)
          LoaderToolkit.tratarErro(
            this,
            "Para esta instala\u00E7\u00E3o use m\u00E1quina virtual Java Sun Microsystems",
            ex);
        else if (paginaPlugin & fornecedorVM.toUpperCase().indexOf("NETSCAPE") != -1)
          LoaderToolkit.tratarErro(
            this,
            "Para esta instala\u00E7\u00E3o use m\u00E1quina virtual Java Sun Microsystems",
            ex);
        else {
          // No page and vendor pair matched, so the failure is traced and shown as unidentified.
          FileLoader.getTrace().trace(
            "AppletLoader.run: Falha n\u00E3o identificada: "
              + ex.getMessage());
          FileLoader.getTrace().trace(ex);
          LoaderToolkit.tratarErro(this, "Falha n\u00E3o identificada.", ex);
        }
      }
    }
  }
}

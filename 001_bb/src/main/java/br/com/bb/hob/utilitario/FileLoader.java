/*
 * Reads and writes files for the application, either on the local disk relative to a base
 * directory or through URLs relative to a home URL, optionally Deflate-compressed. Before touching
 * files or sockets it enables Netscape privileges, or on a Microsoft VM asserts file permission.
 * Static entry points go through one lazily created FileLoader (getFileLoader) to the *Impl
 * methods, which choose URL or File resolution depending on whether an applet origin was set.
 * Every read ends in readAllBytes, which can report per-block progress to a FileLoaderListener
 * through an InfoLeitura record. Static paths (home, base, subdirectory) must be set before the
 * derived getters run, since those cache their result.
 */
package br.com.bb.hob.utilitario;

import br.com.bb.util.Trace;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import netscape.security.PrivilegeManager;

/**
 * Esta classe implementa um utilitário para a leitura (ou
 * escrita) de arquivos, tratando as seguintes condições:
 * <ul>
 *   <li>arquivo local / arquivo remoto;</li>
 *   <li>com ou sem compressão;</li>
 *   <li>Internet Explorer / Netscape / outros
 *     (com suas respectivas restrições de segurança);</li>
 *   <li>múltiplas tentativas de conexão com o servidor.</li>
 * </ul>
 */
public class FileLoader {


  /**
   * Progress and timing record for one read, filled block by block by readAllBytes and passed to
   * the listener after each block; several records can be merged with incrementar or somar to
   * estimate later reads.
   */
  public static class InfoLeitura {

    //-- origem
    private Object  origem_;

    //-- resumo por arquivo (bytes)
    private int bytesTamanho_;
    /**
     * Running total of bytes read so far, while bytesLidos_ holds only the size of the latest
     * block.
     */
    private int bytesTotalLidos_;
    private int bytesLidos_;
    private int indiceBloco_;
    /**
     * Elapsed time of the first block, treated as connection latency; bytesLatencia_ is that first
     * block's size.
     */
    private long tempoLatencia_;
    private int bytesLatencia_;
    /**
     * Time from the start of the read to the end of the latest block, so after the last block it
     * is the whole read time.
     */
    private long tempoLeitura_;
    /**
     * Number of reads merged into this record, used to average the latency in estimarTempoLeitura.
     */
    public  int  qtdArquivos_    = 1;
    /**
     * Largest first-block size seen in this record or in any record merged into it.
     */
    public  int  bytesMaiorLatencia_;

    private long tempoLeituraInterno_;

    //-- método construtor
    public InfoLeitura(Object origem, int bytesTamanho) {
      origem_       = origem;
      bytesTamanho_ = bytesTamanho;
    }

    public int getBytesTamanho() {
      return bytesTamanho_;
    }

    public int getBytesLatencia() {
      return bytesLatencia_;
    }

    public long getTempoLatencia() {
      return tempoLatencia_;
    }

    public long getTempoLeitura() {
      return tempoLeitura_;
    }

    public int getBytesLidos() {
      return bytesLidos_;
    }

    public int getBytesTotalLidos() {
      return bytesTotalLidos_;
    }

    public Object getOrigem() {
      return origem_;
    }

    /**
     * Called after the stream ends: if the declared size (for example -1 from an unknown content
     * length, or a compressed file length) differs from what was actually read, the size is
     * replaced by the bytes read and true tells the caller to notify the listener once more.
     */
    public boolean finalizar() {
      if (bytesTamanho_ != bytesTotalLidos_) {
        bytesTamanho_ = bytesTotalLidos_;
        return true;
      }
      return false;
    }

    /**
     * Uses tempoLeituraInterno_ plus inicio as the internal start, so the internal time grows only
     * by whatever part of fim - inicio the already accumulated internal time does not cover.
     */
    public void addBloco(int length, long inicio, long fim) {
      addBloco(length, inicio, tempoLeituraInterno_ + inicio, fim);
    }

    /**
     * Estimates the time to read tamanho bytes as average latency plus the bytes beyond the
     * largest first block times the observed per-byte rate, plus a margin. Example: latency 50 ms
     * over 1 read, largest first block 512, 5632 bytes read in 250 ms with a 512-byte first block;
     * for 10752 bytes: 10240 * 200 / 5120 = 400, margin 100 + 10240/256 = 140, total 590 ms.
     */
    public long estimarTempoLeitura(int tamanho){
      long estimado = tempoLatencia_ / qtdArquivos_;
      int tamAteLatencia = Math.max(tamanho - bytesMaiorLatencia_, 0);
      if (tamAteLatencia > 0){
        // The rate excludes the first block and its latency; when those cover every byte read, the
        // rate falls back to all bytes, and with nothing read only latency and margin are added.
        if (bytesTotalLidos_ - bytesLatencia_ != 0){
          estimado += tamAteLatencia * (tempoLeitura_ - tempoLatencia_) / (bytesTotalLidos_ - bytesLatencia_);
        } else {
          if (bytesTotalLidos_ != 0){
            estimado += tamAteLatencia * (tempoLeitura_ - tempoLatencia_) / bytesTotalLidos_;
          }
        }
        estimado += 100 + (long)(tamAteLatencia / 256);
      }
      return estimado;
    }

    /**
     * Each call counts one block; only the first block of the record sets the latency figures,
     * later blocks only advance the totals and the elapsed time.
     */
    public void addBloco(int length, long inicio, long inicioInterno, long fim) {
      bytesTotalLidos_ += length;
      bytesLidos_      = length;
      indiceBloco_++;

      //-- no primeiro bloco registramos os valores de latência
      if (indiceBloco_ == 1) {
        bytesLatencia_  = length;
        tempoLatencia_  = fim - inicio;
        if (length > bytesMaiorLatencia_){
          bytesMaiorLatencia_ = length;
        }
      }
      tempoLeitura_  = fim - inicio;
      tempoLeituraInterno_ += (fim - inicioInterno);
    }

    /**
     * Accumulates another record into this one: counters and times are summed, origin is taken
     * from the other record, and the merged-read count grows by one per call.
     */
    public void incrementar(InfoLeitura outra) {
      origem_            =  outra.origem_;
      bytesTamanho_     += outra.bytesTamanho_;
      bytesTotalLidos_  += outra.bytesTotalLidos_;
      indiceBloco_      += outra.indiceBloco_;
      tempoLatencia_    += outra.tempoLatencia_;
      bytesLatencia_    += outra.bytesLatencia_;
      tempoLeitura_     += outra.tempoLeitura_;
      tempoLeituraInterno_ += outra.tempoLeituraInterno_;
      qtdArquivos_ ++;
      if (outra.bytesLatencia_ > bytesMaiorLatencia_){
        bytesMaiorLatencia_ = outra.bytesLatencia_;
      }
    }

    /**
     * Builds a fresh record and merges this one and then the other into it, leaving both operands
     * unchanged; the result takes the origin of the other record.
     */
    public InfoLeitura somar(InfoLeitura outra) {
      InfoLeitura novo = new InfoLeitura(origem_, 0);
      novo.incrementar(this);
      novo.incrementar(outra);
      return novo;
    }

  }

  //-- a única instância para esse tipo
  private static FileLoader loader__;

  /**
   * Shortcut name chosen by setNomeAtalho and used in the Windows and Linux shortcut scripts.
   */
  private static String nomeAtalho;

  //-- diretório padrão da aplicação
  private static String homeBB__;

  //-- possível caminho fixo para a aplicação
  private static String pathBB__;

  //-- subdiretório de dados
  private static String subDir__ = "";

  //-- diretório para o log
  private static String logDir__ = "";

  //-- caminho para o arquivo index.html
  private static String caminhoIndex;

  //-- diretório onde se encontram as imagens
  private static String dirImagem;

  //-- diretório da versão corrente
  private static String dirVersao;

  //-- origem do applet, quando executando como applet
  private static URL origemApplet__;

  /**
   * MediaTracker and Panel shared by every getImage call, created on first use; the Panel only
   * serves as the tracker's component.
   */
  private static MediaTracker mt = null;

  private static Panel p  = null;

  private static Trace trace_;
  /**
   * isIndicadorTrace checks for the trace file only once; this flag records that the check already
   * ran.
   */
  private static boolean indicadorTraceLido = false;
  private static boolean indicadorTrace = false;
  
  protected FileLoader() {
  }

  /**
   * Deletes the given file, logging success or the exception; a failed delete that returns false
   * without throwing is still logged as success.
   */
  public static void apagarScript(String scriptPath){
    getTrace().trace("FileLoader.apagarScript: Vou apagar o script para ambiente WINDOWS...");
    try{
      File arq = new File(scriptPath);
      arq.delete();
      getTrace().trace("FileLoader.apagarScript: O script foi apagado com sucesso");
    } catch(Exception e){
      getTrace().trace("FileLoader.apagarScript: Ocorreu o seguinte erro ao tentar apagar o script no Windows: ");
      getTrace().trace(e);
    }
    
  }
  
  /**
   * Deflate-compresses origem into destino at best compression, creating destino's parent
   * directories first; closing the deflater stream writes the final compressed data and closes the
   * file.
   */
  public static void comprimir(File origem, File destino) throws IOException {
    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
    }
    FileLoader.garantirPath(destino);
    InputStream in = new FileInputStream(origem);
    OutputStream zout = new DeflaterOutputStream(new FileOutputStream(destino), 
      new Deflater(Deflater.BEST_COMPRESSION));
    copiar(in, zout);
    zout.close();
  }

  /**
   * Copies a file byte for byte after creating the target's parent directories; the input is
   * closed inside copiar and the output here.
   */
  public static void copiar(File origem, File destino) throws IOException {
    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
    }
    FileLoader.garantirPath(destino);
    InputStream in = new FileInputStream(origem);
    OutputStream out = new FileOutputStream(destino);
    copiar(in, out);
    out.close();
  }

  /**
   * Copies in 4 KB chunks until end of stream and closes only the input; the caller owns and must
   * close the output.
   */
  public static void copiar(InputStream in, OutputStream out) throws IOException {
    byte[] buf = new byte[4096];
    int r = 0;
    while ((r = in.read(buf)) != -1) {
      out.write(buf, 0, r);
    }
    in.close();
  }

  /**
   * Turns a URL-style path into a local one: both slash kinds become the platform separator and
   * '|' becomes ':', so on Windows "C|/bb/x" becomes "C:\bb\x".
   */
  public static String corrigeParaBarraPath(String string) {
     return string.replace('/', File.separatorChar)
       .replace('\\', File.separatorChar)
       .replace('|', ':');
  }

  /**
   * Inverse of corrigeParaBarraPath: "C:\bb\x" becomes "C|/bb/x", keeping drive colons out of the
   * URL path.
   */
  public static String corrigeParaBarraURL(String string) {
     return string.replace('\\', '/').replace(':', '|');
  }

  /**
   * Runs the command and waits for it to end; true only for exit code 0. On an exception the
   * element at index 1 is taken as the script path and deleted, so the array needs at least two
   * elements.
   */
  public static boolean executarComando(String[] cmdScript){
    Runtime rt = Runtime.getRuntime();
    int ret = -1;
    try {
      getTrace().trace("FileLoader.executarComando: Vou executar o script salvo para ambiente Windows...");
      Process pr = rt.exec(cmdScript);
      ret = pr.waitFor();
      getTrace().trace("FileLoader.executarComando: A execução retornou código: "+ret);
    } catch(Exception e){
      getTrace().trace("FileLoader.executarComando: Ocorreu o seguinte erro durante a execução do script no windows: ");
      getTrace().trace(e);
      apagarScript(cmdScript[1]);
    }
    if(ret == 0)
      return true;
    return false;
  }

  /**
   * Creates the directories needed before writing destino: the directory itself if it already is
   * one, otherwise its parent. The result is mkdirs's, so it is also false when the directories
   * already exist; callers in this class ignore it.
   */
  public static boolean garantirPath(File destino) {
    if (destino == null) {
      return false;
    }
    if (destino.isDirectory()) {
      return destino.mkdirs();
    } else {
      String parent = destino.getParent();
      if ((parent == null) || (parent.length() == 0)) {
        return false;
      }
      File parentDir = new File(parent);
      return parentDir.mkdirs();
    }
  }

  /**
   * retorna o caminho completo para o arquivo index.html
   */
  public static String getCaminhoIndex () {
    // Computed once from the base path and subdirectory and then cached, so later setPathBB or
    // setSubDir calls do not change it; setCaminhoIndex replaces the cached value.
    if (caminhoIndex == null) {
      caminhoIndex = new StringBuffer(getPathBB())
        .append(File.separatorChar)
        .append(getSubDir())
        .append(File.separatorChar)
        .append("index.html")
        .toString();
    }
    return caminhoIndex;
  }

  /**
   * retorna o diretório onde se encontram as imagens
   */
  public static String getDirImagem() {
    // Cached like getCaminhoIndex and ends with a separator, so callers append only a file name.
    if (dirImagem == null) {
      dirImagem = new StringBuffer(getPathBB())
        .append(File.separatorChar)
        .append(getSubDir())
        .append(File.separatorChar)
        .append("imagem")
        .append(File.separatorChar)
        .toString();
    }
    return dirImagem;
  }

  /**
   * retorna o diretório da versão corrente
   */
  public static String getDirVersao() {
    // Base path plus subdirectory with a trailing separator, cached on first call.
    if (dirVersao == null) {
      dirVersao = new StringBuffer(getPathBB())
        .append(File.separatorChar)
        .append(getSubDir())
        .append(File.separatorChar)
        .toString();
    }
    return dirVersao;
  }

  /**
   * Lazily creates the shared instance on first use unless setFileLoader already installed one;
   * every static *Impl delegation goes through here.
   */
  public static FileLoader getFileLoader() {
    if (loader__ == null) {
      setFileLoader(new FileLoader());
    }
    return loader__;
  }

  public static String getHomeBB() {
    return homeBB__;
  }

  /**
   * Loads "imagem/<name>" through loadApp and blocks on the shared MediaTracker until the image
   * finishes loading. Any exception is swallowed, so the result can be null or an image that did
   * not load.
   */
  public static Image getImage(String nomeArquivo) {
    Image img = null;
    try {
      img = Toolkit.getDefaultToolkit().createImage(
          loadApp("imagem/"+nomeArquivo, null));
      if(  p == null )
         p = new Panel();
      if( mt == null )
         mt = new MediaTracker(p);

      mt.addImage(img, 0);
      mt.waitForAll();
    } catch (Exception eximage) {
    }
    return img;
  }

  public static InputStream getInputStream(File arquivo) throws IOException {

    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }

      return new FileInputStream(arquivo);
  }

  /**
   * Synchronized on the class, then resolves the name to a URL against homeBB__ through the
   * instance.
   */
  public static synchronized InputStream getInputStream(String nomeArquivo) throws IOException {
    return getFileLoader().getInputStreamImpl(nomeArquivo);
  }

  /**
   * Opens the URL without caches, retrying up to 5 times with 2 seconds between attempts; the
   * fifth IOException is rethrown to the caller.
   */
  public static InputStream getInputStream(URL arquivo) throws IOException {

    // Netscape needs UniversalConnect only when the host differs from the applet's origin, or when
    // no origin was set.
    if (isNetscape() && isOutroServidor(arquivo)) {
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }

    int tentativas = 0;
    InputStream in = null;
    URLConnection urlc = null;
    do {
      try {
        in = null;
        urlc = null;

        urlc = arquivo.openConnection();
        urlc.setUseCaches(false);
        in = urlc.getInputStream();
        if (in != null) {
          return in;
        }
      } catch (IOException t) {
        tentativas++;
        if (tentativas >= 5) {
          throw t;
        } else {
          try {
            Thread.sleep(2000);
          } catch (InterruptedException interrupt) {
            //-- interrupcao inoportuna
          }
        }
      }
    } while (tentativas < 5);

    return in;
  }

  /**
   * Always resolves through resolveURL, even outside an applet, so homeBB__ must be set first.
   */
  protected InputStream getInputStreamImpl(String nomeArquivo) throws IOException {
    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }
    return getInputStream(resolveURL(nomeArquivo));
  }

  public static String getLogDir() {
    return logDir__;
  }

  public static String getNomeAtalho(){
    return nomeAtalho;
  }
  /**
   * retorna o nome para o arquivo de cache
   */
  public static String getNomeCache (String nomeArquivo) {
    //-- posição que participará da função de hash
    nomeArquivo = new StringBuffer(getSubDir())
      .append(File.separator)
      .append(nomeArquivo)
      .toString();

    //-- utilize a implementação de hash abaixo nos outros métodos de tratamento de cache
    int hash =  0;
    byte[] bytes = nomeArquivo.getBytes();
    if (nomeArquivo != null) {
      for (int i = 0; i < bytes.length; i++) {
        //-- esse número pode ser redefinido para provocar alta dispersão
        hash = hash * 37 + (bytes[i] & 0xff);
      }
    }

    // No separator is added between the subdirectory and "cache", so a non-empty subDir must end
    // with one to give a separate directory.
    nomeArquivo = new StringBuffer(getPathBB())
      .append(File.separator)
      .append(getSubDir())
      .append("cache")
      .append(File.separator)
      .append(Integer.toHexString(hash))
      .toString();

    return nomeArquivo;
  }
    /*********************************************************************
     * Método responsável em retornar o nome do script Windows:          *
     * CriaAtalho.vbs                                                    *
     *********************************************************************/
    public static String getNomeScriptWin(){
        return "CriaAtalho.vbs";
    }
    
    public static String getOsName(){
        return System.getProperty("os.name"); 
    }
    
  public static OutputStream getOutputStream(File arquivo) throws IOException {

    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }

    return new FileOutputStream(arquivo);
  }

  /**
   * Opens a URL connection for output with caching off; the connection is not retried, unlike
   * reads.
   */
  public static OutputStream getOutputStream(URL arquivo) throws IOException {

    if (isNetscape() && isOutroServidor(arquivo)) {
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }

    OutputStream out = null;
    URLConnection urlc = arquivo.openConnection();
    urlc.setUseCaches(false);
    urlc.setDoOutput(true);
    out = urlc.getOutputStream();

    return out;
  }

  /**
   * In an applet, writes go to a URL resolved against homeBB__; otherwise to a File under the base
   * path.
   */
  protected OutputStream getOutputStreamImpl(String nomeArquivo) throws IOException {
    if (isApplet()) {
      if (isNetscape()) {
        PrivilegeManager.enablePrivilege("UniversalFileAccess");
        PrivilegeManager.enablePrivilege("UniversalConnect");
      }
      return getOutputStream(resolveURL(nomeArquivo));
    } else {
      return getOutputStream(resolveFile(nomeArquivo));
    }
  }

  /**
   * Without setPathBB the working directory is used, stripped of a trailing separator; this
   * fallback is recomputed on each call, not stored.
   */
  public static String getPathBB() {
    if(pathBB__ == null){
      if (isNetscape()) {
        PrivilegeManager.enablePrivilege("UniversalFileAccess");
        PrivilegeManager.enablePrivilege("UniversalConnect");
      }
      String path = System.getProperty("user.dir");
      if (path.endsWith(File.separator)){
        path = path.substring(0,path.length()-File.separator.length());
      }
      return path;
    }else{
      return pathBB__;
    }
  }
  
  /**
   * Returns the BBTransf folder under the base path with a trailing separator, creating the folder
   * (not its parents) if it is missing.
   */
  public static String getPathBBTransf() {
     if (isNetscape()) {
        PrivilegeManager.enablePrivilege("UniversalFileAccess");
        PrivilegeManager.enablePrivilege("UniversalConnect");
      }
     String path = new StringBuffer(getPathBB()).append(File.separatorChar).append("BBTransf").toString();
     File file = new File(path);
     if (!file.exists()) {
        file.mkdir();
     }
    return new StringBuffer(path).append(File.separatorChar).toString();
  }
  
  /**
   * Base path with a trailing separator, plus the subdirectory and another separator when a
   * subdirectory is set.
   */
  public static String getPathHob() {
    String path = new StringBuffer(getPathBB()).append(File.separatorChar).toString();

    if (!getSubDir().equals(""))
       path = new StringBuffer(path).append(getSubDir()).append(File.separatorChar).toString();

    return path;
  }
    /*********************************************************************
     * Método responsável em retornar o atalho linux (arquivo .desktop   *
     * com o nome do atalho).                                            *
     *********************************************************************/
    public static String[] getScriptLinux(){
        // Lines of a desktop entry of type Link whose name is the shortcut name, whose icon is
        // bb.ico in the image directory and whose URL is index.html.
        String[] linuxDesktop = {"[Desktop Entry]",
        "Comment=",
        "Comment[pt_BR]=",
        "Encoding=UTF-8",
        "Exec=",
        "GenericName=",
        "GenericName[pt_BR]=",
        "Icon="+getDirImagem()+"bb.ico",
        "MimeType=",
        "Name="+getNomeAtalho(),
        "Name[pt_BR]="+getNomeAtalho(),
        "Path=",
        "StartupNotify=true",
        "Terminal=false",
        "TerminalOptions=",
        "Type=Link",
        "URL="+getCaminhoIndex(),
        "X-DCOP-ServiceType=",
        "X-KDE-SubstituteUID=false",
        "X-KDE-Username="};
        return linuxDesktop;
    }
    
    /*********************************************************************
     * Método responsável em retornar o script windows. Nome do script:  *
     * CriaAtalho.vbs                                                    *
     *********************************************************************/
    public static String[] getScriptWindows(){
        // VBScript lines that create a .lnk on the user's desktop named after the shortcut,
        // pointing at index.html with the bb.ico icon.
        String[] arqWin = {"Set Shell = CreateObject(\"WScript.Shell\")",
          "DesktopPath = Shell.SpecialFolders(\"Desktop\")",
          "Set Args = Wscript.Arguments",
          "Set link = Shell.CreateShortcut(DesktopPath & \"\\"+getNomeAtalho()+".lnk\")",
          "link.IconLocation = \""+getDirImagem()+"bb.ico\"",
          "link.TargetPath = \""+getCaminhoIndex()+"\"",
          "link.Save"};
        return arqWin;
    }
    
  public static String getSubDir() {
    return subDir__;
  }

  /**
   * The applet origin set by setOrigemApplet decides between URL and File resolution in the *Impl
   * methods.
   */
  public static boolean isApplet() {
    if( origemApplet__ != null )
       return true;
    else
       return false;
  }

  public static boolean isDiretorio(File destino) {
    return destino.isDirectory();
  }

  /**
   * evalua e indica se o browser é o Internet Explorer
   */
  public static boolean isIE() {
    //-- teste baseado no fabricante da JVM
    if (System.getProperty("java.vendor").toUpperCase().indexOf("MICROSOFT") != -1) {
       return true;
    }
    return false;
  }
    
    /**
     * * Método responsável em verificar se o so e linux
     * @return boolean
     */
    public static boolean isLinux(){
        if(getOsName().compareTo("Linux")==0){
            return true;
        }
        return false;
    }

  /**
   * evalua e indica se o browser é baseado no Netscape
   */
  public static boolean isNetscape() {

    // The Microsoft vendor test runs first so that VM is never treated as Netscape; then a
    // Netscape vendor means true, a Sun vendor false, and for any other vendor the Netscape
    // security class being loadable decides.
    if( isIE() )
    {
      return false;
    }

    //-- teste baseado no fabricante da JVM
    if (System.getProperty("java.vendor").toUpperCase().indexOf("NETSCAPE") != -1) {
      return true;
    }

    if (System.getProperty("java.vendor").toUpperCase().indexOf("SUN") != -1) {
      return false;
    }

    //-- presença da classe de segurança do Netscape
    try {
      Class.forName("netscape.security.Target");
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean isOS2(){
    if (getOsName().toUpperCase().indexOf("OS/2") != -1) {
      return true;
    }
    return false;
  }

  /**
   * testa se a URL pertence a um servidor diferente daquele
   * de origem do applet
   */
  public static boolean isOutroServidor(URL arquivo) {

    // With no applet origin every URL counts as another server, so Netscape privileges are always
    // requested in that case.
    if (origemApplet__ == null || !origemApplet__.getHost().equalsIgnoreCase(arquivo.getHost())) {
      return true;
    }
    return false;
  }

  public static boolean isSun(){
    //-- teste baseado no fabricante da JVM
    if (System.getProperty("java.vendor").toUpperCase().indexOf("SUN") != -1) {
      return true;
    }
    return false;
  }


  public static byte[] load(File arquivo) throws IOException {
    return load(arquivo, null);
  }

  public static byte[] load(File arquivo, FileLoaderListener callback) throws IOException {
    return load(arquivo, callback, false);
  }

  /**
   * Reads a whole local file, inflating it when zipado; the file's length is passed as the
   * expected size, which for compressed files is the compressed length and gets corrected by
   * InfoLeitura.finalizar.
   */
  public static synchronized byte[] load(File arquivo, FileLoaderListener callback, boolean zipado) throws IOException {

    try {
      SecurityManager sm = System.getSecurityManager();
      sm.checkRead( arquivo.getAbsolutePath());
    } catch ( Exception e ){
      //-- Ou nao tem Security Manager ou nao tem permissao
    }

    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
    }

    InputStream in = null;
    in = new FileInputStream(arquivo);
    
    if (zipado) {
      in = new InflaterInputStream(in);
    }

    return readAllBytes(in, arquivo, (int)arquivo.length(), callback);
  }

  /**
   * Resolves relative to the application (URL in an applet, File otherwise) with the subdirectory
   * prefix, since loadImpl is called with zipado true.
   */
  public static synchronized byte[] load(String arquivo, FileLoaderListener callback) throws IOException {
    return getFileLoader().loadImpl(arquivo, callback, true);
  }

  public static byte[] load(URL arquivo) throws IOException {
    return load(arquivo, null, false);
  }

  public static byte[] load(URL arquivo, FileLoaderListener callback) throws IOException {
    return load(arquivo, callback, false);
  }

  /**
   * Same retry policy as getInputStream(URL): up to 5 attempts 2 seconds apart, the last
   * IOException rethrown; the content length, -1 when unknown, is passed as the expected size.
   */
  public static byte[] load(URL arquivo, FileLoaderListener callback, boolean zipado)
              throws IOException {

    if (isNetscape() && isOutroServidor(arquivo)) {
      PrivilegeManager.enablePrivilege("UniversalConnect");
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
    }

    int tentativas = 0;
    InputStream in = null;
    URLConnection urlc = null;
    do {
      try {
        in = null;
        urlc = null;
        urlc = arquivo.openConnection();
        urlc.setUseCaches(false);
        in = urlc.getInputStream();
        if (zipado) {
          in = new InflaterInputStream(in);
        }
        if (in != null) {
          break;
        }
      } catch (IOException t) {
        tentativas++;
        if (tentativas >= 5) {
          throw t;
        } else {
          try {
            Thread.sleep(2000);
          } catch (InterruptedException interrupt) {
            //-- interrupcao inoportuna
          }
        }
      }
    } while (tentativas < 5);

    // urlc is the connection from the successful attempt; the loop ends either by break with an
    // open stream or by rethrowing.
    return readAllBytes(in, arquivo, urlc.getContentLength(), callback);
  }

  /**
   * Same path as load(String, FileLoaderListener): prefixed with the subdirectory and resolved as
   * URL or File.
   */
  public static synchronized byte[] loadApp(String arquivo, FileLoaderListener callback) throws IOException {
    return getFileLoader().loadImpl(arquivo, callback, true);
  }

  public static String[] loadAsStringArray(URL arquivo, FileLoaderListener callback, boolean zipado)
              throws IOException {
    return toStringArray(load(arquivo, callback, zipado));
  }

  public static byte[] loadFile(String nomeArquivo) throws IOException {
    return loadFile(nomeArquivo, false) ;
  }

  public static byte[] loadFile(String nomeArquivo, boolean zipado) throws IOException {
    return getFileLoader().loadFileImpl(nomeArquivo, null, zipado);
  }

  /**
   * Always resolves against the local base path, even inside an applet, and inflates only when
   * zipado.
   */
  public byte[] loadFileImpl(String nomeArquivo, FileLoaderListener callback, boolean zipado) throws IOException {
    return load(resolveFile(nomeArquivo), callback, zipado);
  }

  /**
   * Here zipado only triggers the subdirectory prefix: with subDir "v1" and '/', "a.dat" becomes
   * "v1/a.dat". The loads below go through the two-argument overloads, which read without
   * inflating.
   */
  protected byte[] loadImpl(String nomeArquivo, FileLoaderListener callback, boolean zipado) throws IOException {
    if (zipado && getSubDir().length() != 0) {
      if (!nomeArquivo.startsWith(File.separator)){
        nomeArquivo = new StringBuffer(File.separator)
          .append(nomeArquivo).toString();
      }
      nomeArquivo = new StringBuffer(getSubDir()).append(nomeArquivo).toString();
    }
    if (isApplet()) {
      // A null URL is reported as FileNotFoundException; a malformed name instead throws
      // MalformedURLException from resolveURL.
      if (resolveURL(nomeArquivo) == null){
        throw new FileNotFoundException("Arquivo não encontrado: "+nomeArquivo);
      }
      return load(resolveURL(nomeArquivo), callback);
    } else {
      return load(resolveFile(nomeArquivo), callback);
    }
  }

  /**
   * A ClassNotFoundException from deserialization is printed and rethrown as IOException so
   * callers handle one exception type.
   */
  public static Object loadObjeto(String nomeArquivo) throws IOException {
    try {
      return getFileLoader().loadObjetoImpl(nomeArquivo, null, true);
    } catch (ClassNotFoundException cnf) {
      cnf.printStackTrace();
      throw new IOException("Erro lendo objeto da stream: " + cnf.getMessage());
    }
  }

  /**
   * Always inflates the stream before deserializing and reads exactly one object; the zipado and
   * callback parameters have no effect here.
   */
  protected Object loadObjetoImpl(String nomeArquivo, FileLoaderListener callback, boolean zipado) throws IOException, ClassNotFoundException {
    InflaterInputStream in = new InflaterInputStream(getInputStream(nomeArquivo));
    ObjectInputStream is = new ObjectInputStream(in);
    Object objeto = is.readObject();
    is.close();
    return objeto;
  }

  public static byte[] readAllBytes(InputStream in) throws IOException {
    return readAllBytes(in, null, -1, null);
  }

  /**
   * lê todo o conteúdo da stream, notificando o callback (se houver)
   * a cada bloco lido.
   */
  public static byte[] readAllBytes(InputStream in, Object origem, int tamanho, FileLoaderListener callback) throws IOException {
    // With a known size the output buffer is presized to it to avoid regrowing; otherwise it
    // starts at the default size.
    byte[] buffer = new byte[5120];
    ByteArrayOutputStream out;
    if (tamanho > 0) {
      out = new ByteArrayOutputStream(tamanho);
    } else {
      out = new ByteArrayOutputStream();
    }
    int bytesRead;
    long tempoInicio = 0;
    int bufferLength = buffer.length;
    InfoLeitura info = null;
    if (callback != null) {
      //-- primeiro bloco menor para medir a latência
      bufferLength = 512;
      info = new InfoLeitura(origem, tamanho);
      tempoInicio = System.currentTimeMillis();
    }
    // Passed as the internal start of each block to InfoLeitura.addBloco; it stays equal to the
    // overall start time through the loop.
    long tempoInicioInterno = tempoInicio;
    while ((bytesRead = in.read(buffer, 0, bufferLength)) != -1) {
      out.write(buffer, 0, bytesRead);
      if (callback != null) {
        long tempoFim = System.currentTimeMillis();
        bufferLength = buffer.length;
        info.addBloco(bytesRead, tempoInicio, tempoInicioInterno, tempoFim);
        tempoInicioInterno = tempoInicio;
        callback.bytesArrived(info);
      }
    }
    // The stream is closed only when reading ends normally; an IOException from read leaves it to
    // the caller.
    in.close();

    // A final notification is sent only when the bytes read differ from the declared size, so
    // listeners see the corrected total.
    if (callback != null) {
      if (info.finalizar()) {
        callback.bytesArrived(info);
      }
    }

    return out.toByteArray();
  }

  /**
   * realiza a resolução de um nome de arquivo. Ou seja, retorna
   * o File respectivo, relativo ao caminho da aplicação.
   */
  public static File resolveFile (String nomeArquivo) {
    return getFileLoader().resolveFileImpl(nomeArquivo);
  }

  /**
   * A name already containing the base path is used as is; otherwise separators are normalized,
   * one leading separator dropped and the name placed under the base path, e.g. base "/home/u" and
   * "/dados/a.txt" give "/home/u/dados/a.txt".
   */
  public File resolveFileImpl (String nomeArquivo) {

    File arquivo;
    if (nomeArquivo.indexOf(getPathBB()) == -1){
      String path = getPathBB();
      String file = FileLoader.corrigeParaBarraPath(nomeArquivo); //-- só para garantir
      if (file.startsWith(File.separator)) {
        file = file.substring(1);
      }
      arquivo = new File(path, file);
    } else {
      arquivo = new File(nomeArquivo);
    }
    return arquivo;
  }

  public URL resolveURL(String nomeArquivo) throws MalformedURLException {

    //-- corrige caminho relativo
    if (nomeArquivo.indexOf("://") == -1) {
      if ((homeBB__.startsWith("file")) && (homeBB__.indexOf(File.separator)!=-1)) {
        nomeArquivo = FileLoader.corrigeParaBarraPath(nomeArquivo);
      } else {
        //-- deve ser padrão URL (que é uma URI)
        nomeArquivo = FileLoader.corrigeParaBarraURL(nomeArquivo);
      }
      StringBuffer novo = new StringBuffer(homeBB__);
      if (homeBB__.charAt(homeBB__.length() - 1) != '/') {
        novo.append('/');
      }
      novo.append(nomeArquivo);
      nomeArquivo = novo.toString();
    //-- corrige caminho absoluto
    } else {
      //-- deve ser padrão URL (que é uma URI)
      nomeArquivo = FileLoader.corrigeParaBarraURL(nomeArquivo);
    }
    // Names with "://" are only normalized, so their ':' characters also become '|', including the
    // one in the scheme.
    return new URL(nomeArquivo);
  }

  /*********************************************************************
   * Salva o script Windows ou Unix/KDE de acordo com o Sistema Operaci=*
   * onal.                                                              *
   *********************************************************************/
  public static boolean salvarScript(String path){
    String osName;
    String[] arquivo = new String[0];
    String caminho = null;
    File filename = null;
    osName = getOsName();
    FileOutputStream fos = null;
    //Gerar script para Windows
    if(osName.toUpperCase().indexOf("WINDOWS") != -1){
      arquivo = getScriptWindows();
      caminho = path + getNomeScriptWin();
      getTrace().trace("FileLoader.salvarScript: Sistema Operacional: "+osName.toUpperCase());
      getTrace().trace("FileLoader.salvarScript: O script será salvo em  "+caminho);
    } else {
      if (osName.toUpperCase().indexOf("LINUX") != -1) {
        arquivo = getScriptLinux();
        caminho = path + "/Desktop/"+getNomeAtalho()+".desktop";
        getTrace().trace("FileLoader.salvarScript: Sistema Operacional: "+osName.toUpperCase());
        getTrace().trace("FileLoader.salvarScript: O atalho será salvo em: "+caminho);
      }
    }
    try{//Preparar para salvar o arquivo
      filename = new File(caminho);
      fos = new FileOutputStream(filename);
      PrintWriter out = new PrintWriter(fos);
      //Gravar as linhas no arquivo;
      for(int idx = 0; idx < arquivo.length; idx++)
        out.write(arquivo[idx] + "\r\n");
      out.close();
      fos.close();
    } catch (Exception ex) {
      System.out.println("ERRO: Não foi possível salvar em "+caminho);
      getTrace().trace("FileLoader.salvarScript: Ocorreu erro ao tentar salvar script/atalho");
      getTrace().trace(ex);
      return false;
    }
    // True only when the file exists after writing; exceptions were already turned into false
    // above.
    if(filename.exists()){
      getTrace().trace("FileLoader.salvarScript: Script/atalho foi salvo com sucesso!");
      return true;
    }
    return false;
  }

  public static void save(File destino, byte[] dados) throws IOException {
    save(destino, dados, false);
  }

  /**
   * Creates parent directories, then writes through a buffer and, when comprimido, a
   * best-compression deflater; closing the outer stream flushes and finishes both layers.
   */
  public static void save(File destino, byte[] dados, boolean comprimido) throws IOException {

    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
    }

    FileLoader.garantirPath(destino);
    OutputStream fos = new FileOutputStream(destino);
    if (comprimido) {
      fos = new DeflaterOutputStream(fos, new Deflater(Deflater.BEST_COMPRESSION));
    }
    OutputStream out = new BufferedOutputStream(fos);
    out.write(dados);
    out.close();
  }

  /**
   * Always prefixes the subdirectory, adding a separator if the name lacks one, then saves under
   * the base path, so the file mirrors the path loadApp reads.
   */
  public static void saveApp(String nomeArquivo, byte[] dados, boolean comprimido) throws IOException {
    if (!nomeArquivo.startsWith(File.separator)){
      nomeArquivo = new StringBuffer(File.separator)
        .append(nomeArquivo).toString();
    }
    nomeArquivo = new StringBuffer(getSubDir())
        .append(nomeArquivo).toString();
    getFileLoader().saveFileImpl(nomeArquivo, dados, comprimido);
  }

  /**
   * Saves relative to the base path with no subdirectory prefix and no compression.
   */
  public static void saveBB(String nomeArquivo, byte[] dados) throws IOException {
    getFileLoader().saveFileImpl(nomeArquivo, dados, false);
  }

  public void saveFileImpl(String nomeArquivo, byte[] dados, boolean comprimido) throws IOException {
    save(resolveFile(nomeArquivo), dados, comprimido);
  }

  /**
   * Installs the shared instance; a later call replaces it, so call it before the first
   * getFileLoader to use a subclass.
   */
  public static synchronized void setFileLoader(FileLoader fl) {
    if (loader__ != null) {
      RuntimeException re = new RuntimeException("O FileLoader já foi especificado.");
    }
    loader__ = fl;
  }

  /**
   * Only the first call sets the home URL; later calls are ignored.
   */
  public static void setHomeBB(String home) {
    if (homeBB__ == null){
      homeBB__ = home;
    }
  }

  public static void setLogDir(String logDir){
    logDir__ = logDir;
  }

  public static void setOrigemApplet(URL host ) {
    origemApplet__ = host;
  }

  /**
   * On an OS named exactly "Linux" a leading '/' is added, so the value is expected without one
   * there.
   */
  public static void setPathBB(String pathBB) {

    pathBB__ = pathBB;
    if(System.getProperty("os.name").compareTo("Linux")==0){
      pathBB__ = new StringBuffer("/").append(pathBB).toString();
    }
  }

  public static void setCaminhoIndex (String caminhoIndex) {
    FileLoader.caminhoIndex = caminhoIndex;
  }

  /**
   * Adds a trailing separator so getDirImagem callers can append file names directly.
   */
  public static void setDirImagem (String imagem) {
    dirImagem = new StringBuffer(imagem)
      .append(File.separatorChar)
      .toString();
  }

  public static void setSubDir(String subDir) {
    subDir__ = subDir;
  }

  /**
   * Grants file access per VM (Netscape privilege or Microsoft FILEIO permission) before checking
   * existence.
   */
  public static boolean testFileExists(File destino) {

    if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");

    } else if (isIE()) {
      PolicyEngine.assertPermission(PermissionID.FILEIO);
    }
    return destino.exists();
  }

  /**
   * Splits the bytes into lines with DataInputStream.readLine, which maps each byte to a char; a
   * read error ends the split and returns the lines gathered so far.
   */
  public static String[] toStringArray(byte[] dadosArquivo) throws IOException {
    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(dadosArquivo));
    Vector v = new Vector();
    try {
      String linha;
      while ((linha = dis.readLine()) != null) {
        v.addElement(linha);
      }
    } catch (IOException ioe) {}
    String[] result = new String[v.size()];
    for (int i = v.size() - 1; i != -1; i--) {
      result[i] = (String)v.elementAt(i);
    }
    return result;
  }

  /**
   * A case-insensitive "governo" selects the public-sector shortcut name; any other value selects
   * the other name.
   */
  public static void setNomeAtalho(String n){
    if(n.equalsIgnoreCase("governo"))
      nomeAtalho = "Auto Atendimento Setor Público";
    else
      nomeAtalho = "Gerenciador Financeiro";
  }

  /**
   * Created on first use; the trace is opened only if isIndicadorTrace is true at that moment, and
   * later flag changes do not reopen it.
   */
  public static Trace getTrace() {
    if (trace_ == null) {
      trace_ = new Trace("apj");
      if (isIndicadorTrace()) {
        trace_.openTrace("apj", true);
      }
    }
    return trace_;
  }

  public static void setIndicadorTrace(boolean ind) {
    indicadorTrace = ind;
  }

  /**
   * On the first call the flag is replaced by whether trace.txt exists in the base path, so a
   * setIndicadorTrace made before that first call is overwritten; later calls return the stored
   * value.
   */
  public static boolean isIndicadorTrace() {
    if (indicadorTraceLido == false) {
      indicadorTraceLido = true;
      if (isNetscape()) {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
      PrivilegeManager.enablePrivilege("UniversalConnect");
    }
      //-- o trace é ativado pela presença do arquivo trace.txt
      indicadorTrace = new File(new StringBuffer(getPathBB())
                              .append(File.separatorChar)
                              .append("trace.txt")
                              .toString()).exists();
    }
    return indicadorTrace;
  }
}

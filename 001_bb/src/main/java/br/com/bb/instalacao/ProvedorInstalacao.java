/*
 * Works out, for one product on an install server, which version folder a client should use and
 * whether its files must be updated. verificar() downloads the current and new version numbers,
 * then compares them with the hash of the locally saved signed table in verificarVersao(). If only
 * the new-version file is missing, it also runs the one-version check verificar(int) first. Those
 * paths call setVersao, and the table and list URLs use hashVersao_ as a folder, so the cached
 * getters should be called only after verificar(). status_ moves through VERIFICANDO to
 * VERIFICADO, VERSAO_ERRADA or NAO_ENCONTRADO, and finished downloads are summed in infoLeitura_
 * through bytesArrived.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.FileLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Implements the FileLoader listener so that `this` can be passed to FileLoader loads and receive
 * their progress callbacks.
 */
public class ProvedorInstalacao implements br.com.bb.hob.utilitario.FileLoaderListener
{
   /**
    * url_ is the server base and produto_ is a path segment in every URL built below; nome_ is
    * only returned by getNome.
    */
   private final String nome_, url_, produto_;
   /**
    * Stays 0 until setVersao runs, so URLs built before verificar() point at folder "0".
    */
   private int hashVersao_;  //Hash da versão instalada no cliente.

   //Notar diferença entre versão e versão instalada no cliente.
   //Versão é para mais alto nível, instalada é para não precisar
   //sempre baixar arquivo de versão.
   private int versaoAtual_, versaoNova_, versaoCliente_;

   /**
    * infoDir_ is built from the signed table once verification reaches VERIFICADO; infoZip_ is
    * loaded lazily by getInfoZip.
    */
   private TabelaInfoDiretorio infoDir_, infoZip_;
   private String[] arquivosToCopy_;
   private String[] arquivosNucleo_;  //Lista de arquivos do núcleo.
   /**
    * verificado_ makes verificar() do its work once per instance; atualizacaoNecessaria_ is only
    * ever set to true, never cleared.
    */
   private boolean atualizacaoNecessaria_, verificado_;

   //Agrega informacao do andamento da instalacao. Para progress bars, etc
   private br.com.bb.hob.utilitario.FileLoader.InfoLeitura infoLeitura_ = new br.com.bb.hob.utilitario.FileLoader.InfoLeitura(null,0);

   /**
    * Starts as DESCONHECIDO and changes only inside the two private verification methods.
    */
   private int status_ = DESCONHECIDO;
   public static final byte DESCONHECIDO = 0,NAO_ENCONTRADO = 1,
                            VERSAO_ERRADA = 2,VERIFICANDO = 3,
                            VERIFICADO = 4;

   /**
    * Static and mutable, so one constructor call with tipo "governo" switches the folder for every
    * instance, and no constructor switches it back.
    */
   public static String DIR_MATRIZ = "office/matriz";  //Diretorio onde estao localizados os arquivos no servidor.
   private String[] arquivosAtualiza_;
   //Flag que indica se a atualizacao deste modulo eh necessaria ou nao.
   private static boolean indicadorAtualizacao_ = false;
   private static boolean indicadorArquivoAtualizacao_ = false;
   private static boolean indicadorVerificacaoArquivoAtualizacao_ = false;

   /**
    * tipo is compared case-insensitively; any other value leaves DIR_MATRIZ unchanged, and a null
    * tipo throws NullPointerException.
    */
   public ProvedorInstalacao(String produto,String nomeProvedor,String url,String tipo)
   {
      nome_    = nomeProvedor;
      produto_ = produto;
      url_     = url;
      
      if(tipo.equalsIgnoreCase("governo"))
    	  DIR_MATRIZ = "governo/matriz";
   }


   /**
    * Counts a read only once its bytes read equal its size, so infoLeitura_ sums finished
    * downloads and not partial chunks.
    */
   public void bytesArrived(br.com.bb.hob.utilitario.FileLoader.InfoLeitura inf)
   {
      if(inf.getBytesTamanho() == inf.getBytesTotalLidos())
      {
         infoLeitura_.incrementar( inf );
      }
   }


   /**
    * Version files hold decimal text, decoded with the default charset; for example, the bytes of
    * "12345" give 12345. Any non-digit content, including surrounding whitespace, throws
    * NumberFormatException, which is not an IOException.
    */
   public static int byteToHash(byte[] bytes) {
      return Integer.parseInt( new String(bytes) );
   }


   /** Retorna a relação de arquivos de instalação do núcleo,
   *   carregada do servidor na primeira chamada.
   */
   public String[] getArquivosToCopy() throws IOException
   {
      // Cached after the first load, so a later setVersao does not refresh it.
      if(arquivosToCopy_ == null) //Carrega a relação apenas uma vez.
         arquivosToCopy_ = br.com.bb.hob.utilitario.FileLoader.loadAsStringArray(getURLRelacaoArquivos(),this,true);

      return arquivosToCopy_;
   }

   //
   //Retorna um identificador m&iacute;nimamente &uacute;nico
   //
   public String getIdentificador()
   {
      // Joins a padded timestamp with JVM and OS properties, hashes the result, and returns a sign
      // digit, a 10-digit magnitude and then the timestamp. For example, hash -123 gives "1" +
      // "0000000123" + s.
      GregorianCalendar cal = new GregorianCalendar();
      int ano = cal.get(Calendar.YEAR),
          mes = cal.get(Calendar.MONTH)+1,
          dia = cal.get(Calendar.DAY_OF_MONTH),
          hora = cal.get(Calendar.HOUR_OF_DAY),
          min = cal.get(Calendar.MINUTE),
          seg = cal.get(Calendar.SECOND),
          mili = cal.get(Calendar.MILLISECOND),
          hash;

      // Year 4 digits, four 2-digit fields and milliseconds padded to 4 (7 becomes "0007"); this
      // gives 18 characters for a four-digit year.
      String s = new StringBuffer().append(strZero(ano,4))
                                   .append(strZero(mes,2))
                                   .append(strZero(dia,2))
                                   .append(strZero(hora,2))
                                   .append(strZero(min,2))
                                   .append(strZero(seg,2))
                                   .append(strZero(mili,4)).toString();

      String vmStr;

         // A missing property is appended as the text "null" by StringBuffer.append.
         vmStr = new StringBuffer().append(System.getProperty("java.version"))
                                   .append(System.getProperty("java.vendor"))
                                   .append(System.getProperty("os.name"))
                                   .append(System.getProperty("os.version")).toString();


      // String.hashCode over the timestamp followed by the VM text.
      hash = new StringBuffer().append(s).append(vmStr).toString().hashCode();

      int sign = 0;

      // Negation fails only for Integer.MIN_VALUE, which stays negative; its 11-character text
      // then makes strZero return "0".
      if(hash < 0)
      {
         sign = 1;
         hash *= -1;
      }

      //Garante que o valor resultante nao contenha o caractere '-'.
      return new StringBuffer().append(sign).append(strZero(hash,10)).append(s).toString();
   }

   public static boolean getIndicadorAtualizacao(){
      return indicadorAtualizacao_;
   }

   public TabelaInfoDiretorio getInfoAssinado()
   {
      return infoDir_;
   }

   public br.com.bb.hob.utilitario.FileLoader.InfoLeitura getInfoLeitura()
   {
      return infoLeitura_;
   }

   /**
    * Parses the uncompressed record format from the current version folder; cached, like the other
    * lazily loaded lists.
    */
   public TabelaInfoDiretorio getInfoZip() throws MalformedURLException, IOException
   {
      if(infoZip_ == null)
      {
         byte[] bytes = br.com.bb.hob.utilitario.FileLoader.load(getURLTabelaHashZip(),this,true);
         infoZip_ = new TabelaInfoDiretorio(bytes,false);
      }

      return infoZip_;
   }

   /**
    * Cached on first call from the atualiza.info of the folder current at that moment.
    */
   public String[] getListaAtualiza() throws IOException, MalformedURLException
   {
      if(arquivosAtualiza_ == null)
         arquivosAtualiza_ = br.com.bb.hob.utilitario.FileLoader.loadAsStringArray( getURLRelacaoAtualiza() , this, true );


      return arquivosAtualiza_;
   }
   
   /**
    * Passes a null listener, so this download is not added to infoLeitura_; the file is read from
    * the version's zip folder.
    */
   public String[] getListaNucleo() throws IOException, MalformedURLException
   {
      if(arquivosNucleo_ == null)
    	  arquivosNucleo_ = br.com.bb.hob.utilitario.FileLoader.loadAsStringArray( getURLArquivoComprimido("nucleo.info"), null, true );
      
      return arquivosNucleo_;
   }

   public String getNome()
   {
      return nome_;
   }

   public String getProduto()
   {
      return produto_;
   }

   public int getStatus()
   {
      return status_;
   }

   /**
    * The default branch is never reached for values this class assigns.
    */
   public String getStatusAsString()
   {
      switch(status_)
      {
         case DESCONHECIDO : return "Desconhecido";
         case NAO_ENCONTRADO : return "Não Encontrado";
         case VERSAO_ERRADA : return "Versão Errada";
         case VERIFICANDO : return "Verificando...";
         case VERIFICADO : return "Ok";
         default : return null;
      }
   }

   public long getTempo()
   {
      return infoLeitura_.getTempoLeitura();
   }

   public String getURL()
   {
      return url_;
   }

   /**
    * Builds url_/DIR_MATRIZ/produto_/hashVersao_/zip/ plus nomeArq after
    * FileLoader.corrigeParaBarraURL. For example, product "p" and version 42 give base +
    * "/office/matriz/p/42/zip/" + name.
    */
   public URL getURLArquivoComprimido(String nomeArq) throws MalformedURLException, IOException
   {
      return new URL(new StringBuffer().append(url_)
                                 .append("/").append(DIR_MATRIZ)
                                 .append("/").append(produto_)
                                 .append("/").append(Integer.toString(hashVersao_))
                                 .append("/zip/").append(br.com.bb.hob.utilitario.FileLoader.corrigeParaBarraURL(nomeArq)).toString());
   }

   /**
    * Same pattern as below without the zip segment. Only the two version-number URLs omit
    * hashVersao_, because they are read before any version is chosen.
    */
   private URL getURLRelacaoArquivos() throws MalformedURLException
   {
      return new URL( new StringBuffer().append( url_ )
                                 .append( "/" ).append( DIR_MATRIZ )
                                 .append( "/" ).append( produto_ )
                                 .append( "/" ).append( Integer.toString(hashVersao_) )
                                 .append( "/" ).append( "nucleo_instalacao.info" ).toString() );
   }

   private URL getURLRelacaoAtualiza() throws MalformedURLException
   {
      return new URL( new StringBuffer().append(url_)
                                 .append("/").append(DIR_MATRIZ)
                                 .append("/").append(produto_)
                                 .append("/").append(Integer.toString(hashVersao_))
                                 .append("/").append("atualiza.info").toString());
   }

   private URL getURLTabelaHash() throws MalformedURLException
   {
      return new URL(new StringBuffer().append(url_)
                                 .append("/").append(DIR_MATRIZ)
                                 .append("/").append(produto_)
                                 .append("/").append(Integer.toString(hashVersao_))
                                 .append("/").append("hashassinado.info").toString());
   }

   private URL getURLTabelaHashZip() throws MalformedURLException
   {
      return new URL(new StringBuffer().append(url_)
                                    .append("/").append(DIR_MATRIZ)
                                    .append("/").append(produto_)
                                    .append("/").append(Integer.toString(hashVersao_))
                                    .append("/").append("hashzipado.info").toString());
   }

   /**
    * Holds the decimal number for the current version; verificar() needs it before anything else.
    */
   private URL getURLVersaoAtual() throws MalformedURLException
   {
      return new URL(new StringBuffer().append(url_)
                                 .append("/").append(DIR_MATRIZ)
                                 .append("/").append(produto_)
                                 .append("/").append("versaoatual.info").toString());
   }

   private URL getURLVersaoNova() throws MalformedURLException
   {
      return new URL(new StringBuffer().append(url_)
                                      .append("/").append(DIR_MATRIZ)
                                      .append("/").append(produto_)
                                      .append("/").append("versaonova.info").toString());
   }

   public int getVersao()
   {
      return hashVersao_;
   }
   
   /**
    * Exact, case-sensitive match scanned from the end. An IOException from getListaNucleo
    * propagates, and the list is downloaded on the first call.
    */
   public boolean isArquivoNucleo(String nomeArquivo) throws IOException, MalformedURLException {
   	
   	boolean ret = false;
   	
   	String arquivos[] = getListaNucleo();
   	
   	for(int i=arquivos.length-1;i!=-1;i--) {
   		if( arquivos[i].equals( nomeArquivo ) ) {
   			ret = true;
   			break;
   		}
   	}
   	
   	return ret; 
   }
   
   public boolean isOk()
   {
      if(status_ == VERIFICADO) return true;
      else return false;
   }

   public boolean precisaAtualizar()
   {
      return atualizacaoNecessaria_;
   }

   /**
    * Writes a deflated, serialized identifier string once: an existing file is never overwritten.
    * The file name is the hex form of calcularHash over fixed bytes, under the cache folder. Only
    * IOException is caught here.
    */
   public void salvarIdentificador()
   {
      try
      {

	 //Solicita permissao de acesso a arquivos no Netscape.
	 if( br.com.bb.hob.utilitario.FileLoader.isNetscape() )
         netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");

         File file = new File( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getPathBB() )
                                          .append( File.separator )
                                          .append( br.com.bb.hob.utilitario.FileLoader.getSubDir() )
                                          .append( File.separator ).append( "cache" )
                                          .append( File.separator ).append( Integer.toHexString(TabelaInfoDiretorio.calcularHash("arquivoX".getBytes())) ).toString() );

         br.com.bb.hob.utilitario.FileLoader.garantirPath( file );

	 //Gravar arquivo de identificador em disco se este ainda nao existir.
         if(file.exists()==false)
         {
            // Stream chain is object to deflate to buffer to file; closing the outer stream
            // finishes the deflate data and closes the file.
            Deflater def = new Deflater(Deflater.BEST_COMPRESSION);
            ObjectOutputStream os = new ObjectOutputStream( new DeflaterOutputStream( new BufferedOutputStream( new FileOutputStream(file) ), def ) );
            os.writeObject( getIdentificador() );
            os.close();
         }
      }
      catch(IOException ioe)
      {
         br.com.bb.hob.utilitario.FileLoader.getTrace().trace( new StringBuffer( "ProvedorInstalacao.salvarIdentificador: Ocorreu erro na tentativa de gravação de arquivo: " ).append( ioe.getMessage() ).toString() );
         br.com.bb.hob.utilitario.FileLoader.getTrace().trace( ioe );
         ioe.printStackTrace();
      }
   }

   /**
    * Seta o flag que define se este m&oacute;dulo precisaAtualizar()
    * ou n&atilde;o.
    */
   public static void setIndicadorAtualizacao(boolean indicadorAtualizacao){
      // Static, so the flag is shared by all instances; within this class only
      // getIndicadorAtualizacao reads it.
      indicadorAtualizacao_ = indicadorAtualizacao;
   }

   /**
    * Affects only URLs built after this call; lists and tables already cached stay as loaded.
    */
   public void setVersao(int hashVersao)
   {
      hashVersao_ = hashVersao;
   }

   //Insere o caracter zero a esquerda, caso seja necessario para garantir
   //o total de caracteres.
   public static String strZero(int valor,int digitos)
   {
      // Left-pads with zeros to `digits` characters, and returns "0" when the text is already
      // longer. For example, strZero(7,2) gives "07", strZero(123,2) gives "0", and strZero(-5,3)
      // gives "0-5".
      String valorStr = String.valueOf(valor),zeros="0",strRet;

      strRet = valorStr.trim();

      if(strRet == null || strRet.length() > digitos)
      {
         return zeros;
      }

      for(int i = 0,zer = digitos-strRet.length();i<zer;i++)
      {
         strRet = new StringBuffer().append("0").append(strRet).toString();
      }
      return strRet;
   }

   /**
    * Metodo para determinar se existe o arquivo de atualiza&ccedil;&atilde;o zbb.
    */
   public boolean existeAtualizacaoZbb(){
      // Probes by opening a stream to atualizacao.zbb. Only a success is remembered; a failure
      // returns false without setting the checked flag, so the next call probes again.
      if( !indicadorVerificacaoArquivoAtualizacao_ ){
         try{
            br.com.bb.hob.utilitario.FileLoader.getInputStream( getURLArquivoComprimido("atualizacao.zbb") );
         }
         catch( IOException iox ){
            return (indicadorArquivoAtualizacao_ = false);
         }

         indicadorArquivoAtualizacao_ = true;
         indicadorVerificacaoArquivoAtualizacao_ = true;
      }

      return indicadorArquivoAtualizacao_;
   }

   public void verificar() throws IOException
   {
      byte[] buffHashAssinado = null,buffVersaoCliente = null;

      if(verificado_ == false)
      {
         try
         {
            FileLoader.getTrace().trace( "ProvedorInstalacao.verificar: Buscando versaoatual..." );
            // Version numbers are read in order. If the first fails, versaoAtual_ keeps its old
            // value (0 on a first run) and the exception is rethrown below.
            versaoAtual_ = byteToHash( br.com.bb.hob.utilitario.FileLoader.load( getURLVersaoAtual(),this ) );
            FileLoader.getTrace().trace( "ProvedorInstalacao.verificar: Buscando versaonova..." );
            versaoNova_  = byteToHash( br.com.bb.hob.utilitario.FileLoader.load( getURLVersaoNova(),this ) );
            FileLoader.getTrace().trace( "ProvedorInstalacao.verificar: Arquivos de versao buscados com sucesso!" );
         }
         catch(IOException e)
         {
            FileLoader.getTrace().trace( "ProvedorInstalacao.verificar: Ocorreu erro ao buscar arquivo de versão!\n" + e.getMessage() );
            FileLoader.getTrace().trace(e);

            //Falha no caso de versaoatual nao existir. Pois neste caso nao
            //tenho como saber que versao usar.
            System.out.println("Arquivo de versao não encontrado! "+versaoAtual_+"/"+versaoNova_);
            // A server file that holds 0 is treated the same as an unreadable one.
            if(versaoAtual_ == 0)
            {
               FileLoader.getTrace().trace( "ProvedorInstalacao.verificar: O seguinte erro ocorreu:\r\n   " + e.getMessage() );
               FileLoader.getTrace().trace(e);
               throw e;
            }
            else
            {  //Retirado de funcao verificarVersao(). A diferenca eh que a versao buscada aqui eh versaoatual, enquanto alhures eh versaonova.
               //pois nas primeiras execucoes versao nova ainda nao existe.
               //
               FileLoader.getTrace().trace("ProvedorInstalacao.verificar: arquivo versaonova não foi encontrado. Irei usar versaoatual para atualizar, se necessário.");

               // The current version is used as the target. Execution then continues to
               // verificarVersao() below, with versaoNova_ still at its previous value.
               setVersao(versaoAtual_);
               verificar(versaoAtual_);
               verificado_ = true;
            }
         }

         verificarVersao();
         // Set even when the status ended as VERSAO_ERRADA or NAO_ENCONTRADO, so a second call
         // only traces the numbers.
         verificado_ = true;
      }
      else
      {
         FileLoader.getTrace().trace( "ProvedorInstalacao.verificarVersao: versaoatual   = " + versaoAtual_ );
         FileLoader.getTrace().trace( "ProvedorInstalacao.verificarVersao: versaonova    = " + versaoNova_  );
         FileLoader.getTrace().trace( "ProvedorInstalacao.verificarVersao: versaocliente = " + versaoCliente_ );
      }
   }

   //Verifica a tabela de hash local contra a versao informada.
   private void verificar(int versaoAtual)
   {
      byte[] bufferHash;
      // Checks the local signed table against one version number and falls back to the server when
      // the local copy cannot be read.
      status_ = VERIFICANDO;

      // The identifier file is written before any hash check, whatever the outcome.
      salvarIdentificador();

      try
      {
         try
         {
            //A bufferHash é carregada localmente
            bufferHash = br.com.bb.hob.utilitario.FileLoader.load( new File( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getPathBB() )
                                                                                       .append( File.separatorChar ).append( br.com.bb.hob.utilitario.FileLoader.getSubDir() )
                                                                                       .append( File.separatorChar ).append( "hashassinado.info" ).toString() ) );

            FileLoader.getTrace().trace(  "ProvedorInstalacao.verificar(int): versaoatual = "+versaoAtual );
            FileLoader.getTrace().trace(  "ProvedorInstalacao.verificar(int): versaocliente = "+TabelaInfoDiretorio.calcularHash(bufferHash) );

                //Recarrega a tabela do servidor se o hash local diferir da versao.
                if(TabelaInfoDiretorio.calcularHash(bufferHash) != versaoAtual)
                {
                  // Local hash differs, so the server table for hashVersao_ replaces the local
                  // copy and an update is flagged. This download is saved without comparing its
                  // hash, unlike the catch path below.
                  bufferHash = br.com.bb.hob.utilitario.FileLoader.load( getURLTabelaHash() ,this,true);
                  br.com.bb.hob.utilitario.FileLoader.saveBB( new StringBuffer().append(br.com.bb.hob.utilitario.FileLoader.getSubDir()).append(File.separatorChar).append("hashassinado.info").toString(), bufferHash );
                  atualizacaoNecessaria_ = true;
                }
         }
         catch(IOException ioe)
         {
            //Arquivo local nao pode ser lido: busca a tabela no servidor.
            FileLoader.getTrace().trace( "ProvedorInstalacao.verificar(int): Ocorreu o seguinte erro na tentativa de carregar o arquivo versaocliente: \r\n    " + ioe.getMessage() );
            FileLoader.getTrace().trace(ioe);
            // The local table could not be read, so the server copy must match versaoAtual exactly
            // to be accepted. An IOException here falls to the outer catch and gives
            // NAO_ENCONTRADO.
            bufferHash = br.com.bb.hob.utilitario.FileLoader.load( getURLTabelaHash() ,this,true);

            if(TabelaInfoDiretorio.calcularHash(bufferHash) != versaoAtual)
            {
               status_ = VERSAO_ERRADA;
               return;
            }
            else //Hash assinado corresponde a versaoatual.
            {
               br.com.bb.hob.utilitario.FileLoader.saveBB( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getSubDir() ).append( File.separatorChar ).append( "hashassinado.info" ).toString(), bufferHash );
               atualizacaoNecessaria_ = true;  //Mesmo que o hash esteja correto irei forcar uma atualizacao.
            }
         }

         // Built from whichever bytes were accepted: the local copy or the server copy.
         infoDir_ = new TabelaInfoDiretorio(bufferHash,false);

         status_ = VERIFICADO;
      }
      catch(Exception e)
      {
         FileLoader.getTrace().trace( "ProvedorInstalacao.verificar(int): Ocorreu o seguinte erro:\r\n    " + e.getMessage() );
         FileLoader.getTrace().trace(e);
         e.printStackTrace();
         // Catches every Exception, including parse failures from the TabelaInfoDiretorio
         // constructor.
         status_ = NAO_ENCONTRADO;
      }
   }

   /**
    * Compara a versao do cliente com versaoatual e versaonova e,
    * se necessario, baixa a tabela de hash do servidor.
    */
   private void verificarVersao()
   {
      File file;
      // The client hash is compared with both server versions to choose the target folder and
      // decide whether an update is needed.
      status_ = VERIFICANDO;
      byte[] bufferHash = null;

      salvarIdentificador();

      try
      {
         file = new File( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getPathBB() )
                                .append( File.separatorChar ).append( br.com.bb.hob.utilitario.FileLoader.getSubDir() )
                                .append( File.separatorChar ).append( "hashassinado.info" ).toString() );
	
         FileLoader.getTrace().trace(  "ProvedorInstalacao.verificarVersao: versaoatual   = "+versaoAtual_ );
         FileLoader.getTrace().trace(  "ProvedorInstalacao.verificarVersao: versaonova    = "+versaoNova_  );

         try
         {
            // An existing local table decides the path. Otherwise the client is moved to
            // versaoNova_.
            if(file.exists())
            {
               bufferHash = br.com.bb.hob.utilitario.FileLoader.load( file,this);
               versaoCliente_ = TabelaInfoDiretorio.calcularHash(bufferHash);

               FileLoader.getTrace().trace(  "ProvedorInstalacao.verificarVersao: versaocliente = "+versaoCliente_ );

               //Se versaocliente for diferente de ambas entao o cliente não está atualizado
               if( versaoCliente_ != versaoAtual_ & versaoCliente_ != versaoNova_ )
               {
                 // The client matches neither version, for example client 5, current 7 and new 9,
                 // so the table for 9 is downloaded and an update is forced. The non-short-circuit
                 // & gives the same result as && here.
                 setVersao(versaoNova_);
                 bufferHash = br.com.bb.hob.utilitario.FileLoader.load( getURLTabelaHash() ,this,true);  //Se a versão do cliente não é compatível então atualiza sempre.
                 br.com.bb.hob.utilitario.FileLoader.saveBB( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getSubDir() ).append( File.separatorChar ).append( "hashassinado.info" ).toString(), bufferHash );
                 atualizacaoNecessaria_ = true;
               }
               else
               {
                  // The client hash is one of the two server versions, for example 7, so that
                  // folder becomes the target and no update is flagged.
                  setVersao(versaoCliente_);  //Usa a versao do cliente como versao alvo.
               }

            }
            else
            {
               FileLoader.getTrace().trace( "ProvedorInstalacao.verificarVersao: Arquivo versaoCliente não existe." );
               FileLoader.getTrace().trace("ProvedorInstalacao.verificarVersao: A versão do cliente será ajustada para versaonova.");

               // No local table: target versaoNova_, and the downloaded table must hash to that
               // value or the status becomes VERSAO_ERRADA.
               setVersao(versaoNova_);
               bufferHash = br.com.bb.hob.utilitario.FileLoader.load( getURLTabelaHash(),this,true );

               if(TabelaInfoDiretorio.calcularHash(bufferHash) != versaoNova_)
               {
                  status_ = VERSAO_ERRADA;
                  return;
               }
               else //Hash assinado corresponde a versaonova.
               {
                  br.com.bb.hob.utilitario.FileLoader.saveBB( new StringBuffer().append( br.com.bb.hob.utilitario.FileLoader.getSubDir() ).append( File.separatorChar ).append( "hashassinado.info" ).toString(), bufferHash );
                  atualizacaoNecessaria_ = true;  //Mesmo que o hash esteja correto irei forçar uma atualização.
                                  //Pois a versão do cliente deve ser refletor da versão nova.
               }
            }
         }
         catch(IOException ioe)
         {
             // Only logged. If the local file had been read, bufferHash still holds it and the
             // status becomes VERIFICADO. If nothing was read, the null buffer makes the
             // constructor below throw, and the outer catch sets NAO_ENCONTRADO.
             FileLoader.getTrace().trace("ProvedorInstalacao.verificarVersao: ocorreu o seguinte erro na tentativa de leitura de arquivo do servidor:\n    " + ioe.getMessage());
             FileLoader.getTrace().trace(ioe);
             ioe.printStackTrace();
         }

            infoDir_ = new TabelaInfoDiretorio(bufferHash,false);
            status_  = VERIFICADO;
      }
      catch(Exception e)
      {
         FileLoader.getTrace().trace(  "ProvedorInstalacao.verificarVersao: ocorreu o seguinte erro durante a verificação de versao:\r\n    " + e.getMessage() );
         FileLoader.getTrace().trace(e);
         e.printStackTrace();
         status_ = NAO_ENCONTRADO;
      }

   }//verificarVersao

}

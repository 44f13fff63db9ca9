/*
 * Keeps a list of file entries (name, hash and size) in insertion order, plus an index by
 * upper-cased name for case-insensitive lookup. It is built either by parsing a record stream of
 * writeUTF name, int hash and int size, optionally deflated, or by walking a directory tree and
 * hashing each non-empty file. salvar writes the same record format back, so getBytes(false) can
 * be read again by the byte[] constructor, and getHashTabela hashes that form.
 */
package br.com.bb.instalacao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class TabelaInfoDiretorio
{
   /**
    * Duplicate names differing only in case replace the index entry but stay twice in the Vector,
    * so count() includes both and getInfo returns the later one.
    */
   private final Hashtable tabelaHash_;
   private final Vector listaOrdenada_;

   //Carregar tabela a partir do buffer de bytes.
   public TabelaInfoDiretorio(byte[] buffer,boolean comprimido) throws IOException
   {
      tabelaHash_ = new Hashtable();
      listaOrdenada_ = new Vector();

      InputStream is = new ByteArrayInputStream(buffer);

      if(comprimido)
         is = new InflaterInputStream(is);  //Usar buffer depois!!!

      String nome;
      int hash,tamanho;
      DataInputStream dis = new DataInputStream(is);

      try
      {
         while(true)
         {
            // The loop ends only on EOFException; a record cut off inside its ints is dropped.
            // Other IOExceptions propagate to the caller.
            nome = br.com.bb.hob.utilitario.FileLoader.corrigeParaBarraPath(dis.readUTF());
            hash = dis.readInt();
            tamanho = dis.readInt();
            addInfo( new InfoArquivo(nome,hash,tamanho) );
         }
      }
      catch(EOFException eof)
      {
      }

   }

   //Cria uma tabela de informações baseado no diretório indicado.
   public TabelaInfoDiretorio(File file, String subDir) throws IOException
   {
      tabelaHash_ = new Hashtable();
      listaOrdenada_ = new Vector();
      // subDir is both the starting folder under file and the name prefix of every entry; an empty
      // subDir gives names relative to file.
      hashArvore(new File(file.toString() + File.separatorChar + subDir),subDir);
   }

   private void addInfo(InfoArquivo info)
   {
      tabelaHash_.put( info.getNome().toUpperCase(),info );

      //A Hashtable acelera o getInfo (chaves em uppercase); o Vector mantem a ordem de insercao.
      listaOrdenada_.addElement(info);
   }

   //Calcula hash de modo muito simples.
   public static int calcularHash(byte[] buffer)
   {
      // Each byte is taken unsigned and overflow wraps. For example, bytes {1,2} give 37*1+2 = 39,
      // and an empty buffer gives 0.
      int h = 0;
      for(int i=0;i<buffer.length;i++)
         h = 37*h + (0xff & buffer[i]);

      return h;
   }

   public static int calcularHash(File file) throws IOException
   {
      return calcularHash( br.com.bb.hob.utilitario.FileLoader.load(file) );
   }

   public int count()
   {
      return listaOrdenada_.size();
   }

   /**
   * Retorna os arquivos que nao estao em sincronia com o file system.
   * Ao recuperar com getInfoAt(x) ou getInfo(y) eh possivel determinar se o arquivo esta ou nao atualizado.
	*/
   public InfoArquivo[] desatualizados(String[] avaliar)
   {
      Vector v = new Vector();
      InfoArquivo arq;

      for(int i=0;i<avaliar.length;i++)
      {
	 // An unknown name prints the whole table and throws RuntimeException, so the call fails
	 // instead of skipping that file. A null name throws NullPointerException.
	 arq = getInfo(avaliar[i]);
	 if(arq == null)
	 {
            System.out.println("Arquivo '"+avaliar[i]+"' não se encontra na lista de hash.");
            System.out.println("Atual tabela de hash (nome-tamanho-hash):");

            for(int j=0;j<count();j++)
            {
               InfoArquivo infoAt = getInfoAt(j);
               System.out.println("      "+infoAt.getNome()+"     |"+infoAt.getTamanho()+"|"+infoAt.getHash());
            }

            throw new RuntimeException("Arquivo '"+avaliar[i]+"' não se encontra na lista de hash.");
	 }
         if(arq.isSincronizado()==false) v.addElement(arq);
      }

      InfoArquivo[] arquivosDesatualizados = new InfoArquivo[v.size()];
      v.copyInto(arquivosDesatualizados);
      v = null;

      return arquivosDesatualizados;
   }

   public byte[] getBytes(boolean comprimir) throws IOException
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      salvar(baos,comprimir);

      return baos.toByteArray();
   }

   public int getHashTabela() throws IOException
   {
      return calcularHash( getBytes(false) );
   }

   public InfoArquivo getInfo(String nome)
   {
      return (InfoArquivo)tabelaHash_.get(nome.toUpperCase());
   }

   //Como a lista está ordenada pode-se obter a informação através do índice.
   //Pode ser útil para fazer acesso sequencial.
   public InfoArquivo getInfoAt(int index)
   {
      return (InfoArquivo)listaOrdenada_.elementAt(index);
   }

   private void hashArvore(File dirRoot, String subDir) throws IOException
   {
      // File.list returns null when dirRoot is not a readable directory, which makes the loop
      // below throw NullPointerException.
      String arqNome[] = dirRoot.list();
      String auxName;

      for(int i=0;i<arqNome.length;i++)
      {
         File atual = new File(dirRoot.toString()+File.separatorChar+arqNome[i]);

         if(subDir.length() != 0)
            auxName = subDir + File.separatorChar + arqNome[i];
         else
            auxName = arqNome[i];

         if( atual.isDirectory())
         {
            hashArvore(atual,auxName);
         }
         else
         {
            byte[] buffer = br.com.bb.hob.utilitario.FileLoader.load(atual);
            // Zero-length files are skipped, so they never appear in the table.
            if(buffer.length > 0)
            {
                int hash = calcularHash(buffer);
                int tamanho = buffer.length;
                addInfo( new InfoArquivo(auxName,hash,tamanho) );
            }//if
            buffer = null;
         }
      }
   }

   public void reset()
   {
       for(int i=count()-1;i!=-1;--i) {
          InfoArquivo info = getInfoAt(i);
          info.reset();
      }
   }

   /**
    * Every call, including those from getBytes and getHashTabela, also writes a plain-text report
    * to a fixed path through FileWriter. If that file cannot be opened, an IOException is thrown
    * before any record is written.
    */
   public void salvar(OutputStream os,boolean comprimir) throws IOException {
      if(comprimir) {
          os = new DeflaterOutputStream(os,new Deflater(Deflater.BEST_COMPRESSION));  //Usar buffer depois!!!
      }
      DataOutputStream dos = new DataOutputStream(os);
      InfoArquivo arq;

      //Grava um relatorio da lista de arquivos para conferencia da sincronizacao.
      java.io.FileWriter log_lista_arquivos = new java.io.FileWriter( "C:\\relatorio.txt" );

      for(int i = 0; i < listaOrdenada_.size(); i++) {
         arq = (InfoArquivo)listaOrdenada_.elementAt(i);

         log_lista_arquivos.write( arq.getNome()+"  "+arq.getHash()+"  "+arq.getTamanho()+"\n" );
         dos.writeUTF( arq.getNome() );
         dos.writeInt( arq.getHash() );
         dos.writeInt( arq.getTamanho() );
      }

      log_lista_arquivos.close();

      // Closing dos finishes any deflate data and closes os, so salvarArquivo's later close acts
      // on a stream that is already closed.
      dos.close();
      os.close();
   }//salvar

   public void salvarArquivo(String nomeArquivo,boolean comprimir) throws IOException
   {
      OutputStream os = new FileOutputStream( nomeArquivo );
      salvar(os,comprimir);
      os.close();
      os = null;
   }
}

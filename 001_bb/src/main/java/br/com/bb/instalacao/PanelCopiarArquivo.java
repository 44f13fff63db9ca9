/*
 * Downloads installation or update files and shows their progress in an AWT panel. copiarLista and
 * copiarAtualizacaoZbb add up the expected sizes, start this object as a display thread (run), and
 * read one deflated block of name/size/content records through lerBloco or lerBlocoAtualizacao.
 * They then fetch each file still not synchronized through copiarArquivo, and interrupt the
 * display thread in a finally block. Every chunk read goes to bytesArrived, which updates byte
 * counters shared with the display thread. bytesArrived and mostrarSituacao both lock the panel,
 * and mostrarSituacao turns those counters into bars, size labels and remaining-time estimates
 * from calcularTempo.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.utilitario.FileLoaderListener;
import br.com.bb.hob.visual.BBBarraProgresso;
import br.com.bb.util.Conversor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;

public class PanelCopiarArquivo extends Panel implements FileLoaderListener, Runnable
{
    private static final long serialVersionUID = 1993560452949236465L;

	/**
	 * Not final because setLabelMsg can swap in a label placed elsewhere; setMsg skips the update
	 * when this is null.
	 */
	private Label lblMsg_= new Label();

    private final BBBarraProgresso  progressTudo_ = new BBBarraProgresso();
    private final Label             lblProgressTudo_ = new Label();
    private final Label             lblTempoTudo_ = new Label();

    private final BBBarraProgresso  progressArquivo_ = new BBBarraProgresso();
    private final Label             lblProgressArquivo_ = new Label();
    private final Label             lblTempoArquivo_ = new Label();

    private final Label             lblProvedor_     = new Label("", Label.CENTER);
    /**
     * Starts as the list length and is raised by the block readers for each record that is not in
     * the list, so the overall estimate and the statistics include those extra files.
     */
    private int                     qtdArquivo_;
    private int                     qtdArquivoLidos_;
    private int                     totalCopiar_;         // Em numero de bytes
    private int                     totalCopiado_;        // em numero de bytes
    /**
     * Time of the latest chunk arrival or display-thread tick; mostrarSituacao measures every
     * elapsed time against this value rather than reading the clock itself.
     */
    private long                    tempoAtual_;
    private long                    ultimaExibicao_;      // momento em que exibiu o necessario

    private long                    tempoInicioTotal_;    // momento em que come'ou a ler tudo
    private long                    tempoLatenciaTotal_;  // soma da latencia lida para abrir conexoes
    private int                     bytesLatenciaTotal_;  // soma da latencia em bytes
    private long                    tempoInicioArquivo_;  // ultima vez que abriu uma conexao
    /**
     * Set to -1 before each single-file copy so that the first bytesArrived call for that file
     * records origin and latency; the block readers set it to 0, which skips that recording.
     */
    private long                    tempoLatenciaArquivo_;// tempo latencia da ultima conexao
    private int                     bytesLatenciaArquivo_;// tempo latencia em bytes da ultima conexao
    private int                     bytesLidosArquivo_;   // total de bytes lidos ate o momento para transferir o arquivo
    private int                     tamanhoArquivo_;      // tamanho total do arquivo
	/**
	 * Largest latency byte count reported by any single-file copy; calcularTempo multiplies it by
	 * the files still to read to reserve bytes for their start-up.
	 */
	private int 					maiorBytesLatencia_;
    private String                  nomeArquivo_ = "";
	private String 					origemArquivo_ = "";

    public PanelCopiarArquivo()
    {
    	// Placeholder scale only; the copy methods replace it with the real byte total before any
    	// progress is shown.
    	progressTudo_.setValorFinal( 100000000);
        progressTudo_.setForeground( Color.blue);
 		progressArquivo_.setForeground(Color.blue);

        // Grid layout: row 0 holds the provider label across both columns; column 0 holds "Total:"
        // at row 1 and "Arquivo:" at row 4; column 1 holds, in rows 1 to 7, the overall bar, text
        // and time, then the file bar, text and time, then the message label.
        GridBagLayout       gridbag = new GridBagLayout();
        GridBagConstraints  c = new GridBagConstraints();
        setLayout(gridbag);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        gridbag.setConstraints(lblProvedor_, c);
        add(lblProvedor_);

        // The constraints object is reused for every component, so anchor WEST and, from the first
        // progress bar on, weightx 1.0 carry over to each later add.
        c.gridwidth = 1;
        Component   label = new Label("Total:");
        label.setFont(new Font("sansserif", Font.PLAIN, 12));
        c.gridy = 1;
        c.anchor = GridBagConstraints.WEST;
        gridbag.setConstraints(label, c);
        add(label);

        label = new Label("Arquivo:");
        label.setFont(new Font("sansserif", Font.PLAIN, 12));
        c.gridy = 4;
        gridbag.setConstraints(label, c);
        add(label);

        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(progressTudo_, c);
        add(progressTudo_);

        c.gridy = 2;
        gridbag.setConstraints(lblProgressTudo_, c);
        add(lblProgressTudo_);

        c.gridy = 3;
        gridbag.setConstraints(lblTempoTudo_, c);
        add(lblTempoTudo_);

        c.gridy = 4;
        gridbag.setConstraints(progressArquivo_, c);
        add(progressArquivo_);

        c.gridy = 5;
        gridbag.setConstraints(lblProgressArquivo_, c);
        add(lblProgressArquivo_);

        c.gridy = 6;
        gridbag.setConstraints(lblTempoArquivo_, c);
        add(lblTempoArquivo_);

        c.gridy = 7;
        gridbag.setConstraints(lblMsg_, c);
        add(lblMsg_);
    }

    /**
     * FileLoaderListener callback, also called directly by the block readers after each chunk. The
     * locking keeps these counter updates from interleaving with a redraw on the display thread.
     */
    public synchronized void bytesArrived(FileLoader.InfoLeitura info)
    {
        tempoAtual_ = System.currentTimeMillis();

        // Runs once per single-file copy: the -1 sentinel is replaced by the reported latency, so
        // later chunks of the same file skip this branch.
        if( tempoLatenciaArquivo_ == -1)
        {
			origemArquivo_ = info.getOrigem().toString();
            tempoLatenciaArquivo_ = info.getTempoLatencia();
            tempoLatenciaTotal_ += tempoLatenciaArquivo_;
            if( info.getBytesLatencia() > maiorBytesLatencia_)
                maiorBytesLatencia_ = info.getBytesLatencia();
        }

        // The overall total accumulates across files, while the per-file count is overwritten with
        // the running total that the info object reports.
        totalCopiado_ += info.getBytesLidos();
        bytesLidosArquivo_ = info.getBytesTotalLidos();
    }

    // metodo auxiliar para calcular o tempo restante
    private long calcularTempo( long tempoLatencia, long deltaTempo, int bytesLidos,
                                int bytesLatencia, int bytesTotal, int qtdLidos, int qtdTotal)
    {
        // Estimates the remaining milliseconds. The latency seen so far is scaled to all files,
        // then the elapsed transfer rate is projected over the bytes not yet read, and the elapsed
        // time is subtracted. For example, a single file (qtdLidos 0, qtdTotal 1) with
        // tempoLatencia 200, deltaTempo 1200, bytesLidos 50000, bytesLatencia 0, bytesTotal 100000
        // and maiorBytesLatencia_ 1000 gives retorno 200. The else branch then adds
        // (100000-1000)*(1200-200)/50000 = 1980, and subtracting 1200 leaves 980 ms.
        long    retorno = tempoLatencia * qtdTotal / (qtdLidos + 1);

        if( bytesLidos == 0)
            return retorno - deltaTempo;
        else
            if( bytesLidos == bytesLatencia)
                return retorno + (deltaTempo * bytesTotal) / bytesLidos - deltaTempo;
            else
                return retorno + (bytesTotal - bytesLatencia
                                    - ((maiorBytesLatencia_ * (qtdTotal-qtdLidos)) / (qtdLidos + 1)))
                                 * (deltaTempo - tempoLatencia)
                                 / (bytesLidos - bytesLatencia)
                                 - deltaTempo;
    }

    private void copiarArquivo( ProvedorInstalacao instalacao, InfoArquivo arquivo)
        throws IOException
    {
    	// Fetches one compressed file, inflates it, saves it and marks it synchronized. Any
    	// IOException from the read or save reaches copiarLista, so the caller's loop stops at the
    	// first failing file.
    	setMsg("Copiando Arquivo " + arquivo.getNome());
        URL     urlArquivoComprimido = instalacao.getURLArquivoComprimido(arquivo.getNome());
        InflaterInputStream    reader = null;
        byte    []  bytes = {};

        try
        {
            // The listener passed as this is what feeds bytesArrived while readAllBytes runs.
            reader = new InflaterInputStream(FileLoader.getInputStream(urlArquivoComprimido));
            bytes = FileLoader.readAllBytes( reader, urlArquivoComprimido, arquivo.getTamanho(), this);
        }
        catch(ZipException x)
        {
            // Only names containing "index.html" get the second attempt: the raw bytes are read
            // again, converted in place from offset 0 by Conversor, and then inflated from memory.
            if( arquivo.getNome().indexOf("index.html")!=-1)
            {
                bytes = FileLoader.readAllBytes( urlArquivoComprimido.openStream(), urlArquivoComprimido, arquivo.getTamanho(), this);
                Conversor.converte( bytes, 0);
                reader = new InflaterInputStream( new ByteArrayInputStream(bytes));
            }
            else System.out.println("Erro ao descompactar arquivo:"+arquivo.getNome());
            // Both branches end here. The final content always comes from whatever stream reader
            // refers to when this line runs.
            bytes = FileLoader.readAllBytes( reader, urlArquivoComprimido, arquivo.getTamanho(), this);
        }
        FileLoader.saveBB( arquivo.getNome(), bytes);
        FileLoader.getTrace().trace("PanelCopiarArquivo.copiarArquivo: O seguinte arquivo foi salvo com sucesso: \r\n\t\t\t   "+arquivo.getNome());
        arquivo.setSincronizado(true);
    }

    /**
     *  Copia varios arquivos de uma vez; na instalacao e' lido primeiro um bloco unico
     *  que sera descomprimido e gravado, depois os arquivos ainda nao sincronizados
     *  sao lidos um a um
     */
    public void copiarLista( ProvedorInstalacao instalacao, InfoArquivo[] arquivo)
        throws IOException
    {
        // The first block may include files that are not in the list; lerBloco then raises
        // qtdArquivo_ and totalCopiar_ further.
        qtdArquivo_ = arquivo.length;
        totalCopiar_ = 0;
        for( int i=0; i < arquivo.length; i++)
            totalCopiar_ += arquivo[i].getTamanho();
        progressTudo_.setValorFinal(totalCopiar_);

        String  titulo =    ProvedorInstalacao.getIndicadorAtualizacao() ? "Atualização"
                                                                         : "Instalação";
        // At this point the overall label shows only the total size (the "tamanho" form) unless
        // totalCopiado_ is already above zero.
        mostrarSituacaoLeitura(lblProgressTudo_, lblTempoTudo_,
                titulo,totalCopiado_, totalCopiar_,0,0);

        tempoInicioTotal_ = System.currentTimeMillis();
        // The display thread starts before any download so the labels refresh during slow reads.
        // The finally block interrupts it even when a copy throws; otherwise run would keep
        // looping until the totals matched.
        Thread              thDisplay = new Thread(this);
        thDisplay.start();

        URL []  urlMelhores = new URL[1];

        try
        {
        	// Only installation reads the all-in-one block. An empty list returns here, after the
        	// thread has started, and the finally block still stops it.
        	if (!ProvedorInstalacao.getIndicadorAtualizacao()) { // Na instalacao le o bloco com todos os arquivos
	            if( arquivo.length <= 0)
	                return;
	            urlMelhores[0] = instalacao.getURLArquivoComprimido("toda_instalacao.zbb");
	            lerBloco( urlMelhores[0], instalacao, arquivo);
	        }
           	// Copia um a um os arquivos ainda nao sincronizados
            for( int i = 0; i < arquivo.length; i++)
            {
                if( !arquivo[i].isSincronizado())
                {
                    nomeArquivo_ = arquivo[i].getNome();
                    tempoInicioArquivo_ = System.currentTimeMillis();
                    tempoLatenciaArquivo_ = -1;
                    bytesLidosArquivo_ = 0;
                    tamanhoArquivo_ = arquivo[i].getTamanho();
                    FileLoader.getTrace().trace("PanelCopiarArquivo.CopiarLista: Vou copiar o arquivo:\r\n\t\t\t   "+arquivo[i].getNome());
                    copiarArquivo( instalacao, arquivo[i]);
                    qtdArquivoLidos_++;
                    mostrarSituacao();
                }
            }
        }
        finally
        {
            thDisplay.interrupt();
        }

        long    tempoTotal = System.currentTimeMillis() - tempoInicioTotal_;
        System.out.println( "Bytes Total=" + totalCopiar_);
        System.out.println( "Tempo Total=" + tempoTotal);
        // The averages divide by the file count, so they are printed only when that count is
        // positive.
        if( qtdArquivo_ > 0)
        {
            System.out.println( "Latencia Total=" + tempoLatenciaTotal_);
            System.out.println( "Tempo    Medio=" + (tempoTotal / qtdArquivo_));
            System.out.println( "Latencia Medio=" + (tempoLatenciaTotal_ / qtdArquivo_));
            System.out.println( "Diferenca     =" + ((tempoTotal-tempoLatenciaTotal_) / qtdArquivo_));
        }
    }

    /**
	 *  Copia os arquivos compactados em ZIP (utilizado no caso da atualizacao)
	 */
	public void copiarAtualizacaoZbb( ProvedorInstalacao instalacao, InfoArquivo[] arquivo)
		throws IOException
	{
		// Same flow as copiarLista, but it always reads the update block. It returns before the
		// display thread starts when the list is empty.
		qtdArquivo_ = arquivo.length;
		totalCopiar_ = 0;

        FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: Total de arquivos a copiar: "+arquivo.length);

        if (arquivo.length == 0) return;

		for( int i=0; i < arquivo.length; i++)
			totalCopiar_ += arquivo[i].getTamanho();
		progressTudo_.setValorFinal(totalCopiar_);

        String  titulo = "Atualização";

		mostrarSituacaoLeitura(lblProgressTudo_, lblTempoTudo_,
				titulo,totalCopiado_, totalCopiar_,0,0);

		tempoInicioTotal_ = System.currentTimeMillis();
		Thread              thDisplay = new Thread(this);
		thDisplay.start();

		URL []  urlMelhores = new URL[1];

		try
		{
			urlMelhores[0] = instalacao.getURLArquivoComprimido("atualizacao.zbb");
            FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: URL do arquivo a ser copiado: \r\n\t\t\t   "+instalacao.getURLArquivoComprimido("atualizacao.zbb"));
            FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: Copiando arquivos...");
            lerBlocoAtualizacao( urlMelhores[0], instalacao, arquivo);
			// Verificar se algum arquivo nao ficou sincronizado
            FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: Checando se há arquivo que não foram atualizados com sucesso...");
            // lerBlocoAtualizacao swallows IOExceptions, so this loop is the retry path for any
            // file the block failed to deliver.
            for( int i = 0; i < arquivo.length; i++)
			{
				if( !arquivo[i].isSincronizado())
				{
					nomeArquivo_ = arquivo[i].getNome();
					tempoInicioArquivo_ = System.currentTimeMillis();
					tempoLatenciaArquivo_ = -1;
					bytesLidosArquivo_ = 0;
					tamanhoArquivo_ = arquivo[i].getTamanho();
                    FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: Vou copiar novamente o arquivo: \r\n\t\t\t   "+arquivo[i].getNome());
					copiarArquivo( instalacao, arquivo[i]);
					qtdArquivoLidos_++;
					mostrarSituacao();
				}
			}
		}
		finally
		{
			thDisplay.interrupt();
		}
		FileLoader.getTrace().trace("PanelCopiarArquivo.copiarAtualizacaoZbb: Final do processamento do atualizacao.zbb");

		long    tempoTotal = System.currentTimeMillis() - tempoInicioTotal_;
		System.out.println( "Bytes Total=" + totalCopiar_);
		System.out.println( "Tempo Total=" + tempoTotal);
		if( qtdArquivo_ > 0)
		{
			System.out.println( "Latencia Total=" + tempoLatenciaTotal_);
			System.out.println( "Tempo    Medio=" + (tempoTotal / qtdArquivo_));
			System.out.println( "Latencia Medio=" + (tempoLatenciaTotal_ / qtdArquivo_));
			System.out.println( "Diferenca     =" + ((tempoTotal-tempoLatenciaTotal_) / qtdArquivo_));
		}
	}

    /**
     * Sums the estimated read time of each listed file from the directory table. In installation
     * mode it compares that sum with the estimate for the single full zip. It returns a
     * one-element array with the zip URL only when the zip is faster; an empty array means the
     * separate files win. Update mode always gets an empty array. A file missing from the table
     * raises a RuntimeException.
     */
    public URL [] decidirEstrategiaDownload( ProvedorInstalacao instalacao, InfoArquivo [] infoArquivos)
        throws MalformedURLException, IOException
    {
        TabelaInfoDiretorio tabela = instalacao.getInfoZip();
        FileLoader.InfoLeitura  leitura = instalacao.getInfoLeitura();
        URL []  urlMelhores = new URL[0];
        long    vtempoMelhor = 0;  // menor tempo estimado de leitura
        int     tamanhoTotal = 0;

        // Primeiro calcular tempo para leitura do conjunto de arquivos interessantes
        for( int i = 0; i < infoArquivos.length; i++)
        {
            InfoArquivo infoArquivo = tabela.getInfo(infoArquivos[i].getNome());
            if( infoArquivo == null)
            	throw new RuntimeException("Informação sobre o arquivo compactado não encontrada.");
            vtempoMelhor += leitura.estimarTempoLeitura( infoArquivo.getTamanho());
            tamanhoTotal += infoArquivo.getTamanho();
        }
        System.out.println("%%% Estimativa varios arquivo="+vtempoMelhor+"  tamanho="+tamanhoTotal);
        if( !ProvedorInstalacao.getIndicadorAtualizacao())
        {
            InfoArquivo infoArquivo = tabela.getInfo("toda_instalacao.zbb");
            if( infoArquivo == null)
                throw new RuntimeException("Não foi localizado a informação sobre o arquivo com tudo zipado");
            long  tempoZip = leitura.estimarTempoLeitura( infoArquivo.getTamanho());
            System.out.println("%%% Estimativa um zip="+tempoZip+"  tamanho="+infoArquivo.getTamanho());
            if( tempoZip < vtempoMelhor)
            {
                vtempoMelhor = tempoZip;
                urlMelhores      = new URL[1];
                urlMelhores[0] = instalacao.getURLArquivoComprimido("toda_instalacao.zbb");
            }
        }
        return urlMelhores;
    }

    public InfoArquivo [] desatualizados( ProvedorInstalacao instalacao)
        throws IOException
    {
        // Side effect before the query: the provider name and URL are shown in the top row of the
        // panel.
        lblProvedor_.setText("Provedor: " + instalacao.getNome() + " ("+instalacao.getURL()+")");
        lblProvedor_.setFont(new Font("sansserif", Font.PLAIN, 12));

        return instalacao.getInfoAssinado().desatualizados( instalacao.getArquivosToCopy());
    }

    /**
     * Appends a size with one decimal, truncated by floor. For example, 1572864 gives
     * floor(15.0)/10 = 1.5, which appends "1.5Mbytes". Because the comparisons are strict, exactly
     * 1048576 appends "1024.0Kbytes" and exactly 1024 appends "1024bytes".
     */
    private static void formatarTamanho( StringBuffer sb, int tamanho)
    {
        double  dtamanho = tamanho;

        if( tamanho > (1 << 20))
        {
            sb.append(Math.floor(dtamanho*10/(1<<20))/10);
            sb.append("Mbytes");
        }
        else if( tamanho > (1 << 10))
        {
            sb.append(Math.floor(dtamanho*10/(1<<10))/10);
            sb.append("Kbytes");
        }
        else
        {
            sb.append(tamanho);
            sb.append("bytes");
        }
    }

    /**
     * Formats milliseconds as hours, minutes and seconds, leaving out any zero part and rounding
     * seconds up. For example, 3723500 gives 1h, remainder 123500, then 2m, remainder 3500, then
     * (3500+999)/1000 = 4, which appends "1h2m4s". An input of 0 appends nothing, and 59500
     * appends "60s".
     */
    private static void formatarTempo( StringBuffer sb, long tempo)
    {
        long    horas = (tempo / (1000 * 60 * 60));
        long    resto = tempo - (horas * (1000 * 60 * 60));
        if( horas > 0)
            sb.append(horas).append('h');
        long    minutos = resto / (1000 * 60);
        resto = resto - (minutos * (1000 * 60));
        if( minutos > 0)
            sb.append(minutos).append('m');
        long    segundos = (resto + 999) / 1000;
        if( segundos > 0)
            sb.append(segundos).append('s');
    }

    /**
     * The label built in the constructor stays in the layout but stops receiving messages once
     * this is called.
     */
    public void setLabelMsg(Label msg)
    {
        lblMsg_ = msg;
    }

    private void setMsg( String msg)
    {
    	if( lblMsg_ != null)
    		lblMsg_.setText(msg);
    }

    /**
     * Reads a deflated stream of records, each a UTF name, an int size and that many content
     * bytes. An EOFException on the next name ends the loop normally. Any other IOException,
     * including one from opening the stream, is swallowed, so the caller's retry loop copies the
     * leftovers. Size mismatches, hash mismatches and truncated content throw RuntimeException,
     * which does propagate.
     */
    private void lerBloco( URL url, ProvedorInstalacao instalacao, InfoArquivo[] arquivos)
    {
        try
        {
            DataInputStream     lerBloco = new DataInputStream(
                            new InflaterInputStream(
                            new BufferedInputStream(FileLoader.getInputStream(url),
                                                    5120)));
            try
            {
            	int ixBloco = 1;
                setMsg("Copiando Arquivo " + url);
                for( ;;)
                {
                    String  aLer = lerBloco.readUTF();
                    int     tamAler = lerBloco.readInt();

                    // Procura tamanho para exibir apropriadamente e calcular corretamente
                    InfoArquivo infoAler = procurarInfo( arquivos, aLer);
                    // A record that is not in the list is still read, so the stream stays aligned.
                    // It is counted in the totals and checked against the signed table entry.
                    if( infoAler == null)
                    {
                        qtdArquivo_++;
                        totalCopiar_ += tamAler;
                        infoAler = instalacao.getInfoAssinado().getInfo(aLer);
                    }
                    if( infoAler.getTamanho() != tamAler)
                        throw new RuntimeException("O tamanho do arquivo sendo lido ("+tamAler+") é diferente do tamanho esperado ("+infoAler.getTamanho()+')');

                    nomeArquivo_ = aLer;
                    tempoInicioArquivo_ = System.currentTimeMillis();
                    // Zero rather than -1, so bytesArrived does not treat block records as new
                    // connections.
                    tempoLatenciaArquivo_ = 0;
                    bytesLidosArquivo_ = 0;
                    tamanhoArquivo_ = tamAler;

                    FileLoader.InfoLeitura  info = new FileLoader.InfoLeitura( aLer, tamAler);

                    long    inicio = System.currentTimeMillis();
                    byte [] buffer = new byte[tamAler];
                    int     lidos = 0;

                    FileLoader.getTrace().trace("-----------------------------------------------------------------------------------------------");
                    FileLoader.getTrace().trace("PanelCopiarArquivo.lerBloco(URL, ProvedorInstalacao, InfoArquivo[]): Copiando arquivo "+(ixBloco++)+":\r\n\t\t\t   "+aLer);
                    while( lidos < tamAler)
                    {
                        // Reads at most 10 KiB per call so bytesArrived and the trace advance in
                        // small steps. For example, a 25000-byte record is read as 10240, 10240
                        // and 4520, unless read returns fewer bytes.
                        int qtdALer = Math.min( tamAler - info.getBytesTotalLidos(), 10*1024);

                        int qtdLidos = lerBloco.read( buffer, lidos, qtdALer);
                        if( qtdLidos == -1)
                            throw new RuntimeException("Fim de arquivo não esperado ao ler bloco.");

                        lidos += qtdLidos;
                        info.addBloco( qtdLidos, inicio, System.currentTimeMillis());
                        bytesArrived(info);
                        FileLoader.getTrace().trace("PanelCopiarArquivo.LerBloco: Lido | A ler: ["+lidos+" | "+tamAler+"]");
                    }
                    mostrarSituacao();

                    // The hash is checked before saving, so a corrupted record never overwrites a
                    // file on disk.
                    if( TabelaInfoDiretorio.calcularHash( buffer) != infoAler.getHash())
                        throw new RuntimeException("O hash do arquivo '"+aLer+"' ("+TabelaInfoDiretorio.calcularHash( buffer)+") é diferente do esperado ("+infoAler.getHash()+")");
                    // Already-synchronized files are read and checked but not saved again.
                    if( !infoAler.isSincronizado())
                    {
                        FileLoader.saveBB( aLer, buffer);
                        infoAler.setSincronizado(true);
                    }
                }
            }
            catch( EOFException eof) {}
            finally
            {
                lerBloco.close();
            }
        }
        catch( IOException partida) {}
    }

    /**
     * Same record format and checks as lerBloco, except that one leading int header is read and
     * discarded first. Every step is also traced. An IOException is logged and swallowed.
     */
    private void lerBlocoAtualizacao( URL url, ProvedorInstalacao instalacao, InfoArquivo[] arquivos)
    {
		try
		{
			DataInputStream     lerBloco = new DataInputStream(
							new InflaterInputStream(
							new BufferedInputStream(FileLoader.getInputStream(url),
													5120)));
			// Descarta o cabecalho inteiro do bloco
			lerBloco.readInt();
			InfoArquivo infoAler = null;
			String aLer = null;
			int tamAler = 0;
			int ixBloco = 0;

			try
			{
				setMsg("Copiando Arquivo " + url);
				for( ;;)
				{
					aLer = lerBloco.readUTF();
					tamAler = lerBloco.readInt();
                    FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Copiado "+ixBloco+" de "+arquivos.length+" arquivos.");
					// Procura tamanho para exibir apropriadamente e calcular corretamente
					infoAler = procurarInfo( arquivos, aLer);
					if( infoAler == null)
					{
						qtdArquivo_++;
						totalCopiar_ += tamAler;
						infoAler = instalacao.getInfoAssinado().getInfo(aLer);
                        FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Copiando um arquivo que não estava na relacão atualiza.info:\r\n\t\t\t   "+infoAler);
					}
					if( infoAler.getTamanho() != tamAler)
					{
                        FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Tamanho do arquivo sendo ("+tamAler+") "+"lido é diferente do esperado ("+infoAler.getTamanho());
						throw new RuntimeException("O tamanho do arquivo sendo lido ("+tamAler+") é diferente do tamanho esperado ("+infoAler.getTamanho()+')');
					}

					nomeArquivo_ = aLer;
					tempoInicioArquivo_ = System.currentTimeMillis();
					tempoLatenciaArquivo_ = 0;
					bytesLidosArquivo_ = 0;
					tamanhoArquivo_ = tamAler;

					FileLoader.InfoLeitura  info = new FileLoader.InfoLeitura( aLer, tamAler);

					long    inicio = System.currentTimeMillis();
					byte [] buffer = new byte[tamAler];
					int     lidos = 0;

                    FileLoader.getTrace().trace("--------------------------------------------------------------------------------------------------------");
                    FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Copiando arquivo:\r\n\t\t\t   "+aLer);

					while( lidos < tamAler)
					{
						int qtdALer = Math.min( tamAler - info.getBytesTotalLidos(), 10*1024);

						int qtdLidos = lerBloco.read( buffer, lidos, qtdALer);
						if( qtdLidos == -1)
						{
                            FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Fim de arquivo não esperado ao ler bloco.");
							throw new RuntimeException("Fim de arquivo não esperado ao ler bloco.");
						}
						lidos += qtdLidos;
						info.addBloco( qtdLidos, inicio, System.currentTimeMillis());
						bytesArrived(info);
                        FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Lido | A ler: ["+lidos+" | "+tamAler+"]");
					}
					mostrarSituacao();
					if( TabelaInfoDiretorio.calcularHash( buffer) != infoAler.getHash())
					{
                        FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao:O hash do arquivo '"+aLer+"' ("+TabelaInfoDiretorio.calcularHash( buffer)+") é diferente do esperado ("+infoAler.getHash()+")");
						throw new RuntimeException("O hash do arquivo '"+aLer+"' ("+TabelaInfoDiretorio.calcularHash( buffer)+") é diferente do esperado ("+infoAler.getHash()+")");
					}
					if( !infoAler.isSincronizado())
					{
						FileLoader.saveBB( aLer, buffer);
                        FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Salvando arquivo:\r\n\t\t\t   "+aLer);
						infoAler.setSincronizado(true);
					}
					ixBloco++;
				}
			}
			catch( EOFException eof) {
                FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Fim da atualização");
            }
			finally
			{
                FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Fechando DataInputStream...");
				lerBloco.close();
			}
		}
		catch( IOException partida) {
            FileLoader.getTrace().trace("PanelCopiarArquivo.lerBlocoAtualizacao: Ocorreu o seguinte erro: "+partida.getMessage());
        }
	}

    /**
     * Runs both from the download thread after each file and from the display thread. The locking
     * keeps a redraw from seeing counters half-updated by bytesArrived.
     */
    private synchronized void mostrarSituacao()
    {
        // Marks the redraw time so run skips its own refresh within the next 800 ms.
        ultimaExibicao_ = tempoAtual_;
        String  titulo = ProvedorInstalacao.getIndicadorAtualizacao() ? "Atualização"
                                                                      : "Instalação";
        long    tempoTermino = calcularTempo( tempoLatenciaTotal_, tempoAtual_ - tempoInicioTotal_,
                                            totalCopiado_, bytesLatenciaTotal_, totalCopiar_,
                                            qtdArquivoLidos_, qtdArquivo_);
        mostrarSituacaoLeitura( lblProgressTudo_, lblTempoTudo_,
                                titulo,totalCopiado_, totalCopiar_,
                                tempoAtual_ - tempoInicioTotal_, tempoTermino);

        // The per-file estimate treats the current file as 0 of 1 files, so calcularTempo's
        // scaling term reduces to the latency itself.
        tempoTermino = calcularTempo( tempoLatenciaArquivo_, tempoAtual_ - tempoInicioArquivo_,
                                            bytesLidosArquivo_, bytesLatenciaArquivo_, tamanhoArquivo_,
                                            0, 1);
        mostrarSituacaoLeitura( lblProgressArquivo_, lblTempoArquivo_,
                                nomeArquivo_, bytesLidosArquivo_, tamanhoArquivo_,
                                tempoAtual_ - tempoInicioArquivo_, tempoTermino);

		setMsg("Copiando " + origemArquivo_ + ".");
        // The final value is set again on each redraw because the block readers can raise
        // totalCopiar_ while reading.
        progressTudo_.setValorFinal(totalCopiar_);
        progressTudo_.setValorAtual( totalCopiado_);
		progressArquivo_.setValorFinal(tamanhoArquivo_);
        progressArquivo_.setValorAtual( bytesLidosArquivo_);
    }

    /**
     * Builds the text "title: read de total (rate/seg)" plus a time line. For example, 2097152
     * bytes in 4000 ms gives 524288 bytes per second, shown as "512.0Kbytes/seg". Before one
     * second has elapsed, the rate and time are omitted and the time label is cleared. The
     * remaining and total times appear only when the estimate is positive.
     */
    private static void mostrarSituacaoLeitura( Label lblProgress, Label lblTempo, String txProgress,
                                                int bytesLidos, int bytesTotal,
                                                long tempoDecorrido, long tempoTermino)
    {
        StringBuffer    sb = new StringBuffer();
        sb.append(txProgress);
        if( txProgress.length() > 0)
            sb.append(": ");
        if( bytesLidos == 0)
        {
            sb.append("tamanho ");
            formatarTamanho( sb, bytesTotal);
        }
        else
        {
            formatarTamanho( sb, bytesLidos);
            sb.append(" de ");
            formatarTamanho( sb, bytesTotal);
        }
        if( tempoDecorrido > 999)
        {
            sb.append(" (");
            // The long cast keeps bytesLidos*1000 from overflowing int for files above about 2 MB.
            formatarTamanho( sb, (int)(((long)bytesLidos)*1000/tempoDecorrido));
            sb.append("/seg)");

            StringBuffer    sbTempo = new StringBuffer();
            formatarTempo( sbTempo, tempoDecorrido);
            sbTempo.append(" decorrido");
            if( tempoTermino > 0)
            {
                sbTempo.append("; ");
                formatarTempo( sbTempo, tempoTermino);
                sbTempo.append(" termino; ");
                formatarTempo( sbTempo, tempoDecorrido + tempoTermino);
                sbTempo.append(" total");
            }
            lblTempo.setText(sbTempo.toString());
            lblTempo.setFont(new Font("sansserif", Font.PLAIN, 12));
        }
        else
            lblTempo.setText("");

        lblProgress.setText(sb.toString());
        lblProgress.setFont(new Font("sanserif", Font.PLAIN, 12));
    }

    /**
     * Normalizes the path with FileLoader.corrigeParaBarraPath, then matches names ignoring case.
     * The search runs from the end, so with duplicates the last entry wins; it returns null when
     * nothing matches.
     */
    private InfoArquivo procurarInfo( InfoArquivo []    arquivos, String   aProcurar)
    {
        aProcurar = FileLoader.corrigeParaBarraPath( aProcurar);

        for( int i=arquivos.length-1; i != -1; i--)
            if( arquivos[i].getNome().equalsIgnoreCase( aProcurar))
                return arquivos[i];
        return null;
    }

    /**
     * Display-thread loop. Every 1.5 s it redraws only if no redraw happened in the last 800 ms,
     * moving tempoAtual_ forward so the elapsed times keep growing while no bytes arrive. It ends
     * when the copied bytes equal the expected total or on an interrupt. An interrupt that arrives
     * outside sleep leaves the flag set, so the next sleep throws and the loop returns.
     */
    public void run()
    {
        while( totalCopiar_ != totalCopiado_)
        {
            try
            {
                Thread.sleep(1500);
            }
            catch( InterruptedException interrupt) { return; }

            long    agora = System.currentTimeMillis();
            if( agora - ultimaExibicao_ > 800)
            {
                tempoAtual_ = agora;
                mostrarSituacao();
            }
        }
    }
}

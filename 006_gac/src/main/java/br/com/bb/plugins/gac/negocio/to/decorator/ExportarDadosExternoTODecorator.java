package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.io.File;

/**
 * Holds the parameters and results for an external data export: the target file, the layout and
 * its type, the person, the notifier and the record count.
 */
public class ExportarDadosExternoTODecorator extends PluginTODecoratorAbstrato {

    private File arquivo;

    private TipoLeiauteTO tipoLeiauteTO;

    private PessoaTO pessoaTO;

    private LeiauteTO leiauteTO;
    
    private UtilNotificador notificaExportacao;
    
    /**
     * Stays null until the export sets it, so read it only after the export has run.
     */
    private Integer numeroRegistrosExportados;
    
    /**
     * Plain int, so it is 0 until it is set. Callers cannot tell "not set" apart from a type coded
     * as 0.
     */
    private int tipoExportacao;
    
    private String destinoArquivoGerado;
    
    private String nomeArquivoGerado;
    
    
    /**
     * Obtem tipoExportacao
     * @return Returns the tipoExportacao.
     */
    public int getTipoExportacao() {
    
        return this.tipoExportacao;
    }

    /**
     * Define tipoExportacao
     * @param Recebe o valor de tipoExportacao
     */
    public void setTipoExportacao( int tipoExportacao ) {
    
        this.tipoExportacao = tipoExportacao;
    }

    /**
     * Obtem nomeArquivoGerado
     * @return Returns the nomeArquivoGerado.
     */
    public String getNomeArquivoGerado() {
    
        return this.nomeArquivoGerado;
    }

    /**
     * Define nomeArquivoGerado
     * @param Recebe o valor de nomeArquivoGerado
     */
    public void setNomeArquivoGerado( String nomeArquivoGerado ) {
    
        this.nomeArquivoGerado = nomeArquivoGerado;
    }

    /**
     * Obtem destinoArquivoGerado
     * @return Returns the destinoArquivoGerado.
     */
    public String getDestinoArquivoGerado() {
    
        return this.destinoArquivoGerado;
    }

    /**
     * Define destinoArquivoGerado
     * @param Recebe o valor de destinoArquivoGerado
     */
    public void setDestinoArquivoGerado( String destinoArquivoGerado ) {
    
        this.destinoArquivoGerado = destinoArquivoGerado;
    }

    /**
     * Obtem o notificador da exportacao, criando-o se ainda nao existir
     * @return
     */
    public UtilNotificador getNotificaExportacao() {

        // Created on first use, so this getter never returns null, unless null was passed to the
        // setter after creation.
        if (this.notificaExportacao == null) {
            
            this.notificaExportacao = new UtilNotificador();
        }
        return this.notificaExportacao;
    }

    /**
     * Define o notificador da exportacao
     * @param Recebe o notificador da exportacao
     */
    public void setNotificaExportacao( UtilNotificador notificaExportacao ) {

        this.notificaExportacao = notificaExportacao;
    }
    
    /**
     * Recupera o arquivo
     * @return
     */
    public File getArquivo() {

        return this.arquivo;
    }

    /**
     * Define o arquivo
     * @param Recebe o arquivo
     */
    public void setArquivo( File arquivo ) {

        this.arquivo = arquivo;
    }

    /**
     * Obtem tipoLeiauteTO
     * @return Returns the tipoLeiauteTO.
     */
    public TipoLeiauteTO getTipoLeiauteTO() {
    
        return this.tipoLeiauteTO;
    }

    /**
     * Define tipoLeiauteTO
     * @param Recebe o valor de tipoLeiauteTO
     */
    public void setTipoLeiauteTO( TipoLeiauteTO tipoLeiauteTO ) {
    
        this.tipoLeiauteTO = tipoLeiauteTO;
    }

    /**
     * The layout is created from the TO factory when missing, unlike tipoLeiauteTO, which may be
     * null.
     */
    public LeiauteTO getLeiauteTO() {

        if ( this.leiauteTO == null ) {

            this.leiauteTO = this.getTOFactory().novoLeiauteTO();
        }
        return leiauteTO;
    }

    public void setLeiauteTO( LeiauteTO leiauteTO ) {

        this.leiauteTO = leiauteTO;
    }

    /**
     * Obtem numeroRegistrosExportados
     * @return Returns the numeroRegistrosExportados.
     */
    public Integer getNumeroRegistrosExportados() {
    
        return this.numeroRegistrosExportados;
    }

    /**
     * Define numeroRegistrosExportados
     * @param Recebe o valor de numeroRegistrosExportados
     */
    public void setNumeroRegistrosExportados( Integer numeroRegistrosExportados ) {
    
        this.numeroRegistrosExportados = numeroRegistrosExportados;
    }

    /**
     * Not lazily created, so this returns null until set.
     */
    public PessoaTO getPessoaTO() {
        return pessoaTO;
    }

    public void setPessoaTO( PessoaTO pessoaTO ) {
        this.pessoaTO = pessoaTO;
    }
    
    
}

/*
 * Holds the state of the external data import screen. The option lists and the typed file path are
 * kept in the form's own fields. Every other property delegates to one
 * ImportarDadosExternoTODecorator: the chosen type and layout, the file, the notifier, the
 * rejected records, the counts, the page and the service. The actions hand that same decorator to
 * the import facade. A value set through the form therefore reaches the facade call without any
 * copying, and results stored on the decorator become readable through the form's getters.
 */
package br.com.bb.plugins.gac.apresentacao.importarcadastro.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.io.File;
import java.util.Collection;

public class ImportarDadosExternoForm extends PluginFormAbstrato {

    /**
     * Options for the import type; filled by the load action, never by the user.
     */
    private Collection<TipoLeiauteTO> colecaoTipoLeiauteTO;
    /**
     * Layout options; after loading, the first element is null, which gives an empty entry at the
     * head of the list.
     */
    private Collection<LeiauteTO> colecaoLeiauteTO;
    /**
     * Created on first access by its getter. Replacing it through the setter drops every value set
     * earlier through the delegating properties.
     */
    private ImportarDadosExternoTODecorator importarDadosExternoTODecorator;
    /**
     * Only the typed path lives here; the File object itself is stored on the decorator through
     * setArquivo.
     */
    private String localizacaoArquivoImportar;
    
    /**
     * Reads the number of whatever layout the decorator currently holds; if no layout is set, this
     * dereferences null and throws.
     */
    public Integer getCodigoLeiouteTO() {
    	return getLeiauteTO().getNumeroLeiaute();
    }
    
    /**
     * Changes the number on the layout object already selected, in place, instead of selecting
     * another layout.
     */
    public void setCodigoLeiouteTO( Integer codigoLeiouteTO ) {
    	getLeiauteTO().setNumeroLeiaute(codigoLeiouteTO);
    }
    
    /**
     * Because of this lazy creation, any getter or setter below may be called first without
     * setting up the decorator beforehand.
     */
    public ImportarDadosExternoTODecorator getImportarDadosExternoTODecorator() {
        if ( this.importarDadosExternoTODecorator == null ) {
            this.importarDadosExternoTODecorator = this.getTOFactory().novoImportarDadosExternoTODecorator();
        }
        return this.importarDadosExternoTODecorator;
    }

    public void setImportarDadosExternoTODecorator(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) {
        this.importarDadosExternoTODecorator = importarDadosExternoTODecorator;
    }

    public LeiauteTO getLeiauteTO() {
        return this.getImportarDadosExternoTODecorator().getLeiauteTO();
    }
    
    public void setLeiauteTO( LeiauteTO leiauteTO ) {
        this.getImportarDadosExternoTODecorator().setLeiauteTO( leiauteTO );
    }
    
    public String getLocalizacaoArquivoImportar() {
        return localizacaoArquivoImportar;
    }

    public void setLocalizacaoArquivoImportar(String localicaoArquivoImportar) {
        this.localizacaoArquivoImportar = localicaoArquivoImportar;
    }

    public TipoLeiauteTO getTipoLeiauteTO() {
        return this.getImportarDadosExternoTODecorator().getTipoLeiauteTO();
    }

    public void setTipoLeiauteTO(TipoLeiauteTO tipoLeiauteTO) {
        this.getImportarDadosExternoTODecorator().setTipoLeiauteTO( tipoLeiauteTO );
    }
    
    public Collection<LeiauteTO> getColecaoLeiauteTO() {
        return colecaoLeiauteTO;
    }

    public void setColecaoLeiauteTO(Collection<LeiauteTO> colecaoLeiauteTO) {
        this.colecaoLeiauteTO = colecaoLeiauteTO;
    }

    public Collection<TipoLeiauteTO> getColecaoTipoLeiauteTO() {
        return colecaoTipoLeiauteTO;
    }

    public void setColecaoTipoLeiauteTO(Collection<TipoLeiauteTO> colecaoTipoLeiauteTO) {
        this.colecaoTipoLeiauteTO = colecaoTipoLeiauteTO;
    }

    public File getArquivo() {
        return this.getImportarDadosExternoTODecorator().getArquivo();
    }
    
    public void setArquivo( File arquivo ) {
        this.getImportarDadosExternoTODecorator().setArquivo( arquivo );
    }
    
    /**
     * Carrega as validações necessárias para a importação de dados externos
     */
    @Override
    protected void doCarregarValidadores() {
        // The first argument names the property to check and matches its getter; the second is the
        // label for that field.
        adicionarValidadorDeObrigatoriedadeParaObjeto("tipoLeiauteTO", "Tipo de Importação");
        adicionarValidadorDeObrigatoriedadeParaObjeto("leiauteTO", "Leiaute do arquivo a ser importado");
        // The path is checked as a required String, unlike the two object fields above, which are
        // checked as required objects.
        adicionarValidadorDeObrigatoriedadeParaString("localizacaoArquivoImportar", "Localização do Arquivo");
    }
    
    public UtilNotificador getNotificaImportacao() {
        return getImportarDadosExternoTODecorator().getNotificaImportacao();
    }

    public void setNotificaImportacao(UtilNotificador notificaImportacao) {
        getImportarDadosExternoTODecorator().setNotificaImportacao(notificaImportacao);
    }

    public Collection<RegistroRejeitadoTODecorator> getColecaoRegistroRejeitadoTODecorator() {
        return getImportarDadosExternoTODecorator().getColecaoRegistroRejeitadoTODecorator();
    }

    /**
     * The counts and the current page are read from the shared decorator, so they show whatever
     * was last stored there, possibly null before an import.
     */
    public Integer getNumeroRegistrosImportados() {
        return getImportarDadosExternoTODecorator().getNumeroRegistrosImportados();
    }

    public Integer getNumeroRegistrosRejeitados() {
        return getImportarDadosExternoTODecorator().getNumeroRegistrosRejeitados();
    }

    public Integer getPaginaAtual() {
        return getImportarDadosExternoTODecorator().getPaginaAtual();
    }

    public void setColecaoRegistroRejeitadoTODecorator(Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTODecorator) {
        getImportarDadosExternoTODecorator().setColecaoRegistroRejeitadoTODecorator(colecaoRegistroRejeitadoTODecorator);
    }

    public void setNumeroRegistrosImportados(Integer numeroRegistrosImportados) {
        getImportarDadosExternoTODecorator().setNumeroRegistrosImportados(numeroRegistrosImportados);
    }

    public void setNumeroRegistrosRejeitados(Integer numeroRegistrosRejeitados) {
        getImportarDadosExternoTODecorator().setNumeroRegistrosRejeitados(numeroRegistrosRejeitados);
    }

    public void setPaginaAtual(Integer paginaAtual) {
        getImportarDadosExternoTODecorator().setPaginaAtual(paginaAtual);
    }
    
    /**
     * The service value is also kept on the decorator, so the facade can read it together with the
     * other import inputs.
     */
    public String getServico() {
        return getImportarDadosExternoTODecorator().getServico();
    }
    
    public void setServico(String servico) {
        getImportarDadosExternoTODecorator().setServico(servico);
    }

}

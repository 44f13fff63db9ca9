/*
 * Holds the inputs and results of an import of external data: the source file, the layout and
 * layout type, a service text, the imported and rejected record counts and the rejected records
 * themselves. Only the notifier is created lazily; every other getter returns its field as stored,
 * so those values stay null until a setter runs.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class ImportarDadosExternoTODecorator extends PluginTODecoratorAbstrato {
	private File arquivo;
	private LeiauteTO leiauteTO;
	private TipoLeiauteTO tipoLeiauteTO;
	private UtilNotificador notificaImportacao;
	private Integer numeroRegistrosRejeitados;
	private Integer numeroRegistrosImportados;
	private Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTODecorator;

	/**
	 * The field name uses a non-ASCII character; code outside this class reaches it through
	 * getServico and setServico.
	 */
	private String serviço;

	/**
	 * @return the serviço
	 */
	public String getServico() {
		return serviço;
	}

	/**
	 * @param servico the serviço to set
	 */
	public void setServico(String servico) {
		serviço = servico;
	}

	/**
	 * Created with new on first use, so repeated calls share one notifier per decorator until
	 * setNotificaImportacao replaces it.
	 */
	public UtilNotificador getNotificaImportacao(){
		if( notificaImportacao == null )
			notificaImportacao = new UtilNotificador();
		return notificaImportacao;
	}
	
	public void setNotificaImportacao( UtilNotificador notificaImportacao ){
		this.notificaImportacao = notificaImportacao;
	}

	public File getArquivo(){
		return arquivo;
	}

	public void setArquivo( File arquivo ){
		this.arquivo = arquivo;
	}

	public LeiauteTO getLeiauteTO() {
		return leiauteTO;
	}

	public void setLeiauteTO( LeiauteTO leiauteTO ) {
		this.leiauteTO = leiauteTO;
	}

	public TipoLeiauteTO getTipoLeiauteTO() {
		return tipoLeiauteTO;
	}

	public void setTipoLeiauteTO( TipoLeiauteTO tipoLeiauteTO ) {
		this.tipoLeiauteTO = tipoLeiauteTO;
	}

	public Integer getNumeroRegistrosRejeitados() {
		return numeroRegistrosRejeitados;
	}

	public void setNumeroRegistrosRejeitados(Integer numeroRegistrosRejeitados) {
		this.numeroRegistrosRejeitados = numeroRegistrosRejeitados;
	}

	public Integer getNumeroRegistrosImportados() {
		return numeroRegistrosImportados;
	}

	public void setNumeroRegistrosImportados(Integer numeroRegistrosImportados) {
		this.numeroRegistrosImportados = numeroRegistrosImportados;
	}

	/**
	 * Returns null until setColecaoRegistroRejeitadoTODecorator or zerarRejeitados has run.
	 */
	public Collection<RegistroRejeitadoTODecorator> getColecaoRegistroRejeitadoTODecorator() {
		return colecaoRegistroRejeitadoTODecorator;
	}

    public void setColecaoRegistroRejeitadoTODecorator(Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTODecorator) {
        this.colecaoRegistroRejeitadoTODecorator = colecaoRegistroRejeitadoTODecorator;
    }

    public void zerarRejeitados(){
        // Replaces the collection with a new empty list instead of clearing it, so a collection
        // handed out earlier keeps its old entries; the two counts are not reset here.
        this.colecaoRegistroRejeitadoTODecorator = new ArrayList<RegistroRejeitadoTODecorator>();
    }
}

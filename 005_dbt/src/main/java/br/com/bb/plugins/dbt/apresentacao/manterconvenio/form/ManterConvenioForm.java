/*
 * Holds the state of the convênio maintenance screens. Most properties are not stored here; they
 * are read and written through one ConvenioTODecorator, created lazily on first access. As a
 * result the description, page number, convenente and convênio number all end up in the object
 * that the actions hand to the facade. setPaginadorTO unpacks a listing result into the record
 * collection and the total count. The selection, the message and the view reference are plain
 * fields.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.form;

import br.com.bb.plugins.dbt.apresentacao.manterconvenio.view.ViewManterConvenioConvenente;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.util.Collection;

public class ManterConvenioForm extends PluginFormAbstrato {

	/**
	 * The delegating accessors all act on this object. Replace it only through
	 * setConvenioTODecorator, because later getters read whatever instance is stored here.
	 */
	private ConvenioTODecorator convenioTODecorator;
	private Collection<ConvenioTO> colecaoConvenioTO;
	private Collection convenioSelecionado;
	private PaginadorTO paginadorTO;
	private String mensagem;
	/**
	 * Package-private, so classes in this package can reach it without the accessors.
	 */
	ViewManterConvenioConvenente viewConvenioConvenente;

	public void setNumeroPaginas(int numeroPaginas) {
		//not implemented
	}
	
	public ConvenenteTO getConvenenteTO() {
		return getConvenioTODecorator().getConvenenteTO();
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		getConvenioTODecorator().setConvenenteTO(convenenteTO);
	}

	public Collection getConvenioSelecionado() {
		return convenioSelecionado;
	}

	public void setConvenioSelecionado(Collection convenioSelecionado) {
		this.convenioSelecionado = convenioSelecionado;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
		// Keeps colecaoConvenioTO and the inherited total in step with the page just set;
		// paginadorTO must be non-null.
		setColecaoConvenioTO(this.paginadorTO.getColecaoDeRegistros());
		setTotalDeRegistros(this.paginadorTO.getTotalDeRegistros());
	}
	
	public Integer getPaginaAtual(){
		return getConvenioTODecorator().getPaginaAtual();
	}
	
	public void setPaginaAtual(Integer paginaAtual){
		getConvenioTODecorator().setPaginaAtual(paginaAtual);
	}
	
	public Collection<ConvenioTO> getColecaoConvenioTO() {
		return colecaoConvenioTO;
	}

	public void setColecaoConvenioTO(Collection<ConvenioTO> colecaoConvenioTO) {
		this.colecaoConvenioTO = colecaoConvenioTO;
	}
	
	public ConvenioTODecorator getConvenioTODecorator() {
		// When isReferencia reports no usable instance, a new decorator comes from the TO factory
		// and is kept, so later calls reuse it.
		if(!isReferencia(convenioTODecorator)){
			convenioTODecorator = getTOFactory().novoConvenioTODecorator();
		}
		return convenioTODecorator;
	}
	
	public void setConvenioTODecorator(ConvenioTODecorator convenioTODecorator) {
		this.convenioTODecorator = convenioTODecorator;
	}
	
	public String getTextoDescricaoConvenio() {
		return getConvenioTODecorator().getTextoDescricaoConvenio();
	}
	
	public void setTextoDescricaoConvenio(String textoDescricaoConvenio) {
		getConvenioTODecorator().setTextoDescricaoConvenio(textoDescricaoConvenio); 
	}
	
	public void setConvenioTO(ConvenioTO to){
		this.getConvenioTODecorator().setConvenioTO(to);
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		// The decorator's ConvenioTO and its id must already exist; nothing here creates them.
		this.getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
	}
	
	public Integer getNumeroConvenio() {
		return this.getConvenioTO().getId().getNumeroConvenio();
	}
	
	public ConvenioTO getConvenioTO(){
		return this.getConvenioTODecorator().getConvenioTO();	
	}
	
	public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente){
		// Writes into the convenente held by the decorator, which must already be set.
		this.getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
	}

	public ViewManterConvenioConvenente getViewConvenioConvenente() {
		return viewConvenioConvenente;
	}

	public void setViewConvenioConvenente(ViewManterConvenioConvenente viewConvenioConvenente) {
		this.viewConvenioConvenente = viewConvenioConvenente;
	}
	
	
}

/*
 * Backs the layout list screen. The search fields (record size, description, layout type) and the
 * current page are not stored on the form. They are read and written through a LeiauteTODecorator,
 * which the form creates on first access and starts at page 1. The form holds the result list, a
 * separate collection whose first element is treated as the selected layout, a message, and a flag
 * for listing automatic-debit layouts.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

public class ListarLeiauteArquivoImportacaoForm extends PluginFormAbstrato {

	private LeiauteTODecorator leiauteTODecorator;
	/**
	 * Result list for the screen, kept apart from colecaoDeLeiautes, which only feeds
	 * getLeiauteTOSelecionado.
	 */
	private Collection<LeiauteTO> listaLeiauteTO;
	private LeiauteTO leiauteTO;
	private Collection colecaoDeLeiautes;
	private String mensagem;
	private boolean listarLeiauteDebitoAutomatico;


	public boolean isListarLeiauteDebitoAutomatico() {
		return listarLeiauteDebitoAutomatico;
	}

	public void setListarLeiauteDebitoAutomatico(boolean listarLeiauteDebitoAutomatico) {
		this.listarLeiauteDebitoAutomatico = listarLeiauteDebitoAutomatico;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	@Override
	protected void doCarregarValidadores() {

		System.out.println("Passei aqui");

	}




	/**
	 * Creates the decorator through the TO factory when isReferencia reports none and sets it to
	 * page 1. All delegating getters and setters below go through here, so they work before any
	 * decorator is injected.
	 */
	public LeiauteTODecorator getLeiauteTODecorator() {

		if (!isReferencia(leiauteTODecorator)) {
			leiauteTODecorator = getTOFactory().novoLeiauteTODecorator();
			leiauteTODecorator.setPaginaAtual(1);
		}
		return leiauteTODecorator;

	}



	/**
	 * Replacing the decorator discards any filter values and page set earlier. Set it before the
	 * delegating setters if those values must survive.
	 */
	public void setleiauteTODecorator(LeiauteTODecorator leiauteTODecorator) {
		this.leiauteTODecorator = leiauteTODecorator;
	}

	public Integer getNumeroTamanhoRegistro() {
		return getLeiauteTODecorator().getNumeroTamanhoRegistro();
	}

	public String getTextoDescricaoLeiaute() {
		return getLeiauteTODecorator().getTextoDescricaoLeiaute();
	}

	public void setNumeroTamanhoRegistro(Integer numeroTamanhoRegistro) {
		getLeiauteTODecorator().setNumeroTamanhoRegistro(numeroTamanhoRegistro);
	}

	public void setTextoDescricaoLeiaute(String textoDescricaoLeiaute) {
		getLeiauteTODecorator().setTextoDescricaoLeiaute(textoDescricaoLeiaute);
	}


	public Collection<LeiauteTO> getListaLeiauteTO() {
		return listaLeiauteTO;
	}

	public void setListaLeiauteTO(Collection<LeiauteTO> pa_listaLeiauteTO) {
		listaLeiauteTO = pa_listaLeiauteTO;

	}


	public Integer getPaginaAtual() {
		return getLeiauteTODecorator().getPaginaAtual();
	}

	/**
	 * Stored in the decorator, not the form, so it travels with the decorator used as the search
	 * filter.
	 */
	public void setPaginaAtual(Integer paginaAtual) {
		getLeiauteTODecorator().setPaginaAtual(paginaAtual);
	}


	public LeiauteTO getLeiauteTO() {
		return leiauteTO;
	}

	public void setLeiauteTO(LeiauteTO leiauteTO) {
		this.leiauteTO = leiauteTO;
	}

	/**
	 * When no collection is held, a new empty list is stored and returned, so callers always get a
	 * collection to add to.
	 */
	public Collection getColecaoDeLeiautes() {
		if (!isReferencia(colecaoDeLeiautes)) {
			colecaoDeLeiautes = novoArrayList();
		}
		return colecaoDeLeiautes;
	}

	public void setColecaoDeLeiautes(Collection colecaoDeLeiautes) {
		this.colecaoDeLeiautes = colecaoDeLeiautes;
	}



	/**
	 * The selection is the element at index 0 of getColecaoDeLeiautes(). Only the first entry
	 * counts, even if the collection holds several.
	 */
	public LeiauteTO getLeiauteTOSelecionado() {
		return (LeiauteTO) UtilColecao.getElementoDoIndice(getColecaoDeLeiautes(), 0);
	}

	public TipoLeiauteTO getTipoLeiauteTO() {
		return getLeiauteTODecorator().getTipoLeiauteTO();

	}

	public void setTipoLeiauteTO(TipoLeiauteTO tipoLeiauteTO) {
		getLeiauteTODecorator().setTipoLeiauteTO(tipoLeiauteTO);
	}
}

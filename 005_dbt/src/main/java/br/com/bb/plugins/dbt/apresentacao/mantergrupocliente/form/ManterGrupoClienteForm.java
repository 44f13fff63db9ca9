/*
 * Holds the state of the screen that lists and edits client groups. A decorator, created lazily,
 * carries the agreement, description, requested page and sort order, and most accessors here
 * delegate to it. A PaginadorTO that must be set from outside supplies the loaded records and
 * totals. A selected group mirrors description edits. The validators make the agreement and the
 * group name required.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.ArrayList;
import java.util.Collection;

public class ManterGrupoClienteForm extends PluginFormAbstrato {

	private ConvenenteTO convenenteTO;

	/**
	 * Created on first access through getClienteRecebimentoTODecorator. Every delegating accessor
	 * goes through that method, so the field is never null when read.
	 */
	private GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator;

	/**
	 * Not created lazily: getColecaoDeRegistros, getPaginaAtual and getTotalDeRegistros
	 * dereference it, so setPaginadorTO must run before any of them.
	 */
	private PaginadorTO paginadorTO;
	private Collection<GrupoClienteRecebimentoTO> listaGrupoClienteTabela;
	private GrupoClienteRecebimentoTO grupoClienteSelecionado;

	private int tipoAberturaPopup;
	
	/**
	 * @return Retorna o atributo clienteRecebimentoTODecorator.
	 */
	public GrupoClienteRecebimentoTODecorator getClienteRecebimentoTODecorator() {
		if (clienteRecebimentoTODecorator == null) {
			clienteRecebimentoTODecorator = getTOFactory().novoGrupoClienteRecebimentoTODecorator();
		}
		return clienteRecebimentoTODecorator;
	}

	/**
	 * @param clienteRecebimentoTODecorator atribui a propriedade
	 *            clienteRecebimentoTODecorator.
	 */
	public void setClienteRecebimentoTODecorator(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator) {
		this.clienteRecebimentoTODecorator = clienteRecebimentoTODecorator;
	}

	/**
	 * Stores the requested page on the decorator. getPaginaAtual reads paginadorTO instead, so the
	 * value set here is not what getPaginaAtual returns.
	 */
	public void setPaginaAtual(Integer paginaAtual) {
		this.getClienteRecebimentoTODecorator().setPaginaAtual(paginaAtual);
	}

	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
	}

	public Collection<GrupoClienteRecebimentoTO> getColecaoDeRegistros() {
		return this.getPaginadorTO().getColecaoDeRegistros();
	}

	public Integer getPaginaAtual() {
		return this.getPaginadorTO().getPaginaAtual();
	}

	@Override
	public Integer getTotalDeRegistros() {
		return this.getPaginadorTO().getTotalDeRegistros();
	}

	/**
	 * @return the tipoAberturaPopup
	 */
	public int getTipoAberturaPopup() {
		return tipoAberturaPopup;
	}

	/**
	 * @param tipoAberturaPopup
	 *            the tipoAberturaPopup to set
	 */
	public void setTipoAberturaPopup(int tipoAberturaPopup) {
		this.tipoAberturaPopup = tipoAberturaPopup;
	}
	
	/**
	 * @return Retorna o atributo clienteRecebimentoTO.
	 */
	public GrupoClienteRecebimentoTO getClienteRecebimentoTO() {
		return getClienteRecebimentoTODecorator().getClienteRecebimentoTO();
	}

	public ConvenioTO getConvenioTO() {
		return this.getClienteRecebimentoTODecorator().getConvenioTO();
	}

	/**
	 * Returns the agreement number as text, or an empty string when the number is null. The
	 * required check registered under CMBconvenioTO then sees an empty value when no agreement is
	 * chosen.
	 */
	public String getCMBconvenioTO() {
		String resultado = "";
		if (this.getClienteRecebimentoTODecorator().getConvenioTO().getId().getNumeroConvenio() != null) {
			resultado = this.getClienteRecebimentoTODecorator().getConvenioTO().getId().getNumeroConvenio().toString();
		}
		return resultado;
	}

	/**
	 * Accepts any object from the combo box. Anything that is not a ConvenioTO, null included,
	 * clears the agreement on the decorator.
	 */
	public void setCMBconvenioTO(Object convenio) {
		this.getClienteRecebimentoTODecorator().setConvenioTO(convenio instanceof ConvenioTO ? (ConvenioTO) convenio : null);
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.getClienteRecebimentoTODecorator().setConvenioTO(convenioTO);
	}

	public String getTextoDescricaoGR() {
		return this.getClienteRecebimentoTODecorator().getTextoDescricao();
	}

	/**
	 * Writes the description to both the decorator and the selected group, so the two stay equal
	 * after an edit. If no group is selected, an empty one is created first.
	 */
	public void setTextoDescricaoGR(String textoDescricaoGR) {
		this.getClienteRecebimentoTODecorator().setTextoDescricao(textoDescricaoGR);
		this.getGrupoClienteSelecionado().setTextoDescricao(textoDescricaoGR);
	}

	public Collection<GrupoClienteRecebimentoTO> getListaGrupoClienteTabela() {
		if(listaGrupoClienteTabela == null){
			listaGrupoClienteTabela = new ArrayList<GrupoClienteRecebimentoTO>();
		}
		return listaGrupoClienteTabela;
	}

	public void setListaGrupoClienteTabela(Collection<GrupoClienteRecebimentoTO> listaGrupoClienteTabela) {
		this.listaGrupoClienteTabela = listaGrupoClienteTabela;
	}
	
	/**
	 * Reads the element at index 0 of the table list and also stores it as the selected group, so
	 * calling this getter changes state.
	 */
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoSelecionado() {
		GrupoClienteRecebimentoTO elementoDoIndice = (GrupoClienteRecebimentoTO) UtilColecao.getElementoDoIndice(getListaGrupoClienteTabela(), 0);
		setGrupoClienteSelecionado(elementoDoIndice);
		return elementoDoIndice;
	}

	/**
	 * Never returns null: a new group from the TO factory replaces a null field, and that group is
	 * kept.
	 */
	public GrupoClienteRecebimentoTO getGrupoClienteSelecionado() {
		if(grupoClienteSelecionado == null){
			grupoClienteSelecionado = getTOFactory().novoGrupoClienteRecebimentoTO();
		}
		return grupoClienteSelecionado;
	}

	public void setGrupoClienteSelecionado(GrupoClienteRecebimentoTO grupoClienteSelecionado) {
		this.grupoClienteSelecionado = grupoClienteSelecionado;
	}
	
	/**
	 * Registers required checks for the two properties backed by getCMBconvenioTO and
	 * getTextoDescricaoGR.
	 */
	protected void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaString("CMBconvenioTO", "Convênio");
		adicionarValidadorDeObrigatoriedadeParaString("textoDescricaoGR", "Nome do Grupo");
	}

	/**
	 * @return the convenenteTO
	 */
	public ConvenenteTO getConvenenteTO() {
		// Fetched once from the access controller on first call, then cached for the life of the
		// form.
		if(convenenteTO == null){
			convenenteTO = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
		}
		return convenenteTO;
	}
}

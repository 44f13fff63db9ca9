/*
 * Wraps a GrupoClienteRecebimentoTO and presents its nested convenio data as flat properties, next
 * to a receipt value, date and two collections that live only on the decorator. Reads and writes
 * follow the chain client TO, then ConvenioDebitoTO, then its ConvenioDebitoTOId or ConvenioTO.
 * Each getter in that chain asks isReferencia about the current object and, when it reports false,
 * builds a new one with the TO factory and stores it in the parent, so a later call finds the same
 * object. A setter such as setNumeroConvenio can therefore be called on a fresh decorator and
 * fills in every missing level first.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

public class GrupoClienteRecebimentoTODecorator extends PluginTODecoratorAbstrato{
	/**
	 * The receipt value, date and both collections are kept only in this decorator; no method here
	 * copies them into the wrapped TO.
	 */
	private BigDecimal valorRecebimento; 
	private Date dataRecebimento;
	private GrupoClienteRecebimentoTO clienteRecebimentoTO;
	private Collection<GrupoClienteRecebimentoTO> colecaoDeGrupoClienteRecebimento;
	private Collection<RecebimentoDebitoTO> colecaoRecebimentoDebitoTO;
	
	public void setColecaoDeGrupoClienteRecebimento(Collection<GrupoClienteRecebimentoTO> colecao) {
		this.colecaoDeGrupoClienteRecebimento = colecao;
	}
	
	public Collection<GrupoClienteRecebimentoTO> getColecaoDeGrupoClienteRecebimento() {
		return this.colecaoDeGrupoClienteRecebimento;
	}
	
	/**
	 * Reads through getConvenioDebitoTOId, so on an empty decorator this builds the client TO, the
	 * convenio and the id before returning the id's value.
	 */
	public Integer getCodigoPessoaConvenente(){
		return getConvenioDebitoTOId().getCodigoPessoaConvenente();
	}

	public void setCodigoPessoaConvenente(Integer codigo){
		getConvenioDebitoTOId().setCodigoPessoaConvenente(codigo);
	}
	
	public Integer getNumeroConvenio(){
		return getConvenioDebitoTOId().getNumeroConvenio();
	}
	
	public void setNumeroConvenio(Integer numero){
		getConvenioDebitoTOId().setNumeroConvenio(numero);
	}
	
	/**
	 * Resolving through getConvenioDebitoTO means a missing client TO or convenio is created
	 * before the id; a new id is stored with setConvenioDebitoTOId so the convenio keeps it.
	 */
	public ConvenioDebitoTOId getConvenioDebitoTOId(){
		
		ConvenioDebitoTOId to = getConvenioDebitoTO().getId();
		if (!isReferencia(to)){
			to = getTOFactory().novoConvenioDebitoTOId();
			setConvenioDebitoTOId(to);
		}
		return to;
	}
	
	public void setConvenioDebitoTOId(ConvenioDebitoTOId convenioDebitoTOId){
		getConvenioDebitoTO().setId(convenioDebitoTOId);
	}

	/**
	 * When isReferencia rejects the field, a new TO is created and kept in the field; every
	 * forwarding getter and setter below starts from this object.
	 */
	public GrupoClienteRecebimentoTO getClienteRecebimentoTO() {
		if (!isReferencia(clienteRecebimentoTO)){
			clienteRecebimentoTO = getTOFactory().novoGrupoClienteRecebimentoTO();
		}
		return clienteRecebimentoTO;
	}

	public void setClienteRecebimentoTO(
			GrupoClienteRecebimentoTO clienteRecebimentoTO) {
		this.clienteRecebimentoTO = clienteRecebimentoTO;
	}

	/**
	 * Returns the convenio held by the wrapped client TO; when isReferencia rejects it, a
	 * factory-made one is attached to that client TO through setConvenioDebitoTO.
	 */
	public ConvenioDebitoTO getConvenioDebitoTO(){
		ConvenioDebitoTO to = getTOFactory().novoConvenioDebitoTO();
		to = getClienteRecebimentoTO().getConvenioDebitoTO();
		if (!isReferencia(to)){
			to = getTOFactory().novoConvenioDebitoTO();
			setConvenioDebitoTO(to);
		}
		return to;
	}

	public ConvenioTO getConvenioTO(){
		
		ConvenioTO to = getConvenioDebitoTO().getConvenioTO();
		if (!isReferencia(to)){
			to = getTOFactory().novoConvenioTO();
			setConvenioTO(to);
		}
		return to;
	}
	
	public void setConvenioTO(ConvenioTO convenioTO){
		getConvenioDebitoTO().setConvenioTO(convenioTO);
	}

	public Set<MembroGrupoClienteRecebimentoTO> getMembroGrupoClienteRecebimentoTOs(){
		return getClienteRecebimentoTO().getMembroGrupoClienteRecebimentoTOs();
	}
	
	public String getTextoDescricao(){
		return getClienteRecebimentoTO().getTextoDescricao();
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		getClienteRecebimentoTO().setConvenioDebitoTO(convenioDebitoTO);
	}
	
	public void setMembroGrupoClienteRecebimentoTOs(
			Set<MembroGrupoClienteRecebimentoTO> membroGrupoClienteRecebimentoTOs) {
		getClienteRecebimentoTO().setMembroGrupoClienteRecebimentoTOs(membroGrupoClienteRecebimentoTOs);
	}
	
	public void setTextoDescricao(String textoDescricao) {
		getClienteRecebimentoTO().setTextoDescricao(textoDescricao);
	}
	
	public BigDecimal getValorRecebimento() {
		return valorRecebimento;
	}

	public void setValorRecebimento(BigDecimal valorRecebimento) {
		this.valorRecebimento = valorRecebimento;
	}

	public Date getDataRecebimento() {
		return dataRecebimento;
	}

	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	public Collection<RecebimentoDebitoTO> getColecaoRecebimentoDebitoTO() {
		return colecaoRecebimentoDebitoTO;
	}

	public void setColecaoRecebimentoDebitoTO(Collection<RecebimentoDebitoTO> colecaoRecebimentoDebitoTO) {
		this.colecaoRecebimentoDebitoTO = colecaoRecebimentoDebitoTO;
	}
	
    /**
     * Concatenates convenente code, service identifier text, convenio number and description with
     * no separator, so 10, "ABC", 5 and "Grupo" give "10ABC5Grupo". Unlike the other getters it
     * reads the convenio and its id straight from the wrapped TO, so they are not created here
     * when absent.
     */
    public String getChave(){
    	return getClienteRecebimentoTO().getConvenioDebitoTO().getId().getCodigoPessoaConvenente() + getClienteRecebimentoTO().getConvenioDebitoTO().getId().getTextoIdentificadorServico() + getClienteRecebimentoTO().getConvenioDebitoTO().getId().getNumeroConvenio() + getClienteRecebimentoTO().getTextoDescricao();
    }


}

/*
 * Holds the state of a screen that lists and edits debit identifiers. A lazily created identifier
 * decorator carries the filter and selection values: agreement, client person code and the page to
 * fetch. A lazily created paginator carries the current page of records, its page number and its
 * total count. Most accessors are shortcuts into one of these two objects, so the first access
 * through any of them builds that object through the TO factory. Plain fields hold lists for
 * selection controls, the linked client form, and flags and an opening type that the presentation
 * layer sets and reads.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClienteDebito;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.ArrayList;
import java.util.Collection;

public class ManterDadosDeDebitoForm extends PluginFormAbstrato {

	/**
	 * Created on demand by its getter; the shortcut accessors below read and write through it, so
	 * replacing it through the setter swaps the agreement, person code and page request those
	 * accessors see.
	 */
	private IdentificadorClienteDebitoTODecorator  identificadorClienteDebitoTODecorator;
	private boolean exclusao;
	private Collection<DadosCadastroClienteDebito> colecaoDadosCadastro;
	private Collection<IdentificadorClienteDebitoTODecorator> colecaoIdentificadorDecorator;
	/**
	 * Created on demand; supplies the records, page number and total returned by the listing
	 * getters.
	 */
	private PaginadorTO paginadorTO;
	private PessoaTO pessoaTO;
	private Collection<ConvenioTO> colecaoDeConvenio;
	private int tipoAbertura;
	private boolean desativar;
	private boolean ativar;
	private boolean editavel;
	private Collection<PessoaTO2> colecaoClientes;
	private boolean isListaDeClientes;
	/**
	 * Reference to another form handed in by the caller; this form only stores and returns it.
	 */
	private ManterClienteForm manterClienteForm;
	
		
	
	
	
	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public boolean isExclusao() {
		return exclusao;
	}

	public void setExclusao(boolean exclusao) {
		this.exclusao = exclusao;
	}
	
	public void setDesativar(boolean desativar) {
		this.desativar = desativar;
	}
	
	public boolean isDesativar() {
		return desativar;
	}
	
	public void setAtivar(boolean ativar) {
		this.ativar = ativar;
	}

	public boolean isAtivar() {
		return ativar;
	}


	public int getTipoAbertura() {
		return tipoAbertura;
	}

	public void setTipoAbertura(int tipoAbertura) {
		this.tipoAbertura = tipoAbertura;
	}




	/**
	 * Default constructor. 
	 */
	public ManterDadosDeDebitoForm() {}



	public IdentificadorClienteDebitoTODecorator getIdentificadorClienteDebitoTODecorator() {
		
		// A new decorator is built from the TO factory whenever isReferencia rejects the current
		// field, so callers never need to create one first; the new instance is kept and reused on
		// later calls.
		if(!isReferencia(identificadorClienteDebitoTODecorator)){
			identificadorClienteDebitoTODecorator = getTOFactory().novoIdentificadorClienteDebitoTODecorator();
		}
		
		return identificadorClienteDebitoTODecorator;
	}

	public void setIdentificadorClienteDebitoTODecorator(
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		this.identificadorClienteDebitoTODecorator = identificadorClienteDebitoTODecorator;
	}

	//	Metodos de Atalho ------------------------------------------------------------

	public  IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
		return getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO();
	}

	public void setIdentificadorClienteDebitoTO(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		getIdentificadorClienteDebitoTODecorator().setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
	}



	/**
	 * @return the colecaoDadosCadastro
	 */
	
	public Collection<DadosCadastroClienteDebito> getColecaoDadosCadastro() {
		
		// Returns the paginator's records, not the colecaoDadosCadastro field, so a value passed
		// to setColecaoDadosCadastro is not what this getter yields.
		return getPaginadorTO().getColecaoDeRegistros();
		
	}

	/**
	 * @param colecaoDadosCadastro the colecaoDadosCadastro to set
	 */
	public void setColecaoDadosCadastro(
			Collection<DadosCadastroClienteDebito> colecaoDadosCadastro) {
		this.colecaoDadosCadastro = colecaoDadosCadastro;
	}

	public PaginadorTO getPaginadorTO() {
		
		// Same lazy creation as the decorator, so the listing getters never start from a null
		// paginator.
		if(!isReferencia(paginadorTO)) paginadorTO = getTOFactory().novoPaginadorTO();
		return paginadorTO;
	}

	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
	}

	public void setPaginaAtual(Integer paginaAtual) {
		// The requested page goes into the decorator while getPaginaAtual reads the paginator, so
		// getPaginaAtual does not return the value set here unless the paginator holds the same
		// number.
		getIdentificadorClienteDebitoTODecorator().setPaginaAtual(paginaAtual);
	}
	
	public Integer getPaginaAtual() {
		return getPaginadorTO().getPaginaAtual();
	}
	
	
	@Override
	public Integer getTotalDeRegistros() {
		return getPaginadorTO().getTotalDeRegistros();
	}
	
	/**
	 * @return the convenioTO
	 */
	public ConvenioTO getConvenioTO() {
		return getIdentificadorClienteDebitoTODecorator().getConvenioTO();
	}

	/**
	 * @param convenioTO the convenioTO to set
	 */
	public void setConvenioTO(ConvenioTO convenioTO) {
		getIdentificadorClienteDebitoTODecorator().setConvenioTO(convenioTO);
	}

	/**
	 * @return the colecaoDeConvenio
	 */
	public Collection<ConvenioTO> getColecaoDeConvenio() {
		return colecaoDeConvenio;
	}

	/**
	 * @param colecaoDeConvenio the colecaoDeConvenio to set
	 */
	public void setColecaoDeConvenio(Collection<ConvenioTO> colecaoDeConvenio) {
		this.colecaoDeConvenio = colecaoDeConvenio;
	}


	/**
	 * @return the pessoaTO
	 */
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	/**
	 * @param pessoaTO the pessoaTO to set
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	/**
	 * @return the colecaoDeRegistros
	 */
	public Collection<IdentificadorClienteDebitoTO> getColecaoDeRegistros() {
		return getPaginadorTO().getColecaoDeRegistros();
	}

	/**
	 * @param colecaoDeRegistros the colecaoDeRegistros to set
	 */
	public void setColecaoDeRegistros(
			Collection<IdentificadorClienteDebitoTODecorator> colecaoDeRegistros) {
		// Stores decorator objects as the paginator's records; getColecaoDeRegistros and
		// getColecaoDadosCadastro both read back this same collection.
		getPaginadorTO().setColecaoDeRegistros(colecaoDeRegistros);
	}
	
	/**
	 * @param totalDeRegistros
	 */
	@Override
	public void setTotalDeRegistros(Integer totalDeRegistros){
		// A null total is stored as 0, e.g. setTotalDeRegistros(null) leaves getTotalDeRegistros
		// returning 0; any other value is unboxed unchanged.
		getPaginadorTO().setTotalDeRegistros((totalDeRegistros==null?0:totalDeRegistros.intValue()));
	}

	/**
	 * @return the colecaoIdentificadorDecorator
	 */
	
	public Collection<IdentificadorClienteDebitoTODecorator> getColecaoIdentificadorDecorator() {
		
		// Creates an empty ArrayList when the field is null, so even after
		// setColecaoIdentificadorDecorator(null) the getter returns a fresh empty list instead of
		// null.
		if (colecaoIdentificadorDecorator == null) colecaoIdentificadorDecorator = new ArrayList<IdentificadorClienteDebitoTODecorator>();
		
		return colecaoIdentificadorDecorator;
	}

	/**
	 * @param colecaoIdentificadorDecorator the colecaoIdentificadorDecorator to set
	 */
	
	public void setColecaoIdentificadorDecorator(
			Collection<IdentificadorClienteDebitoTODecorator> colecaoIdentificadorDecorator) {
		this.colecaoIdentificadorDecorator = colecaoIdentificadorDecorator;
	}
	
	/**
	 * @param codigoPessoa
	 */
	public void setCodigoPessoaCliente(Integer codigoPessoa){
		
		// The person code is held by the decorator, not by a field of this form.
		getIdentificadorClienteDebitoTODecorator().setCodigoPessoaCliente(codigoPessoa);
		
	}
	
	/**
	 * @return Integer
	 */
	public Integer getCodigoPessoaCliente(){
		return getIdentificadorClienteDebitoTODecorator().getCodigoPessoaCliente();
	}
	/*
	 * Para Listar - Clientes
	 */
	public Collection<PessoaTO2> getColecaoClientes() {
		return colecaoClientes;
	}

	public void setColecaoClientes(Collection<PessoaTO2> colecaoClientes) {
		this.colecaoClientes = colecaoClientes;
	}

	/**
	 * @return the isListaDeClientes
	 */
	public boolean isListaDeClientes() {
		return isListaDeClientes;
	}

	/**
	 * @param isListaDeClientes the isListaDeClientes to set
	 */
	public void setListaDeClientes(boolean isListaDeClientes) {
		this.isListaDeClientes = isListaDeClientes;
	}

	
	/**
	 * @param manterClienteForm the manterClienteForm to set
	 */
	public void setManterClienteForm(ManterClienteForm manterClienteForm) {
		this.manterClienteForm = manterClienteForm;
	}

	/**
	 * @return the manterClienteForm
	 */
	public ManterClienteForm getManterClienteForm() {
		return manterClienteForm;
	}

	

}

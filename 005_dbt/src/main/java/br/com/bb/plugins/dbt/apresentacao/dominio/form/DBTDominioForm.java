/*
 * Holds lookup collections and filter objects that domain actions read from and fill in. Most
 * members are plain accessors. Four getters build their object on first access: the agreement
 * decorator, the debit agreement, the receipt group and the financial institution. Callers can
 * therefore write into nested fields without null checks. setTipoPessoa also accepts a numeric
 * code and turns it into a person-type TO, and consultarTodos decides which agreement query runs.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.util.Collection;

public class DBTDominioForm extends PluginFormAbstrato {
	
	/**
	 * Lookup collections start as null and stay null until an action or caller sets them; their
	 * getters build nothing.
	 */
	private Collection<TipoContatoTO> listaTipoContato;
	private Collection<UnidadeFederativaBrasilTO> listaUF;
	private Collection<TipoLogradouroTO> listaTipoEndereco;
	private Collection<IdentificadorTO> listaTipoDocumentoTO;
	private Collection<InstituicaoFinanceiraTO> listaInstituicaoFinanceira;
	private Collection<NacionalidadeTO> listaNacionalidade;
	/**
	 * Set either with a ready TO or from a numeric code through the Integer overload of
	 * setTipoPessoa.
	 */
	private TipoPessoaTO tipoPessoa;	
	/**
	 * Filter for the agreement queries; its getter creates it with new rather than through the TO
	 * factory.
	 */
	private ConvenioDebitoTO convenioDebitoTO;
	private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
	private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
	private Collection<GrupoUsuarioTO> colecaoGrupoUsuario;
	private Collection<TipoLeiauteTO> listaTipoLeiaute;
	/**
	 * Output of the agreement action, filled with whichever query result consultarTodos selected.
	 */
	private Collection<ConvenioDebitoTO> listaConvenioDebito;
	private Collection<SituacaoIdentificadorDebitoTO> listaSituacaoIdentificadorDebito;
	private Collection<GrupoClienteRecebimentoTO> listaGrupoClienteRecebimento;
	private Collection<ConvenenteTO> listaConvenente;
	private Collection<SituacaoRecebimentoTO> listaSituacao;
	private Collection<SituacaoRecebimentoTO> listaAgencia;
	private Collection<IdentificadorClienteDebitoTO> listaIdentificadorClienteDebito;
	
	/**
	 * Built by its getter when isReferencia returns false for the current value.
	 */
	private ConvenioTODecorator convenioTODecorator;
	
	/**
	 * Selects the query in ConsultarListaConvenioDebitoPessoaConvenenteAction: false runs
	 * consultarListaConvenioConvenete, true runs carregarComFiltroConvenenteServico.
	 */
	private boolean consultarTodos;
	
    public DBTDominioForm(){    	
    	// Sets the flag explicitly to false, the value a boolean field would hold anyway.
    	consultarTodos = false;
    }
	
	/**
	 * When isReferencia reports no reference, a decorator is built from the inherited TO factory
	 * and kept. Later calls return that same instance until setConvenioTODecorator replaces it.
	 */
	public ConvenioTODecorator getConvenioTODecorator() {
		if(!this.isReferencia(this.convenioTODecorator)){
			this.convenioTODecorator = this.getTOFactory().novoConvenioTODecorator();
		}
		return convenioTODecorator;
	}

	public void setConvenioTODecorator(ConvenioTODecorator convenioTODecorator) {
		this.convenioTODecorator = convenioTODecorator;
	}

	public Collection<GrupoUsuarioTO> getColecaoGrupoUsuario() {
		return colecaoGrupoUsuario;
	}

	public void setColecaoGrupoUsuario(Collection<GrupoUsuarioTO> colecaoGrupoUsuario) {
		this.colecaoGrupoUsuario = colecaoGrupoUsuario;
	}

	public Collection<TipoContatoTO> getListaTipoContato() {
		return listaTipoContato;
	}

	public void setListaTipoContato(Collection<TipoContatoTO> listaTipoContato) {
		this.listaTipoContato = listaTipoContato;
	}

	public Collection<UnidadeFederativaBrasilTO> getListaUF() {
		return listaUF;
	}

	public void setListaUF(Collection<UnidadeFederativaBrasilTO> listaUF) {
		this.listaUF = listaUF;
	}

	public Collection<TipoLogradouroTO> getListaTipoEndereco() {
		return listaTipoEndereco;
	}
	
	public void setListaInstituicaoFinanceira(Collection<InstituicaoFinanceiraTO> listaInstituicaoFinanceira) {
		this.listaInstituicaoFinanceira = listaInstituicaoFinanceira;
	}
	
	public Collection<InstituicaoFinanceiraTO> getListaInstituicaoFinanceira() {
		return listaInstituicaoFinanceira;
	}

	public void setListaTipoEndereco(Collection<TipoLogradouroTO> listaTipoEndereco) {
		this.listaTipoEndereco = listaTipoEndereco;
	}

	public Collection<IdentificadorTO> getListaTipoDocumentoTO() {
		return listaTipoDocumentoTO;
	}

	public void setListaTipoDocumentoTO(
			Collection<IdentificadorTO> listaTipoDocumentoTO) {
		this.listaTipoDocumentoTO = listaTipoDocumentoTO;
	}

	public TipoPessoaTO getTipoPessoa() {
		return tipoPessoa;
	}

	/**
	 * Maps a numeric person type: 1 gives novoTipoPessoaFisica, and any other value, such as 0 or
	 * 2, gives novoTipoPessoaJuridica. A null argument throws NullPointerException when intValue
	 * unboxes it.
	 */
	public void setTipoPessoa(Integer tipoPessoa) {
		if(tipoPessoa.intValue() == 1 ){
			this.tipoPessoa = this.getTOFactory().novoTipoPessoaFisica();
		} else{
			this.tipoPessoa = this.getTOFactory().novoTipoPessoaJuridica();
		}
	}

	public Collection<NacionalidadeTO> getListaNacionalidade() {
		return listaNacionalidade;
	}

	public void setListaNacionalidade(Collection<NacionalidadeTO> listaNacionalidade) {
		this.listaNacionalidade = listaNacionalidade;
	}

	public Collection<TipoLeiauteTO> getListaTipoLeiaute() {
		return listaTipoLeiaute;
	}

	public void setListaTipoLeiaute(Collection<TipoLeiauteTO> listaTipoLeiaute) {
		this.listaTipoLeiaute = listaTipoLeiaute;
	}

	public Collection<ConvenioDebitoTO> getListaConvenioDebito() {
		return listaConvenioDebito;
	}

	public void setListaConvenioDebito(Collection<ConvenioDebitoTO> listaConvenioDebito) {
		this.listaConvenioDebito = listaConvenioDebito;
	}

	public Collection<SituacaoIdentificadorDebitoTO> getListaSituacaoIdentificadorDebito() {
		return listaSituacaoIdentificadorDebito;
	}	
	
	public Collection<SituacaoRecebimentoTO> getListaSituacao() {
		return listaSituacao;
	}

	public void setListaSituacaoIdentificadorDebito(
			Collection<SituacaoIdentificadorDebitoTO> listaSituacaoIdentificadorDebito) {
		this.listaSituacaoIdentificadorDebito = listaSituacaoIdentificadorDebito;
	}

	public void setListaSituacao(Collection<SituacaoRecebimentoTO> listaSituacao) {
		this.listaSituacao = listaSituacao;
	}

	public Collection<GrupoClienteRecebimentoTO> getListaGrupoClienteRecebimento() {
		return listaGrupoClienteRecebimento;		
	}
	
	public void setListaGrupoClienteRecebimento(
			Collection<GrupoClienteRecebimentoTO> listaGrupoClienteRecebimento) {
		this.listaGrupoClienteRecebimento = listaGrupoClienteRecebimento;
	}

	public Collection<ConvenenteTO> getListaConvenente() {
		return listaConvenente;
	}

	public void setListaConvenente(Collection<ConvenenteTO> collection) {
		this.listaConvenente = collection;
	}

	/**
	 * Builds an empty agreement on first access. Setting null therefore only lasts until the next
	 * get, which creates a new empty one.
	 */
	public ConvenioDebitoTO getConvenioDebitoTO() {
		if (convenioDebitoTO == null){
			convenioDebitoTO = new ConvenioDebitoTO();
		}
		return convenioDebitoTO;
	}
	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		this.convenioDebitoTO = convenioDebitoTO;
	}

	/**
	 * Built through the TO factory on first access, so ConsultarListaGrupoAction-style callers can
	 * write into its nested agreement id; later calls return the stored TO.
	 */
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		if(grupoClienteRecebimentoTO == null){
			grupoClienteRecebimentoTO = this.getTOFactory().novoGrupoClienteRecebimentoTO();
			
		}
		return grupoClienteRecebimentoTO;
	}

	public void setGrupoClienteRecebimentoTO(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
	}

	/**
	 * Built through the TO factory on first access; later calls return the same TO until the
	 * setter replaces it.
	 */
	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		if(instituicaoFinanceiraTO == null){
			instituicaoFinanceiraTO = this.getTOFactory().novoInstituicaoFinanceiraTO();
		}
		return instituicaoFinanceiraTO;
	}

	public void setInstituicaoFinanceiraTO(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
	}

	public Collection<SituacaoRecebimentoTO> getListaAgencia() {
		return listaAgencia;
	}

	public void setListaAgencia(Collection<SituacaoRecebimentoTO> listaAgencia) {
		this.listaAgencia = listaAgencia;
	}

	/**
	 * Read by the agreement action to choose between its two queries.
	 */
	public boolean isConsultarTodos() {
		return consultarTodos;
	}

	public void setConsultarTodos(boolean consultarTodos) {
		this.consultarTodos = consultarTodos;
	}

	/**
	 * Overload that stores a caller-built TO as given, bypassing the code mapping of the Integer
	 * overload.
	 */
	public void setTipoPessoa(TipoPessoaTO tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public Collection<IdentificadorClienteDebitoTO> getListaIdentificadorClienteDebito() {
		return listaIdentificadorClienteDebito;
	}

	public void setListaIdentificadorClienteDebito(
			Collection<IdentificadorClienteDebitoTO> listaIdentificadorClienteDebito) {
		this.listaIdentificadorClienteDebito = listaIdentificadorClienteDebito;
	}

}

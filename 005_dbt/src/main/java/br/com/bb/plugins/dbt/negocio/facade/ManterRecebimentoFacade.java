package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterRecebimentoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * 
 * Facade que ira utilizar o Model de Manter Recebimento
 * 
 */
public class ManterRecebimentoFacade extends PluginFacadeAbstrato {
	/**
	 * Model de manutenção de recebimento
	 */
	private ManterRecebimentoModel manterRecebimentoModel;
	
	//METODOS DA CLASSE
	
	/**
	 * Método que consulta o recebimento por filtro
	 * @param recebimentoTODecorator
	 */
	public PaginadorTO consultar(RecebimentoDebitoTODecorator recebimentoTODecorator) {
		// All calls go through getManterRecebimentoModel(), so a subclass can override the getter
		// to swap the model; the setter must run before any method here or the call fails with a
		// NullPointerException.
		return getManterRecebimentoModel().consultar(recebimentoTODecorator);
	}
	/**
	 * Consulta os recebimentos por filtro, sem paginação, para impressão
	 * 
	 * @param TODecorator
	 * @return
	 */
	public Collection<RecebimentoDebitoTO> consultarPorFiltroSemPaginacaoImpressao(
			RecebimentoDebitoTODecorator TODecorator) {
		// Returns the whole result set in one collection rather than a PaginadorTO page, so memory
		// grows with the number of matching records.
		return getManterRecebimentoModel()
				.consultarPorFiltroSemPaginacaoImpressao(TODecorator);
	}
	
	/**
	 * Lista os recebimentos por filtro
	 * 
	 * @param TODecorator
	 * @return
	 */
	public Collection<RecebimentoDebitoTO> listarPorFiltro(RecebimentoDebitoTODecorator TODecorator) {
		// Same filter type as consultar, but the result is a plain collection instead of a
		// PaginadorTO.
		return getManterRecebimentoModel()
				.listarPorFiltro(TODecorator);
	}	
	
	
	
	
	/**
	 * @return the manterRecebimentoModel
	 */
	public ManterRecebimentoModel getManterRecebimentoModel() {
		return manterRecebimentoModel;
	}

	/**
	 * @param manterRecebimentoModel the manterRecebimentoModel to set
	 */
	public void setManterRecebimentoModel(
			ManterRecebimentoModel manterRecebimentoModel) {
		this.manterRecebimentoModel = manterRecebimentoModel;
	}
	/**
	 * Método que altera o recebimento
	 * @param recebimentoSelecionado
	 */
	public void alterar(RecebimentoDebitoTODecorator recebimentoSelecionado) {
		// Changes are made by the model; this facade adds no checks or transaction handling of its
		// own.
		getManterRecebimentoModel().alterar(recebimentoSelecionado);
		
	}
	/**
	 * Método que exclui o recebimento
	 * @param recebimentoSelecionado
	 */
	public void excluir(RecebimentoDebitoTODecorator recebimentoSelecionado) {
		getManterRecebimentoModel().excluir(recebimentoSelecionado);
		
	}
	/**
	 * Método que consulta a lista da identificação do cliente do débito
	 * @param pessoaTO
	 * @param convenioTO
	 * @return
	 */
	public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificacaoDebito(
			PessoaTO pessoaTO, ConvenioTO convenioTO) {
		
		// Overload keyed by person and agreement; the other overload takes the group of clients
		// instead.
		return getManterRecebimentoModel().consultarListaIdentificacaoDebito(pessoaTO, convenioTO);
	}
	
	
	/**
	 * Método que inclui o recebimento
	 * @param recebimentoTO
	 */
	public void incluir(RecebimentoDebitoTO recebimentoTO){
		
		getManterRecebimentoModel().incluir(recebimentoTO);
	}
	
	/**
	 * metodo que consulta a lista de pessoas do convenente
	 * @param convenenteTO
	 * @param clienteTO
	 * @param textoPesquisa
	 * @return
	 */
	public Collection<ConvenentePessoaTO> consultarListaPessoasDoConvenente(ConvenenteTO convenenteTO, GrupoClienteRecebimentoTO clienteTO,
			String textoPesquisa ){
		
		
		return getManterRecebimentoModel().consultarListaPessoasDoConvenente(convenenteTO,clienteTO,textoPesquisa);
	}
	
	/**
	 * metodo que consulta a pessoa pela identificacao passada
	 * @param textoIdentificadorDebito
	 * @return
	 */
	public PessoaTO consultarPessoaPelaIdentificacao(String textoIdentificadorDebito){
		
		// Looks up by the debit identification text alone, with no agreement to narrow the search.
		return getManterRecebimentoModel().consultarPessoaPelaIdentificacao(textoIdentificadorDebito);
		
	}
	
	/**
	 * metodo que consulta a pessoa pela conta corrente
	 * @param instituicao
	 * @param agencia
	 * @param conta
	 * @return
	 */
	public PessoaTO consultarPessoaPelaContaCorrente(Integer instituicao, Integer agencia, Long conta){
		// Account is a Long while institution and branch are Integer, so account numbers may
		// exceed the int range.
		return getManterRecebimentoModel().consultarPessoaPelaContaCorrente(instituicao,agencia,conta);
	}
	
	/**
	 * metodo que consulta a pessoa pela identificacao do cliente do convenente
	 * @param identificadorPessoa
	 * @param convenente
	 * @return
	 */
	public PessoaTO consultarPessoaPorIdProprioEConvenente (String identificadorPessoa, ConvenenteTO convenente){
		
		return getManterRecebimentoModel().consultarPessoaPorIdProprioEConvenente(identificadorPessoa, convenente);
		
	}
	
	
	
	/**
	 * Método que totaliza os valores de recebimento através do filtro.
	 * 
	 * 
	 * @param filtro
	 * @return
	 * @throws BBException
	 */
	
	public BigDecimal totalizarRecebimentos(RecebimentoDebitoTODecorator filtro)
	throws BBException {
		// Only method of this facade that declares BBException, so callers must handle it here.
		return getManterRecebimentoModel().totalizarRecebimentos(filtro);
	}
	
	
	/**
	 * Consulta a lista da identificação do cliente do débito pelo grupo de clientes
	 * @param convenioTO
	 * @param grupoClienteRecebimentoTO
	 * @return
	 */
	public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificacaoDebito(
			ConvenioTO convenioTO,
			GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		// Parameter order is swapped on purpose: this facade takes the agreement first, but the
		// model overload expects the group first. Without the swap, the call would not match that
		// overload.
		return getManterRecebimentoModel().consultarListaIdentificacaoDebito(
				grupoClienteRecebimentoTO, convenioTO);
	}
	

	
}

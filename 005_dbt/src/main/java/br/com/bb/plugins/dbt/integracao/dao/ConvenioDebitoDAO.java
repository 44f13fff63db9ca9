package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;

import java.util.Collection;

public interface ConvenioDebitoDAO extends DAO<ConvenioDebitoTO, ConvenioDebitoTOId> {

	/**
	 * Exclui o débito do convênio identificado pelo id informado.
	 * @param id o identificador do convênio de débito.
	 */
	void excluirPorConvenio(ConvenioDebitoTOId id);

	/**
	 * Retorna todas as entidades de débitos relacionadas a um convenente
	 * 
	 * @param to
	 *            Objeto entidade que serve de filtro.
	 */
	Collection<ConvenioDebitoTO> consultarPorConvenente(ConvenioDebitoTO to);
	
	/**
	 * Matches on convenio number and service text only, ignoring the convenente; a null argument
	 * matches rows where that column is null. Returns the first row found, or null when none.
	 */
	ConvenioDebitoTO consultar(Integer numeroConvenio, String textoIdentificadorServico);
	
    /**
     * True when a row exists with the same convenente, service text and convenio number as the id
     * of the given object.
     */
    boolean isExisteConvenioDebito(ConvenioDebitoTO convenioDebitoTO);

    /**
     * Bulk delete of every debit row of this convenente, whatever the convenio or service.
     */
    void excluirPorConvenente(int codigoPessoaConvenente);
    
    /**
     * Expects at most one row for the convenio number; more than one makes the unique-result
     * lookup fail.
     */
    ConvenioDebitoTO buscarVersaoLayout (int numeroConvenio);
    
    /**
     * Expects at most one row for the convenente code; more than one makes the unique-result
     * lookup fail.
     */
    ConvenioDebitoTO buscarVersaoLayoutPeloCodPss (int codigoPessoa);
    
    /**
     * Sets the layout version of every debit row of the given convenio.
     */
    void alterarTipoLayout (int tipoLayout, int numeroConvenio);
    
    
    /**
     * Consulta pelo <code>{@link ConvenenteTO}</code>
     * e pelo <code>{@link ServicoTO}</code>, filtrando somente os convênios ativos. 
     * @param convenioDebitoTO o objeto de filtro.
     * @return uma coleção de debitos dos convênios ativos.
     */
    Collection<ConvenioDebitoTO> consultarPorConvenenteServicoAtivo(ConvenioDebitoTO convenioDebitoTO);
    
    /**
     * Consulta pelo <code>{@link ConvenioTO}</code> e pelo
     * <code>{@link ServicoTO}</code> e pelo código da pessoa convenente.
     * 
     * @param convenioDebitoTO
     * @return uma coleção de ConvenioDebitoTO
     */
    Collection<ConvenioDebitoTO> consultarPorConvenenteServico(ConvenioDebitoTO convenioDebitoTO);

	/**
	 * Clears the persistence session, detaching every loaded object and discarding changes not yet
	 * flushed.
	 */
	void limpar();
}

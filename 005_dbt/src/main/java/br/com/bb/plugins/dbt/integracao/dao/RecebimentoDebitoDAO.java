package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.math.BigDecimal;
import java.util.List;

/**
 * Interface que declara as operacoes que serao realizadas na base de dados sobre a tabela
 * {@link RecebimentoDebitoTO}.
 * 
 * @see RecebimentoDebitoTO
 */
public interface RecebimentoDebitoDAO extends DAO<RecebimentoDebitoTO, Integer> {
	/**
	 * Verifica se o registro existe.
	 * 
	 * @param recebimentoDebitoTO recebimentoDebitoTO
	 * @return boolean
	 */
	boolean isExisteRegistro(RecebimentoDebitoTO recebimentoDebitoTO);

	/**
	 * Like isExisteRegistro, but the existence check also takes the record's identifying text into
	 * account.
	 */
	boolean isExisteRegistroComTextoIdentificador(RecebimentoDebitoTO recebimentoDebitoTO);

	/**
	 * Returns a page in PaginadorTO; the decorator carries the filter fields and the paging state.
	 */
	public PaginadorTO consultarPelaDataDeRecebimentoEConvenente(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public PaginadorTO consultarPelaDataDeRecebimentoConvenioEConvenente(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public PaginadorTO consultarPorFiltro(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	/**
	 * Same filter as consultarPorFiltro but returns the whole result as a list, for printing, with
	 * no paging.
	 */
	public List<RecebimentoDebitoTO> consultarPorFiltroSemPaginacaoImpressao(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public PaginadorTO consultarFiltroDiferenteG(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public List<RecebimentoDebitoTO> listarPorFiltro(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public List<RecebimentoDebitoTO> consultarPelaConvenioESituacaoRecebimento(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);
	
	/**
	 * Lists remittance decorators for receipts in the saved situation.
	 */
	public List<RemessaTODecorator> consultaRecebimentosSituacaoGravado();

	/**
	 * Sums the receipt amounts matched by the same filter that the listing queries use.
	 */
	public BigDecimal totalizarValorRecebimentoPorFiltro(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator);

	public RecebimentoDebitoTO consultarPeloIDRegistro(String idRegistro);

	public boolean isExisteLancamentos(ConvenentePessoaTO convenentePessoaTO);

	/**
	 * Checks whether receipts are tied to the given remittance.
	 */
	public boolean isExisteLancamentosComRemessa(RemessaTO remessaTO);

	/**
	 * Deletes receipts by convenente code, which is a plain int here, not a transfer object.
	 */
	public void excluirPorConvenente(int codigoConvenente);

	/**
	 * Takes a receipt out of the session that loaded it, so it can be saved again as a new receipt.
	 */
	public void desanexar(RecebimentoDebitoTO to);

}

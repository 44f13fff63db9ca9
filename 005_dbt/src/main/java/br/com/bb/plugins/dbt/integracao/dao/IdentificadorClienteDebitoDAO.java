package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.Collection;
import java.util.List;

/**
 * @see IdentificadorClienteDebitoTO IdentificadorClienteDebitoTO
 * 
 */
public interface IdentificadorClienteDebitoDAO extends DAO<IdentificadorClienteDebitoTO, Integer> {

	/**
	 * Reports whether any debit identifier belongs to the agreement number carried by the given
	 * agreement.
	 */
	boolean isExisteConvenio(ConvenioTO convenio);

	/**
	 * Reports whether any identifier matches the identification text with a like criterion. It
	 * adds no filter when the text is empty, so any stored row then counts as a match.
	 */
	boolean isExistePeloTextoDeIdentificacao(IdentificadorClienteDebitoTO identificador);

	/**
	 * Like the text check, but also narrows by agreement, agreement holder and client person. Each
	 * filter is applied only when its value is set on the given identifier.
	 */
	boolean isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio(IdentificadorClienteDebitoTO identificador);

	/**
	 * Matches on the full debit agreement key (number, service text, holder) and on the situation
	 * text taken from the decorator.
	 */
	Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoConvenente(IdentificadorClienteDebitoTODecorator identificador);

	/**
	 * Lists the identifiers of one agreement number, ordered by person name.
	 */
	Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenente(IdentificadorClienteDebitoTODecorator identificador);

	Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoEGrupos(IdentificadorClienteDebitoTODecorator identificador);

	/**
	 * Lists the identifiers whose current-account client is the given person, filtered by
	 * agreement number when it is set.
	 */
	Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoPelaPessoaEConvenio(PessoaTO pessoaTO, ConvenioTO convenioTO);

	PaginadorTO consultarIdentificadorClienteDebitoPorPessoaCliente(IdentificadorClienteDebitoTODecorator decorador);

	/**
	 * Builds one page from a collection of filters. The first element supplies the holder and the
	 * ordering. An empty collection yields an empty page.
	 */
	PaginadorTO consultarIdentificadorClienteDebitoPorColecaoPessoaCliente(Collection<IdentificadorClienteDebitoTODecorator> colecaoDecorador);

	List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacao(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator);

	Collection<IdentificadorClienteDebitoTO> consultarPeloTextoIdentificacaoEAgenciaEContaCorrente(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator);

	/**
	 * Lists rows with no remittance change date and a change number of zero or null.
	 */
	List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacaoUltimaRemessaVazio(IdentificadorClienteDebitoTODecorator decorator);

	/**
	 * Lists rows whose last remittance date differs from the given one, or is null.
	 */
	List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacaoDataUltimaRemessaNE(IdentificadorClienteDebitoTODecorator decorator);

	/**
	 * Returns the first like-match for the text. Returns null when the text is empty or nothing
	 * matches.
	 */
	IdentificadorClienteDebitoTO listarPeloIdentificador(String textoIdentificador);

	/**
	 * Deletes the identifiers linking exactly this client person to this agreement holder.
	 */
	void excluir(ConvenentePessoaTO convenentePessoaTO);

	/**
	 * Método responsável por listar todas as autorizações de débito associadas à um
	 * certo convenio e grupo de clientes.
	 * 
	 * @param convenio
	 *            - Convenio para o qual se deseja listar as autorizações de
	 *            débito.
	 * @param grupoClienteRecebimentoTO
	 *            - Grupo de clientes na qual estão associadas as autorizações de débito.
	 * @return Coleção de to's do tipo IdentificadorClienteDebitoTO - as
	 *         autorizações de débito encontradas.
	 */
	Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoPorConvenioEGrupo(
			ConvenioTO convenio, GrupoClienteRecebimentoTO grupoClienteRecebimentoTO);

	/**
	 * Método responsável por excluir todas as autorizações de débito associadas à um
	 * certo convenente.
	 * 
	 * @param codigoPessoaConvenente
	 *            Código responsável por identificar o convenente para o qual se deseja excluir
	 *            as autorizações de débito.
	 */
	void excluirPorConvenente(int codigoPessoaConvenente);

	/**
	 * Método responsável por listar todas as autorizações de débito associadas à um
	 * certo convenentePessoaTO.
	 * 
	 * @param convenentePessoaTODecorator
	 *            convenentePessoaTODecorator para o qual se deseja listar as autorizações de
	 *            débito.
	 * @return Coleção de to's do tipo IdentificadorClienteDebitoTO - as
	 *         autorizações de débito encontradas.
	 */
	Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenentePor(ConvenentePessoaTODecorator convenentePessoaTODecorator);

	/**
	 * Método responsável por consultar todas as autorizações de débito associadas à um
	 * certo convenentePessoaTO.
	 * 
	 * @param convenentePessoaTODecorator
	 *            convenentePessoaTODecorator para o qual se deseja consultar as autorizações de
	 *            débito.
	 * @return PaginadorTO com as autorizações de débito encontradas.
	 */
	PaginadorTO consultarAutorizacoesParaDebitoConvenentePor(ConvenentePessoaTODecorator convenentePessoaTODecorator);

}

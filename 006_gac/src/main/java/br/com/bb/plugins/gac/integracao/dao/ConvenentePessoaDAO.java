package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

/**
 * DAO for the link between a convenente and a person, keyed by ConvenentePessoaTOId.
 */
public interface ConvenentePessoaDAO extends DAO<ConvenentePessoaTO, ConvenentePessoaTOId> {

	/**
	 * Consultar por filtro.
	 *
	 * @param filtro the filtro
	 * @return the paginador to
	 */
	PaginadorTO consultarPorFiltro(ConvenentePessoaTODecorator filtro);

	/**
	 * Consultar por filtro retornando colecao.
	 *
	 * @param filtro the filtro
	 * @return the collection< convenente pessoa t o>
	 */
	Collection<ConvenentePessoaTO> consultarPorFiltroRetornandoColecao(ConvenentePessoaTODecorator filtro);

	/**
	 * Consultar por codigo pessoa retornando colecao.
	 *
	 * @param codigoPessoaConvenente the codigo pessoa convenente
	 * @return the collection< convenente pessoa t o>
	 */
	Collection<ConvenentePessoaTO> consultarPorCodigoPessoaRetornandoColecao(Integer codigoPessoaConvenente);

	/**
	 * Consultar por convenente.
	 *
	 * @param consultar the consultar
	 * @param tipoGrupo the tipo grupo
	 * @param textoIdentificadorServico the texto identificador servico
	 * @return the collection< convenente pessoa t o>
	 */
	Collection<ConvenentePessoaTO> consultarPorConvenente(ConvenenteTO consultar, GrupoClienteRecebimentoTO tipoGrupo,
			String textoIdentificadorServico);
	
	/**
	 * Verifica se a pessoa esta vinculada ao convenente.
	 *
	 * @param participanteVinculavel the participante vinculavel
	 * @return true, se existir o vinculo
	 */
	boolean isExistePessoaVinculadaConvenente(ConvenentePessoaTO participanteVinculavel);

	/**
	 * Consulta a pessoa vinculada ao convenente.
	 * 
	 * @param idfc the identificacao
	 * @param convenente the convenente
	 * @param servicoRecebimento the servico
	 * @return the convenente pessoa to
	 */
	ConvenentePessoaTO consultar(IdentificacaoTO idfc, ConvenenteTO convenente, ServicoTO servicoRecebimento);

	/**
	 * Unlike consultarPorCodigoPessoaRetornandoColecao, this takes the code alone and returns
	 * every link of that convenente; the name gives the only hint of what tells the two apart.
	 */
	Collection<ConvenentePessoaTO> consultarColecaoPorConvenente(Integer codigoPessoaConvenente);	

	/**
	 * Excluir relacionamento entre convenente e pessoa através dos valores do identificador
	 * @param id the id
	 */
	void excluirPor(ConvenentePessoaTOId id);

}

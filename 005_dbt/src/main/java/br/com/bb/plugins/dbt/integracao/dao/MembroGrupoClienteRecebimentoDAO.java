package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTOId;

import java.util.List;

/**
 * DAO for group memberships, keyed by the composite membership id.
 */
public interface MembroGrupoClienteRecebimentoDAO extends DAO<MembroGrupoClienteRecebimentoTO, MembroGrupoClienteRecebimentoTOId> {

	/**
	 * Lists the membership rows of the given group.
	 */
	List<MembroGrupoClienteRecebimentoTO> listarMembros(GrupoClienteRecebimentoTO grupoClienteRecebimento);

	/**
	 * Removes the memberships tied to this client and agreement holder pair.
	 */
	void excluir(ConvenentePessoaTO convenentePessoaTO);

	/**
	 * Deletes one membership by its composite key.
	 */
	void excluirMembroGrupoClienteRecebimentoTOId(MembroGrupoClienteRecebimentoTOId membroGrupoClienteRecebimentoTOId);

	/**
	 * Método responsável por excluir todos os registros da tabela de
	 * relacionamento membro grupo cliente recebimento
	 * 
	 */
	void excluirTodos();

	/**
	 * Deletes the memberships in the groups of the given convenente.
	 */
	void excluirPorConvenente(int codigoPessoaConvenente);

}

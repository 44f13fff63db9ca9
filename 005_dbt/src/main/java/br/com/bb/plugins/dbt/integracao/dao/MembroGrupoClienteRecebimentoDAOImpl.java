/*
 * Stores and removes the links between client persons and receiving groups, each identified by a
 * composite id of client person code and group code. Reads go through a Criteria filtered on the
 * group's code. All removals are bulk HQL deletes run with executeUpdate, so they act straight on
 * the table and skip entities already loaded in the session. Their scope runs from one composite
 * id, through one person or one convenente's groups, to the whole table.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTOId;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class MembroGrupoClienteRecebimentoDAOImpl
		extends
		HibernateDAO<MembroGrupoClienteRecebimentoTO, MembroGrupoClienteRecebimentoTOId>
			implements MembroGrupoClienteRecebimentoDAO {

	/**
	 * The key is the composite id carried by the TO itself.
	 */
	protected MembroGrupoClienteRecebimentoTOId getChavePrimaria(
			MembroGrupoClienteRecebimentoTO to) {
		return to.getId();
	}

	@SuppressWarnings("unchecked")
	protected Class<MembroGrupoClienteRecebimentoTO> novoTipoDeObjetoPersistente() {
		return MembroGrupoClienteRecebimentoTO.class;
	}

	public List<MembroGrupoClienteRecebimentoTO> listarMembros(
			GrupoClienteRecebimentoTO grupoTO) {
		// Only the group's code is read from grupoTO, so grupoTO must be non-null; the filter goes
		// through the group association's property path.
		Criteria query = novaCriteria();
		query.add(Restrictions.eq("grupoClienteRecebimentoTO.codigoGrupoClienteRecebimento",
				grupoTO.getCodigoGrupoClienteRecebimento()));
		return (query.list());
	}

	public void excluir(ConvenentePessoaTO convenentePessoaTO) {

		// The subquery limits the delete to groups whose debit agreement belongs to the
		// convenente. For example, person 7 under convenente 3 loses memberships only in
		// convenente 3's groups, not in other convenentes' groups.
		String hql = "delete from MembroGrupoClienteRecebimentoTO membroGrupo  where membroGrupo.id.codigoPessoaCliente = :codigoPessoa "
				+ " and membroGrupo.grupoClienteRecebimentoTO.codigoGrupoClienteRecebimento in " +
				" (select codigoGrupoClienteRecebimento from GrupoClienteRecebimentoTO grupoTO  where grupoTO.convenioDebitoTO.id.codigoPessoaConvenente = :codigoPessoaConvenente)";

		Query query = novaQuery(hql);
		query.setInteger("codigoPessoa", convenentePessoaTO.getId().getCodigoPessoa());
		query.setInteger("codigoPessoaConvenente", convenentePessoaTO.getId().getCodigoPessoaConvenente());

		// The affected row count returned by executeUpdate is discarded, so deleting nothing is
		// not reported.
		query.executeUpdate();

	}

	public void excluirMembroGrupoClienteRecebimentoTOId(
			MembroGrupoClienteRecebimentoTOId membroGrupoClienteRecebimentoTOId) {

		// Both fields of the composite id must match for a row to be removed.
		String hql = "delete from MembroGrupoClienteRecebimentoTO membroGrupo "
				+ " where membroGrupo.id.codigoPessoaCliente = :codigoPessoa "
				+ " and membroGrupo.id.codigoGrupoClienteRecebimento = :codigoGrupoClienteRecebimento ";

		Query query = novaQuery(hql);
		query.setInteger("codigoPessoa", membroGrupoClienteRecebimentoTOId.getCodigoPessoaCliente());
		query.setInteger("codigoGrupoClienteRecebimento", membroGrupoClienteRecebimentoTOId.getCodigoGrupoClienteRecebimento());

		query.executeUpdate();

	}

	public void excluirTodos() {
		// No where clause, so every membership row in the table is deleted.
		String hql = "delete from MembroGrupoClienteRecebimentoTO ";

		Query query = novaQuery(hql);
		query.executeUpdate();
	}

	public void excluirPorConvenente(int codigoPessoaConvenente) {
		// Unlike excluir, there is no person filter, so every member of any group of this
		// convenente is removed.
		String hql = "delete from MembroGrupoClienteRecebimentoTO membroGrupo where membroGrupo.id.codigoGrupoClienteRecebimento in "
				+ " (select codigoGrupoClienteRecebimento from GrupoClienteRecebimentoTO grupoTO where grupoTO.convenioDebitoTO.id.codigoPessoaConvenente = :codigoPessoaConvenente)";

		Query query = novaQuery(hql);
		query.setInteger("codigoPessoaConvenente", codigoPessoaConvenente);
		query.executeUpdate();
	}
}

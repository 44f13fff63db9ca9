/*
 * Manages receipt client groups: querying, inserting, deleting and changing them, each through
 * DAOs injected by setters and read back through getters with no null check, so all three must be
 * set before any call. Insertion first loads the debit agreement into the decorator, then refuses
 * with MP044 when the group lookup already returns a row. Deletion refuses with MP045 while the
 * group still has members. Query and change go straight to the group DAO.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.MembroGrupoClienteRecebimentoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;

public class ManterGrupoClienteModel extends PluginModelAbstrato {

    private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;

    private MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO;

    private ConvenioDebitoDAO convenioDebitoDAO;

    /**
     * Returns the group DAO's paged result for the decorator's convenente filter unchanged.
     */
    public PaginadorTO consultar(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator) {
        return getGrupoClienteRecebimentoDAO().consultarPorConvenente(clienteRecebimentoTODecorator);

    }

    public GrupoClienteRecebimentoTO incluir(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator)
        throws BBException {

        // Runs before the duplicate lookup and the insert, so both see the decorator after its
        // debit agreement has been loaded.
        prepararGrupoClienteParaInclusao(clienteRecebimentoTODecorator);

        // Any match counts: one existing row is enough to reject, and only an empty result lets
        // the insert go ahead.
        int totReg = getGrupoClienteRecebimentoDAO().consultarGrupoEDescricaoGrupo(
                clienteRecebimentoTODecorator.getClienteRecebimentoTO()).size();
        if (totReg != 0) {
            // Thrown before anything is written, so a rejected group leaves the store untouched.
            throw new BBException("MP044");
        }

        // The caller gets back whatever TO the DAO's insert returns, not the decorator's own TO.
        return getGrupoClienteRecebimentoDAO().incluir(
                clienteRecebimentoTODecorator.getClienteRecebimentoTO());

    }

    /**
     * Nenhuma preparação é feita antes da inclusão.
     * (Exceto ligar o grupo ao convênio de débito gravado do convênio escolhido: a tela informa só o convênio.)
     * @param clienteRecebimentoTODecorator
     */
    private void prepararGrupoClienteParaInclusao(GrupoClienteRecebimentoTODecorator clienteRecebimentoTODecorator) {
        // Looks up the debit agreement by the id held in the decorator and stores the result on
        // the decorator as is; a failed lookup is not checked here.
        clienteRecebimentoTODecorator.setConvenioDebitoTO(getConvenioDebitoDAO().listar(
                clienteRecebimentoTODecorator.getConvenioDebitoTOId()));
    }

    /**
     * Exclui o grupo somente se ele não tiver membros.
     * @param grupoClienteRecebimentoTO
     * @throws BBException
     */
    public void excluir(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) throws BBException {

        // A group with even one member is kept, so members must be removed first.
        int totReg = getMembroGrupoClienteRecebimentoDAO().listarMembros(grupoClienteRecebimentoTO).size();
        if (totReg != 0) {
            throw new BBException("MP045");
        }

        getGrupoClienteRecebimentoDAO().excluir(grupoClienteRecebimentoTO);

    }

    public void alterar(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) throws BBException {
        // Unlike incluir, no duplicate check runs here; the TO goes to the DAO as given.
        getGrupoClienteRecebimentoDAO().alterar(grupoClienteRecebimentoTO);

    }

    public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
        return grupoClienteRecebimentoDAO;
    }

    public void setGrupoClienteRecebimentoDAO(GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
        this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
    }

    public MembroGrupoClienteRecebimentoDAO getMembroGrupoClienteRecebimentoDAO() {
        return membroGrupoClienteRecebimentoDAO;
    }

    public void setMembroGrupoClienteRecebimentoDAO(
            MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO) {
        this.membroGrupoClienteRecebimentoDAO = membroGrupoClienteRecebimentoDAO;
    }

    public ConvenioDebitoDAO getConvenioDebitoDAO() {
        return convenioDebitoDAO;
    }

    public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
        this.convenioDebitoDAO = convenioDebitoDAO;
    }

}

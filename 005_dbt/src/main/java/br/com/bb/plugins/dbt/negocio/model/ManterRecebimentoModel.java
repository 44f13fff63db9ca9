/*
 * Handles debit receipts for the caller: paged and unpaged queries, a total amount, and insert,
 * change and delete, plus lookups that find a PessoaTO from a debit identifier, a current account
 * or a self-identifier within a convenente. Every method delegates to DAOs injected through
 * setters. A new receipt always gets status 'G'. On change, a receipt in status 'O' is put back to
 * 'G' and loses its occurrence and remittance data before it is saved. The person lookups return
 * null when their DAO finds nothing.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

import java.math.BigDecimal;
import java.util.Collection;

public class ManterRecebimentoModel extends PluginModelAbstrato {

    private RecebimentoDebitoDAO recebimentoDebitoDAO;

    private IdentificadorClienteDebitoDAO clienteDebitoDAO;

    private ConvenentePessoaDAO convenentePessoaDAO;

    private SituacaoRecebimentoDAO situacaoRecebimentoDAO;

    private ConvenioDebitoDAO convenioDebitoDAO;

    private ContaCorrenteClienteDAO contaCorrenteClienteDAO;

    private IdentificacaoDAO identificacaoDAO;

    private PessoaDAO pessoaDAO;

    /**
     * Paged variant; the unpaged ones below return the whole matching collection.
     */
    public PaginadorTO consultar(RecebimentoDebitoTODecorator recebimentoTODecorator) {
        return getRecebimentoDebitoDAO().consultarPorFiltro(recebimentoTODecorator);
    }

    public Collection<RecebimentoDebitoTO> consultarPorFiltroSemPaginacaoImpressao(
            RecebimentoDebitoTODecorator decorator) {
        // Same filter decorator as consultar, but the DAO returns every row with no PaginadorTO.
        return getRecebimentoDebitoDAO().consultarPorFiltroSemPaginacaoImpressao(decorator);
    }

    public Collection<RecebimentoDebitoTO> listarPorFiltro(RecebimentoDebitoTODecorator decorator) {
        return getRecebimentoDebitoDAO().listarPorFiltro(decorator);
    }

    public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
        return recebimentoDebitoDAO;
    }

    public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
        this.recebimentoDebitoDAO = recebimentoDebitoDAO;
    }

    public ConvenentePessoaDAO getConvenentePessoaDAO() {
        return convenentePessoaDAO;
    }

    public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
        this.convenentePessoaDAO = convenentePessoaDAO;
    }

    public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
        return situacaoRecebimentoDAO;
    }

    public void setSituacaoRecebimentoDAO(SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
        this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
    }

    public ConvenioDebitoDAO getConvenioDebitoDAO() {
        return convenioDebitoDAO;
    }

    public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
        this.convenioDebitoDAO = convenioDebitoDAO;
    }

    public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
        return contaCorrenteClienteDAO;
    }

    public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
        this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
    }

    public IdentificacaoDAO getIdentificacaoDAO() {
        return identificacaoDAO;
    }

    public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
        this.identificacaoDAO = identificacaoDAO;
    }

    public void alterar(RecebimentoDebitoTODecorator recebimentoSelecionado) {
        // Situacao 'O' volta para 'G' e perde os dados de ocorrencia e remessa

        if (recebimentoSelecionado.getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento().equals('O')) {
            // The 'G' status is loaded from its DAO here, whereas incluir builds a new status TO
            // holding only the code.
            recebimentoSelecionado.setSituacaoRecebimentoTO(getSituacaoRecebimentoDAO().listar(Character.valueOf('G')));
            // Clearing occurrence, remittance and remittance date together keeps a receipt back in
            // 'G' from pointing to a remittance it left.
            recebimentoSelecionado.getRecebimentoDebitoTO().setTipoOcorrenciaRecebimentoDebitoTO(null);
            recebimentoSelecionado.getRecebimentoDebitoTO().setRemessaTO(null);
            recebimentoSelecionado.getRecebimentoDebitoTO().setDataRemessa(null);
        }
        // Saved in every case, so receipts in any status other than 'O' are stored with only the
        // caller's own edits.
        getRecebimentoDebitoDAO().incluirOuAlterar(recebimentoSelecionado.getRecebimentoDebitoTO());
    }

    public void excluir(RecebimentoDebitoTODecorator recebimentoSelecionado) {
        // Deletes the TO held by the decorator, with no status check.
        getRecebimentoDebitoDAO().excluir(recebimentoSelecionado.getRecebimentoDebitoTO());

    }

    public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificacaoDebito(PessoaTO pessoaTO,
            ConvenioTO convenio) {
        // Receipt identifiers for one person within one agreement; the overload further down
        // selects by group instead.
        return getClienteDebitoDAO().listarIdentificadorClienteDebitoPelaPessoaEConvenio(pessoaTO, convenio);
    }

    public IdentificadorClienteDebitoDAO getClienteDebitoDAO() {
        return clienteDebitoDAO;
    }

    public void setClienteDebitoDAO(IdentificadorClienteDebitoDAO clienteDebitoDAO) {
        this.clienteDebitoDAO = clienteDebitoDAO;
    }

    /**
     * Any status already on the argument is replaced, so every receipt inserted here starts in
     * 'G'.
     */
    public void incluir(RecebimentoDebitoTO recebimentoTO) {
        SituacaoRecebimentoTO situacaoTO = TOFactory.getInstancia().novoSituacaoRecebimentoTO();
        situacaoTO.setCodigoSituacaoRecebimento('G');
        recebimentoTO.setSituacaoRecebimentoTO(situacaoTO);

        getRecebimentoDebitoDAO().incluir(recebimentoTO);
    }

    public Collection<ConvenentePessoaTO> consultarListaPessoasDoConvenente(ConvenenteTO convenenteTO, GrupoClienteRecebimentoTO grupoClienteRecebimentoTO, String textoIdentificadorServico) {
        // Passes the optional group and service identifier text straight to the DAO along with the
        // convenente.
        return getConvenentePessoaDAO().consultarPorConvenente(convenenteTO, grupoClienteRecebimentoTO, textoIdentificadorServico);
    }

    public PessoaTO consultarPessoaPelaIdentificacao(String textoIdentificadorDebito) {

        PessoaTO pessoaTO = null;
        // The identifier lookup may return null, in which case the method returns null rather than
        // throwing.
        IdentificadorClienteDebitoTO to = getClienteDebitoDAO().listarPeloIdentificador(textoIdentificadorDebito);

        if (to != null) {
            pessoaTO = to.getPessoaTO();
        }

        return pessoaTO;

    }

    public PessoaTO consultarPessoaPelaContaCorrente(Integer instituicao, Integer agencia, Long conta) {

        ContaCorrenteClienteTO contaTO = null;
        PessoaTO pessoaTO = null;

        // Institution, branch and account together identify the account; no match gives a null
        // person.
        contaTO = getContaCorrenteClienteDAO().consultar(instituicao, agencia, conta);

        if (contaTO != null) {
            pessoaTO = contaTO.getPessoaTO();
        }

        return pessoaTO;

    }
    
    public PessoaTO consultarPessoaPorIdProprioEConvenente(
			String textoIdentificadorProprio, ConvenenteTO convenenteTO) {

    	PessoaTO pessoaTO = null;
    	IdentificacaoTO identificacaoTO = null;

    	// The self-identifier is looked up within the given convenente, so the same text under
    	// another convenente does not match.
    	identificacaoTO = getIdentificacaoDAO().consultarIdentificacaoPorIdProprioEConvenente(textoIdentificadorProprio, convenenteTO);
    	
    	if (identificacaoTO != null) {
			pessoaTO = identificacaoTO.getPessoaTO();
		}
    	
    	return pessoaTO;
	}
    
    public BigDecimal totalizarRecebimentos(RecebimentoDebitoTODecorator decorator) throws BBException{
    
    	// Sums the receipt amounts matching the same filter used by the queries, computed by the
    	// DAO.
    	return getRecebimentoDebitoDAO().totalizarValorRecebimentoPorFiltro(decorator);
    }

	public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificacaoDebito(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO,
			ConvenioTO convenioTO) {
		// The DAO takes its arguments in the reverse order, agreement first and group second.
		return getClienteDebitoDAO().listarIdentificadorClienteDebitoPorConvenioEGrupo(convenioTO, grupoClienteRecebimentoTO);
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}
}

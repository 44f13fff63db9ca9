package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;

import java.util.Collection;

public interface GrupoClienteRecebimentoDAO extends DAO<GrupoClienteRecebimentoTO, Integer> {

    /**
     * Consulta por código do convênio e conveniente.
     * @param to O objeto a ser consultado.
     * @return A coleção de GrupoClienteRecebimentoTO encontrados para a pesquisa.
     */
    Collection<GrupoClienteRecebimentoTO> consultarPorConvenioEConvenente(GrupoClienteRecebimentoTO to);

    /**
     * Consulta o grupo e a descrição do grupo por convênio e convenente.
     * @param to O objeto a ser consultado.
     * @return A coleção de GrupoClienteRecebimentoTO encontrados para a pesquisa.
     */
    Collection<GrupoClienteRecebimentoTO> consultarGrupoEDescricaoGrupo(GrupoClienteRecebimentoTO to);

    /**
     * Verifica se existe uma vinculação entre um GrupoClienteRecebimentoTO a um ConvenioDebitoTOId
     * @param id Id da entidade ConvenioDebitoTOId. Entidade usada para pesquisa.
     * @return Um boolean indicando se existe o convênio vinculado.
     */
    boolean isExisteVinculacaoConvenio(ConvenioDebitoTOId id);

    /**
     * Result is paged according to the paging data carried by the decorator.
     */
    PaginadorTO consultarPorConvenente(GrupoClienteRecebimentoTODecorator decorator);
    /**
     * Consulta por código do convênio e/ou conveniente.
     * @param to O objeto a ser consultado.
     * @return A coleção de GrupoClienteRecebimentoTO encontrados para a pesquisa.
     */
    Collection<GrupoClienteRecebimentoTO> consultarPorConvenioOuConvenente(GrupoClienteRecebimentoTO to);
    
    /**
     * Both the convenente code and the service text must match.
     */
    Collection<GrupoClienteRecebimentoTO> consultaPor(int codigoPessoaConvenente, String textoIdentificadorServico);
    
    /**
     * Bulk delete of every group linked to a debit row of this convenente.
     */
    void excluirPorConvenente(int codigoPessoaConvenente);

}

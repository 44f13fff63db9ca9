package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.Collection;
import java.util.List;

/**
 * DAO for remessas, keyed by the composite id RemessaTOId.
 */
public interface RemessaDAO extends DAO<RemessaTO, RemessaTOId> {

    /**
     * Consulta as remessas pelo numero da remessa, convenio e servico
     *
     * @param decorator
     * @return <b>not null</b>
     */
    public Collection<RemessaTO> consultarPelaRemessaConvenioEServico(RemessaTODecorator decorator);

    /**
     * Consulta os valores agrupados das remessas
     *
     * @param decorator
     * @return <b>not null</b>
     */
    public PaginadorTO consultarValores(RemessaTODecorator decorator);

    /**
     * Monta um paginador com a lista informada
     *
     * @param listaBO
     * @param decorator
     * @return <b>not null</b>
     */
    public PaginadorTO montarPaginador(List<RemessaTODecorator> listaBO, RemessaTODecorator decorator);

    /**
     * Verifica se existe remessa para a data de remessa
     *
     * @param to
     * @return <b>true</b> se existir
     */
    public boolean isExistePorDataDeRemessa(RemessaTO to);

    /**
     * Verifica se existe remessa vinculada ao convenio da RemessaTO
     * 
     * @param convTO
     * @return <b>true</b> se existir
     */
    public boolean isExisteRemessaVinculadaConvenio(RemessaTO convTO);

    /**
     * Verifica se a Remessa ja existe
     *
     * @param to
     * @return <b>true</b> se existir
     */
    public boolean isExisteRemessa(RemessaTO to);
    
    /**
     * 
     * Metodo para consultar a maior remessa do convenio
     * 
     * @param convTO
     * @return <b>Integer</b>
     * 
     */
   public Integer consultarMaiorRemessa (ConvenioTO convTO);
   /**
    * 
    * Metodo para consultar as remessas do convenio na data de remessa
    * 
    * @param to
    * @return <b>Collection</b>
    * 
    */
  public Collection<RemessaTO> listarRecuperarRemessa (RemessaTO to);
  /**
   * 
   * Metodo para consultar uma remessa pelo numero da remessa
   * 
   * @param to
   * @return <b>Collection</b>
   * 
   */
 public Collection<RemessaTO> listarRecuperarRemessaPorCodigoRemessa (RemessaTO to);
}

package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;

/**
 * Define o contrato para o DAO do {@link ServicoConvenenteTO}.
 */
public interface ServicoConvenenteDAO extends DAO<ServicoConvenenteTO, ServicoConvenenteTOId> {
    
    /**
     * Consulta um objeto único com base no convenente.
     * @param convenenteTO - Convenente referência.
     * @return Retorna o serviço convenente referência.
     */
    ServicoConvenenteTO consultaPor(ConvenenteTO convenenteTO, String servicoAtual);

    /**
     * Consulta se existe outro serviço convenente para uma determinada chave
     * primária
     * 
     * @param servicoConvenenteTOId
     *            chave primária de referência
     * @return boolean
     */
    boolean isExisteOutroServicoConvenente(final ServicoConvenenteTOId servicoConvenenteTOId);

}

package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.util.Collection;

/**
 * DAO da TO {@linkplain br.com.bb.plugins.gac.negocio.to.ConvenioTO}.
 * O DAO traz as fachadas CRUD e extende a interface
 * {@linkplain br.com.bb.plugins.gac.integracao.dao.DAO}
 * 
 * @see br.com.bb.plugins.gac.integracao.dao.DAO
 * @see br.com.bb.plugins.gac.negocio.to.ConvenioTO
 */
public interface ConvenioDAO
        extends DAO<ConvenioTO, ConvenioTOId> {

    /**
     * Retorna todos os convênios informados de um convenente de acordo com o identificador
     * de serviço.
     * 
     * @param convenio um convênio a ser localizado.
     * @return os convênios encontrados.
     */
    Collection<ConvenioTO> consultarPorConvenenteServico(
            ConvenioTO convenio);

    /**
     * Retorna todos os convênios ativos de um convenente de acordo com o identificador
     * de serviço.
     * 
     * @param convenio um convênio a ser localizado.
     * @return os convênios ativos encontrados.
     */
    Collection<ConvenioTO> consultarPorConvenenteServicoAtivo(
            ConvenioTO convenio);

    /**
     * Retorna todos os convênios não migrados de um convenente de acordo com o identificador
     * de serviço.
     * 
     * @param convenio um convênio a ser localizado.
     * @return os convênios não migrados encontrados.
     */
    Collection<ConvenioTO> consultarNaoMigradoPorConvenenteServico(
            ConvenioTO convenio);

    /**
     * Consulta todos os convênios com número de convênio e código
     * pessoa passados no parâmetro.
     * @param decorator filtro da consulta.
     * @return <code>PaginadorTO</code>
     */
	PaginadorTO consultarPorConvenenteServico(ConvenioTODecorator decorator);
	
	/**
     * Consulta o convênio por um numero, e cod pessoa
     * 
     * @param convenio o convênio com o número e o cod pessoa.
     * @return o convênio com numeroconvenio e codPessoa iguais.
     */
    ConvenioTO listarPorCodigoPessoaENumeroConvenio(
            ConvenioTO convenio);

    /**
     * Altera o número do convênio de acordo com o cod pessoa.
     * 
     * @param convenio o convênio a ser alterado.
     */
    void alterarPorCodigoPessoaENumeroConvenio(ConvenioTO convenio);

    /**
     * exclui o  convênio de acordo com o cod pessoa e numero de convenio.
     * 
     * @param convenioTO convênio mapeado para exclusão
     */
    void excluirPorCodigoPessoaENumeroConvenio(ConvenioTO convenioTO);

    /**
     * Verifica se o convenio já foi cadastrado
     * @param convenio to com a chave primária de convênio
     * @return se o convenio existe ou não
     */
    public boolean isExisteConvenio(ConvenioTO convenio);
    
    /**
     * Verifica se já existe convênio com o número informado
     * @param convenio to com o número de convênio
     * @return se o convenio existe ou não
     */
    public boolean isExisteConvenioDeNumero(ConvenioTO convenio);

	/**
	 * Consulta um convênio exatamente de acordo com o filtro passado no decorator.
	 * 
	 * @param decorator
	 * 		Filtro para busca do convênio.
	 * 
	 * @return ConvenioTO
	 * 		Convênio retornado pra busca.
	 */
	ConvenioTO consultarPorConvenioServico(ConvenioTODecorator decorator);
	

	/**
	 * Excluí convênio pelo código do convenente e pelo identificador de serviço.
	 * 
	 * @param codigoPessoaConvenente
	 * 		Código do convenente.
	 * @param textoIdentificadorServico
	 * 		Identificador do serviço.
	 */
	void excluirPorConvenenteEServico(int codigoPessoaConvenente,String textoIdentificadorServico);

	/**
	 * Consulta convênio através da conta-corrente-cliente.
	 * 
	 * @param contaCorrenteCliente
	 * 		Conta-corrente-cliente do convênio a ser consultador.
	 */
	public ConvenioTO consultarPorContaCorrenteCliente(ContaCorrenteClienteTO contaCorrenteCliente); 

}

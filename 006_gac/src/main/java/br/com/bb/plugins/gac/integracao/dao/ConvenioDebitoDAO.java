package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;

import java.util.Collection;

/**
 * Implementação de acesso a dados do tipo de transferência de objetos entre camadas.
 */
public interface ConvenioDebitoDAO extends DAO<ConvenioDebitoTO, ConvenioDebitoTOId> {
	
	
	/**
	 * Excluir Convenio débito por convênio.
	 * 
	 * @param id
	 *            Identificador do Convenio débito.
	 */
	void excluirPorConvenio(ConvenioDebitoTOId id);

	/**
	 * Consulta Convênio débito por convenente.
	 */
	Collection<ConvenioDebitoTO> consultarPorConvenente(
			ConvenioDebitoTO to);
			
	/**
	 * Consulta Convênio débito com Convênio e Serviço.
	 * 
	 * @param numeroConvenio Número do convênio.
	 * @param textoIdentificadorServico Texto de identificação para o serviço.
	 * @return Um convenio debito 
	 */
	ConvenioDebitoTO consultar(Integer numeroConvenio, String textoIdentificadorServico);
	
	/**
	 * Verificar se existe um convenio débito.
	 * 
	 * @param convenioTO
	 *            Transferência de objetos de Convenio débito.
	 * @return Parâmetro que define se existe o Convenio ou não.
	 */
	boolean isExisteConvenioDebito(ConvenioDebitoTO convenioTO);
	

	/**
	 * Excluir convenio débito por Codigo Pessoa Convenente
	 * 
	 * @param codigo código do convenente.
	 */
	public void excluirPorConvenente(int codigo);

	/**
	 * Busca versão do layout.
	 */
	ConvenioDebitoTO buscarVersaoLayout(int numeroConvenio);
	
	/**
	 * Same as buscarVersaoLayout, but filtered by the convenente person code instead of the
	 * convenio number.
	 */
	ConvenioDebitoTO buscarVersaoLayoutPeloCodPss(int nrPss);
	
	/**
	 * Altera Versão Layout.
	 */
	void alterarTipoLayout(int tipoLayout, int numeroConvenio);
	
	Collection<ConvenioDebitoTO> consultarPorConvenenteServicoAtivo(final ConvenioDebitoTO convenioDebitoTO);
	
	Collection<ConvenioDebitoTO> consultarPorConvenenteServico(final ConvenioDebitoTO convenioDebitoTO);
		
	/**
	 * Clears the current Hibernate session, detaching all loaded objects.
	 */
	public void limpar();
}

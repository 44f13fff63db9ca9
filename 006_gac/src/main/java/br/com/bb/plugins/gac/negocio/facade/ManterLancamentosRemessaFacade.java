package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.List;

/**
 * Contract for consolidated entries and remittance generation; implementations decide how each
 * failure becomes a BBException.
 */
public interface ManterLancamentosRemessaFacade {

	/**
	 * Metodo para consultar os Lancamentos Consolidados do sistema
	 * 
	 * @return List<RemessaTODecorator>
	 * @throws BBException
	 */
	public abstract List<RemessaTODecorator> consultarLancamentosConsolidados()
			throws BBException;

	/**
	 * Metodo para validar se existe recebimentos Pendentes.
	 * 
	 * @param remessaTODecoratorTO
	 * @throws BBException
	 */
	public abstract void consultarRecebimentosDaRemessa(GerarRemessaNegocioDecorator remessaTODecoratorTO)
			throws BBException;

	/**
	 * Metodo para Gerar a Remessa.
	 * 
	 * @param remessaTODecorator
	 * @throws BBException
	 */
	public abstract void gerarRemessa(GerarRemessaNegocioDecorator remessaTODecorator)
			throws BBException;
	
	/**
	 * Lists the conventionee's remittances that can be recovered, to be passed on to
	 * recuperarRemessas.
	 */
	List<RemessaTODecorator> consultarRemessaRecuperar(ConvenenteTO convenenteTO) throws BBException;
	/**
	 * Recovers the remittance chosen from the list returned by consultarRemessaRecuperar.
	 */
	void recuperarRemessas(RemessaTODecorator remessaTODecorator) throws BBException;

}

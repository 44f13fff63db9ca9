/*
 * Declares the remittance operations a facade must offer: access to the generation model, the
 * receipt query, processing and summary of a remittance, and listing and recovery of remittances
 * for a convenente. GerarRemessaFacade implements it by delegation; gerarRemessa,
 * consultarRecebimentosDaRemessa and consultarLancamentosConsolidados exist only on that class,
 * not here.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.GerarRemessaModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.List;

public interface GerarRemessaFacadeAbstrato {

	public GerarRemessaModel getGerarRemessaModel();

	public void setGerarRemessaModel(GerarRemessaModel gerarRemessaModel);

	public List<RecebimentoDebitoTO> consultarPelaConvenioESituacaoRecebimentoG(
			IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator);

	public List<RelatorioGerarRemessaDecorator> processarGerarRemessa(RemessaTODecorator remessaTO)
			throws BBException;

	public int calcularResumoRemessa(RemessaTODecorator remessaTO) throws BBException;

	public List<RemessaTODecorator> consultarRemessaRecuperar(ConvenenteTO convenenteTODecorator)
			throws BBException;

	public void recuperarRemessas(RemessaTODecorator remessa) throws BBException;

}

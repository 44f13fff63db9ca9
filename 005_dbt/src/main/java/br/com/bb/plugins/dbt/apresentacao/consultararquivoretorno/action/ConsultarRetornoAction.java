package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.negocio.facade.ConsultarArquivoRetornoFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Action responsável pela consulta de
 * retorno.
 * </p>
 */
public class ConsultarRetornoAction extends DBTPluginActionAbstrato {
	
	/**
	 * <p>
	 * Habilita a validacao do form antes da consulta.
	 * </p>
	 * 
	 * @param form Form de consulta.
	 * @see PluginFormAbstrato
	 */
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is switched on before execution, so the form is checked before the query
		// runs; the query from the button counts the records (the pager's calls reuse that total).
		form.setPermitirValidacao(true);
		getConsultarRetornoForm(form).getRecebimentoTO().setAcaoBotaoConsultar(true);
	}

	/** <p>
	 * Executa-o.
	 * </p>
	 * @param form the form
	 * @return the string
	 * @throws BBException the BB exception
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato form) throws BBException {
		ConsultarArquivoRetornoFacade fachada = getDBTFacadeFactory().novoConsultarArquivoRetornoFacade();
		ConsultarRetornoForm formulario = getConsultarRetornoForm(form);
		// The filter is always limited to the convenente of the logged-in user, overwriting any
		// value already on the form.
		formulario.setCodigoPessoaConvenente(getCodigoConveneteTela());

		// consulta
		PaginadorTO retorno = fachada.consultarFiltroDiferenteG(formulario.getRecebimentoTO());
		// The table receives rows interleaved with per-date totals, while the paginator keeps the
		// plain records.
		formulario.setListaTabela(criarListaComTotalizadores(retorno.getColecaoDeRegistros()));

		//seta o atributo de paginadorTO para manter uma copia da lista original
		formulario.setListaRecebimentos(retorno);
		// Each new query resets paging to the first page.
		formulario.setPaginaAtual(1);

		return null;
	}

	/**
	 * <p>
	 * Cria a lista de retorno com totalizadores por data de debito.
	 * </p>
	 *
	 * @param recebimento the recebimento
	 * @return the list
	 */
	private List<IObjectRecebimentoRetorno> criarListaComTotalizadores(
			Collection<RecebimentoDebitoTO> recebimento) {
		// With a HashMap, date groups come out in no guaranteed order, so the listing is not
		// sorted by date. Records with a null debit date are grouped under the null key.
		Map<Date, List<RecebimentoDebitoTO>> grupoDatas = new HashMap<Date, List<RecebimentoDebitoTO>> ();
		List<IObjectRecebimentoRetorno> retorno = getColecaoFactory().novoArrayList();

		for (RecebimentoDebitoTO recebimentoDebitoTO : recebimento) {
			List<RecebimentoDebitoTO> lista = grupoDatas.get(recebimentoDebitoTO.getDataDebito());
			if (!isReferencia(lista)) {
				lista = getColecaoFactory().novoArrayList();
				grupoDatas.put(recebimentoDebitoTO.getDataDebito(),lista);
			}
			lista.add(recebimentoDebitoTO);
		}

		for (Date data : grupoDatas.keySet()) {
			List<RecebimentoDebitoTO> lista = grupoDatas.get(data);
			BigDecimal total = new BigDecimal(0);
			for (RecebimentoDebitoTO recebimentoDebitoTO : lista) {
				// Insere o item na lista
				retorno.add(new IObjectRecebimentoRetorno(recebimentoDebitoTO));
				// Soma os totais
				BigDecimal valor = recebimentoDebitoTO.getValorRecebimento();
				// Null amounts are skipped, so a group made only of nulls totals 0. For example,
				// amounts 10, null and 5 give a total of 15.
				if (isReferencia(valor)) {
					total = total.add(recebimentoDebitoTO.getValorRecebimento());
				}
			}
			// Coloca o TotalDia
			IObjectRecebimentoRetorno itemTotal = new IObjectRecebimentoRetorno(total);
			// Each date's total row follows that date's records. An empty input produces an empty
			// list with no total rows.
			retorno.add(itemTotal);
		}

		return retorno;
	}
	
	/**
	 * <p>
	 * Recupera o convenente logado no sistema.
	 * </p>
	 * 
	 * @return the codigo convenete tela
	 */
	private Integer getCodigoConveneteTela() {
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		return acesso.getConvenenteTO().getCodigoPessoaConvenente();
	}
	
	/**
	 * Converte o form recebido para ConsultarRetornoForm.
	 *
	 * @param form the form
	 * @return the consultar retorno form
	 */
	public ConsultarRetornoForm getConsultarRetornoForm(PluginFormAbstrato form) {
		return (ConsultarRetornoForm) form;
	}

}

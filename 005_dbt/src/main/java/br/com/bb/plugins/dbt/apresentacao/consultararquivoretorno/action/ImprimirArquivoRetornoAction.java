package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.negocio.facade.ConsultarArquivoRetornoFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Trata a ação de impressão do arquivo de retorno
 */
public class ImprimirArquivoRetornoAction extends DBTPluginActionAbstrato {
	
	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato form) throws BBException {
		ConsultarArquivoRetornoFacade fachada = getDBTFacadeFactory().novoConsultarArquivoRetornoFacade();
		ConsultarRetornoForm formulario = getConsultarRetornoForm(form);
		formulario.setCodigoPessoaConvenente(getCodigoConveneteTela());

		List<RecebimentoDebitoTO> lista = fachada.listarPorFiltro(formulario.getRecebimentoTO());
		formulario.setLista(criarListaComTotalizadores(lista));

		return null;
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
	 * <p>
	 * Cria a lista de retorno com subtotais por dia e total geral.
	 * </p>
	 *
	 * @param recebimento the recebimento
	 * @return the list
	 */
	private List<IObjectRecebimentoRetorno> criarListaComTotalizadores(Collection<RecebimentoDebitoTO> recebimento) {
		LinkedList<IObjectRecebimentoRetorno> retorno = new LinkedList<IObjectRecebimentoRetorno>();

		// Para somar parciais e totais
		BigDecimal total = new BigDecimal(0);
		BigDecimal totalGeral = new BigDecimal(0);
		
		Date dataDebito = null;

		// Percorre os dados vindos do banco
		for (RecebimentoDebitoTO to : recebimento) {
			// Se houve quebra de dia
			Date dataRecebimento = to.getDataRecebimento();
			// A subtotal is written whenever the receipt date changes, so grouping is only correct
			// if the facade returns records ordered by that date. For example, dates D1, D1, D2
			// produce D1, D1, Subtotal, D2, Subtotal, Total. A null receipt date after a non-null
			// one makes compareTo throw.
			if (dataDebito != null && dataDebito.compareTo(dataRecebimento) != 0) {
				// Coloca o TotalDia
				IObjectRecebimentoRetorno itemTotal = new IObjectRecebimentoRetorno("Subtotal", total);
				retorno.add(itemTotal);
				// Volta zero na soma
				total = new BigDecimal(0);
			}
			// This tracks the receipt date, despite the variable name dataDebito.
			dataDebito = to.getDataRecebimento();
			// Insere o item na lista
			retorno.add(new IObjectRecebimentoRetorno(to));

			// Soma os totais
			BigDecimal valor = to.getValorRecebimento();
			if (valor != null) {
				total = total.add(valor);
				// Null amounts are left out of both the daily subtotal and the grand total.
				totalGeral = totalGeral.add(valor);
			}
		}
		// Coloca o Total do ultimo dia
		IObjectRecebimentoRetorno itemTotal = new IObjectRecebimentoRetorno("Subtotal", total);
		// The final subtotal is added even when the input is empty, giving two zero rows: one
		// subtotal and one grand total.
		retorno.add(itemTotal);
		
		// Coloca o Total do Geral
		IObjectRecebimentoRetorno itemTotalGeral = new IObjectRecebimentoRetorno(totalGeral);
		retorno.add(itemTotalGeral);

		return retorno;
	}

}

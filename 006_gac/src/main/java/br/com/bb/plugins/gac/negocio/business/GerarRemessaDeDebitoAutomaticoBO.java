/*
 * Shows one debit receipt as a table row. Column 0 is the customer name, 1 the receipt date as
 * dd/MM/yyyy, 2 the receipt value prefixed with "R$ ", and any other index is null. getTO returns
 * the same receipt. The receipt getter creates one from TOFactory on first use when none was
 * supplied, so a null constructor argument is replaced lazily rather than kept.
 */
package br.com.bb.plugins.gac.negocio.business;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

public class GerarRemessaDeDebitoAutomaticoBO extends IObjectTableModel {

	private RecebimentoDebitoTO recebimentoDebitoTO;

	public GerarRemessaDeDebitoAutomaticoBO(final RecebimentoDebitoTO recebimentoDebitoTO) {
		super();

		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

	@Override
	public Object getColumn(final int column) {
		final Object objeto;

		switch (column) {
		case 0:
			objeto = this.getCliente();
			break;

		case 1:
			objeto = UtilFormatadorDeData.formatar_ddMMyyyy(
				this.getRecebimentoDebitoTO().getDataRecebimento()
			);
			break;

		case 2:
			// The value is converted with doubleValue before formatting. The "R$ " prefix is added
			// here rather than by the formatter, so the result reads like "R$ " followed by
			// whatever UtilFormatadorDeReal produces.
			objeto = new StringBuilder("R$ ")
				.append(
					UtilFormatadorDeReal.formatar(
						this.getRecebimentoDebitoTO().getValorRecebimento().doubleValue()
					)
				)
				.toString();
			break;

		default :
			objeto = null;
			break;
		}

		return objeto;
	}

	public String getCliente() {
		// The customer name is reached through three chained getters, and any of them returning
		// null would throw here.
		return this.getRecebimentoDebitoTO()
			.getIdentificadorClienteDebitoTO()
			.getPessoaTO()
			.getTextoNome();
	}

	/**
	 * This helper and getValor read the debit date and debit value, not the receipt fields used by
	 * columns 1 and 2, and getValor adds no currency prefix.
	 */
	public String getDataDebito() {
		return UtilFormatadorDeData.formatar_ddMMyyyy(
			this.getRecebimentoDebitoTO().getDataDebito()
		);
	}

	public String getValor() {
		return UtilFormatadorDeReal.formatar(this.getRecebimentoDebitoTO().getValorDebito());
	}

	@Override
	public PluginTOAbstrato getTO() {
		return this.getRecebimentoDebitoTO();
	}

	/**
	 * @return the recebimentoDebitoTO
	 */
	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		// Lazy creation stores the new receipt, so repeated calls and getTO share one instance.
		if (this.recebimentoDebitoTO == null) {
			recebimentoDebitoTO = TOFactory.getInstancia().novoRecebimentoDebitoTO();
		}

		return recebimentoDebitoTO;
	}

	/**
	 * @param recebimentoDebitoTO the recebimentoDebitoTO to set
	 */
	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

}

/*
 * Shows one debit recebimento as a six-column table row and gives rows an identity based on the
 * recebimento number. getColumn reads name, convenio number, receipt date, status description,
 * remittance date and amount straight from the recebimento on every call, formatting dates through
 * formatarData. equals and hashCode both depend only on the recebimento number, so two rows with
 * the same number count as equal in collections.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.excecao.FormatadorException;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.formatador.instancia.FormatadorDeDataParaPadrao;
import br.com.jalvedor.infra.util.UtilLog;

import java.util.Date;
import java.util.Map;

/**
 * Implementa a classe que irá popular a tabela do Plugin de Recebimento de débito.
 */
public class IObjectRecebimento extends IObjectTableModel {

	/**
	 * Used by getColumn and by the hash; a null here makes the row equal only to other rows whose
	 * recebimento is also null.
	 */
	private RecebimentoDebitoTO debitoTO;
	private Map<Integer, String> mapaDasColunas;

	public IObjectRecebimento(RecebimentoDebitoTO debitoTO) {
		this.setDebitoTO(debitoTO);
	}

	@Override
	public Object getColumn(int column) {

		switch (column) {
		case 0:
			return this.getDebitoTO().getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome();

		case 1:
			return this.getDebitoTO().getConvenioDebitoTO().getId().getNumeroConvenio();

		case 2:
			return this.formatarData(this.getDebitoTO().getDataRecebimento());

		case 3:
			return this.getDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao();

		case 4:
			// A recebimento without a remessa shows an empty string instead of a date.
			return this.getDebitoTO().getRemessaTO() != null ? this.formatarData(this.getDebitoTO().getRemessaTO().getId()
					.getDataRemessa()) : "";

		case 5:
			return UtilFormatadorDeReal.formatarParaMonetario(this.getDebitoTO().getValorRecebimento());

		default:
			return "";
		}
	}

	/**
	 * Formata uma data para dd/MM/yyyy
	 * @param data - data que será formatada.
	 * @return a data formatada em dd/MM/yyyy.
	 */
	private String formatarData(Date data){
		FormatadorDeDataParaPadrao dataParaPadrao = new FormatadorDeDataParaPadrao();
		String retorno = "";
		try {
			// On FormatadorException the error is logged at debug level and the empty string is
			// returned.
			retorno = dataParaPadrao.formatar(data);
		} catch (FormatadorException e) {
			UtilLog.getLog().debug(e);
		}

		return retorno;

	}

	public PluginTOAbstrato getTO() {
		return this.getDebitoTO();
	}

	/**
	 * @return the debitoTO
	 */
	public RecebimentoDebitoTO getDebitoTO() {
		return debitoTO;
	}

	/**
	 * @param debitoTO
	 *            the debitoTO to set
	 */
	public void setDebitoTO(RecebimentoDebitoTO debitoTO) {
		this.debitoTO = debitoTO;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: recebimento number 100 gives 31 * 1 + 100 = 131, while a null recebimento gives
		// 31; a recebimento that exists must carry a non-null number.
		result = prime * result + ((this.debitoTO == null) ? 0 : this.debitoTO.getNumeroRecebimento().intValue());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass row never equals an IObjectRecebimento.
		if (this.getClass() != obj.getClass())
			return false;
		IObjectRecebimento other = (IObjectRecebimento) obj;
		// Two rows with no recebimento are equal; otherwise mesmo compares the numbers with
		// equals, which keeps equals consistent with the hash.
		if (this.debitoTO == null) {
			if (other.debitoTO != null)
				return false;
		} else if (!this.mesmo(other))
			return false;
		return true;
	}

	private boolean mesmo(IObjectRecebimento other) {
		// o outro objeto pode não ter recebimento associado
		return other.getDebitoTO() != null && this.getDebitoTO().getNumeroRecebimento().equals(
				other.getDebitoTO().getNumeroRecebimento());
	}
}

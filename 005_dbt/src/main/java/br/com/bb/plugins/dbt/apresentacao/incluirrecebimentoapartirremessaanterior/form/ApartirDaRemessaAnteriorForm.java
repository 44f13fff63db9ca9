/*
 * Holds the screen state for adding debit receipts based on an earlier remittance, and validates
 * it in one of two modes chosen by the recalcular flag. In normal mode, doCarregarValidadores
 * requires a remittance and a receipt set, and checks each receipt's debit date through
 * validaDataLancamento. In recalculation mode, it checks only the date inputs that the date
 * calculation needs. The string codes below are compared against fixarData, and the setAdicionar*
 * methods forward their values into fixarData and fixarValor.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form;

import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.view.ViewIncluirRecebimentosApartirRemessaAnterior;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjIncluirRecebimentosApartirRemessaAnterior;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.comparador.UtilComparadorDeDataMaior;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class ApartirDaRemessaAnteriorForm extends PluginFormAbstrato {

	/**
	 * Available remittances; this form only stores them for the caller.
	 */
	private Collection<RemessaTODecorator> listaRemessa;
	private ConvenioTO convenioTO;
	private Set<RecebimentoDebitoTO> recebimentosTO;
	private Set<RecebimentoDebitoTO> recebimentosDebitoTO;
	private RemessaTODecorator remessaTODecorator;
	private String valorOuPorcentagem;
	private String diaOuMes;
	/**
	 * Starts as "" so that equals checks in doCarregarValidadores never see null, and the setter
	 * keeps it non-null.
	 */
	private String fixarValor = "";
	private String fixarData = "";
	private String quantidadeDiasOuMes;
	private Date dataFixa;
	private String quantidadeValor;
	private String valorFixo;
	private String adicionarData;
	private String adicionarValor;
	private boolean calcularData;
	private boolean calcularValor;
	private boolean recalcular = false;
	/**
	 * Codes for the day or month unit; note that DIA shares the value "1" with ADICIONAR and
	 * VALOR.
	 */
	public final String DIA = "1";
	public final String MES = "2";
	/**
	 * Codes compared with fixarData: "1" adds a quantity of days or months, "2" uses the fixed
	 * date in dataFixa.
	 */
	public final String ADICIONAR = "1";
	public final String FIXAR = "2";
	public final String VALOR = "1";
	public final String PERCENTUAL = "2";
	private final String MENSAGEM_VALIDACAO_DATA_LANCAMENTO = "Não é possivel incluir Lançamentos";
	private List<IObjIncluirRecebimentosApartirRemessaAnterior> dataListTabela;
	private BBJTableScrollPane<IObjIncluirRecebimentosApartirRemessaAnterior> tabela;
	private ViewIncluirRecebimentosApartirRemessaAnterior view;

	@Override
	protected void doCarregarValidadores() {
		// Normal mode validates the selected remittance and its receipts; recalculation mode
		// validates only the date inputs.
		if (!isRecalcular()) {
			this.adicionarValidadorDeObrigatoriedadeParaObjeto(
					"remessaTODecorator", "Remessa");
			this.adicionarValidadorDeObrigatoriedadeParaColecao(
					"recebimentosDebitoTO", "Recebimentos");
			// Stops at the first receipt whose date fails, so at most one date message is
			// registered, however many receipts are bad.
			for (RecebimentoDebitoTO recebimentoDebitoTO : this
					.getRecebimentosDebitoTO()) {
				String msg = this.validaDataLancamento(
						recebimentoDebitoTO.getDataRecebimento(),
						"Data Débito");
				// validaDataLancamento returns "" when the date is acceptable, so any longer text
				// means the date failed.
				if (msg.trim().length() > 1) {
					this.adicionarValidador("DataDebitoRecebimento", msg);
					break;
				}
			}

		} else {
			if (this.isCalcularData()) {
				// In add mode, a blank or "0" quantity gives no offset, so the fixed date is
				// validated as a future business date instead.
				if (this.getFixarData().equals(ADICIONAR)) {
					if (quantidadeDiasOuMes.equals("")
							|| quantidadeDiasOuMes.equals("0")) {
						adicionarValidadorDeDataFuturaEUtil("dataFixa", "Data");
					}
				}
				// In fix mode, the validator is registered only when no fixed date has been
				// entered.
				if (this.getFixarData().equals(FIXAR)) {
					if (dataFixa == null) {
						adicionarValidadorDeDataFuturaEUtil("dataFixa", "Data");
					}
				}
			}
		}
	}

	/**
	 * Returns "" for an acceptable date; otherwise returns one message built from the shared
	 * prefix and a reason: not informed, earlier than the cutoff, or a weekend.
	 */
	private String validaDataLancamento(Date valor, String nome) {
		StringBuilder mensagem = new StringBuilder("");
		if (valor == null) {
			mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
			mensagem.append(" com a Data de Lançamento não informada.");
		} else {
			Date data = valor;
			Calendar calendAtual = Calendar.getInstance();
			// The cutoff is this moment minus one day, including the time of day. For example, if
			// it is now 10:00 on day 15, the cutoff is 10:00 on day 14.
			calendAtual.add(Calendar.DAY_OF_MONTH, -1);
			Date dataFim = calendAtual.getTime();
			// A date that fails isReferencia gets the same "not informed" message as a null date.
			if (this.isReferencia(data)) {
				// This is an identity check: the date is rejected when the comparator hands back
				// the dataFim instance itself.
				if (UtilComparadorDeDataMaior.comparar(data, dataFim) == dataFim) {
					mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
					mensagem
							.append(" com a Data de Lançamento Menor que a Data Atual.");

				} else {
					Calendar cal = Calendar.getInstance();
					cal.setTime(data);
					// Only Saturday and Sunday are rejected; holidays are not checked here.
					switch (cal.get(Calendar.DAY_OF_WEEK)) {
					case Calendar.SUNDAY:
					case Calendar.SATURDAY:
						mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
						mensagem
								.append(" com a Data de Lançamento em dia não útil.");
					default:
						break;
					}
				}
			} else {
				mensagem.append(MENSAGEM_VALIDACAO_DATA_LANCAMENTO);
				mensagem.append(" com a Data de Lançamento não informada.");
			}
		}
		return mensagem.toString();
	}

	/**
	 * @param listaRemessa
	 *            the listaRemessa to set
	 */
	public void setListaRemessa(Collection<RemessaTODecorator> listaRemessa) {
		this.listaRemessa = listaRemessa;
	}

	/**
	 * @return the listaRemessa
	 */
	public Collection<RemessaTODecorator> getListaRemessa() {
		return listaRemessa;
	}

	public ConvenioTO getConvenioTO() {
		return convenioTO;
	}

	/**
	 * Accepts any object; anything that is not a ConvenioTO, including null, clears the agreement.
	 */
	public void setConvenioTO(Object convenio) {
		this.convenioTO = convenio instanceof ConvenioTO ? (ConvenioTO) convenio
				: null;
	}

	public Set<RecebimentoDebitoTO> getRecebimentosTO() {
		return recebimentosTO;
	}

	public void setRecebimentosTO(Set<RecebimentoDebitoTO> recebimentosTO) {
		this.recebimentosTO = recebimentosTO;
	}

	/**
	 * Returns the element at index 0, so the result depends on the iteration order of the Set
	 * implementation held in recebimentosTO.
	 */
	public RecebimentoDebitoTO getRecebimentoTOSelecionado() {
		return (RecebimentoDebitoTO) UtilColecao.getElementoDoIndice(getRecebimentosTO(), 0);
	}

	public RemessaTODecorator getRemessaTODecorator() {
		return remessaTODecorator;
	}

	public void setRemessaTODecorator(Object remessa) {
		// As with setConvenioTO, a value of the wrong type clears the remittance instead of
		// failing.
		this.remessaTODecorator = remessa instanceof RemessaTODecorator ? (RemessaTODecorator) remessa
				: null;
	}

	public String getValorOuPorcentagem() {
		return valorOuPorcentagem;
	}

	public void setValorOuPorcentagem(String valorOuPorcentagem) {
		this.valorOuPorcentagem = valorOuPorcentagem;
	}

	public String getDiaOuMes() {
		return diaOuMes;
	}

	public void setDiaOuMes(String diaOuMes) {
		this.diaOuMes = diaOuMes;
	}

	public String getFixarValor() {
		return fixarValor;
	}

	public void setFixarValor(String fixarValor) {
		// Null or empty input is ignored, so the previous code (initially "") is kept.
		if (fixarValor != null && fixarValor.length() > 0) {
			this.fixarValor = fixarValor;
		}
	}

	public String getFixarData() {
		return fixarData;
	}

	public void setFixarData(String fixarData) {
		if (fixarData != null && fixarData.length() > 0) {
			this.fixarData = fixarData;
		}
	}

	public String getQuantidadeDiasOuMes() {
		return quantidadeDiasOuMes;
	}

	public void setQuantidadeDiasOuMes(String quantidadeDiasOuMes) {
		this.quantidadeDiasOuMes = quantidadeDiasOuMes;
	}

	public Date getDataFixa() {
		return dataFixa;
	}

	public void setDataFixa(Date dataFixa) {
		this.dataFixa = dataFixa;
	}

	public String getQuantidadeValor() {
		return quantidadeValor;
	}

	public void setQuantidadeValor(String quantidadeValor) {
		this.quantidadeValor = quantidadeValor;
	}

	public String getValorFixo() {
		return valorFixo;
	}

	public void setValorFixo(String valorFixo) {
		// Blank or whitespace-only input is stored as "0,00".
		this.valorFixo = "".equals(valorFixo.trim()) ? "0,00" : valorFixo;
	}

	public String getAdicionarData() {
		return adicionarData;
	}

	public void setAdicionarData(String adicionarData) {
		this.adicionarData = adicionarData;
		// Keeps the raw value but also drives fixarData. Because setFixarData skips empty input,
		// an empty value leaves the previous mode in place.
		if (adicionarData != null && adicionarData.length() > 0) {
			this.setFixarData(adicionarData);
		}
	}

	public String getAdicionarValor() {
		return adicionarValor;
	}

	public void setAdicionarValor(String adicionarValor) {
		this.adicionarValor = adicionarValor;
		// Mirrors setAdicionarData: a non-empty value also becomes fixarValor.
		if (adicionarValor != null && adicionarValor.length() > 0) {
			this.setFixarValor(adicionarValor);
		}
	}

	public boolean isCalcularData() {
		return calcularData;
	}

	public void setCalcularData(boolean calcularData) {
		this.calcularData = calcularData;
	}

	public boolean isCalcularValor() {
		return calcularValor;
	}

	public void setCalcularValor(boolean calcularValor) {
		this.calcularValor = calcularValor;
	}

	public boolean isRecalcular() {
		return recalcular;
	}

	/**
	 * Switches doCarregarValidadores between the remittance and receipt checks and the
	 * recalculation date checks.
	 */
	public void setRecalcular(boolean recalcular) {
		this.recalcular = recalcular;
	}

	public void setRecebimentosDebitoTO(
			Set<RecebimentoDebitoTO> recebimentosDebitoTO) {
		this.recebimentosDebitoTO = recebimentosDebitoTO;
	}

	public Set<RecebimentoDebitoTO> getRecebimentosDebitoTO() {
		return recebimentosDebitoTO;
	}

	public ViewIncluirRecebimentosApartirRemessaAnterior getView() {
		return view;
	}

	public void setView(ViewIncluirRecebimentosApartirRemessaAnterior view) {
		this.view = view;
	}

}

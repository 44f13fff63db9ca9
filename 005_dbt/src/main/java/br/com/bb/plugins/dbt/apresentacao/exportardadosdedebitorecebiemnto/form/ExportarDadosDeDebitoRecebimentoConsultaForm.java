/*
 * Holds the filters of a receipts query plus the result of a data export: the chosen layout, the
 * output destination, the exported record count and a message. It inherits the query fields from
 * ConsultarRecebimentosForm. It adds a date-range check and a fixed financial-institution code.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form;

import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

import java.util.Date;

public class ExportarDadosDeDebitoRecebimentoConsultaForm extends ConsultarRecebimentosForm {

	private LeiauteTO tipoExportacao;
	private String destinoArquivoGerado;
	private int quantidadeRegistrosExportados;

	private String mensagem;

	/**
	 * The range validator is added only when both dates are present, so a one-sided range passes
	 * without comparison; "MN020" is the message key handed to the validator.
	 */
	protected void doCarregarValidadores() {
		if (this.getDataInicial() != null && this.getDataFinal() != null) {
			adicionarValidadorDeDataMaiorIgualSeValida("dataInicial", "dataFinal", "MN020");
		}
	}

	/**
	 * Always returns 1, whatever was submitted, because the matching setter below discards its
	 * argument.
	 */
	public Integer getCodigoInstituicaoFinanceira() {
		return 1;
	}

	public void setCodigoInstituicaoFinanceira(String codigoInstituicaoFinanceira) {
	}

	/**
	 * Builds a new Date on every call, so each read gives the current moment.
	 */
	public Date getHoje(){
		return new Date();
	}

	/**
	 * @return Returns the tipoExportacao.
	 */
	public LeiauteTO getTipoExportacao() {
		return tipoExportacao;
	}
	/**
	 * @param tipoExportacao The tipoExportacao to set.
	 */
	public void setTipoExportacao(LeiauteTO tipoExportacao) {
		this.tipoExportacao = tipoExportacao;
	}
	/**
	 * The bean property is exposed as destinoArquivoExportacao even though the backing field is
	 * named destinoArquivoGerado.
	 */
	public String getDestinoArquivoExportacao() {
		return destinoArquivoGerado;
	}
	public void setDestinoArquivoExportacao(String destinoArquivoGerado) {
		this.destinoArquivoGerado = destinoArquivoGerado;
	}
	public int getQuantidadeRegistrosExportados() {
		return quantidadeRegistrosExportados;
	}
	public void setQuantidadeRegistrosExportados(int quantidadeRegistrosExportados) {
		this.quantidadeRegistrosExportados = quantidadeRegistrosExportados;
	}
	/**
	 * @param mensagem the mensagem to set
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	/**
	 * @return the mensagem
	 */
	public String getMensagem() {
		return mensagem;
	}
}
